/*
 * Binds a list of ProductLine items to product rows. getView inflates or recycles a row together
 * with its ProductViewHolder, and builderProduct fills the image, title, VIP price, earnings,
 * buyer count and a tag grid from the item. Each item must actually be a Product, since
 * builderProduct casts it.
 */
package com.pritefen.live.ui.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.MyGridView;

import java.util.List;

/**
 * 精选列表的适配
 */
public class SelectCategoryAdapter extends AbstractAdapter<ProductLine> {
    /**
     * Built once from the adapter's mContext and reused for every new row.
     */
    private LayoutInflater inflater;

    public SelectCategoryAdapter(Context context, List<ProductLine> items) {
        super(context, items);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ProductViewHolder holder;
        // A recycled row must carry the ProductViewHolder tag that was set when it was inflated
        // here; any other tag fails the cast.
        if (view == null) {
            // Passing the parent with attachToRoot false applies the list's layout params without
            // adding the row to the list.
            view = inflater.inflate(R.layout.item_selection_product, viewGroup, false);
            holder = new ProductViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ProductViewHolder) view.getTag();
        }
        // Runs for new and recycled rows alike, so every field is overwritten from the current
        // item.
        builderProduct(holder, position);
        return view;
    }

    public void builderProduct(ProductViewHolder holder, int position) {
        ProductLine productLine = getItem(position);
        // Throws ClassCastException if the line at this position is not a Product.
        Product product = (Product) productLine;

        ImageLoader.loadNetItem(product.itemimage, holder.mImage);
        holder.mTitleText.setText(product.title);
        holder.mViipriceText.setText(YHDXUtils.getFormatResString
                (R.string.select_vip_price, product.price));


        // Earnings show the label followed by the group-buy brokerage only when a groupon exists
        // with a nonzero id; otherwise the format string is filled with no brokerage value.
        if (product.groupon != null && product.groupon.grouponid != 0) {
            holder.mEarningsText.setText(YHDXUtils.getResString
                    (R.string.select_earnings) + product.groupon.brokerage);
        }else{
            holder.mEarningsText.setText(YHDXUtils.getFormatResString
                    (R.string.select_earnings,""));
        }
        holder.mPurchaseText.setText(YHDXUtils.getFormatResString
                (R.string.select_purchase, product.manualsetbuyertotal));

        List<String> tags = product.tags;
        // A fresh ProductTagAdapter is set on every bind, so a recycled row's grid shows only this
        // item's tags, in three columns.
        holder.mProductTagsBar.setNumColumns(3);
        holder.mProductTagsBar.setAdapter(new ProductTagAdapter(mContext, tags));

        holder.mGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        holder.mCopyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        holder.mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    /**
     * Its annotated fields are filled when the constructor calls ButterKnife.bind, which throws if
     * any id is missing from the row.
     */
    static class ProductViewHolder {
        @BindView(R.id.product_top_line)
        View mTopLine;

        @BindView(R.id.product_image)
        SimpleDraweeView mImage;

        @BindView(R.id.product_title_tv)
        TextView mTitleText;

        @BindView(R.id.product_viiprice_tv)
        TextView mViipriceText;

        @BindView(R.id.product_earnings_tv)
        TextView mEarningsText;

        @BindView(R.id.product_purchase_tv)
        TextView mPurchaseText;

        @BindView(R.id.product_group_iv)
        ImageView mGroupImage;

        @BindView(R.id.product_group_layout)
        LinearLayout mGroupLayout;

        @BindView(R.id.product_copy_iv)
        ImageView mCopyImage;

        @BindView(R.id.product_copy_layout)
        LinearLayout mCopyLayout;

        @BindView(R.id.product_share_iv)
        ImageView mShareImage;

        @BindView(R.id.product_share_layout)
        LinearLayout mShareLayout;

        @BindView(R.id.product_tag)
        MyGridView mProductTagsBar;

        ProductViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
