/*
 * Hosts the cart fragment and lets the header's right button switch it between two submit modes.
 * initData creates the fragment and places it in the root layout. operationMode flips
 * mOperationMode, relabels the cached right button and passes the new mode to the fragment, so a
 * click needs initHead and initData to have run first. Two static helpers start the screen, one
 * from an activity and one from the application context.
 */
package com.pritefen.live.ui.shoppingcart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.engine.ShoppingCarEngine;
import com.pritefen.live.utils.YHDXUtils;

public class ShoppingCarActivity extends BaseActivity {

    /**
     * Modes handed to the fragment's setShoppingCarSubmitMode; the screen starts in MODE_MANAGER.
     */
    public static final int MODE_MANAGER = 0;
    public static final int MODE_COMPLETE = 1;

    private Button mRightTitleBtn;

    private int mOperationMode = MODE_MANAGER;

    private ShoppingCarManagerFragment mShoppingCarFragment;

    /**
     * The body is empty and does not call super, so nothing, fragment state included, is written
     * to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shoppingcar_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    /**
     * 初始化页面
     */
    @Override
    protected void initView() {
        super.initView();

    }

    /**
     * 设置头部view
     */
    private void initHead() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(params);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(YHDXUtils.dip2px(15), 0, 0, 0);

        // Kept so operationMode can relabel the button on each click.
        mRightTitleBtn = mHeadView.getRightButton();
        mHeadView.getLeftBtn().setVisibility(View.VISIBLE);
        mHeadView.setRightBtnText(R.string.shoppingcar_mode_manager);
        mHeadView.setRightBtnTextSize(14);
        mHeadView.setRightBtnTextColor(R.color.color_333333);
        mHeadView.setLayoutColor(R.color.color_ffd720);


        mHeadView.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationMode();
            }
        });
    }

    /**
     * Toggles between the two modes. For example, from MODE_MANAGER (0) a click stores
     * MODE_COMPLETE (1), shows the complete label and sends 1 to the fragment, and the next click
     * sends 0 back. Any other stored value is left unchanged.
     */
    private void operationMode() {
        if (mOperationMode == MODE_MANAGER) {
            mOperationMode = MODE_COMPLETE;
            mRightTitleBtn.setText(getString(R.string.shoppingcar_mode_complete));
            mShoppingCarFragment.setShoppingCarSubmitMode(MODE_COMPLETE);
        } else if (mOperationMode == MODE_COMPLETE) {
            mOperationMode = MODE_MANAGER;
            mRightTitleBtn.setText(getString(R.string.shoppingcar_mode_manager));
            mShoppingCarFragment.setShoppingCarSubmitMode(MODE_MANAGER);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initData() {
        super.initData();

        mShoppingCarFragment = ShoppingCarManagerFragment.newInstance(1);
        // replace drops whatever fragment already sits in that container, and commit only
        // schedules the transaction, so the fragment is attached later on the main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.message_activity_root_layout, mShoppingCarFragment).commit();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
        ShoppingCarEngine.getInstante().setListener(null);
        ShoppingCarEngine.getInstante().setListener(ShoppingCarEngine.getInstante().getListener());
    }


    public static void gotoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ShoppingCarActivity.class));
    }

    /**
     * The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed for
     * startActivity to accept the intent.
     */
    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(), ShoppingCarActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }

}
