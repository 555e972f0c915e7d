/*
 * Shows a menu of five rows, each of which opens a different activity when tapped. onCreateView
 * inflates the layout, binds the rows, and registers the fragment itself as the one click listener
 * for all of them. onClick picks the target screen by the tapped view's id, and onDestroyView
 * unbinds the rows again.
 */
package com.velvotix.app.customer.find.sendcoupon;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainFragment;
import com.velvotix.app.customer.find.AddSiteActivity;
import com.velvotix.app.customer.find.PartnerInfoActivity;
import com.velvotix.app.customer.find.activity.SignedFishToolActivity;
import com.velvotix.app.customer.user.SignedActivity;
import com.velvotix.app.customer.utils.UIHelper;

public class SendCouponsFragment extends BaseMainFragment implements View.OnClickListener {
    @Bind(R.id.rl_send_coupon)
    RelativeLayout rlSendCoupon;
    @Bind(R.id.claim_fish)
    RelativeLayout mClaimFish;
    @Bind(R.id.refer_fish)
    RelativeLayout mReferFish;
    @Bind(R.id.claim_fish_tool)
    RelativeLayout mClaimFishTool;
    @Bind(R.id.rl_partner_info)
    RelativeLayout rlPartnerInfo;

    /**
     * Kept public and without arguments so the system can recreate the fragment; newInstance sets
     * no arguments either.
     */
    public SendCouponsFragment() {
        // Required empty public constructor
    }

    public static SendCouponsFragment newInstance() {
        SendCouponsFragment fragment = new SendCouponsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.fragment_send_coupons, container, false);
        // Binding must come before setListener, because setListener dereferences the bound fields.
        ButterKnife.bind(this, view);
        setListener();
        return view;
    }

    private void setListener() {
        rlSendCoupon.setOnClickListener(this);
        mClaimFish.setOnClickListener(this);
        mReferFish.setOnClickListener(this);
        mClaimFishTool.setOnClickListener(this);
        rlPartnerInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id that matches no case does nothing. The first case starts from mContext cast to
        // Activity, while the other cases use getActivity().
        switch (v.getId()) {
            case R.id.rl_send_coupon:
                UIHelper.startActivity((Activity) mContext, SendCouponsActivity.class);
                break;
            case R.id.claim_fish:
                UIHelper.startActivity(getActivity(), SignedActivity.class);
                break;
            case R.id.refer_fish:
                UIHelper.startActivity(getActivity(), AddSiteActivity.class);
                break;
            case R.id.claim_fish_tool:
                UIHelper.startActivity(getActivity(), SignedFishToolActivity.class);
                break;
            case R.id.rl_partner_info:
                UIHelper.startActivity(getActivity(), PartnerInfoActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The fields are cleared here because the fragment can outlive its view; a later
        // onCreateView inflates, binds and wires them again.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
