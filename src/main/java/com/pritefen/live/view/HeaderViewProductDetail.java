/*
 * Builds a product detail header from three sections (top banner, middle, bottom) that stay hidden
 * until setData receives a product. setData fills the top and middle subviews. On the first such
 * call it creates a progress web view and a recommend view in the bottom section, and on every
 * call it loads the product page for the given id. It then attaches global-layout listeners that
 * report each section's pixel height to the OnTopMidBottomListener. The host must set both
 * listener interfaces before layout or clicks happen, and should call onDestory to tear down the
 * web view, countdown, listeners and bindings.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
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

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.ui.web.ProgressWebView;
import com.pritefen.live.utils.HeaderUtils;
import com.pritefen.live.utils.YHDXUtils;

@Deprecated
public class HeaderViewProductDetail extends LinearLayout {

    @BindView(R.id.product_detail_top_view)
    ProductDetailTopView productDetailTopView;
    @BindView(R.id.product_detail_mid_view)
    ProductDetailMiddleView productDetailMidView;
    @BindView(R.id.rl_top_banner)
    RelativeLayout rlTopBanner;
    @BindView(R.id.rl_middle)
    RelativeLayout rlMiddle;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;

    /**
     * Appended to the product page URL on each setData call.
     */
    private String productId;//商品id
    private ProgressWebView mWebView;      //商品描述H5
    private HeaderRecommend mRecommdView; //商品推荐横向列表
    private Context mContext;
    private Unbinder bind;

    /**
     * These three heights are overwritten on every layout pass by the matching listeners and hold
     * the last measured size in pixels.
     */
    public int topHeight;                   //topview的高度
    public int middleHeigth;                //middleview的高度
    public int bottomHeight;                  //bottomview的高度
    /**
     * Observers and listeners are kept so the previous listener can be removed before a new one is
     * added, and again in onDestory.
     */
    private ViewTreeObserver view_observer; //头部
    private ViewTreeObserver view_observer1;//选择
    private ViewTreeObserver view_observer2;
    private ViewTreeObserver.OnGlobalLayoutListener topLayoutListener;
    private ViewTreeObserver.OnGlobalLayoutListener midLayoutListener;
    private ViewTreeObserver.OnGlobalLayoutListener bottomLayoutListener;


    /**
     * Both stay null until their setters run; the layout listeners and the top view's click call
     * them without a null check.
     */
    private OnTopMidBottomListener onTopMidBottomListener = null;
    private OnAddressListener onAddressListener = null;

    public HeaderViewProductDetail(Context context) {
        this(context, null);
    }

    public HeaderViewProductDetail(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderViewProductDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_product_detail, this);
        // The Unbinder is kept so onDestory can clear the bound fields.
        bind = ButterKnife.bind(this, view);
        // All sections start GONE, so nothing shows before the first non-null setData.
        resetView();
    }

    public void setData(Product opus, String productId) {
        this.productId = productId;
        // A null product hides all three sections and returns before the web view or listeners are
        // touched.
        if (opus == null) {
            resetView();
            return;
        } else {
            rlTopBanner.setVisibility(VISIBLE);
            rlMiddle.setVisibility(VISIBLE);
            rlBottom.setVisibility(VISIBLE);
        }
        if (productDetailTopView != null) {
            productDetailTopView.setData(opus);
        }
        if (productDetailMidView != null) {
            productDetailMidView.setData(opus);
        }
        // The web view and recommend view are created only once; later setData calls reuse them
        // and just load a new URL.
        if (mWebView == null) {
            if (getContext() == null) {
                return;
            }
            mWebView = new ProgressWebView(mContext);
            mRecommdView = new HeaderRecommend(mContext);
            mWebView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mWebView.setBackgroundColor(this.getResources().getColor(R.color.white));
            // Adding the web view first places it before the recommend view in rlBottom's child
            // order.
            rlBottom.addView(mWebView);
            rlBottom.addView(mRecommdView);
            // Must run after mWebView is assigned, because initSetting reads it straight away.
            initSetting();
        }
        // The product id is appended directly to the constant prefix; no separator is added here.
        String url = ConstantsURL.PRODUCT_DETAIL_H5 + productId;
        mWebView.loadUrl(url, HeaderUtils.builder(url, ""));
        // Runs on every non-null setData, and each run replaces the layout listener on every
        // section.
        setListener(opus, productId);
    }

    /**
     * 绑定头部，选择，详情，推荐监听
     */
    private void setListener(final Product opus, String productId) {
        // Removing the earlier listener before adding a new one keeps one listener per section,
        // even across repeated setData calls.
        view_observer = rlTopBanner.getViewTreeObserver();
        view_observer.removeGlobalOnLayoutListener(topLayoutListener);
        topLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The null check covers layout passes after bind.unbind has cleared the section
                // fields.
                if (rlTopBanner != null) {
                    // Global layout fires on every layout pass, so the height is reported again
                    // each time, not just once.
                    topHeight = rlTopBanner.getHeight();
                    onTopMidBottomListener.onTopHeight(topHeight);
                }
            }
        };
        view_observer.addOnGlobalLayoutListener(topLayoutListener);
        view_observer1 = rlMiddle.getViewTreeObserver();
        view_observer1.removeGlobalOnLayoutListener(midLayoutListener);
        midLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rlMiddle != null) {
                    middleHeigth = rlMiddle.getHeight();
                    onTopMidBottomListener.onMidHeight(middleHeigth);
                }
            }
        };
        view_observer1.addOnGlobalLayoutListener(midLayoutListener);

        // Same remove-then-add pattern as the top and middle sections, here for the bottom section
        // that holds the web view and the recommend list.
        view_observer2 = rlBottom.getViewTreeObserver();
        view_observer2.removeGlobalOnLayoutListener(bottomLayoutListener);
        bottomLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rlBottom != null) {
                    bottomHeight = rlBottom.getHeight();
                    onTopMidBottomListener.onBottomHeight(bottomHeight);
                }
            }
        };
        view_observer2.addOnGlobalLayoutListener(bottomLayoutListener);

        productDetailMidView.setOnGotoClickListener(new ProductDetailMiddleView.OnGotoClickListener() {
            @Override
            public void onTagClickListener(View view) {
            }
        });

        // Taps on the top view's goto action are forwarded to the host's onAddressListener.
        productDetailTopView.setOnProductGotoListner(new ProductDetailTopView.OnProductGotoClick() {
            @Override
            public void onClick(View view) {
                onAddressListener.onClickLocation();
            }
        });

    }


    /**
     * Called from the constructor and on a null product.
     */
    private void resetView() {
        rlTopBanner.setVisibility(GONE);
        rlMiddle.setVisibility(GONE);
        rlBottom.setVisibility(GONE);
    }

    /**
     * Delegates to the top view, which already holds the product set through setData.
     */
    public void showDeliveryDialog(RespPCDEntity.Entity data) {
        productDetailTopView.ShowDeliveryDialogShow(data);
    }

    public void onResume() {

    }

    public void onStop() {

    }

    /**
     * The web view is torn down in steps: JavaScript off, detached from rlBottom, children
     * removed, then destroyed, and the field is cleared.
     */
    public void onDestory() {
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(false);
            if (rlBottom != null)
                rlBottom.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        if (productDetailTopView != null) {
            productDetailTopView.destoryCountDown();
            productDetailTopView.unsubscribe();
        }
        // Listeners are removed before bind.unbind, because unbind nulls the section fields read
        // here.
        rlTopBanner.getViewTreeObserver().removeGlobalOnLayoutListener(topLayoutListener);
        rlMiddle.getViewTreeObserver().removeGlobalOnLayoutListener(midLayoutListener);
        rlBottom.getViewTreeObserver().removeGlobalOnLayoutListener(bottomLayoutListener);
        // The binding throws IllegalStateException if unbind runs twice, so onDestory must be
        // called only once.
        bind.unbind();
    }

    /**
     * 设置webview
     */
    private void initSetting() {
        // Configures JavaScript, file access, zoom and wide-viewport layout for the product page.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        // 其他细节操作
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //根据屏幕密度设置webview的内容适应缩放级别
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads display metrics from the app's current activity, so an activity must be available
        // when the web view is first created.
        AppContext.getApp().getcurrentActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);
        // Picks the default zoom from the exact dpi value. For example, 320 equals DENSITY_XHIGH
        // and gets FAR, while a 480 dpi screen matches no branch and falls through to MEDIUM.
        int mDensity = metrics.densityDpi;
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

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Once the page finishes, the recommend view's height is set 300 ms later to 50 dp
                // converted to pixels; the Handler posts to the looper of the thread that delivers
                // this callback.
                if (mRecommdView != null && rlBottom != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRecommdView.setLayoutHeight(YHDXUtils.dip2px(50));
                        }
                    }, 300);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }
        });
        // A plain WebChromeClient is attached without any overrides.
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * 控制底部推荐列表的展示隐藏
     *
     * @param visible
     */
    public void setRecommendViewVisible(boolean visible) {
        // Does nothing before the first non-null setData, because mRecommdView is created there.
        if (visible) {
            if (mRecommdView != null)
                mRecommdView.setVisibility(View.VISIBLE);
        } else {
            if (mRecommdView != null)
                mRecommdView.setVisibility(View.GONE);
        }
    }

    public void setOnAddressListener(OnAddressListener onAddressListener) {
        this.onAddressListener = onAddressListener;
    }

    public void setOnTopMidBottomListener(OnTopMidBottomListener onTopMidBottomListener) {
        this.onTopMidBottomListener = onTopMidBottomListener;
    }

    public interface OnAddressListener {
        void onClickLocation();
    }

    /**
     * The host gets each section's height in pixels, once per layout pass of that section.
     */
    public interface OnTopMidBottomListener {
        void onTopHeight(int h);

        void onMidHeight(int h);

        void onBottomHeight(int h);
    }
}
