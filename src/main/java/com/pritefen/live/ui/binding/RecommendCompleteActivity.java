/*
 * Hosts a RecommendCompleteFragment that reports the result of a recommendation application.
 * Callers start the activity through gotoActivity with an application state and a first flag, and
 * both travel as intent extras. initData reads the extras, creates the fragment and its
 * VerficationPresenter, hands over the state and commits the fragment into the root layout.
 * Tapping the header's left area finishes the activity, and onDestroy then opens
 * VerficationActivity.
 */
package com.pritefen.live.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.LocalActivityManager;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.verification.VerficationActivity;
import com.pritefen.live.ui.verification.VerficationPresenter;

public class RecommendCompleteActivity extends BaseActivity {
    private RecommendCompleteFragment mRecommendCompleteFragment;
    private VerficationPresenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recommend_complete);
        super.onCreate(savedInstanceState);
        LocalActivityManager.finishNotTragetActivity(RecommendCompleteActivity.class);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen (back navigation, the header button's finish) opens VerficationActivity;
        // a recreation does not.
        if (isFinishing()) {
            VerficationActivity.gotoActivity(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // state is deliberately not saved
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.recommend_apply_title);
    }

    @Override
    protected void initData() {
        super.initData();
        // Defaults to false when the extra is absent, the same value the two-argument gotoActivity
        // stores.
        boolean isFirst = getIntent().getBooleanExtra("applys_first", false);
        Logger.d("RecommendCompleteActivity", "first" + isFirst);
        mRecommendCompleteFragment = RecommendCompleteFragment.newInstance(isFirst);
        mPresenter = new VerficationPresenter(mRecommendCompleteFragment);
        // A missing "apply_state" extra gives -1, which matches no case in the fragment's
        // initData, so its views keep their layout contents. The state must be set before the
        // commit, because the fragment reads it when its view is created.
        mRecommendCompleteFragment.setStatus(getIntent().getIntExtra("apply_state", -1));
        // commit is asynchronous, so the fragment's view is built later, after setStatus has
        // already run.
        getSupportFragmentManager().beginTransaction().replace(R.id.recommend_activity_root_layout, mRecommendCompleteFragment).commit();
    }

    /**
     * Behaves like the three-argument form with first set to false.
     */
    public static void gotoActivity(Activity activity, int apply_state) {
        Intent intent = new Intent(activity, RecommendCompleteActivity.class);
        intent.putExtra("apply_state", apply_state);
        intent.putExtra("applys_first", false);
        activity.startActivity(intent);
    }

    public static void gotoActivity(Activity activity, int apply_state, boolean first) {
        Intent intent = new Intent(activity, RecommendCompleteActivity.class);
        intent.putExtra("apply_state", apply_state);
        intent.putExtra("applys_first", first);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Finishing here leads to onDestroy, which then opens VerficationActivity.
            case R.id.common_head_left_lay:
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Opens MainActivity with this activity as the starting context.
     */
    public void gotoNext() {
        MainActivity.gotoActivity(this);
    }

}
