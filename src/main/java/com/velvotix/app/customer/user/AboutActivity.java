/*
 * Shows an about screen with a fixed title, the app name followed by the installed version name,
 * and rows that open the store page, the user agreement screen or the phone dialer. onCreate sets
 * the layout, binds the fields, fills the texts and then makes this activity the click listener;
 * onClick dispatches on the clicked view's id. shareAppShop is static, so it takes any activity
 * and package name rather than relying on this screen's state.
 */
package com.velvotix.app.customer.user;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;

/**关于黑漂
 */
public class AboutActivity extends BaseMainActivity implements View.OnClickListener {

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
    @Bind(R.id.img)
    ImageView mImg;
    @Bind(R.id.text)
    TextView mText;
    @Bind(R.id.back_img)
    ImageView mBackImg;
    @Bind(R.id.save_message)
    ImageView mSaveMessage;
    @Bind(R.id.praise)
    TextView mPraise;
    @Bind(R.id.user_agreement)
    TextView mUserAgreement;
    @Bind(R.id.phone_me)
    TextView mPhoneMe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_velvotix);
        // Binding must follow setContentView, because the binder looks the views up in the layout
        // just set.
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    private void initData() {
        mTextTitle.setText("关于黑漂");
        // Hides the title bar's save text, which this screen does not use.
        mSaveContent.setVisibility(View.GONE);
        // The version name is appended directly after the app name with no separator.
        mText.setText("黑漂"+ getVersion());
    }

    private void setListener() {
        mTextBack.setOnClickListener(this);
        mPraise.setOnClickListener(this);
        mUserAgreement.setOnClickListener(this);
        mPhoneMe.setOnClickListener(this);
    }

    /**
     * Reads this package's versionName from PackageManager; if the lookup throws, 1.0.0 is
     * returned and the exception is only printed.
     */
    public String getVersion() {
        String versionName = "1.0.0";
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void onClick(View v) {
        // Ids without a case do nothing, and only the four rows given this listener in setListener
        // can arrive here.
        switch (v.getId())
        {
            case R.id.text_back:
                finish();
                break;
            case R.id.praise:
                shareAppShop(this,getPackageName());
                break;
            case R.id.user_agreement:
                UIHelper.startActivity(this,UserAgreementActivity.class);
                break;
            case R.id.phone_me:
                // ACTION_DIAL only fills the dialer with the fixed number; the user still has to
                // place the call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000000000000"));
                startActivity(dialIntent);
                break;
        }
    }
    /**
     * 进入应用商店的应用详情页
     */
    public static void shareAppShop(Activity activity, String packageName){
        // Logs the package name at error level before each store launch.
        LogUtil.e(packageName);
        try {
            // market: URIs are handled by an installed app store; when none is installed,
            // startActivity throws and the catch shows a toast instead.
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "您没有安装应用市场",Toast.LENGTH_SHORT).show();
        }
    }
}
