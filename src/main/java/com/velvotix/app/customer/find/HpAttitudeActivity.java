/*
 * Shows a paged list of MyFind items fetched through the injected DataManager, ten per page.
 * Pull-to-refresh reloads from page 1, and reaching the end of the list asks for the next page.
 * Both paths go through findHpAttitudeList, which moves the shared currPage counter, hands each
 * returned page to the adapter and toggles the empty-state view. On error it rolls the counter
 * back instead. Tapping a row opens HpAttitudeDetailActivity with that item's url, title, image
 * and subtitle.
 */
package com.velvotix.app.customer.find;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.MyFind;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.find.sendcoupon.HpAttitudeAdapter;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.user.HpAttitudeDetailActivity;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

import javax.inject.Inject;

public class HpAttitudeActivity extends BaseMainActivity {

    private final static String TAG = HpAttitudeActivity.class.getSimpleName();
    /**
     * Page size sent with each request, and also the threshold load-more uses: a page shorter than
     * this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;
    @Inject
    DataManager dataManager;
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.list_view)
    LoadMoreListView listView;
    @Bind(R.id.ptr_frame_layout)
    PtrFrameLayout ptrFrameLayout;

    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;
    private HpAttitudeAdapter adapter;

    /**
     * Number of the last page requested; 0 means nothing has been requested yet.
     */
    private int currPage = 0;

    /**
     * Holds only the most recent page returned, not the whole list shown; load-more checks its
     * size.
     */
    private List<MyFind> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hp_attitude);
        // Views are bound before injection, and injection happens before initData, because
        // initData touches the views and starts a request that needs dataManager.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
    }

    private void initData() {
        tvBack.setImageResource(R.drawable.img_arrow_left);
        tvHeaderMidTxt.setText("黑漂有态度");
        rlTitleRight.setVisibility(View.GONE);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        initUItraPTR();

        adapter = new HpAttitudeAdapter(this);
        listView.setAdapter(adapter);

        findHpAttitudeList(SearchTypeEnum.NEW);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                List<MyFind> dataList = adapter.getDataList();
                // Positions at or past the adapter's data size are ignored, so a row with no
                // matching item never reaches get.
                if (position < dataList.size()) {

                    MyFind findModel = dataList.get(position);
                    jump2Web(findModel.getUrl(), findModel.getTitle(), findModel.getImg(), findModel.getSubtitle());
                }
            }
        });


        listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtil.e(TAG, "---------->加载更多");
                // Stops loading when no page has arrived yet or the last page was short. For
                // example, a last page of 7 items (fewer than 10) ends paging, while a full page
                // of 10 requests the next one.
                if (list == null) {
                    listView.onLoadMoreComplete();
                } else if (list.size() < PAGE_SIZE) {
                    listView.onLoadMoreComplete();
                } else {
                    findHpAttitudeList(SearchTypeEnum.OLD);
                }
            }
        });


    }


    private void jump2Web(String url, String title, String img, String subtitle) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("main_img", img);
        bundle.putString("text", subtitle);

        UIHelper.startActivity(this, HpAttitudeDetailActivity.class, bundle);
    }

    protected void initUItraPTR() {
        LogUtil.e(TAG, "----------> listview =  " + (listView == null ? "null" : "listview"));
        final MaterialHeader header = new MaterialHeader(this);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        int padding = DensityUtil.dip2px(this, 15);
        header.setPadding(0, padding, 0, DensityUtil.dip2px(this, 10));
        header.setPtrFrameLayout(ptrFrameLayout);

        ptrFrameLayout.disableWhenHorizontalMove(true);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the content cannot scroll up any further, that is,
                // when it is at the top.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                findHpAttitudeList(SearchTypeEnum.NEW);

                // The header is closed after a fixed 2000 ms, whether the request has finished,
                // failed or is still running.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 2000);
            }
        });
    }

    private void findHpAttitudeList(final SearchTypeEnum searchType) {
        // Worked example: NEW sets currPage to 0 and then increments it, so it requests page 1.
        // OLD after page 2 requests page 3.
        if (searchType == SearchTypeEnum.NEW) {
            currPage = 0;
        }

        if (currPage < 0) {
            currPage = 0;
        }

        currPage++;
        // Captures this request's page number so the error handler can tell whether a newer
        // request has moved currPage since.
        final int requestPage = currPage;

        SubscriberOnNextListener<List<MyFind>> s = new SubscriberOnNextListener<List<MyFind
                >>() {
            @Override
            public void onNext(List<MyFind> findlist) {
                // Stops the load-more indicator first, then stores the page and passes it to the
                // adapter along with the search type.
                listView.onLoadMoreComplete();
                list=findlist;
                adapter.addOrReplaceData(findlist, searchType);
                adapter.notifyDataSetChanged();
                hasData();

            }

            @Override
            public void onError(Throwable e) {
                listView.onLoadMoreComplete();
                // Rolls back only if no later request changed currPage. If page 3 fails while
                // currPage is still 3, it returns to 2, so the next load-more asks for page 3
                // again.
                if (currPage == requestPage) {
                    currPage = requestPage - 1;
                }

            }
        };
        dataManager.findHpAttitudeList(currPage,PAGE_SIZE, new ProgressSubscriber<>(s, this));

    }

    public void hasData() {
        // Skipped once unbind has nulled ptrFrameLayout. Otherwise, a null or empty adapter list,
        // as judged by ValidateUtil.isNull, hides the list and shows rlNoData.
        if (ptrFrameLayout != null) {
            List dataList = adapter.getDataList();
            if (!ValidateUtil.isNull(dataList)) {
                ptrFrameLayout.setVisibility(View.VISIBLE);
                rlNoData.setVisibility(View.GONE);
            } else {
                ptrFrameLayout.setVisibility(View.GONE);
                rlNoData.setVisibility(View.VISIBLE);
            }
        }
    }

}
