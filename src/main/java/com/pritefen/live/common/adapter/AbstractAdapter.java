/*
 * Base class for list adapters. It keeps the data list in a public field and offers replace,
 * append, remove and clear methods, each of which refreshes the view. postChange and
 * postInvalidate route the refresh to the main thread through a lazily created Handler. updateItem
 * redraws a single visible row by calling the subclass's getView on the existing child view.
 * startMessageDialog shows a NoticeDialogFragment and needs mContext to be a FragmentActivity.
 */
package com.pritefen.live.common.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.view.NoticeDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表 Adapter 基类：持有数据列表 dataSetReference、Context 和 LayoutInflater，
 * 子类只需实现 getView。
 */
public abstract class AbstractAdapter<T> extends BaseAdapter {

    public Context mContext;
    public LayoutInflater inflater;
    public List<T> dataSetReference;

    private Handler mHandler;

    public AbstractAdapter(Context context, List<T> items) {
        mContext = context;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
        // A null list becomes an empty one, so getCount, addAll and clear work on it without null
        // checks.
        dataSetReference = items != null ? items : new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return dataSetReference == null ? 0 : dataSetReference.size();
    }

    @Override
    public T getItem(int position) {
        return dataSetReference.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** 替换数据并刷新 */
    public void update(List<T> items) {
        dataSetReference = items != null ? items : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /** 追加数据并刷新 */
    public void addAll(List<T> items) {
        if (items != null && items.size() > 0) {
            // Copies the list first when it is appended to itself, so the source is not read while
            // it grows. For example, [a, b] becomes [a, b, a, b].
            if (items == dataSetReference) {
                items = new ArrayList<T>(items);
            }
            dataSetReference.addAll(items);
        }
        // Notifies even when nothing was added, such as for a null or empty page.
        notifyDataSetChanged();
    }

    /** 追加一页数据，同 addAll */
    public void add(List<T> items) {
        addAll(items);
    }

    /** 删除一行并刷新 */
    public void remove(int position) {
        // An out-of-range position is ignored and triggers no refresh.
        if (position >= 0 && position < dataSetReference.size()) {
            dataSetReference.remove(position);
            notifyDataSetChanged();
        }
    }

    /** 清空数据并刷新 */
    public void clear() {
        dataSetReference.clear();
        notifyDataSetChanged();
    }

    /** 在主线程通知数据已变化 */
    public void postChange() {
        // Refreshes at once on the main thread. From any other thread the refresh is posted
        // instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyDataSetChanged();
        } else {
            postInvalidate();
        }
    }

    /** 投递到主线程，在当前消息处理完后刷新 */
    public void postInvalidate() {
        // The refresh always runs later, after the main thread finishes its current message, even
        // when this is called on the main thread.
        handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    private Handler handler() {
        if (mHandler == null) {
            // Created on first use and bound to the main looper, so posts run on the UI thread
            // whichever thread calls.
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    /** 只重绘 position 对应的可见行 */
    public void updateItem(AbsListView listView, int position) {
        if (listView == null) return;
        // Header rows take child slots in a ListView, so they shift the index. For position 5 with
        // 1 header and first visible position 3, the child index is 5 + 1 - 3 = 3.
        int headers = listView instanceof ListView ? ((ListView) listView).getHeaderViewsCount() : 0;
        int index = position + headers - listView.getFirstVisiblePosition();
        // Rows that are off screen have no child view and are skipped. They pick up the new data
        // when they are next bound.
        if (index < 0 || index >= listView.getChildCount() || position >= getCount()) return;
        View child = listView.getChildAt(index);
        if (child != null) {
            // Rebinds the existing row view in place. getView's return value is ignored, so the
            // subclass must fill the convertView it receives.
            getView(position, child, listView);
        }
    }

    /** view 是否仍挂在窗口上（复用的行已离开窗口时为 false） */
    public boolean isAttachedToWindow(View view) {
        return view != null && view.isAttachedToWindow();
    }

    /**
     * 弹出 NoticeDialogFragment，按钮结果回调 listener。同一 tag 的对话框已存在时不再弹出。
     */
    public void startMessageDialog(Object title, Object message, Object positiveText, Object negativeText,
                                   String tag, boolean cancelable, NoticeDialogFragment.NoticeDialogListener listener) {
        try {
            // If mContext is not a FragmentActivity, this cast throws and the exception is only
            // logged.
            FragmentManager manager = ((FragmentActivity) mContext).getSupportFragmentManager();
            if (manager.findFragmentByTag(tag) == null) {
                manager.beginTransaction().add(NoticeDialogFragment.newInstance(title, message, positiveText,
                        negativeText, tag, listener, cancelable), tag).commitAllowingStateLoss();
                // Runs the add right away, so a second call made straight after already finds the
                // tag and does not show a second dialog.
                manager.executePendingTransactions();
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }
}
