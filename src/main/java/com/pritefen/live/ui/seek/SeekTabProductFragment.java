/*
 * Shows one user's merchandise as a paged, scrollable list inside a parent SeekUserInfoFragment.
 * The user id comes in through the arguments bundle, and a SeekPresenter fetches pages. Each page
 * comes back through completeMerchandise, which fills SeekProductTabAdapter and moves the loading
 * footer between its normal and end states. The shared mMoreFlag stops further page requests once
 * the server reports no more data, and a refresh clears it. The fragment also sends create and
 * close group-buy requests directly through RequestHandler, showing a loading dialog and a result
 * toast.
 */
package com.pritefen.live.ui.seek;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritefen.live.BaseSrollabFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqClosegrouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.live.protocol.entity.resp.RespClosegrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespCreatestoryEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchlistEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.ui.seek.adapter.SeekProductTabAdapter;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.view.CashLayoutManager;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.SeekHeaderView;
import com.pritefen.live.view.SelectDialogFragment;
import com.pritefen.live.view.scrollableLayout.recyclerloadmore.EndlessRecyclerOnScrollListener;
import com.pritefen.live.view.scrollableLayout.recyclerloadmore.LoadingFooter;

/**
 * Acts as the view side of SeekContract. Of the result callbacks, only completeMerchandise does
 * any work.
 */
public class SeekTabProductFragment extends BaseSrollabFragment implements SeekContract.View, SeekHeaderView.OnClickListener, SelectDialogFragment.SelectDialogListener {
    private RecyclerView recyclerView;
    private SeekProductTabAdapter mSeekProductTabAdapter;
    /**
     * Read from the "id" argument in onCreate and passed unchanged to every merchandise request.
     */
    private String mUserId;
    private LoadingView mLoadingView;
    private boolean mRefresh;
    private LoadingFooter mLoadingFooter;
    /**
     * Set once a response reports no further pages; while it is true, load(false) sends nothing.
     */
    private boolean mMoreFlag = false;
    /**
     * Created in initRecyclerView, and setPresenter may replace it; detached and nulled in
     * onDestroyView.
     */
    private SeekContract.Presenter mSeekPresenter;
    private SeekUserInfoFragment mSeekUserInfoFragment;
    /**
     * Created when the fragment is constructed and handed to the presenter along with this view.
     */
    private Handler handler = new Handler();
    private View view;


    /**
     * Stores the id under "id", the key onCreate reads back.
     */
    public static SeekTabProductFragment newInstance(String id) {
        SeekTabProductFragment seekTabProductFragment = new SeekTabProductFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        seekTabProductFragment.setArguments(args);
        return seekTabProductFragment;
    }

    /**
     * Lets refreshComplete forward the end of a load to the parent fragment.
     */
    public void setBaseFragment(SeekUserInfoFragment seekUserInfoFragment) {
        this.mSeekUserInfoFragment = seekUserInfoFragment;
    }

    /**
     * When the list nears its end, asks for the next page by calling load(false). The next page is
     * requested only while mMoreFlag is still false.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener(2) {
        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);
            load(false);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         view = inflater.inflate(R.layout.fragment_common_recycler_loading, null);
        initRecyclerView(view);
        return view;
    }

    //初始化RecycleView
    public void initRecyclerView(View view) {

        // A new presenter is made on every view creation, so one detached in onDestroyView is not
        // reused.
        mSeekPresenter = new SeekPresenter(this, handler);
        recyclerView = (RecyclerView) view.findViewById(R.id.v_scroll);
        mLoadingView = (LoadingView) view.findViewById(R.id.loading_view);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        CashLayoutManager linearLayoutManager = new CashLayoutManager(getContext());
        //设置布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);
        mSeekProductTabAdapter = new SeekProductTabAdapter(getActivity());
        recyclerView.setAdapter(mSeekProductTabAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        // The footer is created once and kept across view recreation, so its end or normal state
        // survives.
        if (null == mLoadingFooter) {
            mLoadingFooter = new LoadingFooter(getContext());
            mSeekProductTabAdapter.setFooterView(mLoadingFooter);
        }
        // The base-class flags isInit and isVisible are both set before checkLoad runs. This lets
        // either view creation or a visibility change start the first refresh, whichever checkLoad
        // accepts.
        isInit = true;
        if (checkLoad()) {
            load(true);
        }

    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Starts a page request, first page when isRefresh is true, next page otherwise.
     */
    public void load(boolean isRefresh) {
        // A refresh always asks again, even after the end was reached. For example, if the last
        // page set mMoreFlag, pull-to-refresh clears it and fetches page one.
        if (isRefresh) {
            mMoreFlag = false;
        }
        if (!mMoreFlag) {
            // The full-screen loading view appears only when nothing is listed yet, so paging
            // loads rely on the footer instead.
            if (mSeekProductTabAdapter.getDataList() == null || mSeekProductTabAdapter.getDataList().size() == 0) {
                mLoadingView.prepareLoading().show();
            }
            mSeekPresenter.loadMerchandise(isRefresh, mUserId);
        }

    }

    @Override
    public void pullToRefresh() {
        load(true);
    }


    @Override
    public void refreshComplete() {
        if (mSeekUserInfoFragment != null) {
            mSeekUserInfoFragment.refreshComplete();
        }
    }

    @Override
    public void onClick(int position) {

    }

