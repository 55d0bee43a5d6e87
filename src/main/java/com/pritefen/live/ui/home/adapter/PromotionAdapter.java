/*
 * Binds a promotion list with two row types: round headers (type 0) and product cards (type 5). A
 * header shows either only a round label or a description with an optional round label, both modes
 * switching visibility of the same views. A product card fills image, sold-out state, title, tags,
 * VIP price and income amount. transformRound turns round codes into labels, and diffTime turns an
 * end time in seconds into milliseconds left.
 */
package com.pritefen.live.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.HomePromotionTitleBean;
import com.pritefen.live.protocol.entity.resp.HomeBean;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.HomeCountDownView;

import java.util.List;

public class PromotionAdapter extends BaseMultiItemQuickAdapter<HomeBean,BaseViewHolder> {

    public PromotionAdapter(List<HomeBean> data) {
        super(data);
        addItemType(0, R.layout.layout_title_promotion);
        addItemType(5, R.layout.item_promotion_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item, int position) {
        // The fill methods cast the item, so type 0 needs a HomePromotionTitleBean and type 5 a
        // HomeProductBean; other types get no binding.
        switch (helper.getItemViewType()) {
            case 0:
                fillTitle(helper,item);
                break;
            case 5:
                fillProduct(helper,item);
                break;
        }
    }
    //陈列标题的填充
    private void fillTitle(BaseViewHolder helper,HomeBean item){
        HomePromotionTitleBean titleBean = (HomePromotionTitleBean)item;
        String round = titleBean.round;
        String desc = titleBean.desc;
        int type = titleBean.getType();
        boolean onlyTime = titleBean.onlyShowTime;
        // view is reset to visible on every bind and hidden again only for type 2, so a recycled
        // holder does not stay hidden for types 0 and 1.
        helper.setGone(R.id.view,true);
        //只有时间，其他都没有
        if(onlyTime){
            // Time-only mode hides the linearLayout block and shows tv_time_tomorrow; the other
            // branch does the reverse, so each bind sets both.
            helper.setGone(R.id.linearLayout,false);
            helper.setGone(R.id.tv_time_tomorrow,true);
            String time = StringUtils.getString(transformRound(round));
            helper.setText(R.id.tv_time_tomorrow,time);
        }else {
            helper.setGone(R.id.linearLayout,true);
            helper.setGone(R.id.tv_time_tomorrow,false);
            // Types 0 and 1 show description, divider and round time; type 2 shows only the
            // description; any other type leaves desc, divider and tv_time as they were.
            switch (type) {
                case 0:
                case 1:
                    helper.setText(R.id.tv_desc,StringUtils.getString(desc));
                    helper.setGone(R.id.divider,true);
                    String time = StringUtils.getString(transformRound(round));
                    helper.setText(R.id.tv_time,time);
                    helper.setGone(R.id.tv_time,true);
                    break;
                case 2:
                    helper.setText(R.id.tv_desc,StringUtils.getString(desc));
                    helper.setGone(R.id.divider,false);
                    helper.setGone(R.id.tv_time,false);
                    helper.setGone(R.id.view,false);
                    break;
            }
        }
    }
    //场次
    private String transformRound(String round) {
        // For example "10" becomes "10场"; a null round becomes "null场" through string
        // concatenation, so the getString call after it never receives null.
        if ("tomorrow".equals(round)) {
            return "明日";
        } else if ("yesterday".equals(round)) {
            return "昨日";
        } else {
            return round + "场";
        }
    }

    //填充本身自己的信息
    private void fillProduct(BaseViewHolder helper,HomeBean item){
        HomeProductBean productBean = (HomeProductBean)item;
        String productId = productBean.merchandiseId;
        String merchTypeId = productBean.merchTypeId;
        String squ = productBean.squareCoverImage;
        int soldout = productBean.soldout;
        String returnFree = productBean.brokerageAmount;
        String price = StringUtils.getString(productBean.price);
        String vipPrice = StringUtils.getString(productBean.vipPrice);

        // The tv_purchase image is always shown, tv_purchases and tv_return are always hidden, and
        // brokerageAmount appears through ll_price_line instead.
        ImageView marketView = (ImageView)helper.getView(R.id.tv_purchase);
        View tvPurchases = helper.getView(R.id.tv_purchases);
        marketView.setVisibility(View.VISIBLE);
        tvPurchases.setVisibility(View.GONE);


        SimpleDraweeView ivLabel = (SimpleDraweeView)helper.getView(R.id.ivlabel);
        ImageLoader.loadRoundImageView(squ,(SimpleDraweeView)helper.getView(R.id.imageView), YHDXUtils.dip2px(2),"!/fw/280", R.drawable.defaault_squ_bg,108,108);
        TextView sail = (TextView)helper.getView(R.id.tv_sold_out);
        helper.getView(R.id.lines).setVisibility(View.VISIBLE);
        // A bean with promote_info uses the buy variant of the sold-out display; otherwise it uses
        // the same call as the home rows.
        if (productBean.promote_info != null) {
            HomeUtils.getInstance().showSaleOutBuy(sail, soldout);
        } else {
            HomeUtils.getInstance().showSaleOut(sail, soldout);
        }
        TextView ivReturn = helper.getView(R.id.tv_return);
        ivReturn.setVisibility(View.GONE);
        HomeCountDownView countDownView = helper.getView(R.id.homeCountDownView);
        long endTime = productBean.endTime;

        TextView title = helper.getView(R.id.tv_title);
        HomeUtils.getInstance().setTitleContent(productBean,title);
        HomeTagsManagerView homeTagsManagerView = helper.getView(R.id.homeLabelView);
        //设置Tag
        String labelTitle = productBean.tagTitle;
        // setData runs twice: here with promotion info and tag title, and again at the end with
        // the sale and label image views and label data.
        homeTagsManagerView.setData(productBean.promote_info,productBean.isPromotion,labelTitle,null);
        HomePriceView homePriceView = helper.getView(R.id.ll_price);
        HomePriceView homePriceViewLine = helper.getView(R.id.ll_price_line);
        HomePriceUtils.setPriceByIdentity(homePriceView,price,vipPrice);
        // The lower price view gets brokerageAmount as an income price, passed without
        // StringUtils.getString, instead of the line price the home adapter puts there.
        homePriceViewLine.setIncomePrice(returnFree);
        // ivLabel is only switched on here; with no labelText it keeps whatever visibility it
        // already had.
        if(productBean.labelText != null && !productBean.labelText.isEmpty()){
            ivLabel.setVisibility(View.VISIBLE);
        }
        ImageView ivSale = (ImageView)helper.getView(R.id.ivSale);
        homeTagsManagerView.setData(productBean.isPromotion,ivSale,ivLabel,productBean.labelImage,productBean.labelText);

    }
    //计算时间差
    public long diffTime(long endTime){
        // endTime is in seconds: an end 60 s from now gives about 60000 ms, and a past end gives a
        // negative value.
        return endTime * 1000 - System.currentTimeMillis();
    }
}
