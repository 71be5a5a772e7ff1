/*
 * Sends one pairing reply through the whole BLE packet path and back. Checksum and CryptoUtils
 * build and encrypt it, PacketFramer splits it into frames, and PacketSource reassembles, checks,
 * decrypts and parses it into a BusinessResult. A second run, with one body byte flipped after the
 * header was built, must yield no result.
 */
package com.tuya.smart.sdk.config.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class PacketRulesTest {
    private final byte[] key = HexUtils.hexToBytes("00112233445566778899AABBCCDDEEFF");
    private final byte[] iv = HexUtils.hexToBytes("0F1E2D3C4B5A69788796A5B4C3D2E1F0");

    private BusinessResult feed(byte[][] frames) {
        // getPacket returns the key only for flag 2, the flag the packets are encrypted with. A
        // fresh source per call means no frames carry over from an earlier feed.
        PacketSource source = new PacketSource() {
            @Override
            public byte[] getPacket(int flag) {
                return flag == 2 ? key : null;
            }
        };
        BusinessResult result = null;
        for (byte[] frame : frames) {
            assertNull("complete before the last frame", result);
            result = source.parse(frame);
        }
        return result;
    }

    /** Split into 20-byte frames with a base-128 length, joined back, CRC-checked, decrypted, parsed. */
    @Test
    public void framesSplitJoinCheckAndParse() {
        assertArrayEquals(new byte[]{0x4B, 0x37}, Checksum.compute("123456789".getBytes(StandardCharsets.US_ASCII)));

        byte[] data = new byte[280];
        data[0] = 0x02; // pairing status 2: configured
        byte[] body = CryptoUtils.buildHeader(7, 0, BleFunctionCodes.FUN_SENDER_PAIR, data, data.length);
        byte[] packet = CryptoUtils.encryptPayload(key, 2, iv, body);
        assertEquals(1 + 16 + 304, packet.length);
        byte[][] frames = PacketFramer.buildFrames(2, packet, packet.length);
        // Bytes 1 and 2 hold the length 321 in base-128, low group first. 321 = 2 * 128 + 65, so
        // 65 plus the continuation bit gives 0xC1, followed by 0x02.
        assertArrayEquals(new byte[]{0, (byte) 0xC1, 0x02, 0x20}, Arrays.copyOf(frames[0], 4));
        for (byte[] frame : frames) {
            assertTrue(frame.length <= 20);
        }

        BusinessResult result = feed(frames);
        assertEquals(BleFunctionCodes.FUN_SENDER_PAIR, result.getStatus());
        assertTrue(((ConfigStatusResponse) result.getResponse()).configured);

        body[12] ^= 1; // payload changed after the checksum: the reply is dropped
        packet = CryptoUtils.encryptPayload(key, 2, iv, body);
        assertNull(feed(PacketFramer.buildFrames(2, packet, packet.length)));
    }
}
