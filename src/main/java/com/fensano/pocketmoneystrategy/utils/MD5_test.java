/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as lowercase hex text.
 */
package com.fensano.pocketmoneystrategy.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5_test {
    /** Lowercase 32-character hex MD5 of the UTF-8 bytes of str. */
    public static String convertMD5(String str) {
        try {
            byte[] b = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : b) {
                // Masking with 0xff makes negative bytes positive, and %02x keeps leading zeros,
                // so -1 becomes "ff" and 10 becomes "0a".
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
