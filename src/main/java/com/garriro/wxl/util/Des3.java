/*
 * Both directions build their cipher through one helper, so encode and decode must be given the
 * same key; ECB mode with PKCS5 padding needs no IV, and equal texts give equal output.
 */
package com.garriro.wxl.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Triple-DES of a text with a 24-byte key, as Base64.
 */
public class Des3 {

    private static Cipher cipher(String key, int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        // DESedeKeySpec reads the first 24 bytes of the UTF-8 key and throws InvalidKeyException
        // when there are fewer.
        cipher.init(mode, SecretKeyFactory.getInstance("DESede")
                .generateSecret(new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return cipher;
    }

    public static String encode(String key, String text) throws Exception {
        byte[] out = cipher(key, Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 on one line; decode reads with the same flag.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decode(String key, String text) throws Exception {
        byte[] out = cipher(key, Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }
}
