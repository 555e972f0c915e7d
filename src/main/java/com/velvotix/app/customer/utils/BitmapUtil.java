/*
 * Three independent bitmap helpers that share no state. One decodes and shrinks an image file to a
 * byte array, one draws a laid-out view into a bitmap, and one writes a bitmap to the public
 * Pictures folder and tells the media scanner about it. The compressor recycles every bitmap it
 * creates; the other two hand a bitmap back to the caller or use the caller's bitmap without
 * recycling it.
 */
package com.velvotix.app.customer.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compression before upload, view screenshots and saving to the gallery.
 */
public class BitmapUtil {

    /**
     * Decodes the image file at path, scales it down to reqWidth (when wider; 0 keeps the width)
     * and to reqHeight (0 keeps the aspect ratio), and compresses it with the given format and
     * quality (0-100). Returns null when the file cannot be decoded.
     */
    public static byte[] compressBitmapToBytes(String path, int reqWidth, int reqHeight, int quality,
                                               Bitmap.CompressFormat format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the size
        // is known before any memory is spent.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }
        int targetWidth = reqWidth > 0 && width > reqWidth ? reqWidth : width;
        // Without reqHeight the height follows the width ratio, and the long product keeps height
        // times width from overflowing int; for example 4000x3000 with reqWidth 1000 gives
        // 1000x750.
        int targetHeight = reqHeight > 0 ? Math.min(reqHeight, height)
                : (int) ((long) height * targetWidth / width);
        int sampleSize = 1;
        // Doubles the power-of-two sample size while a halved decode still covers the target. For
        // 4000x3000 to 1000x750: 2 gives 2000x1500, 4 gives 1000x750 and 8 would give 500 wide, so
        // 4 is kept.
        while (width / (sampleSize * 2) >= targetWidth && height / (sampleSize * 2) >= targetHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // The sampled decode need not hit the target exactly, so an exact scale follows; when both
        // limits are given the result is stretched to them rather than kept in ratio.
        if (bitmap.getWidth() != targetWidth || bitmap.getHeight() != targetHeight) {
            // Math.max(1, ...) guards against a zero height, which a very wide image with a small
            // reqWidth can produce.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, Math.max(1, targetHeight), true);
            // createScaledBitmap can return the same object when no scaling is needed, and
            // recycling it then would destroy the result.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    /**
     * Draws the laid-out view into a new bitmap; null when the view has no size yet.
     */
    public static Bitmap viewShot(Activity activity, LinearLayout view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The view draws at its own laid-out size into the new canvas, which is why an unmeasured
        // view returns null above.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the bitmap as a JPEG in the public Pictures folder and asks the media scanner to add
     * it to the gallery. Returns the file path, or null when writing fails.
     */
    public static String saveImageToGallery(Activity activity, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            LogUtil.e("BitmapUtil", "saveImageToGallery", e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Sent only after the stream is closed, so the scanner reads the complete file.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }
}
