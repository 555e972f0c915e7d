// Stand-in for the VideoPlayerManager library (com.volokh.danylo.video_player_manager), which no registry serves.
package com.volokh.danylo.video_player_manager.manager;

import com.volokh.danylo.video_player_manager.meta.MetaData;

/**
 * Told when the manager starts playing for another item.
 */
public interface PlayerItemChangeListener {
    void onPlayerItemChanged(MetaData metaData);
}
