// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Map SDK set-up. The location stand-in uses Android's own services, so there is nothing to set up.
 */
public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
