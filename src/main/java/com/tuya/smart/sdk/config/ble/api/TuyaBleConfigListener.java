/*
 * Reports the configuration result: a device id, or an error code and message.
 */
package com.tuya.smart.sdk.config.ble.api;

public interface TuyaBleConfigListener {
    void onSuccess(String deviceId);

    void onFail(String errorCode, String errorMessage, String deviceId);

}
