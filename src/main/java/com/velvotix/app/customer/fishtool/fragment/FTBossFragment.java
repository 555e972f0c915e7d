/*
 * Shows a fishing-tackle shop's master page: the owner's avatar and nickname, like and follow
 * counts, an impressions grid, a fields grid, and a list of articles with a "more" footer. The
 * shop comes from the host FTMainActivity. After binding views and injecting dataManager, the
 * fragment builds an FTBossPresener and asks it for each section. The presenter answers through
 * the IFTBossView callbacks (notifyImpression, notifyFiled, notifyContribute, notifyFoucsALike and
 * the *Succuss methods), which fill the adapters or update the shared blf state. Click listeners
 * pass user actions back to the same presenter. Wherever shop is null, 0 is sent as the id.
 */
package com.velvotix.app.customer.fishtool.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseMainFragment;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.event.LoginForResultEvent;
import com.velvotix.app.customer.fishtool.activity.FTMainActivity;
import com.velvotix.app.customer.fishtool.activity.MoreArticleActivity;
import com.velvotix.app.customer.fishtool.adapter.ContributeAdapter;
import com.velvotix.app.customer.fishtool.adapter.FieldAdapter;
import com.velvotix.app.customer.fishtool.adapter.ImpressionAdapter;
import com.velvotix.app.customer.fishtool.bean.Article;
import com.velvotix.app.customer.fishtool.bean.ArticleContent;
import com.velvotix.app.customer.fishtool.bean.BrandLikeAndFocus;
import com.velvotix.app.customer.fishtool.bean.Category;
import com.velvotix.app.customer.fishtool.bean.FTShopList;
import com.velvotix.app.customer.fishtool.bean.Impression;
import com.velvotix.app.customer.fishtool.presenter.FTBossPresener;
import com.velvotix.app.customer.fishtool.view.IFTBossView;
import com.velvotix.app.customer.main.sitedetail.widget.MyListView;
import com.velvotix.app.customer.user.HpAttitudeDetailActivity;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;
import com.velvotix.app.customer.view.MyGridView;
import com.velvotix.app.customer.view.RotateTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * fragment_ft_boss.xml 钓鱼大师
 */

public class FTBossFragment extends BaseMainFragment implements IFTBossView ,View.OnClickListener{
    /**
     * Set in onAttach. The presenter, the adapters and the page launches all use it as their
     * Context.
     */
    private Activity activity;
    /**
     * Filled by ComponentHolder's inject call in onCreateView. It has to be set before initData,
     * because initData passes it to the presenter.
     */
    @Inject
    DataManager dataManager;

