/*
 * Shows one site-dynamic entry passed in through the Intent: a title bar, the description,
 * creation time, site name and a cover image, followed by either a tap-to-play video or an HTML
 * body in a WebView. onCreate sets the layout and binds the views, then initData reads the extras
 * and chooses the video or web branch from the picture's suffix; setListener wires the play button
 * and the player callback afterwards. Video state lives in videoPath, which play reads. The player
 * callback toggles the requested orientation, and onConfigurationChanged then resizes the player.
 * The pager adapter shares the images list that initViewPager refills in place.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.main.sitedetail.bean.DynamicSite;
import com.velvotix.app.customer.main.sitedetail.widget.CircleIndicator;
import com.velvotix.app.customer.main.sitedetail.widget.LoopViewPager;
import com.velvotix.app.customer.utils.DateUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.StringUtil;

import java.util.ArrayList;

public class DynamicSiteDetailActivity2 extends BaseMainActivity {

    private static final String TAG = "DynamicSiteDetailActivity";

    @Bind(R.id.tv_back)
    ImageView imgBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.tv_site_des)
    TextView tvSiteDes;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_site_name)
    TextView tvSiteName;
    @Bind(R.id.web_view_dyn_site)
    WebView webViewDynSite;
    @Bind(R.id.rl_dyna_site_pic)
    RelativeLayout rlDynaSitePic;
    @Bind(R.id.pagerHeader)
    LoopViewPager loopViewPager;
    @Bind(R.id.ci)
    CircleIndicator ci;
    @Bind(R.id.fl_img_placeholde)
    FrameLayout flImgPlaceholde;
    private android.widget.MediaController mediaController;

    /**
     * images is the same list object handed to pagerAdapter, so it must be refilled in place,
     * never replaced, or the adapter keeps showing the old list.
     */
    private MyPagerAdapter pagerAdapter;
    private ArrayList<String> images = new ArrayList<String>();
    /**
     * Holds the full video URL. It stays null unless initVideo ran, and in that case play does
     * nothing.
     */
    private String videoPath;
    @Bind(R.id.play_btn)
    ImageView mPlayBtnView;

    @Bind(R.id.video_player)
    SuperVideoPlayer mSuperVideoPlayer;
    @Bind(R.id.img_video_df)
    ImageView imgVideoDf;

    /**
     * Read from the "dyna_site" extra in initData; every later method dereferences it, so initData
     * must run before them.
     */
    private DynamicSite dynaSite;
    private String siteName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_site_detail2);
        // Binding must come after setContentView and before initData, because initData uses the
        // bound views straight away.
        ButterKnife.bind(this);
        HpApplication.getInstance().addActivity(this);
        initData();
        setListener();
    }


    private void setListener() {
        mPlayBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play();
            }
        });

        mSuperVideoPlayer.setVideoPlayCallback(mVideoPlayCallback);
    }

    private void initData() {
        // The caller must supply a DynamicSite under "dyna_site", since getContent and the other
        // getters below are called on it directly.
        dynaSite = (DynamicSite) getIntent().getSerializableExtra("dyna_site");
        siteName = getIntent().getStringExtra("site_name");
        imgBack.setImageResource(R.drawable.img_arrow_left);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitleRight.setVisibility(View.GONE);
        tvHeaderMidTxt.setText("钓场动态详情");
        pagerAdapter = new MyPagerAdapter(DynamicSiteDetailActivity2.this, images);
        tvSiteDes.setText(dynaSite.getContent());
        // The content is split on commas. If there is more than one piece and the last piece
        // contains the control character searched for below at a position after its first
        // character, that last piece is dropped and the remaining pieces are joined with no
        // separator. For example, "a,b,cXd", where X is that character, shows "ab". A single
        // piece, or a last piece without the character in that position, shows the content
        // unchanged.
        String[] vals = dynaSite.getContent().split(",");
        if (vals.length <= 1) {
            this.tvSiteDes.setText(this.dynaSite.getContent());
        } else {
            if (vals[vals.length - 1].indexOf("\u0019") > 0) {
                StringBuilder ts = new StringBuilder();
                for (int i = 0; i < vals.length - 1; i++) {
                    ts.append(vals[i]);
                }
                this.tvSiteDes.setText(ts.toString());
            } else {
                this.tvSiteDes.setText(this.dynaSite.getContent());
            }
        }
        // Long.valueOf parses the creation time before DateUtil formats it, so a value it cannot
        // parse throws here.
        String tm = DateUtil.convertLongToStr(Long.valueOf(this.dynaSite.getCreateTime()), "yyyy-MM-dd HH:mm");
        this.tvTime.setText(tm);
        this.tvSiteName.setText(this.siteName);
        // 显示钓场图片
        if (this.dynaSite.getMainPicture() != null) {
            String mainPicUrl = "http://dyna.res.example/" + this.dynaSite.getMainPicture();
            Glide.with(this).load(mainPicUrl).placeholder(R.drawable.img_df).centerCrop().crossFade().into(imgVideoDf);
        }

        LogUtil.e(TAG, "-----> 钓场名称 ： = " + this.dynaSite.getFishSiteName());
        String picture = this.dynaSite.getPicture();
        // The check is a case-sensitive suffix test. Only names ending in ".mp4" take the video
        // branch; any other value shows the HTML from getPictureExt instead.
        if (picture.endsWith(".mp4")) {// 视频
            initVideo(picture);
        } else {
            initWebView();
        }
    }

    /**
     * Only records the prefixed URL and shows the placeholder frame while hiding the picture and
     * web areas. Nothing loads until play runs from the button's click.
     */
    private void initVideo(String picture) {
        flImgPlaceholde.setVisibility(View.VISIBLE);
        rlDynaSitePic.setVisibility(View.GONE);
        webViewDynSite.setVisibility(View.GONE);
        videoPath = "http://dyna.res.example/" + picture;
    }

    /**
     * Splits the comma-separated names, skips the ones StringUtil.isNull rejects, and prefixes the
     * rest. For example, "a.jpg,,b.jpg" gives two URLs. The list is cleared first, so calling this
     * again replaces the pages instead of adding to them. An empty or null picture leaves the
     * pager untouched.
     */
    private void initViewPager(String picture) {
        flImgPlaceholde.setVisibility(View.GONE);
        rlDynaSitePic.setVisibility(View.VISIBLE);
        webViewDynSite.setVisibility(View.GONE);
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
            // ci is attached after the adapter is set on the pager. notifyDataSetChanged makes the
            // pager re-read getCount once the shared list has changed.
            pagerAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Each page is one inflated item_header_img view per URL. The view itself is the page key:
     * isViewFromObject compares it by identity, and destroyItem removes it.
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
            // The view is inflated without a parent and added to the container by hand, which
            // destroyItem undoes.
            View view = LayoutInflater.from(context).inflate(R.layout.item_header_img, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.img_header);
            String url = urlList.get(position);
            PhotoLoaderUtil.display(container.getContext(), imageView, url, context.getResources().getDrawable(R.drawable.img_df));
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
     * Reacts to player events. Closing restores the pre-play state, switching page type toggles
     * the orientation, and the end of playback is ignored.
     */
    private SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new SuperVideoPlayer.VideoPlayCallbackImpl() {

        @Override
        public void onCloseVideo() {
            closeVideo();
        }

        @Override
        public void onSwitchPageType() {
            // Changes the requested orientation and the player's page type together. Landscape
            // goes to portrait with SHRINK, and any other orientation goes to landscape with
            // EXPAND.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {//横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mSuperVideoPlayer.setPageType(MediaController.PageType.EXPAND);
            }
        }

        @Override
        public void onPlayFinish() {
        }
    };

    /**
     * Undoes what play changed: the button is shown again, the player is hidden, and portrait is
     * restored if landscape had been requested.
     */
    private void closeVideo() {
        mSuperVideoPlayer.close();
        mPlayBtnView.setVisibility(View.VISIBLE);
        mSuperVideoPlayer.setVisibility(View.GONE);
        resetPageToPortrait();
    }

    /**
     * Does nothing unless landscape was requested, so closing from the shrunk view leaves the
     * orientation as it is.
     */
    private void resetPageToPortrait() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
        }
    }

    /**
     * Wraps the single URL in one VideoUrl inside one Video and hands the one-element list to the
     * player. Auto-hide is turned off, so the controls stay visible. With no videoPath the tap is
     * ignored and the button stays visible.
     */
    private void play() {
        if (!StringUtil.isNull(videoPath)) {
            mPlayBtnView.setVisibility(View.GONE);
            mSuperVideoPlayer.setVisibility(View.VISIBLE);
            mSuperVideoPlayer.setAutoHideController(false);
            Video video = new Video();
            VideoUrl videoUrl = new VideoUrl();
            videoUrl.setFormatUrl(videoPath);
            ArrayList<VideoUrl> videoUrls = new ArrayList<>();
            videoUrls.add(videoUrl);
            video.setVideoUrl(videoUrls);
            ArrayList<Video> videos = new ArrayList<>();
            videos.add(video);
            mSuperVideoPlayer.loadMultipleVideo(videos, 0, 0, 0);
        }
    }


    /**
     * Resizes the player for the orientation now in effect. Landscape sets the window to
     * fullscreen and sizes the player from the screen: its height takes getHeightInPx and its
     * width takes getWidthInPx, because the locals named height and width hold the opposite
     * values. Portrait clears fullscreen and no-limits layout, then sets the full screen width by
     * 200 dp, which is 600 px at a density of 3.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mSuperVideoPlayer != null) {
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.getWindow().getDecorView().invalidate();
                float height = DensityUtil.getWidthInPx(this);
                float width = DensityUtil.getHeightInPx(this);
                mSuperVideoPlayer.getLayoutParams().height = (int) width;
                mSuperVideoPlayer.getLayoutParams().width = (int) height;
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                this.getWindow().setAttributes(attrs);
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                float width = DensityUtil.getWidthInPx(this);
                float height = DensityUtil.dip2px(this, 200.f);
                mSuperVideoPlayer.getLayoutParams().height = (int) height;
                mSuperVideoPlayer.getLayoutParams().width = (int) width;
            }
        }
    }


    /**
     * Renders getPictureExt as an HTML string with a null base URL. JavaScript and automatic
     * window opening are on, and file access is off. A wide viewport with overview mode fits wide
     * content to the view's width.
     */
    private void initWebView() {
        flImgPlaceholde.setVisibility(View.GONE);
        rlDynaSitePic.setVisibility(View.GONE);
        webViewDynSite.setVisibility(View.VISIBLE);
        LogUtil.e(TAG, "------>web data " + this.dynaSite.getPictureExt());
        webViewDynSite.getSettings().setJavaScriptEnabled(true);
        webViewDynSite.getSettings().setPluginState(WebSettings.PluginState.ON);
        webViewDynSite.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webViewDynSite.getSettings().setAllowFileAccess(false);
        webViewDynSite.getSettings().setDefaultTextEncodingName("utf-8");
        webViewDynSite.getSettings().setLoadWithOverviewMode(true);
        webViewDynSite.getSettings().setUseWideViewPort(true);
        webViewDynSite.setVisibility(View.VISIBLE);
        webViewDynSite.loadDataWithBaseURL(null, this.dynaSite.getPictureExt(), "text/html", "utf-8", null);
    }

    /**
     * onKeyDown, onStop and onPause only pass through to the superclass and add no behavior of
     * their own.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
