/*
 * Backs a list of CityEntity rows, where each row shows a region name under an initial-letter
 * header. A row shows its header only when its entity id is in a fixed set. getPositionForSection
 * finds the first row whose initial starts with a given character, so a caller can scroll to that
 * letter. updateListView swaps in new data and redraws the list.
 */
package com.velvotix.app.customer.main.city;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.utils.StringUtil;

import java.util.List;

public class CitySortAdapter extends BaseAdapter {

	private List<CityEntity> data;
	private Context mContext;

	public CitySortAdapter(Context context,List<CityEntity> data) {
		this.mContext = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		final ViewHolder holder;
		// Recycles rows: the views are looked up once per inflated row and kept in the tag.
		if (convertview == null) {
			holder = new ViewHolder();
			convertview = View.inflate(mContext, R.layout.item_select_city, null);
			holder.tv_Letter = (TextView) convertview.findViewById(R.id.tv_Letter);
			holder.tv_Title = (TextView) convertview.findViewById(R.id.tv_Title);
			convertview.setTag(holder);
		} else {
			holder = (ViewHolder) convertview.getTag();
		}

		// Assumes data is not null here, because getCount is 0 when data is null.
		CityEntity mContent = data.get(position);

		//Set text view
		holder.tv_Letter.setText(mContent.getInitial());
		holder.tv_Title.setText(mContent.getRegionName());

		//设置简拼的显示和隐藏
		if(isCharFristShow(position)) {
			holder.tv_Letter.setVisibility(View.VISIBLE);
		} else {
			holder.tv_Letter.setVisibility(View.GONE);
		}

		return convertview;
	}

	// 只有每个字母分组的第一个城市显示简拼
	private boolean isCharFristShow(int position) {
		CityEntity regin = data.get(position);
		// Whether the header shows depends only on the id being in this set, not on the initials
		// of nearby rows.
		if(regin.getId()==495
				||regin.getId()==131
				||regin.getId()==177
				||regin.getId()==246
				||regin.getId()==427
				||regin.getId()==536
				||regin.getId()==1410
				||regin.getId()==89
				||regin.getId()==281
				||regin.getId()==1671
				||regin.getId()==208
				||regin.getId()==824
				||regin.getId()==453
				||regin.getId()==596
				||regin.getId()==80
				||regin.getId()==1589
				||regin.getId()==40
				||regin.getId()==64
				||regin.getId()==398
				||regin.getId()==110
				||regin.getId()==259
				||regin.getId()==158) {
			return true;
		}
		return false;
	}


	static class ViewHolder {
		TextView tv_Letter;
		TextView tv_Title;
	}

	public void updateListView(List<CityEntity> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	public int getSectionForPosition(int position) {
		return 0;
	}

	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = data.get(i).getInitial();
			// A row with an empty initial ends the search with -1, even if a later row would
			// match.
			if(StringUtil.isNull(sortStr)) {
				return -1;
			}
			char firstChar = sortStr.charAt(0);
			// Compares the first character with the int section code: for section 'B', a row whose
			// initial starts with "B" matches.
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}
}
