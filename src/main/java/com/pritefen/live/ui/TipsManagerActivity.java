/*
 * Shows one guide overlay chosen by a key and a drawable id passed as Intent extras. showButtons
 * makes visible only the buttons that belong to that key. Every close path goes through closeTips.
 * closeTips records the key as seen and publishes TipsManagerMsg before finishing. The two action
 * buttons then also publish TipsActionMsg with their own key.
 */
package com.pritefen.live.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.TipsActionMsg;
import com.pritefen.live.common.event.msg.TipsManagerMsg;
import com.pritefen.live.engine.TipsManagerEngine;

/**
 * 新手引导蒙层。显示 TipsManagerEngine 指定的引导图和该引导对应的按钮；
 * 关闭时记下该引导已看过，并发出 TipsManagerMsg(key)，由 TipsManagerEngine 决定下一张引导。
 */
public class TipsManagerActivity extends BaseActivity {

    /**
     * Extra names shared by gotoActivity and this activity's reads of its Intent.
     */
    private static final String KEY_TIPS = "key_tips";
    private static final String KEY_TIPS_IMAGE = "key_tips_image";

    @BindView(R.id.tips_image)
    ImageView mTipsImage;
    @BindView(R.id.tips_layout)
    RelativeLayout mTipsLayout;
    @BindView(R.id.share_image)
    ImageView mShareImage;
    @BindView(R.id.look_image)
    ImageView mLookImage;
    @BindView(R.id.next_image)
    ImageView mNextImage;
    @BindView(R.id.know_attempt_image)
    ImageView mKnowAttemptImage;
    @BindView(R.id.know_image)
    ImageView mKnowImage;
    @BindView(R.id.know_centre_image)
    ImageView mKnowCentreImage;
    @BindView(R.id.know_bottom_image)
    ImageView mKnowBottomImage;
    @BindView(R.id.shanre_succeed_image)
    ImageView mShareSucceedImage;

    /**
     * Guide key from the Intent; it may be null when the extra was not passed.
     */
    private String mKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set, the views are bound and mKey is read before super.onCreate runs, so
        // all three are ready for whatever the base class does during creation.
        setContentView(R.layout.activity_tips_manager);
        ButterKnife.bind(this);
        mKey = getIntent().getStringExtra(KEY_TIPS);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // The default of 0 means no image was passed, and the layout's own image is then kept.
        int imageId = getIntent().getIntExtra(KEY_TIPS_IMAGE, 0);
        if (imageId != 0) {
            mTipsImage.setImageResource(imageId);
        }
        showButtons();
    }

    /**
     * 每张引导只显示它自己的按钮
     */
    private void showButtons() {
        // Every button is hidden first, so a key shows only its own buttons and nothing left over
        // from the layout.
        mShareImage.setVisibility(View.GONE);
        mLookImage.setVisibility(View.GONE);
        mNextImage.setVisibility(View.GONE);
        mKnowAttemptImage.setVisibility(View.GONE);
        mKnowImage.setVisibility(View.GONE);
        mKnowCentreImage.setVisibility(View.GONE);
        mKnowBottomImage.setVisibility(View.GONE);
        mShareSucceedImage.setVisibility(View.GONE);
        // For example, the TIPS_SEEK key matches this first branch, so only the next button shows.
        if (TextUtils.equals(TipsManagerEngine.TIPS_SHARE_MERCHANDISE, mKey)
                || TextUtils.equals(TipsManagerEngine.TIPS_SEEK, mKey)
                || TextUtils.equals(TipsManagerEngine.TIPS_WITHDRAW, mKey)) {
            // 后面还有下一张引导
            mNextImage.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(TipsManagerEngine.TIPS_SEEK_RELEASE, mKey)) {
            mKnowAttemptImage.setVisibility(View.VISIBLE);
            mKnowImage.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(TipsManagerEngine.TIPS_MERCHANDISE_MATERIAL, mKey)) {
            mKnowCentreImage.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(TipsManagerEngine.TIPS_EARNINGS, mKey)) {
            mKnowBottomImage.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(TipsManagerEngine.TIPS_MYSELECT_SHARE, mKey)) {
            mShareImage.setVisibility(View.VISIBLE);
            mLookImage.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(TipsManagerEngine.TIPS_MYSELECT_SHARE_SUCCEED, mKey)) {
            mShareSucceedImage.setVisibility(View.VISIBLE);
        } else {
            // A null or unrecognised key falls back to the single plain know button.
            mKnowImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点引导图或蒙层：关闭本张引导
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only a click on the guide image or on the mask layout closes the guide; other ids are
        // left to the base class.
        if (v.getId() == R.id.tips_image || v.getId() == R.id.tips_layout) {
            closeTips();
        }
    }

    /**
     * The share and know-attempt buttons close the guide first, so the seen flag and
     * TipsManagerMsg go out before the action message. Any other button only closes the guide.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_image:
                // 我的精选：立即分享
                closeTips();
                new TipsActionMsg(TipsManagerEngine.TIPS_MYSELECT_SHARE).publish();
                break;
            case R.id.know_attempt_image:
                // 帮帮忙：去发布
                closeTips();
                new TipsActionMsg(TipsManagerEngine.TIPS_SEEK_RELEASE).publish();
                break;
            default:
                closeTips();
                break;
        }
    }

    /**
     * 先记下已看过，再发消息，TipsManagerEngine 据此不会重复弹出同一张
     */
    private void closeTips() {
        // Repeated clicks while the activity is finishing would otherwise store the key and
        // publish the message a second time.
        if (isFinishing()) {
            return;
        }
        // Without a key nothing is recorded or published, and the overlay just closes.
        if (!TextUtils.isEmpty(mKey)) {
            TipsManagerEngine.getInstante().putKey(mKey, true);
            new TipsManagerMsg(mKey).publish();
        }
        finish();
    }

    /**
     * @param key        TipsManagerEngine 的引导 key
     * @param drawableId 引导图
     */
    public static void gotoActivity(Context context, String key, int drawableId) {
        Intent intent = new Intent(context, TipsManagerActivity.class);
        intent.putExtra(KEY_TIPS, key);
        intent.putExtra(KEY_TIPS_IMAGE, drawableId);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
