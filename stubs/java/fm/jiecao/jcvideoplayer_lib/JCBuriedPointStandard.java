// Stand-in for JieCaoVideoPlayer (fm.jiecao.jcvideoplayer_lib), whose served builds need the unserved ijkplayer.
package fm.jiecao.jcvideoplayer_lib;

/**
 * Events of JCVideoPlayerStandard, which adds the thumbnail.
 */
public interface JCBuriedPointStandard extends JCBuriedPoint {
    int ON_CLICK_START_THUMB = 101;
}
