/*
 * Practice task screen: a header view shows the task info, and a pull-to-refresh list below it
 * shows share material items. initView creates the presenter and starts both loads at once. The
 * results come back through completePracticeInfo and completePracticeShareMatList, which fill the
 * header and the adapter. Pulling down reloads page 1, reaching the bottom loads the next page,
 * and load-more stays off once the presenter reports no more pages. Tapping an item opens that
 * item's product detail screen.
 */
package com.pritefen.live.ui.practice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.reqeust.ReqPracticeTaskEntity;
import com.pritefen.live.protocol.entity.resp.ResePracticeShareMatListEntity;
import com.pritefen.live.protocol.entity.resp.ResePracticeTaskEntity;
import com.pritefen.live.ui.practice.adapter.PracticeMerchandiseAdapter;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.PracticeZXSHeaderView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.List;

/**
 * 说明: 实践任务
 */

public class PracticeTaskActivity extends BaseActivity implements PracticeContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.loading_view)
    LoadingView loading_view;
    private PracticeMerchandiseAdapter mPracticeMerchandiseAdapter;
    private PracticeContract.Presenter mPresenter;
    private PracticeZXSHeaderView mPracticeZXSHeaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so any base-class setup that runs inside it
        // already sees the bound fields.
        setContentView(R.layout.activity_practice_task);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.practice_title);
        loading_view.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The presenter's constructor also calls setPresenter with itself, so both assignments
        // refer to the same object.
        mPresenter = new PracticePresenter(this);
        loading_view.prepareLoading().show();
        // The header must exist before initRecyclerView, which attaches it to the adapter.
        mPracticeZXSHeaderView = new PracticeZXSHeaderView(this);
        initRecyclerView();
        initPullToRefreshView();
        ReqPracticeTaskEntity entity = new ReqPracticeTaskEntity();
        // The two loads run independently. The loading view stays up until one of them delivers
        // data.
        mPresenter.loadPracticeInfo(entity);
        mPresenter.loadPracticeShareMatList(true);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data and is filled by completePracticeShareMatList.
        mPracticeMerchandiseAdapter = new PracticeMerchandiseAdapter(this, R.layout.item_practice_merchandise_home, null);
        mPracticeMerchandiseAdapter.addHeaderView(mPracticeZXSHeaderView);
        recyclerView.setAdapter(mPracticeMerchandiseAdapter);
        mPracticeMerchandiseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A null item, for example at a position without data, is ignored.
                ResePracticeShareMatListEntity.ShareMat data = (ResePracticeShareMatListEntity.ShareMat) adapter.getItem(position);
                if (null == data) {
                    return;
                }
                String merchandiseCode = data.merchandiseId;
                // Opens the product detail screen for the tapped item's merchandiseId.
                ProductDetailThirdActivity.gotoActivity(PracticeTaskActivity.this,merchandiseCode);

            }
        });
    }
    private void initPullToRefreshView() {
        pullToRefresh.setOverScrollBottomShow(false);
        // Load-more starts on reaching the bottom of the list, and it stays on until setNoMore
        // turns it off.
        pullToRefresh.setAutoLoadMore(true);
        pullToRefresh.setEnableLoadmore(true);
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullingDown(refreshLayout, fraction);
            }

            @Override
            public void onFinishRefresh() {
                super.onFinishRefresh();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                // Posting with zero delay runs the reload on a later pass of this thread's message
                // queue, not inside the refresh callback.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {

                        mPresenter.loadPracticeShareMatList(true);
                    }
                }, 0);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {

                        // false asks the presenter for the next page instead of page 1.
                        mPresenter.loadPracticeShareMatList(false);
                    }
                }, 0);
            }
        });
    }
    /**
     * 列表是否为空
     *
     * @return true：列表无数据
     */
    private boolean judgeStatusColor() {
        List<ResePracticeShareMatListEntity.ShareMat> dataList = mPracticeMerchandiseAdapter.getData();
        int size = (null == dataList ? 0 : dataList.size());
        if (size == 0) {
            return true;
        }
        return false;
    }
    /**
     * 更改刷新布局的边距
     *
     * @param isShow 是否留出底部边距
     */
    private void changePullToRefreshBottom(boolean isShow) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pullToRefresh.getLayoutParams();

        if (judgeStatusColor()) {
            if (isShow) {
                params.setMargins(0, YHDXUtils.dip2px(60), 0, YHDXUtils.dip2px(45));
            } else {
                params.setMargins(0, YHDXUtils.dip2px(60), 0, 0);
            }
        } else {
            if (isShow) {
                params.setMargins(0, 0, 0, YHDXUtils.dip2px(45));
            } else {
                params.setMargins(0, 0, 0, 0);
            }
        }
        pullToRefresh.setLayoutParams(params);
    }

    /**
     * Turns off both automatic and manual load-more. A successful refresh turns them back on.
     */
    private void setNoMore() {
        pullToRefresh.setAutoLoadMore(false);
        pullToRefresh.setEnableLoadmore(false);
    }


    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void detach() {

    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPracticeZXSHeaderView != null) {
            // Releases the header view, which was created in initView.
            mPracticeZXSHeaderView.destory();
        }
        EventHub.deactivate(this);
    }

    /**
     * Opens this screen on top of the caller, which stays open.
     */
    public static void gotoActivity(Activity context) {
        Intent intent = new Intent(context, PracticeTaskActivity.class);
        context.startActivity(intent);
    }

    public static void gotoNewTaskActivity(Activity context, String orderCode) {
        Intent intent = new Intent(context, PracticeTaskActivity.class);
        // Starts the screen in a new task and closes the calling activity once it is launched.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_order_id", orderCode);
        context.startActivity(intent);
        context.finish();
    }

    @Override
    public void setPresenter(PracticeContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showErrorView() {
        // Replaces the loading view's content with its I/O error prompt.
        loading_view.prepareIOErrPrompt().show();
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void alertMessage(String title, String message, String yesText, String noText) {

    }

    @Override
    public void completePracticeInfo(ResePracticeTaskEntity entity) {
        loading_view.hide();
        // entity is null when the task info call failed, so the header receives null in that case.
        mPracticeZXSHeaderView.setData(entity);
    }

    @Override
    public void completePracticeShareMatList(boolean refresh, boolean moreResultFlag, ResePracticeShareMatListEntity.Entity data) {
        // data is null only when the request failed or returned a non-complete code.
        if (data != null) {
            loading_view.hide();
            if (refresh) {
                // A refresh replaces the whole list and turns load-more back on in case setNoMore
                // had turned it off.
                mPracticeMerchandiseAdapter.setNewData(data.data);
                pullToRefresh.finishRefreshing();
                pullToRefresh.setAutoLoadMore(true);
                pullToRefresh.setEnableLoadmore(true);
            } else {
                // A load-more appends the new page after the existing items.
                mPracticeMerchandiseAdapter.addData(data.data);
                pullToRefresh.finishLoadmore();
            }
            // Once the presenter reports no pages left, for example page 5 of 5, no further
            // load-more is started.
            if (!moreResultFlag) {
                setNoMore();
            }
        } else {
            // On failure both indicators are stopped, because the callback does not say which one
            // was running.
            pullToRefresh.finishRefreshing();
            pullToRefresh.finishLoadmore();
        }
    }
}
