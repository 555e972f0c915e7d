/*
 * Shows a pull-to-refresh list of put-fish entries (DynamicSite) driven by PutFishPretener, which
 * initData builds from the bound list, the refresh layout and the injected DataManager, and which
 * reports back through IPutFishView. Tapping a row opens the dynamic site detail screen for that
 * entry. findSiteSuccess opens SiteDetailActivity using the row last tapped, and hasData switches
 * between the list and the empty view. Unfollow events from EventBus copy the new follow state
 * into the adapter's rows. A great-circle distance helper and a location receiver sit alongside,
 * and onDestroy unregisters both the EventBus subscription and the receiver if it was set.
 */
package com.velvotix.app.customer.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.event.UnFollowEvent;
import com.velvotix.app.customer.main.sitedetail.IPutFishView;
import com.velvotix.app.customer.main.sitedetail.activity.DynamicSiteDetailActivity2;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity;
import com.velvotix.app.customer.main.sitedetail.bean.DynamicSite;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PutFishActivity extends BaseMainActivity implements IPutFishView{

    private static final String TAG = "PutFishActivity";
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.list_view)
    LoadMoreListView listView;
    @Bind(R.id.ptr_frame_layout)
    PtrFrameLayout ptrFrameLayout;
    @Inject
    DataManager dataManager;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * Created in initData; every list read in this class goes through its adapter.
     */
    private PutFishPretener putFishPretener;
    /**
     * Index of the last tapped row, stored only when the position lies inside the data list;
     * findSiteSuccess reads it to pick the entry whose focus value is forwarded. Stays 0 until the
     * first tap.
     */
    private int currSelectPos = 0;
    /**
     * Assigned only in initLocationBroadcast; onDestroy checks it for null before unregistering.
     */
    private LocationBroadcast locationBroadcast;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the content view must exist before ButterKnife.bind can find views, and
        // injection must come before initData because initData hands dataManager to the presenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_fish);
        ButterKnife.bind(this);

        ComponentHolder.getAppComponent().inject(this);
        initData();
    }


    private void initData() {
        // Paired with the unregister call in onDestroy, so events stop once the activity is
        // destroyed.
        EventBus.getDefault().register(this);

        tvBack.setImageResource(R.drawable.img_arrow_left);
        rlTitleRight.setVisibility(View.GONE);
        tvHeaderMidTxt.setText("放鱼信息总汇");

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // Needs the bound listView and ptrFrameLayout, so it must come after ButterKnife.bind;
        // initView is called once, right after construction.
        putFishPretener = new PutFishPretener(this, this,listView,ptrFrameLayout,dataManager);
        putFishPretener.initView();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e(TAG,"---------> pos = " + position);
                AbstractAdapter<DynamicSite> adapter = putFishPretener.getAdapter();
                List<DynamicSite> data = adapter.getDataList();
                 // Positions at or past the data size are ignored, so currSelectPos always indexes
                 // an entry that existed at tap time.
                 if(position <data.size()){
                     currSelectPos = position;
                     DynamicSite dyna = data.get(position);
                     Bundle b = new Bundle();
                     // The detail screen receives the whole entry under "dyna_site" and its name
                     // separately under "site_name".
                     b.putSerializable("dyna_site",dyna);
                     b.putString("site_name",dyna.getFishSiteName());
                     UIHelper.startActivity(PutFishActivity.this, DynamicSiteDetailActivity2.class,b);
                 }
            }
        });
    }


    @Override
    public void findSiteSuccess(SiteList site) {
        if(site == null)
            return;

        AbstractAdapter<DynamicSite> adapter = putFishPretener.getAdapter();
        List<DynamicSite> data = adapter.getDataList();
        // The entry is picked by the row of the last tap, and its getFocus value is passed on as
        // "put_fish_type".
        DynamicSite dyna =data.get(currSelectPos);

        Bundle b = new Bundle();
        b.putSerializable("site", site);
        b.putInt("put_fish_type",dyna.getFocus());
        UIHelper.startActivity(this, SiteDetailActivity.class, b);
    }

    @Override
    public void hasData(boolean hasData) {
        // Does nothing while the views are not bound.
        if(ptrFrameLayout == null)
            return;
        // Exactly one of the list and the empty view is visible after either branch.
        if(hasData){
            ptrFrameLayout.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        }else{
            ptrFrameLayout.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Delivered on the main thread, so the adapter can be notified directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnFollowEvent(UnFollowEvent event) {
        if(event == null)
            return;
        LogUtil.e(TAG,"-----> onUnFollowEvent = " + event.getSiteList());
        SiteList site = event.getSiteList();
        if(site == null)
            return;

        AbstractAdapter<DynamicSite> adapter = putFishPretener.getAdapter();
        List<DynamicSite> datalist = adapter.getDataList();
        if(datalist == null)
            return;
        //把对应钓场的关注状态同步到列表数据中
        for(int i =0;i < datalist.size();i++){
            DynamicSite tmp = datalist.get(i);
            if(tmp.getFishSiteId() == site.getFishSiteId()){
                DynamicSite dynaSite = datalist.get(i);
                dynaSite.setFocus(site.getFocus());
                datalist.remove(i);
                datalist.add(i, dynaSite);
            }
        }
        // One redraw after all matching rows are updated.
        adapter.notifyDataSetChanged();
    }


    /**
     * Registers the receiver for "LOCATION" broadcasts, then builds 100 points (i, i) for i from 0
     * to 99 and computes each point's distance to (3, 3). It sorts them in ascending order of
     * distance and logs the sort time and the sorted distances; the point (3, 3) has distance 0
     * and ends up first.
     */
    private void initLocationBroadcast() {
        IntentFilter intentFilter = new IntentFilter(
                "LOCATION");
        locationBroadcast = new LocationBroadcast();
        registerReceiver(locationBroadcast, intentFilter);
        List<Point> list = new ArrayList<>();
        double bdLat;
        double bdLng;
        for(int i=0;i<100;i++){
            Point point = new Point(i,i);

            bdLat = 3;
            bdLng = 3;

            double dis = DistanceOfTwoPoints(point.getLat(),point.getLng(),bdLat,bdLng);
            LogUtil.e(TAG,"-----> af dis = " + dis);
            point.setDis(dis);
            list.add(point);
        }
        long start = System.currentTimeMillis();
        LogUtil.e(TAG,"------> start = " + start);
        Collections.sort(list, new Comparator<Point>() {
            @Override
            public int compare(Point lhs, Point rhs) {
                // Returns only the sign of the difference, which avoids casting a fractional
                // difference to int; e.g. 0 against 157000.0 gives -1, so nearer points come
                // first.
                Double lhsD = lhs.getDis() - rhs.getDis();
                if(lhsD > 0){
                    return 1;
                }else if(lhsD == 0){
                    return 0;
                }else{
                    return -1;
                }
            }
        });
        long end = System.currentTimeMillis();
        long dr = end - start;
        LogUtil.e(TAG,"------> dru = " + dr);

        for(int j =0;j< list.size();j++){
            Point tmp = list.get(j);
            LogUtil.e(TAG,"-----> af dis =  " + tmp.getDis());
        }
    }

    /**
     * Each coordinate is uniform over [min, max) from Math.random, rounded half-up to six decimals
     * and joined as "lon#lat"; e.g. both ranges 0 to 1 might give "0.123457#0.654321".
     */
    public static String randomLonLat(double MinLon, double MaxLon, double MinLat, double MaxLat){
        Random random = new Random();
        String lon = new BigDecimal(Math.random() * (MaxLon - MinLon) + MinLon).
                setScale(6, BigDecimal.ROUND_HALF_UP).toString();
        String lat = new BigDecimal(Math.random() * (MaxLat - MinLat) + MinLat).
                setScale(6, BigDecimal.ROUND_HALF_UP).toString();
        return lon + "#" + lat;
    }
    /**
     * Equatorial Earth radius in metres (the WGS84 semi-major axis).
     */
    private static final double EARTH_RADIUS = 6378137.0;
    private static double rad(double d)
    {
        // Degrees to radians, e.g. 180 gives π.
        return d * Math.PI / 180.0;
    }

    // 球面距离（米），保留四位小数
    public static double DistanceOfTwoPoints(double lat1, double lng1, double lat2, double lng2) {
        // Haversine form: a and b are the latitude and longitude differences in radians, and s is
        // the central angle. For example, (0, 0) to (0, 1) gives b = π/180 and s = π/180 ≈
        // 0.0174533, which times the radius is about 111319.4908 m.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) + Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
        s = s * EARTH_RADIUS;
        // Scales by 10000, rounds to a whole number, then scales back, which keeps four decimals.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }



    /**
     * A coordinate pair plus its computed distance, used by the sort in initLocationBroadcast; dis
     * is 0 until setDis is called.
     */
    class Point{
        double lat;
        double lng;
        double dis;

        public Point(double lat, double lon) {
            this.lat = lat;
            this.lng = lon;
        }

        public double getDis() {
            return dis;
        }

        public void setDis(double dis) {
            this.dis = dis;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Android throws if a receiver that was never registered is unregistered, hence the null
        // guard.
        if(locationBroadcast != null)
            unregisterReceiver(locationBroadcast);
        EventBus.getDefault().unregister(this);
    }


    private class LocationBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "isSuccess" extra counts as failure. On success the handler only logs the
            // application's stored city coordinates.
            boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
            if (isSuccess) {
                double lat = HpApplication.getInstance().cityLoc.getLatitude();
                double lng = HpApplication.getInstance().cityLoc.getLongtitude();
                LogUtil.e(TAG,"-------> lat = " + lat + "     lng = " + lng);
            } else {
                LogUtil.e(TAG,"------->定位失败执行");
            }
        }
    }

}
