/*
 * Shows one seller's profile page: a header view with the seller's details sits above a sticky tab
 * strip, whose pager holds a messages tab and a products tab, all inside a pull-to-refresh frame.
 * The arguments carry a user id and an optional cached seller entity. onCreateView binds the
 * views, then initData shows a loading state and calls requestUserInfo. A successful reply either
 * builds the tabs (isRefresh false) or only redraws the header (isRefresh true). Pull-to-refresh
 * is passed on to the visible tab fragment. Event-hub subscribers keep the header, the title and
 * the logged-in user's stored profile in step with avatar, nickname and mobile changes, and toggle
 * a dot on the head view when a push message is new.
 */
package com.pritefen.live.ui.seek;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.BaseFragment;
import com.pritefen.live.BaseSrollabFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.AvatarMsg;
import com.pritefen.live.common.event.msg.PushMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.SeekServiceEngine;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.MyPageEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSellerSingleEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerSingleEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.message.MessageCenterActivity;
import com.pritefen.live.ui.message.MessageCenterUtils;
import com.pritefen.live.ui.setting.SettingActivity;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHomeHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.SeekUserInfoHeaderView;
import com.pritefen.live.view.scrollableLayout.ScrollableLayout;
import com.pritefen.live.view.stickyheaderviewpager.tab.SlidingTabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * As PtrHandler the pull-to-refresh frame asks this fragment whether a pull may start and tells it
 * when one begins; as page listener it keeps the scrollable layout pointed at the selected tab.
 */
public class SeekUserInfoFragment extends BaseFragment implements PtrHandler, ViewPager.OnPageChangeListener {


    @BindView(R.id.main_head)
    CommonHomeHeadView mMainHead;

    @BindView(R.id.id_stickynavlayout_topview)
    SeekUserInfoHeaderView mTopview;
    @BindView(R.id.stl_stick)
    SlidingTabLayout mStlStick;
    @BindView(R.id.vp_scroll)
    ViewPager mVpScroll;
    @BindView(R.id.sl_root)
    ScrollableLayout mSlRoot;
    @BindView(R.id.pfl_root)
    PtrClassicFrameLayout mPflRoot;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    /**
     * Tab fragments in pager order; the adapter, onPageSelected and onRefreshBegin all index it by
     * pager position, so its order must match the tab titles. It is filled only in reseView, which
     * appends two entries per call.
     */
    private final List<BaseSrollabFragment> fragmentList = new ArrayList<>();
    private Unbinder bind;
    private String mUserId;
    /**
     * Seller being shown: it starts from the arguments and may be null, is replaced by a response
     * only when that response has a non-empty userid, and is edited in place by the avatar
     * subscriber.
     */
    private RespSellerListsEntity.SellerEntity mEntity;

    private boolean mInit = false;

