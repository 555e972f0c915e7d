// Stand-in for the UMeng social SDK (com.umeng.socialize), which no registry serves.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/**
 * Weibo share callback screen. There is no Weibo client behind the stand-in, so it closes at once.
 */
public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
