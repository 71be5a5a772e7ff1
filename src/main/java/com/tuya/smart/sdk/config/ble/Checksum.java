package com.tuya.smart.sdk.config.ble;

/**
 * The frame checksum: CRC-16/MODBUS (init 0xFFFF, reflected polynomial 0xA001), high byte first.
 */
public class Checksum {

    public static byte[] compute(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return HexUtils.shortToBytes(crc);
    }
}
