/*
 * A horizontal strip of cover images for one merchandise item, with both reaching the end and
 * load-more opening VideoListActivity for that item. The constructors chain into one that inflates
 * the layout into this view, binds the two view fields and attaches a horizontal
 * LinearLayoutManager with an adapter that starts without a list. setData then stores the
 * merchandise id and hands a non-empty list to the adapter. For more than two items it also
 * installs the load-more and end-of-scroll listeners. Both listeners read merchandiseId when they
 * fire, not when they are installed.
 */
package com.pritefen.live.ui.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.ui.home.VideoListActivity;
import com.pritefen.live.ui.material.youshi.bean.RespRushiShuoEntity;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class ProductRushiView extends RelativeLayout {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;
    private RushiShuoAdapter mAdapter;
    private Context mContext;
    private Unbinder bind;
    /**
     * Empty until setData runs; the listeners and the adapter use whatever value was set most
     * recently.
     */
    private String merchandiseId = "";
    public static String TAG = ProductRushiView.class.getSimpleName();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Kept so that a later initPullToRefreshView call can remove this listener before adding its
     * replacement.
     */
    private RecyclerView.OnScrollListener mScrollListener;

    public ProductRushiView(Context context) {
        this(context, null);
    }

    public ProductRushiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so every instance inflates, binds and
     * sets up its list in initView.
     */
    public ProductRushiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater =
                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this view as the root and attaching on, the layout's children are added to this
        // view and inflate returns this view itself, which is why the cast to RelativeLayout
        // holds.
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.view_rushi_layout, this);
        // Must run before initRecycleView, which uses the recyclerview field filled in by this
        // binding.
        bind = ButterKnife.bind(this, view);
        initRecycleView();
    }

    private void initRecycleView() {
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(linearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // No list is given here; items arrive later through setNewData in setData.
        mAdapter = new RushiShuoAdapter(R.layout.item_rushi_view_layout, null);
        recyclerview.setAdapter(mAdapter);
    }

    /**
     * setData calls this only when more than two items arrive and always passes true. Each call
     * sets the refresh listener again and swaps out the scroll listener.
     */
    private void initPullToRefreshView(boolean isLoadMore) {
        pullToRefresh.setAutoLoadMore(true);
        pullToRefresh.setEnableLoadmore(isLoadMore);
        pullToRefresh.setOverScrollBottomShow(true);
        pullToRefresh.setNestedScrollingEnabled(true);
        pullToRefresh.setHorizontalScrollBarEnabled(true);
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more fetches no further items; it opens the video list for the current id.
                // finishLoadmore then ends the loading state at once.
                VideoListActivity.gotoAvtivity(mContext, merchandiseId);
                pullToRefresh.finishLoadmore();
            }
        });

        // Any listener from an earlier call is removed first, so only one stays registered.
        if (mScrollListener != null) {
            recyclerview.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new RecyclerView.OnScrollListener() {
            // Whether the previous onScrolled call ended with the last item fully visible.
            private boolean atEnd;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logger.i(TAG,"--------------------------------------");
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // LinearLayoutManager returns -1 here when no item is fully visible.
                int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                Logger.i(TAG,"firstCompletelyVisibleItemPosition: " + firstCompletelyVisibleItemPosition);
                if (firstCompletelyVisibleItemPosition == 0){
                    Logger.i(TAG,"滑动到顶部");
                }
                int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                Logger.i(TAG,"lastCompletelyVisibleItemPosition: " + lastCompletelyVisibleItemPosition);
                // onScrolled fires for every scroll step, so VideoListActivity opens only when the
                // last item first becomes fully visible.
                boolean reachedEnd = lastCompletelyVisibleItemPosition == linearLayoutManager.getItemCount() - 1;
                // With 5 items the target position is 4. The scroll step that first makes item 4
                // fully visible opens the activity once. Later steps with item 4 still fully
                // visible find atEnd already true and do nothing.
                if (reachedEnd && !atEnd){
                    Logger.i(TAG,"滑动到底部");
                    VideoListActivity.gotoAvtivity(mContext, merchandiseId);
                }
                // Updated on every step, including when leaving the end. Scrolling back so the
                // last item is no longer fully visible resets atEnd, and reaching the end again
                // opens the activity again.
                atEnd = reachedEnd;
            }
        };
        recyclerview.addOnScrollListener(mScrollListener);
    }

    public void setData(RespRushiShuoEntity rushiShuoEntity, String merchandiseId) {
        // Stored even when the entity is null or has no items; in that case the adapter keeps the
        // items it already had.
        this.merchandiseId = merchandiseId;
        if (rushiShuoEntity != null && rushiShuoEntity.data != null
                && rushiShuoEntity.data.size() > 0) {
            // With one or two items this call installs no load-more or scroll listener; with three
            // or more it installs both.
            if (rushiShuoEntity.data.size() > 2){
                initPullToRefreshView(true);
            }
            mAdapter.setNewData(rushiShuoEntity.data);
            // The adapter reads this id only when an image is clicked, so setting it after
            // setNewData still reaches rows that are already bound.
            mAdapter.setProductId(merchandiseId);
        }
    }
}
