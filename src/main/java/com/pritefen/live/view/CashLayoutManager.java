package com.pritefen.live.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritefen.live.common.logger.Logger;

/**
 * Vertical LinearLayoutManager that catches the IndexOutOfBoundsException RecyclerView throws when
 * the adapter's list changed without a matching notify call (the paging adapters remove rows from
 * their lists and sometimes only notify one item). The layout pass is dropped instead of crashing;
 * the next notify lays the list out again.
 */
public class CashLayoutManager extends LinearLayoutManager {

    private static final String TAG = "CashLayoutManager";

    public CashLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.e(TAG, "onLayoutChildren " + e.getMessage());
        }
    }
}
