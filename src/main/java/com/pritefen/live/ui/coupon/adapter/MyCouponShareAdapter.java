/*
 * Lists the codes of one coupon, using a row layout chosen by the mExpire status code passed to
 * the constructor. getItemViewType maps that code to a share row or a user row. getView inflates
 * or reuses the matching layout and passes its holder to builderShare or builderUser. Both of
 * those call setStatus to show the status image for the same code. The type ignores position, so
 * every row of one adapter uses the same layout.
 */
package com.pritefen.live.ui.coupon.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespCouponcodedetailEntity;
import com.pritefen.live.utils.CopyUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class MyCouponShareAdapter extends AbstractAdapter<RespCouponcodedetailEntity.CouponcodeEntity> {
    /**
     * Status code "1" to "4", compared as a string. It sets the row type, the status image and,
     * for user rows, the date wording.
     */
    private String mExpire;
    private String mMoney;
    private static final int ITEM_SHARE = 0;
    private static final int ITEM_USER = 1;

    public MyCouponShareAdapter(Context context, List<RespCouponcodedetailEntity.CouponcodeEntity> list, String mExpire, String mMoney) {
        super(context, list);
        this.mExpire = mExpire;
        this.mMoney = mMoney;
    }

    @Override
    public int getItemViewType(int position) {
        // "1" and any unknown or null code give a share row. "2", "3" and "4" give a user row.
        if (TextUtils.equals(mExpire, String.valueOf(1))) {
            return ITEM_SHARE;
        } else if (TextUtils.equals(mExpire, String.valueOf(2))) {
            return ITEM_USER;
        } else if (TextUtils.equals(mExpire, String.valueOf(3))) {
            return ITEM_USER;
        } else if (TextUtils.equals(mExpire, String.valueOf(4))) {
            return ITEM_USER;
        }
        return ITEM_SHARE;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types let the list keep recycled share rows and user rows apart, so the getTag
        // cast always meets the right holder class.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the holder matching the type is assigned. The other stays null and is never passed
        // on, because type is always one of the two constants.
        UserViewHolder userViewHolder = null;
        ShareViewHolder shareViewHolder = null;
        int type = getItemViewType(position);
        if (convertView == null) {
            if (type == ITEM_SHARE) {
                convertView = inflater.inflate(R.layout.item_mycoupon_get_layout, parent, false);
                shareViewHolder = new ShareViewHolder(convertView);
                convertView.setTag(shareViewHolder);
            } else if (type == ITEM_USER) {
                convertView = inflater.inflate(R.layout.item_mycoupon_valid_layout, parent, false);
                userViewHolder = new UserViewHolder(convertView);
                convertView.setTag(userViewHolder);
            }
        } else {
            if (type == ITEM_SHARE) {
                shareViewHolder = (ShareViewHolder) convertView.getTag();
            } else if (type == ITEM_USER) {
                userViewHolder = ((UserViewHolder) convertView.getTag());
            }
        }
        RespCouponcodedetailEntity.CouponcodeEntity entity = getItem(position);
        switch (type) {
            case ITEM_SHARE:
                builderShare(shareViewHolder, entity, position);
                break;
            case ITEM_USER:
                builderUser(userViewHolder, entity, position);
                break;
        }
        return convertView;
    }


    public void builderUser(UserViewHolder holder, final RespCouponcodedetailEntity.CouponcodeEntity entity, int position) {
        holder.mCodeText.setText(entity.couponcode);
        holder.mNameText.setText(entity.nickname);
        ImageLoader.loadAvatar(entity.avatar, holder.mAvatarImage);
        setStatus(mExpire, holder.mStatusImage);
        if (TextUtils.equals(mExpire, String.valueOf(1))) {
            // Codes 1, 2 and 4 use the mycoupon_datesss format, and 3 uses mycoupon_datess. Each
            // is filled with the item's starttime.
            holder.mDateText.setText(YHDXUtils.getFormatResString(R.string.mycoupon_datesss, entity.starttime));
        } else if (TextUtils.equals(mExpire, String.valueOf(2))) {
            holder.mDateText.setText(YHDXUtils.getFormatResString(R.string.mycoupon_datesss, entity.starttime));
        } else if (TextUtils.equals(mExpire, String.valueOf(3))) {
            holder.mDateText.setText(YHDXUtils.getFormatResString(R.string.mycoupon_datess, entity.starttime));
        } else if (TextUtils.equals(mExpire, String.valueOf(4))) {
            holder.mDateText.setText(YHDXUtils.getFormatResString(R.string.mycoupon_datesss, entity.starttime));
        }
    }


    /**
     * Maps codes 1 to 4 to a status drawable. Any other code leaves the image unchanged, which on
     * a recycled row means the previous image.
     */
    private void setStatus(String status, ImageView view) {
        if (TextUtils.equals(status, String.valueOf(1))) {
            view.setImageResource(R.drawable.myreward_pic_wlq);
        } else if (TextUtils.equals(status, String.valueOf(2))) {
            view.setImageResource(R.drawable.myreward_pic_wxf);
        } else if (TextUtils.equals(status, String.valueOf(3))) {
            view.setImageResource(R.drawable.myreward_pic_yxf);
        } else if (TextUtils.equals(status, String.valueOf(4))) {
            view.setImageResource(R.drawable.myreward_pic_ygq);
        }
    }


    public void builderShare(ShareViewHolder holder, final RespCouponcodedetailEntity.CouponcodeEntity entity, int position) {
        holder.mCodeText.setText(entity.couponcode);
        setStatus(mExpire, holder.mStatusImage);
        // A tap passes this row's code to CopyUtils.copyText. The null check skips the tap when
        // there is no context, and the cast needs the context to be an Activity.
        holder.mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext != null) {
                    CopyUtils.copyText((Activity) mContext, entity.couponcode);
                }
            }
        });
    }


    /**
     * Views of a share row, which ButterKnife.bind finds by the annotation ids. Only the code
     * text, the status image and the tap target are set here.
     */
    static class ShareViewHolder {
        @BindView(R.id.item_mycoupon_code_tv)
        TextView mCodeText;
        @BindView(R.id.item_mycoupon_avatar_iv)
        ImageView mAvatarImage;
        @BindView(R.id.item_mycoupon_share_tv)
        TextView mShareText;
        @BindView(R.id.item_mycoupon_share_layout)
        RelativeLayout mShareLayout;
        @BindView(R.id.item_mycoupon_status_tv)
        ImageView mStatusImage;

        ShareViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of a user row. The avatar is a SimpleDraweeView so that ImageLoader.loadAvatar can
     * load into it.
     */
    static class UserViewHolder {
        @BindView(R.id.item_mycoupon_code_tv)
        TextView mCodeText;
        @BindView(R.id.item_mycoupon_avatar_iv)
        SimpleDraweeView mAvatarImage;
        @BindView(R.id.item_mycoupon_name_tv)
        TextView mNameText;
        @BindView(R.id.item_mycoupon_date_tv)
        TextView mDateText;
        @BindView(R.id.item_mycoupon_status_tv)
        ImageView mStatusImage;

        UserViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
