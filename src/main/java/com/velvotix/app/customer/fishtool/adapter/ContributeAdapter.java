/*
 * Lists Article items as rows showing the author, time, picture, title, description, view count
 * and the names of users who liked the article, with a like button. getView reuses a row's
 * ViewHolder through the view tag and calls initVal, which fills the row from datalist at that
 * position. Tapping the like button calls likeArticle on the presenter given to the constructor.
 * On success, the callback flips the article's isLike flag, rewrites the displayed liker names and
 * redraws the button through likeStyle. likeStyle picks the grey or blue icon, text and colour
 * from isLike alone.
 */
package com.velvotix.app.customer.fishtool.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.callback.CallBackListener;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.fishtool.bean.Article;
import com.velvotix.app.customer.fishtool.presenter.FTBossPresener;
import com.velvotix.app.customer.utils.DateUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.StringUtil;

import java.util.List;

/**
 * 贡献
 */

public class ContributeAdapter extends AbstractAdapter<Article> {

    /**
     * Every like tap on any row goes through this presenter.
     */
    private FTBossPresener personBrandPresener;
    public ContributeAdapter(Context mContext, FTBossPresener personBrandPresener) {
        super(mContext);
        this.personBrandPresener = personBrandPresener;
    }

    /**
     * Delegates with both extra arguments set to 0; what they mean is decided in AbstractAdapter.
     */
    @Override
    public void addOrReplaceData(List<Article> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    private int selectIndex = 0;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means there is no recycled row. One is inflated and its holder is
        // kept in the tag, so later calls skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_contribution, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        initVal(holder,position);

        return convertView;
    }

    private void initVal(final  ViewHolder holder,int position) {
        // position indexes datalist, the list held by AbstractAdapter.
        final Article article = datalist.get(position);

        if(!StringUtil.isNull(article.getPortriat())){
            // The portrait value is a path appended to a fixed server prefix. The default head
            // drawable is passed to the loader, and it is set directly when the portrait is empty.
            String url="http://port.res.app.example/" + article.getPortriat();

            PhotoLoaderUtil.displayRoundImage(mContext,holder.imgUserHead, url, mContext.getResources().getDrawable(R.drawable.img_brand_head_df));
        }else {
            holder.imgUserHead.setImageResource(R.drawable.img_brand_head_df);
        }

        if(!StringUtil.isNull(article.getNickname())){
            holder.tvNickName.setText(article.getNickname());
        }else {
            holder.tvNickName.setText("");
        }
        // createTime is formatted with a year-month-day hour:minute pattern.
        holder.tvPublishTime.setText(DateUtil.convertLongToStr(article.getCreateTime(),"yyyy年MM月dd日 HH:mm"));

        if(!StringUtil.isNull(article.getMainPicture())){
            PhotoLoaderUtil.display(mContext,holder.imgArticle,article.getMainPicture(), mContext.getResources().getDrawable(R.drawable.img_contribute_df));
        }else {
            holder.imgArticle.setImageResource(R.drawable.img_contribute_df);
        }
        holder.tvTitle.setText("【"+article.getTitle()+"】");
        holder.tvContent.setText(article.getDescription());
        holder.tvLookNum.setText("浏览"+article.getViewCount());
        // A new listener is set on every bind, so a recycled row acts only on the article it
        // currently shows.
        holder.tvFoucs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personBrandPresener.likeArticle(article.getUid(), article.getId(), new CallBackListener<String>() {
                    @Override
                    public void onSuccess(int requestCode, int reponseCode, String result) {
                        // Liking example: with isLike 0, result "x" and stored names "y", the text
                        // becomes "x、y" and isLike becomes 1. If the stored names already contain
                        // "x", they are shown unchanged.
                        if (article.getIsLike() == 0) {
                            article.setIsLike(1);
                            if (!article.getLikeUserNames().contains(result)) {
                                holder.tvLikeNickName.setText(result + "、" + article.getLikeUserNames());
                            } else {
                                holder.tvLikeNickName.setText(article.getLikeUserNames());
                            }
                        } else {
                            // Unliking example: with stored names "x、y" and result "x", every "x、"
                            // is removed and "y" is shown. Only the displayed text changes; the
                            // stored names are kept.
                            article.setIsLike(0);
                            String names= new String(article.getLikeUserNames());
                            holder.tvLikeNickName.setText(names.replace(result+"、",""));
                            LogUtil.e(article.getLikeUserNames());
                        }
                        // Redraws the button after the flag flips, so its icon and text match the
                        // new state.
                        likeStyle(article, holder);
                        LogUtil.e(result);
                    }

                    @Override
                    public void onFailure(int requestCode, int reponseCode, String result) {
                        LogUtil.e(result);
                    }
                });
            }
        });
        // When StringUtil.isNull reports the names empty, the text is cleared and the names row
        // and divider are hidden. Both branches set all three views because a recycled row may
        // still show the previous article's names.
        if(!StringUtil.isNull(article.getLikeUserNames())){
            holder.tvLikeNickName.setText(article.getLikeUserNames());
            holder.rlZan.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
        }else {
            holder.tvLikeNickName.setText("");
            holder.rlZan.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }
        // The button style is applied on every bind, so a recycled row never keeps the previous
        // article's liked look.
        likeStyle(article, holder);
    }

    /**
     * Any isLike value other than 0 counts as liked. A null article leaves the button as it was.
     */
    private void likeStyle(Article article,ViewHolder holder) {
        if(article!=null) {
            if (article.getIsLike() == 0) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.img_zan_gray_icon);
                // setCompoundDrawables uses the bounds already on the drawable, so they are set to
                // its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvFoucs.setCompoundDrawables(drawable, null, null, null);
                holder.tvFoucs.setText("点赞");
                holder.tvFoucs.setTextColor(mContext.getResources().getColor(R.color.grey_888888));
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.img_zan_blue_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvFoucs.setCompoundDrawables(drawable, null, null, null);
                holder.tvFoucs.setText("已点赞");
                holder.tvFoucs.setTextColor(mContext.getResources().getColor(R.color.blue_60cad4));
            }
        }
    }

    /**
     * Holds one row's views. They are filled by ButterKnife in the constructor, and the holder is
     * stored in the row's tag.
     */
    static class ViewHolder {
        @Bind(R.id.img_user_head)
        ImageView imgUserHead;
        @Bind(R.id.tv_nick_name)
        TextView tvNickName;
        @Bind(R.id.tv_publish_time)
        TextView tvPublishTime;
        @Bind(R.id.img_article)
        ImageView imgArticle;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_look_num)
        TextView tvLookNum;
        @Bind(R.id.tv_focus)
        TextView tvFoucs;
        @Bind(R.id.tv_like_nick_name)
        TextView tvLikeNickName;
        @Bind(R.id.rl_zan)
        RelativeLayout rlZan;
        @Bind(R.id.line)
        View line;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
