/*
 * Shows one product's detail page as a single RecyclerView inside ProductDetailThirdActivity. A
 * header view carries the banner, price, specs, delivery and comment summaries, and below it sits
 * a list of typed sections that is kept sorted by numeric item type. load or resetData fire
 * parallel requests through the details presenter and the recommend presenter. Each complete*
 * callback feeds the header or appends section beans and re-sorts, so sections land in type order
 * whatever order the responses arrive in. A scroll listener sums dy into scrollHeight and compares
 * it with thresholds derived from reported section heights to switch the parent's top tabs and
 * fade its toolbar; setScrollPositionMethod goes the other way. EventHub subscribers, registered
 * when the fragment object is built, react to refresh, login, VIP, partner-add, subscription and
 * cart/buy events.
 */
package com.pritefen.live.ui.product.fourth;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.AddPartnerProductMsg;
import com.pritefen.live.common.event.msg.CartAndBuyRightNowMsg;
import com.pritefen.live.common.event.msg.LocationMsg;
import com.pritefen.live.common.event.msg.LoginStatusUpdate;
import com.pritefen.live.common.event.msg.ProductDetailRefresh;
import com.pritefen.live.common.event.msg.ProductSubscribeMsg;
import com.pritefen.live.common.event.msg.VIPStatusMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.GrowIngStatisticEngine;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.ShoppingCarEngine;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.CityEntity;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartPushEntity;
import com.pritefen.live.protocol.entity.resp.ResCategoryListEntity;
import com.pritefen.live.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespDeliveryIntro;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailMaterialEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorOrderDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorOrderNumEntity;
import com.pritefen.live.ui.dialog.NewSingleSpecSelectDialog;
import com.pritefen.live.ui.dialog.ProductSelectRegionDialog;
import com.pritefen.live.ui.home.VideoListActivity;
import com.pritefen.live.ui.material.youshi.MaterialYsActivity;
import com.pritefen.live.ui.material.youshi.bean.ProductRushiBean;
import com.pritefen.live.ui.material.youshi.bean.RespRushiShuoEntity;
import com.pritefen.live.ui.order.OrderActivity;
import com.pritefen.live.ui.product.OnTitlePositionListener;
import com.pritefen.live.ui.product.OnTopIndicatorListener;
import com.pritefen.live.ui.product.bean.ProductCommentBean;
import com.pritefen.live.ui.product.bean.ProductDetailBean;
import com.pritefen.live.ui.product.bean.ProductMaterialBean;
import com.pritefen.live.ui.product.bean.ProductSelectorNum;
import com.pritefen.live.ui.product.bean.ProductSpecifyDataBean;
import com.pritefen.live.ui.product.bean.ReqRushiVideoEntity;
import com.pritefen.live.ui.product.third.PresenterProductDetails;
import com.pritefen.live.ui.product.third.ProductDetailContract;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.product.third.ProductDetailThirdCommentActivity;
import com.pritefen.live.ui.product.third.ProductListener;
import com.pritefen.live.ui.product.third.ProductTopIndicator;
import com.pritefen.live.ui.recommend.RecommedContract;
import com.pritefen.live.ui.recommend.RecommedPresenter;
import com.pritefen.live.ui.shopdialog.ShopFilterUtils;
import com.pritefen.live.ui.shopdialog.ShopMultItemDialog;
import com.pritefen.live.ui.shopdialog.view.ShopDialogBottomView;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.SpecifyDefaultItemUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.SubscriptionDialog;
import com.pritefen.live.view.productdetailview.HeaderViewProductDetailThird;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the view for both the details presenter and the recommend presenter, and as the listener
 * that receives section heights and address clicks from the header view and the adapter.
 */
public class ProductDetailFourthFragment extends BaseFragment implements ProductDetailContract.View, OnTitlePositionListener, HeaderViewProductDetailThird.OnAddressListener, RecommedContract.View {

    public static final String TAG = "ProductDetailFourthFragment";
    private HeaderViewProductDetailThird headerViewProductDetailThird;
    /**
     * Created empty in onCreate and filled in place by the basic-info and specify callbacks. Its
     * fields are read back through getProductEntity and handed to mProductListener after each
     * fill.
     */
    public Product mProduct;

    private ProductDetailContract.Presenter mPresent;
    private RecommedContract.Presenter mRecommendPresenter;
    private Unbinder bind;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list for every section below the header. Each setter appends to it and then calls
     * changeIndex, which re-sorts it by item type and hands it to the adapter. Only resetData, the
     * refresh button and completeAddPartnerProduct remove entries.
     */
    private List<ProductDetailBean> DetailList = new ArrayList<>();

    private ProductDetailAdapter adapter;
    GridLayoutManager gridLayoutManager;

    /**
     * Holds one ProductTopIndicator per answered section (material, short video, comments). It is
     * cleared on every load and passed whole to mTopIndicatorListener after each addition.
     */
    public List<ProductTopIndicator> topIndicatorList = new ArrayList<>();
    private ProductListener mProductListener;
    private String merchandiseId;
    private String merchId;
    /**
     * 商品属性数据
     */
    public RespProductSpecifyType mSpecify;

    /**
     * Null until completeSelectorOrder receives a non-empty count; it is passed to
     * SelectorOrderDetailsActivity when the type 104 row is tapped.
     */
    private String orderNum;
    /**
     * Running sum of every dy seen by onScrolled, used as the list's offset from the top.
     * moveToTop sets it back to 0 because an instant jump reports no matching dy.
     */
    private int scrollHeight;

    /**
     * 顶部界面，中间界面和底部界面的临值
     */
    public int TopHeight;
    public int MiddleHeight;
    public int BottomHeight;

    /**
     * 头部，素材以及评论的高度
     */
    public int headerHeight;
    public int materialHeight;
    public int commentHeight;

    /**
     * Gates the 素材 tab range in onScrolled and the threshold maths in onHeaderHeight; it is set by
     * setMaterialTop.
     */
    private boolean isMaterialExit = false;
    /**
     * Set by setRushiTop and by setCommentData. It gates the 如市说 tab range and decides whether
     * onMaterialHeight still recomputes MiddleHeight and BottomHeight.
     */
    private boolean isCommentExit = false;
    private boolean isRecommendExit = false;
    /**
     * Last tab title pushed to the parent, so onScrolled calls refreshTabLayout only when the
     * section actually changes.
     */
    private String oldTabTitle = "商品";
    /**
     * Set to true in onCreateView so the first 商品 selection that setScrollPositionMethod receives
     * is swallowed instead of scrolling.
     */
    private boolean isFirst = false;
    //是否是虚拟商品
    private boolean isVirtual;

    /**
     * Built lazily on the first delivery-region answer and reused; ShowDeliveryDialogShow
     * re-attaches its click listener on every show.
     */
    private ProductSelectRegionDialog productSelectRegionDialog;

    /**
     * The "id" argument is read back in onCreate as merchandiseId. This overload stores no
     * "merchId", so merchId stays null and later calls pass "" instead.
     */
    public static ProductDetailFourthFragment newInstance(Activity activity, String merchandiseId) {
        ProductDetailFourthFragment productDetailSecondFragment = new ProductDetailFourthFragment();
        Bundle bumBundle = new Bundle();
        bumBundle.putString("id", merchandiseId);
        productDetailSecondFragment.setArguments(bumBundle);
        return productDetailSecondFragment;
    }

