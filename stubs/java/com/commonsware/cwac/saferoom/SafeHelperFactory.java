/*
 * Stand-in for SafeRoom's SafeHelperFactory (com.commonsware.cwac:saferoom), which opens Room
 * databases through SQLCipher. SafeRoom is not served to this build and SQLCipher's native library
 * cannot load on a JVM, so this stand-in hands Room the framework's plain SQLite helper: the
 * passphrase is accepted and not used, and the database file is NOT encrypted.
 */
package com.commonsware.cwac.saferoom;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SafeHelperFactory implements SupportSQLiteOpenHelper.Factory {

    public SafeHelperFactory(char[] passphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
