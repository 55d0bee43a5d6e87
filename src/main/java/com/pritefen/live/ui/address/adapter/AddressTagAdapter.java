/*
 * Shows address category tags as list rows and highlights the one whose categoryId equals the id
 * passed to the constructor. getView inflates item_address_tag rows and reuses recycled rows
 * through a ButterKnife-bound ViewHolder kept in the view's tag. getName looks up the title of the
 * selected category in the same data set the rows are drawn from.
 */
package com.pritefen.live.ui.address.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.protocol.entity.resp.RespAddressCategoryEntity;
import com.pritefen.live.utils.ResourcesUtil;

import java.util.List;

/**
 * 收货地址地址标签适配器
 */

public class AddressTagAdapter extends AbstractAdapter<RespAddressCategoryEntity.Categpry> {

    private LayoutInflater inflater;
    private String mCategpryID;

    public AddressTagAdapter(Context context, List<RespAddressCategoryEntity.Categpry> list, String categoryId) {
        super(context, list);
        mCategpryID = categoryId;
        // The inflater is created once here and reused for every row that getView has to inflate.
        inflater = LayoutInflater.from(mContext);
    }

    public String getCategpryID() {
        return mCategpryID;
    }

    /**
     * Scans every item without stopping early, so if several items share the selected id the last
     * one's title is returned; returns an empty string when none match.
     */
    public String getName() {
        String str = "";
        for (RespAddressCategoryEntity.Categpry categpry : dataSetReference) {
            if (TextUtils.equals(categpry.categoryId, mCategpryID)) {
                str = categpry.title;
            }
        }
        return str;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when the list has no recycled view to offer; passing false
        // keeps the parent's layout params without attaching the row, since the list adds it
        // itself.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_address_tag, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RespAddressCategoryEntity.Categpry entity = getItem(position);
        holder.mTagText.setText(entity.title);
        // Both branches set text color and background, so a recycled row never keeps the styling
        // of the row it last showed; for example, the selected tag is white on the pressed
        // background and every other tag is dark gray on the normal one.
        if (TextUtils.equals(mCategpryID, entity.categoryId)) {
            holder.mTagText.setTextColor(ResourcesUtil.getResourcesColor(R.color.white));
            holder.mTagText.setBackgroundResource(R.drawable.common_tag_press_round_bg);
        } else {
            holder.mTagText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_4c4c4c));
            holder.mTagText.setBackgroundResource(R.drawable.common_tag_nor_round_bg);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.product_tag_tv) TextView mTagText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
