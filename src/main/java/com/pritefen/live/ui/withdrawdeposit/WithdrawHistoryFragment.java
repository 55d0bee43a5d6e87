/*
 * Shows the paged withdrawal history for WithdrawDepositContract.View. initData runs from
 * onCreateView and wires up the list: pull-to-refresh calls load(true), scrolling to the end calls
 * load(false), and a header list displays hint lines. load forwards to the presenter, which
 * answers through completeWithdrawHistory, showMessage or showErrorView. The presenter must be set
 * before the view is created, and onDestroyView unbinds the views and then detaches the presenter.
 */
package com.pritefen.live.ui.withdrawdeposit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.protocol.entity.resp.RespWithdrawBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawHistoryEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawPostEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawUnBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawUserInfoEntity;
import com.pritefen.live.ui.withdrawdeposit.adapter.WithdrawHistoryAdapter;
import com.pritefen.live.ui.withdrawdeposit.adapter.WithdrawStringStyleAdapter;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.MyListView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

/**
 * 提现记录
 */
public class WithdrawHistoryFragment extends BaseFragment implements WithdrawDepositContract.View {

    /**
     * 生成一个实例
     */
    public static WithdrawHistoryFragment newInstance() {
        return new WithdrawHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returned by ButterKnife.bind, which fills mPullToRefresh and mLoadingView; it is released in
     * onDestroyView.
     */
    private Unbinder bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRoot = inflater.inflate(R.layout.fragment_withdraw_list_layout, container, false);
        this.mInflater = inflater;
        // Binding has to come before initData, because initData uses mPullToRefresh and
        // mLoadingView straight away.
        bind = ButterKnife.bind(this, mRoot);
        initData();
        return mRoot;
    }

    //记录打开提现记录的时间
    @Override
    public void initData() {
        super.initData();
        // Stored in seconds by dividing milliseconds by 1000, so 5,250 ms is saved as "5".
        SharedPreferencesUtils.setParam("WithdrawHistoryTime", String.valueOf(System.currentTimeMillis() / 1000));
        mPagingListView = mPullToRefresh.getRefreshableView();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String btnSetting = mLoadingView.getActionText();
                // Reloads only when the loading view's button shows the refresh text, so other
                // prompts on the same button do nothing here.
                if (TextUtils.equals(btnSetting, getString(R.string.common_refresh_btn_text))) {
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

        // Reaching the end of the list asks for the next page, and the presenter advances its own
        // page counter.
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {

            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });
        //给listview添加头
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.withdraw_list_header, null);
        // The header holds a separate list that displays the server's hints from the first page.
        mListViewHeader = (MyListView) headView.findViewById(R.id.listview);
        mListViewHeader.setDivider(null);
        mWithdrawStringStyleAdapter = new WithdrawStringStyleAdapter(getActivity(), null);
        mListViewHeader.setAdapter(mWithdrawStringStyleAdapter);

        mPagingListView.addHeaderView(headView);
        mPagingListView.setSelector(R.color.transparent);
        // Paging stays off until a response supplies the real hasmore value.
        mPagingListView.setHasMore(false);

        mWithdrawHistoryAdapter = new WithdrawHistoryAdapter(getActivity(), null);
        setOnScroControlImageLoader(mPagingListView);
        mPagingListView.setAdapter(mWithdrawHistoryAdapter);
        mLoadingView.prepareLoading().show();
        //自动加载
        load(true);
    }

    private WithdrawHistoryAdapter mWithdrawHistoryAdapter;
    private WithdrawStringStyleAdapter mWithdrawStringStyleAdapter;

    /**
     * Calls the presenter directly, so setPresenter must already have run.
     */
    public void load(final boolean isFirst) {
        mPresenter.loadWithdrawHistory(isFirst);
    }


    private String mUserId;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    private WithdrawDepositContract.Presenter mPresenter;

    @Override
    public void setPresenter(WithdrawDepositContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // A response can arrive after the fragment has left its activity, so views and the dialog
        // are touched only while it is added.
        if (isAdded()) {
            getLoadingDialog().hide();
            if (null != mLoadingView)
                mLoadingView.hide();
        }
    }

    @Override
    public void alertMessage(String title, String msg, String actionbtn, String actionbt2) {

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    //一定要注意getActivity() == null 的情况  是否加入Activity中
    @Override
    public void showErrorView() {
        // The isAdded check and the catch keep a late callback from failing once the fragment is
        // gone; any exception is logged.
        try {
            if (isAdded()) {
                if (mLoadingView != null) {
                    mLoadingView.prepareIOErrPrompt().show();
                }
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @Override
    public void completeWithdrawInfo(RespWithdrawUserInfoEntity resp) {
    }

    @Override
    public void completeWithdrawHistory(RespWithdrawHistoryEntity resp, boolean isFrist, boolean hasmore) {
        if (isAdded()) {
            if (resp == null) {
                // A null response with nothing yet shown ends the refresh and shows the empty
                // prompt. If rows already exist, they stay and paging is switched off by the false
                // hasmore.
                if (null == mWithdrawHistoryAdapter || mWithdrawHistoryAdapter.getCount() == 0) {
                    hideLoadingView();
                    mPullToRefresh.onRefreshComplete();
                    mLoadingView.prepareEmptyPrompt(R.drawable.cash_pic_none, R.string.withdraw_empty).show();
                    return;
                }
            }
            // Hints are refreshed only on a first-page load, so paging does not replace the
            // header.
            if (isFrist && resp != null && resp.data != null && resp.data.hints != null) {
                mWithdrawStringStyleAdapter.update(resp.data.hints);
            }
            hideLoadingView();
            List<RespWithdrawHistoryEntity.WithdrawEntity> list = (resp != null && resp.data != null) ? resp.data.withdrawlist : null;
            if (list != null && list.size() > 0) {
                // A first load replaces the rows and a later page appends to them.
                if (isFrist)
                    mWithdrawHistoryAdapter.update(list);
                else
                    mWithdrawHistoryAdapter.addAll(list);
            } else {
                if (null == mWithdrawHistoryAdapter || mWithdrawHistoryAdapter.getCount() == 0) {
                    mLoadingView.prepareEmptyPrompt(R.drawable.cash_pic_none, R.string.withdraw_empty).show();
                }
            }
            // Every path that reaches here ends the pull-to-refresh and applies hasmore, so the
            // spinner and the paging footer stay in step.
            mPagingListView.setHasMore(hasmore);
            mPullToRefresh.onRefreshComplete();
        }
    }

    @Override
    public void completeWithdrawPost(RespWithdrawPostEntity resp) {
    }

    @Override
    public void completeWithdrawBinding(RespWithdrawBindingEntity resp) {

    }

    @Override
    public void completeWithdrawUnBinding(RespWithdrawUnBindingEntity resp) {

    }

    /**
     * Filled in through the ButterKnife binding, so these are package-visible and not private.
     */
    @BindView(R.id.team_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;
    private PagingListView mPagingListView;
    private LayoutInflater mInflater;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    private MyListView mListViewHeader;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released first, then pending requests are dropped through the presenter.
        bind.unbind();
        detach();
    }
}
