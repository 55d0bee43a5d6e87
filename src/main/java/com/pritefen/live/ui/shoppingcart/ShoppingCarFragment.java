/*
 * Shows the shopping cart as a pull-to-refresh list, with an address header above the items and a
 * submit bar below them that switches between checkout and delete. The fragment registers itself
 * as the listener of the ShoppingCarEngine singleton, asks it for the cart, and rebuilds the list,
 * totals and address in shoppingCarShowFinsh when the answer arrives. Taps on the bar go through
 * select and operation, which change selection or start checkout or removal through the engine;
 * its callbacks and several EventHub subscribers then reload the cart or refresh totals. The
 * mSelecting flag blocks overlapping actions and is cleared either at the end of an action or when
 * a cart reply or error arrives.
 */
package com.pritefen.live.ui.shoppingcart;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.AddressMsg;
import com.pritefen.live.common.event.msg.AddressSelectMsg;
import com.pritefen.live.common.event.msg.CarPushMsg;
import com.pritefen.live.common.event.msg.OrderReminderMsg;
import com.pritefen.live.common.event.msg.ShoppingCarStatusMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.ShoppingCarEngine;
import com.pritefen.live.protocol.entity.ShoppingCarSelectEntity;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartSelectEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingCheckEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingCheckSubmitEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingRemoveEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingSelectEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingSetaddressEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingShowEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingUpdateEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.live.protocol.entity.resp.RespCarPromoteEntity;
import com.pritefen.live.ui.address.AddressManagerActivity;
import com.pritefen.live.ui.order.OrderActivity;
import com.pritefen.live.ui.shoppingcart.adapter.ShoppingCarAdapter;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.AddressDialog;
import com.pritefen.live.view.AddressEmptyView;
import com.pritefen.live.view.AddressManagerView;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.OrderAddress;
import com.pritefen.live.view.ShoppingCarSubmitView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the bar's callback, so select() and operation() run when the user taps the bar's
 * check-all control and its action button.
 */
