/*
 * Shows the user's orders as tabbed pages, one OrderStatusFragment per order status, swiped in a
 * ViewPager whose tabs come from a TabLayout. gotoActivity puts the starting tab index into the
 * "status" extra. initData reads that index, builds the fragments and their OrderPresenters, fills
 * the title list through setTitles, wires the pager adapter and then jumps to that tab. An
 * EventHub subscriber lets a published message move the pager to another tab later. The activity
 * implements OrderContract.View, but only the loading and error hooks do work here.
 */
package com.pritefen.live.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.OrderIndexMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;
import com.pritefen.live.protocol.entity.resp.ReseBalancepayEntity;
import com.pritefen.live.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.ReseOrderReceiptEntity;
import com.pritefen.live.protocol.entity.resp.ResePackagesEntity;
import com.pritefen.live.protocol.entity.resp.ReseVIPMerchadniseEntity;
import com.pritefen.live.protocol.entity.resp.ReseVerifySaveIdInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespConfirmGoodsEntity;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.live.protocol.entity.resp.RespOrderRevokeEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespPayTradeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespShareorderExistsShareEntity;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class OrderManagerActivity extends BaseActivity implements OrderContract.View{

    /**
     * Status codes double as tab positions and as the argument to OrderStatusFragment.newInstance;
     * ORDER_ALL is also the default when the intent carries no status.
     */
    public static final int ORDER_ALL = 0;
    public static final int ORDER_PAYMENT = 1;
    public static final int ORDER_SEND = 2;
    public static final int ORDER_RECEIVE = 3;
    public static final int ORDER_EVALUATE = 4;
    /**
     * The after-sale fragment is created with 5, but its page sits at position 4 because no
     * evaluate page is added to mFragments.
     */
    public static final int ORDER_AFTERSALE = 5;

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.stl_stick)
    TabLayout mStlStick;
    @BindView(R.id.vp_scroll)
    ViewPager mViewPager;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    private OrderStatusFragment mOrderAllFragment;
    private OrderStatusFragment mOrderPaymentFragment;
    private OrderStatusFragment mOrderSendFragment;
    private OrderStatusFragment mOrderReceiveFragment;
    private OrderStatusFragment mOrderEvaluateFragment;
    private OrderStatusFragment mOrderAftersaleFragment;

    /**
     * Page order of the pager; the adapter holds this same list, so its order decides which
     * fragment sits at which tab.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();

    /**
     * Tab titles by position, filled by setTitles and shared by reference with the adapter, where
     * they are matched to mFragments by index.
     */
    private List<String> mTitles = new ArrayList<>();

    /**
     * Subscribed as soon as the activity object is built, before onCreate; a published
     * OrderIndexMsg selects the pager page at msg.status.
     */
    private EventHub.Subscriber<OrderIndexMsg> mOrderIndexMsg = new EventHub.Subscriber<OrderIndexMsg>() {

        @Override
        public void onPublish(OrderIndexMsg msg) {
            // Any exception, such as the pager not yet being bound when a message arrives, is
            // logged rather than thrown.
            try {
                mViewPager.setCurrentItem(msg.status);
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }.subsribe();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and bound before super.onCreate, so any setup the base class runs
        // from onCreate finds the ButterKnife fields already set.
        setContentView(R.layout.activity_order_manager_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // mHeadView comes from the base class, not the commonHeadView field bound here.
        mHeadView.setTitle(R.string.mypage_order_title);
        // A fresh list is made here, before the adapter below is created, so the adapter holds
        // this instance.
        mTitles = new ArrayList<>();
        setTitles();
        Intent intent = getIntent();
        // Falls back to the All tab when the caller gave no status extra.
        int status = intent.getIntExtra("status", ORDER_ALL);
        mOrderAllFragment = OrderStatusFragment.newInstance(ORDER_ALL);
        mOrderPaymentFragment = OrderStatusFragment.newInstance(ORDER_PAYMENT);
        mOrderSendFragment = OrderStatusFragment.newInstance(ORDER_SEND);
        mOrderReceiveFragment = OrderStatusFragment.newInstance(ORDER_RECEIVE);
        mOrderAftersaleFragment = OrderStatusFragment.newInstance(ORDER_AFTERSALE);
        // Each presenter is built around its fragment as the view and is not stored in this
        // activity.
        new OrderPresenter(mOrderAllFragment);
        new OrderPresenter(mOrderPaymentFragment);
        new OrderPresenter(mOrderSendFragment);
        new OrderPresenter(mOrderReceiveFragment);
        new OrderPresenter(mOrderAftersaleFragment);
        // Five pages in this order: all, payment, send, receive, after-sale, matching the five
        // titles from setTitles.
        mFragments.add(mOrderAllFragment);
        mFragments.add(mOrderPaymentFragment);
        mFragments.add(mOrderSendFragment);
        mFragments.add(mOrderReceiveFragment);
        mFragments.add(mOrderAftersaleFragment);
        //将TabLayout与ViewPager绑定在一起
        mStlStick.setupWithViewPager(mViewPager);
        //设置运行ViewPager左右切换的个数
        mViewPager.setOffscreenPageLimit(1);
        //实例化ViewPager适配器
        CommonFragementPagerAdapter adapter = new CommonFragementPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        //给ViewPager设置适配器
        mViewPager.setAdapter(adapter);
        // Runs after setAdapter so the page exists; e.g. status 2 from gotoActivity opens the send
        // page at index 2.
        mViewPager.setCurrentItem(status);
    }
    /**
     * Rebuilds the title list from string resources in tab order, then hides the loading view and
     * gives the pager a listener whose callbacks are all empty.
     */
    public void setTitles() {
        // Clearing first keeps each index passed to add equal to the current size, so every add
        // appends; on a non-empty list it would insert in front and shift entries.
        mTitles.clear();
        mTitles.add(ORDER_ALL, YHDXUtils.getResString(R.string.order_wait_for_all));
        mTitles.add(ORDER_PAYMENT, YHDXUtils.getResString(R.string.order_wait_for_payment));
        mTitles.add(ORDER_SEND, YHDXUtils.getResString(R.string.order_wait_for_send));
        mTitles.add(ORDER_RECEIVE, YHDXUtils.getResString(R.string.order_wait_for_receive));
        // the after-sale tab takes the fifth slot of the title list
        mTitles.add(4,YHDXUtils.getResString(R.string.order_refund_aftersale));
        mLoadingView.hide();
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A failure to show the base class's dialog is swallowed, so a loading call never breaks its
     * caller.
     */
    @Override
    public void showLoadingView() {
    try {
        getLoadingDialog().show();
    }catch (Exception e ) {
    }
    }
    /**
     * Hiding swallows failures the same way as showing.
     */
    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        }catch (Exception e ) {
        }
    }
    /**
     * The presenters are attached to the fragments, so nothing is stored here.
     */
    @Override
    public void setPresenter(OrderContract.Presenter presenter) {
    }

    /**
     * Starts this screen on the tab given by status, under the same "status" key that initData
     * reads.
     */
    public static void gotoActivity(Activity activity, int status){
        Intent intent = new Intent(activity, OrderManagerActivity.class);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    /**
     * Pager adapter over the title and fragment lists it is given; it keeps those lists, so their
     * order and contents decide the pages and tabs.
     */
    public class CommonFragementPagerAdapter extends FragmentPagerAdapter {
        private List<String> titles;
        private List<BaseFragment> fragments;

        public CommonFragementPagerAdapter(FragmentManager fm, List<String> t, List<BaseFragment> f) {
            super(fm);
            this.titles = t;
            this.fragments = f;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions at or past the count yield null instead of throwing.
            if (this.getCount() > position) {
                return this.fragments.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return this.fragments == null ? 0 : this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            try {
                // Returns an empty title for a null list or an index past the end, e.g. position 5
                // with five titles; any other failure also falls through to the empty title.
                if (titles == null || position > titles.size()-1) {
                    return "";
                } else {
                    return titles.get(position);
                }
            } catch (Exception e) {
            }

            return "";
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // pages are kept alive, so nothing is destroyed here
        }
    }

    @Override
    protected void onDestroy() {
        // Two payment preference keys are reset every time this screen is destroyed, before
        // EventHub.deactivate and detach run.
        super.onDestroy();
        //恢复微信支付标识
        SharedPreferencesUtils.setParam("weChatPayCancel", 0);
        SharedPreferencesUtils.setParam("payEntity", "");
        EventHub.deactivate(this);
        detach();
    }
    /**
     * The order callbacks from here down have no body in this activity; the presenters made in
     * initData are built around the fragments instead.
     */
    @Override
    public void computeVIPMerchadnise(ReseVIPMerchadniseEntity result) {
    }

    @Override
    public void completeValidDiscountInfo(boolean completed, int requestCode, int responseCode,
                                          RespDiscountInfoEntity.DiscountInfo entity) {
    }

    @Override
    public void completeValidGiftCardInfo(boolean completed, int requestCode, int responseCode,
                                          RespGiftCardEntity.GiftCard entity) {

    }

    @Override
    public void completeGoldTotalAmount(boolean completed, int curGoldCount) {

    }

    @Override
    public void completePayTradeOrder(RespPayTradeOrderEntity result) {

    }

    @Override
    public void completePayDetail(RespPayOrderDetailEntity result) {
    }

    @Override
    public void completePayStatus(boolean completed, boolean result, RespPayStatusEntity entity) {
    }

    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity result) {

    }

    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity result) {

    }

    @Override
    public void completeReceipt(ReseOrderReceiptEntity result) {
    }

    @Override
    public void completeConfirmgoods(RespConfirmGoodsEntity result) {
    }

    @Override
    public void completeBalancepay(ReseBalancepayEntity entity) {
    }

    @Override
    public void completePackages(ResePackagesEntity result) {
    }

    @Override
    public void completeAddressListHistoryIdcard(ReseAddressListhistoryIdCardEntity entity) {

    }

    @Override
    public void completeUserVerifySaveIdInfo(ReseVerifySaveIdInfoEntity entity) {
    }

    @Override
    public void completeToPay(RespPayTradeOrderEntity entity) {
    }

    @Override
    public void completeShareorderExistsShare(RespShareorderExistsShareEntity entity) {
    }

    @Override
    public void completeShareMerchandise(ReseOrderMerchandiseEntity entity) {
    }

    @Override
    public void completeRevokeorder(RespOrderRevokeEntity entity) {
    }

    @Override
    public void completeOrderRevokeReason(RespRevokeOrderEntity entity) {
    }

    @Override
    public void completeEvokeOrderstatus(RespRevokeOrderStatusEntity entity) {
    }

    @Override
    public void showMessage(String status) {
    }

    @Override
    public void detach() {
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void alertMessage(String title, String message, String cancelText, String confirmText) {
    }

    /**
     * Shows the loading view's I/O error prompt, and does nothing if the view was never bound.
     */
    @Override
    public void showErrorView() {
        if (mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }
}
