/*
 * Pages a list of shipment entries and shows each one as a PackagesView that displays its content
 * and time. setData replaces the list and stores the Context and base URL that the click handler
 * later reads, so it must be called before any page is tapped. getView reuses recycled views
 * through the tag, and fills the cached holder for the requested position.
 */
package com.pritefen.live.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.ResePackagesEntity;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.view.PackagesView;
import com.pritefen.live.view.autoScrollViewPager.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderClassPagerAdapter extends RecyclingPagerAdapter {
    private List<ResePackagesEntity.Expresses> mEntity = new ArrayList<>();
    private Context context;
    private String expressUrl;

    /**
     * The list is copied into mEntity instead of being kept by reference, so later changes to the
     * caller's list do not show up until setData is called again.
     */
    public void setData(List<ResePackagesEntity.Expresses> list,Context context,String expressUrl) {
        this.expressUrl = expressUrl;
        mEntity.clear();
        mEntity.addAll(list);
        this.context = context;
        notifyDataSetChanged();
    }

    public List<ResePackagesEntity.Expresses> getList() {
        return mEntity;
    }

    @Override
    public int getCount() {
        return getList().size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is attached as the view's tag so that a recycled page can skip inflating and
        // binding.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_packages, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ResePackagesEntity.Expresses mExpresses = getList().get(position);
        holder.packages.setData(mExpresses.content,mExpresses.time, position);
        holder.packages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity or this cast throws. The URL is expressUrl
                // followed by "&order=0&id=" and the expressId of the first list entry, and a
                // fixed title string is passed with it.
                WebViewActivity.gotoActivity((Activity) context, expressUrl+"&order=0&id="+getList().get(0).expressId,"物流信息");
            }
        });
        return convertView;
    }

    public int getPosition(int position) {
        return position;
    }

    static class ViewHolder {
        @BindView(R.id.packages)
        PackagesView packages;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
