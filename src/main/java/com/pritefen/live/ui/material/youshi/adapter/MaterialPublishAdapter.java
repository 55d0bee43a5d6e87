/*
 * Binds each RespMaterialPublishEntity.DataBean into a BaseQuickAdapter row built from the layout
 * id given to the constructor, showing its cover image and abbreviation. Tapping the row's upload
 * text hands that row's DataBean to the UploadMaterialInterface set through
 * setUploadMaterialListener.
 */
package com.pritefen.live.ui.material.youshi.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.ui.material.youshi.bean.RespMaterialPublishEntity;

/**
 * desc: 素材发布适配器
 */
public class MaterialPublishAdapter extends BaseQuickAdapter<RespMaterialPublishEntity.DataBean, BaseViewHolder> {

    public interface UploadMaterialInterface {
        void upLoadMaterial(RespMaterialPublishEntity.DataBean dataBean);
    }

    UploadMaterialInterface mListener;

    public void setUploadMaterialListener(UploadMaterialInterface listener) {
        mListener = listener;
    }

    public MaterialPublishAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespMaterialPublishEntity.DataBean item, int position) {
        dealData(helper, item, position);
    }

    /**
     * The row layout must contain mSimpleDraweeView, mProductDes and mUploadMaterial, since each
     * is looked up and cast here.
     */
    private void dealData(BaseViewHolder helper, final RespMaterialPublishEntity.DataBean item, int position) {
        SimpleDraweeView mDraweeView = (SimpleDraweeView) helper.getView(R.id.mSimpleDraweeView);
        TextView mProductDes = (TextView) helper.getView(R.id.mProductDes);
        TextView mUploadMaterial = (TextView) helper.getView(R.id.mUploadMaterial);
        ImageLoader.loadProductDetailsItem(item.getCoverImage(), mDraweeView);
        mProductDes.setText(item.getAbbreviation());
        mUploadMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setUploadMaterialListener must
                // run before any row can be tapped.
                mListener.upLoadMaterial(item);
            }
        });
    }
}
