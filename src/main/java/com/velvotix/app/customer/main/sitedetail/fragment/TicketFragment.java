/*
 * Shows a site's ticket goods in a list and keeps a shopping cart of chosen tickets. It takes the
 * site from whichever of four site-detail activities hosts it, then asks a TicketPresenter for
 * goods, and the presenter hands the results back through notifyTicketDataChange. Plus and minus
 * actions come in through handlerCarNum or handlerCarNumAnim, which change counts in selectedList.
 * Each of these ends in update(), which recomputes the count and total and pushes them to the host
 * activity, the labels and both adapters. A bottom sheet lists the chosen goods, and paying needs
 * a non-empty cart and a login, which is asked for through a result request and retried on
 * success.
 */
package com.velvotix.app.customer.main.sitedetail.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.event.TicketEvent;
import com.velvotix.app.customer.main.ITicketView;
import com.velvotix.app.customer.main.OrderActivity;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.main.TicketAdapter;
import com.velvotix.app.customer.main.TicketPresenter;
import com.velvotix.app.customer.main.sitedetail.HeaderViewPagerFragment;
import com.velvotix.app.customer.main.sitedetail.ProductAdapter;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailFollowSiteActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailForPutFishActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailSearchResultActivity;
import com.velvotix.app.customer.main.sitedetail.bean.Goods;
import com.velvotix.app.customer.main.sitedetail.widget.MyListView;
import com.velvotix.app.customer.user.AddCartAnimation;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des  门票
 */
public class TicketFragment extends HeaderViewPagerFragment implements ITicketView {
    /**
     * Holds the total computed by the last update(). update() resets it to 0 before summing, so
     * each call starts from zero instead of adding onto the last total.
     */
    Double totleMoney = 0d;//商品总金额
    private static final String TAG = "TicketFragment";

