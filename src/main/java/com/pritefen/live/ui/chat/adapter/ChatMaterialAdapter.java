/*
 * Shows chat material items (type "img", "local" or anything else, which is treated as video) as a
 * thumbnail with a selection overlay and a type marker. Tapping the picture opens a gallery or a
 * video player. Tapping the select area flips the entity's select flag. The select flags live on
 * the entities in dataSetReference, so the getSelect variants and clearSelect work on the data
 * rather than on the views. mEditStatus only decides whether the checkbox image shows, and it
 * takes effect when rows are next drawn.
 */
package com.pritefen.live.ui.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.ChatMaterialInfoEntity;
import com.pritefen.live.ui.product.GalleryActivity;
import com.pritefen.live.ui.video.VideoActivity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChatMaterialAdapter extends AbstractAdapter<ChatMaterialInfoEntity> {
    /**
     * Read only inside getView, so callers must refresh the list after setEditStatus for visible
     * rows to change.
     */
    private boolean mEditStatus;
    /**
     * "1" labels the gallery with gallery_from_seek; any other value, null included, gives
     * gallery_from_chats.
     */
    private String mFromTag;
    public ChatMaterialAdapter(Context context, List<ChatMaterialInfoEntity>  data, String fromTag) {
        super(context, data);
        mFromTag = fromTag;
    }

    public void setEditStatus(boolean editstatus)
    {
        this.mEditStatus = editstatus;
    }
    public boolean getEditStatus()
    {
        return mEditStatus;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a new view is inflated only when none is offered, and the ViewHolder
        // rides on the view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_chatmaterial, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ChatMaterialInfoEntity entity = getItem(position);

        // The select-flag block below runs in both modes, so an item with select true still shows
        // selectTierIv while selectIv is hidden.
        if(mEditStatus)
        {
            holder.selectIv.setImageResource(R.drawable.item_normal);
            holder.selectIv.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.selectTierIv.setVisibility(View.GONE);
            holder.selectIv.setVisibility(View.GONE);
        }
        if (entity.select) {
            holder.selectTierIv.setVisibility(View.VISIBLE);
            holder.selectIv.setImageResource(R.drawable.item_press);
        } else {
            holder.selectTierIv.setVisibility(View.GONE);
            holder.selectIv.setImageResource(R.drawable.item_normal);
        }
        // Listeners are replaced on every bind because a recycled view would otherwise keep the
        // entity and position of an earlier row.
        holder.imageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both "img" and "local" open the gallery. builderUrls adds one entry per item of
                // dataSetReference in order, so position picks the tapped item when rows follow
                // that list.
                if (TextUtils.equals(entity.msgtype, "img") || TextUtils.equals(entity.msgtype, "local")) {
                    String fromName;
                    if(TextUtils.equals(mFromTag, "1")) {
                        fromName = YHDXUtils.getResString(R.string.gallery_from_seek);
                    } else {
                        fromName = YHDXUtils.getResString(R.string.gallery_from_chats);
                    }
                    // The cast requires the adapter to have been built with an Activity context;
                    // any other Context throws ClassCastException here.
                    GalleryActivity.gotoActivity((Activity) mContext, builderUrls(), position, fromName);
                } else {
                    // Every other msgtype is played as video with the url, the thumb and the
                    // current user's id, so LoginEngine.getUser() must return a user here.
                    VideoActivity.gotoActivity((Activity) mContext, entity.url, entity.thumb, LoginEngine.getUser().userid);
                }
            }
        });
        // Toggles the flag and repaints only this row's views directly. The next getView redraws
        // the row from the same flag, so the two stay consistent.
        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.select) {
                    entity.select = false;
                    holder.selectTierIv.setVisibility(View.GONE);
                    holder.selectIv.setImageResource(R.drawable.item_normal);
                } else {
                    entity.select = true;
                    holder.selectTierIv.setVisibility(View.VISIBLE);
                    holder.selectIv.setImageResource(R.drawable.item_press);
                }
            }
        });
        // "img" loads url as a product image. "local" loads url through loadVideoImage and shows
        // tvScan. Anything else loads thumb and shows the video marker.
        if (TextUtils.equals(entity.msgtype, "img")) {
            ImageLoader.loadProductDetailsItem(entity.url, holder.imageIv);
            holder.selectViodeIv.setVisibility(View.GONE);
            holder.tvScan.setVisibility(View.GONE);
        } else if (TextUtils.equals(entity.msgtype, "local")) {
            ImageLoader.loadVideoImage(entity.url, holder.imageIv);
            holder.selectViodeIv.setVisibility(View.GONE);
            holder.tvScan.setVisibility(View.VISIBLE);
        }
        else {
            ImageLoader.loadGridItem(entity.thumb, holder.imageIv);
            holder.selectViodeIv.setVisibility(View.VISIBLE);
            holder.tvScan.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * Only resets the flags; visible rows show the change on their next getView.
     */
    public void clearSelect() {
        Iterator<ChatMaterialInfoEntity> iterator = dataSetReference.iterator();
        while (iterator.hasNext()) {
            iterator.next().select = false;
        }
    }
    /**
     * Example: items [img url a, video thumb t, local url b] give [a, t, b], one entry per item,
     * with no filtering by selection.
     */
    public List<String> builderUrls(){
        List<String> urls = new ArrayList<String>();
        Iterator<ChatMaterialInfoEntity> iterator = dataSetReference.iterator();
        while (iterator.hasNext()) {
            ChatMaterialInfoEntity item = iterator.next();
            if(TextUtils.equals(item.msgtype, "img")  || TextUtils.equals(item.msgtype, "local") ) {
                urls.add(item.url);
            } else {
                urls.add(item.thumb);
            }
        }
        return  urls;
    }

    public List<ChatMaterialInfoEntity> getSelect() {
        List<ChatMaterialInfoEntity>  list = new ArrayList<ChatMaterialInfoEntity>();
        Iterator<ChatMaterialInfoEntity> iterator = dataSetReference.iterator();
        while (iterator.hasNext()) {
            ChatMaterialInfoEntity item = iterator.next();
            if (item.select) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * msgtype can equal only one of "img" and "local", so the two checks never add the same item
     * twice.
     */
    public List<ChatMaterialInfoEntity> getSelectImage() {
        List<ChatMaterialInfoEntity>  list = new ArrayList<ChatMaterialInfoEntity>();
        Iterator<ChatMaterialInfoEntity> iterator = dataSetReference.iterator();
        while (iterator.hasNext()) {
            ChatMaterialInfoEntity item = iterator.next();
            if (item.select && TextUtils.equals(item.msgtype, "img") ) {
                list.add(item);
            }
            if (item.select && TextUtils.equals(item.msgtype, "local") ) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Only an exact "video" matches. An item whose msgtype is neither "img", "local" nor "video"
     * is drawn as video by getView, but it appears only in getSelect, not here or in
     * getSelectImage.
     */
    public List<ChatMaterialInfoEntity> getSelectVideo() {
        List<ChatMaterialInfoEntity>  list = new ArrayList<ChatMaterialInfoEntity>();
        Iterator<ChatMaterialInfoEntity> iterator = dataSetReference.iterator();
        while (iterator.hasNext()) {
            ChatMaterialInfoEntity item = iterator.next();
            if (item.select && TextUtils.equals(item.msgtype, "video") ) {
                list.add(item);
            }
        }
        return list;
    }
    /**
     * Bound once per inflated row by ButterKnife, which throws if any of the ids is missing from
     * item_chatmaterial.
     */
    static class ViewHolder {
        @BindView(R.id.image_iv)
        SimpleDraweeView imageIv;
        @BindView(R.id.select_iv)
        ImageView selectIv;
        @BindView(R.id.select_tier_iv)
        ImageView selectTierIv;
        @BindView(R.id.select_viode_iv)
        ImageView selectViodeIv;
        @BindView(R.id.select_layout)
        FrameLayout selectLayout;
        @BindView(R.id.tvScan)
        TextView tvScan;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Alphas are set once here, at bind time, because getView only toggles the visibility
            // of these views.
            selectTierIv.setAlpha(0.5f);
            tvScan.setAlpha(0.45f);
        }
    }
}
