/*
 * Shows a paged list of recommended products and serves as the View side of MySelectContract. load
 * sends requests to the presenter's loadMySelectLeaderrecommend, and completeLeaderrecommend fills
 * the adapter from the first entry of the response. Loading starts from initRecyclerView or
 * setUserVisibleHint when the inherited checkLoad allows it. It continues through the scroll
 * listener and through pullToRefresh from the host. The inherited isOptioning flag prevents
 * overlapping requests. mMoreFlag blocks paging after the last page until a refresh. Group-buy
 * callbacks are accepted only when their tag equals this instance's hashCode string.
 */
package com.pritefen.live.ui.myselect.tab;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.scrollableLayout.recyclerloadmore.EndlessRecyclerOnScrollListener;
import com.pritefen.live.view.scrollableLayout.recyclerloadmore.LoadingFooter;

import java.util.List;

public class MySelectRecommendFragment extends BaseSrollabFragment implements MySelectContract.View{

    private RecyclerView recyclerView;
    private LoadingView mLoadingView;
    private MySelectRecyclerAdapater mRecyclerAdapter;
    private MySelectContract.Presenter mPresenter;
    private View view;
    private boolean mRefresh;
    private LoadingFooter mLoadingFooter;
    private boolean mMoreFlag=false;
    private boolean mNextRequest;

    public static MySelectRecommendFragment newInstance() {
        return new MySelectRecommendFragment();
    }

    /**
     * Sets up the list, adapter and footer from the inflated view, then loads the first page if
     * checkLoad allows.
     */
    public void initRecyclerView(View view){
        recyclerView = view.findViewById(R.id.v_scroll);
        mLoadingView = view.findViewById(R.id.loading_view);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mRecyclerAdapter = new MySelectRecyclerAdapater(getActivity(),this);
        recyclerView.setAdapter(mRecyclerAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        // The footer is created and attached only while the field is null, so the fragment keeps
        // one footer object across calls.
        if (mLoadingFooter==null) {
            mLoadingFooter=new LoadingFooter(getContext());
            mRecyclerAdapter.setFooterView(mLoadingFooter);
        }
        // isInit is set before checkLoad runs, and setUserVisibleHint later relies on it before
        // reloading after a city change.
        isInit = true;
        if (checkLoad()) {
            load(true);
        }
    }

    /**
     * Requests the next page when the listener reports load-more. load ignores the call while a
     * request is pending or after the last page.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener=new EndlessRecyclerOnScrollListener(2) {
        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);
            load(false);
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.v(this.getClass().getName(), "setUserVisibleHint " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (checkLoad()) {
            load(true);
        }
        if (changeCityLocation() && isInit) {
            load(true);
        }
    }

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
     * Requests a page: true for the first page, false for the next page. A refresh clears
     * mMoreFlag, so after the last page load(false) returns at once while load(true) goes through.
     */
    public void load(boolean refresh) {
        if (refresh) {
            mMoreFlag=false;
        }
        if (mMoreFlag) {
            return;
        }
        // Blocks overlapping requests. In this class the flag is cleared only in
        // completeLeaderrecommend.
        if (isOptioning) return;
        isOptioning = true;
        if (mPresenter != null) {
            // The full-screen loading view appears only while the list is empty.
            if (mRecyclerAdapter==null || mRecyclerAdapter.getDataList()==null||mRecyclerAdapter.getDataList().size()==0) {
                mLoadingView.prepareLoading().show();
            }
            mRefresh=refresh;
            mPresenter.loadMySelectLeaderrecommend(refresh);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_common_recycler_loading, null);
        initRecyclerView(view);
        return view;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void pullToRefresh() {
        load(true);
    }

    @Override
    public void refreshComplete() {
        if (getActivity() instanceof MySelectManagerActivity) {
            ((MySelectManagerActivity)getActivity()).refreshComplete();
        }
    }

    @Override
    public void completeLaderSales(boolean isRefresh, boolean hadMore, RespLeaderSalesEntity.LeaderSalesEntity d) {

    }

    @Override
    public void completeMySelectInfo(RespMySelectUserInfoEntity.MySelectUserInfoEntity d) {

    }

    @Override
    public void completeLeaderrecommend(boolean isRefresh, boolean hadMore, RespMySelectRecommentdEntity.MySelectRecommentdEntity d) {
        if (!isAdded()) return;
        isOptioning = false;
        if (d!=null) {
            mLoadingView.hide();
            // Only the first entry of d.data is used, and it counts as data only if its
            // merchandises list is non-empty. Example: data holding one entry whose merchandises
            // is empty takes the empty branch below.
            if (d.data!=null && d.data.size()>0 && d.data.get(0).merchandises!=null && d.data.get(0).merchandises.size()>0) {
                List<ProductLine> allProducts = ProductLine.builder(d.data.get(0));
                ProductTagEngine.getInstante().buildersSelectTag(allProducts);
                ispromotion(allProducts);
                // A refresh replaces the list and an append adds to it. The city id is recorded
                // only when a refresh brings data.
                if (isRefresh) {
                    mRecyclerAdapter.clear();
                    mRecyclerAdapter.addAll(allProducts);
                    mPreLocationCityID = getLocationCityID();
                } else {
                    mRecyclerAdapter.addAll(allProducts);
                }
            }else{
                // If the list is empty, the empty prompt is shown. If items exist, they are
                // cleared only on a refresh, so an empty load-more page keeps what is shown.
                if (mRecyclerAdapter.getDataList()==null || mRecyclerAdapter.getDataList().size()==0) {
                    mLoadingView.mySelectEmptyPrompt().show();
                }else{
                    if (mRecyclerAdapter!=null && mRecyclerAdapter.getDataList()!=null && mRecyclerAdapter.getDataList().size()>0 && isRefresh) {
                        mRecyclerAdapter.clear();
                        mLoadingView.mySelectEmptyPrompt().show();
                    }
                }
            }
            // Paging state changes only when the response is non-null.
            if (hadMore) {
                mLoadingFooter.setState(LoadingFooter.State.Normal);
            }else{
                // After the last page, further load(false) calls stop and the footer is removed.
                mMoreFlag=true;
                mLoadingFooter.setState(LoadingFooter.State.TheEnd, false);
                mRecyclerAdapter.removeFooterView();
            }
        }else{
            // A null response leaves the paging flag and footer as they were, so scrolling can ask
            // again.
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
    public void completeEditdescription(RespEditdescriptionEntity d){}

    @Override
    public void completeLeadercategorylist(boolean isRefresh, boolean hadMore, RespLeadercategorylistEntity.LeadercategorylistEntity d) {

    }

    @Override
    public void setPresenter(MySelectContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        if (!isAdded()) return;
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {

        if (!isAdded()) return;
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
            load(true);
        }
    }
}
