/*
 * Shows a paged, pull-to-refresh list of products for one category. It loads pages through a
 * presenter handed in from outside, and reloads when the location engine reports a new city. Loads
 * are started by view creation, visibility changes, pulling, scrolling to the end, the retry
 * button and city changes. Every one goes through load, which uses the inherited isOptioning flag
 * to allow only one request at a time. The presenter answers through completeMerchandise,
 * hideLoadingView or showErrorView. A city change made while hidden is stored in mCheckUpdate and
 * reloaded on the next visibility change. Group-buy events from EventHub are applied only when
 * their tag equals this fragment's hashCode.
 */
package com.pritefen.live.ui.select;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.GoupOtherMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.LocationEngine;
import com.pritefen.live.engine.MerchandiseStatusEngine;
import com.pritefen.live.engine.ProductTagEngine;
import com.pritefen.live.protocol.entity.CityEntity;
import com.pritefen.live.protocol.entity.ProductDetailsEntity;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.protocol.entity.resp.RespNavigationEntity;
import com.pritefen.live.ui.select.adapter.SelectAdapter;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

/**
 * 展示分类商品
 */
public class SelectCategoryFragment extends BaseFragment  implements SelectContract.View, LocationEngine.LocationCallback{

    @BindView(R.id.selectionfragment_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.selectionfragment_layout_framelayout)
    FrameLayout mLayoutFramelayout;

    /**
     * Parsed from the "categoryId" argument in onCreate and passed to every presenter load.
     */
    private Integer mCategoryId;

    private PagingListView mPagingListView;
    private SelectAdapter mPagingListViewAdapter;

    private String mTitle;
    private String mName;
    /**
     * City id of the rows now shown. It starts null, so the first city reported always counts as a
     * change.
     */
    private String mCitiyID;
    /**
     * City id requested by the latest change. It is copied into mCitiyID only when a non-empty
     * result arrives.
     */
    private String mNewCitiyID;
    /**
     * Set when the city changed while the fragment was hidden; cleared by the next non-empty
     * result.
     */
    private boolean mCheckUpdate;


    /**
     * Null until setPresenter is called, and while it is null load does nothing.
     */
    private SelectContract.Presenter mPresenter;

    private Unbinder bind;

    public void setTtile(String title) {
        mTitle = title;
    }

    @Override
    public String subclassTag() {
        return mTitle;
    }

    /**
     * categoryId is stored as a string but must parse as an integer, because onCreate converts it
     * with Integer.valueOf.
     */
    public static SelectCategoryFragment newInstance(String categoryId, String name) {
        SelectCategoryFragment mFragment = new SelectCategoryFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("name", name);
        mBundle.putString("categoryId", categoryId);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_selection_category, container, false);
        // Must come before initData, which uses the bound views.
        bind = ButterKnife.bind(this, mView);
        initData(inflater);

        // isInit and checkLoad are inherited; here they decide whether the first load starts as
        // soon as the view exists.
        isInit = true;
        if(checkLoad()){
            load(true);
        }

        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.v(getClass().getName(), "setUserVisibleHint " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for changeNotify, which reloads at once only when the fragment is visible.
        isVisible = isVisibleToUser;

        // Also reloads after a city change that arrived while hidden. The views are null-checked
        // because this can run before onCreateView or after unbind.
        if (checkLoad() || mCheckUpdate) {
            if(mLoadingView != null){
                mLoadingView.prepareLoading().show();
            }
            if(mPagingListViewAdapter != null){
                mPagingListViewAdapter.clear();
            }
            load(true);
        }

        // Each time the fragment becomes visible with rows loaded, it passes the current rows to
        // the inherited synchMerchandsie, tagged with this fragment's hash.
        if(isVisible && mPagingListViewAdapter!=null && mPagingListViewAdapter.getData() != null){
            synchMerchandsie(Logger.makeTag(hashCode()), refreshMerchandise(), mPagingListViewAdapter.getData());
        }
    }

