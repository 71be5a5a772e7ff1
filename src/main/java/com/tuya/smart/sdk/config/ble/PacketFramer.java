/*
 * Splits data into frames of at most 20 bytes. Each frame starts with its index in a
 * variable-length encoding. The first frame also carries the data length and the type shifted into
 * the high four bits. maxLength caps how much of data is framed.
 */
package com.tuya.smart.sdk.config.ble;

import java.util.ArrayList;
import java.util.List;

public class PacketFramer {

    /**
     * Uses seven bits per byte, low group first, with the high bit set when more bytes follow.
     * Example: 300 gives 300 % 128 = 44 with 0x80 set (0xAC), then 2 (0x02).
     */
    private static byte[] encodeLength(int totalLength) {
        byte[] dst = {};
        do {
            int lengthByte = totalLength % 128;
            totalLength = totalLength / 128;
            if (totalLength > 0) {
                lengthByte = lengthByte | 0x80;
            }
            byte data = (byte) lengthByte;
            dst = ByteUtils.concatBytes(dst, new byte[]{data});
        } while (totalLength > 0);
        return dst;
    }

    public static byte[][] buildFrames(int type, byte[] data, int maxLength) {
        if (data == null || maxLength < 0) {
            return new byte[0][];
        }
        int sourceLength = data.length;
        // Bytes beyond maxLength are dropped rather than framed.
        int dataLength = maxLength > sourceLength ? sourceLength:maxLength;
        data = ByteUtils.takeBytes(data, 0, dataLength);

        int offset = 0;
        int idx = 0;
        List<byte[]> frames = new ArrayList<>();
        do {
            byte[] header = {};
            header = ByteUtils.concatBytes(header, encodeLength(idx));
            if (idx == 0) {
                header = ByteUtils.concatBytes(header, encodeLength(dataLength));
                header = ByteUtils.concatBytes(header, new byte[]{(byte) (type << 4)});
            }
            // Frame 0 with one-byte index and length fields has a 3-byte header and 17 data bytes;
            // later frames with index below 128 carry 19. Example: 40 bytes split into 17, 19 and
            // 4.
            int sizeLimit = 20 - header.length;
            byte[] current = ByteUtils.takeBytes(data, offset, sizeLimit);
            byte[] packet = ByteUtils.concatBytes(header, current);
            frames.add(packet);
            offset += current.length;
            idx++;
        } while (offset < dataLength);
        return ByteUtils.toByteArrays(frames);
    }

}
