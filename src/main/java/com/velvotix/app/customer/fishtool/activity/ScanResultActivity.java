/*
 * Shows the text of a scanned code and, when that text is a web address, offers to open it.
 * onCreate sets the layout, binds the view fields and then calls initData. initData reads the
 * "scan_result" intent extra into scanResult, sets the title and back button, and shows the start
 * button only for http or https text. Tapping that button hands the text to a view intent and
 * closes this screen.
 */
package com.velvotix.app.customer.fishtool.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;

public class ScanResultActivity extends BaseMainActivity {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.tv_start)
    TextView tvStart;
    @Bind(R.id.activity_scan_result)
    LinearLayout activityScanResult;
    /**
     * Text from the launching intent. It is shown as is and parsed as a URI by openBrower.
     */
    private String scanResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        // Binding must follow setContentView so the views exist. It must also come before
        // initData, which uses every bound field.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        scanResult=getIntent().getStringExtra("scan_result");
        tvHeaderMidTxt.setText("扫一扫结果");
        rlTitleRight.setVisibility(View.GONE);
        tvBack.setImageResource(R.drawable.img_arrow_left);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        if(scanResult.startsWith("http://") || scanResult.startsWith("https://")){
            tvStart.setVisibility(View.VISIBLE);
        }else {
            tvStart.setVisibility(View.GONE);
        }
        tvResult.setText(scanResult);
        // The listener is attached even when the button is GONE, but a GONE view takes no taps, so
        // only web text can reach openBrower.
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBrower();
            }
        });
    }

    private void openBrower() {
        Uri uri = Uri.parse(scanResult);
        Intent it  = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(it);
        // The screen closes once the view intent is sent, so returning from the viewer does not
        // land on this result again.
        finish();
    }
}
