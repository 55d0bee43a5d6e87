/*
 * Binds each selectable variant of a product into a list row for the BaseQuickAdapter library:
 * picture, name, stock label, purchase-limit text, quantity selector, promotion tags and prices.
 * convert first branches on the sold-out flag. A sold-out item gets its selector hidden. Any other
 * item gets a selector cap worked out from promotion limits, stock and a VIP check on the shared
 * specifyEntity, plus a count listener that writes the chosen count back into the item, notifies
 * the NewSpecGoodListListener and redraws the stock label. After that branch, a closing block sets
 * the stock label again from quantity alone.
 */
package com.pritefen.live.ui.dialog.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.ui.home.view.HomeTagsView;
import com.pritefen.live.ui.product.GalleryActivity;
import com.pritefen.live.ui.shopdialog.ShopFilterUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.SelectCountView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows use GoodHolder, so each row's views are looked up once and then reached as fields.
 */
public class NewSpecGoodListAadpter extends BaseQuickAdapter<RespProductSpecifyType.IntgMerchTypeListBean,NewSpecGoodListAadpter.GoodHolder> {

    /**
     * Used only to format purchase-limit strings that take arguments, through getString.
     */
    private Context mContext;
    private NewSpecGoodListListener mNewSpecGoodListListener;


    /**
     * Read only by the VIP check in convert, which caps the selector at one for every row when it
     * matches.
     */
    private RespProductSpecifyType.ProductSpecifyType specifyEntity;
    /**
     * Delegates to the private constructor so the row layout is fixed. The listener may be null
     * because convert checks it before each call.
     */
    public NewSpecGoodListAadpter(List<RespProductSpecifyType.IntgMerchTypeListBean> bean, NewSpecGoodListListener mNewSpecGoodListListener, Context mContext, RespProductSpecifyType.ProductSpecifyType specifyEntity) {
        this(R.layout.item_good_list_new_spec,bean);
        this.mNewSpecGoodListListener = mNewSpecGoodListListener;
        this.mContext = mContext;
        this.specifyEntity = specifyEntity;
    }

    private NewSpecGoodListAadpter(int layoutResId, List<RespProductSpecifyType.IntgMerchTypeListBean> data){
        super(layoutResId, data);
    }

