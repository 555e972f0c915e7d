/*
 * Resolves the web view and the seven shared header views of a FindWebViewActivity from a source,
 * and clears them on unbind. bind has to finish before onCreate touches mTextTitle or webView.
 */
package com.velvotix.app.customer.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

/**
 * Accepts FindWebViewActivity or a subclass so its package-access fields can be assigned directly.
 */
public class FindWebViewActivity$$ViewBinder<T extends FindWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout lacks the id, and castView
    // fails the same way when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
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
  }

  /**
   * This leaves webView null, so no webView call, such as the destroy in onDestroy, may run after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.mBackImg = null;
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveMessage = null;
    target.mSaveFish = null;
  }
}
