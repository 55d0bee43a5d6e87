/*
 * Shows one tab of an order list, picked by the payOrder argument, as a pull-to-refresh paging
 * list fed by an OrderContract presenter. setPresenter must run before the view is created,
 * because initData hands the presenter to the adapter and load sends every request through it.
 * Results come back through completePayStatus, which fills the adapter, switches the loading view
 * between list, empty and error states, and starts a one-second CountDownTimer when the adapter
 * asks for countdowns. Payments go through PayEngine tagged with the tab number, and the shared
 * preference keys weChatPayCancel and payEntity keep an unfinished payment so the payRetain dialog
 * can resume it. EventHub subscribers, subscribed as fields, reload the list after payment,
 * after-sale and evaluation events.
 */
package com.pritefen.live.ui.order;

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
import com.pritefen.live.common.event.msg.BottomMainMsg;
import com.pritefen.live.common.event.msg.EvaluateMsg;
import com.pritefen.live.common.event.msg.PayResultMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.PayEngine;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.enviroment.LocalActivityManager;
import com.pritefen.live.protocol.entity.PayEntity;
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
import com.pritefen.live.protocol.entity.resp.RespPayOrderCarEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespPayTradeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespShareorderExistsShareEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.order.adapter.OrderStatusAdapter;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.EvaluateImageView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class OrderStatusFragment extends BaseFragment implements OrderContract.View {
    public static final String TAG = OrderStatusFragment.class.getSimpleName().toString();
    /**
     * Injected by setPresenter; while it is null, load does nothing and the adapter is built
     * without a presenter.
     */
    private OrderContract.Presenter mPresenter;
    @BindView(R.id.pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPulltorefreshListview;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.layout_framelayout)
    RelativeLayout mLayoutFramelayout;
    /**
     * Tab selector read from the arguments in onCreate; it goes to the presenter, to the adapter
     * and, as a string, into the source tag of every payment this fragment starts.
     */
    private int mPayOrder;
    private OrderStatusAdapter mAdapter;
    private PagingListView mPagingListView;
    private Unbinder bind;
    /**
     * Set once the view is inflated; setUserVisibleHint only touches the timer after this, so it
     * never runs before the adapter exists.
     */
    private boolean isCreateView;
    private boolean isVisible = false;
    /**
     * Cached copy of the weChatPayCancel preference. 1 and 2 choose how onDialogNegativeClick
     * parses the stored payEntity JSON, and 0 means no payment to resume; it is re-read in
     * onCreate, after each non-empty load and after a successful payment.
     */
    private int mWeChatPayCancelType;
    //定时器
    protected CountDownTimer mPromotionCountDownTimer;
    /**
     * 倒计时总时长:1小时,每秒回调一次
     */
    private long mMaxCountDownTimer = 60 * 1000 * 60;
    /**
     * Tick interval in milliseconds. With the 3,600,000 ms total above, one run gives up to 3600
     * onTick calls, one adapter redraw per second.
     */
    private long mIllisUntilFinished = 1000;

    public OrderStatusFragment() {
    }

    /**
     * Use this factory rather than the bare constructor, because onCreate reads payOrder from
     * getArguments() without a null check.
     */
    public static OrderStatusFragment newInstance(int payOrder) {
        OrderStatusFragment fragment = new OrderStatusFragment();
        Bundle args = new Bundle();
        args.putInt("payOrder", payOrder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_status_layout, container, false);
        bind = ButterKnife.bind(this, view);
        isCreateView = true;
        // initData is called here, not from the base class, so it runs again on every new view and
        // rebinds all listeners and a new adapter to the new widgets.
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();

        mPagingListView = mPulltorefreshListview.getRefreshableView();
        mLoadingView.prepareLoading().show();
        PullToRefreshHelper.setLoadingDrawable(mPulltorefreshListview, getResources());
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same action button serves several prompts; only the refresh prompt triggers
                // a reload.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });

        mPulltorefreshListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                // A pull-to-refresh clears the saved unfinished payment first, so the payRetain
                // dialog in completePayStatus does not pop up again on a reload the user started.
                SharedPreferencesUtils.setParam("weChatPayCancel", 0);
                SharedPreferencesUtils.setParam("payEntity", "");
                load(true);
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // Paging clears the same two keys for the same reason, then asks for the next page
                // with isAutoInitiative false, which completePayStatus later gets as isCleanList
                // false and appends.
                SharedPreferencesUtils.setParam("weChatPayCancel", 0);
                SharedPreferencesUtils.setParam("payEntity", "");
                load(false);
            }
        });
        // The adapter starts with no data and holds the presenter as it is at this moment, so the
        // presenter must be set before onCreateView.
        mAdapter = new OrderStatusAdapter(getActivity(), null, mPresenter, mPagingListView, mPayOrder);
        mPagingListView.setAdapter(mAdapter);

        // Paging stays off until a response says there is more; completePayStatus then sets it
        // from hasMore.
        mPagingListView.setHasMore(false);

        // Only tab 4 reads the evaluation image from the cached user page. Any exception, such as
        // a missing page entity, is ignored so that view setup goes on.
        if (4 == mPayOrder) {
            try {
                EvaluateImageView mIvEvaluate = new EvaluateImageView(getActivity());
                if (UserInfoEngine.getInstante().getMyPageEntity().evaluationResult != null) {
                    mIvEvaluate.showImage(UserInfoEngine.getInstante().getMyPageEntity().evaluationResult.evaluationImage);
                }
            } catch (Exception e) {
            }
        }
        mPagingListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Redrawing countdown rows during a fling costs frames, so a fling cancels the
                // timer and the idle state restarts it. A touch scroll leaves it running.
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        resumeCountTime();

                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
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
        // isInit and checkLoad come from the base class. The first load happens here only if
        // checkLoad allows it, otherwise later in setUserVisibleHint.
        isInit = true;
        if (checkLoad()) {
            load(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.v(this.getClass().getName(), "setUserVisibleHint " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before checkLoad runs, so the check sees the new visibility.
        isVisible = isVisibleToUser;
        if (checkLoad()) {
            load(true);
        } else {
            // When no fresh load is due and the tab has already loaded, becoming visible restarts
            // the timer only if the adapter has rows that need a countdown, and cancels it
            // otherwise.
            if (isVisible && isInit && isLoad) {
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
    }

    /**
     * isAutoInitiative true asks for a fresh first page and false for the next page; the presenter
     * passes it back to completePayStatus as isCleanList.
     */
    private void load(boolean isAutoInitiative) {
        if (mPresenter != null) {
            mPresenter.loadPayStatus(isAutoInitiative, mPayOrder);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseCounTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when rows exist and the adapter wants a countdown, so tabs with nothing to
        // count keep no timer running.
        if (mAdapter != null && mAdapter.getCount() > 0 && mAdapter.isCountTimer()) {
            resumeCountTime();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPayOrder = getArguments().getInt("payOrder");
        mWeChatPayCancelType = SharedPreferencesUtils.getParam("weChatPayCancel", 0);
    }

    public void emptyShow() {
        mLoadingView.prepareOrderEmptyPrompt(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty-state button closes every activity except MainActivity, opens it, and
                // publishes a BottomMainMsg so the bottom menu switches to the home page.
                LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                MainActivity.gotoActivity(getActivity());
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
            }
        }).show();

    }

    @Override
    public void completeAddressListHistoryIdcard(ReseAddressListhistoryIdCardEntity reseAddressListhistoryIdCardEntity) {

    }

    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity respGetAddressShoppingEntity) {

    }

    @Override
    public void completeUserVerifySaveIdInfo(ReseVerifySaveIdInfoEntity reseVerifySaveIdInfoEntity) {

    }

    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity respGetAddressShoppingListEntity) {

    }

    @Override
    public void computeVIPMerchadnise(ReseVIPMerchadniseEntity reseVIPMerchadniseEntity) {

    }

    @Override
    public void setPresenter(OrderContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // The dialog comes from the base class and may be null, so both show and hide check it
        // first.
        if (super.getLoadingDialog() != null) {
            super.getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (super.getLoadingDialog() != null) {
            super.getLoadingDialog().hide();
        }
    }

    @Override
    public void completeValidGiftCardInfo(boolean isSucc, int what, int data, RespGiftCardEntity.GiftCard giftcard) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void alertMessage(String title, String msg, String positiveText, String negativeText) {
        // The empty source tag means the negative button of this dialog never matches the
        // payRetain branch in onDialogNegativeClick.
        super.startMessageDialog(title, msg, positiveText, negativeText, "");
    }

    @Override
    public Context contextView() {
        return getActivity();
    }


    @Override
    public void showErrorView() {
        // Shows the IO error prompt only when the list is empty, so a failed refresh or page load
        // keeps rows already on screen.
        if (isAdded()) {
            if (mAdapter == null || mAdapter.getCount() == 0) {
                if (mLoadingView != null) {
                    mLoadingView.prepareIOErrPrompt().show();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views first, then detaches the presenter so late responses do not reach a
        // fragment with no views.
        bind.unbind();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        pauseCounTime();
        // Cancelled and dropped so that countTimerHandler builds a new timer for the next view's
        // adapter, not one linked to the old adapter.
        mPromotionCountDownTimer = null;
    }

    /**
     * 需要倒计时时创建或重新启动定时器,并交给适配器
     */
    public void countTimerHandler() {
        // Runs after each non-empty load. If the adapter needs a countdown, a first call builds a
        // one-hour timer that calls mAdapter.updateView every second, and later calls start the
        // same timer again. Android's CountDownTimer.start restarts from the full duration, so a
        // restart counts a full hour again. The adapter is then given the timer.
        if (mAdapter.isCountTimer()) {
            if (mPromotionCountDownTimer == null) {
                mPromotionCountDownTimer = new CountDownTimer(mMaxCountDownTimer, mIllisUntilFinished) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Reads the mAdapter field on each tick, so it always redraws the current
                        // adapter.
                        mAdapter.updateView();
                    }

                    @Override
                    public void onFinish() {}
                };
                mPromotionCountDownTimer.start();
            } else {
                mPromotionCountDownTimer.start();
            }
            if (mAdapter != null) {
                mAdapter.setCountDownTimer(mPromotionCountDownTimer);
            }
        }
    }


    /**
     * Uses cancel, so a later resumeCountTime begins a new full-length run instead of carrying on
     * from where it stopped.
     */
    public void pauseCounTime() {
        if (mPromotionCountDownTimer != null) {
            mPromotionCountDownTimer.cancel();
        }
    }

    public void resumeCountTime() {
        if (mPromotionCountDownTimer != null) {
            mPromotionCountDownTimer.start();
        }
    }

    @Override
    public void completePayStatus(boolean isCleanList, boolean hasMore, RespPayStatusEntity respPayStatusEntity) {
        // Callbacks can arrive after the fragment is detached, and without this check the view
        // calls below would run with no host.
        if (isAdded()) {
            isOptioning = false;
            // isOptioning and isLoad are base-class flags; isLoad being true lets
            // setUserVisibleHint handle the timer instead of loading again.
            isLoad = true;
            mLoadingView.hide();
            if (respPayStatusEntity != null) {
                if (respPayStatusEntity.data != null && respPayStatusEntity.data.getData() != null && respPayStatusEntity.data.getData().size() > 0) {
                    // A clean load replaces the rows and an append adds them. Example: ten rows on
                    // screen and a page-two response with five rows gives fifteen.
                    if (isCleanList) {
                        mAdapter.clear();
                        mAdapter.update(respPayStatusEntity.data.getData());
                    } else {
                        mAdapter.addAll(respPayStatusEntity.data.getData());
                    }
                    mPagingListView.setHasMore(hasMore);
                    mPulltorefreshListview.onRefreshComplete();
                    countTimerHandler();
                    // Re-read after every non-empty load because another screen may have set the
                    // key. On tab 1, any non-zero value opens the payRetain dialog, whose negative
                    // button resumes the stored payment.
                    mWeChatPayCancelType = SharedPreferencesUtils.getParam("weChatPayCancel", 0);
                    if (mPayOrder == 1 && mWeChatPayCancelType != 0) {
                        startMessageDialog("", "您尚未完成支付,喜欢的商品可能被抢空哦", "暂不支付", "继续支付", "payRetain");
                    }
                } else {
                    // An empty response hides rows only on a clean load. Example: with ten rows
                    // shown, an empty page-two response keeps them and just turns paging off via
                    // hasMore below, while an empty first-page response shows the empty prompt.
                    if (mAdapter != null && mAdapter.getCount() != 0) {
                        if (isCleanList) {
                            emptyShow();
                        }
                    } else {
                        emptyShow();
                    }
                }
            } else {
                // A null response counts as a network failure and shows the error prompt even over
                // existing rows, unlike showErrorView.
                mLoadingView.prepareIOErrPrompt().show();
            }
            // Run on every path so the pull-to-refresh spinner always stops and paging follows the
            // last response, including empty and null ones.
            mPagingListView.setHasMore(hasMore);
            mPulltorefreshListview.onRefreshComplete();

        }
    }

    @Override
    public void completeConfirmgoods(RespConfirmGoodsEntity confirmgoods) {
        String forderId = "";
        String merchandiseId = "";
        String shortName = "";
        String squareCoverImage = "";
        // Only the first merchandise item is passed to the confirm screen; isMultipleMerchandise
        // below tells it there were more. Example: a list of three items gives the first item's
        // id, name and image with the flag set to true.
        if (confirmgoods.oldEntity != null && confirmgoods.oldEntity.getMerchandiseList() != null && confirmgoods.oldEntity.getMerchandiseList().size() > 0) {
            forderId = confirmgoods.oldEntity.getOrderId();
            merchandiseId = confirmgoods.oldEntity.getMerchandiseList().get(0).getMerchandiseId();
            shortName = confirmgoods.oldEntity.getMerchandiseList().get(0).getAbbreviation();
            squareCoverImage = confirmgoods.oldEntity.getMerchandiseList().get(0).getSquareCoverImage();

        }
        boolean isMultipleMerchandise = confirmgoods.oldEntity != null && confirmgoods.oldEntity.getMerchandiseList() != null && confirmgoods.oldEntity.getMerchandiseList().size() > 1;
        String expressId = "";
        if (confirmgoods.oldEntity != null) {
            expressId = confirmgoods.oldEntity.getExpressId();
        }

        // For the payment type the adapter reports at its current index, BusinessUtils decides
        // whether this is a VIP merchandise order; if so, only a notice is shown and the confirm
        // screen is not opened.
        if (BusinessUtils.checkisVipUserMerchandiseJob(mAdapter.getIndexPayType())) {
            alertMessage("", "已确认收货", "知道了", "");
            return;
        }

        String gold = "";
        String isAllReturnExclusive = "";
        if (confirmgoods != null && confirmgoods.data != null) {
            gold = confirmgoods.data.gold;
            isAllReturnExclusive = confirmgoods.data.is_all_return;
        }
        // Publishing AfterSaleMsg also reaches this class's own mAfterSaleMsg subscriber, so every
        // live instance reloads its list before the confirm screen opens.
        new AfterSaleMsg(true).publish();
        OrderAffirmActivity.gotoActivity(getActivity(), merchandiseId, forderId, expressId, shortName, squareCoverImage, isMultipleMerchandise, BusinessUtils.checkisVipUserMerchandiseJob(mAdapter.getIndexPayType()), gold, isAllReturnExclusive);
    }

    @Override
    public void completeReceipt(ReseOrderReceiptEntity reseOrderReceiptEntity) {

    }

    @Override
    public void completeRevokeorder(RespOrderRevokeEntity reseOrderRevokeEntity) {
        if (reseOrderRevokeEntity != null) {
            // Same after-sale event as above, so all tabs refresh after a revoke.
            new AfterSaleMsg(true).publish();
        }
    }

    @Override
    public void completeShareMerchandise(ReseOrderMerchandiseEntity orderMerchandiseEntity) {

    }

    @Override
    public void completePackages(ResePackagesEntity resePackagesEntity) {

    }

    @Override
    public void completePayTradeOrder(RespPayTradeOrderEntity respPayTradeOrderEntity) {

    }

    @Override
    public void completePayDetail(RespPayOrderDetailEntity respPayOrderDetailEntity) {

    }

    @Override
    public void completeToPay(RespPayTradeOrderEntity respPayTradeOrderEntity) {
        if (respPayTradeOrderEntity != null) {
            // The loading dialog shown here stays up until mPayResultMsg hides it when the payment
            // result arrives.
            showLoadingView();
            PayEntity payEntity = new PayEntity(respPayTradeOrderEntity.data.appId, respPayTradeOrderEntity.data.partnerId, respPayTradeOrderEntity.data.prepayId, respPayTradeOrderEntity.data.extended, respPayTradeOrderEntity.data.nonceStr, respPayTradeOrderEntity.data.timeStamp, respPayTradeOrderEntity.data.sign);
            // The tab number is the source tag; mPayResultMsg compares it with msg.from so that
            // only this tab acts on the result.
            PayEngine.getInstante().pay(payEntity, String.valueOf(mPayOrder));
        }
    }

    @Override
    public void completeOrderRevokeReason(RespRevokeOrderEntity reseRevokeOrderEntity) {

    }

    @Override
    public void completeEvokeOrderstatus(RespRevokeOrderStatusEntity respRevokeOrderStatusEntity) {

    }

    @Override
    public void completeBalancepay(ReseBalancepayEntity reseBalancepayEntity) {

    }

    @Override
    public void completeShareorderExistsShare(RespShareorderExistsShareEntity respShareorderExistsShareEntity) {

    }

    @Override
    public void completeGoldTotalAmount(boolean isSucc, int gold) {

    }

    /**
     * Subscribed as soon as the instance is built, so every fragment instance, whatever its tab,
     * receives every pay result. A success reloads each attached instance, but navigation and
     * error prompts happen only in the instance whose tab matches msg.from.
     */
    private EventHub.Subscriber<PayResultMsg> mPayResultMsg = new EventHub.Subscriber<PayResultMsg>() {
        @Override
        public void onPublish(PayResultMsg msg) {
            if (!isAdded()) {
                return;
            }
            Logger.d(TAG, "code:" + msg.serverCode + ",msg" + msg.msg);
            if (getLoadingDialog() != null) {
                getLoadingDialog().hide();
            }
            if (msg.isSucceed()) {
                load(true);
                //传的不是从订单传来参数,则不能进入方法
                if (!TextUtils.equals(String.valueOf(mPayOrder), msg.from)) {
                    return;
                }
                // The 200 ms delay lets load(true) be sent before the screen changes. The runnable
                // clears both saved-payment keys so no payRetain dialog follows, and checks
                // getActivity because the fragment may be detached by then.
                mPagingListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String orderId = SharedPreferencesUtils.getParam(PayEngine.KEY_ORDERID, "");
                        SharedPreferencesUtils.setParam("weChatPayCancel", 0);
                        mWeChatPayCancelType = SharedPreferencesUtils.getParam("weChatPayCancel", 0);
                        SharedPreferencesUtils.setParam("payEntity", "");
                        if (getActivity() == null) {
                            return;
                        }
                        // On tab 1 the current activity is finished before the success screen is
                        // opened from it.
                        if (mPayOrder == 1) {
                            getActivity().finish();
                        }
                        OrderSucceedActivity.gotoActivity(getActivity(), "", orderId);
                    }
                }, 200);
            } else {
                //传的不是从订单传来参数,则不能进入方法
                if (!TextUtils.equals(String.valueOf(mPayOrder), msg.from)) {
                    return;
                }

                // Codes 310010 and 310011 are handled silently; 500075 shows the server message in
                // a dialog with confirm and cancel buttons.
                if (msg.serverCode == 310010 || msg.serverCode == 310011 || msg.serverCode == 500075) {
                    if (msg.serverCode == 500075) {
                        alertMessage("", msg.msg, YHDXUtils.getResString(R.string.verifypay_confirm), YHDXUtils.getResString(R.string.common_cancel));
                    }
                } else if (msg.serverCode == 3001) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.order_isnstall));
                } else if (msg.serverCode == 310013) {
                    ToastUtils.showToast(msg.msg);
                } else if (msg.serverCode == -2) {
                    // This code opens the same payRetain dialog as completePayStatus, which offers
                    // to resume the stored payment.
                    startMessageDialog("", "您尚未完成支付,喜欢的商品可能被抢空哦", "暂不支付", "继续支付", "payRetain");
                } else {
                    ToastUtils.showToast(msg.msg);
                }
            }
        }
    }.subsribe();

    @Override
    public void onDialogPositiveClick(String from) {
    }

    @Override
    public void onDialogNegativeClick(String from) {
        // In the payRetain dialog the negative button is the one labelled as continuing the
        // payment, so this branch resumes it. The stored payEntity JSON is parsed by type: 1 as a
        // cart order for payCar, 2 as a PayEntity for pay. Any other type or an empty string does
        // nothing; a parse or pay exception hides the loading dialog and is logged.
        if (from.equals("payRetain")) {
            String payStr = SharedPreferencesUtils.getParam("payEntity", "");
            if (mWeChatPayCancelType == 1) {
                if (!TextUtils.isEmpty(payStr)) {
                    RespPayOrderCarEntity.Entity payOrderCar = null;
                    try {
                        payOrderCar = GsonUtils.fromJson(RespPayOrderCarEntity.Entity.class,
                                payStr);
                        showLoadingView();
                        PayEngine.getInstante().payCar(payOrderCar, "" + mPayOrder);
                    } catch (Exception e) {
                        hideLoadingView();
                        Logger.exception(e);
                    }

                }
            } else if (mWeChatPayCancelType == 2) {
                if (!TextUtils.isEmpty(payStr)) {
                    try {
                        PayEntity payEntity = GsonUtils.fromJson(
                                PayEntity.class, payStr);
                        showLoadingView();
                        PayEngine.getInstante().pay(payEntity, "" + mPayOrder);
                    } catch (Exception e) {
                        hideLoadingView();
                        Logger.exception(e);
                    }

                }
            }

        }
    }

    @Override
    public void detach() {
    }

    @Override
    public void completeValidDiscountInfo(boolean isSucc, int what, int data, RespDiscountInfoEntity.DiscountInfo discountInfo) {

    }

    private EventHub.Subscriber<AfterSaleMsg> mAfterSaleMsg = new EventHub.Subscriber<AfterSaleMsg>() {
        @Override
        public void onPublish(AfterSaleMsg msg) {
            try {
                // Any after-sale event, including the ones this class publishes, reloads the first
                // page; errors are logged so the publisher is not affected.
                load(true);
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }.subsribe();
    private EventHub.Subscriber<EvaluateMsg> mEvaluateMsg = new EventHub.Subscriber<EvaluateMsg>() {
        @Override
        public void onPublish(EvaluateMsg msg) {
            try {
                // Reloads only after a successful evaluation, so a failed one leaves the list
                // unchanged.
                if (msg.evaluateSuccess) {
                    load(true);
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }.subsribe();
}
