/*
 * Pages a ViewPager with views that are reused: a page removed in destroyItem goes into a pool for
 * its view type and is handed back to getView as convertView the next time a page of that type is
 * created. Subclasses supply getView, and for several layouts also getViewTypeCount and
 * getItemViewType. Because getItemPosition always answers POSITION_NONE, a data change makes the
 * pager destroy and recreate every live page, and those destroyed pages refill the pool.
 */
package com.pritefen.live.view.autoScrollViewPager;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 像ListView适配器一样复用页面View的PagerAdapter：销毁的页面按类型放入回收池，
 * 创建页面时作为convertView交给getView。
 * notifyDataSetChanged会让当前已创建的页面全部重建，以显示新数据。
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /**
     * 按viewType存放回收的页面
     */
    private final SparseArray<List<View>> mScrapViews = new SparseArray<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    public int getViewTypeCount() {
        return 1;
    }

    /**
     * 取值范围为0到getViewTypeCount() - 1
     */
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View convertView = null;
        List<View> scrap = mScrapViews.get(viewType);
        if (scrap != null && !scrap.isEmpty()) {
            // Takes the last pooled view and removes it from the pool, so no two pages are ever
            // handed the same view.
            convertView = scrap.remove(scrap.size() - 1);
        }
        View view = getView(position, convertView, container);
        // A view returned from getView may still be attached somewhere, and addView throws for a
        // view that already has a parent, so it is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        int viewType = getItemViewType(position);
        // A type outside 0 to getViewTypeCount() - 1 is not pooled; the removed view is simply
        // dropped.
        if (viewType < 0 || viewType >= getViewTypeCount()) {
            return;
        }
        List<View> scrap = mScrapViews.get(viewType);
        if (scrap == null) {
            scrap = new ArrayList<>();
            mScrapViews.put(viewType, scrap);
        }
        scrap.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
