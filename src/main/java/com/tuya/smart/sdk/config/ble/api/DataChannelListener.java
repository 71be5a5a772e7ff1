/*
 * Callback pair that takes a string on success, or an integer code and a string on failure.
 */
package com.tuya.smart.sdk.config.ble.api;

public interface DataChannelListener {
    void onSuccess(String data);

    void onFail(int code, String data);


}
