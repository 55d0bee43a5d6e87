/*
 * Shows the first page of a product detail screen: a scroll view with top, middle and bottom
 * sections that is filled from a presenter's product detail result, plus an HTML description in a
 * WebView built when data first arrives. The presenter comes in through setPresenter and is asked
 * to load from initData, which onCreateView calls, so it has to be set before the view is created.
 * Section heights come from layout listeners or header callbacks. They drive onScrollChanged,
 * which highlights a tab in the owning activity and fades its title bar, while setScrollPosition
 * maps a tab back to a scroll offset. EventHub subscribers update subscription state and trigger
 * reloads, onDestroyView tears down the WebView and listeners before unbinding, and detach
 * releases the presenter and the activity.
 */
package com.pritefen.live.ui.product.productuseless;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ProductDetailRefresh;
import com.pritefen.live.common.event.msg.ProductSubscribeMsg;
import com.pritefen.live.common.event.msg.VideoStatusMsg;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.RespProductDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailPageEntity;
import com.pritefen.live.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryMaterialEntity;
import com.pritefen.live.ui.dialog.ShoppingCarProductPushDialog;
import com.pritefen.live.ui.product.ProductContract;
import com.pritefen.live.ui.web.ProgressWebView;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.HeaderUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.HeaderViewProductDetail;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.ProductDetailBannerSlider;
import com.pritefen.live.view.ProductDetailMiddleView;
import com.pritefen.live.view.ProductDetailTopView;
import com.pritefen.live.view.SubscriptionDialog;
import com.pritefen.live.view.scrollableLayout.GradationScrollView;

/**
 * Acts as the ProductContract view for the presenter, the scroll listener for its own scroll view,
 * and the height and location listener for the product detail header.
 */
@Deprecated
public class ProductSelectDetailFirstFragment extends BaseFragment implements GradationScrollView.ScrollViewListener, ProductContract.View, HeaderViewProductDetail.OnAddressListener, HeaderViewProductDetail.OnTopMidBottomListener {

