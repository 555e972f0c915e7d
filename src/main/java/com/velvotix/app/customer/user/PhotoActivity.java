/*
 * Shows a screen of four rows, and tapping a row flips its right-hand icon between two drawables.
 * onCreate inflates the layout, binds the views, sets the title and hides the save text. It then
 * registers the activity itself as the one click listener for the back button and the four rows.
 * onClick tells the rows apart by view id and keeps each row's current icon in its own boolean
 * field. Those flags live only as long as this activity instance and are not saved or restored.
 */
package com.velvotix.app.customer.user;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;

public class PhotoActivity extends BaseMainActivity implements View.OnClickListener {
    @Bind(R.id.text_content)
    TextView mTextContent;
    @Bind(R.id.text_back)
    LinearLayout mTextBack;
    @Bind(R.id.text_title)
    TextView mTextTitle;
    @Bind(R.id.save_content)
    TextView mSaveContent;
    @Bind(R.id.save_fish)
    LinearLayout mSaveFish;
    @Bind(R.id.net_status)
    TextView mNetStatus;
    @Bind(R.id.WiFi_status)
    TextView mWiFiStatus;
    @Bind(R.id.close_net)
    TextView mCloseNet;
    @Bind(R.id.close_photo)
    TextView mClosePhoto;
    /**
     * The flags record which icon a row shows (true means open_private). flag1 is for net_status
     * and flag3 is for close_photo. flag2 is for WiFi_status and flag4 is for close_net.
     */
    private boolean flag1 = false;
    /**
     * Starts true, so the first WiFi_status tap shows close_privite.
     */
    private boolean flag2 = true;
    private boolean flag3 = false;
    private boolean flag4 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout. initData and setListener come after it because the fields are still null before
        // binding.
        ButterKnife.bind(this);

        initData();

        setListener();

    }

    private void initData() {
        mTextTitle.setText("短视频和图片");
        // GONE rather than INVISIBLE, so the save text takes no space in the layout.
        mSaveContent.setVisibility(View.GONE);
    }

    /**
     * All five views share this activity as their listener, so onClick must handle each of these
     * ids. An id registered here without a matching case in the switch is silently ignored.
     */
    private void setListener() {
        mTextBack.setOnClickListener(this);
        mNetStatus.setOnClickListener(this);
        mWiFiStatus.setOnClickListener(this);
        mCloseNet.setOnClickListener(this);
        mClosePhoto.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // finish ends this activity without setting any result.
            case R.id.text_back:
                finish();
                break;
            // With flag1 false, the first tap shows open_private and sets flag1 true. The second
            // tap shows close_privite and sets it false, and the cycle repeats.
            case R.id.net_status:
                if (!flag1) {
                    Drawable drawable = getResources().getDrawable(R.drawable.open_private);
                    // setCompoundDrawables draws a drawable at its own bounds, which are empty
                    // until set, so without this line the icon would not appear. Bounds of (0, 0,
                    // minimum width, minimum height) size it to the drawable's own minimum.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    // Only the right slot gets a drawable; passing null for left, top and bottom
                    // clears anything set there.
                    mNetStatus.setCompoundDrawables(null, null, drawable, null);
                    flag1 = true;
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.close_privite);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mNetStatus.setCompoundDrawables(null, null, drawable, null);
                    flag1 = false;
                }
                break;
            case R.id.WiFi_status:
                if (flag2) {
                    Drawable drawable = getResources().getDrawable(R.drawable.close_privite);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mWiFiStatus.setCompoundDrawables(null, null, drawable, null);
                    flag2 = false;
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.open_private);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mWiFiStatus.setCompoundDrawables(null, null, drawable, null);
                    flag2 = true;
                }
                break;
            case R.id.close_net:
                if (!flag4) {
                    Drawable drawable = getResources().getDrawable(R.drawable.open_private);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mCloseNet.setCompoundDrawables(null, null, drawable, null);
                    flag4 = true;
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.close_privite);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mCloseNet.setCompoundDrawables(null, null, drawable, null);
                    flag4 = false;
                }
                break;
            case R.id.close_photo:
                if (!flag3) {
                    Drawable drawable = getResources().getDrawable(R.drawable.open_private);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mClosePhoto.setCompoundDrawables(null, null, drawable, null);
                    flag3 = true;
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.close_privite);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mClosePhoto.setCompoundDrawables(null, null, drawable, null);
                    flag3 = false;
                }
                break;
        }
    }
}
