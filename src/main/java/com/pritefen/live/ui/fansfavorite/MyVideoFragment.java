/*
 * Shows the logged-in user's own videos in a two-column staggered grid, loaded through the
 * presenter's myVideos with type 2 and sort 0. A loading view covers the list until the first
 * reply. Pull-to-refresh reloads page 1, and load-more is turned on only when the previous
 * response says more pages exist. setPresenter must be called before onCreateView, because the
 * first load(true) silently does nothing without a presenter. Only completeVideos reacts among the
 * view callbacks; the rest of the contract's results are ignored here.
 */
package com.pritefen.live.ui.fansfavorite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.ReseVideoMyVideoEntity;
import com.pritefen.live.protocol.entity.resp.ReseVideoMyVideosCheckEntity;
import com.pritefen.live.protocol.entity.resp.RespListSubscribersEntity;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;

/**
 * 我的视频列表视图
 *
 */
public class MyVideoFragment extends BaseFragment implements FansManagerContract.View{
    @BindView(R.id.fragment_discover_video_pullToRefreshView)
    public PullToRefreshView pullToRefreshView;
    @BindView(R.id.fragment_discover_video_recyclerView)
    public RecyclerView recyclerView;  //视频列表视图
    @BindView(R.id.loading_view)
    public LoadingView loadingView;

    private String TAG = MyVideoFragment.class
            .getSimpleName();
    private int mVideoPlayerCurrentIndex; //视频播放当前位置
    private StaggeredGridLayoutManager layoutManager; //瀑布流管理器
    private FansManagerContract.Presenter mPresenter;
    private Activity mContext;
    /**
     * Set by pull-to-refresh and consumed once by completeVideos to clear the old items before the
     * new page is added.
     */
    private boolean isRefresh;
    private MyVideoRecyclerViewAdapter mRecyclerViewAdapter;
    private int mCurrentIndex;
    private boolean isLoading;//记录正在加载状态

    private Unbinder bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so that contextView can return it later.
        mContext = getActivity();
        View inflate = inflater.inflate(R.layout.fragment_my_video, container, false);
        // The Unbinder is held so that onDestroyView can release the bound views.
        bind = ButterKnife.bind(this, inflate);
        initSet();
        return inflate;
    }

    private void initSet() {
        //加载框
        loadingView.prepareLoading().show();
        //网络错误
        loadingView.setActionOnClickListener(v -> {
            // Reloads only when the action button shows the common refresh label. Actions for
            // other prompts do nothing here.
            if(TextUtils.equals(loadingView.getActionText(),getString(R.string.common_refresh_btn_text))){
                load(true);
            }
        });
        //刷新
        pullToRefreshView.setOverScrollBottomShow(false);
        // Load-more stays off until completeVideos turns it on with the server's isLoadMore flag.
        pullToRefreshView.setAutoLoadMore(false);
        pullToRefreshView.setEnableLoadmore(false);
        pullToRefreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isLoading = false;
                isRefresh = true;
                //当前位置不小于视频播放位置
                if (mVideoPlayerCurrentIndex>mCurrentIndex){
                    mCurrentIndex=mVideoPlayerCurrentIndex;
                }
                load(true);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                load(false);
            }
        });
        //设置瀑布流管理器
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        //设置适配器
        mRecyclerViewAdapter = new MyVideoRecyclerViewAdapter(R.layout.item_myvideo_layouts,new ArrayList<>());
        recyclerView.setAdapter(mRecyclerViewAdapter);
        //请求接口获取信息
        load(true);
    }

    /**
     * Type 2 and sort 0 are fixed for this screen. If no presenter has been set, the call is
     * skipped without any error.
     */
    private void load(boolean refresh) {
        if(mPresenter != null){
            mPresenter.myVideos(refresh,2, 0);
        }

    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests before the views are unbound, so late callbacks do not hit
        // cleared fields. The null checks on loadingView cover the rest.
        if(mPresenter != null){
            mPresenter.detach();
        }
        EventHub.deactivate(this);
        bind.unbind();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void setPresenter(FansManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void detach() {

    }

    @Override
    public void hideLoadingView() {
        if(loadingView != null){
            loadingView.hide();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Context contextView() {
        return mContext;
    }

    @Override
    public void showErrorView() {
        if(loadingView != null){
            loadingView.prepareIOErrPrompt().show();
        }
        if(pullToRefreshView != null){
            pullToRefreshView.finishRefreshing();
        }
    }

    @Override
    public void alertMessage(String msg, String title, String okText, String cancelText) {

    }

    @Override
    public void completeSubscribe(boolean refresh, boolean isLoadMore, RespListSubscribersEntity object) {

    }

    @Override
    public void completeSubscribe(boolean success) {

    }

    @Override
    public void completeCancelSubscribe(boolean success) {

    }

    @Override
    public void completeFans(boolean refresh, boolean isLoadMore, RespListSubscribersEntity object) {

    }

    @Override
    public void completeVideos(boolean refresh, boolean isLoadMore, ReseVideoMyVideoEntity object) {
        // Runs for every response, including failures, so the spinner and the refresh indicator
        // always stop.
        hideLoadingView();
        if(pullToRefreshView != null){
            pullToRefreshView.finishRefreshing();
        }
        // The presenter passes null on errors and on empty pages. The empty prompt appears only if
        // nothing was shown before; otherwise the earlier items stay visible.
        if(object == null || object.data == null || object.data.data == null){
            if(mRecyclerViewAdapter.getData() == null || mRecyclerViewAdapter.getData().size() == 0){
                if(loadingView != null){
                    loadingView.prepareEmptyPrompt(R.string.video_empty).shows();
                }
            }
            return;
        }
        // Clearing here, only after a valid page has arrived, means a failed refresh keeps the old
        // list in place.
        if(isRefresh){
            mRecyclerViewAdapter.setNewData(null);
            isRefresh = false;
        }
        if (object.data.data!=null&&object.data.data.size()>0){
            mRecyclerViewAdapter.addData(object.data.data);
            // Reports the server's total count to the host activity's title.
            setTitleCount(object.data.totalCount);
        }
        // Turns automatic load-more on or off depending on whether another page exists.
        pullToRefreshView.setAutoLoadMore(isLoadMore);
    }

    @Override
    public void completeVerifyVideos(boolean refresh, boolean isLoadMore, ReseVideoMyVideosCheckEntity object) {

    }

    /**
     * The host activity must be a VideoManagerActivity, or this cast throws a ClassCastException.
     * The second argument is always passed as -1.
     */
    public void setTitleCount(int count) {
        ((VideoManagerActivity) getActivity()).setTitleCount(count,-1);
    }
}
