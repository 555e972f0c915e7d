// Stand-in for the VideoPlayerManager library (com.volokh.danylo.video_player_manager), which no registry serves.
package com.volokh.danylo.video_player_manager.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * A VideoView that reports prepared, completion and stop to its listeners on the main thread.
 * A playback error counts as a stop.
 */
public class VideoPlayerView extends VideoView {
    private final List<MainThreadMediaPlayerListener> listeners = new ArrayList<>();

    /**
     * This stub extends VideoView, while the library's VideoPlayerView is a TextureView that
     * drives its own MediaPlayer.
     */
    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                for (MainThreadMediaPlayerListener l : new ArrayList<>(listeners)) {
                    l.onVideoPreparedMainThread();
                }
            }
        });
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                for (MainThreadMediaPlayerListener l : new ArrayList<>(listeners)) {
                    l.onVideoCompletionMainThread();
                }
            }
        });
        setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // This stub reports an error as a stop, while the library passes errors to a
                // separate onErrorMainThread callback.
                stop();
                return true;
            }
        });
    }

    public void addMediaPlayerListener(MainThreadMediaPlayerListener listener) {
        listeners.add(listener);
    }

    /**
     * Plays the url from the start; prepared is reported once the player is ready.
     */
    public void play(String url) {
        setVideoPath(url);
        start();
    }

    /**
     * Stops and releases playback, then reports the stop.
     */
    public void stop() {
        stopPlayback();
        for (MainThreadMediaPlayerListener l : new ArrayList<>(listeners)) {
            l.onVideoStoppedMainThread();
        }
    }
}
