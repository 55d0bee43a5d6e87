/*
 * Shows one product's detail page: a header view with the product's details, above a two-column
 * grid of recommended items, inside a pull-to-refresh container. The product id comes in through
 * the fragment arguments. The detail request goes through the ProductContract presenter, and the
 * answer comes back in completeloadProductDetailInfo, which fills the header and the parent
 * activity's bottom bar. While the list scrolls, the summed offset in scrollHeight is compared
 * against the section heights that the header reports, to highlight the matching tab in the parent
 * activity and fade in its top bar. setScrollPosition runs the other way: from a tab index it
 * scrolls the list to that section.
 */
package com.pritefen.live.ui.product.productuseless;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ProductDetailRefresh;
import com.pritefen.live.common.event.msg.ProductSubscribeMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.RespProductDetailEntity;
import com.pritefen.live.protocol.entity.resp.ResCategoryListEntity;
import com.pritefen.live.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailPageEntity;
import com.pritefen.live.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryMaterialEntity;
import com.pritefen.live.ui.dialog.ShoppingCarProductPushDialog;
import com.pritefen.live.ui.product.ProductContract;
import com.pritefen.live.ui.recommend.RecommedContract;
import com.pritefen.live.ui.recommend.RecommedPresenter;
import com.pritefen.live.ui.recommend.adapter.RecommendAdapter;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.HeaderViewProductDetail;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.SubscriptionDialog;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

/**
 * Receives four kinds of callback. Product detail results arrive through ProductContract.View and
 * recommendation results through RecommedContract.View. The header reports section heights and
 * location taps through its two listener interfaces.
 */
