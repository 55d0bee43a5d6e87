/*
 * Binds live-room cards in a two-column discovery list. Each card has a cover image, a corner
 * badge chosen by roomStatus, the host's avatar, title and name, and up to two merchandise
 * thumbnails with a count overlay. Thumbnail sizes are computed once from the screen width and
 * cached in two fields shared by all later binds. Tapping the card passes the room id to
 * BusinessUtils.homeSkipUtils, while tapping the host area opens the host's home page only for a
 * logged-in user.
 */
package com.pritefen.live.ui.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.ScreenUtils;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.HomeSkipEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveListEntity;
import com.pritefen.live.ui.live.view.RoundRelativeLayout;
import com.pritefen.live.ui.mypage.PersonHomeActivity;
import com.pritefen.live.ui.video.utils.DeviceInfoUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class DiscoverLiveAdapter extends BaseQuickAdapter<RespLiveListEntity.LiveListItemEntity, BaseViewHolder> {

    //大的宽度
    private int bigWidth;
    //小的宽度
    private int smallWidth;

    public DiscoverLiveAdapter(int layoutResId, List<RespLiveListEntity.LiveListItemEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, final RespLiveListEntity.LiveListItemEntity item, int pos) {
        // The sizes are computed lazily here because mContext is only used once binding begins.
        // Example at 1080px wide and density 3: bigWidth = (1080 - 60) / 2 = 510 and smallWidth =
        // (510 - 30) / 2 = 240. Integer division drops any odd pixel.
        if (bigWidth == 0 || smallWidth == 0) {
            bigWidth = (DeviceInfoUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 20f)) / 2;
            smallWidth = (bigWidth - ScreenUtils.dip2px(mContext, 10f)) / 2;
        }
        SimpleDraweeView mainImage = holder.getView(R.id.discover_live_item_sdv);
        // The cover is requested square, bigWidth by bigWidth, whatever the source image's
        // proportions.
        ImageLoader.loadRoundImageView(item.videoMainImages, mainImage, YHDXUtils.dip2px(4f), "!/fw/280", R.drawable.default_product_home, bigWidth, bigWidth);

        LinearLayout leftTopLive = holder.getView(R.id.discover_live_item_left_top_ll);
        LinearLayout leftTopPreview = holder.getView(R.id.discover_live_item_left_top_ll_preview);
        LinearLayout leftTopFinishing = holder.getView(R.id.discover_live_item_left_top_ll_finishing);
        // Exactly one of the three badge groups stays visible. Status 200 shows the online count
        // with an animated icon, and status 100 shows detailedDate. Every other value, including
        // 0, falls to the last group, which also shows onlineUser.
        if (item.roomStatus == 200) {
            leftTopLive.setVisibility(View.VISIBLE);
            leftTopPreview.setVisibility(View.GONE);
            leftTopFinishing.setVisibility(View.GONE);
            TextView leftTopNum = holder.getView(R.id.discover_live_item_left_top_num);
            leftTopNum.setText(YHDXUtils.getFormatResString(R.string.live_recording_person_num, item.onlineUser));
            SimpleDraweeView leftTopSdv = holder.getView(R.id.discover_live_item_living_sdv);
            // The animated icon is loaded on every bind of such a row, using the application
            // context rather than mContext.
            ImageLoader.loadGifRes(AppContext.getApp(), R.drawable.icon_live_adapter, leftTopSdv);
        } else if (item.roomStatus == 100) {
            leftTopLive.setVisibility(View.GONE);
            leftTopFinishing.setVisibility(View.GONE);
            leftTopPreview.setVisibility(View.VISIBLE);
            TextView leftTopNumPreview = holder.getView(R.id.discover_live_item_left_top_time);
            leftTopNumPreview.setText(item.detailedDate);
        } else {
            leftTopFinishing.setVisibility(View.VISIBLE);
            leftTopLive.setVisibility(View.GONE);
            leftTopPreview.setVisibility(View.GONE);
            TextView leftTopNumFinish = holder.getView(R.id.discover_live_item_left_top_num_finish);
            leftTopNumFinish.setText(YHDXUtils.getFormatResString(R.string.live_recording_person_num, item.onlineUser));
        }

        //用户中心
        SimpleDraweeView mDiscoverLiveItemRightSdv = holder.getView(R.id.discover_live_item_right_sdv);
        ImageLoader.loadCircleImageView(item.userAvatar, mDiscoverLiveItemRightSdv, "!/fw/120", R.drawable.default_icon, YHDXUtils.dip2px(24f), YHDXUtils.dipToPixels(24));
        TextView mDiscoverLiveItemRightTitle = holder.getView(R.id.discover_live_item_right_title);
        // An empty or null title is set to "" explicitly so a recycled holder does not keep
        // another room's title.
        if (!TextUtils.isEmpty(item.videoTitle)) {
            mDiscoverLiveItemRightTitle.setText(item.videoTitle);
        } else {
            mDiscoverLiveItemRightTitle.setText("");
        }

        TextView mDiscoverLiveItemRightName = holder.getView(R.id.discover_live_item_right_name);
        if (!TextUtils.isEmpty(item.userName)) {
            mDiscoverLiveItemRightName.setText(item.userName);
        } else {
            mDiscoverLiveItemRightName.setText("");
        }

        LinearLayout rightBottom = holder.getView(R.id.discover_live_item_right_bottom_ll);
        // The whole merchandise area is hidden when there is no merchandise object, no image list,
        // or an empty list. This guards the get(0) below.
        if (item.merchandise == null || item.merchandise.images == null || item.merchandise.images.size() <= 0) {
            rightBottom.setVisibility(View.GONE);
        } else {
            rightBottom.setVisibility(View.VISIBLE);
            SimpleDraweeView discoverLiveItemRightBottom1 = holder.getView(R.id.discover_live_item_right_bottom_1);
            RoundRelativeLayout rrRightBottom = holder.getView(R.id.discover_live_item_right_bottom_rrl);
            ImageLoader.loadRoundImageView(item.merchandise.images.get(0).pic, discoverLiveItemRightBottom1, YHDXUtils.dip2px(2f), "!/fw/280", R.drawable.default_product_home, smallWidth, smallWidth);
            // With exactly one image only the first thumbnail shows. The second block appears only
            // when at least two images exist, which keeps get(1) in range.
            if (item.merchandise.images.size() <= 1) {
                rrRightBottom.setVisibility(View.GONE);
            } else {
                rrRightBottom.setVisibility(View.VISIBLE);
                SimpleDraweeView discoverLiveItemRightBottom2 = holder.getView(R.id.discover_live_item_right_bottom_2);
                ImageLoader.loadRoundImageView(item.merchandise.images.get(1).pic, discoverLiveItemRightBottom2, YHDXUtils.dip2px(2f), "!/fw/280", R.drawable.default_product_home, smallWidth, smallWidth);
                TextView discoverLiveItemRightBottomNum = holder.getView(R.id.discover_live_item_right_bottom_num);
                TextView discoverLiveItemRightBottomNumUnit = holder.getView(R.id.discover_live_item_right_bottom_num_unit);
                ImageView discoverLiveItemRightBottom2Shade = holder.getView(R.id.discover_live_item_right_bottom_2_shade);
                // The shade and number appear only when totalCount is 3 or more, independent of
                // how many images were sent. With totalCount 5 the text reads "5". With totalCount
                // 2, or 0, all three views hide.
                if (item.merchandise.totalCount >= 3) {
                    discoverLiveItemRightBottom2Shade.setVisibility(View.VISIBLE);
                    discoverLiveItemRightBottomNum.setVisibility(View.VISIBLE);
                    discoverLiveItemRightBottomNumUnit.setVisibility(View.VISIBLE);
                    discoverLiveItemRightBottomNum.setText(item.merchandise.totalCount + "");
                } else {
                    discoverLiveItemRightBottom2Shade.setVisibility(View.GONE);
                    discoverLiveItemRightBottomNum.setVisibility(View.GONE);
                    discoverLiveItemRightBottomNumUnit.setVisibility(View.GONE);
                }
            }
        }

        holder.getView(R.id.discover_live_item_view)

                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The skip entity pairs the fixed value 5 with the room id. Its handling
                        // lives in BusinessUtils.homeSkipUtils.
                        HomeSkipEntity homeSkipEntity = new HomeSkipEntity(5, item.roomId);
                        BusinessUtils.homeSkipUtils(homeSkipEntity);
                    }

                });

        holder.getView(R.id.discover_live_item_right_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no login the tap does nothing: no prompt and no navigation.
                if (!LoginEngine.isLogin()) {
                    return;
                }
                PersonHomeActivity.goToActivity(mContext, item.videoUserId, "livereview");
            }
        });
    }
}
