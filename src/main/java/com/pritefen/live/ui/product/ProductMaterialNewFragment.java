/*
 * Shows a pull-to-refresh, pageable list of one product's promotion materials and lets eligible
 * users start publishing new material. Views are bound in `onCreateView`, and `initData` then
 * wires the list, header and loading view and asks the presenter for the first page. All loading
 * goes through the `ProductContract.Presenter` supplied by `setPresenter`, and the presenter's
 * results come back through the `complete...` and loading or error callbacks of
 * `ProductContract.View`. The publish picker calls back into `onDialogSelectClick`, which opens
 * the video or album picker on the host activity.
 */
package com.pritefen.live.ui.product;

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
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.RespProductDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCarouselEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.live.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailPageEntity;
import com.pritefen.live.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryMaterialEntity;
import com.pritefen.live.ui.product.adapter.ProductMaterialAdapter;
import com.pritefen.live.ui.product.third.ProductDetailsThirdMaterialActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.PictureSelectUtil;
import com.pritefen.live.utils.SelectMapsUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.SelectDialogFragment;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.lang.reflect.Field;

public class ProductMaterialNewFragment extends BaseFragment implements ProductContract.View,SelectDialogFragment.SelectDialogListener {

    /**
     * Filled by ButterKnife in `onCreateView` and set back to null in `onDestroyView`, so this and
     * the other bound views are only usable while the view exists.
     */
    @BindView(R.id.lv_product_material)
    PullToRefreshPagingListView mPullToRefresh;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.view_top)
    CommonHeadView commonHeadView;
    private ProductMaterialAdapter mMessageAdapter;
    private PagingListView mPagingListView;
    private String mMerchandiseId;
    private LayoutInflater mInflater;
    private ProductContract.Presenter mPresenter;
    private String merchTypeId;
    private Unbinder bind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments were set, as `newInstance` does. `newInstance` puts only "id", so
        // `merchTypeId` is null for fragments created through it.
        mMerchandiseId = getArguments().getString("id");
        merchTypeId = getArguments().getString("merchTypeId");
    }

    public static ProductMaterialNewFragment newInstance(String id) {
        ProductMaterialNewFragment fragment = new ProductMaterialNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_product_material_new_layout, container, false);
        // Views must be bound before `initData`, which uses all three bound fields straight away.
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();

        commonHeadView.setTitle("推广素材");
        commonHeadView.setRightBtnVisibility(View.GONE);

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when the loading view shows the refresh action. Taps on other
                // prompts, such as the empty prompt, do nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        // A pull reloads from the first page, while reaching the list's end asks for the next page
        // with `isFirst` false.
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


        mPagingListView.setSelector(R.color.transparent);
        // Paging starts off. `completeLoadProductMaterial` later sets this flag from each
        // response.
        mPagingListView.setHasMore(false);
        mPagingListView.setDivider(null);
        mPagingListView.setDividerHeight(0);
        // Starts with no data. Rows arrive through `update` or `addAll` once the presenter
        // answers.
        mMessageAdapter = new ProductMaterialAdapter(getActivity(), null);
        mMessageAdapter.setFragment(this,mPagingListView);
        mPagingListView.setAdapter(mMessageAdapter);
        mMessageAdapter.setmCommodityId(mMerchandiseId);

        setOnScroControlImageLoader(mPagingListView);

        // Shows the loading state before the first request, so it is visible until
        // `completeLoadProductMaterial` or `hideLoadingView` hides it.
        mLoadingView.prepareLoading().show();
        isInit = true;
        // Goes through `load`, so this first request is skipped unless `setPresenter` was called
        // before the view was created.
        load(true);

        setListener();
    }

    private void setListener() {
        //点击发布按钮
        commonHeadView.getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click opens the publish picker only for users who pass one of these role
                // checks. The button itself stays hidden unless something makes it visible, as
                // `requestIsShowPublish` does.
                if (BusinessUtils.isSalerAndSeller() || BusinessUtils.isSelector()) {   //店长加盟商--发布素材
                    SelectMapsUtils.seekPublishItem(getActivity(),ProductMaterialNewFragment.this);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the inherited visibility flag in step with the resume and pause lifecycle.
        isVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    /**
     * Reloads the first page only when the inherited `checkLoad()` allows it.
     */
    public void initLoad() {
        if (checkLoad()) {
            load(true);
        }
    }

    /**
     * Silently does nothing while no presenter is attached.
     */
    private void load(boolean isFirst) {
        if (mPresenter != null) {
            mPresenter.loadProductMeaterial(isFirst, mMerchandiseId);
        }
    }

    /**
     * 请求账号权限
     */
    private void requestIsShowPublish() {
        ReqCarouselEntity carouselEntity = new ReqCarouselEntity();
        RequestHandler.userCarousel(carouselEntity, new HttpTaskListener<RespCarouselEntity>(RespCarouselEntity.class) {
            @Override
            public void onResponse(RespCarouselEntity entity, ResponseStatus status) {
                // The button is changed only when the request succeeded, the code is COMPLETE and
                // `checkSelectIdentity()` passes. It is shown when `salerpostmaterial` is 1 and
                // hidden when data is null or the flag differs. Any other outcome leaves it as it
                // was.
                if(ResponseStatus.isSucceed(status)){
                    if(entity.code== Constants.COMPLETE){
                        if(BusinessUtils.checkSelectIdentity()) {
                            if (entity.data != null && entity.data.salerpostmaterial == 1) {
                                // The response can arrive after `onDestroyView` has set the bound
                                // header to null, hence the check.
                                if (commonHeadView!=null) {
                                    commonHeadView.setRightBtnVisibility(View.VISIBLE);
                                }
                            }else{  //无权限
                                if (commonHeadView!=null) {
                                    commonHeadView.setRightBtnVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        },this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, so callbacks that arrive later must check them, as the
        // callbacks below do.
        bind.unbind();
        mMessageAdapter.unsubscribe();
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
        // Skipped once the fragment is detached. Failures from the dialog or loading view are
        // ignored.
        if (isAdded()) {
            try {
                getLoadingDialog().hide();
                mLoadingView.hide();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void showMessage(String msg) {
        this.showToast(msg);
    }

    @Override
    public void detach() {
        if (mPresenter != null){
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showErrorView() {
        if (isAdded()) {
            if (mLoadingView != null) {
                try {
                    mLoadingView.prepareIOErrPrompt().show();
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void completeLoadProductMaterial(boolean isFirst, boolean isLastPage, RespSellerStoryMaterialEntity entity) {
        // The result is dropped when the fragment is detached or its views were unbound.
        if (isAdded() && mLoadingView != null && mPullToRefresh != null) {
            isOptioning = false;
            isLoad = true;
            if (entity != null) {
                // On a first page, a non-empty list goes to `update` and hides the loading view,
                // and an empty or null list shows the empty prompt. Later pages hide the loading
                // view and go to `addAll`.
                if (isFirst) {
                    if (entity.data != null && entity.data.size() > 0) {
                        mMessageAdapter.update(entity.data);
                        mLoadingView.hide();
                    } else {
                        mLoadingView.prepareEmptyPrompt(R.drawable.no_seek_publish, R.string.product_mer_empty).show();
                    }
                } else {
                    mLoadingView.hide();
                    mMessageAdapter.addAll(entity.data);
                }
            } else {
                // A null response shows the empty prompt only when nothing is listed yet. Rows
                // already shown stay on screen.
                if (mMessageAdapter != null && mMessageAdapter.getCount() == 0) {
                    mLoadingView.prepareEmptyPrompt(R.drawable.no_seek_publish, R.string.product_mer_empty).show();
                }
            }
            // Runs whatever the response held, so the paging flag follows `isLastPage` and the
            // pull-to-refresh indicator is always released.
            mPagingListView.setHasMore(isLastPage);
            mPullToRefresh.onRefreshComplete();
        }
    }

    /**
     * Product details, delivery regions, group edits, sharing and alerts are not shown on this
     * screen, so these callbacks do nothing.
     */
    @Override
    public void completeloadProductDetailInfo(RespProductDetailEntity entity) {

    }

    @Override
    public void completeDeliverRegion(RespPCDEntity pcd) {

    }

    @Override
    public void completeCreategroupon(final int wheres, String url, String copyUrl) {

    }

    @Override
    public void completeEditgroupon(String grouponId) {

    }

    /**
     * Requests a group for the merchandise and, on success, passes the new group id and copy URL
     * to the adapter.
     */
    public void create(String grouponId, final String merchandiseid, final boolean isShare) {
        getLoadingDialog().show();
        ReqCreategrouponEntity ent = new ReqCreategrouponEntity(grouponId, merchandiseid);
        RequestHandler.creategroupon(ent, new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
            @Override
            public void onResponse(RespCreategrouponEntity entity, ResponseStatus status) {
                // Hides the dialog before anything else, so it closes on both the success path and
                // the failure path.
                getLoadingDialog().hide();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        if (entity != null && entity.data != null) {
                            mMessageAdapter.create(entity.data.grouponid, merchandiseid, isShare,entity.data.copyurl);
                            BusinessUtils.createSucceedToast();
                            // Returning here skips the failure toast. Every other outcome, such as
                            // a failed status, a code other than COMPLETE or missing data, falls
                            // through to it.
                            return;
                        }
                    }
                }
                BusinessUtils.createFailToast();
            }
        }, this);
    }

    @Override
    public void completeProductShare(boolean shareGroupon, boolean shareMerchandise, RespProductShareEntity.RespProductShare share) {

    }

    @Override
    public void completeSaveShareImage() {

    }

    @Override
    public void loadProductDetailUrl(RespProductDetailPageEntity entity) {

    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {

    }

    /**
     * 发布素材  --在线  或  文件上传
     *
     * @param text
     * @param typeText （video 选择的视频   camera 选择的图片）
     * @param view
     */
    @Override
    public void onDialogSelectClick(CharSequence text, CharSequence typeText, String view) {
        // Only "video" and "camera" are handled, and any other type is ignored. Both pickers open
        // only when the host activity is a `ProductDetailsThirdMaterialActivity`, because the
        // picker helpers take that type.
        String type = String.valueOf(typeText);
        if (TextUtils.equals("video", type)) {//选择的视频
            if (getActivity()!=null && getActivity() instanceof  ProductDetailsThirdMaterialActivity){
                PictureSelectUtil.toVideo((ProductDetailsThirdMaterialActivity)getActivity());
            }
        } else if (TextUtils.equals("camera", type)) {  //选择的照片
            if (getActivity()!=null && getActivity() instanceof  ProductDetailsThirdMaterialActivity){
                PictureSelectUtil.toAlbum((ProductDetailsThirdMaterialActivity)getActivity(), 9, false);
            }
        }
    }
}
