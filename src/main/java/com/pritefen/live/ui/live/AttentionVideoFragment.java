/*
 * Shows a followed user's live-room status above a pager of that user's product and video lists.
 * The host calls setUserId after the view exists: it asks the presenter for live-room data,
 * rebuilds the pager (a product tab only for user type 0, then a video tab) and hands the user to
 * the reused child pages. The presenter answers through completeAttentionLiveData, which stores
 * the room id that both live rows use when clicked. Tab labels are restyled on selection and
 * rewritten with counts when an AttentionUserNotifyNumMsg arrives.
 */
package com.pritefen.live.ui.live;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.AttentionUserNotifyNumMsg;
import com.pritefen.live.common.event.msg.BottomMainMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespAttentionLiveEntity;
import com.pritefen.live.protocol.entity.resp.RespUserVideoListEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.live.adapter.CommonFragmentStatePagerAdapter;
import com.pritefen.live.ui.live.contract.AttentionVideoContract;
import com.pritefen.live.ui.live.presenter.AttentionVideoPresenter;
import com.pritefen.live.ui.live.util.LiveUtil;
import com.pritefen.live.ui.mypage.fragment.PersonHomeProductByUseAttentionFragment;
import com.pritefen.live.ui.mypage.fragment.PersonHomeVideoFragment;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class AttentionVideoFragment extends BaseFragment implements AttentionVideoContract.View ,TabLayout.BaseOnTabSelectedListener{

    @BindView(R.id.attention_live_living_sdv)
    SimpleDraweeView sdvLiving;
    @BindView(R.id.fragment_attention_viewpager)
    ViewPager viewPager;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.attention_video_tab)
    TabLayout tabLayout;
    @BindView(R.id.fragment_attention_video_empty)
    TextView tvVideoEmpty;

    @BindView(R.id.attention_live_prepare)
    LinearLayout llLivingPrepare;
    @BindView(R.id.attention_live_living)
    LinearLayout llLivingLiving;

    /**
     * Pager pages in tab order, matched index by index with mTitles; cleared and refilled on each
     * accepted setUserId call.
     */
    private List<BaseFragment> mFragments;
    private String []mTitles;
    /**
     * Child pages are created once and reused, so their bundle arguments keep the first user;
     * later users reach them through the setUserId calls at the end of setUserId.
     */
    private PersonHomeVideoFragment videoFragment;
    private PersonHomeProductByUseAttentionFragment productFragment;
    private CommonFragmentStatePagerAdapter mPagerAdapter;
    private String mUserId;
    private AttentionVideoContract.Presenter mPresenter;
    /**
     * 0 gives a product tab before the video tab; any other value gives the video tab alone. The
     * tab indexes in the count subscriber depend on this.
     */
    private int mUserType;
    /**
     * Latest room id from the live-room response; while it is empty or null, clicks on the live
     * rows do nothing.
     */
    private String mRoomId;
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attention_video,container,false);
        ButterKnife.bind(this,view);

        initSet();
        return view;
    }

    private void initSet() {
        mContext = getContext();
        // Loading stays visible until the first live-room answer hides it or replaces it with the
        // error prompt.
        loadingView.prepareLoading().show();
        //设置重试的按钮
        loadingView.setActionOnClickListener(view -> {
            // The button's current label picks its action: the refresh label re-requests live-room
            // data for the current user, and the attention-error label publishes a message that
            // switches the main screen to the home page. Any other label does nothing.
            if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                if (mPresenter != null) {
                    mPresenter.getAttentionLiveData(mUserId);
                }
            } else if (TextUtils.equals(loadingView.getActionText(), getString(R.string.pull_to_refresh_attention_error))) {
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
            }
        });

        // The presenter exists only after this runs, so setUserId must not be called before
        // onCreateView.
        mPresenter = new AttentionVideoPresenter(this);
    }

    /**
     * 设置页面展示的数据
     * @param userId           用户的userId
     * @param userType         用户类型
     * @param fromRefresh      是否强制刷新
     */
    public void setUserId(String userId, int userType, boolean fromRefresh) {
        // The same user without a forced refresh keeps the current pages and data.
        // TextUtils.equals treats two nulls as equal, so a null id on both sides also returns
        // here.
        if (TextUtils.equals(mUserId,userId) && !fromRefresh) {
            return;
        }
        // The pager below adds the product and video fragments anew, and each loads the user in
        // its bundle itself unless it holds that user already. A new user it loads itself or on
        // the push below; only the same user again must it be told to reload.
        boolean sameUser = TextUtils.equals(mUserId, userId);
        mUserType = userType;
        mUserId = userId;
        mPresenter.detach();

        mPresenter.getAttentionLiveData(mUserId);

        if (mFragments == null){
            mFragments = new ArrayList<>();
        }else {
            mFragments.clear();
        }
        // One bundle is shared by both children, but it is applied only when a child is first
        // created.
        Bundle bundle = new Bundle();
        bundle.putString("user_id",mUserId);
        bundle.putString("page_from","foucs");
        bundle.putInt("user_type",mUserType);
        bundle.putBoolean("enableLoadMore",true);
        // For user type 0 the product title comes first, so the product page is index 0 and video
        // index 1; otherwise the video page is index 0. Titles are formatted with an empty count
        // until a count message rewrites them.
        if (mUserType == 0){
            if (productFragment == null){
                productFragment = new PersonHomeProductByUseAttentionFragment();
                productFragment.setArguments(bundle);
            }
            mFragments.add(productFragment);
            mTitles = new String[]{YHDXUtils.getFormatResString(R.string.product_list,""),YHDXUtils.getFormatResString(R.string.video_list,"")};
        }else {
            mTitles = new String[]{YHDXUtils.getFormatResString(R.string.video_list,"")};
        }
        if (videoFragment == null){
            videoFragment = new PersonHomeVideoFragment();
            videoFragment.setArguments(bundle);
        }
        mFragments.add(videoFragment);
        // A fresh adapter takes the refilled page list and titles, and setupWithViewPager then
        // rebuilds the tabs from it.
        mPagerAdapter = new CommonFragmentStatePagerAdapter(getActivity().getSupportFragmentManager(),mTitles,mFragments);
        viewPager.setAdapter(mPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);
        // Always opens on the first tab: product for user type 0, video otherwise.
        viewPager.setCurrentItem(0);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(this.getContext().getResources().getColor(R.color.transparent)));

        if (videoFragment != null){
            videoFragment.setUserId(mUserId);
            if (sameUser) videoFragment.refreshData();
        }
        // productFragment stays set once created, so it is also given the new id after a switch to
        // a user type that leaves it out of the pager.
        if (productFragment != null){
            productFragment.setUserId(mUserId,mUserType,sameUser);
        }

    }

    /**
     * Both rows lead to the same room. The live attribute is recorded first, then navigation runs
     * with the stored room id.
     */
    @OnClick({R.id.attention_live_prepare,R.id.attention_live_living})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.attention_live_living:
            case R.id.attention_live_prepare:
                if (TextUtils.isEmpty(mRoomId)) {
                    return;
                }
                LiveUtilsEngine.getInstante().setLiveAttribute("live",mRoomId,"foucs");
                LiveUtil.gotoOtherActivityByStatus(mRoomId, getContext(), "focuslive_event");
                break;
        }
    }

    @Override
    public void completeAttentionLiveData(RespAttentionLiveEntity entity, ResponseStatus status) {
        // A null response shows the network error prompt and leaves the live rows as they were; a
        // response with null data hides both rows.
        if (entity == null) {
            loadingView.prepareIOErrPrompt().show();
            return;
        }
        loadingView.hide();
        if (entity.data != null) {
            mRoomId = entity.data.roomId;
            // roomStatus 200 shows the live-now row with its animated image, 100 shows the
            // scheduled row, and any other value hides both. The room id is stored before this
            // check, so it is updated even when both rows end up hidden.
            if (entity.data.roomStatus == 200){
//				正在直播
                llLivingLiving.setVisibility(View.VISIBLE);
                llLivingPrepare.setVisibility(View.GONE);
                ImageLoader.loadGifRes(AppContext.getApp(), R.drawable.gif_attention_live, sdvLiving);
            }else if (entity.data.roomStatus == 100){
//				直播预约
                llLivingLiving.setVisibility(View.GONE);
                llLivingPrepare.setVisibility(View.VISIBLE);
            }else {
                llLivingLiving.setVisibility(View.GONE);
                llLivingPrepare.setVisibility(View.GONE);
            }
        }else {
            llLivingLiving.setVisibility(View.GONE);
            llLivingPrepare.setVisibility(View.GONE);
        }

    }

    @Override
    public void completeAttentionVideoList(RespUserVideoListEntity entity, ResponseStatus status) {
    }

    @Override
    public void setPresenter(AttentionVideoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void detach() {}

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Context contextView() {
        return this.getContext();
    }

    @Override
    public void showErrorView() {
        if (loadingView != null) {
            loadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void alertMessage(String title, String msg, String okTxt, String noTxt) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A new SpannableString built from toString() carries no earlier spans, so the whole label
        // is rebuilt bold from plain text. Tabs without text are left alone.
        if (tab != null && !TextUtils.isEmpty(tab.getText())){
            String tabText = tab.getText().toString();
            SpannableString spannableString = new SpannableString(tabText);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,tabText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tab.setText(spannableString);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Rebuilding from plain text drops the bold span; the NORMAL span adds no style of its
        // own.
        if (tab != null && !TextUtils.isEmpty(tab.getText())){
            String tabText = tab.getText().toString();
            SpannableString spannableString = new SpannableString(tabText);
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL),0,tabText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tab.setText(spannableString);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The subscriber is built and its subsribe call runs during field initialization, when the
     * fragment object is constructed, before any view exists. Tab positions follow setUserId: for
     * user type 0 product is index 0 and video index 1; for other types video is index 0 and
     * product counts are ignored. Example: user type 0 and a video message with count 12 rewrite
     * tab 1 with the video_list string formatted with 12. Every label set here is bold except the
     * video label for user type 0.
     */
    private EventHub.Subscriber<AttentionUserNotifyNumMsg> attentionUserNotifyNumMsg =
            new EventHub.Subscriber<AttentionUserNotifyNumMsg>() {
                @Override
                public void onPublish(AttentionUserNotifyNumMsg msg) {
                    if (msg.key.equals("video")){
                        if (mUserType == 0){
                            tabLayout.getTabAt(1).setText(YHDXUtils.getFormatResString(R.string.video_list,msg.videoNum));
                        }else {
                            SpannableString spannableString = new SpannableString(YHDXUtils.getFormatResString(R.string.video_list,msg.videoNum));
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,spannableString.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tabLayout.getTabAt(0).setText(spannableString);
                        }
                    }else if (msg.key.equals("product")){
                        if (mUserType == 0){
                            SpannableString spannableString = new SpannableString(YHDXUtils.getFormatResString(R.string.product_list,msg.productNum));
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,spannableString.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tabLayout.getTabAt(0).setText(spannableString);
                        }
                    }
                }
            }.subsribe();
}
