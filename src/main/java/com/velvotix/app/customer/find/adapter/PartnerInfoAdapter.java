/*
 * Supplies rows for a list of partner files, each showing a title and one action button. getView
 * reuses a recycled row through the holder kept in its tag, then initVal checks whether a file
 * named after the item's id and URL extension already exists in the download folder. If the file
 * is missing, the button gets a download action handed to the owning activity. If it exists, the
 * button gets an open action through FileUtils.
 */
package com.velvotix.app.customer.find.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.find.PartnerInfoActivity;
import com.velvotix.app.customer.find.bean.PartnerInfo;
import com.velvotix.app.customer.utils.FileUtils;
import com.velvotix.app.customer.utils.LogUtil;

import java.io.File;
import java.util.List;

public class PartnerInfoAdapter extends AbstractAdapter<PartnerInfo> {
    private static final String TAG = PartnerInfoAdapter.class.getSimpleName();

    private PartnerInfoActivity partnerInfoActivity;
    //保存下载的文件夹；
    private String fileStoreDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM) + File.separator + "partner_file";

    public PartnerInfoAdapter(Context mContext, PartnerInfoActivity partnerInfoActivity) {
        super(mContext);
        this.partnerInfoActivity = partnerInfoActivity;
    }

    /**
     * Forwards to the base class overload with both trailing arguments set to zero.
     */
    @Override
    public void addOrReplaceData(List<PartnerInfo> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a null convertView is inflated; the holder is stored in the view's tag so a
        // recycled view skips the id lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_partner_info, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        initVal(holder, position);
        return convertView;
    }

    private void initVal(ViewHolder holder, final int position) {
        final PartnerInfo partnerInfo = datalist.get(position);
        holder.tvName.setText(partnerInfo.getTitle());

        // Takes the extension from the last dot of the URL, e.g. "doc/a.pdf" gives ".pdf"; a URL
        // with no dot gives an empty string.
        int lastIndex = partnerInfo.getUrl().lastIndexOf(".");
        String type = lastIndex < 0 ? "" : partnerInfo.getUrl().substring(lastIndex);

        // With id 7 and ".pdf" the path is the folder plus "/7.pdf", the same name that is passed
        // to downLoadFile below.
        String path = fileStoreDir + File.separator + partnerInfo.getId() + type;
        final File file = new File(path);
        if (!file.exists()) {
            holder.tvDownload.setText("立即下载");
            // A listener is set in both branches because a recycled row would otherwise keep the
            // previous item's action.
            holder.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int lastIndex = partnerInfo.getUrl().lastIndexOf(".");
                    String type = lastIndex < 0 ? "" : partnerInfo.getUrl().substring(lastIndex);
                    LogUtil.d(type);
                    partnerInfoActivity.downLoadFile(partnerInfo.getId() + type, "http://downloads.example/" + partnerInfo.getUrl());
                }
            });
        } else {
            holder.tvDownload.setText("立即查看");
            holder.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FileUtils.openFile(mContext, file);
                }
            });
        }
    }

    static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_download)
        TextView tvDownload;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
