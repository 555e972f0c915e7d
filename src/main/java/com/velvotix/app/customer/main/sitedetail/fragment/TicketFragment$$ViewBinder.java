/*
 * Binds the ten TicketFragment view fields to views in a layout, and later clears them. bind looks
 * up each view by its resource id in the given source, checks its type and assigns it to the field
 * with the same name. unbind sets every one of those fields back to null. The field names in the
 * message strings match the fields assigned, so a failed lookup or cast names the field that was
 * being bound.
 */
package com.velvotix.app.customer.main.sitedetail.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.velvotix.app.customer.R;

public class TicketFragment$$ViewBinder<T extends TicketFragment> implements ButterKnife.ViewBinder<T> {
    public TicketFragment$$ViewBinder() {
    }

    /**
     * Each findRequiredView and castView pair fails with the field name in its message if the view
     * is absent or of the wrong type, so a missing id in the layout stops binding at that field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        Object view = finder.findRequiredView(source, R.id.rl_nofity, "field \'rlNofity\'");
        target.rlNofity = (RelativeLayout)finder.castView((View)view, R.id.rl_nofity, "field \'rlNofity\'");
        view = finder.findRequiredView(source, R.id.list_view, "field \'listView\'");
        target.listView = (ListView)finder.castView((View)view, R.id.list_view, "field \'listView\'");
        view = finder.findRequiredView(source, R.id.tv_ticket_num, "field \'tvTicketNum\'");
        target.tvTicketNum = (TextView)finder.castView((View)view, R.id.tv_ticket_num, "field \'tvTicketNum\'");
        view = finder.findRequiredView(source, R.id.tv_goods_money, "field \'tvGoodsMoney\'");
        target.tvGoodsMoney = (TextView)finder.castView((View)view, R.id.tv_goods_money, "field \'tvGoodsMoney\'");
        view = finder.findRequiredView(source, R.id.tv_to_pay, "field \'tvToPay\'");
        target.tvToPay = (TextView)finder.castView((View)view, R.id.tv_to_pay, "field \'tvToPay\'");
        view = finder.findRequiredView(source, R.id.bottom_sheet_layout, "field \'bottomSheetLayout\'");
        target.bottomSheetLayout = (BottomSheetLayout)finder.castView((View)view, R.id.bottom_sheet_layout, "field \'bottomSheetLayout\'");
        view = finder.findRequiredView(source, R.id.img_cart, "field \'imgCart\'");
        target.imgCart = (ImageView)finder.castView((View)view, R.id.img_cart, "field \'imgCart\'");
        view = finder.findRequiredView(source, R.id.rl_ticket_num, "field \'rlTicketNum\'");
        target.rlTicketNum = (RelativeLayout)finder.castView((View)view, R.id.rl_ticket_num, "field \'rlTicketNum\'");
        // The id le is bound to the field mRe, which TicketFragment uses as the parent layout for
        // the add-to-cart animation.
        view = finder.findRequiredView(source, R.id.le, "field \'mRe\'");
        target.mRe = (RelativeLayout)finder.castView((View)view, R.id.le, "field \'mRe\'");
        view = finder.findRequiredView(source, R.id.rl_no_data, "field \'rlNoData\'");
        target.rlNoData = (RelativeLayout)finder.castView((View)view, R.id.rl_no_data, "field \'rlNoData\'");
    }

    /**
     * Nulls the same ten fields bind set, so after this call the fragment holds no reference to
     * the old views.
     */
    @Override
    public void unbind(T target) {
        target.rlNofity = null;
        target.listView = null;
        target.tvTicketNum = null;
        target.tvGoodsMoney = null;
        target.tvToPay = null;
        target.bottomSheetLayout = null;
        target.imgCart = null;
        target.rlTicketNum = null;
        target.mRe = null;
        target.rlNoData = null;
    }
}
