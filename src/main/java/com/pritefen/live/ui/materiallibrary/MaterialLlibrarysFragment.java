/*
 * Shows a pull-to-refresh, pageable list of materials whose source depends on the type argument:
 * "favorite" loads the official collection, and any other type loads the material list for the
 * tid, cid and current city. newInstance stores the arguments, onCreate reads them, and
 * onCreateView binds views and calls initData, which wires refresh, paging and the retry button to
 * load. Results come back through the completion callbacks, which fill the adapter, switch the
 * loading view and decide whether paging continues. A one-hour CountDownTimer, built once rows
 * needing countdowns arrive, refreshes the adapter every second and is paused on fling, hide,
 * pause and view teardown.
 */
package com.pritefen.live.ui.materiallibrary;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.AfterSaleMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.LocationEngine;
import com.pritefen.live.protocol.entity.resp.RespMaterialListEntity;
import com.pritefen.live.protocol.entity.resp.RespMaterialOfficialEntity;
import com.pritefen.live.protocol.entity.resp.RespMaterialTopicListEntity;
import com.pritefen.live.ui.materiallibrary.adapter.MaterialLibraryAdapter;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

/**
 * Implements the material library contract's view, so the presenter built in initData calls back
 * into this fragment.
 */
public class MaterialLlibrarysFragment extends BaseFragment implements MaterialLibraryContract.View {
    @BindView(R.id.pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPulltorefreshListview;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.layout_framelayout)
    RelativeLayout mLayoutFramelayout;
    private Unbinder bind;

    private MaterialLibraryAdapter mAdapter;
    private PagingListView mPagingListView;
    private MateriaLibraryPresenter mPresenter;
    private String type;
    private String tid;
    private String cid;
    private boolean isCreateView;
    /**
     * Shared by countTimerHandler, pauseCounTime and resumeCountTime. It stays null until the
     * first page with countdown rows arrives, and onDestroyView resets it to null so the next view
     * builds a new timer.
     */
    protected CountDownTimer mPromotionCountDownTimer;

    public static final String TAG = MaterialLlibrarysFragment.class.getSimpleName().toString();
    private boolean isVisible = false;
    private int mPayOrder;
    private String mSelectOrderID;
    private String mMerchandiseId;
    private String mExpressId;
    private String mOrderId;
    private boolean mShareRequest = false;
    private String mImageUrl;
    /**
     * Total timer length and tick interval in milliseconds. 3600000 ms is one hour and 1000 ms
     * gives one adapter refresh per second, so one run gives at most 3600 ticks before onFinish,
     * which does nothing.
     */
    private long mMaxCountDownTimer = 3600000, mIllisUntilFinished = 1000;

    /**
     * Stores the values under the keys "type", "tid" and "cid", which onCreate reads back before
     * initData needs them.
     */
    public static MaterialLlibrarysFragment newInstance(String tpye, String tid, String cid) {
        MaterialLlibrarysFragment materialLlibrarysFragment = new MaterialLlibrarysFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", tpye);
        bundle.putString("tid", tid);
        bundle.putString("cid", cid);
        materialLlibrarysFragment.setArguments(bundle);
        return materialLlibrarysFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_materiallibrary_status_layout, container, false);
        bind = ButterKnife.bind(this, view);
        // Records that views exist, which setUserVisibleHint checks before it touches the timer;
        // initData runs only after ButterKnife has filled the fields it uses.
        isCreateView = true;
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();

