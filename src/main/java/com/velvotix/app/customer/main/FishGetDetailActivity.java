/*
 * Shows a single post passed in through the launching Intent: its text, time, author avatar, like
 * count and comments, plus either a playable video or HTML content. initData reads the post into
 * fishGet, fills the header views and creates the presenter. The presenter loads comments and then
 * calls back into the IFishGetDetailView methods below, which update fishGet and the views
 * together. A two-page emoji panel inserts or deletes emoji text in the comment box. Leaving the
 * screen by back posts the possibly updated fishGet on the EventBus, so the previous screen can
 * refresh its like and comment counts.
 */
package com.velvotix.app.customer.main;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.volokh.danylo.video_player_manager.manager.PlayerItemChangeListener;
import com.volokh.danylo.video_player_manager.manager.SingleVideoPlayerManager;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.video_player_manager.ui.SimpleMainThreadMediaPlayerListener;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FishGetDetailActivity extends BaseMainActivity  implements View.OnClickListener, IFishGetDetailView {

	private static final String TAG = "FishGetDetailActivity";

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
	@Bind(R.id.img_emoji)
	ImageView imgEmoji;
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
	@Bind(R.id.rl_dyna_site_pic)
	RelativeLayout rlDynaSitePic;
	@Bind(R.id.pagerHeader)
	LoopViewPager loopViewPager;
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

	/**
	 * Emoji field names, ee_1 through ee_35. They are built in initData and split across the two
	 * emoji pages.
	 */
	private List<String> reslist;

	private FishGetDetailPretener fishGetDetailPretener;

	private CommentAdapter mAdapter;
	/**
	 * Replaced by the Intent extra in initData. From then on it is the single copy of like and
	 * comment state that the callbacks change and that is posted when leaving.
	 */
	private FishGet fishGet = new FishGet();

	// 键盘控制管理器
	private InputMethodManager manager;
	@Inject
	DataManager dataManager;

	/**
	 * Backs pagerAdapter. initViewPager clears and refills it, and the adapter reads it live
	 * rather than keeping its own copy.
	 */
	private ArrayList<String> images = new ArrayList<>();
	private MyPagerAdapter pagerAdapter;
	private MediaController mediaController;

	/**
	 * One player manager for this screen, so at most one video plays at a time. onStop uses it to
	 * stop playback.
	 */
	private VideoPlayerManager<MetaData> mVideoPlayerManager = new SingleVideoPlayerManager(new PlayerItemChangeListener() {
		@Override
		public void onPlayerItemChanged(MetaData metaData) {

		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fish_get_detail);
		// Views must be bound right after setContentView, because initData and setListener use
		// them immediately.
		ButterKnife.bind(this);
		// Injection must happen before initData, which passes dataManager into the presenter.
		ComponentHolder.getAppComponent().inject(this);

		initData();
		setListener();
	}

	/**
	 * Runs after initData because the scroll listener calls fishGetDetailPretener, which initData
	 * creates.
	 */
	private void setListener() {
		rlBack.setOnClickListener(this);
		rlFishGetLike.setOnClickListener(this);
		rlShare.setOnClickListener(this);
		tvSendComment.setOnClickListener(this);
		imgEmoji.setOnClickListener(this);
		listViewComment.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 滑到底部后自动加载，判断listview已经停止滚动并且最后可视的条目等于adapter的条目
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view
						.getCount() - 1) {

					// Load more fires when scrolling stops with the last row showing. For example,
					// with 10 rows, a last visible position of 9 asks the presenter for older
					// comments. It can fire again on every later idle stop at the bottom.
					LogUtil.e(TAG, "---------->加载更多");
					fishGetDetailPretener.findCommentList(fishGet.getId(), SearchTypeEnum.OLD);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});

	}

	/**
	 * Steps run in order: read the post, fill the header views, create the presenter and comment
	 * adapter, request the newest comments, build the emoji pages, then pick the media area.
	 */
	private void initData() {
		manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

		// This extra is required. Every line below reads fishGet without a null check.
		fishGet = (FishGet) getIntent().getSerializableExtra("fish_get");
		String siteName = getIntent().getStringExtra("site_name");

		tvBack.setImageResource(R.drawable.img_arrow_left);
		tvHeaderMidTxt.setText(siteName);

		tvTitle.setText(fishGet.getContent());

		tvTime.setText(DateUtil.convertLongToStr(fishGet.getCreateTime(), "yyyy-MM-dd HH:mm"));

		// The empty-string prefix turns the numeric count into text. Passing an int directly to
		// setText would be treated as a resource id.
		tvLikeNum.setText("" + fishGet.getLikesNum());
		tvComment.setText("评论（" + fishGet.getCommentNum() + "）");

		// Only the exact value "N" counts as not liked. Any other value, null included, shows the
		// liked icon.
		if ("N".equals(fishGet.getLikeFlag())) {
			setunlikeStyle();

		} else {
			setlikeStyle();
		}

		// The avatar and main image are each loaded only when their file name is present.
		// Otherwise the views keep their layout defaults.
		if (fishGet.getPortriat() != null) {
			String url = "http://avatars.cdn.example/" + fishGet.getPortriat();
			PhotoLoaderUtil.displayRoundImage(this, imgHead, url, getResources().getDrawable(R.drawable.img_user_df));
		}

		if (fishGet.getMainImg() != null) {
			String url = "http://posts.cdn.example/" + fishGet.getMainImg();
			Glide.with(this).
					load(url).
					placeholder(R.drawable.img_df).
					centerCrop().crossFade().into(imgVideoDF);
		}

		// The adapter takes the presenter as well as the Activity, so rows can send actions
		// through it.
		fishGetDetailPretener = new FishGetDetailPretener(this, this, dataManager);
		mAdapter = new CommentAdapter(this, fishGetDetailPretener);
		listViewComment.setAdapter(mAdapter);

		// NEW asks for the first, newest page. Results arrive later in notifyDataChange.
		fishGetDetailPretener.findCommentList(fishGet.getId(), SearchTypeEnum.NEW);

		//表情列表
		reslist = getExpressionRes(35);
		List<View> views = new ArrayList<View>();
		// getGridChildView reads the reslist field, so it must be filled first, as the line above
		// does.
		View gv1 = getGridChildView(1);
		View gv2 = getGridChildView(2);
		views.add(gv1);
		views.add(gv2);
		vPager.setAdapter(new ExpressionPagerAdapter(views));


		// Tapping or focusing the comment box hides the emoji panel, so the panel and the keyboard
		// are not shown together.
		etCommentContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				llFaceContainer.setVisibility(View.GONE);
			}
		});

		etCommentContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					llFaceContainer.setVisibility(View.GONE);
				}
			}
		});

		// Created here, before the media branch, so it already exists whenever initViewPager uses
		// it.
		pagerAdapter = new MyPagerAdapter(this, images);
		String picture = fishGet.getImg();
		// A post whose img ends in ".mp4" shows the video area. Anything else, including a null
		// img, shows the HTML from getImgExt in the web view.
		if (picture != null && picture.endsWith(".mp4")) {
			initVideo(picture);
		} else {
			initWebView();
		}

	}

	/**
	 * Shows the image carousel and hides the video area. The comma list is split, blank entries
	 * are skipped and the host prefix is added: "a.jpg,,b.jpg" gives two pages. If the whole
	 * string is null or empty, the adapter is not attached at all.
	 */
	private void initViewPager(String picture) {
		rlVideoView.setVisibility(View.GONE);
		rlDynaSitePic.setVisibility(View.VISIBLE);

		if (!StringUtil.isNull(picture)) {
			String[] strings = picture.split(",");
			images.clear();
			for (String string : strings) {
				if (!StringUtil.isNull(string)) {
					images.add("http://posts.cdn.example/" + string);
				}
			}

			loopViewPager.setAdapter(pagerAdapter);
			ci.setViewPager(loopViewPager);
			pagerAdapter.notifyDataSetChanged();
		}
	}

	private void initVideo(final String picture) {

		// Only the video area stays visible. The carousel and the web view are hidden.
		rlVideoView.setVisibility(View.VISIBLE);
		rlDynaSitePic.setVisibility(View.GONE);
		webViewFishGet.setVisibility(View.GONE);

		final String path = "http://posts.cdn.example/" + picture;
		// These callbacks run on the main thread. Once the video is prepared, the play button and
		// the cover image are hidden, and they come back when playback stops or finishes.
		videoView.addMediaPlayerListener(new SimpleMainThreadMediaPlayerListener() {

			@Override
			public void onVideoPreparedMainThread() {
				hiddenLoading();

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
				// Playback starts only on a tap. showLoading stays up until
				// onVideoPreparedMainThread calls hiddenLoading.
				mVideoPlayerManager.playNewVideo(null, videoView, path);
				showLoading();
			}
		});

	}

	private void play(String path) {
		if (StringUtil.isNull(path)) {
		}
	}

	/**
	 * The HTML is loaded with no base URL and with JavaScript and file access turned off. Overview
	 * mode and a wide viewport scale the content to fit the screen width.
	 */
	private void initWebView() {
		rlVideoView.setVisibility(View.GONE);
		rlDynaSitePic.setVisibility(View.GONE);
		webViewFishGet.setVisibility(View.VISIBLE);
		webViewFishGet.getSettings().setJavaScriptEnabled(false);
		webViewFishGet.getSettings().setPluginState(WebSettings.PluginState.OFF);
		webViewFishGet.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webViewFishGet.getSettings().setAllowFileAccess(false);
		webViewFishGet.getSettings().setDefaultTextEncodingName("UTF-8");

		webViewFishGet.getSettings().setLoadWithOverviewMode(true);
		webViewFishGet.getSettings().setUseWideViewPort(true);

		webViewFishGet.setVisibility(View.VISIBLE);
		webViewFishGet.loadDataWithBaseURL(null, fishGet.getImgExt(), "text/html", "utf-8", null);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 返回
			case R.id.rl_back:
				// Back from the header does the same as the hardware back key in onKeyDown, so
				// both paths hand the updated post to EventBus subscribers.
				EventBus.getDefault().post(fishGet);
				finish();
				break;
			// 点赞
			case R.id.rl_fish_get_like:
				// A user who is not logged in is sent to the login screen, and no like request is
				// made. The "1" passed along is the same for both like and unlike.
				Login login = CacheManger.getInstance().getLoginInfo(this);
				if (login == null) {
					UIHelper.startActivity(this, LoginForResultActivity.class);
				} else {
					// The request chosen follows the cached flag. The count, flag and icon change
					// only when likeSuccuss or unlikeSuccuss is called back.
					if ("N".equals(fishGet.getLikeFlag())) {
						fishGetDetailPretener.sitelike(fishGet.getId(), login.getId(), "1");
					} else {
						fishGetDetailPretener.siteunlike(fishGet.getId(), login.getId(), "1");
					}
				}
				break;
			// 分享
			case R.id.rl_share:
				showShareDialog();
				break;
			// 表情
			case R.id.img_emoji:
				// Opening the emoji panel also hides the keyboard. Closing it does not bring the
				// keyboard back.
				if (llFaceContainer.getVisibility() == View.VISIBLE) {
					llFaceContainer.setVisibility(View.GONE);
				} else {
					llFaceContainer.setVisibility(View.VISIBLE);
					hideKeyboard();
				}
				break;
			// 发送
			case R.id.tv_send_comment:
				// Empty input shows a hint toast. Login is checked only after that, so an empty
				// comment never opens the login screen.
				if (StringUtil.isNull(etCommentContent.getText().toString()))
					UIHelper.ToastMessage(this, "请输入评论内容");
				else {
					Login login2 = CacheManger.getInstance().getLoginInfo(this);
					if (login2 == null) {
						UIHelper.startActivity(this, LoginForResultActivity.class);
					} else {
						llFaceContainer.setVisibility(View.GONE);
						hideKeyboard();
						String content = etCommentContent.getText().toString();
						// The box is cleared and the count raised only in commentSuccuss, so a
						// failed send keeps the text the user typed.
						fishGetDetailPretener.comment(content, login2.getId(), fishGet.getId());
					}
				}
				break;
		}
	}

	// 表情填充器
	private View getGridChildView(int i) {
		// Page 1 shows reslist items 0 to 19 (ee_1 to ee_20). Page 2 shows items 20 to the end
		// (ee_21 to ee_35). Both pages end with a delete key. Any other page number gets only the
		// delete key.
		View view = View.inflate(this, R.layout.expression_gridview, null);
		ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
		List<String> list = new ArrayList<>();
		if (i == 1) {
			List<String> list1 = reslist.subList(0, 20);
			list.addAll(list1);
		} else if (i == 2) {
			list.addAll(reslist.subList(20, reslist.size()));
		}
		list.add("delete_expression");
		final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list);
		gv.setAdapter(expressionAdapter);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Each emoji name is the name of a public static field on SmileUtils. The field's
				// String value is turned into styled text and appended at the end of the box. Any
				// exception, such as a missing field, is caught and the tap does nothing.
				String filename = (String) expressionAdapter.getItem(position);
				try {
					LogUtil.e(TAG, "-----> simle名字  = " + filename);
					if (!filename.equals("delete_expression")) {
						Class<?> clz = Class.forName("com.velvotix.app.customer.utils.SmileUtils");
						Field field = clz.getField(filename);

						etCommentContent
								.append(SmileUtils.getSmiledText(

										FishGetDetailActivity.this, (String) (field.get(null))));
					} else {
						if (!TextUtils.isEmpty(etCommentContent.getText())) {

							// Delete works only when there is text and the cursor is past position
							// 0. It acts on the text before the cursor.
							int selectionStart = etCommentContent.getSelectionStart();
							if (selectionStart > 0) {
								String body = etCommentContent.getText()
										.toString().substring(0, selectionStart);
								// If the text from the last "[" before the cursor up to the cursor
								// is a known SmileUtils key, that whole emoji token is removed.
								// Otherwise, or when there is no "[", only the single character
								// before the cursor is removed.
								int i = body.lastIndexOf("[");// 获取最后一个表情的位置
								if (i != -1) {
									CharSequence cs = body.substring(i,
											selectionStart);
									if (SmileUtils.containsKey(cs
											.toString()))

										etCommentContent.getEditableText()
												.delete(i, selectionStart);
									else
										etCommentContent.getEditableText()
												.delete(selectionStart - 1,
														selectionStart);
								} else {
									etCommentContent.getEditableText().delete(
											selectionStart - 1, selectionStart);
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
	 * 一次获取多少个表情
	 *
	 * @param getSum 表情数量
	 * @return reslist 表情列表
	 */
	public List<String> getExpressionRes(int getSum) {
		// Builds names ee_1 to ee_getSum. If getSum is 0 or less, the list is empty.
		List<String> reslist = new ArrayList<>();
		for (int x = 1; x <= getSum; x++) {
			String filename = "ee_" + x;
			reslist.add(filename);
		}
		return reslist;
	}

	/***
	 * 隐藏键盘
	 */
	private void hideKeyboard() {
		// 隐藏软键盘
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			// Hiding needs a window token from the focused view. With no focused view, nothing is
			// done.
			if (getCurrentFocus() != null) {
				manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/**
	 * 显示分享dialog
	 */
	private void showShareDialog() {
		// 使用PopupWindow
		View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share_pop, null);

		// The last argument makes the popup focusable, so it takes key and touch input while it is
		// shown.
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
		// A transparent background is set together with outside touch, so taps outside the popup
		// dismiss it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setAnimationStyle(R.style.DialogAnimation);

		// The popup is anchored to rootView and sits at the bottom of the screen, full width.
		popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	// 点赞按钮样式
	private void setunlikeStyle() {
		Drawable drawable = getResources().getDrawable(R.drawable.img_like);
		// setCompoundDrawables draws nothing unless bounds are set, so the bounds are set to the
		// drawable's minimum size first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		tvLikeNum.setCompoundDrawables(drawable, null, null, null);
	}

	// 点赞成功按钮样式
	private void setlikeStyle() {
		Drawable drawable = getResources().getDrawable(R.drawable.img_like_press);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		tvLikeNum.setCompoundDrawables(drawable, null, null, null);
	}

	@Override
	public void likeSuccuss(String num) {
		// The count changes locally by one, for example 7 becomes 8. The num argument is not used.
		// The flag becomes "Y" so the next tap sends an unlike.
		fishGet.setLikesNum(fishGet.getLikesNum() + 1);
		tvLikeNum.setText("" + fishGet.getLikesNum());
		fishGet.setLikeFlag("Y");
		setlikeStyle();
	}

	@Override
	public void unlikeSuccuss(String num) {
		// Mirrors likeSuccuss: for example 8 becomes 7, and the flag goes back to "N".
		fishGet.setLikesNum(fishGet.getLikesNum() - 1);
		tvLikeNum.setText("" + fishGet.getLikesNum());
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

	@Override
	public void commentSuccuss() {
		// Clears the box and raises the shown count by one, for example from "评论（3）" to "评论（4）".
		etCommentContent.setText("");
		fishGet.setCommentNum(fishGet.getCommentNum() + 1);
		tvComment.setText("评论（" + fishGet.getCommentNum() + "）");
	}

	@Override
	public void notifyDataChange(List<Comment> comments, SearchTypeEnum searchType) {
		// A null list is ignored. Otherwise the adapter adds or replaces rows according to
		// searchType, so NEW and OLD results go to the adapter unchanged.
		if (comments == null) {

		} else {

			LogUtil.e(TAG, "-----> comments = " + comments.toString());
			mAdapter.addOrReplaceData(comments, searchType);
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every back-key press leaves the screen here after posting fishGet. Other keys get the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			EventBus.getDefault().post(fishGet);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Pages over urlList by index. getCount reads the list each time, so callers must call
	 * notifyDataSetChanged after changing the list.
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
			View v = LayoutInflater.from(context).inflate(R.layout.item_header_img, null);

			ImageView imageView = (ImageView) v.findViewById(R.id.img_header);
			// The placeholder shows until the image at this position loads. The page view is both
			// added to the container and returned as the page's key.
			PhotoLoaderUtil.display(container.getContext(), imageView, urlList.get(position), context.getResources().getDrawable(R.drawable.img_df));
			container.addView(v);
			return v;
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
			// Works because instantiateItem returns the page view itself as its key.
			return view == object;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		imgPlay.setVisibility(View.VISIBLE);
		// Leaving the screen stops any playing video and shows the play button again, so returning
		// to the screen needs a new tap to play.
		mVideoPlayerManager.stopAnyPlayback();
	}
}
