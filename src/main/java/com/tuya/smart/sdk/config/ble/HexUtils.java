/*
 * Converts between byte arrays and big-endian integers, UTF-8 strings and hex text. The integer
 * conversions read or write the most significant byte first, and the hex helpers accept either
 * case on input but always emit uppercase.
 */
package com.tuya.smart.sdk.config.ble;

import java.nio.charset.Charset;

public class HexUtils {
    private static final String HEX_CHARACTERS = "0123456789ABCDEF";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Gives the digit's position in HEX_CHARACTERS, which is why hexToBytes uppercases its input
     * first.
     */
    private static byte hexNibble(char c) {
        return (byte) HEX_CHARACTERS.indexOf(c);
    }

    /**
     * Reads the first four bytes big-endian, masking each with 0xff so negative bytes don't
     * sign-extend; {0x01,0x02,0x03,0x04} gives 0x01020304. Null or fewer than four bytes gives 0,
     * and extra bytes are ignored.
     */
    public static int bytesToInt(byte[] data) {
        int res = 0;
        if (data != null && data.length >= 4) {
            int d3 = (data[0] & 0xff) << 24;
            int d2 = (data[1] & 0xff) << 16;
            int d1 = (data[2] & 0xff) << 8;
            int d0 = (data[3] & 0xff);
            res = d3 | d2 | d1 | d0;
        }

        return res;
    }

    /**
     * Works like bytesToInt over two bytes and gives an unsigned value from 0 to 65535:
     * {0xFF,0x10} gives 0xFF10 = 65296.
     */
    public static int bytesToShort(byte[] data) {
        int res = 0;
        if (data != null && data.length >= 2) {
            int d2 = (data[0] & 0xff) << 8;
            int d3 = (data[1] & 0xff);
            res = d2 | d3;
        }

        return res;
    }

    public static byte[] intToBytes(int data) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (data >> 24 & 255);
        bytes[1] = (byte) (data >> 16 & 255);
        bytes[2] = (byte) (data >> 8 & 255);
        bytes[3] = (byte) (data & 255);

        return bytes;
    }

    /**
     * Keeps only the low 16 bits, high byte first: 0x12345 gives {0x23, 0x45}.
     */
    public static byte[] shortToBytes(int data) {
        byte[] bytes = new byte[2];
        bytes[1] = (byte) (data & 255);
        bytes[0] = (byte) (data >> 8 & 255);

        return bytes;
    }

    public static byte[] utf8StringToBytes(String string) {
        return string.getBytes(UTF8);
    }

    /**
     * Null or empty input returns null. With an odd length the last character is ignored, so "abc"
     * gives {0xAB}.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null || hex.equals("")) {
            return null;
        }

        hex = hex.toUpperCase();

        int byteCount = hex.length() / 2; // 2 characters for every byte
        char[] hexChars = hex.toCharArray();
        byte[] bytes = new byte[byteCount];
        for (int i = 0; i < byteCount; i++) {
            int high = hexNibble(hexChars[i * 2]) << 4; // multiply by 16
            byte low = hexNibble(hexChars[i * 2 + 1]);
            bytes[i] = (byte) (high | low);
        }

        return bytes;
    }

    /**
     * Null passes through as null.
     */
    public static String utf8BytesToString(byte[] utf8Bytes) {
        if (utf8Bytes == null) {
            return null;
        }

        return new String(utf8Bytes, UTF8);
    }

    /**
     * Formats bytes as uppercase hex pairs joined by dashes. For example, {0x0A, 0xFF} gives "(0x)
     * 0A-FF".
     */
    private final static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    public static String toHexString(byte[] bytes) {
        // Null or empty input returns "" instead of a value carrying the prefix.
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        // Three characters per byte, minus the trailing dash.
        char[] chars = new char[bytes.length * 3 - 1];
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            // Example: byte 0xFF is -1 and masks to 255, so 255 >>> 4 = 15 and -1 & 0xf = 15,
            // giving "FF".
            chars[i * 3] = HEX_DIGITS[(b & 0xff) >>> 4];
            chars[i * 3 + 1] = HEX_DIGITS[b & 0xf];
            if (i != bytes.length - 1) {
                chars[i * 3 + 2] = '-';
            }
        }
        return "(0x) " + new String(chars);
    }
}
