/*
 * Appends log lines to one text file per hour; the static methods v, d, i, w and e all route
 * through writeToFile. The folder is chosen on the first write, under the app's external files
 * directory when storage is mounted or its cache directory otherwise, and is kept for the rest of
 * the process. init does nothing, so writing needs only BaseApplication.getContext().
 */
package com.telvolia.mcsappframework.utils;

import android.content.Context;
import android.os.Environment;

import com.telvolia.mcsappframework.BaseApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件日志类，将日志写到应用的外部文件（或缓存）目录下
 */
public class LogToFile {
    private static String TAG = "LogToFile";
    /**
     * Names one file per hour, such as log_2020-01-02_13.log. These shared formats are used only
     * inside the synchronized writeToFile.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH", Locale.US);
    private static SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);
    /**
     * Null until the first write, and fixed after that even if the storage state changes.
     */
    private static String logPath = null;
    /**
     * The level character is written into each line between the timestamp and the tag.
     */
    private static final char VERBOSE = 'v';
    private static final char DEBUG = 'd';
    private static final char INFO = 'i';
    private static final char WARN = 'w';
    private static final char ERROR = 'e';

    public static void init(Context c) {
    }

    public static void v(String tag, String msg) {
        writeToFile(VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        writeToFile(DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        writeToFile(INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        writeToFile(WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        writeToFile(ERROR, tag, msg);
    }

    /**
     * synchronized lets only one thread write at a time, so lines do not interleave and the shared
     * SimpleDateFormats are not used concurrently.
     */
    private static synchronized void writeToFile(char type, String tag, String msg) {
        if (logPath == null) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                logPath = BaseApplication.getContext().getExternalFilesDir(null) + File.separator + "定位日志文件" + File.separator;
            } else {
                logPath = BaseApplication.getContext().getCacheDir() + File.separator + "定位日志文件" + File.separator;
            }
        }
        // The file name changes with the hour, so the first write in a new hour starts a new file.
        String mFileName = logPath + "/log_" + dateFormat.format(new Date()) + ".log";
        // A line looks like "2020-01-02_13-05-09 e Tag message".
        String mLog = dateFormat1.format(new Date()) + " " + type + " " + tag + " " + msg + "\n";

        File path = new File(logPath);
        if (!path.exists()) {
            // Checked on every write, so a folder deleted while the app is running is recreated by
            // the next write.
            path.mkdirs();
        }
        BufferedWriter bw = null;
        try {
            // Opened in append mode so earlier lines are kept; the writer uses the platform
            // default charset.
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(mFileName, true)));
            bw.write(mLog);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    // Closing flushes the buffered line to disk; a failure is printed and the line
                    // is dropped.
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
