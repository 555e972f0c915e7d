/*
 * Turns Base64 text into a Bitmap in two steps: decode it to bytes, then let BitmapFactory parse
 * them.
 */
package com.velvotix.app.customer.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Base64 image decoding (the welcome advertisement arrives as a data URL).
 */
public class Base64Util {

    /**
     * Decodes Base64 image data (the part after the comma of a data URL) to a bitmap; null when
     * the bytes are not an image.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        // Throws IllegalArgumentException for text that is not valid Base64, instead of returning
        // null.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
