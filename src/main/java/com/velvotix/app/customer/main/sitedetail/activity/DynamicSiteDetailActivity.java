/*
 * Shows the detail of one DynamicSite passed in through the launching Intent: header title,
 * description, formatted creation time, site name and a cover image. onCreate binds the views,
 * registers the activity with HpApplication and calls initData. initData reads the extras, fills
 * the text views and then picks one media panel: initVideo for an .mp4 picture, otherwise
 * initWebView, which renders getPictureExt as HTML. Each panel builder makes its own container
 * visible and hides the other three. Playback is stopped in onStop and onPause.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.volokh.danylo.video_player_manager.manager.PlayerItemChangeListener;
import com.volokh.danylo.video_player_manager.manager.SingleVideoPlayerManager;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.video_player_manager.ui.SimpleMainThreadMediaPlayerListener;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

import fm.jiecao.jcvideoplayer_lib.JCBuriedPointStandard;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;

public class DynamicSiteDetailActivity extends BaseMainActivity {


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
    /**
     * The activity and MyPagerAdapter share this one list. initViewPager refills it in place, so
     * the adapter sees the new URLs without being rebuilt.
     */
    private ArrayList<String> images = new ArrayList<>();
    @Bind(R.id.ci)
    CircleIndicator ci;

    @Bind(R.id.video_view)
    VideoPlayerView videoView;
    @Bind(R.id.rl_video_view)
    RelativeLayout rlVideoView;
    @Bind(R.id.img_play)
    ImageView imgPlay;
    @Bind(R.id.img_video_df)
    ImageView imgVideoDF;
    @Bind(R.id.jc_video)
    JCVideoPlayerStandard jcVideoPlayerStandard;

    /**
     * Read once from the "dyna_site" extra in initData and read again by initWebView for the HTML
     * body.
     */
    private DynamicSite dynaSite;
    private MyPagerAdapter pagerAdapter;
    /**
     * A single-player manager, so starting a new video through it takes over from any current one.
     * The item-change callback is empty, so switching items has no side effect here.
     */
    private VideoPlayerManager<MetaData> mVideoPlayerManager = new SingleVideoPlayerManager(new PlayerItemChangeListener() {
        @Override
        public void onPlayerItemChanged(MetaData metaData) {

        }
    });
    private MediaController mediaController;
    private String siteName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_site_detail);
        ButterKnife.bind(this);
        HpApplication.getInstance().addActivity(this);
        initData();

    }

    private void initData() {
        // Reads the two extras, "dyna_site" and "site_name", that the launching Intent is expected
        // to carry.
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

        // The adapter is built over the still-empty images list and holds the same reference, so
        // items added later show up once notifyDataSetChanged is called.
        pagerAdapter = new MyPagerAdapter(this, images);

        tvSiteDes.setText(dynaSite.getContent());
        // Long.valueOf throws NumberFormatException when getCreateTime is not a plain decimal
        // number.
        tvTime.setText(DateUtil.convertLongToStr(Long.valueOf(dynaSite.getCreateTime()), "yyyy-MM-dd HH:mm"));
        tvSiteName.setText(siteName);
        // The cover is loaded only when a main picture is set. It goes into imgVideoDF, which also
        // serves as the video poster, with img_df shown while loading.
        if (dynaSite.getMainPicture() != null) {
            String url = "http://files.example/" + dynaSite.getMainPicture();
            Glide.with(this).load(url)
                    .placeholder(R.drawable.img_df)
                    .centerCrop()
                    .crossFade()
                    .into(imgVideoDF);
        }
        // Logs the site name carried by the bean, while the name on screen comes from the
        // site_name extra.
        LogUtil.e(TAG, "-----> 钓场名称 ：" + " = " + dynaSite.getFishSiteName());

        // An .mp4 file is played as video, anything else is shown as HTML
        String picture = dynaSite.getPicture();
        // The suffix check is case-sensitive, so "clip.MP4" goes to the web view. A null picture
        // also goes to the web view.
        if (picture != null && picture.endsWith(".mp4")) {
            initVideo(picture);
        } else {
            initWebView();
        }

    }


    /**
     * Shows only the JCVideoPlayerStandard panel and sets it up with the prefixed path, screen
     * mode 0 and an empty title.
     */
    private void initVideo2(String picture) {
        rlVideoView.setVisibility(View.GONE);
        rlDynaSitePic.setVisibility(View.GONE);
        webViewDynSite.setVisibility(View.GONE);
        jcVideoPlayerStandard.setVisibility(View.VISIBLE);
        String path = "http://files.example/" + picture;
        jcVideoPlayerStandard.setUp(path, 0, "");

        Glide.with(this).load("http://wwwaa.jpg")
                .centerCrop().
                placeholder(R.drawable.img_df)
                .into(jcVideoPlayerStandard.thumbImageView);
        // setJcBuriedPoint is static, so this logger applies to every JCVideoPlayer in the
        // process, not just this screen.
        JCVideoPlayer.setJcBuriedPoint(new MyJCBuriedPointStandard());
    }

    /**
     * Shows the image pager and fills it from a comma-separated picture list. For example,
     * "a.jpg,,b.jpg" yields two prefixed URLs because blank entries are skipped. A blank picture
     * leaves the panel visible with no adapter set.
     */
    private void initViewPager(String picture) {
        rlVideoView.setVisibility(View.GONE);
        rlDynaSitePic.setVisibility(View.VISIBLE);
        webViewDynSite.setVisibility(View.GONE);
        jcVideoPlayerStandard.setVisibility(View.GONE);

        if (!StringUtil.isNull(picture)) {
            String arr[] = picture.split(",");
            images.clear();
            for (String url : arr) {
                if (!StringUtil.isNull(url)) {
                    images.add("http://files.example/" + url);
                }
            }
            // The adapter and indicator are attached on each call, then notifyDataSetChanged tells
            // the pager the shared list was rebuilt.
            loopViewPager.setAdapter(pagerAdapter);
            ci.setViewPager(loopViewPager);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the video container and ties the play button and poster to player events. Both hide
     * once the video is prepared and reappear when it stops or completes.
     */
    private void initVideo(String pictrue) {
        rlVideoView.setVisibility(View.VISIBLE);
        rlDynaSitePic.setVisibility(View.GONE);
        webViewDynSite.setVisibility(View.GONE);
        jcVideoPlayerStandard.setVisibility(View.GONE);

        // Declared final because the click listener below captures it.
        final String path = "http://files.example/" + pictrue;

        videoView.addMediaPlayerListener(new SimpleMainThreadMediaPlayerListener() {
            @Override
            public void onVideoPreparedMainThread() {
                imgPlay.setVisibility(View.INVISIBLE);
                imgVideoDF.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onVideoStoppedMainThread() {
                imgPlay.setVisibility(View.VISIBLE);
                imgVideoDF.setVisibility(View.VISIBLE);
            }

            @Override
            public void onVideoCompletionMainThread() {
                imgPlay.setVisibility(View.VISIBLE);
                imgVideoDF.setVisibility(View.VISIBLE);
            }

        });

        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no metadata, playNewVideo hands the prefixed path to videoView; the
                // single-player manager then owns that playback until stopAnyPlayback.
                mVideoPlayerManager.playNewVideo(null, videoView, path);
            }
        });
    }

    /**
     * Shows only the web view and renders the bean's HTML string in it. Wide viewport plus
     * overview mode makes wide content scale to fit the screen width.
     */
    private void initWebView() {
        jcVideoPlayerStandard.setVisibility(View.GONE);
        rlVideoView.setVisibility(View.GONE);
        rlDynaSitePic.setVisibility(View.GONE);
        webViewDynSite.setVisibility(View.VISIBLE);

        LogUtil.e(TAG, "------>sds " + dynaSite.getPictureExt());
        webViewDynSite.getSettings().setJavaScriptEnabled(true);
        webViewDynSite.getSettings().setPluginState(WebSettings.PluginState.ON);
        webViewDynSite.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webViewDynSite.getSettings().setAllowFileAccess(true);
        webViewDynSite.getSettings().setDefaultTextEncodingName("utf-8");
        webViewDynSite.getSettings().setLoadWithOverviewMode(true);
        webViewDynSite.getSettings().setUseWideViewPort(true);
        webViewDynSite.setVisibility(View.VISIBLE);
        // The HTML is loaded from a string with a null base URL and null history URL, and is
        // declared as UTF-8 text/html.
        webViewDynSite.loadDataWithBaseURL(null, dynaSite.getPictureExt(), "text/html", "utf-8", null);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

    @Override
    protected void onStop() {
        super.onStop();
        imgPlay.setVisibility(View.VISIBLE);
        mVideoPlayerManager.stopAnyPlayback();
    }

    /**
     * Supplies one page per URL in urlList. Each page is its own inflated view, and that view also
     * serves as the page key.
     */
    private class MyPagerAdapter extends PagerAdapter {
        private Context context;
        private ArrayList<String> urlList;

        public MyPagerAdapter(Context context, ArrayList<String> urlList) {
            super();
            this.context = context;
            this.urlList = urlList;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with no parent and added to the container by hand, so instantiateItem and
            // destroyItem add and remove the same view.
            View view = LayoutInflater.from(context).inflate(R.layout.item_header_img, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.img_header);
            // PhotoLoaderUtil shows the img_df drawable while the image at that position loads.
            PhotoLoaderUtil.display(container.getContext(), imageView, urlList.get(position),
                    context.getResources().getDrawable(R.drawable.img_df));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Reads the live size of the shared list, so any change to images must be followed by
            // notifyDataSetChanged before the pager lays out again.
            return urlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key.
            return view == object;
        }
    }

    @Override
    public void onBackPressed() {
        // When JCVideoPlayer.backPress returns true the press is consumed and the activity stays
        // open. Otherwise the default back handling runs.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // releaseAllVideos is static, so pausing this screen releases every JC player, including
        // the one set up in initVideo2.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Installed by initVideo2 as the JC player's event hook. It only logs each event under the tag
     * Buried_Point with an event name, the first extra argument as title, the url and the screen.
     */
    class MyJCBuriedPointStandard implements JCBuriedPointStandard {

        @Override
        public void onEvent(int type, String url, int screen, Object... objects) {
            // Type codes 0 to 12 and 101 and 102 each map to their own log label. Any other code
            // logs a fixed fallback line.
            switch (type) {
                case 0:
                    // The length check keeps an event with no extra arguments from indexing past
                    // the array; the title is then empty.
                    Log.i("Buried_Point", "ON_CLICK_START_ICON title is : " + (objects.length == 0 ? "" : objects[0])
                            + " url is : " + url
                            + " screen is : " + screen
                    );
                    break;
                case 1:
                    Log.i("Buried_Point", "ON_CLICK_START_ERROR title is : " + (objects.length == 0 ? "" : objects[0])
                            + " url is : " + url
                            + " screen is : " + screen
                    );
                    break;
                case 2:
                    Log.i("Buried_Point", "ON_CLICK_START_AUTO_COMPLETE title is : " + (objects.length == 0 ? "" : objects[0])
                            + " url is : " + url
                            + " screen is : " + screen
                    );
                    break;

                case 3:
                    Log.i("Buried_Point", "ON_CLICK_PAUSE title is : " + (objects.length == 0 ? "" : objects[0])
                            + " url is : " + url
                            + " screen is : " + screen
                    );
                    break;
                case 4:
                    Log.i("Buried_Point", "ON_CLICK_RESUME title is : " + (objects.length == 0 ? "" : objects[0])
                            + " url is : " + url
                            + " screen is : " + screen
                    );
                    break;
                case 5:
                    Log.i("Buried_Point", "ON_SEEK_POSITION title is : " + (objects.length == 0 ? "" : objects[0])
                            + " url is : " + url
                            + " screen is : " + screen
                    );
                    break;
                case 6:
                    Log.i("Buried_Point", "ON_AUTO_COMPLETE title is : " + (objects.length == 0 ? "" : objects[0])
                            + " url is : " + url
                            + " screen is : " + screen
                    );
                    break;
                case 7:
                    Log.i("Buried_Point", "ON_ENTER_FULLSCREEN title is : " + (objects.length == 0 ? "" : objects[0])
                            + " url is : " + url
                            + " screen is : " + screen
                    );
                    break;
                case 8:
                    Log.i("Buried_Point", "ON_QUIT_FULLSCREEN title is : " + (objects.length == 0 ? "" : objects[0])
                            + " url is : " + url
                            + " screen is : " + screen
                    );
                    break;
                case 9:
                    Log.i("Buried_Point", "ON_ENTER_TINYSCREEN title is : " + (objects.length == 0 ? "" : objects[0])
                            + " url is : " + url
                            + " screen is : " + screen
                    );
                    break;
                case 10:
                    Log.i("Buried_Point", "ON_QUIT_TINYSCREEN title is : " + (objects.length == 0 ? "" : objects[0])
                            + " url is : " + url
                            + " screen is : " + screen
                    );
                    break;
                case 11:
                    Log.i("Buried_Point", "ON_TOUCH_SCREEN_SEEK_VOLUME title is : " + (objects.length == 0 ? "" : objects[0])
                            + " url is : " + url
                            + " screen is : " + screen
                    );
                    break;
                case 12:
                    Log.i("Buried_Point", "ON_TOUCH_SCREEN_SEEK_POSITION title is : " + (objects.length == 0 ? "" : objects[0])
                            + " url is : " + url
                            + " screen is : " + screen
                    );
                    break;
                case 101:
                    Log.i("Buried_Point", "ON_CLICK_START_THUMB title is : " + (objects.length == 0 ? "" : objects[0])
                            + " url is : " + url
                            + " screen is : " + screen
                    );
                    break;
                case 102:
                    Log.i("Buried_Point", "ON_CLICK_BLANK title is : " + (objects.length == 0 ? "" : objects[0])
                            + " url is : " + url
                            + " screen is : " + screen
                    );
                    break;
                default:
                    Log.i("Buried_Point", "unknow");
                    break;
            }
        }
    }
}
