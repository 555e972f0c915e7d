/*
 * Shows one post passed in through the intent: a title bar with the site name, the text, time,
 * author portrait, like and comment counts, and either a video placeholder or an HTML body in a
 * WebView, chosen by whether the post's img value ends in .mp4. onCreate binds views and injects
 * the DataManager, then initData builds a FishGetDetailPretener that loads newer comments at once
 * and older ones when the list is scrolled to its end. Like, unlike and comment actions go through
 * the same presenter, which reports back through the IFishGetDetailView callbacks; these update
 * the shared fishGet object and its labels. An emoji panel of two grid pages writes into the
 * comment box, and the player callback switches orientation. Leaving by the back arrow or the back
 * key posts the updated fishGet on the EventBus.
 */
package com.velvotix.app.customer.main;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.tedcoder.wkvideoplayer.model.Video;
import com.android.tedcoder.wkvideoplayer.model.VideoUrl;
import com.android.tedcoder.wkvideoplayer.util.DensityUtil;
import com.android.tedcoder.wkvideoplayer.view.MediaController;
import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.bumptech.glide.Glide;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.main.sitedetail.CommentAdapter;
import com.velvotix.app.customer.main.sitedetail.ExpressionAdapter;
import com.velvotix.app.customer.main.sitedetail.ExpressionPagerAdapter;
import com.velvotix.app.customer.main.sitedetail.FishGetDetailPretener;
import com.velvotix.app.customer.main.sitedetail.IFishGetDetailView;
import com.velvotix.app.customer.main.sitedetail.bean.Comment;
import com.velvotix.app.customer.main.sitedetail.bean.FishGet;
import com.velvotix.app.customer.main.sitedetail.widget.CircleIndicator;
import com.velvotix.app.customer.main.sitedetail.widget.ExpandGridView;
import com.velvotix.app.customer.main.sitedetail.widget.LoopViewPager;
import com.velvotix.app.customer.main.sitedetail.widget.MyListView;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.DateUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.SmileUtils;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 钓鱼动态详情
 */

