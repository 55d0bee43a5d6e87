/*
 * Shows a full-screen rule notice that closes itself when the user taps its background, its outer
 * layout or its info panel. Callers open it with gotoActivity, which passes no extras, so all the
 * text comes from the layout.
 */
package com.pritefen.live.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;

/**
 * 积分规则
 */

public class DialogOrderGoldRuleActivity extends BaseActivity {

    @BindView(R.id.complete_info_layout)
    LinearLayout completeInfoLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.commplete_qrcode_layout)
    RelativeLayout commpleteQrcodeLayout;
    @BindView(R.id.commplete_max_layout)
    LinearLayout commpleteMaxLayout;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * The layout is set and the fields are bound before super.onCreate, so the fields are already
     * filled when the base class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_gold_rule_tips);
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
        // A view holds one click listener at a time, so these two calls replace the ones
        // ButterKnife attached to rl_root and commplete_max_layout. Both still just finish.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commpleteMaxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity, DialogOrderGoldRuleActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Once initData has set its listeners, only complete_info_layout still reaches this handler.
     */
    @OnClick({R.id.complete_info_layout, R.id.commplete_max_layout, R.id.rl_root})
    public void onViewClicked() {
        finish();
    }
}