    @Override
    public void startSyncMerchandsie() {
        super.startSyncMerchandsie();

        if(mPagingListViewAdapter!=null && mPagingListViewAdapter.getData() != null){
            synchMerchandsie(Logger.makeTag(hashCode()), refreshMerchandise(), mPagingListViewAdapter.getData());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must come from newInstance. A missing or non-numeric categoryId throws here.
        mCategoryId = Integer.valueOf(getArguments().getString("categoryId"));
        mName = getArguments().getString("name");
    }

    /**
     * Posts mRunnableDelayed to run after 200 ms; removeDelayedRunnable cancels it.
     */
    private void loadDelayed(){
        postRunDelayed(mRunnableDelayed, 200);
    }

    public void removeDelayedRunnable(){
        super.removeRunDelayed(mRunnableDelayed);
    }

    Runnable mRunnableDelayed=new Runnable() {
        @Override
        public void run() {
            // Reloads only if the fragment is still user-visible when the delay ends.
            if(getUserVisibleHint())load(true);
        }
    };

    public void initData(LayoutInflater inflater) {
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap reloads only when the action button shows the refresh text; any other
                // action text makes the tap do nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // Reaching the end of the list asks for the next page; false means rows are
                // appended rather than replaced.
                load(false);
            }
        });
        // The adapter starts with no data; completeMerchandise fills it.
        mPagingListViewAdapter = new SelectAdapter(getActivity(), null);
        mPagingListViewAdapter.setFragment(this);
        mPagingListView.setAdapter(mPagingListViewAdapter);
        mPagingListView.setSelector(R.color.transparent);
        mPagingListView.setOverlayHeight(0, (int) getResources().getDimension(R.dimen.head_bar_height));
        // Paging stays off until the first result turns it on.
        mPagingListView.setHasMore(false);
        mLoadingView.prepareLoading().show();

        // Registers for city callbacks. The first load starts here only if a location fix already
        // exists; otherwise it waits for another trigger such as changeNotify.
        LocationEngine.getInstante().register(this);
        if(LocationEngine.getInstante().isLocationSucceed()){
            load(true);
        }
    }

    /**
     * Drops the request while a previous one is still pending, so repeated pulls or scrolls do not
     * start overlapping loads.
     */
    private void load(boolean isRefresh) {
        if (mPresenter == null || isOptioning) {
            return;
        }
        // Set before the call and cleared by completeMerchandise, hideLoadingView or
        // showErrorView.
        isOptioning = true;
        mPresenter.loadMerchandise(mCategoryId, isRefresh);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown order: stop the adapter's subscriptions, null the bound views, detach from
        // EventHub and the presenter, then stop city callbacks. Other methods null-check views
        // because unbind leaves them null.
        if(mPagingListViewAdapter != null){
            mPagingListViewAdapter.unsubscribe();
        }
        bind.unbind();
        detach();
        LocationEngine.getInstante().unRegister(this);
    }

    @Override
    public void completeMerchandiseDetails(ProductDetailsEntity merchandiseDetailsEntity) {

    }


    @Override
    public void completeCategory(boolean isRefresh, String status) {

    }

    @Override
    public void completeNavigation(List<RespNavigationEntity.Navigation> categories) {

    }

    @Override
    public void completeMerchandise(boolean isRefresh, boolean hasMore, List<ProductLine> result) {
        // Ignores results that arrive after the fragment has left its activity.
        if(!isAdded()){
            return;
        }
        isOptioning = false;
        isLoad = true;
        // A non-empty page is tagged, then replaces the rows on refresh or is appended otherwise.
        // The requested city then becomes the current one.
        if (result != null && result.size() > 0) {
            ProductTagEngine.getInstante().builderTag(result);
            if (isRefresh) {
                mPagingListViewAdapter.update(result);
            } else {
                mPagingListViewAdapter.addAll(result);
            }

            mCheckUpdate = false;
            mCitiyID = mNewCitiyID;
        } else if(mPagingListViewAdapter.getCount() == 0){
            mLoadingView.prepareEmptyPrompt().show();

        }

        // Paging stops when the result is null, or when an appended page is empty while rows
        // exist. An empty refresh keeps paging on. Example: a load-more that returns 0 rows with
        // 20 shown gives false; a refresh that returns 0 rows gives true.
        if (result == null || (result.size() == 0 && !isRefresh && !mPagingListViewAdapter.isEmpty())) {
            mPagingListView.setHasMore(false);
        } else {
            mPagingListView.setHasMore(true);
        }

        // Ends the pull-to-refresh animation whichever branch ran.
        mPullToRefresh.onRefreshComplete();
    }

    @Override
    public void setPresenter(SelectContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // Cleared before the isAdded check, so a detached fragment is not left blocking later
        // loads.
        isOptioning = false;
        if(!isAdded())return;
        super.getLoadingDialog().hide();
        if (mPullToRefresh != null) {
            mPullToRefresh.onRefreshComplete();
        }

        if(mLoadingView != null){
            mLoadingView.hide();
        }
    }

    @Override
    public void showMessage(String message) {
        super.showToast(message);
    }

    @Override
    public void alertMessage(String title, String message,String positiveText, String negativeText) {
        super.showToast(message);
    }

    @Override
    public void detach() {
        // Stops EventHub delivery to this fragment and detaches the presenter; called from
        // onDestroyView.
        EventHub.deactivate(this);
        if(mPresenter != null){
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    @Override
    public void showErrorView() {
        isOptioning = false;
        if(!isAdded())return;
        // The error prompt replaces the list only when it is empty; otherwise the rows stay and
        // only the refresh animation ends.
        if(mPagingListViewAdapter.getCount() == 0){
            if(mLoadingView != null){
                mLoadingView.prepareIOErrPrompt().show();
            }
        }

        if (mPullToRefresh != null) {
            mPullToRefresh.onRefreshComplete();
        }
    }

    // status 0: group created, 1: group closed
    private EventHub.Subscriber<GoupOtherMsg> mGoupMsg=new EventHub.Subscriber<GoupOtherMsg>() {
        @Override
        public void onPublish(GoupOtherMsg arg) {
            // Status values other than 0 and 1 are ignored. groupId is parsed with
            // Integer.valueOf, which throws on a non-numeric id.
            switch (arg.status) {
                case 0:
                    completeCreategroupon(arg.tag,Integer.valueOf(arg.groupId),arg.merchandiseid,arg.isShare,arg.copyurl);
                    break;
                case 1:
                    completeClosegroupon(arg.tag,arg.merchandiseid);
                    break;
            }
        }
    }.subsribe();

    @Override
    public void completeCreategroupon(String tag, int grouponId,String merchandiseId, boolean isShare,String copyurl) {
        // Applies only to requests tagged with this fragment's hash. It marks the product's row
        // with state 1 and records a creation task, then starts sharing if asked.
        if (TextUtils.equals(tag, String.valueOf(hashCode()))) {
            mPagingListViewAdapter.refreshGroupon(1,grouponId,merchandiseId,"",copyurl);
            MerchandiseStatusEngine.getInstante().addCreationTask(merchandiseId,String.valueOf(grouponId),"",copyurl);
            if (isShare) {
                mPagingListViewAdapter.startShare(merchandiseId);
            }
        }
    }

    @Override
    public void completeClosegroupon(String tag, String merchandiseId) {
        // Same tag check as creation. The row is set to state 2 and a close task is recorded.
        if (TextUtils.equals(tag, String.valueOf(hashCode()))) {
            mPagingListViewAdapter.refreshGroupon(2,0L,merchandiseId,"","");
            MerchandiseStatusEngine.getInstante().addCloseTask(merchandiseId);
        }
    }

    @Override
    public void changeNotify(CityEntity city){

        // Ignores the callback when the fragment is not attached or no city is given.
        if(!isAdded()){
            return;
        }

        if(city == null){
            return;
        }



        // No reload when the city is unchanged. Example: with mCitiyID "1", a city "2" either
        // reloads now (visible) or sets mCheckUpdate (hidden). After a non-empty result, mCitiyID
        // becomes "2".
        if(TextUtils.equals(mCitiyID, city.getId())){
            return;
        }

        mNewCitiyID = city.getId();
        if(isVisible){
            mLoadingView.prepareLoading().show();
            if(mPagingListViewAdapter != null){
                mPagingListViewAdapter.clear();
            }
            load(true);
        } else {
            mCheckUpdate = true;
        }
    }

}
