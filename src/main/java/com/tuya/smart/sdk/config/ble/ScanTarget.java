/*
 * A plain mutable holder for one device waiting to be configured: its address and ids from the
 * scan, its signal strength, its config parameters and its mode. toString shows only the id,
 * address and rssi.
 */
package com.tuya.smart.sdk.config.ble;

import com.tuya.smart.sdk.config.ble.api.bean.ConfigParams;

/**
 * One queued config task, filled by ConnectManager from a scan result.
 */
public class ScanTarget {
    public String deviceId;
    public String mac;
    public int rssi;
    public String address;
    public String deviceName;
    public boolean isDirectly;
    public ConfigParams params;
    public ConfigMode level;
    public String uuid;
    public String productId;

    @Override
    public String toString() {
        return "ScanTarget{deviceId='" + deviceId + "', address='" + address + "', rssi=" + rssi + '}';
    }
}
