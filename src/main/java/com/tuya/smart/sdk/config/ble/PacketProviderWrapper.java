/*
 * Adapts a PacketProvider to PacketSource by forwarding each getPacket index to the wrapped
 * provider.
 */
package com.tuya.smart.sdk.config.ble;

public class PacketProviderWrapper extends PacketSource {

    private PacketProvider provider;

    public PacketProviderWrapper(PacketProvider provider) {
        this.provider = provider;
    }

    @Override
    public byte[] getPacket(int idx) {
        return this.provider.getPacket(idx);
    }
}
