/*
 * Hosts a RecommendPostFragment for a recommendation id passed as an intent extra. initData builds
 * the fragment, wraps it in a VerficationPresenter, hands it the id and commits it into the root
 * layout. onDestroy detaches that presenter.
 */
package com.pritefen.live.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.ui.verification.VerficationPresenter;

public class RecommendPostActivity extends BaseActivity {
    private RecommendPostFragment mRecommendPostFragment;
    private VerficationPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recommendpost);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.completeinfo_title);
    }

    @Override
    protected void initData() {
        super.initData();
        mRecommendPostFragment = RecommendPostFragment.newInstance();
        mPresenter = new VerficationPresenter(mRecommendPostFragment);
        // getStringExtra returns null if the caller left out "recommendid". The id is set before
        // the commit, so it is in place when the fragment starts.
        mRecommendPostFragment.setRecommendid(getIntent().getStringExtra("recommendid"));
        getSupportFragmentManager().beginTransaction().replace(R.id.repost_activity_root_layout,
                mRecommendPostFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter created in initData when the activity is destroyed.
        mPresenter.detach();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // state is deliberately not saved
    }

    /**
     * The id is stored under "recommendid", the key that initData reads.
     */
    public static void gotoActivity(Activity activity, String recommendId) {
        Intent intent = new Intent(activity, RecommendPostActivity.class);
        intent.putExtra("recommendid", recommendId);
        activity.startActivity(intent);
    }
}
