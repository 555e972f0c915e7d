/*
 * List adapter that draws one comment per row and lets the user toggle a like on it. getView
 * reuses row views, keeping each holder in the view tag, and initVal fills the holder from the
 * comment at that position. A click on the like area asks the presenter given to the constructor
 * to like or unlike, choosing by the comment's current flag. Only a successful reply changes the
 * icon, the count and the flag, so the next click sends the opposite request.
 */
package com.velvotix.app.customer.main.sitedetail;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.callback.CallBackListener;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.main.sitedetail.bean.Comment;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.DateUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.SmileUtils;

import java.util.List;

public class CommentAdapter extends AbstractAdapter<Comment> {

    /**
     * Presenter that sends the like and unlike requests; every like click calls it, so it must not
     * be null.
     */
    private FishGetDetailPretener fishGetDetailPretener;

    public CommentAdapter(Context mContext, FishGetDetailPretener fishGetDetailPretener) {
        super(mContext);
        this.fishGetDetailPretener = fishGetDetailPretener;
    }

    @Override
    public void addOrReplaceData(List<Comment> data, SearchTypeEnum searchType) {
        // Delegates to the base four-argument overload with both extra arguments set to 0.
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A new row is inflated and bound only when the list has no view to reuse; a reused view
        // already carries its holder in its tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_comment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        initVal(holder, position);

        return convertView;
    }

    private void initVal(final ViewHolder holder, int position) {
        final Comment comment = datalist.get(position);
        // Without a portrait value the default user image is set directly; otherwise the value is
        // appended to a fixed host prefix and loaded as a round image, with the default passed as
        // the placeholder.
        if (comment.getPortriat() != null) {
            String url = "http://port.res.angler.example/" + comment.getPortriat();
            PhotoLoaderUtil.displayRoundImage(mContext, holder.imgCommentUserHead, url,
                    mContext.getResources().getDrawable(R.drawable.img_user_df));
        } else {
            holder.imgCommentUserHead.setImageResource(R.drawable.img_user_df);
        }

        // Content goes through SmileUtils and is shown as spannable text, and the creation time is
        // turned into a long and formatted down to the minute.
        Spannable span = SmileUtils.getSmiledText(mContext, comment.getContent());
        holder.tvCommentContent.setText(span, TextView.BufferType.SPANNABLE); // 设置内容
        holder.tvCommentTime.setText(DateUtil.convertLongToStr(Long.valueOf(comment.getCreateTime()), "yyyy-MM-dd HH:mm"));
        holder.tvLikeNum.setText(comment.getLikesNum() + "");
        holder.tvUserName.setText(comment.getNickname());

        // Only the exact flag N counts as not liked; any other value, null included, shows the
        // pressed icon and makes a click send an unlike.
        if ("N".equals(comment.getLikeFlag())) {
            holder.imgLike.setImageResource(R.drawable.img_like_gray);
        } else {
            holder.imgLike.setImageResource(R.drawable.img_like_press);
        }

        holder.rlCommentLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The liker is the logged-in user (0 when logged out), not the comment's author.
                Login login = CacheManger.getInstance().getLoginInfo(mContext);
                long uid = login == null ? 0 : login.getId();
                if ("N".equals(comment.getLikeFlag())) {
                    fishGetDetailPretener.commentLike(comment.getId(), uid, "0", new CallBackListener<String>() {
                        @Override
                        public void onSuccess(int requestCode, int reponseCode, String result) {
                            holder.imgLike.setImageResource(R.drawable.img_like_press);
                            // The reply text itself becomes the shown count; the old count is not
                            // incremented locally.
                            holder.tvLikeNum.setText(result);
                            comment.setLikeFlag("Y");
                        }

                        // A failed request changes nothing, so icon, count and flag keep their
                        // earlier values.
                        @Override
                        public void onFailure(int requestCode, int reponseCode, String result) {

                        }
                    });
                } else {
                    fishGetDetailPretener.commentUnlike(comment.getId(), uid, "0", new CallBackListener<String>() {
                        @Override
                        public void onSuccess(int requestCode, int reponseCode, String result) {
                            holder.imgLike.setImageResource(R.drawable.img_like_gray);
                            holder.tvLikeNum.setText(result);
                            comment.setLikeFlag("N");
                        }

                        @Override
                        public void onFailure(int requestCode, int reponseCode, String result) {

                        }
                    });
                }

            }
        });
    }


    static class ViewHolder {
        @Bind(R.id.img_comment_user_head)
        ImageView imgCommentUserHead;

        @Bind(R.id.tv_user_name)
        TextView tvUserName;

        @Bind(R.id.tv_comment_time)
        TextView tvCommentTime;

        @Bind(R.id.img_like)
        ImageView imgLike;

        @Bind(R.id.tv_like_num)
        TextView tvLikeNum;

        @Bind(R.id.tv_comment_content)
        TextView tvCommentContent;

        @Bind(R.id.rl_comment_like)
        RelativeLayout rlCommentLike;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }

}
