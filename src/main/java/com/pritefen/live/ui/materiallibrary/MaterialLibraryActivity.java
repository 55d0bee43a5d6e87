/*
 * Screen that loads the list of material topics and shows one tab per topic in a ViewPager.
 * initData shows the loading view, creates the presenter and asks it for topics.
 * completeMaterialTopicList stores the result and calls initTab, which builds one fragment per
 * topic and hands both lists to the inner pager adapter. The loading view's action button asks for
 * the topics again. The other view callbacks are empty, so list, collection, share and message
 * results that reach this screen have no effect here.
 */
package com.pritefen.live.ui.materiallibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespMaterialListEntity;
import com.pritefen.live.protocol.entity.resp.RespMaterialOfficialEntity;
import com.pritefen.live.protocol.entity.resp.RespMaterialTopicListEntity;
import com.pritefen.live.ui.seek.SeekFragment;
import com.pritefen.live.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class MaterialLibraryActivity extends BaseActivity implements
        MaterialLibraryContract.View {

    @BindView(R.id.stl_stick)
    TabLayout mStlStick;
    @BindView(R.id.vp_scroll)
    ViewPager mViewPager;

    /**
     * One fragment per topic, in the same order as mTitles; the adapter reads both lists by
     * position.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Topics from the presenter; this reference is replaced, not refilled, when topics arrive.
     */
    private List<RespMaterialTopicListEntity.TopicList> mTitles = new ArrayList<>();

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    private MaterialLibraryContract.Presenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before the superclass onCreate runs.
        setContentView(R.layout.activity_material_library_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }



    @Override
    protected void initData() {
        super.initData();
        mHeadView.setTitle(R.string.materiallibraarys_title);
        mLoadingView.prepareLoading().show();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Reloads only when the action text is the refresh label, so other prompts on the
                // loading view do nothing on click.
                if(TextUtils.equals(mLoadingView.getActionText(),getString(R.string.common_refresh_btn_text))){
                    mPresenter.loadMaterialTopicList();
                }
            }
        });
        // The presenter constructor also calls setPresenter, so mPresenter ends up set to the same
        // object twice.
        mPresenter = new MateriaLibraryPresenter(this);
        mPresenter.loadMaterialTopicList();
    }

    public void initTab() {
        // Builds fragments in topic order, so tab i shows fragment i.
        for(RespMaterialTopicListEntity.TopicList sub : mTitles){
            // A topic with tid 0 gets a SeekFragment with an empty argument; every other topic
            // gets a "Subject" fragment for its tid.
            if(sub.tid == 0){
                SeekFragment fragment = SeekFragment.newInstance("");
                mFragments.add(fragment);
            }else {
                MaterialLlibrarysFragment fragment = MaterialLlibrarysFragment.newInstance("Subject", String.valueOf(sub.tid), "");
                mFragments.add(fragment);
            }
        }
        mStlStick.setupWithViewPager(mViewPager);
        // Up to 4 tabs keep the default mode; 5 or more scroll and are centered.
        if (mTitles.size() > 4) {
            mStlStick.setTabMode(TabLayout.MODE_SCROLLABLE);
            mStlStick.setTabGravity(TabLayout.GRAVITY_CENTER);
        }
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        // The adapter shares mTitles and mFragments by reference, without copies.
        CommonFragementPagerAdapter adapter = new CommonFragementPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(adapter);
    }

    @Override
    public void completeMaterialTopicList(List<RespMaterialTopicListEntity.TopicList> datas) {
        // Empties the old list before the reference is swapped; datas must not be null, because
        // initTab iterates over it.
        mTitles.clear();
        mTitles = datas;
        initTab();
        // The loading view is hidden only after the tabs are built.
        mLoadingView.hide();
    }

    @Override
    public void completeMaterialList(boolean isAdd, int count, RespMaterialListEntity response) {

    }

    @Override
    public void completeMaterialCollection() {

    }

    @Override
    public void completeMaterialOfficialCollection(boolean isAdd, int count, RespMaterialOfficialEntity response) {

    }

    @Override
    public void completeMaterialShare() {

    }

    @Override
    public void setPresenter(MaterialLibraryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void alertMessage(String title, String msg, String ok, String cancel) {

    }

    @Override
    public void showLoadingView() {
        // Any exception from showing the dialog is caught and ignored.
        try {
            getLoadingDialog().show();
        } catch (Exception e) {

        }
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception e) {

        }
    }

    @Override
    public void detach() {
        // mPresenter is set only in initData, so this checks for a destroy that comes before it.
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    /**
     * Returns null, so callers get no Context from this screen.
     */
    @Override
    public Context contextView() {
        return null;
    }

    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity,
                MaterialLibraryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deactivates event delivery for this activity, then cancels the presenter's requests
        // through detach.
        EventHub.deactivate(this);
        detach();
    }

    /**
     * super is not called, so nothing is added to outState here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void showErrorView() {
        if (mLoadingView != null) {
            // Switches the loading view to the I/O error prompt; the click listener reloads only
            // if its action text is the refresh label.
            mLoadingView.prepareIOErrPrompt().show();
        }
    }


    /**
     * Pager adapter over the fragment and topic lists given to it; positions match list indexes.
     */
    public class CommonFragementPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;
        private List<RespMaterialTopicListEntity.TopicList> titles;

        public CommonFragementPagerAdapter(FragmentManager manager, List<RespMaterialTopicListEntity.TopicList> titles, List<BaseFragment> fragments) {
            super(manager);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions past the fragment count return null instead of throwing.
            return getCount() > position ? fragments.get(position) : null;
        }

        @Override
        public int getCount() {
            // A null fragment list counts as zero pages.
            return null != fragments ? fragments.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            try{
                if (titles != null) {
                    // Positions past the end of the titles list give an empty title, and any
                    // exception while reading a title also gives "".
                    if (position <= titles.size() - 1)
                        return titles.get(position).text;
                }

            }catch (Exception e){

            }
            return "";
        }

        /**
         * super is not called, so fragments that move out of the offscreen limit are not detached
         * by the adapter.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}
