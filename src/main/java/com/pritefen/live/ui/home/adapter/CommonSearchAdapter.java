/*
 * Binds a mixed list of home-style beans for search screens: section titles, full-width search
 * result rows and a two-per-row recommendation grid. Each item's view type picks its layout in the
 * constructor and its fill method in convert. Title items must be HomeTitleBean and both product
 * types HomeProductBean, because each fill method casts. The product fill methods share helpers
 * for the cover image, sold-out cover, labels, title and prices. setCount must be given the number
 * of search results before recommendation items bind, since their column is worked out from
 * positions after those results.
 */
package com.pritefen.live.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.HomeBean;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;
import com.pritefen.live.protocol.entity.resp.HomeTitleBean;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class CommonSearchAdapter extends BaseMultiItemQuickAdapter<HomeBean,BaseViewHolder> {
    /**
     * Grid margins in pixels, computed once when the adapter is built.
     */
    private final int dp12 = YHDXUtils.dip2px(12);
    private final int dp5 = YHDXUtils.dip2px(5);
    /**
     * When true, section titles take the dark-gray text color; false leaves the layout's own
     * color.
     */
    private boolean backgroundIsBlack;

    public CommonSearchAdapter(Context context, List<HomeBean> datas) {
        super(datas);
        // Each type number here must match a case in convert, which binds nothing for any other
        // type.
        addItemType(0, R.layout.item_title_home);//标题样式
        addItemType(5, R.layout.item_search_home);//搜索结果样式
        addItemType(4, R.layout.item_recommend_search);//两个为一行的样式
    }

    public void setBackgroundIsBlack(boolean blackOrWhite) {
        this.backgroundIsBlack = blackOrWhite;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item, int position) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType){
            case 0:
                titleContent(helper,item,position);
                break;
            case 5:
                productContent(helper,item,position);
                break;
            case 4:
                recommendContent(helper,item,position);
                break;
        }
    }

    //title
    private void titleContent(BaseViewHolder helper, HomeBean item, int position) {
        HomeTitleBean titleBean = (HomeTitleBean) item;
        if (backgroundIsBlack) {
            ((TextView) helper.getView(R.id.tv_title)).setTextColor(mContext.getResources().getColor(R.color.common_text_black_gray));
        }
        helper.setText(R.id.tv_title,titleBean.title);
    }

    //product
    private void productContent(BaseViewHolder helper,HomeBean item, int position) {
        HomeProductBean productBean = (HomeProductBean) item;
        //fix image
        ImageLoader.loadRoundImageView(productBean.squareCoverImage, (SimpleDraweeView) helper.getView(R.id.imageView),YHDXUtils.dip2px(2),"!/fw/280",R.drawable.img_product_default1, 108, 108);
        //showSaleOut
        showSaleOut(productBean,helper);
        //show label
        fillLabelView(helper,productBean,true);
        //subjectCommon
        subjectCommon(helper, productBean);
        //预热时间和信息
        TextView tv_preheat_date = helper.getView(R.id.tv_preheat_date);
        // Recycled rows may still show an earlier item's preheat text, so rows without promotion
        // info hide it explicitly.
        if (productBean.promote_info != null) {
            BusinessUtils.setPreheat(productBean.promote_info,tv_preheat_date);
        } else {
            tv_preheat_date.setVisibility(View.GONE);
        }
    }


    //recommend
    private void recommendContent(BaseViewHolder helper,HomeBean item, int position) {
        HomeProductBean productBean = (HomeProductBean) item;
        // Column index from the item's place after the search block: with searchCount 3, positions
        // 4 and 5 give 0 and 1, left and right. Java's % keeps the sign, so a result of -1 also
        // takes the right-column branch.
        int itemPosition = (position - searchCount - 1) % 2;
        //编辑样式
        int itemWidth = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34))/2;
        changeRelativeLayout(itemWidth,helper);
        changeRecommendLinearLayout(itemPosition,helper);

        //fix image
        ImageLoader.loadRoundImageView(productBean.squareCoverImage, (SimpleDraweeView) helper.getView(R.id.imageView), YHDXUtils.dip2px(2),"!/fw/330", R.drawable.img_product_default1, 171, 171);

        //showSaleOut
        if (productBean.promote_info != null) {
            // With promotion info, the sold-out cover also depends on the promotion status;
            // otherwise only the soldout flag is used.
            TextView soldTxt = (TextView) helper.getView(R.id.tv_sold_out);
            HomeUtils.getInstance().showNone(soldTxt,productBean.promote_info.status,productBean.soldout);
        }else {
            showSaleOut(productBean,helper);
        }
        //预热时间和信息
        TextView tv_preheat_date = helper.getView(R.id.tv_preheat_date);
        if (productBean.promote_info != null) {
            BusinessUtils.setPreheat(productBean.promote_info,tv_preheat_date);
        } else {
            tv_preheat_date.setVisibility(View.GONE);
        }

        //show label
        fillLabelView(helper,productBean,true);
        //subjectCommon
        subjectCommon(helper, productBean);
    }

    //fill the title
    private void fillTitleContent(BaseViewHolder helper, HomeProductBean productBean) {
        TextView titleView = helper.getView(R.id.tv_title);
        setTitleContent(productBean,titleView);
    }

    private void setTitleContent(HomeProductBean productBean,TextView titleView){
        // A null bean or view leaves the title untouched.
        if(productBean == null || titleView == null){
            return;
        }
        List<HomeProductBean.MerchandiseTagsBean> tagList = productBean.merchandiseTags;
        String tagName = "";
        // Only the first merchandise tag is used; without tags an empty tag name is passed on.
        if (tagList != null && !tagList.isEmpty()){
            tagName = tagList.get(0).merchandiseTagTitle;
        }
        String titleString = productBean.abbreviation;
        String tag = productBean.merchandiseType;

        HomeUtils.getInstance().setTitle(titleString,tagName,tag,titleView);
    }

    //控件RecycleView宽度
    private void changeRelativeLayout(int itemWidth,BaseViewHolder helper) {
        //编辑样式
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.relativeLayout);
        // The cast needs relativeLayout's parent to be a LinearLayout; width and height both get
        // itemWidth so the cover stays square.
        LinearLayout.LayoutParams imageviewparams = (LinearLayout.LayoutParams)relativeLayout.getLayoutParams();
        imageviewparams.width = itemWidth;
        imageviewparams.height = itemWidth;
        relativeLayout.setLayoutParams(imageviewparams);
    }

    //单双数布局格式
    private void changeRecommendLinearLayout(int itemPosition, BaseViewHolder helper) {
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.linearLayout);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        // The left column gets 12dp outside and 5dp inside, the right column the mirror, so the
        // gap between the two columns is 10dp.
        if (itemPosition == 0) {
            layoutParams.setMargins(dp12,0,dp5,0);
        }else {
            layoutParams.setMargins(dp5,0,dp12,0);
        }
        linearLayout.setLayoutParams(layoutParams);
    }

    /**
     * @param helper
     * @param productBean
     * @param haveBackground 有没有背景色
     */
    private void fillLabelView(BaseViewHolder helper, HomeProductBean productBean,boolean haveBackground) {

        HomeTagsManagerView ll_label = helper.getView(R.id.ll_label);
        ImageView ivSale = (ImageView) helper.getView(R.id.ivSale);
        SimpleDraweeView sd_label = (SimpleDraweeView) helper.getView(R.id.ivlabel);
        // The label row is only made visible here when labelText has content; the other label
        // parts are left to setData.
        if (productBean.labelText != null && !productBean.labelText.isEmpty()) {
            ll_label.setVisibility(View.VISIBLE);
        }

        ll_label.setData(productBean.isPromotion,ivSale,sd_label,productBean.labelImage,productBean.labelText);

    }

    private void subjectCommon(BaseViewHolder helper, HomeProductBean productBean) {
        fillReturnView(helper, productBean);
        //fill the title
        fillTitleContent(helper,productBean);

        // The price and VIP price pass through StringUtils.getString before HomePriceUtils picks
        // what to show; the second price view shows the brokerage amount.
        String priceString = StringUtils.getString(productBean.price);
        String intervalPriceString = StringUtils.getString(productBean.vipPrice);

        HomePriceView priceView = (HomePriceView) helper.getView(R.id.ll_price);
        HomePriceView localPriceView = (HomePriceView) helper.getView(R.id.ll_price_line);

        HomePriceUtils.setPriceByIdentity(priceView,priceString,intervalPriceString);

        HomePriceUtils.setIncomePrice(localPriceView,productBean.brokerageAmount);
    }

    private void fillReturnView(BaseViewHolder helper, HomeProductBean productBean) {
        TextView saleView = helper.getView(R.id.tv_return);
        String rateString = StringUtils.getString(productBean.brokerageAmount);
        HomeUtils.getInstance().fillReturnView(saleView,rateString);
        // The commission text is filled and then the view is hidden, so it never shows in this
        // list.
        saleView.setVisibility(View.GONE);
    }

    private void showSaleOut(HomeProductBean productBean, BaseViewHolder helper) {
        View imageCoverView = helper.getView(R.id.tv_sold_out);
        int soldout = productBean.soldout;
        HomeUtils.getInstance().showSaleOut(imageCoverView,soldout);
    }


    /**
     * Number of search result rows ahead of the recommendation grid; it is 0 until setCount is
     * called.
     */
    private int searchCount;

    public void setCount(int searchCount) {
        this.searchCount = searchCount;
    }
}
