/*
 * Measures and clears the app's cache folders. getCacheSize walks a folder tree, adds up the file
 * lengths and formats the sum; cleanInternalCache1 walks both cache folders and deletes files
 * older than a given time.
 */
package com.velvotix.app.customer.common;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal cache, which holds the image and file
 * caches, and external cache).
 */
public class AppDataCleanManager {

    /**
     * Deletes every file last modified before curTime in the internal and external cache
     * folders; the folders themselves stay. Passing the current time clears them completely.
     */
    public static void cleanInternalCache1(Context context, long curTime) {
        clearFolder(context.getCacheDir(), curTime);
        // getExternalCacheDir can return null when external storage is unavailable; clearFolder
        // then returns at once.
        clearFolder(context.getExternalCacheDir(), curTime);
    }

    private static void clearFolder(File dir, long curTime) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null on an I/O error, and that folder is then skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Recurses into subfolders and empties them, but leaves the subfolders themselves
                // in place.
                clearFolder(child, curTime);
            } else if (child.lastModified() < curTime) {
                // A failed delete is not reported; the file simply stays.
                child.delete();
            }
        }
    }

    /**
     * Total size of the files under file, formatted as by getFormatSize ("0KB" when empty).
     */
    public static String getCacheSize(File file) throws Exception {
        return getFormatSize(getFolderSize(file));
    }

    private static long getFolderSize(File file) {
        if (!file.isDirectory()) {
            // A plain file returns its length, and a path that does not exist returns 0.
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Bytes in KB below 1 MB, then MB, GB, TB, with at most two decimals: 0 gives "0KB", 1536
     * gives "1.5KB", 3 MB gives "3MB".
     */
    private static String getFormatSize(long size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        // Starts in KB, so 1536 bytes gives 1.5. Each pass divides by 1024 until the value is
        // below 1024 or the unit is TB; 3 GB becomes 3 after two passes.
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Going through Double.toString keeps binary fraction noise out of the BigDecimal; two
        // places rounded half up turn 1.005 into 1.01.
        BigDecimal result = new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Sizes from 0 to 5 bytes round to 0.00 and are written as 0 followed by the unit.
        if (result.signum() == 0) {
            return "0" + units[unit];
        }
        // stripTrailingZeros turns 1.50 into 1.5, and toPlainString writes 300.00 as 300 rather
        // than 3E+2.
        return result.stripTrailingZeros().toPlainString() + units[unit];
    }
}
