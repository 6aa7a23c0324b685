/*
 * Lazily created singleton that builds the app's working directory paths, each in an "mcs"
 * subfolder under the external files dir or the cache dir. The QR code, log and download cache
 * getters create their folder on demand before returning its path. The database path is only
 * stored and returned as it was set.
 */
package com.telvolia.mcsappframework.entity;

import com.telvolia.mcsappframework.BaseApplication;

import java.io.File;

public class MCFilePath {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile MCFilePath mcFilePath;

    /**
     * Initializers run on the first getInstance, so BaseApplication's context must already be
     * available then. BASEPath is declared first because the two paths below build on it.
     */
    private String BASEPath = BaseApplication.getContext().getExternalFilesDir(null) + File.separator + "mcs" + File.separator;
    private String DownloadCache = BaseApplication.getContext().getCacheDir() + File.separator + "mcs" + File.separator;
    private String DBPath = null;
    private String QRCodePath = BASEPath + "QRCode" + File.separator;
    private String LogFilePath = BASEPath + "LogFile" + File.separator;

    public static MCFilePath getInstance() {
        if (mcFilePath == null) {
            synchronized (MCFilePath.class) {
                if (mcFilePath == null) {
                    mcFilePath = new MCFilePath();
                }
            }
        }
        return mcFilePath;
    }

    public String getDBPath() {
        return DBPath;
    }

    public void setDBPath(String DBPath) {
        this.DBPath = DBPath;
    }

    public String getQRCodePath() {
        return checkFilePath(QRCodePath);
    }

    public String getLogFilePath() {
        return checkFilePath(LogFilePath);
    }

    public String getDownloadCache() {
        return checkFilePath(DownloadCache);
    }

    /**
     * Creation errors are printed and the path is returned anyway, so the directory may not exist
     * afterward. Each path ends with a separator, so callers can append a file name.
     */
    private String checkFilePath(String FilePath) {
        try {
            File FileDir = new File(FilePath);
            if (!FileDir.exists()) {
                FileDir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return FilePath;
    }
}
