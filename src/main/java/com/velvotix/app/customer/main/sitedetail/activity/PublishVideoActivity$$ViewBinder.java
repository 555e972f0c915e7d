/*
 * Binds the views of the video publishing screen onto the fields of a PublishVideoActivity, and
 * clears them again when unbinding. bind fills the same nine fields that unbind later sets to
 * null.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

public class PublishVideoActivity$$ViewBinder<T extends PublishVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    target.tvHeaderMidTxt = finder.castView(view, R.id.tv_header_mid_txt, "field 'tvHeaderMidTxt'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tv_duration, "field 'tvDuration'");
    // The resource id is spelled rl_loaction in the layout, and the field is named rlLocation. The
    // lookup must use the id exactly as it stands.
    view = finder.findRequiredView(source, R.id.rl_loaction, "field 'rlLocation'");
    target.rlLocation = finder.castView(view, R.id.rl_loaction, "field 'rlLocation'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.rl_video_view, "field 'rlVideoView'");
    target.rlVideoView = finder.castView(view, R.id.rl_video_view, "field 'rlVideoView'");
  }

  @Override
  public void unbind(T target) {
    target.tvCancel = null;
    target.tvHeaderMidTxt = null;
    target.tvPublish = null;
    target.etContent = null;
    target.videoView = null;
    target.tvDuration = null;
    target.rlLocation = null;
    target.tvLocation = null;
    target.rlVideoView = null;
  }
}
