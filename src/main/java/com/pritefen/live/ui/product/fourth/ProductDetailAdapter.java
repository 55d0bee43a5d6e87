/*
 * Binds the sections of a product detail page into one RecyclerView list of several view types.
 * Each row's integer type picks a layout in the constructor and a content method in convert, and
 * that method casts the shared bean to the subtype that row carries. Material, seek slogan,
 * comments and the rushi block measure themselves through global layout listeners and report
 * heights through OnTitlePositionListener. A single ProgressWebView is kept across binds of the
 * detail row and is released by DestoryWebView. Recommendation cells are sized from the screen
 * width and laid out in two columns.
 */
package com.pritefen.live.ui.product.fourth;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.ui.home.view.HomeTagsView;
import com.pritefen.live.ui.material.youshi.bean.ProductRushiBean;
import com.pritefen.live.ui.product.OnTitlePositionListener;
import com.pritefen.live.ui.product.bean.ProductCommentBean;
import com.pritefen.live.ui.product.bean.ProductDetailBean;
import com.pritefen.live.ui.product.bean.ProductMaterialBean;
import com.pritefen.live.ui.product.bean.ProductSelectorNum;
import com.pritefen.live.ui.product.bean.ProductSpecifyDataBean;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.product.view.ProductRushiView;
import com.pritefen.live.ui.web.ProgressWebView;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.HeaderUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.productdetailview.HeaderProductSubTitleView;
import com.pritefen.live.view.productdetailview.ProductDetailComments;
import com.pritefen.live.view.productdetailview.ProductDetailMaterialView;
import com.pritefen.live.view.productdetailview.ProductDetailSeekSlogView;
import com.pritefen.live.view.productdetailview.ProductParameterView;
import com.pritefen.live.view.productdetailview.ProductSelectorInviteView;

import java.util.List;

public class ProductDetailAdapter extends BaseMultiItemQuickAdapter<ProductDetailBean, BaseViewHolder> {

    /**
     * When true, the material and rushi rows are set to GONE and their subtitles are not bound; it
     * is read at bind time, so it has to be set before the rows are bound or rebound.
     */
    private boolean isHideMaterial;
    /**
     * Pixel sizes computed once in the constructor and reused as margins for recommendation cells.
     */
    private final int dp12, dp7, dp5;
    /**
     * Observers returned by replaceGlobalLayoutListener; each is overwritten on every bind of its
     * row, so it holds the most recent one.
     */
    private ViewTreeObserver observer_material, observer_comment, observer_seeker;
    /**
     * Passed to the material view on each bind; empty until setCoverUrl or setTitle is called.
     */
    private String coverUrl = "", title = "";
    /**
     * Heights written by the layout listeners; seekerHeight is added to materialHeight when the
     * material height is reported, and commentHeight is shared by the comment and rushi rows.
     */
    private int materialHeight, commentHeight, seekerHeight, divide_thrid, width_thrid;
    /**
     * Width of one cell in the two-column recommendation grid, fixed for the adapter's lifetime.
     */
    private final int width_recommend;
    /**
     * Container of the current detail WebView row, kept so DestoryWebView can detach the WebView
     * from it.
     */
    private LinearLayout ll_webView_container;
    private String merchandiseId;
    private Context mContext;
    private OnTitlePositionListener onTitlePositionListener;
    /**
     * One WebView shared by every bind of type 311; null before the first bind and after
     * DestoryWebView.
     */
    private ProgressWebView mWebView;

