/*
 * Hosts BuyTicketFragment as the whole content view and keeps the SiteList passed in the "site"
 * extra, so the fragment can read it through getSite.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.main.sitedetail.fragment.BuyTicketFragment;

public class BuyTicketActivity extends BaseMainActivity {
    private static final String TAG = "BuyTicketActivity";
    private SiteList site;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read again on every onCreate, including after recreation. The value is null if the extra
        // is absent.
        site = (SiteList) getIntent().getSerializableExtra("site");
        // After recreation the FragmentManager restores the fragment under TAG, so this check
        // stops a second copy being added.
        if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(android.R.id.content, new BuyTicketFragment(), TAG);
            ft.commit();
        }

    }

    public SiteList getSite() {
        return site;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Delegates unchanged to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
