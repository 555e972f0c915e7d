/*
 * Shows one fishing site's details and lets the user call the site or navigate to it. onCreateView
 * inflates the layout, binds the views and injects dataManager. initData then reads the SiteList
 * from whichever of four host activities owns the fragment, fills the text views and requests the
 * site's pond list. bindPondData turns the asynchronous result into two multi-line summaries.
 * setListener wires one row that dials the shown phone number and another that starts navigation
 * in an external map app, trying one package and falling back to a second. The click handlers
 * share the activity field set in onAttach and the site field set in initData.
 */
package com.velvotix.app.customer.main.sitedetail.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.main.sitedetail.HeaderViewPagerFragment;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailFollowSiteActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailForPutFishActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailSearchResultActivity;
import com.velvotix.app.customer.main.sitedetail.bean.Pond;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.File;
import java.net.URISyntaxException;
import java.util.List;

import javax.inject.Inject;

/**
 * 鱼塘详情设计
 */
public class DetailFragment extends HeaderViewPagerFragment {
    private static final String APP_FOLDER_NAME = "DetailFragment";
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    @Bind(R.id.tv_site_info)
    TextView tvSiteInfo;
    @Bind(R.id.tv_site_addr)
    TextView tvSiteAddr;
    @Bind(R.id.tv_site_tel)
    TextView tvSiteTel;
    @Bind(R.id.rl_show_tel)
    RelativeLayout rlShowTel;
    @Bind(R.id.tv_site_scope)
    TextView tvSiteScope;
    @Bind(R.id.tv_put_fish_info)
    TextView tvPutFishInfo;
    @Bind(R.id.tv_free_info)
    TextView tvFreeInfo;
    @Bind(R.id.tv_return_fish_info)
    TextView tvReturnFishInfo;
    @Bind(R.id.tv_site_device)
    TextView tvSiteDevice;
    private View scrollView;
    /**
     * Set in onAttach; the click handlers and install checks use it as their Context.
     */
    private Activity activity;
    /**
     * Starts as an empty SiteList, so the text setters in initData still have an object to read
     * when the host is none of the four known activities.
     */
    private SiteList site = new SiteList();
    private  String mSDCardPath;
    @Bind(R.id.container)
    LinearLayout container;
    @Inject
    DataManager dataManager;
    @Bind(R.id.rl_loc)
    RelativeLayout rlLoc;

    public static DetailFragment newInstance() {
        return new DetailFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        scrollView = inflater.inflate(R.layout.fragment_detail, container, false);
        // Order matters: views must be bound before initData writes text into them, and injection
        // must finish before findPondList calls dataManager.
        ButterKnife.bind(this, scrollView);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
        return scrollView;
    }

