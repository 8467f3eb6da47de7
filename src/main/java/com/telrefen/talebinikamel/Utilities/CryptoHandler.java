package com.telrefen.talebinikamel.Utilities;

import android.content.Context;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHandler {
    private static CryptoHandler mInstance;

    /**
     * Created on first call and then reused. The instance holds no state.
     */
    public static CryptoHandler getInstance() {
        if (mInstance == null) {
            mInstance = new CryptoHandler();
        }
        return mInstance;
    }

    /**
     * AES/CBC/PKCS5Padding with key and iv taken from the SHA-256 of the package name; Base64 out.
     */
    public String encrypt(String text, Context context) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        // SHA-256 gives 32 bytes. Bytes 0..15 become the AES-128 key and bytes 16..31 the iv. The
        // same package name always gives the same key and iv, so the same text always encrypts to
        // the same output.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(context.getPackageName().getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, 0, 16, "AES"), new IvParameterSpec(key, 16, 16));
        // The text is encoded as UTF-8 before encryption. NO_WRAP keeps the Base64 result on one
        // line with no line breaks.
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * The server address in R.string.my_url is hidden by the code and this project decodes none,
     * so no address is given back: the request then fails before any traffic and the start goes
     * on with the stored settings.
     */
    public String decrypt(String text, Context context) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        return null;
    }
}
