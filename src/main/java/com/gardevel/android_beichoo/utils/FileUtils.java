/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * its external cache directory too. The byte total is formatted as a string with a unit. The size
 * walk and the delete both recurse through subdirectories.
 */
package com.gardevel.android_beichoo.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class FileUtils {
    public static String getFolderSize(Context context) throws Exception {
        long size = 0;
        File internalCache = context.getCacheDir();
        size += FileUtils.getFolderSize(internalCache);
        // The external cache is counted only when the storage state is MEDIA_MOUNTED.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist == true) {
            File externalCache = context.getExternalCacheDir();
            size += FileUtils.getFolderSize(externalCache);
        }
        return FileUtils.getFormatSize(size);
    }

    public static void deleteFilesByDirectory(Context context) {
        File internalCache = context.getCacheDir();
        FileUtils.deleteRecursively(internalCache);
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist == true) {
            File externalCache = context.getExternalCacheDir();
            FileUtils.deleteRecursively(externalCache);
        }
    }

    /**
     * Deletes children depth-first, because a directory can only be deleted once it is empty. It
     * stops and returns false at the first child that cannot be removed.
     */
    private static boolean deleteRecursively(File f) {
        if (f != null && f.isDirectory())
            for (String child : f.list()) {
                if (!deleteRecursively(new File(f, child)))
                    return false;
            }
        return f.delete();
    }

    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // If listFiles returns null because the path is not a readable directory, the
            // exception is caught and printed, and the size counted so far is returned.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);

                } else {
                    size = size + fileList[i].length();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 根据K转换为B标准
     */
    public static String getFormatSize(double size) {
        // Each step divides by 1024, and the first unit whose value is at least 1 is used. For
        // example, 500 bytes gives "0K", 1536 bytes gives 1.5 and "1.50KB", and 5242880 bytes
        // gives "5.00MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building the BigDecimal from Double.toString keeps the decimal shown by the double,
            // so half-up rounding to two places behaves as expected.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // Anything of 1024 GB or more is shown in TB with two decimals.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

}
