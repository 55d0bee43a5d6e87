/*
 * Header for a live list: a banner, a top image, and a row of item views built from list entries.
 * ButterKnife binds the fields in init. setHeaderBannerData stores the banner entity that
 * setHeaderBottomData later reads to decide whether the top image shows, so the banner should be
 * set first.
 */
package com.pritefen.live.ui.live.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.engine.TrackUMEngine;
import com.pritefen.live.protocol.entity.resp.RespLiveBannerEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveListEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverLiveHeaderView extends LinearLayout {

    @BindView(R.id.discover_live_header_banner)
    LiveBannerView bannerView;
    @BindView(R.id.discover_live_header_ll)
    LinearLayout linearLayout;
    @BindView(R.id.discover_live_header_iv_top)
    ImageView ivTop;
    private Context mContext;
    private RespLiveBannerEntity bannerEntity;
    public DiscoverLiveHeaderView(Context context) {
        super(context);
        mContext=context;
        init();
    }



    private void init() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_discover_live_header_view, this);
        // inflate returns this view because the layout is attached to it, so this binds this
        // view's annotated fields.
        ButterKnife.bind(inflate);

    }

    public void setHeaderBannerData(RespLiveBannerEntity data) {
        //直播首页顶部banner数据
        bannerEntity = data;
        bannerView.setData(bannerEntity);
        ivTop.setVisibility(View.VISIBLE);
    }

    public void setHeaderBottomData(List<RespLiveListEntity.LiveListItemEntity> data) {
        // The top image is hidden only when both the stored banner and the new list are empty;
        // either one alone keeps it visible.
        if (null == bannerEntity || null == bannerEntity.data || 0 == bannerEntity.data.size()) {
            if (null == data || 0 == data.size())
                ivTop.setVisibility(View.GONE);
            else
                ivTop.setVisibility(View.VISIBLE);

        } else {
            ivTop.setVisibility(View.VISIBLE);
        }


        if (null == data || 0 == data.size()) {
            linearLayout.setVisibility(View.GONE);
            linearLayout.removeAllViews();
            return;
        }

        // Old children are cleared on every call, so repeated data doesn't stack up.
        linearLayout.removeAllViews();
        linearLayout.setVisibility(View.VISIBLE);
        try {
            for (RespLiveListEntity.LiveListItemEntity itemEntity : data) {
                LiveHeaderItemView child = new LiveHeaderItemView(mContext);
                linearLayout.addView(child.setItemView(itemEntity));
            }
        } catch (Exception ex) {
            Map<String, Object> map = new HashMap<>();
            map.put("error_info", ex.toString());
            TrackUMEngine.getInstante().track("live_header_item_add_error", map);
        }


    }
}
