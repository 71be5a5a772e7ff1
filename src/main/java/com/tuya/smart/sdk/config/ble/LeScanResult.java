/*
 * Mutable holder for one raw advertisement: name, address, signal strength, record bytes and an
 * untyped parsed payload. toString shows the record as dash-separated hex, which is empty when the
 * record is null.
 */
package com.tuya.smart.sdk.config.ble;

public class LeScanResult {
    public String name;
    public String address;
    public int rssi;
    public byte[] scanRecord;
    public Object parseObject;

    public LeScanResult() {
    }

    @Override
    public String toString() {
        return "ScanLeBean{" +
                "name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", rssi=" + rssi +
                ", parseObject=" + parseObject +
                ", scanRecord=" + HexUtils.toHexString(scanRecord) +
                '}';
    }
}
