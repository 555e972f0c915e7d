/*
 * Shows the account and security screen and fills the phone row from the cached login, with its
 * middle digits masked. onCreate sets the layout, binds the fields, reads the login through
 * CacheManger in initData and then wires the back row. The back row is the only click this screen
 * handles, and it finishes the activity.
 */
package com.velvotix.app.customer.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.cache.CacheManger;

/**账户与安全
 */
public class AccountActivity extends BaseMainActivity implements View.OnClickListener
{
    private static final String TAG = AccountActivity.class.getSimpleName();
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
    @Bind(R.id.back_img)
    ImageView mBackImg;
    @Bind(R.id.save_message)
    ImageView mSaveMessage;
    @Bind(R.id.user_phone)
    TextView mUserPhone;
    @Bind(R.id.user_wechat_name)
    TextView mUserWechatName;
    /**
     * Cached login read once in initData; nothing here updates it later.
     */
    private Login mLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    private void setListener() {
        mTextBack.setOnClickListener(this);
    }

    private void initData() {
        mTextTitle.setText("账户与安全");
        mSaveContent.setVisibility(View.GONE);

        // Without a cached login, or with a phone of six characters or fewer, masking is skipped
        // and mUserPhone keeps the text from its layout.
        mLogin=CacheManger.getInstance().getLoginInfo(this);
        if (mLogin != null && !TextUtils.isEmpty(mLogin.getPhone()) && mLogin.getPhone().length() > 6) {

            // Mask digits 4 to 7 of the phone number
            StringBuilder phone = new StringBuilder();
            for(int i = 0; i < mLogin.getPhone().length(); ++i)
            {
                char c = mLogin.getPhone().charAt(i);
                // Indices 3 through 6 are replaced, so 12345678901 becomes 123****8901, and a
                // seven-character number keeps only its first three characters visible.
                if(i >= 3 && i <= 6)
                {
                    phone.append('*');
                }
                else
                {
                    phone.append(c);
                }
            }
            mUserPhone.setText(phone.toString());
        }
    }

    @Override
    public void onClick(View v)
    {
        // Only the back row has this listener, so text_back is the only case.
        switch (v.getId())
        {
            case R.id.text_back:
                finish();
                break;
        }
    }
}
