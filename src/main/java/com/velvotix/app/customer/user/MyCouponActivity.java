/*
 * Shows the user's coupons on three swipeable pages (unused, soon to expire, used), with clickable
 * tab labels and a title bar whose text button opens an explanation dialog. onCreate sets the
 * layout, binds the views, injects dataManager, then calls initData and setListener in that order.
 * initData inflates the three page layouts, gives each page's list, pull-to-refresh frame and
 * empty view to its own presenter, and places the pages in the ViewPager. Tab clicks and swipes
 * both restyle the labels and keep currentItem in step with the pager. A page change also asks
 * that page's presenter for a fresh load.
 */
package com.velvotix.app.customer.user;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.presenter.LastCouponPresenter;
import com.velvotix.app.customer.user.presenter.NoUseCouponPresenter;
import com.velvotix.app.customer.user.presenter.UsedCouponPresenter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/*
 *  description:    我的优惠券页面.
 */


public class MyCouponActivity extends BaseMainActivity implements View.OnClickListener{
    /**
     * Filled when inject(this) runs in onCreate and null before that. initData needs it because
     * every presenter is built with it.
     */
    @Inject
    DataManager dataManager;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;//无数据页面
    @Bind(R.id.no_use_coupon)
    TextView mNoUseCoupon;//未使用优惠券文本
    @Bind(R.id.last_coupon)
    TextView mLastCoupon;//即将到期优惠券文本
    @Bind(R.id.use_coupon)
    TextView mUseCoupon;//已使用优惠券文本
    @Bind(R.id.head_view)
    LinearLayout mHeadView;//顶部布局
    @Bind(R.id.coupon_viewpager)
    ViewPager mCouponViewpager;//优惠券页面
    @Bind(R.id.back_img)
    ImageView mBackImg;//返回图标
    @Bind(R.id.text_back)
    LinearLayout mTextBack;//返回
    @Bind(R.id.text_title)
    TextView mTextTitle;//标题栏文字
    @Bind(R.id.save_content)
    TextView mSaveContent;//优惠券说明
    @Bind(R.id.save_fish)
    LinearLayout mSaveFish;//说明布局
    @Bind(R.id.save_message)
    ImageView mSaveMessage;
    @Bind(R.id.text_content)
    TextView mTextContent;

