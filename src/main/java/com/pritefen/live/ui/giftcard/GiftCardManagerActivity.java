/*
 * Gift card management screen with two tabs, valid and invalid cards, each a GiftCardInfoFragment
 * inside a ViewPager. It reads order-selection extras from its intent, passes them to the valid
 * tab, and asks the presenter for card counts, which come back through completeGiftCardNum into
 * the tab titles. Typing a code and pressing the bind button sends an exchange request, and a
 * successful result reloads the valid tab and the counts. The loading view covers the screen until
 * counts arrive and, after an error, offers a retry that reloads counts and both tabs.
 */
package com.pritefen.live.ui.giftcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.BaseSrollabFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.GiftDiscountGoldEngine;
import com.pritefen.live.protocol.entity.resp.RespGiftCardDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardExChangeEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardNumEntity;
import com.pritefen.live.protocol.entity.resp.RespNewGiftCardIdEntity;
import com.pritefen.live.ui.giftcard.tab.GiftCardInfoFragment;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.ClearEditText;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.stickyheaderviewpager.tab.SlidingTabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GiftCardManagerActivity extends BaseActivity implements GiftCardContract.View {

    protected GiftCardInfoFragment mValidGiftCartFragment;
    protected GiftCardInfoFragment mInValidGiftCardFragment;
    /**
     * Pager contents in tab order: index 0 is the valid tab and index 1 the invalid tab, matching
     * the two title slots.
     */
    private final List<BaseSrollabFragment> fragmentList = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Filled only by getCardIdList.
     */
    private List<String> mCardIdList = new ArrayList<>();

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;


    @BindView(R.id.edCode)
    ClearEditText edCode;
    @BindView(R.id.btnBiding)
    Button btnBiding;
    @BindView(R.id.llBiding)
    LinearLayout llBiding;

    @BindView(R.id.stl_stick)
    SlidingTabLayout mStlStick;
    @BindView(R.id.vp_scroll)
    ViewPager mViewPager;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    private GiftCardContract.Presenter mPresenter;

    private String totalAmount;
    private boolean isFromOrder;
    private String GiftCardIDs;
    private String expire;
    private String couponId;
    private String category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**
         * 设置根布局的参数
         */
        setContentView(R.layout.activity_giftcard_layout);
        ButterKnife.bind(this);
        // These extras come from the four-argument gotoActivity; the one-argument variant leaves
        // them unset, so isFromOrder is false and both strings are null.
        isFromOrder = getIntent().getBooleanExtra("key_select_gift", false);
        totalAmount = getIntent().getStringExtra("key_select_gift_amount");
        GiftCardIDs = getIntent().getStringExtra("key_select_gift_ids");
        // Layout, view binding and extras are all in place before super.onCreate runs, so base
        // class setup started from it can already use them.
        super.onCreate(savedInstanceState);
    }

    /**
     * Splits a comma-separated list and appends each piece without clearing earlier entries: "a,b"
     * adds "a" and "b", String.split drops trailing empty pieces, and a null argument throws.
     */
    private void getCardIdList(String cardNoList) {
        String regex = "\\,";
        String[] cards = cardNoList.split(regex);
        for (int i = 0; i < cards.length; i++) {
            mCardIdList.add(cards[i]);
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setTitle(R.string.giftcard_title);
        mTitles = new ArrayList<String>();
        // Placeholder titles showing zero cards until the count request answers.
        setTitles("0", "0");

        // First argument 1 builds the valid tab with the caller's order context; 0 builds the
        // invalid tab, always with false and an amount of "0".
        mValidGiftCartFragment = GiftCardInfoFragment.newInstance(1,isFromOrder, totalAmount, GiftCardIDs);
        mInValidGiftCardFragment = GiftCardInfoFragment.newInstance(0,false, "0", GiftCardIDs);
        // The presenter must exist before load() below, because load does nothing while mPresenter
        // is null.
        mPresenter = new GiftCardPresenter(this);
        fragmentList.add(mValidGiftCartFragment);
        fragmentList.add(mInValidGiftCardFragment);

        // The loading view stays up until titles are set. Its action reloads only while it shows
        // the refresh label, and then it re-requests counts and refreshes both tabs.
        mLoadingView.prepareLoading().show();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.equals(mLoadingView.getActionText(),getString(R.string.common_refresh_btn_text))){
                    load();
                    if(mValidGiftCartFragment!=null){
                        mValidGiftCartFragment.load(true);
                    }
                    if(mInValidGiftCardFragment!=null){
                        mInValidGiftCardFragment.load(true);
                    }
                }
            }
        });

        mStlStick.setSelectedIndicatorColors(Color.RED);
        mStlStick.setViewPager(mViewPager);
        // With two pages, a limit of one keeps both fragments alive.
        mViewPager.setOffscreenPageLimit(1);
        CommonFragmentPagerAdapter mAdapter = new GiftCardManagerActivity.CommonFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // Counts are requested after the adapter is attached, and the answer replaces the
        // placeholder titles through refreshTitles.
        load();
        setListener();

    }

    /**
     * Rebuilds both title slots from scratch. refreshTitles depends on this having run once,
     * because it overwrites index 0 and 1 in place.
     */
    public void setTitles(String UnExpiredSize, String ExpiredSize) {
        mTitles.clear();
        mTitles.add(0, YHDXUtils.getFormatResString(R.string.giftcard_valid, UnExpiredSize));
        mTitles.add(1, YHDXUtils.getFormatResString(R.string.giftcard_invalid, ExpiredSize));
        mStlStick.setTitle(mTitles);
        // Tab margins are reapplied after each title change, 40dp on each side.
        setIndicator(mStlStick, 40, 40);
        mLoadingView.hide();
    }

    /**
     * Replaces titles in place with List.set, which throws if the list lacks two entries. For
     * example, counts 3 and 1 give a valid title formatted with "3" and an invalid title with "1".
     */
    public void refreshTitles(String UnExpiredSize, String ExpiredSize) {
        mTitles.set(0, YHDXUtils.getFormatResString(R.string.giftcard_valid, UnExpiredSize));
        mTitles.set(1, YHDXUtils.getFormatResString(R.string.giftcard_invalid, ExpiredSize));
        mStlStick.refresh(mTitles);
        setIndicator(mStlStick, 40, 40);
        mLoadingView.hide();
    }

    protected void load() {
        if (mPresenter != null)
            mPresenter.getGiftCardNum();
    }

    private void setListener() {
        btnBiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty code is ignored and no request is sent.
                if (TextUtils.isEmpty(edCode.getText().toString())) {
                    return;
                }
                bindGiftCard();
            }
        });

    }

    /**
     * Sends the raw text of the code field; the result arrives in completeExChangeGiftCard.
     */
    protected void bindGiftCard() {
        if (mPresenter != null)
            mPresenter.exChangeGiftCard(edCode.getText().toString());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity, GiftCardManagerActivity.class);
        activity.startActivity(intent);
    }

    public static void gotoActivity(Activity activity,boolean isFromOrder, String totalAmount, String giftCardIDs) {
        Intent intent = new Intent(activity, GiftCardManagerActivity.class);
        intent.putExtra("key_select_gift", isFromOrder);
        intent.putExtra("key_select_gift_amount", totalAmount);
        intent.putExtra("key_select_gift_ids", giftCardIDs);
        activity.startActivity(intent);
    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void completeGiftCardNum(boolean isError, RespGiftCardNumEntity.GiftCardNum giftCardNum) {
        // On error the titles fall back to zero counts and the error prompt is shown; its refresh
        // action calls load again.
        mLoadingView.hide();
        if (isError) {
            refreshTitles("0", "0");
            mLoadingView.prepareIOErrPrompt().show();
        } else {
            refreshTitles(giftCardNum.numUnExpired + "", giftCardNum.numExpired + "");
        }
    }

    @Override
    public void completeExChangeGiftCard(boolean isError,RespGiftCardExChangeEntity.GiftCardExchange giftCardExchange,String msg) {
        // The bind-success branch runs only when the payload is present and the flag is true. Any
        // other combination toasts msg, or the bind-failed string when msg is empty.
        if(giftCardExchange != null){
            if(isError) {
                mLoadingView.hide();
                if(mValidGiftCartFragment!=null){
                    // After a successful bind, the valid tab reloads from the start, counts are
                    // fetched again, GiftDiscountGoldEngine is asked to request, and the code
                    // field is cleared.
                    mValidGiftCartFragment.load(true);
                    mPresenter.getGiftCardNum();
                    GiftDiscountGoldEngine.getInstance().request();
                    edCode.setText("");
                }
                ToastUtils.showToast(R.string.giftcard_bind_success);
            }else {
                mLoadingView.hide();
                if(!TextUtils.isEmpty(msg)){
                    ToastUtils.showToast(msg);
                }else {
                    ToastUtils.showToast(R.string.giftcard_bind_failed);
                }
            }
        }else {
            mLoadingView.hide();
            if(!TextUtils.isEmpty(msg)){
                ToastUtils.showToast(msg);
            }else {
                ToastUtils.showToast(R.string.giftcard_bind_failed);
            }
        }
    }

    @Override
    public void completeNewGiftCardId(boolean isError, RespNewGiftCardIdEntity respNewGiftCardIdEntity) {

    }

    @Override
    public void completeValidGiftCard(boolean isError, boolean isRefresh, boolean hasMorePage, RespGiftCardEntity.GiftCard giftCard) {
    }

    @Override
    public void completeInValidGiftCard(boolean isError, boolean isRefresh, boolean hasMorePage, RespGiftCardEntity.GiftCard giftCard) {

    }

    @Override
    public void completeGiftCardTradeHistory(boolean isError, boolean isRefresh, boolean isHasMorePage, RespGiftCardDetailEntity.GiftCardDetail giftCardDetail) {
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void setPresenter(GiftCardContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showErrorView() {
        if(mLoadingView != null){
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void alertMessage(String title, String hint, String hasTips, String noTips) {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

        CommonFragmentPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        public Fragment getItem(int position) {
            // Positions outside the list return null instead of throwing.
            if (getCount() > position) {
                return fragmentList.get(position);
            }
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }
    }

    /*
     * 动态设置标签左右间距
     */
    public void setIndicator(SlidingTabLayout tabs, int leftDip, int rightDip) {
        // Reaches the tab container through the private mTabStrip field by reflection. The lookup
        // uses the runtime class, so that class must declare the field itself.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Dip values are converted with the system display metrics; at density 2.0, 40dp becomes
        // 80px, truncated to int.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        TextView mTextView = new TextView(this);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Each tab loses its padding and gets the converted margins instead, so tab spacing
            // comes only from the margins.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
