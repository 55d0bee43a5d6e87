/*
 * Shows one tab of product lines for the "my select" screen, fetched page by page through a
 * presenter and drawn in a RecyclerView with a loading view and an endless-scroll footer. The "ob"
 * argument from newInstance is read in onCreate and passed to every loadMySelectLeaderlist
 * request. Requests start in load, and the presenter answers through completeLaderSales or
 * showErrorView, which update the adapter, footer and prompts. The inherited isOptioning flag
 * keeps requests from overlapping, and mMoreFlag stops paging after the last page. setPresenter
 * must be called before load can send anything, and group-buy callbacks act only when their
 * hashCode matches this instance.
 */
package com.pritefen.live.ui.myselect.tab;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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

public class MySelectSalesEvaluateFragment extends BaseSrollabFragment implements MySelectContract.View {

    private RecyclerView recyclerView;
    private View view;
    /**
     * Null until setPresenter is called; until then load never reaches the presenter.
     */
    private MySelectContract.Presenter mPresenter;
    private LoadingView mLoadingView;
    private LoadingFooter mLoadingFooter;
    private MySelectRecyclerAdapater mRecyclerAdapter;
    /**
     * Read from the "ob" argument in onCreate and sent unchanged with every list request.
     */
    private String mOb;
    private String mTitle;
    private boolean mRefresh;
    /**
     * Set when a response reports no more pages; it then blocks paging loads until load(true)
     * clears it.
     */
    private boolean mMoreFlag = false;
    public static MySelectSalesEvaluateFragment newInstance(String ob) {
        MySelectSalesEvaluateFragment fragment = new MySelectSalesEvaluateFragment();
        Bundle args = new Bundle();
        args.putString("ob",ob);
        fragment.setArguments(args);
        return fragment;
    }


    public void setTitle(String moreTitle) {
        mTitle = moreTitle;
    }

    @Override
    public String subclassTag() {
        // Null until setTitle has been called.
        return mTitle;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        com.pritefen.live.common.logger.Logger.v(getClass().getName(),"setUserVisibleHint "+isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (checkLoad()) {
            load(true);
        }
        if (changeCityLocation() && isInit) {
            load(true);
        }
    }

    public void initRecyclerView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.v_scroll);
        mLoadingView = (LoadingView) view.findViewById(R.id.loading_view);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button reloads only while it shows the refresh text, so buttons on
                // other prompts do nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        CashLayoutManager mLayoutManager = new CashLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        mRecyclerAdapter = new MySelectRecyclerAdapater(getActivity(), this);
        recyclerView.setAdapter(mRecyclerAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        // Every new adapter gets a new footer.
        mLoadingFooter = new LoadingFooter(getContext());
        mRecyclerAdapter.setFooterView(mLoadingFooter);
        // isInit is set only after the adapter and footer exist, so a load started from here or
        // from setUserVisibleHint can use them.
        isInit = true;
        if (checkLoad()) {
            load(true);
        }
    }


