// Stand-in for the VideoPlayerManager library (com.volokh.danylo.video_player_manager), which no registry serves.
package com.volokh.danylo.video_player_manager.manager;

import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

/**
 * Plays one video at a time in a VideoPlayerView.
 */
public interface VideoPlayerManager<T extends MetaData> {

    /**
     * Stops whatever plays now, then plays the url in the view.
     */
    void playNewVideo(T metaData, VideoPlayerView view, String url);

    void stopAnyPlayback();
}
