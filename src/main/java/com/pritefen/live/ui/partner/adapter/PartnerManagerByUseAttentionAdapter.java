/*
 * Binds HomeProductBean rows into swipeable product cards for a RecyclerView: BaseQuickAdapter
 * calls convert for each row, which hands off to productInfo to set the image, title, labels,
 * price, sold-out overlay and click handlers. The flag set by setType switches every row between
 * share mode and purchase mode, changing the button text, whether left swipe is allowed and what
 * taps do. The page source and user type are read while a row is bound, so set them before data is
 * shown. The listeners are looked up only when a view is tapped.
 */
package com.pritefen.live.ui.partner.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;
import com.pritefen.live.ui.dialog.liveshare.ShareDialogUtils;
import com.pritefen.live.ui.dialog.liveshare.ShareManager;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.easyswipe.EasySwipeMenuLayout;

import java.util.HashMap;
import java.util.List;

public class PartnerManagerByUseAttentionAdapter extends BaseQuickAdapter<HomeProductBean, BaseViewHolder> {
    // 通用页面来源
    private String mPageFrom;
    /**
     * Converted from dp once per adapter and applied to every row's root in
     * changeGoodsItemViewLayoutSingle.
     */
    private final int marginLeft = YHDXUtils.dip2px(5);
    private final int marginTop = YHDXUtils.dip2px(1);
    //分享
    private OnPartnerShareListener onPartnerShareListener;
    private OnStickyItemShareListener onStickyItemShareListener;
    //删除
    private onDeleteItemListener onDeleteClickListener;

    /**
     * True puts every row in share mode: the button reads share, tapping it opens the share
     * dialog, and rows with showcaseType 0 can swipe open the pin/delete menu. False is purchase
     * mode.
     */
    private boolean showRight = false;

    /**
     * -1 means not set; fillPrice treats it the same as 0 and shows the brokerage line.
     */
    private int mUserType = -1; //用户类型

    public PartnerManagerByUseAttentionAdapter(int layouyId,List<HomeProductBean> datas){
        super(layouyId,datas);
    }

    public void setPageFrom(String pageFrom){
        this.mPageFrom = pageFrom;
    }

    public void setUserType(int userType){
        this.mUserType = userType;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProductBean item, int position) {
        productInfo(helper,item,position);
    }

    public void setType(boolean showRight){
        this.showRight = showRight;
    }

