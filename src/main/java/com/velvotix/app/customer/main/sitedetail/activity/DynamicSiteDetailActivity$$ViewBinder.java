/*
 * Binds each view field of DynamicSiteDetailActivity to the view with its resource id, and clears
 * those fields again. bind looks up every id in the given source through the ButterKnife Finder,
 * casts the view to the field's type and assigns it. unbind sets the same sixteen fields to null.
 * bind must run after the layout is in place, because every lookup is required and fails if the id
 * is absent.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.main.sitedetail.widget.CircleIndicator;
import com.velvotix.app.customer.main.sitedetail.widget.LoopViewPager;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

@SuppressWarnings("unchecked")
public class DynamicSiteDetailActivity$$ViewBinder<T extends DynamicSiteDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name and the id differ here: the ImageView imgBack is bound to tv_back.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.tv_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = finder.findRequiredView(source, R.id.tv_site_des, "field 'tvSiteDes'");
    target.tvSiteDes = finder.castView(view, R.id.tv_site_des, "field 'tvSiteDes'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_site_name, "field 'tvSiteName'");
    target.tvSiteName = finder.castView(view, R.id.tv_site_name, "field 'tvSiteName'");
    view = finder.findRequiredView(source, R.id.web_view_dyn_site, "field 'webViewDynSite'");
    target.webViewDynSite = finder.castView(view, R.id.web_view_dyn_site, "field 'webViewDynSite'");
    view = finder.findRequiredView(source, R.id.rl_dyna_site_pic, "field 'rlDynaSitePic'");
    target.rlDynaSitePic = finder.castView(view, R.id.rl_dyna_site_pic, "field 'rlDynaSitePic'");
    // loopViewPager is filled from the id pagerHeader, so renaming either side breaks this
    // pairing.
    view = finder.findRequiredView(source, R.id.pagerHeader, "field 'loopViewPager'");
    target.loopViewPager = finder.castView(view, R.id.pagerHeader, "field 'loopViewPager'");
    view = finder.findRequiredView(source, R.id.ci, "field 'ci'");
    target.ci = finder.castView(view, R.id.ci, "field 'ci'");
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.rl_video_view, "field 'rlVideoView'");
    target.rlVideoView = finder.castView(view, R.id.rl_video_view, "field 'rlVideoView'");
    view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay'");
    target.imgPlay = finder.castView(view, R.id.img_play, "field 'imgPlay'");
    view = finder.findRequiredView(source, R.id.img_video_df, "field 'imgVideoDF'");
    target.imgVideoDF = finder.castView(view, R.id.img_video_df, "field 'imgVideoDF'");
    view = finder.findRequiredView(source, R.id.jc_video, "field 'jcVideoPlayerStandard'");
    target.jcVideoPlayerStandard = finder.castView(view, R.id.jc_video, "field 'jcVideoPlayerStandard'");
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.rlBack = null;
    target.tvHeaderMidTxt = null;
    target.rlTitleRight = null;
    target.tvSiteDes = null;
    target.tvTime = null;
    target.tvSiteName = null;
    target.webViewDynSite = null;
    target.rlDynaSitePic = null;
    target.loopViewPager = null;
    target.ci = null;
    target.videoView = null;
    target.rlVideoView = null;
    target.imgPlay = null;
    target.imgVideoDF = null;
    target.jcVideoPlayerStandard = null;
  }
}
