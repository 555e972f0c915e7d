// Stand-in for the VideoPlayerManager library (com.volokh.danylo.video_player_manager), which no registry serves.
package com.volokh.danylo.video_player_manager.ui;

/**
 * Playback events of a VideoPlayerView, called on the main thread.
 */
public interface MainThreadMediaPlayerListener {
    /**
     * The library's listener also has error, buffering and video-size callbacks; this stub has
     * only these three.
     */
    void onVideoPreparedMainThread();

    void onVideoStoppedMainThread();

    void onVideoCompletionMainThread();
}
