/*
 * Stores bitmaps as files in the ACache folder of the app cache, named after a hash of the key:
 * get opens an instance on that folder, put writes a PNG and getAsBitmap decodes it back.
 */
package com.velvotix.app.customer.cache;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velvotix.app.customer.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Small file cache in the app's cache directory (folder "ACache"): one file per key, kept until
 * overwritten or until the app's caches are cleared.
 */
public class ACache {

    private static final String TAG = "ACache";

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Activity activity) {
        // Every call makes a new instance on the same folder, so all instances see the same files.
        File dir = new File(activity.getCacheDir(), "ACache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new ACache(dir);
    }

    private File fileOf(String key) {
        // The file name is key.hashCode(), so keys with equal hash codes map to one file and the
        // later put replaces the earlier.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * Stores the bitmap as PNG under key, replacing an earlier value.
     */
    public void put(String key, Bitmap value) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileOf(key));
            // PNG is lossless, so the encoder ignores the quality value 100.
            value.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            LogUtil.e(TAG, "put " + key, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The bitmap stored under key, or null when there is none.
     */
    public Bitmap getAsBitmap(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        // decodeFile returns null when the file cannot be decoded, for example when it is empty.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
