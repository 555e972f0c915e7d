/*
 * Binds each widget of a comment row into the matching field of a CommentAdapter.ViewHolder, and
 * clears those fields again. ButterKnife finds this class by name when the holder's constructor
 * calls ButterKnife.bind, then calls bind with the inflated row as source. Each id is looked up
 * and then cast to the declared type of its field.
 */
package com.velvotix.app.customer.main.sitedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a row without any one of these seven ids makes bind fail with
    // the quoted field text instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.img_comment_user_head, "field 'imgCommentUserHead'");
    target.imgCommentUserHead = finder.castView(view, R.id.img_comment_user_head, "field 'imgCommentUserHead'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_comment_time, "field 'tvCommentTime'");
    target.tvCommentTime = finder.castView(view, R.id.tv_comment_time, "field 'tvCommentTime'");
    view = finder.findRequiredView(source, R.id.img_like, "field 'imgLike'");
    target.imgLike = finder.castView(view, R.id.img_like, "field 'imgLike'");
    view = finder.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum'");
    target.tvLikeNum = finder.castView(view, R.id.tv_like_num, "field 'tvLikeNum'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'tvCommentContent'");
    view = finder.findRequiredView(source, R.id.rl_comment_like, "field 'rlCommentLike'");
    target.rlCommentLike = finder.castView(view, R.id.rl_comment_like, "field 'rlCommentLike'");
  }

  @Override public void unbind(T target) {
    // Unbind only drops the references and touches none of the views.
    target.imgCommentUserHead = null;
    target.tvUserName = null;
    target.tvCommentTime = null;
    target.imgLike = null;
    target.tvLikeNum = null;
    target.tvCommentContent = null;
    target.rlCommentLike = null;
  }
}
