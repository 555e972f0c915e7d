/*
 * Reuses ProductAdapter's rows over the shared cart but overrides changeNum, so each - or + press
 * goes to BuyTicketFragment.handlerCarNum. It calls the package-private ProductAdapter
 * constructor, which leaves that class's own fragment field unset.
 */
package com.velvotix.app.customer.main.sitedetail;

import android.app.Activity;
import android.util.SparseArray;

import com.velvotix.app.customer.main.BuyTicketAdapter;
import com.velvotix.app.customer.main.sitedetail.bean.Goods;
import com.velvotix.app.customer.main.sitedetail.fragment.BuyTicketFragment;

/**
 * The cart sheet rows of BuyTicketFragment: as ProductAdapter, with the counts changed through
 * that fragment.
 */
public class BuyProductAdapter extends ProductAdapter {

    private final BuyTicketFragment fragment;

    /**
     * @param ticketAdapter the goods list of the fragment; the fragment redraws it on each change
     * @param selectedList  the fragment's cart, keyed by goods id
     */
    public BuyProductAdapter(Activity activity, BuyTicketFragment fragment, BuyTicketAdapter ticketAdapter, SparseArray<Goods> selectedList) {
        super(activity, selectedList);
        this.fragment = fragment;
    }

    @Override
    protected void changeNum(int type, Goods goods) {
        fragment.handlerCarNum(type, goods, true);
    }
}