    private void productInfo(BaseViewHolder helper, final HomeProductBean item, final int pos) {
        // Margins are set again on every bind so a recycled view always gets 5dp sides, 1dp top
        // and no bottom margin.
        changeGoodsItemViewLayoutSingle(helper);
        EasySwipeMenuLayout rootView = (EasySwipeMenuLayout) helper.getView(R.id.easy_root);
        ImageView ivSale = helper.getView(R.id.ivSale);
        SimpleDraweeView imageView = helper.getView(R.id.imageView);
        TextView nameTextView = helper.getView(R.id.tv_prodpuct_name_single_shopping_subject);
        TextView tvAction = helper.getView(R.id.tv_go_shopping_car_shopping_subject);
        TextView tvPreheatDate = helper.getView(R.id.tv_preheat_date);
        RelativeLayout rlSoldOut = helper.getView(R.id.rl_sold_out);
        String url = item.squareCoverImage;
        TextView stickItem = helper.getView(R.id.right_menu_1);
        TextView deleteItem = helper.getView(R.id.right_menu_2);

        fillLabelView(helper,item,false,ivSale);
        ImageLoader.loadCarouselItemXyCircle(url, imageView,YHDXUtils.dip2px(2),YHDXUtils.dip2px(2),YHDXUtils.dip2px(2),YHDXUtils.dip2px(2));
        HomeUtils.getInstance().setTitleSingleContent(item,nameTextView);
        //价格
        fillPrice(helper,item);

        //加入购物车
        if (item.soldout == 1) {
            // Only soldout == 1 counts as sold out; any other value shows the button and hides the
            // overlay.
            tvAction.setVisibility(View.GONE);
            helper.setGone(R.id.rl_sold_out,true);
        } else {
            tvAction.setVisibility(View.VISIBLE);
            helper.setGone(R.id.rl_sold_out,false);
        }

        BusinessUtils.setPreheat(item.promote_info,tvPreheatDate);

        //已抢光
        if (item.soldout == 1) {
            rlSoldOut.setVisibility(View.VISIBLE);
            HomeUtils.getInstance().showNone(rlSoldOut,item.soldout, item.soldout);
        } else {
            rlSoldOut.setVisibility(View.GONE);
        }

        // Left swipe needs both conditions, so a row with showcaseType 1 stays fixed even in share
        // mode.
        if (item.showcaseType == 0 && showRight){
            rootView.setCanLeftSwipe(true);
        }else{
            rootView.setCanLeftSwipe(false);
        }

        // A pinned row shows a grey "already pinned" label, and its tap handler below does
        // nothing.
        if (item.isStickyTop){
            stickItem.setBackgroundColor(mContext.getResources().getColor(R.color.color_999999));
            stickItem.setText("已置顶");
        }else{
            stickItem.setBackgroundColor(mContext.getResources().getColor(R.color.color_FF9844));
            stickItem.setText("置顶");
        }

        if (showRight){
            tvAction.setText("立即分享");
        }else{
            tvAction.setText("立即购买");
            // This runs after the sold-out check, so in purchase mode the button is shown even for
            // sold-out items.
            tvAction.setVisibility(View.VISIBLE);
        }

        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showRight){
                    // The dialog opens only when a share listener has been set and the storage
                    // check returns true; an empty merchandiseId skips it.
                    if (onPartnerShareListener != null && ShareManager.getInstance().checkScrdStorage()){
                        if (!TextUtils.isEmpty(item.merchandiseId)) {
                            ShareDialogUtils.showProductDialog(mContext, item.merchandiseId,"", false);
                        }
                    }
                }else{
                    if (!TextUtils.isEmpty(item.merchandiseId)) {
                        ProductDetailThirdActivity.gotoActivity(mContext, item.merchandiseId);
                        HashMap<String,Object> prams = new HashMap<>();
                        prams.put("productid_var",item.merchandiseId);
                        prams.put("shoptype",mPageFrom);
                        YiGuanAnalysisEngine.getInstance().trackEvent(mContext,"shopgoodsclick_event",prams);

                        // A purchase tap logs two events: the click event with the page source,
                        // then this one with only the product id.
                        HashMap<String,Object> prams1 = new HashMap<>();
                        prams1.put("productid_var",item.merchandiseId);
                        YiGuanAnalysisEngine.getInstance().trackEvent(mContext,"shopgoodsshare_event",prams1);
                    }
                }
            }
        });

        // Tapping the card body opens details in both modes when merchandiseId is non-empty; only
        // purchase mode logs the click event.
        helper.getView(R.id.content).setOnClickListener(v -> {
            if (!showRight) {
                if (!TextUtils.isEmpty(item.merchandiseId)) {
                    ProductDetailThirdActivity.gotoActivity(mContext, item.merchandiseId);
                    HashMap<String,Object> prams = new HashMap<>();
                    prams.put("productid_var",item.merchandiseId);
                    prams.put("shoptype",mPageFrom);
                    YiGuanAnalysisEngine.getInstance().trackEvent(mContext,"shopgoodsclick_event",prams);
                }
            }else{
                if (!TextUtils.isEmpty(item.merchandiseId)) {
                    ProductDetailThirdActivity.gotoActivity(mContext, item.merchandiseId);
                }
            }
        });

        stickItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos is the position captured when the row was bound, passed on with the product
                // and showcase ids.
                if (!item.isStickyTop) {
                    onStickyItemShareListener.onStickClick(item.merchandiseId, item.merchandiseShowcaseId, pos);
                }
            }
        });

        deleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no delete listener set, the tap is ignored.
                if (onDeleteClickListener != null){
                    onDeleteClickListener.onDeleteClick(item.merchandiseId, item.merchandiseShowcaseId, pos);
                }
            }
        });

    }

    private void fillLabelView(BaseViewHolder helper, HomeProductBean item,boolean isPromotion,ImageView ivSale){
        HomeTagsManagerView rvLabel = helper.getView(R.id.ll_label);
        rvLabel.setData(item.promote_info, item.isPromotion, item.tagTitle,ivSale);
    }

    /**
     * 价格的显示
     */
    private void fillPrice(BaseViewHolder helper, HomeProductBean item) {
        // Prices are converted through StringUtils.getString before being passed to
        // HomePriceUtils, which chooses what to show from the price and VIP price.
        String price = StringUtils.getString(item.price);
        String vipPrice = StringUtils.getString(item.vipPrice);
        HomePriceView priceView = helper.getView(R.id.ll_price);
        HomePriceView priceView1 = helper.getView(R.id.ll_price_line);
        HomePriceUtils.setPriceByIdentity(priceView,price,vipPrice);
        // On the "personal" page the brokerage line is always hidden.
        if (!TextUtils.isEmpty(mPageFrom) && mPageFrom.equals("personal")){
            priceView1.setVisibility(View.GONE);

        }else{
            // Elsewhere the line is filled only for user type 0 or unset (-1); any other type
            // hides it.
            if (mUserType == 0 || mUserType == -1){
                HomePriceUtils.setIncomePrice(priceView1,item.brokerageAmount);
                priceView1.setVisibility(View.VISIBLE);
            }else{
                priceView1.setVisibility(View.GONE);
            }
        }
        // Runs last and overrides the branches above: a brokerageAmount of null or "0.00" hides
        // the line even for user type 0, while "1.50" leaves the earlier choice in place.
        if (item.brokerageAmount == null || BigDecimalUtils.compareTo(item.brokerageAmount,"0.00") <= 0){
            priceView1.setVisibility(View.GONE);
        }

    }

    private void changeGoodsItemViewLayoutSingle(BaseViewHolder helper) {
        EasySwipeMenuLayout root = (EasySwipeMenuLayout) helper.getView(R.id.easy_root);
        // The cast holds only when the row root is laid out directly by a RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) root.getLayoutParams();
        layoutParams.setMargins(marginLeft, marginTop, marginLeft, 0);
        root.setLayoutParams(layoutParams);
    }

    public void setOnPartnerShareListener(OnPartnerShareListener onPartnerShareListener){
        this.onPartnerShareListener = onPartnerShareListener;
    }

    public void setOnStickyItemShareListener(OnStickyItemShareListener onStickyItemShareListener){
        this.onStickyItemShareListener = onStickyItemShareListener;
    }

    public void setOnDeleteClickListener(onDeleteItemListener onDeleteItemListener){
        this.onDeleteClickListener = onDeleteItemListener;
    }

    public interface OnPartnerShareListener{
        void onShareClick(String prodcutId);
    }

    /**
     * stickyId receives the row's merchandiseShowcaseId, and position is the bound adapter
     * position.
     */
    public interface OnStickyItemShareListener{
        void onStickClick(String prodcutId,String stickyId,int position);
    }

    public interface onDeleteItemListener{
        void onDeleteClick(String productId,String stickyId,int position);
    }
}
