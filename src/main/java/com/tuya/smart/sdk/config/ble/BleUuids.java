/*
 * Public static Bluetooth LE UUIDs, grouped as service and characteristic pairs, each written on
 * the Bluetooth base UUID. The fields are not final, so any caller can replace them for all users
 * at once.
 */
package com.tuya.smart.sdk.config.ble;

import java.util.UUID;

public class BleUuids {

    public static UUID pairingServiceUuid = UUID.fromString("00001910-0000-1000-8000-00805f9b34fb");
    public static UUID writeCharUuid = UUID.fromString("00002b11-0000-1000-8000-00805f9b34fb");

    /**
     * Same value as pairingServiceUuid, but reassigning one does not change the other.
     */
    public static UUID configServiceUuid = UUID.fromString("00001910-0000-1000-8000-00805f9b34fb");
    public static UUID notifyCharUuid = UUID.fromString("00002b10-0000-1000-8000-00805f9b34fb");

    public static UUID pairNotifyCharUuid = UUID.fromString("00001912-0000-1000-8000-00805f9b34fb");
    public static UUID pairCharUuid = UUID.fromString("00002b12-0000-1000-8000-00805f9b34fb");

    public static UUID gattServiceUuid = UUID.fromString("00001920-0000-1000-8000-00805f9b34fb");
    public static UUID gattWaterMarkUuid = UUID.fromString("00002b23-0000-1000-8000-00805f9b34fb");

    /**
     * Equals gattServiceUuid, so the queue and watermark characteristics share one service value.
     */
    public static UUID gattQueueServiceUuid = UUID.fromString("00001920-0000-1000-8000-00805f9b34fb");
    public static UUID gattQueueUuid = UUID.fromString("00002b24-0000-1000-8000-00805f9b34fb");

}
