/*
 * Shows a list of article parts, where each Category is either a block of text or a picture.
 * getView reuses rows through a ViewHolder kept as the tag, and initVal uses the category's id to
 * pick the visible view and fill it. Pictures are loaded with Glide from the category's image
 * path.
 */
package com.velvotix.app.customer.fishtool.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.fishtool.bean.Category;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;

import java.util.List;

public class PreViewArticleAdapter extends AbstractAdapter<Category> {

    private static final String TAG = PreViewArticleAdapter.class.getSimpleName();

    public PreViewArticleAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<Category> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the row root gets no layout params from the list.
            convertView = View.inflate(mContext, R.layout.item_article_preview, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        initVal(holder,position);

        return convertView;
    }

    private void initVal(ViewHolder holder, int position) {
        // Logs the position and list size for each row drawn.
        Category category = (Category) datalist.get(position);
        LogUtil.e(TAG,"----->"+" 当前位置pos= "+position+" datalist 大小 = "+datalist.size());

        // Only id 1 shows the text container, and every other id shows the image view.
        if(category.getId() == 1){
            holder.rlContent.setVisibility(View.VISIBLE);
            holder.imgPhoto.setVisibility(View.GONE);
        }else {
            holder.rlContent.setVisibility(View.GONE);
            holder.imgPhoto.setVisibility(View.VISIBLE);
        }

        // Only id 2 loads an image. Ids other than 1 and 2 show the image view but only set the
        // text, which stays hidden.
        if (category.getId() == 2) {
            if(!StringUtil.isNull(category.getImagePath())){
                // strip stray control characters from the image path
                if(category.getImagePath().contains(String.valueOf('\u0018'))){
                    // String.replace removes every occurrence, not just the first.
                    String url = category.getImagePath().replace(String.valueOf('\u0018'),"");
                    LogUtil.e(TAG,"去掉30 url = "+url);
                    // crossFade fades the loaded image in over whatever the recycled image view
                    // showed before.
                    Glide
                            .with(mContext)
                            .load(url)
                            .crossFade()
                            .into(holder.imgPhoto);
                }else {
                    Glide
                            .with(mContext)
                            .load(category.getImagePath())
                            .crossFade()
                            .into(holder.imgPhoto);
                }


            }

        } else {
            // An empty or null content leaves the text unchanged, so a recycled row keeps its
            // earlier text.
            if(!StringUtil.isNull(category.getContent())){
                holder.tvContent.setText(category.getContent());
            }
        }
    }

    /**
     * Holds one preview row's views, and it is kept as the row view's tag.
     */
    static class ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.rl_content)
        RelativeLayout rlContent;
        @Bind(R.id.img_photo)
        ImageView imgPhoto;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
