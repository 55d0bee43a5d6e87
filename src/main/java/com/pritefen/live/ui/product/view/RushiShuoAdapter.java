/*
 * Adapter whose rows each show one item's cover image. Tapping any image opens VideoListActivity
 * for the merchandise id last passed to setProductId, not for anything in the tapped item. convert
 * hands each row to productInfo, which sets the click listener and loads the cover URL into the
 * image view.
 */
package com.pritefen.live.ui.product.view;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.ui.home.VideoListActivity;
import com.pritefen.live.ui.material.youshi.bean.RespRushiShuoEntity;

import java.util.List;

public class RushiShuoAdapter extends BaseQuickAdapter<RespRushiShuoEntity.RushiShuoEntity, BaseViewHolder> {
    /**
     * Empty until setProductId runs. It is read when a click happens, so rows bound before the id
     * changed also use the newest id.
     */
    private String merchandiseId = "";

    public RushiShuoAdapter(int layoutResId, List<RespRushiShuoEntity.RushiShuoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespRushiShuoEntity.RushiShuoEntity item, final int position) {
        productInfo(helper, item, position);
    }
    public void setProductId(String merchandiseId) {
        this.merchandiseId = merchandiseId;
    }
    private void productInfo( BaseViewHolder helper, RespRushiShuoEntity.RushiShuoEntity item,
                              final int position) {
        SimpleDraweeView imageView = helper.getView(R.id.imageView);
        // Rebinding a recycled holder sets a new listener, replacing the one from its previous
        // item.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Activity, so a click fails with a ClassCastException if the
                // adapter's context is not an Activity.
                VideoListActivity.gotoAvtivity((Activity) mContext, merchandiseId);
            }
        });
        ImageLoader.loadProductDetailsItem(item.coverUrl,imageView);
    }

}
