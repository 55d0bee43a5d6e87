/*
 * Feeds a grid of MaterialApplyEntity items, inflating one item layout per cell and reusing it
 * through a ViewHolder kept in the view's tag. For each cell, fillViewHolder picks how the
 * thumbnail is drawn from the item's type. Type 2 items show a progress bar below 100 and their
 * duration once progress reaches 100, and a delete icon appears only when source is 0. Taps on
 * that icon go to an OnItemDeleteListener with the cell's position.
 */
package com.pritefen.live.ui.material.youshi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.ui.material.youshi.bean.MaterialApplyEntity;
import com.pritefen.live.utils.DateUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class CreateMaterialAdapter extends AbstractAdapter<MaterialApplyEntity> {

    public CreateMaterialAdapter(Context context , List<MaterialApplyEntity> list ) {
        super(context , list);
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means nothing was recycled, so a new cell is inflated and its holder
        // is stored as the tag, which the else branch depends on.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_evaluate, parent , false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        this.fillViewHolder(viewHolder , position);

        return convertView;
    }

    private void fillViewHolder(final ViewHolder viewHolder, final int position) {
        MaterialApplyEntity materialApplyEntity = getItem(position);

        int type = materialApplyEntity.type;
        String filepath = materialApplyEntity.url;
        int localRes = materialApplyEntity.localRes;
        int source = materialApplyEntity.source;
        int curProgress = materialApplyEntity.curProgress; //上传进度
        int duration = materialApplyEntity.duration;

        // Types 0 and 4 load from url, type 2 uses a video thumbnail loader, and types 1 and 3
        // show the drawable id in localRes; no other type sets an image.
        if (type == 0) {
            ImageLoader.loadFileRoundImageView(filepath,viewHolder.imageView,4,R.drawable.img_avatar_default,107,107);
        } else if (type == 2) {
            ImageLoader.loadFileVideoImage(filepath,  viewHolder.imageView,4);
        } else if (type == 1 || type == 3) {
            viewHolder.imageView.setImageResource(localRes);
        } else if (type == 4) {
            ImageLoader.loadImageView(filepath, viewHolder.imageView,"!/fw/120", R.drawable.default_product_home,107,107);
        }

        //如果是视频显示上传进度
        if (type == 2 && curProgress < 100) {
            viewHolder.llUpLoad.setVisibility(View.VISIBLE);
            //设置进度条长度
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.ivProgress.getLayoutParams();
            layoutParams.height = YHDXUtils.dip2px(4);
            // The bar width is curProgress percent of 103dp in pixels, truncated to int; at 40 it
            // is 0.4 of that width, and at 0 it has no width.
            layoutParams.width = (int) (curProgress / 100f * YHDXUtils.dip2px(103));
            viewHolder.ivProgress.setLayoutParams(layoutParams);
        } else {
            viewHolder.llUpLoad.setVisibility(View.GONE);
        }

        //视频时长
        if (type == 2 && curProgress >= 100) {
            viewHolder.tvDuration.setVisibility(View.VISIBLE);
            // duration is passed as its decimal string to DateUtils.countdownTime for formatting.
            viewHolder.tvDuration.setText(DateUtils.countdownTime(String.valueOf(duration)));
        } else {
            viewHolder.tvDuration.setVisibility(View.GONE);
        }

        //删除按钮，source 为 0 时显示删除
        if (source == 0) {
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivDelete.setVisibility(View.GONE);
        }
        // A fresh listener on every bind makes a recycled cell report the position it now shows;
        // with no listener registered the tap does nothing.
        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemDeleteListener != null) {
                    itemDeleteListener.onItemDelete(position);
                }
            }
        });

    }

    /**
     * Does nothing for a null grid; otherwise passes the grid and index 0 to the inherited
     * updateItem.
     */
    public void updateItemView(GridView gridView){
        if (gridView != null){
            updateItem(gridView , 0);
        }
    }

    class ViewHolder {
        @BindView(R.id.imageView)
        SimpleDraweeView imageView;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        @BindView(R.id.ll_up_load)
        LinearLayout llUpLoad;
        @BindView(R.id.iv_progress)
        ImageView ivProgress;
        @BindView(R.id.tv_duration)
        TextView tvDuration;

        /**
         * ButterKnife.bind fills the annotated fields through the generated ViewHolder binding.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private OnItemDeleteListener itemDeleteListener;
    public interface OnItemDeleteListener{
        void onItemDelete(int position);
    }

    public void setOnItemDeleteListener(OnItemDeleteListener l){
        itemDeleteListener = l;
    }

}