    /**
     * The entity is stored with putSerializable, so SellerEntity must be Serializable; onCreate
     * reads both values back under the same "id" and "userinfo" keys.
     */
    public static SeekUserInfoFragment newInstance(String id, RespSellerListsEntity.SellerEntity entity) {
        SeekUserInfoFragment fragment = new SeekUserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putSerializable("userinfo", entity);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment has to be created through
        // newInstance or given equivalent arguments.
        this.mUserId = this.getArguments().getString("id");
        this.mEntity = (RespSellerListsEntity.SellerEntity) this.getArguments().getSerializable("userinfo");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_seek_userinfo, container, false);
        // Binding must come before initData, which touches the bound views; the Unbinder is kept
        // so onDestroyView can clear them.
        bind = ButterKnife.bind(this, contentView);
        initData();
        return contentView;
    }

    /**
     * A null or empty id returns without a request, which leaves the loading view on screen.
     * isRefresh picks between a header-only redraw and the full tab build, and both failure paths
     * show the IO error prompt, whose button retries through the listener set in initData.
     */
    private void requestUserInfo(final boolean isRefresh, String id){
        if (TextUtils.isEmpty(id)){
            return;
        }
        RequestHandler.loadSeekSingleUserInfo(new ReqSellerSingleEntity(id), new HttpTaskListener<RespSellerSingleEntity>(RespSellerSingleEntity.class) {
            @Override
            public void onResponse(RespSellerSingleEntity response, ResponseStatus status) {
                // Drops the reply once the fragment is no longer added, so no view field is
                // touched after it leaves its activity.
                if(!isAdded()){
                    return;
                }
                if(ResponseStatus.isSucceed(status)){
                    if(response.code == Constants.COMPLETE){
                        // Reply data without a userid keeps the previous entity, so a seller
                        // passed in through the arguments is still used.
                        if(response.data!=null&& !TextUtils.isEmpty(response.data.userid)){
                            mEntity = response.data;
                        }
                        if(isRefresh){
                            refreshData();
                        }else {
                            reseView();
                        }
                    }else {
                        // A reply that arrives but carries a code other than COMPLETE gets the
                        // same prompt as a network failure.
                        mLoadingView.prepareIOErrPrompt().show();
                    }
                }else {
                    mLoadingView.prepareIOErrPrompt().show();
                }
            }
        },this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the user info and the unread count are fetched again each time
        // the page comes back to the foreground.
        UserInfoEngine.getInstante().request();
        MessageCenterUtils.getReadCount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment toggled with show/hide gets no onResume, so the unread count is fetched here
        // when it becomes visible again.
        if(!hidden){
            MessageCenterUtils.getReadCount();
        }
    }

    @Override
    public void initData() {
        super.initData();

        // The head bar, with its settings and message buttons, is only shown when the host is
        // MainActivity; in any other host it stays hidden.
        if (getActivity() instanceof MainActivity) {
            mMainHead.setVisibility(View.VISIBLE);
            mMainHead.setLeftImage(R.drawable.nav_ic_setting);
            mMainHead.setOnLeftBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyPageEntity myPageEntity = UserInfoEngine.getInstante().getMyPageEntity();
                    // Settings opens with the cached profile when there is one and with null
                    // otherwise.
                    if(myPageEntity!=null){
                        SettingActivity.gotoActivity(getActivity(), myPageEntity);
                    }else {
                        SettingActivity.gotoActivity(getActivity(), null);
                    }
                }
            });

            mMainHead.setOnRightBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessageCenterActivity.gotoActivity(getActivity());
                    InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_message));
                }
            });
        }else {
            mMainHead.setVisibility(View.GONE);
        }

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only when the prompt's button shows the refresh label; a retry uses
                // isRefresh false, so it takes the full build path.
                if(TextUtils.equals(mLoadingView.getActionText(),getString(R.string.common_refresh_btn_text))){
                    requestUserInfo(false, mUserId);
                }
            }
        });
        // Loading is shown first; reseView hides it, or the empty or error prompt takes its place.
        mLoadingView.prepareLoading().show();
        SeekServiceEngine.getInstante().request();
        requestUserInfo(false, mUserId);
    }

    /**
     * Public entry for re-fetching the seller that redraws only the header and keeps the existing
     * tabs.
     */
    public void refreshHeade(){
        requestUserInfo(true, mUserId);
    }

    private void refreshData(){
        //service engine request
        SeekServiceEngine.getInstante().request();
        mTopview.refreshShow(mEntity);
    }

    /**
     * Builds the page once seller data is available. fragmentList must be filled before the
     * adapter is set, because getCount reads its size, and before fragmentList.get(0) is called.
     * When mEntity is null, the empty prompt is shown instead.
     */
    private void reseView(){
        if(mAvatarMsg!=null){
            mAvatarMsg.subsribe();
        }
        // Two titles for the two tab fragments added below; the order is messages first, then
        // products.
        List<String> mStickTab = new ArrayList<>();
        mStickTab.add(YHDXUtils.getResString(R.string.seek_message_lists));
        mStickTab.add(YHDXUtils.getResString(R.string.seek_info_list));

        if(mEntity!=null){
            SeekMessageFragment seekMessageFragment = SeekMessageFragment.newInstance(mEntity.userid);
            seekMessageFragment.setBaseFragment(this);
            SeekTabProductFragment productFragment = SeekTabProductFragment.newInstance(mEntity.userid);
            productFragment.setBaseFragment(this);


            fragmentList.add(seekMessageFragment);
            fragmentList.add(productFragment);

            mStlStick.setTitle(mStickTab);

            mSlRoot.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
                @Override
                public void onScroll(int currentY, int maxY) {

                }
            });

            // Wires the pull-to-refresh frame to this fragment's checkCanDoRefresh and
            // onRefreshBegin, and keeps the header visible while refreshing.
            mPflRoot.setEnabledNextPtrAtOnce(true);
            mPflRoot.setLastUpdateTimeRelateObject(this);
            mPflRoot.setPtrHandler(this);
            mPflRoot.setKeepHeaderWhenRefresh(true);

            CommonFragementPagerAdapter pageAdapter = new CommonFragementPagerAdapter(getChildFragmentManager());
            mVpScroll.setAdapter(pageAdapter);

            // The first tab is the initial scroll container, so the scrollable layout knows which
            // child to check for its scroll position; onPageSelected swaps it on tab changes.
            mSlRoot.getHelper().setCurrentScrollableContainer(fragmentList.get(0));
            mStlStick.setViewPager(mVpScroll);
            mStlStick.setOnPageChangeListener(this);

            mTopview.setContext(getActivity());

            if(mEntity!=null){
                mMainHead.setHeadTitleText(YHDXUtils.getFormatResString(R.string.seek_names, mEntity.nickname));
                mTopview.refreshShow(mEntity);
            }
            mLoadingView.hide();
        }else {
            mLoadingView.prepareEmptyPrompt().show();
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position indexes fragmentList directly, which holds because tabs and list entries share
        // the same order.
        mSlRoot.getHelper().setCurrentScrollableContainer(fragmentList.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Reads the outer fragmentList live; getItem returns null for a position past its end.
     */
    public class CommonFragementPagerAdapter extends FragmentPagerAdapter {

        public CommonFragementPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getCount()>position? fragmentList.get(position):null;
        }

        @Override
        public int getCount() {
            return fragmentList==null? 0:fragmentList.size();
        }
        /**
         * Left empty, so the base adapter never detaches a page that scrolls out of range, and
         * both tab fragments keep their views.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the avatar subscriber, then clears the bound view fields; the field is assigned at
        // construction, so it is non-null here.
        mAvatarMsg.unsubscribe();
        bind.unbind();
        EventHub.deactivate(this);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pulling is allowed only on the first tab, when the scrollable layout reports it can
        // pull, and when the default content check agrees. For example, on the products tab (index
        // 1) this returns false.
        return mVpScroll.getCurrentItem() != 0 || !mSlRoot.isCanPullToRefresh()?false:PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    public void refreshComplete() {
        // mPflRoot is null after unbind, so a late call from a tab does nothing.
        if(mPflRoot!=null){
            mPflRoot.refreshComplete();
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The size check covers a pull before reseView has filled the list.
        if (fragmentList.size() > mVpScroll.getCurrentItem()) {
            fragmentList.get(mVpScroll.getCurrentItem()).pullToRefresh();
        }
    }

    /**
     * Created with the fragment but subscribed only in reseView. Each non-empty field updates
     * mEntity where shown, mutates the LoginEngine user and stored profile, and writes both back;
     * the avatar and nickname also redraw the header, the nickname updates the title, and the
     * mobile is only stored.
     */
    private EventHub.Subscriber<AvatarMsg> mAvatarMsg = new EventHub.Subscriber<AvatarMsg>() {
        @Override
        public void onPublish(AvatarMsg msg) {
            Logger.d(Logger.makeTag(SettingActivity.class), "onPublish");
            if(!TextUtils.isEmpty(msg.avatra)){
                mEntity.avatar = msg.avatra;
                LoginEngine.getUser().avatar = msg.avatra;
                MyPageEntity userInfo = LoginEngine.getUserInfo();
                userInfo.avatar = mEntity.avatar;
                LoginEngine.setUserInfo(userInfo);
                LoginEngine.setUser(LoginEngine.getUser());
                mTopview.refreshHead(msg.avatra, "");
            }
            if(!TextUtils.isEmpty(msg.nickName)){
                mEntity.nickname = msg.nickName;
                LoginEngine.getUser().nickname = msg.nickName;
                MyPageEntity userInfo = LoginEngine.getUserInfo();
                userInfo.nickname = mEntity.nickname;
                LoginEngine.setUserInfo(userInfo);
                LoginEngine.setUser(LoginEngine.getUser());
                mTopview.refreshHead("", msg.nickName);
                mMainHead.setHeadTitleText(YHDXUtils.getFormatResString(R.string.seek_names, mEntity.nickname));
            }
            if(!TextUtils.isEmpty(msg.mobile)){
                LoginEngine.getUser().mobile = msg.mobile;
                MyPageEntity userInfo = LoginEngine.getUserInfo();
                userInfo.mobile = msg.mobile;
                LoginEngine.setUserInfo(userInfo);
                LoginEngine.setUser(LoginEngine.getUser());
            }
        }
    };


    /**
     * Subscribed as soon as the fragment object is created, unlike the avatar subscriber, so it
     * can fire before the views are bound or after they are cleared; any exception while setting
     * the dot is swallowed.
     */
    private EventHub.Subscriber<PushMsg> mPushMsg = new EventHub.Subscriber<PushMsg>() {
        @Override
        public void onPublish(PushMsg msg) {
            try {
                if (msg != null && msg.isNew && mMainHead != null) {
                    mMainHead.setDotVisibility(View.VISIBLE);
                } else {
                    mMainHead.setDotVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }
    }.subsribe();
}
