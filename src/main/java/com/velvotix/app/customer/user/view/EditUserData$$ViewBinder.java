/*
 * Connects EditUserData's eighteen view fields to the inflated layout. bind looks up each view by
 * resource id in source through the Finder, casts it to the field's declared type and assigns it
 * on target. unbind sets the same eighteen fields back to null. Both methods must stay in step
 * with the fields declared on EditUserData, so adding or removing a bound view means changing both
 * lists.
 */
package com.velvotix.app.customer.user.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.customer.R;

/**
 * The type parameter lets one binder serve EditUserData and any subclass, since every assignment
 * goes through fields declared on EditUserData.
 */
public class EditUserData$$ViewBinder<T extends EditUserData> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; each find/cast pair overwrites it before reading
        // it.
        View view;
        // This lookup is required, and the quoted description names the target field so a view
        // missing from the layout is reported against it. The lookups run in this fixed order, so
        // the first missing id stops binding at that point.
        view = finder.findRequiredView(source, R.id.text_content, "field 'mTextContent'");
        // castView converts the view to the field's declared type, for example LinearLayout for
        // mTextBack or EditText for mUserNickName. A layout view of another type fails here and is
        // reported with the same description.
        target.mTextContent = finder.castView(view, R.id.text_content, "field 'mTextContent'");
        view = finder.findRequiredView(source, R.id.text_back, "field 'mTextBack'");
        target.mTextBack = finder.castView(view, R.id.text_back, "field 'mTextBack'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
        target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
        view = finder.findRequiredView(source, R.id.save_content, "field 'mSaveContent'");
        target.mSaveContent = finder.castView(view, R.id.save_content, "field 'mSaveContent'");
        view = finder.findRequiredView(source, R.id.save_fish, "field 'mSaveFish'");
        target.mSaveFish = finder.castView(view, R.id.save_fish, "field 'mSaveFish'");
        view = finder.findRequiredView(source, R.id.edit_user_head, "field 'mEditUserHead'");
        target.mEditUserHead = finder.castView(view, R.id.edit_user_head, "field 'mEditUserHead'");
        view = finder.findRequiredView(source, R.id.edit_head, "field 'mEditHead'");
        target.mEditHead = finder.castView(view, R.id.edit_head, "field 'mEditHead'");
        view = finder.findRequiredView(source, R.id.user_nick_name, "field 'mUserNickName'");
        target.mUserNickName = finder.castView(view, R.id.user_nick_name, "field 'mUserNickName'");
        view = finder.findRequiredView(source, R.id.user_sex, "field 'mUserSex'");
        target.mUserSex = finder.castView(view, R.id.user_sex, "field 'mUserSex'");
        view = finder.findRequiredView(source, R.id.user_age, "field 'mUserAge'");
        target.mUserAge = finder.castView(view, R.id.user_age, "field 'mUserAge'");
        view = finder.findRequiredView(source, R.id.user_address, "field 'mUserAddress'");
        target.mUserAddress = finder.castView(view, R.id.user_address, "field 'mUserAddress'");
        view = finder.findRequiredView(source, R.id.user_card, "field 'mUserCard'");
        target.mUserCard = finder.castView(view, R.id.user_card, "field 'mUserCard'");
        view = finder.findRequiredView(source, R.id.user_signature, "field 'mUserSignature'");
        target.mUserSignature = finder.castView(view, R.id.user_signature, "field 'mUserSignature'");
        view = finder.findRequiredView(source, R.id.select_age, "field 'mSelectAge'");
        target.mSelectAge = finder.castView(view, R.id.select_age, "field 'mSelectAge'");
        view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
        target.mSex = finder.castView(view, R.id.sex, "field 'mSex'");
        view = finder.findRequiredView(source, R.id.save_message, "field 'mSaveMessage'");
        target.mSaveMessage = finder.castView(view, R.id.save_message, "field 'mSaveMessage'");
        view = finder.findRequiredView(source, R.id.back_img, "field 'mBackImg'");
        target.mBackImg = finder.castView(view, R.id.back_img, "field 'mBackImg'");
        view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
        target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    }

    /**
     * Drops every view reference set in bind, so the target no longer holds the layout's views.
     * Any use of these fields afterwards sees null, so unbind only once the views are no longer
     * needed.
     */
    @Override
    public void unbind(T target) {
        target.mTextContent = null;
        target.mTextBack = null;
        target.mTextTitle = null;
        target.mSaveContent = null;
        target.mSaveFish = null;
        target.mEditUserHead = null;
        target.mEditHead = null;
        target.mUserNickName = null;
        target.mUserSex = null;
        target.mUserAge = null;
        target.mUserAddress = null;
        target.mUserCard = null;
        target.mUserSignature = null;
        target.mSelectAge = null;
        target.mSex = null;
        target.mSaveMessage = null;
        target.mBackImg = null;
        target.mAddress = null;
    }
}
