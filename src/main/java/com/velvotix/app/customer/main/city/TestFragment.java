/*
 * Shows a drop-down menu whose popup is a searchable, letter-indexed city list, and saves the city
 * the user picks. The list has two header rows: one shows and refreshes the device's located city,
 * and one is the all-cities header. Typing in the search bar swaps the full list for a filtered
 * one, and isSearchAll tells the click handler which list and row offset are showing. A broadcast
 * receiver, registered while the view is built and unregistered in onDestroyView, updates the
 * location header when a location request finishes.
 */
package com.velvotix.app.customer.main.city;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.utils.LocationUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.NetworkUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.view.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TestFragment extends Fragment implements View.OnClickListener{


	private static final String IMAGE_URL ="TestFragment";
	@Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
	/**
	 * Tab titles, passed as a list to setDropDownMenu together with popupViews.
	 */
	private String[] headers = {"深圳", "区域", "认证"};
    private List<View> popupViews = new ArrayList<>();

	private ListView cityListView;
	private SideBar mSideBar;
	private ClearEditText mClearEditText;
	private CitySortAdapter citySortAdapter;
	private CharacterToPinyinUtil characterParser;// 汉字转换成拼音的类
	private List<CityEntity> cities;
	private List<CityEntity> filterDateList;
	private LocationBroadcast locationBroadcast;
	private TextView tv_location_city;
	private TextView tv_location_tips;
	private Animation rotateAnim;
	private ImageView iv_rotate;
	private ImageView img_location_icon;
	private Context context;
	//适配头布局
	private List<View> headViewList=new ArrayList<>();
	private View cityView;
	private View locationHeadView;
	private View allCityHeadView;
	/**
	 * True while the full list with both header rows is showing; false while the filtered list,
	 * with the headers removed, is showing.
	 */
	private boolean isSearchAll=true;
	private RelativeLayout rl_location;
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			default:
				break;
			}
		}

	};


	public static TestFragment newInstance() {
		TestFragment fragment = new TestFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// ButterKnife.bind must run before initData, because initData uses the bound dropDownMenu.
		View rootView = inflater.inflate(R.layout.fragment_dashi, container, false);
        ButterKnife.bind(this, rootView);
        // The context used from here on was stored in onAttach, which runs before onCreateView.
        initData(inflater,container);
		return rootView;
	}
	/**
	 * Builds the city popup first, so cityView exists before it is added to popupViews; a centered
	 * placeholder TextView fills the content area under the menu.
	 */
	private void initData(LayoutInflater inflater,ViewGroup container) {
		 initCityMenu(inflater,container);
		 popupViews.add(cityView);
         TextView contentView = new TextView(context);
         contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
         contentView.setText("内容显示区域");
         contentView.setGravity(Gravity.CENTER);
         contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
         dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
	}
	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
			// Filters again on every change, so clearing the field restores the full list.
			filterData(s.toString());
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int before,
									  int count) {
		}

		@Override
		public void afterTextChanged(Editable arg0) {

		}
	};
	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
								long id) {
			// In full-list mode the ListView position counts the header rows, so the header count
			// is subtracted; with two headers, tapping position 5 selects cities index 3.
			if(isSearchAll){
			//全部
			LogUtil.e("tag", "------> isSearchAll");
			// Positions below the header count are the header rows themselves, which this handler
			// ignores; the location row handles its own clicks through rl_location.
			if(position>=headViewList.size()){
				//切换城市判断
				checkIsSameCity(HpApplication.getInstance().currentCity,cities.get(position-headViewList.size()));

				int i=position-headViewList.size();
				HpApplication.getInstance().currentCity=cities.get(i) ;
				LogUtil.e("tag", "------> currCity = "+HpApplication.getInstance().currentCity.getId());
				updateCurrentCity(cities.get(i));
			}
			}else{
				//模糊查询
				LogUtil.e("tag", "------> 点击listview ittem");
				//切换城市判断
				checkIsSameCity(HpApplication.getInstance().currentCity,filterDateList.get(position));
				// The filtered list has no headers, so the position indexes filterDateList
				// directly.
				HpApplication.getInstance().currentCity=filterDateList.get(position) ;
				updateCurrentCity(filterDateList.get(position));
			}
		}
	};
	private SideBar.OnTouchingLetterChangedListener onTouchingLetterChangedListener = new SideBar.OnTouchingLetterChangedListener() {
		@Override
		public void onTouchingLetterChanged(String s) {
			// Looks up the adapter row where the touched letter's section starts, using the first
			// character only.
			int position = citySortAdapter.getPositionForSection(s.charAt(0));
			if (position != -1) {
				// Adds the header count so the selection lands on the city row: a section starting
				// at adapter row 4 becomes list row 6.
				cityListView.setSelection(position+headViewList.size());
			}
		}
	};
	/**
	 * Both headers are added before setAdapter, which older ListView versions require.
	 * headViewList repeats the same two headers, so the click and sidebar offsets equal the header
	 * count.
	 */
	private void initCityMenu(LayoutInflater inflater,ViewGroup container) {
		cityView = inflater.inflate(R.layout.menu_select_city,container,false);
		mClearEditText = (ClearEditText) cityView.findViewById(R.id.et_select_city_search_bar);
		mClearEditText.clearFocus();
		mSideBar = (SideBar) cityView.findViewById(R.id.sidebar);
		cityListView = (ListView) cityView.findViewById(R.id.lv_city);
		// The animation is loaded before getLocationHeadView, which may start it right away.
		rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_refresh);
		LinearInterpolator lin = new LinearInterpolator();
		rotateAnim.setInterpolator(lin);
		locationHeadView=getLocationHeadView();
		allCityHeadView=getAllCityHeadView();
		cityListView.addHeaderView(locationHeadView);
		cityListView.addHeaderView(allCityHeadView);
		cities = CacheManger.getInstance().getAllCity(context);
		headViewList.clear();
		headViewList.add(locationHeadView);
		headViewList.add(allCityHeadView);
		citySortAdapter = new CitySortAdapter(context, cities);
		cityListView.setAdapter(citySortAdapter);
		characterParser = CharacterToPinyinUtil.getInstance();

		mSideBar.setOnTouchingLetterChangedListener(onTouchingLetterChangedListener);
		cityListView.setOnItemClickListener(onItemClickListener);
		mClearEditText.addTextChangedListener(textWatcher);

		// Registered during view creation and unregistered in onDestroyView, so the receiver lives
		// only as long as the view.
		initLocationBroadcast();
	}

	private void initLocationBroadcast() {

		IntentFilter filter = new IntentFilter("LOCATION");
		locationBroadcast = new LocationBroadcast();
		context.registerReceiver(locationBroadcast, filter);
	}
	/**
	 * A city matches when its name contains the text, or when the spelling getSelling returns for
	 * the name starts with the text. Empty text switches back to the full list and puts both
	 * headers back.
	 */
	private void filterData(String filterStr) {
		if (!TextUtils.isEmpty(filterStr)) {
			isSearchAll=false;
			filterDateList = new ArrayList<CityEntity>();
			for (CityEntity city : cities) {
				String name = city.getRegionName();
				if (name.indexOf(filterStr.toString()) != -1
						 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
					filterDateList.add(city);
				}
			}
			mSideBar.setVisibility(View.GONE);
			cityListView.setOnScrollListener(null);
			// The headers are removed so that list positions line up with filterDateList.
			cityListView.removeHeaderView(allCityHeadView);
			cityListView.removeHeaderView(locationHeadView);
			citySortAdapter.updateListView(filterDateList);
		}else{
			isSearchAll=true;
			mSideBar.setVisibility(View.VISIBLE);
			cityListView.addHeaderView(locationHeadView);
			cityListView.addHeaderView(allCityHeadView);
			citySortAdapter.updateListView(cities);
		}
	}

	/**
	 * Saves the city's name without the character 市, plus its id, region number and pid. It does
	 * not set currentCity; each caller sets that first.
	 */
	private void updateCurrentCity(CityEntity city) {
		SPUtils.put(context,"currentCityName", city.getRegionName().replace("市", ""));
		SPUtils.put(context,"currentCityId", city.getId());
		SPUtils.put(context,"region_num", city.getRegionNum());
		SPUtils.put(context,"pid", city.getPid());

	}

	/**
	 * If the location row shows the retry label, starts a new location request with the spinner
	 * showing, and the receiver handles the result. Otherwise it makes the last located city the
	 * current one, if one is known.
	 */
	private void locate() {
		if ("重新定位".equals(tv_location_city.getText().toString())) {
			tv_location_tips.setText("正在定位");
			tv_location_city.setVisibility(View.GONE);
			iv_rotate.setVisibility(View.VISIBLE);
			iv_rotate.startAnimation(rotateAnim);
			LocationUtil.requestLocation();
		} else {//用定位的城市刷新数据
			if (HpApplication.getInstance().cityLoc != null) {
				HpApplication.getInstance().currentCity = HpApplication.getInstance().cityLoc;
				updateCurrentCity(HpApplication.getInstance().currentCity);
			}
		}
	}
	//是否同一地区
	private boolean checkIsSameCity(CityEntity cityOne,CityEntity cityTwo){
		if(cityOne.getId()==cityTwo.getId()){
			return true;
		}else{
			return false;
		}

	}
	/**
	 * Picks one of three starting states. Connected with a known location: shows that city.
	 * Connected without one: shows the spinner and requests a location. Offline: shows the retry
	 * label, which makes a later tap in locate request again. The child views are kept in fields
	 * for locate and the receiver.
	 */
	private View getLocationHeadView() {
		View view = View.inflate(context, R.layout.headview_city_select_location, null);
		tv_location_city = (TextView) view.findViewById(R.id.tv_location_city);
		iv_rotate = (ImageView) view.findViewById(R.id.iv_rotate);
		img_location_icon = (ImageView) view.findViewById(R.id.img_location_icon);
		tv_location_tips = (TextView) view.findViewById(R.id.tv_location_tips);
		rl_location=(RelativeLayout) view.findViewById(R.id.rl_location);
		rl_location.setOnClickListener(this);
		if (NetworkUtil.isConnected(HpApplication.getInstance())) {
			if (HpApplication.getInstance().cityLoc != null) {
				img_location_icon.setVisibility(View.VISIBLE);
				tv_location_city.setText(HpApplication.getInstance().cityLoc.getRegionName().replace("市", ""));
				tv_location_tips.setText("当前定位城市");
			} else {// 如果没有定位到结果,联网请求
				img_location_icon.setVisibility(View.GONE);
				tv_location_city.setVisibility(View.GONE);
				iv_rotate.startAnimation(rotateAnim);
				iv_rotate.setVisibility(View.VISIBLE);
				tv_location_tips.setText("正在定位");
				LocationUtil.requestLocation();
			}
		} else {
			img_location_icon.setVisibility(View.GONE);// 不可用
			tv_location_city.setText("重新定位");
			tv_location_tips.setText("网络不给力，请重试");
		}
		return view;
	}
	/**
	 * A plain header with no views bound and no click handling of its own.
	 */
	private View getAllCityHeadView() {
		View view = View.inflate(context, R.layout.headview_city_select_all, null);

		return view;
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	    // Kept for inflating, registering and unregistering the receiver, and saving the city.
	    this.context=context;
		
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
        // Null only if the view was never fully built, so unregister is skipped then.
        if (locationBroadcast != null) {
            context.unregisterReceiver(locationBroadcast);
        }
    }

	@Override
	public void onClick(View v) {
	   // Only the location row is handled; clicks from any other view are ignored.
	   switch (v.getId()){
		   case R.id.rl_location:
			   locate();
			   break;
	   }

	}

	/**
	 * Ends the spinner and shows the result of a location request sent with the "LOCATION" action.
	 */
	private class LocationBroadcast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra counts as failure.
			boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
			// The failure state shows only when no earlier location is known. If a city was
			// located before, the else branch shows that city even when this request failed.
			if (!isSuccess && HpApplication.getInstance().cityLoc == null) {
				tv_location_tips.setText("未定位到城市，请选择");
				iv_rotate.clearAnimation();
				iv_rotate.setVisibility(View.GONE);
				tv_location_city.setVisibility(View.VISIBLE);
				tv_location_city.setText("重新定位");
				img_location_icon.setVisibility(View.GONE);
			} else {
				mHandler.sendEmptyMessageDelayed(10,2000);
				tv_location_tips.setText("当前城市");
				iv_rotate.clearAnimation();
				iv_rotate.setVisibility(View.GONE);
				img_location_icon.setVisibility(View.VISIBLE);
				tv_location_city.setVisibility(View.VISIBLE);
				// Guarded because the success branch can run while cityLoc is still null.
				if (HpApplication.getInstance().cityLoc != null) {
					tv_location_city.setText(HpApplication.getInstance().cityLoc.getRegionName().replace("市", ""));
				}
			}

		}
	}
}
