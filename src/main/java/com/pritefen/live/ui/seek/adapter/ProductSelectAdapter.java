/*
 * Shows product lines with a picture, a title and a check mark on the product whose merchandiseId
 * matches the adapter's current id. getView reuses each row's holder through the view tag and
 * fills rows only for items that are Product instances. It recomputes each product's
 * isProductStatus from the stored id, and a tap on a row publishes a ProductSelectMsg for that
 * product. select() changes the stored id, resets every product's flag and asks the list to
 * redraw.
 */
package com.pritefen.live.ui.seek.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.event.msg.ProductSelectMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.ProductLine;

import java.util.List;

/**
 * 本适配器用在选择产品的适配器
 */
public class ProductSelectAdapter extends AbstractAdapter<ProductLine> {

    /**
     * Set in the constructor and by select(). On every bind, getView sets each product's isProductStatus from
     * whether its merchandiseId matches this value.
     */
    private String id;

    public ProductSelectAdapter(Context context, List<ProductLine> dataSet, String id) {
        super(context, dataSet);
        this.id = id;
    }

    public List<ProductLine> getData(){
        return dataSetReference;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A null convertView means there is nothing to reuse, so a row is inflated and its holder
        // kept in the tag. Otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_product_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ProductLine productLine = getItem(position);
        //设置当前那个商品显示勾勾
        if (productLine instanceof Product){
            final Product product = (Product) productLine;
            viewHolder.mProductLineText.setText(product.title);
            ImageLoader.loadAvatar(product.itemimage,viewHolder.mImage);
            // TextUtils.equals treats two nulls as equal, so a null id checks every product whose
            // merchandiseId is also null.
            if (TextUtils.equals(id, product.merchandiseId)){
                product.isProductStatus = true;
            }else {
                product.isProductStatus = false;
            }
            if (product.isProductStatus){
                viewHolder.mSelectProductLineLayout.setVisibility(View.VISIBLE);
            }else {
                viewHolder.mSelectProductLineLayout.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind, so a recycled row publishes the product it
            // now shows, not an earlier one.
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //把当前选中的商品的消息发送出去
                    ProductSelectMsg msg = new ProductSelectMsg(product);
                    msg.publish();
                }
            });
        }

        return convertView;
    }

    public void select(String mercandiseId){
        // The id must be stored, because on the next bind getView overwrites isProductStatus from
        // this field; flags set only in the loop below would be lost.
        this.id = mercandiseId;
        for (ProductLine line : dataSetReference){
            if (line instanceof Product){
                Product product = (Product) line;
                if (TextUtils.equals(product.merchandiseId,mercandiseId)){
                    product.isProductStatus = true;
                }else{
                    product.isProductStatus = false;
                }
            }
        }
        // Rebinds visible rows so the check mark moves to the newly matched product.
        notifyDataSetChanged();


    }

   /**
    * Holds one row's views, found by ButterKnife from the inflated item layout.
    */
   static class ViewHolder{

        @BindView(R.id.product_iv)
        SimpleDraweeView mImage;

        @BindView(R.id.empty_product_tv)
        TextView mProductLineText;

       @BindView(R.id.select_product_layout)
       FrameLayout mSelectProductLineLayout;

        @BindView(R.id.layout)
        RelativeLayout layout;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
