/*
 * Combines a data list and an optional LoadingFooter in one adapter. getItemCount adds one row for
 * the footer, and getItemViewType marks the position just after the data as TYPE_FOOTER.
 * onCreateViewHolder and onBindViewHolder send that row to a holder around the footer instance,
 * and every other row to the subclass hooks. In this class data rows report view type 0.
 */
package com.pritefen.live.view.scrollableLayout.recyclerloadmore;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带加载更多底栏的RecyclerView适配器：数据行在前，setFooterView设置的LoadingFooter作为最后一行。
 * 子类通过onCreateViewHolderSuper / onBindViewHolderSuper处理数据行，数据放在mDataList中。
 */
public abstract class RecyclerLoadMoreAdapater<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 底栏的viewType，不会与子类的数据行类型冲突
     */
    public static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    /**
     * Subclasses may change the list directly but must notify the adapter themselves; addAll and
     * clear already notify.
     */
    protected List<T> mDataList = new ArrayList<>();

    private LoadingFooter mFooterView;

    public abstract RecyclerView.ViewHolder onCreateViewHolderSuper(ViewGroup parent, int viewType);

    public abstract void onBindViewHolderSuper(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer instance becomes the holder's item view; it carries no data, so binding it
        // does nothing.
        if (viewType == TYPE_FOOTER && mFooterView != null) {
            return new FooterViewHolder(mFooterView);
        }
        return onCreateViewHolderSuper(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            return;
        }
        onBindViewHolderSuper(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size() + (mFooterView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 10 data rows and a footer give 11 items, with position 10 as the footer.
        if (mFooterView != null && position == mDataList.size()) {
            return TYPE_FOOTER;
        }
        return 0;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Null or empty pages are ignored and trigger no refresh.
     */
    public void addAll(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public LoadingFooter getFooterView() {
        return mFooterView;
    }

    /**
     * Passing null removes the footer too, like removeFooterView, but it always notifies.
     */
    public void setFooterView(LoadingFooter footerView) {
        mFooterView = footerView;
        notifyDataSetChanged();
    }

    public void removeFooterView() {
        if (mFooterView != null) {
            mFooterView = null;
            notifyDataSetChanged();
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(LoadingFooter itemView) {
            super(itemView);
        }
    }
}
