/*
 * A LinearLayout that inflates the foreshow header layout into itself and fills it from a room
 * entity. setData loads the cover and avatar images and sets the title, date and user name. It
 * decides whether to show the follow button and passes the room id and notification status to the
 * remind button. Tapping the avatar or the nickname opens the room owner's personal page using the
 * last entity passed in.
 */
package com.pritefen.live.ui.authentication;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.resp.ReseLiveBannerEntity;
import com.pritefen.live.ui.mypage.PersonHomeActivity;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.FavoriteButtonView;
import com.pritefen.live.view.RemindButtonView;

public class ForeshowLiveBannerView extends LinearLayout {
    /**
     * Kept for the inflater lookup and for starting the personal page activity from the click
     * listener.
     */
    private Context mContext;

    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.ivPortrait)
    SimpleDraweeView ivPortrait;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.ivResult)
    ImageView ivResult;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.favoriteview)
    FavoriteButtonView favoriteview;
    @BindView(R.id.remind)
    RemindButtonView remindView;

    public ForeshowLiveBannerView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public ForeshowLiveBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this view as the root, the layout's children are attached directly under this
        // LinearLayout, and inflate returns this, so ButterKnife searches this view.
        ButterKnife.bind(this, inflater.inflate(R.layout.view_live_foreshow_header, this));
    }

    /**
     * Set only by a non-null setData; the click listener reads it when a click happens, so a click
     * always uses the latest entity.
     */
    private ReseLiveBannerEntity.RoomEntity roomEntity;

    public void setData(final ReseLiveBannerEntity.RoomEntity roomEntity, String roomid) {
        // A null entity leaves the previously shown content and listeners unchanged.
        if(roomEntity == null) return;
        this.roomEntity = roomEntity;
        // The corner radius is 10dp converted to pixels for the current screen density.
        ImageLoader.loadRoundImageView(roomEntity.videoMainImages, image, YHDXUtils.dip2px(10.0F), "!w1000", R.drawable.img_product_default1, 145, 145);
        tvName.setText(roomEntity.videoTitle);
        tvDate.setText(roomEntity.detailedDate + "开播");
        tvNickName.setText(roomEntity.userName);
        ImageLoader.loadAvatar(roomEntity.userAvatar, ivPortrait);
        ivPortrait.setOnClickListener(listener);
        tvNickName.setOnClickListener(listener);

        // Compares the two ids as strings: the logged-in user id has an empty string added to it,
        // so user id 42 becomes "42" and matches videoUserId "42". Already-followed rooms
        // (isAttention 1) and the viewer's own rooms hide the follow button.
        if (roomEntity.isAttention == 1 || TextUtils.equals(roomEntity.videoUserId, LoginEngine.getUser().userid + "")) {
            favoriteview.setVisibility(GONE);
        } else {
            favoriteview.setVisibility(VISIBLE);
            // The status is passed as a string, and since isAttention 1 is handled above, this
            // branch never passes "1".
            favoriteview.setStatus(roomEntity.isAttention + "");
            favoriteview.setSubscriberId(roomEntity.videoUserId);
        }

        remindView.setRoomid(roomid);
        remindView.setStatus(roomEntity.notificationStatus);
    }

    /**
     * Shared by the avatar and the nickname and attached only in setData after roomEntity is set,
     * so roomEntity is non-null when it runs.
     */
    private OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            PersonHomeActivity.goToActivity(mContext, roomEntity.videoUserId,"livedetail");
        }
    };
}
