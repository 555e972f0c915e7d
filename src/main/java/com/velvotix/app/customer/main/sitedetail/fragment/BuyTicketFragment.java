/*
 * Shows a site's purchasable goods in a pull-to-refresh list and keeps a shopping cart of the
 * chosen items until the user pays. TicketPresenter loads goods by site id, and the results come
 * back through notifyTicketDataChange into BuyTicketAdapter. The plus and minus handlers edit
 * selectedList, a SparseArray keyed by good id, and then call update. update recomputes the count
 * and total shown in the bottom bar and, when the host is SiteDetailActivity, mirrors them there.
 * Paying first checks the cart and the login state, detouring through a login screen for a result,
 * then passes the total, site id and cart to OrderActivity.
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
import com.velvotix.app.customer.base.BaseMainFragment;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.event.TicketEvent;
import com.velvotix.app.customer.main.BuyTicketAdapter;
import com.velvotix.app.customer.main.ITicketView;
import com.velvotix.app.customer.main.OrderActivity;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.main.TicketPresenter;
import com.velvotix.app.customer.main.sitedetail.BuyProductAdapter;
import com.velvotix.app.customer.main.sitedetail.activity.BuyTicketActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity;
import com.velvotix.app.customer.main.sitedetail.bean.Goods;
import com.velvotix.app.customer.main.sitedetail.widget.MyListView;
import com.velvotix.app.customer.user.AddCartAnimation;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.DensityUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyTicketFragment extends BaseMainFragment implements ITicketView {


    /**
     * Host activity captured in onAttach; it is used for finishing, for casts to the two known
     * host types, for toasts and for starting screens.
     */
    private Activity activity;

    private static final String TAG = "TicketFragment";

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
    @Bind(R.id.ptr_frame_layout)
    PtrFrameLayout ptrFrameLayout;

    /**
     * Running sum used only inside update: it is built up over the cart, displayed, then reset to
     * 0, so between calls it holds 0.
     */
    Double totleMoney = 0.0;
    @Bind(R.id.re)
    RelativeLayout mRe;


    /**
     * Formats money with two decimals, so 55.0 becomes 55.00, and jump2Pay parses that text back;
     * the instance is created in initData.
     */
    private static DecimalFormat df;
    private SiteList site;
    private BuyTicketAdapter ticketAdapter;
    private BuyProductAdapter productAdapter;
    /**
     * Cart contents keyed by good id; each value is the Goods object passed when that good was
     * first added, and its num is the chosen quantity. The same reference is shared with the
     * product adapter and with SiteDetailActivity.
     */
    private SparseArray<Goods> selectedList;
    private View bottomSheet;
    /**
     * Stays 0 when no site was found, and every goods request is still sent with it.
     */
    private int siteId = 0;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;


    private TicketPresenter ticketPresenter;

    /**
     * Request code for the login screen; onActivityResult retries payment only for this code.
     */
    private static final int REQ_LOGIN = 100;

    public static BuyTicketFragment newInstance() {
        return new BuyTicketFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills dataManager before onCreateView runs, which initData needs when it builds the
        // TicketPresenter.
        ComponentHolder.getAppComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Precondition: the fragment must be attached to an Activity, because any other Context
        // fails this cast.
        this.activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_ticket, container, false);
        // Binding must come before initData, which dereferences the bound views right away.
        ButterKnife.bind(this, view);
        initData();
        // Registered once per view and unregistered in onDestroyView, so a TicketEvent is handled
        // only while the views exist.
        EventBus.getDefault().register(this);
        return view;
    }

    private void initData() {


        // Reads ptrFrameLayout, which is bound just before this runs.
        initUItraPTR();

        tvBack.setImageResource(R.drawable.img_arrow_left);
        rlTitleRight.setVisibility(View.GONE);

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // df and selectedList are created here, before any fetch or click can reach update or
        // jump2Pay.
        df = new DecimalFormat("0.00");
        selectedList = new SparseArray<>();

        // The site comes from whichever of the two host activities holds it; with any other host,
        // site stays null and the title is left unset.
        if (activity instanceof SiteDetailActivity) {
            site = ((SiteDetailActivity) activity).getSite();
        } else if (activity instanceof BuyTicketActivity) {
            site = ((BuyTicketActivity) activity).getSite();
        }

        if (site != null) {
            tvHeaderMidTxt.setText(site.getFishSiteName());
        }

        ticketPresenter = new TicketPresenter(activity, this, dataManager);
        ticketAdapter = new BuyTicketAdapter(activity, this);


        listView.setAdapter(ticketAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops with the last row visible, another request is sent with
                // SearchTypeEnum.OLD instead of NEW.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        LogUtil.e(TAG, "---------->加载更多");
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
        // First load uses SearchTypeEnum.NEW, as pull-to-refresh and backEvent also do.
        ticketPresenter.findGoodsListBySiteId(siteId, 1, SearchTypeEnum.NEW);

        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Delivered on the main thread because it touches views; it empties the cart and reloads the
     * goods list with NEW.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backEvent(TicketEvent event) {
        clearCart();
        ticketPresenter.findGoodsListBySiteId(siteId, 1, SearchTypeEnum.NEW);
    }


    protected void initUItraPTR() {

        LogUtil.e(TAG, "----------> listview =  "
                + (listView == null ? "null" : "listview"));

        final MaterialHeader header = new MaterialHeader(activity);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width header of content
        // height; the padding is 15dp above and 10dp below, converted to pixels.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(activity, 15), 0, DensityUtil.dip2px(activity, 10));
        header.setPtrFrameLayout(ptrFrameLayout);

        ptrFrameLayout.disableWhenHorizontalMove(true);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        // The header is set as the header view and also registered as a UI handler, so it animates
        // along with the pull.
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the content can no longer scroll up, that is, when
                // it is at its top.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                ticketPresenter.findGoodsListBySiteId(siteId, 1, SearchTypeEnum.NEW);

                // The spinner closes after a fixed 2000 ms, however long the request takes;
                // setLoadingMinTime keeps it showing for at least 1000 ms.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 2000);

            }
        });
    }

    /**
     * 选完商品后 点击支付
     */
    public void jump2Pay() {
        // valiPayEnv may open the login screen; in that case this returns now and onActivityResult
        // calls it again after a successful login.
        if (!valiPayEnv()) {
            return;
        }
        Bundle b = new Bundle();
        try {
            // The total is read back from the displayed text, because update has already reset
            // totleMoney to 0; for example, 55.00 parses to 55.0. Unparseable text stops the
            // payment without any message.
            b.putDouble("total_money", df.parse(tvGoodsMoney.getText().toString()).doubleValue());
        } catch (ParseException e) {
            return;
        }
        b.putInt("site_id", siteId);
        // The cart travels as a parcelable SparseArray, which requires Goods to be Parcelable.
        b.putSparseParcelableArray("select_shop", selectedList);

        UIHelper.startActivity(activity, OrderActivity.class, b);
    }

    /**
     * 点击支付校验
     */
    private boolean valiPayEnv() {
        // Only a non-empty cart with is_login true passes. A null cart fails without a message, an
        // empty cart shows a toast, and a logged-out user is sent to login with REQ_LOGIN.
        if (selectedList == null) {
            return false;
        } else if (selectedList.size() == 0) {
            UIHelper.ToastMessage(activity, "请选购商品");
            return false;
        } else {
            boolean isLogin = (boolean) SPUtils.get(activity, "is_login", false);
            if (!isLogin) {
                Intent i = new Intent(activity, LoginForResultActivity.class);
                startActivityForResult(i, REQ_LOGIN);
                // Slide transition for the login screen.
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors onCreateView: views are released and events stop before the next onCreateView
        // binds and registers again.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示已选商品列表
     */
    private void showBottomSheet() {
        // A new sheet view and product adapter are built on every tap, even when the tap only
        // closes the sheet. Each tap toggles the sheet: an open sheet closes, and a closed one
        // opens only if the cart has items.
        bottomSheet = createBottomSheetView();
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            if (selectedList.size() != 0) {
                bottomSheetLayout.showWithSheetView(bottomSheet);
            }
        }
    }

    private View createBottomSheetView() {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.layout_bottom_sheet, (ViewGroup) activity.getWindow().getDecorView(), false);
        MyListView lv_product = (MyListView) view.findViewById(R.id.lv_product);

        TextView clear = (TextView) view.findViewById(R.id.clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCart();
            }
        });
        // The product adapter shares selectedList and ticketAdapter with this fragment, so edits
        // made in the sheet change the same cart and list.
        productAdapter = new BuyProductAdapter(activity, this, ticketAdapter, selectedList);
        lv_product.setAdapter(productAdapter);
        return view;
    }

    /**
     * 清空数据
     */
    public void clearCart() {
        // Empties the cart and zeroes num on every loaded goods row so the list counters read 0;
        // update(true) then shows 0 and 0.00 and closes an open sheet.
        selectedList.clear();
        List<Goods> dataList = ticketAdapter.getDataList();
        for (Goods goods : dataList) {
            goods.setNum(0);
        }
        ticketAdapter.notifyDataSetChanged();
        update(true);
    }

    public int getSelectedItemCountById(int id) {
        Goods temp = selectedList.get(id);
        // A good that is not in the cart counts as 0.
        return temp == null ? 0 : temp.getNum();
    }

    /**
     * 处理点击加减号 处理购物车数字动画
     */
    public void handlerCarNumAniamtion(int type, Goods goodsBean, boolean refreshGoodList, ImageView imgAddBlack) {
        // type 0 removes one unit: a quantity below 2, such as 1, drops the good from the cart
        // with num 0, while any other quantity goes down by one, so 3 becomes 2. A good not in the
        // cart is left unchanged.
        if (type == 0) {//减
            Goods temp = selectedList.get(goodsBean.getGoodId());
            if (temp != null) {
                if (temp.getNum() < 2) {
                    goodsBean.setNum(0);
                    selectedList.remove(goodsBean.getGoodId());
                } else {
                    int i = goodsBean.getNum();
                    goodsBean.setNum(--i);
                }
            }
        } else if (type == 1) {//加
            Goods temp = selectedList.get(goodsBean.getGoodId());
            int i = goodsBean.getNum();
            // Stock guard: with amount 5 and num already 5, the toast shows and nothing else runs,
            // including update and the animation.
            if (i >= goodsBean.getAmount()) {
                UIHelper.ToastMessage(activity, "库存不足");
                return;
            }
            // The first add stores goodsBean itself under its id with num 1; later adds raise num
            // on goodsBean.
            if (temp == null) {
                goodsBean.setNum(1);
                selectedList.append(goodsBean.getGoodId(), goodsBean);
            } else {
                goodsBean.setNum(++i);
            }

            /** 点击添加添加动画 **/
            AddCartAnimation.AddToCart(imgAddBlack, imgCart, mContext, mRe, 1);
        }

        // Only SiteDetailActivity receives the cart reference; with any other host the cart lives
        // only in this fragment.
        if (activity instanceof SiteDetailActivity) {
            ((SiteDetailActivity) activity).setSelectedList(selectedList);
        }
        update(refreshGoodList);
    }

    /**
     * Follows the same cart rules as handlerCarNumAniamtion but without the animation; any other
     * type value skips straight to syncing and update.
     */
    public void handlerCarNum(int type, Goods goodsBean, boolean refreshGoodList) {
        if (type == 0) {//减
            Goods temp = selectedList.get(goodsBean.getGoodId());
            if (temp != null) {
                if (temp.getNum() < 2) {
                    goodsBean.setNum(0);
                    selectedList.remove(goodsBean.getGoodId());
                } else {
                    int i = goodsBean.getNum();
                    goodsBean.setNum(--i);
                }
            }
        } else if (type == 1) {//加
            Goods temp = selectedList.get(goodsBean.getGoodId());
            int i = goodsBean.getNum();
            if (i >= goodsBean.getAmount()) {
                UIHelper.ToastMessage(activity, "库存不足");
                return;
            }
            if (temp == null) {
                goodsBean.setNum(1);
                selectedList.append(goodsBean.getGoodId(), goodsBean);
            } else {
                goodsBean.setNum(++i);
            }

        }

        if (activity instanceof SiteDetailActivity) {
            ((SiteDetailActivity) activity).setSelectedList(selectedList);
        }
        update(refreshGoodList);
    }

    /**
     * 计算当前小计金额
     */
    public void update(boolean refreshGoodList) {
        // Example: num 2 at discount price 12.5 plus num 1 at 30 gives count 3 and a total of
        // 55.0, shown as 55.00.
        int size = selectedList.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            Goods item = selectedList.valueAt(i);
            count += item.getNum();
            totleMoney += item.getNum() * item.getDiscountPrice();

        }
        // The activity receives the total before it is reset below.
        if (activity instanceof SiteDetailActivity) {
            ((SiteDetailActivity) activity).setCartInfo(count, totleMoney);
        }
        tvGoodsMoney.setText(String.valueOf(df.format(totleMoney)));
        // Reset so the next call sums from zero instead of adding onto this total.
        totleMoney = 0d;
        // The count badge is hidden while the cart is empty.
        if (count < 1) {
            rlTicketNum.setVisibility(View.GONE);
        } else {
            rlTicketNum.setVisibility(View.VISIBLE);
        }
        tvTicketNum.setText(String.valueOf(count));
        if (activity instanceof SiteDetailActivity) {
            ((SiteDetailActivity) activity).updateProduct();
        }


        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
        if (ticketAdapter != null) {
            ticketAdapter.notifyDataSetChanged();
        }

        if (activity instanceof SiteDetailActivity) {
            ((SiteDetailActivity) activity).dissBottomLayout();
        }
        // Closes the sheet once its last item has been removed.
        if (bottomSheetLayout.isSheetShowing() && selectedList.size() < 1) {
            bottomSheetLayout.dismissSheet();
        }
    }

    /**
     * Returns the field, which update resets to 0 after each calculation.
     */
    public double getTotleMoney() {
        return totleMoney;
    }

    public int getTicketCount() {
        String val = tvTicketNum.getText().toString();
        // Reads the badge text and yields 0 when that text is not numeric.
        return !ValidateUtil.number(val) ? 0 : Integer.valueOf(val);
    }

    public BuyTicketAdapter getTicketAdapter() {
        return ticketAdapter;
    }

    public SparseArray<Goods> getSelectedList() {
        return selectedList;
    }


    @Override
    public void notifyTicketDataChange(List<Goods> tickets, SearchTypeEnum searchType) {
        // A null list changes nothing; otherwise the adapter adds or replaces data according to
        // searchType, and the empty state is refreshed.
        if (tickets != null) {
            ticketAdapter.addOrReplaceData(tickets, searchType);
            ticketAdapter.notifyDataSetChanged();
            noDataStyle();
        }
    }

    private void noDataStyle() {

        List dataList = ticketAdapter.getDataList();
        // With no goods, the placeholder takes the place of the whole refresh container, so the
        // list and its pull gesture are hidden.
        if (ValidateUtil.isNull(dataList)) {
            rlNoData.setVisibility(View.VISIBLE);
            ptrFrameLayout.setVisibility(View.GONE);
        } else {
            rlNoData.setVisibility(View.GONE);
            ptrFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "-----> requestCode = " + requestCode + "   ----resultCode =  " + resultCode);

        // Only a successful result for REQ_LOGIN retries payment; a cancelled login does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_LOGIN) {
                jump2Pay();
            }
        }
    }

}
