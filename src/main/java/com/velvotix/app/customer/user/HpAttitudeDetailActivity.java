package com.velvotix.app.customer.user;

/**
 * Article page (黑漂有态度 articles, shop owners' articles, the recommend page): the "url" extra
 * in a WebView under the "title" extra, exactly as FindWebViewActivity shows a page.
 */
public class HpAttitudeDetailActivity extends FindWebViewActivity {
}
