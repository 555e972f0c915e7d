/*
 * Shows the signed-in user's profile from the locally cached login record: nickname, ID, remark,
 * sex, age, region and a round portrait. onCreate inflates the layout, binds the views, sets up
 * the title bar and attaches click handlers. onResume then refills the profile each time the
 * screen returns, so values changed on the edit screen appear without recreating the activity.
 * Tapping the back area closes the screen, and tapping the edit area opens EditUserData.
 */
package com.velvotix.app.customer.user;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.CommonCons;
import com.velvotix.app.customer.user.view.EditUserData;
import com.velvotix.app.customer.utils.DateUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;

/**
 * 个人资料
 */
public class UserData extends BaseMainActivity implements View.OnClickListener {

    private static final String TAG = UserData.class.getSimpleName();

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
    @Bind(R.id.user_head)
    ImageView mUserHead;
    @Bind(R.id.user_identity)
    TextView mUserIdentity;
    @Bind(R.id.user_id)
    TextView mUserId;
    @Bind(R.id.user_signature)
    TextView mUserSignature;
    @Bind(R.id.img)
    ImageView mImg;
    @Bind(R.id.user_sex)
    TextView mUserSex;
    @Bind(R.id.img2)
    ImageView mImg2;
    @Bind(R.id.user_age)
    TextView mUserAge;
    @Bind(R.id.img3)
    ImageView mImg3;
    @Bind(R.id.user_address)
    TextView mUserAddress;
    @Bind(R.id.img4)
    ImageView mImg4;
    @Bind(R.id.user_card)
    TextView mUserCard;
    @Bind(R.id.save_message)
    ImageView mSaveMessage;

    /**
     * Latest login record from CacheManger, replaced on every resume. It is null when nothing is
     * cached, and in that case no profile field is touched.
     */
    private Login mLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must finish before initData
        // and setListener, because both dereference the bound views.
        setContentView(R.layout.activity_user_data);
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initUserInfo();
    }

    private void setListener() {
        mSaveFish.setOnClickListener(this);
        mTextBack.setOnClickListener(this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initData() {
        mTextTitle.setText("个人资料");
        // Hides the text save button and shows an edit icon in its place in the title bar.
        mSaveContent.setVisibility(View.GONE);
        mSaveMessage.setVisibility(View.VISIBLE);
        mSaveMessage.setBackgroundResource(R.drawable.user_edit);
    }

    private void initUserInfo(){
        mLogin = CacheManger.getInstance().getLoginInfo(this);
        if (null != mLogin){
            LogUtil.e(TAG,"用户个人信息2------》"+mLogin);
            // Sex codes map 0 to unknown/private, 1 to male and 2 to female. A value
            // StringUtil.isNull rejects, or any other code, leaves the text from before unchanged.
            if (!StringUtil.isNull(mLogin.getSex())){
                if (mLogin.getSex().equals("0")){
                    mUserSex.setText("未知/保密");
                }else if (mLogin.getSex().equals("1")){
                    mUserSex.setText("男");
                }else if (mLogin.getSex().equals("2")){
                    mUserSex.setText("女");
                }
            }

            // A birthday of 0 shows a blank age. Otherwise DateUtil turns it into an age, and a
            // negative result is also shown blank. If parsing throws, the age text stays as it
            // was.
            if (0 == mLogin.getBirthday()){
                mUserAge.setText("");
            }else {
                try {
                    int age = DateUtil.getAge(DateUtil.parse(mLogin.getBirthday()));
                    if (age < 0) {
                        mUserAge.setText("");
                    } else {
                        mUserAge.setText(age + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            mUserSignature.setText(mLogin.getRemark()); // 备注
            mUserId.setText("ID:"+mLogin.getId());
            mUserIdentity.setText(mLogin.getNickname());

            mUserAddress.setText(mLogin.getRegionStr());
            // The portrait value is appended to a fixed image host and loaded round, with
            // img_user_df as the placeholder drawable. Without a portrait the loader is not called
            // and mUserHead keeps its current image.
            if (!StringUtil.isNull(mLogin.getPortriat())) {
                String url = "http://img.res.example/" + mLogin.getPortriat();
                PhotoLoaderUtil.displayNoMenoryRoundImage(this, mUserHead, url, getResources().getDrawable(R.drawable.img_user_df), CommonCons.IMG_FLAG);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // The IDs match the two views given this listener in setListener. A click from any other
        // view falls through and does nothing.
        switch (v.getId()){
            case R.id.text_back: // 返回
                finish();
                break;
            case R.id.save_fish: // 编辑
                UIHelper.startActivity(this,EditUserData.class);
                break;
        }
    }
}
