/*
 * Inflates the activity_site_map_location layout when the screen is created and otherwise keeps
 * all behavior from BaseMainActivity.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import android.os.Bundle;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;

public class SiteMapLocationActivity extends BaseMainActivity {

    private static final String APP_FOLDER_NAME = "SiteMapLocationActivity";// app文件夹名称
    private String mSDCardPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set after super.onCreate, so the base class setup runs first.
        setContentView(R.layout.activity_site_map_location);
    }
}