    @BindView(R.id.rl_top_banner)
    RelativeLayout rlTopBanner;
    @BindView(R.id.rl_middle)
    RelativeLayout rlMiddle;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.scroll_product)
    GradationScrollView scrollProduct;
    @BindView(R.id.product_detail_top_view)
    ProductDetailTopView productDetailTopView;
    @BindView(R.id.product_detail_mid_view)
    ProductDetailMiddleView productDetailMidView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    /**
     * Set by newInstance and cleared in detach. Each instance talks to the activity passed to its
     * own newInstance call.
     */
    public ProductSelectDetailNewActivity mInstance;
    private Unbinder bind;

    /**
     * Last tab index sent to the activity, so that onScrollChanged calls refreshTabLayout only
     * when the section actually changes.
     */
    private int oldTabIndex = 0;
    /**
     * Scroll distance in pixels over which the title bar fades in, set in onCreateView to 230dp;
     * at density 3.0 that is 690.
     */
    public int BannerHeight;
    private ProductDetailBannerSlider mBannerSlider;
    private String mMerchandiseId;
    /**
     * Starts as an empty Product so that GotoAddCart, getSoldOutNote and the subscription
     * subscriber can read fields before any load; a successful load replaces it.
     */
    public Product mProduct = new Product();
    /**
     * Created once in setData and destroyed in onDestroyView, so a new view hierarchy gets a fresh
     * WebView.
     */
    private ProgressWebView mWebView;
    public static final String TAG = ProductSelectDetailFirstFragment.class.getName();

    /**
     * Non-null only after setListener has registered on that view, which is how
     * unSubcribeViewObserver tells which listeners to remove.
     */
    private ViewTreeObserver view_observer;
    private ViewTreeObserver view_observer1;
    private ViewTreeObserver view_observer2;
    private ViewTreeObserver.OnGlobalLayoutListener mTopLayoutListener;
    private ViewTreeObserver.OnGlobalLayoutListener mMiddleLayoutListener;
    private ViewTreeObserver.OnGlobalLayoutListener mBottomLayoutListener;

    /**
     * Section heights in pixels, 0 until the first layout pass; they are written both by the
     * layout listeners and by the header's onTopHeight/onMidHeight/onBottomHeight, and the latest
     * write wins.
     */
    public int topHeight;
    public int middleHeigth;
    public int bottomHeight;
    private ProductContract.Presenter mPresenter;
    private LayoutInflater mInflater;

    public ProductSelectDetailFirstFragment() {
    }

    /**
     * The id goes into the arguments bundle, which onCreate reads back; the activity is only
     * assigned to the field.
     */
    public static ProductSelectDetailFirstFragment newInstance( ProductSelectDetailNewActivity activity, String merchandiseId) {
        ProductSelectDetailFirstFragment fragment = new ProductSelectDetailFirstFragment();
        Bundle args = new Bundle();
        args.putString("id", merchandiseId);
        fragment.setArguments(args);
        fragment.mInstance = activity;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance; without arguments getArguments() is null.
        mMerchandiseId = getArguments().getString("id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_detail_first_layout, container, false);
        bind = ButterKnife.bind(this, view);
        mInflater = inflater;
        // initData needs the ButterKnife-bound views, so it must run after bind and before the
        // view is returned.
        initData();
        // Set after initData, which is fine because scroll callbacks only arrive after layout.
        BannerHeight = YHDXUtils.dip2px(230.0F);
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
        // Publishes the VideoStatusMsg before the superclass call, on stop here and with a
        // different code on destroy below.
        new VideoStatusMsg(1).publish();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        new VideoStatusMsg(2).publish();
        super.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();
        // The loading view stays up until completeloadProductDetailInfo hides it or swaps it for
        // the error prompt.
        mLoadingView.prepareLoading().show();
        load();

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries only when the action label equals the common refresh text; clicks with
                // any other label do nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load();
                }
            }
        });

        setListener();
    }

    /**
     * Does nothing when no presenter is set or the id is null or empty, and in that case the
     * loading view stays shown.
     */
    private void load() {
        if (mPresenter != null && !TextUtils.isEmpty(mMerchandiseId)) {
            mPresenter.loadProductDetailInfo(mMerchandiseId);
        }
    }

    @Override
    public void loadProductDetailUrl(RespProductDetailPageEntity entity) {

    }

    @Override
    public void completeloadProductDetailInfo(RespProductDetailEntity entity) {
        // Results that arrive after the fragment has left its activity are dropped.
        if (isAdded()) {
            // A null response or null data shows the error prompt, whose refresh action calls load
            // again.
            if (entity != null && entity.data != null) {
                mProduct = entity.data;
                setData(mProduct);
                if (mLoadingView != null) {
                    mLoadingView.hide();
                }
            } else {
                if (mLoadingView != null) {
                    mLoadingView.prepareIOErrPrompt().show();
                }
            }
        }
    }

    @Override
    public void completeCreategroupon(int code, String grouponId, String shareUrl) {

    }

    @Override
    public void completeEditgroupon(String shareUrl) {

    }

    @Override
    public void completeProductShare(boolean success, boolean close, RespProductShareEntity.RespProductShare tuple) {

    }

    @Override
    public void completeSaveShareImage() {

    }

    @Override
    public void alertMessage(String title, String message, String positiveTxt, String negativeTxt) {

    }

    @Override
    public void completeLoadProductMaterial(boolean success, boolean close, RespSellerStoryMaterialEntity materialItem) {

    }

    /**
     * The parameter shadows the field of the same name; callers pass the field after assigning it.
     */
    private void setData(Product mProduct) {
        if (mProduct != null) {
            if (productDetailTopView != null) {
                productDetailTopView.setData(mProduct);
            }
            if (productDetailMidView != null) {
                productDetailMidView.setData(mProduct);
            }

            // Reads mInstance without a check, so product data must arrive before detach clears
            // it.
            mInstance.viewProductDetailBottom.setData(getActivity(), mProduct, mMerchandiseId);
            if (mWebView == null) {
                if (getActivity() == null) {
                    // Without an activity the WebView cannot be built, and the URL load below is
                    // skipped as well.
                    return;
                }
                mWebView = new ProgressWebView(getActivity());
                mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                mWebView.setBackgroundColor(getResources().getColor(R.color.white));
                // The WebView fills the bottom section, so its content height becomes bottomHeight
                // through the layout listener.
                rlBottom.addView(mWebView);
                initSetting();
            }
            // The id is appended directly to PRODUCT_DETAIL_H5, and HeaderUtils builds the request
            // headers for that exact URL; each call reloads the page.
            String url = ConstantsURL.PRODUCT_DETAIL_H5 + mMerchandiseId;
            mWebView.loadUrl(url, HeaderUtils.builder(url, ""));
        }
    }

    /**
     * The three layout listeners fire on every layout pass, not just the first one, so heights
     * follow content changes such as the web page growing; they are kept in fields so they can be
     * removed later.
     */
    private void setListener() {
        scrollProduct.setScrollViewListener(this);
        view_observer = rlTopBanner.getViewTreeObserver();
        view_observer.addOnGlobalLayoutListener(mTopLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topHeight = rlTopBanner.getHeight();
            }
        });
        view_observer1 = rlMiddle.getViewTreeObserver();
        view_observer1.addOnGlobalLayoutListener(mMiddleLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                middleHeigth = rlMiddle.getHeight();
            }
        });
        view_observer2 = rlBottom.getViewTreeObserver();
        view_observer2.addOnGlobalLayoutListener(mBottomLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottomHeight = rlBottom.getHeight();
            }
        });

        productDetailMidView.setOnGotoClickListener(new ProductDetailMiddleView.OnGotoClickListener() {
            @Override
            public void onTagClickListener(View v) {

            }
        });

        productDetailTopView.setOnProductGotoListner(new ProductDetailTopView.OnProductGotoClick() {
            @Override
            public void onClick(View v) {
                // Asks for delivery regions; the answer comes back through completeDeliverRegion,
                // which opens the top view's dialog.
                mPresenter.loadDeliverRegion(mMerchandiseId);

            }
        });
    }

    /**
     * Called from onDestroyView while the bound views still exist.
     */
    public void unSubcribeViewObserver() {
        if (view_observer != null) {
            removeLayoutListener(rlTopBanner, mTopLayoutListener);
        }
        if (view_observer1 != null) {
            removeLayoutListener(rlMiddle, mMiddleLayoutListener);
        }
        if (view_observer2 != null) {
            removeLayoutListener(rlBottom, mBottomLayoutListener);
        }
    }

    /**
     * Asks the view for its current observer instead of using the stored one, because a stored
     * observer can be dead; the isAlive check avoids the exception that removing from a dead
     * observer throws.
     */
    private void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (view != null && listener != null) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeGlobalOnLayoutListener(listener);
            }
        }
    }

    /**
     * Returns early when the product has no type list, which includes the empty Product held
     * before any load.
     */
    public void GotoAddCart() {
        if (mProduct.intgMerchTypeList == null || mProduct.intgMerchTypeList.size() == 0) {
            return;
        }
        new ShoppingCarProductPushDialog(getActivity()).push(mProduct, 1);
    }

    /**
     * Example with topHeight 600 and middleHeigth 800: y=300 selects tab 0, y=900 selects tab 1
     * (600<900<1400), and y=1400 selects tab 2. y equal to topHeight still counts as tab 0.
     * Nothing happens while mInstance is null.
     */
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (mInstance != null) {
            if (y <= topHeight && oldTabIndex != 0) {
                oldTabIndex = 0;
                refreshTabLayout(0);
            } else if (y > topHeight && (y < topHeight + middleHeigth) && oldTabIndex != 1) {
                oldTabIndex = 1;
                refreshTabLayout(1);
            } else if (y >= topHeight + middleHeigth && oldTabIndex != 2) {
                oldTabIndex = 2;
                refreshTabLayout(2);
            }

            if (y <= 0) {//顶部图处于最顶部，标题栏透明
                mInstance.ivProductBack.setImageResource(R.drawable.product_detail_back);
                mInstance.rlTopGuide.setBackgroundColor(Color.argb(0, 255, 215, 32));
                mInstance.tabProduct.setAlpha(0);
            } else if (y > 0 && y <= BannerHeight) {//滑动过程中，渐变
                mInstance.ivProductBack.setImageResource(R.drawable.nav_ic_back);
                // With BannerHeight 690 and y=345, scale is 0.5: the tab strip gets alpha 0.5 and
                // the bar background alpha 127 after the int cast of 127.5.
                float scale = (float) y / BannerHeight;
                float alpha = (255 * scale);

                mInstance.tabProduct.setAlpha(scale);
                mInstance.rlTopGuide.setBackgroundColor(Color.argb((int) alpha, 255, 215, 32));
            } else if (y > BannerHeight) {//过顶部图后，为统一颜色
                mInstance.ivProductBack.setImageResource(R.drawable.nav_ic_back);
                mInstance.rlTopGuide.setBackgroundColor(getResources().getColor(R.color.product_theme));
                mInstance.tabProduct.setAlpha(1);
            }
        }
    }

    /**
     * Never returns null: it returns promptMessage, or "" when that is null or empty.
     */
    public String getSoldOutNote() {
        String note = "";
        if (!TextUtils.isEmpty(mProduct.promptMessage)) {
            note = mProduct.promptMessage;
            return note;
        }
        return note;
    }

    /**
     * True when either BusinessUtils check holds; only then is the tab at index 3 touched.
     */
    private boolean isSelectorAndSeek(){
        return BusinessUtils.isSelector() || BusinessUtils.checkSeekIdentity();
    }

    /**
     * Clears the other tabs before selecting the target one, then moves the indicator to it with
     * no offset; indices outside 0 to 2 change nothing.
     */
    public void refreshTabLayout(int index) {
        switch (index) {
            case 0:
                if (isSelectorAndSeek()) {
                    mInstance.setCustomViewByTab(mInstance.tabProduct.getTabAt(3), false);
                }
                mInstance.setCustomViewByTab(mInstance.tabProduct.getTabAt(1), false);
                mInstance.setCustomViewByTab(mInstance.tabProduct.getTabAt(2), false);
                mInstance.setCustomViewByTab(mInstance.tabProduct.getTabAt(0), true);
                mInstance.tabProduct.setScrollPosition(0, 0, true);
                break;
            case 1:
                if (isSelectorAndSeek()) {
                    mInstance.setCustomViewByTab(mInstance.tabProduct.getTabAt(3), false);
                }
                mInstance.setCustomViewByTab(mInstance.tabProduct.getTabAt(0), false);
                mInstance.setCustomViewByTab(mInstance.tabProduct.getTabAt(2), false);
                mInstance.setCustomViewByTab(mInstance.tabProduct.getTabAt(1), true);
                mInstance.tabProduct.setScrollPosition(1, 0, true);
                break;
            case 2:
                if (isSelectorAndSeek()) {
                    mInstance.setCustomViewByTab(mInstance.tabProduct.getTabAt(3), false);
                }
                mInstance.setCustomViewByTab(mInstance.tabProduct.getTabAt(0), false);
                mInstance.setCustomViewByTab(mInstance.tabProduct.getTabAt(1), false);
                mInstance.setCustomViewByTab(mInstance.tabProduct.getTabAt(2), true);
                mInstance.tabProduct.setScrollPosition(2, 0, true);
                break;
        }
    }

    /**
     * oldTabIndex is set before scrolling, so the onScrollChanged that follows sees no change and
     * does not refresh the tabs again. The extra 5 pixels put y strictly past the boundary: with
     * topHeight 600, y=605 is above 600 and so falls in section 1 rather than section 0.
     */
    public void setScrollPosition(int index) {
        if (index == 0) {
            oldTabIndex = 0;
            scrollProduct.scrollTo(0, 0);
        } else if (index == 1) {
            oldTabIndex = 1;
            scrollProduct.scrollTo(0, topHeight + 5);
        } else if (index == 2) {
            oldTabIndex = 2;
            scrollProduct.scrollTo(0, topHeight + middleHeigth + 5);
        }
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed while rlTopBanner and the other views are still bound, because
        // unbind below sets them to null.
        unSubcribeViewObserver();
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(false);
            if (rlBottom != null) {
                // The WebView is detached from its parent before destroy, and the field is cleared
                // so that a later setData creates a new one.
                rlBottom.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        if (productDetailTopView != null) {
            productDetailTopView.destoryCountDown();
        }
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is why callbacks such as showErrorView check
        // mLoadingView for null.
        bind.unbind();
    }

    @Override
    public void setPresenter(ProductContract.Presenter presenter) {
        mPresenter = presenter;

    }

    @Override
    public void showLoadingView() {
        // The dialog is only touched while the fragment is attached.
        if (isAdded()) {
            getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (isAdded()) {
            getLoadingDialog().hide();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Releases the presenter, the top view's subscription and the activity, then stops
     * EventHub delivery to this fragment.
     */
    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }

        if (productDetailTopView != null) {
            productDetailTopView.unsubscribe();
        }
        // Once mInstance is null, onScrollChanged does nothing.
        if (null != mInstance) {
            mInstance = null;
        }
        EventHub.deactivate(this);
    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    @Override
    public void showErrorView() {
        if (isAdded()) {
            if (mLoadingView != null) {
                try {
                    // Any exception from showing the prompt is caught and ignored, so a failure
                    // here leaves the current view as it is.
                    mLoadingView.prepareIOErrPrompt().show();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void completeDeliverRegion(RespPCDEntity resp) {
        // Expects a non-null response; its data, which may be null, is passed to the dialog
        // unchanged.
        RespPCDEntity.Entity data = resp.data;
        productDetailTopView.ShowDeliveryDialogShow(data);
    }

    /**
     * Must run after mWebView has been created, as setData ensures.
     */
    private void initSetting() {
        WebSettings settings = mWebView.getSettings();
        // 支持javascript
        settings.setJavaScriptEnabled(true);
        // 允许js弹窗
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        // 设置布局算法
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true); // 设置支持Javascript
        settings.setAllowFileAccess(true); // 设置可以访问文件
        settings.setBuiltInZoomControls(true); // 设置支持缩放

        settings.setSupportZoom(true); // 设置是否支持变焦(双击)
        settings.setLoadWithOverviewMode(true); // 设置此属性，可任意比例缩放
        settings.setBuiltInZoomControls(true); // 设置显示缩放按钮

        // Mixed content mode is set only on Lollipop and newer, where that setting exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // 重置缩放值
        int mDensity = metrics.densityDpi;
        // 240, 320 (XHIGH) and 213 (TV) dpi map to FAR, 120 maps to CLOSE, and 160 or any other
        // density, such as 480, falls through to MEDIUM.
        if (mDensity == 240) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        // Setting a WebViewClient keeps navigation inside this WebView; the error overrides do
        // nothing, so load failures leave the page as is.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());

    }

    /**
     * Header location tap; it sends the same delivery-region request as the top view's click.
     */
    @Override
    public void onClickLocation() {
        mPresenter.loadDeliverRegion(mMerchandiseId);
    }

    @Override
    public void onTopHeight(int topHeight) {
        // Overrides the value from the layout listener until the next layout pass writes it again.
        this.topHeight = topHeight;
    }

    @Override
    public void onMidHeight(int middleHeigth) {
        this.middleHeigth = middleHeigth;
    }

    @Override
    public void onBottomHeight(int bottomHeight) {
        this.bottomHeight = bottomHeight;
    }

    /**
     * Registered when the fragment is constructed, so messages can arrive before the view exists;
     * detach stops delivery through EventHub.deactivate.
     */
    private EventHub.Subscriber<ProductSubscribeMsg> mProductSubscribeMsg =
            new EventHub.Subscriber<ProductSubscribeMsg>() {
                @Override
                public void onPublish(ProductSubscribeMsg msg) {
                    if (mProduct.intgMerchTypeList != null) {
                        for (Product.IntgMerchTypeList intgMerch : mProduct.intgMerchTypeList) {
                            // Only the first type whose id matches is marked, and the loop stops
                            // there.
                            if (TextUtils.equals(intgMerch.merchTypeId, msg.merchtypeid)) {
                                // 置订阅状态
                                intgMerch.subscribe = 1;
                                break;
                            }
                        }
                    }
                    // 提示管理订阅通知
                    if (msg.traget == 2) {
                        new SubscriptionDialog(getActivity(), false).showDialog();
                    }
                }
            }.subsribe();

    private EventHub.Subscriber<ProductDetailRefresh> mProductRefresh =
            new EventHub.Subscriber<ProductDetailRefresh>() {
                @Override
                public void onPublish(ProductDetailRefresh msg) {
                    if (msg.refresh) {
                        // A refresh goes through load, so it is ignored while no presenter is set
                        // or the id is empty.
                        load();
                    }
                }
            }.subsribe();
}
