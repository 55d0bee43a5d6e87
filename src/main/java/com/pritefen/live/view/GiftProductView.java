/*
 * Displays one gift item: a rounded product image, its title, a type-and-count line and a sold-out
 * label when stock is zero. The constructor inflates item_gift_product_layout into this view and
 * binds the four fields. setData then fills them from a GiftMerchtypeBean.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;

public class GiftProductView extends RelativeLayout {

    @BindView(R.id.iv_product_pic)
    SimpleDraweeView ivProductPic;
    @BindView(R.id.tv_merch_title)
    TextView tvMerchTitle;
    @BindView(R.id.tv_merch_type)
    TextView tvMerchType;
    @BindView(R.id.tv_sold_out)
    TextView tvSoldOut;
    private Context mContext;
    /**
     * Handle returned by ButterKnife.bind; its unbind would release the four fields.
     */
    private Unbinder bind;
    public GiftProductView(Context context) {
        this(context, null);
    }

    public GiftProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflating with this as root returns this view, so binding searches the children that
        // were just added.
        bind = ButterKnife.bind(this, LayoutInflater.from(mContext).inflate(R.layout.item_gift_product_layout, this));
    }

    public void setData(RespProductSpecifyType.PromoteInfoBean.GiftMerchtypeBean merchTypeTitle){
        // A null bean leaves every view as it was.
        if (merchTypeTitle != null){
            ImageLoader.loadCircleImageView(merchTypeTitle.image,ivProductPic,"!/fw/330",R.drawable.default_icon,20,20);
            // An empty title keeps whatever text the view already had.
            if (!TextUtils.isEmpty(merchTypeTitle.title))
                tvMerchTitle.setText(merchTypeTitle.title);
            if (!TextUtils.isEmpty(merchTypeTitle.merchtype_title)){
                // The type text and the count are joined by a literal x, so "Red" and 2 become
                // "Redx2".
                tvMerchType.setText(merchTypeTitle.merchtype_title+"x"+merchTypeTitle.num);
            }
            // Only a stock of exactly 0 shows the label; setData only ever turns it on, and its
            // starting visibility comes from the layout.
            if (merchTypeTitle.gift_inventory == 0){
                tvSoldOut.setVisibility(View.VISIBLE);
                tvSoldOut.setText("已抢光");
            }
        }

    }
}
