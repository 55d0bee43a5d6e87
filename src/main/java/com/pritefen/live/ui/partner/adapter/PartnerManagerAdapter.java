/*
 * Shows HomeProductBean items as swipeable product rows for a partner storefront and keeps
 * repeated merchandiseId values out of the list. setNewData resets a set of seen ids, and addData
 * filters each incoming page against that set before handing the rest to the base adapter. Each
 * row bind, through convert, sets margins, labels, image, title and prices. It then sets the
 * buttons and click handlers according to the showRight flag: share mode offers the share dialog
 * and the pin and delete swipe menus, while buy mode opens product detail and records analytics
 * events. Page source and user type, set beforehand, decide whether the income price line shows.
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
import com.pritefen.live.engine.LiveUtilsEngine;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 合伙人的adapter
 */
public class PartnerManagerAdapter extends BaseQuickAdapter<HomeProductBean,BaseViewHolder> {

    /**
     * Margins in pixels, computed once in the constructor and applied to every row's swipe layout.
     */
    private final int marginLeft;
    private final int marginTop;

    /**
     * The click handlers read this field at tap time, but button text is set at bind time, so a
     * change shows fully only once rows are rebound.
     */
    private boolean showRight=false;//标识是合伙人需要显示填加商品和已添加商品

    /**
     * Callbacks set through the setters at the end of the class and read only when a row's menu or
     * button is tapped.
     */
    private onDeleteItemListener onDeleteClickListener;
    private OnStickyItemShareListener onStickyItemShareListener;
    private OnPartnerShareListener onPartnerShareListener;

    /**
     * Sent as shoptype in click analytics; the value "personal" hides the income line in
     * fillPrice.
     */
    private String mPageFrom;

    public void setPageFrom(String pageFrom) {
        this.mPageFrom = pageFrom;
    }
    /**
     * -1 means unset; the income line can show only for -1 or 0.
     */
    private int mUserType = -1;

    public void setUserType(int userType) {
        this.mUserType = userType;
    }


    public PartnerManagerAdapter(int layoutResId, List<HomeProductBean> data) {
        super(layoutResId, data);
        marginLeft = YHDXUtils.dip2px(5.0f);
        marginTop = YHDXUtils.dip2px(1.0f);
    }

    /**
     * Hands every row to productInfo together with the position that the pin and delete callbacks
     * later report.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeProductBean item, int position) {
        productInfo(helper,item,position);
    }

    /**
     * Ids of items added through setNewData and addData; only setNewData rebuilds it, so an id
     * removed from the list by other means stays here and is filtered if it arrives again.
     */
    private HashSet hashSet = new HashSet();

    @Override
    public void setNewData(List<HomeProductBean> data) {
        // Clearing first means a refreshed first page is never checked against the previous list;
        // a null list leaves the set empty.
        hashSet.clear();
        if (data != null) {
            for (HomeProductBean homeProductBean : data) {
                hashSet.add(homeProductBean.merchandiseId);
            }
        }
        super.setNewData(data);
    }

    @Override
    public void addData(Collection<? extends HomeProductBean> newData) {
        List<HomeProductBean> list = new ArrayList<>();
        for (HomeProductBean homeProductBean : newData) {
            // Set.add returns false for an id already seen, so a page with ids A and B, after a
            // list that holds A, appends only B; repeats inside one page keep only their first
            // occurrence.
            if (hashSet.add(homeProductBean.merchandiseId)){
                list.add(homeProductBean);
            }else {
                hashSet.add(homeProductBean.merchandiseId);
            }
        }
        // The base adapter receives the filtered list, which may be empty.
        super.addData(list);
    }

    /**
     * true selects share mode with pin and delete swipe menus; rows already on screen keep their
     * old text until rebound.
     */
    public void setType(boolean type){
        this.showRight=type;
    }


