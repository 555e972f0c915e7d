// Stand-in for the UMeng social SDK (com.umeng.socialize), which no registry serves.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image attached to a share, given by URL. The stand-in's share is text and link only
 * (Android's share sheet takes no remote image), so the image is not carried further.
 */
public class UMImage {

    public UMImage(Context context, String imageUrl) {
    }
}
