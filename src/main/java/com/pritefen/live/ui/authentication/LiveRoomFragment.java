/*
 * Shows the current user's live rooms in a pull-to-refresh list and decides whether the start
 * button is shown, based on the room statuses and the status given at creation. Each load goes
 * through the presenter's liveManager. Results come back through completeLiveManager, which clears
 * the adapter on a refresh, appends the rooms and then recomputes the button. Pressing the button
 * asks the presenter to start a live; completeStartLiveManager then opens the create screen or
 * shows a LiveCommonDialog, and the user's choice returns through click, which may send a close
 * request that reloads the list. setPresenter must run before onCreateView, because the adapter
 * and the first load take mPresenter there and every request is skipped while it is null.
 */
package com.pritefen.live.ui.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.pritefen.live.common.event.msg.LiveCreateMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.reqeust.ReqCloseLiveEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveFindanchorEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStartLiveManagerEntity;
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
import com.pritefen.live.ui.authentication.adapter.LiveRoomRecyclerViewAdapter;
import com.pritefen.live.ui.dialog.LiveCommonDialog;
import com.pritefen.live.ui.live.LiveRecordingActivity;
import com.pritefen.live.ui.live.util.LiveUtil;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomFragment extends BaseFragment implements AuthLiveManagerContract.View, LiveCommonDialog.DeleteCallback {
    private String      TAG= LiveRoomFragment.class.getSimpleName();
    @BindView(R.id.fragment_discover_video_pullToRefreshView)
    public PullToRefreshView pullToRefreshView;
    @BindView(R.id.fragment_discover_video_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    public LoadingView loadingView;
    private boolean          isLoading;
    private int                mCurrentIndex;
    private int                mVideoPlayerCurrentIndex;
    private boolean          isRefresh;
    private LinearLayoutManager layoutManager;

    private LiveRoomRecyclerViewAdapter          mRecyclerViewAdapter;
    private AuthLiveManagerContract.Presenter   mPresenter;
    private String mStatus;
    private String mReason;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.tvOK)
    TextView tvOK;
    private Unbinder bind;
    /**
     * Room id used by click when the user picks the "go to room" choice; it is set by
     * completeStartLiveManager for studioStatus 100 and by completeTrialBroadcastExistence for an
     * existing trial.
     */
    private String   roomId;
    /**
     * Set true only when the trial dialog is shown and reset to false on every start-live
     * response; click uses it to choose which close request to send for type "300".
     */
    private boolean isTestLive;//是否是测试直播

    /**
     * Subscribed as soon as the fragment object is built, so a published LiveCreateMsg reloads the
     * list from the first page, but only once a presenter is set; onDestroyView deactivates this
     * fragment on EventHub.
     */
    private EventHub.Subscriber<LiveCreateMsg> mShoppingCarStatusMsg  = new EventHub.Subscriber<LiveCreateMsg>() {
        @Override
        public void onPublish(LiveCreateMsg msg) {
            load(true);
        }
    }.subsribe();
    /**
     * Taken from getActivity in onCreateView, returned by contextView and used to build the
     * intents below.
     */
    private Activity         mContext;

    /**
     * 构建视频直播fragment
     */
    public static LiveRoomFragment newInstant(String status,String reason) {
        // The status and reason are written straight to the fields: a status of "4" later keeps
        // the start button hidden, and a non-empty reason is shown in tvReason by initSet.
        LiveRoomFragment fragment = new LiveRoomFragment();
        fragment.mStatus=status;
        fragment.mReason=reason;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_live_room, container, false);
        // Binding must come before initSet, which uses every bound view; the Unbinder is kept so
        // onDestroyView can null the fields again.
        bind = ButterKnife.bind(this, view);
        initSet();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initSet() {
        // The loading view stays up until completeLiveManager hides it, or until showErrorView
        // swaps it for an error prompt.
        loadingView.prepareLoading().show();
        loadingView.setActionOnClickListener(view -> {
            // Only a click whose action text is the common refresh text reloads, so clicks on the
            // empty prompt set in completeLiveManager do nothing here.
            if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                load(true);
            }
        });

        // Load-more starts switched off; completeLiveManager turns auto load-more on only when a
        // page reports canLoadMore.
        pullToRefreshView.setOverScrollBottomShow(false);
        pullToRefreshView.setAutoLoadMore(false);
        pullToRefreshView.setEnableLoadmore(false);
        pullToRefreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isLoading = false;
                isRefresh = true;
                // Raises mCurrentIndex to at least mVideoPlayerCurrentIndex, for example 3 and 5
                // give 5, while 6 and 5 keep 6.
                if (mVideoPlayerCurrentIndex > mCurrentIndex) {
                    mCurrentIndex = mVideoPlayerCurrentIndex;
                }
                load(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                load(false);
            }
        });

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts empty and receives mPresenter as it is at this moment, so a presenter
        // set later never reaches it.
        mRecyclerViewAdapter = new LiveRoomRecyclerViewAdapter(R.layout.item_live_room_layout, new ArrayList<>(),mPresenter);
        recyclerView.setAdapter(mRecyclerViewAdapter);
        load(true);
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startLive();
            }
        });
        if (!TextUtils.isEmpty(mReason)) {
            tvReason.setText("直播冻结："+ mReason);
            tvReason.setVisibility(View.VISIBLE);
        }else {
            tvReason.setVisibility(View.GONE);
        }
        // Status "4" hides the start button. isHideLiveBtn sets this visibility after every load
        // that returns a list, and does not show it again for status "4".
        if (TextUtils.equals(mStatus,"4")) {
            tvOK.setVisibility(View.GONE);
        }

    }

    /**
     * Sends an empty start request; the answer arrives in completeStartLiveManager, which picks
     * the dialog or screen to show.
     */
    public void startLive() {
        if (mPresenter!=null) {
            ReqStartLiveManagerEntity reqLiveManagerEntity=new ReqStartLiveManagerEntity();
            mPresenter.startLive(reqLiveManagerEntity);
        }
    }

    /**
     * Stores the flag and asks the presenter for the room list, and does nothing while mPresenter
     * is null; completeLiveManager clears the list only when its own isRefresh argument is true.
     */
    private void load(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (mPresenter != null) {
            mPresenter.liveManager(isRefresh);
        }
    }

    /**
     * Requests the anchor record for the logged-in user, passing the user id as a string; the
     * answer is handled by completeFindanchor.
     */
    private void reason() {
        if (mPresenter!=null) {
            ReqLiveFindanchorEntity reqLiveFindanchorEntity=new ReqLiveFindanchorEntity(LoginEngine.getUser().userid+"");
            mPresenter.findanchor(reqLiveFindanchorEntity);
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
        // The presenter is detached and the fragment deactivated on EventHub before unbind sets
        // the bound views to null; the null checks on the views in showErrorView and
        // completeLiveManager cover that state.
        if (null != mPresenter) {
            mPresenter.detach();
        }
        EventHub.deactivate(this);
        bind.unbind();
        super.onDestroyView();
    }

    @Override
    public void setPresenter(AuthLiveManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // Any exception thrown while hiding the dialog is swallowed, so this never fails the
        // caller.
        try {
            getLoadingDialog().hide();
        } catch (Exception ignored) {
            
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
        // Both views may already be null after unbind, hence the checks.
        if (loadingView != null) {
            loadingView.prepareIOErrPrompt().show();
        }
        if (null != pullToRefreshView) {
            pullToRefreshView.finishRefreshing();
        }
    }

    @Override
    public void completeUpLoadVideoProgress(String result) {
    }

    @Override
    public void updateUpLoadVideoProgress(int index) {
    }

    @Override
    public void completeliveClose(ResCloseLive resCloseLive) {
        // A non-null close response reloads the first page, so the list shows the new room
        // statuses and isHideLiveBtn recomputes the button.
        if (resCloseLive!=null) {
            load(true);
        }
    }

    @Override
    public void upLoadVideoFailure() {
    }

    @Override
    public void completeFindanchor(ReseLiveFindanchorEntity reseLiveFindanchorEntity) {

        if (reseLiveFindanchorEntity!=null) {
            ReseLiveFindanchorEntity.Entity data = reseLiveFindanchorEntity.data;
            // The server's rejection reason replaces the text set from newInstant, without the
            // prefix, and examineStatus 4 hides the button the same way mStatus "4" does.
            if (!TextUtils.isEmpty(data.rejectReason)) {
                tvReason.setText(data.rejectReason);
                tvReason.setVisibility(View.VISIBLE);
            }else {
                tvReason.setVisibility(View.GONE);
            }
            if (data.examineStatus==4) {
                tvOK.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void completeLiveManager(boolean isRefresh,boolean canLoadMore,ReseLiveManagerEntity reseLiveManagerEntity) {
        // The response can arrive after the fragment is detached or its view is destroyed.
        // Nothing is touched then.
        if (isAdded() && pullToRefreshView != null) {
            try {
                loadingView.hide();
                hideLoadingView();
            } catch (Exception e) {

            }
            if (null != pullToRefreshView) {
                pullToRefreshView.finishRefreshing();
                pullToRefreshView.setAutoLoadMore(false);
            }
            // For a refresh with three rooms, the adapter is cleared, the three are added, auto
            // load-more follows canLoadMore and the button is recomputed. A non-null empty list
            // leaves the adapter empty and shows the button unless the status is "4". When the
            // list is null, a refresh clears the adapter and shows the empty prompt, and a later
            // page changes nothing except ending the refresh.
            if (reseLiveManagerEntity != null && reseLiveManagerEntity.data != null && reseLiveManagerEntity.data.data != null) {
                if (isRefresh) {
                    mRecyclerViewAdapter.setNewData(null);
                    // This resets only the field; the isRefresh argument is what decides whether
                    // the adapter is cleared.
                    this.isRefresh = false;
                }
                if (reseLiveManagerEntity.data.data != null && reseLiveManagerEntity.data.data.size()>0) {
                    mRecyclerViewAdapter.addData(reseLiveManagerEntity.data.data);
                }

                pullToRefreshView.setAutoLoadMore(canLoadMore);
                isHideLiveBtn();

            } else {
                if (isRefresh && loadingView != null) {
                    mRecyclerViewAdapter.setNewData(null);
                    loadingView.prepareFansEmtpy(R.drawable.fans_empty, R.string.video_live_emptyss, R.color.color_1A1A1A).show();
                    pullToRefreshView.setAutoLoadMore(false);
                }
            }
        }
    }

    /**
     * Hides the start button if any loaded room has roomStatus 100 or 200, and shows it otherwise
     * unless the status is "4". An empty list counts as having no such room.
     */
    protected void isHideLiveBtn() {
        if (mRecyclerViewAdapter==null)
            return;
        List<ReseLiveManagerEntity.RoomEntity> data = mRecyclerViewAdapter.getData();
        if (data==null)
            return;
        boolean isLivingFlag = false;
        for (ReseLiveManagerEntity.RoomEntity liveEntity : data) {
            // For example, room statuses 300 and 200 set the flag and hide the button, while 300
            // alone leaves it unset.
            if (liveEntity.roomStatus == 100 || liveEntity.roomStatus==200) {
                isLivingFlag=true;
            }
        }
        if (isLivingFlag) {
            tvOK.setVisibility(View.GONE);
        }else if (!TextUtils.equals(mStatus,"4")) {
            tvOK.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void completeReminder(ResStartReminder resFindRemindEntity) {

    }

    @Override
    public void completeStartLiveManager(ReseStartLiveManagerEntity managerEntity) {
        // Status 100 keeps the running room's id and offers to end it or enter it, status 200
        // offers to delete the preview, and any other status opens CreateLiveActivity directly; a
        // null response or data does nothing.
        if (managerEntity!=null &&managerEntity.data!=null) {
            isTestLive=false;
            if (managerEntity.data.studioStatus== 100) {
                roomId=managerEntity.data.roomId;
                final LiveCommonDialog liveCommonDialog=new LiveCommonDialog(getContext());
                liveCommonDialog.dialogShow(this,"您有正在进行中的直播直播结束前将无法创建新直播","结束直播","去直播间","100");
            }else if (managerEntity.data.studioStatus== 200){
                final LiveCommonDialog liveCommonDialog=new LiveCommonDialog(getContext());
                liveCommonDialog.dialogShow(this,"您有预告中的直播是否删除预告后重新开始直播","取消","删除直播","200");
            }else {
                CreateLiveActivity.gotoActivity(getActivity());
            }
        }
    }
    @Override
    public void alertMessage(String message, String title, String leftBtnText, final String left) {
    }
    /**
     * The type strings match the last argument given to dialogShow in this fragment. For "100",
     * pos 0 closes with "200" and any other pos opens roomId. For "200", only a pos other than 0
     * closes with "300". For "300", pos 0 closes with "200", adding 1 when the live is a trial,
     * and any other pos opens LiveRecordingActivity in test mode. Each close answer lands in
     * completeliveClose, which reloads the list.
     */
    @Override
    public void click(int pos, String type) {
        if (TextUtils.equals(type, "100")) {
            if (pos == 0) {
                if (mPresenter != null) {
                    ReqCloseLiveEntity reqCloseLiveEntity = new ReqCloseLiveEntity("200");
                    mPresenter.closeLive(reqCloseLiveEntity);
                }
            } else {
                LiveUtil.gotoOtherActivityByStatus(roomId, mContext, false,true,"");
            }
        } else if (TextUtils.equals(type, "200")) {
            if (pos != 0) {
                if (mPresenter != null) {
                    ReqCloseLiveEntity reqCloseLiveEntity = new ReqCloseLiveEntity("300");
                    mPresenter.closeLive(reqCloseLiveEntity);
                }
            }
        }else if (TextUtils.equals(type, "300")) {
            if (pos == 0) {
                if (mPresenter != null) {
                    if (isTestLive) {
                        ReqCloseLiveEntity reqCloseLiveEntity = new ReqCloseLiveEntity("200",1);
                        mPresenter.closeLive(reqCloseLiveEntity);
                    }else {
                        ReqCloseLiveEntity reqCloseLiveEntity = new ReqCloseLiveEntity("200");
                        mPresenter.closeLive(reqCloseLiveEntity);
                    }
                }
            } else {
                final Intent intent = new Intent(mContext, LiveRecordingActivity.class);
                intent.putExtra("live_room_id", roomId);
                intent.putExtra("live_room_test", true);
                startActivity(intent);
            }
        }
    }
    private void gotoRoom() {
        // An empty or null list returns silently, without the toast shown below.
        if (mRecyclerViewAdapter.getData()==null|| mRecyclerViewAdapter.getData().size()==0)
            return;
        String openRoomId="";
        // The first room with roomStatus 200 wins; for statuses 100, 200, 200 the second room's id
        // is used.
        for (ReseLiveManagerEntity.RoomEntity roomEntity : mRecyclerViewAdapter.getData()) {
            if (roomEntity.roomStatus== 200) {
                openRoomId= roomEntity.roomId;
                break;
            }
        }

        if (TextUtils.isEmpty(openRoomId)) {
            ToastUtils.showToast("没有正在直播的房间");
        }else {
            Intent intent = new Intent(mContext, LiveRecordingActivity.class);
            intent.putExtra("live_room_id", openRoomId);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void completeCreateanchor(ReseLiveCreateanchorEntity reseLiveCreateanchorEntity) {
        
    }

    @Override
    public void completeIntroduce(ReseIntrorduceEntity reseIntrorduceEntity) {

    }

    @Override
    public void completeDeleteLiveManager(ReseDeleteLiveEntity reseDeleteLiveEntity) {
       // A non-null delete response reloads the list from the first page.
       if (reseDeleteLiveEntity!=null) {
           load(true);
       }
    }

    @Override
    public void completeTrialBroadcastExistence(ResGetTralBroadcastEntity resGetTralBroadcastEntity) {
        if (resGetTralBroadcastEntity!=null && resGetTralBroadcastEntity.data!=null) {
            // trialBroadcastExistenceFlag：0 不存在直播测试，1 存在直播测试
            if (resGetTralBroadcastEntity.data.trialBroadcastExistenceFlag==0) {
                CreateLiveActivity.gotoActivity(mContext,true);
            }else if (resGetTralBroadcastEntity.data.trialBroadcastExistenceFlag==1){
                roomId=resGetTralBroadcastEntity.data.roomId;
                isTestLive=true;
                final LiveCommonDialog liveCommonDialog=new LiveCommonDialog(getContext());
                liveCommonDialog.dialogShow(this,"您有正在进行中的试播是否前往直播间","结束直播","去直播间","300");
            }
        }
    }

    @Override
    public void completeAuthentication(ReseAuthenticationEntity reseAuthenticationEntity) {

    }

    @Override
    public void completeLiveBannerManager(ReseLiveBannerEntity resFindRemindEntity) {

    }

    @Override
    public void completeNewLiveManager(ReseNewLiveEntity reseNewLiveEntity) {

    }

    @Override
    public void completeliveCommodityManager(ReseCommodityEntity reseCommodityEntity) {

    }

    @Override
    public void detach() {

    }


}
