/*
 * Fills the coupon list rows from RespCouponcodeEntity.CouponcodeEntity items. getView reuses a
 * row and its ViewHolder when one is passed in, then writes the title, amount, counts and date. It
 * hands the bullet text to logicInfo, which builds up to three lines and colors the bullets and
 * the group name with spans. The constructor's mExpire code picks the button label. Both the
 * button and the row layout open MyCouponDetailsActivity, so the adapter's context must be an
 * Activity.
 */
package com.pritefen.live.ui.coupon.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.RespCouponcodeEntity;
import com.pritefen.live.ui.coupon.MyCouponDetailsActivity;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 我的优惠券
 */
public class MyCouponAdapter extends AbstractAdapter<RespCouponcodeEntity.CouponcodeEntity> {
    /**
     * List status code, compared as a string: "0" labels the button as share, and any other value
     * labels it as details.
     */
    private String mExpire;

    public MyCouponAdapter(Context context, List<RespCouponcodeEntity.CouponcodeEntity> list, String mExpire) {
        super(context, list);
        this.mExpire = mExpire;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder is kept in the view's tag. A recycled row hands
        // that holder back, so the view lookups happen once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_new_mycoupon_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final RespCouponcodeEntity.CouponcodeEntity entity = getItem(position);

        //按使用限制显示优惠券类型
        if (entity.uselimit == 1) {
            viewHolder.tvDiscountType.setText(R.string.discount_type_common);
        } else if (entity.uselimit == 2) {
            viewHolder.tvDiscountType.setText(R.string.discount_type_cute);
        }
        viewHolder.itemMycouponTitle.setText(entity.title);
        // Writing an empty string keeps a recycled row from showing the previous item's amount.
        if (!TextUtils.isEmpty(entity.money))
            viewHolder.tvDiscountAmount.setText(entity.money);
        else
            viewHolder.tvDiscountAmount.setText("");
        logicInfo(viewHolder.itemInfoTv, entity, position);
        viewHolder.itemGetTv.setText("已领取： " + entity.receivenum + "张");
        viewHolder.itemGetTotal.setText("总数： " + entity.total + "张");
        viewHolder.itemDateTv.setText(YHDXUtils.getFormatResString(R.string.mycoupon_date, entity.formatdate));
        if (TextUtils.equals(mExpire, String.valueOf(0))) {
            viewHolder.itemRightBtn.setText(R.string.mycoupon_share);
        } else {
            viewHolder.itemRightBtn.setText(R.string.mycoupon_details);
        }
        // Both listeners capture this row's entity and are set again on each getView, replacing
        // those of the item the view last showed. The cast throws ClassCastException on click if
        // mContext is not an Activity.
        viewHolder.itemRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(mExpire, String.valueOf(0))) {
                    MyCouponDetailsActivity.gotoActivity((Activity) mContext, entity.dateline, entity.couponid, entity.money);
                } else {
                    MyCouponDetailsActivity.gotoActivity((Activity) mContext, entity.dateline, entity.couponid, entity.money);
                }
            }
        });
        viewHolder.itemMycouponPackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(mExpire, String.valueOf(0))) {
                    MyCouponDetailsActivity.gotoActivity((Activity) mContext, entity.dateline, entity.couponid, entity.money);
                } else {
                    MyCouponDetailsActivity.gotoActivity((Activity) mContext, entity.dateline, entity.couponid, entity.money);
                }
            }
        });
        return convertView;
    }


    /**
     * Holds one row's views. ButterKnife.bind fills them from the annotation ids, so getView
     * reaches them without repeated lookups.
     */
    public class ViewHolder {
        @BindView(R.id.item_mycoupon_title)
        TextView itemMycouponTitle;
        @BindView(R.id.tv_discount_type)
        TextView tvDiscountType;
        @BindView(R.id.tv_discount_unit)
        TextView tvDiscountUnit;
        @BindView(R.id.tv_discount_amount)
        TextView tvDiscountAmount;
        @BindView(R.id.item_info_tv)
        TextView itemInfoTv;
        @BindView(R.id.item_mycoupon_layout)
        RelativeLayout itemMycouponLayout;
        @BindView(R.id.item_get_tv)
        TextView itemGetTv;
        @BindView(R.id.item_date_tv)
        TextView itemDateTv;
        @BindView(R.id.item_right_btn)
        Button itemRightBtn;
        @BindView(R.id.item_mycoupon_pack_layout)
        LinearLayout itemMycouponPackLayout;
        @BindView(R.id.item_get_total)
        TextView itemGetTotal;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Builds the text line by line in one StringBuilder and records the offsets the spans need
     * along the way: each line's bullet index and the group name inside the second line. Offsets
     * count UTF-16 chars, so each Chinese character counts as one.
     */
    private void logicInfo(TextView info, RespCouponcodeEntity.CouponcodeEntity entity, int position) {
        int setColorStart = 0;
        int setColorEnd = 0;
        int colorStartIndex = 0;
        int colorEndIndex = 1;
        // whether the bullet of the first (use limit) line is colored
        boolean colorLimit = false;
        // colorSaler selects the branch that also colors the group name, and colorSalerUs colors
        // that line's bullet. Both are set together in one place.
        boolean colorSaler = false;
        boolean colorSalerUs = false;

        StringBuilder builder = new StringBuilder();
        if (entity.uselimit == 1) {
            String str = "• 全场通用(含运费)\n";
            builder.append(str);
            colorLimit = true;
            // 12 is the length of the line just appended: bullet, space, four characters, five for
            // the bracketed part, and the newline. setColorStart therefore points at the start of
            // the next line.
            setColorStart = 12;
        } else if (entity.uselimit == 2) {
            try {
                float f = Float.parseFloat(entity.amount);
                // The pattern keeps two decimals, so an amount of "100" becomes "100.00".
                String amount = new DecimalFormat(".00").format(f).toString();
                String str = "• 订单满" + amount + "(含运费)\n";
                builder.append(str);
                // The fixed parts of this line are 11 chars, so with "100.00" setColorStart is 17,
                // again the start of the next line. If parsing throws, the exception is logged and
                // nothing is appended, so setColorStart stays 0.
                setColorStart = 11 + amount.length();
            } catch (Exception e) {
                Logger.exception(e);
            }
            colorLimit = true;
        }
        String salearName = entity.salername;
        if (TextUtils.isEmpty(salearName)) {
            salearName = "";
        }
        if (TextUtils.equals(entity.usescope, "1")) {
            if (!TextUtils.equals(entity.salerid, "0")) {
                colorStartIndex = builder.toString().length();
                builder.append("• 限参" + salearName + "团使用\n");
                colorSaler = true;
                colorSalerUs = true;
                // Skipping the bullet, the space and the two-character prefix lands on the group
                // name. With setColorStart 12 and the name "ABC", the name spans 16 to 19. An
                // empty or null name gives an empty span.
                setColorStart += 4;
                setColorEnd = setColorStart + salearName.length();
                colorEndIndex = colorStartIndex + 1;
            } else {
                colorStartIndex = builder.toString().length();
                colorEndIndex = colorStartIndex + 1;
            }
        } else {
            colorStartIndex = builder.toString().length();
            colorEndIndex = colorStartIndex + 1;
        }

        int timeColorStart = 0;
        int timeColorEnd = 0;

        if (TextUtils.equals(entity.validtype, "1")) {
            // Only the bullet of the validity line is colored. The date or day count keeps the
            // default color.
            timeColorStart = builder.toString().length();
            timeColorEnd = timeColorStart + 1;
            builder.append("• " + entity.validday + "天有效期\n");
        } else if (TextUtils.equals(entity.validtype, "2")) {
            timeColorStart = builder.toString().length();
            timeColorEnd = timeColorStart + 1;
            builder.append("• " + entity.starttime + "至" + entity.endtime);
        } else {
            timeColorStart = builder.toString().length();
            timeColorEnd = timeColorStart + 1;
            builder.append("• " + "长期有效");
        }
        // Only this branch colors the group name. The text is set, read back and wrapped with
        // color_850d4a over setColorStart to setColorEnd. The bullets then get the theme color,
        // and the span text replaces the plain text.
        if (colorSaler) {
            info.setText(builder.toString());
            SpannableString spag = setInfoSpannableString(info.getText().toString(), setColorStart, setColorEnd, R.color.color_850d4a);
            if (colorLimit) {
                spag.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.product_theme)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (colorSalerUs) {
                spag.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.product_theme)), colorStartIndex, colorEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spag.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.product_theme)), timeColorStart, timeColorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            info.setText(spag);
        } else {
            // Without a group line, only the bullets are colored. A uselimit other than 1 or 2
            // leaves colorLimit false, so the first char keeps the default color.
            SpannableString spags = new SpannableString(builder.toString());
            if (colorLimit) {
                spags.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.product_theme)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (colorSalerUs) {
                spags.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.product_theme)), colorStartIndex, colorEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spags.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.product_theme)), timeColorStart, timeColorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            info.setText(spags);
        }
    }


    /**
     * Wraps str and colors the range from start to end, end exclusive, with the given color
     * resource. The range must lie inside str, or setSpan throws IndexOutOfBoundsException.
     */
    public SpannableString setInfoSpannableString(String str, int start, int end, int color) {
        SpannableString spanString = new SpannableString(str);
        spanString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }
}
