/*
 * Shows a city picker made of a list of cached cities with a location header and an all-cities
 * header above it. It also has a side letter bar for jumping and a search box that filters by
 * substring or by pinyin prefix. onCreate runs initData (recent cities from the "config"
 * preferences, the city list, the spin animation), then initView (headers), bindData (adapter),
 * initListener, and finally registers a receiver for the "LOCATION" broadcast. That receiver
 * updates the location header when a location request finishes. Recent cities are stored as two
 * "&"-joined strings, one of names and one of ids, kept index-aligned. Tapping a list row calls
 * complete(), which opens MainActivity only when no recent city was stored.
 */
package com.velvotix.app.customer.main.city;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvotix.app.customer.MainActivity;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.utils.CommonUtils;
import com.velvotix.app.customer.utils.LocationUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseMainActivity implements
		View.OnClickListener {

	/**
	 * Message code the scroll listener posts 500 ms after scrolling goes idle.
	 */
	private static final int DISMISS_DIALOG = 0;
	/**
	 * Codes returned by matchingSpecificLetterToInt for the side bar's non-letter labels and
	 * consumed by selectSpecificLetter; -1 means no label matched.
	 */
	private static final int LOCATION = 1;
	private static final int RECENT = 2;
	private static final int HOT = 3;
	private static final int ALL = 4;

	private ClearEditText mClearEditText;
	private SideBar mSideBar;
	private ListView mListView;
	
	/** 城市适配器 */
	private CitySortAdapter citySortAdapter;
	/**
	 * Replaced in initData by the cached list, so the adapter built later in bindData wraps the
	 * cached instance, and filterData restores this list when the search text is cleared.
	 */
	private List<CityEntity> cities = new ArrayList<CityEntity>();

	/** 汉字转换成拼音的类 */
	private CharacterToPinyinUtil characterParser;
	/** 根据拼音来排列ListView里面的数据类 */
	private PinyinComparator pinyinComparator;
	/** 筛选数据过得城市集合 */
	private List<CityEntity> filterDateList;
	/** 标题的头布局 */
	private TextView tvHeadTile;
	/** 无论何时都让城市列表显示的头布局 */
	private View allCityHeadView;
	/** 最近访问城市的头布局 */
	private View recentCityHeadView;
	/** 热门城市的头布局 */
	private View hotCityHeadView;
	/** 定位城市的头布局 */
	private View locationHeadView;
	private MeasureGridView mRecentGridView, mHotGridView;
	private TextView tv_location_city, tv_location_tips;
	private ImageView iv_rotate, img_location_icon, layout_back;
	private RelativeLayout rl_location;
	/** sp存储最近访问城市 */
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	/** 最近的城市 */
	private List<City> recentCities = new ArrayList<City>();

	private String[] hotCityNames;
	private String[] hotCityIds;

	/**
	 * Its size is the count of rows that sit above the first city, used to turn adapter indexes
	 * into ListView rows and back. It keeps both headers even while filterData has removed them
	 * from the list.
	 */
	private List<View> headViewList = new ArrayList<View>();

	private LocationBroadcast locationBroadcast;
	// 旋转动画
	private Animation rotateAnim;

	/**
	 * Goes false in filterData when the search box has text and back to true when the box is
	 * cleared.
	 */
	private boolean isSearchAll = true;// 判断是否是搜索所有
	/**
	 * Set only by initRecentCity when either stored recent string is empty; decides where
	 * complete() goes and shifts the rows chosen in selectSpecificLetter.
	 */
	private boolean isFirstLoad = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order below matters: initView needs rotateAnim from initData, bindData needs
		// mListView from initView and the cached cities from initData, and initListener needs the
		// views and adapter.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_city);
		// 初始化数据
		initData();
		// 初始化控件
		initView();
		bindData();
		// 初始化事件监听器
		initListener();
		// Registered last; onDestroy unregisters it only if this field was set.
		initLocationBroadcast();
	}

	private void initLocationBroadcast() {
		// Only broadcasts whose action is "LOCATION" reach LocationBroadcast.
		IntentFilter filter = new IntentFilter("LOCATION");
		locationBroadcast = new LocationBroadcast();
		registerReceiver(locationBroadcast, filter);
	}

	private void bindData() {
		citySortAdapter = new CitySortAdapter(this, cities);
		mListView.setAdapter(citySortAdapter);
		// The parser is first needed by filterData, which can only run after onCreate once the
		// user types.
		characterParser = CharacterToPinyinUtil.getInstance();
	}

	private void initData() {
		// 初始化最近城市
		initRecentCity();
		// 初始化城市列表
		cities = CacheManger.getInstance().getAllCity(this);
        // 初始化动画
        rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_refresh);
		// A linear interpolator keeps the spin at constant speed instead of easing at its start
		// and end.
		LinearInterpolator lin = new LinearInterpolator();
		rotateAnim.setInterpolator(lin);

	}

	private void initRecentCity() {
		sp = getSharedPreferences("config", MODE_PRIVATE);
		editor = sp.edit();
		String recentCityName = sp.getString("recentCityName", "");
		String recentCityId = sp.getString("recentCityId", "");
		// Splitting an empty string yields one empty element, so emptiness is checked below before
		// any id is parsed.
		String recentCityNames[] = recentCityName.split("&");
		String recentCityIds[] = recentCityId.split("&");
		// Both stored strings must be non-empty for recent cities to load; otherwise this counts
		// as a first load.
		if (TextUtils.isEmpty(recentCityName)
				|| TextUtils.isEmpty(recentCityId)) {
			isFirstLoad = true;
		} else {
			// Names and ids are paired by index, e.g. "A&B" with "1&2" gives two City entries
			// (A,1) and (B,2). An id list shorter than the name list throws
			// ArrayIndexOutOfBoundsException, and a non-numeric id throws NumberFormatException.
			for (int i = 0; i < recentCityNames.length; i++) {
				City city = new City();
				city.cityName = recentCityNames[i];
				city.cityId = Integer.valueOf(recentCityIds[i]);
				recentCities.add(city);
			}
		}
	}

	private void initView() {
		mClearEditText = (ClearEditText) findViewById(R.id.et_select_city_search_bar);
		// 初始换右侧的SideBar相关的组件
		mSideBar = (SideBar) findViewById(R.id.sidebar);
		// 初始化city的ListView
		mListView = (ListView) findViewById(R.id.lv_city);

		layout_back = (ImageView) findViewById(R.id.tv_back);
		layout_back.setImageResource(R.drawable.img_close);

		tvHeadTile = (TextView) findViewById(R.id.tv_header_mid_txt);
		tvHeadTile.setText("城市选择");

		// Headers are added in the same order they are put into headViewList, location first, so
		// the header count and row offsets stay consistent.
		locationHeadView = getLocationHeadView();
		allCityHeadView = getAllCityHeadView();
		mListView.addHeaderView(locationHeadView);
		if (!isFirstLoad) {
		}
		mListView.addHeaderView(allCityHeadView);
		headViewList.add(locationHeadView);

		headViewList.add(allCityHeadView);
	}

	private View getLocationHeadView() {
		View view = View.inflate(this, R.layout.headview_city_select_location,
				null);
		tv_location_city = (TextView) view
				.findViewById(R.id.tv_location_city);
		iv_rotate = (ImageView) view.findViewById(R.id.iv_rotate);
		img_location_icon = (ImageView) view.findViewById(R.id.img_location_icon);
		tv_location_tips = (TextView) view.findViewById(R.id.tv_location_tips);
		rl_location = (RelativeLayout) view.findViewById(R.id.rl_location);
		rl_location.setOnClickListener(this);

		// Three states: without network the retry label is shown, and locate() recognises it by
		// its text. With a known location the region name is shown with "市" removed. With neither,
		// the spinner runs and the result arrives later through LocationBroadcast.
		if (!NetworkUtil.isConnected(getApplicationContext())) {
			img_location_icon.setVisibility(View.GONE);
			tv_location_city.setText("重新定位");
			tv_location_tips.setText("网络不给力，请重试");
		} else {
			if (hpApplication.cityLoc != null) {
				img_location_icon.setVisibility(View.VISIBLE);
				// replace removes every occurrence of the character, not just a trailing one.
				tv_location_city.setText(hpApplication.cityLoc.getRegionName().replace(
						"市", ""));
				tv_location_tips.setText("当前定位城市");
			} else {
				img_location_icon.setVisibility(View.GONE);
				tv_location_city.setVisibility(View.GONE);
				iv_rotate.startAnimation(rotateAnim);
				iv_rotate.setVisibility(View.VISIBLE);
				tv_location_tips.setText("正在定位");
				LocationUtil.requestLocation();
			}
		}
		return view;
	}

	/**
	 * Builds a grid header over recentCities whose taps go to recentCityItemClickListener.
	 */
	private View getRecentCityHeadView() {
		View view = View.inflate(this, R.layout.headview_city_select_recent,
				null);
		TextView tv_select_city_title = (TextView) view.findViewById(R.id.tv_select_city_title);
		tv_select_city_title.setText("最近访问的城市");
		mRecentGridView = (MeasureGridView) view.findViewById(R.id.gv_headview_city);
		mRecentGridView.setSelector(new ColorDrawable(getResources().getColor(R.color.white)));
		RecentCityHeadViewAdapter mRecentCityHeadViewAdapter = new RecentCityHeadViewAdapter(
				this, recentCities);
		mRecentGridView.setAdapter(mRecentCityHeadViewAdapter);
		mRecentGridView.setOnItemClickListener(recentCityItemClickListener);

		return view;
	}

	private View getHotCityHeadView() {
		View view = View.inflate(this, R.layout.headview_city_select_hot, null);
		mHotGridView = (MeasureGridView) view.findViewById(R.id.gv_headview_city);
		mHotGridView.setSelector(new ColorDrawable(getResources().getColor(R.color.white)));
		mHotGridView.setAdapter(new HotCityHeadViewAdapter(this));
		// Hot city names and ids come from two separate resource arrays read alongside each other.
		hotCityNames = getResources().getStringArray(R.array.hot_city);
		hotCityIds = getResources().getStringArray(R.array.hot_city_cityid);
		mHotGridView.setOnItemClickListener(hotCityItemClickListener);
		return view;
	}

	private View getAllCityHeadView() {
		View view = View.inflate(this, R.layout.headview_city_select_all, null);
		return view;
	}

	/**
	 * Moves the chosen city to the front of the stored recent list, or inserts it there, keeping
	 * at most three entries. E.g. with "A&B&C"/"1&2&3", choosing id 2 stores "B&A&C"/"2&1&3", and
	 * a new id 4 stores "D&A&B"/"4&1&2".
	 */
	private void updateRecentCity(CityEntity city) {
		String recentCityName = sp.getString("recentCityName", "");
		String recentCityId = sp.getString("recentCityId", "");
		String recentCityNames[] = recentCityName.split("&");
		String recentCityIds[] = recentCityId.split("&");
		// With nothing stored, the city becomes the only entry.
		if ("".equals(recentCityName) && "".equals(recentCityId)) {
			editor.putString("recentCityName", city.getRegionName());
			editor.putString("recentCityId", String.valueOf(city.getId()));
			editor.commit();
		} else {
			boolean isContainCity = false;
			for (int i = 0; i < recentCityIds.length; i++) {
				// 当选择的城市存在于最近访问城市中
				if (city.getId() == Integer.valueOf(recentCityIds[i])) {
					isContainCity = true;
					StringBuffer bufferName = new StringBuffer();
					StringBuffer bufferId = new StringBuffer();
					bufferName.append(city.getRegionName());
					bufferId.append(String.valueOf(city.getId()));
					// Appends every other entry in its old order after the chosen one, which puts
					// the chosen city first.
					for (int j = 0; j < recentCityIds.length; j++) {
						if (recentCityIds.length != 1) {
							if (recentCityIds.length == 3) {
								if (j != i) {
									bufferName.append("&"
											+ recentCityNames[j]);
									bufferId.append("&" + recentCityIds[j]);
								}
							} else {
								if (j != i) {
									bufferName.append("&"
											+ recentCityNames[j]);
									bufferId.append("&" + recentCityIds[j]);
								}
							}
						}
					}
					// A single stored entry that matches is already first, so nothing is
					// rewritten.
					if (recentCityIds.length != 1) {
						editor.putString("recentCityName", bufferName.toString());
						editor.putString("recentCityId", bufferId.toString());
						editor.commit();
					}
					break;
				}
			}
			// Only new cities change the list from here: with three entries the last (oldest) is
			// dropped, and with fewer the city is simply prepended.
			switch (recentCityIds.length) {// 保存最近访问的城市的个数
			case 3:
				if (!isContainCity) {
					StringBuffer bufferName = new StringBuffer();
					StringBuffer bufferId = new StringBuffer();
					bufferName.append(city.getRegionName());
					bufferId.append(String.valueOf(city.getId()));
					for (int i = 0; i < recentCityIds.length; i++) {
						// Skipping index 2 drops the oldest of the three entries, so the new list
						// again holds three.
						if (i != 2) {// 防止超过3个
							bufferName.append("&" + recentCityNames[i]);
							bufferId.append("&" + recentCityIds[i]);
						}
					}
					editor.putString("recentCityName", bufferName.toString());
					editor.putString("recentCityId", bufferId.toString());
					editor.commit();
				}
				break;
			default:
				if (!isContainCity) {
					editor.putString("recentCityName", city.getRegionName()
							+ "&" + recentCityName);
					editor.putString("recentCityId", city.getId() + "&"
							+ recentCityId);
					editor.commit();
				}
				break;
			}
		}
	}

	/**
	 * Created on the main thread, so it handles DISMISS_DIALOG from the scroll listener and code
	 * 10 from LocationBroadcast on the UI thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DISMISS_DIALOG:

				break;

			default:
				break;
			}
		}
	};

	/**
	 * The current city id is stored as an int under its own key, unlike the "&"-joined string used
	 * for recent ids.
	 */
	private void updateCurrentCity(CityEntity city) {
		editor.putString("currentCityName", city.getRegionName());
		editor.putInt("currentCityId", city.getId());
		editor.commit();
	}

	/**
	 * 右侧侧滑的点击事件
	 */
	private SideBar.OnTouchingLetterChangedListener onTouchingLetterChangedListener = new SideBar.OnTouchingLetterChangedListener() {

		@Override
		public void onTouchingLetterChanged(String letter) {
			// 该字母首次出现的位置
			int position = citySortAdapter.getPositionForSection(letter
					.charAt(0));
			// -1 means no city's section matches the letter's first character, so the touched
			// entry is treated as one of the special labels instead.
			if (position != -1) {
				// Header rows come first in the ListView, e.g. with two headers the first city at
				// adapter index 5 is row 7.
				mListView.setSelection(headViewList.size() + position);
			} else {
				selectSpecificLetter(matchingSpecificLetterToInt(letter));
			}
		}
	};

	/**
	 * 初始化各种事件监听
	 * 
	 */
	private void initListener() {
		// 设置右侧[A-Z]快速搜索监听
		mSideBar.setOnTouchingLetterChangedListener(onTouchingLetterChangedListener);
		// filterData detaches this listener while results are shown and reattaches it when the
		// search text is cleared.
		mListView.setOnScrollListener(onScrollListener);
		// 根据输入框输入值的改变来过滤搜索
		mClearEditText.addTextChangedListener(textWatcher);
		mListView.setOnItemClickListener(onItemClickListener);
		layout_back.setOnClickListener(this);
	}

	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			boolean isSameCity = false;
			if (isSearchAll) {
				LogUtil.e("tag", "------> isSearchAll");
				// Positions below headViewList.size() are header rows, not cities.
				if (position >= headViewList.size()) {
				}
			}
			// 跳转
			complete(isSameCity);
		}
	};

	private AdapterView.OnItemClickListener hotCityItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		}
	};

	private AdapterView.OnItemClickListener recentCityItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		}
	};

	/**
	 * onTextChanged fires on every edit, so the list is refiltered on each keystroke, including
	 * deletions down to empty.
	 */
	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
			filterData(s.toString());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	private ListView.OnScrollListener onScrollListener = new ListView.OnScrollListener() {

		// True while the user drags or flings, false once scrolling is idle; only while it is true
		// does onScroll close the keyboard.
		private boolean isShow = false;

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

			switch (scrollState) {
			case OnScrollListener.SCROLL_STATE_FLING:
				isShow = true;
				break;
			case OnScrollListener.SCROLL_STATE_IDLE:
				// DISMISS_DIALOG is delayed 500 ms after the list stops.
				mHandler.sendEmptyMessageDelayed(DISMISS_DIALOG, 500);
				isShow = false;
				break;
			case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				isShow = true;
				break;
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			if (isShow) {
				CommonUtils.closeSoftKeyboard(SelectCityActivity.this);
				switch (firstVisibleItem) {
				case 0:
					break;
				case 1:
					if (isFirstLoad) {
						return;
					}
					break;
				case 2:
					if (isFirstLoad) {
						return;
					}
					break;
				case 3:
					if (isFirstLoad) {
						break;
					}
					break;
				default:
					// Subtracting the header count turns the first visible row into an adapter
					// index.
					int position = firstVisibleItem - headViewList.size();
					break;
				}
			}
		}
	};

	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 * 
	 * @param filterStr
	 */
	private void filterData(String filterStr) {
		// A city matches if its name contains the text or its pinyin spelling starts with it, e.g.
		// "sh" matches any city spelled from "sh". Both checks are case-sensitive.
		if (!TextUtils.isEmpty(filterStr)) {
			isSearchAll = false;
			filterDateList = new ArrayList<CityEntity>();

			for (CityEntity city : cities) {
				String name = city.getRegionName();
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser
								.getSelling(name)
								.startsWith(filterStr.toString())) {
					filterDateList.add(city);
				}
			}
			// While filtering, the side bar, scroll listener and both headers are removed, so the
			// list shows only matching cities.
			mSideBar.setVisibility(View.GONE);
			mListView.setOnScrollListener(null);
			mListView.removeHeaderView(allCityHeadView);
			mListView.removeHeaderView(locationHeadView);
			// filterDateList is rebuilt as a new list on each call and handed to the adapter.
			citySortAdapter.updateListView(filterDateList);
		} else {
			isSearchAll = true;
			mSideBar.setVisibility(View.VISIBLE);
			mListView.setOnScrollListener(onScrollListener);
			// Headers are re-added in the same order as in initView, location first, then all
			// cities.
			mListView.addHeaderView(locationHeadView);
			mListView.addHeaderView(allCityHeadView);
			citySortAdapter.updateListView(cities);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_location:
			locate();
			break;
		case R.id.tv_back:
			finish();
			break;
		}
	}

	private void locate() {
		// A new request is made only when the city text equals the retry label, which is set with
		// no network at startup or after a failed broadcast.
		if ("重新定位".equals(tv_location_city.getText().toString())) {
			tv_location_tips.setText("正在定位");
			tv_location_city.setVisibility(View.GONE);
			iv_rotate.setVisibility(View.VISIBLE);
			iv_rotate.startAnimation(rotateAnim);
			LocationUtil.requestLocation();
		} else if (hpApplication.cityLoc != null) {
		}
	}

	private class LocationBroadcast extends BroadcastReceiver {

		public LocationBroadcast() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra counts as a failed location.
			boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
			if (isSuccess) {
				mHandler.sendEmptyMessageDelayed(10,
						2 * 1000);
				tv_location_tips.setText("当前城市");
				iv_rotate.clearAnimation();
				iv_rotate.setVisibility(View.GONE);
				img_location_icon.setVisibility(View.VISIBLE);
				tv_location_city.setVisibility(View.VISIBLE);
				// The name comes from hpApplication.cityLoc rather than the intent; if that is
				// null, the text view keeps its previous text.
				if (hpApplication.cityLoc != null) {
					tv_location_city.setText(hpApplication.cityLoc.getRegionName().replace("市", ""));
				}
			} else {
				tv_location_tips.setText("未定位到城市，请选择");
				iv_rotate.clearAnimation();
				iv_rotate.setVisibility(View.GONE);
				tv_location_city.setVisibility(View.VISIBLE);
				// This exact label is what locate() compares against to allow a retry.
				tv_location_city.setText("重新定位");
				img_location_icon.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * When no recent city was stored, MainActivity is started before this screen finishes;
	 * otherwise the activity just finishes.
	 */
	public void complete(boolean isSameCity) {
		if (isFirstLoad) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		} else {
			finish();
		}
	}

	/**
	 * HOT and ALL land one row lower unless isFirstLoad is set, e.g. ALL selects row 3 normally
	 * and row 2 on a first load. Unknown codes such as -1 do nothing.
	 */
	protected void selectSpecificLetter(int letter) {
		switch (letter) {
		case LOCATION:
			mListView.setSelection(0);
			break;
		case RECENT:
			mListView.setSelection(1);
			break;
		case HOT:
			if (isFirstLoad) {
				mListView.setSelection(1);
			} else {
				mListView.setSelection(2);
			}
			break;
		case ALL:
			if (isFirstLoad) {
				mListView.setSelection(2);
			} else {
				mListView.setSelection(3);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Only these four exact labels map to codes; any other string returns -1.
	 */
	private int matchingSpecificLetterToInt(String letter) {
		int specialLetter = -1;
		if ("定位".equals(letter)) {
			specialLetter = LOCATION;
		} else if ("最近".equals(letter)) {
			specialLetter = RECENT;
		} else if ("热门".equals(letter)) {
			specialLetter = HOT;
		} else if ("全部".equals(letter)) {
			specialLetter = ALL;
		}
		return specialLetter;
	}

	/**
	 * Two cities are the same when their ids are equal, whatever their names.
	 */
	private boolean checkIsSameCity(CityEntity cityOne, CityEntity cityTwo) {
		return cityOne.getId() == cityTwo.getId();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// locationBroadcast is assigned only in initLocationBroadcast, the last step of onCreate.
		if (locationBroadcast != null) {
			unregisterReceiver(locationBroadcast);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
