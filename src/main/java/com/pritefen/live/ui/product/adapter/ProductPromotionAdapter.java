/*
 * Supplies list rows for promotion entries. getView inflates item_product_promotion only when no
 * recycled view is passed in, binds it into a ViewHolder and stores that holder as the view's tag.
 * When the list later hands the same view back, getView reads the holder from the tag instead of
 * looking the views up again.
 */
package com.pritefen.live.ui.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.protocol.entity.Product;

import java.util.List;

public class ProductPromotionAdapter extends AbstractAdapter<Product.IntgMerchTypeList> {

    public ProductPromotionAdapter(Context context, List<Product.IntgMerchTypeList> dataSet) {
        super(context, dataSet);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A holder is created only in this branch, so any convertView that reaches the else branch
        // already carries one in its tag.
        if (convertView == null) {
            // Passing parent with attachToRoot false keeps the XML layout params without adding
            // the row to the parent, because the list adds it itself.
            convertView = inflater.inflate(R.layout.item_product_promotion, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Product.IntgMerchTypeList item = getItem(position);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.product_price_tv)
        TextView productPriceTv;
        @BindView(R.id.product_price_line)
        View productPriceLine;
        @BindView(R.id.product_count_tv)
        TextView productCountTv;
        @BindView(R.id.product_residue_tv)
        TextView productResidueTv;

        ViewHolder(View itemView) {
            // Fills the four annotated fields from itemView, and throws if any of the ids is
            // absent from the inflated layout.
            ButterKnife.bind(this, itemView);
        }

    }
}
