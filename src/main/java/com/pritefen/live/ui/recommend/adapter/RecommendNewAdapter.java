/*
 * Binds the newer recommendation entities into a three-column grid, each cell a rounded image
 * above a bottom area. The title, prices, labels and return text are filled through HomePriceUtils
 * and HomeUtils. convert sends every item to recommendContent, which gives the image area and the
 * bottom area the same width and margins so they line up. It then fills the content and installs a
 * click handler that opens the product detail page.
 */
package com.pritefen.live.ui.recommend.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomeLabelView;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class RecommendNewAdapter extends BaseQuickAdapter<RespRecommendMerchandiseNewEntity.RecommendEntity, BaseViewHolder> {

    /**
     * Pixel sizes of 12, 5 and 7 dp, used as the outer and inner column margins.
     */
    private final int dp12;
    private final int dp5;
    private final int dp7;

    public RecommendNewAdapter(Context context, int layoutId, List<RespRecommendMerchandiseNewEntity.RecommendEntity> data) {
        super(layoutId, data);
        dp12 = YHDXUtils.dip2px(12);
        dp7 = YHDXUtils.dip2px(7);
        dp5 = YHDXUtils.dip2px(5);

    }

    @Override
    protected void convert(BaseViewHolder helper, RespRecommendMerchandiseNewEntity.RecommendEntity item, int position) {
        recommendContent(helper, item, position);
    }

    private void recommendContent(BaseViewHolder helper, final RespRecommendMerchandiseNewEntity.RecommendEntity item, int pos) {
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.relativeLayout);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        // Three cells share the screen width minus 34 dp. For example, with a 1080 px screen and
        // dip2px(34) of 102 px, each cell is (1080 - 102) / 3 = 326 px.
        params.width = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34)) / 3;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        LinearLayout rlItemBottom = (LinearLayout) helper.getView(R.id.rl_item_bottom);
        LinearLayout.LayoutParams bottomViewParams = (LinearLayout.LayoutParams) rlItemBottom.getLayoutParams();
        // The bottom area gets the same width as the image area so the two stay aligned.
        bottomViewParams.width = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34)) / 3;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 三列布局：按列位置设置左右边距
        int type = (pos + 1) % 3;
        if (type == 1) {
            params.setMargins(dp12, 0, dp7, 0);
            bottomViewParams.setMargins(dp12, 0, dp7, 0);
        } else if (type == 2) {
            params.setMargins(dp7, 0, dp7, 0);
            bottomViewParams.setMargins(dp7, 0, dp7, 0);
        } else {
            params.setMargins(dp7, 0, dp12, 0);
            bottomViewParams.setMargins(dp7, 0, dp12, 0);
        }
        relativeLayout.setLayoutParams(params);
        rlItemBottom.setLayoutParams(bottomViewParams);

        String url = item.squareCoverImage;
        SimpleDraweeView image = ((SimpleDraweeView) helper.getView(R.id.imageView));
        ImageLoader.loadRoundImageView(url, image, YHDXUtils.dip2px(2), "!/fw/220", R.drawable.default_product_home, 108, 108);


        subjectCommon(helper, item);
        fillLabelView(helper, item);
        fillReturnView(helper, item);

        helper.getView(R.id.relativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is re-read by position when clicked. A null result, as for a position
                // outside the list, or an empty merchandiseId opens nothing.
                RespRecommendMerchandiseNewEntity.RecommendEntity recommendEntity = getItem(pos);
                if (recommendEntity == null) {
                    return;
                }
                if (!TextUtils.isEmpty(recommendEntity.merchandiseId)) {
                    ProductDetailThirdActivity.gotoActivity(mContext, recommendEntity.merchandiseId);
                }
            }
        });
    }

    private void subjectCommon(BaseViewHolder helper, RespRecommendMerchandiseNewEntity.RecommendEntity item) {
        String title = StringUtils.getString(item.abbreviation);
        String price = StringUtils.getString(item.price);
        String vipPrice = StringUtils.getString(item.vipPrice);
        helper.setText(R.id.tv_title, title);

        HomePriceView priceView = (HomePriceView) helper.getView(R.id.ll_price);
        HomePriceView linePriceView = (HomePriceView) helper.getView(R.id.ll_price_line);

        // Both price rows receive the same price and vipPrice strings, each first passed through
        // StringUtils.getString.
        HomePriceUtils.setPriceByIdentity(priceView, price, vipPrice);
        HomePriceUtils.setLinePriceByIdentity(linePriceView, price, vipPrice);
    }

    private void fillLabelView(BaseViewHolder helper, RespRecommendMerchandiseNewEntity.RecommendEntity item) {
        HomeLabelView labelView = (HomeLabelView) helper.getView(R.id.ll_label);
        HomeUtils.getInstance().fillLabelView(labelView, item.promotionFee, item.svipDiscount, item.tagTitle, true);
    }

    private void fillReturnView(BaseViewHolder helper, RespRecommendMerchandiseNewEntity.RecommendEntity item) {
        TextView tvReturn = (TextView) helper.getView(R.id.tv_return);
        String money = StringUtils.getString(item.brokerageAmount);
        // The brokerage amount is converted with StringUtils.getString and handed to HomeUtils,
        // which fills tv_return.
        HomeUtils.getInstance().fillReturnView(tvReturn, money);

    }
}
