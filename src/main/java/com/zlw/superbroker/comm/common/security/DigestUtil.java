/*
 * Hashes a string with MD5 over its UTF-8 bytes and returns the digest as 32 lowercase hex
 * characters.
 */
package com.zlw.superbroker.comm.common.security;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {

    /**
     * MD5 摘要，32位小写十六进制，输入按 UTF-8 编码
     */
    public static String digest(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // %02x keeps the leading zero and prints a negative byte unsigned, so (byte)-1
                // gives "ff" and every byte adds exactly two characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform provides MD5.
            throw new RuntimeException(e);
        }
    }
}
