/*
 * Connects the detail activity's view fields to the views of its inflated layout, and later
 * disconnects them. bind looks up each listed id under the source through the finder, casts that
 * view to the field's declared type and assigns it to the target. unbind sets the same fields back
 * to null. bind must run after the layout is set and before the target touches any of these
 * fields, and after unbind every one of them is null again.
 */
package com.velvotix.app.customer.main;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

/**
 * The binder is generic over the activity type, so it can fill an instance of a subclass. It
 * writes the activity's package-private fields directly, which is why it has to live in the same
 * package.
 */
public class FishGetDetailActivity2$$ViewBinder<T extends FishGetDetailActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView locates the view by id under source and fails
   * with an error carrying the quoted field description when the id is missing. castView then
   * converts the view to the field's type, reusing the same description if the cast fails. A field
   * added to the activity needs a matching pair here and a null assignment in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.web_view_fish_get, "field 'webViewFishGet'");
    target.webViewFishGet = finder.castView(view, R.id.web_view_fish_get, "field 'webViewFishGet'");
    view = finder.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum'");
    target.tvLikeNum = finder.castView(view, R.id.tv_like_num, "field 'tvLikeNum'");
    view = finder.findRequiredView(source, R.id.rl_fish_get_like, "field 'rlFishGetLike'");
    target.rlFishGetLike = finder.castView(view, R.id.rl_fish_get_like, "field 'rlFishGetLike'");
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.list_view_comment, "field 'listViewComment'");
    target.listViewComment = finder.castView(view, R.id.list_view_comment, "field 'listViewComment'");
    view = finder.findRequiredView(source, R.id.img_emoji, "field 'imgEmoji'");
    target.imgEmoji = finder.castView(view, R.id.img_emoji, "field 'imgEmoji'");
    view = finder.findRequiredView(source, R.id.et_comment_content, "field 'etCommentContent'");
    target.etCommentContent = finder.castView(view, R.id.et_comment_content, "field 'etCommentContent'");
    view = finder.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment'");
    target.tvSendComment = finder.castView(view, R.id.tv_send_comment, "field 'tvSendComment'");
    view = finder.findRequiredView(source, R.id.vPager, "field 'vPager'");
    target.vPager = finder.castView(view, R.id.vPager, "field 'vPager'");
    view = finder.findRequiredView(source, R.id.ll_face_container, "field 'llFaceContainer'");
    target.llFaceContainer = finder.castView(view, R.id.ll_face_container, "field 'llFaceContainer'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.rl_dyna_site_pic, "field 'rlDynaSitePic'");
    target.rlDynaSitePic = finder.castView(view, R.id.rl_dyna_site_pic, "field 'rlDynaSitePic'");
    // The layout id pagerHeader fills a field named loopViewPager, so id and field name differ
    // here. The description string follows the field name, not the id.
    view = finder.findRequiredView(source, R.id.pagerHeader, "field 'loopViewPager'");
    target.loopViewPager = finder.castView(view, R.id.pagerHeader, "field 'loopViewPager'");
    view = finder.findRequiredView(source, R.id.ci, "field 'ci'");
    target.ci = finder.castView(view, R.id.ci, "field 'ci'");
    view = finder.findRequiredView(source, R.id.fl_img_placeholde, "field 'flImgPlaceholde'");
    target.flImgPlaceholde = finder.castView(view, R.id.fl_img_placeholde, "field 'flImgPlaceholde'");
    // Likewise, play_btn fills mPlayBtnView and video_player fills mSuperVideoPlayer.
    view = finder.findRequiredView(source, R.id.play_btn, "field 'mPlayBtnView'");
    target.mPlayBtnView = finder.castView(view, R.id.play_btn, "field 'mPlayBtnView'");
    view = finder.findRequiredView(source, R.id.video_player, "field 'mSuperVideoPlayer'");
    target.mSuperVideoPlayer = finder.castView(view, R.id.video_player, "field 'mSuperVideoPlayer'");
    view = finder.findRequiredView(source, R.id.img_video_df, "field 'imgVideoDf'");
    target.imgVideoDf = finder.castView(view, R.id.img_video_df, "field 'imgVideoDf'");
  }

  /**
   * Clears every bound field so the target stops holding view references. This list mirrors bind
   * one for one.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.rlTitleRight = null;
    target.tvTitle = null;
    target.imgHead = null;
    target.tvTime = null;
    target.webViewFishGet = null;
    target.tvLikeNum = null;
    target.rlFishGetLike = null;
    target.rlShare = null;
    target.tvComment = null;
    target.listViewComment = null;
    target.imgEmoji = null;
    target.etCommentContent = null;
    target.tvSendComment = null;
    target.vPager = null;
    target.llFaceContainer = null;
    target.rootView = null;
    target.rlDynaSitePic = null;
    target.loopViewPager = null;
    target.ci = null;
    target.flImgPlaceholde = null;
    target.mPlayBtnView = null;
    target.mSuperVideoPlayer = null;
    target.imgVideoDf = null;
  }
}
