package com.tuya.smart.sdk.config.ble;

import java.math.BigInteger;

/**
 * Base62 text for binary keys: the bytes read as one unsigned big-endian number, written with the
 * digits 0-9, A-Z, a-z.
 */
public class Base62Codec {
    private static final String DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final BigInteger BASE = BigInteger.valueOf(62);

    public static String encodeBase62(byte[] data) {
        BigInteger value = new BigInteger(1, data);
        StringBuilder sb = new StringBuilder();
        do {
            BigInteger[] qr = value.divideAndRemainder(BASE);
            sb.append(DIGITS.charAt(qr[1].intValue()));
            value = qr[0];
        } while (value.signum() > 0);
        return sb.reverse().toString();
    }

    /**
     * The number's bytes without sign or leading zero bytes, so the result may be shorter than the
     * key it encodes.
     */
    public static byte[] decodeBase62(String text) {
        BigInteger value = BigInteger.ZERO;
        for (int i = 0; i < text.length(); i++) {
            value = value.multiply(BASE).add(BigInteger.valueOf(DIGITS.indexOf(text.charAt(i))));
        }
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            return ByteUtils.copyBytes(bytes, 1, bytes.length - 1);
        }
        return bytes;
    }
}
