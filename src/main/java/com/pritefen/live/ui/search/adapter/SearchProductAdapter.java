/*
 * Adapts a list of Product entries to rows of a list view. When getView() is given a recycled row,
 * it reuses the holder stored in that row's tag. Otherwise it inflates a new row and binds a new
 * holder to it. Either way, builderProduct() then writes the item at that position into the
 * holder's views. Butter Knife fills the holder's fields from the @BindView ids when the holder is
 * constructed.
 */
package com.pritefen.live.ui.search.adapter;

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
import com.pritefen.live.ui.select.adapter.ProductTagAdapter;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.MyGridView;

import java.util.List;

public class SearchProductAdapter extends AbstractAdapter<Product> {
    private LayoutInflater inflater;
    public SearchProductAdapter(Context context, List<Product> data) {
        super(context, data);
        inflater = LayoutInflater.from(mContext);
    }
    @Override
    public View getView(int position, View oldView, ViewGroup parent) {
        ProductViewHolder viewHolder;
        // A null oldView means there is no row to recycle. A new row is inflated without attaching
        // it to parent, and its holder is stored as the tag so later recycled calls skip the id
        // lookups.
        if (oldView == null) {
            oldView = inflater.inflate(R.layout.item_selection_product, parent, false);
            viewHolder = new ProductViewHolder(oldView);
            oldView.setTag(viewHolder);
        } else {
            viewHolder = (ProductViewHolder) oldView.getTag();
        }
        this.builderProduct(viewHolder, position);
        return oldView;
    }


    /**
     * Sets the image, the four texts, the tag grid and three click listeners on every call. This
     * way a recycled row shows this position's product in those views, not the product it held
     * before.
     */
    public void builderProduct(ProductViewHolder viewHolder, int position) {

        Product product = getItem(position);
        

        ImageLoader.loadNetItem(product.itemimage, viewHolder.mImage);
        viewHolder.mTitleText.setText(product.title);

        viewHolder.mViipriceText.setText(YHDXUtils.getFormatResString(R.string.select_vip_price, product.price));

        // Earnings are shown only for a product whose groupon exists and has a non-zero id. In
        // that case the raw label is followed directly by brokerage, e.g. a brokerage of 5 gives
        // the label text then 5. Otherwise the label is formatted with an empty argument.
        if(product.groupon != null && product.groupon.grouponid != 0){
            viewHolder.mEarningsText.setText(YHDXUtils.getResString(R.string.select_earnings)+product.groupon.brokerage);
        }else{
            viewHolder.mEarningsText.setText(YHDXUtils.getFormatResString(R.string.select_earnings,""));
        }
        viewHolder.mPurchaseText.setText(YHDXUtils.getFormatResString(R.string.select_purchase, product.manualsetbuyertotal));

        List<String> tags = product.tags;

        // Uses three tag columns. A new ProductTagAdapter is built on each bind because each
        // product has its own tag list.
        viewHolder.mProductTagsBar.setNumColumns(3);
        viewHolder.mProductTagsBar.setAdapter(new ProductTagAdapter(mContext, tags));


        viewHolder.mGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        viewHolder.mCopyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        viewHolder.mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Each row's tag holds one of these holders. The field names must match the generated binding
     * class, because that class assigns them directly.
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
