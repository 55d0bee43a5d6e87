/*
 * Shows a paged, pull-to-refresh list of product lines and acts as the view for SelectContract and
 * as a LocationEngine listener. Every load goes through load(), which forwards to the presenter
 * given in setPresenter; the presenter answers through completeMerchandise, showErrorView and the
 * loading-view callbacks. A city notice stores the requested city in mNewCitiyID and either
 * reloads at once, when the fragment is visible, or sets mCheckUpdate so that setUserVisibleHint
 * reloads later. mCitiyID takes the new id only once a result has been applied. onCreateView must
 * run first, because it binds the views and creates the adapter that the callbacks use.
 */
package com.pritefen.live.ui.select;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.GroupManagerMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.LocationEngine;
import com.pritefen.live.engine.MerchandiseStatusEngine;
import com.pritefen.live.engine.ProductTagEngine;
import com.pritefen.live.protocol.entity.CityEntity;
import com.pritefen.live.protocol.entity.ProductDetailsEntity;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.protocol.entity.resp.RespNavigationEntity;
import com.pritefen.live.ui.select.adapter.SelectAdapter;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.ArrayList;
import java.util.List;

public class SelectFragment extends BaseFragment implements SelectContract.View, LocationEngine.LocationCallback {

    @BindView(R.id.selectionfragment_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;// 列表刷新布局

    @BindView(R.id.loading_view)
    LoadingView mLoadingView; // 警告说明控件

    @BindView(R.id.selectionfragment_layout_framelayout)
    FrameLayout mLayoutFramelayout;

    private PagingListView mPagingListView;// 商品列表

    private SelectAdapter mPagingListViewAdapter;// 商品列表
    private SelectContract.Presenter mPresenter;
    private Unbinder bind;

    private String mTitle;
    /**
     * mCitiyID is the city whose data is shown; mNewCitiyID is the city last requested by
     * changeCity and is copied into mCitiyID when a result is applied.
     */
    private String mCitiyID;
    private String mNewCitiyID;

    /**
     * Holds the city passed to startChangeCitiyDialog.
     */
    private CityEntity mTempCityInfo;
    /**
     * Becomes true after the first completed merchandise result, so isChangeInfo is called from
     * completeMerchandise only once.
     */
    private boolean mChangeCityStatus;
    /**
     * Set when a city change arrives while the fragment is hidden; cleared when a result for the
     * new city is applied.
     */
    private boolean mCheckUpdate;

    /**
     * The title is also returned as this fragment's tag by subclassTag.
     */
    public void setTtile(String title) {
        this.mTitle = title;
    }

    @Override
    public String subclassTag() {
        return mTitle;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Runs the reload that changeCity put off while the fragment was hidden.
        if (isVisible && mCheckUpdate) {
            load(true);
        }
    }

    @Override
    public void startSyncMerchandsie() {
        super.startSyncMerchandsie();
        // The adapter exists only after initData, and its data may still be null before the first
        // result, so there is nothing to sync before then.
        if (mPagingListViewAdapter != null && mPagingListViewAdapter.getData() != null) {
            synchMerchandsie(Logger.makeTag(hashCode()), refreshMerchandise(), mPagingListViewAdapter.getData());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selection_layout, container, false);
        bind = ButterKnife.bind(this, view);
        // 初始化
        initData(inflater);
        return view;
    }

    public void initData(LayoutInflater inflater) {
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reloads only when the prompt shows the refresh label; other prompt
                // states ignore it.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });

        // 初始化商品及团列表
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }
        });
        // Reaching the end of the list asks for the next page, which completeMerchandise appends.
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });
        // The adapter starts with no data, and paging stays off until the first result sets
        // hasMore.
        mPagingListViewAdapter = new SelectAdapter(getActivity(), null);
        mPagingListViewAdapter.setFragment(this);
        mPagingListView.setAdapter(mPagingListViewAdapter);
        mPagingListView.setSelector(R.color.transparent);
        mPagingListView.setHasMoreItems(false);
        mPagingListView.setOverlayHeight(0, (int) getResources().getDimension(R.dimen.head_bar_height));
        setOnScroControlImageLoader(mPagingListView);

        // Registering makes changeNotify receive city updates. If a location is already known, the
        // first load starts now; otherwise it waits for the callback to reach changeCity.
        LocationEngine.getInstante().register(this);
        if (LocationEngine.getInstante().isLocationSucceed()) {
            load(true);
        }
    }


    /**
     * Does nothing while no presenter is set, so a presenter set after onCreateView misses the
     * initial load.
     */
    private void load(boolean isRefresh) {
        if (mPresenter != null) {
            mPresenter.loadMerchandise(isRefresh);
        }
    }

    @Override
    public void alertMessage(String title, String text, String positiveText, String negativeText) {

    }

    @Override
    public void onDestroyView() {
        // The adapter is unsubscribed before the views are unbound. After unbind the bound view
        // fields are null, which is why later callbacks check isAdded and null. The fragment then
        // stops listening for location and detaches the presenter.
        super.onDestroyView();
        mPagingListViewAdapter.unsubscribe();
        bind.unbind();
        LocationEngine.getInstante().unRegister(this);
        detach();
    }

    @Override
    public void completeMerchandise(boolean isRefresh, boolean isHasMore, List<ProductLine> productLines) {
        // Results that arrive after the fragment is detached are dropped.
        if (isAdded()) {
            // A non-empty refresh replaces the rows and a non-empty next page appends them; either
            // way the requested city now counts as shown.
            if (productLines != null && productLines.size() > 0) {
                mLoadingView.hide();
                ProductTagEngine.getInstante().builderTag(productLines);
                if (isRefresh) {
                    mPagingListViewAdapter.update(productLines);
                } else {
                    mPagingListViewAdapter.addAll(productLines);
                }

                mCheckUpdate = false;
                mCitiyID = mNewCitiyID;
            } else if (mPagingListViewAdapter == null || mPagingListViewAdapter.getCount() == 0) {
                mLoadingView.prepareEmptyPrompt().show();
            } else if (isRefresh) {
                mPagingListViewAdapter.update(new ArrayList<ProductLine>());
                mCheckUpdate = false;
                mCitiyID = mNewCitiyID;
                mLoadingView.prepareEmptyPrompt().show();
            }

            if (!mChangeCityStatus) {
                mChangeCityStatus = true;
                LocationEngine.getInstante().isChangeInfo();
            }

            mPagingListView.setHasMore(isHasMore);
            mPullToRefresh.onRefreshComplete();
        }
    }

    @Override
    public void completeMerchandiseDetails(ProductDetailsEntity data) {
    }

    @Override
    public void completeCategory(boolean isRefresh, String total) {

    }

    @Override
    public void completeCreategroupon(String tag, int grouponId, String merchandiseId, boolean isShare, String copyUrl) {
        // Only requests whose tag equals this fragment's hashCode as a string are handled, so
        // results meant for other fragments are ignored.
        if (TextUtils.equals(tag, String.valueOf(hashCode()))) {
            new GroupManagerMsg(String.valueOf(hashCode()), String.valueOf(grouponId), merchandiseId, 1, copyUrl).publish();
            if (isShare) {
                mPagingListViewAdapter.startShare(merchandiseId);
            }
        }
    }

    @Override
    public void completeClosegroupon(String tag, String merchandiseId) {
        if (TextUtils.equals(tag, String.valueOf(hashCode()))) {
            // The adapter updates the row for merchandiseId, and a close task for it is then
            // queued in MerchandiseStatusEngine.
            mPagingListViewAdapter.refreshGroupon(2, 0L, merchandiseId, "", "");
            MerchandiseStatusEngine.getInstante().addCloseTask(merchandiseId);
        }
    }

    @Override
    public void completeNavigation(List<RespNavigationEntity.Navigation> navigations) {

    }

    @Override
    public void setPresenter(SelectContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void showLoadingView() {
        super.getLoadingDialog().show(false);
    }

    @Override
    public void hideLoadingView() {
        // The view may already be unbound here, so both the fragment and the view are checked.
        if (isAdded()) {
            super.getLoadingDialog().hide();
            if (mPullToRefresh != null) {
                mPullToRefresh.onRefreshComplete();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        super.showToast(message);
    }

    @Override
    public void detach() {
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
        if (isAdded()) {
            // The IO error prompt replaces the list only when no rows are loaded; rows already
            // shown stay visible.
            if (mPagingListViewAdapter.getCount() == 0 && mLoadingView != null) {
                mLoadingView.prepareIOErrPrompt().show();
            }
            if (mPullToRefresh != null) {
                mPullToRefresh.onRefreshComplete();
            }
        }
    }

    @Override
    public void changeNotify(CityEntity info) {
        // Null notices are ignored.
        if (info == null) return;
        checkCityChange(info);
    }

    public void startChangeCitiyDialog(CityEntity city) {
        mTempCityInfo = city;
        // The "changecity" tag sends this dialog's negative click to onDialogNegativeClick.
        startMessageDialog("", YHDXUtils.getFormatResString(R.string.location_change, city.getName()), "取消", "切换", "changecity");
    }

    public void checkCityChange(CityEntity info) {
        // For a preset location, the data reloads only when isChangeInfo returns false. For any
        // other location it always goes to changeCity.
        boolean isPreLocation = info.isPreLocation;
        Logger.d("LocationEngine", "changeNotify" + info.getName());
        if (isPreLocation) {
            boolean isChange = LocationEngine.getInstante().isChangeInfo();
            Logger.d("LocationEngine", "当前城市是否改变：" + isChange);
            if (!isChange) {
                Logger.d("LocationEngine", "刷新数据" + info.getName());
                changeCity(info);
            }
        } else {
            Logger.d("LocationEngine", "刷新数据" + info.getName());
            changeCity(info);
        }
    }

    @Override
    public void onDialogPositiveClick(String tag) {
    }

    @Override
    public void onDialogNegativeClick(String tag) {
        // Only the city dialog's negative click makes LocationEngine call setLocationCityInfo.
        if (TextUtils.equals("changecity", tag)) {
            LocationEngine.getInstante().setLocationCityInfo();
        }
    }

    public void changeCity(CityEntity info) {
        // A notice for the city already shown does nothing, so repeated notices for one city cause
        // no extra reload. For example, with mCitiyID "10", a notice for "10" is ignored, while
        // one for "12" sets mNewCitiyID to "12" and reloads now or on the next visible hint.
        if (!TextUtils.equals(mCitiyID, info.getId())) {
            mNewCitiyID = info.getId();
            if (isVisible) {
                load(true);
            } else {
                mCheckUpdate = true;
            }
        }
    }
}
