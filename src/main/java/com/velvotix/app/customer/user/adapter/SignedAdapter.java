/*
 * Builds rows of fishing sites showing an image, name, address and one of two status flags. The
 * status value picks which flag ImageView is visible, and the other one is hidden.
 */
package com.velvotix.app.customer.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseViewHolder;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.user.bean.Signed;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.StringUtil;

import java.util.List;

public class SignedAdapter extends AbstractAdapter<Signed> {
    private static final String TAG = SignedAdapter.class.getSimpleName();


    public SignedAdapter(Context context) {
        super(context);
    }

    /**
     * Delegates to the base overload, passing zero for both extra arguments.
     */
    @Override
    public void addOrReplaceData(List<Signed> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the root layout parameters of item_signed are ignored.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_signed, null);
        }
        ImageView signedHead = (ImageView) BaseViewHolder.get(convertView, R.id.signed_head);
        TextView signedName = (TextView) BaseViewHolder.get(convertView, R.id.signed_fish_name);
        TextView signedAddress = (TextView) BaseViewHolder.get(convertView, R.id.signed_fishSite_address);
        ImageView signedStatus = (ImageView) BaseViewHolder.get(convertView, R.id.signed_staus);
        ImageView claimStatus = (ImageView) BaseViewHolder.get(convertView, R.id.claim_status);
        // A missing image path shows the default site drawable right away.
        if (StringUtil.isNull(datalist.get(position).getImg())) {
            signedHead.setImageResource(R.drawable.img_site_df);
        } else {
            String url = "http://images.example/" + datalist.get(position).getImg();
            // The path is joined to a fixed prefix, and PhotoLoaderUtil is given the same default
            // drawable as its fallback.
            PhotoLoaderUtil.display(mContext, signedHead, url, mContext.getResources().getDrawable(R.drawable.img_site_df));
        }
        signedName.setText(datalist.get(position).getName());
        signedAddress.setText(datalist.get(position).getAddr());
        // Status values other than 1 or 2 change neither flag, so a recycled row keeps whatever
        // visibility it had before.
        int status = datalist.get(position).getStatus();
        // 1 shows the claim flag, 2 shows the signed flag
        switch (status) {
            case 1:
                claimStatus.setVisibility(View.VISIBLE);
                signedStatus.setVisibility(View.GONE);
                break;
            case 2:
                signedStatus.setVisibility(View.VISIBLE);
                claimStatus.setVisibility(View.GONE);
                break;
        }
        return convertView;
    }

}