public class FishGetDetailActivity2 extends BaseMainActivity implements
        View.OnClickListener, IFishGetDetailView {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_head)
    ImageView imgHead;
    @Bind(R.id.tv_time)
    TextView tvTime;

    @Bind(R.id.web_view_fish_get)
    WebView webViewFishGet;
    @Bind(R.id.tv_like_num)
    TextView tvLikeNum;
    @Bind(R.id.rl_fish_get_like)
    RelativeLayout rlFishGetLike;
    @Bind(R.id.rl_share)
    RelativeLayout rlShare;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.list_view_comment)
    MyListView listViewComment;

    @Bind(R.id.et_comment_content)
    EditText etCommentContent;
    @Bind(R.id.tv_send_comment)
    TextView tvSendComment;
    @Bind(R.id.vPager)
    ViewPager vPager;
    @Bind(R.id.ll_face_container)
    LinearLayout llFaceContainer;
    @Bind(R.id.rootView)
    RelativeLayout rootView;
    @Bind(R.id.img_emoji)
    ImageView imgEmoji;
    @Bind(R.id.pagerHeader)
    LoopViewPager loopViewPager;
    @Bind(R.id.ci)
    CircleIndicator ci;
    @Bind(R.id.rl_dyna_site_pic)
    RelativeLayout rlDynaSitePic;
    @Bind(R.id.fl_img_placeholde)
    FrameLayout flImgPlaceholde;
    @Bind(R.id.play_btn)
    ImageView mPlayBtnView;
    @Bind(R.id.video_player)
    SuperVideoPlayer mSuperVideoPlayer;
    @Bind(R.id.img_video_df)
    ImageView imgVideoDf; //视频占位图

    /**
     * initData replaces this with the intent extra before anything reads it. The like and comment
     * callbacks then change its counts and flag in place, and this same object is posted on exit.
     */
    private FishGet fishGet = new FishGet();
    /**
     * Filled by the inject call in onCreate. It must be set before initData hands it to the
     * presenter.
     */
    @Inject
    DataManager dataManager;
    private InputMethodManager manager;
    /**
     * Holds the expression names ee_1 to ee_35 built in initData. getGridChildView slices this
     * list, so it must be filled before the two grid pages are made.
     */
    private List<String> reslist; //表情
    private static final String TAG = "FishGetDetailActivity";

    private FishGetDetailPretener fishGetDetailPretener;
    private CommentAdapter mAdapter;
    private ArrayList<String> images = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;
    /**
     * Set only by initVideo. play does nothing while this is empty.
     */
    private String videoPath;

    /**
     * Player callbacks: the small window's close button goes through closeVideo, and the switch
     * button flips between landscape and portrait together with the controller's layout.
     */
    private SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new SuperVideoPlayer.VideoPlayCallbackImpl() {

        @Override
        public void onCloseVideo() { //点击小窗口的关闭按钮时
            closeVideo();
        }

        @Override
        public void onSwitchPageType() { //点击切换横竖屏按钮时
            // This checks the requested orientation, not the current one. Any request other than
            // landscape, including unspecified, takes the landscape branch.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) { //切换竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK); //设置控制器的样式为竖屏模式
            } else { //切换横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mSuperVideoPlayer.setPageType(MediaController.PageType.EXPAND); //设置控制器的样式为横屏模式
            }
        }

        @Override
        public void onPlayFinish() {

        }

    };


    /**
     * Returns to the placeholder state: the play button shows again, the player is hidden, and a
     * landscape request is turned back to portrait.
     */
    private void closeVideo() {
        mSuperVideoPlayer.close();
        mPlayBtnView.setVisibility(View.VISIBLE);
        mSuperVideoPlayer.setVisibility(View.GONE);
        //横屏切竖屏
        resetPageToPortrait();
    }


    /**
     * The order matters. Views must be bound before initData writes to them, and injection must
     * come before initData because the presenter is built with dataManager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fish_get_detail2);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();


    }

    /**
     * Routes clicks on back, like, share, send, emoji and play to this activity's onClick. It also
     * adds scroll paging to the comment list and the player callback.
     */
    private void setListener() {
        rlBack.setOnClickListener(this);
        rlFishGetLike.setOnClickListener(this);
        rlShare.setOnClickListener(this);
        tvSendComment.setOnClickListener(this);
        imgEmoji.setOnClickListener(this);


        listViewComment.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Fires only when scrolling stops with the last row visible; with 10 rows, that means
            // getLastVisiblePosition() returns 9. Each such stop sends another request for OLD
            // comments. An empty list also matches, because both sides are then -1.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 滚动状态发生改变时被调用
                // 滚动到底部的状态：当前可视区域是最后一条数据索引 == adapter 中最后条数据的索引
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {

                    LogUtil.e("FishGetDetailActivity", "---------->加载更多");
                    //加载旧的评论
                    fishGetDetailPretener.findCommentList(fishGet.getId(), SearchTypeEnum.OLD);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        mPlayBtnView.setOnClickListener(this);

        mSuperVideoPlayer.setVideoPlayCallback(mVideoPlayCallback);//设置播放器回调
    }

    /**
     * Requires a FishGet under the fish_get extra, since the reads below use it without a null
     * check.
     */
    private void initData() {

        manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        fishGet = (FishGet) getIntent().getSerializableExtra("fish_get");
        String siteName = getIntent().getStringExtra("site_name");

        //标题栏初始化
        tvBack.setImageResource(R.drawable.img_arrow_left);
        tvHeaderMidTxt.setText(siteName);

        tvTitle.setText(fishGet.getContent());
        tvTime.setText(DateUtil.convertLongToStr(Long.valueOf(fishGet.getCreateTime()), "yyyy-MM-dd HH:mm"));
        tvLikeNum.setText(fishGet.getLikesNum() + "");
        tvComment.setText("评论（" + fishGet.getCommentNum() + "）");

        // Only the exact value N counts as not liked. Y, null or any other value shows the pressed
        // like icon.
        if ("N".equals(fishGet.getLikeFlag())) {
            setunlikeStyle();
        } else {
            setlikeStyle();
        }

        // The portrait and main image are stored as relative names and are prefixed with fixed
        // base addresses. When a name is absent, that view keeps its layout default.
        if (fishGet.getPortriat() != null) {
            String url = "http://port.res.example/" + fishGet.getPortriat();
            PhotoLoaderUtil.displayRoundImage(this, imgHead, url, getResources().getDrawable(R.drawable.img_user_df));
        }

        if (fishGet.getMainImg() != null) {
            String url = "http://dyna.res.example/" + fishGet.getMainImg();
            // The main image fills the video placeholder, showing img_df while it loads.
            Glide.with(this).load(url).placeholder(R.drawable.img_df).centerCrop().crossFade().into(imgVideoDf);

        }


        //请求评论数据
        fishGetDetailPretener = new FishGetDetailPretener(this, this, dataManager);
        // The adapter also receives the presenter, so rows can start presenter calls themselves.
        // The first load asks for NEW comments.
        mAdapter = new CommentAdapter(this, fishGetDetailPretener);
        listViewComment.setAdapter(mAdapter);
        fishGetDetailPretener.findCommentList(fishGet.getId(), SearchTypeEnum.NEW);


        // 表情列表 初始化viewpager
        reslist = getExpressionRes(35);
        // The 35 names are split over two pages: page 1 takes ee_1 to ee_20 and page 2 takes ee_21
        // to ee_35. Each page ends with the delete key, giving 21 and 16 cells.
        List<View> views = new ArrayList<View>();
        View gv1 = getGridChildView(1);
        View gv2 = getGridChildView(2);
        views.add(gv1);
        views.add(gv2);
        vPager.setAdapter(new ExpressionPagerAdapter(views));


        // 点击或聚焦输入框时隐藏表情面板

        etCommentContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                llFaceContainer.setVisibility(View.GONE);
            }
        });

        // Both click and focus close the panel. Tapping a box that already has focus fires no
        // focus change, so the click listener is needed as well.
        etCommentContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llFaceContainer.setVisibility(View.GONE);
                }
            }
        });

        pagerAdapter = new MyPagerAdapter(FishGetDetailActivity2.this, images);

        // The test is case-sensitive. A post whose img ends in .mp4 gets the placeholder with its
        // play button. Every other post, including one with no img or one ending in .MP4, shows
        // its imgExt HTML in the WebView.
        String picture = fishGet.getImg();

        if (picture != null && picture.endsWith(".mp4")) {
            initVideo(picture);
        } else {
            initWebView();
        }

    }

    private void initViewPager(String picture) {
        flImgPlaceholde.setVisibility(View.GONE);
        rlDynaSitePic.setVisibility(View.VISIBLE);
        webViewFishGet.setVisibility(View.GONE);


        if (!StringUtil.isNull(picture)) {
            String[] strings = picture.split(",");
            images.clear();
            for (String url : strings) {
                if (!StringUtil.isNull(url)) {
                    images.add("http://dyna.res.example/" + url);
                }
            }
            loopViewPager.setAdapter(pagerAdapter);
            ci.setViewPager(loopViewPager);
            pagerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Only records the full video address; loading waits until play is pressed.
     */
    private void initVideo(String picture) {
        flImgPlaceholde.setVisibility(View.VISIBLE);
        rlDynaSitePic.setVisibility(View.GONE);
        webViewFishGet.setVisibility(View.GONE);
        videoPath = "http://dyna.res.example/" + picture;
    }

    /**
     * Shows only the WebView and renders imgExt as HTML with no base URL, so relative links inside
     * it have nothing to resolve against.
     */
    private void initWebView() {
        flImgPlaceholde.setVisibility(View.GONE);
        rlDynaSitePic.setVisibility(View.GONE);
        webViewFishGet.setVisibility(View.VISIBLE);

        //设置webview样式
        webViewFishGet.getSettings().setJavaScriptEnabled(false);
        webViewFishGet.getSettings().setPluginState(WebSettings.PluginState.ON);
        webViewFishGet.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webViewFishGet.getSettings().setAllowFileAccess(false);
        webViewFishGet.getSettings().setDefaultTextEncodingName("UTF-8");
        // Overview mode with a wide viewport zooms out so the HTML's page width fits the screen.
        webViewFishGet.getSettings().setLoadWithOverviewMode(true);
        webViewFishGet.getSettings().setUseWideViewPort(true);
        webViewFishGet.setVisibility(View.VISIBLE);
        webViewFishGet.loadDataWithBaseURL(null, fishGet.getImgExt(), "text/html", "utf-8", null);
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id. Each case ends with break or return, so one click
        // runs exactly one action.
        switch (v.getId()) {
            case R.id.play_btn: // 开始播放视频

                play();
                break;
            case R.id.rl_fish_get_like: //点赞
                // Liking needs a cached login; without one, the login screen opens and nothing is
                // sent. The current flag picks like or unlike, and the counter changes only when
                // the presenter calls back with success.
                Login login = CacheManger.getInstance().getLoginInfo(this);
                if (login == null) {
                    UIHelper.startActivity(this, LoginForResultActivity.class);
                    return;
                }
                if ("N".equals(fishGet.getLikeFlag())) {
                    fishGetDetailPretener.sitelike(fishGet.getId(), login.getId(), "1");
                } else {
                    fishGetDetailPretener.siteunlike(fishGet.getId(), login.getId(), "1");
                }
                break;

            case R.id.rl_share: //分享
                showShareDialog();
                break;

            case R.id.img_emoji: //emoji
                if (llFaceContainer.getVisibility() == View.VISIBLE) {
                    llFaceContainer
                            .setVisibility(View.GONE);
                } else {
                    llFaceContainer.setVisibility(View.VISIBLE);
                    hideKeyboard();
                }
                break;

            case R.id.tv_send_comment: //发送评论
                // The content check runs before the login check, so a comment that
                // StringUtil.isNull rejects never opens the login screen. The box is cleared only
                // in commentSuccuss, so the typed text stays until a send succeeds.
                if (StringUtil.isNull(etCommentContent.getText()
                        .toString())) {
                    UIHelper.ToastMessage(this, "请输入评论内容");
                    return;
                }
                Login login1 = CacheManger.getInstance().getLoginInfo(this);
                if (login1 == null) {
                    UIHelper.startActivity(this, LoginForResultActivity.class);
                    return;
                }
                llFaceContainer.setVisibility(View.GONE);
                hideKeyboard();
                String content = etCommentContent.getText().toString();

                fishGetDetailPretener.comment(content, login1.getId(), fishGet.getId());
                break;

            // Posts the possibly changed fishGet before finishing, so subscribers can pick up new
            // like and comment counts. onKeyDown does the same for the back key.
            case R.id.rl_back:
                EventBus.getDefault().post(fishGet);
                finish();
                break;
        }
    }

    private void play() {


        // Builds a one-entry list, a Video holding a single VideoUrl for videoPath, and hands it
        // to loadMultipleVideo. The controller is kept on screen instead of hiding itself.
        if (!StringUtil.isNull(videoPath)) {


            mPlayBtnView.setVisibility(View.GONE);
            mSuperVideoPlayer.setVisibility(View.VISIBLE);
            mSuperVideoPlayer.setAutoHideController(false);//设置是否自动隐藏控制器

            Video video = new Video();
            VideoUrl videoUrl1 = new VideoUrl();
            videoUrl1.setFormatUrl(videoPath);

            ArrayList<VideoUrl> videoUrls = new ArrayList<>();
            videoUrls.add(videoUrl1);
            video.setVideoUrl(videoUrls);

            ArrayList<Video> videos = new ArrayList<>();
            videos.add(video);
            mSuperVideoPlayer.loadMultipleVideo(videos, 0, 0, 0);
        }

    }

    /**
     * 获取表情的gridview的子view
     */
    private View getGridChildView(int i) {
        View view = View.inflate(this, R.layout.expression_gridview,
                null);
        // i selects the page: 1 gives the first 20 names and 2 gives the rest. Any other value
        // yields a page holding only the delete key. Page 1 needs at least 20 names in reslist.
        ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
        List<String> list = new ArrayList<String>();
        if (i == 1) {
            List<String> list1 = reslist.subList(0, 20);
            list.addAll(list1);
        } else if (i == 2) {
            list.addAll(reslist.subList(20, reslist.size()));
        }
        list.add("delete_expression");
        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(
                this, 1, list);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Any name other than delete_expression must match a public static field of
                // SmileUtils. That field's value is passed to getSmiledText, and the result is
                // appended to the end of the box, not at the cursor.
                String filename = expressionAdapter.getItem(position);
                try {
                    LogUtil.e("FishGetDetailActivity","-----> simle名字  = " +filename);
                    if (!filename.equals("delete_expression")) { // 不是删除键，显示表情
                        // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                        Class<?> clz = Class
                                .forName("com.velvotix.app.customer.utils.SmileUtils");
                        Field field = clz.getField(filename);
                        etCommentContent.append(SmileUtils.getSmiledText(
                                FishGetDetailActivity2.this,
                                (String) field.get(null)));
                    } else { // 删除文字或者表情
                        if (!TextUtils.isEmpty(etCommentContent.getText())) {

                            int selectionStart = etCommentContent
                                    .getSelectionStart();// 获取光标的位置
                            // Deletes backwards from the cursor. If the text between the last [
                            // and the cursor is a known expression key, the whole key goes;
                            // otherwise one character goes. For ab[k] with the cursor at 5,
                            // lastIndexOf gives 2 and [k] is tested: a hit deletes indices 2 to 5,
                            // and a miss deletes only index 4. With the cursor at 0, nothing is
                            // removed.
                            if (selectionStart > 0) {
                                String body = etCommentContent.getText()
                                        .toString();
                                String tempStr = body.substring(0,
                                        selectionStart);
                                int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
                                if (i != -1) {
                                    CharSequence cs = tempStr.substring(i,
                                            selectionStart);
                                    if (SmileUtils.containsKey(cs.toString()))
                                        etCommentContent.getEditableText()
                                                .delete(i, selectionStart);
                                    else
                                        etCommentContent.getEditableText()
                                                .delete(selectionStart - 1,
                                                        selectionStart);
                                } else {
                                    etCommentContent.getEditableText().delete(
                                            selectionStart - 1,
                                            selectionStart);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        return view;
    }


    /**
     * 生成表情资源名列表 ee_1 ... ee_getSum
     */
    public List<String> getExpressionRes(int getSum) {

        // For getSum 3 the result is ee_1, ee_2, ee_3. A count of zero or less gives an empty
        // list.
        List<String> reslist = new ArrayList<String>();
        for (int x = 1; x <= getSum; x++) {
            String filename = "ee_" + x;
            reslist.add(filename);
        }
        return reslist;
    }

    private void hideKeyboard() {
        // Skips the call when the window's soft input mode equals the hidden state exactly. It
        // also needs a focused view to supply the window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    private void showShareDialog() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share_pop, null);
        // The true argument makes the popup focusable. The transparent background together with
        // outside touch lets a tap outside close it, and the cancel row closes it too. It is
        // anchored to the bottom of rootView's window.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RelativeLayout cancel = (RelativeLayout) contentView.findViewById(R.id.rl_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.DialogAnimation);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

    }

    private void setunlikeStyle() {
        // setCompoundDrawables draws with the drawable's own bounds, so these are set to its
        // minimum size first; otherwise the icon would not appear. setlikeStyle below differs only
        // in the image.
        Drawable drawable = getResources().getDrawable(R.drawable.img_like);
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLikeNum.setCompoundDrawables(drawable, null, null, null);
    }

    private void setlikeStyle() {
        Drawable drawable = getResources().getDrawable(R.drawable.img_like_press);
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLikeNum.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * The num argument is ignored. The count is raised locally by one, for example 4 becomes 5,
     * and the flag becomes Y to match the pressed style.
     */
    @Override
    public void likeSuccuss(String num) {
        fishGet.setLikesNum(fishGet.getLikesNum() + 1);
        tvLikeNum.setText(fishGet.getLikesNum() + "");
        fishGet.setLikeFlag("Y");
        setlikeStyle();

    }

    @Override
    public void unlikeSuccuss(String num) {
        // Mirrors likeSuccuss: 5 becomes 4 and the flag becomes N.
        fishGet.setLikesNum(fishGet.getLikesNum() - 1);
        tvLikeNum.setText(fishGet.getLikesNum() + "");
        fishGet.setLikeFlag("N");
        setunlikeStyle();
    }

    @Override
    public void likeError() {

    }

    @Override
    public void shareSuccuss() {

    }

    @Override
    public void shareError() {

    }

    /**
     * Clears the box and raises the shown count by one. The comment list itself is not reloaded
     * here.
     */
    @Override
    public void commentSuccuss() {
        etCommentContent.setText("");
        fishGet.setCommentNum(fishGet.getCommentNum() + 1);
        tvComment.setText("评论（" + fishGet.getCommentNum() + "）");
    }

    @Override
    public void notifyDataChange(final List<Comment> comments, SearchTypeEnum searchType) {

        // A null list leaves the adapter untouched. Otherwise, searchType tells addOrReplaceData
        // how to merge: NEW comes from the first load and OLD from scroll paging.
        if (comments != null) {

            LogUtil.e(TAG, "-----> comments = " + comments.toString());
            mAdapter.addOrReplaceData(comments, searchType);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Pages one image per URL. It keeps the caller's list object itself, so changes to that list
     * take effect after notifyDataSetChanged.
     */
    private class MyPagerAdapter extends PagerAdapter {
        private ArrayList<String> urlList;
        private Context context;

        public MyPagerAdapter(Context context, ArrayList<String> urlList) {
            this.context = context;
            this.urlList = urlList;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a freshly inflated item view that is returned as the page key. That is
            // why isViewFromObject compares by identity and destroyItem removes that same view.
            View view = LayoutInflater.from(context).inflate(R.layout.item_header_img, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.img_header);

            PhotoLoaderUtil.display(container.getContext(),imageView,urlList.get(position),context.getResources().getDrawable(R.drawable.img_df));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * 按[返回键]时通知动态数据并关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and true is returned, so the default back handling never
        // runs. Other keys go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            EventBus.getDefault().post(fishGet);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 横屏转竖屏
     */
    private void resetPageToPortrait() {
        // Acts only when landscape was requested, and restores the controller's shrink style along
        // with portrait.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
        }
    }

    /**
     * 控制Activity 横屏、竖屏
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Sizes the player for the new orientation. In landscape, the window goes full screen and
        // the player takes the full screen size in pixels. In portrait, the full-screen flag is
        // removed and the player gets the full width and a height of 200 converted by
        // DensityUtil.dip2px.
        if (mSuperVideoPlayer != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
//        全屏模式
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().getDecorView().invalidate();
                float width = (float) DensityUtil.getWidthInPx(this);
                float height = (float) DensityUtil.getHeightInPx(this);
                mSuperVideoPlayer.getLayoutParams().height = (int) height;
                mSuperVideoPlayer.getLayoutParams().width = (int) width;

            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
//        非全屏模式

                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);//去掉全屏标记
                getWindow().setAttributes(attrs);
                // Also clears FLAG_LAYOUT_NO_LIMITS so the layout goes back inside the system
                // bars.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                float width = (float) DensityUtil.getWidthInPx(this);
                float height = (float) DensityUtil.dip2px(this, 200f);
                mSuperVideoPlayer.getLayoutParams().height = (int) height;
                mSuperVideoPlayer.getLayoutParams().width = (int) width;

            }
        }

    }


}
