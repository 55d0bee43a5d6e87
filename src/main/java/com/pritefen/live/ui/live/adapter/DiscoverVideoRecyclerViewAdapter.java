/*
 * Binds video cards in a two-column grid, each showing a cover, an optional shadow, a title and an
 * optional author header. Display options are held in fields set through the setters, and convert
 * reads them on every bind. A setter therefore affects rows bound after it is called, and visible
 * rows only change after a notify. Tapping a card starts VideoPlayerActivity with the video id,
 * the load-more flag and merchandiseId as extras.
 */
package com.pritefen.live.ui.live.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.ScreenUtils;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespVideoItemEntity;
import com.pritefen.live.ui.live.VideoPlayerActivity;
import com.pritefen.live.ui.live.view.RoundRelativeLayout;
import com.pritefen.live.ui.video.utils.DeviceInfoUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class DiscoverVideoRecyclerViewAdapter extends BaseQuickAdapter<RespVideoItemEntity,BaseViewHolder> {

    private boolean mCanLoadMore = true;
    private boolean mShowAuthor = true;
    private String merchandiseId;
    /**
     * -1 means keep the view's existing drawee hierarchy. Any other value is used as a placeholder
     * drawable resource.
     */
    private int resBgId = -1;
    private boolean showBlackShadow = true;
    private String colorAuthorString;
    private String colorString;

    public DiscoverVideoRecyclerViewAdapter(int layoutResId, List<RespVideoItemEntity> data) {
        super(layoutResId, data);
    }

    public void setMerchandiseId(String merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public void setCanLoadMore(boolean can){
        mCanLoadMore = can;
    }

    public void setShowAuthor(boolean showAuthor){
        mShowAuthor = showAuthor;
    }

    public void setResBgId(int id){
        resBgId = id;
    }

    public void setShowBlackShadow(boolean show){
        showBlackShadow = show;
    }


    public void setColorAuthorString(String string){
        colorAuthorString = string;
    }

    /**
     * Returns the adapter so the call can be chained after construction. The colour must be
     * parseable by Color.parseColor, or binding throws IllegalArgumentException.
     */
    public DiscoverVideoRecyclerViewAdapter setContentColor(String color){
        colorString = color;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RespVideoItemEntity item, int pos){

        // Card width is half the screen after an 18dp total margin, and height is width × 4 / 3.
        // Example at 1080px and density 3: width = (1080 - 54) / 2 = 513 and height = 2052 / 3 =
        // 684.
        int width = (DeviceInfoUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext,18f))/2;
        int height = width * 4/3;

        RoundRelativeLayout rl = helper.getView(R.id.item_discover_video_recycler_round_rl);
        // The cast requires the rounded layout's parent to be a LinearLayout. Any other parent
        // type throws ClassCastException here.
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams)rl.getLayoutParams();
        ll.width = width;
        ll.height = height;
        rl.setLayoutParams(ll);

        SimpleDraweeView sdv = helper.getView(R.id.item_discover_video_recycler_sdv);

        if(resBgId != -1){

            // A new hierarchy is built on every bind while resBgId is set. Its placeholder is
            // stretched with FIT_XY to fill the card while the cover loads.
            GenericDraweeHierarchy hierarchyPlace = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                    .setFadeDuration(100)
                    .setPlaceholderImage(resBgId)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build();

            sdv.setHierarchy(hierarchyPlace);
        }
        // The computed card width is passed so the loader can size the cover to match the card set
        // above.
        ImageLoader.loadImageOrGifByDynamicHeight(sdv,item.coverUrl,"!w300p", "!q",width);

        if(!showBlackShadow){
            helper.getView(R.id.item_discover_video_recycler_shadow).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.item_discover_video_recycler_shadow).setVisibility(View.VISIBLE);
        }


        TextView content = helper.getView(R.id.item_discover_video_recycler_tv);
        content.setText(item.contentTitle);

        // A colour is applied only when set. With none, the TextView keeps whatever colour it
        // already has.
        if(!TextUtils.isEmpty(colorString)){
            content.setTextColor(Color.parseColor(colorString));
        }

        LinearLayout headerLL = helper.getView(R.id.item_discover_video_recycler_header);

        // The header needs both the flag and a non-empty authorId. An author without an id hides
        // the header even when showing authors is enabled.
        if(mShowAuthor && !TextUtils.isEmpty(item.authorId)){
            headerLL.setVisibility(View.VISIBLE);

            SimpleDraweeView headerSdv = helper.getView(R.id.item_discover_video_recycler_sdv_header);
            ImageLoader.loadCircleImageView(item.authorAvatar,headerSdv,"!/fw/120",R.drawable.default_icon,YHDXUtils.dip2px(15f),YHDXUtils.dipToPixels(15));

            // When the nickname is empty the name view is not written, so it keeps its existing
            // text.
            if(!TextUtils.isEmpty(item.authorNickname)){
                TextView nameTV = helper.getView(R.id.item_discover_video_recycler_tv_name);
                nameTV.setText(item.authorNickname);

                if(!TextUtils.isEmpty(colorAuthorString)){
                    nameTV.setTextColor(Color.parseColor(colorAuthorString));
                }
            }

        }else{
            headerLL.setVisibility(View.GONE);
        }


        helper.getView(R.id.item_discover_video_recycler_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are read when the tap happens, so the flag and merchandiseId are
                // those current at click time, not at bind time.
                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                intent.putExtra("video_id",item.videoId);
                intent.putExtra("video_load_more",mCanLoadMore);
                intent.putExtra("key_merchandiseId",merchandiseId);
                mContext.startActivity(intent);
            }
        });


    }
}
