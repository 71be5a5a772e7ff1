/*
 * Builds protocol bytes. It makes 16 random bytes and a header of sequence, command, version and
 * length, followed by an optional payload and a checksum. It also wraps a payload in an envelope
 * that is either plain or AES-encrypted with the IV in front. md5Safe wraps an MD5 digest and
 * falls back to random bytes.
 */
package com.tuya.smart.sdk.config.ble;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class CryptoUtils {

    /**
     * nextInt(0xFF) returns 0 to 254, so every byte is in that range. The array is always 16
     * bytes, the length encryptPayload uses when it needs a fresh IV.
     */
    public static byte[] randomBytes() {
        byte[] ret = new byte[16];
        Random random = new SecureRandom();
        for (int i = 0; i < ret.length; i++) {
            ret[i] = (byte) random.nextInt(0xFF);
        }
        return ret;
    }

    /**
     * Fields are joined in the order seqNum, cmdCode, version, length. The payload is included
     * only when length is non-zero, so length 0 drops a supplied payload. The checksum covers
     * everything before it.
     */
    public static byte[] buildHeader(int seqNum, int cmdCode, int version, byte[] payload, int length) {
        List<byte[]> list = new ArrayList<byte[]>();
        list.add(HexUtils.intToBytes(seqNum));
        list.add(HexUtils.intToBytes(cmdCode));
        list.add(HexUtils.shortToBytes(version));
        list.add(HexUtils.shortToBytes(length));
        if (length != 0) {
            payload = payload == null ? new byte[0] : payload;
            list.add(payload);
        }
        byte[] header = ByteUtils.concatList(list);
        byte[] checksum = Checksum.compute(header);
        return ByteUtils.concatBytes(header, checksum);
    }

    private static byte[] md5(byte[] key) {
        try {
            final MessageDigest md5 = MessageDigest.getInstance("MD5");
            return md5.digest(key);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }


    /**
     * Output is one cipher byte followed by either the raw payload (cipher 0) or the IV and then
     * the ciphertext. Example: a 20-byte payload with a 16-byte IV is padded to 32, giving 1 + 16
     * + 32 = 49 bytes if aesEncrypt returns 32 bytes.
     */
    public static byte[] encryptPayload(byte[] key, int cipher, byte[] iv, byte[] payload) {
        byte[] data = payload == null ? new byte[0] : payload;
        int size = data.length;
        byte[] dst = new byte[0];
        if (cipher == 0) {
            dst = new byte[data.length + 1];
            dst[0] = (byte) cipher;
            System.arraycopy(data, 0, dst, 1, data.length);
        } else {
            // A missing IV is replaced by random bytes, which are written into the output with the
            // ciphertext.
            iv = iv == null ? randomBytes() : iv;
            // zero-pad the payload to a multiple of the 16-byte block size
            int remainder = size % 16;
            if (remainder != 0) {
                byte[] padding = new byte[16 - remainder];
                Arrays.fill(padding, (byte) 0);
                data = ByteUtils.concatBytes(data, padding);
            }
            byte[] encryptedData = AesCipher.aesEncrypt(key, iv, data);
            encryptedData = encryptedData == null ? new byte[0] : encryptedData;
            dst = new byte[iv.length + encryptedData.length + 1];
            dst[0] = (byte) cipher;
            System.arraycopy(iv, 0, dst, 1, iv.length);
            System.arraycopy(encryptedData, 0, dst, iv.length + 1, encryptedData.length);
        }
        return dst;
    }

    /**
     * If hashing throws, 16 random bytes are returned instead, the same length as an MD5 digest.
     */
    public static byte[] md5Safe(byte[] encryptedPsw) {
        try {
            return md5(encryptedPsw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return randomBytes();
    }
}
