/*
 * Feeds a grid of evaluation media tiles. getView binds each AfterSaleApplyEntity to a ViewHolder:
 * chosen pictures and videos load item.url as a rounded image, add tiles load a local resource,
 * and the delete, play, duration and progress overlays follow type, source, duration and
 * curProgress. Deletion is reported by position through the listener set with
 * setOnItemDeleteListener. updateItemView reruns getView on the visible video tiles only, so
 * upload progress can be redrawn without rebinding the rest of the grid.
 */
package com.pritefen.live.ui.evaluate.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.AfterSaleApplyEntity;
import com.pritefen.live.view.MyGridView;

import java.util.List;

/**
 * 发表评价的图片/视频格子。type：0 已选图片，1 添加图片，2 已选视频，3 添加视频。
 * 已选项 source 为 0 时显示删除按钮；视频上传中(source 非 0)显示上传进度。
 */
public class CreateEvaluateAdapter extends AbstractAdapter<AfterSaleApplyEntity> {

    private OnItemDeleteListener mDeleteListener;

    public CreateEvaluateAdapter(Activity activity, List<AfterSaleApplyEntity> list) {
        super(activity, list);
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.mDeleteListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is stored in the view's tag, so a reused view skips the id lookups.
        // updateItemView relies on that tag being present on every child.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_create_evaluate_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AfterSaleApplyEntity item = getItem(position);
        switch (item.type) {
            case AfterSaleApplyEntity.TYPE_PIC:
            case AfterSaleApplyEntity.TYPE_VIDEO:
                ImageLoader.loadFileRoundImageView(item.url, holder.ivImage, 4.0F,
                        R.drawable.img_avatar_default, 111, 111);
                break;
            // Every other type, such as the add tiles, shows the drawable in localRes instead of a
            // url.
            default:
                ImageLoader.loadImageRes(mContext, item.localRes, holder.ivImage);
                break;
        }
        boolean isVideo = item.type == AfterSaleApplyEntity.TYPE_VIDEO;
        boolean isChosen = item.type == AfterSaleApplyEntity.TYPE_PIC || isVideo;
        holder.ivDelete.setVisibility(isChosen && item.source == 0 ? View.VISIBLE : View.GONE);
        holder.ivPlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        if (isVideo) {
            holder.tvDuration.setVisibility(View.VISIBLE);
            // duration is in seconds: 125 gives "02:05". From 6000 upward the minutes take three
            // digits, so 6000 gives "100:00".
            holder.tvDuration.setText(String.format("%02d:%02d", item.duration / 60, item.duration % 60));
        } else {
            holder.tvDuration.setVisibility(View.GONE);
        }
        // 视频上传完成后 source 置 0，进度隐藏并可删除
        if (isVideo && item.source != 0) {
            // For example, curProgress 42 shows "42%". The delete button is hidden for these same
            // items, so a video that is still uploading cannot be removed.
            holder.tvProgress.setVisibility(View.VISIBLE);
            holder.tvProgress.setText(item.curProgress + "%");
        } else {
            holder.tvProgress.setVisibility(View.GONE);
        }
        // A new listener is attached on each bind, so a reused view reports the position it shows
        // now rather than the one it was created for.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteListener != null) {
                    mDeleteListener.onItemDelete(position);
                }
            }
        });
        return convertView;
    }

    /**
     * 只重绘可见格子里的视频项，用于刷新上传进度而不整体刷新列表
     */
    public void updateItemView(MyGridView gridView) {
        if (gridView == null) {
            return;
        }
        // Children are numbered from the first visible item: with first visible item 3 and four
        // children, positions 3 to 6 are checked.
        int first = gridView.getFirstVisiblePosition();
        for (int i = 0; i < gridView.getChildCount(); i++) {
            int position = first + i;
            // Keeps getItem from being asked for a position past the end of the data.
            if (position >= getCount()) {
                break;
            }
            if (getItem(position).type == AfterSaleApplyEntity.TYPE_VIDEO) {
                // Passing the existing child as convertView rebinds it in place through its
                // holder. getView returns that same child, so nothing has to be re-added to the
                // grid.
                getView(position, gridView.getChildAt(i), gridView);
            }
        }
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    static class ViewHolder {
        SimpleDraweeView ivImage;
        ImageView ivDelete;
        ImageView ivPlay;
        TextView tvDuration;
        TextView tvProgress;

        ViewHolder(View view) {
            ivImage = view.findViewById(R.id.iv_evaluate_image);
            ivDelete = view.findViewById(R.id.iv_evaluate_delete);
            ivPlay = view.findViewById(R.id.iv_evaluate_play);
            tvDuration = view.findViewById(R.id.tv_evaluate_duration);
            tvProgress = view.findViewById(R.id.tv_evaluate_progress);
        }
    }
}