    /**
     * Also stores "merchId", which is forwarded to loadProductSpecifyType and to the header's spec
     * display.
     */
    public static ProductDetailFourthFragment newInstance(Activity activity, String merchandiseId, String merchId) {
        ProductDetailFourthFragment productDetailSecondFragment = new ProductDetailFourthFragment();
        Bundle bumBundle = new Bundle();
        bumBundle.putString("id", merchandiseId);
        bumBundle.putString("merchId", merchId);
        productDetailSecondFragment.setArguments(bumBundle);
        return productDetailSecondFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created through one of
        // the newInstance methods.
        merchandiseId = getArguments().getString("id");
        merchId = getArguments().getString("merchId");
        mProduct = new Product();
        // Scroll distance over which onScrolled fades the toolbar in, taken from
        // YHDXUtils.dip2px(230).
        BannerHeight = YHDXUtils.dip2px(230);
    }

    private int BannerHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // isFirst is set before initView, because initView's load may lead the parent to select
        // the 商品 tab.
        isFirst = true;
        View view = inflater.inflate(R.layout.fragment_product_detail_second_layout, container, false);
        // Binding must come first: initView uses recyclerView and initData uses mLoadingView, both
        // injected here. initView also builds the adapter that the refresh click in initData uses.
        bind = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    /**
     * Lets the owner release the web view held by the adapter and the header; each side is skipped
     * if it was never built.
     */
    public void onDestoryWebView() {
        if (adapter != null) {
            adapter.DestoryWebView();
        }
        if (headerViewProductDetailThird != null) {
            headerViewProductDetailThird.onDestory();
        }
    }

    /**
     * Used by the subscribers so that only the fragment on a visible host reacts to broadcast
     * events. It casts getActivity() to ProductDetailThirdActivity.
     */
    private boolean isCurrentVisible() {
        return getParentActivity().isVisible;
    }

    public Product getProductEntity() {
        return mProduct;
    }

    private ProductDetailThirdActivity getParentActivity() {
        return (ProductDetailThirdActivity) getActivity();
    }

    private void initView() {
        initRecyclerView();
    }

    private String roomId = "";

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * isVirtual is read in initRecyclerView to pick the presenter and hide material rows, so it
     * must be set before onCreateView to affect them. Later section setters also check it.
     */
    public void setIsVirtual(boolean isVirtual) {
        this.isVirtual = isVirtual;
    }

    public void setPageType(String mPageType) {
        this.pageType = mPageType;
    }

    /**
     * Compared with "1" in the two dialog methods: when it is "1", or the product is virtual, the
     * dialog's bottom bar is hidden.
     */
    private String pageType = "-1";

