/*
 * Shows one tab of task order details as a paged pull-to-refresh list under a MarketSumView
 * summary. Its tab index, saler id, time range and task id arrive as fragment arguments. load and
 * loadSalerSale turn the tab index into a status and ask the presenter for list pages and for the
 * summary. The presenter answers through completeLoadTaskDetails and
 * completeTaskCountSalerLimitTime. Nothing is requested while setPresenter has not supplied a
 * presenter. The ITEM_VALID tab loads as soon as its view is built; the other tab waits for
 * initLoad.
 */
package com.pritefen.live.ui.tasktimelimit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.ReseTaskSaleLimitTimeEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskListOderEntity;
import com.pritefen.live.protocol.entity.resp.RespTasklimitEntity;
import com.pritefen.live.ui.tasktimelimit.adapter.TaskOrderDetailsAdapter;
import com.pritefen.live.utils.DateUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.MarketSumView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class TaskOrderDetailsFragment extends BaseFragment implements TaskContract.View{
    private Unbinder bind;
    @BindView(R.id.pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPulltorefreshListview;
    private PagingListView mPagingListView;
    private TaskOrderDetailsAdapter mAdapter;
    /**
     * Tab index taken from the arguments, ITEM_VALID or ITEM_REVOCATION; it decides the status
     * sent with every request.
     */
    private int mPayOrder;
    private String mSalerId;
    private String mStartTime;
    private String mEndTime;
    private String mTaskId;
    private TaskContract.Presenter mPresenter;
    public static final String TAG = TaskOrderDetailsFragment.class.getSimpleName().toString();
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.layout_framelayout)
    RelativeLayout mLayoutFramelayout;
    @BindView(R.id.marketSumView)
    MarketSumView mMarketSumView;


    /**
     * Packs the values into the arguments bundle, and onCreate reads them back under the same
     * keys.
     */
    public static TaskOrderDetailsFragment newInstance(int payOrder, String salerId, String startTime, String endTime, String taskId) {
        TaskOrderDetailsFragment valid = new TaskOrderDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("salerId", salerId);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putInt("payOrder", payOrder);
        bundle.putString("taskid", taskId);
        valid.setArguments(bundle);
        return valid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_details_layout, container, false);
        bind = ButterKnife.bind(this, view);
        // initData runs here, after binding, because it uses the bound list and loading views.
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        mPagingListView = mPulltorefreshListview.getRefreshableView();
        // The loading view stays up until the first completeLoadTaskDetails hides it.
        mLoadingView.prepareLoading().show();
        PullToRefreshHelper.setLoadingDrawable(mPulltorefreshListview, getResources());
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading view's button only reloads when it shows the refresh label; it then
                // fetches both the summary and the list again.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    loadSalerSale();
                    load(true);
                }
            }
        });
        mPulltorefreshListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                // Pull-to-refresh refetches the summary and restarts the list with a refresh
                // request.
                loadSalerSale();
                load(true);
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // Reaching the end of the list requests more rows without clearing the current
                // ones.
                load(false);
            }
        });
        // The adapter receives mPresenter as it is at this moment. setPresenter must therefore run
        // before the view is created for the adapter to get a presenter.
        mAdapter = new TaskOrderDetailsAdapter(getActivity(), null,mPresenter,mPagingListView);
        mPagingListView.setAdapter(mAdapter);
        // Paging stays off until a response reports that more pages exist.
        mPagingListView.setHasMore(false);
        isInit = true;
        // Only the ITEM_VALID tab loads immediately; the other tab's first load comes from
        // initLoad.
        if (mPayOrder == TaskOrderDetailsActivity.ITEM_VALID) {
            load(true);
            loadSalerSale();
        }
    }

    /**
     * isLoad becomes true in completeLoadTaskDetails. Calls made after the first list response do
     * nothing, while calls made before it send the requests again.
     */
    public void initLoad(){
        if(!isLoad){
            load(true);
            loadSalerSale();
        }
    }
    private void loadSalerSale() {
        if(mPresenter != null){
            // Maps the tab to a status: ITEM_VALID (0) gives 1, ITEM_REVOCATION (1) gives 2, and
            // any other payOrder gives 0.
            int status = 0;
            if(mPayOrder == TaskOrderDetailsActivity.ITEM_VALID){
                status = 1;
            }else if(mPayOrder == TaskOrderDetailsActivity.ITEM_REVOCATION){
                status = 2;
            }
            // The summary request always uses assess type 2 and passes the start and end times
            // through DateUtils.longFormatDates. load sends the raw strings instead.
            mPresenter.taskCountSalerLimitTime(2,status,DateUtils.longFormatDates(mStartTime),DateUtils.longFormatDates(mEndTime));
        }
    }

    private void load(boolean isRefresh) {
        if(mPresenter != null){
            int status = 0;
            if(mPayOrder == TaskOrderDetailsActivity.ITEM_VALID){
                status = 1;
            }else if(mPayOrder == TaskOrderDetailsActivity.ITEM_REVOCATION){
                status = 2;
            }
            // The status travels as its decimal string, for example "1" for the ITEM_VALID tab.
            // isRefresh returns in completeLoadTaskDetails, where true replaces the rows and false
            // appends.
            mPresenter.loadTaskDetails(isRefresh,mSalerId,mStartTime,mEndTime,String.valueOf(status));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, so the first initData already sees them in
        // load and loadSalerSale.
        mPayOrder = getArguments().getInt("payOrder");
        mSalerId = getArguments().getString("salerId");
        mStartTime = getArguments().getString("startTime");
        mEndTime = getArguments().getString("endTime");
        mTaskId = getArguments().getString("taskid");
    }

    public void emptyShow() {
        mLoadingView.prepareEmptyPrompt().show();
    }

    @Override
    public void setPresenter(TaskContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        if (super.getLoadingDialog() != null) {
            super.getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (super.getLoadingDialog() != null) {
            super.getLoadingDialog().hide();
        }
    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    @Override
    public void showErrorView() {
        if (isAdded()) {
            // The error prompt covers the list only when there is nothing to show; rows that are
            // already loaded stay visible. The refresh indicator is stopped in either case.
            if (mAdapter == null || mAdapter.getCount() == 0) {
                if (mLoadingView != null) {
                    mLoadingView.prepareIOErrPrompt().show();
                }
            }
            mPulltorefreshListview.onRefreshComplete();
        }
    }


    @Override
    public void alertMessage(String title, String message, String btn1Text, String btn2Text) {

    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void detach() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and detaches the presenter together with the view.
        bind.unbind();
        if(mPresenter != null){
            mPresenter.detach();
        }
    }



    @Override
    public void completeLoadTaskDetails(boolean isRfresh, boolean hasMore, RespTaskListOderEntity list) {
        // Responses can arrive after the fragment has left its activity, and isAdded drops them
        // then.
        if (isAdded()) {
            isOptioning = false;
            // Marks the first load as done so initLoad won't repeat it.
            isLoad = true;
            mLoadingView.hide();
            if (list != null) {
                // A missing or empty page shows the empty prompt when the list has no rows or this
                // was a refresh. An empty load-more page leaves existing rows as they are. A null
                // response shows the I/O error prompt instead.
                if (list.data == null || list.data.data == null || list.data.data.size() <= 0) {
                    if (mAdapter == null || mAdapter.getCount() == 0) {
                        emptyShow();
                    } else {
                        if (isRfresh) {
                            emptyShow();
                        }
                    }
                } else {
                    // A refresh replaces all rows with the new page, while a load-more page is
                    // appended.
                    if (isRfresh) {
                        mAdapter.update(list.data.data);
                    } else {
                        mAdapter.addAll(list.data.data);
                    }
                    mPagingListView.setHasMore(hasMore);
                    mPulltorefreshListview.onRefreshComplete();
                }
            } else {
                mLoadingView.prepareIOErrPrompt().show();
            }
            // Paging state and the refresh indicator are updated after every response, whatever it
            // contained.
            mPagingListView.setHasMore(hasMore);
            mPulltorefreshListview.onRefreshComplete();
        }
    }

    @Override
    public void completeTaskCountSalerLimitTime(ReseTaskSaleLimitTimeEntity data) {
        // Copies the summary's title and amounts into the header; both the response and its data
        // are dereferenced without checks.
        if (isAdded()) {
            mMarketSumView.setSum(data.data.title,data.data.amounts);
            mPulltorefreshListview.onRefreshComplete();
        }
    }

    @Override
    public void completeTaskLimits(boolean isRfresh, boolean hasMore, RespTasklimitEntity list) {

    }

}
