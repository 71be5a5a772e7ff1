/*
 * Supplies the packet for a given index on demand.
 */
package com.tuya.smart.sdk.config.ble;

public interface PacketProvider {
    byte[] getPacket(int idx);
}
