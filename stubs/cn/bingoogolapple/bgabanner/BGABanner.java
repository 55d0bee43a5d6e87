// Stand-in for BGABanner (cn.bingoogolapple.bgabanner).
// Does not fit: the served bga-banner 2.1.7 is built on the support library's ViewPager, the app passes androidx
// listeners and transformers to it (see registry.md).
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pages, one per model, in a {@link BGAViewPager} that fills this layout. Each page is inflated from
 * one layout when first needed, filled by the {@link Adapter} and kept; a tap on a page goes to the
 * {@link Delegate}.
 */
public class BGABanner extends RelativeLayout {

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    private final BGAViewPager mViewPager;
    private Adapter mAdapter;
    private Delegate mDelegate;
    private int mItemLayoutResId;
    private List<?> mModels = new ArrayList<>();
    private List<String> mTips;
    private final List<View> mItemViews = new ArrayList<>();

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new BGAViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * One page per model, each inflated from {@code layoutResId}. The tips (page titles) may be null.
     */
    public void setData(@LayoutRes int layoutResId, List<?> models, List<String> tips) {
        mItemLayoutResId = layoutResId;
        mModels = models == null ? new ArrayList<>() : models;
        mTips = tips;
        mItemViews.clear();
        for (int i = 0; i < mModels.size(); i++) {
            mItemViews.add(null);
        }
        mViewPager.setAdapter(new PageAdapter());
    }

    public BGAViewPager getViewPager() {
        return mViewPager;
    }

    /** Index of the page (model) shown now. */
    public int getCurrentItem() {
        if (mModels.isEmpty()) {
            return -1;
        }
        return mViewPager.getCurrentItem() % mModels.size();
    }

    /** The view of the page at {@code position}, inflated and filled if it has not been shown yet. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getItemView(int position) {
        if (position < 0 || position >= mItemViews.size()) {
            return null;
        }
        return (V) obtainItemView(position);
    }

    @SuppressWarnings("unchecked")
    private View obtainItemView(final int position) {
        View itemView = mItemViews.get(position);
        if (itemView == null) {
            itemView = LayoutInflater.from(getContext()).inflate(mItemLayoutResId, mViewPager, false);
            final View page = itemView;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onBannerItemClick(BGABanner.this, page, mModels.get(position), position);
                    }
                }
            });
            mItemViews.set(position, itemView);
            if (mAdapter != null) {
                mAdapter.fillBannerItem(this, itemView, mModels.get(position), position);
            }
        }
        return itemView;
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = obtainItemView(position);
            if (itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTips != null && position < mTips.size() ? mTips.get(position) : null;
        }
    }
}
