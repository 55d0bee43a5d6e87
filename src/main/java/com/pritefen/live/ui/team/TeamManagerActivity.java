/*
 * Hosts a single TeamManagerFragment under a titled header and is opened through gotoActivity.
 * initData creates the fragment with an empty status, builds a TeamPresenter on it and commits it
 * into team_activity_root_layout. onDestroy detaches that presenter.
 */
package com.pritefen.live.ui.team;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;

public class TeamManagerActivity extends BaseActivity {
    private TeamPresenter mPresenter;
    private TeamManagerFragment mTeamManagerFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_team_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.team_title);
    }

    @Override
    protected void initData() {
        super.initData();
        // An empty status is not "1", so the fragment's adapter runs in its "close" mode. The
        // presenter is built before the commit, and the fragment's view creation ends in a load
        // that calls its presenter.
        mTeamManagerFragment = TeamManagerFragment.newInstance("");
        mPresenter = new TeamPresenter(mTeamManagerFragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.team_activity_root_layout,mTeamManagerFragment).commit();
    }

    /**
     * super is not called, so outState stays empty and nothing from the fragment manager is saved
     * for re-creation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }

    public static void gotoActivity(Activity activity){
        Intent intent = new Intent(activity , TeamManagerActivity.class);
        activity.startActivity(intent);
    }

}
