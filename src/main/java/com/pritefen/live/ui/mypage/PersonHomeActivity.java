/*
 * Shows another user's home page: a header with avatar, name, fan and follow counts, a follow
 * button and a live-room badge, above a tab pager holding a product list and a video list.
 * onCreate reads the user id from the launching intent and creates a presenter, and every
 * onResume, pull-to-refresh or refresh action asks that presenter for the header.
 * completePersonHomeTopHeader fills the header, keeps the result in entity, and on its first
 * successful call builds the fragments, adapter and tabs; later calls only update titles and
 * refresh the existing fragments. The follow and share buttons send their own requests through
 * RequestHandler, and the follow callbacks edit entity in place so the shown counts change without
 * reloading the header.
 */
package com.pritefen.live.ui.mypage;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqCancelSubscribeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShareTypeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUserSubscribeEntity;
import com.pritefen.live.protocol.entity.resp.ResSubscribeEntity;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;
import com.pritefen.live.protocol.entity.resp.RespPersonHomeTopEntity;
import com.pritefen.live.protocol.entity.resp.RespShareDetailsEntity;
import com.pritefen.live.ui.dialog.liveshare.ShareDialogUtils;
import com.pritefen.live.ui.dialog.liveshare.ShareManager;
import com.pritefen.live.ui.live.adapter.DiscoverFragmentPagerAdapter;
import com.pritefen.live.ui.live.util.LiveUtil;
import com.pritefen.live.ui.mypage.contract.PersonHomeContract;
import com.pritefen.live.ui.mypage.fragment.PersonHomeProductFragment;
import com.pritefen.live.ui.mypage.fragment.PersonHomeVideoFragment;
import com.pritefen.live.ui.mypage.presenter.PersonHomePresenter;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the View side of PersonHomeContract and as its own tab listener, which keeps the
 * selected tab's title bold and the others plain.
 */
public class PersonHomeActivity extends BaseActivity implements TabLayout.BaseOnTabSelectedListener, PersonHomeContract.View{

    @BindView(R.id.person_home_tv_focus)
    TextView tvFocusStatus;
    @BindView(R.id.person_home_sdv)
    SimpleDraweeView sdvHeader;
    @BindView(R.id.person_home_name)
    TextView tvName;
    @BindView(R.id.person_home_iv_live_status)
    ImageView ivLiveStatus;
    @BindView(R.id.person_home_rl_focus)
    RelativeLayout rlFocus;
    @BindView(R.id.person_home_fans_and_focus)
    TextView tvFansAndFocus;
    @BindView(R.id.person_home_tab)
    TabLayout tabLayout;
    @BindView(R.id.person_home_viewpager)
    ViewPager viewPager;
    @BindView(R.id.person_home_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.person_home_sdv_focus)
    SimpleDraweeView sdvFocus;
    @BindView(R.id.person_home_sdv_bg)
    View sdvHeaderBg;
    /**
     * Order matches mTitles: the product fragment first (only for userType 0), then the video
     * fragment; fragments are added once and reused on later header loads.
     */
    private List<BaseFragment> mFragments;
    private DiscoverFragmentPagerAdapter mPagerAdapter;
    /**
     * Rebuilt on every header load, with two titles for userType 0 and one otherwise, each
     * carrying the current item count.
     */
    private String[] mTitles;
    /**
     * Created lazily by startAnmi and reused, so later header loads restart the same pulsing
     * animation instead of stacking new ones.
     */
    private ValueAnimator valueAnimator;
    private Context mContext;
    private PersonHomeContract.Presenter mPresenter;
    /**
     * Stays null until the first header with data arrives; the follow branch of onClickView checks
     * for that, and the follow callbacks change its counts and follow status directly.
     */
    private RespPersonHomeTopEntity.PersonHomeTopEntity entity;
    private String mUserId;
    //首次加载，保存引用
    private PersonHomeVideoFragment videoFragment;
    private PersonHomeProductFragment productFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set and views are bound before initSet runs, because initSet reaches
        // loadingView and refreshLayout through the bound fields.
        setContentView(R.layout.activity_person_home_layout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ButterKnife.bind(this);
        initSet();
        super.onCreate(savedInstanceState);
    }

