/*
 * Supplies rows for a list of bound withdrawal accounts, each showing a platform icon and label,
 * the holder's name and a masked account number. getView reuses recycled rows through the holder
 * in the tag, and initVal fills the views from the item at that position.
 */
package com.velvotix.app.customer.find.cash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.utils.StringUtil;

import java.util.List;

public class AccountAdapter2 extends AbstractAdapter<AcountList> {

    public AccountAdapter2(Context mContext) {
        super(mContext);
    }

    /**
     * Forwards to the base class overload with both trailing arguments set to zero.
     */
    @Override
    public void addOrReplaceData(List<AcountList> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and the id lookups happen only when no recycled view is given.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.account_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        initVal(holder, position);
        return convertView;
    }

    private void initVal(ViewHolder holder, int position) {
        AcountList acountList = datalist.get(position);
        // Platform 1 selects the WeChat icon and label; any other value, including 0 or an unknown
        // code, falls through to the Alipay icon and label.
        if (acountList.getPlatform() == 1) {
            holder.imgAccountIcon.setImageResource(R.drawable.img_wechat);
            holder.tvAccountType.setText("微信");
        } else {
            holder.imgAccountIcon.setImageResource(R.drawable.img_alipay);
            holder.tvAccountType.setText("支付宝");
        }

        String accountNum = acountList.getBindAccountNum();
        // The account line is written only when StringUtil.isNull reports the number as present.
        if (!StringUtil.isNull(accountNum)) {
            // Keeps the first and last four characters, e.g. "abcdefgh1234" becomes "abcd***1234".
            // A number shorter than four characters has both parts limited to its own length.
            holder.tvAccount.setText("提现账号：" + accountNum.substring(0, Math.min(4, accountNum.length())) + "***" + accountNum.substring(Math.max(0, accountNum.length() - 4)));
        }

        // The name view is set only for a non-null real name.
        if (acountList.getRealname() != null)
            holder.tvAccountName.setText(acountList.getRealname());
    }

    static class ViewHolder {
        @Bind(R.id.img_account_icon)
        ImageView imgAccountIcon;
        @Bind(R.id.tv_account_name)
        TextView tvAccountName;
        @Bind(R.id.tv_account)
        TextView tvAccount;
        @Bind(R.id.tv_account_type)
        TextView tvAccountType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
