// Stand-in for JieCaoVideoPlayer (fm.jiecao.jcvideoplayer_lib), whose served builds need the unserved ijkplayer.
package fm.jiecao.jcvideoplayer_lib;

/**
 * Receives the player's user-action events (analytics hook).
 */
public interface JCBuriedPoint {
    /**
     * This stub defines fewer event types than the library; no full-screen or seek events exist
     * here or are sent.
     */
    int ON_CLICK_START_ICON = 0;
    int ON_CLICK_START_ERROR = 1;
    int ON_CLICK_PAUSE = 3;
    int ON_CLICK_RESUME = 4;
    int ON_AUTO_COMPLETE = 6;

    void onEvent(int type, String url, int screen, Object... objects);
}