    private void setListener() {
        rlShowTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read back from the displayed text, so it is whatever initData set
                // from site.getPhoneNum(); an invalid format only shows a toast and nothing is
                // dialled.
                if (!ValidateUtil.phone(tvSiteTel.getText().toString())) {
                    UIHelper.ToastMessage(activity, "电话格式不对");
                } else {
                    // The tel: prefix turns the bare number into a dial URI for UIHelper.showTel.
                    UIHelper.showTel(activity, "tel:" + tvSiteTel.getText().toString());
                }
            }
        });
        rlLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("onclick");
                launchNavigator();
            }
        });
    }

    private void launchNavigator() {
        if (site != null) {
            // A coordinate of exactly 0.0 on either axis counts as missing, so a site whose
            // latitude or longitude is zero gets the error toast instead of navigation.
            if (site.getLatitude() != 0.0 && site.getLongitude() != 0.0) {
                // Coordinates are concatenated using Java's default double formatting; for
                // example, latitude 30.5 and longitude 114.3 give lat=30.5&lon=114.3 in the URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="+"税源地图"+"&lat="
                        + site.getLatitude() + "&lon=" + site.getLongitude() + "&dev=0&style=" + 2));
                // Pinning the package makes the intent resolve only to that app; the install check
                // below decides whether it is started at all.
                intent.setPackage("com.autonavi.minimap");
                if (isInstallByread("com.autonavi.minimap")) {
                    startActivity(intent);
                } else {
                    // The fallback takes longitude first and latitude second, the reverse of the
                    // order it writes into its own URI.
                    startBaiduMap(site.getLongitude(), site.getLatitude());
                }
            } else {
                TastyToast.makeText(activity, "坐标错误", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
            }
        }
    }

    private void startBaiduMap(double mEndLng, double mEndLat) {

        Intent intent = null;
        try {
            // Intent.getIntent parses an intent: URI whose fragment names the scheme and package;
            // the location parameter puts latitude before longitude.
            intent = Intent.getIntent("intent://map/navi?location=" + mEndLat + "," + mEndLng
                    + "&type=TIME&src=thirdapp.navi.hndist.sydt#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // The parsed intent is started only after a second install check passes; otherwise an
        // error toast is shown.
        if (isInstallByread("com.baidu.BaiduMap")) {
            startActivity(intent);
        } else {
            TastyToast.makeText(activity, "没有安装高德/百度地图客户端", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
        }
    }

    /**
     * Returns true only when the package manager knows packageName as installed.
     */
    private boolean isInstallByread(String packageName) {
        try {
            // Flags 0 requests only basic package info; the lookup is used purely for its
            // exception, which signals that the package is absent.
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void initData() {
        // Each host activity type has its own getSite; the types are tested in this order and the
        // first match wins.
        if (activity instanceof SiteDetailActivity) {
            site = ((SiteDetailActivity) activity).getSite();
        } else if (activity instanceof SiteDetailForPutFishActivity) {
            site = ((SiteDetailForPutFishActivity) activity).getSite();
        } else if (activity instanceof SiteDetailSearchResultActivity) {
            site = ((SiteDetailSearchResultActivity) activity).getSite();
        } else if (activity instanceof SiteDetailFollowSiteActivity) {
            site = ((SiteDetailFollowSiteActivity) activity).getSite();
        }

        tvSiteInfo.setText(site.getFishSiteInfo());
        tvSiteAddr.setText(site.getAddr());
        // setFlags replaces all paint flags with the underline flag alone, which drops
        // anti-aliasing, so the next line turns it back on.
        tvSiteAddr.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvSiteAddr.getPaint().setAntiAlias(true);
        tvSiteTel.setText(site.getPhoneNum());
        // A single trailing comma is stripped from the facility list, so "a,b," becomes "a,b",
        // while "a,," becomes "a,".
        if (!StringUtil.isNull(site.getFacility())) {
            String temp = site.getFacility();
            String val;
            int i = temp.lastIndexOf(",");
            if (i == (temp.length() - 1)) {
                val = temp.substring(0, temp.length() - 1);
            } else {
                val = temp;
            }
            tvSiteDevice.setText(val);
        } else {
            tvSiteDevice.setText(site.getFacility());
        }
        tvReturnFishInfo.setText(site.getBackFishDesc());

        // Pond info is loaded last, after the site fields are shown, and it uses
        // site.getFishSiteId() from the lookup above.
        findPondList();
    }

    private void findPondList() {
        SubscriberOnNextListener<List<Pond>>
                subcriber = new SubscriberOnNextListener<List<Pond>>() {
            @Override
            public void onNext(List<Pond> res) {
                bindPondData(res);
            }

            @Override
            public void onError(Throwable t) {
            }
        };
        // ProgressSubscriber wraps the listener together with the host activity; onNext hands the
        // list to bindPondData.
        dataManager.findPondList(site.getFishSiteId(), new ProgressSubscriber<>(subcriber, getActivity()));
    }

    /**
     * Builds two texts with one line per pond. tvSiteScope gets each pond's size, depth, seat
     * count, rod limit, fish types and remarks, and tvFreeInfo gets its pricing. A null list
     * leaves both views unchanged, and an empty list sets both to empty text.
     */
    private void bindPondData(List<Pond> res) {
        if (res != null) {
            StringBuilder relS = new StringBuilder();
            StringBuilder relFree = new StringBuilder();
            for (int i = 0; i < res.size(); i++) {
                Pond pond = res.get(i);
                StringBuilder s = new StringBuilder();
                StringBuilder free = new StringBuilder();
                s.append(pond.getFishPondName());
                s.append("：");
                // Each optional part is appended only when its value is set or positive, and it
                // ends with a full-width comma, so parts combine freely and one trailing separator
                // is cut afterwards.
                if (pond.getArea() > 0) {
                    s.append("面积约");
                    s.append(pond.getArea());
                    // Area unit 0 selects the square-unit label; every other value selects the mu
                    // label.
                    if (pond.getAreaUnit() == 0) {
                        s.append("平方");
                    } else {
                        s.append("亩");
                    }
                    s.append("，");
                }
                if (pond.getDepth() != null && !StringUtil.isNull(pond.getMainFishType())) {
                    s.append("水深");
                    s.append(pond.getDepth());
                    s.append("米");
                    s.append("，");
                }
                if (pond.getCapacity() > 0) {
                    s.append("钓位数");
                    s.append(pond.getCapacity());
                    s.append("个");
                    s.append("，");
                }

                if (pond.getFishRodLimit() > 0) {
                    s.append("限杆数");
                    s.append(pond.getFishRodLimit());
                    s.append("，");
                }
                if (pond.getMainFishType() != null && !StringUtil.isNull(pond.getMainFishType())) {
                    s.append("以");
                    s.append(pond.getMainFishType());
                    s.append("为主");
                    s.append("，");
                }
                if (pond.getViceFishType() != null && !StringUtil.isNull(pond.getViceFishType())) {
                    s.append("以");
                    s.append(pond.getViceFishType());
                    s.append("为辅");
                    s.append("，");
                }
                if (pond.getPondRemarks() != null && !StringUtil.isNull(pond.getPondRemarks())) {
                    s.append(pond.getPondRemarks());
                }
                // drop a trailing separator
                if (s.toString().lastIndexOf("，") != s.toString().length() - 1 && s.toString().lastIndexOf("：") != s.toString().length() - 1) {
                    relS.append( s.toString());
                } else {
                    relS.append(s.toString().substring(0, s.toString().length() - 1));
                }
                relS.append("\n");

                free.append(pond.getFishPondName());
                free.append("：");
                // Pay type 0 produces text only when both the ticket and the unit price are
                // positive, printed as the ticket amount per unit-price hours.
                if (pond.getPayType() == 0) {
                    // 门票
                    if (pond.getAdmissionTicket() > 0 && pond.getUnitPrice() > 0) {
                        free.append("钟塘，");
                        free.append(pond.getAdmissionTicket());
                        free.append("元/");
                        free.append(pond.getUnitPrice());
                        free.append("小时");
                        // A catch limit of -1 means unlimited; 0 or any other negative value adds
                        // nothing.
                        if (pond.getGetFishLimit() == -1) {
                            free.append("，不限带鱼");
                        } else if (pond.getGetFishLimit() > 0) {
                            free.append("，限带");
                            free.append(pond.getGetFishLimit());
                            free.append("斤");
                        }
                    }
                } else if (pond.getPayType() == 1) {  //1： 渔获收费
                    if (pond.getUnitPrice() > 0) {
                        free.append("斤塘，");
                        free.append(pond.getAdmissionTicket());
                        free.append("元/次");
                        free.append("，带鱼");
                        free.append(pond.getUnitPrice());
                        free.append("元/斤");
                        if (pond.getGetFishLimit() == -1) {
                            free.append("，不限带鱼");
                        } else if (pond.getGetFishLimit() > 0) {
                            free.append("，限带");
                            free.append(pond.getGetFishLimit());
                            free.append("斤");
                        }
                    }
                }
                // Uses the same trimming as the scope line, so a pond with no pricing shows only
                // its name.
                if (free.toString().lastIndexOf("，") != free.toString().length() - 1 && free.toString().lastIndexOf("：") != free.toString().length() - 1) {
                    relFree.append(free.toString());
                } else {
                    relFree.append(free.toString().substring(0, free.toString().length() - 1));
                }
                relFree.append("\n");
            }
            tvSiteScope.setText(relS.toString());
            tvFreeInfo.setText(relFree.toString());
        }
    }


    @Override
    public View getScrollableView() {
        // Returns the root inflated in onCreateView; before that call it is null.
        return scrollView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the superclass call nulls every bound view field through the view
        // binder.
        ButterKnife.unbind(this);
    }

}
