/*
 * Shows a paged list of products from the leader category list and serves as the View side of
 * MySelectContract. The first page is requested from initRecyclerView or setUserVisibleHint when
 * the inherited checkLoad allows it. Later pages are requested by the scroll listener. Each
 * request goes through load to the presenter's loadMySelectLeadercategorylist, and the answer
 * comes back in completeLeadercategorylist, which fills the adapter and updates the paging state.
 * The inherited isOptioning flag blocks a second request until completeLeadercategorylist clears
 * it. mMoreFlag stops paging after the last page until a refresh. Group-buy callbacks are accepted
 * only when their tag equals this instance's hashCode string.
 */
package com.pritefen.live.ui.myselect.tab;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritefen.live.BaseSrollabFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.ProductTagEngine;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.protocol.entity.resp.RespEditdescriptionEntity;
import com.pritefen.live.protocol.entity.resp.RespLeaderSalesEntity;
import com.pritefen.live.protocol.entity.resp.RespLeadercategorylistEntity;
import com.pritefen.live.protocol.entity.resp.RespMySelectRecommentdEntity;
import com.pritefen.live.protocol.entity.resp.RespMySelectUserInfoEntity;
import com.pritefen.live.ui.myselect.MySelectContract;
import com.pritefen.live.ui.myselect.MySelectManagerActivity;
import com.pritefen.live.ui.myselect.adapter.MySelectRecyclerAdapater;
import com.pritefen.live.view.CashLayoutManager;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.scrollableLayout.recyclerloadmore.EndlessRecyclerOnScrollListener;
import com.pritefen.live.view.scrollableLayout.recyclerloadmore.LoadingFooter;

import java.util.List;

public class MySelectCategoryProductFragment extends BaseSrollabFragment implements MySelectContract.View{

    private RecyclerView recyclerView;
    private LoadingView mLoadingView;
    private MySelectRecyclerAdapater mRecyclerAdapter;
    private MySelectContract.Presenter mPresenter;
    private View view;
    private LoadingFooter mLoadingFooter;
    private boolean mRefresh;
    private String mCity;
    /**
     * Set to true when a response reports no more pages. While it is set, load(false) returns at
     * once. load(true) clears it and re-attaches the footer first.
     */
    private boolean mMoreFlag=false;

    public static MySelectCategoryProductFragment newInstance() {
        return new MySelectCategoryProductFragment();
    }

