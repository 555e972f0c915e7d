/*
 * Shows the articles for the shop id passed in the launching intent, under the title 我的贡献, and
 * opens an article's detail screen when one is tapped. onCreate binds the views and injects
 * dataManager, and only then runs initData, which builds an FTBossPresener and a ContributeAdapter
 * that share it and asks for the first page with NEW. The presenter answers through the
 * IFTBossView callbacks: notifyContribute passes each batch to the adapter and keeps it in list.
 * Scrolling to the last row asks for an OLD page, and a tap requests the article content, whose
 * reply in notifyContent starts HpAttitudeDetailActivity.
 */
package com.velvotix.app.customer.fishtool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.fishtool.adapter.ContributeAdapter;
import com.velvotix.app.customer.fishtool.bean.Article;
import com.velvotix.app.customer.fishtool.bean.ArticleContent;
import com.velvotix.app.customer.fishtool.bean.BrandLikeAndFocus;
import com.velvotix.app.customer.fishtool.bean.Category;
import com.velvotix.app.customer.fishtool.bean.Impression;
import com.velvotix.app.customer.fishtool.presenter.FTBossPresener;
import com.velvotix.app.customer.fishtool.view.IFTBossView;
import com.velvotix.app.customer.user.HpAttitudeDetailActivity;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 更多文章列表
 */
public class MoreArticleActivity extends BaseMainActivity implements IFTBossView {
    @Bind(R.id.activity_more_article)
    LinearLayout activityMoreArticle;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;

    private ContributeAdapter adapter;
    private FTBossPresener personBrandPresener;

    private String portriat, nickname;
    /**
     * Shop whose articles are listed; 0 when the intent has no shop_id, and passed unchanged to
     * every list request.
     */
    private long shopId;
    /**
     * Holds only the most recent batch given to notifyContribute, not everything shown; the
     * load-more check reads its size.
     */
    private List<Article> list;

    private static final String TAG = "MoreArticleActivity";
    @Inject
    DataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_article);
        // Views must be bound and dataManager injected before initData, which sets texts on the
        // views and hands dataManager to the presenter; in another order those fields would still
        // be null.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
    }


    private void setListener() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops with the final row visible: with 10 rows
                // getCount() - 1 is 9, so a request starts once getLastVisiblePosition() reaches
                // 9.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        LogUtil.e(TAG, "---------->加载更多");
                        // A latest batch of fewer than two articles is treated as the end, so no
                        // further OLD page is requested; before the first response list is null
                        // and nothing is requested.
                        if (list != null && list.size() >= 2) {
                            personBrandPresener.findArticleListByUid(shopId, SearchTypeEnum.OLD);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Article> dataList = adapter.getDataList();
                // Positions past the adapter's data list are ignored, so only rows backed by an
                // article open one.
                if (position < dataList.size()) {
                    onArticleItemClick(dataList.get(position));
                }
            }
        });
    }

    /**
     * 列表点击事件
     *
     * @param article 注意, 是会为空的
     */
    private void onArticleItemClick(Article article) {
        // The presenter fetches the content and answers through notifyContent with this same
        // article.
        if (null != article) {
            personBrandPresener.findArticleContentById(article);
        }
    }

    private void initData() {
        shopId = getIntent().getLongExtra("shop_id", 0);
        portriat = getIntent().getStringExtra("portriat");
        nickname = getIntent().getStringExtra("nickname");
        tvHeaderMidTxt.setText("我的贡献");
        rlTitleRight.setVisibility(View.GONE);
        tvBack.setImageResource(R.drawable.img_arrow_left);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // The presenter gets this activity both as context and as the IFTBossView it reports to;
        // the adapter holds the same presenter.
        personBrandPresener = new FTBossPresener(this, this.dataManager, this);
        adapter = new ContributeAdapter(this,
                personBrandPresener);
        listView.setAdapter(adapter);

        //开始请求数据
        personBrandPresener.findArticleListByUid(shopId, SearchTypeEnum.NEW);
    }

    /**
     * The impression, field, follow, like-user and user-info callbacks have no effect on this
     * screen.
     */
    @Override
    public void notifyImpression(List<Impression> datas, SearchTypeEnum searchTypeEnum) {

    }

    @Override
    public void notifyFiled(List<Impression> datas, SearchTypeEnum searchTypeEnum) {

    }

    @Override
    public void notifyContribute(List<Article> datas, SearchTypeEnum searchTypeEnum) {
        // Replacing list with this batch is what the scroll listener's size check relies on;
        // searchTypeEnum is passed on so the adapter sees whether the batch answered a NEW or an
        // OLD request.
        list = datas;
        adapter.addOrReplaceData(datas, searchTypeEnum);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyContent(ArticleContent ac, Article article) {
        // A missing content or article means there is nothing to show, so no screen is opened.
        if (null == ac || null == article) {
            return;
        }
        List<Category> list = new ArrayList<>();
        String[] contentList = ac.getContent()
                .split("\u0019");
        for (String str : contentList) {
            Category category = new Category();
            LogUtil.e(TAG, "------内容 分割 = " + str);
            if (str.contains("\u0018")) {
                category.setId(2);
                category.setImagePath(str);
            } else {
                category.setId(1);
                category.setContent(str);
            }
            list.add(category);
        }
        // The detail screen receives the article's url, title, main picture and description under
        // these keys.
        Bundle bundle = new Bundle();
        bundle.putString("url", article.getUrl());
        bundle.putString("title", article.getTitle());
        bundle.putString("main_img", article.getMainPicture());
        bundle.putString("text", article.getDescription());
        UIHelper.startActivity(this, HpAttitudeDetailActivity.class, bundle);
    }

    @Override
    public void notifyFoucsALike(BrandLikeAndFocus blf) {

    }

    @Override
    public void addImpressSuccuss(int index, int status) {

    }

    @Override
    public void addFieldSuccuss(int index, int status) {

    }

    @Override
    public void updateUserInfoSuccuss(String key, String value) {

    }

    @Override
    public void updateUserInfoError(String key, String error) {

    }

    /**
     * Gives the presenter access to the list adapter this screen owns.
     */
    @Override
    public AbstractAdapter getArticleAdapter() {
        return adapter;
    }

    @Override
    public void onLoadMoreComplete() {
        if (listView != null) {
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void likeUserSuccuss() {

    }

    @Override
    public void focusUserSuccuss() {

    }

    @Override
    public void likeArticleSuccuss() {
        // After a like, the list is requested again with NEW, as in the initial load.
        personBrandPresener.findArticleListByUid(shopId, SearchTypeEnum.NEW);
    }
}
