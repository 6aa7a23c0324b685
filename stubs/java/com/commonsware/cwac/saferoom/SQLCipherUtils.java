/*
 * Stand-in for SafeRoom's SQLCipherUtils (com.commonsware.cwac:saferoom). SafeRoom is not served to
 * this build and SQLCipher cannot load on a JVM, so this stand-in CANNOT encrypt: encrypt() leaves
 * the file as plain SQLite, and getDatabaseState() goes on reporting it UNENCRYPTED. The state is
 * read from the file itself: missing, starting with the plain SQLite header, or anything else.
 */
package com.commonsware.cwac.saferoom;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SQLCipherUtils {

    public enum State {
        DOES_NOT_EXIST, UNENCRYPTED, ENCRYPTED
    }

    // Every plain SQLite database file starts with these 16 bytes.
    private static final byte[] SQLITE_HEADER = "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII);

    public static State getDatabaseState(Context context, String dbName) {
        File dbPath = context.getDatabasePath(dbName);
        if (!dbPath.exists()) {
            return State.DOES_NOT_EXIST;
        }
        // A file that cannot be read, or does not start with the header, is not plain SQLite.
        byte[] header = new byte[SQLITE_HEADER.length];
        try (InputStream in = new FileInputStream(dbPath)) {
            in.read(header);
        } catch (IOException e) {
            return State.ENCRYPTED;
        }
        return Arrays.equals(header, SQLITE_HEADER) ? State.UNENCRYPTED : State.ENCRYPTED;
    }

    /**
     * Would encrypt the database file in place with the passphrase. Here it only checks that the
     * file exists; the file stays plain SQLite.
     */
    public static void encrypt(Context context, String dbName, char[] passphrase) throws IOException {
        File dbPath = context.getDatabasePath(dbName);
        if (!dbPath.exists()) {
            throw new FileNotFoundException(dbPath.getAbsolutePath() + " not found");
        }
    }
}
