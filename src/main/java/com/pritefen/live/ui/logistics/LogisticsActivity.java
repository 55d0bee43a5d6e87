/*
 * Shows tracking details for one shipment: a header view above a list of entries. initData reads
 * expressId and userId from the launching intent and creates a LogisticsPresenter, which hands
 * itself back through setPresenter. It then sets up the list and asks the presenter to fetch. The
 * presenter calls back into the loading, message and error methods while the request runs, then
 * calls completeLogisticsInfo, which fills the header and adapter. onDestroy asks the presenter to
 * detach.
 */
package com.pritefen.live.ui.logistics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.LogisticsInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespLogisticsInfoEntity;
import com.pritefen.live.ui.logistics.adapter.LogisticsAdapter;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.HeaderViewLogistics;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

public class LogisticsActivity extends BaseActivity implements LogisticsContract.View {

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.pullToRefresh)
    PullToRefreshPagingListView pullToRefresh;
    private Activity act;

    private LogisticsAdapter logisticsAdapter;

    private List<LogisticsInfoEntity.ExpressListBean> expressList;

    private LogisticsContract.Presenter mPresenter;

    @BindView(R.id.loading_view)
    LoadingView loadingView;


    private PagingListView pagingListView;
    //头部
    private HeaderViewLogistics headerView;

    private String expressId;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate runs, so every bound field
        // is already set when the base class continues.
        act = this;
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    protected void initData() {
        super.initData();
        mHeadView.setTitle(R.string.logistics);
        // userId is null when the intent has no such extra; the one-argument gotoStartActivity
        // sends an empty string instead.
        expressId = this.getIntent().getStringExtra("expressId");
        userId = this.getIntent().getStringExtra("userId");
        // The presenter's constructor calls setPresenter, so mPresenter gets the same object
        // twice.
        mPresenter = new LogisticsPresenter(this);
        // The list is built before load so that headerView and logisticsAdapter exist when
        // completeLogisticsInfo writes into them.
        initListView();
        initListViewListener();
        load();

    }

    private void load() {
        mPresenter.getLogisticsInfo(expressId,userId);
    }


    @Override
    public void initListeners() {
        super.initListeners();
    }

    private void initListView() {
        pagingListView = pullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(pullToRefresh, getResources());

        // The header is added before setAdapter, which older ListView versions require.
        headerView = new HeaderViewLogistics(act);
        pagingListView.addHeaderView(headerView);
        // The adapter starts with no data; rows arrive through update in completeLogisticsInfo.
        logisticsAdapter = new LogisticsAdapter(act,null);
        pagingListView.setAdapter(logisticsAdapter);
        pagingListView.setSelector(R.color.transparent);
        // The list is marked as having no more items, since the whole list is set in one call when
        // the response arrives.
        pagingListView.setHasMoreItems(false);
    }

    private void initListViewListener() {
        setOnScroControlImageLoader(pagingListView);
    }

    @Override
    public void setPresenter(LogisticsContract.Presenter presenter) {
      mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        loadingView.prepareLoading().show();
    }

    @Override
    public void hideLoadingView() {
        loadingView.hide();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Context contextView() {
        return act;
    }

    @Override
    public void showErrorView() {
        loadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void alertMessage(String title, String msg, String nicketyle, String nsettyle) {

    }

    @Override
    public void detach() {


    }
    /**
     * Starts the screen with an empty string as the userId extra.
     */
    public static void gotoStartActivity(Activity activity, String expressId) {
        gotoStartActivity(activity, expressId, "");

    }

    public static void gotoStartActivity(Activity activity, String expressId, String userId) {
        Intent intent = new Intent(activity, LogisticsActivity.class);
        intent.putExtra("expressId", expressId);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);

    }

    /**
     * The presenter calls this only when the request succeeded and the code equals
     * Constants.COMPLETE. The whole data object fills the header, and its expressList goes to the
     * adapter. Any pull-to-refresh animation then ends.
     */
    @Override
    public void completeLogisticsInfo(RespLogisticsInfoEntity logisticsInfoEntity) {
       LogisticsInfoEntity data = logisticsInfoEntity.data;
       headerView.fillData(data);
       expressList = data.expressList;
       logisticsAdapter.update(expressList,true);
       pullToRefresh.onRefreshComplete();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has created the presenter.
        if (mPresenter != null)
            mPresenter.detach();
    }
}
