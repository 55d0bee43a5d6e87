/*
 * Shows a list of chosen and recommended products. On every resume it asks a
 * ProductChoosePresenter for data, and the presenter answers through completeProductChooseList.
 * That method flattens the response into one list of entities, in which plain entities tagged with
 * a view type act as section rows, and hands the list to ProductChooseAdapter. A LoadingView
 * covers the list until data arrives, and shows an error prompt whose refresh action fetches the
 * data again.
 */
package com.pritefen.live.ui.live;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespProductChooseEntity.ProductChooseDataEntity;
import com.pritefen.live.protocol.entity.resp.RespProductChooseEntity.ProductChooseVideoItemEntity;
import com.pritefen.live.ui.live.adapter.ProductChooseAdapter;
import com.pritefen.live.ui.live.contract.ProductChooseContract;
import com.pritefen.live.ui.live.presenter.ProductChoosePresenter;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class ProductChooseActivity extends BaseActivity implements ProductChooseContract.View {
    @BindView(R.id.common_head_view)
    CommonHeadView headView;
    @BindView(R.id.product_choose_pullToRefreshView)
    PullToRefreshView refreshView;
    @BindView(R.id.product_choose_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;


    /**
     * Set in initViewSet and returned by contextView, so it is null before onCreate has run.
     */
    private Context mContext;
    private LinearLayoutManager mLinearLayoutManager;
    private Unbinder mBinder;
    private ProductChooseAdapter mAdapter;
    private ProductChooseContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and bound before initViewSet runs, because initViewSet uses the
        // bound views at once.
        setContentView(R.layout.activity_product_choose);
        mBinder = ButterKnife.bind(this);
        initViewSet();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, including the first one after onCreate, so returning to
        // this screen always refreshes the list.
        if (mPresenter != null) {
            mPresenter.getProductChooseList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind throws if it is called twice, so it belongs only in this single teardown point.
        mBinder.unbind();
    }

    private void initViewSet() {
        mContext = this;
        headView.setTitle(R.string.product_choose);

        loadingView.prepareLoading().show();
        loadingView.setActionOnClickListener(view -> {
            // The action button starts a new fetch only while it shows the refresh text, so taps
            // on other action labels are ignored.
            if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                if (mPresenter != null) {
                    mPresenter.getProductChooseList();
                }
            }
        });

        // Pull-to-refresh and load-more are all disabled, so the only reloads come from onResume
        // and the refresh action.
        refreshView.setOverScrollBottomShow(false);
        refreshView.setAutoLoadMore(false);
        refreshView.setEnableLoadmore(false);
        refreshView.setEnableRefresh(false);

        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter starts with no data; completeProductChooseList fills it through clearData
        // and addData.
        mAdapter = new ProductChooseAdapter(this, null);
        recyclerView.setAdapter(mAdapter);

        mPresenter = new ProductChoosePresenter(this);
    }

    @Override
    public void completeProductChooseList(ProductChooseDataEntity dataEntity, ResponseStatus status) {
        // With no data the error prompt is shown and the adapter is left as it was, so earlier
        // rows stay on screen.
        if (dataEntity == null) {
            if (loadingView != null)
                loadingView.prepareIOErrPrompt().show();
            return;
        }

        if (loadingView != null)
            loadingView.hide();

        mAdapter.setWasNew(dataEntity.wasNewActivity);
        mAdapter.clearData();
        List<ProductChooseVideoItemEntity> listData = new ArrayList<>();

        // Section rows are new entities that carry only a view type. Example: wasNewActivity 0,
        // three ordered items and two recommended give [type 5 with productNum 3, o1, o2, o3 with
        // hideSplit, type 8, type 7, r1, r2 with hideSplit], eight rows in all.
        if (dataEntity.wasNewActivity == 1) {
            //优选介绍
            listData.add(new ProductChooseVideoItemEntity().setViewType(1));
            //已优选商品
            if (dataEntity.orderVideoList == null || dataEntity.orderVideoList.size() == 0) {
                listData.add(new ProductChooseVideoItemEntity().setViewType(2));
            } else {
                listData.addAll(dataEntity.orderVideoList);
            }
            listData.add(new ProductChooseVideoItemEntity().setViewType(8));
            listData.add(new ProductChooseVideoItemEntity().setViewType(3));
        } else {
            //已优选商品
            if (dataEntity.orderVideoList == null || dataEntity.orderVideoList.size() == 0) {
                ProductChooseVideoItemEntity item = new ProductChooseVideoItemEntity().setViewType(6);
                listData.add(item);
            } else {
                ProductChooseVideoItemEntity item = new ProductChooseVideoItemEntity().setViewType(5)
                        .setProductNum(dataEntity.orderVideoList.size());
                listData.add(item);
                listData.addAll(dataEntity.orderVideoList);
                // The last entry added is the last ordered item, so its divider is hidden; this
                // changes the response object itself.
                listData.get(listData.size() - 1).hideSplit = true;

                // Rows 8 and 7 are appended only when fewer than 10 items are ordered; with 10 or
                // more the ordered list ends without them.
                if (dataEntity.orderVideoList.size() < 10) {
                    listData.add(new ProductChooseVideoItemEntity().setViewType(8));
                    listData.add(new ProductChooseVideoItemEntity().setViewType(7));
                }
            }
        }

        //热卖的
        if (dataEntity.recommendVideoList != null && dataEntity.recommendVideoList.size() != 0) {
            for (int i = 0; i < dataEntity.recommendVideoList.size(); i++) {
                ProductChooseVideoItemEntity item = dataEntity.recommendVideoList.get(i);
                item.isRecommend = 1;
                //隐藏最后一个的分割线
                if (i == dataEntity.recommendVideoList.size() - 1) {
                    item.hideSplit = true;
                }
                listData.add(item);
            }
        } else {
            listData.add(new ProductChooseVideoItemEntity().setViewType(4));
        }

        mAdapter.addData(listData);
    }

    @Override
    public void setPresenter(ProductChooseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void detach() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void alertMessage(String content, String titleLeft, String titleRight, String layoutTitle) {

    }

    @Override
    public void showMessage(String content) {
        ToastUtils.showToast(content);
    }

    @Override
    public Context contextView() {
        return mContext;
    }

    @Override
    public void showErrorView() {
        // The loadingView null check allows this to be called after the views have been unbound.
        if (loadingView != null)
            loadingView.prepareIOErrPrompt().show();
    }
}