    /**
     * 微店样式
     */
    private void productInfo(BaseViewHolder helper, final HomeProductBean item, final int layoutPosition) {
        // Margins are set again on every bind because row views are recycled.
        changeGoodsItemViewLayoutSingle(helper);
        EasySwipeMenuLayout easyRoot = helper.getView(R.id.easy_root);
        ImageView ivSale = helper.getView(R.id.ivSale);
        SimpleDraweeView imageView = (SimpleDraweeView) helper.getView(R.id.imageView);
        TextView productName = (TextView) helper.getView(R.id.tv_prodpuct_name_single_shopping_subject);
        TextView tvGoShopping = (TextView) helper.getView(R.id.tv_go_shopping_car_shopping_subject);
        TextView tvPreheatDate = (TextView)helper. getView(R.id.tv_preheat_date);
        RelativeLayout rlSoldOut = (RelativeLayout) helper.getView(R.id.rl_sold_out);
        String squareCoverImage = item.squareCoverImage;
        SimpleDraweeView ivLabel = (SimpleDraweeView) helper.getView(R.id.ivlabel);
        TextView rightMenu1 = helper.getView(R.id.right_menu_1);
        TextView rightMenu2 = helper.getView(R.id.right_menu_2);
        fillLabelView(helper,item,false,ivSale,ivLabel);//填充标签
        //图片
        ImageLoader.loadCarouselItemXyCircle(squareCoverImage, imageView, YHDXUtils.dip2px(2.0f), YHDXUtils.dip2px(2.0f), YHDXUtils.dip2px(2.0f), YHDXUtils.dip2px(2.0f));
        //标题
        HomeUtils.getInstance().setTitleSingleContent(item,productName);
        //价格处理
        fillPrice(helper,item);

        //处理立即购买按钮
        if (item.soldout == 1) {
            // Both branches set the button and the overlay, because a recycled row may carry the
            // other item's state.
            tvGoShopping.setVisibility(View.GONE);
            helper.setGone(R.id.rl_sold_out,true);
        } else {
            tvGoShopping.setVisibility(View.VISIBLE);
            helper.setGone(R.id.rl_sold_out,false);

        }
        //预热
        BusinessUtils.setPreheat(item.promote_info, tvPreheatDate);
        //商品卖完
        if (item.soldout == 1) {
            // HomeUtils.showNone receives the soldout flag for both of its status arguments.
            rlSoldOut.setVisibility(View.VISIBLE);
            HomeUtils.getInstance().showNone(rlSoldOut, item.soldout, item.soldout);
        } else {
            rlSoldOut.setVisibility(View.GONE);
        }

        //仅showcaseType为0且显示右侧菜单时可左滑
        if (item.showcaseType == 0&&showRight){
            easyRoot.setCanLeftSwipe(true);
        } else {
            easyRoot.setCanLeftSwipe(false);
        }

        if(item.isStickyTop){
            // Pinned rows get a grey 已置顶 label and others an orange 置顶; the pin handler below
            // ignores taps on a row that is already pinned.
            rightMenu1.setBackgroundColor(mContext.getResources().getColor(R.color.color_999999));
            rightMenu1.setText("已置顶");
        }else{
            rightMenu1.setBackgroundColor(mContext.getResources().getColor(R.color.color_FF9844));
            rightMenu1.setText("置顶");
        }

        // This runs after the sold-out check, so in buy mode the button stays hidden for a
        // sold-out item.
        if(showRight){
            // Share mode keeps whatever visibility the sold-out check set.
            tvGoShopping.setText("立即分享");
        }else{
            tvGoShopping.setText("立即购买");
            tvGoShopping.setVisibility(item.soldout == 1 ? View.GONE : View.VISIBLE);
        }

        tvGoShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(showRight){
                    if(onPartnerShareListener!=null){
                        // The dialog opens only when a share listener has been set, ShareManager's
                        // storage check passes and the id is non-empty.
                        if(ShareManager.getInstance().checkScrdStorage()){
                            if(!TextUtils.isEmpty(item.merchandiseId)){
                                ShareDialogUtils.showProductDialog(mContext, item.merchandiseId, "", false);
                            }
                        }
                    }

                }else{
                    if (!TextUtils.isEmpty(item.merchandiseId)) {
                        // Buy mode opens the detail page and then records two events: a click
                        // carrying productid_var and shoptype, and a share event carrying only the
                        // id.
                        ProductDetailThirdActivity.gotoActivity(mContext,item.merchandiseId);
                        HashMap<String,Object> tableProperty = new HashMap<>();
                        tableProperty.put("productid_var",item.merchandiseId);
                        tableProperty.put("shoptype", mPageFrom);
                        YiGuanAnalysisEngine.getInstance().trackEvent(mContext,"shopgoodsclick_event",tableProperty);
                        HashMap<String,Object> tableProperty2 = new HashMap<>();
                        tableProperty2.put("productid_var",item.merchandiseId);
                        YiGuanAnalysisEngine.getInstance().trackEvent(mContext,"shopgoodsshare_event",tableProperty2);
                    }
                }

            }
        });


        // Both modes open the detail page from the row body and set the showwindow live attribute
        // when the item has a showcase user id; only buy mode also records the click event.
        helper.getView(R.id.content).setOnClickListener(v -> {
            if(!showRight){
                if (!TextUtils.isEmpty(item.merchandiseId)) {
                    //直播点购物车属性值
                    if (!TextUtils.isEmpty(item.merchandiseShowcaseUserId)){
                        LiveUtilsEngine.getInstante().setLiveAttribute("","","showwindow", item.merchandiseShowcaseUserId);
                    }
                    ProductDetailThirdActivity.gotoActivity(mContext,item.merchandiseId);
                    HashMap<String,Object> tableProperty = new HashMap<>();
                    tableProperty.put("productid_var",item.merchandiseId);
                    tableProperty.put("shoptype", mPageFrom);
                    YiGuanAnalysisEngine.getInstance().trackEvent(mContext,"shopgoodsclick_event",tableProperty);
                }
            }else{
                if (!TextUtils.isEmpty(item.merchandiseId)) {
                    //直播点购物车属性值
                    if (!TextUtils.isEmpty(item.merchandiseShowcaseUserId)){
                        LiveUtilsEngine.getInstante().setLiveAttribute("","","showwindow", item.merchandiseShowcaseUserId);
                    }
                    ProductDetailThirdActivity.gotoActivity(mContext,item.merchandiseId);
                }
            }

        });

        rightMenu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!item.isStickyTop){
                    // The callback receives both ids and the position captured when this row was
                    // bound.
                    onStickyItemShareListener.onStickClick(item.merchandiseId,item.merchandiseShowcaseId,layoutPosition);
                }
            }
        });


        rightMenu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDeleteClickListener!=null){
                    // Nothing happens when no delete listener is set; the position is the one
                    // captured at bind time.
                    onDeleteClickListener.onDeleteClick(item.merchandiseId,item.merchandiseShowcaseId,layoutPosition);
                }
            }
        });

    }


    /**
     * 填充标签
     */
    private void fillLabelView(BaseViewHolder helper, HomeProductBean item, boolean needShowCount, ImageView ivSale, SimpleDraweeView ivLabel) {
        HomeTagsManagerView tagsView = (HomeTagsManagerView) helper.getView(R.id.ll_label);
        // The tag view is capped at three selections before being filled from the item's promotion
        // flag and label fields.
        tagsView.setMaxSelectCount(3);
        tagsView.setData(item.isPromotion, ivSale ,ivLabel, item.labelImage, item.labelText);

    }

    /**
     * 填充价格，收益，到手价
     */
    private void fillPrice(BaseViewHolder helper, HomeProductBean item){
        String realPrice = StringUtils.getString(item.price);//售价
        String channelPrice = StringUtils.getString(item.vipPrice);//渠道价

        HomePriceView llPrice = helper.getView(R.id.ll_price);
        HomePriceView llPriceLine = helper.getView(R.id.ll_price_line);
        HomePriceUtils.setPriceByIdentity(llPrice, realPrice, channelPrice);

        //矫正 我的合伙人页面不需要显示预计收益
        if (!TextUtils.isEmpty(mPageFrom)&&mPageFrom.equals("personal")){
            llPriceLine.setVisibility(View.GONE);
        }else{
            // Example: with mPageFrom "home" and mUserType 0 the line shows brokerageAmount, with
            // mUserType 2 it is hidden, and "personal" hides it for any user type.
            if(mUserType!=0&&mUserType!=-1){//非渠道版不显示第二行价格
                llPriceLine.setVisibility(View.GONE);
            }else{
                //显示
                HomePriceUtils.setIncomePrice(llPriceLine,item.brokerageAmount);
                llPriceLine.setVisibility(View.VISIBLE);
            }
        }

        //收益不大于0不显示该行
        if (item.brokerageAmount == null || BigDecimalUtils.compareTo(item.brokerageAmount,"0.00") <= 0){
            // Runs last, so it overrides the VISIBLE set above: a null brokerageAmount, or one
            // comparing at or below "0.00", hides the line even for user type 0.
            llPriceLine.setVisibility(View.GONE);
        }
    }

    /**
     * 设置单列item的外边距
     */
    private void changeGoodsItemViewLayoutSingle(BaseViewHolder helper){
        EasySwipeMenuLayout easyRoot = helper.getView(R.id.easy_root);
        // The cast holds only while the swipe layout is the row root placed directly in a
        // RecyclerView.
        RecyclerView.LayoutParams rpL = (RecyclerView.LayoutParams) easyRoot.getLayoutParams();
        // The bottom margin is zero, so rows are separated only by the next row's top margin.
        rpL.setMargins(marginLeft, marginTop, marginLeft, 0);
        easyRoot.setLayoutParams(rpL);
    }

    /**
     * 分享点击回调
     */
    public interface OnPartnerShareListener{
        void onShareClick(String merchandiseId);
    }

    public void setOnPartnerShareListener(OnPartnerShareListener listener){
        // Setting a listener here is what enables the share dialog in share mode.
        this.onPartnerShareListener = listener;
    }

    /**
     * 置顶点击回调
     */
    public interface  OnStickyItemShareListener{
        /**
         * id receives merchandiseShowcaseId, and position the adapter position when the row was
         * bound.
         */
        void onStickClick(String merchandiseId,String id,int position);
    }

    public void setOnStickyItemShareListener(OnStickyItemShareListener listener){
        this.onStickyItemShareListener = listener;
    }

    /**
     * 删除回调
     */
    public interface  onDeleteItemListener{
        /**
         * Arguments match the pin callback: merchandise id, showcase id and bind-time position.
         */
        void onDeleteClick(String merchandiseId,String id,int position);
    }

    public void setOnDeleteClickListener(onDeleteItemListener listener){
        this.onDeleteClickListener = listener;
    }

}