    public void immersionBarInit(){
        // Pads the top header for the status bar, draws full screen and makes the navigation bar
        // transparent.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarView(R.id.person_home_top_header)
                .navigationBarColor(R.color.transparent)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();
    }

    private void initSet() {
        mContext = this;

        // When the intent has no user id, the error prompt is shown and initSet returns before any
        // listener or presenter is set, so mPresenter stays null and onResume's null check skips
        // the header request.
        mUserId = getIntent().getStringExtra("user_id");
        //埋点
        String mFrom = getIntent().getStringExtra("from");
        // The source passed by goToActivity is sent as an analytics property even when it is null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("windowsource_var",mFrom);
        YiGuanAnalysisEngine.getInstance().trackEvent(getApplication(),"shopwindowsource_event",map);
        if (TextUtils.isEmpty(mUserId)){
            loadingView.prepareIOErrPrompt().show();
            return;
        }
        loadingView.prepareLoading().show();
        // The loading view's button re-requests the header only when it shows the refresh text,
        // i.e. in the error state, not while it shows loading.
        loadingView.setActionOnClickListener(v -> {
            if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                if (mPresenter != null){
                    mPresenter.getPersonHomeTopHeader(mUserId);
                }
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            if (mPresenter != null){
                mPresenter.getPersonHomeTopHeader(mUserId);
            }
        });
        // Created last; both listeners above check mPresenter for null, so they do nothing if they
        // fire before this line.
        mPresenter = new PersonHomePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also serves as the first load, and reloads follow state and counts each time the page
        // comes back to the foreground.
        if (mPresenter != null){
            mPresenter.getPersonHomeTopHeader(mUserId);
        }
    }

