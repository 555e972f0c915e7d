/*
 * Builds the intent that opens PhotoPreviewActivity, storing each option as an extra under keys
 * the activity reads back. Options never set fall back in the activity to an empty list, item 0,
 * no placeholder and the memory cache in use.
 */
package com.velvotix.app.customer.main.preview;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Starts PhotoPreviewActivity on a list of photos (URLs or local paths).
 */
public class PhotoPreviewIntent extends Intent {

    /**
     * Package-private, so only classes in this package, such as the activity, can use these keys.
     */
    static final String EXTRA_PHOTOS = "extra_photos";
    static final String EXTRA_CURRENT_ITEM = "extra_current_item";
    static final String EXTRA_DEFAULT_DRAWABLE = "extra_default_drawable";
    static final String EXTRA_SKIP_MEMORY = "extra_skip_memory";

    public PhotoPreviewIntent(Context packageContext) {
        super(packageContext, PhotoPreviewActivity.class);
    }

    public void setPhotoPaths(ArrayList<String> photoPaths) {
        putStringArrayListExtra(EXTRA_PHOTOS, photoPaths);
    }

    /**
     * Index of the photo shown first.
     */
    public void setCurrentItem(int currentItem) {
        putExtra(EXTRA_CURRENT_ITEM, currentItem);
    }

    /**
     * Drawable shown while a photo loads and when it cannot be loaded.
     */
    public void setDefluatDrawble(int drawableRes) {
        putExtra(EXTRA_DEFAULT_DRAWABLE, drawableRes);
    }

    /**
     * True loads the photos around the memory cache, for a photo that changes under the same URL.
     */
    public void skipMemory(boolean skip) {
        putExtra(EXTRA_SKIP_MEMORY, skip);
    }
}
