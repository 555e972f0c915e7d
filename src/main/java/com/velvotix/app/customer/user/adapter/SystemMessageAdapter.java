/*
 * Renders system messages with a date label, a time, a title and content, plus an optional link
 * row. When a message has a URL, tapping the link row opens FindWebViewActivity with that URL and
 * a fixed title. When it has no URL, the link row is hidden.
 */
package com.velvotix.app.customer.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseViewHolder;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.user.FindWebViewActivity;
import com.velvotix.app.customer.user.bean.SystemMessage;
import com.velvotix.app.customer.utils.DateUtil;
import com.velvotix.app.customer.utils.StringUtil;

import java.util.List;

/**
 * 我的消息
 */

public class SystemMessageAdapter extends AbstractAdapter<SystemMessage> {
    private static final String TAG = "SystemMessageAdapter";

    public SystemMessageAdapter(Context context) {
        super(context);
    }

    /**
     * Passes zero for both extra arguments of the base overload.
     */
    @Override
    public void addOrReplaceData(List<SystemMessage> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_message, null);
        }
        TextView upDown = (TextView) BaseViewHolder.get(convertView, R.id.up_down);
        TextView title = (TextView) BaseViewHolder.get(convertView, R.id.my_message_describe);
        TextView detailTime = (TextView) BaseViewHolder.get(convertView, R.id.my_message_time);
        TextView content = (TextView) BaseViewHolder.get(convertView, R.id.my_message_result);
        LinearLayout moreData = (LinearLayout) BaseViewHolder.get(convertView, R.id.more_text);
        TextView viewMore = (TextView) BaseViewHolder.get(convertView, R.id.my_message_detail);

        SystemMessage systemMessage = datalist.get(position);

        // A zero create time skips both date labels, so a recycled row keeps its earlier text in
        // those views.
        long time = systemMessage.getCreateTime();
        if (time != 0) {
            // DateUtil.upDown picks the suffix: 0 appends the morning marker and 1 the afternoon
            // one. Any other result leaves upDown's text as it was.
            if (0 == DateUtil.upDown(time)) {
                upDown.setText(DateUtil.getStringMonthDay(time) + "上午");
            } else if (1 == DateUtil.upDown(time)) {
                upDown.setText(DateUtil.getStringMonthDay(time) + "下午");
            }
            detailTime.setText(DateUtil.getStringDayTime(time));
        }

        title.setText(systemMessage.getTitle());
        content.setText(systemMessage.getContent());
        // The URL is final so that the click listener can capture it.
        final String url = systemMessage.getUrl();
        if (StringUtil.isNull(url)) {
            moreData.setVisibility(View.GONE);
        } else {
            // The visibility is set in both branches, because a recycled row may have hidden or
            // shown the link row for a different message.
            moreData.setVisibility(View.VISIBLE);
            moreData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mContext is cast to Activity here, so this adapter must be built with an
                    // Activity context.
                    Intent intent = new Intent((Activity) mContext, FindWebViewActivity.class);
                    intent.putExtra("title", "我的消息");
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);
                }
            });
        }

        return convertView;
    }

}