    /**
     * Fails if the fragment was made without arguments, so newInstance is the expected way to
     * build it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        mUserId = args.getString("id");
    }

    @Override
    public void onDestroyView() {
        // Detaching on view teardown keeps late responses away from a view that no longer exists.
        super.onDestroyView();
        if (mSeekPresenter != null) {
            mSeekPresenter.detach();
            mSeekPresenter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Logs and records visibility, then lets checkLoad decide whether this is the moment for the
     * first load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.v(getClass().getName(), "setUserVisibleHint " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (checkLoad()) {
            load(true);
        }
    }

    @Override
    public void completeCarousel(boolean isRefresh, RespCarouselEntity.CarouselEntity data) {

    }

    /**
     * Ignores responses once the fragment is no longer added, since the views may be gone.
     */
    @Override
    public void completeMerchandise(boolean refresh, boolean more, RespSellerMerchandiseEntity.SellerMerchandiseEntity data) {
        if (isAdded()) {
            mLoadingView.hide();

            if (data != null) {
                // A refresh replaces the list, and a paging result appends to it.
                if (refresh) {
                    mSeekProductTabAdapter.clear();
                    mSeekProductTabAdapter.addAll(data.data);
                } else {
                    mSeekProductTabAdapter.addAll(data.data);
                }

                // With more pages, the footer goes back to normal. A refresh re-adds it because an
                // earlier end state may have removed it from the adapter.
                if (more) {
                    if (refresh) {
                        mSeekProductTabAdapter.setFooterView(mLoadingFooter);
                    }
                    mLoadingFooter.setState(LoadingFooter.State.Normal);
                } else {
                    // For example, if page three returns more=false, the footer shows its end
                    // state and is removed, and later scrolls request nothing.
                    mMoreFlag = true;
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd, false);
                    mSeekProductTabAdapter.removeFooterView();
                }
            } else {
                // A null result shows the empty prompt only if nothing is listed, so already
                // loaded items stay visible.
                if (mSeekProductTabAdapter.getDataList() == null || mSeekProductTabAdapter.getDataList().size() == 0) {
                    mLoadingView.prepareEmptyPrompt().show();
                }
            }
            // Runs on every handled response so the parent can stop its pull-to-refresh indicator.
            refreshComplete();
        }
    }

    @Override
    public void completeSellerLists(boolean isRefresh, RespSellerListsEntity data) {

    }

    @Override
    public void completeSellerStory(boolean isRefresh, boolean more, RespSellerStoryEntity.ResSellerStory data) {

    }

    @Override
    public void completeCreatestory(RespCreatestoryEntity data) {

    }

    @Override
    public void completeCreategroupon(String tag, int grouponId, String merchandiseId, boolean isShare, String copyUrl) {

    }

    @Override
    public void completeClosegroupon(String tag, String merchandiseId) {

    }

    @Override
    public void completeMerchlist(boolean isRefresh, RespMerchlistEntity data) {

    }

    /**
     * Replaces the presenter built in initRecyclerView with the one supplied.
     */
    @Override
    public void setPresenter(SeekContract.Presenter presenter) {
        this.mSeekPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        super.getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String info) {
        super.showToast(info);
    }

    /**
     * Detaches the presenter but keeps the reference, unlike onDestroyView, which also nulls it.
     */
    @Override
    public void detach() {
        if (mSeekPresenter != null)
            mSeekPresenter.detach();
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showErrorView() {
        if (isAdded()) {
            // Like the empty prompt, the IO error prompt covers the screen only when no items are
            // shown.
            if (mSeekProductTabAdapter.getDataList() == null || mSeekProductTabAdapter.getDataList().size() == 0) {
                mLoadingView.prepareIOErrPrompt().show();
            }
        }
    }

    @Override
    public void alertMessage(String title, String message, String ok, String no) {

    }


    /**
     * Turns the tag into a string and compares it with "video" and "camera"; both branches are
     * currently empty.
     */
    @Override
    public void onDialogSelectClick(CharSequence text, CharSequence tag, String position) {
        String key = String.valueOf(tag);
        if (TextUtils.equals("video", key)) {

        } else if (TextUtils.equals("camera", key)) {

        }
    }

    /**
     * 创建拼团
     */
    public void create(String id, String startTime, final boolean refresh) {
        // The dialog is hidden again at the start of onResponse, on every outcome.
        getLoadingDialog().show();
        ReqCreategrouponEntity entity = new ReqCreategrouponEntity(id, startTime);
        RequestHandler.creategroupon(entity, new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {

            @Override
            public void onResponse(RespCreategrouponEntity entity, ResponseStatus stat) {
                getLoadingDialog().hide();
                // Success needs a succeeded status, a code equal to Constants.COMPLETE and
                // non-null data; anything else ends in the failure toast.
                if (ResponseStatus.isSucceed(stat)) {
                    if (entity != null && entity.code == Constants.COMPLETE) {
                        if (entity.data != null) {
                            BusinessUtils.createSucceedToast();
                        } else {
                            BusinessUtils.createFailToast();
                        }
                    } else {
                        BusinessUtils.createFailToast();
                    }
                } else {
                    BusinessUtils.createFailToast();
                }

            }

        }, this);
    }

    /**
     * 关闭拼团
     */
    public void close(String id, final String type, final boolean refresh) {
        // Shows the loading dialog, which onResponse hides whatever the result.
        getLoadingDialog().show();
        ReqClosegrouponEntity entity = new ReqClosegrouponEntity(String.valueOf(id), type);
        RequestHandler.closegroupon(entity, new HttpTaskListener<RespClosegrouponEntity>(RespClosegrouponEntity.class) {

            @Override
            public void onResponse(RespClosegrouponEntity entity, ResponseStatus stat) {
                getLoadingDialog().hide();
                // The success toast needs a succeeded status and a COMPLETE code. The failure
                // toast appears only when the status itself did not succeed.
                if (ResponseStatus.isSucceed(stat)) {
                    if (entity != null) {
                        if (entity.code == Constants.COMPLETE) {
                            BusinessUtils.closeSucceedToast();
                        }
                    }
                } else {
                    BusinessUtils.closeFailToast();
                }
            }

        }, this);
    }

}