public class ShoppingCarFragment extends BaseFragment implements ShoppingCarEngine.ShoppingCarListener,
        ShoppingCarSubmitView.ShoppingCarCallback {
    /**
     * Prompt shown in the list header instead of the address card while no address is chosen; it
     * comes from mOrderAddress, so it only exists after initData.
     */
    private AddressEmptyView addressEmpty;
    /**
     * One-hour, one-second timer that redraws promotion countdowns in the adapter; it is created
     * in countTimerHandler and cancelled while the list flings.
     */
    protected CountDownTimer mPromotionCountDownTimer;

    /**
     * Runs when the address manager reports an edited address: the edited entry becomes the
     * selected address, the address card replaces the empty prompt, and the cart is reloaded so
     * the server's view of it is fetched again.
     */
    public void editAddress(RespAddressListEntity.AddressEntity vo) {
        if (vo == null)
            return;
        try {
            mSelectAddressEntity = vo;
            boolean ret = mDddressManager.isRefresh(vo);

            mDddressManager.setVisibility(View.VISIBLE);
            addressEmpty.setVisibility(View.GONE);

            load(true);

        } catch (Exception e) {
            Logger.exception(e);
        }

    }

    /**
     * Runs when the address manager reports a deleted address; only when the header's manager view
     * returns true for that entry is the selection dropped and the empty prompt shown again, so
     * later checkout is refused until a new address is picked.
     */
    public void deleteAddress(RespAddressListEntity.AddressEntity vo) {
        if (vo == null)
            return;

        try {

            boolean ret = mDddressManager.isRefresh(vo);
            if (ret) {
                mSelectAddressEntity = null;
                addressEmpty.setVisibility(View.VISIBLE);
                mDddressManager.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Logger.exception(e);
        }

    }

    /**
     * Mode values match the submit bar status used throughout: 0 is normal checkout mode, 1 is
     * edit mode where the bar's action deletes the checked items.
     */
    public static final int MODE_MANAGER = 0;

    public static final int MODE_COMPLETE = 1;

    /**
     * Entries picked by the last select-all or delete action; reassigned on each such action.
     */
    private List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> mMerchtypeids = new ArrayList<>();
    private int mOperationMode = MODE_MANAGER;
    /**
     * Guard against overlapping cart actions; select, operation and setShoppingCarSubmitMode
     * return early while it is true.
     */
    private boolean mSelecting;
    private OrderAddress mOrderAddress;
    private PagingListView mPagingListView;
    private ShoppingCarAdapter mShoppingCarAdapter;
    private RespAddressListEntity.AddressEntity mSelectAddressEntity;
    private AddressManagerView mDddressManager;
    /**
     * Set in onCreate from the "from_detail" argument; when true, initData sets the submit bar's
     * bottom margin to zero.
     */
    public boolean isFromDetail;
    private Button mRightTitleBtn;
    private Unbinder bind;

    public static ShoppingCarFragment newInstance() {
        ShoppingCarFragment fragment = new ShoppingCarFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the flag under "from_detail" so onCreate can read it back after the fragment is
     * recreated from its arguments.
     */
    public static ShoppingCarFragment newInstance(boolean isFromDetail) {
        ShoppingCarFragment fragment = new ShoppingCarFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_detail",isFromDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initData runs, because initData reads the ButterKnife fields
        // below.
        View view = inflater.inflate(R.layout.fragment_shoppingcar_layout, container, false);
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @BindView(R.id.shoppingcarSubmitview)
    ShoppingCarSubmitView mShoppingCarSubmitView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.team_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;
    @BindView(R.id.common_head_view)
    CommonHeadView mHeadView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both factory methods set an arguments Bundle; a Bundle without the key returns false
        // here.
        isFromDetail = getArguments().getBoolean("from_detail");
    }

    /**
     * Sets up the title bar: its right button starts in manager mode and each tap flips the mode
     * through operationMode.
     */
    private void initHead() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(YHDXUtils.dip2px(15f), 0, 0, 0);
        mRightTitleBtn = mHeadView.getRightButton();
        mHeadView.getLeftBtn().setVisibility(View.VISIBLE);
        mHeadView.setRightBtnText(R.string.shoppingcar_mode_manager);
        mHeadView.setRightBtnTextSize(14);
        mHeadView.setRightBtnTextColor(R.color.color_333333);
        mHeadView.setLayoutColor(R.color.color_ffd720);
        mHeadView.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationMode();
            }
        });
    }

    /**
     * Toggles between the two modes: from manager the bar enters edit mode and the button offers
     * "complete", from complete it returns to checkout mode, which reloads the cart.
     */
    private void operationMode() {
        if (mOperationMode == MODE_MANAGER){
            mOperationMode = MODE_COMPLETE;
            mRightTitleBtn.setText(getString(R.string.shoppingcar_mode_complete));
            setShoppingCarSubmitMode(MODE_COMPLETE);
        }else if (mOperationMode == MODE_COMPLETE){
            mOperationMode = MODE_MANAGER;
            mRightTitleBtn.setText(getString(R.string.shoppingcar_mode_manager));
            setShoppingCarSubmitMode(MODE_MANAGER);
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (isFromDetail){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShoppingCarSubmitView.getLayoutParams();
            layoutParams.setMargins(0,0,0, YHDXUtils.dip2px(0f));
            mShoppingCarSubmitView.setLayoutParams(layoutParams);
        }
        mHeadView.setTitle(R.string.shoppingcar_title);
        mHeadView.invisibleLeftImg();
        initHead();
        // The OrderAddress header owns both the empty prompt and the address card, so both fields
        // are taken from it here.
        mOrderAddress = new OrderAddress(getContext());
        addressEmpty = mOrderAddress.getAddressEmpty();
        mDddressManager = mOrderAddress.getAddressManager();
        // The engine is a singleton, so registering here makes this fragment the receiver of all
        // following cart callbacks.
        ShoppingCarEngine.getInstante().setListener(this);
        mPagingListView = mPullToRefresh.getRefreshableView();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same action button is reused by several prompts; only when it shows the
                // refresh text, as on the IO error prompt, does a tap reload the cart.
                String actionText = mLoadingView.getActionText();
                String resString = getString(R.string.common_refresh_btn_text);
                if (TextUtils.equals(actionText, resString)) {
                    load(true);
                }
            }
        });
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {

            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });

        mPagingListView.setSelector(R.color.transparent);
        // Paging starts switched off; the whole cart comes back in one reply.
        mPagingListView.setHasMore(false);
        mShoppingCarAdapter = new ShoppingCarAdapter(getActivity(), null, mPagingListView, 0);
        // The address header is added before the adapter is set, which older ListView versions
        // require for header views.
        mPagingListView.addHeaderView(mOrderAddress);
        mPagingListView.setAdapter(mShoppingCarAdapter);
        setOnScroControlImageLoader(mPagingListView);
        mShoppingCarSubmitView.setShoppingCarCallback(this);
        mLoadingView.prepareLoading().show();
        // isInit is inherited from BaseFragment; it marks the view as ready for base-class loading
        // checks.
        isInit = true;
        // Both the address card and the empty prompt open the address manager with the "from_car"
        // source; the chosen address comes back through mAddressMsg.
        mDddressManager.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_order_confirmed_select_address));
                AddressManagerActivity.gotoActivity(getActivity(), "from_car", "", "", "");
            }
        });
        addressEmpty.setClick(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_order_confirmed_select_address));
                AddressManagerActivity.gotoActivity(getActivity(), "from_car", "", "", "");
            }
        });
        // Countdown redraws stop during a fling and restart when scrolling settles.
        mPagingListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        Logger.d(ShoppingCarEngine.TAG, "SCROLL_STATE_IDLE");
                        // CountDownTimer.start() begins a fresh hour-long run, so resuming
                        // restarts the timer rather than continuing where it stopped.
                        resumeCountTime();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        Logger.d(ShoppingCarEngine.TAG, "SCROLL_STATE_TOUCH_SCROLL");
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        Logger.d(ShoppingCarEngine.TAG, "SCROLL_STATE_FLING");
                        pauseCounTime();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        load(true);


    }

    /**
     * Starts countdown redrawing only when the adapter reports promotion items and the call
     * follows a load; any running timer is cancelled first, so repeated loads never leave two
     * timers ticking.
     */
    public void countTimerHandler(boolean isLoad) {
        if (mShoppingCarAdapter.isPromotion() && isLoad) {
            if (mPromotionCountDownTimer != null) {
                mPromotionCountDownTimer.cancel();
                mPromotionCountDownTimer = null;
            }
            if (mPromotionCountDownTimer == null) {
                // 1 * 60 * 60 * 1000 ms is one hour with a tick every 1000 ms, so updateView runs
                // about 3600 times unless the timer is cancelled.
                mPromotionCountDownTimer = new CountDownTimer(1 * 60 * 60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mShoppingCarAdapter.updateView();
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                mPromotionCountDownTimer.start();
            }
        }
    }

    public void pauseCounTime() {
        if (mPromotionCountDownTimer != null)
            mPromotionCountDownTimer.cancel();
    }

    public void resumeCountTime() {
        if (mPromotionCountDownTimer != null)
            mPromotionCountDownTimer.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    /**
     * Reloads only when the base class check allows it.
     */
    public void initLoad() {
        if (checkLoad()) {
            load(true);
        }
    }

    /**
     * Both pull-to-refresh and load-more ask the engine for the whole cart with the same
     * arguments; the reply arrives in shoppingCarShowFinsh.
     */
    public void load(boolean fresh) {
        ShoppingCarEngine.getInstante().shoppingCarShow(0, false, 0);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDddressManager != null)
            mDddressManager.cancale();
        bind.unbind();
        pauseCounTime();
        mPromotionCountDownTimer = null;
    }

    @Override
    public void showLoadView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadView() {
        getLoadingDialog().hide();
    }

    @Override
    public void showErrorView() {
        // An error ends any pending action, since no cart reply will clear the guard.
        mSelecting = false;
        mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void showEmptyView() {
        // The empty prompt is only shown when the list truly has no items, so a failed refresh
        // never hides a cart that is already on screen.
        if (mShoppingCarAdapter == null || mShoppingCarAdapter.getCount() == 0) {
            mLoadingView.prepareEmptyPrompt(R.drawable.car_empty, R.string.shoppingcar_address_emptys).show();
        }
    }

    @Override
    public void hideEmptyView() {
        mLoadingView.hide();
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void shoppingCarPushFinsh() {

    }

    @Override
    public void shoppingCarCountFinsh(int carCount) {

    }

    /**
     * Rebuilds the screen from a cart reply: null means failure and shows the error prompt,
     * otherwise the list is cleared and refilled, totals and the submit button are recomputed, the
     * server's stored address is shown and the promotion timer restarts.
     */
    @Override
    public void shoppingCarShowFinsh(final ReseShoppingShowEntity.Entity entity, int editMode) {
        // Replies can arrive after the fragment is detached; touching its views then would fail.
        if (!isAdded())
            return;

        List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> car;
        mSelecting = false;
        if (entity != null) {
            try {
                hideLoadView();
                hideEmptyView();
                mPullToRefresh.onRefreshComplete();
                // Converts the reply into the per-item list used by the adapter and by the
                // engine's selection helpers.
                car = ShoppingCartOrderEntity.builder(entity);
                if (mShoppingCarAdapter != null) {
                    mShoppingCarAdapter.clear();
                    mShoppingCarAdapter.postChange();
                }
                mShoppingCarAdapter.setEditMode(editMode);
                // An empty cart still asks for the item count so any badge elsewhere drops to
                // zero, then shows the empty prompt and skips totals and address.
                if (car == null || car.size() == 0) {
                    ShoppingCarEngine.getInstante().getShoppingCarCount();
                    showEmptyView();
                    return;
                }

                mShoppingCarAdapter.update(car);
                // A fresh reply always puts the bar back into checkout mode before totals are
                // computed for that mode.
                mShoppingCarSubmitView.setStatus(0);

                ShoppingCarSelectEntity shoppingcar = ShoppingCarEngine.getInstante()
                        .getSelectEntity(car, mShoppingCarSubmitView.getStatus());
                mShoppingCarSubmitView.setTotal(shoppingcar.total,shoppingcar.validNum);
                mShoppingCarSubmitView.isNum(shoppingcar.checkedNum,shoppingcar.invalidNum);
                // Free-shipping threshold and express fee are kept so select and the selection
                // subscriber can redraw totals without a new request.
                free_shipping_amount = entity.free_shipping_amount;
                mExpressfee = shoppingcar.expressfeeTotal;
                mShoppingCarSubmitView.refreshTotal(shoppingcar.total, entity.free_shipping_amount, mExpressfee);
                // Checkout is only possible with at least one checked item; for example 0 checked
                // disables the button, 2 checked enables it.
                if (shoppingcar.checkedNum == 0) {
                    mShoppingCarSubmitView.setEnabled(false);
                } else {
                    mShoppingCarSubmitView.setEnabled(true);
                }
                mSelectAddressEntity = entity.cart_address;
                // An address without an id counts as no address, so the empty prompt is shown and
                // checkout later shows the address dialog.
                if (mSelectAddressEntity == null || TextUtils.isEmpty(mSelectAddressEntity.addressId)) {
                    addressEmpty.setVisibility(View.VISIBLE);
                    mDddressManager.setVisibility(View.GONE);
                } else {
                    addressEmpty.setVisibility(View.GONE);

                    mDddressManager.setVisibility(View.VISIBLE);

                    mDddressManager.setData(mSelectAddressEntity);
                }
                countTimerHandler(true);
                ShoppingCarEngine.getInstante().getShoppingCarCount();

            } catch (Exception e) {
                Logger.exception(e);
            }
        } else {
            mPullToRefresh.onRefreshComplete();
            showErrorView();
        }
    }

    @Override
    public void shoppingCarUpdateFinsh(ReseShoppingUpdateEntity.Entity entity, String promoId, String guid) {

    }

    @Override
    public void shoppingCarSKUSelectFinsh(ReseShoppingSelectEntity.Entity entity, String promoId, String guid) {
    }

    @Override
    public void shoppingCarRemoveFinsh(ReseShoppingRemoveEntity.Entity entity) {
        // After a removal the cart is fetched again so the list and totals reflect the server.
        ShoppingCarEngine.getInstante().shoppingCarShow(0, true, 0);
    }

    @Override
    public void shoppingCarCheckFinsh(ReseShoppingCheckEntity entity, int promoId) {
        if (!isAdded())
            return;
        // Uses the totals computed by the server for the current selection instead of local sums.
        mShoppingCarSubmitView.refreshTotal(entity.data.total_price, entity.data.total_amount, entity.data.total_expressfee, entity.data.free_shipping_amount);
    }

    @Override
    public void shoppingCarCheckSubmitFinsh(ReseShoppingCheckSubmitEntity entity) {
        // Reply to the checkout check started in operation(); its data is passed on to the order
        // screen.
        submitShoppingCarInfo(entity.data);
    }

    @Override
    public void shoppingCarSetAddressFinsh(ReseShoppingSetaddressEntity.Entity entity) {

    }

    @Override
    public void shoppingCarPromoteFinsh(RespCarPromoteEntity vo) {

    }

    @Override
    public void refresh() {

    }

    /**
     * Express fee and free-shipping threshold from the latest cart reply; used when totals are
     * redrawn locally.
     */
    private String mExpressfee;
    private String free_shipping_amount;

    /**
     * Opens the order screen for the checked items: it needs a selected address and at least one
     * checked item, otherwise a toast explains which is missing and nothing is opened.
     */
    private void submitShoppingCarInfo(ShoppingCartOrderEntity carOrderEntity) {
        if (mSelectAddressEntity == null) {
            ToastUtils.showToast(R.string.order_address_empty);
            return;
        }
        ShoppingCarSelectEntity shoppingcar = ShoppingCarEngine.getInstante()
                .getSelectEntity(mShoppingCarAdapter.dataSetReference, mShoppingCarSubmitView.getStatus());
        List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> list = shoppingcar.merchtypeids;
        if (list == null || list.size() == 0) {
            ToastUtils.showToast(R.string.shoppingcar_select_empty);
            return;
        }
        // The server's check result travels with the selection so the order screen gets both.
        shoppingcar.checkOrderEntity = carOrderEntity;
        OrderActivity.gotoActivity(getActivity(), 3, shoppingcar);
        // Records the checkout click with the current user id for statistics.
        DataStatisticsEngine.getInstance().clickPayTheBill( "" + LoginEngine.getUser().userid);
    }

    @Override
    public void select() {
        if (mSelecting)
            return;
        mSelecting = true;
        ShoppingCarSelectEntity shoppingCarSelectEntity = ShoppingCarEngine.getInstante()
                .setAllStatus(!mShoppingCarSubmitView.isChecked(), mShoppingCarAdapter.dataSetReference, mShoppingCarSubmitView.getStatus());
        mShoppingCarAdapter.postChange();
        if (mShoppingCarSubmitView.isChecked()) {
            mShoppingCarSubmitView.clearcheckedNum();
        }
        if (mShoppingCarSubmitView.getStatus() == 0) {
            mMerchtypeids = shoppingCarSelectEntity.merchtypeids;
            mShoppingCarSubmitView.setTotal(shoppingCarSelectEntity.total);
            String ids = ReqShoppingCartSelectEntity.builderIDs(mMerchtypeids);
            // The flag is "0" when the bar reports checked and "1" otherwise, together with the
            // joined ids of the affected items and their promotion id.
            ShoppingCarEngine.getInstante().shoppingCarSKUSelect(ids, mShoppingCarSubmitView.isChecked() ? "0" : "1",
                    shoppingCarSelectEntity.promotionid);

            // Totals are recomputed from the adapter's data after the change so the bar shows the
            // new checked count and price at once.
            ShoppingCarSelectEntity shoppingCarSelect = ShoppingCarEngine.getInstante()
                    .getSelectEntity(mShoppingCarAdapter.dataSetReference, mShoppingCarSubmitView.getStatus());
            mShoppingCarSubmitView.setTotal(shoppingCarSelect.total,shoppingCarSelect.validNum);
            mShoppingCarSubmitView.refreshTotal(shoppingCarSelect.total, free_shipping_amount, mExpressfee);
            if (shoppingCarSelect.checkedNum > 0) {
                mShoppingCarSubmitView.setEnabled(true);
            } else {
                mShoppingCarSubmitView.setEnabled(false);
            }
            mShoppingCarSubmitView.isNum(shoppingCarSelect.checkedNum,shoppingCarSelect.invalidNum);
        } else if (mShoppingCarSubmitView.getStatus() == 1) {
            mMerchtypeids = shoppingCarSelectEntity.merchtypeids;
        }
        mSelecting = false;
    }

    @Override
    public void operation() {
        if (mSelecting)
            return;
        mSelecting = true;
        ShoppingCarSelectEntity shoppingcar;
        if (mShoppingCarSubmitView.getStatus() == 0) {
            boolean check = isCheck();
            if (check) {
                // An empty message means the checked items meet their promotion rules; any other
                // message is shown and checkout stops.
                String msg = ShoppingCarEngine.getInstante()
                        .isSatisfyPromotion(0, mShoppingCarAdapter.dataSetReference);
                if (TextUtils.isEmpty(msg)) {
                    // The server's answer arrives in shoppingCarCheckSubmitFinsh, which then opens
                    // the order screen.
                    ShoppingCarEngine.getInstante().shoppingCarCheckubmit(1);
                } else {
                    ToastUtils.showToast(msg);
                    mSelecting = false;
                    return;
                }
            }
        } else if (mShoppingCarSubmitView.getStatus() == 1) {
            shoppingcar = ShoppingCarEngine.getInstante().getSelectEntity(mShoppingCarAdapter.dataSetReference,
                    mShoppingCarSubmitView.getStatus());
            mMerchtypeids = shoppingcar.merchtypeids;
            // The adapter turns the picked items into the ids to remove; an empty result means
            // nothing was checked.
            List<String> list = mShoppingCarAdapter.removeEntity(mMerchtypeids);
            if (list == null || list.size() == 0) {
                ToastUtils.showToast("请选择删除的商品规格");
                mSelecting = false;
                return;
            }
            ShoppingCarEngine.getInstante().shoppingCarRemove(list, true, false);
            // Items leave the list at once; shoppingCarRemoveFinsh then reloads the cart to match
            // the server.
            mShoppingCarAdapter.removeSelectEntity(mMerchtypeids);

        }
        mSelecting = false;
    }

    /**
     * True only when an address is chosen and at least one item is checked; with no address it
     * also shows the address dialog before returning false.
     */
    public boolean isCheck() {
        if (mSelectAddressEntity == null) {
            new AddressDialog(getActivity(), "", "", "").showDialog();
            return false;
        }
        ShoppingCarSelectEntity shoppingcar = ShoppingCarEngine.getInstante().getSelectEntity(mShoppingCarAdapter.dataSetReference,
                mShoppingCarSubmitView.getStatus());
        return shoppingcar.checkedNum != 0;
    }

    /**
     * Mode 0 reloads the cart and leaves mSelecting true until the reply or an error clears it;
     * mode 1 switches every item to edit mode locally, enables the bar and clears its check-all
     * state.
     */
    public void setShoppingCarSubmitMode(int mode) {
        mShoppingCarSubmitView.setStatus(mode);
        if (mode == 0) {
            if (mSelecting)
                return;
            mSelecting = true;
            ShoppingCarEngine.getInstante().shoppingCarShow(0, true, 0);
        } else if (mode == 1) {
            if (mShoppingCarAdapter == null)
                return;

            ShoppingCarEngine.getInstante().changeEidtMode(1, mShoppingCarAdapter.dataSetReference);

            mShoppingCarAdapter.postChange();
            if (mShoppingCarAdapter != null)
                mShoppingCarAdapter.setEditMode(mode);
            mShoppingCarSubmitView.setEnabled(true);
            mShoppingCarSubmitView.setCheck(false);
        }
    }

    /**
     * Reloads the cart whenever a CarPushMsg is published while the fragment is attached.
     */
    public EventHub.Subscriber<CarPushMsg> shoppingCarCountMsg = new EventHub.Subscriber<CarPushMsg>() {
        @Override
        public void onPublish(CarPushMsg msg) {
            if (!isAdded())
                return;
            load(true);
        }
    }.subsribe();

    /**
     * Subscribers are registered as fields, when the fragment object is built, so they can fire
     * before views exist; the guards below cover that case.
     */
    private EventHub.Subscriber<ShoppingCarSelectEntity> mShoppingCarSelectEntity = new EventHub.Subscriber<ShoppingCarSelectEntity>() {
        @Override
        public void onPublish(ShoppingCarSelectEntity msg) {
            if (!isAdded())
                return;

            if (mShoppingCarSubmitView == null)
                return;

            // Totals are recomputed from the adapter's data, so the bar follows selection changes
            // made outside this fragment's own handlers.
            ShoppingCarSelectEntity shoppingcar = ShoppingCarEngine.getInstante().getSelectEntity(mShoppingCarAdapter.dataSetReference, mShoppingCarSubmitView.getStatus());
            if (mShoppingCarSubmitView.getStatus() == 0) {
                mShoppingCarSubmitView.setTotal(shoppingcar.total);
                mExpressfee = shoppingcar.expressfeeTotal;
                mShoppingCarSubmitView.refreshTotal(msg.total, free_shipping_amount, mExpressfee);

            }

            if (shoppingcar.checkedNum > 0) {
                mShoppingCarSubmitView.setEnabled(true);
            } else {
                mShoppingCarSubmitView.setEnabled(false);
            }

            // Check-all follows the counts: with 3 valid items and 3 checked it turns on, with 2
            // checked it turns off.
            if (shoppingcar.checkedNum == shoppingcar.validNum) {
                mShoppingCarSubmitView.setCheck(true);
            } else {
                mShoppingCarSubmitView.setCheck(false);
            }
        }
    }.subsribe();

    /**
     * Action 1 shows the empty prompt when the list has emptied; action 2 shows the loading dialog
     * and reloads the cart.
     */
    private EventHub.Subscriber<ShoppingCarStatusMsg> mShoppingCarStatusMsg = new EventHub.Subscriber<ShoppingCarStatusMsg>() {
        public void onPublish(ShoppingCarStatusMsg msg) {
            if (msg.action == 1) {
                if (mShoppingCarAdapter != null) {
                    if (mShoppingCarAdapter.getCount() == 0)
                        showEmptyView();
                }

            } else if (msg.action == 2) {
                getLoadingDialog().show();
                load(true);
            }

        }
    }.subsribe();

    /**
     * Only messages from the address manager are handled: action 2 is a deleted address, action 3
     * an edited one; all others are ignored.
     */
    private EventHub.Subscriber<AddressMsg> mDddressManagerMsg = new EventHub.Subscriber<AddressMsg>() {
        @Override
        public void onPublish(AddressMsg msg) {
            if (msg.tag != AddressMsg.FROM_MANAGER)
                return;

            switch (msg.action) {
                case 2:
                    deleteAddress(msg.entity);
                    break;
                case 3:
                    editAddress(msg.entity);
                    break;

                default:
                    break;
            }
        }
    }.subsribe();

    /**
     * An address picked in the address manager becomes the selection and is shown in the card; the
     * selection is only stored when the card view exists.
     */
    private EventHub.Subscriber<AddressSelectMsg> mAddressMsg = new EventHub.Subscriber<AddressSelectMsg>() {
        @Override
        public void onPublish(AddressSelectMsg msg) {
            if (addressEmpty != null)
                addressEmpty.setVisibility(View.GONE);
            if (mDddressManager != null) {
                mDddressManager.setVisibility(View.VISIBLE);

                mSelectAddressEntity = msg.entity;

                mDddressManager.setData(msg.entity);
            }

        }
    }.subsribe();

    /**
     * Reloads the cart when an OrderReminderMsg arrives while the fragment is attached.
     */
    private EventHub.Subscriber<OrderReminderMsg> mOrderReminderMsg = new EventHub.Subscriber<OrderReminderMsg>() {
        @Override
        public void onPublish(OrderReminderMsg msg) {
            if (!isAdded())
                return;
            load(true);
        }
    }.subsribe();


}
