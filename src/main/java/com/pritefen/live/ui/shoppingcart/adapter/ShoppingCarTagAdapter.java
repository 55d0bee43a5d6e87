/*
 * List adapter that shows one string tag per row, reusing recycled views through a ViewHolder
 * stored in each view's tag.
 */
package com.pritefen.live.ui.shoppingcart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarTagAdapter extends AbstractAdapter<String> {
    private LayoutInflater inflater;

    public ShoppingCarTagAdapter(Context context, List<String> list) {
        super(context, list);
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Null becomes an empty list before the data is swapped and the list redrawn.
     */
    public void setData(List<String> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        this.dataSetReference = data;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a new view is inflated and bound; a recycled one gives back its holder from the
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shoppingcar_tag, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String tag = getItem(position);
        // The tag string is shown as given, with no formatting.
        viewHolder.mTagText.setText(tag);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.product_tag_tv)
        TextView mTagText;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
