/*
 * Fills the rows of a coupon list from DiscountInfoEntity items, both when the list is opened from
 * an order page and when it stands alone. getView reuses or inflates a row and caches its views in
 * a ViewHolder. It then sets the limit text, amount, description, validity dates, action button,
 * click handling and a status icon from the entity and from adapter-wide state. That state is read
 * on each bind: the expire mode, selected coupon, availability, current type, overdue flag and
 * three listeners. Setters therefore affect only rows bound after they are called. Visibility of
 * the limit text, action button and status icon is written explicitly on each bind, because
 * recycled rows keep their earlier state.
 */
package com.pritefen.live.ui.discount.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.SpannalUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class DiscountCouponInfoAdapter extends AbstractAdapter<RespDiscountInfoEntity.DiscountInfoEntity> {

    /**
     * Mode flag compared with 0 and 1. It picks the action button, the click handling, the used
     * icon and the tag colors, and it is fixed at construction.
     */
    private int mExpire;

    // 订单页是否正常显示优惠券
    private boolean isDiscountAvaliable = true;
    /**
     * Coupon that gets the selected icon on the order page. Rows are matched to it by
     * usercouponId, not by reference, and it may be null.
     */
    private RespDiscountInfoEntity.DiscountInfoEntity mSelectedEntity;
    // 是否是订单页面跳转
    private boolean isFromOrder;
    //是否是超过过期时间
    private boolean isOverDue = false;

    public void setSelectDiscountEntity(RespDiscountInfoEntity.DiscountInfoEntity entity) {
        mSelectedEntity = entity;
    }

    public void setIsDiscountAvaliable(boolean isAvaliable) {
        isDiscountAvaliable = isAvaliable ;
    }

    public void setCurrentType(int currentType) {
        mCurrentType = currentType;
    }

    /**
     * Starts at -1. The value 88 gives every row the used icon unless that row is the selected
     * coupon on the order page.
     */
    private int mCurrentType = -1;

    public void setOverDue(boolean overDue) {
        isOverDue = overDue;
    }

    public DiscountCouponInfoAdapter(Context context, List<RespDiscountInfoEntity.DiscountInfoEntity> list, int expire, boolean isFromOrder) {
        super(context, list);
        this.mExpire = expire;
        this.isFromOrder = isFromOrder;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The layout is chosen only when a new row is inflated. A recycled row keeps the layout it
        // was created with, even if isDiscountAvaliable has changed since.
        if (convertView == null) {
            if (isDiscountAvaliable) {
                convertView = inflater.inflate(R.layout.item_discount_new_layout, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.item_discount_not_use_layout, parent, false);
            }

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // useLimit 1 hides the limit text. useLimit 2 with a non-empty amount shows it only when
        // compareTo(money, amount) returns neither 1 nor 0, filling amount into type_cute_note.
        // Any other case hides it.
        final RespDiscountInfoEntity.DiscountInfoEntity entity = getItem(position);
        //使用条件
        if (entity.useLimit == 1) {
            viewHolder.tvDiscountType.setVisibility(View.GONE);
        } else if (entity.useLimit == 2 && !TextUtils.isEmpty(entity.amount)) {
            if (BigDecimalUtils.compareTo(entity.money, entity.amount) == 1 || BigDecimalUtils.compareTo(entity.money, entity.amount) == 0){
                viewHolder.tvDiscountType.setVisibility(View.GONE);
            }else {
                viewHolder.tvDiscountType.setVisibility(View.VISIBLE);
                viewHolder.tvDiscountType.setText(YHDXUtils.getFormatResString(R.string.type_cute_note, entity.amount));
            }
        } else {
            viewHolder.tvDiscountType.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.money)) {
            //优惠券金额
            int len = entity.money.length();
            // Counts every character, decimal point included. "1000" or "9.99" switch to 30sp,
            // while "50" goes back to the holder's saved size, which is in pixels, hence
            // COMPLEX_UNIT_PX. Without this reset, a recycled row would keep 30sp.
            if (len > 3) {
                viewHolder.tvDiscountAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            } else {
                viewHolder.tvDiscountAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.amountTextSize);
            }
            viewHolder.tvDiscountAmount.setText(entity.money);
        } else {
            viewHolder.tvDiscountAmount.setText("");
        }
        // Rebuilds the description text and may attach a tag click listener to tvDiscountInfo.
        LogicInfo(viewHolder.tvDiscountInfo, entity, position);

        //说明有效期
        viewHolder.tvTime.setText(entity.couponStartingTime + " 至 " + entity.couponExpireTime);
        // Made visible first so that the hiding rules below start from a known state on recycled
        // rows.
        viewHolder.tvGotoUse.setVisibility(View.VISIBLE);
        // On the order page with mExpire 1, the button is hidden and both the card and the
        // description act as the selector. A coupon with canUseStatus 0 only shows a toast. The
        // lambdas capture this row's entity, so they are registered again on every bind.
        if (isFromOrder && mExpire == 1) {
            viewHolder.tvGotoUse.setVisibility(View.GONE);

            viewHolder.itemDiscountCouponLayout.setOnClickListener(v -> {
                if (onSelectDiscountClickListener != null) {
                    if (entity.canUseStatus == 0) {
                        ToastUtils.showToast("此优惠券不可用");
                    } else {
                        onSelectDiscountClickListener.onSelectDiscount(entity);
                    }
                }

            });
            viewHolder.tvDiscountInfo.setOnClickListener(v -> {
                if (onSelectDiscountClickListener != null) {
                    if (entity.canUseStatus == 0) {
                        ToastUtils.showToast("此优惠券不可用");
                    } else {
                        onSelectDiscountClickListener.onSelectDiscount(entity);
                    }
                }

            });
        } else {
            // Outside that mode, the card stops forwarding selection clicks that a recycled row
            // may still carry.
            viewHolder.itemDiscountCouponLayout.setOnClickListener(null);
            viewHolder.tvGotoUse.setOnClickListener(null);
        }

        // Attached on every bind, whatever the branch above did, so a hidden button still holds
        // it.
        viewHolder.tvGotoUse.setOnClickListener(v -> {
            if (onClickGotoUseListener != null) {
                onClickGotoUseListener.onGotoUserListener(entity);
            }
        });

        // Runs after the order-page rule, so either condition hides the button.
        if (entity.canUseStatus == 0 || mExpire == 0) {
            viewHolder.tvGotoUse.setVisibility(View.GONE);
        }



        // Icon precedence, first match wins: the selected coupon on the order page, then used,
        // then unavailable on the order page, then the overdue flag, otherwise hidden. Used means
        // mExpire 0 with status "2", or mCurrentType 88 on its own, since && binds tighter than
        // ||.
        if (mSelectedEntity != null && TextUtils.equals(mSelectedEntity.usercouponId, entity.usercouponId) &&
                isFromOrder) {

            viewHolder.ivInvalidIcon.setImageResource(R.drawable.discount_selected);
            viewHolder.ivInvalidIcon.setVisibility(View.VISIBLE);
        }else  if (mExpire == 0 && TextUtils.equals(entity.status, "2") || mCurrentType == 88) {
            viewHolder.ivInvalidIcon.setImageResource(R.drawable.coupon_used);
            viewHolder.ivInvalidIcon.setVisibility(View.VISIBLE);

        } else if (!entity.isAvailable && isFromOrder) {
            viewHolder.ivInvalidIcon.setImageResource(R.drawable.coupon_not_can_use);
            viewHolder.ivInvalidIcon.setVisibility(View.VISIBLE);
        }else if (isOverDue) {
            viewHolder.ivInvalidIcon.setImageResource(R.drawable.coupon_time_out);
            viewHolder.ivInvalidIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivInvalidIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(entity.title)) {
            viewHolder.tvDiscountTitle.setText(entity.title);
        } else {
            viewHolder.tvDiscountTitle.setText("");
        }

        return convertView;
    }

    //逻辑说明
    private void LogicInfo(TextView mTvDiscountInfo, final RespDiscountInfoEntity.DiscountInfoEntity entity, int position) {
        // Builds the tvDiscountInfo text from an optional tag line followed by the description. It
        // records where each part starts so that spans can be placed over them.
        StringBuilder builder = new StringBuilder();
        int tagStart = 0;
        boolean isHaveTagInfo = false;
        boolean isHaveDescription = false;
        boolean isTagStartColor = false;
        int description = 0;
        //标签
        entity.tagInfo = "";
        if (!TextUtils.isEmpty(entity.tagInfo)) {
            // The +2 skips the two-character "限 " prefix. With an empty builder, tagStart is 2 and
            // the tag span runs from 2 to 2 plus the tagInfo length.
            tagStart = builder.length() + 2;
            builder.append("限 " + (entity.tagInfo) + "     标签使用\n");
            isHaveTagInfo = true;
            isTagStartColor = true;

        }
        //描述
        if (!TextUtils.isEmpty(entity.description)) {
            // Offset where the description begins, which is 0 when no tag line comes before it.
            description = builder.toString().length();
            builder.append("" + (entity.description));
            isHaveDescription = true;
        } else {
            // Without a description the tag flags are cleared, so the plain branch below renders
            // whatever the builder holds. With neither part, the text ends up empty.
            isHaveTagInfo = false;
            isTagStartColor = false;
        }

        if (isHaveTagInfo) {
            mTvDiscountInfo.setText(builder.toString());
            SpannableString spannableString;
            // Passes color_999999 and color_333333 when mExpire is 0, and color_f23030 and
            // color_FFFFFF otherwise. The span covers only the tagInfo characters.
            if (mExpire == 0) {
                spannableString = SpannalUtils.setDiscountTagBackgroundString(mTvDiscountInfo.getText().toString(), tagStart, tagStart + entity.tagInfo.length(), R.color.color_999999, R.color.color_333333);

            } else {
                spannableString = SpannalUtils.setDiscountTagBackgroundString(mTvDiscountInfo.getText().toString(), tagStart, tagStart + entity.tagInfo.length(), R.color.color_f23030, R.color.color_FFFFFF);
            }


            // Only mExpire 1 makes the description clickable for tag selection. The listener field
            // is read at click time.
            if (mExpire == 1) {
                mTvDiscountInfo.setOnClickListener(v -> {
                    if (onClickTagClickListener != null) {
                        onClickTagClickListener.onTagClickListener(entity);
                    }
                });
            }
            if (isTagStartColor) {
                spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.product_theme)), 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (isHaveDescription) {
                spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.product_theme)), description, description, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            mTvDiscountInfo.setText(spannableString);
        } else {
            SpannableString spannableString = new SpannableString(builder.toString());
            if (isTagStartColor) {
                spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.product_theme)), 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (isHaveDescription) {
                spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.product_theme)), description, description, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            mTvDiscountInfo.setText(spannableString);
        }

    }

    /**
     * Views of one row, looked up once per inflated row and stored as the row's tag so that
     * recycled rows skip the lookups.
     */
    static class ViewHolder {
        @BindView(R.id.tv_discount_unit)
        TextView tvDiscountUnit;
        @BindView(R.id.tv_discount_amount)
        TextView tvDiscountAmount;
        @BindView(R.id.tv_discount_type)
        TextView tvDiscountType;
        @BindView(R.id.tv_discount_info)
        TextView tvDiscountInfo;
        @BindView(R.id.item_discount_coupon_layout)
        RelativeLayout itemDiscountCouponLayout;
        @BindView(R.id.iv_invalid_icon)
        ImageView ivInvalidIcon;
        @BindView(R.id.tv_goto_use)
        TextView tvGotoUse;
        @BindView(R.id.tv_discount_title)
        TextView tvDiscountTitle;
        @BindView(R.id.rl_discount_left)
        RelativeLayout rlDiscountLeft;
        @BindView(R.id.tv_discount_time)
        TextView tvTime;

        /**
         * The amount's default text size in pixels as inflated. getView uses it to restore the
         * size after enlarging long amounts.
         */
        final float amountTextSize;

        ViewHolder(View view) {
            // Must run before the size is read, since tvDiscountAmount is null until binding.
            ButterKnife.bind(this, view);
            amountTextSize = tvDiscountAmount.getTextSize();
        }


    }

    /**
     * Implemented by the screen that receives a chosen coupon. It is invoked only for coupons
     * whose canUseStatus is not 0.
     */
    public interface OnSelectDiscountClickListener {
        void onSelectDiscount(RespDiscountInfoEntity.DiscountInfoEntity entity);
    }

    public interface OnClickTagClickListener {
        void onTagClickListener(RespDiscountInfoEntity.DiscountInfoEntity entity);
    }

    public interface OnClickGotoUseListener {
        void onGotoUserListener(RespDiscountInfoEntity.DiscountInfoEntity entity);
    }

    /**
     * Each may stay null. Every call site checks for null at click time, so these can be set after
     * rows are already bound.
     */
    private OnSelectDiscountClickListener onSelectDiscountClickListener;
    private OnClickTagClickListener onClickTagClickListener;
    private OnClickGotoUseListener onClickGotoUseListener;

    public void setOnSelectDiscountClickListener(OnSelectDiscountClickListener onSelectDiscountClickListener) {
        this.onSelectDiscountClickListener = onSelectDiscountClickListener;
    }

    public void setOnDiscountTagClickListener(OnClickTagClickListener onClickTagClickListener) {
        this.onClickTagClickListener = onClickTagClickListener;
    }

    public void setOnClickGotoUseListener(OnClickGotoUseListener onClickGotoUseListener) {
        this.onClickGotoUseListener = onClickGotoUseListener;
    }

}
