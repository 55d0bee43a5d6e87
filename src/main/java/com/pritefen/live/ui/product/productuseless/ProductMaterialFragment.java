/*
 * Shows a pull-to-refresh paging list of messages for one merchandise, with a GroupBriefView
 * header. newInstance stores the merchandise id, onCreate reads it back, and onCreateView binds
 * views and calls initData to set up the adapter, listeners and loading state. Every reload goes
 * through load, which needs a presenter set through setPresenter. An EventHub subscriber also
 * calls load(true) for product-detail start and close messages. create sends a group-creation
 * request straight through RequestHandler and hands the returned group id and copy URL to the
 * adapter; most of the other contract callbacks are empty.
 */
package com.pritefen.live.ui.product.productuseless;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ProductDetailsMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.RespProductDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailPageEntity;
import com.pritefen.live.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryMaterialEntity;
import com.pritefen.live.ui.product.ProductContract;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.seek.adapter.SeekMessageAdapter;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.view.GroupBriefView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.lang.reflect.Field;

/**
 *作废
 */
@Deprecated
public class ProductMaterialFragment extends BaseFragment implements ProductContract
        .View {

    /**
     * Not private so the generated binding class can assign them.
     */
    @BindView(R.id.team_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    /**
     * Built in initData and added as the list header before the adapter is set.
     */
    private GroupBriefView mGroupBriefView;
    private String mMerchandiseid;
    private LayoutInflater mInflater;
    private PagingListView mPagingListView;
    private ProductContract.Presenter mPresenter;
    private SeekMessageAdapter mMessageAdapter;
    /**
     * Kept so that onDestroyView can clear the bound fields.
     */
    private Unbinder bind;
    @BindView(R.id.line_view)
    View mLineView;
    /**
     * Subscribed as soon as the fragment object is constructed, before any view exists. Both
     * STATUS_START and STATUS_CLOSE trigger the same refresh, and other statuses are ignored.
     */
    private EventHub.Subscriber<ProductDetailsMsg> mProductDetailsMsg = new EventHub
            .Subscriber<ProductDetailsMsg>() {
        @Override
        public void onPublish(ProductDetailsMsg msg) {
            if (msg.status == ProductDetailsMsg.STATUS_START) {
            	load(true);
            } else if (msg.status == ProductDetailsMsg.STATUS_CLOSE) {
            	load(true);
            }
        }
    }.subsribe();

    /**
     * Putting the id in the arguments bundle lets Fragment restore it when the fragment is
     * recreated.
     */
    public static ProductMaterialFragment newInstance(String merchandiseid) {
        ProductMaterialFragment oneFragment = new ProductMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchandiseid", merchandiseid);
        oneFragment.setArguments(bundle);
        return oneFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only if the fragment came from newInstance or otherwise had
        // arguments set.
        mMerchandiseid = getArguments().getString("merchandiseid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself; the container only supplies layout params.
        View view = inflater.inflate(R.layout.fragment_product_material_layout, container, false);
        mInflater = inflater;
        bind = ButterKnife.bind(this, view);
        // initData runs after binding, so the bound views it uses are already assigned.
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        mPagingListView = mPullToRefresh.getRefreshableView();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button reloads only when its label is the common refresh text.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string
                        .common_refresh_btn_text))) {
                	load(true);
                }
            }
        });
        mGroupBriefView = new GroupBriefView(getActivity(), false);
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
            	load(true);
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
            	load(false);
            }
        });
        // A transparent selector removes the pressed-row highlight.
        mPagingListView.setSelector(R.color.transparent);
        // Paging starts off, so onLoadMoreItems does not fire until hasMore is set to true.
        mPagingListView.setHasMore(false);
        mMessageAdapter = new SeekMessageAdapter(getActivity(), null);
        // The adapter receives this fragment and the list it fills.
        mMessageAdapter.setFragment(this, mPagingListView);
        mPagingListView.addHeaderView(mGroupBriefView);
        mPagingListView.setAdapter(mMessageAdapter);
        setOnScroControlImageLoader(mPagingListView);
        mLoadingView.prepareLoading().show();
        // Sets the base-class isInit flag once the views are ready.
        isInit = true;
        if (getActivity() != null && getActivity() instanceof ProductDetailThirdActivity) {
            ProductDetailThirdActivity activity = (ProductDetailThirdActivity) getActivity();
        }
        try {
            ProductDetailThirdActivity activity = (ProductDetailThirdActivity) getActivity();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible follows the resumed state: true from onResume until onPause.
        isVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    /**
     * Refreshes only when the base-class checkLoad() returns true.
     */
    public void initLoad() {
        if (checkLoad()) {
        	load(true);
        }
    }

    /**
     * Does nothing without a presenter; otherwise the presenter gets the refresh flag and the id
     * read in onCreate.
     */
    public void load(boolean isfersh) {
        if (mPresenter != null) {
            mPresenter.loadProductMeaterial(isfersh, mMerchandiseid);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void setPresenter(ProductContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // Runs only while the fragment is attached, and hides both the dialog and the full-page
        // loader.
        if (isAdded()) {
            try {
                getLoadingDialog().hide();
                mLoadingView.hide();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public Context contextView() {
        // Fragment.getContext() returns null once the fragment is detached.
        return getContext();
    }

    @Override
    public void alertMessage(String title, String message, String okBtnText, String cancelBtnText) {

    }

    @Override
    public void showErrorView() {
        // Shows the error prompt only while the fragment is attached and the loading view is
        // bound.
        if (isAdded() && mLoadingView != null) {
            try {
                mLoadingView.prepareIOErrPrompt().show();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void loadProductDetailUrl(RespProductDetailPageEntity pageEntity) {

    }

    @Override
    public void detach() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields and throws if it runs a second time, so this path has to
        // run only once per created view.
        bind.unbind();
        mMessageAdapter.unsubscribe();
    }

    public void create(final String leaderId, final String merchandiseid, final boolean
            groupFlag) {
        // The dialog is hidden first thing in onResponse, whichever way the request ends.
        getLoadingDialog().show();
        RequestHandler.creategroupon(new ReqCreategrouponEntity(leaderId, merchandiseid),
                new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
                    @Override
                    public void onResponse(RespCreategrouponEntity response, ResponseStatus
                            status) {
                        getLoadingDialog().hide();
                        if (ResponseStatus.isSucceed(status)) {
                            // Success requires three things: a succeeded status, code equal to
                            // Constants.COMPLETE, and non-null data. Any other outcome shows the
                            // failure toast.
                            if (response != null && response.code == Constants.COMPLETE) {
                                if (response == null || response.data == null) {
                                    BusinessUtils.createFailToast();
                                } else {
                                    // The adapter receives the new group id, the merchandise id,
                                    // the caller's groupFlag and the copy URL from the response.
                                    mMessageAdapter.create(response.data.grouponid, merchandiseid,
                                            groupFlag, response.data.copyurl);
                                    BusinessUtils.createSucceedToast();
                                    if (getActivity() instanceof ProductDetailThirdActivity) {
                                        ProductDetailThirdActivity activity =
                                                (ProductDetailThirdActivity) getActivity();
                                    }
                                }
                            } else {
                                BusinessUtils.createFailToast();
                            }
                        } else {
                            BusinessUtils.createFailToast();
                        }
                    }
                }, this);
    }

    @Override
    public void completeCreategroupon(int code, String grouponid, String copyUrl) {

    }

    @Override
    public void completeEditgroupon(String linkurl) {

    }

    @Override
    public void completeSaveShareImage() {

    }

    @Override
    public void completeloadProductDetailInfo(RespProductDetailEntity productDetailEntity) {

    }

    @Override
    public void completeLoadProductMaterial(boolean isfresh, boolean hasMore, RespSellerStoryMaterialEntity
            sellerStoryEntity) {

    }

    @Override
    public void completeProductShare(boolean moments, boolean show, RespProductShareEntity
            .RespProductShare shareEntity) {

    }

	@Override
	public void completeDeliverRegion(RespPCDEntity respPCDEntity) {

	}
}
