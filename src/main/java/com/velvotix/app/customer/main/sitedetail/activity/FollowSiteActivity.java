/*
 * Shows a pull-to-refresh list of SiteList rows and keeps it in step with follow changes posted on
 * an EventBus. onCreate binds the views, injects dataManager and then hands the list, the
 * empty-state view and the refresh frame to a FollowSitePretener, which works with the list's
 * adapter. A row tap records its position in currSelectPos and opens SiteDetailActivity with that
 * row. Later events edit the adapter's data list in place, removing or reinserting a site. The bus
 * registration made in initData is undone in onDestroy.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.event.SearchFollowSiteEvent;
import com.velvotix.app.customer.event.UnFollowEvent;
import com.velvotix.app.customer.main.FollowSitePretener;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowSiteActivity extends BaseMainActivity {


    private static final String TAG = "FollowSiteActivity";

    @Inject
    DataManager dataManager;

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.ptr_frame_layout)
    PtrFrameLayout ptrFrameLayout;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;

    private FollowSitePretener followSitePretener;

    /**
     * Index of the last row tapped. onUnFollowEvent reinserts a site that is followed again at
     * this index. It starts at 0, so with no tap a re-added site goes to the top.
     */
    private int currSelectPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_site);
        ButterKnife.bind(this);
        // Injection runs after bind, so both dataManager and the views are set before initData
        // passes them to the presenter.
        ComponentHolder.getAppComponent().inject(this);
        initData();
    }

    private void initData() {
        // Registered once per creation. The matching unregister in onDestroy stops the bus from
        // delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
        tvBack.setImageResource(R.drawable.img_arrow_left);
        rlTitleRight.setVisibility(View.GONE);
        tvHeaderMidTxt.setText("关注钓场");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // The presenter receives the already bound views and the injected dataManager, so it has
        // to be created after both steps in onCreate.
        followSitePretener = new FollowSitePretener(FollowSiteActivity.this,rlNoData, listView, ptrFrameLayout, dataManager);
        followSitePretener.initView();


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e(TAG,"---------> pos = " + position);
                // The cast expects the adapter to be an AbstractAdapter of SiteList. Its data list
                // is the same list that both event handlers edit.
                AbstractAdapter<SiteList> adapter = (AbstractAdapter<SiteList>) listView.getAdapter();
                List<SiteList> dataList = adapter.getDataList();
                // A position at or past the end of the data list is ignored, so a tap never
                // indexes outside it.
                if (position < dataList.size()){
                    currSelectPos = position;
                    Bundle b = new Bundle();
                    // The tapped row goes to SiteDetailActivity as a Serializable extra under the
                    // key "site".
                    b.putSerializable("site",dataList.get(position));
                    UIHelper.startActivity(FollowSiteActivity.this,SiteDetailActivity.class,b);
                }
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backEvent(SearchFollowSiteEvent backEvent){//搜索返回到关注钓场页面后的事件处理
        if (backEvent != null){
            AbstractAdapter<SiteList> adapter = (AbstractAdapter<SiteList>) listView.getAdapter();
            List<SiteList> dataList = adapter.getDataList();
            if (currSelectPos < dataList.size()){
                SiteList siteList = backEvent.getSiteList();
                // Any focus value other than 1 counts as no longer followed. The row holding the
                // same fishSiteId is dropped, if it is still listed.
                if (siteList.getFocus() != 1){
                    for (int i = 0; i < dataList.size(); i++){
                        if (dataList.get(i).getFishSiteId() == siteList.getFishSiteId()){
                            dataList.remove(i);
                            // Breaking after the first match drops one row only. It also stops the
                            // loop from running on over indices that have just shifted.
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnFollowEvent(UnFollowEvent unFollowEvent) {//关注或取消关注事件处理
        if (unFollowEvent != null) {
            LogUtil.e(TAG,"-----> onUnFollowEvent = " + unFollowEvent.getSiteList());
            SiteList siteEvent = unFollowEvent.getSiteList();

            if (siteEvent != null) {
                AbstractAdapter<SiteList> adapter = (AbstractAdapter<SiteList>) listView.getAdapter();
                List<SiteList> dataList = adapter.getDataList();
                if (dataList != null) {
                    int index = -1;//如果没有找到就执行添加处理
                    for (int i = 0;i < dataList.size(); i++){
                        SiteList site = dataList.get(i);
                        if (site.getFishSiteId() == siteEvent.getFishSiteId()){
                            index = i;
                            break;
                        }
                    }

                    if (index == -1){
                        if (siteEvent.getFocus() == 1){
                            // List.add with an index requires currSelectPos to be no greater than
                            // dataList.size(). A larger value throws IndexOutOfBoundsException.
                            dataList.add(currSelectPos,siteEvent);
                            adapter.notifyDataSetChanged();
                        }
                    }else {//找到执行删除处理
                        if (siteEvent.getFocus() == 0) {
                            dataList.remove(index);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
