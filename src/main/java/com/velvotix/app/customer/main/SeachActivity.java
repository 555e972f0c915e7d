/*
 * Runs the search screen: a text field, a search button, a back button and a list of past keywords
 * ending in a clear-history footer. Past keywords are kept as one comma-joined string under the
 * key "history" in a private preferences file. saveKeyword puts the newest keyword first,
 * getHistory splits the string into the list adapter, and clearHistory empties it. Typing a
 * keyword and pressing search, or tapping a history row, opens SearchResultActivity with the
 * keyword under "search_key".
 */
package com.velvotix.app.customer.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.main.city.ClearEditText;
import com.velvotix.app.customer.main.sitedetail.activity.SearchResultActivity;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SeachActivity extends BaseMainActivity {
    private static final String TAG = "SeachActivity";
    @Bind(R.id.et_searchbar)
    ClearEditText etSearch;
    @Bind(R.id.lv_history)
    ListView lvHistory;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.line)
    View line;
    @Inject
    DataManager dataManager;
    private SharedPreferences sp;
    private List<String> data_history = new ArrayList<String>();
    private SearchHistoryAdapter mAdapter;
    private static final int PAGE_SIZE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seach);
        // Views must be bound and dependencies injected before initData, because it uses
        // lvHistory, layout and line straight away.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        // The preferences file must be opened first, since getHistory and every later save or
        // clear read it through sp.
        sp = getSharedPreferences("search_history", Context.MODE_PRIVATE);
        mAdapter = new SearchHistoryAdapter(this);
        lvHistory.setAdapter(mAdapter);
        getHistory();
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LogUtil.e(TAG, "---->onItemClick ");
                // The keyword is taken from the adapter's own list at the tapped position, not
                // from data_history.
                List<String> dataList = mAdapter.getDataList();
                Bundle b = new Bundle();
                b.putString("search_key", dataList.get(i));
                UIHelper.startActivity(SeachActivity.this, SearchResultActivity.class, b);
            }
        });

        initFootView();
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }

        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }

    /**
     * Lädt den gespeicherten Verlauf
     */
    private void getHistory() {
        // An absent key and a stored empty string both yield "", which leaves the list, the header
        // layout and the line untouched.
        String history = sp.getString("history", "");
        if (!TextUtils.isEmpty(history)) {
            String[] history_all = history.split(",");
            // data_history is cleared before refilling so that repeated loads do not duplicate
            // entries; for example "b,a,c" becomes three rows in that order, newest first.
            data_history.clear();
            for (int i = 0; i < history_all.length; i++) {
                data_history.add(history_all[i]);
            }

            mAdapter.addOrReplaceData(data_history, SearchTypeEnum.OLD);
            mAdapter.notifyDataSetChanged();
            layout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Setzt die Fußzeile des Verlaufes auf
     */
    private void initFootView() {
        // The footer is inflated with no parent and added below the list rows, so its clear button
        // scrolls with the history.
        View view = View.inflate(this, R.layout.footview_clean_history, null);
        RelativeLayout btn_clear_history = (RelativeLayout) view.findViewById(R.id.btn_clear_history);

        btn_clear_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistory();
            }
        });

        lvHistory.addFooterView(view);
    }

    /**
     * Klick auf die Suche
     */
    private void search() {
        String keyword = etSearch.getText().toString();
        // Empty input is rejected with a toast, and nothing is saved or opened.
        if ((!TextUtils.isEmpty(keyword))) {
            LogUtil.e(TAG, "---->search  " + keyword);
            //Speichert den aktuellen Schlagwort
            saveKeyword(keyword);
            Bundle b = new Bundle();
            b.putString("search_key", keyword);
            UIHelper.startActivity(this, SearchResultActivity.class, b);
        } else {
            UIHelper.ToastMessage(this, "请输入");
        }
    }

    private void search(String keyword) {
    }

    private void saveKeyword(String keyword) {
        SharedPreferences.Editor editor = sp.edit();
        String history = sp.getString("history", "");
        // With no stored history, split on "" gives one empty element, so the empty-string check
        // below, not the array length, decides the first-save case.
        String[] history_all = history.split(",");
        if (!"".equals(history)) {
            for (int i = 0; i < history_all.length; i++) {
                // A repeated keyword is moved to the front: j=0 writes the keyword, then each old
                // entry j-1 is appended unless it equals the keyword. For "a,b,c" and "b" this
                // gives "b,a,c", and the number of entries stays the same.
                if (keyword.equals(history_all[i])) {//Suchen,ob sich derselbe Eintrag befindet

                    for (int j = 0; j <= history_all.length; j++) {
                        if (j == 0) {
                            history = keyword;
                        } else {
                            if (!keyword.equals(history_all[j - 1])) {

                                history = history + "," + history_all[j - 1];
                            }
                        }
                    }
                    editor.putString("history", history);
                    editor.commit();
                    return;
                }
            }
            // A full list of PAGE_SIZE entries drops its last, oldest entry: i=0 writes the new
            // keyword and i=1..9 append old entries 0..8. So "k1,...,k10" with "n" becomes
            // "n,k1,...,k9". Any other length simply gets the keyword prepended.
            switch (history_all.length) {
                //Die erlaubte Gesamtmenge der Lagerung beträgt  PAGE_SIZE
                case PAGE_SIZE:
                    for (int i = 0; i < history_all.length; i++) {
                        if (i == 0) {
                            history = keyword;
                        } else {
                            history = history + "," + history_all[i - 1];
                        }
                    }
                    editor.putString("history", history);
                    editor.commit();
                    return;
                default:
                    history = keyword + "," + history;
                    break;
            }
            editor.putString("history", history);
            editor.commit();
        } else {
            // The first keyword becomes the whole stored string.
            history = keyword;
            editor.putString("history", history);
            editor.commit();
        }
    }

    private void clearHistory() {
        String history = sp.getString("history", "");
        // Only a non-empty store is rewritten and confirmed with a toast, but the header layout
        // and the line are hidden in either case.
        if (!TextUtils.isEmpty(history)) {
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("history", "");
            edit.commit();
            UIHelper.ToastMessage(this, "清除成功");
        }
        layout.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }
}
