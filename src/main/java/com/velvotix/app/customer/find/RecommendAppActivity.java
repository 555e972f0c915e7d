/*
 * Shows a recommend page with the logged-in user's name, avatar and a QR code of a personal invite
 * URL, and lets the user share it, save it as an image or change its background. onCreate binds
 * the views, injects dataManager, fills the page, wires the two header clicks and builds an
 * eight-item popup menu. The menu's click handler maps each item by its position. Sharing first
 * asks dataManager for a list of MyFind entries, picks the one whose fid is 4 and hands it to
 * jump2Web. jump2Web builds the ShareAction, and the result comes back through umShareListener.
 * Login info is read again from CacheManger at each step; when it is absent, the login screen is
 * opened.
 */
package com.velvotix.app.customer.find;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.MyFind;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.BitmapUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.QRCodeUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.view.TitleMenu.ActionItem;
import com.velvotix.app.customer.view.TitleMenu.TitlePopup;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import java.util.List;

import javax.inject.Inject;

/**
 * 推荐黑漂APP
 */
public class RecommendAppActivity extends BaseMainActivity {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.recom_img_head)
    ImageView recomImgHead;
    @Bind(R.id.recom_use_name)
    TextView recomUseName;
    @Bind(R.id.rl_style_bg)
    RelativeLayout rlStyleBg;
    @Bind(R.id.activity_recommend_app)
    LinearLayout activityRecommendApp;
    @Bind(R.id.ll_recommend_main)
    LinearLayout llRecommendMain;
    @Bind(R.id.recom_decribe)
    TextView tvDes;
    @Bind(R.id.recom_qr_code)
    ImageView imgQRCode;


    /**
     * Built in initPopWindow, which onCreate calls after setListener. The title-right click only
     * reads it when tapped, and by then onCreate has finished.
     */
    private TitlePopup titlePopup;

    /**
     * Set by the ComponentHolder inject call in onCreate. findRecommentAppData uses it to fetch
     * the share entries.
     */
    @Inject
    DataManager dataManager;



    /**
     * Background index that changeStyle chose last. The starting value of -1 never equals a picked
     * index, so the first pick is never shifted.
     */
    private int oldRandomDigit=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_app1);
        // Must come before initData, which writes to the bound fields straight away.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        // initData may call finish() when no login is cached, but setListener and initPopWindow
        // still run afterwards.
        initData();
        setListener();
        initPopWindow();
    }



    private void setListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        rlTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the popup anchored to the header's right area.
                titlePopup.show(rlTitleRight);
            }
        });

    }

    /**
     * The order of addAction calls fixes each item's position. onitemClick relies on it: 0 WeChat
     * circle, 1 QQ zone, 2 WeChat, 3 QQ friend, 4 Weibo, 5 save poster, 6 change style, 7 invite
     * friend. Reordering these lines needs the same change in that switch.
     */
    private void initPopWindow() {
        titlePopup = new TitlePopup(this, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titlePopup.setItemOnClickListener(onitemClick);
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.wechat_circle), R.drawable.img_share_wx_circle));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.qq_zone), R.drawable.img_share_qq_zone));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.wechat), R.drawable.img_share_wx));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.qq_friend), R.drawable.img_share_qq_friend));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.weibo), R.drawable.img_share_weibo));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.haibao), R.drawable.haibao));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.change_style), R.drawable.change_style));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.yao_friend), R.drawable.yao_friend));
    }


    private void initData() {
        tvAdd.setText("分享");
        tvBack.setImageResource(R.drawable.img_arrow_left);
        tvHeaderMidTxt.setText("推荐黑漂APP");
        // Makes the right header area visible, so the share popup can be opened from it.
        rlTitleRight.setVisibility(View.VISIBLE);
        tvDes.setText(Html.fromHtml(getResources().getString(R.string.recommend_des)));
        initUserInfo();

        Login login = CacheManger.getInstance().getLoginInfo(this);
        // Without a cached login there is no user id for the invite URL. The login screen is
        // opened and this screen closes instead of showing a QR code.
        if(login==null){//如果登录获取信息失败，
            UIHelper.startActivity(this,LoginForResultActivity.class);
            finish();
        }else{//创建登陆后的二维码
            // The invite URL ends with the user's id; for example, id 42 gives
            // "...invite.jsp?uid=42". That URL is encoded into the QR bitmap.
            String url = "http://disc.app.example/invite.jsp?uid="+login.getId();
            Bitmap bitmap = QRCodeUtil.createQRCode(url,280);
            imgQRCode.setImageBitmap(bitmap);
        }
    }


    /**
     * Fills the name and avatar when a login is cached. A null nickname becomes an empty string.
     * The avatar is fetched only when the portrait path is non-empty; otherwise the head view is
     * left as the layout set it.
     */
    private void initUserInfo(){
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if(login!=null){
            recomUseName.setText(login.getNickname() == null ? "" : login.getNickname());
            if(!StringUtil.isNull(login.getPortriat())){
                String url= "http://port.res.app.example/"+login.getPortriat();
                PhotoLoaderUtil.displayRoundImage(this, recomImgHead, url, this.getResources().getDrawable(R.drawable.img_recomm_head_df));
            }
        }


    }

    /**
     * 对该布局进行保存
     */
    private void viewShot() {
        // Renders the llRecommendMain container, with its background, QR code and texts, to a
        // bitmap, then saves it to the gallery. A null bitmap and an empty saved path both give
        // the same failure toast and stop there.
        Bitmap bitmap =BitmapUtil.viewShot(this, llRecommendMain);
        if(bitmap==null){
            UIHelper.ToastMessage(this,"保存失败");
            return;
        }
        String path = BitmapUtil.saveImageToGallery(this,bitmap);
        if(StringUtil.isNull(path)){
            UIHelper.ToastMessage(this,"保存失败");
            return;
        }
        // Only a non-empty path reaches the success toast.
        LogUtil.d(path);
        UIHelper.ToastMessage(this,"保存成功,可以前去图册查看");
    }

    private void changeStyle() {
        // Picks a background index, and when it equals the previous pick, moves it on by one
        // modulo 3. For example, previous 2 and drawn 2 gives 0; previous 0 and drawn 0 gives 1.
        int randomDigit = StringUtil.getRandomDigit(0, 3);
        if(randomDigit==oldRandomDigit){
            randomDigit=(randomDigit+1)%3;
        }
        // Stored so the next call can avoid repeating this index.
        oldRandomDigit=randomDigit;
        LogUtil.d(randomDigit);
        switch (randomDigit){
            case 0:
                rlStyleBg.setBackgroundResource(R.drawable.img_recomm_style1);
                break;
            case 1:
                rlStyleBg.setBackgroundResource(R.drawable.img_recomm_style2);
                break;
            case 2:
                rlStyleBg.setBackgroundResource(R.drawable.img_recomm_style3);
                break;
            case 3:
                rlStyleBg.setBackgroundResource(R.drawable.img_recomm_style4);
                break;
            // Any index outside 0 to 3 falls back to the first style.
            default:
                rlStyleBg.setBackgroundResource(R.drawable.img_recomm_style1);
                break;
        }

    }

    /**
     * Gets the result of each share started in jump2Web. A WEIXIN_FAVORITE result shows a saved
     * toast, and any other success shows a shared toast. An error shows a failure toast and logs
     * the message when a throwable is given. A cancel does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("plat", "platform" + platform);
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(RecommendAppActivity.this,"收藏成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(RecommendAppActivity.this," 分享成功", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(RecommendAppActivity.this,"分享失败", Toast.LENGTH_SHORT).show();
            if(t!=null){
                Log.e("throw","throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };



    /**
     * Item positions follow the addAction order in initPopWindow. Positions 0 to 4 share to a
     * platform, 5 saves the page image, 6 changes the background and 7 opens InviteFriendActivity.
     * Any other position is ignored.
     */
    private TitlePopup.OnItemOnClickListener onitemClick = new TitlePopup.OnItemOnClickListener() {
        @Override
        public void onItemClick(ActionItem item, int position) {
            switch (position) {
                case 0:
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case 1:
                    share(SHARE_MEDIA.QZONE);
                    break;
                case 2:
                    share(SHARE_MEDIA.WEIXIN);
                    break;
                case 3:
                    share(SHARE_MEDIA.QQ);
                    break;
                case 4:
                    share(SHARE_MEDIA.SINA);
                    break;
                case 5:
                    viewShot();
                    break;
                case 6:
                    changeStyle();
                    break;
                case 7:
                    UIHelper.startActivity(RecommendAppActivity.this,InviteFriendActivity.class);
                    break;
                default:
                    break;
            }
        }
    };




    /**
     * 分享
     * @param platform
     */
    private void share(final SHARE_MEDIA platform) {
        // Sharing always goes through the entry fetch first, because the title, text, image and
        // URL come from the server's MyFind entry.
        findRecommentAppData(platform);
    }


    private void findRecommentAppData(final SHARE_MEDIA platform) {
        // Every path of the listener below hides this loading state again, on success and on error
        // alike.
        showLoading();

        SubscriberOnNextListener<List<MyFind>> findListener = new SubscriberOnNextListener<List<MyFind>>() {
            @Override
            public void onNext(List<MyFind> list) {
                hiddenLoading();
                // A null list does nothing further. When logged in, the loop shares only the first
                // entry with fid 4; if none matches, nothing is shared and no message is shown.
                if (list != null) {
                    Login loginInfo = CacheManger.getInstance().getLoginInfo(RecommendAppActivity.this);
                    if (loginInfo != null) {
                        LogUtil.e("----> find info = " + list.toString());
                        for (MyFind myFind : list) {
                            if (myFind.getFid() == 4) {
                                jump2Web(myFind,platform);
                                return;
                            }
                        }
                    }else{
                        // The login was lost between the request and the reply, so the login
                        // screen is opened instead of sharing.
                        UIHelper.startActivity(RecommendAppActivity.this,LoginForResultActivity.class);
                        return;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                hiddenLoading();
            }
        };
        Login loginInfo = CacheManger.getInstance().getLoginInfo(this);
        // Stays 0 when no login is cached; the request is still sent with that uid.
        long uid = 0;
        if(loginInfo!=null)uid=loginInfo.getId();
        dataManager.setMyFind(uid,new ProgressSubscriber<List<MyFind>>(findListener,this));
    }

    private void jump2Web(MyFind myFind,SHARE_MEDIA platform) {
        // The server URL is used as the share target as it stands, unless it contains a query
        // mark.
        String targetUrl = myFind.getUrl();

        Login login = CacheManger.getInstance().getLoginInfo(this);
        // A URL with "?" gets the user's id added directly to its end. For example, "...page?uid="
        // with id 42 becomes "...page?uid=42". Without a login, the login screen opens and nothing
        // is shared.
        if (targetUrl.contains("?")) {
            if (login == null) {
                UIHelper.startActivity(this,LoginForResultActivity.class);
                return;
            }else{
                targetUrl = targetUrl + login.getId();
            }
        }
        LogUtil.e("position------->" + targetUrl);
        LogUtil.e("myFind.getSubtitle()------->" + myFind.getSubtitle());
        LogUtil.e("myFind.title()------->" + myFind.getTitle());
        String text ;

        // An empty subtitle is replaced by the fixed text "推荐有礼", so the share never goes out with
        // empty text.
        if(StringUtil.isNull( myFind.getSubtitle())){
            text = "推荐有礼" ;
        }else{
            text =  myFind.getSubtitle();
        }
        // The share goes to the chosen platform, with the entry's title, text, image URL and the
        // built target URL. umShareListener reports the outcome.
        new ShareAction(this).setPlatform(platform).setCallback(umShareListener)
                .withText(text)
                .withTitle(myFind.getTitle())
                .withMedia(new UMImage(HpApplication.getInstance(),
                        myFind.getImg()))
                .withTargetUrl(targetUrl).share();
    }

}
