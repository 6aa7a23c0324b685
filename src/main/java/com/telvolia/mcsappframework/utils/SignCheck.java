package com.telvolia.mcsappframework.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;

/**
 * Checks that the app is signed with the expected certificate. The expected value is the SHA-1
 * fingerprint of the signing certificate as keytool prints it, e.g. "6B:B8:...:C7".
 */
public class SignCheck {

    private final Context context;
    private final String fingerprint;

    public SignCheck(Context context, String fingerprint) {
        this.context = context;
        this.fingerprint = fingerprint;
    }

    /**
     * True only when a signing certificate of the installed app has the expected fingerprint.
     * A certificate that cannot be read counts as a mismatch.
     */
    @SuppressWarnings("deprecation")
    public boolean check() {
        if (fingerprint == null) {
            return false;
        }
        Signature[] signatures;
        try {
            PackageManager pm = context.getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                signatures = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            } else {
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                signatures = info.signatures;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (signatures == null) {
            return false;
        }
        for (Signature signature : signatures) {
            if (fingerprint.trim().equalsIgnoreCase(getSha1(signature))) {
                return true;
            }
        }
        return false;
    }

    /**
     * SHA-1 of the certificate, as upper-case hex bytes joined by ":".
     */
    private static String getSha1(Signature signature) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02X", digest[i] & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