    /**
     * Each presenter is created once in initData and loads data for one page. onPageSelected calls
     * them without null checks, so initData must have run before any page change.
     */
    private NoUseCouponPresenter mNoUseCouponPresenter;
    private LastCouponPresenter mLastCouponPresenter;
    private UsedCouponPresenter mUsedCouponPresenter;
    /**
     * Matches the pager positions: 0 is unused, 1 is soon to expire and 2 is used.
     */
    private int currentItem=0;//当前ViewPager选择页
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        // Must follow setContentView, since the views it looks up exist only after the layout has
        // been inflated.
        ButterKnife.bind(this);
        // Has to come before initData, which passes dataManager into all three presenters.
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
    }
    /**
     * 初始化数据
     */
    private void initData() {
        mTextTitle.setText("我的优惠券");
        mSaveContent.setText("说明");
        //实例化布局
        // 未使用优惠券页面组件
        View noUseCouponView= LayoutInflater.from(this).inflate(R.layout.layout_no_use_coupon,null);
        // The page is inflated without a parent so that ConsumeAdapter can attach it to the pager
        // later. Its list and refresh frame are found inside this page only.
        PtrFrameLayout noPtrFrameLayout = (PtrFrameLayout) noUseCouponView.findViewById(R.id.no_use_coupon_ptr);
        LoadMoreListView noLoadMoreListView= (LoadMoreListView) noUseCouponView.findViewById(R.id.no_use_coupon_listview);
        // Each page layout has its own view with the id rl_no_data. Searching from the page root
        // returns that page's empty view, which is separate from the rlNoData bound on the
        // activity.
        RelativeLayout noData= (RelativeLayout) noUseCouponView.findViewById(R.id.rl_no_data);
        // 即将到期优惠券页面组件
        View lastCouponView= LayoutInflater.from(this).inflate(R.layout.layout_last_coupon,null);
        PtrFrameLayout lastPtrFrameLayout = (PtrFrameLayout) lastCouponView.findViewById(R.id.last_coupon_ptr);
        LoadMoreListView lastLoadMoreListView= (LoadMoreListView) lastCouponView.findViewById(R.id.last_coupon_listview);
        RelativeLayout lastData= (RelativeLayout) lastCouponView.findViewById(R.id.rl_no_data);
        // 已使用优惠券页面组件
        View usedCouponView= LayoutInflater.from(this).inflate(R.layout.layout_use_coupon,null);
        PtrFrameLayout usedPtrFrameLayout = (PtrFrameLayout) usedCouponView.findViewById(R.id.use_coupon_ptr);
        LoadMoreListView usedLoadMoreListView= (LoadMoreListView) usedCouponView.findViewById(R.id.use_coupon_listview);
        RelativeLayout usedData= (RelativeLayout) usedCouponView.findViewById(R.id.rl_no_data);
        //添加到视图集合
        List<View> mViewList = new ArrayList<>();
        // The order of adding fixes the page positions: 0 unused, 1 soon to expire, 2 used. The
        // tab handling and the page listener rely on this order.
        mViewList.add(noUseCouponView);
        mViewList.add(lastCouponView);
        mViewList.add(usedCouponView);
        //设置适配器
        mCouponViewpager.setAdapter(new ConsumeAdapter(mViewList));
        // The page listener is not installed until setListener runs after this method, so nothing
        // reacts to this call. That is why the first page's load is started explicitly further
        // down.
        mCouponViewpager.setCurrentItem(currentItem);//默认显示第0个Text
        //未使用优惠券
        if (mNoUseCouponPresenter == null) {
            mNoUseCouponPresenter = new NoUseCouponPresenter(this, noLoadMoreListView, noPtrFrameLayout, dataManager,noData);
            mNoUseCouponPresenter.initView();
            mNoUseCouponPresenter.loadMoreNoUseCouponData(SearchTypeEnum.NEW);
        }
        //即将到期优惠券
        if (mLastCouponPresenter == null) {
            mLastCouponPresenter = new LastCouponPresenter(this, lastLoadMoreListView, lastPtrFrameLayout, dataManager,lastData);
            mLastCouponPresenter.initView();
        }
        //已使用优惠券
        if (mUsedCouponPresenter == null) {
            mUsedCouponPresenter = new UsedCouponPresenter(this, usedLoadMoreListView, usedPtrFrameLayout, dataManager,usedData);
            mUsedCouponPresenter.initView();
        }
    }
    /**
     * 设置监听
     */
    private void setListener() {
        mTextBack.setOnClickListener(this);//返回监听
        mSaveContent.setOnClickListener(this);//优惠券说明
        mNoUseCoupon.setOnClickListener(this);//未使用优惠券文本
        mLastCoupon.setOnClickListener(this);//即将到期优惠券文本
        mUseCoupon.setOnClickListener(this);//已使用优惠券文本
        setConsumeListener();
    }
    /**
     * 给ViewPager添加监听
     */
    private void setConsumeListener() {
        // This one listener handles both swipes and tab clicks, because setCurrentItem in onClick
        // also reports a page change when the position differs. Example: tapping the used tab
        // while on page 0 styles tab 2, moves the pager, then onPageSelected(2) restyles the tabs
        // and calls loadMoreUsedCouponData(NEW).
        mCouponViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //设置控件样式，设置文本颜色，切换背景
                clearTagStyle();//先清除所有样式
                setSelectTagStyle(position) ;//然后在设置
                // Kept equal to the pager position here and in onClick.
                currentItem = position;
                // Every selection reloads with NEW, so returning to a page fetches it again.
                // Positions other than 0 to 2 match no branch, and the adapter only ever has those
                // three pages.
                if(position==0){
                    mNoUseCouponPresenter.loadMoreNoUseCouponData(SearchTypeEnum.NEW);
                }
                else if(position==1){
                    mLastCouponPresenter.loadMoreLastCouponData(SearchTypeEnum.NEW);
                }
                else if(position==2){
                    mUsedCouponPresenter.loadMoreUsedCouponData(SearchTypeEnum.NEW);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    /**
     * 对应Tag点击后，设置选中标题状态
     *
     * @param position Tag位置
     * 给选中状态的设置样式
     */
    private void setSelectTagStyle(int position) {
        // Only the tab at position is highlighted, and any other position leaves the tabs as they
        // were, so callers clear the styles first. The background is white both when selected and
        // when not, so the text colour alone marks the selected tab.
        if(position==0){
            mNoUseCoupon.setBackgroundResource(R.color.white);
            mNoUseCoupon.setTextColor(getResources().getColor(R.color.blue_60cad4));
        }
        else if(position==1){
            mLastCoupon.setBackgroundResource(R.color.white);
            mLastCoupon.setTextColor(getResources().getColor(R.color.blue_60cad4));
        }
        else if(position==2){
            mUseCoupon.setBackgroundResource(R.color.white);
            mUseCoupon.setTextColor(getResources().getColor(R.color.blue_60cad4));
        }

    }
    /**
     * 设置所有的tag样式
     * 给未选中状态的设置样式
     */
    private void clearTagStyle() {
        // Puts all three tabs in the unselected look: white background and grey text.
        mNoUseCoupon.setBackgroundResource(R.color.white);
        mNoUseCoupon.setTextColor(Color.parseColor("#555555"));
        mLastCoupon.setBackgroundResource(R.color.white);
        mLastCoupon.setTextColor(Color.parseColor("#555555"));
        mUseCoupon.setBackgroundResource(R.color.white);
        mUseCoupon.setTextColor(Color.parseColor("#555555"));
    }
    /*
        优惠券说明弹框
     */
    private void showExplainCouponDialog(Context context) {
        // The dialog is shown before its window is configured, so the setContentView further down
        // replaces the content the dialog installs when it is first shown.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // A ColorDrawable with no colour set is transparent, so only the explanation layout's own
        // background is visible.
        window.setBackgroundDrawable(new ColorDrawable());
        lp.alpha = 1.0f;
        // This call replaces the soft input mode set above, so the mode that takes effect is
        // resize with the keyboard hidden.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setWindowAnimations(R.style.DialogAnimation);
        // The alpha change made on lp takes effect only when the attributes are written back here.
        window.setAttributes(lp);
        window.setContentView(R.layout.diadlog_explain_coupon);
        //退出
        ImageView close = (ImageView) window.findViewById(R.id.cancel);
        // The close button with id cancel comes from the explanation layout, so it can only be
        // found after setContentView.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * For a tab label, this styles the tabs and sets currentItem itself, then moves the pager, and
     * the page listener loads data if the page actually changed. Tapping the tab that is already
     * selected restyles it without reloading. Ids not listed here do nothing.
     */
    @Override
    public void onClick(View v) {
         switch (v.getId()){
             case R.id.no_use_coupon://未使用优惠券
                 clearTagStyle();
                 setSelectTagStyle(0);
                 mCouponViewpager.setCurrentItem(0);
                 currentItem = 0;
                 break;
             case R.id.last_coupon://即将到期优惠券
                 clearTagStyle();
                 setSelectTagStyle(1);
                 mCouponViewpager.setCurrentItem(1);
                 currentItem = 1;
                 break;
             case R.id.use_coupon://已使用优惠券
                 clearTagStyle();
                 setSelectTagStyle(2);
                 mCouponViewpager.setCurrentItem(2);
                 currentItem = 2;
                 break;
             case R.id.text_back://返回
                  finish();
                  break;
             case R.id.save_content://优惠券说明
                 showExplainCouponDialog(this);
                 break;
         }
    }

    /**
     * Serves the three views built in initData as the pages. Because instantiateItem returns the
     * view itself, isViewFromObject compares by identity. Pages are added and removed but never
     * rebuilt, so each view and its presenter's state survive while the page is off screen.
     */
    class ConsumeAdapter extends PagerAdapter {
        private List<View> viewLists;

        public ConsumeAdapter(List<View> lists) {
            this.viewLists = lists;
        }
        /**
         * 返回页卡的数量
         */
        @Override
        public int getCount() {
            // Three pages, from the list built in initData.
            return viewLists.size();
        }
        /**
         * 是否将显示的ViewPager页卡里面的视图View与 instantiateItem 返回的key关联
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {

             return view == object;
        }
        /**
         * 在viewPager删除当前位对应的view
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the list entry at position rather than the object passed in; the two are the
            // same view, because instantiateItem returned that entry.
            container.removeView(viewLists.get(position));

        }
        /**
         * 自定义实例化这一页的内容
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The view must have no parent when it is added here. The pager calls destroyItem to
            // detach a page before it instantiates that page again.
            container.addView(viewLists.get(position));
            return viewLists.get(position);
        }
    }

}
