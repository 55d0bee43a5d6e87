/*
 * Shows a feed of seller stories below a header of carousel banners and a seller list, with
 * pull-to-refresh and paging. Loading goes through a presenter, which reports back through the
 * complete callbacks. Those callbacks fill the header and adapter, hide the loading view and
 * decide whether the publish button shows. Event-hub subscribers and location changes start
 * reloads or scrolling. Two server timestamps kept in shared preferences feed a favour-status
 * request whose answer appears as a bubble on the header. initData must run before any load,
 * because it creates the presenter that every load uses.
 */
package com.pritefen.live.ui.seek;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ConferenceMsg;
import com.pritefen.live.common.event.msg.SeekStarMsg;
import com.pritefen.live.common.event.msg.TipsActionMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.engine.LocationEngine;
import com.pritefen.live.engine.MessageCountEngine;
import com.pritefen.live.engine.SeekServiceEngine;
import com.pritefen.live.engine.TipsManagerEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.CityEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqClosegrouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStoryFavorstatusEntity;
import com.pritefen.live.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.live.protocol.entity.resp.RespClosegrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespCreatestoryEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchlistEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.protocol.entity.resp.RespStoryFavorStatusEntity;
import com.pritefen.live.ui.materiallibrary.MaterialLibraryActivity;
import com.pritefen.live.ui.message.MessageCenterUtils;
import com.pritefen.live.ui.seek.adapter.SeekMessageAdapter;
import com.pritefen.live.ui.video.SelectVideoActivity;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.PictureSelectUtil;
import com.pritefen.live.utils.SelectMapsUtils;
import com.pritefen.live.view.BubbleView;
import com.pritefen.live.view.CommonHomeHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.SeekHeaderView;
import com.pritefen.live.view.SelectDialogFragment;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

/**
 * Serves as the presenter's view, the header's banner click listener, the publish dialog's
 * selection listener and a location callback, so all four sources drive the same fields.
 */
public class SeekFragment extends BaseFragment implements SeekContract.View, SeekHeaderView.OnClickListener, SelectDialogFragment.SelectDialogListener, LocationEngine.LocationCallback {

    /**
     * Created in initData, so callbacks that can fire earlier check it for null.
     */
    private SeekHeaderView mSeekHeaderView;

    /**
     * Puts the merchandise id into the fragment arguments under the key "id".
     */
    public static SeekFragment newInstance(String merchandiseid) {
        SeekFragment fragment = new SeekFragment();
        Bundle args = new Bundle();
        args.putString("id",merchandiseid);
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.selectionfragment_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;
    @BindView(R.id.main_seek_head)
    CommonHomeHeadView mMainHead;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    /**
     * Taken from the pull-to-refresh wrapper, so paging and refreshing act on the same list.
     */
    private PagingListView mPagingListView;
    private SeekMessageAdapter mSeekMessageAdapter;
    /**
     * Built in initData with this fragment's handler; setPresenter can replace it.
     */
    private SeekContract.Presenter mSeekPresenter;
    private Unbinder bind;
    /**
     * Set to true whenever the publish button is made visible, and it decides whether release tips
     * may show.
     */
    private boolean mIssueStatus;
    /**
     * True when the user has the select identity and the last carousel response had
     * salerpostmaterial equal to 1; updateRightButton reads it.
     */
    private boolean isSelectorPost;
    /**
     * City id of the list on screen; it only takes the value of mNewCitiyID once a story response
     * or the error prompt ends a load.
     */
    private String mCitiyID;
    private String mNewCitiyID;
    /**
     * Becomes true at the end of initData; before that, onHiddenChanged must not reload because
     * the presenter and views may not exist.
     */
    private boolean isCreateView = false;
    private boolean isLoad = false;
    /**
     * Set when a delayed reload is pending after conference status 3, so that showing the fragment
     * again does not start a second load; every complete callback clears it.
     */
    private boolean isDelay = false;
    private boolean mHidden;
    private static final String TAG = SeekFragment.class.getName().toString();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initData, which uses every bound field at once.
        View view =  inflater.inflate(R.layout.fragment_seek_layout, container, false);
        bind = ButterKnife.bind(this,view);
        initData();
        return view;
    }


