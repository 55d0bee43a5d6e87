/*
 * Shows the videos found for a search keyword in a two-column staggered grid, paged 10 at a time.
 * searchVideo and pull-to-refresh reset mPage to 1 and ask SearchVideoPresenter for the first
 * page, while load-more asks for page mPage. completeSearchVideoList clears the list on a page-1
 * response, closes the matching indicator and passes successful data to handleSearchVideoData.
 * That method appends the videos and advances mPage, or disables load-more on an empty page. A
 * no-data panel appears when the first page is empty or fails, and tapping it opens MainActivity.
 */
package com.pritefen.live.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespVideoListEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.home.contract.SearchVideoContract;
import com.pritefen.live.ui.home.presenter.SearchVideoPresenter;
import com.pritefen.live.ui.live.adapter.DiscoverVideoRecyclerViewAdapter;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;

public class SearchVideoFragment extends BaseFragment implements SearchVideoContract.View {
    private String TAG = SearchVideoFragment.class.getSimpleName();
    @BindView(R.id.fragment_discover_video_pullToRefreshView)
    public PullToRefreshView pullToRefreshView;//自定义刷新view
    @BindView(R.id.fragment_discover_video_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.fragment_discover_video_no_data)
    public LinearLayout llNoData;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * The next page to request; it stays at 1 until the first non-empty page arrives.
     */
    private int mPage = 1;
    private SearchVideoContract.Presenter mPresenter;
    private DiscoverVideoRecyclerViewAdapter mAdapter;
    private String mSearchKey;
    private Unbinder bind;
    private Activity mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_search_video, container, false);
        bind = ButterKnife.bind(this, view);
        initSet();
        return view;
    }

    /**
     * 更新数据
     *
     * @param searchKey
     */
    public void searchVideo(String searchKey) {
        mSearchKey = searchKey;
        // The key is stored even when it is empty, but no request is sent for it.
        if (TextUtils.isEmpty(mSearchKey)) {
            return;
        }
        llNoData.setVisibility(View.GONE);
        // mPresenter is null before initSet and after detach(), and in that case no request is
        // made.
        if (null != mPresenter) {
            mPresenter.detach();
            mPage = 1;
            pullToRefreshView.setEnableLoadmore(true);
            mPresenter.getSearchVideoList(mSearchKey, 2, mPage, 10);
        }
    }

    /**
     * 清空列表数据
     */
    public void clearData() {
        if (mAdapter != null) {
            mAdapter.setNewData(null);
        }
    }


    private void initSet() {
        pullToRefreshView.setOverScrollBottomShow(true);
        pullToRefreshView.setAutoLoadMore(true);// 加载更多的布局是否自动显示
        pullToRefreshView.setEnableLoadmore(true);// 设置是否可以加载更过
        pullToRefreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                llNoData.setVisibility(View.GONE);
                if (null != mPresenter) {
                    mPresenter.detach();
                    mPage = 1;
                    pullToRefreshView.setEnableLoadmore(true);
                    mPresenter.getSearchVideoList(mSearchKey, 2, mPage, 10);
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more reuses mSearchKey and asks for page mPage, which handleSearchVideoData
                // advanced after the last non-empty page.
                if (null != mPresenter) {
                    mPresenter.getSearchVideoList(mSearchKey, 2, mPage, 10);
                }
            }
        });
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new DiscoverVideoRecyclerViewAdapter(R.layout.item_discover_video_layout, new ArrayList<>());
        mAdapter.setCanLoadMore(false);
        mAdapter.setResBgId(R.drawable.icon_bg_common_serch_video);
        mAdapter.setContentColor("#333333");
        mAdapter.setColorAuthorString("#333333");
        recyclerView.setAdapter(mAdapter);
        llNoData.setOnClickListener(v -> MainActivity.gotoActivity(AppContext.getApp(),0));
        // The presenter is created last, so searchVideo and the refresh callbacks send nothing
        // until onCreateView has run.
        mPresenter = new SearchVideoPresenter(this);
    }

    private void finishReq(boolean enablePullRefresh) {
        if (enablePullRefresh) {
            pullToRefreshView.finishRefreshing();
        } else {
            pullToRefreshView.finishLoadmore();
        }
    }

    /**
     * 处理搜索接口相应数据
     *
     * @param entity
     */
    private void handleSearchVideoData(RespVideoListEntity entity) {
        // Example: page 1 with 10 videos appends them and sets mPage to 2. If page 2 is empty,
        // load-more is switched off, and because mPage is not 1 the no-data panel stays hidden.
        if (entity.data == null || entity.data.size() == 0) {
            if (1 == mPage) {
                llNoData.setVisibility(View.VISIBLE);
            }
            pullToRefreshView.setEnableLoadmore(false);
        } else {
            mAdapter.addData(entity.data);
            mPage++;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }

    @Override
    public void completeSearchVideoList(ResponseStatus status, RespVideoListEntity responseData) {
        hideLoadingView();
        // The list is cleared only when the first page comes back, so the old rows stay visible
        // until the new search answers.
        if (mPage == 1) {
            mAdapter.setNewData(null);
        }
        finishReq(mPage == 1);
        // A failed request and a code other than Constants.COMPLETE are handled alike. No message
        // is shown, and on the first page the no-data panel appears.
        if (ResponseStatus.isSucceed(status) && responseData.code == Constants.COMPLETE) {
            handleSearchVideoData(responseData);
        } else {
            if (mPage == 1) {
                llNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setPresenter(SearchVideoContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void detach() {
        // Dropping the presenter stops searchVideo, refresh and load-more, since each of them
        // checks for null.
        this.mPresenter = null;
    }

    @Override
    public Context contextView() {
        return mContext;
    }

    @Override
    public void alertMessage(String title, String message, String action1, String action2) {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showErrorView() {

    }
}
