/*
 * Shows the user's tickets on three swipeable pages (not consumed, consumed, failure), with three
 * tabs above them that are kept in step with the selected page. onCreate binds the views and
 * injects DataManager. initView then inflates the three page layouts and gives each page's list,
 * pull-to-refresh frame and no-data view to its own presenter. Only the first page is loaded
 * during setup. After that, each selected page reloads, whether the user swiped to it or tapped
 * its tab. Leaving through the back button or the back key posts a TicketEvent on the default
 * EventBus.
 */
package com.velvotix.app.customer.user;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.event.TicketEvent;
import com.velvotix.app.customer.user.presenter.FailureCusumePresenter;
import com.velvotix.app.customer.user.presenter.NotCunsumePresenter;
import com.velvotix.app.customer.user.presenter.YesCusumePresenter;
import com.velvotix.app.customer.utils.UIHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的渔券页面
 */
public class MyFishTicketActivity extends BaseMainActivity implements View.OnClickListener {

    /**
     * These fields are set by the generated binder, which assigns them directly, so they must stay
     * non-private. They are null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.text_content)
    TextView mTextContent;
    @Bind(R.id.text_back)
    LinearLayout mTextBack;
    @Bind(R.id.text_title)
    TextView mTextTitle;
    @Bind(R.id.save_content)
    TextView mSaveContent;
    @Bind(R.id.save_fish)
    LinearLayout mSaveFish;
    @Bind(R.id.text_not_consume)
    TextView mTextNotConsume;
    @Bind(R.id.not_consume)
    RelativeLayout mNotConsume;
    @Bind(R.id.text_yes_consume)
    TextView mTextYesConsume;
    @Bind(R.id.yes_consume)
    RelativeLayout mYesConsume;
    @Bind(R.id.ticket_viewpager)
    ViewPager mTicketViewpager;
    @Bind(R.id.back_img)
    ImageView mBackImg;
    @Bind(R.id.save_message)
    ImageView mSaveMessage;
    @Bind(R.id.text_failure_consume)
    TextView mTextFailureConsume;
    @Bind(R.id.failure)
    RelativeLayout mFailure;

    /**
     * Filled by the member injector in onCreate. It is still null before that, and initView passes
     * it to all three presenters, so injection has to happen first.
     */
    @Inject
    DataManager dataManager;
    private ConsumeAdapter consumeAdapter;
    /**
     * Index of the selected page, from 0 to 2. It matches the page order in the adapter and the
     * tab order used in setSelectTagStyle.
     */
    private int currentItem = 0;
    /**
     * Each presenter is created once in initView, behind a null check, and is then reused for
     * every reload of its page.
     */
    private NotCunsumePresenter notCunsumePresenter;
    private YesCusumePresenter yesCunsumePresenter;
    private FailureCusumePresenter failureCusumePresenter;
    /**
     * These are the same list and frame instances handed to the presenters. The adapter keeps the
     * page views alive, so the references stay valid while pages are detached.
     */
    private ListView notListView;
    private ListView yesListView;
    private ListView failureListView;
    private PtrFrameLayout notPtrFrameLayout;
    private PtrFrameLayout yesPtrFrameLayout;
    private PtrFrameLayout failurePtrFrameLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_myfish_ticket);
        // Both binding and injection must finish before initView, because initView uses
        // mTicketViewpager and passes dataManager to the presenters.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);

        // setListener runs after initView, so the initial setCurrentItem call below fires no
        // onPageSelected callback.
        initView();
        setListener();
    }

    private void initView() {
        // Pages are inflated without a parent. The adapter attaches each one to the pager only
        // when it is needed.
        View not_consume = LayoutInflater.from(this).inflate(R.layout.layout_not_consume, null);
        notListView = (ListView) not_consume.findViewById(R.id.not_consume_listView);
        notPtrFrameLayout = (PtrFrameLayout) not_consume.findViewById(R.id.not_ptr_frame_layout);
        // All three page layouts use the id rl_no_data. Because each lookup is scoped to its own
        // inflated page, it returns that page's own view.
        RelativeLayout notRlNodata = (RelativeLayout) not_consume.findViewById(R.id.rl_no_data);


        View yes_consume = LayoutInflater.from(this).inflate(R.layout.layout_yes_consume, null);
        yesListView = (ListView) yes_consume.findViewById(R.id.yes_consume_listView);
        yesPtrFrameLayout = (PtrFrameLayout) yes_consume.findViewById(R.id.yes_ptr_frame_layout);
        RelativeLayout yesRlNodata = (RelativeLayout) yes_consume.findViewById(R.id.rl_no_data);


        View failure = LayoutInflater.from(this).inflate(R.layout.layout_failure_consume, null);
        failureListView = (ListView) failure.findViewById(R.id.failure_consume_listView);
        failurePtrFrameLayout = (PtrFrameLayout) failure.findViewById(R.id.failure_ptr_frame_layout);
        RelativeLayout failRlNodata = (RelativeLayout) failure.findViewById(R.id.rl_no_data);

        // Insertion order sets the page indices 0, 1 and 2. The tab handling in onClick and
        // setSelectTagStyle assumes this same order.
        List<View> viewList = new ArrayList<>();
        viewList.add(not_consume);
        viewList.add(yes_consume);
        viewList.add(failure);
        consumeAdapter = new ConsumeAdapter(viewList);

        if (notCunsumePresenter == null) {
            notCunsumePresenter = new NotCunsumePresenter(this, notRlNodata, notListView, notPtrFrameLayout, dataManager);
            notCunsumePresenter.initView();
            // Page 0 is loaded here directly, because no page-change callback exists yet to do it.
            // Pages 1 and 2 load only when they are first selected.
            notCunsumePresenter.LoadMoreNotCusume(0, SearchTypeEnum.NEW);
        }

        if (yesCunsumePresenter == null) {
            yesCunsumePresenter = new YesCusumePresenter(this, yesRlNodata, yesListView, yesPtrFrameLayout, dataManager);
            yesCunsumePresenter.initView();
        }

        if (failureCusumePresenter == null) {
            failureCusumePresenter = new FailureCusumePresenter(this, failRlNodata, failureListView, failurePtrFrameLayout, dataManager);
            failureCusumePresenter.initView();
        }

        mTicketViewpager.setAdapter(consumeAdapter);
        // On a fresh create currentItem is 0, so the pager starts on the first page.
        mTicketViewpager.setCurrentItem(currentItem);
    }

    private void setListener() {
        mTextBack.setOnClickListener(this);
        mSaveFish.setOnClickListener(this);
        mNotConsume.setOnClickListener(this);
        mYesConsume.setOnClickListener(this);
        mFailure.setOnClickListener(this);
        setConsumeListener();
    }

    private void setConsumeListener() {
        mTicketViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clearing every tab before highlighting one leaves exactly one tab highlighted.
                clearTagStyle();
                setSelectTagStyle(position);
                currentItem = position;
                // Every selection reloads its page from scratch with NEW, and the first argument
                // equals the position: 0, 1 or 2. ViewPager reports a selection only when the page
                // actually changes, so tapping the tab of the page already shown triggers no
                // reload.
                if (position == 0) {
                    notCunsumePresenter.LoadMoreNotCusume(0, SearchTypeEnum.NEW);
                } else if (position == 1) {
                    yesCunsumePresenter.LoadMoreYesCusume(1, SearchTypeEnum.NEW);
                } else if (position == 2) {
                    failureCusumePresenter.LoadMoreYesCusume(2, SearchTypeEnum.NEW);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Sets the selected tab to a blue background with white text. Positions outside 0 to 2 change
     * nothing, so after clearTagStyle no tab would be highlighted.
     */
    private void setSelectTagStyle(int position) {
        if (position == 0) {
            mNotConsume.setBackgroundResource(R.color.blue_60cad4);
            mTextNotConsume.setTextColor(getResources().getColor(R.color.white));
        } else if (position == 1) {
            mYesConsume.setBackgroundResource(R.color.blue_60cad4);
            mTextYesConsume.setTextColor(getResources().getColor(R.color.white));
        } else if (position == 2) {
            mFailure.setBackgroundResource(R.color.blue_60cad4);
            mTextFailureConsume.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Puts all three tabs back to the unselected look: white background and the hex text color.
     */
    private void clearTagStyle() {
        mNotConsume.setBackgroundResource(R.color.white);
        mTextNotConsume.setTextColor(Color.parseColor("#60CBD5"));
        mYesConsume.setBackgroundResource(R.color.white);
        mTextYesConsume.setTextColor(Color.parseColor("#60CBD5"));
        mFailure.setBackgroundResource(R.color.white);
        mTextFailureConsume.setTextColor(Color.parseColor("#60CBD5"));
    }

    /**
     * Tab clicks style the tab and move the pager. If the page changes, the pager then calls
     * onPageSelected, which applies the same styling again and starts the page's reload.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.not_consume:
                clearTagStyle();
                setSelectTagStyle(0);
                mTicketViewpager.setCurrentItem(0);
                currentItem = 0;
                break;
            case R.id.yes_consume:
                clearTagStyle();
                setSelectTagStyle(1);
                mTicketViewpager.setCurrentItem(1);
                currentItem = 1;
                break;
            case R.id.failure:
                clearTagStyle();
                setSelectTagStyle(2);
                mTicketViewpager.setCurrentItem(2);
                currentItem = 2;
                break;
            case R.id.text_back:
                // The event is posted before finish, so subscribers receive it while this activity
                // is still finishing.
                EventBus.getDefault().post(new TicketEvent());
                finish();
                break;
            case R.id.save_fish:
                UIHelper.startActivity(this, MySaveFishActivity.class);
                break;
        }
    }

    /**
     * Posts the same TicketEvent as the back button for a back key press. It returns super's
     * result, so the default back handling still runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new TicketEvent());
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Serves a fixed list of pre-inflated page views, and uses each view itself as its page key.
     */
    class ConsumeAdapter extends PagerAdapter {
        private List<View> viewLists;

        public ConsumeAdapter(List<View> viewLists) {
            this.viewLists = viewLists;
        }

        @Override
        public int getCount() {
            return viewLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page's key object is the page's own view, so plain identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is removed from the pager but kept in the list. It is re-added unchanged
            // the next time the page is instantiated.
            container.removeView(viewLists.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Attaches the stored view and returns it as the key that isViewFromObject later
            // compares against.
            container.addView(viewLists.get(position));
            return viewLists.get(position);
        }
    }
}
