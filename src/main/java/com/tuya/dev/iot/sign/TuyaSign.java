/*
 * Native hooks: initSdk takes client credentials; sign returns a signature for data.
 */
package com.tuya.dev.iot.sign;

import java.io.IOException;

public class TuyaSign {

    public static native void initSdk(String clientId, String appSecret);

    public static native String sign(String data, String metaType) throws IOException;
}
