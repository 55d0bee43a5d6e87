/*
 * Lays out rights product cards two to a row, as square images with title, price, labels and an
 * optional return amount. The constructor works out the card width once from the screen width. For
 * each item, convert sizes the card and sets its side margins by the parity of its position, then
 * fills each section through the shared home helpers. Pricing, labels and sold-out display are
 * left to HomePriceUtils and HomeUtils, and this adapter only pulls the matching fields from the
 * item.
 */
package com.pritefen.live.ui.rightsandinterests.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomeLabelView;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

public class RightsAndInterestsAdapter extends BaseQuickAdapter<ResClassificationContentEntity.DataBean.ClassificationContentBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Half of the screen width after removing dip2px(34): if that is 102 px on a 1080 px screen,
     * each card is 489 px wide.
     */
    private final int width_recommend;
    private final int dp12;
    private final int dp7;
    private final int dp5;
    private int subjectCount;

    public RightsAndInterestsAdapter(int recommendToFreeLectureType, Context context) {
        super(recommendToFreeLectureType);
        this.mContext = context;
        dp12 = YHDXUtils.dip2px(12);
        dp7 = YHDXUtils.dip2px(6);
        dp5 = YHDXUtils.dip2px(5);
        width_recommend = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(17 * 2)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder holder, ResClassificationContentEntity.DataBean.ClassificationContentBean item, int position) {
        recommendContent(holder, item, position);
    }

    private void recommendContent(BaseViewHolder holder, ResClassificationContentEntity.DataBean.ClassificationContentBean item, int position) {
        // Even positions are left cards and odd ones are right cards; for example, position 3
        // gives 1, so it gets a small left margin and the larger right one.
        int remider = position % 2;
        // The image container is made square at the card width before the image loads into it.
        changeRelativeLayout(width_recommend, holder);
        changeRecommendLinearLayout(remider, width_recommend, holder);
        ImageLoader.loadRoundImageView(item.squareCoverImage, (SimpleDraweeView) holder.getView(R.id.imageView), YHDXUtils.dip2px(2), "!/fw/330", R.drawable.default_banner_home, 171, 171);
        showSaleOut(item, holder);
        fillReturnView(holder, item);
        TextView view = holder.getView(R.id.tv_title);
        HomeUtils.getInstance().setRightsTitleContent(item, view);
        fillPrice(holder, item);
        // The false argument is passed as the gone flag for the label view.
        fillLabelView(holder, item, false);
    }

    //售罄状态
    private void showSaleOut(ResClassificationContentEntity.DataBean.ClassificationContentBean item, BaseViewHolder holder) {
        // The soldout field is passed to HomeUtils as the remaining quantity, which decides the
        // sold-out badge.
        int remainingQuantity = item.soldout;
        HomeUtils.getInstance().showSaleOut(holder.getView(R.id.tv_sold_out), remainingQuantity);
    }

    //价格
    private void fillPrice(BaseViewHolder holder, ResClassificationContentEntity.DataBean.ClassificationContentBean item) {
        String price = StringUtils.getString(item.price);
        String svipPrice = StringUtils.getString(item.vipPrice);
        HomePriceView home_price = holder.getView(R.id.ll_price);
        HomePriceView home_line_price = holder.getView(R.id.ll_price_line);
        // Both the main price view and the struck line price view get the same pair of strings;
        // the identity-aware helpers choose what each one shows.
        HomePriceUtils.setPriceByIdentity(home_price, price, svipPrice);
        HomePriceUtils.setLinePriceByIdentity(home_line_price, price, svipPrice);
    }

    //标签
    private void fillLabelView(BaseViewHolder holder, ResClassificationContentEntity.DataBean.ClassificationContentBean item, boolean gone) {
        HomeLabelView view = holder.getView(R.id.ll_label);
        HomeUtils.getInstance().fillLabelView(view, item.promotionFee, item.svipDiscount, item.tagTitle, gone);
    }


    private void fillReturnView(BaseViewHolder holder, ResClassificationContentEntity.DataBean.ClassificationContentBean item) {
        // Only selector users can see the return line, and only when the brokerage string is
        // non-empty; setGone gets true only in the branch that also sets its text.
        if (BusinessUtils.isSelector()) {
            String brokerageAmount = StringUtils.getString(item.brokerageAmount);
            if (TextUtils.isEmpty(brokerageAmount)) {
                holder.setGone(R.id.tv_return, false);
            } else {
                holder.setGone(R.id.tv_return, true);
                holder.setText(R.id.tv_return, YHDXUtils.getFormatResString(R.string.return_home, brokerageAmount));
            }
        } else {
            holder.setGone(R.id.tv_return, false);
        }
    }


    //推荐LinearLayout
    private void changeRecommendLinearLayout(int position, int widthPixels, BaseViewHolder holder) {
        // The parameter named position carries the parity from recommendContent, not the adapter
        // position.
        LinearLayout view = holder.getView(R.id.linearLayout);
        // The cast requires linearLayout to be the item's root view inside the RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.width = widthPixels;
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        if (position == 0) {//左
            layoutParams.setMargins(dp12, 0, dp5, 0);
        } else {//右
            layoutParams.setMargins(dp5, 0, dp12, 0);
        }

        view.setLayoutParams(layoutParams);
    }

    //推荐RelativeLayout
    private void changeRelativeLayout(int widthPixels, BaseViewHolder holder) {
        RelativeLayout view = holder.getView(R.id.relativeLayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = widthPixels;
        layoutParams.height = widthPixels;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Stores subjectCount for the adapter; the binding code here does not read it.
     */
    public void setCount(int subjectCount) {
        this.subjectCount = subjectCount;
    }
}
