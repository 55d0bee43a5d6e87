/*
 * Binds poster rows, each one image from picUrl sized to the full screen width, with its height
 * left to ImageLoader.loadDynamicHeight.
 */
package com.pritefen.live.ui.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespLivePosterEntity;
import com.pritefen.live.ui.video.utils.DeviceInfoUtils;

import java.util.List;

public class DiscoverLiveRecyclerViewAdapter extends BaseQuickAdapter<RespLivePosterEntity.LivePosterItemEntity, BaseViewHolder> {

    public DiscoverLiveRecyclerViewAdapter(int layoutResId, List<RespLivePosterEntity.LivePosterItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RespLivePosterEntity.LivePosterItemEntity item, int pos) {

        SimpleDraweeView mSdv = holder.getView(R.id.discover_live_item_sdv);
        // Passing the screen width rather than the view's measured width means the view is sized
        // before layout has run.
        ImageLoader.loadDynamicHeight(mSdv, item.picUrl, DeviceInfoUtils.getScreenWidth(mContext));


    }
}
