/*
 * Binds live rooms into a two-column grid of square cells, each showing a cover image, a status
 * badge, the host's avatar and name, and the room title. Cell size is worked out once from the
 * screen width and reused. roomStatus and roomType pick which of three badge layouts shows.
 * pageFrom, set by the host through setPageFrom, picks the cover placeholder and the source tag
 * recorded before a tapped room is opened.
 */
package com.pritefen.live.ui.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.ScreenUtils;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.protocol.entity.HomeSkipEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveListEntity;
import com.pritefen.live.ui.live.view.RoundRelativeLayout;
import com.pritefen.live.ui.video.utils.DeviceInfoUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class LiveTwoColumnAdapter extends BaseQuickAdapter<RespLiveListEntity.LiveListItemEntity, BaseViewHolder> {
    /**
     * Side length in pixels of each square cell; 0 means not yet computed. It is computed on the
     * first bind and kept for later binds.
     */
    private int bigWidth;
    /**
     * Host page key, compared against live_finish_audience and live_discover to pick the
     * placeholder and the click source tag.
     */
    private String pageFrom;

    public LiveTwoColumnAdapter(int layoutResId, List<RespLiveListEntity.LiveListItemEntity> data) {
        super(layoutResId, data);
    }

    public void setPageFrom(String pageFrom) {
        this.pageFrom = pageFrom;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RespLiveListEntity.LiveListItemEntity item, int position) {
        if(bigWidth == 0) {
            // Screen width minus 30dp of spacing, split between two columns. On a 1080px screen at
            // density 3, 30dp is 90px, giving (1080 - 90) / 2 = 495px per cell.
            bigWidth = (DeviceInfoUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 30)) / 2;
        }
        RoundRelativeLayout mRelativeLayout = (RoundRelativeLayout) helper.getView(R.id.discover_live_item_two_column_view);
        ViewGroup.LayoutParams lp = mRelativeLayout.getLayoutParams();
        // Width and height are both set so the cell stays square.
        lp.width = lp.height = bigWidth;
        mRelativeLayout.setLayoutParams(lp);
        SimpleDraweeView liveImg = (SimpleDraweeView) helper.getView(R.id.discover_live_item_two_column_sdv);
        // The live_finish_audience page uses the white placeholder; every other page, including a
        // null pageFrom, uses the black one.
        if(!TextUtils.isEmpty(pageFrom) && pageFrom.equals("live_finish_audience")){
            ImageLoader.loadRoundImageViewsCustom(item.videoMainImages, liveImg, YHDXUtils.dip2px(10),"!500",R.drawable.icon_live_two_column_white,bigWidth, bigWidth);
        }else {
            ImageLoader.loadRoundImageViewsCustom(item.videoMainImages, liveImg, YHDXUtils.dip2px(10),"!500",R.drawable.icon_live_two_column_black,bigWidth, bigWidth);
        }


        LinearLayout llLiving = (LinearLayout) helper.getView(R.id.discover_live_item_two_column_living);
        LinearLayout llPreview = (LinearLayout) helper.getView(R.id.discover_live_item_two_column_preview);
        LinearLayout llPlaySack = (LinearLayout) helper.getView(R.id.discover_live_item_two_column_play_back);
        // Each status branch sets the visibility of all three badges, because rows are recycled
        // and may still show another room's badge.
        if(item.roomStatus == 200) {
            //直播中

            llLiving.setVisibility(View.VISIBLE);
            llPreview.setVisibility(View.GONE);
            llPlaySack.setVisibility(View.GONE);
            // The live badge shows the online user count through live_recording_person_num and
            // plays an animated icon.
            TextView tvLivingNum = (TextView) helper.getView(R.id.discover_live_item_two_column_living_tv_num);
            tvLivingNum.setText(YHDXUtils.getFormatResString(R.string.live_recording_person_num,item.onlineUser));
            SimpleDraweeView living = (SimpleDraweeView) helper.getView(R.id.discover_live_item_two_column_living_sdv);
            ImageLoader.loadGifRes(AppContext.getApp(),R.drawable.icon_live_adapter,living);
        }else if(item.roomStatus == 100) {
            //直播状态-预告
            llLiving.setVisibility(View.GONE);
            llPlaySack.setVisibility(View.GONE);
            llPreview.setVisibility(View.VISIBLE);
            TextView previewTvTime = (TextView) helper.getView(R.id.discover_live_item_two_column_preview_tv_time);
            // Preview rooms show detailedDate as given, with no formatting here.
            previewTvTime.setText(item.detailedDate);
        }else if(item.roomStatus == 400 && item.roomType == 1) {
            //直播状态-结束
            llPlaySack.setVisibility(View.VISIBLE);
            llLiving.setVisibility(View.GONE);
            llPreview.setVisibility(View.GONE);
            // Ended rooms show the playback badge only when roomType is 1; an ended room of
            // another type falls through to the branch that hides all badges.
            TextView playBackTvNum = (TextView) helper.getView(R.id.discover_live_item_two_column_play_back_tv_num);
            playBackTvNum.setText(YHDXUtils.getFormatResString(R.string.live_recording_person_num,item.onlineUser));
        }else {
            // Any other status and type combination shows no badge.
            llLiving.setVisibility(View.GONE);
            llPreview.setVisibility(View.GONE);
            llPlaySack.setVisibility(View.GONE);
        }


        SimpleDraweeView livseDraweeView = (SimpleDraweeView) helper.getView(R.id.discover_live_item_two_column_header_sdv);
        // Loads the host avatar as a circle, 15dp by 15dp, with default_icon as the placeholder.
        ImageLoader.loadCircleImageView(item.userAvatar, livseDraweeView,"!/fw/120",R.drawable.default_icon, YHDXUtils.dip2px(15),YHDXUtils.dipToPixels(15));

        TextView tvTitle = (TextView) helper.getView(R.id.discover_live_item_two_column_title);
        if(!TextUtils.isEmpty(item.videoTitle)) {
            tvTitle.setText(item.videoTitle);
        } else {
            // An empty title is set to an empty string rather than skipped, so a recycled row does
            // not keep a previous room's title.
            tvTitle.setText("");
        }

        TextView tvUserName = (TextView) helper.getView(R.id.discover_live_item_two_column_name_tv);
        if(!TextUtils.isEmpty(item.userName)) {
            tvUserName.setText(item.userName);
        } else {
            // Cleared for the same reason as the title.
            tvUserName.setText("");
        }

        helper.getView(R.id.discover_live_item_two_column_view).setOnClickListener(v -> {
            // Records the tapped room with source recommend from the finished-audience page or tab
            // from the discover page. Other pages record nothing before navigating.
            if(!TextUtils.isEmpty(pageFrom) && pageFrom.equals("live_finish_audience")){
                LiveUtilsEngine.getInstante().setLiveAttribute("live", item.roomId, "recommend");
            } else if(!TextUtils.isEmpty(pageFrom) && pageFrom.equals("live_discover")){
                LiveUtilsEngine.getInstante().setLiveAttribute("live", item.roomId, "tab");
            }
            // Navigation runs on every tap, through a HomeSkipEntity of type 5 carrying the room
            // id.
            BusinessUtils.homeSkipUtils(new HomeSkipEntity(5,item.roomId));
        });
    }
}
