/*
 * Shows the buyable specifications of one product as ListView rows and turns plus and minus taps
 * into per-item counts and order totals. getView binds each row: it picks the price by membership
 * and status, sets button images from the count and purchase limits, and greys out rows that are
 * sold out or not deliverable. Taps change the item's own editCount and report the new value
 * through IntgMerchTypeEditChange. getTotal later reads those counts from the shared data list to
 * fill a TotalEntity, using svipPrice and calculatePromotionTotal for discounts.
 */
package com.pritefen.live.ui.order.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.TotalEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.home.view.HomeTagsView;
import com.pritefen.live.ui.order.OrderMerchandiseFragment;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.DateUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.SpecifyDefaultItemUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderMerchandiseSpecificationAdapter extends AbstractAdapter<Product.IntgMerchTypeList> {

    /**
     * Receives each count change made by the row buttons. The count passed in is the item's
     * editCount after the change.
     */
    public interface IntgMerchTypeEditChange {
        void addOption(Product.IntgMerchTypeList intgMerchType, int count);

        void reduceOption(Product.IntgMerchTypeList intgMerchType, int count);
    }

    private IntgMerchTypeEditChange mIntgMerchTypeEditChange;
    /**
     * Used by updateItem to reach the row views currently on screen.
     */
    private ListView mListView;
    private String mOrderID;
    /**
     * When true, both buttons ignore taps and getView greys them, whatever the item's stock.
     */
    public boolean isSelectVIP;
    private OrderMerchandiseFragment mOrderMerchandiseFragment;
    /**
     * Used only to build the discount figure passed to each row's label view.
     */
    public String svipDiscount;

    public void setSvipDiscount(String svipDiscount) {
        this.svipDiscount = svipDiscount;
    }

    /**
     * The data list is the one getTotal, isSelect and the promotion helpers iterate. Their results
     * follow any later edits to editCount on its items.
     */
    public OrderMerchandiseSpecificationAdapter(Context context, List<Product.IntgMerchTypeList> data,
                                                IntgMerchTypeEditChange intgMerchTypeEditChange,
                                                ListView mListView,
                                                OrderMerchandiseFragment merchandiseFragment)
    {
        super(context, data);
        this.mIntgMerchTypeEditChange = intgMerchTypeEditChange;
        this.mListView = mListView;
        this.mOrderMerchandiseFragment = merchandiseFragment;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder is reused with a recycled convertView, so every view state set below must be
        // set in each branch. Otherwise a row keeps the images or colours of the item it showed
        // before.
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_merchandise_edit, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Product.IntgMerchTypeList intgMerchTypeList = getItem(position);
        ImageLoader.loadNetImage(intgMerchTypeList.merchTypePic, viewHolder.ivPic);
        viewHolder.tvTitle.setText(intgMerchTypeList.content);
        viewHolder.tvPrice.setText(intgMerchTypeList.grouponPrice);//拼单价
        // The discount is multiplied by 100 at scale 0 before it is passed on. For example, a
        // svipDiscount of "0.95" would be passed as 95.
        viewHolder.homeLabelView.setOrderMerchanData(intgMerchTypeList.promote_info, BigDecimalUtils.mul(svipDiscount,"100",0), intgMerchTypeList.tagTitle);
        // Price choice: super VIPs see vipPrice, as do users matched by isNoVipIdentity or
        // checkSeekIdentity. Other users see price when isPromotion is 1, and grouponPrice
        // otherwise.
        if (BusinessUtils.isSuperVip()){//是超级会员显示VIP价格
            viewHolder.tvPrice.setText(intgMerchTypeList.vipPrice);
        } else {
            if (BusinessUtils.isNoVipIdentity() || BusinessUtils.checkSeekIdentity()){
                viewHolder.tvPrice.setText(intgMerchTypeList.vipPrice);
            } else {
                if (intgMerchTypeList.isPromotion == 1){//设置价格
                    viewHolder.tvPrice.setText(intgMerchTypeList.price);
                } else {
                    viewHolder.tvPrice.setText(intgMerchTypeList.grouponPrice);//拼单价
                }
            }
        }
        // Status 7 overrides the choice above and always shows vipPrice.
        if (intgMerchTypeList.status == 7){
            viewHolder.tvPrice.setText(intgMerchTypeList.vipPrice);
        }
        viewHolder.ivadd.setImageResource(R.drawable.iv_add_press);
        if (intgMerchTypeList.editCount == 0) {//当数量是0时 减号为灰色按钮
            viewHolder.ivsubtraction.setImageResource(R.drawable.iv_sub_fo);
        } else {
            viewHolder.ivsubtraction.setImageResource(R.drawable.iv_sub_press);
        }
        // A promotion counts only with a non-empty promotionId other than "0". If its limit num is
        // positive and equals historyNum, the user has already bought the whole limit, so both
        // buttons are greyed.
        if (intgMerchTypeList.promotion != null
                && !TextUtils.isEmpty(intgMerchTypeList.promotion.promotionId)
                && !TextUtils.equals(intgMerchTypeList.promotion.promotionId,"0")) {
            if (BigDecimalUtils.compareTo(intgMerchTypeList.promotion.num,"0") > 0
                    && BigDecimalUtils.compareTo(intgMerchTypeList.promotion.num,intgMerchTypeList.promotion.historyNum) == 0) {
                //已经抢完
                viewHolder.ivadd.setImageResource(R.drawable.iv_add_fo);
                viewHolder.ivsubtraction.setImageResource(R.drawable.iv_sub_fo);
            }
        }
        //减号点击事件
        viewHolder.rlsubtraction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while VIP selection is on, while the item is unavailable, or
                // while the fragment reports a calculation in progress. The availability check
                // matches the one used to grey the row below. Taps are also ignored when the
                // fragment reports isCalculate, which stops a count from changing under a running
                // total.
                if (isSelectVIP) return;
                if(!(TextUtils.equals("0", intgMerchTypeList.soldout))||TextUtils.equals("0", intgMerchTypeList.couldDelivery)) {
                    return;
                }
                if (mOrderMerchandiseFragment != null && mOrderMerchandiseFragment.isCalculate()) {
                    return;
                }
                // The count never goes below zero. For example, with editCount 1 a tap sets it to
                // 0, calls reduceOption(item, 0), and then greys the minus button.
                if (intgMerchTypeList.editCount == 0) {
                    viewHolder.ivsubtraction.setImageResource(R.drawable.iv_sub_fo);
                } else {
                    viewHolder.ivadd.setImageResource(R.drawable.iv_add_press);
                    intgMerchTypeList.editCount --;
                    viewHolder.tvCount.setText(String.valueOf(intgMerchTypeList.editCount));
                    if (mIntgMerchTypeEditChange != null) {
                        mIntgMerchTypeEditChange.reduceOption(intgMerchTypeList, intgMerchTypeList.editCount);
                    }
                }
                if (intgMerchTypeList.editCount == 0) {
                    viewHolder.ivsubtraction.setImageResource(R.drawable.iv_sub_fo);
                }
            }
        });
        //加号点击事件
        viewHolder.rladd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectVIP) return;
                if(!(TextUtils.equals("0", intgMerchTypeList.soldout))||TextUtils.equals("0", intgMerchTypeList.couldDelivery)) {
                    return;
                }
                if (mOrderMerchandiseFragment != null && mOrderMerchandiseFragment.isCalculate()){
                    return;
                }
                // The first check compares the next count with the stock quantity. With quantity 3
                // and editCount 3, 4 > 3, so the button is greyed and nothing changes.
                if (intgMerchTypeList.editCount + 1 > intgMerchTypeList.quantity) {
                    viewHolder.ivadd.setImageResource(R.drawable.iv_add_fo);
                } else {
                    viewHolder.ivadd.setImageResource(R.drawable.iv_add_press);
                    if (intgMerchTypeList.promotion != null
                            && !TextUtils.isEmpty(intgMerchTypeList.promotion.promotionId)
                            && !TextUtils.equals(intgMerchTypeList.promotion.promotionId,"0")) {//限购
                        // A limited promotion also caps the count at num minus historyNum. For
                        // example, with num 5 and historyNum 3 the remainder is 2. With editCount
                        // 2 the next count 3 exceeds 2, so the tap is refused before the count
                        // changes.
                        if (BigDecimalUtils.compareTo(intgMerchTypeList.promotion.num,"0") > 0) {
                            //剩余
                            String remainValue = BigDecimalUtils.sub(intgMerchTypeList.promotion.num, intgMerchTypeList.promotion.historyNum);
                            if (BigDecimalUtils.compareTo(String.valueOf(intgMerchTypeList.editCount + 1), remainValue) == 1) {
                                viewHolder.ivadd.setImageResource(R.drawable.iv_add_fo);
                                return;
                            }
                        }
                    }
                    intgMerchTypeList.editCount ++;
                    viewHolder.tvCount.setText(String.valueOf(intgMerchTypeList.editCount));
                    if (mIntgMerchTypeEditChange != null) {
                        mIntgMerchTypeEditChange.addOption(intgMerchTypeList, intgMerchTypeList.editCount);
                    }
                    // After the increment, the same two limits are checked again for the next tap.
                    // This greys the plus button as soon as the current count reaches a limit,
                    // instead of waiting for a refused tap.
                    if (intgMerchTypeList.promotion != null
                            && !TextUtils.isEmpty(intgMerchTypeList.promotion.promotionId)
                            && !TextUtils.equals(intgMerchTypeList.promotion.promotionId,"0")) {//限购
                        if (BigDecimalUtils.compareTo(intgMerchTypeList.promotion.num,"0") > 0) {
                            //剩余
                            String remainValue = BigDecimalUtils.sub(intgMerchTypeList.promotion.num, intgMerchTypeList.promotion.historyNum);
                            if (BigDecimalUtils.compareTo(String.valueOf(intgMerchTypeList.editCount + 1), remainValue) > 0) {
                                viewHolder.ivadd.setImageResource(R.drawable.iv_add_fo);
                                return;
                            }
                        }
                    }
                    if (intgMerchTypeList.editCount + 1 > intgMerchTypeList.quantity) {
                        viewHolder.ivadd.setImageResource(R.drawable.iv_add_fo);
                        return;
                    }else {
                        viewHolder.ivadd.setImageResource(R.drawable.iv_add_press);
                        if (intgMerchTypeList.editCount > 0) {
                            viewHolder.ivsubtraction.setImageResource(R.drawable.iv_sub_press);
                        }
                    }
                }
            }
        });
        // Set for every bind, because a recycled row otherwise shows the previous item's count.
        viewHolder.tvCount.setText(String.valueOf(intgMerchTypeList.editCount));

        // Runs after the button images above and may replace the plus image for new-user
        // promotions. The sold-out and VIP blocks below run later, so their greyed images take
        // precedence.
        setPromoton(viewHolder.tvTime,viewHolder.tvFinshTime,viewHolder.rlTips,
                viewHolder.tvNewurchase,viewHolder.tvTips,viewHolder.ivadd,intgMerchTypeList);

        // A row is active only when soldout is "0" and couldDelivery is not "0". This is the same
        // test the button handlers use. Otherwise the overlay is shown, the text turns grey and
        // the count display reads 0. The item's own editCount is left unchanged.
        if((TextUtils.equals("0", intgMerchTypeList.soldout))&&!TextUtils.equals("0", intgMerchTypeList.couldDelivery)) {
            viewHolder.tvSoldout.setVisibility(View.GONE);
            viewHolder.rlInvalid.setVisibility(View.GONE);
            viewHolder.viewGray.setVisibility(View.GONE);
            viewHolder.tvTitle.setTextColor(ResourcesUtil.getResourcesColor(R.color.common_text_black_gray));
            viewHolder.tvUnit.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
            viewHolder.tvPrice.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
            viewHolder.tvCount.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
        } else {
            // couldDelivery "0" selects the unavailable text. Any other reason for reaching this
            // branch selects the sold-out text.
            if (TextUtils.equals("0", intgMerchTypeList.couldDelivery)) {
                viewHolder.tvSoldout.setText(mContext.getString(R.string.order_unavaliable));
            } else {
                viewHolder.tvSoldout.setText(mContext.getString(R.string.order_sellout));
            }
            viewHolder.ivadd.setImageResource(R.drawable.iv_add_fo);
            viewHolder.ivsubtraction.setImageResource(R.drawable.iv_sub_fo);
            viewHolder.tvCount.setText("0");
            viewHolder.tvSoldout.setVisibility(View.VISIBLE);
            viewHolder.rlInvalid.setVisibility(View.VISIBLE);
            viewHolder.viewGray.setVisibility(View.VISIBLE);
            viewHolder.tvTitle.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
            viewHolder.tvUnit.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            viewHolder.tvPrice.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            viewHolder.tvCount.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
        }
        if (isSelectVIP){//选择VIP时加减按钮置灰
            viewHolder.ivadd.setImageResource(R.drawable.iv_add_fo);
            viewHolder.ivsubtraction.setImageResource(R.drawable.iv_sub_fo);
        }
        // Backgrounds make the list look like one rounded card. A single row is rounded all round.
        // The first row is rounded on top and the last row at the bottom, and only the last row
        // hides its divider. Middle rows are plain white.
        if (position == 0){//第一个顶部
            if (getCount() == 1) {//如果只有一个
                viewHolder.rlMaxBox.setBackgroundResource(R.drawable.common_white_rounds_bg);
            } else {
                viewHolder.rlMaxBox.setBackgroundResource(R.drawable.item_merchandise_top);
            }
            viewHolder.line.setVisibility(View.VISIBLE);
        } else if (position == getCount()-1){//底部
            viewHolder.rlMaxBox.setBackgroundResource(R.drawable.item_merchandise_bottom);
            viewHolder.line.setVisibility(View.GONE);
        } else {//中间
            viewHolder.rlMaxBox.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.white));
            viewHolder.line.setVisibility(View.VISIBLE);
        }
        // The pay-back note follows a product-wide flag read from the fragment, so every row shows
        // the same visibility.
        if (mOrderMerchandiseFragment.mProduct.merchandiseTypeAllReturn == 1){
            viewHolder.tvPayBackNote.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvPayBackNote.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the views of one row and is stored as the row's tag, so recycled rows skip the id
     * lookups.
     */
    static class ViewHolder {

        @BindView(R.id.ivPic)
        SimpleDraweeView ivPic;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvUnit)
        TextView tvUnit;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvOriginalPrice)
        TextView tvOriginalPrice;

        @BindView(R.id.rlsubtraction)
        RelativeLayout rlsubtraction;
        @BindView(R.id.ivsubtraction)
        ImageView ivsubtraction;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.rladd)
        RelativeLayout rladd;
        @BindView(R.id.ivadd)
        ImageView ivadd;
        @BindView(R.id.llEdit)
        LinearLayout llEdit;
        @BindView(R.id.viewLine)
        View viewLine;
        @BindView(R.id.tvTips)
        TextView tvTips;
        @BindView(R.id.tvFinshTime)
        TextView tvFinshTime;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.rlTips)
        RelativeLayout rlTips;
        @BindView(R.id.rlMaxBox)
        RelativeLayout rlMaxBox;
        @BindView(R.id.tvSoldout)
        TextView tvSoldout;
        @BindView(R.id.topview)
        View topview;
        @BindView(R.id.tvSKU)
        TextView tvSKU;
        @BindView(R.id.tvNewurchase)
        TextView tvNewurchase;
        @BindView(R.id.homeLabelView)
        HomeTagsView homeLabelView;
        @BindView(R.id.rlInvalid)
        RelativeLayout rlInvalid;
        @BindView(R.id.viewGray)
        View viewGray;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_pay_back_note)
        TextView tvPayBackNote;

        /**
         * The overlay and grey views are made half-transparent and non-clickable once here.
         * getView then only toggles their visibility.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            rlInvalid.setAlpha(0.5f);
            rlInvalid.setClickable(false);
            viewGray.setAlpha(0.5f);
            viewGray.setClickable(false);
            // The strike-through flag is OR-ed into the existing paint flags, so the text view's
            // other paint settings stay in place.
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            homeLabelView.setLableStyle();
        }
    }

    /**
     * Fills the promotion area of one row. getView calls it while binding, and updateItem calls it
     * on a row already on screen. It reads only the item and writes only the views passed in, so
     * it works the same from both callers.
     */
    public void setPromoton(TextView tvTime,TextView tvFinshTime,RelativeLayout rlTips,TextView tvNewurchase
            ,TextView tvTips,ImageView ivAdd,Product.IntgMerchTypeList intgMerchTypeList){
        if (intgMerchTypeList.promotion != null && !TextUtils.isEmpty(intgMerchTypeList.promotion.promotionId)
                && !TextUtils.equals(intgMerchTypeList.promotion.promotionId,"0")) {//promotionId = 0 不是特卖
            // Valid type "2" shows a countdown from the current time to the promotion's endTime.
            // Every other type hides both time views.
            if (TextUtils.equals(intgMerchTypeList.promotion.promotionValidType, "2")) {//限时购，显示抢购时间
                tvTime.setText(DateUtils.remainTime(DateUtils.getCurrentTimes(), intgMerchTypeList.promotion.endTime));
                tvTime.setVisibility(View.VISIBLE);
                tvFinshTime.setVisibility(View.VISIBLE);
            } else {
                tvFinshTime.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
            }
            rlTips.setVisibility(View.VISIBLE);//特卖
            // New-user promotions show their limit num in the label. For them the plus image is
            // greyed once editCount is 1 and pressed otherwise.
            if (TextUtils.equals(intgMerchTypeList.promotion.isNew, "1")) {//isNew="1" 新用户购
                tvNewurchase.setText(YHDXUtils.getFormatResString(R.string.order_limit_to_buys_new, intgMerchTypeList.promotion.num));//限购为新用户
                tvNewurchase.setVisibility(View.VISIBLE);
                if (intgMerchTypeList.editCount == 1) {
                    ivAdd.setImageResource(R.drawable.iv_add_fo);
                } else {
                    ivAdd.setImageResource(R.drawable.iv_add_press);
                }
            } else {
                tvNewurchase.setVisibility(View.GONE);
            }

            // A num of 0 means no limit. The tips text then has one form without tips and one that
            // includes the tips string.
            if (BigDecimalUtils.compareTo(intgMerchTypeList.promotion.num,"0") == 0) {//num = 0 不限购
                if (TextUtils.isEmpty(intgMerchTypeList.promotion.tips)) {
                    tvTips.setText(mContext.getString(R.string.order_limit_to_buy_not_cxs_lj));
                } else {
                    tvTips.setText(mContext.getString(R.string.order_limit_to_buy_not_cxs,intgMerchTypeList.promotion.tips));
                }
            } else {//限购
                if (BigDecimalUtils.compareTo(intgMerchTypeList.promotion.historyNum,"0") != 0) {//当前用户历史已经购买过
                    BigDecimalUtils.sub(intgMerchTypeList.promotion.num, intgMerchTypeList.promotion.historyNum);
                }
                if (TextUtils.isEmpty(intgMerchTypeList.promotion.tips)) {
                    tvTips.setText("特卖优惠");
                } else {
                    tvTips.setText("特卖优惠");
                }
            }
        } else {//不是特卖
            rlTips.setVisibility(View.GONE);
        }
    }
    /**
     * Refreshes the promotion area of each item in turn, for example to move the countdowns
     * forward without rebinding the whole list.
     */
    public void updateView(){
        for (int i = 0;i < dataSetReference.size();i++){
            updateItem(i);
        }
    }

    /**
     * 局部更新item
     * @param index
     */
    public void updateItem(int index) {
        Product.IntgMerchTypeList intgMerchTypeList = getItem(index);
        // Only items whose promotion has a non-empty id are refreshed. Rows outside the visible
        // range are skipped because getView rebinds them when they scroll into view.
        if(intgMerchTypeList.promotion != null
                && !TextUtils.isEmpty(intgMerchTypeList.promotion.promotionId)){
            // Any failure while finding the row or its views is logged and the item is skipped, so
            // one bad row does not stop the loop in updateView.
            try{
                // 第一个可见的条目
                int firstVisiblePosition = mListView.getFirstVisiblePosition()-1;
                // 最后一个可见的条目
                int lastVisiblePosition = mListView.getLastVisiblePosition();

                if(index >= firstVisiblePosition && index <= lastVisiblePosition){
                    // 在看见范围内才更新，不可见的滑动后自动会调用getAdapter的getView方法更新
                    View view = mListView.getChildAt(index -firstVisiblePosition);
                    TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
                    TextView tvFinshTime = (TextView) view.findViewById(R.id.tvFinshTime);
                    RelativeLayout rlTips = (RelativeLayout) view.findViewById(R.id.rlTips);
                    TextView tvNewurchase = (TextView) view.findViewById(R.id.tvNewurchase);
                    TextView tvTips = (TextView) view.findViewById(R.id.tvTips);
                    ImageView ivAdd = (ImageView) view.findViewById(R.id.ivadd);
                    setPromoton(tvTime,tvFinshTime,rlTips,tvNewurchase,tvTips,ivAdd,intgMerchTypeList);
                }
            }catch(Exception e){
                Logger.exception(e);
            }
        }

    }
    /**
     * True as soon as one item has a promotion with a non-empty id. Unlike getView, an id of "0"
     * still counts here. An empty list gives false.
     */
    public boolean isPromotion(){
        boolean isPromotion = false;
        for (Product.IntgMerchTypeList intgMerchTypeList : dataSetReference){
            if(intgMerchTypeList.promotion != null
                    && !TextUtils.isEmpty(intgMerchTypeList.promotion.promotionId)){
                isPromotion = true;
                break;
            }
        }
        return isPromotion;
    }
    /**
     * Delegates to the fragment, which holds the chosen card ids.
     */
    public String getGiftCardIds(){
       return mOrderMerchandiseFragment.getCardIds();
    }

    /**
     * Builds the order totals from the current editCount of each item. Sums are kept as decimal
     * strings through BigDecimalUtils, starting from "0" or "0.0". Only items with soldout "0" and
     * a positive count contribute; couldDelivery is not checked here.
     */
    public TotalEntity getTotal() {
        TotalEntity totalEntity = new TotalEntity();
        String totalCount = "0";
        String price = "0.0";//实付总金额
        String limitPromotionAmount = "0.0";//新用户优惠
        String busePromotionAmount = "0.0";//特卖优惠
        String satisfyTempPrice = "0.0";//满减
        String svipPrice ="0.0";
        for (Product.IntgMerchTypeList intgMerchTypeList : dataSetReference) {
            int promotionType =0;
            if (intgMerchTypeList.promote_info != null){
                promotionType = SpecifyDefaultItemUtils.getCurrentItemPromotionType(intgMerchTypeList);//满减类型
            }
            if (!(TextUtils.equals(intgMerchTypeList.soldout,"0"))){
                continue;
            }
            if (intgMerchTypeList.editCount > 0) {
                // The count total is summed as a decimal string and turned back into an int when
                // the entity is filled.
                totalCount = BigDecimalUtils.add(totalCount, String.valueOf(intgMerchTypeList.editCount));
                // Super VIPs pay vipPrice for status 7 and grouponPrice otherwise, whatever
                // isPromotion says. Other users pay vipPrice unless isPromotion is 1. In that case
                // status 7 again means vipPrice and any other status means grouponPrice. For
                // example, two units at grouponPrice "10" add 20 to price.
                if (BusinessUtils.isUsertypeVip() || BusinessUtils.checkSelectIdentity() || BusinessUtils.isSuperVip()) {
                    if (BusinessUtils.isSuperVip()) {//超级会员
                        if (intgMerchTypeList.status == 7){
                            price = BigDecimalUtils.add(price,
                                    BigDecimalUtils.mul(
                                            intgMerchTypeList.vipPrice, String.valueOf(intgMerchTypeList.editCount)));
                        } else {
                            price = BigDecimalUtils.add(price,
                                    BigDecimalUtils.mul(
                                            intgMerchTypeList.grouponPrice, String.valueOf(intgMerchTypeList.editCount)));
                        }
                        // Items with a non-zero full-reduction type also add the same amount to
                        // satisfyTempPrice. That sum is the base later tested against the
                        // reduction thresholds.
                        if (promotionType != 0){//满减有优惠
                            if (intgMerchTypeList.status == 7){
                                satisfyTempPrice = BigDecimalUtils.add(satisfyTempPrice,
                                        BigDecimalUtils.mul(
                                                intgMerchTypeList.vipPrice, String.valueOf(intgMerchTypeList.editCount)));
                            } else {
                                satisfyTempPrice = BigDecimalUtils.add(satisfyTempPrice,
                                        BigDecimalUtils.mul(
                                                intgMerchTypeList.grouponPrice, String.valueOf(intgMerchTypeList.editCount)));
                            }
                        }
                    } else {
                        if (intgMerchTypeList.isPromotion == 1) {
                            if (intgMerchTypeList.status == 7){
                                price = BigDecimalUtils.add(price,
                                        BigDecimalUtils.mul(
                                                intgMerchTypeList.vipPrice, String.valueOf(intgMerchTypeList.editCount)));
                            } else {
                                price = BigDecimalUtils.add(price,
                                        BigDecimalUtils.mul(
                                                intgMerchTypeList.grouponPrice, String.valueOf(intgMerchTypeList.editCount)));
                            }
                            if (promotionType != 0){//满减有优惠
                                if (intgMerchTypeList.status == 7){
                                    satisfyTempPrice = BigDecimalUtils.add(satisfyTempPrice,
                                            BigDecimalUtils.mul(
                                                    intgMerchTypeList.vipPrice, String.valueOf(intgMerchTypeList.editCount)));
                                } else {
                                    satisfyTempPrice = BigDecimalUtils.add(satisfyTempPrice,
                                            BigDecimalUtils.mul(
                                                    intgMerchTypeList.grouponPrice, String.valueOf(intgMerchTypeList.editCount)));
                                }
                            }
                        } else {
                            price = BigDecimalUtils.add(price,
                                    BigDecimalUtils.mul(
                                            intgMerchTypeList.vipPrice, String.valueOf(intgMerchTypeList.editCount)));
                            if (promotionType != 0){//满减有优惠
                                satisfyTempPrice = BigDecimalUtils.add(satisfyTempPrice,
                                        BigDecimalUtils.mul(
                                                intgMerchTypeList.vipPrice, String.valueOf(intgMerchTypeList.editCount)));
                            }
                        }
                    }
                } else {
                    if (intgMerchTypeList.isPromotion == 1) {
                        if (intgMerchTypeList.status == 7){
                            price = BigDecimalUtils.add(price,
                                    BigDecimalUtils.mul(
                                            intgMerchTypeList.vipPrice, String.valueOf(intgMerchTypeList.editCount)));
                        } else {
                            price = BigDecimalUtils.add(price,
                                    BigDecimalUtils.mul(
                                            intgMerchTypeList.grouponPrice, String.valueOf(intgMerchTypeList.editCount)));
                        }
                        if (promotionType != 0){//满减有优惠
                            if (intgMerchTypeList.status == 7){
                                satisfyTempPrice = BigDecimalUtils.add(satisfyTempPrice,
                                        BigDecimalUtils.mul(
                                                intgMerchTypeList.vipPrice, String.valueOf(intgMerchTypeList.editCount)));
                            } else {
                                satisfyTempPrice = BigDecimalUtils.add(satisfyTempPrice,
                                        BigDecimalUtils.mul(
                                                intgMerchTypeList.grouponPrice, String.valueOf(intgMerchTypeList.editCount)));
                            }
                        }
                    } else {
                        price = BigDecimalUtils.add(price, BigDecimalUtils.mul(intgMerchTypeList.vipPrice, String.valueOf(intgMerchTypeList.editCount)));//普通用户走VIP
                        if (promotionType != 0){//满减有优惠
                            if (intgMerchTypeList.status == 7){
                                satisfyTempPrice = BigDecimalUtils.add(satisfyTempPrice,
                                        BigDecimalUtils.mul(
                                                intgMerchTypeList.vipPrice, String.valueOf(intgMerchTypeList.editCount)));
                            } else {
                                satisfyTempPrice = BigDecimalUtils.add(satisfyTempPrice,
                                        BigDecimalUtils.mul(
                                                intgMerchTypeList.vipPrice, String.valueOf(intgMerchTypeList.editCount)));
                            }
                        }
                    }
                }
                // An empty promotion amount is written back into the item as "0.00", so the
                // multiplications below get a number. This change stays on the item. Each unit's
                // amount goes to the new-user total when isNew is "1" and to the general promotion
                // total otherwise.
                if (intgMerchTypeList.promotion != null) {//限购
                    if (TextUtils.isEmpty(intgMerchTypeList.promotion.amount)) {
                        intgMerchTypeList.promotion.amount = "0.00";
                    }
                    if (TextUtils.equals(intgMerchTypeList.promotion.isNew, "1")) {//新用户特购
                        limitPromotionAmount = BigDecimalUtils.add(limitPromotionAmount, BigDecimalUtils.mul(intgMerchTypeList.promotion.amount, String.valueOf(intgMerchTypeList.editCount)));
                    } else {
                        //非新人优惠
                        busePromotionAmount = BigDecimalUtils.add(busePromotionAmount, BigDecimalUtils.mul(intgMerchTypeList.promotion.amount, String.valueOf(intgMerchTypeList.editCount)));
                    }
                }
                // The super-VIP saving for one unit, from svipPrice, times the count. For users
                // who are not super VIPs it adds 0.
                svipPrice = BigDecimalUtils.add(svipPrice, BigDecimalUtils.mul(svipPrice(intgMerchTypeList), String.valueOf(intgMerchTypeList.editCount)));//超级会员优惠
            }
        }

        totalEntity.promotionSVIPTotal = svipPrice;
        totalEntity.promotionNewTotal = limitPromotionAmount;
        totalEntity.promotionTotal = busePromotionAmount;

        totalEntity.totalCount = Integer.valueOf(totalCount);
        totalEntity.totalPrice = price;//商品总价
        // New-user savings are removed from the reduction base first. For example, a base of 120
        // with 20 of new-user savings leaves 100 for calculatePromotionTotal. A negative result
        // gives no reduction.
        String total = BigDecimalUtils.sub(satisfyTempPrice,limitPromotionAmount);
        if (BigDecimalUtils.compareTo(total,"0") >= 0) {
            totalEntity.promotionSatifyTotal = calculatePromotionTotal(total);//满减优惠
        } else {
            totalEntity.promotionSatifyTotal = "0.00";
        }
        return totalEntity;
    }
    /**
     * Returns the super-VIP amount for one unit of the item, or "0.0" when the user is not a super
     * VIP or the item's discount is empty, "0" or the text "null".
     */
    public String svipPrice(Product.IntgMerchTypeList intgMerchTypeList){
        String total = "0.0";
        if (BusinessUtils.isSuperVip() &&
                (!TextUtils.isEmpty(intgMerchTypeList.svipDiscount)
                        && !TextUtils.equals(intgMerchTypeList.svipDiscount,"0") &&
                        !TextUtils.equals(intgMerchTypeList.svipDiscount, "null"))) {
            String vipPrice = intgMerchTypeList.vipPrice;
            //扣除促销金额
            if (intgMerchTypeList.promotion != null && !TextUtils.isEmpty(intgMerchTypeList.promotion.amount)) {
                vipPrice = BigDecimalUtils.sub(vipPrice, intgMerchTypeList.promotion.amount);
            }
            // When the discounted product is below 0.01 it is taken from mulsforvipPrice. From
            // 0.01 upward, the result of mulsForUp is used.
            if (BigDecimalUtils.compareTo(BigDecimalUtils.mulsforvipPrice(vipPrice, intgMerchTypeList.svipDiscount), "0.01") == -1) {
                total = BigDecimalUtils.mulsforvipPrice(vipPrice, intgMerchTypeList.svipDiscount);
            } else {
                total = BigDecimalUtils.mulsForUp(vipPrice, intgMerchTypeList.svipDiscount);
            }
        }
        BusinessUtils.isSuperVip();
        return  total;
    }


    /**
     * Returns false if any item that checkShouQin flags by its soldout value still has a positive
     * count, and true otherwise, including for an empty list.
     */
    public boolean isSelect() {
        for (Product.IntgMerchTypeList intgMerchTypeList : dataSetReference) {
            if (BusinessUtils.checkShouQin(intgMerchTypeList.soldout)){//是否售罄
                if (intgMerchTypeList.editCount > 0) {
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * Returns the full-reduction amount for base total, as a string, using the type and rules
     * gathered from the whole data list. A type of 0, an unknown type or an empty rule list gives
     * "0.00".
     */
    private String calculatePromotionTotal(String total) {
        int promotionType = SpecifyDefaultItemUtils.getProductPromotionType(dataSetReference);
        new ArrayList<>();
        List<RespProductSpecifyType.PromoteInfoBean.PromoteRulesBean> promotionRuleBeanList =
                SpecifyDefaultItemUtils.getProductPromoteRule(dataSetReference);
        String promotionTotalAmount = "0.00";
        if(promotionType != 0){
            switch (promotionType){
                // Type 1 is tiered. A base below the first rule's threshold k earns nothing.
                // Otherwise the last rule in list order whose k the base reaches supplies v. For
                // example, rules (100, 10) and (200, 30) with base 250 give 30.
                case 1:
                    if (promotionRuleBeanList.size() > 0) {
                        if (BigDecimalUtils.compareTo(
                                total, String.valueOf(promotionRuleBeanList.get(0).k)) == -1) {
                            return promotionTotalAmount;
                        }
                        for (int i = 0 ; i < promotionRuleBeanList.size(); i ++) {
                            if(BigDecimalUtils.compareTo(
                                    total, String.valueOf(promotionRuleBeanList.get(i).k)) == 0
                                    || BigDecimalUtils.compareTo(
                                    total, String.valueOf(promotionRuleBeanList.get(i).k)) == 1){
                                promotionTotalAmount = promotionRuleBeanList.get(i).v + "";
                            }
                        }
                    }
                    break;
                // Type 2 repeats the first rule only: v times the quotient from divforDown of base
                // by k. For example, with rule (100, 10), a quotient of 2 gives 20. A base below k
                // earns nothing.
                case 2:
                    if (promotionRuleBeanList.size() > 0) {
                        if (BigDecimalUtils.compareTo(
                                total, String.valueOf(promotionRuleBeanList.get(0).k)) >= 0) {
                            String promotionTime =
                                    BigDecimalUtils.divforDown(total, String.valueOf(promotionRuleBeanList.get(0).k));
                            String promotionTotal = BigDecimalUtils.mul(
                                    String.valueOf(promotionRuleBeanList.get(0).v), promotionTime);
                            promotionTotalAmount = promotionTotal;
                        } else {
                            return promotionTotalAmount;
                        }
                    }
                    break;
            }
        }
        return promotionTotalAmount;
    }
}
