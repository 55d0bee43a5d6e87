/*
 * Shows a share prompt for an order. Its renew button opens the web share page in WebViewActivity
 * and closes the prompt, and its info panel simply closes it. Callers use one of two gotoActivity
 * overloads. The longer overload passes a title and the order, express and merchandise ids as
 * extras. Clicks reach the activity's own onClick, which initData registers on both views.
 */
package com.pritefen.live.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.utils.YHDXUtils;

/**
 * 订单分享
 */

public class DialogOrderShareActivity extends BaseActivity {
    @BindView(R.id.ivCover)
    SimpleDraweeView ivCover;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.btnrenew)
    Button btnrenew;
    @BindView(R.id.commplete_qrcode_layout)
    RelativeLayout commpleteQrcodeLayout;
    @BindView(R.id.commplete_max_layout)
    LinearLayout commpleteMaxLayout;

    @BindView(R.id.complete_info_layout)
    LinearLayout completeInfoLayout;

    /**
     * These fields are read from the Intent in initData. The short gotoActivity overload sends no
     * extras, so on that path all of them are null.
     */
    private String mOrderId;
    private String mExpressId;
    private String mMerchandiseId;
    private String mImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_share_tips);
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
        mOrderId = getIntent().getStringExtra("key_order_id");
        mExpressId = getIntent().getStringExtra("key_expressId");
        mMerchandiseId = getIntent().getStringExtra("key_merchandiseId");
        mImageUrl = getIntent().getStringExtra("key_merchandiseId");
        // The activity itself is the listener, and the switch in onClick picks the action by view
        // id.
        btnrenew.setOnClickListener(this);
        completeInfoLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs for every click, before the id switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnrenew:
                // Opens ConstantsURL.WEB_SHARE with the order_share_title string as its title,
                // then finishes so the prompt is gone when the user comes back.
                WebViewActivity.gotoActivity(DialogOrderShareActivity.this, ConstantsURL.WEB_SHARE, YHDXUtils.getResString(R.string.order_share_title));
                finish();
                break;
            case R.id.complete_info_layout:
                finish();
                break;
        }
    }

    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity, DialogOrderShareActivity.class);
        activity.startActivity(intent);
    }

    public static void gotoActivity(Activity activity, String title, String orderId, String expressId, String merchandiseId) {
        Intent intent = new Intent(activity, DialogOrderShareActivity.class);
        intent.putExtra("key_qrcode_title", title);
        intent.putExtra("key_order_id", orderId);
        intent.putExtra("key_expressId", expressId);
        intent.putExtra("key_merchandiseId", merchandiseId);
        activity.startActivity(intent);
    }
}