    /**
     * merchandiseId is reused for the H5 detail URL and passed to the material, comment and rushi
     * views.
     */
    public ProductDetailAdapter(Context context, List<ProductDetailBean> data, String merchandiseId) {
        super(data);
        this.merchandiseId = merchandiseId;
        mContext = context;
        dp12 = YHDXUtils.dip2px(12.0f);
        dp7 = YHDXUtils.dip2px(7.0f);
        dp5 = YHDXUtils.dip2px(5.0f);
        int dp36 = YHDXUtils.dip2px(36.0f);
        // Gap used by the three-column layout; for example, if dip2px(36) returned 72 and
        // dip2px(12) returned 24, the gap is (72 - 24) / 4 = 12 px.
        divide_thrid = (dp36 - dp12) / 4;
        // Third of the screen minus 36dp; with a 1080 px screen and dp36 of 72 this is (1080 - 72)
        // / 3 = 336 px.
        width_thrid = (YHDXUtils.m_widthPixels - dp36) / 3;
        // Two columns share the width left after 34dp of margins; with 1080 px and dip2px(34) = 68
        // each cell is (1080 - 68) / 2 = 506 px.
        width_recommend = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34.0f)) / 2;
        // Keys 100, 150, 200, 300 and 500 all inflate the same subtitle layout; contentSubTitle
        // tells them apart by the key passed in from convert.
        addItemType(150, R.layout.view_product_details_subtitle);
        addItemType(151, R.layout.view_product_detail_rushi_layout);//如市说

        //推广素材
        addItemType(100, R.layout.view_product_details_subtitle);
        addItemType(101, R.layout.view_product_detail_material);
        addItemType(102, R.layout.view_product_detail_seek_slogan);
        addItemType(103, R.layout.view_product_detail_selector_share);
        addItemType(104, R.layout.view_product_details_order_num);


        //评论
        addItemType(200, R.layout.view_product_details_subtitle);
        addItemType(201, R.layout.view_product_detail_comment);


        //详情
        addItemType(300, R.layout.view_product_details_subtitle); //商品详情标题
        addItemType(305, R.layout.view_product_details_parameter);
        addItemType(311, R.layout.view_product_details_webview);

        //为你推荐
        addItemType(500, R.layout.view_product_details_subtitle); //为你推荐标题
        addItemType(501, R.layout.item_recommend_home); // 推荐两列
    }

    /**
     * Only stores the flag; rows already bound keep their visibility until they are bound again.
     */
    public void setHideMaterial(boolean hide) {
        isHideMaterial = hide;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnTitlePositionListener(OnTitlePositionListener onTitlePositionListener) {
        this.onTitlePositionListener = onTitlePositionListener;
    }

    /**
     * Uses the view's tag under the given key to remember the listener it added, so that a
     * recycled holder rebound many times keeps one listener rather than stacking a new one per
     * bind.
     */
    @SuppressWarnings("deprecation")
    private ViewTreeObserver replaceGlobalLayoutListener(View view, int key, ViewTreeObserver.OnGlobalLayoutListener listener) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        // The key is a resource id, which setTag(int, Object) requires; each caller uses its own
        // view id so listeners of different rows do not collide.
        Object old = view.getTag(key);
        if (old instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            observer.removeGlobalOnLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) old);
        }
        observer.addOnGlobalLayoutListener(listener);
        view.setTag(key, listener);
        return observer;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean item, int pos) {

        switch (helper.getItemViewType()) {
            case 100:
                // When material is hidden the subtitle is not bound, so the row shows the layout's
                // own content or that of a previous bind.
                if (!isHideMaterial) {
                    contentSubTitle(helper, item, pos, 100);
                }
                break;
            case 101:
                contentMaterial(helper, item, pos);
                break;
            case 102:
                contentSeekSlog(helper, item, pos);
                break;
            case 103:
                contentSelectorShare(helper, item, pos);
                break;
            case 104:
                contentSelectorOrder(helper, item, pos);
                break;
            case 150:
                if (!isHideMaterial) {
                    contentSubTitle(helper, item, pos, 150);
                }
                break;
            case 200:
                contentSubTitle(helper, item, pos, 200);
                break;
            case 300:
                contentSubTitle(helper, item, pos, 300);
                break;
            case 500:
                contentSubTitle(helper, item, pos, 500);
                break;
            case 201:
                contentComment(helper, item, pos);
                break;
            case 305:
                contentParameters(helper, item, pos);
                break;
            case 311:
                contentDetailsWeb(helper, item, pos);
                break;
            case 151:
                contentRushiView(helper, item, pos);
                break;
            case 501:
                contentTwoRecommendData(helper, item, pos);
                break;

        }

    }

    /**
     * 分段标题
     *
     * @param helper
     * @param item
     * @param pos
     * @param type 标题所属的条目类型
     */
    private void contentSubTitle(BaseViewHolder helper, ProductDetailBean item, final int pos, int type) {
        HeaderProductSubTitleView view = helper.getView(R.id.view_sub_title);
        switch (type) {
            case 100:
                view.getIvRightArrow().setVisibility(View.VISIBLE);
                view.getViewTop().setVisibility(View.VISIBLE);
                view.getTvSubTitle().setText("推广素材");
                break;
            case 500:
                view.getIvRightArrow().setVisibility(View.GONE);
                view.getViewTop().setVisibility(View.VISIBLE);
                view.getTvSubTitle().setText("为你推荐");
                break;
            case 300:
                view.getIvRightArrow().setVisibility(View.GONE);
                view.getViewTop().setVisibility(View.VISIBLE);
                view.getTvSubTitle().setText("详情介绍");
                break;
            case 150:
                view.getIvRightArrow().setVisibility(View.VISIBLE);
                view.getViewTop().setVisibility(View.VISIBLE);
                view.getTvSubTitle().setText("如市说");
                break;
            case 200:
                view.getIvRightArrow().setVisibility(View.VISIBLE);
                view.getViewTop().setVisibility(View.VISIBLE);
                view.getTvSubTitle().setText("用户评价");
                break;
        }

    }

    /**
     * Turns off JavaScript, detaches the WebView from its container, clears its children and
     * destroys it; detaching comes before destroy so the container does not keep a destroyed view.
     * Setting the field to null makes the next bind of type 311 build a fresh one.
     */
    public void DestoryWebView() {

        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(false);
            if (ll_webView_container != null) {
                ll_webView_container.removeView(mWebView);

            }
            mWebView.removeAllViews();

            mWebView.destroy();

            mWebView = null;
        }
    }

    /**
     * Builds the WebView lazily on the first call and adds it to the given container; later calls
     * reuse it and do not add it again. Every call reloads the detail page, so each rebind of the
     * row reloads it. Without a context nothing is created or loaded.
     */
    private void initWebView(LinearLayout ll_webView_container) {

        if (mWebView == null) {
            if (null == mContext) {
                return;
            }
            mWebView = new ProgressWebView(mContext);
            ViewGroup.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mWebView.setLayoutParams(mParams);
            mWebView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            ll_webView_container.addView(mWebView);
            initSetting(mWebView);

        }
        // The page address is the H5 base with the merchandise id appended, and the request
        // headers are built for that same URL.
        String url = ConstantsURL.PRODUCT_DETAIL_H5 + merchandiseId;
        mWebView.loadUrl(url, HeaderUtils.builder(url, ""));

    }

    //如市说
    private void contentRushiView(BaseViewHolder helper, ProductDetailBean item, int pos) {
        ProductRushiBean detailBean = (ProductRushiBean) item;
        final ProductRushiView view = helper.getView(R.id.view_rushi);
        view.setData(detailBean.data,merchandiseId);
        // This reuses observer_comment and commentHeight from the comments section. The listener
        // fires on every layout pass, and each bind replaces the one added before. The reported
        // height includes an extra 100dp.
        observer_comment = replaceGlobalLayoutListener(view, R.id.view_rushi, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                commentHeight = view.getHeight() + YHDXUtils.dip2px(100.0f);
                if (onTitlePositionListener != null) {
                    onTitlePositionListener.onCommentsHeight(commentHeight);
                }
            }
        });
        // Visibility is applied after the listener is registered, so the listener stays in place
        // even when the view is hidden.
        if (isHideMaterial) {
            view.setVisibility(View.GONE);
        }
    }

    //素材
    private void contentMaterial(BaseViewHolder helper, ProductDetailBean item, int pos) {
        // Visibility depends on BusinessUtils.isPartner, and isHideMaterial then overrides it to
        // GONE.
        ProductMaterialBean detailBean = (ProductMaterialBean) item;
        final ProductDetailMaterialView view = helper.getView(R.id.view_material);
        view.setData(detailBean.data, merchandiseId);
        view.setProductData(coverUrl, title);
        if (BusinessUtils.isPartner()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        observer_material = replaceGlobalLayoutListener(view, R.id.view_material, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                materialHeight = view.getHeight();
                if (onTitlePositionListener != null) {
                    // Reports material height plus the last seeker height; if the seeker row has
                    // not laid out yet, seekerHeight is still 0 and only the material height is
                    // sent.
                    onTitlePositionListener.onMaterialHeight(materialHeight + seekerHeight);
                }
            }
        });
        if (isHideMaterial) {
            view.setVisibility(View.GONE);
        }
    }

    //参数
    private void contentParameters(BaseViewHolder helper, ProductDetailBean item, int pos) {
        final ProductParameterView view = helper.getView(R.id.view_parameters);
        RespProductDetailBasicEntity.ProductDetailBasicEntity entity = (RespProductDetailBasicEntity.ProductDetailBasicEntity) item;
        // The parameter view is filled only when the list is non-empty; with a null or empty list
        // the view keeps what it showed before.
        if (entity != null && entity.merchParamList != null && entity.merchParamList.size() > 0) {
            view.setData(entity.merchParamList);
        }
    }

    //theseek
    private void contentSeekSlog(BaseViewHolder helper, ProductDetailBean item, int pos) {
        RespProductDetailBasicEntity.ProductDetailBasicEntity entity = (RespProductDetailBasicEntity.ProductDetailBasicEntity) item;
        final ProductDetailSeekSlogView view = helper.getView(R.id.view_seeker_slog);
        view.setData(entity);
        // Records the seeker height without notifying the listener; the new value reaches the
        // listener the next time the material view lays out.
        observer_seeker = replaceGlobalLayoutListener(view, R.id.view_seeker_slog, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                seekerHeight = view.getHeight();
            }
        });
    }

    //选货人邀请
    private void contentSelectorShare(BaseViewHolder helper, ProductDetailBean item, int pos) {
        ProductSpecifyDataBean dataBean = (ProductSpecifyDataBean) item;
        final ProductSelectorInviteView view = helper.getView(R.id.view_selector_share);
        //merchandiseTypeVip 为 1 时隐藏选货人邀请
        if (dataBean.data != null && dataBean.data.data != null &&
                dataBean.data.data.merchandiseTypeVip == 1) {
            view.setVisibility(View.GONE);
        }

        view.setData(dataBean.data);
    }

    //订单量
    private void contentSelectorOrder(BaseViewHolder helper, ProductDetailBean item, int pos) {

        ProductSelectorNum num = (ProductSelectorNum) item;
        TextView textView = helper.getView(R.id.tv_order_num);
        // Reads orderCount from the bean's data without a null check, so the row needs a non-null
        // data object.
        textView.setText(num.data.orderCount);
    }

    //评论
    private void contentComment(BaseViewHolder helper, ProductDetailBean item, int pos) {
        ProductCommentBean detailBean = (ProductCommentBean) item;
        final ProductDetailComments view = helper.getView(R.id.view_comments);
        view.setData(detailBean.data, merchandiseId);
        observer_comment = replaceGlobalLayoutListener(view, R.id.view_comments, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                commentHeight = view.getHeight();
                if (onTitlePositionListener != null) {
                    onTitlePositionListener.onCommentsHeight(commentHeight);
                }
            }
        });
    }

    //webview
    private void contentDetailsWeb(BaseViewHolder helper, ProductDetailBean item, int pos) {

        // The container is reassigned on each bind so DestoryWebView removes the WebView from the
        // most recently bound holder.
        ll_webView_container = helper.getView(R.id.view_detial_webview);
        initWebView(ll_webView_container);

    }

    /**
     * Fills one cell of the two-column recommendation grid; location parity chooses the column,
     * the cell is squared to width_recommend, and price, labels, return amount and sold-out state
     * come from the entity.
     */
    private void contentTwoRecommendData(BaseViewHolder helper, ProductDetailBean item, final int pos) {
        RespRecommendMerchandiseNewEntity.RecommendEntity entity = (RespRecommendMerchandiseNewEntity.RecommendEntity) item;

        int location = entity.getLocation();
        // Even locations are the left column and odd ones the right; for example, location 3 gives
        // 1, so the margins are dp5 on the left and dp12 on the right.
        int i = location % 2;
        changeRelativeLayout(width_recommend, helper);
        changeRecommendLinearLayout(i, width_recommend, helper);

        String url = entity.squareCoverImage;
        SimpleDraweeView imageView = (SimpleDraweeView) helper.getView(R.id.imageView);
        ImageView ivSale = (ImageView) helper.getView(R.id.ivSale);
        ImageLoader.loadRoundImageView(url, imageView, YHDXUtils.dip2px(2.0f),
                "!/fw/330", R.drawable.default_banner_home, 171, 171);


        int soldout = entity.soldout;
        // The sold-out view is set here and then set again below, so the state that shows is the
        // one chosen from promote_info.
        HomeUtils.getInstance().showSaleOut(helper.getView(R.id.tv_sold_out), soldout);

        fillReturnView(helper, entity);
        TextView title = helper.getView(R.id.tv_title);
        HomeUtils.getInstance().setTitleContent(entity, title);


        //价格处理
        fillPrice(helper, entity);
        //标签处理
        fillLabelView(helper, entity, false, ivSale);

        TextView tv_pre_heat = helper.getView(R.id.tv_preheat_date);
        TextView tv_sold_out = helper.getView(R.id.tv_sold_out);
        if (entity.promote_info != null) {
            //有活动信息时按活动状态显示
            HomeUtils.getInstance().showNone(tv_sold_out, entity.promote_info.status, entity.soldout);
            BusinessUtils.setPreheat(entity.promote_info, tv_pre_heat);
        } else {
            HomeUtils.getInstance().showSaleOut(tv_sold_out, entity.soldout);
            tv_pre_heat.setVisibility(View.GONE);
        }

        helper.getView(R.id.relativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up by the bound position when the click happens rather than
                // taken from the entity captured at bind, and the null check covers a position
                // with no item.
                RespRecommendMerchandiseNewEntity.RecommendEntity item = (RespRecommendMerchandiseNewEntity.RecommendEntity) getItem(pos);
                if (item == null) return;
                if (!TextUtils.isEmpty(item.merchandiseId)) {
                    LiveUtilsEngine.getInstante().setLiveAttribute("", "", "productrecommend", "");
                    // Marks the source as a product recommendation before opening the third-level
                    // detail page with mode 2.
                    ProductDetailThirdActivity.gotoActivity(mContext, item.merchandiseId, 2);
                }
            }
        });

    }

    /**
     * Three-column variant: location + 1 modulo 3 chooses the column, so location 0 gives 1
     * (leftmost, dp12 on the left), 1 gives 2 (middle, divide_thrid on both sides), and 2 gives 0
     * (rightmost, dp12 on the right).
     */
    private void contentRecommendData(final BaseViewHolder helper, ProductDetailBean item, final int pos) {
        RespRecommendMerchandiseNewEntity.RecommendEntity entity = (RespRecommendMerchandiseNewEntity.RecommendEntity) item;

        int location = entity.getLocation() + 1;
        RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout);
        LinearLayout.LayoutParams rllp = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        // Each of the three cells gets a third of the screen width left after 34dp of margins.
        rllp.width = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34.0f)) / 3;
        rllp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        LinearLayout bottomLayout = helper.getView(R.id.rl_item_bottom);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        lp.width = (YHDXUtils.m_widthPixels -  YHDXUtils.dip2px(34.0f))/ 3;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        int i = location % 3;
        if (i == 1) {
            rllp.setMargins(dp12, 0, divide_thrid, 0);
            lp.setMargins(dp12, 0, divide_thrid, 0);
        } else if (i == 2) {
            rllp.setMargins(divide_thrid, 0, divide_thrid, 0);
            lp.setMargins(divide_thrid, 0, divide_thrid, 0);
        } else {
            rllp.setMargins(0, 0, dp12, 0);
            lp.setMargins(0, 0, dp12, 0);
        }
        relativeLayout.setLayoutParams(rllp);
        bottomLayout.setLayoutParams(lp);

        String url = entity.squareCoverImage;
        SimpleDraweeView imageView = (SimpleDraweeView) helper.getView(R.id.imageView);
        ImageLoader.loadRoundImageView(url, imageView, YHDXUtils.dip2px(2.0f), "!/fw/220", R.drawable.default_product_home, 108, 108);

        subjectCommon(helper, entity);
        fillLabelView(helper, entity);
        fillReturnView(helper, entity);


        helper.getView(R.id.relativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RespRecommendMerchandiseNewEntity.RecommendEntity item = (RespRecommendMerchandiseNewEntity.RecommendEntity) getItem(pos);
                if (item == null) return;
                if (!TextUtils.isEmpty(item.merchandiseId)) {
                    DataStatisticsEngine.getInstance().enterCommonRecommendDetail("eProductRecmd", item.merchandiseId);
                    ProductDetailThirdActivity.gotoActivity(mContext, item.merchandiseId);
                }
            }
        });
    }

    /**
     * Title uses the abbreviation; the price and line-price views are both chosen by identity from
     * the same price and VIP price strings.
     */
    private void subjectCommon(BaseViewHolder helper, RespRecommendMerchandiseNewEntity.RecommendEntity entity) {

        String productTitle, priceValue, vipPrice;
        productTitle = StringUtils.getString(entity.abbreviation);
        priceValue = StringUtils.getString(entity.price);
        vipPrice = StringUtils.getString(entity.vipPrice);

        helper.setText(R.id.tv_title, productTitle);


        HomePriceView homePriceView = helper.getView(R.id.ll_price);
        HomePriceView homePriceViewLine = helper.getView(R.id.ll_price_line);

        HomePriceUtils.setPriceByIdentity(homePriceView, priceValue, vipPrice);
        HomePriceUtils.setLinePriceByIdentity(homePriceViewLine, priceValue, vipPrice);

    }

    /**
     * isSelf is not read; this overload hands the sale icon and label image to
     * HomeTagsManagerView.
     */
    private void fillLabelView(BaseViewHolder helper, RespRecommendMerchandiseNewEntity.RecommendEntity entity, boolean isSelf, ImageView ivSale) {
        HomeTagsManagerView ll_label = helper.getView(R.id.ll_label);
        SimpleDraweeView ivlabel = helper.getView(R.id.ivlabel);
        ll_label.setData(entity.isPromotion, ivSale, ivlabel, entity.labelImage, entity.labelText);
    }

    /**
     * Fills HomeTagsView from promotion info, SVIP discount and tag title, passing isSelf through.
     */
    private void fillLabelView(BaseViewHolder helper, RespRecommendMerchandiseNewEntity.RecommendEntity entity, boolean isSelf) {
        HomeTagsView ll_label = helper.getView(R.id.ll_label);
        HomeUtils.getInstance().fillLabelView(ll_label, entity.promote_info, entity.svipDiscount, entity.tagTitle, isSelf);
    }

    /**
     * Same as the three-argument overload with isSelf fixed to true.
     */
    private void fillLabelView(BaseViewHolder helper, RespRecommendMerchandiseNewEntity.RecommendEntity entity) {
        HomeTagsView ll_label = helper.getView(R.id.ll_label);
        HomeUtils.getInstance().fillLabelView(ll_label, entity.promote_info, entity.svipDiscount, entity.tagTitle, true);
    }

    /**
     * The brokerage amount goes through StringUtils.getString before HomeUtils formats the return
     * text.
     */
    private void fillReturnView(BaseViewHolder helper, RespRecommendMerchandiseNewEntity.RecommendEntity entity) {
        TextView tv_return = helper.getView(R.id.tv_return);
        String return_money = StringUtils.getString(entity.brokerageAmount);

        HomeUtils.getInstance().fillReturnView(tv_return, return_money);
    }

    /**
     * Unlike subjectCommon, the second price view here shows the income from brokerageAmount
     * rather than a line price.
     */
    private void fillPrice(BaseViewHolder helper, RespRecommendMerchandiseNewEntity.RecommendEntity entity) {
        String priceValue, vipPrice;
        priceValue = StringUtils.getString(entity.price);
        vipPrice = StringUtils.getString(entity.vipPrice);

        HomePriceView homePriceView = helper.getView(R.id.ll_price);
        HomePriceView tv_return = helper.getView(R.id.ll_price_line);


        HomePriceUtils.setPriceByIdentity(homePriceView, priceValue, vipPrice);
        HomePriceUtils.setIncomePrice(tv_return, entity.brokerageAmount);


    }

    /**
     * Makes the cell square, i pixels on each side.
     */
    private void changeRelativeLayout(int i, BaseViewHolder helper) {
        RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout);
        LinearLayout.LayoutParams rllp = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        rllp.width = i;
        rllp.height = i;
        relativeLayout.setLayoutParams(rllp);
    }

    /**
     * i is the column parity from contentTwoRecommendData: 0 puts dp12 on the outer left and dp5
     * toward the centre, and any other value mirrors it.
     */
    private void changeRecommendLinearLayout(int i, int width, BaseViewHolder helper) {
        LinearLayout linearLayout = helper.getView(R.id.linearLayout);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        lp.width = width;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (i == 0) {
            lp.setMargins(dp12, 0, dp5, 0);
        } else {
            lp.setMargins(dp5, 0, dp12, 0);
        }
        linearLayout.setLayoutParams(lp);
    }

    /**
     * 内部方法 初始化Web属性
     *
     * @param wv
     */
    private void initSetting(ProgressWebView wv) {

        WebSettings webSetting = wv.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setBuiltInZoomControls(true);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // Density is read from the activity AppContext reports as current, not from mContext.
        AppContext.getApp().getcurrentActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int mDensity = metrics.densityDpi;
        // Densities are matched exactly; any value not listed falls back to MEDIUM.
        if (mDensity == 240) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        // Start and finish callbacks only call super, and both error callbacks have empty bodies,
        // so load errors produce no reaction in this adapter.
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view,
                                        WebResourceRequest request, WebResourceError error) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        // A plain WebChromeClient is set so that JavaScript dialogs and progress callbacks have a
        // client.
        wv.setWebChromeClient(new WebChromeClient());

    }


}
