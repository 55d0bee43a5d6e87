/*
 * Shows a room's commodity list under a banner header and asks the presenter for both. On view
 * creation it reads the room and user ids from its arguments, shows the loading view, enables
 * pull-down refresh only, and sets up the adapter with the banner as header. It then calls load,
 * which sends both requests only once setPresenter has supplied a presenter. Results come back
 * through completeLiveBannerManager and completeliveCommodityManager. The isRefresh flag, set by a
 * pull refresh, decides whether the list is replaced or appended to. Most other contract callbacks
 * are left empty.
 */
package com.pritefen.live.ui.authentication;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveBannerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveCommodityEntity;
import com.pritefen.live.protocol.entity.resp.ResCloseLive;
import com.pritefen.live.protocol.entity.resp.ResGetTralBroadcastEntity;
import com.pritefen.live.protocol.entity.resp.ResStartReminder;
import com.pritefen.live.protocol.entity.resp.ReseAuthenticationEntity;
import com.pritefen.live.protocol.entity.resp.ReseCommodityEntity;
import com.pritefen.live.protocol.entity.resp.ReseDeleteLiveEntity;
import com.pritefen.live.protocol.entity.resp.ReseIntrorduceEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveBannerEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveCreateanchorEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveFindanchorEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveManagerEntity;
import com.pritefen.live.protocol.entity.resp.ReseNewLiveEntity;
import com.pritefen.live.protocol.entity.resp.ReseStartLiveManagerEntity;
import com.pritefen.live.ui.authentication.adapter.LiveForeshowRecyclerViewAdapter;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class LiveForeshowFragment extends BaseFragment implements AuthLiveManagerContract.View{
    /********************************************bind id********************************************/
    @BindView(R.id.fragment_discover_video_pullToRefreshView)
    public PullToRefreshView pullToRefreshView;
    @BindView(R.id.fragment_discover_video_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    public LoadingView loadingView;


    private LinearLayoutManager layoutManager;
    private LiveForeshowRecyclerViewAdapter mRecyclerViewAdapter;
    private ForeshowLiveBannerView mForeshowLiveBannerView;


    private Unbinder bind;
    private Activity mContext;
    private String TAG = LiveForeshowFragment.class.getSimpleName();
    /**
     * On pull refresh this is raised to mVideoPlayerCurrentIndex when that is larger; for example,
     * 2 and 5 leave it at 5.
     */
    private int mCurrentIndex;
    private boolean isLoading;
    /**
     * Set by pull refresh and cleared when a commodity response with a list arrives. While it is
     * true, the next list replaces the shown items instead of being added to them.
     */
    private boolean isRefresh;
    /**
     * Stays null until setPresenter is called, and load sends nothing until then.
     */
    private AuthLiveManagerContract.Presenter mPresenter;

    private int mVideoPlayerCurrentIndex;
    private String mRoomId;
    private String mUserId;

    /**
     * The ids travel in the arguments Bundle, which the framework restores along with the
     * fragment.
     */
    public static LiveForeshowFragment newInstance(final String roomid, final String userid) {
        final Bundle arguments = new Bundle();
        arguments.putString("roomid",roomid);
        arguments.putString("userid",userid);
        final LiveForeshowFragment fragment = new LiveForeshowFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured here and returned by contextView.
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_live_forreshow, container, false);
        // Binding must happen before initSet, which uses the bound views.
        bind = ButterKnife.bind(this, view);
        initSet();
        return view;
    }

    private void initSet() {

        Bundle arguments = getArguments();
        // getArguments returns null if the fragment was created without newInstance.
        mRoomId = arguments.getString("roomid");
        mUserId = arguments.getString("userid");

        loadingView.prepareLoading().show();
        loadingView.setActionOnClickListener(v -> {
            // Retry reloads only while the action button shows the refresh text, so other prompts
            // can reuse the view without starting a load.
            if(TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))){
                load(true);
            }
        });
        pullToRefreshView.setOverScrollBottomShow(false);
        // Only pull-down refresh is active; load more stays off, and auto load more is switched
        // off again after each response.
        pullToRefreshView.setAutoLoadMore(false);
        pullToRefreshView.setEnableLoadmore(false);
        pullToRefreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout twinklingRefreshLayout) {
                isLoading = false;
                isRefresh = true;
                if(mVideoPlayerCurrentIndex > mCurrentIndex) {
                    mCurrentIndex = mVideoPlayerCurrentIndex;
                }
                load(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isRefresh = false;
                load(false);
            }
        });

        // The banner is built once and added as the adapter header, so banner results only change
        // its visibility and data.
        mForeshowLiveBannerView = new ForeshowLiveBannerView(getContext());

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mRecyclerViewAdapter = new LiveForeshowRecyclerViewAdapter(R.layout.item_live_foreshow_layout, new ArrayList<>());
        mRecyclerViewAdapter.addHeaderView(mForeshowLiveBannerView);

        recyclerView.setAdapter(mRecyclerViewAdapter);
        // The first load runs with isRefresh false, so its items are appended to the empty list.
        load(true);
    }

    private void load(boolean refresh) {
        // Both requests go out together, and their results arrive separately through the two
        // complete callbacks below.
        if (mPresenter!=null){
            ReqLiveBannerEntity reqNullEntity = new ReqLiveBannerEntity(mRoomId);
            mPresenter.liveBanner(reqNullEntity);
            ReqLiveCommodityEntity reqLiveCommodityEntity = new ReqLiveCommodityEntity(mRoomId,mUserId);
            mPresenter.liveCommodity(reqLiveCommodityEntity);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mPresenter!=null){
            mPresenter.detach();
        }
        EventHub.deactivate(this);
        // unbind sets the three bound views to null, which is why the callbacks below check them;
        // a second unbind throws.
        bind.unbind();
        super.onDestroyView();
    }

    @Override
    public void setPresenter(AuthLiveManagerContract.Presenter presenter) {
        // Supplies the presenter that load uses; until this call no requests are sent.
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        if (loadingView!=null){
        }
    }

    @Override
    public void hideLoadingView() {
        if (loadingView!=null){
            loadingView.hide();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public Context contextView() {
        return mContext;
    }

    @Override
    public void showErrorView() {
        if (loadingView!=null){
            // Swaps the loading indicator for the I/O error prompt and stops the pull indicator.
            loadingView.prepareIOErrPrompt().show();
        }
        if (pullToRefreshView!=null){
            pullToRefreshView.finishRefreshing();
        }
    }

    @Override
    public void alertMessage(String title, String remind, String left, String right) {

    }

    @Override
    public void completeNewLiveManager(ReseNewLiveEntity reseNewLiveEntity) {

    }

    @Override
    public void completeLiveManager(boolean isSucess, boolean isHasData, ReseLiveManagerEntity reseLiveManagerEntity) {

    }

    @Override
    public void completeStartLiveManager(ReseStartLiveManagerEntity resEntity) {

    }

    @Override
    public void completeDeleteLiveManager(ReseDeleteLiveEntity reseNewLiveEntity) {
    }

    @Override
    public void completeFindanchor(ReseLiveFindanchorEntity entity) {

    }

    @Override
    public void completeCreateanchor(ReseLiveCreateanchorEntity entity) {

    }

    @Override
    public void completeIntroduce(ReseIntrorduceEntity entity) {

    }

    @Override
    public void completeAuthentication(ReseAuthenticationEntity entity) {

    }

    @Override
    public void completeliveClose(ResCloseLive resCloseLive) {

    }

    @Override
    public void upLoadVideoFailure() {

    }

    @Override
    public void completeUpLoadVideoProgress(String fileUrl) {

    }

    @Override
    public void updateUpLoadVideoProgress(int progress) {


    }

    @Override
    public void completeReminder(ResStartReminder reminder) {

    }

    @Override
    public void completeTrialBroadcastExistence(ResGetTralBroadcastEntity resGetTralBroadcastEntity) {

    }

    @Override
    public void completeLiveBannerManager(ReseLiveBannerEntity reseLiveBannerEntity) {
        // A null result hides the header banner; otherwise the banner is shown and filled with the
        // data and the room id.
        if(reseLiveBannerEntity!= null){
            mForeshowLiveBannerView.setVisibility(View.VISIBLE);
            mForeshowLiveBannerView.setData(reseLiveBannerEntity.data,mRoomId);
        }else {
            mForeshowLiveBannerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void completeliveCommodityManager(ReseCommodityEntity reseLiveCommodityEntity) {
        // The loading and refresh indicators are cleared first, whatever the outcome.
        hideLoadingView();
        if (pullToRefreshView!=null){
            pullToRefreshView.finishRefreshing();
        }
        if (reseLiveCommodityEntity!=null
                && reseLiveCommodityEntity.data!=null
                && reseLiveCommodityEntity.data.merchandiseList!=null) {
            // Example: after a pull refresh isRefresh is true, so a response with 3 items clears
            // the list, resets the flag, tags the items and appends all 3. The first load skips
            // the clearing step and only appends.
            if (isRefresh) {
                mRecyclerViewAdapter.setNewData(null);
                isRefresh = false;
            }
            // An empty list after a refresh leaves the list cleared without showing the empty
            // prompt.
            if(reseLiveCommodityEntity.data.merchandiseList!=null &&  reseLiveCommodityEntity.data.merchandiseList.size() > 0){
                // Tags are attached before addData, so the items already carry them when the
                // adapter binds them.
                setTag(reseLiveCommodityEntity);
                mRecyclerViewAdapter.addData(reseLiveCommodityEntity.data.merchandiseList);
            }
            if (pullToRefreshView != null){
                pullToRefreshView.setAutoLoadMore(false);
            }
        }else {
            // The empty prompt appears only on a refresh with no usable list. isRefresh then stays
            // true, so the next list replaces the content.
            if (isRefresh && loadingView != null){
                loadingView.prepareEmptyPrompt(R.string.video_live_emptyss).shows();
                pullToRefreshView.setAutoLoadMore(false);
            }

        }
    }

    /**
     * Turns each item's tagTitle into an extra Tag in promote_info.tags. Items with an empty title
     * or no promote_info are skipped. For example, a set tagTitle with null tags gives a new list
     * holding one Tag with that text.
     */
    private void setTag(ReseCommodityEntity reseLiveCommodityEntity){
        if(reseLiveCommodityEntity == null ||reseLiveCommodityEntity.data == null){
            return;
        }
        List<ReseCommodityEntity.MerchandiseList> merchandiseLists = reseLiveCommodityEntity.data.merchandiseList;
        for(ReseCommodityEntity.MerchandiseList entity : merchandiseLists){
            if( !TextUtils.isEmpty(entity.tagTitle) && entity.promote_info != null) {
                if( entity.promote_info.tags == null){
                    entity.promote_info.tags = new ArrayList<>();
                }

                ReseCommodityEntity.Tag tag = new ReseCommodityEntity.Tag();
                tag.text = entity.tagTitle;
                entity.promote_info.tags.add(tag);
            }
        }

    }

    @Override
    public void detach() {

    }
}
