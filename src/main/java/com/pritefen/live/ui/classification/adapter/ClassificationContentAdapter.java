/*
 * Shows product cards for the classification page in a RecyclerView and forwards row clicks to a
 * listener. Each bind fills one card from a content bean: a rounded cover image, a title set
 * through HomeUtils, an income price and an identity-dependent price through HomePriceUtils, label
 * and sale images through the card's tag view, and a sold-out marker. setData appends and
 * refreshes, while clear empties the list without refreshing, so a caller that wants to replace
 * the items calls clear before setData. Rows report their position through the view tag that
 * onBindViewHolder sets and onClick reads.
 */
package com.pritefen.live.ui.classification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 分类页Content内容
 */
public class ClassificationContentAdapter extends RecyclerView.Adapter<ClassificationContentAdapter.ViewHolder> implements View.OnClickListener {
    private static final String TAG = "ClassificationContentAd";
    private  Context mContext;
    private  List<ResClassificationContentEntity.DataBean.ClassificationContentBean> mDataList;
    private OnItemClickListener mOnItemClickListener = null;

    public ClassificationContentAdapter(Context context) {
        this.mContext = context;
        this.mDataList = new ArrayList<>();
    }

    public void setData(List<ResClassificationContentEntity.DataBean.ClassificationContentBean> data) {
        if (data == null) {
            return;
        }

        // New items are appended after those already held, and then the whole list is redrawn. A
        // null argument leaves both the data and the display unchanged.
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        if (mDataList == null) {
            return;
        }
        // No notify follows, so the RecyclerView keeps showing the old rows until the next setData
        // or another refresh.
        mDataList.clear();
    }

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.classification_content_item_view, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mDataList == null) {
            return;
        }

        ResClassificationContentEntity.DataBean.ClassificationContentBean bean = mDataList.get(position);
        if (bean == null) {
            return;
        }
        // The corner radius is 2dp converted to pixels for the current screen density through
        // dip2px.
        ImageLoader.loadRoundImageView(bean.squareCoverImage, holder.proImg, YHDXUtils.dip2px(2.0F),
                "!/fw/180",R.drawable.img_product_default1,91,91);
        HomeUtils.getInstance().setRightsTitleContent(bean, holder.title);
        // The cash-back view is hidden on every bind, so no card shows it, whatever a recycled
        // view displayed before.
        holder.cashBackAmountView.setVisibility(View.GONE);
        HomePriceUtils.setIncomePrice(holder.comparisonPrice, bean.brokerageAmount);
        HomePriceUtils.setPriceByIdentity(holder.buyPrice, bean.price, bean.vipPrice);
        // 其他标签控件使用
        holder.homeLabelView.setData(bean.isPromotion, holder.ivSale, holder.ivLable, bean.labelImage, bean.labelText);
        // With promote_info the sold-out view follows its status; otherwise soldout alone decides.
        if (bean.promote_info != null) {
            //售罄情况
            HomeUtils.getInstance().showNone(holder.soldOutTv, bean.promote_info.status, bean.soldout);
        } else {
            HomeUtils.getInstance().showSaleOut(holder.soldOutTv, bean.soldout);
        }


        // onClick reads this tag back. It is reset on each bind because holders are reused for
        // other positions.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return (mDataList == null ? 0 : mDataList.size());
    }

    /*************************** click *********************/
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // This relies on the tag set in onBindViewHolder; the cast unboxes the Integer stored
            // there.
            int position = (int) v.getTag();
            mOnItemClickListener.onItemClickListener(v, position);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
    private final HomeTagsManagerView homeLabelView;
        SimpleDraweeView proImg;
        TextView title;
        TextView cashBackAmountView;
        TextView soldOutTv;
        ImageView saleIv;
        private final HomePriceView buyPrice;
        private final HomePriceView comparisonPrice;
        private ImageView ivSale;
        private SimpleDraweeView ivLable;

        public ViewHolder(View itemView) {
            super(itemView);
            proImg = (SimpleDraweeView) itemView.findViewById(R.id.classification_content_proImg);
            title = (TextView) itemView.findViewById(R.id.classification_content_titleTv);
            saleIv = (ImageView)itemView.findViewById(R.id.ivSale);
            buyPrice = (HomePriceView) itemView.findViewById(R.id.classification_content_buyPrice);
            comparisonPrice = (HomePriceView) itemView.findViewById(R.id.classification_content_comparisonPrice);
            homeLabelView = (HomeTagsManagerView)itemView.findViewById(R.id.classification_content_homeLabelView);
            // Each card's tag view is limited to two selections, set once when the holder is
            // built.
            homeLabelView.setMaxSelectCount(2);
            cashBackAmountView = (TextView) itemView.findViewById(R.id.classification_content_cashBackAmount);
            soldOutTv = (TextView)itemView.findViewById(R.id.classification_sold_outTv);
            // This uses the same view id as saleIv, so both fields refer to one ImageView. ivSale
            // is the one handed to the tag view during binding.
            ivSale = (ImageView) itemView.findViewById(R.id.ivSale);
            ivLable = (SimpleDraweeView) itemView.findViewById(R.id.ivlabel);
        }
    }



    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }
}
