/*
 * Generates and loads RSA keys and performs RSA-OAEP (SHA-256) encryption on Base64 text. initKey
 * creates a 2048-bit pair and publishes it into the static RSAKeys fields: the public key as
 * separate Base64 modulus and exponent, and the private key as Base64 PKCS#8. getPublicKey and
 * getPrivateKey rebuild key objects from exactly those forms, and the keys they return feed
 * encryptByPublicKey and decryptByPrivateKey.
 */
package com.telvolia.mcsappframework.encrypt;

import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * Android和后台进行数据加解密的算法：<br/>
 * RSA/ECB/OAEPWithSHA256AndMGF1Padding
 * Mode:ECB
 * Padding:OAEPWithSHA256AndMGF1Padding
 */
public class RSAProvider {

    public static void initKey() throws Exception {
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
        // 密匙位数
        keyPairGen.initialize(2048);
        // 密匙对
        KeyPair keyPair = keyPairGen.generateKeyPair();

        // 私钥
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();

        // 公钥
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();

        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        RSAPublicKeySpec publicKeySpec = keyFactory.getKeySpec(publicKey, RSAPublicKeySpec.class);
        BigInteger modulus = publicKeySpec.getModulus();
        BigInteger publicExponent = publicKeySpec.getPublicExponent();

        byte[] modulusBytes = modulus.toByteArray();
        byte[] exponentBytes = publicExponent.toByteArray();

        String modulusBase64;
        // A positive 2048-bit modulus has its top bit set, so toByteArray prepends a zero sign
        // byte and gives 257 bytes. Dropping that byte leaves the plain 256-byte big-endian value,
        // which getPublicKey reads back as unsigned.
        if (modulusBytes[0] == 0 && modulusBytes.length == 257) {
            byte[] ex = new byte[modulusBytes.length - 1];
            for (int i = 1; i < modulusBytes.length; i++)
                ex[i - 1] = modulusBytes[i];
            modulusBase64 = Base64.encodeToString(ex, Base64.DEFAULT);
        } else
            modulusBase64 = Base64.encodeToString(modulusBytes, Base64.DEFAULT);
        // Base64.DEFAULT wraps long output in lines, so the exponent has its newlines removed
        // below while the modulus and private key keep theirs.
        String exponentBase64 = Base64.encodeToString(exponentBytes, Base64.DEFAULT);

        RSAKeys.RSAPrivateKey = Base64.encodeToString(privateKey.getEncoded(), Base64.DEFAULT);
        RSAKeys.Exponent = exponentBase64.replace("\n", "");
        RSAKeys.Modulus = modulusBase64;
    }

    /**
     * 得到公钥
     *
     * @param modulus  公钥Modulus(Base64字符串)
     * @param exponent 公钥Exponent(Base64字符串)
     * @return 公钥
     * @throws Exception 抛出异常
     */
    public static PublicKey getPublicKey(String modulus, String exponent) throws Exception {
        byte[] byteExp = Base64.decode(exponent, Base64.DEFAULT);
        byte[] byteMod = Base64.decode(modulus, Base64.DEFAULT);
        // Signum 1 reads the bytes as an unsigned magnitude, so a modulus whose first byte is 0x80
        // or higher still yields a positive number.
        BigInteger bigIntExp = new BigInteger(1, byteExp);
        BigInteger bigIntMod = new BigInteger(1, byteMod);
        RSAPublicKeySpec rsaPubKeySpec = new RSAPublicKeySpec(bigIntMod, bigIntExp);
        KeyFactory keyFact = KeyFactory.getInstance("RSA");
        return keyFact.generatePublic(rsaPubKeySpec);
    }

    public static PrivateKey getPrivateKey(String privateKeyBase64) throws Exception {
        byte[] keyBytes;

        keyBytes = Base64.decode(privateKeyBase64, Base64.DEFAULT);

        // Expects the PKCS#8 DER bytes that initKey produces from privateKey.getEncoded().
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);

        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(keySpec);
    }

    /**
     * With a 2048-bit key, OAEP over SHA-256 limits the UTF-8 plaintext to 256 - 2*32 - 2 = 190
     * bytes; longer input makes doFinal throw. The ciphertext is 256 bytes before Base64.
     */
    public static String encryptByPublicKey(PublicKey publicKey, String plainTextData) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA256AndMGF1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] output = cipher.doFinal(plainTextData.getBytes("utf-8"));
        return Base64.encodeToString(output, Base64.DEFAULT);
    }

    /**
     * Returns raw plaintext bytes and leaves the charset to the caller; encryptByPublicKey encodes
     * its input as UTF-8.
     */
    public static byte[] decryptByPrivateKey(PrivateKey privateKey, String cipherData) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA256AndMGF1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher.doFinal(Base64.decode(cipherData.getBytes(), Base64.DEFAULT));
    }


    /**
     * Holds the last generated pair as strings; the fields are null until initKey runs, and each
     * call overwrites all three.
     */
    public static class RSAKeys {
        public static String Exponent;
        public static String Modulus;
        public static String RSAPrivateKey;
    }
}
