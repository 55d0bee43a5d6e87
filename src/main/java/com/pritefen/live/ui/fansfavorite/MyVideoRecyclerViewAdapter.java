/*
 * Fills one grid cell per video with a cover sized to half the screen width, a title, and a click
 * handler that opens the player. Card size is computed per bind from the current screen width, so
 * every cell in the two columns has the same 3:4 shape.
 */
package com.pritefen.live.ui.fansfavorite;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.ScreenUtils;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.ReseVideoMyVideoEntity;
import com.pritefen.live.ui.live.VideoPlayerActivity;
import com.pritefen.live.ui.live.view.RoundRelativeLayout;
import com.pritefen.live.ui.video.utils.DeviceInfoUtils;

import java.util.List;

public class MyVideoRecyclerViewAdapter extends BaseQuickAdapter<ReseVideoMyVideoEntity.VideoEntity, BaseViewHolder> {

    public MyVideoRecyclerViewAdapter(int layoutResId, List<ReseVideoMyVideoEntity.VideoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReseVideoMyVideoEntity.VideoEntity item, int position) {
        // Subtracts 18dp from the screen width and splits the rest between two columns. For a
        // 1080px screen at density 3, 18dp is 54px, giving a width of (1080 - 54) / 2 = 513 and a
        // height of 513 * 4 / 3 = 684, with integer division truncating.
        int discover_video_cover_w = (DeviceInfoUtils.getScreenWidth(mContext)
                - ScreenUtils.dip2px(mContext, 18.0F))/2;
        int discover_video_cover_h = discover_video_cover_w*4/3;
        RoundRelativeLayout recyclerItemLayout = helper.getView(R.id.item_discover_video_recycler_round_rl);
        // The round layout's parent must be a LinearLayout, or this cast fails.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) recyclerItemLayout.getLayoutParams();
        layoutParams.width=discover_video_cover_w;
        layoutParams.height=discover_video_cover_h;
        recyclerItemLayout.setLayoutParams(layoutParams);


        SimpleDraweeView coverView = helper.getView(R.id.item_discover_video_recycler_sdv);
        String coverImgUrl = item.coverUrl;

        // The suffix strings are passed to the loader unchanged, together with the computed width.
        ImageLoader.loadImageOrGifByDynamicHeight(coverView,coverImgUrl,"!w300p","!q",discover_video_cover_w);
        TextView textView = helper.getView(R.id.item_discover_video_recycler_tv);
        textView.setText(item.contentTitle);
        View recyclerItemLayout1 = helper.getView(R.id.item_discover_video_recycler_rl);
        recyclerItemLayout1.setOnClickListener(v -> {
            //进入到视频播放界面
            Intent intent = new Intent(mContext, VideoPlayerActivity.class);
            // Opens the player for this single video only; load-more is switched off there.
            intent.putExtra("video_id",item.videoId);
            intent.putExtra("video_load_more",false);
            mContext.startActivity(intent);
        });

    }
}
