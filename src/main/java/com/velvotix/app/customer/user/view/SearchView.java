/*
 * Builds a search bar in code, with no layout file: a rounded input box with a clear icon, a
 * search button, and a tips list under them. Listeners on the input, icon, button and list all
 * drive the same ListView, which switches between two adapters supplied by the caller. Every path
 * that starts a search goes through notifyStartSearching, which hides the list and the keyboard
 * before calling onSearch. The caller sets the listener and adapters after construction; until
 * then searches and refreshes are dropped and the list stays hidden.
 */
package com.velvotix.app.customer.user.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velvotix.app.customer.utils.DensityUtil;

/**
 * Search box with a tips list under it. While the box is empty and tapped, the list shows the
 * hint adapter; while text is typed it shows the auto-complete adapter and the listener is asked
 * to refresh it. The search key, the "搜索" button or a tap on a tip runs onSearch with the text.
 */
public class SearchView extends LinearLayout {

    private EditText etInput;
    private ImageView ivDelete;
    private ListView lvTips;
    /**
     * Both adapters belong to the caller and are only attached here; this view never changes their
     * contents.
     */
    private ArrayAdapter<String> mHintAdapter;
    private ArrayAdapter<String> mAutoCompleteAdapter;
    /**
     * Null until setSearchViewListener is called; every use is guarded, so without a listener
     * callbacks are silently dropped.
     */
    private SearchViewListener mListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // One 8dp padding in pixels, reused for the bar, the input and the button so all spacing
        // scales together; for example 16px at density 2.0.
        int pad = DensityUtil.dip2px(context, 8);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);

        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable boxBg = new GradientDrawable();
        boxBg.setColor(0xFFF2F2F2);
        boxBg.setCornerRadius(DensityUtil.dip2px(context, 4));
        box.setBackground(boxBg);

        etInput = new EditText(context);
        etInput.setBackground(null);
        etInput.setSingleLine();
        etInput.setHint("请输入订单号");
        etInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etInput.setPadding(pad, pad, pad, pad);
        // Width 0 with weight 1 lets the input take all of the box's width except the 24dp clear
        // icon.
        box.addView(etInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        ivDelete = new ImageView(context);
        ivDelete.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        ivDelete.setVisibility(GONE);
        int iconSize = DensityUtil.dip2px(context, 24);
        box.addView(ivDelete, new LayoutParams(iconSize, iconSize));
        bar.addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView btnSearch = new TextView(context);
        btnSearch.setText("搜索");
        btnSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        btnSearch.setTextColor(0xFF60CAD4);
        btnSearch.setPadding(pad * 2, pad, pad, pad);
        bar.addView(btnSearch);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        lvTips = new ListView(context);
        lvTips.setBackgroundColor(Color.WHITE);
        // Starts hidden; it appears only on a tap into an empty box, or when text is typed and an
        // auto-complete adapter is set.
        lvTips.setVisibility(GONE);
        addView(lvTips, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing shows the clear icon and switches the list to the auto-complete adapter,
                // then asks the listener to refresh it for the new text; emptying the box hides
                // both the icon and the list.
                if (s.length() > 0) {
                    ivDelete.setVisibility(VISIBLE);
                    // Without an auto-complete adapter the list keeps its current state, for
                    // example the hint list, but the refresh request is still sent.
                    if (mAutoCompleteAdapter != null) {
                        lvTips.setAdapter(mAutoCompleteAdapter);
                        lvTips.setVisibility(VISIBLE);
                    }
                    if (mListener != null) {
                        mListener.onRefreshAutoComplete(s.toString());
                    }
                } else {
                    ivDelete.setVisibility(GONE);
                    lvTips.setVisibility(GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint list is only for an empty box; when the box has text, a tap does
                // nothing here.
                if (etInput.length() == 0 && mHintAdapter != null) {
                    lvTips.setAdapter(mHintAdapter);
                    lvTips.setVisibility(VISIBLE);
                }
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME search action and a hardware Enter key, and for Enter only
                // ACTION_DOWN, so one key press does not search twice on down and up.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    notifyStartSearching(etInput.getText().toString());
                    return true;
                }
                return false;
            }
        });
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the text watcher, which hides the icon and the list.
                etInput.setText("");
            }
        });
        btnSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyStartSearching(etInput.getText().toString());
            }
        });
        lvTips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the item from whichever adapter is attached, hint or auto-complete;
                // String.valueOf turns a null item into "null".
                String text = String.valueOf(parent.getAdapter().getItem(position));
                // setText fires the watcher, so the list switches to auto-complete and a refresh
                // is requested before notifyStartSearching hides the list again.
                etInput.setText(text);
                etInput.setSelection(text.length());
                notifyStartSearching(text);
            }
        });
    }

    private void notifyStartSearching(String text) {
        // Hides the list first, so no tips list stays visible after a search, whichever path
        // started it.
        lvTips.setVisibility(GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        }
        if (mListener != null) {
            mListener.onSearch(text);
        }
    }

    public void setSearchViewListener(SearchViewListener listener) {
        mListener = listener;
    }

    /**
     * Takes effect on the next tap into an empty box; a list already showing keeps its old
     * adapter.
     */
    public void setTipsHintAdapter(ArrayAdapter<String> adapter) {
        mHintAdapter = adapter;
    }

    /**
     * Likewise used from the next text change on.
     */
    public void setAutoCompleteAdapter(ArrayAdapter<String> adapter) {
        mAutoCompleteAdapter = adapter;
    }

    /**
     * Empties the box without showing the tips.
     */
    public void clearEditText() {
        etInput.setText("");
        lvTips.setVisibility(GONE);
    }

    public interface SearchViewListener {
        /** The text changed; refresh the auto-complete adapter for it. */
        void onRefreshAutoComplete(String text);

        /** Search for text (may be empty). */
        void onSearch(String text);
    }
}
