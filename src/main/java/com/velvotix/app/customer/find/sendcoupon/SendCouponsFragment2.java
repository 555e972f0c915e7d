/*
 * Builds a five-row menu in a BaseItemLayout from a list of labels and a matching list of icons,
 * and opens an activity for the tapped row. onCreateView binds the layout, initData fills and
 * builds it, and setListener routes item clicks by position to itemOnclick. onDestroyView unbinds
 * the field.
 */
package com.velvotix.app.customer.find.sendcoupon;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainFragment;
import com.velvotix.app.customer.find.AddSiteActivity;
import com.velvotix.app.customer.find.PartnerInfoActivity;
import com.velvotix.app.customer.find.activity.SignedFishToolActivity;
import com.velvotix.app.customer.user.view.SignedActivity1;
import com.velvotix.app.customer.utils.UIHelper;
import com.maiml.library.BaseItemLayout;

import java.util.ArrayList;
import java.util.List;

public class SendCouponsFragment2 extends BaseMainFragment {
    @Bind(R.id.layout)
    BaseItemLayout layout;

    public SendCouponsFragment2() {
        // Required empty public constructor
    }

    public static SendCouponsFragment2 newInstance() {
        SendCouponsFragment2 fragment = new SendCouponsFragment2();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.fragment_send_coupons2, container, false);
        ButterKnife.bind(this, view);
        initData();
        setListener();
        return view;
    }

    private void initData() {
        // The label and icon lists are matched by index, and the positions in itemOnclick follow
        // the same order. Reordering or adding an entry therefore means changing all three
        // together. For example, position 2 pairs the third label with img_add_site and opens
        // AddSiteActivity.
        List<String> valueList = new ArrayList<>();
        valueList.add("发券特权");
        valueList.add("认领钓场");
        valueList.add("提交钓场");
        valueList.add("认领渔具店");
        valueList.add("合伙人资料库");

        List<Integer> resIdList = new ArrayList<>();
        resIdList.add(R.drawable.img_fqtq);
        resIdList.add(R.drawable.img_rl_site);
        resIdList.add(R.drawable.img_add_site);
        resIdList.add(R.drawable.img_rl_shop);
        resIdList.add(R.drawable.partner_icon);
        // Each setter returns the layout so the calls can be chained, and create() is called last,
        // after every setting in the chain has been applied.
        layout.setValueList(valueList)
                .setResIdList(resIdList)
                .setArrowResId(R.drawable.img_find_arrow)
                .setArrowIsShow(true)
                .setItemMarginTop(0)
                .setIconHeight(24)
                .setIconWidth(24)
                .create();
    }

    private void setListener() {
        layout.setOnBaseItemClick(new BaseItemLayout.OnBaseItemClick() {
            @Override
            public void onItemClick(int position) {
                itemOnclick(position);
            }
        });
    }

    private void itemOnclick(int position) {
        // Positions outside 0 to 4 match no case and do nothing. Position 0 casts mContext to
        // Activity, while the other positions use getActivity().
        switch (position) {
            case 0:
                UIHelper.startActivity((Activity) mContext, SendCouponsActivity.class);
                break;
            case 1:
                UIHelper.startActivity(getActivity(), SignedActivity1.class);
                break;
            case 2:
                UIHelper.startActivity(getActivity(), AddSiteActivity.class);
                break;
            case 3:
                UIHelper.startActivity(getActivity(), SignedFishToolActivity.class);
                break;
            case 4:
                UIHelper.startActivity(getActivity(), PartnerInfoActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the layout field because the fragment can outlive its view; a later onCreateView
        // binds it and builds the menu again.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