    /**
     * Each scroll-triggered page request uses refresh false, so load drops it after the last page
     * or while a request is still running.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener(2){
        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);
            load(false);
        }
    };



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRecyclerAdapter != null) {
            // Releases the adapter's resources and detaches the presenter when the view goes away.
            mRecyclerAdapter.release();
        }
        detach();
    }


    /**
     * refresh true clears mMoreFlag, so pull-to-refresh always runs. For example, after a response
     * with hasMore false, scrolling sends load(false), which is dropped, while load(true) fetches
     * the first page again.
     */
    public void load(boolean refresh) {
        if (refresh){
            mMoreFlag = false;
        }
        if (!mMoreFlag){
            if (isOptioning) return;
            isOptioning = true;
            if (null != mPresenter) {
                mRefresh = refresh;
                // The full loading view appears only over an empty list, so paging keeps the
                // current rows visible.
                if (mRecyclerAdapter == null || mRecyclerAdapter.getDataList() == null || mRecyclerAdapter.getDataList().size() == 0) {
                    if (mLoadingView != null) {
                        mLoadingView.prepareLoading().show();
                    }
                }
                mPresenter.loadMySelectLeaderlist(refresh,mOb);
            }
        }
    }


    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void pullToRefresh() {
        load(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment host attaches the returned view.
        view = inflater.inflate(R.layout.fragment_common_recycler_loading,null);
        initRecyclerView(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments that newInstance sets; a fragment created any other way has no
        // Bundle here.
        mOb = getArguments().getString("ob");
    }

    @Override
    public void refreshComplete() {
        // Forwards the end of a refresh only to a MySelectManagerActivity host; other hosts get
        // nothing.
        if (getActivity() instanceof MySelectManagerActivity) {
            ((MySelectManagerActivity)getActivity()).refreshComplete();
        }
    }

    @Override
    public void completeLaderSales(boolean refresh, boolean hasMore, RespLeaderSalesEntity.LeaderSalesEntity leaderSalesEntity) {
        // Clears isOptioning and hides the dialog so that the next load can start, whatever the
        // response contained.
        if (isAdded()) {
            isOptioning = false;
            isLoad = true;
            hideLoadingView();
            if (leaderSalesEntity != null) {
                mLoadingView.hide();
                if (null != leaderSalesEntity.data && null != leaderSalesEntity.data && leaderSalesEntity.data.size() > 0) {
                    // Rows are built from the data, tagged, and marked for promotion before they
                    // reach the adapter.
                    List<ProductLine> lineList = ProductLine.builder(leaderSalesEntity.data);
                    ProductTagEngine.getInstante().buildersSelectTag(lineList);
                    ispromotion(lineList);
                    if (refresh) {
                        mRecyclerAdapter.clear();
                        mRecyclerAdapter.addAll(lineList);
                        mRecyclerAdapter.notifyDataSetChanged();
                        // A refresh replaces all rows and saves the current city id in
                        // mPreLocationCityID.
                        mPreLocationCityID = getLocationCityID();
                    } else {
                        mRecyclerAdapter.addAll(lineList);
                        mRecyclerAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On an empty page the prompt appears when no rows remain. A refresh with
                    // existing rows clears them and shows the prompt. A paging load with existing
                    // rows keeps them.
                    if ((refresh && mRecyclerAdapter.getDataList() == null) || mRecyclerAdapter.getDataList().size() == 0) {
                        mLoadingView.mySelectEmptyPrompt().show();
                    } else if (mRecyclerAdapter != null && mRecyclerAdapter.getDataList() != null && mRecyclerAdapter.getDataList().size() > 0) {
                        if (refresh) {
                            mRecyclerAdapter.clear();
                            mLoadingView.mySelectEmptyPrompt().show();
                        }
                    }
                }
                // The footer is attached again on refresh because an earlier last page removed it.
                // With no more pages, mMoreFlag is set and the footer is marked as the end and
                // then removed.
                if (hasMore) {
                    if (refresh) {
                        mRecyclerAdapter.setFooterView(mLoadingFooter);
                    }
                    mLoadingFooter.setState(LoadingFooter.State.Normal);
                } else {
                    mMoreFlag = true;
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd, false);
                    mRecyclerAdapter.removeFooterView();
                }
            } else {
                // A null response follows the same empty-list rules but leaves the footer and
                // mMoreFlag as they are.
                if (mRecyclerAdapter.getDataList() == null||mRecyclerAdapter.getDataList().size() == 0) {
                    mLoadingView.mySelectEmptyPrompt().show();
                } else if (mRecyclerAdapter != null && mRecyclerAdapter.getDataList() != null && mRecyclerAdapter.getDataList().size() > 0){
                    if (refresh) {
                        mRecyclerAdapter.clear();
                        mLoadingView.mySelectEmptyPrompt().show();
                    }
                }
            }
            refreshComplete();
        }
    }

    /**
     * Left empty; this tab acts only on leader sales results in completeLaderSales.
     */
    @Override
    public void completeLeadercategorylist(boolean refresh, boolean hasMore, RespLeadercategorylistEntity.LeadercategorylistEntity respLeaderSalesEntity) {

    }

    @Override
    public void completeLeaderrecommend(boolean refresh, boolean hasMore, RespMySelectRecommentdEntity.MySelectRecommentdEntity leaderSalesEntity) {

    }

    @Override
    public void completeMySelectInfo(RespMySelectUserInfoEntity.MySelectUserInfoEntity myselect) {

    }

    @Override
    public void completeEditdescription(RespEditdescriptionEntity respEditdescriptionEntity) {

    }

    @Override
    public void setPresenter(MySelectContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // Both methods use the base class's loading dialog, not the in-list LoadingView.
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        super.getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void alertMessage(String msg, String okBtnText, String cancleBtnText, String title) {
        // Shows only the message as a toast; the button texts and the title are ignored.
        showMessage(msg);
    }

    @Override
    public void detach() {
        // Removes this fragment from EventHub and lets the presenter drop its reference.
        EventHub.deactivate(this);
        if (null != mPresenter) {
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    @Override
    public void showErrorView() {
        if (isAdded()){
            // Clears isOptioning so that a retry can start, and shows the I/O error prompt only
            // when no rows exist, so loaded rows stay on screen.
            isOptioning = false;
            hideLoadingView();
            if (mRecyclerAdapter.getDataList() == null||mRecyclerAdapter.getDataList().size() == 0) {
                mLoadingView.prepareIOErrPrompt().show();
            }
            refreshComplete();
        }
    }


    @Override
    public void completeCreategroupon(String hashCode,int requestType,String ladpackId,boolean isShare,String shareTitle) {
        // only handle results of requests issued by this fragment instance
        if (isAdded() && TextUtils.equals(hashCode,String.valueOf(this.hashCode()))) {
            // Updates the matching group-buy row in the adapter, then starts sharing the same
            // ladpackId when isShare is true.
            mRecyclerAdapter.refreshGroupon(1,requestType,ladpackId,"",shareTitle);
            if (isShare){
                mRecyclerAdapter.startShare(ladpackId);
            }
        }
    }

    @Override
    public void completeClosegroupon(String hashCode ,String ladpackId) {
        if (isAdded()) {
            // Only a close request from this instance triggers the toast, the loading dialog and a
            // full reload. completeLaderSales or showErrorView later hides the dialog.
            if (TextUtils.equals(hashCode,String.valueOf(this.hashCode()))){
                ToastUtils.showToast("关团成功");
                showLoadingView();
                load(true);
            }
        }
    }
}
