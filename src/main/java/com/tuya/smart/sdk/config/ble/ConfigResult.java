/*
 * A response with no fields: parsing ignores the payload and only marks the response as parsed.
 */
package com.tuya.smart.sdk.config.ble;

public class ConfigResult extends BaseResponse {


    @Override
    public void parseResponse(byte[] payload) {
        parsed = true;
    }


}
