/*
 * Unpacks zip archives into a directory, copies an app asset to a file path, and reads a whole
 * file into a String. During extraction, each entry's canonical destination is checked against the
 * target directory before anything is written for it. Parent folders for file entries are created
 * through getRealFileName, and the returned count includes only the file entries that were
 * written.
 */
package com.telvolia.mcsappframework.utils;

import com.telvolia.mcsappframework.BaseApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class FileUtil {

    /**
     * 解压缩功能. 将zipPath文件解压到descDir目录下.
     *
     * @throws IOException
     */
    public static int upZipFile(String zipPath, String descDir) throws ZipException, IOException {
        File zipFile = new File(zipPath);
        // A missing archive returns 0 instead of throwing, the same count that an archive
        // containing only directories gives.
        if (zipFile.exists())
            return upZipFile(zipFile, descDir);
        else
            return 0;
    }

    /**
     * 解压缩功能. 将zipFile文件解压到descDir目录下.
     *
     * @throws IOException
     */
    public static int upZipFile(File zipFile, String descDir) throws ZipException, IOException {
        int count = 0;
        ZipFile zip = new ZipFile(zipFile);
        Enumeration<?> entries = zip.entries();
        byte[] buf = new byte[1024];
        File baseDir = new File(descDir);
        try {
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                // A single entry that resolves outside descDir throws and ends extraction; files
                // already written by earlier entries stay on disk.
                if (!isInsideDir(baseDir, new File(descDir, entry.getName().trim()))) {
                    throw new IOException("Zip entry is outside of the target dir: " + entry.getName());
                }
                InputStream in = null;
                OutputStream out = null;
                if (entry.isDirectory()) {
                    // descDir and the entry name are joined directly, so "/sdcard/out/" with
                    // "img/" gives "/sdcard/out/img/", and mkdir creates only that last level.
                    String name = descDir + entry.getName().trim();
                    // Only directory names are reinterpreted here, by taking their ISO-8859-1
                    // bytes and decoding them as GB2312; file entries use the raw name.
                    name = new String(name.getBytes("8859_1"), "GB2312");
                    File e = new File(name);
                    e.mkdir();
                    continue;
                } else {
                    try {
                        out = new BufferedOutputStream(new FileOutputStream(getRealFileName(descDir, entry.getName())));
                        in = new BufferedInputStream(zip.getInputStream(entry));
                        int realLength;
                        while ((realLength = in.read(buf, 0, 1024)) != -1)
                            out.write(buf, 0, realLength);
                        // The count grows only after a file has been fully copied; directory
                        // entries are never counted.
                        count++;
                    } finally {
                        if (in != null)
                            in.close();
                        if (out != null)
                            out.close();
                    }
                }
            }
        } finally {
            // Closes the archive even when a containment check or a copy throws.
            zip.close();
        }

        return count;
    }

    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The trailing separator stops a base of /data/out from accepting /data/out2/x, which
        // shares the same text prefix.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        // The base path itself is also accepted, which covers entries such as "./" that resolve to
        // descDir.
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

    public static File getRealFileName(String baseDir, String absFileName) {
        // For example, baseDir "/sd/out/" with "a/b/c.txt" creates "/sd/out/a/" and "/sd/out/a/b/"
        // if missing, then returns "/sd/out/a/b/c.txt".
        String[] dirs = absFileName.split("/");
        File ret = new File(baseDir);
        String substr;
        if (dirs.length > 1) {
            for (int i = 0; i < dirs.length - 1; i++) {
                substr = dirs[i];
                baseDir += (substr + "/");
                ret = new File(baseDir);
                if (!ret.exists())
                    ret.mkdirs();
            }
            ret = new File(baseDir, dirs[dirs.length - 1]);
            return ret;
        } else
            ret = new File(ret, absFileName);
        return ret;
    }

    @SuppressWarnings("unused")
    public static void copyAssetsToSD(String assetPath, String targetPath) throws IOException {
        int size = 0;
        InputStream is = null;
        OutputStream os = new FileOutputStream(targetPath);
        try {
            is = BaseApplication.getContext().getAssets().open(assetPath);

            byte[] buffer = new byte[1024];

            // read returns -1 at end of stream, which ends the loop.
            while ((size = is.read(buffer)) > 0) {
                os.write(buffer, 0, size);
            }
            os.flush();
        } finally {
            if (is != null)
                is.close();
            // The target stream is closed even when opening or reading the asset fails.
            os.close();
        }
    }

    /**
     * Reads every byte and decodes them with the platform default charset; any IOException is
     * printed and null is returned.
     */
    public static String fileToString(String fileName) {
        String fileContent = null;
        try {
            FileInputStream inStream = new FileInputStream(fileName);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            try {
                byte[] buffer = new byte[1024];
                int length = -1;
                while ((length = inStream.read(buffer)) >= 0)
                    stream.write(buffer, 0, length);
                fileContent = new String(stream.toByteArray());
            } finally {
                inStream.close();
            }
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileContent;
    }


}
