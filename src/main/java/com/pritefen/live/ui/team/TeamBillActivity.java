/*
 * Hosts one TeamBillFragment for the team member passed in the intent. gotoActivity stores the
 * member entity under "key_teams", and initData reads it back. initData then builds the fragment
 * for that member's userid, wraps it in a TeamPresenter and places it in the root layout. The
 * presenter is detached in onDestroy.
 */
package com.pritefen.live.ui.team;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespTeamsEntity;

/**
 * 团队列表查看 单个人详情
 */

public class TeamBillActivity extends BaseActivity {

    private TeamBillFragment mTeamBillFragment;
    private TeamPresenter mPresenter;
    private RespTeamsEntity.TeamEntity mTeamEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_team_details_layout);
        super.onCreate(savedInstanceState);
    }

    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.team_details_title);
    }

    @Override
    protected void initData() {
        super.initData();
        // The intent must come from gotoActivity; without the extra, mTeamEntity is null and
        // reading userid throws.
        mTeamEntity = (RespTeamsEntity.TeamEntity) getIntent().getSerializableExtra("key_teams");
        mTeamBillFragment = TeamBillFragment.newInstance(mTeamEntity.userid);
        // The presenter is built before the commit, so it exists before the fragment creates its
        // view, where initData already calls the presenter.
        mPresenter = new TeamPresenter(mTeamBillFragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.team_details_activity_root_layout, mTeamBillFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }

    public static void gotoActivity(Activity activity, RespTeamsEntity.TeamEntity entity) {
        Intent intent = new Intent(activity, TeamBillActivity.class);
        intent.putExtra("key_teams", entity);
        activity.startActivity(intent);
    }
}
