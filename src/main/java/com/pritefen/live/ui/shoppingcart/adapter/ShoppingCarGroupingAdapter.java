/*
 * Lists-view adapter that shows one discount row per GroupingEntity. The type field picks the tip
 * wording, and the amount is shown as a negative ¥ figure. Rows reuse recycled views through a
 * ViewHolder kept in the view's tag.
 */
package com.pritefen.live.ui.shoppingcart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.protocol.entity.GroupingEntity;
import com.pritefen.live.utils.BigDecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarGroupingAdapter extends AbstractAdapter<GroupingEntity> {
    private LayoutInflater inflater;

    public ShoppingCarGroupingAdapter(Context context, List<GroupingEntity> list) {
        super(context, list);
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * A null list is swapped for an empty one, so getView is never driven by a null data set.
     */
    public void setData(List<GroupingEntity> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        this.dataSetReference = data;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The first use inflates the view and stores its holder in the tag; later uses read the
        // holder back instead of looking up views again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shoppingcar_promotions_grouping, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GroupingEntity groupingEntity = getItem(position);
        // k and v are each passed to BigDecimalUtils.div with "100", and amount goes to divs with
        // "100" and scale 2 before display.
        String k = BigDecimalUtils.div(groupingEntity.k, 100 + "");
        String v = BigDecimalUtils.div(groupingEntity.v, 100 + "");
        String discounts = BigDecimalUtils.divs(groupingEntity.amount,100+"",2);
        // Type "1" reads as a single threshold and type "2" as every multiple of it. Any other
        // type clears the tip text.
        if (TextUtils.equals(groupingEntity.type, "1")) {
            viewHolder.tvNewTips.setText("满" + k + "减" + v + "优惠");
        } else if (TextUtils.equals(groupingEntity.type, "2")) {
            viewHolder.tvNewTips.setText("每满" + k + "减" + v + "优惠");
        } else {
            viewHolder.tvNewTips.setText("");
        }
        // The minus sign and ¥ are added here, so amount itself is shown as a magnitude.
        viewHolder.tvNew.setText("-¥" + discounts);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tvNewTips)
        TextView tvNewTips;
        @BindView(R.id.tvNew)
        TextView tvNew;
        @BindView(R.id.rl_new_view)
        RelativeLayout rlNewView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
