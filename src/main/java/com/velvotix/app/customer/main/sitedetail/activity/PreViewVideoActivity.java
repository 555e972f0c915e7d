/*
 * Plays one video from a path passed in the launching Intent and keeps repeating it, under a
 * header with a back button. initData reads the extras and sets up the header. If the path is not
 * empty, play links a hidden MediaController to the VideoView and starts playback, and touching
 * the video leaves the screen. With no path, only the header is shown.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.utils.StringUtil;

public class PreViewVideoActivity extends BaseMainActivity {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.video_view)
    VideoView videoView;

    private MediaController mediaController;

    /**
     * Read from the "video_path" extra. Playback and the touch listener are set up only when
     * StringUtil.isNull reports it non-empty.
     */
    private String videoPath;
    private String dfVideoPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_view_video);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        videoPath = getIntent().getStringExtra("video_path");
        dfVideoPic = getIntent().getStringExtra("df_video_pic");
        tvBack.setImageResource(R.drawable.img_arrow_left);
        rlTitleRight.setVisibility(View.GONE);
        tvHeaderMidTxt.setText("视频播放");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        if (!StringUtil.isNull(videoPath)) {
            play(videoPath);
            // The listener calls back() on any touch event. It returns false, so the event is not
            // consumed and the view still gets it.
            videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    back();
                    return false;
                }
            });
        }
    }

    private void play(final String path) {
        if (!StringUtil.isNull(path)) {
            // The controller and the VideoView are linked in both directions and the controller is
            // then made invisible, so its playback controls stay hidden.
            mediaController = new MediaController(PreViewVideoActivity.this);
            videoView.setVideoPath(path);
            videoView.setMediaController(mediaController);
            mediaController.setMediaPlayer(videoView);
            mediaController.setVisibility(View.INVISIBLE);
            // start() is called before the listeners are set. onPrepared calls start() again on
            // the ready player and turns looping on.
            videoView.start();
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    mp.setLooping(true);
                }
            });
            // Setting the same path again and restarting on completion is a second way of
            // repeating the clip, alongside setLooping.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    videoView.setVideoPath(path);
                    videoView.start();
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
