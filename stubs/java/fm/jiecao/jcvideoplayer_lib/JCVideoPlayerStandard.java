// Stand-in for JieCaoVideoPlayer (fm.jiecao.jcvideoplayer_lib), whose served builds need the unserved ijkplayer.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

/**
 * JCVideoPlayer with a thumbnail and a start button over the video until it plays.
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {
    /** Shown until playback starts; the app loads the preview image into it. */
    public ImageView thumbImageView;
    private final ImageView startButton;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    /**
     * This builds only a thumbnail and a play button; the library's standard player also has a
     * title, a seek bar and a full-screen button, and shows objects[0] from setUp as the title.
     */
    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                event(JCBuriedPointStandard.ON_CLICK_START_THUMB);
                startVideo();
            }
        });
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onStartClick();
            }
        });
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startButton.setVisibility(startButton.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    @Override
    protected void onPlayStateChanged(boolean playing) {
        if (playing) {
            thumbImageView.setVisibility(GONE);
        }
        startButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        startButton.setVisibility(VISIBLE);
    }
}
