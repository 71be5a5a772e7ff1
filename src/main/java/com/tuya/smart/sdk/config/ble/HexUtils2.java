package com.tuya.smart.sdk.config.ble;

/**
 * Formats bytes as uppercase hex pairs joined by dashes. For example, {0x0A, 0xFF} gives "(0x)
 * 0A-FF".
 */
public class HexUtils2 {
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
            chars[i * 3] = HEX_DIGITS[(b & 0xff) >>> 4];
            chars[i * 3 + 1] = HEX_DIGITS[b & 0xf];
            if (i != bytes.length - 1) {
                chars[i * 3 + 2] = '-';
            }
        }
        return "(0x) " + new String(chars);
    }
}
