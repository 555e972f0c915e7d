/*
 * Base class for static text screens. onCreate fills a shared layout from the two abstract
 * getters, which subclasses implement as constants.
 */
package com.velvotix.app.customer.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;

/**
 * A screen of fixed text under a title bar with a back button.
 */
abstract class TextPageActivity extends BaseMainActivity {

    protected abstract String getPageTitle();

    protected abstract String getPageText();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the getters' text can go into its views; each getter is
        // called once per creation.
        setContentView(R.layout.screen_text_page);
        ((TextView) findViewById(R.id.tv_header_mid_txt)).setText(getPageTitle());
        ((TextView) findViewById(R.id.tv_page_text)).setText(getPageText());
        // The back area calls back() from BaseMainActivity instead of closing the screen itself.
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }
}
