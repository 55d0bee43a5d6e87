/*
 * Shows a refund notice built from four string extras: amount, account, status and details. Each
 * one is placed into its line through a format string resource. Two gotoActivity overloads build
 * the Intent; the second sends an int type but no account. Tapping tv_know closes the screen.
 */
package com.pritefen.live.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.utils.YHDXUtils;

/**
 * 订单退款提示
 */

public class DialogOrderRefundActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.order_info)
    TextView orderInfo;
    @BindView(R.id.commplete_qrcode_layout)
    RelativeLayout commpleteQrcodeLayout;
    @BindView(R.id.commplete_max_layout)
    LinearLayout commpleteMaxLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_refund_tips);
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
        // getStringExtra returns null for an absent key. The second overload never sets
        // key_account, so account is null on that path.
        String money = getIntent().getStringExtra("key_money");
        String account = getIntent().getStringExtra("key_account");
        String statue = getIntent().getStringExtra("key_status");
        String info = getIntent().getStringExtra("key_info");
        // The first overload sends no type, so getIntExtra falls back to its default of 0 there.
        int type = getIntent().getIntExtra("type", 0);

        // Each line formats a string resource with its extra as the argument. For example,
        // order_refund_money is filled with money.
        tvMoney.setText(YHDXUtils.getFormatResString(R.string.order_refund_money, money));
        tvAccount.setText(YHDXUtils.getFormatResString(R.string.order_refund_account, account));
        orderStatus.setText(YHDXUtils.getFormatResString(R.string.order_refund_status, statue));
        orderInfo.setText(YHDXUtils.getFormatResString(R.string.order_refund_info, info));
    }

    public static void gotoActivity(Activity activity, String money, String account, String status, String info) {
        Intent intent = new Intent(activity, DialogOrderRefundActivity.class);
        intent.putExtra("key_money", money);
        intent.putExtra("key_account", account);
        intent.putExtra("key_status", status);
        intent.putExtra("key_info", info);
        activity.startActivity(intent);
    }

    /**
     * Callers that have no account use this overload; it adds the type extra in place of the
     * account.
     */
    public static void gotoActivity(Activity activity, String money, String status, String info, int type) {
        Intent intent = new Intent(activity, DialogOrderRefundActivity.class);
        intent.putExtra("key_money", money);
        intent.putExtra("key_status", status);
        intent.putExtra("key_info", info);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }


    /**
     * Only tv_know closes the screen; no other view in this class has a click handler.
     */
    @OnClick(R.id.tv_know)
    public void onViewClicked() {
        finish();
    }
}
