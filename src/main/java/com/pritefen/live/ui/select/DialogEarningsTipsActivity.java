/*
 * Shows the earnings-tips layout as a screen that another activity opens through gotoActivity and
 * that closes when complete_info_layout is tapped. Views are bound by ButterKnife before the base
 * class's onCreate runs, and the initView and initData overrides add nothing beyond the base
 * behavior.
 */
package com.pritefen.live.ui.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;

public class DialogEarningsTipsActivity extends BaseActivity {

    @BindView(R.id.complete_info_layout)
    LinearLayout completeInfoLayout;
    @BindView(R.id.commplete_qrcode_layout)
    RelativeLayout commpleteQrcodeLayout;
    @BindView(R.id.commplete_max_layout)
    LinearLayout commpleteMaxLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_earnings_tips);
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
    }

    /**
     * 跳转到本界面
     *
     * @param activity 上一个activity
     */
    public static void gotoActivity(Activity activity) {
        Intent im = new Intent(activity, DialogEarningsTipsActivity.class);
        activity.startActivity(im);
    }

    /**
     * This is the screen's only click handler: tapping the outer info layout closes it, and the
     * other two bound layouts get no listener.
     */
    @OnClick(R.id.complete_info_layout)
    public void onViewClicked() {
        finish();
    }
}
