/*
 * Binds recommended merchandise items into a two-column grid. Each cell gets a square image sized
 * to half the screen width, margins that depend on its column, label tags, a title, prices and a
 * sold-out or preheat state. convert hands every bind to recommendContent, which sizes the layout
 * first and then fills the content, calling subjectCommon for the title and prices. Strings and dp
 * sizes are resolved once in the constructor. newContent, setMemberPrice and setNewPrice build an
 * alternate card whose click opens the product detail page, using the track value set through
 * setTrack.
 */
package com.pritefen.live.ui.recommend.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.protocol.entity.LabelsEntity;
import com.pritefen.live.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.HomeAlreadyBuyAndReturnView;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<ReseRecommendMerchandiseEntity.RecmmerdEntity, BaseViewHolder> {

    /**
     * Pixel values of 12, 7 and 5 dp, converted once so that binding does not repeat the
     * conversion.
     */
    private final int dp12;
    private final int dp7;
    private final int dp5;
    private final String purchaseNow;
    private final String saleOut;
    /**
     * Tracking value handed to LiveUtilsEngine before newContent's click handler opens a product.
     * It stays empty until setTrack is called.
     */
    private String track = "";

    public void setTrack(String track) {
        this.track = track;
    }

    public RecommendAdapter(Context context, int layoutId, List<ReseRecommendMerchandiseEntity.RecmmerdEntity> data) {
        super(layoutId, data);
        purchaseNow = context.getResources().getString(R.string.product_details_buy);
        saleOut = context.getResources().getString(R.string.product_details_sellout);
        dp12 = YHDXUtils.dip2px(12);
        dp7 = YHDXUtils.dip2px(7);
        dp5 = YHDXUtils.dip2px(5);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReseRecommendMerchandiseEntity.RecmmerdEntity item, int position) {
        recommendContent(helper, item, position);
    }

    private void recommendContent(BaseViewHolder helper, final ReseRecommendMerchandiseEntity.RecmmerdEntity item, int pos) {
        // Even positions form the left column and odd ones the right, which decides the margins in
        // changeRecommendLinearLayout.
        int tag = pos % 2;

        // Two cells share the screen width minus 34 dp. For example, with a 1080 px screen and
        // dip2px(34) of 102 px, each cell is (1080 - 102) / 2 = 489 px, and changeRelativeLayout
        // makes it square.
        int width = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34)) / 2;
        changeRelativeLayout(width, helper);
        changeRecommendLinearLayout(tag, helper);
        TextView tvPreHeat = (TextView) helper.getView(R.id.tv_preheat_date);

        String url = item.squareCoverImage;
        SimpleDraweeView image = ((SimpleDraweeView) helper.getView(R.id.imageView));
        ImageView ivSale = ((ImageView) helper.getView(R.id.ivSale));
        LinearLayout llPrice = ((LinearLayout) helper.getView(R.id.llPrice));
        SimpleDraweeView ivLabel = ((SimpleDraweeView) helper.getView(R.id.ivlabel));
        ImageLoader.loadRoundImageView(url, image, YHDXUtils.dip2px(2), "!/fw/330", R.drawable.img_banner_default, 171, 171);

        HomeTagsManagerView tagsView = (HomeTagsManagerView) helper.getView(R.id.ll_label);
        // The cap is set before setData so the limit is already in place when the labels are
        // filled.
        tagsView.setMaxSelectCount(2);

        List<LabelsEntity> text = item.labelText;
        tagsView.setData(item.isPromotion, ivSale, ivLabel, item.labelImage, text);

        subjectCommon(helper, item);

        TextView tv_title = (TextView) helper.getView(R.id.tv_title);

        // Runs after subjectCommon's plain setText on tv_title, so any text it writes replaces the
        // abbreviation.
        HomeUtils.getInstance().setTitleContent(item, tv_title);

        TextView tvSoldOut = (TextView) helper.getView(R.id.tv_sold_out);
        // promote_info chooses between two paths. With it, the sold-out display also considers the
        // promotion status and the preheat date is set. Without it, only soldout is used and the
        // preheat view is hidden.
        if (item.promote_info != null)//新数据
        {
            HomeUtils.getInstance().showNone(tvSoldOut, item.promote_info.status, item.soldout);
            BusinessUtils.setPreheat(item.promote_info, tvPreHeat);

        }
        else//老数据
        {
            HomeUtils.getInstance().showSaleOut(tvSoldOut, item.soldout);
            tvPreHeat.setVisibility(View.GONE);
        }

        //价格栏padding
        if (BusinessUtils.isEmptyTag(item.promote_info, item.tagTitle))
        {
            // Both branches set the padding explicitly, so a recycled cell never keeps the padding
            // of its previous item.
            llPrice.setPadding(0, YHDXUtils.dip2px(20), 0, 0);
        }
        else
        {
            llPrice.setPadding(0, YHDXUtils.dip2px(0), 0, 0);
        }
    }

    private void subjectCommon(BaseViewHolder helper, ReseRecommendMerchandiseEntity.RecmmerdEntity item) {
        //return
        fillReturnView(helper, item);
        //title
        String title = item.abbreviation;
        helper.setText(R.id.tv_title, StringUtils.getString(title));
        HomePriceView priceView = (HomePriceView) helper.getView(R.id.ll_price);
        HomePriceView linePriceView = (HomePriceView) helper.getView(R.id.ll_price_line);

        HomePriceUtils.getInstance();
        HomePriceUtils.setPriceByIdentity(priceView, item.price, item.vipPrice);
        HomePriceUtils.setIncomePrice(linePriceView, item.brokerageAmount);
    }


    private void changeRecommendLinearLayout(int i, BaseViewHolder helper) {
        LinearLayout linearLayout = ((LinearLayout) helper.getView(R.id.linearLayout));
        // The cast requires linearLayout to be the item root whose parent is the RecyclerView;
        // otherwise it throws ClassCastException.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        // The left column gets 12 dp on the outside and 5 dp toward the gap, and the right column
        // mirrors it, leaving 10 dp between the two cells.
        if (i == 0) {
            params.setMargins(dp12, 0, dp5, 0);
        } else {
            params.setMargins(dp5, 0, dp12, 0);
        }
        linearLayout.setLayoutParams(params);
    }

    private void changeRelativeLayout(int width, BaseViewHolder helper) {
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.relativeLayout);
        // Requires relativeLayout's parent to be a LinearLayout. Width and height are set equal to
        // make the image area square.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        params.width = width;
        params.height = width;
        relativeLayout.setLayoutParams(params);
    }


    private void fillReturnView(BaseViewHolder helper, ReseRecommendMerchandiseEntity.RecmmerdEntity item) {
        // Only partners with a non-empty brokerage amount get formatted text written into
        // tv_return.
        if (BusinessUtils.isPartner()) {
            String price = StringUtils.getString(item.brokerageAmount);
            if (TextUtils.isEmpty(price)) {
                helper.setGone(R.id.tv_return, false);
            } else {
                helper.setGone(R.id.tv_return, true);
                helper.setText(R.id.tv_return, YHDXUtils.getFormatResString(R.string.return_home,price));
            }
        } else {
            helper.setGone(R.id.tv_return, false);
        }
        helper.setGone(R.id.tv_return, false);
    }

    private void newContent(BaseViewHolder helper, final ReseRecommendMerchandiseEntity.RecmmerdEntity item, final int pos) {
        LinearLayout relativeLayout = (LinearLayout) helper.getView(R.id.relativeLayout);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        // Half the screen width minus 32 dp, with the height left to the content. Even positions
        // get 12 dp on the left and odd ones on the right, with 4 dp toward the gap.
        params.width = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(32)) / 2;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if(pos%2==0){
            params.setMargins(YHDXUtils.dip2px(12), 0, YHDXUtils.dip2px(4), 0);
        }else{
            params.setMargins(YHDXUtils.dip2px(4), 0, YHDXUtils.dip2px(12), 0);
        }
        relativeLayout.setLayoutParams(params);

        String url = item.squareCoverImage;
        String subject = item.abbreviation;
        String title = item.title;
        String priceOld = StringUtils.getString(item.price);
        String price = StringUtils.getString(item.grouponPrice);

        int isSale = item.soldout;
        ImageLoader.loadImageView(url, ((SimpleDraweeView) helper.getView(R.id.imageView)), "!/fw/280", R.drawable.default_product_home, 108, 108);

        HomeAlreadyBuyAndReturnView abv = helper.getView(R.id.buyAndReturn);
        abv.setCountContent(item.buyertotal);


        helper.setText(R.id.tv_title, StringUtils.getString(subject));
        helper.setText(R.id.tv_desc, StringUtils.getString(title));
        TextView tvMember = (TextView) helper.getView(R.id.tv_price_member);
        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
        // Partners see the group price styled by setMemberPrice plus the struck-through original
        // price, and fans see only the original price through setNewPrice. Any other identity
        // leaves both views as they were.
        if (BusinessUtils.isPartner()) {
            tvMember.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            String priceMember = YHDXUtils.getFormatResString(R.string.member_price_price, StringUtils.getString(price));
            setMemberPrice(priceMember, price, tvMember);
            tvPrice.setText(YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(priceOld)));
            YHDXUtils.setMidStrikeLine(tvPrice);
        } else if (BusinessUtils.isUserFans()) {
            tvMember.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.GONE);
            String _price = YHDXUtils.getFormatResString(R.string.price_home, StringUtils.getString(priceOld));
            setNewPrice(_price, priceOld, tvMember);
        }

        helper.setGone(R.id.iv_header, false);
        helper.setGone(R.id.tv_recommend, false);
        helper.getView(R.id.relativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again by position at click time. getItem returns null for
                // a position outside the current list, which ends the click.
                ReseRecommendMerchandiseEntity.RecmmerdEntity recommendEntity = getItem(pos);
                if (recommendEntity == null) {
                    return;
                }
                if (!TextUtils.isEmpty(recommendEntity.merchandiseid)) {
                    // The track value is stored in LiveUtilsEngine before the detail page is
                    // opened.
                    LiveUtilsEngine.getInstante().setLiveAttribute("", "", track, "");
                    ProductDetailThirdActivity.gotoActivity(mContext, recommendEntity.merchandiseid);
                }

            }
        });

    }

    private void setMemberPrice(String _price, String memberPrice, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(_price);
        int allLength = _price.length();
        // The styled range covers memberPrice plus the one character before it. For example, a
        // 10-character _price with a 5-character memberPrice gives start 4, so characters 4 to 9
        // become bold at 16 dp. A negative start is clamped to 0.
        int start = allLength - memberPrice.length() - 1;
        if (start < allLength) {
            builder.setSpan(new AbsoluteSizeSpan(16, true), start > 0 ? start : 0, allLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), start > 0 ? start : 0, allLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The first four characters are greyed, and the length check keeps the span end within the
        // text.
        if (allLength > 3) {
            builder.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_999999)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    private void setNewPrice(String _price, String memberPrice, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(_price);
        int allLength = _price.length();
        // Same end-anchored bold 16 dp range as setMemberPrice, but only the first three
        // characters are greyed.
        int start = allLength - memberPrice.length() - 1;
        if (start < allLength) {
            builder.setSpan(new AbsoluteSizeSpan(16, true), start > 0 ? start : 0, allLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), start > 0 ? start : 0, allLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (allLength > 2) {
            builder.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_999999)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    private int hotSaleCount;
    public void setHotSaleCount(int hotSaleCount){

        this.hotSaleCount = hotSaleCount;
    }

    public int getHotSaleCount() {
        return hotSaleCount;
    }
}
