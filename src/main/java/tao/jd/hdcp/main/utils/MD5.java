package tao.jd.hdcp.main.utils;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * MD5 of a text as 32 lower-case hex digits.
 */
public class MD5 {

    public static String getMd5Value(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            // Signum 1 keeps the digest positive, and %032x restores leading zeros, so a digest
            // starting 0x0a gives "0a…".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // "" when hashing fails, never null.
            return "";
        }
    }
}
