/*
 * Callback that reports a connection status change as two strings.
 */
package com.tuya.smart.sdk.config.ble.api;

public interface BleConnectStatusListener {
    void onConnectStatusChanged(String s, String s1);

}
