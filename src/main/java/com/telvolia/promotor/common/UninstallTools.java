/*
 * Lists installed packages and opens the system uninstall screen for a given package name.
 */
package com.telvolia.promotor.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.util.List;

/**
 * Installed packages, and the system uninstall screen for one of them.
 */
public class UninstallTools {
    /**
     * Flags 0 requests no optional PackageInfo details.
     */
    public static List<PackageInfo> getAllAppNames(Context context) {
        return context.getPackageManager().getInstalledPackages(0);
    }

    public static void uninstallApp(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        // NEW_TASK lets a non-activity Context start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
