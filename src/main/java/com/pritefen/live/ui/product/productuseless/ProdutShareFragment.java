/*
 * Shows a paged, pull-to-refresh list of share entries for one merchandise id, acting as the view
 * side of ProductContract. newInstance stores the id in the arguments, and onCreate reads it back.
 * onCreateView binds the views and calls initData, which sets up the adapter and the refresh,
 * paging and retry listeners. All of those listeners call load, which asks the presenter for data;
 * the presenter answers through completeProductShare, which fills or extends the adapter and swaps
 * the loading view for the list or an empty prompt. Event subscribers trigger reloads and image
 * saves. setPresenter must run before any of these, because load dereferences the presenter.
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
import com.pritefen.live.common.event.msg.SaveShareImageMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.RespProductDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailPageEntity;
import com.pritefen.live.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryMaterialEntity;
import com.pritefen.live.ui.product.ProductContract;
import com.pritefen.live.ui.product.ProductPresenter;
import com.pritefen.live.ui.product.adapter.ProductShareAdapter;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.lang.reflect.Field;

@Deprecated
public class ProdutShareFragment extends BaseFragment implements ProductContract.View {
    /**
     * Set only through setPresenter; load, the save subscriber and the refresh branch of
     * completeProductShare all use it.
     */
    private ProductContract.Presenter mPresenter;

    @BindView(R.id.product_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullListview;

    private PagingListView mPagingListView;

    private ProductShareAdapter mProductShareAdapter;

    @BindView(R.id.loadings_view)
    LoadingView mLoadingView;

    @BindView(R.id.line_view)
    View mLineView;

    /**
     * Read from the "id" argument in onCreate and sent with every share request and adapter setup.
     */
    private String mMerchandiseid;

    /**
     * True while an image save is pending; the save subscriber sets it and completeSaveShareImage
     * clears it, so save events in between are ignored.
     */
    private boolean mSaveIng;

    private Unbinder bind;
    private boolean isCreateView =  false;
    private boolean isLoader =  false;
    /**
     * Stores the id under the key "id", which onCreate reads back.
     */
    public static ProdutShareFragment newInstance(String id){
        ProdutShareFragment fragment = new ProdutShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view =inflater.inflate(R.layout.fragment_product_share, container, false);
        bind = ButterKnife.bind(this, view);
        isCreateView =  true;
        isInit = true;
        initData();
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMerchandiseid =  getArguments().getString("id");

    }

    /**
     * Starts a refresh only when checkLoad returns true.
     */
    public void initLoad() {
        if (checkLoad()){
            load(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    /**
     * isOptioning is set here and cleared only in completeProductShare, so refresh, paging, retry
     * or event triggers that arrive while a request is pending are dropped, not queued. In
     * completeProductShare, a true isRefresh replaces the rows and a false one appends them.
     */
    public void load(boolean isRefresh) {
        if (!isOptioning) {
            isOptioning = true;
            mPresenter.loadProductShare(isRefresh,mMerchandiseid);
        }
    }

    public void startShare() {
        mProductShareAdapter.startShare();
    }



    @Override
    public void initData() {
        super.initData();
        mLoadingView.prepareLoading().show();
        // The pull container wraps the paging list. The adapter starts with no data, and paging
        // stays off until the first response sets it.
        mPagingListView =  mPullListview.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullListview, getResources());
        mProductShareAdapter = new ProductShareAdapter(getActivity(),null);
        mPagingListView.setAdapter(mProductShareAdapter);
        mPagingListView.setHasMore(false);
        mPagingListView.setDividerHeight(YHDXUtils.dip2px(12.0f));
        // Reaching the end of the list requests more rows with isRefresh false.
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });

        try {
            ProductDetailThirdActivity productDetailActivity = ((ProductDetailThirdActivity) getActivity());

        }catch (Exception e){}

        mPullListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }
        });

        // The action button reloads only when its label is the refresh text, so any other prompt
        // action does nothing here.
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if(TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))){
                    load(true);
                }
            }
        });



        setOnScroControlImageLoader(mPagingListView);
        if(getActivity() !=null && getActivity() instanceof ProductDetailThirdActivity){
            ProductDetailThirdActivity mActivity = (ProductDetailThirdActivity)getActivity();
        }
    }

    /**
     * Ignores responses once the fragment is detached. For a non-empty batch, a refresh first sets
     * up the adapter with the groupon data, this fragment, the presenter and the id, and then
     * replaces the rows; a later page is appended instead. The paging flag is then set from isEnd.
     * An empty batch shows the empty prompt only when the list has no rows, so an empty later page
     * leaves the existing rows visible. The pull indicator is stopped in every attached case.
     */
    @Override
    public void completeProductShare(boolean isRefresh, boolean isEnd ,RespProductShareEntity.RespProductShare respProductShare) {
        if(isAdded()) {
            isOptioning = false;
            isLoad = true;
            if (respProductShare.data != null && respProductShare.data.size() > 0) {
                if (isRefresh) {
                    // Requires the presenter to be a ProductPresenter; any other implementation
                    // fails this cast with a ClassCastException.
                    mProductShareAdapter.initSet(respProductShare.groupon, this, (ProductPresenter) mPresenter, mMerchandiseid);

                    mProductShareAdapter.update(respProductShare.data);
                } else {
                    mProductShareAdapter.addAll(respProductShare.data);
                }
                if(mPagingListView != null){
                    mPagingListView.setHasMore(isEnd);
                }
                if(mLoadingView != null)
                    mLoadingView.hide();
            } else {
                if(mPagingListView != null && mPagingListView.getCount() == 0){
                    mLoadingView.prepareEmptyPrompt(R.drawable.shaidan_ic_none, R.string.product_share_empty).show();

                }
            }
            if(mPullListview !=null)
                mPullListview.onRefreshComplete();

        }

    }

    @Override
    public void alertMessage(String title, String message, String postText, String negText) {

    }

    @Override
    public void completeloadProductDetailInfo(RespProductDetailEntity respProductDetailEntity) {

    }

    @Override
    public void loadProductDetailUrl(RespProductDetailPageEntity info) {

    }

    @Override
    public void completeEditgroupon(String id) {

    }

    @Override
    public void completeCreategroupon(int type , String id,String content) {
        // The adapter's share flow starts as soon as a groupon is created.
        mProductShareAdapter.startShare();
        if(getActivity() instanceof ProductDetailThirdActivity){

            ProductDetailThirdActivity mActivity = (ProductDetailThirdActivity)getActivity();

        }
    }

    @Override
    public void completeSaveShareImage() {
        mSaveIng = false;
    }

    @Override
    public void completeLoadProductMaterial(boolean isRefresh, boolean isEnd, RespSellerStoryMaterialEntity responseMaterials) {

    }

    @Override
    public void completeDeliverRegion(RespPCDEntity pcEntity) {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch ((view.getId())) {
            default:
                break;
        }
    }

    @Override
    public void detach() {
        EventHub.deactivate(this);
    }


    /**
     * Unbinding nulls the bound view fields, so later callbacks must check them for null. bind is
     * assigned in onCreateView, which must have run before this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventHub.deactivate(this);
        bind.unbind();
    }

    @Override
    public void setPresenter(ProductContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // The dialog is shown or hidden only while the fragment is attached.
        if(isAdded()) {
            super.getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if(isAdded()) {
            super.getLoadingDialog().hide();
        }
    }

    @Override
    public void showMessage(String description) {
        super.showToast(description);
    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    /**
     * Shows the loading view's default empty prompt; any exception it throws is logged, not
     * rethrown.
     */
    @Override
    public void showErrorView() {
        if (isAdded()) {
            if (mLoadingView != null)
                try {
                    mLoadingView.prepareEmptyPrompt().show();
                }catch (Exception e){
                   Logger.exception(e);
                }
        }
    }

    /**
     * Subscribed when the fragment is constructed, because field initializers run before any
     * lifecycle method. The presenter is asked to save only when the event carries at least one
     * url and no save is pending.
     */
    private EventHub.Subscriber<SaveShareImageMsg> mSaveShareImageMsg = new EventHub.Subscriber<SaveShareImageMsg>() {
        @Override
        public void onPublish(SaveShareImageMsg data) {
            if(data.url != null && data.url.size() > 0 && !mSaveIng) {
                mSaveIng = true;
                mPresenter.saveShareImage(data.url);
            }
        }
    }.subsribe();
    /**
     * Both the start and the close status trigger a full refresh, which is still subject to load's
     * pending-request guard.
     */
    private EventHub.Subscriber<ProductDetailsMsg> mProductDetailsMsg = new EventHub.Subscriber<ProductDetailsMsg>() {
        @Override
        public void onPublish(ProductDetailsMsg data) {
            if(data.status == ProductDetailsMsg.STATUS_START){
                load(true);
            }else if(data.status == ProductDetailsMsg.STATUS_CLOSE){
                load(true);

            }
        }
    }.subsribe();

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
    }
}
