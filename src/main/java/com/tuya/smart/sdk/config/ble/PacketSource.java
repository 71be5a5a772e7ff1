/*
 * Reassembles a device reply from its notified frames and turns it into a BusinessResult. Each
 * frame opens with a varint frame index. Frame 0 also carries the varint total length and a
 * version byte, and it restarts the buffer. Later frames must follow in index order, or the
 * partial reply is dropped. Once totalLength bytes are gathered, decode removes the optional
 * encryption, checks the checksum and picks the response type by function code.
 */
package com.tuya.smart.sdk.config.ble;

import java.util.Arrays;

/**
 * Joins the notified frames of one reply (the layout PacketFramer writes), decrypts it with the
 * key getPacket gives for its security flag, checks the checksum and parses the payload by its
 * function code. parse returns null until a reply is complete, and for a reply that fails to
 * decode.
 */
public abstract class PacketSource {
    private static final String TAG = "tyble_PacketSource";

    /**
     * The reply gathered so far. It is null between replies and after an out-of-order frame, so
     * later frames are refused until the next frame 0.
     */
    private byte[] buffer;
    private int totalLength;
    private int nextIndex;

    /**
     * The key for a security flag.
     */
    public abstract byte[] getPacket(int idx);

    public synchronized BusinessResult parse(byte[] frame) {
        if (frame == null || frame.length == 0) {
            return null;
        }
        // A one-element array lets readLength move the read position for its caller.
        int[] pos = {0};
        int index = readLength(frame, pos);
        if (index == 0) {
            totalLength = readLength(frame, pos);
            pos[0]++; // protocol version in the high nibble
            buffer = new byte[0];
            nextIndex = 0;
        } else if (buffer == null || index != nextIndex) {
            Log.logInfo(TAG, "frame " + index + " out of order, expected " + nextIndex);
            buffer = null;
            return null;
        }
        nextIndex = index + 1;
        // Bytes past the declared total are ignored. For example, with totalLength 30 and 20 bytes
        // held, at most 10 are taken from this frame.
        int take = Math.min(frame.length - pos[0], totalLength - buffer.length);
        buffer = ByteUtils.concatBytes(buffer, ByteUtils.takeBytes(frame, pos[0], take));
        // A reply spanning several frames yields null until its last frame arrives.
        if (buffer.length < totalLength) {
            return null;
        }
        byte[] packet = buffer;
        buffer = null;
        return decode(packet);
    }

    /**
     * Reads a little-endian base-128 varint: 7 bits per byte, and a set high bit means another
     * byte follows. For example, 0x96 0x01 gives 22 + (1 << 7) = 150. Reading stops at the frame's
     * end even if the high bit is still set.
     */
    private static int readLength(byte[] frame, int[] pos) {
        int value = 0;
        int shift = 0;
        int b;
        do {
            b = frame[pos[0]++] & 0xff;
            value |= (b & 0x7f) << shift;
            shift += 7;
        } while ((b & 0x80) != 0 && pos[0] < frame.length);
        return value;
    }

    private BusinessResult decode(byte[] packet) {
        if (packet.length < 1) {
            return null;
        }
        int flag = packet[0] & 0xff;
        byte[] body;
        // Flag 0 means plain text follows the flag byte. Any other flag means a 16-byte IV at
        // bytes 1..16 with the cipher text after it, decrypted with the key getPacket returns for
        // that flag.
        if (flag == 0) {
            body = ByteUtils.takeBytes(packet, 1, packet.length);
        } else {
            if (packet.length < 17) {
                return null;
            }
            byte[] key = getPacket(flag);
            byte[] iv = ByteUtils.copyBytes(packet, 1, 16);
            body = AesCipher.aesDecrypt(key, iv, ByteUtils.takeBytes(packet, 17, packet.length));
        }
        // sn(4) ack_sn(4) code(2) length(2) data checksum(2)
        if (body == null || body.length < 14) {
            return null;
        }
        int code = HexUtils.bytesToShort(ByteUtils.copyBytes(body, 8, 2));
        int length = HexUtils.bytesToShort(ByteUtils.copyBytes(body, 10, 2));
        // The declared data length must fit before the 2-byte checksum, and the checksum covers
        // the 12 header bytes plus the data.
        if (12 + length + 2 > body.length) {
            return null;
        }
        byte[] checked = ByteUtils.copyBytes(body, 0, 12 + length);
        byte[] checksum = ByteUtils.copyBytes(body, 12 + length, 2);
        if (!Arrays.equals(Checksum.compute(checked), checksum)) {
            Log.logInfo(TAG, "checksum mismatch");
            return null;
        }
        BaseResponse response = createResponse(code);
        response.parseResponse(ByteUtils.copyBytes(body, 12, length));
        return new BusinessResult(code, response);
    }

    private static BaseResponse createResponse(int code) {
        switch (code) {
            case BleFunctionCodes.FUN_SENDER_DEVICE_INFO:
                return new DeviceInfoResponse();
            case BleFunctionCodes.FUN_SENDER_PAIR:
                return new ConfigStatusResponse();
            case BleFunctionCodes.FUN_SENDER_WIFI_INFO:
                return new ExtendedStatusResponse();
            case BleFunctionCodes.FUN_RECEIVE_CONFIG_RESULT:
                return new ConfigResult();
            // Unknown function codes still parse, as a plain acknowledgement.
            default:
                return new PlainAckResponse();
        }
    }
}
