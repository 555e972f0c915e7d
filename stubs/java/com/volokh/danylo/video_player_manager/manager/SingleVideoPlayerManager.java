// Stand-in for the VideoPlayerManager library (com.volokh.danylo.video_player_manager), which no registry serves.
package com.volokh.danylo.video_player_manager.manager;

import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

/**
 * Keeps at most one view playing.
 */
public class SingleVideoPlayerManager implements VideoPlayerManager<MetaData> {
    private final PlayerItemChangeListener itemChangeListener;
    private VideoPlayerView currentView;

    public SingleVideoPlayerManager(PlayerItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }

    @Override
    public void playNewVideo(MetaData metaData, VideoPlayerView view, String url) {
        // This runs synchronously on the caller's thread in this stub; the library queues these
        // steps on a background thread.
        stopAnyPlayback();
        currentView = view;
        view.play(url);
        itemChangeListener.onPlayerItemChanged(metaData);
    }

    @Override
    public void stopAnyPlayback() {
        if (currentView != null) {
            currentView.stop();
            currentView = null;
        }
    }
}
