/*
 * Hosts the product search screen: it builds a SearchProductFragment from the launch extras, wires
 * a SearchPresenter to it and places it in the root layout. The presenter is detached in
 * onDestroy, and any published ProductSelectMsg closes the activity.
 */
package com.pritefen.live.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ProductSelectMsg;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.utils.YHDXUtils;

/**
 * 搜索页
 */

public class SearchActivity extends BaseActivity {
    private SearchPresenter mPresenter;
    private SearchProductFragment mSearchProductFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set first because initData replaces the fragment into
        // search_activity_root_layout, which exists only once this layout is inflated.
        setContentView(R.layout.activity_search_product);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The "key_search" extra becomes the fragment's type, which picks its search mode, and
        // "key_id" becomes its selectid; the two-argument gotoActivity sets no "key_id", so
        // selectid is then null.
        mSearchProductFragment = SearchProductFragment.newInstance(getIntent().getStringExtra("key_search"),getIntent().getStringExtra("key_id"));
        // Constructing the presenter also calls setPresenter on the fragment, so the fragment can
        // search as soon as it gets input.
        mPresenter = new SearchPresenter(mSearchProductFragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.search_activity_root_layout, mSearchProductFragment).commit();

        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_search_goods_enter));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }

    /**
     * subsribe() is called as the field is initialised, so this listener is set up together with
     * the activity instance.
     */
    private EventHub.Subscriber<ProductSelectMsg> mProductSelectMsg = new EventHub.Subscriber<ProductSelectMsg>() {
        @Override
        public void onPublish(ProductSelectMsg msg) {
            finish();
        }
    }.subsribe();

    public static void gotoActivity(Activity activity, String content){
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("key_search",content);
        activity.startActivity(intent);
    }

    public static void gotoActivity(Activity activity, String content,String selectid){
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("key_search",content);
        intent.putExtra("key_id",selectid);
        activity.startActivity(intent);
    }
}
