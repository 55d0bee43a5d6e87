/*
 * Hosts the favorites list screen. It sets the layout, titles the header and adds a right header
 * button that opens MaterialActivity. It then places a FavoirteFragment, keyed by the logged-in
 * user's id, into the root container with a FavoirtePresenter built around it. On destruction the
 * presenter is detached and the activity is deactivated from EventHub. Two static helpers start
 * it, one from a running activity and one from the application context.
 */
package com.pritefen.live.ui.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.ui.material.MaterialActivity;
import com.pritefen.live.utils.YHDXUtils;

public class FavoirteActivity extends BaseActivity {
    private FavoirteFragment mFavoirteFragment;
    private FavoirtePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_favoirte_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.material_titles);
        initHead();
    }

    private void initHead() {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(YHDXUtils.dip2px(15.0F), 0, 0, 0);
        mHeadView.getLeftBtn().setVisibility(View.VISIBLE);
        mHeadView.setRightBtnText(R.string.favorite_right);
        mHeadView.setRightBtnTextSize(14);
        mHeadView.setRightBtnTextColor(R.color.color_333333);
        mHeadView.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialActivity.gotoActivity(FavoirteActivity.this);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initData() {
        super.initData();
        // The user id, as text, becomes the fragment's only argument, and the fragment sends it
        // with every load request.
        mFavoirteFragment = FavoirteFragment.newInstance(String.valueOf(LoginEngine.getUser().userid));
        // The presenter is created with the fragment as its view; the fragment's load calls do
        // nothing until its presenter has been set.
        mPresenter = new FavoirtePresenter(mFavoirteFragment);
        // Replacing rather than adding means a repeated initData leaves one fragment in the
        // container, not two.
        getSupportFragmentManager().beginTransaction().replace(R.id.message_activity_root_layout, mFavoirteFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData created the presenter.
        if (mPresenter != null) {
            mPresenter.detach();
        }
        EventHub.deactivate(this);
    }

    public static void gotoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FavoirteActivity.class));
    }

    /**
     * Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, since that context has
     * no task of its own.
     */
    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(), FavoirteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }
}
