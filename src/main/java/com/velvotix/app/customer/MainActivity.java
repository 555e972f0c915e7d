/*
 * Hosts the four bottom tabs. onCreate injects dataManager and collects the tab views in the same
 * order as FRAGMENT_TAGS and instantFragment's cases, then shows tab 0. Each tab click sets
 * currIndex and calls showFragment. The back key goes through onKeyDown, using the isExit flag
 * inherited from BaseMainActivity.
 */
package com.velvotix.app.customer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.fishtool.fragment.DashiFragment;
import com.velvotix.app.customer.fragment.main.FindFragment2;
import com.velvotix.app.customer.fragment.main.SiteListFragment;
import com.velvotix.app.customer.main.MeFragment;

import javax.inject.Inject;

/**
 * Main screen: the sites, tackle shops, find and me tabs over one container, switched by the
 * bottom bar. A tab's fragment is added the first time it is shown and afterwards only shown or
 * hidden, so each keeps its state and refreshes in onHiddenChanged. Results of activities started
 * by the fragments go back to them through FragmentActivity.
 */
public class MainActivity extends BaseMainActivity {

    /**
     * Entry i is the tag of tab i; the order must match the tabs array and the cases of
     * instantFragment.
     */
    private static final String[] FRAGMENT_TAGS = {"SiteListFragment", "DashiFragment", "FindFragment2", "MeFragment"};
    /**
     * Milliseconds after a first back press during which a second press exits.
     */
    private static final int EXIT_INTERVAL = 2000;

    @Inject
    DataManager dataManager;

    private TextView[] tabs;
    /**
     * Index of the shown tab into tabs and FRAGMENT_TAGS; 0 puts the site list up on start.
     */
    private int currIndex = 0;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_main);
        ComponentHolder.getAppComponent().inject(this);
        fragmentManager = getSupportFragmentManager();
        tabs = new TextView[]{
                (TextView) findViewById(R.id.tv_tab_site),
                (TextView) findViewById(R.id.tv_tab_shop),
                (TextView) findViewById(R.id.tv_tab_find),
                (TextView) findViewById(R.id.tv_tab_me)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local because the anonymous listener must capture a fixed value,
            // not the loop variable.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab already shown runs showFragment again, which only shows the
                    // same fragment and repaints the tabs.
                    currIndex = index;
                    showFragment();
                }
            });
        }
        showFragment();
    }

    /**
     * Shows the fragment of currIndex, adding it on first use, hides the others and marks the tab.
     */
    private void showFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Null when this tab has never been shown, or when its fragment was not restored.
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAGS[currIndex]);
        for (String tag : FRAGMENT_TAGS) {
            Fragment f = fragmentManager.findFragmentByTag(tag);
            // Compared by identity, so the fragment being shown is never hidden in the same
            // transaction.
            if (f != null && f != fragment && f.isAdded()) {
                transaction.hide(f);
            }
        }
        if (fragment == null) {
            // Example: the first tap on tab 2 adds FindFragment2.newInstance() under the tag
            // FindFragment2; later taps find it by that tag and only show it.
            transaction.add(R.id.fragment_container, instantFragment(currIndex), FRAGMENT_TAGS[currIndex]);
        } else {
            transaction.show(fragment);
        }
        // Because state loss is allowed, a switch made after onSaveInstanceState does not throw,
        // but it may be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        // Runs now, so a quick second tap finds the fragment by its tag and does not add it twice.
        fragmentManager.executePendingTransactions();
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab gets the first colour and every other tab the second.
            tabs[i].setTextColor(i == currIndex ? 0xFF60CAD4 : 0xFF888888);
        }
    }

    private Fragment instantFragment(int index) {
        switch (index) {
            case 0:
                return SiteListFragment.newInstance();
            case 1:
                return DashiFragment.newInstance();
            case 2:
                return FindFragment2.newInstance();
            default:
                // Any index other than 0 to 2, in practice 3, gives the me tab.
                return MeFragment.newInstance();
        }
    }

    /**
     * The first back press only warns; a second one within two seconds leaves the app.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A second press while isExit is still true falls through to super.onKeyDown for the
        // normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isExit) {
            isExit = true;
            showToast("再按一次退出程序");
            // Posted on the decor view, so the flag resets on the main thread after EXIT_INTERVAL.
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, EXIT_INTERVAL);
            // Returning true consumes the first press, so the screen stays.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
