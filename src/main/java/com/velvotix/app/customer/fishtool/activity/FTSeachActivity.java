/*
 * Keyword search screen that keeps recent keywords and opens FTSearchResultActivity with the
 * chosen keyword under "search_ft_key". The history is one comma-joined string stored under
 * "ft_history" in private preferences. getHistory splits that string into the list, saveKeyword
 * rewrites it and clearHistory empties it. onCreate binds the views, injects dataManager and calls
 * initData, which sets up the preferences, adapter, footer and listeners. onResume reloads the
 * history, so a keyword saved just before leaving appears on return.
 */
package com.velvotix.app.customer.fishtool.activity;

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
import com.velvotix.app.customer.main.SearchHistoryAdapter;
import com.velvotix.app.customer.main.city.ClearEditText;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 搜索页面
 */

public class FTSeachActivity extends BaseMainActivity {
    private static final String TAG = "SeachActivity";
    private static final int PAGE_SIZE = 10;
    @Inject
    DataManager dataManager;
    @Bind(R.id.et_searchbar)
    ClearEditText etSearch;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.lv_history)
    ListView lvHistory;
    @Bind(R.id.line)
    View line;

    private SearchHistoryAdapter mAdapter;

    private SharedPreferences sp;

    /**
     * Rebuilt from the stored string on every getHistory call that finds history.
     */
    private List<String> data_history = new ArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ft_seach);
        ButterKnife.bind(this);

        // Injection fills dataManager through the app component.
        ComponentHolder.getAppComponent().inject(this);

        initData();


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Because initData also loads the history, the first start loads it twice; this has no
        // effect beyond redrawing the same data.
        getHistory();
    }

    private void initData() {
        // The sp field must be set before getHistory, which reads it.
        sp = getSharedPreferences("search_ft_history", Context.MODE_PRIVATE);
        mAdapter = new SearchHistoryAdapter(this);
        lvHistory.setAdapter(mAdapter);
        getHistory();

        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e(TAG, "---->onItemClick ");
                List<String> dataList = mAdapter.getDataList();
                Bundle b = new Bundle();
                // The position indexes the adapter's data list, so an item tap searches that
                // stored keyword again without saving it.
                b.putString("search_ft_key", dataList.get(position));
                UIHelper.startActivity(FTSeachActivity.this, FTSearchResultActivity.class, b);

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
            public void onClick(View arg0) {
                FTSeachActivity.this.back();

            }
        });

    }


    private void getHistory() {
        // An empty string leaves the list and the visibility of layout and line unchanged. A value
        // like "b,a" becomes the entries b and a, newest first. A keyword that contains a comma
        // reads back as separate entries.
        String history = sp.getString("ft_history", "");
        if (!TextUtils.isEmpty(history)) {
            String[] history_all = history.split(",");
            data_history.clear();
            for (int i = 0; i < history_all.length; i++) {
                data_history.add(history_all[i]);
            }
            mAdapter.addOrReplaceData(data_history, SearchTypeEnum.NEW);
            mAdapter.notifyDataSetChanged();
            layout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化清空历史footview
     */
    private void initFootView() {
        // The footer is inflated without a parent and attached below the history rows; its button
        // clears the history.
        View view = View.inflate(this, R.layout.footview_clean_history, null);
        RelativeLayout btn_clear_history = (RelativeLayout) view.findViewById(R.id.btn_clear_history);
        btn_clear_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearHistory();

            }
        });
        lvHistory.addFooterView(view);
    }


    /**
     * 搜索
     */
    private void search() {
        String keyword = etSearch.getText().toString();
        // Empty input shows a toast and starts nothing. Whitespace is not empty, so it is saved
        // and searched.
        if (!TextUtils.isEmpty(keyword)) {
            LogUtil.e(TAG, "---->" + "search  " + keyword);
            saveKeyword(keyword);
            Bundle b = new Bundle();
            b.putString("search_ft_key", keyword);
            UIHelper.startActivity(FTSeachActivity.this, FTSearchResultActivity.class, b);
        } else {
            UIHelper.ToastMessage(this, "请输入");
        }
    }


    /**
     * 保存历史搜索的关键字
     *
     * @param keyword
     */
    private void saveKeyword(String keyword) {
        SharedPreferences.Editor editor = sp.edit();
        String history = sp.getString("ft_history", "");
        // Splitting an empty string yields one empty element, so the emptiness check below decides
        // the branch instead of the array length.
        String[] history_all = history.split(",");
        if (!"".equals(history)) {
            for (int i = 0; i < history_all.length; i++) {
                if (keyword.equals(history_all[i])) {

                    // 已存在的关键字移到最前面，其余保持原顺序
                    for (int j = 0; j <= history_all.length; j++) {
                        if (j == 0) {
                            history = keyword;
                        } else {
                            if (!keyword.equals(history_all[j - 1])) {
                                history = history + "," + history_all[j - 1];
                            }
                        }
                    }
                    editor.putString("ft_history", history);
                    editor.commit();
                    return;
                }
            }
            // With exactly ten entries, the new keyword goes first and only the first nine old
            // entries follow. For example, k plus e1 through e10 becomes k,e1 through e9, dropping
            // the oldest.
            switch (history_all.length) {
                case 10:
                    for (int i = 0; i < history_all.length; i++) {
                        if (i == 0) {
                            history = keyword;
                        } else {
                            history = history + "," + history_all[i - 1];
                        }
                    }
                    editor.putString("ft_history", history);
                    editor.commit();
                    return;
                default:
                    // With fewer entries the keyword is prepended. For example, "b,a" with "c"
                    // becomes "c,b,a".
                    history = keyword + "," + history;
                    editor.putString("ft_history", history);
                    editor.commit();
                    return;
            }

        } else {
            // The first keyword is stored alone, with no separator.
            history = keyword;
            editor.putString("ft_history", history);
            editor.commit();
        }
    }


    /**
     * 清空本地保存的搜索历史
     */
    private void clearHistory() {
        String history = sp.getString("ft_history", "");
        // The preference is written only when it holds something. The list container and divider
        // are hidden either way.
        if (!TextUtils.isEmpty(history)) {
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("ft_history", "");
            edit.commit();
            UIHelper.ToastMessage(this, "清除成功");
        }
        layout.setVisibility(View.GONE);
        line.setVisibility(View.GONE);


    }

}
