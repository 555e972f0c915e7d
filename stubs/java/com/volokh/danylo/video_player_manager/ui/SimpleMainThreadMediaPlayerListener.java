// Stand-in for the VideoPlayerManager library (com.volokh.danylo.video_player_manager), which no registry serves.
package com.volokh.danylo.video_player_manager.ui;

/**
 * A MainThreadMediaPlayerListener that ignores every event; override the ones needed.
 */
public class SimpleMainThreadMediaPlayerListener implements MainThreadMediaPlayerListener {

    @Override
    public void onVideoPreparedMainThread() {
    }

    @Override
    public void onVideoStoppedMainThread() {
    }

    @Override
    public void onVideoCompletionMainThread() {
    }
}
