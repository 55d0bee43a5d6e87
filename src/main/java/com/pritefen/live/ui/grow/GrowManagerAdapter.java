/*
 * Renders growth-value records as list rows. getView reuses row holders through the view tag.
 * setChangeTypeInfo then picks the title and the signed amount from the entry's status and type.
 * After that, getView fills the order line and the date. The order line shows the order id, or the
 * friend's nickname when type is 2 and status is 1 or 3.
 */
package com.pritefen.live.ui.grow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.protocol.entity.resp.RespGrownPersonalEntity;

import java.util.List;

public class GrowManagerAdapter extends AbstractAdapter<RespGrownPersonalEntity.GrownPersonalEntity> {

    public GrowManagerAdapter(Context ctx, List<RespGrownPersonalEntity.GrownPersonalEntity> items) {
        super(ctx, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_grow_manager_detail_view, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RespGrownPersonalEntity.GrownPersonalEntity entity = getItem(position);

        setChangeTypeInfo(holder.tvGrowTitle, holder.tvValueMoney, entity.growval, entity.status, entity.type);
        // An empty order id blanks the line, so a reused row does not show the previous entry's
        // order id.
        if (!TextUtils.isEmpty(entity.orderid)) {
            holder.tvOrderNum.setText("订单号： " + entity.orderid);
        } else {
            holder.tvOrderNum.setText("");
        }
        // These checks run after the order-id line and overwrite it. So for type 2 with status 1
        // or 3, the nickname replaces any order id.
        if (entity.status == 1 && entity.type == 2) {
            holder.tvOrderNum.setText("开店好友： " + entity.nikename);
        }
        if((entity.status == 3) && (entity.type == 2)){
            holder.tvOrderNum.setText("开店好友： " + entity.nikename);
        }
        // As with the order line, an empty time clears the text instead of leaving the reused
        // row's date.
        if (!TextUtils.isEmpty(entity.createtime)) {
            holder.tvGrowDate.setText(entity.createtime);
        } else {
            holder.tvGrowDate.setText("");
        }

        return convertView;
    }

    /**
     * Chooses the title from the status and type pair, then prefixes the amount with + for status
     * 1 and with - for status 2 or 3. For example, status 2 with val "10" shows "-10". A pair with
     * no title branch, such as status 2 with type 2, leaves the title as it was. A status outside
     * 1 to 3 leaves the amount as it was.
     */
    private void setChangeTypeInfo(TextView tvGrowTitle, TextView tvMoneyValue, String val, int status, int type) {

        // status：1 购买 2 退款扣除 3 过期扣除
        if ((status == 3) && (type == 2)) {
            tvGrowTitle.setText("成长值过期");
        } else if ((status == 3) && (type == 1)) {
            tvGrowTitle.setText("成长值过期");
        } else if (status == 2 && type == 1) {//退款
            tvGrowTitle.setText("商品退货退款");
        } else if (status == 1 && type == 1) {//购买
            tvGrowTitle.setText("商品购买");
        } else if (status == 1 && type == 2) {//邀请开店成功
            tvGrowTitle.setText("邀请好友开店");
        }

        if (status == 1) {
            tvMoneyValue.setText("+" + val);
        } else if (status == 2 || status == 3) {//负数
            tvMoneyValue.setText("-" + val);
        }
    }


    public class ViewHolder {
        @BindView(R.id.tv_grow_title)
        TextView tvGrowTitle;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_grow_date)
        TextView tvGrowDate;
        @BindView(R.id.tv_value_money)
        TextView tvValueMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
