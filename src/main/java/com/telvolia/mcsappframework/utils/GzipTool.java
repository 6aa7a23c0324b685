/*
 * Packs a string into text by encoding it as UTF-8, gzipping the bytes and then Base64-encoding
 * them, and decryptGZIP reverses that chain. Null or empty input gives null in both directions. An
 * encoding failure gives null, while a decoding failure returns the input unchanged, so text that
 * was never compressed passes through as it is.
 */
package com.telvolia.mcsappframework.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipTool {

    /**
     * 压缩
     *
     * @param str
     * @return
     */
    public static String encryptGZIP(String str) {
        if (str == null || str.length() == 0)
            return null;
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(outStream);
            gzip.write(str.getBytes("UTF-8"));
            // Closing finishes the gzip stream and writes its trailer, so it must come before
            // toByteArray or the bytes would be incomplete.
            gzip.close();
            byte[] bytes = outStream.toByteArray();
            outStream.flush();
            outStream.close();
            // Base64.DEFAULT inserts line breaks into long output, and decoding with DEFAULT
            // accepts them.
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * 解压
     *
     * @param str
     * @return
     */
    public static String decryptGZIP(String str) {
        if (str == null || str.length() == 0)
            return null;
        try {
            ByteArrayInputStream inStream = new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT));
            GZIPInputStream gzip = new GZIPInputStream(inStream);
            byte[] buffer = new byte[1024];
            int n;
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            while ((n = gzip.read(buffer, 0, buffer.length)) != -1) {
                outStream.write(buffer, 0, n);
            }
            gzip.close();
            outStream.flush();
            byte[] bytes = outStream.toByteArray();
            outStream.close();
            return new String(bytes, "UTF-8");
        } catch (Exception ex) {
            // This covers both invalid Base64 and decoded bytes that are not gzip data, so either
            // kind of input comes back as given.
            ex.printStackTrace();
            // 解压异常时直接返回原文
            return str;
        }
    }
}
