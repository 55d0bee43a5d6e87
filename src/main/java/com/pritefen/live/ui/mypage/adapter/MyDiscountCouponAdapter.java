/*
 * Fills coupon rows on the personal centre page from MyPageEntity.CounponEntity items. convert
 * hands each row to discountInfo, which picks the title text from useLimit, money and amount,
 * shows the end time, and makes the whole row open the discount manager screen. The nested
 * ViewHolder binds the same three ids through ButterKnife, while discountInfo reads them through
 * BaseViewHolder.getView.
 */
package com.pritefen.live.ui.mypage.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.MyPageEntity;
import com.pritefen.live.ui.discount.DiscountManagerActivity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

/**
 * MyDiscountCouponAdapter
 * 个人中心优惠券
 *
 */

public class MyDiscountCouponAdapter extends BaseQuickAdapter<MyPageEntity.CounponEntity,BaseViewHolder> {

    public MyDiscountCouponAdapter(int layoutResId,@Nullable List<MyPageEntity.CounponEntity> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPageEntity.CounponEntity item, int positon) {
        // The position is passed along, but discountInfo does not use it.
        discountInfo(helper,item, positon );
    }

    private void discountInfo(BaseViewHolder viewHolder, MyPageEntity.CounponEntity item, int position) {
        TextView tv_coupon_title = (TextView) viewHolder.getView(R.id.tv_coupon_title);
        TextView tv_coupon_end = (TextView) viewHolder.getView(R.id.tv_coupon_end);
        RelativeLayout rlCoupon = (RelativeLayout) viewHolder.getView(R.id.root_coupon);
        // useLimit 1 shows only the money. With any value other than 1 or 2, the title stays
        // empty.
        tv_coupon_title.setText("");
        if (item.useLimit == 1) {
            tv_coupon_title.setText(YHDXUtils.getFormatResString(R.string.discount_money, item.money));
        } else if (item.useLimit == 2) {
            if (!TextUtils.isEmpty(item.amount)) {
                // compareTo giving 1 or 0 means money is at least amount, so only the money is
                // shown. For example, money 50 with amount 50 gives 0, so the title shows the
                // money alone. Money 20 with amount 100 gives the other branch, which shows the
                // amount 100 followed by the money 20.
                if (BigDecimalUtils.compareTo(item.money, item.amount) == 1 || BigDecimalUtils.compareTo(item.money, item.amount) == 0) {
                    tv_coupon_title.setText(YHDXUtils.getFormatResString(R.string.discount_money, item.money));
                } else {
                    tv_coupon_title.setText(YHDXUtils.getFormatResString(R.string.discount_tag_note_myinfo, item.amount, item.money));
                }
            }
        }
        // An empty endTime likewise leaves the date empty.
        if (!TextUtils.isEmpty(item.endTime)) {
            // Appends a suffix meaning "expires" to the raw endTime text.
            tv_coupon_end.setText(item.endTime + "过期");
        } else {
            tv_coupon_end.setText("");
        }
        // The target does not depend on the item, and each bind replaces the listener on the
        // reused row.
        rlCoupon.setOnClickListener(view16 -> DiscountManagerActivity.gotoActivity(mContext));
    }

    /**
     * Binds the coupon title, end date and root views by id when constructed with a row view.
     */
    class ViewHolder {
        @BindView(R.id.tv_coupon_title)
        TextView tvCouponTitle;
        @BindView(R.id.tv_coupon_end)
        TextView tvCouponEnd;
        @BindView(R.id.root_coupon)
        RelativeLayout root;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
