/*
 * Pager adapter for the banner, showing one image per invite entry and reporting taps through an
 * optional listener. setData replaces the entries and refreshes the pager. With more than one
 * entry, getCount and getPosition switch on endless looping, so pager positions are folded back
 * onto list indexes before getView binds. Item views are reused through a ViewHolder kept in the
 * view's tag and filled by ButterKnife.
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
import com.pritefen.live.protocol.entity.resp.RespExclusiveMemberRightsEntity;
import com.pritefen.live.view.autoScrollViewPager.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 专享权益 banner图片
 */
public class RightsExclusiveBannerPageAdapter extends RecyclingPagerAdapter {
    private List<RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.After.Invite> mEntity = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public void setData(List<RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.After.Invite> inviteList) {
        mEntity.clear();
        mEntity.addAll(inviteList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // When looping, a large fixed count lets the pager keep scrolling; with one entry the
        // count is 1 and with none it is 0.
        return isLoop() ? 32767 : mEntity.size();
    }

    public int getPosition(int position) {
        // Folds a pager position onto the list: for example, position 7 with 3 entries gives index
        // 1. Without looping the position is used as is.
        return isLoop() ? position % mEntity.size() : position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder mHolder;
        if (view == null) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_rights_banner, container, false);
            mHolder = new ViewHolder(view);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        final int realPos = getPosition(position);
        final RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.After.Invite inviteBean = mEntity.get(realPos);
        //图片
        ImageLoader.loadImage(mHolder.imageView, inviteBean.inviteImgUrl, 40f);
        // A new listener is set on every bind, so a recycled view reports the entry it shows now
        // and not the one it showed before.
        mHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(inviteBean);
                }
            }
        });
        return view;
    }

    private boolean isLoop() {
        return mEntity.size() > 1;
    }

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

    public interface ItemClickListener {
        void itemClick(RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.After.Invite inviteBean);
    }
}
