/*
 * Supplies invite banner pages to a recycling pager. With more than one invite it reports a very
 * large page count and maps each page back to an invite by modulo, so swiping seems endless. Each
 * page inflates or reuses a view, loads the invite image into it, and forwards clicks on that
 * image to the listener along with the invite.
 */
package com.pritefen.live.ui.rightsandinterests.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespSelectionRightsEntity;
import com.pritefen.live.view.autoScrollViewPager.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 权益页面的运营BANNER Adapter
 */
public class RightsSelectionBannerPagerAdapter extends RecyclingPagerAdapter {

    /**
     * Replaced only through setData; its size decides whether paging loops.
     */
    private List<RespSelectionRightsEntity.SelectionRightsBean.After.Invite> mEntity = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public void setData(List<RespSelectionRightsEntity.SelectionRightsBean.After.Invite> inviteList) {
        // The list is copied, and notifyDataSetChanged makes the pager ask for a new count, which
        // can switch looping on or off.
        mEntity.clear();
        mEntity.addAll(inviteList);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // For example, 3 invites report 32767 pages, while 1 invite reports 1 page and no invites
        // report 0.
        return isLoop() ? 32767 : mEntity.size();
    }

    public int getPosition(int position) {
        // Page 10 with 3 invites maps to 10 % 3 = 1; without looping the page index is used
        // directly.
        return isLoop() ? position % mEntity.size() : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {

        ViewHolder viewHolder = null;
        // New views store their holder in the view tag, so recycled views get their bound image
        // view back without another lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_rights_banner, container, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final int realPosition = getPosition(position);
        final RespSelectionRightsEntity.SelectionRightsBean.After.Invite inviteBean = mEntity.get(realPosition);
        // The 40f value is passed to the loader unchanged.
        ImageLoader.loadImage(viewHolder.imageView, inviteBean.inviteImgUrl, 40f);
        // A fresh listener is set on every bind, so a recycled view reports the invite it
        // currently shows.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(inviteBean);
                }
            }
        });

        return convertView;
    }

    private boolean isLoop() {
        return mEntity.size() > 1 ? true : false;
    }

    /**
     * ButterKnife.bind fills imageView from R.id.imageView through the matching binding class.
     */
    static class ViewHolder {
        @BindView(R.id.imageView)
        SimpleDraweeView imageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 图片的点击回调
     */
    public interface ItemClickListener {
        void itemClick(RespSelectionRightsEntity.SelectionRightsBean.After.Invite invite);
    }

}
