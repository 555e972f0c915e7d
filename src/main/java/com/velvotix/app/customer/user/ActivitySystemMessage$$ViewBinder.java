/*
 * Connects ActivitySystemMessage's ten @Bind fields to the views of activity_system_message and
 * clears them in unbind. The fields include the message list, its pull-to-refresh frame and the
 * empty-state panel. Each lookup fails with an exception naming the quoted field if the id is
 * missing, and castView checks the view against the field's type.
 */
package com.velvotix.app.customer.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ActivitySystemMessage$$ViewBinder<T extends ActivitySystemMessage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'mBackImg'");
    target.mBackImg = finder.castView(view, R.id.back_img, "field 'mBackImg'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'mTextContent'");
    target.mTextContent = finder.castView(view, R.id.text_content, "field 'mTextContent'");
    view = finder.findRequiredView(source, R.id.text_back, "field 'mTextBack'");
    target.mTextBack = finder.castView(view, R.id.text_back, "field 'mTextBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.save_content, "field 'mSaveContent'");
    target.mSaveContent = finder.castView(view, R.id.save_content, "field 'mSaveContent'");
    view = finder.findRequiredView(source, R.id.save_message, "field 'mSaveMessage'");
    target.mSaveMessage = finder.castView(view, R.id.save_message, "field 'mSaveMessage'");
    view = finder.findRequiredView(source, R.id.save_fish, "field 'mSaveFish'");
    target.mSaveFish = finder.castView(view, R.id.save_fish, "field 'mSaveFish'");
    // The list, the refresh frame and the empty panel bound here are handed to
    // SystemMessagePresenter, so they must be bound before the activity's initData runs.
    view = finder.findRequiredView(source, R.id.system_listView, "field 'mSystemListView'");
    target.mSystemListView = finder.castView(view, R.id.system_listView, "field 'mSystemListView'");
    view = finder.findRequiredView(source, R.id.system_ptrFrameLayout, "field 'mSystemPtrFrameLayout'");
    target.mSystemPtrFrameLayout = finder.castView(view, R.id.system_ptrFrameLayout, "field 'mSystemPtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
  }

  /**
   * Nulls all ten fields, including the three views the presenter also received.
   */
  @Override public void unbind(T target) {
    target.mBackImg = null;
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveMessage = null;
    target.mSaveFish = null;
    target.mSystemListView = null;
    target.mSystemPtrFrameLayout = null;
    target.rlNoData = null;
  }
}
