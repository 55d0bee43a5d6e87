/*
 * Tutorial screen for the group-buy rules. Opening it stores a preference flag so callers can tell
 * it has been shown. Tapping the image closes it, and key presses are not passed to the default
 * handling.
 */
package com.pritefen.live.ui.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.view.LoadingDialog;

/**
 * 开团规则教程
 */
public class TipsCreateGroupActivity extends BaseActivity {

    /**
     * Starts the screen from any activity with no extras.
     */
    public static void gotoActivity(Activity context) {
        context.startActivity(new Intent(context, TipsCreateGroupActivity.class));
    }

    @BindView(R.id.tips_image)
    ImageView mTipsImage;

    @BindView(R.id.tips_layout)
    RelativeLayout mTipsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tips_creategroup);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The flag is written on every creation, so it stays true once the screen has been opened.
        SharedPreferencesUtils.setParam("key_tipscreategroup", true);
    }

    @OnClick({R.id.tips_image, R.id.tips_layout})
    @Override
    public void onClick(View v) {
        // Taps on the layout also arrive here but match no branch, so only the image closes the
        // screen.
        if (v.getId() == R.id.tips_image) {
            finish();
        }
    }

    @Override
    protected void initData() {
        // Assigns the inherited mDialog field a loading dialog bound to this activity.
        mDialog = new LoadingDialog(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling the superclass, so no key, Back included,
        // gets the superclass handling.
        return false;
    }
}
