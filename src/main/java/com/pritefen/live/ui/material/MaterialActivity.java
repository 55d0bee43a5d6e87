/*
 * Hosts UserMaterialFragment under a titled header. initData creates the fragment with an empty
 * merchandise id, attaches a MaterialPresenter to it, and puts it into the root container.
 * onDestroy detaches the presenter, which cancels its tagged requests, and deactivates the event
 * hub for this activity. Two static helpers start the screen, one from an activity and one from
 * the application context in a new task.
 */
package com.pritefen.live.ui.material;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;

public class MaterialActivity extends BaseActivity {
    private MaterialPresenter mPresenter;
    private UserMaterialFragment mUserMaterialFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_material_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.material_title);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // The empty id is passed on as is, so every story request from this screen carries "" as
        // its merchandise id.
        mUserMaterialFragment = UserMaterialFragment.newInstance("");
        // The presenter's constructor calls setPresenter on the fragment, so the fragment already
        // holds it when its view is built and starts loading.
        mPresenter = new MaterialPresenter(mUserMaterialFragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.message_activity_root_layout, mUserMaterialFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        EventHub.deactivate(this);
    }

    public static void gotoActivity(Activity context) {
        context.startActivity(new Intent(context, MaterialActivity.class));
    }

    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(), MaterialActivity.class);
        // The application context is not an activity, and Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }
}
