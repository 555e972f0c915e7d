// Stand-in for the wkvideoplayer library (com.android.tedcoder.wkvideoplayer), which no registry serves.
package com.android.tedcoder.wkvideoplayer.model;

import java.util.ArrayList;

/**
 * A video with its playable addresses.
 */
public class Video {
    private ArrayList<VideoUrl> videoUrl;

    public ArrayList<VideoUrl> getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(ArrayList<VideoUrl> videoUrl) {
        this.videoUrl = videoUrl;
    }
}
