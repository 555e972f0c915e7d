/*
 * Fills the rows of a ticket list from Goods items. Rows are reused through a tagged ViewHolder,
 * and initVal rewrites every text and listener each time a row is shown. The plus and minus
 * buttons send the change in selected quantity to the owning TicketFragment, which holds the
 * selection state. The adapter itself never changes goods.
 */
package com.velvotix.app.customer.main;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.main.sitedetail.bean.Goods;
import com.velvotix.app.customer.main.sitedetail.fragment.TicketFragment;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.ValidateUtil;

import java.util.List;

/**
 * 门票列表Adapter
 */
public class TicketAdapter extends AbstractAdapter<Goods> {
	private static final String TAG = "TicketAdapter";
	private TicketFragment fragment;

	public TicketAdapter(Context mContext, TicketFragment fragment) {
		super(mContext);
		this.fragment = fragment;
	}

	@Override
	public void addOrReplaceData(List<Goods> datalist,
			SearchTypeEnum searchType) {
		super.addOrReplaceData(datalist, searchType, 0, 0);
	}

	/**
	 * Reuses convertView when one is given. Otherwise it inflates item_ticket and tags the view
	 * with a new holder.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_ticket, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		initVal(holder, position);
		return convertView;
	}

	/**
	 * goods is final so that both click listeners act on the item bound at this moment, even after
	 * the row is later recycled for another item.
	 */
	private void initVal(final ViewHolder holder, int position) {
		final Goods goods = datalist.get(position);
		holder.tvPoundName.setText(goods.getName());
		// Unit price is the discount price over getHourLong hours. Both numbers pass through
		// subZeroAndDot after String.valueOf.
		holder.tvTicketUnitPrice.setText(ValidateUtil.subZeroAndDot(String
				.valueOf(goods.getDiscountPrice()))
				+ "元/"
				+ ValidateUtil.subZeroAndDot(String.valueOf(goods.getHourLong()))
				+ "小时");
		holder.tvDisacountPrice.setText(""
				+ ValidateUtil.subZeroAndDot(String.valueOf(goods
						.getDiscountPrice())));
		holder.tvPrice.setText("门市价："
				+ ValidateUtil.subZeroAndDot(String.valueOf(goods.getPrice())));
		// setFlags replaces every flag on the paint with the strike-through flag alone. It runs on
		// each bind, so a recycled row gets the same flags.
		holder.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 添加中划线。
		holder.tvAmount.setText(goods.getAmount() + "");
		holder.etTicketNum.setText(goods.getNum() + "");
		// count is only logged. The fragment receives 1, the goods, true, and the button view used
		// for its animation.
		holder.imgAddBlack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int count = fragment.getSelectedItemCountById(goods.getGoodId());
				LogUtil.e(TAG, "------img add  count = " + count);
				fragment.handlerCarNumAnim(1, goods, true, holder.imgAddBlack);
			}
		});

		// Unlike the add button, this calls handlerCarNum with 0 and passes no view for an
		// animation.
		holder.imtSub.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int count = fragment.getSelectedItemCountById(goods.getGoodId());
				LogUtil.e(TAG, "------img sub  count = " + count);
				fragment.handlerCarNum(0, goods, true);
			}
		});

	}

	static class ViewHolder {
		@Bind(R.id.tv_pound_name)
		TextView tvPoundName;
		@Bind(R.id.tv_ticket_unit_price)
		TextView tvTicketUnitPrice;
		@Bind(R.id.tv_disacount_price)
		TextView tvDisacountPrice;
		@Bind(R.id.tv_price)
		TextView tvPrice;
		@Bind(R.id.tv_amount)
		TextView tvAmount;
		@Bind(R.id.img_add_black)
		ImageView imgAddBlack;
		@Bind(R.id.et_ticket_num)
		EditText etTicketNum;
		@Bind(R.id.imt_sub)
		ImageView imtSub;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