    @Bind(R.id.img_user_head)
    ImageView imgUserHead;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.tv_like_num)
    TextView tvLikeNum;
    @Bind(R.id.rl_like)
    RelativeLayout rlLike;
    @Bind(R.id.tv_focus_num)
    TextView tvFocusNum;
    @Bind(R.id.rl_focus)
    RelativeLayout rlFocus;
    @Bind(R.id.gridview_impression)
    MyGridView gridviewImpression;
    @Bind(R.id.gridview_field)
    MyGridView gridviewField;
    @Bind(R.id.list_view)
    MyListView listView;
    @Bind(R.id.activity_person_brand)
    ScrollView activityPersonBrand;
    @Bind(R.id.rl_rob)
    RelativeLayout rlRob;
    @Bind(R.id.tv_coupon_count)
    RotateTextView tvCouponCount;

    private ImpressionAdapter impressionAdapter;
    private FieldAdapter filedAdapter;
    private ContributeAdapter contributeAdapter;
    /**
     * Created in initData and used by every listener and callback afterwards. Its calls send their
     * results back through this fragment's IFTBossView methods.
     */
    private FTBossPresener ftBossPresener;
    /**
     * Like and follow state from the last notifyFoucsALike. It stays null until that callback
     * arrives, so the like/follow success handlers do nothing before then.
     */
    private BrandLikeAndFocus blf;
    /**
     * The shop whose page is shown, taken from FTMainActivity. It is null when the host is another
     * activity, and every request then sends 0 as the id.
     */
    private FTShopList.ItemsBean shop;
    /**
     * Keeps the last article list passed to notifyContribute.
     */
    private List<Article> orgData;
    /**
     * The "more articles" footer added to listView. noDataStyle hides it while the article list is
     * empty.
     */
    private View footView;

    public static FTBossFragment newInstance() {
        FTBossFragment fragment = new FTBossFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The steps must run in this order: views are bound first, because initData writes to
        // them, and injection comes before initData, which gives dataManager to the presenter.
        View view = inflater.inflate(R.layout.fragment_ft_boss, container, false);
        ButterKnife.bind(this, view);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
        return view;
    }

    /**
     * Connects the grids, the article list and the like, follow and red-packet buttons to
     * presenter calls. Most listeners read shop when clicked, so they pick up whatever initData
     * set.
     */
    private void setListener() {
        //数据印象
        gridviewImpression.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Impression> dataList = impressionAdapter.getDataList();
                // The position is checked against the adapter's current list before it is used as
                // an index.
                if(position < dataList.size()){
                    Impression impression = dataList.get(position);
                    // The position is passed along as well, so that addImpressSuccuss can later
                    // find and update the same item in impressionAdapter.
                    ftBossPresener.impressionPlus(shop == null ? 0 : shop.getId(),impression.getLabel(),position);
                }
            }
        });
        //领域：点击不做处理
        gridviewField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        //文章
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Article> dataList = contributeAdapter.getDataList();
                // listView has a footer view, and the footer takes the position equal to
                // dataList.size(). This check keeps a footer click from reaching
                // onArticleItemClick. The footer has its own listener in initFootView.
                if(position < dataList.size()){
                    onArticleItemClick(dataList.get(position));
                }
            }
        });
        //点赞
        rlLike.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Like and follow send the shop's uid, while the impression, red-packet and
                // article calls send shop.getId().
                ftBossPresener.likeUser(shop == null ? 0 : shop.getUid());
            }
        });
        //关注
        rlFocus.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ftBossPresener.focusUser(shop == null ? 0 : shop.getUid());
            }
        });
        //抢红包-有红包时展示
        rlRob.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // rlRob is only shown when shop.isCoupon() is true, so this click normally happens
                // only for shops that have coupons.
                ftBossPresener.showNotifyTips(shop == null ? 0 : shop.getId());
            }
        });
    }

    /**
     * A null article is ignored. Otherwise the presenter loads the article content and returns it
     * through notifyContent.
     */
    private void onArticleItemClick(Article article) {
        if (article != null) {
            ftBossPresener.findArticleContentById(article);
        }
    }

    private void initData() {
        // Registers for the LoginForResultEvent subscription. The matching unregister is in
        // onDestroyView, so each view creation registers once and each view destruction
        // unregisters once.
        EventBus.getDefault().register(this);
        // activity comes from onAttach, which runs before onCreateView, so it is already set here.
        if (activity instanceof FTMainActivity) {
            shop = ((FTMainActivity) activity).getShop();
        }
        if (shop != null) {
            if(shop.isCoupon()){
                rlRob.setVisibility( View.VISIBLE);
            }else{
                // INVISIBLE keeps the button's space in the layout, where GONE would remove it.
                // With no shop, the visibility is left as the layout sets it.
                rlRob.setVisibility( View.INVISIBLE);
            }
            // The coupon badge reads as the remaining count, e.g. a count of 3 shows "剩余3张".
            tvCouponCount.setText("剩余" + shop.getCouponCount() +"张");
        }
        // The presenter must exist before the section loaders below, because each of them calls
        // it.
        ftBossPresener = new FTBossPresener(activity, dataManager, this);
        //渔具店信息
        initUserInfo();
        //获取点赞、关注数量
        ftBossPresener.getBrandLikeAFocusNum(shop == null ? 0 : shop.getUid());
        //店铺印象
        initInPremission();
        //店铺品牌
        initFiled();
        //店铺文稿
        initMyContrubite();
    }

    /**
     * The adapter gets the presenter, presumably for actions on each row. initFootView runs before
     * the list request, so footView exists when notifyContribute calls noDataStyle.
     */
    private void initMyContrubite() {
        contributeAdapter = new ContributeAdapter(activity,ftBossPresener);
        listView.setAdapter(contributeAdapter);
        // Keeps the list from taking focus. Inside the ScrollView, a focused child can make the
        // page scroll to it when data loads.
        listView.setFocusable(false);
        initFootView();
        ftBossPresener.findArticleListByUid(shop == null ? 0 : shop.getId(),SearchTypeEnum.NEW);
    }

    private void initFiled() {
        filedAdapter = new FieldAdapter(activity);
        gridviewField.setAdapter(filedAdapter);
        gridviewField.setFocusable(false);
        // The request uses SearchTypeEnum.NEW, and the answer comes back through notifyFiled.
        ftBossPresener.findFiledList(shop == null ? 0 : shop.getId(),SearchTypeEnum.NEW);
    }

    private void initInPremission() {
        impressionAdapter = new ImpressionAdapter(activity);
        gridviewImpression.setAdapter(impressionAdapter);
        gridviewImpression.setFocusable(false);
        ftBossPresener.findImpressionList(shop == null ? 0 : shop.getId(),SearchTypeEnum.NEW);
    }

    /**
     * Fields whose value StringUtil.isNull reports as null keep the layout's defaults. The
     * portrait is a relative path, so it is prefixed with a fixed base URL and loaded as a round
     * image, with img_user_df as the placeholder.
     */
    private void initUserInfo() {
        if (shop != null) {
            if (!StringUtil.isNull(shop.getUNickname())) {
                tvNickName.setText(shop.getUNickname());
            }
            if (!StringUtil.isNull(shop.getuPortriat())) {
                String url = "http://res.example/" + shop.getuPortriat();
                PhotoLoaderUtil.displayRoundImage(activity, imgUserHead, url, getResources().getDrawable(R.drawable.img_user_df));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast straight to Activity, so this fragment expects to be attached to an
        // Activity.
        activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields. The unregister balances the register in initData, so
        // events stop reaching a fragment that has no view.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only entries with status 1 are kept. For example, statuses 1, 0 and 1 give two items. If
     * ValidateUtil.isNull(datas) is true, the adapter keeps its current data.
     */
    @Override
    public void notifyImpression(List<Impression> datas, SearchTypeEnum searchTypeEnum) {
        if (!ValidateUtil.isNull(datas)) {
            List<Impression> temp = new ArrayList<>();
            for (Impression impression : datas) {
                if (impression.getStatus() == 1) {
                    temp.add(impression);
                }
            }
            impressionAdapter.addOrReplaceData(temp, searchTypeEnum);
            impressionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyFiled(List<Impression> datas, SearchTypeEnum searchTypeEnum) {
        if (!ValidateUtil.isNull(datas)) {
            List<Impression> temp = new ArrayList<>();
            for (Impression impression : datas) {
                if (impression.getStatus() == 1) {
                    temp.add(impression);
                }
            }
            // The same status-1 filter as notifyImpression, but the fields adapter is always given
            // SearchTypeEnum.NEW whatever searchTypeEnum was passed.
            filedAdapter.addOrReplaceData(temp, SearchTypeEnum.NEW);
            filedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The list goes to the adapter without any filtering or empty check. noDataStyle then shows or
     * hides the footer from the adapter's resulting list.
     */
    @Override
    public void notifyContribute(List<Article> datas, SearchTypeEnum searchTypeEnum) {
        orgData = datas;
        contributeAdapter.addOrReplaceData(datas,searchTypeEnum);
        contributeAdapter.notifyDataSetChanged();
        noDataStyle();
    }

    /**
     * Hides the "more" footer when the adapter has no articles and shows it when it has some. It
     * does nothing until initFootView has created footView.
     */
    private void noDataStyle() {
        if(footView != null){
            if(ValidateUtil.isNull(contributeAdapter.getDataList())){
                footView.setVisibility( View.GONE);
            }else{
                footView.setVisibility( View.VISIBLE);
            }
        }
    }

    /**
     * Runs when the presenter returns an article's content. Nothing happens unless both the
     * content and the article are non-null.
     */
    @Override
    public void notifyContent(ArticleContent ac, Article article) {
        if (ac != null && article != null) {
            List<Category> list = new ArrayList();
            //拆ac数据
            String[] contentList = ac.getContent().split("\u0019");
            Category category;
            for (String str : contentList) {
                category = new Category();
                LogUtil.e("------内容 分割 = " + str);
                if (str.contains("\u0018")) {
                    category.setId(2);
                    category.setImagePath(str);
                } else {
                    category.setId(1);
                    category.setContent(str);
                }
                list.add(category);
            }
            //跳转详情页展示
            Bundle bundle = new Bundle();
            bundle.putString("url", article.getUrl());
            bundle.putString("title", article.getTitle());
            bundle.putString("main_img", article.getMainPicture());
            bundle.putString("text", article.getDescription());
            bundle.putInt("type", 2);
            UIHelper.startActivity(activity, HpAttitudeDetailActivity.class, bundle);
        }
    }

    /**
     * Saves blf for the like and follow toggles, then draws both icons and both counts from it.
     * friendShowNum formats each count. A null blf leaves the earlier state unchanged.
     */
    @Override
    public void notifyFoucsALike(BrandLikeAndFocus blf) {
        if (blf != null) {
            this.blf = blf;
            focusStyle();
            likeStyle();
            tvLikeNum.setText("点赞大师 " + StringUtil.friendShowNum(blf.getLikes()));
            tvFocusNum.setText("关注大师 " + StringUtil.friendShowNum(blf.getFocus()));
        }
    }

    /**
     * The icon depends on whether getIsfocus() is 0. setBounds is needed because
     * setCompoundDrawables draws nothing for a drawable that has no bounds.
     */
    private void focusStyle() {
        if (blf.getIsfocus() == 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.img_gz_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFocusNum.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.img_focus_red_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFocusNum.setCompoundDrawables(drawable, null, null, null);

        }
    }

    /**
     * index is the grid position that setListener passed to impressionPlus. That item's count goes
     * up by one on the screen, and status is not used here.
     */
    @Override
    public void addImpressSuccuss(int index, int status) {
        List<Impression> dataList = impressionAdapter.getDataList();
        if (index < dataList.size()) {
            Impression impression = dataList.get(index);
            impression.setNum(impression.getNum() + 1);
            impressionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike impressions, a field update replaces the item's status instead of changing a count.
     */
    @Override
    public void addFieldSuccuss(int index, int status) {
        List<Impression> dataList = filedAdapter.getDataList();
        if (index < dataList.size()) {
            Impression impression = dataList.get(index);
            impression.setStatus(status);
            filedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateUserInfoSuccuss(String key, String value) {

    }

    @Override
    public void updateUserInfoError(String key, String error) {

    }

    /**
     * Returns the article adapter, so its data can be reached through the IFTBossView interface.
     */
    @Override
    public AbstractAdapter getArticleAdapter() {
        return contributeAdapter;
    }

    @Override  public void onLoadMoreComplete() {
    }

    @Override public void showError(String error) {
        // Presenter errors are shown to the user as a toast.
        UIHelper.ToastMessage(activity,error);
    }

    /**
     * Toggles the like locally instead of reloading it. For example, islike 0 with 5 likes becomes
     * islike 1 with 6 likes, and a second success brings it back to 0 and 5. Before the first
     * notifyFoucsALike, blf is null and nothing changes.
     */
    @Override public void likeUserSuccuss() {
        if(blf != null){
            if(blf.getIslike() == 0){
                blf.setIslike(1);
                blf.setLikes(blf.getLikes()+1);
            }else{
                blf.setIslike(0);
                blf.setLikes(blf.getLikes()-1);
            }
            tvLikeNum.setText("点赞大师 " + StringUtil.friendShowNum(blf.getLikes()));
            likeStyle();
        }
    }

    /**
     * The follow counterpart of likeUserSuccuss: it flips isfocus between 0 and 1 and moves the
     * follow count by one in the same direction.
     */
    @Override
    public void focusUserSuccuss() {
        if(blf != null){
            if(blf.getIsfocus() == 0){
                blf.setIsfocus(1);
                blf.setFocus(blf.getFocus()+1);
            }else{
                blf.setIsfocus(0);
                blf.setFocus(blf.getFocus()-1);
            }
            tvFocusNum.setText("关注大师 " + StringUtil.friendShowNum(blf.getFocus()));
            focusStyle();
        }
    }

    /**
     * After an article is liked, the first page of articles (NEW) is requested again, so the list
     * shows the updated state.
     */
    @Override
    public void likeArticleSuccuss() {
        ftBossPresener.findArticleListByUid(shop == null ? 0 : shop.getId(),SearchTypeEnum.NEW);
    }

    /**
     * Chooses the red like icon when getIslike() is not 0 and the plain icon otherwise. Bounds are
     * set for the same reason as in focusStyle.
     */
    private void likeStyle() {
        if (blf.getIslike() == 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.img_zan_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLikeNum.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.img_zan_red_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLikeNum.setCompoundDrawables(drawable, null, null, null);

        }
    }


    /**
     * The footer opens MoreArticleActivity with the shop id, portrait and nickname, falling back
     * to 0 and null when there is no shop. It must be added before any adapter data arrives, so
     * that noDataStyle can change its visibility.
     */
    private void initFootView() {
        footView = View.inflate(activity, R.layout.footview_load_mord, null);
        RelativeLayout btn_clear_history = (RelativeLayout) footView.findViewById(R.id.btn_clear_history);
        btn_clear_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("------initFootView");
                Bundle bundle = new Bundle();
                bundle.putLong("shop_id", shop == null ? 0 : shop.getId());
                bundle.putString("portriat", shop == null ? null : shop.getuPortriat());
                bundle.putString("nickname", shop == null ? null : shop.getuNickname());
                UIHelper.startActivity(activity, MoreArticleActivity.class, bundle);
            }
        });
        listView.addFooterView(footView);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Runs on the main thread because it goes on to the presenter. After a login result it reloads
     * the first page of articles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login4ResultEvent(LoginForResultEvent event) {
        if (event != null) {
            LogUtil.e(event.getMessage());
            ftBossPresener.findArticleListByUid(shop == null ? 0 : shop.getId(),SearchTypeEnum.NEW);
        }
    }

}
