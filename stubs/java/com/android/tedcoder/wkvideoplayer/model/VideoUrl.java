// Stand-in for the wkvideoplayer library (com.android.tedcoder.wkvideoplayer), which no registry serves.
package com.android.tedcoder.wkvideoplayer.model;

/**
 * One playable address of a video.
 */
public class VideoUrl {
    private String formatUrl;

    public String getFormatUrl() {
        return formatUrl;
    }

    public void setFormatUrl(String formatUrl) {
        this.formatUrl = formatUrl;
    }
}
