/*
 * Shows merchandise entries with an image, a short name and a check mark that appears only when
 * the entry's select flag is set. It inflates the same row layout as ProductSelectAdapter. getView
 * only reads the flag; select() writes it for every entry and then asks for a redraw. Because the
 * flag lives on the entries, it stays with the data when rows are recycled.
 */
package com.pritefen.live.ui.seek.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespMerchlistEntity.Merchlist;

import java.util.List;

/**
 * 求航发布选择商品的适配器
 */
public class PublishProductAdapter extends AbstractAdapter<Merchlist> {

    public PublishProductAdapter(Context context, List<Merchlist> dataSet) {
        super(context, dataSet);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Inflates a row and stores its holder in the tag when there is nothing to reuse;
        // otherwise reads the holder from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_product_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Merchlist merchlist = getItem(position);
        viewHolder.mProductText.setText(merchlist.abbreviation);
        ImageLoader.loadAvatar(merchlist.shareicon,viewHolder.mImage);
        // Visibility is set in both branches, so a recycled row never keeps a stale check mark.
        if (merchlist.select){
            viewHolder.mSelectProductLayout.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mSelectProductLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void select(String mercandiseId){
        for (Merchlist entity : dataSetReference){
            // Every entry whose merchandiseid equals the given id is checked, so duplicate ids
            // give several checks. A null id matches entries with a null merchandiseid.
            if (TextUtils.equals(entity.merchandiseid,mercandiseId)){
                entity.select = true;
            }else{
                entity.select = false;
            }
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {

        @BindView(R.id.product_iv)
        SimpleDraweeView mImage;

        @BindView(R.id.empty_product_tv)
        TextView mProductText;

        @BindView(R.id.select_product_layout)
        FrameLayout mSelectProductLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