    @Override
    protected void convert(final GoodHolder helper, final RespProductSpecifyType.IntgMerchTypeListBean item,int pos) {

        // Null content becomes an empty string, so a recycled row never keeps the previous item's
        // name.
        helper.tvGoodsName.setText(item.content == null ? "": item.content);


        // Only a non-empty name makes the view visible; nothing in this method hides it.
        if (!TextUtils.isEmpty(item.content)){
            helper.tvGoodsName.setVisibility(View.VISIBLE);
            helper.tvGoodsName.setText(item.content);
        }

        // The corner radius is 2.5dp converted to pixels. The loader is also given a default
        // drawable and a 44 by 44 size.
        ImageLoader.loadRoundCircleWholeImageView(item.merchTypePic,helper.ivGoods,YHDXUtils.dip2px(2.5f),
                "!/fw/120",R.drawable.img_avatar_default,44,44);

        // The sold-out flag is compared through its string form, so it matches whenever it prints
        // as 1.
        if(String.valueOf(item.soldout).equals("1")){
            helper.tvGoodsCount.setText(YHDXUtils.getResString(R.string.spec_sku_soldout));
            // For a promotion with a positive id, status 6 or zero promotion inventory replaces
            // the sold-out resource text with 已抢光. The closing stock block below overwrites this
            // label again.
            if (item.promote_info != null && item.promote_info.promote_id > 0 && item.promote_info.status == 6){
                helper.tvGoodsCount.setText("已抢光");
                helper.tvGoodsCount.setVisibility(View.VISIBLE);
            }
            if (item.promote_info != null && item.promote_info.promote_id > 0 && item.promote_info.promotion_inventory == 0){
                helper.tvGoodsCount.setText("已抢光");
                helper.tvGoodsCount.setVisibility(View.VISIBLE);
            }
            // INVISIBLE rather than GONE keeps the selector's space in the row. No count listener
            // is installed on this path.
            helper.selectCountView.setVisibility(View.INVISIBLE);


            // A positive promotion.num shows the limit hint with num and historyNum. Otherwise the
            // hint is hidden, so a recycled row loses its old text.
            if(item.promotion.num > 0){
                helper.tvPurchase.setText(mContext.getString(R.string.shoppingcar_promotion_hint,String.valueOf(item.promotion.num)
                        ,String.valueOf(item.promotion.historyNum)));
                helper.tvPurchase.setVisibility(View.VISIBLE);
            }else{
                helper.tvPurchase.setVisibility(View.GONE);
            }

        }else{
            // When isNew is 1, the start-new string formatted with promotion.num becomes the
            // purchase hint, and the limit_type texts below are skipped.
            if (item.promotion.isNew == 1){
                helper.tvGoodsCount.setVisibility(View.VISIBLE);
                helper.tvGoodsCount.setText(String.format("库存%s件", item.quantity));
                helper.tvPurchase.setText(YHDXUtils.getFormatResString(R.string.order_saleitem_start_new,item.promotion.num));
                helper.tvPurchase.setVisibility(View.VISIBLE);
            }else {
                if(item.promotion.num > 0){
                    helper.tvGoodsCount.setVisibility(View.VISIBLE);
                    helper.tvGoodsCount.setText(String.format("库存%s件", item.quantity));
                    helper.tvPurchase.setText(mContext.getString(R.string.shoppingcar_promotion_hint,String.valueOf(item.promotion.num)
                            ,String.valueOf(item.promotion.historyNum)));
                    helper.tvPurchase.setVisibility(View.VISIBLE);
                }else{
                    helper.tvGoodsCount.setVisibility(View.VISIBLE);
                    helper.tvGoodsCount.setText(String.format("库存%s件", item.quantity));
                    helper.tvPurchase.setVisibility(View.GONE);
                }

                // A positive limit_type replaces the hint set just above. Values other than 1 and
                // 2 leave that hint as it was.
                if (item.promote_info != null && item.promote_info.limit_type >0){
                    if (item.promote_info.limit_type == 1){//特定天数限购
                        helper.tvPurchase.setText(mContext.getString(R.string.shoppingcar_promotion_specify_day_single,String.valueOf(item.promote_info.limit_num)));
                        helper.tvPurchase.setVisibility(View.VISIBLE);
                    }else if (item.promote_info.limit_type == 2){//全部限购
                        // With nothing bought yet, the shorter string takes only limit_num;
                        // otherwise it also shows limit_already_num.
                        if (item.promote_info.limit_already_num == 0){
                            helper.tvPurchase.setText(mContext.getString(R.string.shoppingcar_promotion_zero_buy,String.valueOf(item.promote_info.limit_num)));
                        }else {
                            helper.tvPurchase.setText(mContext.getString(R.string.shoppingcar_promotion_buy,String.valueOf(item.promote_info.limit_num)
                                    ,String.valueOf(item.promote_info.limit_already_num)));
                        }

                        helper.tvPurchase.setVisibility(View.VISIBLE);
                    }

                }
            }


            // Captured at bind time for the listener, which compares each new count against this
            // stock figure rather than a later one.
            final int quantity = item.quantity;
            // Status 6, or a positive id with zero promotion inventory, marks the label 已抢光, but
            // only until the closing stock block runs.
            if (item.promote_info != null &&item.promote_info.status == 6){
                helper.tvGoodsCount.setText("已抢光");
                helper.tvGoodsCount.setVisibility(View.VISIBLE);
            }
            if (item.promote_info != null &&item.promote_info.promote_id > 0 && item.promote_info.promotion_inventory == 0){
                helper.tvGoodsCount.setText("已抢光");
                helper.tvGoodsCount.setVisibility(View.VISIBLE);
            }
            // The setMaxNum calls run in order and each replaces the last, so the VIP block at the
            // end sets the cap that holds for VIP products.
            if(item.promotion.num > 0){

                // The cap is what may still be bought under the promotion. For example, num 5 and
                // historyNum 2 give 3.
                helper.selectCountView.setMaxNum(item.promotion.num-item.promotion.historyNum);

            }else {

                helper.selectCountView.setMaxNum(item.quantity);

            }

            // Without a positive limit_num, the stock cap is reapplied only when promotion.num is
            // not positive, so the promotion cap from above survives.
            if (item.promote_info == null||item.promote_info.limit_num <= 0){
                if (item.promotion.num <= 0){
                    helper.selectCountView.setMaxNum(item.quantity);
                }
            }else {
                // A positive limit_num replaces any earlier cap with the smaller of the remaining
                // limit and the stock. For example, limit_num 4 and limit_already_num 1 leave 3;
                // quantity 2 then gives 2, and quantity 5 keeps 3.
                helper.selectCountView.setMaxNum(item.promote_info.limit_num-item.promote_info.limit_already_num);
                if (item.quantity <= item.promote_info.limit_num-item.promote_info.limit_already_num){
                    helper.selectCountView.setMaxNum(item.quantity);
                }
            }
            if(ShopFilterUtils.isVipProduct(specifyEntity)){
                helper.selectCountView.setMaxNum(1);

            }
            // Shown again because a recycled holder may come from a sold-out row that made it
            // invisible.
            helper.selectCountView.setVisibility(View.VISIBLE);
            // Restores the count chosen earlier, since the listener stores every change in the
            // item's selectedNum.
            helper.selectCountView.setGoodCount(item.selectedNum);
            // Each bind installs a fresh listener tied to this item and this holder.
            helper.selectCountView.setOnGoodCountUpadateListener(new SelectCountView.OnGoodCountUpdateListener() {
                @Override
                public void onGoodCountUpdate(boolean isIncrease, int selectGoodCount) {
                    // Stored before the callback, so the listener already sees the new selectedNum
                    // on the item.
                    item.selectedNum = selectGoodCount;
                    if(mNewSpecGoodListListener != null){
                        mNewSpecGoodListListener.isIncrease(item,isIncrease);
                    }
                    // The two halves choose the label the same way except for the first test. With
                    // promote_info set, only a promotion item (isPromotion 1) at zero stock shows
                    // 已抢光; without it, any zero stock shows 暂无库存.
                    if (item.promote_info != null){//如果是限购
                        if (item.quantity == 0 && item.isPromotion == 1) {
                            helper.tvGoodsCount.setVisibility(View.VISIBLE);
                            helper.tvGoodsCount.setText("已抢光");
                        }else if (item.promotion.isNew ==1 || item.promotion.num != 0) {
                            if (item.quantity > 0 && item.quantity <= 10) {
                                helper.tvGoodsCount.setVisibility(View.VISIBLE);
                                helper.tvGoodsCount.setText(String.format("库存%s件", item.quantity));
                            } else {
                                helper.tvGoodsCount.setVisibility(View.GONE);
                                helper.tvGoodsCount.setText("");
                            }
                        }else {
                            // quantity is the bind-time stock. For example, with stock 3, choosing
                            // 3 shows 已达库存上限 and choosing 2 shows 库存3件.
                            if (selectGoodCount  >= quantity) {
                                helper.tvGoodsCount.setVisibility(View.VISIBLE);
                                helper.tvGoodsCount.setText("已达库存上限");
                            } else if (item.quantity > 0 && item.quantity <= 10) {
                                helper.tvGoodsCount.setVisibility(View.VISIBLE);
                                helper.tvGoodsCount.setText(String.format("库存%s件", item.quantity));
                            } else {
                                helper.tvGoodsCount.setVisibility(View.GONE);
                                helper.tvGoodsCount.setText("");
                            }
                        }
                    }else {
                        if (item.quantity == 0) {
                            helper.tvGoodsCount.setVisibility(View.VISIBLE);
                            helper.tvGoodsCount.setText("暂无库存");
                        }else if (item.promotion.isNew ==1 || item.promotion.num != 0) {
                            if (item.quantity > 0 && item.quantity <= 10) {
                                helper.tvGoodsCount.setVisibility(View.VISIBLE);
                                helper.tvGoodsCount.setText(String.format("库存%s件", item.quantity));
                            } else {
                                helper.tvGoodsCount.setVisibility(View.GONE);
                                helper.tvGoodsCount.setText("");
                            }
                        }else {
                            if (selectGoodCount  >= quantity) {
                                helper.tvGoodsCount.setVisibility(View.VISIBLE);
                                helper.tvGoodsCount.setText("已达库存上限");
                            } else if (item.quantity > 0 && item.quantity <= 10) {
                                helper.tvGoodsCount.setVisibility(View.VISIBLE);
                                helper.tvGoodsCount.setText(String.format("库存%s件", item.quantity));
                            } else {
                                helper.tvGoodsCount.setVisibility(View.GONE);
                                helper.tvGoodsCount.setText("");
                            }
                        }

                    }

                }
            });
        }

        // Every path here sets the label's text, visibility and grey colour, so this block decides
        // the stock label at bind time, whatever was written above. Quantity 0 gives 已抢光 for a
        // promotion item and 暂无库存 otherwise, 1 to 10 gives the count, and any other value hides
        // the label.
        if (item.promote_info != null && item.isPromotion == 1) {
            if (item.quantity == 0) {
                helper.tvGoodsCount.setVisibility(View.VISIBLE);
                helper.tvGoodsCount.setText("已抢光");
                helper.tvGoodsCount.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
            }else  if (item.quantity > 0 && item.quantity <= 10) {
                helper.tvGoodsCount.setVisibility(View.VISIBLE);
                helper.tvGoodsCount.setText(String.format("库存%s件", item.quantity));
                helper.tvGoodsCount.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
            } else {
                helper.tvGoodsCount.setVisibility(View.GONE);
                helper.tvGoodsCount.setText("");
                helper.tvGoodsCount.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
            }
        }else {
            if (item.quantity == 0) {
                helper.tvGoodsCount.setVisibility(View.VISIBLE);
                helper.tvGoodsCount.setText("暂无库存");
                helper.tvGoodsCount.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
            }else if (item.quantity > 0 && item.quantity <= 10) {
                helper.tvGoodsCount.setVisibility(View.VISIBLE);
                helper.tvGoodsCount.setText(String.format("库存%s件", item.quantity));
                helper.tvGoodsCount.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
            } else {
                helper.tvGoodsCount.setVisibility(View.GONE);
                helper.tvGoodsCount.setText("");
                helper.tvGoodsCount.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
            }
        }

        // Opens GalleryActivity from the current activity with a one-image list, starting at index
        // 0.
        helper.ivGoods.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                List<String> detailImgs = new ArrayList<>();
                detailImgs.add(item.merchTypePic);
                GalleryActivity.gotoActivity(AppContext.getApp().getcurrentActivity(),detailImgs,0,"goodDialog");
            }
        });

        // Passes the promotion flag, label image and label text to the tag view, with its two
        // middle arguments null.
        helper.homeTagsManagerView.setData(item.isPromotion,null,null,item.labelImage,item.labelText);

        // The helper receives both price and vipPrice for the sale price.
        HomePriceUtils.setPriceByIdentity(helper.tvPriceSale,item.price,item.vipPrice);
        //原价
        if(item.promote_info !=null && !TextUtils.isEmpty(item.promote_info.originalPrice)) {
            // Shown only when the promotion carries a non-empty originalPrice; otherwise hidden,
            // so a recycled row drops an old value.
            helper.tvPriceOriginal.setVisibility(View.VISIBLE);
            HomePriceUtils.setLinePriceByIdentity(helper.tvPriceOriginal,item.promote_info.originalPrice,item.vipPrice);
        }else {
            helper.tvPriceOriginal.setVisibility(View.GONE);
        }

    }

    /**
     * Finds each row view by id once in the constructor, so convert can reach the views as fields.
     */
    static  class  GoodHolder extends BaseViewHolder{

        SimpleDraweeView ivGoods;
        TextView tvGoodsName;
        TextView tvPromoteFee;
        HomePriceView tvPriceSale;
        HomePriceView tvPriceOriginal;
        TextView tvGoodsCount;
        SelectCountView selectCountView;
        TextView tvNoGoods;
        HomeTagsView homeLabelView;
        TextView tvPurchase;

        HomeTagsManagerView homeTagsManagerView;


        public GoodHolder(View view) {
            super(view);
            ivGoods = (SimpleDraweeView) view.findViewById(R.id.iv_good_new_spec);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_good_name_new_spec);
            tvGoodsCount = (TextView) view.findViewById(R.id.tv_good_count_last_new_spec);
            tvPriceSale = (HomePriceView) view.findViewById(R.id.tv_price_sale_new_spec);
            tvPriceOriginal = (HomePriceView) view.findViewById(R.id.tv_price_original_new_spec);
            selectCountView = (SelectCountView) view.findViewById(R.id.select_count_view);
            tvNoGoods = (TextView) view.findViewById(R.id.tv_no_goods_single_spec);
            homeLabelView = (HomeTagsView) view.findViewById(R.id.home_line_price);
            tvPurchase = (TextView)view.findViewById(R.id.tvPurchase);

            homeTagsManagerView = view.findViewById(R.id.home_tag_manager_view);

        }
    }

    /**
     * Called on every count change after the item's selectedNum is updated, with whether the count
     * went up.
     */
    public interface NewSpecGoodListListener{
        void isIncrease(RespProductSpecifyType.IntgMerchTypeListBean bean, boolean isIncrease);
    }

    /**
     * Shrinks the part of price from its first dot to the end to 13dp; for example, in 12.50 the
     * span covers .50. The dot test reads the view's current text, while the span start comes from
     * price. A price without a dot therefore makes setSpan throw, and the catch only logs it and
     * leaves the text unchanged.
     */
    private void fomatPrice(String price,TextView tvPriceSale) {
        try {
            if(tvPriceSale.getText().toString().indexOf(".") != -1){
                SpannableString spannableString = new SpannableString(price);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13,true);
                int indexOf = price.toString().indexOf(".");
                spannableString.setSpan(absoluteSizeSpan, indexOf, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPriceSale.setText(spannableString);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

}
