package com.gallalix.progres.agronic.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityUtils {

    /**
     * Lowercase hexadecimal MD5 of the UTF-8 bytes of text, 32 characters long. For example ""
     * gives "d41d8cd98f00b204e9800998ecf8427e".
     */
    public static String stringToMD5(String text) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * Request token: the MD5 of source, which callers build as the script path followed by the
     * plot id, e.g. "/agronic/general.php12". Gives "" if MD5 is not available.
     */
    public static String generateToken(String source) {
        try {
            return stringToMD5(source);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
