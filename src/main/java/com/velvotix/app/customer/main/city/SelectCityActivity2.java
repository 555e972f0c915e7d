/*
 * Lets the user pick a city from a cached list shown in a ListView with two header rows (a
 * location row and an all-cities label), an alphabet side bar and a search box. onCreate runs
 * initData, initView, bindData and initListener in that order: the adapter needs the cached cities
 * and the list view, and the listeners need the adapter. Typing filters cities by substring or
 * pinyin prefix and takes the headers out of the list. Tapping a row or the located city stores
 * the choice in hpApplication.currentCity and preferences, posts "selectCity" on EventBus and
 * finishes. A broadcast receiver updates the location row when a location result arrives.
 */
package com.velvotix.app.customer.main.city;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.utils.CommonUtils;
import com.velvotix.app.customer.utils.LocationUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.NetworkUtil;
import com.velvotix.app.customer.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCityActivity2 extends BaseMainActivity implements View.OnClickListener {

	private ClearEditText mClearEditText; // 搜索城市名的编辑框
	private SideBar mSideBar; // 右侧的字母索引
	private ListView mListView; // 显示所有城市的listview
	private CitySortAdapter citySortAdapter; // 城市ListView 适配器
	private PinyinComparator pinyinComparator;// 根据拼音来排列ListView里面的数据类
	private CharacterToPinyinUtil characterParser;// 汉字转换成拼音的类
	/**
	 * Rebuilt on every non-empty search; item clicks index into it directly while isSearchAll is
	 * false, because the headers are removed then.
	 */
	private List<CityEntity> filterDateList;// 搜索过滤后的城市列表

	// head view
	private View locationHeadView, recentCityHeadView, hotCityHeadView,
			allCityHeadView;
	private TextView tv_location_tips, tv_location_city;
	private ImageView iv_rotate, img_location_icon; // 定位动画
	private ImageView layout_back;
	private RelativeLayout rlBack, rl_location;
	private Animation rotateAnim; // 旋转动画

	private MeasureGridView mRecentGridView, mHotGridView;
	private String[] hotCityNames;
	private String[] hotCityIds;

	private TextView tvHeadTile;
	/**
	 * Replaced in initData by the cached list; list positions past the headers index into it.
	 */
	private List<CityEntity> cities = new ArrayList<CityEntity>();
	private List<City> recentCities = new ArrayList<City>();
	/**
	 * Holds the headers in the order they were added, so its size (2) is the offset between
	 * ListView positions and indices into cities, e.g. position 5 maps to cities.get(3).
	 */
	private List<View> headViewList = new ArrayList<View>();
	/**
	 * True while the search box is empty; decides whether a clicked position is shifted by the
	 * header count or used as-is against filterDateList.
	 */
	private boolean isSearchAll = true;
	/**
	 * Set only when the stored recent city name or id is empty; selectSpecificLetter then moves
	 * the hot and all targets up one row.
	 */
	private boolean isFirstLoad = false;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private static final int DISMISS_DIALOG = 0;
	/**
	 * LOCATION to ALL are the section codes that matchingSpecificLetterToInt returns and
	 * selectSpecificLetter switches on.
	 */
	private static final int LOCATION = 1;
	private static final int RECENT = 2;
	private static final int HOT = 3;
	private static final int ALL = 4;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DISMISS_DIALOG:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_city);

		initData();
		initView();
		bindData();
		initListener();

		// Registered last; onDestroy unregisters it.
		initLocationBroadcast();
	}

	private void initLocationBroadcast() {
		// Only broadcasts with the action "LOCATION" reach the receiver, which reads their boolean
		// extra isSuccess.
		IntentFilter filter = new IntentFilter("LOCATION");
		locationBroadcast = new LocationBroadcast();
		registerReceiver(locationBroadcast, filter);
	}

	private void bindData() {
		citySortAdapter = new CitySortAdapter(SelectCityActivity2.this, cities);
		mListView.setAdapter(citySortAdapter);
		
		// filterData uses this parser; it is set here, before initListener attaches the text
		// watcher, so it exists when typing starts.
		characterParser = CharacterToPinyinUtil.getInstance();
	}

	private void initData() {
		initRecentCity();
		cities = CacheManger.getInstance().getAllCity(this);
		// 旋转动画，初始化
		rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_refresh);
		// 设置动画的插入器，动画为等速(匀速)
		LinearInterpolator lin = new LinearInterpolator();
		rotateAnim.setInterpolator(lin);
	}

	private void initRecentCity() {
		sp = getSharedPreferences("config", Context.MODE_PRIVATE);
		editor = sp.edit();
		String recentCityName = sp.getString("recentCityName", "");
		String recentCityId = sp.getString("recentCityId", "");
		// Either value being empty counts as a first load.
		if (TextUtils.isEmpty(recentCityName)|| TextUtils.isEmpty(recentCityId)) {
			isFirstLoad = true;
		}
	}

	private void initView() {
		mClearEditText =  (ClearEditText) findViewById(R.id.et_select_city_search_bar);
		mClearEditText.clearFocus();
		mSideBar = (SideBar) findViewById(R.id.sidebar);
		mListView = (ListView)  findViewById(R.id.lv_city);
		layout_back = (ImageView)  findViewById(R.id.tv_back);
		layout_back.setImageResource(R.drawable.img_close);
		rlBack = (RelativeLayout)  findViewById(R.id.rl_back);
		tvHeadTile = (TextView)  findViewById(R.id.tv_header_mid_txt);
		tvHeadTile.setText("城市选择");

		// head view
		locationHeadView = getLocationHeadView();
		allCityHeadView = getAllCityHeadView();
		// This order fixes positions: 0 is the location row, 1 the all-cities label, and city rows
		// start at 2.
		mListView.addHeaderView(locationHeadView);
		mListView.addHeaderView(allCityHeadView);
		headViewList.add(locationHeadView);
		headViewList.add(allCityHeadView);

	}

	private View getLocationHeadView() {
		View view = View.inflate(SelectCityActivity2.this,
				R.layout.headview_city_select_location, null);
		tv_location_city = (TextView) view.findViewById(R.id.tv_location_city);
		iv_rotate = (ImageView) view.findViewById(R.id.iv_rotate);
		img_location_icon = (ImageView) view
				.findViewById(R.id.img_location_icon);
		tv_location_tips = (TextView) view.findViewById(R.id.tv_location_tips);
		rl_location = (RelativeLayout) view.findViewById(R.id.rl_location);
		rl_location.setOnClickListener(this);

		// Three states: online with a known city shows it; online without one shows the spinner
		// and requests a location, whose result arrives through LocationBroadcast; offline shows
		// the retry label that locate() checks for.
		if (NetworkUtil.isConnected(getApplicationContext())) {
			if(hpApplication.cityLoc!=null){
				img_location_icon.setVisibility(View.VISIBLE);
				// replace removes every "市" character, so a name ending in it is shown without it.
				tv_location_city.setText(hpApplication.cityLoc.getRegionName().replace("市", ""));
				tv_location_tips.setText("当前定位城市");
			}else{
				// 定位
				img_location_icon.setVisibility(View.GONE);
				tv_location_city.setVisibility(View.GONE);
				iv_rotate.startAnimation(rotateAnim);
				iv_rotate.setVisibility(View.VISIBLE);
				tv_location_tips.setText("正在定位");
				LocationUtil.requestLocation();
			}
			
		} else {// 无网络
			img_location_icon.setVisibility(View.GONE);
			// locate() compares the displayed text with this exact string to decide whether a tap
			// retries locating.
			tv_location_city.setText("重新定位");
			tv_location_tips.setText("网络不给力，请重试");
		}

		return view;
	}
	
	private View getAllCityHeadView() {
		View view = View.inflate(SelectCityActivity2.this,
				R.layout.headview_city_select_all, null);

		return view;
	}

	private void updateCurrentCity(CityEntity city) {
		// Writes four preference keys through SPUtils; the name is stored with "市" removed,
		// matching what the location row shows.
		SPUtils.put(this, "currentCityName", city.getRegionName().replace("市", ""));
		SPUtils.put(this, "currentCityId", city.getId());
		SPUtils.put(this, "region_num", city.getRegionNum());
		SPUtils.put(this, "pid", city.getPid());
	}

	/**
	 * 初始化listView及输入监听
	 * 
	 */
	private void initListener() {
		// 右侧栏的点击监听
		mSideBar.setOnTouchingLetterChangedListener(onTouchingLetterChangedListener);
		// 列表的滚动监听
		mListView.setOnScrollListener(onScrollListener);

		// 列表的点击监听
		mListView.setOnItemClickListener(onItemClickListener);

		// 根据输入框输入值的改变来过滤搜索
		mClearEditText.addTextChangedListener(textWatcher);
		rlBack.setOnClickListener(this);
	}

	private void filterData(String filterStr) {
		// Non-empty text hides the side bar, detaches the scroll listener and removes both
		// headers; empty text restores all three and the full list.
		if (!TextUtils.isEmpty(filterStr)) {
			isSearchAll = false;
			filterDateList = new ArrayList<CityEntity>();

			// A city matches if its name contains the text or its pinyin spelling starts with it;
			// the whole list is scanned again on each change.
			for (CityEntity city : cities) {
				String name = city.getRegionName();
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser.getSelling(name).startsWith(
								filterStr.toString())) {
					filterDateList.add(city);
				}
			}

			mSideBar.setVisibility(View.GONE);

			mListView.setOnScrollListener(null);
			// With the headers gone, a list position equals an index into filterDateList, which
			// onItemClickListener relies on.
			mListView.removeHeaderView(allCityHeadView);
			mListView.removeHeaderView(locationHeadView);

			citySortAdapter.updateListView(filterDateList);
		} else {
			isSearchAll = true;
			mSideBar.setVisibility(View.VISIBLE);

			mListView.setOnScrollListener(onScrollListener);
			// Re-added in the same order as in initView, so city rows again start at position 2.
			mListView.addHeaderView(locationHeadView);
			mListView.addHeaderView(allCityHeadView);
			citySortAdapter.updateListView(cities);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back:
			// Back posts the same "selectCity" event as a selection before closing.
			EventBus.getDefault().post("selectCity");
			finish();
			break;
		case R.id.rl_location:
			locate();
			break;
		default:
			break;
		}

	}

	private void locate() {
		// 定位
		if ("重新定位".equals(tv_location_city.getText().toString())) {// 重新定位
			tv_location_tips.setText("正在定位");
			tv_location_city.setVisibility(View.GONE);
			iv_rotate.setVisibility(View.VISIBLE);
			iv_rotate.startAnimation(rotateAnim);
			LocationUtil.requestLocation();
		} else {
			// With no located city yet, the tap does nothing.
			if(hpApplication.cityLoc!=null){
				hpApplication.currentCity = hpApplication.cityLoc;
				updateCurrentCity(hpApplication.currentCity);
				complete(false);
			}
		}
	}

	public void complete(boolean isSameCity) {

		// Whatever isFirstLoad and isSameCity are, it posts "selectCity" on the default EventBus
		// and finishes.
		if (isFirstLoad) {
			EventBus.getDefault().post("selectCity");
			finish();
		}else{
			EventBus.getDefault().post("selectCity");
			finish();
		}

	}

	/**
	 * ListView的点击事件
	 */
	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			boolean isSameCity = false;
			if (isSearchAll) {
				LogUtil.e("tag", "------> isSearchAll");
				// A header tap stores nothing, but complete() still runs below, so the screen
				// closes.
				if (position < headViewList.size()) {
					
				} else {
					// Position 3 with two headers selects cities.get(1).
					isSameCity = checkIsSameCity(hpApplication.currentCity, cities.get(position - headViewList.size()));
					
					position = position - headViewList.size();
					hpApplication.currentCity = cities.get(position);
					LogUtil.e("tag", "------> currCity = " + hpApplication.currentCity.getId());
					updateCurrentCity(cities.get(position));
				}
			} else {
				LogUtil.e("tag", "------> 点击listview ittem");
				// In search mode the position is used as-is against the filtered list.
				isSameCity = checkIsSameCity(hpApplication.currentCity, filterDateList.get(position));
				
				hpApplication.currentCity = filterDateList.get(position);
				updateCurrentCity(filterDateList.get(position));
			}

			complete(isSameCity);

		}

	};

	private boolean checkIsSameCity(CityEntity cityOne, CityEntity cityTwo) {
		// Compares by getId(); cityOne is hpApplication.currentCity, so that must be set before a
		// row is tapped.
		return cityOne.getId() == cityTwo.getId();
	}

	/**
	 * 侧边栏字母触摸监听
	 */
	private SideBar.OnTouchingLetterChangedListener onTouchingLetterChangedListener = new SideBar.OnTouchingLetterChangedListener() {

		@Override
		public void onTouchingLetterChanged(String s) {
			// 该字母首次出现的位置
			int position = citySortAdapter.getPositionForSection(s.charAt(0));
			if (position != -1) {
				// Adds the header count, so adapter position 0 becomes list position 2.
				mListView.setSelection(headViewList.size() + position);
			} else {

				// Only the word labels of the side bar get this far; any other unmatched label
				// yields -1 and no jump.
				int matchingInt = matchingSpecificLetterToInt(s);
				selectSpecificLetter(matchingInt);

			}

		}
	};

	/**
	 * 根据索引栏点击的字母查找对应的位置,并跳至该ListView的位置
	 * 
	 * @param letter
	 */
	protected void selectSpecificLetter(int letter) {

		// With isFirstLoad, HOT jumps to position 1 and ALL to 2; otherwise to 2 and 3. A code of
		// -1 falls to default and nothing moves.
		switch (letter) {
		case LOCATION:// 定位section 0
			mListView.setSelection(0);
			break;
		case RECENT:// 最近section 1
			mListView.setSelection(1);
			break;
		case HOT:// 热门section 2
			if (isFirstLoad) {
				mListView.setSelection(1);
			} else {
				mListView.setSelection(2);
			}
			break;
		case ALL:// 全部section 3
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

	private int matchingSpecificLetterToInt(String s) {
		int letterId = -1;
		// Only exact matches of these four labels give a section code.
		if ("定位".equals(s)) {
			letterId = LOCATION;
		} else if ("最近".equals(s)) {
			letterId = RECENT;
		} else if ("热门".equals(s)) {
			letterId = HOT;
		} else if ("全部".equals(s)) {
			letterId = ALL;
		}
		return letterId;
	}

	/**
	 * 列表滚动监听
	 */
	private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
		// True while the user drags or flings, false once the list is idle.
		private boolean isShow = false;

		/**
		 * 当滚动状态改变时调用
		 */
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: // 停止滚动
				// Queues DISMISS_DIALOG 500 ms after scrolling stops.
				mHandler.sendEmptyMessageDelayed(DISMISS_DIALOG, 500);
				isShow = false;
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: // 正在滚动
				isShow = true;
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING: // 用力滑
				isShow = true;
				break;
			}
		}

		/**
		 * 滚动的时候调用
		 */
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			if (isShow) {
				// Hides the soft keyboard on each scroll callback while the user is scrolling.
				CommonUtils.closeSoftKeyboard(SelectCityActivity2.this);
				int index;
				switch (firstVisibleItem) {
				case 0:// 定位 section 0
					break;
				case 1:// 最近 section 1
					if (isFirstLoad) {// 首次进app 无最近记录
					} else {
					}
					break;
				case 2:// 热门 section2
					if (isFirstLoad) {// 首次进app 无最近记录
					} else {
					}
					break;
				case 3:// 全部 section3
					if (isFirstLoad) {// 首次进app 无最近记录
					} else {
					}
					break;
				default:
					// Rows past the fixed cases map to city indices by subtracting the header
					// count.
					index = firstVisibleItem - headViewList.size();
					break;
				}

			}
		}
	};

	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 */
	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count) {
			// Runs filterData on each change, so clearing the box restores the headers and full
			// list at once.
			filterData(s.toString());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	private LocationBroadcast locationBroadcast;

	private class LocationBroadcast extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra reads as false.
			boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
			// A location already held by the application counts as success even if this broadcast
			// reports failure.
			if (isSuccess||HpApplication.getInstance().cityLoc != null) {
				// Message code 10 reaches mHandler after 2 s; its switch has no case for it.
				mHandler.sendEmptyMessageDelayed(10, 2000);
				tv_location_tips.setText("当前城市");
				iv_rotate.clearAnimation();
				iv_rotate.setVisibility(View.GONE);
				img_location_icon.setVisibility(View.VISIBLE);
				tv_location_city.setVisibility(View.VISIBLE);
				// The city name is shown only when cityLoc is set; otherwise the row keeps its
				// previous text.
				if(hpApplication.cityLoc!=null){
					String cityName = hpApplication.cityLoc.getRegionName().replace("市", "");
					tv_location_city.setText(cityName);
				}
				
			} else {
				tv_location_tips.setText("未定位到城市，请选择");
				iv_rotate.clearAnimation();
				iv_rotate.setVisibility(View.GONE);
				tv_location_city.setVisibility(View.VISIBLE);
				// Setting the retry label makes the next tap on the row request a location again.
				tv_location_city.setText("重新定位");
				img_location_icon.setVisibility(View.GONE);
			}
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Guarded so a receiver that was never created is not unregistered.
		if(locationBroadcast!=null)	unregisterReceiver(locationBroadcast);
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
