/*
 * Binds one recommended product row for each ShareMat in a BaseQuickAdapter list. convert hands
 * each row to recommendContent, which fills the cover image, the sold-out and return views, the
 * promotion badge, the labels and the prices, then builds the title through setTitleContent.
 * Tapping the row records a statistics event and opens the product detail screen. Tapping the
 * purchase view opens a share dialog that the adapter creates once and reuses for every later row.
 */
package com.pritefen.live.ui.practice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.resp.ResePracticeShareMatListEntity;
import com.pritefen.live.ui.dialog.ShareProductDetailDialog;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomeLabelView;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.HomeCountDownView;
import com.pritefen.live.view.RoundBackgroundColorSpan;

import java.util.List;

public class PracticeMerchandiseAdapter extends BaseQuickAdapter<ResePracticeShareMatListEntity.ShareMat, BaseViewHolder> {
    /**
     * Colours handed to RoundBackgroundColorSpan for the tag prefix in setTitleContent; they are
     * parsed once per adapter rather than on every bind.
     */
    private int color_ffed8c = Color.parseColor("#FFED8C");
    private int color_232323 = Color.parseColor("#232323");
    private int hotSaleCount;
    /**
     * Created lazily on the first purchase tap and kept for the adapter's lifetime, so all rows
     * share one dialog instance.
     */
    private ShareProductDetailDialog mShareDialog = null;
    private final int dp12 = YHDXUtils.dip2px(12);
    private final int dp7 = YHDXUtils.dip2px(7);
    private final int dp5 = YHDXUtils.dip2px(5);

    public PracticeMerchandiseAdapter(Context context, int layoutResId, List<ResePracticeShareMatListEntity.ShareMat> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResePracticeShareMatListEntity.ShareMat item, int position) {
        recommendContent(helper, item, position);
    }

    /**
     * 推荐商品
     */
    private void recommendContent(BaseViewHolder helper, final ResePracticeShareMatListEntity.ShareMat item, int position) {
        LinearLayout ll_layout = (LinearLayout) helper.getView(R.id.llLayout);
        SimpleDraweeView iv_image = (SimpleDraweeView) helper.getView(R.id.imageView);
        TextView tv_sold_out = (TextView) helper.getView(R.id.tv_sold_out);
        TextView tv_return = (TextView) helper.getView(R.id.tv_return);
        HomeCountDownView homeCountDownView = (HomeCountDownView) helper.getView(R.id.homeCountDownView);
        TextView tvPromotion = (TextView) helper.getView(R.id.tvisPromotion);
        homeCountDownView.setText();
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        HomeLabelView labelView = (HomeLabelView) helper.getView(R.id.homeLabelView);
        // Declared final so both click listeners below can still read it after this method
        // returns.
        final String merchandiseId = item.merchandiseId;
        HomePriceView ll_price = (HomePriceView) helper.getView(R.id.ll_price);
        HomePriceView ll_price_line = (HomePriceView) helper.getView(R.id.ll_price_line);
        TextView tv_purcahse = (TextView) helper.getView(R.id.tv_purchase);

        ImageLoader.loadRoundImageView(item.squareCoverImage, iv_image, YHDXUtils.dip2px(2), "!/fw/280",R.drawable.default_product_home,108,108);

        HomeUtils.getInstance().showSaleOut(tv_sold_out, item.soldout);
        HomeUtils.getInstance().fillReturnView(tv_return, item.brokerageAmount);
        // Rows are recycled, so both branches must set visibility. INVISIBLE rather than GONE
        // keeps the badge's space in the layout whenever isPromotion is anything other than 1.
        if (item.isPromotion == 1) {
            tvPromotion.setVisibility(View.VISIBLE);
        } else {
            tvPromotion.setVisibility(View.INVISIBLE);
        }
        setTitleContent(item, tv_title);

        HomeUtils.getInstance().fillLabelView(labelView, item.promotionFee, item.svipDiscount, item.tagTitle, false);
        // The price view and the line-price view get the same minPrice and minVipPrice pair, and
        // each HomePriceUtils setter decides what its view shows.
        HomePriceUtils.getInstance().setPriceByIdentity(ll_price, item.minPrice, item.minVipPrice);
        HomePriceUtils.getInstance().setLinePriceByIdentity(ll_price_line, item.minPrice, item.minVipPrice);

        // Listeners are reassigned on every bind and replace the one left by the row's previous
        // item, so a recycled view opens the product it now shows.
        ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userid is turned into a String by concatenating it with an empty string before
                // the event is sent; the detail screen then opens with the same id.
                DataStatisticsEngine.getInstance().clickHomePromotionDetail(merchandiseId, LoginEngine.getUser().userid + "");
                ProductDetailThirdActivity.gotoActivity(mContext, merchandiseId);
            }
        });
        tv_purcahse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // purchasePrice and contrastPrice fill the dialog's two price arguments,
                // abbreviation is the text, and no image URL is given.
                showShareDialog(item.purchasePrice, item.contrastPrice, item.abbreviation, "", merchandiseId);
            }
        });
    }




    /**
     * 设置标题
     */
    public void setTitleContent(ResePracticeShareMatListEntity.ShareMat item, TextView tv_title) {
        // Returns without touching the view when either argument is null.
        if(item==null||tv_title==null){
            return;
        }
        List<ResePracticeShareMatListEntity.MerchandiseTags>tags=item.merchandiseTags;
        String hotSaleName="";
        // Only the first tag is shown. A null or empty tag list leaves hotSaleName empty, and the
        // plain-title branch runs instead.
        if(tags!=null&&!tags.isEmpty()){
            hotSaleName=tags.get(0).merchandiseTagTitle;
        }
        String title = item.abbreviation;

        if (!TextUtils.isEmpty(hotSaleName)) {
            // Example: tag "Hot" and title "Soap" give "Hot  Soap". The span covers indices 0 to
            // 3, so only "Hot" gets the rounded background, and the two spaces keep it apart from
            // the title.
            String str = hotSaleName + "  " + title;
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new RoundBackgroundColorSpan(color_ffed8c, color_232323, hotSaleName.length()), 0, hotSaleName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_title.setText(spannableString);
        } else {
            tv_title.setText(StringUtils.getString(title));
        }

    }


    private void showShareDialog(String priceUnit, String priceNatural, String content, String imageUrl, String merchandiseId) {
        // The first call builds the dialog against the app's current activity at that moment, and
        // later calls reuse that same instance. Both branches show the dialog and then refill it
        // with the tapped product.
        if (mShareDialog == null) {
            mShareDialog = new ShareProductDetailDialog(AppContext.getApp().getcurrentActivity());
            mShareDialog.dialogShow();
            mShareDialog.fillData(content, imageUrl, merchandiseId, priceUnit, priceNatural, "");
        } else {
            mShareDialog.dialogShow();
            mShareDialog.fillData(content, imageUrl, merchandiseId, priceUnit, priceNatural, "");
        }
    }
}
