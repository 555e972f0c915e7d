// Stand-in for the wkvideoplayer library (com.android.tedcoder.wkvideoplayer), which no registry serves.
package com.android.tedcoder.wkvideoplayer.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.tedcoder.wkvideoplayer.model.Video;

import java.util.ArrayList;

/**
 * A video view with a controller bar (play/pause, full screen, close). Tapping the player shows
 * the bar; with auto-hide on it hides again after a few seconds.
 */
public class SuperVideoPlayer extends RelativeLayout {
    private static final int HIDE_DELAY_MS = 3000;

    /** What the player reports to its page. */
    public interface VideoPlayCallbackImpl {
        void onCloseVideo();

        void onSwitchPageType();

        void onPlayFinish();
    }

    private final VideoView videoView;
    private final LinearLayout controller;
    private final TextView playButton;
    private final TextView pageButton;
    private VideoPlayCallbackImpl callback;
    private boolean autoHideController = true;
    private final Runnable hideController = new Runnable() {
        @Override
        public void run() {
            controller.setVisibility(GONE);
        }
    };

    public SuperVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff000000);
        videoView = new VideoView(context);
        LayoutParams videoParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoParams.addRule(CENTER_IN_PARENT);
        addView(videoView, videoParams);

        // This bar holds only three text buttons with no progress or seek bar, unlike the
        // wkvideoplayer controller, which shows playback progress.
        controller = new LinearLayout(context);
        controller.setBackgroundColor(0x99000000);
        playButton = addButton("暂停", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setText("播放");
                } else {
                    videoView.start();
                    playButton.setText("暂停");
                }
                showController();
            }
        });
        pageButton = addButton("全屏", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSwitchPageType();
                }
            }
        });
        addButton("关闭", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCloseVideo();
                }
            }
        });
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(controller, barParams);

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playButton.setText("播放");
                showController();
                if (callback != null) {
                    callback.onPlayFinish();
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showController();
            }
        });
    }

    private TextView addButton(String text, OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(0xffffffff);
        button.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(listener);
        controller.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void setVideoPlayCallback(VideoPlayCallbackImpl callback) {
        this.callback = callback;
    }

    public void setPageType(MediaController.PageType pageType) {
        pageButton.setText(pageType == MediaController.PageType.EXPAND ? "退出全屏" : "全屏");
    }

    public void setAutoHideController(boolean autoHide) {
        this.autoHideController = autoHide;
        showController();
    }

    /**
     * Plays address sortIndex of video selectIndex, from seekTime ms.
     */
    public void loadMultipleVideo(ArrayList<Video> videos, int selectIndex, int sortIndex, int seekTime) {
        videoView.setVideoPath(videos.get(selectIndex).getVideoUrl().get(sortIndex).getFormatUrl());
        if (seekTime > 0) {
            videoView.seekTo(seekTime);
        }
        videoView.start();
        playButton.setText("暂停");
        showController();
    }

    /**
     * Stops and releases playback.
     */
    public void close() {
        removeCallbacks(hideController);
        videoView.stopPlayback();
        playButton.setText("播放");
    }

    private void showController() {
        controller.setVisibility(VISIBLE);
        removeCallbacks(hideController);
        if (autoHideController) {
            postDelayed(hideController, HIDE_DELAY_MS);
        }
    }
}