    /**
     * Does nothing while the fragment is hidden. The seek tip wins over the release tip, and the
     * release tip needs mIssueStatus, meaning the user can publish.
     */
    public void tipsRelease(){
        if (mHidden){
            return;
        }
        if (TipsManagerEngine.getInstante().checkSeekStatus()){
            TipsManagerEngine.getInstante().checkSeek();
        }else if(mIssueStatus){
            TipsManagerEngine.getInstante().checkRelease();
        }
    }

    @Override
    public void initData() {
        super.initData();

        mMainHead.setBackgroundIds(com.pritefen.live.R.color.color_ffd720);
        mMainHead.setLeftImage(R.drawable.nav_ic_back);
        mMainHead.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mMainHead.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectMapsUtils.seekPublishItem(getActivity(),SeekFragment.this);
            }
        });
        // The same identity check as updateRightButton, minus isSelectorPost, which no carousel
        // response has set yet at this point.
        if (BusinessUtils.checkSeekIdentity() || BusinessUtils.isSalerAndSeller()) {
            mMainHead.setRightImage(R.drawable.nav_ic_photo);
            mMainHead.setRightBtnVisibility(View.VISIBLE);
            mIssueStatus=true;
        }else {
            mMainHead.setRightBtnVisibility(View.INVISIBLE);
        }
        // Retries only when the loading view shows the refresh label, so its other actions do
        // nothing here.
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(mLoadingView.getActionText(),getString(R.string.common_refresh_btn_text))){
                    load(true);
                }
            }
        });
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        // A pull refresh asks for the favour status as well as reloading, so the bubble can
        // update.
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                storyfavorstatus();
                load(true);
            }
        });
        // Loading more asks only for stories, with false as the first argument; the carousel and
        // seller list stay as they are.
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems(){
                mSeekPresenter.loadSellerStory(false,"all","");
            }
        });
        // The header is added before setAdapter because older ListView versions reject a header
        // added after the adapter. The header takes list position 0.
        mSeekHeaderView = new SeekHeaderView(getActivity());
        mSeekMessageAdapter = new SeekMessageAdapter(getActivity(),null);
        mSeekMessageAdapter.setFragment(this,mPagingListView);
        mPagingListView.addHeaderView(mSeekHeaderView);
        mPagingListView.setAdapter(mSeekMessageAdapter);
        mPagingListView.setSelector(R.color.transparent);
        // Paging stays off until the first story response passes its real hasMore.
        mPagingListView.setHasMoreItems(false);
        mPagingListView.setOverlayHeight(10,(int)getResources().getDimension(R.dimen.head_bar_height));
        setOnScroControlImageLoader(mPagingListView);
        // The presenter only exists from here on, so load() and onLoadMoreItems fail before this
        // line.
        mSeekPresenter = new SeekPresenter(this,handler);
        // Stays visible until a carousel or story response hides it, or is swapped for the error
        // prompt.
        mLoadingView.prepareLoading().show();
        // Pairs with unRegister in onDestroyView; changeNotify may fire from here on.
        LocationEngine.getInstante().register(this);
        load(true);
        isCreateView = true;
        // Unlike the conference and tips subscribers, which subscribe during field initialisation,
        // the star subscriber only starts here.
        mSeekStarMsg.subsribe();
        // 检查更新消息的已读状态
        MessageCountEngine.getInstante().checkIsRead();
        MessageCenterUtils.getReadCount();
        updateRightButton();
        // When MaterialLibraryActivity hosts the fragment, the whole head bar is hidden, along
        // with its back and publish buttons.
        if (getActivity() instanceof MaterialLibraryActivity) {
            mMainHead.setVisibility(View.GONE);
        }
    }

    /**
     * Called after each response so the button can follow any identity change or new
     * isSelectorPost value. It only turns mIssueStatus on; it never clears it.
     */
    private void updateRightButton() {
        if (BusinessUtils.isSalerAndSeller() || BusinessUtils.checkSeekIdentity() || isSelectorPost) {
            mMainHead.setRightImage(R.drawable.nav_ic_photo);
            mMainHead.setRightBtnVisibility(View.VISIBLE);
            mIssueStatus=true;
        }else {
            mMainHead.setRightBtnVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends three separate requests whose responses may come back in any order. Each complete
     * callback therefore checks isAdded and updates only its own part.
     */
    public void     load(boolean isShow) {
        mSeekPresenter.loadSellerCarousel(isShow);
        mSeekPresenter.loadSellerLists(isShow);
        mSeekPresenter.loadSellerStory(isShow, "all", "");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden=hidden;
        // Reloads when the fragment is shown again after creation, unless a delayed conference
        // reload is already pending.
        if (!hidden && isCreateView ) {
            if (!isDelay) {
                loadSeller();
            }
            MessageCenterUtils.getReadCount();
        }
    }


    /**
     * Does the same loads as load() plus the favour-status request. Any exception thrown while
     * sending them is caught and dropped.
     */
    public void loadSeller(){
        try {
            storyfavorstatus();
            mSeekPresenter.loadSellerLists(true);
            mSeekPresenter.loadSellerCarousel(true);
            mSeekPresenter.loadSellerStory(true, "all", "");
        }catch (Exception e){

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // detach stops the presenter and the event hub before the views are unbound, so later
        // responses fail the isAdded checks or reach no subscriber.
        detach();
        LocationEngine.getInstante().unRegister(this);
        mSeekMessageAdapter.unsubscribe();
        bind.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSeekHeaderView != null) {
            mSeekHeaderView.onResume();
        }
        if (isCreateView && isLoad){
        }
        MessageCenterUtils.getReadCount();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSeekHeaderView != null) {
            mSeekHeaderView.onPause();
        }
    }
    /**
     * The seller list is stored in the shared SeekServiceEngine as well, and completeSellerStory
     * checks it before showing the error prompt.
     */
    @Override
    public void completeSellerLists(boolean isRefresh, RespSellerListsEntity result) {
        if (!isAdded()){
            return;
        }
        isDelay = false;
        isLoad=true;
        if (result != null) {
            SeekServiceEngine.getInstante().setSellerEntitys(result.data);
            updateRightButton();
            if (mSeekHeaderView != null) {
                mSeekHeaderView.setRecyclerData(result.data);
            }
        }
    }

    private List<RespSellerStoryEntity.SellerStoryEntity> mSellerStoryEntity;

    /**
     * Keeps the result for banner clicks and the error check. It is handed to the header even when
     * null.
     */
    @Override
    public void completeCarousel(boolean isRefresh, RespCarouselEntity.CarouselEntity result) {
        if (!isAdded()){
            return;
        }
        isDelay = false;
        isLoad=true;
        mCarouselEntity=result;
        mSeekHeaderView.setData(this,result);
        updateRightButton();
        mLoadingView.hide();
        // For the select identity, this overrides what updateRightButton just did. For example,
        // salerpostmaterial 0 sets isSelectorPost to false and hides the button, while 1 shows it
        // and turns on mIssueStatus.
        if (BusinessUtils.checkSelectIdentity()){
            if (result != null && result.salerpostmaterial == 1) {
                mMainHead.setRightImage(R.drawable.nav_ic_photo);
                mMainHead.setRightBtnVisibility(View.VISIBLE);
                mIssueStatus = true;
                isSelectorPost = true;
            } else {
                isSelectorPost = false;
                mMainHead.setRightBtnVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void completeCreatestory(RespCreatestoryEntity result) {
    }

    /**
     * A refresh replaces the adapter contents and records the server time; paging appends. Either
     * way the pending city id is committed and the loading view hidden.
     */
    @Override
    public void completeSellerStory(boolean isRefresh, boolean hasMore, RespSellerStoryEntity.ResSellerStory result) {
        if (!isAdded()){
            return;
        }
        isDelay = false;
        isLoad=true;
        updateRightButton();
        if (result != null) {

            if (isRefresh) {
                Logger.d(TAG,"index 返回的时间："+result.currentSystemTime);
                // Stores the server's currentSystemTime so the next favour-status request can ask
                // for changes since this list was loaded.
                checkRefreshTime(result.currentSystemTime);
                mSeekMessageAdapter.update(result.data);
                tipsRelease();
            } else {
                mSeekMessageAdapter.addAll(result.data);
            }
            mCitiyID = mNewCitiyID;
            mLoadingView.hide();
        } else if (mSeekMessageAdapter.getCount() == 0) {
            if (mCarouselEntity == null && SeekServiceEngine.getInstante().isEmpty()) {
                mCitiyID = mNewCitiyID;
                mLoadingView.prepareIOErrPrompt().show();
            }
        }
        // Runs on every path, null result included, so paging state updates and the
        // pull-to-refresh spinner always stops.
        mPagingListView.setHasMore(hasMore);
        mPullToRefresh.onRefreshComplete();
    }

    @Override
    public void completeMerchandise(boolean isRefresh,boolean hasMore, RespSellerMerchandiseEntity.SellerMerchandiseEntity result) {
    }

    @Override
    public void completeMerchlist(boolean isRefresh, RespMerchlistEntity result) {

    }

    @Override
    public void setPresenter(SeekContract.Presenter presenter) {
        mSeekPresenter = presenter;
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
    public void showMessage(String msg) {
        super.showToast(msg);
    }

    @Override
    public void alertMessage(String title, String msg, String yesBtn, String noBtn) {

    }

    @Override
    public void detach() {
        if (mSeekPresenter != null) {
            mSeekPresenter.detach();
        }
        if (mSeekMessageAdapter!=null) {
            mSeekMessageAdapter.unsubscribe();
        }
        EventHub.deactivate(this);
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showErrorView() {
        if (isAdded() && mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    /**
     * The bounds check ignores stale positions; for example, position 2 with two banners opens
     * nothing.
     */
    @Override
    public void onClick(int position) {
        if (mCarouselEntity != null && mCarouselEntity.carousel != null &&  position < mCarouselEntity.carousel.size()) {
            WebViewActivity.gotoActivity(getActivity(), mCarouselEntity.carousel.get(position).url, "活动");
        }
    }

    /**
     * Status 1 reloads at once, and status 3 reloads after 5000 ms, but neither does so while a
     * pull refresh is running. Status 2 only updates the hot count of one presentation in the
     * header.
     */
    private EventHub.Subscriber<ConferenceMsg> mConferenceMsg = new EventHub.Subscriber<ConferenceMsg>() {
        @Override
        public void onPublish(ConferenceMsg event) {
            if (event.status == 1) {
                if (mPullToRefresh != null && !mPullToRefresh.isRefreshing()) {
                    storyfavorstatus();
                    load(true);
                }
            } else if (event.status == 2) {
                if (mSeekHeaderView != null) {
                    mSeekHeaderView.updateHot(event.presentationid,event.hot);
                }
            }  else if (event.status == 3) {
                if (mPullToRefresh != null && !mPullToRefresh.isRefreshing()) {
                    // Set before the delay so that onHiddenChanged does not start its own reload
                    // while this one waits.
                    isDelay=true;
                    postRunDelayed(new Runnable() {
                        @Override
                        public void run() {
                            storyfavorstatus();
                            load(true);
                        }
                    },1000 * 5);
                }
            }
        }
    }.subsribe();

    /**
     * Status "0" with action "tips_seek_release" opens the publish picker. Status "1" shows the
     * release tip only if the user can publish and the fragment is visible.
     */
    private EventHub.Subscriber<TipsActionMsg> mTipsActionMsg = new EventHub.Subscriber<TipsActionMsg>() {
        @Override
        public void onPublish(TipsActionMsg event) {
            if (isAdded()) {
                try {
                    if (TextUtils.equals(event.status, "0") && TextUtils.equals("tips_seek_release", event.action)) {
                        SelectMapsUtils.seekPublishItem(getActivity(), SeekFragment.this);
                    } else if (TextUtils.equals(event.status, "1") && mIssueStatus && !mHidden) {
                        TipsManagerEngine.getInstante().checkRelease();
                    }
                }catch (Exception e){

                }
            }
        }
    }.subsribe();

    /**
     * Works only when the host is SeekActivity. "video" opens video selection; "camera" opens the
     * album with 9 as its count argument.
     */
    @Override
    public void onDialogSelectClick(CharSequence title, CharSequence idenity,String idx) {
        String tag= String.valueOf(idenity);
        if (TextUtils.equals("video",tag)){
            if (getActivity() != null && getActivity() instanceof SeekActivity) {
                PictureSelectUtil.toVideo((SeekActivity) getActivity());
            }
        }else if (TextUtils.equals("camera",tag)){
            if (getActivity() != null && getActivity() instanceof SeekActivity) {
                PictureSelectUtil.toAlbum((SeekActivity) getActivity(),9,false);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 220 leads to video selection; if the permission is refused, a toast says
        // album access is disabled.
        if (requestCode == 220) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SelectVideoActivity.gotoActivity(getActivity());
            }else{
                Toast.makeText(getActivity(), "读取相册权限已被禁用", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Success needs a successful transport status, a code equal to Constants.COMPLETE and non-null
     * data. Only then does the adapter get the new groupon id and copy url for that merchandise.
     * Every other outcome shows the failure toast.
     */
    public void create(final String storyid, final String merchandiseid, final boolean share) {
        getLoadingDialog().show();
        RequestHandler.creategroupon(new ReqCreategrouponEntity(storyid,merchandiseid), new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
            @Override
            public void onResponse(RespCreategrouponEntity result, ResponseStatus status) {
                getLoadingDialog().hide();
                if (ResponseStatus.isSucceed(status)) {
                    if (result != null && result.code==Constants.COMPLETE){
                        if (result.data == null) {
                            BusinessUtils.createFailToast();
                        }else {
                            mSeekMessageAdapter.create(result.data.grouponid, merchandiseid, share,result.data.copyurl);
                            BusinessUtils.createSucceedToast();
                        }
                    }else {
                        BusinessUtils.createFailToast();
                    }
                }else {
                    BusinessUtils.createFailToast();
                }
            }
        },this);
    }

    /**
     * The loading dialog hides on any response. A failed transport status shows the failure toast,
     * and a COMPLETE code shows the success toast.
     */
    public void close(final String grouponid, String merchandiseid, final boolean share) {
        getLoadingDialog().show();
        RequestHandler.closegroupon(new ReqClosegrouponEntity(String.valueOf(grouponid),merchandiseid), new HttpTaskListener<RespClosegrouponEntity>(RespClosegrouponEntity.class) {
            @Override
            public void onResponse(RespClosegrouponEntity result, ResponseStatus status) {
                getLoadingDialog().hide();
                if (ResponseStatus.isSucceed(status)) {
                    if (result != null && result.code==Constants.COMPLETE){
                        BusinessUtils.closeSucceedToast();
                    }
                }else {
                    BusinessUtils.closeFailToast();
                }
            }
        },this);
    }

    /**
     * Waits 100 ms, then scrolls so that position 1, the first story row after the header, sits
     * 100 pixels below the top.
     */
    private EventHub.Subscriber<SeekStarMsg> mSeekStarMsg = new EventHub.Subscriber<SeekStarMsg>() {
        @Override
        public void onPublish(SeekStarMsg event) {
            if (isAdded() && mPagingListView!=null) {
                try {
                    mPagingListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPagingListView.requestFocusFromTouch();
                            mPagingListView.smoothScrollToPositionFromTop(1,100);
                        }
                    }, 100);
                }catch (Exception e){

                }
            }
        }
    };
    private RespCarouselEntity.CarouselEntity mCarouselEntity;
    /**
     * Sends the last stored server time. On success it copies that time into the "Pre" key and
     * shows a bubble built from the values under the keys "1" and "2". Exceptions in the response
     * handling are dropped.
     */
    private void storyfavorstatus() {
        RequestHandler.storyfavorstatus(new ReqStoryFavorstatusEntity(String.valueOf(getLastTime())), new HttpTaskListener<RespStoryFavorStatusEntity>(RespStoryFavorStatusEntity.class) {
            @Override
            public void onResponse(RespStoryFavorStatusEntity result, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    try {
                        setPreTime(getLastTime());
                        if (result.data != null && result.data.size() > 0) {
                            String firstTag = result.data.get("1");
                            String secondTag = result.data.get("2");
                            BubbleView.makeText(mSeekHeaderView,getActivity(), firstTag, secondTag);
                        }
                    }catch (Exception e){

                    }
                }
            }
        }, null);
    }

    /**
     * Created on the thread that builds the fragment and handed to the presenter.
     */
    private Handler handler = new Handler();

    /**
     * Unix time in seconds, the same unit as the stored timestamps are compared in.
     */
    public long getCurrentTime(){
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Returns its argument so that checkRefreshTime can pass it straight into setPreTime.
     */
    public long setLastTime(long mLastTime){
        try {
            SharedPreferencesUtils.setParam("seeklistdateline", mLastTime);
            Logger.d(TAG,"last最后存储 时间："+mLastTime);
        }catch (Exception e){

        }
        return mLastTime;
    }

    /**
     * Returns 1 when nothing has been stored yet.
     */
    public long getLastTime(){
        return  SharedPreferencesUtils.getParam("seeklistdateline", 1L);
    }

    /**
     * A stored value of 1 means never set and is replaced by the current time; so does any
     * exception.
     */
    public String getPreTime(){
        try {
            long mPreTime = SharedPreferencesUtils.getParam("seeklistdatelinePre", 1L);
            Logger.d(TAG,"发生气泡 时间："+String.valueOf(mPreTime));
            if (mPreTime ==1L){
                mPreTime=getCurrentTime();
                Logger.d(TAG,"气泡时间为空 时间："+ String.valueOf(mPreTime));
            }
            return String.valueOf(mPreTime);
        }catch (Exception e){
            return String.valueOf(getCurrentTime());
        }
    }

    public void setPreTime( long mPreTime){
        try {
            SharedPreferencesUtils.setParam("seeklistdatelinePre", mPreTime);
            Logger.d(TAG,"pre 存储数据成功 时间："+mPreTime);
        }catch (Exception e){

        }
    }

    /**
     * The first time, when the "Pre" key still holds the default 1, both keys get the server time.
     * For example, T goes into both keys. A later refresh at T2 updates only the last time, and
     * "Pre" stays at T until storyfavorstatus succeeds.
     */
    public void checkRefreshTime( long mLastTime) {
        try {
            long mPreTime = SharedPreferencesUtils.getParam("seeklistdatelinePre", 1L);
            if (mPreTime == 1L) {
                setPreTime(setLastTime(mLastTime));
            } else {
                setLastTime(mLastTime);
            }
        }catch (Exception e){

        }
    }

    /**
     * Reloads only when the new city differs from the one on screen. The new id waits in
     * mNewCitiyID until completeSellerStory commits it, so repeated callbacks for the same pending
     * city can each start a load.
     */
    @Override
    public void changeNotify(CityEntity entity) {
        if (!TextUtils.equals(mCitiyID,entity.getId())) {
            mNewCitiyID=entity.getId();
           load(true);
        }
    }
}