@Deprecated
public class ProductSelelctDetailSecondFragment extends BaseFragment implements ProductContract.View,HeaderViewProductDetail.OnAddressListener, HeaderViewProductDetail.OnTopMidBottomListener,
        RecommedContract.View {
    public static final String TAG = ProductSelelctDetailSecondFragment.class.getName();
    private RecommedContract.Presenter mRecommendPresenter;


    @Override
    public void completeRecommend(ResCategoryListEntity mDate, ResponseStatus status) {

    }

    /**
     * The recommendation block in the header is visible only when the response carries a non-empty
     * list. On refresh the list replaces the adapter data; otherwise it is appended. A null
     * response hides the block and ends both the refresh and the load-more states, so the spinner
     * cannot stay stuck.
     */
    @Override
    public void completeRecommeds(boolean refresh,boolean hasMore,ReseRecommendMerchandiseEntity mDate) {
        if (mDate != null) {
            if (mDate.data != null && mDate.data.data != null && (mDate.data.data.size() != 0)){
                headerProductDetail.setRecommendViewVisible(true);
            }else {
                headerProductDetail.setRecommendViewVisible(false);
            }
            if (refresh){
                if (mDate.data != null) adapter.setNewData(mDate.data.data);
                pullToRefresh.finishRefreshing();
            }else {
                if (mDate.data != null) adapter.addData(mDate.data.data);
                pullToRefresh.finishLoadmore();
            }


        } else {
            if (headerProductDetail != null){
                headerProductDetail.setRecommendViewVisible(false);
            }
            pullToRefresh.finishRefreshing();
            pullToRefresh.finishLoadmore();
        }
    }

    @Override
    public void setPresenter(RecommedContract.Presenter presenter) {
        mRecommendPresenter = presenter;
    }

    /**
     * The isAdded guard keeps the dialog from being used once the fragment has left its activity.
     */
    @Override
    public void showLoadingView() {
        if (isAdded()){
            getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (isAdded()){
            getLoadingDialog().hide();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Detaches both presenters if they are set, then passes this fragment to EventHub.deactivate,
     * the counterpart of the subscriptions created in the field initializers.
     */
    @Override
    public void detach() {
        if (mPresenter!=null){
            mPresenter.detach();
        }
        if (mRecommendPresenter!=null)
            mRecommendPresenter.detach();
       EventHub.deactivate(this);

    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    /**
     * Any exception thrown while showing the error prompt is swallowed here, so a failing error
     * display does not propagate to the presenter.
     */
    @Override
    public void showErrorView() {
        if (isAdded() && mLoadingView != null) {
            try {
                mLoadingView.prepareIOErrPrompt().show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void loadProductDetailUrl(RespProductDetailPageEntity entity) {

    }



    @Override
    public void completeNewRecommends(boolean refresh, boolean hasMore, RespRecommendMerchandiseNewEntity mDate) {

    }

    /**
     * Expects a non-null response, because its data field is read straight away and passed to the
     * header's delivery dialog.
     */
    @Override
    public void completeDeliverRegion(RespPCDEntity respProductDetailEntity) {
        RespPCDEntity.Entity data = respProductDetailEntity.data;
        headerProductDetail.showDeliveryDialog(data);
    }

    @Override
    public void completeLoadProductMaterial(boolean refresh,boolean hasMore, RespSellerStoryMaterialEntity productMaterialEntity) {

    }

    @Override
    public void completeSaveShareImage() {

    }

    @Override
    public void completeProductShare(boolean refresh, boolean hasMore, RespProductShareEntity.RespProductShare productShare) {

    }

    /**
     * Asks the product presenter for delivery regions for the current id; the result comes back in
     * completeDeliverRegion.
     */
    @Override
    public void onClickLocation() {
        mPresenter.loadDeliverRegion(mMerchandiseId);
    }

    /**
     * The three heights reported by the header are the section boundaries used by the scroll
     * listener and by setScrollPosition.
     */
    @Override
    public void onTopHeight(int height) {
        topHeight = height;
    }

    @Override
    public void onMidHeight(int height) {
        middleHeigth = height;
    }

    @Override
    public void onBottomHeight(int height) {
        bottomHeight = height;
    }


    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LayoutInflater mInflater;

    private HeaderViewProductDetail headerProductDetail;
    private RecommendAdapter adapter;

    /**
     * The load-more handler requests more recommendations only while this is above 1.
     */
    private int index;
    private final int pageSize = 10;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    private boolean refresh;
    /**
     * Tab currently highlighted (0, 1 or 2). The scroll listener compares against it so that
     * refreshTabLayout runs only when the section changes, not on every scroll event.
     */
    private int oldTabIndex = 0;
    /**
     * Running sum of every dy from onScrolled, used as the list's distance from the top. It stays
     * correct only while every scroll passes through the listener; resetScrollStatus sets it back
     * to zero.
     */
    private int scrollHeight;

    public int topHeight;
    public int middleHeigth;
    public int bottomHeight;
    /**
     * Banner height in pixels (230dp, set in onCreateView). Over this distance the top bar fades
     * from transparent to opaque.
     */
    public int BannerHeight;
    private ProductContract.Presenter mPresenter;
    private String mMerchandiseId;
    private Unbinder bind;
    /**
     * Starts as an empty Product, so GotoAddCart and the subscription handler have an object to
     * read before the detail arrives.
     */
    public Product mProduct = new Product();

    /**
     * Stores the id under "id", the key onCreate reads back.
     */
    public static ProductSelelctDetailSecondFragment newInstance(ProductSelectDetailNewActivity activity, String mMerchandiseId) {
        ProductSelelctDetailSecondFragment fragment = new ProductSelelctDetailSecondFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", mMerchandiseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Relies on newInstance having set the arguments; otherwise getArguments returns null and
        // this line throws.
        mMerchandiseId = bundle.getString("id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. ButterKnife must bind before initView uses the bound views, and
        // initData runs after initView because setListener needs the header and the RecyclerView.
        View view = inflater.inflate(R.layout.fragment_product_detail_second_layout, container, false);
        bind = ButterKnife.bind(this, view);
        mInflater = inflater;
        initView();
        initData();
        BannerHeight = YHDXUtils.dip2px(230f);
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStop() {
        // The header's onStop is called before the fragment's own onStop.
        headerProductDetail.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        initRecyclerView();
        initPullToRefreshView();
    }

    @Override
    public void initData() {
        super.initData();
        mRecommendPresenter = new RecommedPresenter(this);
        // The loading state stays up until completeloadProductDetailInfo either hides it or
        // replaces it with the error prompt.
        mLoadingView.prepareLoading().show();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only when the action label matches the common refresh button text; other
                // labels ignore the click.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load();
                }
            }
        });
        load();
        setListener();
    }

    /**
     * 重置RecyclerView & Tab
     */
    public void resetScrollStatus() {
        // Scrolls back at once by the accumulated offset, then resets the tracking to the top
        // state.
        recyclerView.scrollBy(0, -scrollHeight);
        // Leaves the bar in its solid theme color with the tab fully opaque, the same look the
        // scroll listener gives once scrolled past the banner.
        getParentActivity()  .rlTopGuide.setBackgroundColor(getResources().getColor(R.color.product_theme));
        getParentActivity().tabProduct.setAlpha(1.0f);
        oldTabIndex = 0;
        scrollHeight = 0;
    }

    /**
     * 关闭加载更多
     */
    private void setNoMore() {
        pullToRefresh.setAutoLoadMore(false);
        pullToRefresh.setEnableLoadmore(false);
    }


    private void initRecyclerView() {
        // Two columns; the header is added to the adapter, so it scrolls together with the grid
        // items.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecommendAdapter(getContext(), R.layout.item_product_recommend, null);
        adapter.setTrack("productrecommend");

        headerProductDetail = new HeaderViewProductDetail(getContext());
        // Because the header is part of the adapter, its sections add to scrollHeight, which lets
        // the tab thresholds be read from that one offset.
        adapter.addHeaderView(headerProductDetail);

        recyclerView.setAdapter(adapter);

    }

    private void initPullToRefreshView() {
        // Pull-to-refresh and load-more both start disabled, so the finish calls in
        // completeRecommeds only close states that the container itself opened.
        pullToRefresh.setEnableRefresh(false);
        pullToRefresh.setEnableOverScroll(false);
        pullToRefresh.setAutoLoadMore(false);
        pullToRefresh.setEnableLoadmore(false);
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // A zero-delay post on a Handler created on the calling thread puts the work after
                // the current message, not inside the listener callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.e(TAG, "加载更多");
                        if (index >1){
                            refresh = false;
                            loadRecommend(refresh);
                        }else {
                            refreshLayout.finishLoadmore();
                        }
                    }
                }, 0);

            }

            @Override
            public void onFinishRefresh() {
                super.onFinishRefresh();
            }

            @Override
            public void onFinishLoadMore() {
                super.onFinishLoadMore();
            }

            @Override
            public void onRefreshCanceled() {
                super.onRefreshCanceled();
            }

            @Override
            public void onLoadmoreCanceled() {
                super.onLoadmoreCanceled();
            }
        });
    }


    /**
     * Does nothing until setPresenter has supplied the product presenter and the id is non-empty;
     * this covers the first load, the retry button and the refresh event alike.
     */
    private void load() {
        if (mPresenter != null && !TextUtils.isEmpty(mMerchandiseId)) {
            mPresenter.loadProductDetailInfo(mMerchandiseId);
        }
    }

    private void loadRecommend(boolean refresh) {
        if (mRecommendPresenter != null) {
        }
    }


    @Override
    public void completeloadProductDetailInfo(RespProductDetailEntity entity) {
        // The response can arrive after the fragment is detached, so it is dropped then, before
        // any view is touched.
        if (!isAdded()) {
            return;
        }
        // A null entity or null data shows the network error prompt, whose action button triggers
        // load again.
        if (entity == null || entity.data == null) {
            mLoadingView.prepareIOErrPrompt().show();
        } else {
            mProduct = entity.data;
            setData(mProduct);
            loadRecommend(true);
            if (mLoadingView != null) {
                mLoadingView.hide();
            }
        }

    }


    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {

    }

    @Override
    public void completeCreategroupon(int code, String message, String groupId) {

    }

    @Override
    public void completeEditgroupon(String message) {

    }

    /**
     * Fills the parent activity's bottom bar and the header. If the header does not exist yet, the
     * views are rebuilt and initData runs, which also calls load again.
     */
    private void setData(Product mProduct) {
        if (mProduct != null) {
            getParentActivity().viewProductDetailBottom.setData(getActivity(),mProduct, mMerchandiseId);
            if (headerProductDetail != null) {
                headerProductDetail.setData(mProduct, mMerchandiseId);
            }else {
                initView();
                initData();
            }
        }
    }

    private void setListener() {
        headerProductDetail.setOnTopMidBottomListener(this);
        // Does the same as this fragment's own onClickLocation: it requests delivery regions for
        // the current id.
        headerProductDetail.setOnAddressListener(new HeaderViewProductDetail.OnAddressListener() {
            @Override
            public void onClickLocation() {
                mPresenter.loadDeliverRegion(mMerchandiseId);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滑动距离设置
                scrollHeight += dy;
                //滑动TabLayout改变
                if (getParentActivity() == null) return;
                // Maps the offset to a tab. For example, with topHeight 400 and middleHeigth 600:
                // an offset of 300 selects tab 0, 700 selects tab 1, and 1000 or more selects tab
                // 2. The oldTabIndex checks skip the update when the tab is already current.
                if (scrollHeight <= topHeight && oldTabIndex != 0) {
                    oldTabIndex = 0;
                    refreshTabLayout(oldTabIndex);
                } else if (scrollHeight > topHeight && scrollHeight < (topHeight + middleHeigth) && oldTabIndex != 1) {
                    oldTabIndex = 1;
                    refreshTabLayout(oldTabIndex);
                } else if (scrollHeight >= (topHeight + middleHeigth) && oldTabIndex != 2) {
                    oldTabIndex = 2;
                    refreshTabLayout(oldTabIndex);
                }
                //头部返回按钮和Title
                if (scrollHeight <= 0) {
                    // At or above the very top: the banner back icon, a fully transparent bar and
                    // a hidden tab row.
                    getParentActivity().ivProductBack.setImageResource(R.drawable.product_detail_back);
                    getParentActivity().rlTopGuide.setBackgroundColor(Color.argb(0, 255, 215, 32));
                    getParentActivity().tabProduct.setAlpha(0);
                }


                else if (scrollHeight > 0 && scrollHeight <= BannerHeight) {
                    getParentActivity().ivProductBack.setImageResource(R.drawable.nav_ic_back);
                    // Fade scales linearly with the offset. For example, with BannerHeight 690 and
                    // scrollHeight 345, alpha is 127.5, so the bar's alpha is 127 and the tab
                    // alpha is 0.5.
                    float alpha = (float) scrollHeight / BannerHeight * 255;
                    getParentActivity().rlTopGuide.setBackgroundColor(Color.argb((int) alpha, 255, 215, 32));
                    getParentActivity().tabProduct.setAlpha(alpha / 255f);

                } else if (scrollHeight > BannerHeight) {
                    getParentActivity().ivProductBack.setImageResource(R.drawable.nav_ic_back);
                    getParentActivity().rlTopGuide.setBackgroundColor(getResources().getColor(R.color.product_theme));
                    getParentActivity().tabProduct.setAlpha(1f);
                }
            }

        });
    }


    /**
     * Casts the host activity, so any other host throws ClassCastException. It returns null once
     * the fragment is detached, which the scroll listener checks for.
     */
    private ProductSelectDetailNewActivity getParentActivity() {
        return (ProductSelectDetailNewActivity) getActivity();
    }

    /**
     * 前去加入购物车
     */
    public void GotoAddCart() {
        // Without any merch type entries there is nothing to add, so no dialog is shown.
        if (mProduct.intgMerchTypeList == null || mProduct.intgMerchTypeList.size()==0)
            return;
        new ShoppingCarProductPushDialog(getActivity()).push(mProduct, 1);

    }



    /**
     * Created in a field initializer, so it subscribes when the fragment is constructed, before
     * any view exists. It marks only the first merch type whose id matches as subscribed, and
     * shows the subscription dialog only when traget is 2.
     */
    private EventHub.Subscriber<ProductSubscribeMsg> mProductSubscribeMsg = new EventHub.Subscriber<ProductSubscribeMsg>() {
        @Override
        public void onPublish(ProductSubscribeMsg data) {
            for (Product.IntgMerchTypeList intgMerchtypeVo : mProduct.intgMerchTypeList) {
                if (TextUtils.equals(intgMerchtypeVo.merchTypeId, data.merchtypeid)) {
                    intgMerchtypeVo.subscribe = 1;
                    break;
                }
            }
            if (data.traget == 2) {
                new SubscriptionDialog(getActivity(), false).showDialog();
            }
        }
    }.subsribe();



    /**
     * Reloads the product detail only when the published message has refresh set; load still needs
     * the presenter and the id.
     */
    private EventHub.Subscriber<ProductDetailRefresh> mProductRefresh = new EventHub.Subscriber<ProductDetailRefresh>() {
        @Override
        public void onPublish(ProductDetailRefresh data) {
            if (data.refresh) {
                load();
            }
        }
    }.subsribe();

    /**
     * True if either business check passes. In that case tab index 3 is also cleared whenever
     * refreshTabLayout runs.
     */
    private boolean isSelectorAndSeek() {
        return BusinessUtils.isSelector() || BusinessUtils.checkSeekIdentity();

    }

    /**
     * Clears the other tabs, highlights the requested one and moves the indicator to it. Indices
     * other than 0, 1 and 2 change nothing.
     */
    public void refreshTabLayout(int mTabIndex) {
        switch (mTabIndex) {
            case 0:
                if (isSelectorAndSeek()) {
                    getParentActivity().setCustomViewByTab(getParentActivity().tabProduct.getTabAt(3), false);
                }
                getParentActivity().setCustomViewByTab(getParentActivity().tabProduct.getTabAt(1), false);
                getParentActivity().setCustomViewByTab(getParentActivity().tabProduct.getTabAt(2), false);
                getParentActivity().setCustomViewByTab(getParentActivity().tabProduct.getTabAt(0), true);
                getParentActivity().tabProduct.setScrollPosition(0, 0, true);
                break;
            case 1:
                if (isSelectorAndSeek()) {
                    getParentActivity().setCustomViewByTab(getParentActivity().tabProduct.getTabAt(3), false);
                }
                getParentActivity().setCustomViewByTab(getParentActivity().tabProduct.getTabAt(0), false);
                getParentActivity().setCustomViewByTab(getParentActivity().tabProduct.getTabAt(2), false);
                getParentActivity().setCustomViewByTab(getParentActivity().tabProduct.getTabAt(1), true);
                getParentActivity().tabProduct.setScrollPosition(1, 0, true);
                break;
            case 2:
                if (isSelectorAndSeek()) {
                    getParentActivity().setCustomViewByTab(getParentActivity().tabProduct.getTabAt(3), false);
                }
                getParentActivity().setCustomViewByTab(getParentActivity().tabProduct.getTabAt(0), false);
                getParentActivity().setCustomViewByTab(getParentActivity().tabProduct.getTabAt(1), false);
                getParentActivity().setCustomViewByTab(getParentActivity().tabProduct.getTabAt(2), true);
                getParentActivity().tabProduct.setScrollPosition(2, 0, true);
                break;
        }
    }

    /**
     * The scroll amount is captured when the call is made, so the delayed smooth scroll uses the
     * distance computed then, even if the list moves within the 300 ms. Flag values other than 0
     * and 1 scroll nothing.
     */
    public void recyclerViewScrollBy(final int height, int flag) {
        switch (flag) {
            case 0:
                recyclerView.scrollBy(0,height);
                break;
            case 1:
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                  recyclerView.smoothScrollBy(0,height);
                    }
                },300);
                break;
        }

    }

    /**
     * Each distance is measured from the current offset to the start of the target section. For
     * example, with topHeight 400 and scrollHeight 100, choosing tab 1 scrolls by 300; with
     * middleHeigth 600 and scrollHeight 500, choosing tab 2 scrolls by 500. Combinations that
     * match no branch leave the position as it is. oldTabIndex is updated right away, so the
     * scroll listener does not highlight the same tab again.
     */
    public void setScrollPosition(int newTabIndex,int flag) {
        /**
         * recyclerView&Tab滑动位置设置
         * flag = 0: 立即滚动
         * flag = 1: 延迟后平滑滚动
         */
        if (newTabIndex == 0) {
            recyclerViewScrollBy(-scrollHeight,flag);
            oldTabIndex = 0;
        } else if (newTabIndex == 1) {
            if (oldTabIndex == 0 && scrollHeight < topHeight) {
                recyclerViewScrollBy(topHeight-scrollHeight,flag);
            } else if (oldTabIndex == 1 && scrollHeight > topHeight) {
                recyclerViewScrollBy(topHeight-scrollHeight,flag);
            } else if (oldTabIndex == 2 && scrollHeight > topHeight) {
                recyclerViewScrollBy((topHeight-scrollHeight),flag);
            }
            oldTabIndex = 1;
        } else if (newTabIndex == 2) {
            if (oldTabIndex == 0 && (scrollHeight) < (topHeight + middleHeigth)) {
                recyclerViewScrollBy((topHeight + middleHeigth - scrollHeight),flag);
            } else if (oldTabIndex == 1 && scrollHeight < (topHeight + middleHeigth)) {
                recyclerViewScrollBy((topHeight + middleHeigth - scrollHeight),flag);
            } else if (oldTabIndex == 2 && (scrollHeight) > (topHeight + middleHeigth)) {
                recyclerViewScrollBy((topHeight + middleHeigth - scrollHeight),flag);
            }
            oldTabIndex = 2;
        }
    }



    /**
     * Lets the parent activity release the header's resources on its own schedule; the null check
     * covers calls made before the views exist.
     */
    public void onDestoryWebView(){
        if (headerProductDetail != null){
            headerProductDetail.onDestory();
        }
    }
    @Override
    public void onDestroyView() {
        // The header is released before super.onDestroyView, and ButterKnife is unbound after it.
        headerProductDetail.onDestory();
        super.onDestroyView();
        bind.unbind();
    }

    /**
     * Must be called before onCreateView for the first load to happen, because initData calls
     * load, which returns early while this presenter is null.
     */
    @Override
    public void setPresenter(ProductContract.Presenter presenter) {

        mPresenter = presenter;
    }


}
