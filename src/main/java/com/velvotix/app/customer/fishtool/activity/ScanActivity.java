/*
 * Runs a single-screen flow. onCreate injects dataManager and wires the back and confirm controls,
 * and confirm passes the trimmed field text to handleScanResult. That method either opens the
 * result screen at once or asks the server through dataManager. ProgressSubscriber shows a loading
 * dialog meanwhile and toasts any error before this screen's listener reacts. Every branch that
 * leaves this screen calls finish, so pressing back on the next screen does not return here.
 */
package com.velvotix.app.customer.fishtool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.fishtool.bean.ScanResult;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.utils.ApiException;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;

import javax.inject.Inject;

/**
 * "扫一扫": the camera scanner is a device the host lacks, so the scanned text is entered in a
 * field and confirmed. A link goes to ScanResultActivity; any other text is looked up as a shop's
 * pay code: a known code opens PayPiaoActivity for that shop, text the server does not know as a
 * pay code is shown by ScanResultActivity.
 */
public class ScanActivity extends BaseMainActivity {

    @Inject
    DataManager dataManager;

    private EditText etScanText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_scan);
        // ComponentHolder must already hold the component. The injection happens before any click
        // can reach dataManager.
        ComponentHolder.getAppComponent().inject(this);
        ((TextView) findViewById(R.id.tv_header_mid_txt)).setText("扫一扫");
        etScanText = (EditText) findViewById(R.id.et_scan_text);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        findViewById(R.id.tv_scan_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so a field holding only spaces becomes empty and is
                // refused below.
                handleScanResult(etScanText.getText().toString().trim());
            }
        });
    }

    private void handleScanResult(final String text) {
        if (StringUtil.isNull(text)) {
            UIHelper.ToastMessage(this, "请输入扫描内容");
            return;
        }
        if (text.startsWith("http://") || text.startsWith("https://")) {
            showText(text);
            return;
        }
        SubscriberOnNextListener<ScanResult> listener = new SubscriberOnNextListener<ScanResult>() {
            @Override
            public void onNext(ScanResult shop) {
                Bundle b = new Bundle();
                // The shop is passed under the key "shop" as a Serializable, because
                // putSerializable needs that type.
                b.putSerializable("shop", shop);
                UIHelper.startActivity(ScanActivity.this, PayPiaoActivity.class, b);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // The server answered that this is no pay code; a network failure keeps the
                // screen so the user can retry.
                if (e instanceof ApiException) {
                    showText(text);
                }
            }
        };
        // ProgressSubscriber's onError toasts the failure first. An unknown code therefore shows
        // the server's message and then opens ScanResultActivity.
        dataManager.getShopInfoByPayCode(text, new ProgressSubscriber<ScanResult>(listener, this));
    }

    private void showText(String text) {
        Bundle b = new Bundle();
        b.putString("scan_result", text);
        UIHelper.startActivity(this, ScanResultActivity.class, b);
        // Finishing here removes the scan screen from the back stack once the text has been handed
        // on.
        finish();
    }
}
