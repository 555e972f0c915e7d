/*
 * Displays a page in a JavaScript-enabled WebView, taking its address and title from Intent extras
 * and using a fallback title when none is given. Links opened inside the page stay in the same
 * WebView. Both the header back container and the hardware back key step back through its history
 * before closing the activity, and onDestroy releases the WebView.
 */
package com.velvotix.app.customer.user;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.utils.StringUtil;

/**
 * Description : 网页展示
 */
public class FindWebViewActivity extends BaseMainActivity {

    @Bind(R.id.back_img)
    ImageView mBackImg;
    @Bind(R.id.text_content)
    TextView mTextContent;
    @Bind(R.id.text_back)
    LinearLayout mTextBack;
    @Bind(R.id.text_title)
    TextView mTextTitle;
    @Bind(R.id.save_content)
    TextView mSaveContent;
    @Bind(R.id.save_message)
    ImageView mSaveMessage;
    @Bind(R.id.save_fish)
    LinearLayout mSaveFish;
    private String url;    //链接
    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_webview);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        // StringUtil.isNull decides the fallback, so a missing title extra shows the default
        // heading.
        if (StringUtil.isNull(title)) {
            mTextTitle.setText("网页");
        } else {
            mTextTitle.setText(title);
        }

        mSaveContent.setVisibility(View.GONE);

        mTextBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes to the previous page while history exists and closes the activity only from
                // the first page, the same rule as onKeyDown.
                if (webView.canGoBack() ){
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        url = getIntent().getStringExtra("url");
        goUrl();
    }
    private void goUrl() {
        webView.getSettings().setJavaScriptEnabled(true); // 启用JavaScript
        // With no url extra, nothing is loaded and the custom client is never installed.
        if (url != null) {
            webView.loadUrl(url);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
        }
    }
    //设置后退键监听 webview回退一步
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys, and back on the first page, fall through to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();   // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
