// Stand-in for BaseRecyclerViewAdapterHelper v2's BaseQuickAdapter (com.chad.library.adapter.base).
// Not served: the registry has only v3/v4, whose convert(VH, T) and listener types do not fit the app's
// convert(BaseViewHolder, T, int) overrides and BaseQuickAdapter.OnItemClickListener uses (see registry.md).
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, with an optional header row and footer row (each a vertical
 * LinearLayout that holds every added header or footer view). Subclasses bind one item in
 * {@link #convert(BaseViewHolder, Object, int)}; positions given to convert, the item click listener, the span
 * size lookup, getItem and remove are indexes into the data list (header row not counted).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int HEADER_VIEW = 0x00000111;
    public static final int FOOTER_VIEW = 0x00000333;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private OnItemClickListener mOnItemClickListener;
    private SpanSizeLookup mSpanSizeLookup;
    private RecyclerView mRecyclerView;

    public interface OnItemClickListener {
        /**
         * @param position index of the clicked item in the data list
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface SpanSizeLookup {
        /**
         * @param position index of the item in the data list
         */
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Binds one item. {@code position} is the item's index in {@link #getData()}.
     */
    protected abstract void convert(K helper, T item, int position);

    // ---- data ----

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /** Shows {@code data} (the list itself is kept, not copied); null shows an empty list. */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** Replaces the content of the current list with {@code data}. */
    public void replaceData(@NonNull Collection<? extends T> data) {
        if (data != mData) {
            List<T> copy = new ArrayList<T>(data);
            mData.clear();
            mData.addAll(copy);
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
    }

    public void addData(int position, @NonNull T data) {
        mData.add(position, data);
        notifyItemInserted(position + getHeaderLayoutCount());
        notifyItemRangeChanged(position + getHeaderLayoutCount(), mData.size() - position);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start + getHeaderLayoutCount(), newData.size());
    }

    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    // ---- header and footer ----

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    /**
     * Adds a view to the header row at {@code index} (-1: last). Returns the index the view got.
     */
    public int addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newRowLayout(header.getContext());
        }
        int childCount = mHeaderLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        detachFromParent(header);
        mHeaderLayout.addView(header, index);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
        return index;
    }

    public int addFooterView(View footer) {
        return addFooterView(footer, -1);
    }

    /**
     * Adds a view to the footer row at {@code index} (-1: last). Returns the index the view got.
     */
    public int addFooterView(View footer, int index) {
        if (mFooterLayout == null) {
            mFooterLayout = newRowLayout(footer.getContext());
        }
        int childCount = mFooterLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        detachFromParent(footer);
        mFooterLayout.addView(footer, index);
        if (mFooterLayout.getChildCount() == 1) {
            notifyItemInserted(getHeaderLayoutCount() + mData.size());
        }
        return index;
    }

    private static LinearLayout newRowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void detachFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
        if (mRecyclerView != null) {
            applySpanSizeLookup(mRecyclerView);
        }
    }

    /**
     * The view {@code viewId} inside the row of the item at {@code position} (index in the data list), or null
     * when that row has no bound view holder.
     */
    @Nullable
    public View getViewByPosition(RecyclerView recyclerView, int position, @IdRes int viewId) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position + getHeaderLayoutCount());
        if (!(holder instanceof BaseViewHolder)) {
            return null;
        }
        return ((BaseViewHolder) holder).getView(viewId);
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderLayoutCount();
        if (position < headerCount) {
            return HEADER_VIEW;
        }
        int adjPosition = position - headerCount;
        if (adjPosition < mData.size()) {
            return getDefItemViewType(adjPosition);
        }
        return FOOTER_VIEW;
    }

    /** View type of the item at {@code position} (index in the data list). */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case HEADER_VIEW:
                detachFromParent(mHeaderLayout);
                return createBaseViewHolder(mHeaderLayout);
            case FOOTER_VIEW:
                detachFromParent(mFooterLayout);
                return createBaseViewHolder(mFooterLayout);
            default:
                K holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder);
                return holder;
        }
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    /** Makes a holder of the subclass's holder type K (found from its generic superclass), else a BaseViewHolder. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass(getClass());
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            K holder = newHolder(holderClass, view);
            if (holder != null) {
                return holder;
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private static Class<?> findHolderClass(Class<?> type) {
        while (type != null && type != Object.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                    Class<?> raw = null;
                    if (arg instanceof Class) {
                        raw = (Class<?>) arg;
                    } else if (arg instanceof ParameterizedType && ((ParameterizedType) arg).getRawType() instanceof Class) {
                        raw = (Class<?>) ((ParameterizedType) arg).getRawType();
                    }
                    if (raw != null && BaseViewHolder.class.isAssignableFrom(raw)) {
                        return raw;
                    }
                }
            }
            type = type.getSuperclass();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private K newHolder(Class<?> holderClass, View view) {
        try {
            Constructor<?> constructor;
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                // an inner class of the adapter takes the adapter as its hidden first argument
                constructor = holderClass.getDeclaredConstructor(getClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            }
            constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private void bindViewClickListener(final K holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener == null) {
                    return;
                }
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            return;
        }
        int dataPosition = position - getHeaderLayoutCount();
        convert(holder, getItem(dataPosition), dataPosition);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        applySpanSizeLookup(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }

    /** On a grid, the header and footer rows take the full width; items ask the span size lookup (default 1). */
    private void applySpanSizeLookup(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager gridManager = (GridLayoutManager) manager;
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = getItemViewType(position);
                if (type == HEADER_VIEW || type == FOOTER_VIEW) {
                    return gridManager.getSpanCount();
                }
                if (mSpanSizeLookup == null) {
                    return 1;
                }
                return mSpanSizeLookup.getSpanSize(gridManager, position - getHeaderLayoutCount());
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == FOOTER_VIEW) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }
    }
}
