/*
 * Binds each merchandise entry to a product card showing a cover, a title, a price with smaller
 * decimals, a single-row label strip, an optional label image and a flag driven by the
 * activity-price field. Every view that depends on a condition is set in both branches, because
 * the holder is recycled and would otherwise keep the previous item's state. Tapping the card
 * opens the product detail screen for the item's merchandise id.
 */
package com.pritefen.live.ui.authentication.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.LabelsEntity;
import com.pritefen.live.protocol.entity.resp.ReseCommodityEntity;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.flowlayout.FlowLayout;
import com.pritefen.live.view.flowlayout.TagAdapter;
import com.pritefen.live.view.flowlayout.TagFlowLayout;

import java.util.List;

public class LiveForeshowRecyclerViewAdapter extends BaseQuickAdapter<ReseCommodityEntity.MerchandiseList, BaseViewHolder> {

    public LiveForeshowRecyclerViewAdapter(int layoutResId, List<ReseCommodityEntity.MerchandiseList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReseCommodityEntity.MerchandiseList item, int position) {
        SimpleDraweeView ivCover = helper.getView(R.id.ivCover);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvPriceUnit = helper.getView(R.id.tvPriceUnit);
        TagFlowLayout tagFlowLayout = (TagFlowLayout) helper.getView(R.id.tagFlowLayout);
        tagFlowLayout.setSingRow(true);
        RelativeLayout rlmaxlayout = helper.getView(R.id.rlmaxlayout);
        SimpleDraweeView ivlabel = helper.getView(R.id.ivlabel);
        SimpleDraweeView ivliveflag = helper.getView(R.id.ivliveflag);
        tagFlowLayout.setLeft(true);
        ImageLoader.loadRoundCircleImageView(item.coverImage, ivCover, YHDXUtils.dip2px(2), "!/fw/240", R.drawable.img_product_default1,100,100);
        HomeUtils.getInstance().setTitleContent(item, tvTitle);
        // This raw value is immediately rewritten by setTotalStyle, which puts back either the
        // formatted price or, if formatting throws, this same string.
        tvPrice.setText(item.vipPrice);
        setTotalStyle(tvPrice,item.vipPrice);
        if (item.labelText!=null && !item.labelText.isEmpty()) {
            tagFlowLayout.setVisibility(View.VISIBLE);
            // The tag adapter is built over item.labelText, and getView reads text from that same
            // list, so each tag's position always indexes an existing label.
            tagFlowLayout.setAdapter(new TagAdapter<LabelsEntity>(item.labelText) {
                @Override
                public View getView(FlowLayout parent, final int position, LabelsEntity t) {
                    // The tag view is inflated without a parent, so the flow layout decides where
                    // it is attached.
                    TextView tv = (TextView) mLayoutInflater.inflate(R.layout.view_tag_item_layout_new, null, false);
                    tv.setText(item.labelText.get(position).text);
                    return tv;
                }
            });
        }else{
            // INVISIBLE rather than GONE keeps the strip's space, so cards with and without labels
            // keep the same layout.
            tagFlowLayout.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(item.labelImage)) {
            ivlabel.setVisibility(View.VISIBLE);
            ImageLoader.loadImageView(item.labelImage, ivlabel, "!/fw/330",R.drawable.default_product_home,45,45);
        } else {
            ivlabel.setVisibility(View.GONE);
        }

        // Only the value 1 gives dark price text and shows the live flag; any other value gives
        // red price text and hides the flag.
        if (item.allowActivityPrice == 1) {
            tvPriceUnit.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
            tvPrice.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
            ivliveflag.setVisibility(View.VISIBLE);
        } else {
            tvPriceUnit.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_fff23030));
            tvPrice.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_fff23030));
            ivliveflag.setVisibility(View.GONE);
        }

        // The title view is written a second time here, after setTitleContent, so this call's
        // output is the last applied.
        HomeUtils.getInstance().setTitle(item.abbreviation, "", item.merchandiseType, tvTitle);

        rlmaxlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The application context is passed, not the holder's view context.
                ProductDetailThirdActivity.gotoActivity(AppContext.getApp(), item.merchandiseId,"");
            }
        });
    }

    /**
     * Formats the price as money and shrinks everything from the first dot to the end to 76% size.
     * For "12.50", point is 2, so the span covers ".50" (indices 2 to 5). If toMoney throws, the
     * error is logged and the unformatted string is shown instead. Any exception while building
     * the span is swallowed, leaving the plain text.
     */
    public void setTotalStyle(TextView tv, String price) {
        try {
            price = BigDecimalUtils.toMoney(price);
            tv.setText(price);
        } catch (Exception e) {
            Logger.exception(e);
            tv.setText(price);
        }
        try {
            // The index is taken from price, which matches the text just set on tv, so it is valid
            // for the SpannableString built from that text.
            int point = price.indexOf(".");
            if (point != -1) {
                SpannableString ss = new SpannableString(tv.getText().toString());
                ss.setSpan(new RelativeSizeSpan(0.76f), point, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(ss);
            }
        } catch (Exception e) {

        }
    }
}
