/*
 * Hosts the city-picker screen: it styles the header's close button, then in initData creates a
 * LocationFragment for the current user and a LocationPresenter bound to it, and places the
 * fragment in the root container. The presenter is created before the fragment transaction is
 * committed, so the fragment already holds its presenter when its view is built and it requests
 * the city list. On destroy the presenter cancels its pending requests and the activity leaves the
 * event hub.
 */
package com.pritefen.live.ui.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.utils.YHDXUtils;

public class LocationActivity extends BaseActivity {

    private LocationFragment mLocationFragment;

    private LocationPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_location_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // state is deliberately not saved
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.location_title);
        mHeadView.getLeftBtn();
        mHeadView.getLeftImage().setImageResource(R.drawable.nav_ic_close);
        // Starts from the close icon's existing params, then forces an 18dp square centred icon
        // with 10dp side margins.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mHeadView.getLeftImage().getLayoutParams());
        params.setMargins(YHDXUtils.dip2px(10), 0, YHDXUtils.dip2px(10), 0);
        params.width = YHDXUtils.dip2px(18);
        params.height = YHDXUtils.dip2px(18);
        params.gravity = Gravity.CENTER;
        mHeadView.getLeftImage().setLayoutParams(params);
        // The keyboard is hidden before finish so the soft input does not stay open over the
        // screen underneath.
        mHeadView.getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocationActivity.this.hideKeyBroad();
                LocationActivity.this.finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // The fragment receives the logged-in user's id as a string argument.
        mLocationFragment = LocationFragment.newInstance(String.valueOf(LoginEngine.getUser().userid));
        // The constructor calls the fragment's setPresenter, and the commit below runs later, so
        // the fragment's first load finds a non-null presenter.
        mPresenter = new LocationPresenter(mLocationFragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.message_activity_root_layout, mLocationFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until initData runs; detach cancels requests tagged with the fragment.
        if (mPresenter != null)
            mPresenter.detach();
        EventHub.deactivate(this);
    }

    public static void gotoActivity(Activity context) {
        Intent intent = new Intent(context, LocationActivity.class);
        context.startActivity(intent);
    }

    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(), LocationActivity.class);
        // NEW_TASK is required because the application context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }

    public void hideKeyBroad() {
        // No-op until initData has created the fragment.
        if (mLocationFragment != null)
            mLocationFragment.hideKeyBroad();
    }

}
