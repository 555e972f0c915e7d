// Stand-in for JieCaoVideoPlayer (fm.jiecao.jcvideoplayer_lib), whose served builds need the unserved ijkplayer.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.lang.ref.WeakReference;

/**
 * A player view around a VideoView. One player plays at a time; user actions go to the buried
 * point set with setJcBuriedPoint. There is no full-screen mode in the stand-in.
 */
public abstract class JCVideoPlayer extends FrameLayout {
    private static JCBuriedPoint buriedPoint;
    private static WeakReference<JCVideoPlayer> current;

    protected final VideoView videoView;
    protected String url;
    protected int screen;
    protected Object[] objects;
    private boolean started;
    private boolean failed;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                started = false;
                event(JCBuriedPoint.ON_AUTO_COMPLETE);
                onPlayStateChanged(false);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                started = false;
                failed = true;
                onPlayStateChanged(false);
                return true;
            }
        });
    }

    public static void setJcBuriedPoint(JCBuriedPoint point) {
        buriedPoint = point;
    }

    /**
     * @return true if the back press was used to leave full screen (never, here)
     */
    public static boolean backPress() {
        return false;
    }

    /**
     * Stops the player that is playing, if any.
     */
    public static void releaseAllVideos() {
        JCVideoPlayer player = current == null ? null : current.get();
        if (player != null) {
            player.release();
        }
    }

    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.screen = screen;
        this.objects = objects;
        // This is always true in this stub, which only stores the arguments; the library's setUp
        // can return false.
        return true;
    }

    /**
     * Start-button action: start, pause or resume.
     */
    protected void onStartClick() {
        if (!started) {
            event(failed ? JCBuriedPoint.ON_CLICK_START_ERROR : JCBuriedPoint.ON_CLICK_START_ICON);
            startVideo();
        } else if (videoView.isPlaying()) {
            event(JCBuriedPoint.ON_CLICK_PAUSE);
            videoView.pause();
            onPlayStateChanged(false);
        } else {
            event(JCBuriedPoint.ON_CLICK_RESUME);
            videoView.start();
            onPlayStateChanged(true);
        }
    }

    protected void startVideo() {
        releaseAllVideos();
        current = new WeakReference<>(this);
        failed = false;
        started = true;
        videoView.setVideoPath(url);
        videoView.start();
        onPlayStateChanged(true);
    }

    protected void event(int type) {
        if (buriedPoint != null) {
            buriedPoint.onEvent(type, url, screen, objects == null ? new Object[0] : objects);
        }
    }

    private void release() {
        videoView.stopPlayback();
        started = false;
        current = null;
        onPlayStateChanged(false);
    }

    /**
     * Updates the controls when playback starts (true) or stops or pauses (false).
     */
    protected abstract void onPlayStateChanged(boolean playing);
}
