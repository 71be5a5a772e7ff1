/*
 * Stand-in for the Tuya BLE library (com.tuya.sdk.blelib), the link to a Bluetooth LE device. The
 * vendor SDK is not served on Maven Central and needs a real device, so this plain stand-in lets
 * the BLE Wi-Fi config library run against an emulated device (DevicePeer).
 */
package com.tuya.sdk.blelib.connect.response;

import java.util.UUID;

/** onResponse tells whether notifications were enabled (0); onNotify gets each notified value. */
public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
