package com.telvolia.mcsappframework;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.util.Base64;

import com.telvolia.mcsappframework.encrypt.AESProvider;
import com.telvolia.mcsappframework.encrypt.RSAProvider;
import com.telvolia.mcsappframework.utils.DateUtil;
import com.telvolia.mcsappframework.utils.GzipTool;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.mcsappframework.utils.SignCheck;
import com.telvolia.promotor.AppTestBase;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules of the framework the app's jobs rest on. */
public class FrameworkRulesTest extends AppTestBase {

    private static byte[] bytes(int n, int seed) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) {
            b[i] = (byte) (seed + i * 37); // includes bytes that are not valid UTF-8
        }
        return b;
    }

    /** What the backend does with the modulus and exponent the app sends: RSA-OAEP (SHA-256) of raw bytes. */
    private static String serverEncrypt(PublicKey key, byte[] raw) throws Exception {
        Cipher c = Cipher.getInstance("RSA/ECB/OAEPPadding");
        c.init(Cipher.ENCRYPT_MODE, key, new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        return Base64.encodeToString(c.doFinal(raw), Base64.DEFAULT);
    }

    private static Cipher serverAes(int mode, byte[] key, byte[] iv) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return c;
    }

    @Test
    public void keyExchangeAndParamEncryptionRoundTrip() throws Exception {
        RSAProvider.initKey();
        byte[] modulus = Base64.decode(RSAProvider.RSAKeys.Modulus, Base64.DEFAULT);
        // A 2048-bit modulus goes out as exactly 256 bytes (no sign byte).
        assertEquals(256, modulus.length);
        assertFalse(RSAProvider.RSAKeys.Exponent.contains("\n"));

        // The server's key and IV are raw bytes; they must come back unchanged.
        byte[] key = bytes(32, 0x80), iv = bytes(16, 0xC3);
        PublicKey publicKey = RSAProvider.getPublicKey(RSAProvider.RSAKeys.Modulus, RSAProvider.RSAKeys.Exponent);
        java.security.PrivateKey privateKey = RSAProvider.getPrivateKey(RSAProvider.RSAKeys.RSAPrivateKey);
        byte[] gotKey = RSAProvider.decryptByPrivateKey(privateKey, serverEncrypt(publicKey, key));
        byte[] gotIv = RSAProvider.decryptByPrivateKey(privateKey, serverEncrypt(publicKey, iv));
        assertArrayEquals(key, gotKey);
        assertArrayEquals(iv, gotIv);
        AESProvider.init(gotKey, gotIv);

        // Params as HttpRequestImpl sends them, read by the server.
        String params = "{\"UserName\":\"张三\",\"Password\":\"123456\"}";
        String sent = AESProvider.encrypt(params);
        assertEquals(params, new String(serverAes(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(sent, Base64.DEFAULT)), StandardCharsets.UTF_8));

        // A large result the server gzips before encrypting ("H4sI…") is unpacked by decrypt.
        StringBuilder big = new StringBuilder("[");
        for (int i = 0; i < 60; i++) {
            big.append(i == 0 ? "" : ",").append("{\"ID\":").append(i).append(",\"Name\":\"门店").append(i).append("\"}");
        }
        String json = big.append("]").toString();
        String zipped = GzipTool.encryptGZIP(json);
        assertTrue(zipped.startsWith("H4sI"));
        String reply = Base64.encodeToString(serverAes(Cipher.ENCRYPT_MODE, key, iv).doFinal(zipped.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        assertEquals(json, AESProvider.decrypt(reply));

        // After a restart the key comes back from the preferences.
        for (String name : new String[]{"CryptAESKey", "CryptAESIV"}) {
            Field f = AESProvider.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        assertEquals(params, AESProvider.decrypt(sent));
    }

    @Test
    public void timedCacheReadsNullPastItsTime() {
        SharePreferenceUtil util = SharePreferenceUtil.getInstance();
        util.setCacheValue("AuthKey", "k-120", 120);
        assertEquals("k-120", util.getCacheValue("AuthKey"));
        util.setCacheValue("AuthKey", "k-gone", -1);
        assertNull(util.getCacheValue("AuthKey"));
        util.setCacheValue("AuthKey", "k-until", DateUtil.getNextHour(DateUtil.FORMAT_YMDHMS, 1));
        assertEquals("k-until", util.getCacheValue("AuthKey"));
        util.setCacheValue("AuthKey", "k-was", DateUtil.getNextHour(DateUtil.FORMAT_YMDHMS, -1));
        assertNull(util.getCacheValue("AuthKey"));
        assertNull(util.getCacheValue("never-set"));
    }

    @Test
    public void signCheckRefusesAnotherCertificate() throws Exception {
        byte[] cert = bytes(600, 0x30);
        Signature signature = new Signature(cert);
        SigningInfo signingInfo = new SigningInfo();
        ((ShadowSigningInfo) Shadow.extract(signingInfo)).setSignatures(new Signature[]{signature});
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signingInfo = signingInfo;
        info.signatures = new Signature[]{signature};

        // The app's own expected fingerprint does not match this certificate.
        assertFalse(new SignCheck(app, "6B:B8:46:13:A8:C7:EC:AD:D2:B7:4C:61:62:9D:86:DF:B3:E1:47:C7").check());
    }

    @Test
    public void serverDatesAsTheFormBoundsAndClockOutReadThem() {
        // .NET timestamps as the server sends them, cut to what the form compares.
        assertEquals("2017-10-09 00:54:25", DateUtil.DateTime2Str("2017-10-09T00:54:25.4437319Z", DateUtil.FORMAT_YMDHMS));
        assertEquals("2017-10-09", DateUtil.DateTime2Str("2017-10-09T00:54:25", DateUtil.FORMAT_YMD));
        assertEquals("2017-10-09", DateUtil.DateTime2Str("2017-10-09", DateUtil.FORMAT_YMD));
        // A picked date on a bound is inside it.
        assertTrue(DateUtil.CompareDate("2024-05-01", "2024-05-01", DateUtil.FORMAT_YMD));
        assertFalse(DateUtil.CompareDate("2024-05-02", "2024-05-01", DateUtil.FORMAT_YMD));
        // A date without its time is no full date and time; it compares as equal instead of failing.
        assertEquals(0, DateUtil.CompareDate("2024-05-01", "2024-05-01 18:00:00"));
        // Clocking out exactly at the off time is not early.
        assertEquals(1, DateUtil.timeCompare("2024-05-01 18:00:00", "2024-05-01 18:00:00", DateUtil.FORMAT_YMDHMS));
        assertEquals(-1, DateUtil.timeCompare("2024-05-01 17:59:59", "2024-05-01 18:00:00", DateUtil.FORMAT_YMDHMS));
        // Query ranges step across month and year ends.
        assertEquals("2024-03-01", DateUtil.getMultipleDay("2024-02-29", 1, DateUtil.FORMAT_YMD));
        assertEquals("2023-12-31", DateUtil.getMultipleDay("2024-01-01", -1, DateUtil.FORMAT_YMD));
    }
}