    /**
     * Request code for the login screen; onActivityResult matches it to retry jump2Pay after a
     * successful login.
     */
    private static final int REQ_LOGIN = 100;
    @Bind(R.id.rl_nofity)
    RelativeLayout rlNofity;
    /**
     * Static, so every TicketFragment instance shares the one formatter, and initData replaces it
     * on each view creation.
     */
    private static DecimalFormat df;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.tv_ticket_num)
    TextView tvTicketNum;
    @Bind(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @Bind(R.id.tv_to_pay)
    TextView tvToPay;
    @Bind(R.id.bottom_sheet_layout)
    BottomSheetLayout bottomSheetLayout;
    @Bind(R.id.img_cart)
    ImageView imgCart;
    @Bind(R.id.rl_ticket_num)
    RelativeLayout rlTicketNum;
    @Bind(R.id.le)
    RelativeLayout mRe;

    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * Adapter for the main ticket list; clearCart, update and the bottom-sheet ProductAdapter all
     * read or refresh it.
     */
    private TicketAdapter ticketAdapter;
    /**
     * Stays null until the cart sheet is first built, which is why update checks it before
     * refreshing.
     */
    private ProductAdapter productAdapter;

    /**
     * Stays 0 when the host activity is none of the four known types or gives no site, and that 0
     * is still sent to the presenter.
     */
    private int siteId = 0;
    private SiteList site;
    private View bottomSheet;
    /**
     * Cart contents keyed by goods id; each value is the Goods instance passed to a handler, so
     * its num field is the quantity in the cart.
     */
    private SparseArray<Goods> selectedList;
    /**
     * Set in onAttach, before onCreate and onCreateView, so initData and the handlers can use it
     * as the host.
     */
    private Activity activity;
    @Inject
    DataManager dataManager;
    private TicketPresenter ticketPresenter;

    public static TicketFragment newInstance() {
        return new TicketFragment();
    }

    public TicketFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills dataManager here, before onCreateView runs initData, which hands
        // dataManager to the presenter.
        ComponentHolder.getAppComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        // The TicketEvent subscription is made in onCreateView. The matching unregister is in
        // onDestroyView.
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket, container, false);
        // Must run before initData, which uses listView, imgCart and tvToPay right away.
        ButterKnife.bind(this, view);
        initData();
        // Registered only after initData, so any TicketEvent handled afterwards finds the
        // presenter and adapter already built.
        EventBus.getDefault().register(this);

        return view;
    }

    /**
     * Builds the formatter, the empty cart, the presenter and the adapter, then starts the first
     * load. The formatter uses US symbols so the total is always written with a dot, which lets
     * jump2Pay parse it back with Double.valueOf.
     */
    private void initData() {
        df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        selectedList = new SparseArray<>();

        // Each host type is checked in turn; if none matches, site stays null.
        if (activity instanceof SiteDetailActivity) {
            site = ((SiteDetailActivity) activity).getSite();
        } else if (activity instanceof SiteDetailForPutFishActivity) {
            site = ((SiteDetailForPutFishActivity) activity).getSite();
        } else if (activity instanceof SiteDetailSearchResultActivity) {
            site = ((SiteDetailSearchResultActivity) activity).getSite();
        } else if (activity instanceof SiteDetailFollowSiteActivity) {
            site = ((SiteDetailFollowSiteActivity) activity).getSite();
        }
        ticketPresenter = new TicketPresenter(activity, this, dataManager);
        ticketAdapter = new TicketAdapter(activity, this);
        listView.setAdapter(ticketAdapter);
        // The listener reads siteId only when a scroll ends, so it sees the value set a few lines
        // below, not the 0 it had when the listener was made.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    //判断是否滚动到底部
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        LogUtil.e(TAG, "---------->加载更多");
                        // Asked each time the list stops with its last row in view, with page 1
                        // and SearchTypeEnum.OLD; notifyTicketDataChange passes that type on to
                        // the adapter.
                        ticketPresenter.findGoodsListBySiteId(siteId, 1, SearchTypeEnum.OLD);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        if (site != null) {
            siteId = site.getFishSiteId();
        }
        // First load: page 1 with SearchTypeEnum.NEW for the resolved siteId.
        ticketPresenter.findGoodsListBySiteId(siteId, 1, SearchTypeEnum.NEW);
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
// 购物车图标
                showBottomSheet();

            }
        });
        tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2Pay();

            }
        });
    }

    /**
     * Opens the order screen only when valiPayEnv passes; otherwise that check has already shown a
     * toast or opened the login screen. The total is read back from tvGoodsMoney, which update
     * wrote with the US-locale formatter, e.g. a total of 38.5 becomes "38.50" and parses back to
     * 38.5.
     */
    public void jump2Pay() {
        if (valiPayEnv()) {
            Bundle b = new Bundle();
            b.putDouble("total_money", Double.valueOf(tvGoodsMoney.getText().toString()));
            b.putInt("site_id", siteId);
            // Passes the whole cart, keyed by goods id, to the order screen.
            b.putSparseParcelableArray("select_shop", selectedList);
            UIHelper.startActivity(activity, OrderActivity.class, b);
        }

    }

    /**
     * Returns false with no message when selectedList is null and with a toast when it is empty.
     * When the saved login flag is false, it opens the login screen for a result and returns
     * false.
     */
    private boolean valiPayEnv() {
        if (selectedList == null) {
            return false;
        } else {
            if (selectedList.size() == 0) {
                UIHelper.ToastMessage(activity, "请选购商品");
                return false;

            } else {
                // Reads the stored login flag, with false as the default when none is stored.
                boolean isLogin = (Boolean) SPUtils.get(activity, "is_login", false);
                if (!isLogin) {
                    startActivityForResult(new Intent(activity, LoginForResultActivity.class), REQ_LOGIN);//跳转到登陆界面
                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    // Called when a TicketEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventback(TicketEvent evnet) {
        // A TicketEvent empties the cart and reloads the first page as a fresh search.
        clearCart();
        ticketPresenter.findGoodsListBySiteId(siteId, 1, SearchTypeEnum.NEW);
    }


    @Override
    public View getScrollableView() {
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind nulls all bound views, so after this listView and the other view
        // fields are null; noDataStye checks listView for that reason.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Toggles the cart sheet: closes it if it is showing, or opens it only when the cart has at
     * least one item. A new sheet view and ProductAdapter are built on every call, even when the
     * call only closes the sheet.
     */
    private void showBottomSheet() {
        bottomSheet = createBottomSheetView();
        //  Modal bottom sheet

        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            if (selectedList.size() != 0) {
                bottomSheetLayout.showWithSheetView(bottomSheet);
            }
        }
    }

    /**
     * Inflates the sheet with the window's decor view as the parent for layout params only, since
     * attachToRoot is false.
     */
    private View createBottomSheetView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_bottom_sheet,
                (ViewGroup) activity.getWindow().getDecorView(), false);
        MyListView lv_product = (MyListView) view.findViewById(R.id.lv_product);
        TextView clear = (TextView) view.findViewById(R.id.clear);

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCart();

            }
        });

        // Shares ticketAdapter and selectedList with the sheet's adapter, so both lists show the
        // same cart state.
        productAdapter = new ProductAdapter(activity, this, ticketAdapter, selectedList);
        lv_product.setAdapter(productAdapter);
        return view;
    }

    /**
     * Empties the cart and sets num to 0 on every goods item in the main list, so rows no longer
     * show old counts; update(true) then shows a zero total, hides the count badge and closes an
     * open sheet.
     */
    public void clearCart() {
        selectedList.clear();
        List<Goods> dataList = ticketAdapter.getDataList();
        for (Goods goods : dataList) {
            goods.setNum(0);
        }
        ticketAdapter.notifyDataSetChanged();
        update(true);
    }

    /**
     * Returns 0 when the id is not in the cart, otherwise that entry's num.
     */
    public int getSelectedItemCountById(int id) {
        Goods temp = selectedList.get(id);
        return temp == null ? 0 : temp.getNum();
    }

    /**
     * Static target of the add-to-cart animation, shared by all instances; set from outside
     * through setEndImg.
     */
    private static ImageView endImg;

    public static void setEndImg(ImageView endImgView) {
        endImg = endImgView;
    }

    /**
     * Same cart change as handlerCarNum, but an accepted add also plays the fly-to-cart animation
     * from imgAddBlack to endImg inside mRe.
     */
    public void handlerCarNumAnim(int type, Goods goodsBean, boolean refreshGoodList, ImageView imgAddBlack) {
        if (type == 0) {                         //减
            Goods temp = selectedList.get(goodsBean.getGoodId());
            if (temp != null) {
                // A count of 1 or less means the item leaves the cart, e.g. num 1 minus one
                // removes the entry and sets num to 0.
                if (temp.getNum() < 2) {
                    goodsBean.setNum(0);
                    selectedList.remove(goodsBean.getGoodId());

                } else {
                    int i = goodsBean.getNum();
                    i--;
                    goodsBean.setNum(i);
                }

            }
        } else if (type == 1) {                                //加
            Goods temp = selectedList.get(goodsBean.getGoodId());
            //先判断总空存 在是否充足
            int i = goodsBean.getNum();
            // Stock check: with num 3 and amount 3 the add is refused with a toast and the method
            // returns before the host or the labels are updated.
            if (i >= goodsBean.getAmount()) {
                UIHelper.ToastMessage(activity, "库存不足");
                return;
            }
            // The first add stores the passed Goods in the cart with num 1; later adds only raise
            // num on that instance.
            if (temp == null) {
                goodsBean.setNum(1);
                selectedList.append(goodsBean.getGoodId(), goodsBean);
            } else {
                i++;
                goodsBean.setNum(i);
            }
            // 动画
            AddCartAnimation.AddToCart(imgAddBlack, endImg, getContext(), mRe, 1);
        }
        // Passes the same SparseArray to whichever of the four host types is present, so the host
        // and the fragment hold one shared cart.
        if (activity instanceof SiteDetailActivity) {
            ((SiteDetailActivity) activity).setSelectedList(selectedList);
        } else if (activity instanceof SiteDetailSearchResultActivity) {
            ((SiteDetailSearchResultActivity) activity).setSelectedList(selectedList);
        } else if (activity instanceof SiteDetailForPutFishActivity) {
            ((SiteDetailForPutFishActivity) activity).setSelectedList(selectedList);

        } else if (activity instanceof SiteDetailFollowSiteActivity) {
            ((SiteDetailFollowSiteActivity) activity).setSelectedList(selectedList);

        }
        // The refreshGoodList argument is passed to update, which makes no use of it.
        update(refreshGoodList);
    }

    /**
     * Changes one item's cart count: type 0 removes one, type 1 adds one within stock, and any
     * other type changes nothing but still runs the host and update steps. A minus on an item not
     * in the cart leaves it unchanged.
     */
    public void handlerCarNum(int type, Goods goodsBean, boolean refreshGoodList) {
        if (type == 0) {                         //减
            Goods temp = selectedList.get(goodsBean.getGoodId());
            if (temp != null) {
                if (temp.getNum() < 2) {
                    goodsBean.setNum(0);
                    selectedList.remove(goodsBean.getGoodId());
                } else {
                    int i = goodsBean.getNum();
                    i--;
                    goodsBean.setNum(i);
                }

            }
        } else if (type == 1) {                                //加
            Goods temp = selectedList.get(goodsBean.getGoodId());
            //先判断总空存 在是否充足
            int i = goodsBean.getNum();
            if (i >= goodsBean.getAmount()) {
                UIHelper.ToastMessage(activity, "库存不足");
                return;
            }
            if (temp == null) {
                goodsBean.setNum(1);
                selectedList.append(goodsBean.getGoodId(), goodsBean);
            } else {
                i++;
                goodsBean.setNum(i);
            }
        }
        if (activity instanceof SiteDetailActivity) {
            ((SiteDetailActivity) activity).setSelectedList(selectedList);
        } else if (activity instanceof SiteDetailSearchResultActivity) {
            ((SiteDetailSearchResultActivity) activity).setSelectedList(selectedList);
        } else if (activity instanceof SiteDetailForPutFishActivity) {
            ((SiteDetailForPutFishActivity) activity).setSelectedList(selectedList);

        } else if (activity instanceof SiteDetailFollowSiteActivity) {
            ((SiteDetailFollowSiteActivity) activity).setSelectedList(selectedList);

        }
        update(refreshGoodList);
    }


    /**
     * Recomputes the item count and total from selectedList, e.g. entries with num 2 at 15.0 and
     * num 1 at 8.5 give count 3 and total 38.5, shown as "38.50". Then it tells the host, updates
     * the badge, refreshes both adapters and closes the sheet once the cart is empty.
     */
    public void update(boolean refreshGoodList) {
        int size = selectedList.size();
        int count = 0;
        // Reset before summing, so entries removed since the last call no longer count.
        totleMoney = 0d;

        for (int i = 0; i < size; i++) {
            Goods item = selectedList.valueAt(i);
            count += item.getNum();
            totleMoney = totleMoney + item.getNum() * item.getDiscountPrice();
        }

        if (activity instanceof SiteDetailActivity) {
            ((SiteDetailActivity) activity).setCartInfo(count, totleMoney);
        } else if (activity instanceof SiteDetailSearchResultActivity) {
            ((SiteDetailSearchResultActivity) activity).setCartInfo(count, totleMoney);
        } else if (activity instanceof SiteDetailForPutFishActivity) {
            ((SiteDetailForPutFishActivity) activity).setCartInfo(count, totleMoney);
        } else if (activity instanceof SiteDetailFollowSiteActivity) {
            ((SiteDetailFollowSiteActivity) activity).setCartInfo(count, totleMoney);
        }
        // The US-locale "0.00" pattern keeps two decimals and a dot, which jump2Pay depends on
        // when it parses this text.
        tvGoodsMoney.setText(String.valueOf(df.format(totleMoney)));
        // The count badge is hidden when the cart is empty and shown from one item up.
        if (count < 1) {
            rlTicketNum.setVisibility(View.GONE);
        } else {
            rlTicketNum.setVisibility(View.VISIBLE);
        }
        tvTicketNum.setText(String.valueOf(count));
        if (activity instanceof SiteDetailActivity) {
            ((SiteDetailActivity) activity).updateProduct();
        } else if (activity instanceof SiteDetailSearchResultActivity) {
            ((SiteDetailSearchResultActivity) activity).updateProduct();
        } else if (activity instanceof SiteDetailForPutFishActivity) {
            ((SiteDetailForPutFishActivity) activity).updateProduct();
        } else if (activity instanceof SiteDetailFollowSiteActivity) {
            ((SiteDetailFollowSiteActivity) activity).updateProduct();
        }
        // productAdapter exists only after the sheet has been built once.
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
        if (ticketAdapter != null) {
            ticketAdapter.notifyDataSetChanged();
        }

        // Closes an open sheet as soon as the last item leaves the cart, so no empty sheet stays
        // on screen.
        if (bottomSheetLayout.isSheetShowing() && selectedList.size() < 1) {
            bottomSheetLayout.dismissSheet();
        }
    }


    /**
     * Returns the total from the last update, not a fresh sum of the cart.
     */
    public double getTotleMoney() {
        return totleMoney;
    }

    /**
     * Reads the count from the badge text that update wrote, not from selectedList.
     */
    public int getTicketCount() {
        String val = tvTicketNum.getText().toString();
        // Text that ValidateUtil.number rejects gives 0 instead of reaching Integer.valueOf, which
        // would throw on non-numeric text.
        if (!ValidateUtil.number(val)) {
            return 0;
        } else
            return Integer.valueOf(val);

    }

    public TicketAdapter getTicketAdapter() {
        return ticketAdapter;
    }

    public SparseArray<Goods> getSelectedList() {
        return selectedList;
    }

    /**
     * Callback from TicketPresenter: the adapter adds or replaces rows depending on searchType,
     * then the list or the no-data view is shown.
     */
    @Override
    public void notifyTicketDataChange(List<Goods> tickets, SearchTypeEnum searchType) {
        ticketAdapter.addOrReplaceData(tickets, searchType);
        ticketAdapter.notifyDataSetChanged();
        noDataStye();

    }

    /**
     * Switches between the list and the no-data layout. It does nothing once the views are
     * unbound, since listView is null then.
     */
    private void noDataStye() {
        if (listView != null) {
            List<Goods> dataList = ticketAdapter.getDataList();
            // When ValidateUtil.isNull accepts the adapter's list, the no-data layout takes the
            // list's place.
            if (ValidateUtil.isNull(dataList)) {

                listView.setVisibility(View.GONE);
                rlNoData.setVisibility(View.VISIBLE);
            }else {
                listView.setVisibility(View.VISIBLE);
                rlNoData.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "-----> requestCode = " + requestCode + "   ----resultCode =  " + resultCode);
        // Only a successful result is acted on; a cancelled login leaves the user on this screen
        // without paying.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_LOGIN:
                    jump2Pay();
                    break;

                default:
                    break;
            }

        }
    }
}