        mPagingListView = mPulltorefreshListview.getRefreshableView();
        mLoadingView.prepareLoading().show();
        mPresenter = new MateriaLibraryPresenter(this);
        PullToRefreshHelper.setLoadingDrawable(mPulltorefreshListview, getResources());

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button reloads only while it shows the refresh label, so other
                // prompts that reuse the button do not start a load.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        mPulltorefreshListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);

            }
        });

        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // load(false) marks the request as paging, and the completion callbacks use that
                // flag to pick the append calls on the adapter.
                load(false);

            }
        });
        // The adapter receives the same type, tid and cid as the requests, along with the
        // presenter and a reference back to this fragment.
        mAdapter = new MaterialLibraryAdapter(getActivity(), null, type, mPresenter, mPagingListView);
        mAdapter.setMaterialLlibrarysFragment(this);
        mAdapter.setCid(cid);
        mAdapter.setTid(tid);
        mAdapter.setType(type);
        mPagingListView.setAdapter(mAdapter);
        // Paging stays off until a completion callback finds that more rows remain.
        mPagingListView.setHasMore(false);
        mPagingListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A fling stops the countdown refresh and going idle restarts it; a finger-drag
                // scroll leaves the timer as it is.
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        resumeCountTime();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://滚动时
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        pauseCounTime();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        isInit = true;
        // A "details" fragment loads right away, even when checkLoad() returns false.
        if (checkLoad() || TextUtils.equals(type, "details")) {
            load(true);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.v(getClass().getName(), "setUserVisibleHint " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Before the first load has finished, becoming eligible starts it. Once initialized and
        // loaded, visibility only drives the timer: when shown with countdown rows the timer
        // resumes, and when shown without them or when hidden it pauses.
        if (checkLoad()) {
            load(true);
        } else if (isInit && isLoad) {
            if (isVisible) {
                if (isCreateView) {
                    Logger.d(TAG, "mPayOrder" + mPayOrder + "onHiddenChanged " + isVisible);
                    if (mAdapter != null && mAdapter.getCount() > 0 && mAdapter.isCountTimer()) {
                        resumeCountTime();
                    } else {
                        pauseCounTime();
                    }
                }
            } else {
                Logger.d(TAG, "mPayOrder" + mPayOrder + "onHiddenChanged " + isVisible);
                pauseCounTime();
            }
        }

    }

    /**
     * "favorite" uses the collection call without tid or cid; every other type sends tid, cid and
     * the city id from LocationEngine.
     */
    private void load(boolean isRefresh) {
        if (mPresenter != null) {
            if (TextUtils.equals(type, "favorite")) {
                mPresenter.loadMaterialOfficialCollection(isRefresh);
            } else {
                mPresenter.loadMaterialList(isRefresh, tid, cid, LocationEngine.getInstante().getCity().getId());
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops ticking while paused; onResume starts the timer again only if the adapter still
        // holds countdown rows.
        pauseCounTime();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null && mAdapter.getCount() > 0 && mAdapter.isCountTimer()) {
            resumeCountTime();
        }
    }

    /**
     * Shows the plain empty prompt; both completion callbacks use it.
     */
    public void emptyShow() {
        mLoadingView.prepareEmptyPrompt().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before onCreateView runs, so initData and load see these values.
        type = getArguments().getString("type");
        tid = getArguments().getString("tid");
        cid = getArguments().getString("cid");

    }

    /**
     * Uses the inherited loading dialog, and does nothing when there is none.
     */
    @Override
    public void showLoadingView() {
        if (getLoadingDialog() != null) {
            super.getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (getLoadingDialog() != null) {
            super.getLoadingDialog().hide();

        }
    }

    @Override
    public void alertMessage(String title, String message, String btn1_text, String btn2_text) {
        super.startMessageDialog(title, message, btn1_text, btn2_text, "");

    }

    @Override
    public Context contextView() {
        // Returns the hosting activity, which is null once the fragment is detached.
        return getActivity();
    }

    @Override
    public void showErrorView() {
        // Errors that arrive after detaching are ignored. When rows are already shown, the list
        // stays visible and no error prompt covers it.
        if (!isAdded()) {
            return;
        }
        if (mAdapter == null || mAdapter.getCount() == 0) {
            if (mLoadingView != null) {
                mLoadingView.prepareIOErrPrompt().show();
            }

        }
    }

    @Override
    public void setPresenter(MaterialLibraryContract.Presenter presenter) {

    }

    @Override
    public void detach() {

    }

    @Override
    public void showMessage(String message) {

    }


    /**
     * Tears down in order: the bound views are released, the presenter is detached and the adapter
     * unsubscribed, then the timer is cancelled and dropped so countTimerHandler builds a new one
     * for the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        if (mAdapter != null) {
            mAdapter.unsubscribe();
        }
        pauseCounTime();
        mPromotionCountDownTimer = null;
    }

    /**
     * Builds and starts the timer only on the first call that finds countdown rows. Later calls
     * leave the running timer alone, so repeated pages never stack timers.
     */
    public void countTimerHandler() {
        if (mAdapter.isCountTimer()) {
            if (mPromotionCountDownTimer == null) {
                mPromotionCountDownTimer = new CountDownTimer(mMaxCountDownTimer, mIllisUntilFinished) {
                    public void onTick(long millisUntilFinished) {
                        mAdapter.updateView();
                    }

                    public void onFinish() {
                    }
                };
                mPromotionCountDownTimer.start();
            }
        }
    }

    public void pauseCounTime() {
        if (mPromotionCountDownTimer != null) {
            mPromotionCountDownTimer.cancel();
        }
    }

    /**
     * CountDownTimer cannot continue from where it stopped, so this cancels and starts it again,
     * which gives a fresh full hour from now. With no timer yet, it does nothing.
     */
    public void resumeCountTime() {
        if (mPromotionCountDownTimer != null) {
            mPromotionCountDownTimer.cancel();
            mPromotionCountDownTimer.start();
        }
    }

    /**
     * Handles one page of the material list. A null entity shows the IO error prompt. A page with
     * exactly one group switches the adapter to subject mode, showing that group and its mlist
     * rows, while two or more groups switch it to list mode; for example, data of size 1 sets
     * ITEM_SUBJECT and data of size 3 sets ITEM_LIST. An empty page shows the empty prompt when
     * nothing is listed, and also on refresh even when rows exist.
     */
    @Override
    public void completeMaterialList(boolean isRefresh, int totalcount, RespMaterialListEntity entity) {
        if (!isAdded()) {
            return;
        }
        isOptioning = false;
        // isLoad records a finished load, which setUserVisibleHint checks before it handles the
        // timer.
        isLoad = true;
        mLoadingView.hide();
        if (entity != null) {
            if (entity != null && entity.data != null && entity.data.size() > 0) {
                if (entity.data.size() == 1) {
                    mAdapter.setTypeItem("ITEM_SUBJECT");
                    if (entity.data != null && entity.data.size() > 0) {
                        mAdapter.setMaterialEntity(entity.data.get(0));
                        List<RespMaterialListEntity.Material> mlist = entity.data.get(0).mlist;
                        // A refresh hands the rows to postMaterial and paging hands them to
                        // postMaterialAll.
                        if (isRefresh) {
                            mAdapter.postMaterial(mlist);
                        } else {
                            mAdapter.postMaterialAll(mlist);
                        }
                    }
                } else {
                    mAdapter.setTypeItem("ITEM_LIST");
                    if (isRefresh) {
                        mAdapter.post(entity.data);
                    } else {
                        mAdapter.postAll(entity.data);
                    }

                }
                // Turned on here, but the totalcount check below makes the final decision.
                mPagingListView.setHasMore(true);
                mPulltorefreshListview.onRefreshComplete();
                countTimerHandler();
            } else {
                if (mAdapter == null || mAdapter.getCount() == 0) {
                    emptyShow();
                } else {
                    if (isRefresh) {
                        emptyShow();
                    }
                }
                mPagingListView.setHasMore(false);
                mPulltorefreshListview.onRefreshComplete();
            }
        } else {
            mLoadingView.prepareIOErrPrompt().show();
        }
        // This decides paging in the end, except that an empty page keeps paging off. For example, with
        // 20 rows shown and totalcount 45 paging continues, and at 45 it stops.
        if (mAdapter.getCount() >= totalcount) {
            mPagingListView.setHasMore(false);
        } else if (entity == null || (entity.data != null && entity.data.size() > 0)) {
            mPagingListView.setHasMore(true);
        }
        mPulltorefreshListview.onRefreshComplete();
    }

    /**
     * Handles one page of the favorite collection, always in ITEM_FAVORITE mode when the entity is
     * not null. Unlike the material list, the final check turns paging back on whenever fewer rows
     * than totalcount are shown, even after an empty page. For example, 10 rows with totalcount 30
     * sets hasMore true, and 30 rows sets it false.
     */
    @Override
    public void completeMaterialOfficialCollection(boolean isRefresh, int totalcount, RespMaterialOfficialEntity entity) {
        if (!isAdded()) {
            return;
        }
        isOptioning = false;
        isLoad = true;
        mLoadingView.hide();
        if (entity != null) {
            mAdapter.setTypeItem("ITEM_FAVORITE");
            if (entity != null && entity.data != null && entity.data.mlist != null && entity.data.mlist.size() > 0) {
                if (isRefresh) {
                    mAdapter.postMaterial(entity.data.mlist);
                } else {
                    mAdapter.postMaterialAll(entity.data.mlist);
                }
                countTimerHandler();
            } else {
                if (mAdapter == null || mAdapter.getCount() == 0) {
                    emptyShow();
                } else {
                    if (isRefresh) {
                        emptyShow();
                    }
                }
                mPagingListView.setHasMore(false);
                mPulltorefreshListview.onRefreshComplete();
            }
        } else {
            mLoadingView.prepareIOErrPrompt().show();
        }
        if (mAdapter.getCount() >= totalcount) {
            mPagingListView.setHasMore(false);
        } else {
            mPagingListView.setHasMore(true);
        }
        mPulltorefreshListview.onRefreshComplete();
    }


    @Override
    public void completeMaterialCollection() {

    }

    @Override
    public void completeMaterialShare() {

    }

    @Override
    public void completeMaterialTopicList(List<RespMaterialTopicListEntity.TopicList> mList) {


    }

    /**
     * Created and subscribed as soon as the fragment object is constructed. Each AfterSaleMsg
     * reloads from the first page, and any exception from that reload is logged instead of
     * reaching the publisher.
     */
    private EventHub.Subscriber<AfterSaleMsg> mAfterSaleMsg = new EventHub.Subscriber<AfterSaleMsg>() {
        @Override
        public void onPublish(AfterSaleMsg args) {
            try {
                load(true);
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }.subsribe();
}