    /**
     * Builds the list, adapter and load-more footer from the inflated view, then loads the first
     * page if checkLoad allows.
     */
    public void initRecyclerView(View view){
        recyclerView = view.findViewById(R.id.v_scroll);
        mLoadingView = view.findViewById(R.id.loading_view);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        CashLayoutManager layoutManager = new CashLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mRecyclerAdapter = new MySelectRecyclerAdapater(getActivity(),this);
        recyclerView.setAdapter(mRecyclerAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        mLoadingFooter=new LoadingFooter(getContext());
        // The footer is attached before any data arrives, so the load-more indicator sits under
        // the first page. completeLeadercategorylist removes it once the last page has arrived.
        mRecyclerAdapter.setFooterView(mLoadingFooter);
        // isInit is set before checkLoad runs, and setUserVisibleHint later relies on it before
        // reloading after a city change.
        isInit = true;
        if (checkLoad()) {
            load(true);
        }
    }

    /**
     * Requests the next page when the listener reports load-more. load drops the call while a
     * request is in flight or after the last page.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener=new EndlessRecyclerOnScrollListener(2) {
        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);
            load(false);
        }
    };

    @Override
    public void onDestroyView() {
        // Releases the adapter and then detaches, which deactivates EventHub and detaches the
        // presenter.
        super.onDestroyView();
        if (mRecyclerAdapter!=null) {
            mRecyclerAdapter.release();
        }
        detach();
    }


    /**
     * Requests a page from the presenter: true for the first page, false for the next page.
     * Example: after the last page mMoreFlag is true, so a scroll call load(false) returns at
     * once. load(true) puts the removed footer back, clears the flag, and goes on to the request.
     */
    public void load(boolean refresh) {
        if (refresh) {
            if (mMoreFlag && mRecyclerAdapter!=null && mLoadingFooter!=null) {
                mRecyclerAdapter.setFooterView(mLoadingFooter);
            }
            mMoreFlag=false;
        }
        if (mMoreFlag) {
            return;
        }
        // Only one request at a time. In this class the flag is cleared only by
        // completeLeadercategorylist.
        if (isOptioning) return;
        isOptioning = true;
        if (mPresenter != null) {
            mRefresh=refresh;
            // The full-screen loading view appears only while the list is empty. With items
            // already shown, the footer or the pull-to-refresh indicator shows progress instead.
            if (mRecyclerAdapter==null || mRecyclerAdapter.getDataList()==null||mRecyclerAdapter.getDataList().size()==0) {
                mLoadingView.prepareLoading().show();
            }
            mPresenter.loadMySelectLeadercategorylist(refresh);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.v(this.getClass().getName(), "setUserVisibleHint " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (checkLoad()) {
            load(true);
        }
        // This reloads after a location city change, but only once the view exists. If both checks
        // pass, the second load(true) stops at the isOptioning guard because the first call
        // already set it.
        if (changeCityLocation() && isInit) {
            load(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root's layout_ attributes are not
        // applied from a parent.
        view = inflater.inflate(R.layout.fragment_common_recycler_loading, null);
        initRecyclerView(view);
        return view;
    }

    @Override
    public void refreshComplete() {
        // Stops the host's refresh indicator, but only when the host is MySelectManagerActivity.
        // Other hosts get no call.
        if (getActivity() instanceof MySelectManagerActivity) {
            ((MySelectManagerActivity)getActivity()).refreshComplete();
        }
    }

    @Override
    public void completeLeadercategorylist(boolean isRefresh, boolean hadMore, RespLeadercategorylistEntity.LeadercategorylistEntity d){
        if (!isAdded()) return;
        isOptioning = false;
        isLoad = true;
        hideLoadingView();
        if (d!=null) {
            mLoadingView.hide();
            if (d.data!=null && d.data.size()>0) {
                List<ProductLine> allProducts = ProductLine.builder(d);
                ProductTagEngine.getInstante().buildersSelectTag(allProducts);
                ispromotion(allProducts);
                if (isRefresh) {
                    mRecyclerAdapter.clear();
                    mRecyclerAdapter.addAll(allProducts);
                    // Records the location city id that the refreshed list belongs to. This is
                    // done only when a refresh brings data.
                    mPreLocationCityID = getLocationCityID();
                } else {
                    mRecyclerAdapter.addAll(allProducts);
                }
            }else{
                if (mRecyclerAdapter.getDataList()==null || mRecyclerAdapter.getDataList().size()==0) {
                    mLoadingView.mySelectEmptyPrompt().show();
                }else{
                    if (mRecyclerAdapter!=null && mRecyclerAdapter.getDataList()!=null && mRecyclerAdapter.getDataList().size()>0 && isRefresh) {
                        mRecyclerAdapter.clear();
                        mLoadingView.mySelectEmptyPrompt().show();
                    }
                }
            }
            // Paging state changes only for a non-null response.
            if (hadMore) {
                mLoadingFooter.setState(LoadingFooter.State.Normal);
            }else{
                // Marks the end: the flag stops further load(false) calls and the footer is
                // removed. load(true) attaches it again.
                mMoreFlag=true;
                mLoadingFooter.setState(LoadingFooter.State.TheEnd, false);
                mRecyclerAdapter.removeFooterView();
            }
        }else{
            if (mRecyclerAdapter.getDataList()==null || mRecyclerAdapter.getDataList().size()==0) {
                mLoadingView.mySelectEmptyPrompt().show();
            }else{
                if (mRecyclerAdapter!=null && mRecyclerAdapter.getDataList()!=null && mRecyclerAdapter.getDataList().size()>0 && isRefresh) {
                    mRecyclerAdapter.clear();
                    mLoadingView.mySelectEmptyPrompt().show();
                }
            }
        }
        refreshComplete();
    }

    @Override
    public void completeLaderSales(boolean isRefresh, boolean hadMore, RespLeaderSalesEntity.LeaderSalesEntity d) {

    }

    @Override
    public void completeMySelectInfo(RespMySelectUserInfoEntity.MySelectUserInfoEntity d) {

    }

    @Override
    public void completeLeaderrecommend(boolean isRefresh, boolean hadMore, RespMySelectRecommentdEntity.MySelectRecommentdEntity d) {

    }

    @Override
    public void completeEditdescription(RespEditdescriptionEntity d){}

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void setPresenter(MySelectContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        super.getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {
        showMessage(message);
    }

    @Override
    public void detach() {
        EventHub.deactivate(this);
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    @Override
    public void showErrorView() {
        if (!isAdded()) return;
        if (mRecyclerAdapter.getDataList()==null || mRecyclerAdapter.getDataList().size()==0) {
            if (mLoadingView!=null) {
                mLoadingView.prepareIOErrPrompt().show();
            }
        }
        refreshComplete();
    }

    @Override
    public void completeCreategroupon(String tag, int countdownTime, String grouponId, boolean hadShare, String grouponRule) {
        if (TextUtils.equals(tag, String.valueOf(hashCode()))) {
            mRecyclerAdapter.refreshGroupon(1,countdownTime,grouponId,"",grouponRule);
            if (hadShare) {
                mRecyclerAdapter.startShare(grouponId);
            }
        }
    }

    @Override
    public void completeClosegroupon(String tag, String d) {
        if (TextUtils.equals(tag, String.valueOf(hashCode()))) {
            ToastUtils.showToast("关团成功");
            showLoadingView();
            load(true);
        }
    }
}
