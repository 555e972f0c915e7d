/*
 * Login-screen tab that reuses the whole password login flow of LoginForResultFragment and adds
 * one step after success.
 */
package com.velvotix.app.customer.user;

import android.app.Activity;

import com.velvotix.app.customer.MainActivity;
import com.velvotix.app.customer.utils.UIHelper;

/**
 * Password tab of LoginActivity. It logs in exactly as LoginForResultFragment does (the
 * dataManager field it inherits is what LoginFragment_MembersInjector fills), but LoginActivity is
 * an entry screen with no caller waiting for a result, so a successful login goes on to
 * MainActivity, as the SMS tab (QuickLoginFragment) does.
 */
public class LoginFragment extends LoginForResultFragment {

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * The parent stores the session, posts the event and finishes the login screen.
     */
    @Override
    public void showSuccess(Login login) {
        super.showSuccess(login);
        // A null login opens nothing. Otherwise MainActivity starts after the parent's steps, with
        // mContext used as the Activity.
        if (login != null) {
            UIHelper.startActivity((Activity) mContext, MainActivity.class);
        }
    }
}
