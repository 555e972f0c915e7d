/*
 * Activity whose onCreate only sets one fixed layout resource; it keeps no fields, state or
 * listeners of its own.
 */
package com.velvotix.app.customer.main.preview;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velvotix.app.customer.R;

public class NewPreViewVideoActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pre_view_video);
    }


}
