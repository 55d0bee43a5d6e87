/*
 * A dialog-style screen that shows a title and a button, both labelled from the launching intent,
 * and reports back to its caller. gotoActivity starts it for a result. Pressing the button logs a
 * click and finishes with RESULT_OK and the extra "result" = "1", while tapping
 * complete_info_layout just finishes, leaving the caller with the default cancelled result.
 */
package com.pritefen.live.ui.invite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.utils.YHDXUtils;

public class DialogAgreementActivity extends BaseActivity {
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.btnrenew)
    Button btnrenew;
    @BindView(R.id.commplete_qrcode_layout)
    RelativeLayout mCommpleteQrcodeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and bindings are set before super.onCreate, so the bound fields exist before
        // anything the base class runs.
        setContentView(R.layout.activity_agreement_vip_tips);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        findViewById(R.id.complete_info_layout).setOnClickListener(this);
        btnrenew.setOnClickListener(this);

        String title = getIntent().getStringExtra("key_qrcode_title");
        String content = getIntent().getStringExtra("key_content");
        // The content extra labels the button and the title extra fills the tips text.
        btnrenew.setText(content);
        tvTips.setText(title);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.complete_info_layout:
                finish();
                break;
            case R.id.btnrenew:
                setResult();
                break;
        }
    }

    private void setResult() {
        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_vip_order));
        Intent data = new Intent();
        data.putExtra("result", "1");
        setResult(Activity.RESULT_OK, data);
        this.finish();
    }

    /**
     * The caller's onActivityResult receives requestCode back and checks for RESULT_OK to learn
     * the button was pressed.
     */
    public static void gotoActivity(Activity context, String title, int requestCode, String content) {
        Intent intent = new Intent(context, DialogAgreementActivity.class);
        intent.putExtra("key_qrcode_title", title);
        intent.putExtra("key_content", content);
        context.startActivityForResult(intent, requestCode);
    }

}
