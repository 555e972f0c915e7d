/*
 * Loads images into ImageViews with Glide, either as they are or cut into a circle by
 * CircleTransform; each call starts its own request and uses one drawable for both the loading and
 * the failed state. The variant that skips the memory cache also adds a string signature, so a
 * caller can force a fresh image while the url stays the same.
 */
package com.velvotix.app.customer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.signature.StringSignature;

/**
 * Image loading through Glide. The drawable passed in is shown while loading and when the load
 * fails. url may be a web address or a local file path.
 */
public class PhotoLoaderUtil {

    public static void display(Context context, ImageView imageView, String url, Drawable defaultImg) {
        Glide.with(context)
                .load(url)
                .placeholder(defaultImg)
                .error(defaultImg)
                .into(imageView);
    }

    /**
     * Loads the image cropped to a circle (avatars).
     */
    public static void displayRoundImage(Context context, ImageView imageView, String url,
                                         Drawable defaultImg) {
        Glide.with(context)
                .load(url)
                .placeholder(defaultImg)
                .error(defaultImg)
                .transform(new CircleTransform(context))
                .into(imageView);
    }

    /**
     * Circle image that skips the memory cache; flag is part of the cache key, so changing it
     * (after an avatar upload) loads the image afresh instead of a cached copy.
     */
    public static void displayNoMenoryRoundImage(Context context, ImageView imageView, String url,
                                                 Drawable defaultImg, String flag) {
        // Only the memory cache is skipped: the disk cache still serves this url for as long as
        // flag stays the same.
        Glide.with(context)
                .load(url)
                .placeholder(defaultImg)
                .error(defaultImg)
                .skipMemoryCache(true)
                .signature(new StringSignature(flag))
                .transform(new CircleTransform(context))
                .into(imageView);
    }

    /**
     * Centre-crops the bitmap to a square and draws it as a circle.
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Worked example: a 300x200 bitmap gives size 200, x 50 and y 0, so the circle is cut
            // from the middle 200x200 square.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            // A bitmap of the right size is reused from Glide's pool when one is free; otherwise a
            // new one is made.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Shifting the shader by the crop offset makes pixel (0,0) of the result sample the
            // source at (x, y).
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            // Anti-aliasing smooths the circle's edge; the circle lies inside the square, so CLAMP
            // only matters at its border.
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // This id is part of Glide's cache key for the transformed result, so it must differ
            // from the id of every other transformation and stay fixed between runs.
            return "PhotoLoaderUtil.CircleTransform";
        }
    }
}
