package tao.jd.hdcp.main.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES (CBC, PKCS5 padding; the key's first 8 bytes are key and IV) of a text, as Base64.
 */
public class DES {

    public static String encode(String data, String key) throws Exception {
        // The key must be at least 8 bytes in UTF-8, or the key spec and IV throw. Bytes after the
        // eighth are never used.
        byte[] keyBytes = key.getBytes(Charset.forName("UTF-8"));
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)),
                new IvParameterSpec(keyBytes, 0, 8));
        // NO_WRAP gives one line with no line breaks.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);
    }
}
