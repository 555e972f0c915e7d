/*
 * A screen whose onCreate only inflates activity_auth_site; it adds no behaviour beyond the
 * layout.
 */
package com.velvotix.app.customer.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velvotix.app.customer.R;

public class AuthSiteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_site);
    }
}