    @Override
    public void initData() {
        super.initData();
        mLoadingView.prepareLoading().show();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the loading view's action button shows the common refresh text.
                // It then empties the list, tells the adapter, and re-requests both details and
                // recommendations.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    DetailList.clear();
                    adapter.notifyDataSetChanged();
                    load(true);
                    loadRecommend(true);
                }
            }
        });
        // Created after initRecyclerView has already run load, which does not touch
        // mRecommendPresenter; the first recommendation request therefore comes from the
        // loadRecommend call below.
        mRecommendPresenter = new RecommedPresenter(this);
        loadRecommend(true);
    }

    private void initRecyclerView() {
        // The second constructor argument is passed only for virtual products; the presenter then
        // serves the same callbacks as in the non-virtual case.
        if (isVirtual) {
            mPresent = new PresenterProductDetails(this, true);
        } else {
            mPresent = new PresenterProductDetails(this);
        }
        // Two spans per row: the span lookup in setListener gives recommendation items (type 501)
        // one span each and every other row both spans.
        gridLayoutManager = new GridLayoutManager(getParentActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new ProductDetailAdapter(getParentActivity(), DetailList, merchandiseId);
        adapter.setHideMaterial(isVirtual);
        headerViewProductDetailThird = new HeaderViewProductDetailThird(getParentActivity());
        // The header view is added before setAdapter, so getPosition must add
        // getHeaderLayoutCount() when it converts list indices to adapter positions.
        adapter.addHeaderView(headerViewProductDetailThird);
        recyclerView.setAdapter(adapter);
        load(true);
        setListener();
    }

    /**
     * Full reload used by the event subscribers. Unlike load, it empties DetailList first,
     * re-requests recommendations, and skips material for virtual products.
     */
    private void resetData(boolean isLoading) {
        if (DetailList != null && DetailList.size() > 0) {
            DetailList.clear();
        }
        // Needs both presenters and an id; when any is missing, only the error prompt is shown and
        // the list stays empty.
        if (mRecommendPresenter != null && mPresent != null && !TextUtils.isEmpty(merchandiseId)) {
            mPresent.getRushiVideo(merchandiseId);
            mRecommendPresenter.loadNewRecommend(isLoading, 4, merchandiseId, "");
            if (TextUtils.isEmpty(merchId)) {
                mPresent.loadProductSpecifyType(isLoading, merchandiseId, "", roomId);
            } else {
                mPresent.loadProductSpecifyType(isLoading, merchandiseId, merchId, roomId);
            }
            mPresent.loadProductDetailBasicInfo(isLoading, merchandiseId);
            mPresent.loadProductDetailCommentsInfo(isLoading, merchandiseId);
            mPresent.loadDeliveryIntro(isLoading, merchandiseId);
            if (!isVirtual) {
                mPresent.loadProductDetailMaterialInfo(isLoading, merchandiseId);
            }
            // The order count row (type 104) is requested only for partners.
            if (BusinessUtils.isPartner()) {
                mPresent.loadSelectorOrderNum(isLoading, merchandiseId);
            }
            // The callbacks for material, short videos and comments each add one indicator, so the
            // old ones are dropped to let the new answers rebuild the list.
            if (topIndicatorList != null && topIndicatorList.size() > 0) {
                topIndicatorList.clear();
            }
        } else {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    private void loadRecommend(boolean isLoading) {
        if (mRecommendPresenter != null) {
            mRecommendPresenter.loadNewRecommend(isLoading, 4, merchandiseId, "");
        }
    }

    /**
     * Initial load from initRecyclerView and the refresh button. It keeps existing rows, so
     * callers that want a clean page clear DetailList themselves.
     */
    private void load(boolean isLoading) {
        if (mPresent != null && !TextUtils.isEmpty(merchandiseId)) {
            mPresent.getRushiVideo(merchandiseId);
            // An absent merchId goes to the spec request as "" rather than null.
            if (TextUtils.isEmpty(merchId)) {
                mPresent.loadProductSpecifyType(isLoading, merchandiseId, "", roomId);
            } else {
                mPresent.loadProductSpecifyType(isLoading, merchandiseId, merchId, roomId);
            }
            mPresent.loadProductDetailBasicInfo(isLoading, merchandiseId);
            mPresent.loadProductDetailCommentsInfo(isLoading, merchandiseId);
            mPresent.loadDeliveryIntro(isLoading, merchandiseId);
            mPresent.loadProductDetailMaterialInfo(isLoading, merchandiseId);
            if (BusinessUtils.isPartner()) {
                mPresent.loadSelectorOrderNum(isLoading, merchandiseId);
            }
            if (topIndicatorList != null && topIndicatorList.size() > 0) {
                topIndicatorList.clear();
            }
        } else {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }


    private void setListener() {
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // A null item, as for the header row, takes the full span count (2), so it fills
                // the width.
                int spanSize = gridLayoutManager.getSpanCount();
                ProductDetailBean itemBean = adapter.getItem(position);
                if (itemBean == null) return spanSize;
                // 推荐商品每行两个
                if (itemBean.getItemType() == 501) {
                    return 1;
                }
                return spanSize;
            }
        });
        adapter.setOnTitlePositionListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductDetailBean detailBean = (ProductDetailBean) adapter.getItem(position);
                if (detailBean == null) return;
                // Tap routing by item type: 100 opens materials, 200 the comment list, 104 the
                // order details with orderNum, and 150 or 151 the video list.
                if (detailBean.getItemType() == 100) {
                    MaterialYsActivity.gotoActivity(getParentActivity(), merchandiseId, mProduct.coverImage, mProduct.title, 1);
                } else if (detailBean.getItemType() == 200) {
                    ProductDetailThirdCommentActivity.gotoActivity(getParentActivity(), merchandiseId);
                } else if (detailBean.getItemType() == 104) {
                    SelectorOrderDetailsActivity.gotoActivity(getParentActivity(), merchandiseId, orderNum);
                } else if (detailBean.getItemType() == 150 || detailBean.getItemType() == 151) {
                    VideoListActivity.gotoAvtivity(getParentActivity(), merchandiseId);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy is positive when scrolling down, so the sum grows with distance from the top
                // as long as every movement passes through here.
                scrollHeight += dy;
                Logger.d(TAG, "The scrollHeight is " + scrollHeight);
                if (getParentActivity() != null) {
                    // Maps the offset to a tab: below TopHeight is 商品; TopHeight to MiddleHeight
                    // is 素材 only when material exists; MiddleHeight up to BottomHeight is 如市说 only
                    // when comments exist; BottomHeight and beyond is 详情. With TopHeight 800,
                    // MiddleHeight 1490, BottomHeight 3350 and no material, an offset of 1000
                    // leaves the tab unchanged.
                    if (scrollHeight < TopHeight && !TextUtils.equals(oldTabTitle, "商品")) {
                        oldTabTitle = "商品";
                        refreshTabLayout("商品");
                    } else if (TopHeight <= scrollHeight && scrollHeight <= MiddleHeight && isMaterialExit && !TextUtils.equals(oldTabTitle, "素材")) {
                        oldTabTitle = "素材";
                        refreshTabLayout("素材");
                    } else if (MiddleHeight <= scrollHeight && scrollHeight < BottomHeight && isCommentExit && !TextUtils.equals(oldTabTitle, "如市说")) {
                        oldTabTitle = "如市说";
                        refreshTabLayout("如市说");
                    } else if (scrollHeight >= BottomHeight && !TextUtils.equals(oldTabTitle, "详情")) {
                        oldTabTitle = "详情";
                        refreshTabLayout("详情");
                    }

                }

                // At the top the seller avatar shows and the toolbar is fully transparent. Within
                // BannerHeight it fades in linearly, and past BannerHeight it is fully opaque.
                if (scrollHeight <= 0) {
                    getParentActivity().rlSellerAvatar.setVisibility(View.VISIBLE);
                    getParentActivity().ivProductBack.setImageResource(R.drawable.product_default_back);
                    getParentActivity().ivShareProduct.setImageResource(R.drawable.product_detail_share_pic);
                    getParentActivity().rlTopGuide.setBackgroundColor(Color.argb(0, 26, 26, 26));
                    getParentActivity().topTabProduct.setAlpha((float) 0);
                } else if (scrollHeight > 0 && scrollHeight <= BannerHeight) {
                    getParentActivity().rlSellerAvatar.setVisibility(View.GONE);
                    getParentActivity().ivProductBack.setImageResource(R.drawable.nav_ic_new_back);
                    getParentActivity().ivShareProduct.setImageResource(R.drawable.product_detail_share_new_pic);
                    // Linear fade: with BannerHeight 600 and scrollHeight 150, argb is 150/600*255
                    // = 63.75. The background alpha becomes 63 and the tab strip alpha 0.25.
                    float argb = (float) scrollHeight / (float) BannerHeight * 255;
                    getParentActivity().rlTopGuide.setBackgroundColor(Color.argb((int) argb, 26, 26, 26));
                    getParentActivity().topTabProduct.setAlpha(argb / 255f);
                } else if (scrollHeight > BannerHeight) {
                    getParentActivity().rlSellerAvatar.setVisibility(View.GONE);
                    getParentActivity().ivProductBack.setImageResource(R.drawable.nav_ic_new_back);
                    getParentActivity().ivShareProduct.setImageResource(R.drawable.product_detail_share_new_pic);
                    getParentActivity().rlTopGuide.setBackgroundColor(getResources().getColor(R.color.color_1A1A1A));
                    getParentActivity().topTabProduct.setAlpha(1);
                } else {
                    Logger.d(TAG, "enter the others change color");
                }

            }
        });
        headerViewProductDetailThird.setOnTitlePositionListener(this);
        headerViewProductDetailThird.setOnAddressListener(this);
    }

    /**
     * 滑动到当前界面的顶部
     */
    private void moveToTop() {
        // Jumps to the first item and resets the toolbar to its top state directly, since the jump
        // does not arrive here as a summed dy.
        if (recyclerView == null) {
            return;
        }
        recyclerView.scrollToPosition(0);
        scrollHeight = 0;
        gridLayoutManager.scrollToPositionWithOffset(0, 0);
        refreshTabLayout("商品");
        getParentActivity().rlSellerAvatar.setVisibility(View.VISIBLE);
        getParentActivity().ivProductBack.setImageResource(R.drawable.product_detail_back);
        getParentActivity().rlTopGuide.setBackgroundColor(Color.argb(0, 26, 26, 26));
        getParentActivity().topTabProduct.setAlpha((float) 0);
    }


    public void setScrollPositionMethod(String title) {
        // Maps the tab title to a flag; an unknown title leaves -1 and the second switch does
        // nothing.
        int flag = -1;
        switch (title) {
            case "商品":
                flag = 0;
                break;
            case "素材":
                flag = 1;
                break;
            case "如市说":
                flag = 2;
                break;
            case "详情":
                flag = 3;
                break;
            default:
                break;
        }
        switch (flag) {
            case 0:
                // The first 商品 request after view creation is ignored and only clears isFirst.
                // Later ones jump to the top.
                if (isFirst) {
                    isFirst = false;
                    return;
                }
                moveToTop();
                oldTabTitle = "商品";
                break;
            case 1:
                // Smooth scrolling reports its movement through onScrolled, so scrollHeight
                // follows along. If no type 101 row exists, getPosition returns 0 and the list
                // scrolls to the top.
                recyclerView.smoothScrollToPosition(getPosition(101));
                oldTabTitle = "素材";
                break;
            case 2:
                recyclerView.smoothScrollToPosition(getPosition(151));
                oldTabTitle = "如市说";
                break;
            case 3:
                recyclerView.smoothScrollToPosition(getPosition(311));
                oldTabTitle = "详情";
                break;
            default:
                break;
        }
    }

    /**
     * 获取指定个Type在DetailList中的位置
     *
     * @param itemType
     * @return
     */
    private int getPosition(int itemType) {
        // Returns the adapter position, counting header rows, of the first entry with the type, or
        // 0 when none matches. Picking a tab whose section is missing therefore scrolls to the top.
        int position = 0;
        for (int i = 0; i < DetailList.size(); i++) {
            if (DetailList.get(i).getItemType() == itemType) {
                position = i + adapter.getHeaderLayoutCount();
                break;
            }
        }
        return position;
    }

    /**
     * Forwards to the host activity, which owns the tab strip; the host must be
     * ProductDetailThirdActivity.
     */
    public void refreshTabLayout(String title) {
        getParentActivity().refreshTopLayout(title);
    }


    @Override
    public void setPresenter(ProductDetailContract.Presenter presenter) {
        mPresent = presenter;
    }


    @Override
    public void completeProductDtailMaterialList(boolean isLoading, boolean isLoadMore, RespProductDetailMaterialEntity entity) {

    }

    @Override
    public void completeNewRecommends(boolean isLoading, boolean isLoadMore,
                                      RespRecommendMerchandiseNewEntity entity) {
        // Every list-touching callback returns early when the fragment is no longer added, because
        // responses can arrive after it has left its activity.
        if (!isAdded()) {
            return;
        }
        // Only a non-empty page counts. A first load (isLoading) inserts the 500 heading plus the
        // sorted items; otherwise the items are appended through addData without re-sorting.
        if (entity != null && entity.data != null && entity.data.data != null && entity.data.totalCount > 0) {
            if (isLoading) {
                isRecommendExit = true;
                setRecommendData(entity.data.data);
            } else {
                isRecommendExit = false;
                adapter.addData(entity.data.data);
            }
        } else {
            isRecommendExit = false;
        }
    }

    @Override
    public void completeRecommeds(boolean isLoading, boolean isLoadMore, ReseRecommendMerchandiseEntity entity) {

    }

    @Override
    public void setPresenter(RecommedContract.Presenter presenter) {
        mRecommendPresenter = presenter;
    }

    @Override
    public void completeRecommend(ResCategoryListEntity entity, ResponseStatus status) {

    }

    @Override
    public void showLoadingView() {
        if (!isAdded()) {
            return;
        }
        if (getLoadingDialog() != null) {
            getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (!isAdded()) {
            return;
        }
        if (getLoadingDialog() != null) {
            getLoadingDialog().hide();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void detach() {
        if (mPresent != null) {
            mPresent.detach();
        }

        if (mRecommendPresenter != null) {
            mRecommendPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void completeProductDetailBasicInfo(RespProductDetailBasicEntity entity) {
        if (!isAdded()) {
            return;
        }
        // A null answer or null data shows the error prompt instead of filling the page.
        if (entity != null && entity.data != null) {
            hideLoadingView();
            mProduct.title = entity.data.abbreviation;
            mProduct.avatar = entity.data.seller != null ? entity.data.seller.avatar : null;
            mProduct.merchandiseId = merchandiseId;
            mProduct.abbreviation = entity.data.title;
            mProduct.roomId = entity.data.roomId;
            // The banner list is built from the whole response before the header receives it.
            mProduct.carouselFileList = mProduct.buildcarouselFileListBean(entity);

            headerViewProductDetailThird.setTopBannerData(mProduct);
            headerViewProductDetailThird.setBasicInfo(entity.data);
            mProduct.deliveryArea = entity.data.scop;
            if (entity.data.seller != null && !TextUtils.isEmpty(entity.data.seller.avatar)) {
                mProduct.seller = mProduct.buildSellerBean(entity);
            }
            // mProductListener is used without a null check, so setProductListener must run before
            // this answer can arrive.
            mProductListener.onProductRefresh(getParentActivity(), mProduct, merchandiseId);
            headerViewProductDetailThird.setViewListener();
            // Adds the 300 marker (only once), a 311 row and the entity itself as a 305 row.
            // completeAddPartnerProduct relies on this to rebuild those rows.
            setSeekSlog(entity.data);
            setBasicParameter(entity.data);
            mLoadingView.hide();

            /**
             *  如果是合伙人 则显示素材标题
             */
            mProduct.coverImage = entity.data.squareCoverImage;
            adapter.setCoverUrl(mProduct.coverImage);
            adapter.setTitle(entity.data.title);
            // Partners also get the 100 material heading row, added at most once.
            if (BusinessUtils.isPartner()) {
                setMaterialSubTitle();
            }

        } else {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void completeProductDetailMaterialIfo(RespProductDetailMaterialEntity entity) {
        if (!isAdded()) {
            return;
        }
        // Both branches run setMaterialTop and setMaterialData; the indicator and row methods
        // check for emptiness themselves.
        if (entity != null && entity.data != null && !entity.data.isEmpty()) {
            hideLoadingView();
            setMaterialTop(entity);
            if (BusinessUtils.isPartner()) {
                setMaterialData(entity);
            } else {
                setMaterialData(entity);
            }
            mLoadingView.hide();
        } else {
            setMaterialTop(entity);
            setMaterialData(entity);
        }
    }

    @Override
    public void completeProductDetailCommentsList(boolean refresh, boolean hasMore, RespProductDetailsComments data) {

    }

    @Override
    public void completeProductDetailCommmentsInfo(RespProductDetailsComments entity) {
        if (!isAdded()) {
            return;
        }
        if (entity != null && entity.data != null) {
            hideLoadingView();
            // The id is written into the response before the header sees it, so the header always
            // has it even when the server omits it.
            entity.data.merchandiseId = merchandiseId;
            headerViewProductDetailThird.setCommentsData(entity, merchandiseId);
            setCommentsTop(entity);
            setCommentData(entity);
            mLoadingView.hide();
        } else {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void completeProductDetailSpecify(RespProductSpecifyType entity) {
        if (!isAdded()) {
            return;
        }
        if (entity != null && entity.data != null) {
            hideLoadingView();
            // The default spec's purchasePrice becomes both price and vipPrice. The same spec
            // supplies the tag: for an all-return product with a default vipPrice of 5, tagTitle
            // reads "返5元金币".
            if (SpecifyDefaultItemUtils.getDefaultSpcifyType(entity) != null) {
                mProduct.price = SpecifyDefaultItemUtils.getDefaultSpcifyType(entity).purchasePrice;
                mProduct.vipPrice = SpecifyDefaultItemUtils.getDefaultSpcifyType(entity).purchasePrice;
            }
            mSpecify = entity;
            // mSpecify is stored first because the cart/buy subscriber and the dialogs read it
            // later; buildForBuyRightNow copies spec data into mProduct.
            mProduct.buildForBuyRightNow(entity);
            if (entity.data.merchandiseTypeAllReturn == 1) {
                entity.data.tagTitle = "返" + SpecifyDefaultItemUtils.getDefaultSpcifyType(entity).vipPrice + "元金币";
            }
            if (!TextUtils.isEmpty(merchId)) {
                headerViewProductDetailThird.setSpecifyData(entity, merchId);
            } else {
                headerViewProductDetailThird.setSpecifyData(entity, "");
            }
            mProductListener.onProductRefresh(getParentActivity(), mProduct, merchandiseId);
            // The listener receives the refreshed product and then the raw spec answer.
            mProductListener.onSpecifyData(entity);
            mLoadingView.hide();
        } else {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void completeProductDetailDelivryRegion(RespDeliveryIntro entity) {
        if (!isAdded()) {
            return;
        }
        if (entity != null && entity.data != null) {
            hideLoadingView();
            headerViewProductDetailThird.setDeliveryInfo(entity);
            mLoadingView.hide();
        } else {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    /**
     * No isAdded guard here, and data itself must be non-null; the answer to onAddressClick opens
     * the region dialog.
     */
    @Override
    public void completeDeliverRegion(RespPCDEntity data) {
        hideLoadingView();
        if (data.data != null) {
            ShowDeliveryDialogShow(data.data);
        }
    }

    @Override
    public void completeSelectorOrder(boolean isLoading, RespSelectorOrderNumEntity.SelctorOrderNumEntity data) {
        if (!isAdded()) {
            return;
        }
        // Only a non-empty count is stored and shown as a 104 row; an empty answer leaves the page
        // as it is.
        if (data != null && data.orderCount != null && !TextUtils.isEmpty(data.orderCount)) {
            hideLoadingView();
            orderNum = data.orderCount;
            setOrderNumData(data);
            mLoadingView.hide();
        }
    }

    @Override
    public void completeSelectorOrderDetails(boolean isLoading, boolean isLoadMore, RespSelectorOrderDetailsEntity.SelectorOrderDetailsEntity entity) {

    }

    @Override
    public void completeAddPartnerProduct(boolean isSuccess) {
        if (isSuccess && mPresent != null) {
            ToastUtils.showToast("添加成功");
            // Removal runs from the end so that removing index i does not shift entries not yet
            // visited. For example, with 305 at 3 and 311 at 4, index 4 goes first and 3 stays
            // valid.
            for (int i = DetailList.size() - 1; i >= 0; i--) {
                int type = DetailList.get(i).getItemType();
                if (type == 305 || type == 311) {
                    DetailList.remove(i);
                }
            }
            adapter.notifyDataSetChanged();
            // Reloading basic info re-adds 305 and 311. setSeekSlog skips the 300 marker when it
            // is already present, which is why that marker is kept here.
            mPresent.loadProductDetailBasicInfo(true, merchandiseId);
        }
    }

    //展示如市说
    @Override
    public void completeRushiEntity(RespRushiShuoEntity entity) {
        if (entity != null) {
            setRushiShuoArea(entity);
        }
        // The indicator is added even for a null answer, which then counts as no short videos and
        // clears isCommentExit.
        setRushiTop(entity);
    }

    @Override
    public void alertMessage(String title, String content, String cancelText, String confirmText) {

    }

    public void ShowDeliveryDialogShow(RespPCDEntity.Entity data) {
        if (productSelectRegionDialog == null) {
            // The dialog is bound to the app's current activity rather than this fragment's host.
            productSelectRegionDialog = new ProductSelectRegionDialog(AppContext.getApp().getcurrentActivity());
            productSelectRegionDialog.dialogShow(data);
            setProductRegionListener();
        } else {
            productSelectRegionDialog.dialogShow(data);
            setProductRegionListener();
        }
    }

    /**
     * 商品详情页目的地切换
     */
    private void setProductRegionListener() {
        productSelectRegionDialog.setOnDialogViewClickListener(new ProductSelectRegionDialog.OnDialogViewClickListener() {
            @Override
            public void onDialogViewClick(String provinceName, String provinceId, String cityName, String cityId) {
                CityEntity cityEntity;
                // For these four province ids the province id and name are published in place of
                // the city.
                if ("1".equals(provinceId) || "2".equals(provinceId) || "9".equals(provinceId) || "22".equals(provinceId)) {
                    cityEntity = new CityEntity(provinceId, provinceName, "");
                } else {
                    cityEntity = new CityEntity(cityId, cityName, "");
                }
                new LocationMsg(cityEntity).publish();
                // The refresh message reaches mProductRefresh, which calls resetData when this
                // page is visible, so the page reloads for the chosen location.
                new ProductDetailRefresh(true).publish();
            }
        });
    }


    private void setOrderNumData(RespSelectorOrderNumEntity.SelctorOrderNumEntity data) {
        ProductSelectorNum selectorNum = new ProductSelectorNum();
        // Type 104 places the order count after the material rows (100, 101) and before short
        // videos (150).
        selectorNum.setItemType(104);
        selectorNum.data = data;
        DetailList.add(selectorNum);
        changeIndex(DetailList);
    }

    /**
     * Adds the 100 material heading at most once; virtual products get none.
     */
    private void setMaterialSubTitle() {
        if (isVirtual) {
            return;
        }
        ProductDetailBean mDetailBean = new ProductDetailBean();
        mDetailBean.setItemType(100);
        boolean isExit = false;
        if (DetailList != null && DetailList.size() > 0) {
            for (ProductDetailBean item : DetailList) {
                if (item.getItemType() == 100) {
                    isExit = true;
                }
            }
        }
        if (!isExit) {
            DetailList.add(mDetailBean);
        }
        changeIndex(DetailList);
    }

    private void setMaterialData(RespProductDetailMaterialEntity data) {
        if (isVirtual) {
            return;
        }
        ProductMaterialBean productMaterialBean = new ProductMaterialBean();
        productMaterialBean.data = data;
        productMaterialBean.setItemType(101);
        // Only a non-empty answer adds the 101 row, but the list is re-sorted and re-sent to the
        // adapter either way.
        if (data != null && data.data != null && !data.data.isEmpty()) {
            DetailList.add(productMaterialBean);
        }
        changeIndex(DetailList);
    }

    private void setRushiShuoArea(RespRushiShuoEntity data) {
        if (isVirtual) {
            return;
        }
        ProductDetailBean mDetailBean = new ProductDetailBean();
        // Adds the 150 heading and the 151 body together, with no check for earlier copies.
        mDetailBean.setItemType(150);
        ProductRushiBean rushiBean = new ProductRushiBean();
        rushiBean.data = data;
        rushiBean.setItemType(151);
        DetailList.add(mDetailBean);
        DetailList.add(rushiBean);
        changeIndex(DetailList);
    }

    /**
     * The 300 marker is added once at most, while a fresh 311 row is appended on every call.
     */
    private void setSeekSlog(RespProductDetailBasicEntity.ProductDetailBasicEntity data) {
        ProductDetailBean markBean = new ProductDetailBean();
        markBean.setItemType(300);
        ProductDetailBean itemBean = new ProductDetailBean();
        itemBean.setItemType(311);
        boolean isExit = false;
        if (DetailList != null && DetailList.size() > 0) {
            for (ProductDetailBean item : DetailList) {
                if (item.getItemType() == 300) {
                    isExit = true;
                }
            }
        }
        if (!isExit) {
            DetailList.add(markBean);
        }
        DetailList.add(itemBean);
        changeIndex(DetailList);
    }

    private void setBasicParameter(RespProductDetailBasicEntity.ProductDetailBasicEntity data) {
        // The response entity itself becomes the list row, with type 305.
        data.setItemType(305);
        DetailList.add(data);
        changeIndex(DetailList);
    }

    private void setCommentData(RespProductDetailsComments data) {
        ProductDetailBean mDetailBean = new ProductDetailBean();
        mDetailBean.setItemType(200);
        ProductCommentBean commentBean = new ProductCommentBean();
        commentBean.data = data;
        commentBean.setItemType(201);
        // data.data must be non-null here. Rows 200 and 201 and isCommentExit are set only when
        // the comment list has entries.
        if (data.data.data != null && data.data.data.size() > 0) {
            isCommentExit = true;
            DetailList.add(mDetailBean);
            DetailList.add(commentBean);
            changeIndex(DetailList);
        }

    }

    private void setSelectorShare(RespProductSpecifyType data) {
        ProductSpecifyDataBean specifyDataBean = new ProductSpecifyDataBean();
        specifyDataBean.data = data;
        specifyDataBean.setItemType(103);
        if (BusinessUtils.isPartner()) {
            DetailList.add(specifyDataBean);
            changeIndex(DetailList);
        }
    }

    /*
    * 设置推荐的内容
    * */
    private void setRecommendData(List<RespRecommendMerchandiseNewEntity.RecommendEntity> data) {
        if (isVirtual) {
            return;
        }
        ProductDetailBean itemBean = new ProductDetailBean();
        itemBean.setItemType(500);
        DetailList.add(itemBean);
        for (int i = 0; i < data.size(); i++) {
            // Each item gets its index as its location, so the order of the server answer is
            // preserved (0, 1, 2 …).
            data.get(i).setLocation(i);
        }
        DetailList.addAll(data);
        changeIndex(DetailList);
    }

    /**
     * 值越小，则显示在越上面
     *
     * @param data
     */
    private void changeIndex(List<ProductDetailBean> data) {
        // Collections.sort is stable, so entries with equal types keep their insertion order,
        // which keeps the 501 recommendations in server order. For example, [311, 100, 501a, 500,
        // 501b] becomes [100, 311, 500, 501a, 501b].
        Collections.sort(data, new Comparator<ProductDetailBean>() {
            @Override
            public int compare(ProductDetailBean o1, ProductDetailBean o2) {
                if (o1.getItemType() > o2.getItemType()) {
                    return 1;
                } else if (o1.getItemType() == o2.getItemType()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        adapter.setNewData(data);
    }

    private void setMaterialTop(RespProductDetailMaterialEntity data) {
        ProductTopIndicator materialIndicator = new ProductTopIndicator();
        // Virtual products and empty answers give a hidden indicator. Otherwise it exists, and it
        // is shown only to partners. topType 0 marks material.
        if (data == null || data.data == null || data.data.isEmpty() || isVirtual) {
            isMaterialExit = false;
            materialIndicator.isExit = false;
            materialIndicator.isShow = false;
            materialIndicator.topType = 0;
        } else {
            isMaterialExit = true;
            materialIndicator.isExit = true;
            if (BusinessUtils.isPartner()) {
                materialIndicator.isShow = true;
            } else {
                materialIndicator.isShow = false;
            }
            materialIndicator.topType = 0;
        }
        topIndicatorList.add(materialIndicator);
        if (mTopIndicatorListener != null) {
            mTopIndicatorListener.onIndicatorSize(topIndicatorList);
        }
    }

    private void setRushiTop(RespRushiShuoEntity data) {
        ProductTopIndicator rushiIndicator = new ProductTopIndicator();
        // An empty or null answer clears isCommentExit; any entries make the indicator both
        // present and shown, with topType 1.
        if (data == null || data.data == null || data.data.isEmpty()) {
            isCommentExit = false;
            rushiIndicator.isExit = false;
            rushiIndicator.isShow = false;
            rushiIndicator.topType = 1;
        } else {
            isCommentExit = true;
            rushiIndicator.isExit = true;
            rushiIndicator.isShow = true;
            rushiIndicator.topType = 1;
        }
        topIndicatorList.add(rushiIndicator);
        if (mTopIndicatorListener != null) {
            mTopIndicatorListener.onIndicatorSize(topIndicatorList);
        }
    }

    private void setCommentsTop(RespProductDetailsComments data) {
        ProductTopIndicator commentIndicator = new ProductTopIndicator();
        // data.data is dereferenced, so data must carry a body. Both branches add a hidden, absent
        // indicator with topType 1.
        if (data == null || data.data.data == null || data.data.data.isEmpty()) {
            commentIndicator.isExit = false;
            commentIndicator.isShow = false;
            commentIndicator.topType = 1;
        } else {
            commentIndicator.isShow = false;
            commentIndicator.isExit = false;
            commentIndicator.topType = 1;
        }
        topIndicatorList.add(commentIndicator);
        if (mTopIndicatorListener != null) {
            mTopIndicatorListener.onIndicatorSize(topIndicatorList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind clears the injected view fields.
        bind.unbind();
    }


    private OnTopIndicatorListener mTopIndicatorListener;

    public void setTopIndicatorListener(OnTopIndicatorListener indicatorListener) {
        mTopIndicatorListener = indicatorListener;
    }

    public void setProductListener(ProductListener productListener) {
        mProductListener = productListener;
    }

    @Override
    public void onMaterialHeight(int materialHeight) {
        // The stored materialHeight includes the header, while TopHeight ends up equal to the raw
        // argument. With a header of 1200 and an argument of 800, materialHeight is 2000 and
        // TopHeight 800. The later thresholds are set here only when comments do not exist.
        this.materialHeight = materialHeight + headerHeight;
        TopHeight = this.materialHeight - headerHeight;
        if (isCommentExit) {
            return;
        } else {
            MiddleHeight = this.TopHeight + YHDXUtils.dip2px(230);
            BottomHeight = this.MiddleHeight + YHDXUtils.dip2px(250);
        }
    }

    @Override
    public void onCommentsHeight(int commentsHeight) {
        // commentHeight adds the header again on top of materialHeight. With an argument of 900, a
        // header of 1200 and a materialHeight of 2000, it is 4100. With TopHeight 800 and dip2px
        // values 690, 750 and 1050 for 230, 250 and 350, MiddleHeight is 1490; 4100-1050 = 3050
        // exceeds 1490, so BottomHeight is 4100-750 = 3350.
        this.commentHeight = commentsHeight + headerHeight + materialHeight;

        MiddleHeight = this.TopHeight + YHDXUtils.dip2px(230);
        if (commentHeight - YHDXUtils.dip2px(350) > MiddleHeight) {
            BottomHeight = this.commentHeight - YHDXUtils.dip2px(250);
        } else {
            BottomHeight = this.MiddleHeight + YHDXUtils.dip2px(350);
        }
    }

    @Override
    public void onHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
        if (isMaterialExit || isCommentExit) {
            return;
        } else {
            // Fallback used only when neither material nor comments exist. With a header of 2000
            // and dip2px values 750 for 250 and 690 for 230, TopHeight is 1250, MiddleHeight 1940
            // and BottomHeight 2690.
            TopHeight = this.headerHeight - YHDXUtils.dip2px(250);
            MiddleHeight = this.TopHeight + YHDXUtils.dip2px(230);
            BottomHeight = this.MiddleHeight + YHDXUtils.dip2px(250);
        }
    }

    @Override
    public void onAddressClick() {
        // Starts the chain loadDeliverRegion, then completeDeliverRegion, then the region dialog.
        // Nothing happens without a presenter or an id.
        if (mPresent != null && !TextUtils.isEmpty(merchandiseId)) {
            mPresent.loadDeliverRegion(merchandiseId);
        }
    }


    private NewSingleSpecSelectDialog newSingleSpecSelectDialog;

    private ShopMultItemDialog shopMultItemDialog;

    /**
     * Fast path for a product with exactly one spec: buttontype 1 goes straight to the order page
     * and 2 pushes that spec into the cart. Both read index 0 of the spec list.
     */
    private void SingleMerchTypeAction(int buttontype) {
        if (buttontype == 1) {
            Product data = new Product();
            data.buildForBuyRightNow(mSpecify);
            data.liveId = roomId;
            // A zero selectedNum means no quantity is chosen; the user is told to pick a spec and
            // nothing else happens.
            if (mSpecify.data.intgMerchTypeList.get(0).selectedNum == 0) {
                ToastUtils.showToast("请选择商品规格");
                return;
            } else {
                if (data.intgMerchTypeList != null && data.intgMerchTypeList.size() > 0 && ShopFilterUtils.isSingleSatisfy(mSpecify.data)) {
                    if (mSpecify.data.saleItem > 0) {
                        data.intgMerchTypeList.get(0).editCount = mSpecify.data.intgMerchTypeList.get(0).selectedNum;
                    } else {
                        data.intgMerchTypeList.get(0).editCount = mSpecify.data.intgMerchTypeList.get(0).selectedNum;
                    }
                }
                if (!TextUtils.isEmpty(roomId)) {
                    data.liveId = roomId;
                }
                GrowIngStatisticEngine.getInstance().buyingpatternsClick(merchandiseId, "buynow", LiveUtilsEngine.getInstante().getLiveroompattern_var(), LiveUtilsEngine.getInstante().getPatternid_var());
                // The host's orderSource is passed on, so the host must be
                // ProductDetailThirdActivity.
                OrderActivity.gotoActivity(getParentActivity(), 2, data, "", ((ProductDetailThirdActivity) getActivity()).orderSource);
            }
        } else if (buttontype == 2) {
            // An empty or missing spec list ends the cart path silently.
            if (mSpecify.data.intgMerchTypeList == null || mSpecify.data.intgMerchTypeList.size() <= 0) {
                return;
            } else {
                if (mSpecify.data.intgMerchTypeList.get(0).selectedNum == 0) {
                    ToastUtils.showToast("请选择商品规格");
                } else {
                    List<ReqShoppingCartPushEntity.ShoppingCarPush> list = new ArrayList<>();
                    // One cart entry of merchTypeId and quantity, tagged with the live room id
                    // when one is set.
                    ReqShoppingCartPushEntity.ShoppingCarPush data = new ReqShoppingCartPushEntity.ShoppingCarPush(mSpecify.data.intgMerchTypeList.get(0).merchTypeId, mSpecify.data.intgMerchTypeList.get(0).selectedNum);
                    if (!TextUtils.isEmpty(roomId)) {
                        data.liveid = roomId;
                    }
                    list.add(data);
                    GrowIngStatisticEngine.getInstance().buyingpatternsClick(merchandiseId, "addtocart", LiveUtilsEngine.getInstante().getLiveroompattern_var(), LiveUtilsEngine.getInstante().getPatternid_var());
                    ShoppingCarEngine.getInstante().shoppingCarPush(list);
                    ToastUtils.showToast(R.string.shoppingcar_push);
                }
            }
        }
    }

    private void showCurrentShopDialog(int position) {
        // fillData runs only when the dialog is first built. Later calls re-show it and refresh
        // the button type and room id.
        if (shopMultItemDialog == null) {
            shopMultItemDialog = new ShopMultItemDialog(getContext());
            shopMultItemDialog.dialogShow();
            shopMultItemDialog.fillData(mSpecify, true);
            shopMultItemDialog.setDialogButtonType(position, true);
            shopMultItemDialog.setRoomId(roomId);
            shopMultItemDialog.refreshDialogButtonType(position);
        } else {
            shopMultItemDialog.dialogShow();
            shopMultItemDialog.refreshDialogButtonType(position);
            shopMultItemDialog.setRoomId(roomId);
        }
        if (TextUtils.equals(pageType, "1") || isVirtual) {
            shopMultItemDialog.setBottomInVisible();
        }
    }

    RespProductSpecifyType.IntgMerchTypeListBean defaultItem = new RespProductSpecifyType.IntgMerchTypeListBean();

    private void showSingleShopDialog(int position) {
        if (newSingleSpecSelectDialog == null) {
            // The first build replaces mSpecify with what setMainProductItem returns, and the
            // dialog receives that data. Later calls only re-show the dialog.
            mSpecify = SpecifyDefaultItemUtils.setMainProductItem(mSpecify);
            newSingleSpecSelectDialog = new NewSingleSpecSelectDialog(getContext(), mSpecify.data);
            newSingleSpecSelectDialog.showDialog();
            newSingleSpecSelectDialog.setDialogButtonType(position, true);
            newSingleSpecSelectDialog.setRoomId(roomId);
        } else {
            newSingleSpecSelectDialog.showDialog();
            newSingleSpecSelectDialog.refreshDialogButtonType(position);
            newSingleSpecSelectDialog.setRoomId(roomId);
        }
        if (TextUtils.equals(pageType, "1") || isVirtual) {
            newSingleSpecSelectDialog.setBottomInVisible();
        }
    }

    private boolean isVipProduct() {
        // A product counts as VIP when merchandiseTypeVip is 1 or merchandiseType is 8. Type 8
        // also makes the cart/buy subscriber ignore the event.
        if (mProduct != null && mProduct.merchandiseTypeVip == 1) {
            return true;
        } else if (mProduct != null && mProduct.merchandiseType == 8) {
            return true;
        }
        return false;
    }

    /**
     * 全返商品
     */
    private boolean isPayBackProduct() {
        if (mProduct != null && mProduct.merchandiseTypeAllReturn == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Turns the button type from the event into a ShopDialogType ordinal: 0 and unknown give both
     * buttons, 1 buy-now only, and 2 cart only. The result is passed to the dialogs as their
     * position.
     */
    private int getShopBottomTye(int position) {
        if (mSpecify == null || mSpecify.data == null) {
            if (position == 0) {
                return ShopDialogBottomView.ShopDialogType.BOTH_CAR_RIGHTNOW_NO.ordinal();
            } else if (position == 1) {
                return ShopDialogBottomView.ShopDialogType.SINGLE_RIGHTNOW_NO.ordinal();
            } else if (position == 2) {
                return ShopDialogBottomView.ShopDialogType.SINGLE_CAR_NO.ordinal();
            }
            return ShopDialogBottomView.ShopDialogType.BOTH_CAR_RIGHTNOW_NO.ordinal();
        }
        // Gift cards, VIP products and all-return products can only be bought directly, whatever
        // button was pressed.
        if (mSpecify.data.isGiftCard == 1 || isVipProduct() || isPayBackProduct()) {
            //购物卡不能加入购物车
            return ShopDialogBottomView.ShopDialogType.SINGLE_RIGHTNOW_NO.ordinal();
        }
        defaultItem = SpecifyDefaultItemUtils.getDefaultSpcifyType(mSpecify);
        // When the default spec's promote status is 6, the page shows as sold out only if every
        // spec has soldout equal to 1. A single unsold spec falls through to the normal mapping.
        if (defaultItem != null && defaultItem.promote_info != null && defaultItem.promote_info.status == 6) {
            //所有规格都售罄时显示已售罄
            boolean isAlreadyBuy = true;
            for (RespProductSpecifyType.IntgMerchTypeListBean bean : mSpecify.data.intgMerchTypeList) {
                if (bean.soldout != 1) {
                    isAlreadyBuy = false;
                }
            }
            if (isAlreadyBuy) {
                return ShopDialogBottomView.ShopDialogType.ALREADY_SOLD_OUT.ordinal();
            }
        }
        if (position == 0) {
            return ShopDialogBottomView.ShopDialogType.BOTH_CAR_RIGHTNOW_NO.ordinal();
        } else if (position == 1) {
            return ShopDialogBottomView.ShopDialogType.SINGLE_RIGHTNOW_NO.ordinal();
        } else if (position == 2) {
            return ShopDialogBottomView.ShopDialogType.SINGLE_CAR_NO.ordinal();
        }
        return ShopDialogBottomView.ShopDialogType.BOTH_CAR_RIGHTNOW_NO.ordinal();
    }


    /**
     * 添加合伙人商品
     */
    private EventHub.Subscriber<AddPartnerProductMsg> mAddPartner = new EventHub.Subscriber<AddPartnerProductMsg>() {

        @Override
        public void onPublish(AddPartnerProductMsg carItemMsg) {
            // Acts only on the visible page and only for message type 1, then asks the presenter
            // to add the product; the answer arrives in completeAddPartnerProduct.
            if (isCurrentVisible() && carItemMsg.type == 1 && mPresent != null) {
                mPresent.addPartnerProduct(merchandiseId);
            }
        }
    }.subsribe();

    /**
     * VIP状态变化时刷新
     */
    private EventHub.Subscriber<VIPStatusMsg> mVipStatus = new EventHub.Subscriber<VIPStatusMsg>() {

        @Override
        public void onPublish(VIPStatusMsg msg) {
            // Unlike the other refresh subscribers, this one does not check visibility, so every
            // live instance reloads when status becomes 1.
            if (msg.status == 1) {
                resetData(true);
            }
        }
    }.subsribe();

    /**
     * 商品详情刷新
     */
    private EventHub.Subscriber<ProductDetailRefresh> mProductRefresh = new EventHub.Subscriber<ProductDetailRefresh>() {

        @Override
        public void onPublish(ProductDetailRefresh refreshMsg) {
            // Messages with refresh set to false are ignored, as are pages that are not visible.
            if (!refreshMsg.refresh) {
                return;
            }
            if (isCurrentVisible()) {
                resetData(true);
            }
        }
    }.subsribe();


    /**
     * 登录状态变化时的刷新
     */
    private EventHub.Subscriber<LoginStatusUpdate> mLoginUpdate = new EventHub.Subscriber<LoginStatusUpdate>() {

        @Override
        public void onPublish(LoginStatusUpdate loginMsg) {
            if (!loginMsg.refresh) {
                return;
            }
            if (isCurrentVisible()) {
                resetData(true);
            }
        }
    }.subsribe();

    /**
     * 加入购物车或立即购买
     */
    private EventHub.Subscriber<CartAndBuyRightNowMsg> mCartBuyDialog = new EventHub.Subscriber<CartAndBuyRightNowMsg>() {

        @Override
        public void onPublish(CartAndBuyRightNowMsg cartItemMsg) {
            if (isCurrentVisible()) {
                // Ignored when the user is not logged in, for type 8 products, when isGoto is
                // false, or before the spec answer has arrived.
                if (!LoginEngine.isLogin()) {
                    return;
                }
                if (mProduct != null && mProduct.merchandiseType == 8) {
                    return;
                }
                if (cartItemMsg.isGoto && mSpecify != null && mSpecify.data != null) {
                    // The direct path needs exactly one spec, an event type other than 3, and
                    // saleItem equal to 0. Anything else goes through a selection dialog.
                    if (mSpecify.data.intgMerchTypeList != null && mSpecify.data.intgMerchTypeList.size() == 1 && cartItemMsg.type != 3 && mSpecify.data.saleItem == 0) {
                        SingleMerchTypeAction(cartItemMsg.type);
                    } else {
                        defaultItem = SpecifyDefaultItemUtils.getDefaultSpcifyType(mSpecify);
                        // With promote status 4 or 8 and button type 1, the user is only shown the
                        // start date and no dialog opens.
                        if (defaultItem != null && defaultItem.promote_info != null && defaultItem.promote_info.status == 4 && cartItemMsg.buttonType == 1) {
                            ToastUtils.showToast("本商品" + defaultItem.promote_info.start_date + "开始售卖");
                            return;
                        } else if (defaultItem != null && defaultItem.promote_info != null && defaultItem.promote_info.status == 8 && cartItemMsg.buttonType == 1) {
                            ToastUtils.showToast("本商品" + defaultItem.promote_info.start_date + "开始售卖");
                            return;
                        }

                        // useSizeMapInfo 1 picks the multi-item dialog; any other value picks the
                        // single-spec dialog.
                        if (mSpecify.data.useSizeMapInfo == 1) {
                            showCurrentShopDialog(getShopBottomTye(cartItemMsg.buttonType));
                        } else {
                            showSingleShopDialog(getShopBottomTye(cartItemMsg.buttonType));
                        }
                    }
                }
            }
        }
    }.subsribe();

    /**
     * 商品订阅后更新订阅状态并弹出提示框
     */
    private EventHub.Subscriber<ProductSubscribeMsg> mProductSubscribeMsg = new EventHub.Subscriber<ProductSubscribeMsg>() {
        @Override
        public void onPublish(ProductSubscribeMsg cartItemMsg) {
            // Marks each spec whose id matches as subscribed in the cached mSpecify, so later
            // dialogs built from it see the new state.
            if (isCurrentVisible() && mSpecify != null && mSpecify.data != null && !mSpecify.data.intgMerchTypeList.isEmpty()) {
                for (RespProductSpecifyType.IntgMerchTypeListBean itemBean : mSpecify.data.intgMerchTypeList) {
                    if (TextUtils.equals(itemBean.merchTypeId, cartItemMsg.merchtypeid)) {
                        itemBean.subscribe = 1;
                    }
                }
            }
            // The confirmation dialog depends only on traget being 2, not on visibility or on a
            // spec matching.
            if (cartItemMsg.traget == 2) {
                new SubscriptionDialog(getContext(), false).showDialog();
            }
        }
    }.subsribe();

    /**
     * 获取如市说的视频
     *
     * @param merchandiseId
     */
    private void getRuShiShuo(String merchandiseId) {
        ReqRushiVideoEntity req = new ReqRushiVideoEntity(merchandiseId);
        Logger.d(TAG, "请求如市说");
        try {
            RequestHandler.getRushiShuo(req, new HttpTaskListener<RespRushiShuoEntity>(RespRushiShuoEntity.class) {
                @Override
                public void onResponse(RespRushiShuoEntity respData, ResponseStatus status) {
                    if (ResponseStatus.isSucceed(status) && respData != null && respData.data != null && respData.data.size() > 0) {
                        setRushiShuoArea(respData);
                        setRushiTop(respData);
                        Logger.d(TAG, "有如市说");
                    } else {
                        Logger.d(TAG, "没有如市说");
                        setRushiTop(null);
                    }
                }
            }, merchandiseId.hashCode());
        } catch (Exception e) {
            Logger.d(TAG, "没有如市说");
            e.printStackTrace();
        }
    }
}
