/*
 * Encrypts strings with AES in CBC mode using a key and IV held as constants and returns the
 * result as Base64 text. Each instance creates one Cipher and re-initializes it on every encrypt
 * call, so the same plaintext always gives the same output.
 */
package com.caltezo.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求头 sign 的 AES 加密（AES/CBC/PKCS5Padding，结果 Base64）
 */
public class AESCrypt {
    private static final String APP_KEY = "JtdMasterApp2019";
    private static final String APP_IV = "0102030405060708";

    private final Cipher cipher;

    /**
     * Throws if the platform does not provide this transformation.
     */
    public AESCrypt() throws Exception {
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    }

    public String encrypt(String plainText) throws Exception {
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(APP_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(APP_IV.getBytes(StandardCharsets.UTF_8)));
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the output on one line, since an HTTP header value cannot contain line
        // breaks.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
