/*
 * Hashes a password's UTF-8 bytes with MD5 and returns 32 lowercase hex characters, two per byte.
 * %02x pads a byte such as 0x0a to "0a" and prints a negative byte unsigned. A null password
 * throws NullPointerException, and a missing algorithm is rethrown as IllegalStateException.
 */
package com.example.android_ksbao_stsq.api;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码摘要：MD5 的十六进制字符串
 */
public final class PasswordEncoder {
    public static String encode(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
