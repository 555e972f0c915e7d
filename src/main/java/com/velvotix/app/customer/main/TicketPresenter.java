/*
 * Loads the goods for a site one page of PAGE_SIZE items at a time and hands each page to the
 * view. A NEW search restarts at the first page. An OLD search returns early when the previous
 * page is null, or when ValidateUtil does not treat it as null and it holds fewer than PAGE_SIZE
 * items. The page number goes up before the request is sent and goes back down if the request
 * fails.
 */
package com.velvotix.app.customer.main;

import android.content.Context;

import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.bean.Goods;
import com.velvotix.app.customer.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

public class TicketPresenter {

    /**
     * The count of pages requested so far; 0 means none, so the first request asks for page 1.
     */
    private int currPage = 0;

    private static int PAGE_SIZE = 10;

    private Context context;

    private ITicketView iTicketView;

    private DataManager dataManager;

    private List<Goods> list = new ArrayList<>();

    public TicketPresenter(Context context, ITicketView iTicketView, DataManager dataManager) {
        this.context = context;
        this.iTicketView = iTicketView;
        this.dataManager = dataManager;
    }

    public void findGoodsListBySiteId(final int siteId, final int type, final SearchTypeEnum searchType) {
        if (searchType == SearchTypeEnum.NEW) {
            currPage = 0;
        }

        if (searchType == SearchTypeEnum.OLD) {
            if (list == null || !ValidateUtil.isNull(list) && list.size() < PAGE_SIZE) {
                return;
            }
        }
        ++currPage;
        SubscriberOnNextListener<List<Goods>> listener = new SubscriberOnNextListener<List<Goods>>() {
            @Override
            public void onNext(List<Goods> tickets) {
                // Replaces the list rather than adding to it, so the OLD check above only sees the
                // latest page.
                list = tickets;
                iTicketView.notifyTicketDataChange(tickets, searchType);
            }

            @Override
            public void onError(Throwable e) {
                // The page was not loaded, so the next request asks for it again.
                --currPage;
            }
        };
        // Turns the page number into an item offset: page 1 gives (1 - 1) * 10 = 0, and page 3
        // gives 20.
        dataManager.findGoodsListBySiteId(siteId, type, ((currPage - 1) * PAGE_SIZE), PAGE_SIZE, new ProgressSubscriber<List<Goods>>(listener, context));
    }
}
