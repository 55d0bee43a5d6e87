/*
 * Renders the top banner of a product detail page. It inflates its layout into itself, binds the
 * child views with ButterKnife, and hands the pager and both indicators to a
 * ProductDetailBannerSlider when product data arrives. setData must run after construction,
 * because the bindings are made in the constructor, and it may be called again; each call builds a
 * fresh slider. setBasicData separately reveals a label image, and onDestory passes teardown on to
 * the current slider.
 */
package com.pritefen.live.view.productdetailview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.ProductDetailBannerSlider;
import com.pritefen.live.view.ProductDetailIndicatorView;
import com.pritefen.live.view.ProductDetailPageIndicator;
import com.pritefen.live.view.autoScrollViewPager.AutoScrollViewPager;

public class ProductDetailTopBanner extends RelativeLayout{

    private Context mContext;
    @BindView(R.id.product_scroll)
    AutoScrollViewPager productScroll;
    @BindView(R.id.view_page_indicator)
    ProductDetailPageIndicator viewPageIndicator;
    @BindView(R.id.detail_indicator)
    ProductDetailIndicatorView detailIndicator;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Null until setData runs; each setData call replaces it.
     */
    private ProductDetailBannerSlider mBannerSlider;
    @BindView(R.id.iv_grownth_pic)
    SimpleDraweeView ivGrownthPic;

    public ProductDetailTopBanner(Context context) {
        this(context,null);
    }

    public ProductDetailTopBanner(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ProductDetailTopBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView();
    }

    private void initView(){
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout to the banner and returns the banner
        // itself, so the bind below looks up ids within it.
        View view = inflater.inflate(R.layout.view_product_detail_top_banner, this);
        ButterKnife.bind(this,view);
    }

    /**
     * The slider takes over the pager and both indicators before the container is resized. The
     * rlRoot check only matters once the bindings have been cleared, since binding throws when the
     * view is absent.
     */
    public void setData(Product data) {

        mBannerSlider = new ProductDetailBannerSlider(mContext,productScroll,detailIndicator,viewPageIndicator);
        mBannerSlider.setData(data);
        if (rlRoot != null){
            resetContainerHeight(rlRoot);

        }
    }

    /**
     * detailEntity must be non-null. With an empty or null labelImage the image view's visibility
     * stays as the layout set it; this method only ever makes it visible, never hides it.
     */
    public void setBasicData(RespProductDetailBasicEntity.ProductDetailBasicEntity detailEntity){
        if (!TextUtils.isEmpty(detailEntity.labelImage)){
            ivGrownthPic.setVisibility(VISIBLE);
            ImageLoader.loadCarouselItemXy(detailEntity.labelImage, ivGrownthPic);
        }
    }

    private void resetContainerHeight(View img) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The width is multiplied and then divided by the same factor, so the container is square:
        // on a 1080-pixel-wide screen, 1080 * 211 / 211 gives a height of 1080.
        params.height = YHDXUtils.m_widthPixels * 211 / 211;
        img.setLayoutParams(params);//使设置好的布局参数应用到控件上
    }

    /**
     * Forwards teardown only to the slider from the latest setData call, and does nothing when
     * setData has never been called.
     */
    public void onDestory(){
        if (mBannerSlider != null){
            mBannerSlider.onDestory();
        }
    }
}
