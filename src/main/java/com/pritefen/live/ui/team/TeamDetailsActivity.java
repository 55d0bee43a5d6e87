/*
 * Hosts a TeamDetailsFragment built from two intent extras, gives it a TeamPresenter as its
 * presenter and detaches that presenter on destroy. The two static gotoActivity helpers write
 * those extras. The second helper writes only the user id, so the fragment gets a null date.
 */
package com.pritefen.live.ui.team;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespTeamsEntity;

public class TeamDetailsActivity extends BaseActivity {
    /**
     * Assigned only in initData, so onDestroy assumes initData has run.
     */
    private TeamPresenter mPresenter;
    private TeamDetailsFragment mTeamDetailsFragment;

    private RespTeamsEntity.TeamEntity mTeamEntity ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_team_details_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Does not call super, so no instance state is saved.
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.team_details_titles);
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads the same two keys the gotoActivity helpers write; an absent key yields null.
        mTeamDetailsFragment = TeamDetailsFragment.newInstance(getIntent().getStringExtra("key_teams")
                ,getIntent().getStringExtra("key_date"));
        // The fragment is passed as the presenter's view, so results flow back into the fragment.
        mPresenter = new TeamPresenter(mTeamDetailsFragment);
        // The container id must exist in activity_team_details_layout, which onCreate sets as the
        // content view.
        getSupportFragmentManager().beginTransaction().replace(R.id.team_details_activity_root_layout, mTeamDetailsFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and releases the presenter's hold on the fragment.
        mPresenter.detach();
    }

    /**
     * Both values travel as string extras under key_teams and key_date.
     */
    public static void gotoActivity(Activity activity,String recomment_id, String recomment_date){
        Intent intent = new Intent(activity,TeamDetailsActivity.class);
        intent.putExtra("key_teams", recomment_id);
        intent.putExtra("key_date", recomment_date);
        activity.startActivity(intent);
    }

    /**
     * teamEntity must be non-null; only its userid is sent, so key_date is absent.
     */
    public static void gotoActivity(Activity activity, RespTeamsEntity.TeamEntity teamEntity){
        Intent intent = new Intent(activity,TeamDetailsActivity.class);
        intent.putExtra("key_teams", teamEntity.userid);
        activity.startActivity(intent);
    }
}
