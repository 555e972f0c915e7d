// Stand-in for the wkvideoplayer library (com.android.tedcoder.wkvideoplayer), which no registry serves.
package com.android.tedcoder.wkvideoplayer.view;

/**
 * Controller of a SuperVideoPlayer; only its page types are used from outside.
 */
public final class MediaController {

    /** EXPAND: full-screen controls; SHRINK: in-page controls. */
    public enum PageType {
        EXPAND, SHRINK
    }

    private MediaController() {
    }
}
