/*
 * Encrypts and decrypts strings with AES in CBC mode using one process-wide key and IV. init
 * stores both in static fields and persists them through SharePreferenceUtil. The public encrypt
 * and decrypt reload them from there whenever the static key is null, so init must have run once
 * before either is called. Text is turned into bytes, ciphered by the private helpers and carried
 * as Base64; decrypt also unzips results that carry the gzip prefix.
 */
package com.telvolia.mcsappframework.encrypt;

import android.text.TextUtils;
import android.util.Base64;

import com.telvolia.mcsappframework.utils.GzipTool;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Android和后台进行数据加解密的算法：<br/>
 * AES/CBC/PKCS7Padding
 * Mode:CBC
 * Padding:PKCS7Padding
 */
public class AESProvider {

    public static final String TAG = "AESUtils";
    private static byte[] CryptAESKey;
    private static byte[] CryptAESIV;

    /**
     * The key length picks the AES variant (16, 24 or 32 bytes), and the IV must be 16 bytes, the
     * AES block size, or cipher init fails later inside encrypt or decrypt.
     */
    public static void init(byte[] key, byte[] vi) {
        CryptAESKey = key;
        CryptAESIV = vi;
        SharePreferenceUtil.getInstance().setObjectValue("AY", key);
        SharePreferenceUtil.getInstance().setObjectValue("AV", vi);
    }

    /**
     * 加密
     */
    public static String encrypt(String data) {
        // Only the key is checked, but the IV is reloaded with it, so both always come from
        // preferences together.
        if (CryptAESKey == null) {
            CryptAESKey = (byte[]) SharePreferenceUtil.getInstance().getObjectValue("AY");
            CryptAESIV = (byte[]) SharePreferenceUtil.getInstance().getObjectValue("AV");
        }
        // Exceptions are printed rather than thrown, including one from a null input; if the
        // Base64 step also fails, the result stays the empty string.
        byte[] ret = null;
        try {
            ret = encrypt(CryptAESKey, CryptAESIV, data.getBytes());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String value = "";
        try {
            value = Base64.encodeToString(ret, Base64.DEFAULT);
        } catch (Exception ex) {
        }
        return value;
    }

    /**
     * 解密
     */
    public static String decrypt(String data) {
        if (CryptAESKey == null) {
            CryptAESKey = (byte[]) SharePreferenceUtil.getInstance().getObjectValue("AY");
            CryptAESIV = (byte[]) SharePreferenceUtil.getInstance().getObjectValue("AV");
        }
        // Null or empty input returns "" without touching the cipher.
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            byte[] byt_key = CryptAESKey;
            byte[] byt_data = Base64.decode(data, Base64.DEFAULT);
            byte[] ret = decrypt(byt_key, CryptAESIV, byt_data);
            // The bytes become text with the platform default charset, matching data.getBytes() in
            // encrypt.
            String value = new String(ret);
            // "H4sI" is the Base64 form of the gzip header
            if (value.startsWith("H4sI"))
                value = GzipTool.decryptGZIP(value);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any failure (bad Base64, wrong key or IV, bad padding) the original input is returned
        // unchanged.
        return data;
    }

    /**
     * AES算法加密
     */
    private static byte[] encrypt(byte[] key, byte[] vi, byte[] data) throws Exception {
        // A fresh Cipher is built on every call, so no cipher state is shared between calls or
        // threads.
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        IvParameterSpec ivSpec = new IvParameterSpec(vi);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        return cipher.doFinal(data);
    }

    /**
     * AES算法解密
     */
    private static byte[] decrypt(byte[] key, byte[] vi, byte[] data) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        IvParameterSpec ivSpec = new IvParameterSpec(vi);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        return cipher.doFinal(data);
    }

}
