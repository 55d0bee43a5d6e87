/*
 * Shows the about page with the header title and the app version. The version is read from the
 * build configuration and prefixed with V, so a version name of 1.2.0 shows as V1.2.0.
 */
package com.pritefen.live.ui.mypage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.BuildConfig;
import com.pritefen.live.R;

/**
 * 关于我们：应用图标、名称和版本号
 */
public class AboutUsActivity extends BaseActivity {

    private TextView mVersionTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_us);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mVersionTv = findViewById(R.id.tv_version);
    }

    @Override
    protected void initData() {
        super.initData();
        // The header view may be absent, so the title is set only when it exists.
        if (mHeadView != null) {
            mHeadView.setTitle(R.string.my_fragment_about_us);
        }
        // mVersionTv is found in initView; this line needs initView to have run first, or the
        // field is still null here.
        mVersionTv.setText("V" + BuildConfig.VERSION_NAME);
    }

    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity, AboutUsActivity.class);
        activity.startActivity(intent);
    }
}
