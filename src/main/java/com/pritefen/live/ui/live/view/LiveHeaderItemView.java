/*
 * Builds one card for a live-room list entry. The card has a large square cover on the left with a
 * status overlay, and the host's avatar, title and name on the right. Under them are up to two
 * merchandise thumbnails, with a count shade on the second. setItemView computes the pixel sizes
 * once per instance from the screen width, then sizes and fills each child view, sets the click
 * actions and returns the view for chaining. A click on the card opens the room; a click on the
 * host area opens the host's profile page when the user is logged in.
 */
package com.pritefen.live.ui.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.ScreenUtils;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.HomeSkipEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveListEntity;
import com.pritefen.live.ui.mypage.PersonHomeActivity;
import com.pritefen.live.ui.video.utils.DeviceInfoUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;

public class LiveHeaderItemView extends RoundRelativeLayout {

    private Context mContext;
    /**
     * Side of the left square cover in pixels; 0 means it has not been computed yet.
     */
    private int bigWidth;
    /**
     * Side of each merchandise thumbnail in pixels, derived from bigWidth.
     */
    private int smallWidth;

    public LiveHeaderItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.item_discover_live_header_layout, this);
    }

    public LiveHeaderItemView setItemView(final RespLiveListEntity.LiveListItemEntity item) {

        // Computed only on the first call. Example at 1080 px wide with 3x density: (1080 - 60) /
        // 71 = 14 under integer division, times 42 gives 588. Then (1080 - 588 - 135) / 2 = 178.
        // Dividing before multiplying truncates, giving 588 rather than 603.
        if(bigWidth == 0 || smallWidth == 0){
            bigWidth = (DeviceInfoUtils.getScreenWidth(mContext)
                    - ScreenUtils.dip2px(mContext, 20f)) / 71 * 42;
            int interval = ScreenUtils.dip2px(mContext, 45f);
            smallWidth = (DeviceInfoUtils.getScreenWidth(mContext)
                    - bigWidth - interval)/2;
        }
        //设定左侧正方形宽高
        FrameLayout leftFl = (FrameLayout) findViewById(R.id.discover_live_header_one_left);
        // The cast needs the cover's parent to hand out RelativeLayout params; another parent type
        // would throw ClassCastException here.
        RelativeLayout.LayoutParams llp = (LayoutParams)leftFl.getLayoutParams();
        llp.width = bigWidth;
        llp.height = bigWidth;
        leftFl.setLayoutParams(llp);

        RoundRelativeLayout card = (RoundRelativeLayout) findViewById(R.id.discover_live_item_view);
        ViewGroup.LayoutParams param = card.getLayoutParams();
        // The card is made exactly as tall as the square cover, so the right column fits within
        // that height.
        param.height = bigWidth;
        card.setLayoutParams(param);

        // 左边图片
        SimpleDraweeView sdvLeft = (SimpleDraweeView) findViewById(R.id.discover_live_item_sdv);
        ImageLoader.loadRoundImageView(item.videoMainImages, sdvLeft, YHDXUtils.dip2px(10F),"!/fw/640", R.drawable.default_product_home,
                bigWidth, bigWidth);

        // 左边 根据不同状态显示不同内容
        LinearLayout llLive = (LinearLayout) findViewById(R.id.discover_live_item_two_column_living);
        LinearLayout llPreview = (LinearLayout) findViewById(R.id.discover_live_item_two_column_preview);
        LinearLayout llPlayBack = (LinearLayout) findViewById(R.id.discover_live_item_two_column_play_back);
        // Status 200 shows the living panel with the viewer count and an animated icon. Status 100
        // shows the preview panel with the date. Status 400 shows the playback panel only when
        // roomType is 1. Every other combination hides all three panels.
        if (item.roomStatus == 200) {
            llLive.setVisibility(VISIBLE);
            llPreview.setVisibility(GONE);
            llPlayBack.setVisibility(GONE);

            TextView tvNumLive = (TextView) findViewById(R.id.discover_live_item_two_column_living_tv_num);
            tvNumLive.setText(YHDXUtils.getFormatResString(R.string.live_recording_person_num, item.onlineUser));

            SimpleDraweeView sdvLive = (SimpleDraweeView) findViewById(R.id.discover_live_item_two_column_living_sdv);
            ImageLoader.loadGifRes(AppContext.getApp(), R.drawable.icon_live_adapter, sdvLive);
        } else if (item.roomStatus == 100) {
            llLive.setVisibility(GONE);
            llPlayBack.setVisibility(GONE);
            llPreview.setVisibility(VISIBLE);

            TextView tvTimePreview = (TextView) findViewById(R.id.discover_live_item_two_column_preview_tv_time);
            tvTimePreview.setText(item.detailedDate);
        } else if (item.roomStatus == 400 && item.roomType == 1) {
            llPlayBack.setVisibility(VISIBLE);
            llLive.setVisibility(GONE);
            llPreview.setVisibility(GONE);

            TextView tvNumPlayBack = (TextView) findViewById(R.id.discover_live_item_two_column_play_back_tv_num);
            tvNumPlayBack.setText(YHDXUtils.getFormatResString(R.string.live_recording_person_num, item.onlineUser));
        } else {
            llLive.setVisibility(GONE);
            llPreview.setVisibility(GONE);
            llPlayBack.setVisibility(GONE);
        }

        // 中间头像
        SimpleDraweeView sdvMiddle = (SimpleDraweeView) findViewById(R.id.discover_live_item_right_sdv);
        ImageLoader.loadCircleImageView(item.userAvatar, sdvMiddle, "!/fw/120", R.drawable.default_icon, YHDXUtils.dip2px(24F), YHDXUtils.dipToPixels(24));

        // 中间直播标题
        TextView tvTitleMiddle = (TextView) findViewById(R.id.discover_live_item_right_title);
        // An empty title or name leaves whatever text the layout or an earlier call already set.
        if (!TextUtils.isEmpty(item.videoTitle)) {
            tvTitleMiddle.setText(item.videoTitle);
        }

        // 中间昵称
        TextView tvNameMiddle = (TextView) findViewById(R.id.discover_live_item_right_name);
        if (!TextUtils.isEmpty(item.userName)) {
            tvNameMiddle.setText(item.userName);
        }

        LinearLayout llBottom = (LinearLayout) findViewById(R.id.discover_live_item_right_bottom_ll);
        // A missing merchandise object, a null image list or an empty list hides the whole bottom
        // row, so get(0) below is only reached with at least one image.
        if(item.merchandise == null || item.merchandise.images == null
                || item.merchandise.images.size() <=0){
            llBottom.setVisibility(GONE);
        }else{
            llBottom.setVisibility(VISIBLE);

            SimpleDraweeView sdvRight1 = (SimpleDraweeView) findViewById(R.id.discover_live_item_right_bottom_1);
            llp = (LayoutParams)sdvRight1.getLayoutParams();
            llp.width = smallWidth;
            llp.height = smallWidth;
            sdvRight1.setLayoutParams(llp);

            RoundRelativeLayout sv2rl = (RoundRelativeLayout) findViewById(R.id.discover_live_item_right_bottom_rrl);
            ViewGroup.LayoutParams params = sv2rl.getLayoutParams();
            params.width = smallWidth;
            params.height = smallWidth;
            sv2rl.setLayoutParams(params);
            ImageLoader.loadImageView(item.merchandise.images.get(0).pic, sdvRight1, "!/fw/280", R.drawable.default_product_home
                    , smallWidth, smallWidth);

            // With exactly one image the second slot is hidden; with two or more, images past
            // index 1 are not shown.
            if(item.merchandise.images.size() <= 1){
                sv2rl.setVisibility(GONE);
            }else{
                sv2rl.setVisibility(VISIBLE);
                SimpleDraweeView sdvRight2 = (SimpleDraweeView) findViewById(R.id.discover_live_item_right_bottom_2);
                llp = (LayoutParams)sdvRight2.getLayoutParams();
                llp.width = smallWidth;
                llp.height = smallWidth;
                sdvRight2.setLayoutParams(llp);
                ImageLoader.loadImageView(item.merchandise.images.get(1).pic, sdvRight2, "!/fw/280", R.drawable.default_product_home
                        , smallWidth, smallWidth);
                TextView num = (TextView) findViewById(R.id.discover_live_item_right_bottom_num);
                TextView numunit = (TextView) findViewById(R.id.discover_live_item_right_bottom_num_unit);
                ImageView shader = (ImageView) findViewById(R.id.discover_live_item_right_bottom_2_shade);

                // The shade and count cover the second thumbnail only when totalCount is 3 or
                // more; totalCount is read separately from the image list size.
                if (item.merchandise.totalCount >= 3) {
                    shader.setVisibility(VISIBLE);
                    num.setVisibility(VISIBLE);
                    numunit.setVisibility(VISIBLE);
                    num.setText("" + item.merchandise.totalCount);
                } else {
                    shader.setVisibility(GONE);
                    num.setVisibility(GONE);
                    numunit.setVisibility(GONE);
                }
            }
        }


        // The card click tags the room as opened from "tab" before handing a type-5 skip entity to
        // the navigation helper.
        findViewById(R.id.discover_live_item_view).setOnClickListener(v -> {
            HomeSkipEntity homeSkipEntity =new HomeSkipEntity(5, item.roomId);
            LiveUtilsEngine.getInstante().setLiveAttribute("live", item.roomId, "tab");
            BusinessUtils.homeSkipUtils(homeSkipEntity);
        });

        // Logged-out users get no reaction here; logged-in users open the host's profile page with
        // the "livereview" source.
        findViewById(R.id.discover_live_item_right_ll).setOnClickListener(v ->{
            if(!LoginEngine.isLogin()){
                return ;
            }
            PersonHomeActivity.goToActivity(mContext, item.videoUserId, "livereview");
        });
        // Returns itself so a caller can create and fill the card in one expression.
        return this;
    }
}
