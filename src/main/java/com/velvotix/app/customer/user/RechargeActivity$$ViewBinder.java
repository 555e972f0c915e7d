/*
 * Connects the recharge screen's view fields to the inflated layout and later releases them. bind
 * resolves each layout id inside source through the finder, casts the found view to the field's
 * declared type and stores it on target. unbind sets the same 23 fields back to null. Because
 * every lookup is required, bind can only succeed once the layout holding all these ids is in
 * place.
 */
package com.velvotix.app.customer.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.user.view.MarqueeTextView;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each step is a lookup followed by a cast. findRequiredView fails with the quoted field
     * description when the id is absent from source. castView fails with the same description when
     * the view has a different type. So a layout change that drops or retypes a view is reported
     * by field name here rather than later.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view local is reused for every pair, so each cast must directly follow its own
        // lookup.
        view = finder.findRequiredView(source, R.id.text_content, "field 'mTextContent'");
        target.mTextContent = finder.castView(view, R.id.text_content, "field 'mTextContent'");
        view = finder.findRequiredView(source, R.id.text_back, "field 'mTextBack'");
        target.mTextBack = finder.castView(view, R.id.text_back, "field 'mTextBack'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
        target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
        view = finder.findRequiredView(source, R.id.save_content, "field 'mSaveContent'");
        target.mSaveContent = finder.castView(view, R.id.save_content, "field 'mSaveContent'");
        view = finder.findRequiredView(source, R.id.save_fish, "field 'mSaveFish'");
        target.mSaveFish = finder.castView(view, R.id.save_fish, "field 'mSaveFish'");
        view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mLine = finder.castView(view, R.id.line, "field 'mLine'");
        view = finder.findRequiredView(source, R.id.text, "field 'mText'");
        target.mText = finder.castView(view, R.id.text, "field 'mText'");
        view = finder.findRequiredView(source, R.id.linearLayout1, "field 'mLinearLayout1'");
        target.mLinearLayout1 = finder.castView(view, R.id.linearLayout1, "field 'mLinearLayout1'");
        view = finder.findRequiredView(source, R.id.re1, "field 'mRe1'");
        target.mRe1 = finder.castView(view, R.id.re1, "field 'mRe1'");
        view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
        target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
        view = finder.findRequiredView(source, R.id.img1, "field 'mImg1'");
        target.mImg1 = finder.castView(view, R.id.img1, "field 'mImg1'");
        view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
        target.mLine2 = finder.castView(view, R.id.line2, "field 'mLine2'");
        // The field name differs from the id name here (gridview against gridView), so renaming
        // either side means editing both strings in this pair.
        view = finder.findRequiredView(source, R.id.gridview, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gridview, "field 'gridView'");
        view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay'");
        target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
        view = finder.findRequiredView(source, R.id.rl_wxpay, "field 'rlWxpay'");
        target.rlWxpay = finder.castView(view, R.id.rl_wxpay, "field 'rlWxpay'");
        view = finder.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay'");
        target.cbAlipay = finder.castView(view, R.id.cb_alipay, "field 'cbAlipay'");
        view = finder.findRequiredView(source, R.id.cb_wxpay, "field 'cbWxpay'");
        target.cbWxpay = finder.castView(view, R.id.cb_wxpay, "field 'cbWxpay'");
        view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge'");
        target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
        view = finder.findRequiredView(source, R.id.back_img, "field 'mBackImg'");
        target.mBackImg = finder.castView(view, R.id.back_img, "field 'mBackImg'");
        view = finder.findRequiredView(source, R.id.save_message, "field 'mSaveMessage'");
        target.mSaveMessage = finder.castView(view, R.id.save_message, "field 'mSaveMessage'");
        // The cast target is MarqueeTextView, so the layout must declare that exact view class at
        // this id.
        view = finder.findRequiredView(source, R.id.notice, "field 'mNotice'");
        target.mNotice = finder.castView(view, R.id.notice, "field 'mNotice'");
        // The id says tv_money but the field is an EditText, and the cast follows the field type,
        // so the layout must supply an editable view here.
        view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
        target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
        view = finder.findRequiredView(source, R.id.recharge_money, "field 'mRechargeMoney'");
        target.mRechargeMoney = finder.castView(view, R.id.recharge_money, "field 'mRechargeMoney'");
    }

    /**
     * Only clears references held by target; it does not touch the views, so it can run after the
     * layout is gone.
     */
    @Override public void unbind(T target) {
        target.mTextContent = null;
        target.mTextBack = null;
        target.mTextTitle = null;
        target.mSaveContent = null;
        target.mSaveFish = null;
        target.mLine = null;
        target.mText = null;
        target.mLinearLayout1 = null;
        target.mRe1 = null;
        target.mImg = null;
        target.mImg1 = null;
        target.mLine2 = null;
        target.gridView = null;
        target.rlAlipay = null;
        target.rlWxpay = null;
        target.cbAlipay = null;
        target.cbWxpay = null;
        target.tvRecharge = null;
        target.mBackImg = null;
        target.mSaveMessage = null;
        target.mNotice = null;
        target.mTvMoney = null;
        target.mRechargeMoney = null;
    }
}