    @Override
    protected void onDestroy() {
        // The animator repeats forever on sdvHeaderBg, so it is cancelled here to stop it running
        // after the page is gone.
        if (valueAnimator != null && valueAnimator.isRunning()){
            valueAnimator.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.person_home_tv_focus, R.id.person_home_iv_back, R.id.person_home_iv_share, R.id.person_home_iv_live_status})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.person_home_iv_live_status:
                LiveUtil.gotoOtherActivityByStatus(entity.roomId, mContext," ");
                break;
            case R.id.person_home_iv_back:
                finish();
                break;
            case R.id.person_home_iv_share:
                //检查文件读写权限
                if (ShareManager.getInstance().checkScrdStorage()){
                    requestData(mUserId);
                }
                break;
            case R.id.person_home_tv_focus:
                // Logged-out taps, and taps before a header has loaded, do nothing.
                if(!LoginEngine.isLogin() || entity == null){
                    return;
                }else{
                    clickFocus();
                }
                break;
            default:
                break;
        }
    }

    private void clickFocus() {
        // The button is disabled while a request is in flight so repeated taps cannot send a
        // second follow or unfollow; both callbacks turn it back on and hide the gif whatever the
        // result.
        tvFocusStatus.setClickable(false);
        sdvFocus.setVisibility(View.VISIBLE);
        ImageLoader.loadGifRes(AppContext.getApp(),R.drawable.icon_focus_gif,sdvFocus);
        // Status 1 sends an unfollow, status 0 sends a follow; no other status sends a request.
        if (entity.userFollowStatus == 1){
            //请求取消关注
            RequestHandler.subscribedCancelsubscribe(new ReqCancelSubscribeEntity(mUserId), new HttpTaskListener<ResSubscribeEntity>(ResSubscribeEntity.class) {
                @Override
                public void onResponse(ResSubscribeEntity resp, ResponseStatus status) {
                    tvFocusStatus.setClickable(true);
                    sdvFocus.setVisibility(View.GONE);
                    if (ResponseStatus.isSucceed(status)) {
                        entity.userFollowStatus = 0;
                        //头部刷新
                        tvFocusStatus.setVisibility(View.VISIBLE);
                        rlFocus.setVisibility(View.VISIBLE);
                        tvFocusStatus.setText("关注");
                        tvFocusStatus.setTextColor(Color.WHITE);
                        tvFocusStatus.setBackgroundResource(R.drawable.bg_person_home_focus);
                        // The shown fan count is adjusted locally rather than reloaded, e.g. 10
                        // fans becomes 9 after an unfollow and back to 10 after a follow; the next
                        // header load replaces it with the server value.
                        entity.fansNumber -= 1;
                        tvFansAndFocus.setText(YHDXUtils.getFormatResString(R.string.person_home_header_fans_and_focus
                                , "" + entity.fansNumber, "" + entity.followNumber));
                    } else {
                        ToastUtils.showToast(resp.msg);
                    }
                }
            },null);
        }else if (entity.userFollowStatus == 0){
            //请求关注
            RequestHandler.setUserSubscribe(new ReqUserSubscribeEntity(mUserId), new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
                @Override
                public void onResponse(RespNullEntity resp, ResponseStatus status) {
                    tvFocusStatus.setClickable(true);
                    sdvFocus.setVisibility(View.GONE);
                    if (ResponseStatus.isSucceed(status)) {
                        entity.userFollowStatus = 1;
                        tvFocusStatus.setVisibility(View.VISIBLE);
                        rlFocus.setVisibility(View.VISIBLE);
                        tvFocusStatus.setText("已关注");
                        tvFocusStatus.setTextColor(Color.parseColor("#999999"));
                        tvFocusStatus.setBackgroundResource(R.drawable.bg_person_home_un_focus);
                        ToastUtils.showToast("关注成功");
                        entity.fansNumber += 1;
                        tvFansAndFocus.setText(YHDXUtils.getFormatResString(R.string.person_home_header_fans_and_focus
                                , "" + entity.fansNumber, "" + entity.followNumber));
                    } else {
                        ToastUtils.showToast(resp.msg);
                    }
                }
            },null);
        }
    }

    private void showMiniDialog(String title,String path,String pictureUrl,String nickName,int merchandiseDataNum,int videoDataNum){
        // The last flag is true only when a header has loaded and its userType is 0, the same case
        // that gets a product tab.
        ShareDialogUtils.createMIniShowCaseDialog(mContext,title,path,pictureUrl,nickName,merchandiseDataNum,videoDataNum,entity != null && entity.userType == 0);
    }

    public void requestData(String id) {
        // Builds a share-info request of type 8 with empty string fields and the shown user's id
        // as shopkeeperId.
        ReqShareTypeEntity reqEntity = new ReqShareTypeEntity(8,"","","","","");
        reqEntity.shopkeeperId = id;
        RequestHandler.getLiveShareType(reqEntity,new HttpTaskListener<RespShareDetailsEntity>(RespShareDetailsEntity.class){

            @Override
            public void onResponse(RespShareDetailsEntity resp, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)){
                    // The dialog opens only when the request succeeded, the body code equals
                    // Constants.COMPLETE and showcase info is present; any other outcome shows the
                    // server message.
                    if(resp.code == Constants.COMPLETE && resp.data != null && resp.data.showcaseInfo != null){
                        showMiniDialog(resp.data.showcaseInfo.shareTitle
                                ,resp.data.showcaseInfo.weappUrl,resp.data.showcaseInfo.avatar
                                ,resp.data.showcaseInfo.nickName,resp.data.showcaseInfo.merchNum,resp.data.showcaseInfo.videoNum);
                        HashMap<String,Object> map = new HashMap<>();
                        // The product analytics property carries the merchandise cover image, or
                        // null when the response has no merchandise.
                        map.put("productid_var",resp.data.merchandise != null ? resp.data.merchandise.coverImage : null);
                        YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(),"shopgoodsshare_event", map);
                    }else{
                        ToastUtils.showToast(resp.msg);
                    }
                }else{
                    ToastUtils.showToast(resp.msg);
                }
            }
        },this);
    }

    @Override
    public void alertMessage(String title, String message, String posBtn, String negtBtn) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Rebuilds the title as a SpannableString with a bold span over its whole length, e.g. a
        // title of 5 chars gets a bold span from 0 to 5; empty titles are left alone.
        if (tab != null && !TextUtils.isEmpty(tab.getText())){
            String text = tab.getText().toString();
            SpannableString boldSpan = new SpannableString(text);
            boldSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, boldSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tab.setText(boldSpan);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null && !TextUtils.isEmpty(tab.getText())){
            String text = tab.getText().toString();
            SpannableString boldSpan = new SpannableString(text);
            // Mirrors onTabSelected with a NORMAL span, so a title leaving the selection loses its
            // bold look.
            boldSpan.setSpan(new StyleSpan(Typeface.NORMAL), 0, boldSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tab.setText(boldSpan);
        }

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void completePersonHomeTopHeader(RespPersonHomeTopEntity respPersonHomeTopEntity, ResponseStatus responseStatus) {
        // A missing response or missing data shows the error prompt and stops the refresh spinner,
        // leaving entity and the tabs as they were.
        if (respPersonHomeTopEntity == null || respPersonHomeTopEntity.data == null){
            if (loadingView != null){
                loadingView.prepareIOErrPrompt().show();
            }
            refreshLayout.finishRefresh();
            return;
        }
        if (loadingView != null){
            loadingView.hide();
        }
        refreshLayout.finishRefresh();
        // Replaces entity with fresh data, so any local fan-count change from the follow button is
        // overwritten by the server value.
        entity = respPersonHomeTopEntity.data;
        //handler header
        tvName.setText(respPersonHomeTopEntity.data.nickName);
        tvFansAndFocus.setText(YHDXUtils.getFormatResString(R.string.person_home_header_fans_and_focus
                ,""+respPersonHomeTopEntity.data.fansNumber,""+respPersonHomeTopEntity.data.followNumber));
        // Loads the avatar as a circle at 55dp, with a default icon as the placeholder.
        ImageLoader.loadCircleImageView(respPersonHomeTopEntity.data.avatar,
                sdvHeader, "!/fw/120", R.drawable.default_icon, YHDXUtils.dip2px(55), YHDXUtils.dipToPixels(55));
        // Status 0 shows a white "follow" button, 1 shows a grey "followed" button, 2 hides the
        // button and its container; other values leave the button as it was.
        if (respPersonHomeTopEntity.data.userFollowStatus == 0){
            tvFocusStatus.setVisibility(View.VISIBLE);
            rlFocus.setVisibility(View.VISIBLE);
            tvFocusStatus.setText("关注");
            tvFocusStatus.setTextColor(Color.WHITE);
            tvFocusStatus.setBackgroundResource(R.drawable.bg_person_home_focus);
        }else if (respPersonHomeTopEntity.data.userFollowStatus == 1){
            tvFocusStatus.setVisibility(View.VISIBLE);
            rlFocus.setVisibility(View.VISIBLE);
            tvFocusStatus.setText("已关注");
            tvFocusStatus.setTextColor(Color.parseColor("#999999"));
            tvFocusStatus.setBackgroundResource(R.drawable.bg_person_home_un_focus);
        }else if (respPersonHomeTopEntity.data.userFollowStatus == 2){
            tvFocusStatus.setVisibility(View.GONE);
            rlFocus.setVisibility(View.GONE);
        }
        //直播\准备 状态
        if (respPersonHomeTopEntity.data.liveRoomStatus == 100){
            sdvHeaderBg.setVisibility(View.GONE);
            ivLiveStatus.setImageResource(R.drawable.icon_person_home_prepare);
            ivLiveStatus.setVisibility(View.VISIBLE);
            if (valueAnimator != null && valueAnimator.isRunning()){
                valueAnimator.cancel();
            }
        }else if (respPersonHomeTopEntity.data.liveRoomStatus == 200){
            sdvHeaderBg.setVisibility(View.VISIBLE);
            ivLiveStatus.setImageResource(R.drawable.icon_person_home_living);
            ivLiveStatus.setVisibility(View.VISIBLE);
            startAnmi();
        }else {
            sdvHeaderBg.setVisibility(View.GONE);
            ivLiveStatus.setVisibility(View.GONE);
            if (valueAnimator != null && valueAnimator.isRunning()){
                valueAnimator.cancel();
            }
        }
        // The list survives reloads, so fragments are appended only when their field is still
        // null.
        if (mFragments == null){
            mFragments = new ArrayList<>();
        }
        // Both fragments receive the shown user's id and a fixed page source in their arguments.
        Bundle bundle = new Bundle();
        bundle.putString("user_id",mUserId);
        bundle.putString("page_from","personal");
        // Only userType 0 gets a product tab, placed first; e.g. counts 12 and 3 give two titles
        // formatted with 12 and 3.
        if (respPersonHomeTopEntity.data.userType == 0){
            if (productFragment == null){
                //商品
                productFragment = new PersonHomeProductFragment();
                productFragment.setArguments(bundle);
                mFragments.add(productFragment);
            }else {
                productFragment.refreshData();
            }
            mTitles = new String[2];
            mTitles[0] = YHDXUtils.getFormatResString(R.string.product_list,respPersonHomeTopEntity.data.merchNum);
            mTitles[1] = YHDXUtils.getFormatResString(R.string.video_list,respPersonHomeTopEntity.data.videoNum);
        }else {
            mTitles = new String[1];
            mTitles[0] = YHDXUtils.getFormatResString(R.string.video_list,respPersonHomeTopEntity.data.videoNum);
        }

        // On the first successful load the video fragment is created, the tabs are tied to the
        // pager and the adapter is set; the tab listener is added after the tabs exist, so the
        // first tab is bolded directly by setTextBold.
        if (videoFragment == null){
            //视频
            videoFragment = new PersonHomeVideoFragment();
            videoFragment.setArguments(bundle);
            mFragments.add(videoFragment);
            tabLayout.setupWithViewPager(viewPager);
            mPagerAdapter = new DiscoverFragmentPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
            viewPager.setAdapter(mPagerAdapter);
            tabLayout.addOnTabSelectedListener(this);
            viewPager.setCurrentItem(0);
            setTextBold(0,mTitles[0]);
        }else {
            // On later loads only the tab titles change: the selected tab is rewritten bold and
            // the other gets plain text with its new count, then the video fragment reloads.
            int selectPosition = tabLayout.getSelectedTabPosition();
            if (selectPosition == 0){
                setTextBold(0,mTitles[0]);
                if (mTitles.length == 2){
                    tabLayout.getTabAt(1).setText(mTitles[1]);
                }
            }else if(selectPosition == 1){
                setTextBold(1,mTitles[1]);
                tabLayout.getTabAt(0).setText(mTitles[0]);
            }
            videoFragment.refreshData();
        }
    }

    /**
     * Expects a tab at the given position; it bolds the whole text the same way onTabSelected
     * does.
     */
    private void setTextBold(int position,String text){
        SpannableString boldSpan = new SpannableString(text);
        boldSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, boldSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tabLayout.getTabAt(position).setText(boldSpan);
    }

    private void startAnmi() {
        if (valueAnimator == null){
            // Nine evenly spaced alpha keyframes rising from 0.2 to 1.0 and back over 1000 ms, so
            // each step takes 125 ms and the glow peaks halfway through every cycle.
            float[] floats = new float[9];
            floats[0] = 0.2f;
            floats[1] = 0.4f;
            floats[2] = 0.6f;
            floats[3] = 0.8f;
            floats[4] = 1.0f;
            floats[5] = 0.8f;
            floats[6] = 0.6f;
            floats[7] = 0.4f;
            floats[8] = 0.2f;
            valueAnimator = ObjectAnimator.ofFloat(sdvHeaderBg, "alpha", floats);
            valueAnimator.setDuration(1000);
            // Repeats without end, so only cancel stops it.
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        valueAnimator.start();
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void setPresenter(PersonHomeContract.Presenter presenter) {
        // Overwrites whatever presenter initSet created.
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        if (loadingView != null){
            loadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null){
            loadingView.hide();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void detach() {
        // Cancels every pending request tagged with this activity, such as the share request.
        RequestHandler.cancalTag(this);
    }

    @Override
    public Context contextView() {
        // Returns the context saved by initSet, which is null before initSet has run.
        return mContext;
    }

    @Override
    public void showErrorView() {
        // Shows the error prompt and stops the pull-to-refresh spinner, matching the failure path
        // of completePersonHomeTopHeader.
        if (loadingView != null){
            loadingView.prepareIOErrPrompt().show();
        }
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 跳转他人家
     * @param mContext
     * @param userId
     * @param mFrom
     */
    public static void goToActivity(Context mContext,String userId,String mFrom) {
        // The user_id and from extras are read back in initSet; an empty user id there leaves the
        // page on its error prompt.
        Intent intent = new Intent(mContext, PersonHomeActivity.class);
        intent.putExtra("user_id",userId);
        intent.putExtra("from",mFrom);
        mContext.startActivity(intent);
    }
}
