/*
 * Stand-in for the Tuya BLE library (com.tuya.sdk.blelib), the link to a Bluetooth LE device. The
 * vendor SDK is not served on Maven Central and needs a real device, so this plain stand-in lets
 * the BLE Wi-Fi config library run against an emulated device (DevicePeer).
 */
package com.tuya.sdk.blelib.connect.response;

import com.tuya.sdk.blelib.model.BleGattProfile;

/** Connect result: code 0 and the discovered GATT profile, or a failure code and null. */
public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile data);
}
