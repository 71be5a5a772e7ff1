/*
 * Static byte helpers: UTF-8 decoding with null passed through, a printable-ASCII check, and
 * uppercase hex encoding.
 */
package com.tuya.smart.sdk.config.ble;

import java.nio.charset.Charset;

public class BytesUtil {
    final protected static char[] hexArray = "0123456789ABCDEF".toCharArray();

    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    /**
     * convert byte[] to utf-8 string
     */
    public static String decodeUtf8(byte[] value) {
        if (value == null) {
            return null;
        }
        return new String(value, UTF8_CHARSET);
    }

    /**
     * check value is printable ascii value
     */
    public static boolean isPrintableAscii(byte[] value) {
        // Null and empty arrays both return false.
        if (value == null || value.length == 0) {
            return false;
        }
        for (byte b : value) {
            // Masking turns the signed byte into 0 to 255, so byte -1 becomes 255 and fails the
            // 0x20 to 0x7E range check.
            int areaData = 0xFF & b;
            if (areaData < 0x20 || areaData > 0x7E) {
                return false;
            }
        }
        return true;
    }

    /**
     * convert byte[] to uppercase hex string, two digits per byte, no separator
     */
    public static String bytesToHex(byte[] value) {
        // Expects a non-null array; an empty one yields an empty string.
        char[] hexChars = new char[value.length * 2];
        for (int i = 0; i < value.length; i++) {
            int v = value[i] & 0xFF;
            // High nibble first: byte -1 becomes 0xFF and gives FF, and 0x3A gives 3 then A.
            hexChars[i * 2] = hexArray[v >>> 4];
            hexChars[i * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
