// Stand-in for the VideoPlayerManager library (com.volokh.danylo.video_player_manager), which no registry serves.
package com.volokh.danylo.video_player_manager.meta;

/**
 * Describes the list item a video plays for; the app always passes null.
 */
public interface MetaData {
}
