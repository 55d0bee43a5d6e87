/*
 * Shows product categories as tabs. Creating the view shows a loading state and asks the presenter
 * for the category list. completeNavigation then turns each returned category into its own
 * ProductSelectCategoryFragment page, paired with a SelectPresenter, inside a ViewPager whose tab
 * titles come from the same list. The presenter must arrive through setPresenter before the view
 * is created, because load does nothing while it is null. An error shows a prompt whose refresh
 * action asks for the categories again, and refreshStatus asks only the visible page to resync.
 */
package com.pritefen.live.ui.seek;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.ProductDetailsEntity;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.protocol.entity.resp.RespNavigationEntity;
import com.pritefen.live.ui.select.SelectContract;
import com.pritefen.live.ui.select.SelectPresenter;
import com.pritefen.live.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class ProductSelectFragment extends BaseFragment implements SelectContract.View{
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.pagertitle)
    TabLayout  mNavigationToolBar;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    private Unbinder bind;
    private String name;
    private String mSelectId;
    /**
     * Pages in tab order, so index i matches the i-th navigation entry used for its title. The
     * adapter holds this same list rather than a copy, so clearing it also empties the pager's
     * data.
     */
    private List<BaseFragment> mFragments=new ArrayList<>();
    /**
     * Set only through setPresenter; while it stays null no categories are requested.
     */
    private SelectContract.Presenter mPresenter;
    /**
     * The fragment must be created here, because onCreate reads both arguments without checking
     * the Bundle for null. The id is passed on to every category page as its selected id.
     */
    public static ProductSelectFragment newInstance(String name,String id){
        ProductSelectFragment productSelectFragment=new ProductSelectFragment();
        Bundle bundle=new Bundle();
        bundle.putString("name",name);
        bundle.putString("selectId",id);
        productSelectFragment.setArguments(bundle);
        return productSelectFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        name=getArguments().getString("name");
        mSelectId=getArguments().getString("selectId");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_select,container,false);
        bind = ButterKnife.bind(this, view);
        initData(inflater);
        return view;
    }
    public void initData(LayoutInflater inflater){
        // A click retries only when the action text equals the refresh label; any other action
        // text leaves the click ignored.
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                if (TextUtils.equals(mLoadingView.getActionText(),getString(R.string.common_refresh_btn_text))){
                    mLoadingView.prepareLoading().show();
                    mPresenter.loadMerchandiseCategory();
                }
            }
        });
        // The loading state covers the time until completeNavigation or showErrorView replaces it.
        mLoadingView.prepareLoading().show();
        load();
    }
    private void load(){
        if(mPresenter!=null) { mPresenter.loadMerchandiseCategory();}
    }
    @Override
    public void onDestroyView() {
        // Unbinding sets the bound views to null, which is why refreshStatus and showErrorView
        // check them after this point.
        super.onDestroyView();
        EventHub.deactivate(this);
        bind.unbind();
    }
    @Override
    public void completeNavigation(List<RespNavigationEntity.Navigation> data) {
        // The presenter can answer after the fragment has left its activity; this guard drops such
        // late results before they touch views or the child fragment manager.
        if (isAdded()) {
            isOptioning = false;
            isLoad = true;
            List<RespNavigationEntity.Navigation> navigation = new ArrayList<>();
            navigation.addAll(data);
            // A repeated result rebuilds every page from scratch, with a new fragment and
            // presenter per category, in navigation order. For example, categories A, B, C give
            // pages 0 to 2 titled A, B, C.
            mFragments.clear();
            for (RespNavigationEntity.Navigation temp : navigation) {
                ProductSelectCategoryFragment productSelectCategoryFragment =ProductSelectCategoryFragment.newInstance(temp.categoryid,temp.title,mSelectId);
                new SelectPresenter(productSelectCategoryFragment);
                mFragments.add(productSelectCategoryFragment);
            }
            mViewpager.setOffscreenPageLimit(1);
            // Uses this fragment's child fragment manager for the nested pages.
            mViewpager.setAdapter(new TabFragmentAdapter(getChildFragmentManager(), mFragments, navigation));
            // The tabs take their labels from the adapter's getPageTitle, so this call must follow
            // setAdapter.
            mNavigationToolBar.setupWithViewPager(mViewpager);
            mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
                @Override
                public void onPageSelected(int position) {
                }
                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // An empty category list still reaches this line and leaves zero tabs.
            mLoadingView.hide();
        }
    }
    /**
     * getPageTitle assumes navigation is at least as long as fragments.
     */
    private class TabFragmentAdapter extends FragmentPagerAdapter {
        private Context context;
        private List<BaseFragment> fragments;
        List<RespNavigationEntity.Navigation> navigation;
        public TabFragmentAdapter(FragmentManager fm,List<BaseFragment> fragments,
                                  List<RespNavigationEntity.Navigation> navigation) {
            super(fm);
            this.fragments = fragments;
            this.navigation = navigation;
        }
        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        // 不销毁页面，保留已创建的Fragment
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return navigation.get(position).title;
        }
    }
    /**
     * 热重VIEW
     */
    public void refreshStatus() {
        // mViewpager is null before onCreateView and after onDestroyView has unbound the views.
        if(mViewpager==null){
            return ;
        }
        int currentItem=mViewpager.getCurrentItem();
        // Before any categories are loaded, mFragments is empty and there is no page to sync.
        if(currentItem>=mFragments.size()){
            return ;
        }
        // Only the page currently shown is asked to resync; the other pages are left as they are.
        BaseFragment baseFragment= mFragments.get(currentItem);
        baseFragment.startSyncMerchandsie();
    }
    @Override
    public void completeCategory(boolean toLive, String username) {
    }
    @Override
    public void completeCreategroupon(String tag, int grouponId, String merchandiseId, boolean isShare, String copyUrl) {
    }
    @Override
    public void completeMerchandise(boolean isRefresh, boolean isMore, List<ProductLine> data) {
    }
    @Override
    public void completeMerchandiseDetails(ProductDetailsEntity data) {
    }
    @Override
    public void completeClosegroupon(String tag,String merchandiseId) {
    }
    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {
    }
    @Override
    public void detach() {

    }
    @Override
    public void setPresenter(SelectContract.Presenter presenter) {
        this.mPresenter=presenter;
    }
    @Override
    public void showMessage(String message) {
    }
    /**
     * Uses the base fragment's dialog, which is separate from the mLoadingView inside the layout.
     */
    @Override
    public void showLoadingView() {
        super.getLoadingDialog().show();
    }
    @Override
    public void hideLoadingView() {
        super.getLoadingDialog().hide();
    }
    @Override
    public Context contextView() {
        return getActivity();
    }

    @Override
    public void showErrorView() {
        // A late error after detach or after onDestroyView would otherwise reach a missing or null
        // view.
        if(isAdded()) {
            if (mLoadingView != null) {
                mLoadingView.prepareIOErrPrompt().show();
            }
        }
    }
}
