/*
 * Converts a big-endian two's-complement byte array to an int through BigInteger, returning 0 for
 * null or empty input and keeping only the low 32 bits of longer arrays.
 */
package com.tuya.smart.sdk.config.ble;

import java.math.BigInteger;

public class BigIntegerUtils {

    public static int bytesToInt(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return 0;
        }

        BigInteger bi = new BigInteger(bytes);

        return bi.intValue();
    }


}
