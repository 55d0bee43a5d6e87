/*
 * Shows a full-screen tip whose text comes from the layout and finishes when its container layout
 * is clicked. It is started from another activity through gotoActivity.
 */
package com.pritefen.live.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;

/**
 * 绑定推荐人的提示蒙层，提示文字在布局里，点任意处关闭
 */
public class RecommendTipsActivity extends BaseActivity {
    @BindView(R.id.complete_tips_tv)
    TextView mTipsText;
    @BindView(R.id.complete_info_layout)
    LinearLayout mTipsCloseLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the fields exist for the
        // base class's setup.
        setContentView(R.layout.activity_recommend_tips);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // Clicks go to this activity's onClick, which finishes only for this layout's id.
        mTipsCloseLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.complete_info_layout) {
            finish();
        }
    }

    public static void gotoActivity(Activity activity) {
        // The caller is an Activity, so no new-task flag is needed.
        activity.startActivity(new Intent(activity, RecommendTipsActivity.class));
    }
}
