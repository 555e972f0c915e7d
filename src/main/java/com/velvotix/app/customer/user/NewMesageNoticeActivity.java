/*
 * Shows the new-message notification settings. onCreate inflates the layout, binds the views, sets
 * the title and blanks the title bar's save text, then registers click listeners on the three
 * setting rows and the back row.
 */
package com.velvotix.app.customer.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;

public class NewMesageNoticeActivity extends BaseMainActivity implements View.OnClickListener {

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
    @Bind(R.id.recive_new_message)
    TextView mReciveNewMessage;
    @Bind(R.id.open_voice)
    TextView mOpenVoice;
    @Bind(R.id.open_shake)
    TextView mOpenShake;

    /**
     * setContentView and bind must run before initData and setListener, because both use the bound
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recive_message);
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    private void initData() {
        mTextTitle.setText("新消息通知");
        // Sets the save label to an empty string instead of hiding it, so it keeps its place in
        // the title bar.
        mSaveContent.setText("");
    }

    private void setListener() {
        mReciveNewMessage.setOnClickListener(this);
        mOpenVoice.setOnClickListener(this);
        mOpenShake.setOnClickListener(this);
        mTextBack.setOnClickListener(this);
    }

    /**
     * Only the back row has a case, and it finishes the screen; clicks from the three setting rows
     * reach default and change nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_back:
                finish();
                break;
            default:
                break;
        }
    }
}
