/*
 * List adapter for withdrawal orders: each row shows a status label, the creation time, the amount
 * and an optional problem description. Rows reuse a ViewHolder kept in the view's tag, and data
 * arrives through the base adapter's add-or-replace method.
 */
package com.velvotix.app.customer.find.cash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.utils.DateUtil;
import com.velvotix.app.customer.utils.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class CashRunningAdapter extends AbstractAdapter<WithdrawOrders>{
	public CashRunningAdapter(Context context){
		super(context);
	}

	@Override public void addOrReplaceData(List<WithdrawOrders> data , SearchTypeEnum searchType){
		// Passes 0 for both extra arguments of the four-argument base overload.
		addOrReplaceData(data , searchType , 0 , 0);
	}

	@Override
	public View getView(int position , View convertView , ViewGroup parent){
		ViewHolder mViewHolder;
		// Only a new row is inflated and bound; a recycled row already carries its holder in the
		// tag.
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cash_running , parent , false);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		WithdrawOrders orders = datalist.get(position);
		int type = orders.getStatus();
		// Statuses 0 and 1 share the in-progress label, 2 means success and 3 failure; any other
		// value leaves the text a recycled row already had.
		switch(type){
		case 0:
			// 提现状态: 0、1 提现中, 2 提现成功, 3 提现失败
			mViewHolder.direction.setText("提现中");
			break;
		case 1:
			mViewHolder.direction.setText("提现中");
			break;
		case 2:
			mViewHolder.direction.setText("提现成功");
			break;
		case 3:
			mViewHolder.direction.setText("提现失败");
			break;
		default:
			break;
		}

		mViewHolder.creatTime.setText(DateUtil.getStringTime(orders.getCreateTime()));
		DecimalFormat df=new  DecimalFormat("#0.00");
		// The fee is an integer count of hundredths, so 1234 prints as 12.34 and 5 as 0.05;
		// intValue drops any fraction first.
		String money = df.format(orders.getTradeFee().intValue() / 100.0);
		mViewHolder.tvCashMoney.setText(money);
		// A recycled row may show an old description, so the view is hidden explicitly when this
		// order has none.
		if(!StringUtil.isNull(orders.getDesc())){
			mViewHolder.tvCashProblemDes.setText(orders.getDesc());
			mViewHolder.tvCashProblemDes.setVisibility(View.VISIBLE);
		}else{
			mViewHolder.tvCashProblemDes.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class ViewHolder{
		@Bind(R.id.creatTime) TextView creatTime;
		@Bind(R.id.direction) TextView direction;
		@Bind(R.id.tv_cash_money) TextView tvCashMoney;
		@Bind(R.id.tv_cash_problem_des) TextView tvCashProblemDes;

		ViewHolder(View view){
			ButterKnife.bind(this , view);
		}
	}
}
