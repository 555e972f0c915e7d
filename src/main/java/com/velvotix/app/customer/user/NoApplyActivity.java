/*
 * Shows a screen whose only actions are leaving it. onCreate inflates the layout, binds the views,
 * sets the title and blanks the save text. Both the cancel button and the back row finish the
 * activity.
 */
package com.velvotix.app.customer.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;

public class NoApplyActivity extends BaseMainActivity implements View.OnClickListener {

    @Bind(R.id.back_img)
    ImageView mBackImg;
    @Bind(R.id.text_content)
    TextView mTextContent;
    @Bind(R.id.text_back)
    LinearLayout mTextBack;
    @Bind(R.id.text_title)
    TextView mTextTitle;
    @Bind(R.id.save_content)
    TextView mSaveContent;
    @Bind(R.id.save_message)
    ImageView mSaveMessage;
    @Bind(R.id.save_fish)
    LinearLayout mSaveFish;
    @Bind(R.id.cancel)
    TextView mCancel;


    private static final String TAG = NoApplyActivity.class.getSimpleName();

    /**
     * The layout must be set and bound before initData and setListener, which use the bound
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_apply);
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    private void setListener() {
        mCancel.setOnClickListener(this);
        mTextBack.setOnClickListener(this);
    }

    private void initData() {
        mTextTitle.setText("城市合伙人");
        // An empty string leaves the save label in place but shows nothing in it.
        mSaveContent.setText("");
    }

    /**
     * cancel and text_back lead to the same finish(); any other id reaches default and does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.text_back:
                finish();
                break;
            default:
                break;
        }
    }
}
