/*
 * Shows the shopping cart screen: a two-column grid of recommended products whose header holds the
 * address block, the cart rows and a recommendation title, with a checkout/delete bar at the
 * bottom. load() asks ShoppingCarEngine for the cart, and the engine answers through the
 * ShoppingCarListener callbacks, chiefly shoppingCarShowFinsh, which rebuilds rows, address state
 * and totals. EventHub subscribers react to pushes, selection changes, address edits and order
 * reminders, mostly by reloading or recomputing totals. Checkout runs operation(), then the
 * engine's check-submit, then shoppingCarCheckSubmitFinsh and submitShoppingCarInfo, and ends in
 * OrderActivity. The mSelecting flag is shared by select(), operation() and
 * setShoppingCarSubmitMode(0) to block re-entry until the work or the reload callback finishes.
 */
package com.pritefen.live.ui.shoppingcart;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.AddressMsg;
import com.pritefen.live.common.event.msg.AddressSelectMsg;
import com.pritefen.live.common.event.msg.CarPushMsg;
import com.pritefen.live.common.event.msg.OrderReminderMsg;
import com.pritefen.live.common.event.msg.PromoteMsg;
import com.pritefen.live.common.event.msg.ShoppingCarStatusMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.GrowIngStatisticEngine;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.ShoppingCarEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.enviroment.LocalActivityManager;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.ShoppingCarSelectEntity;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartSelectEntity;
import com.pritefen.live.protocol.entity.resp.ResCategoryListEntity;
import com.pritefen.live.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingCheckEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingCheckSubmitEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingRemoveEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingSelectEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingSetaddressEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingShowEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingUpdateEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.live.protocol.entity.resp.RespCarPromoteEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.address.AddressManagerActivity;
import com.pritefen.live.ui.order.OrderActivity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.recommend.RecommedContract;
import com.pritefen.live.ui.recommend.RecommedPresenter;
import com.pritefen.live.ui.recommend.adapter.RecommendAdapter;
import com.pritefen.live.ui.shoppingcart.adapter.ShoppingCarAdapter;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.AddressDialog;
import com.pritefen.live.view.AddressEmptyView;
import com.pritefen.live.view.AddressManagerView;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.MyListView;
import com.pritefen.live.view.OrderAddress;
import com.pritefen.live.view.ShoppingCarSubmitView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description  ： 购物车
 */
public class ShoppingCarManagerFragment extends BaseFragment implements ShoppingCarEngine.ShoppingCarListener, ShoppingCarSubmitView.ShoppingCarCallback ,RecommedContract.View{
    /**
     * Header right-button modes: MODE_MANAGER shows the "manager" text and MODE_COMPLETE the
     * "complete" text; operationMode flips between them.
     */
    public static final int MODE_COMPLETE = 1;
    public static final int MODE_MANAGER = 0;

    @BindView(R.id.common_head_view)
    CommonHeadView mHeadView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bottom)
    View bottom;
    /**
     * Title above the recommendation grid; completeRecommeds makes it visible only when a refresh
     * brings at least one item.
     */
    private TextView mRecommendTextView;
    /**
     * Holds the cart rows with mOrderAddress as its own header, and is itself nested inside
     * mHeaderlayout, the grid adapter's header, so cart and recommendations scroll as one list.
     */
    private MyListView mPagingListView;
    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    private LinearLayout mHeaderlayout;

    /**
     * Re-entry guard for select(), operation() and setShoppingCarSubmitMode(0);
     * shoppingCarShowFinsh and showErrorView also clear it, so a mode-0 switch stays locked until
     * the reload answers.
     */
    private boolean mSelecting;

    private ShoppingCarAdapter mShoppingCarAdapter;
    private RecommendAdapter mRecommendAdapter;

    /**
     * Cancelled by pauseCounTime, restarted by resumeCountTime and set to null in onDestroyView;
     * each use checks it for null first.
     */
    protected CountDownTimer mPromotionCountDownTimer;
    @BindView(R.id.shoppingcarSubmitview)
    ShoppingCarSubmitView mShoppingCarSubmitView;

    /**
     * Express fee and free-shipping threshold from the last full load, reused by select() and the
     * selection subscriber to refresh totals without reloading.
     */
    private String mExpressfee;
    private String free_shipping_amount;
    private Button mRightTitleBtn;

    /**
     * The two address states in the header: mDddressManager shows the chosen address and
     * addressEmpty prompts for one; the code keeps one visible and the other gone.
     */
    private AddressManagerView mDddressManager;
    private AddressEmptyView addressEmpty;

    /**
     * Null means no usable address; isCheck and submitShoppingCarInfo refuse to go on without one.
     */
    private RespAddressListEntity.AddressEntity mSelectAddressEntity;
    private RecommedContract.Presenter mRecommedPresenter;
    private LoadingView mHeaderLoadingView;

    private Unbinder bind;
    /**
     * Set by newInstance; 1 hides the bottom view and shows a back button that finishes the
     * activity, any other value hides the back button.
     */
    private int mFrom;

    private OrderAddress mOrderAddress;

    /**
     * Handles an edited address (AddressMsg action 3): adopts it as current, shows it, refreshes
     * the cart count and reloads the cart so totals follow the new address. A null address does
     * nothing; any exception is logged.
     */
    public void editAddress(RespAddressListEntity.AddressEntity address){
        if (address == null){
            return;
        }
        try {
            mSelectAddressEntity = address;
            mDddressManager.isRefresh(address);
            mDddressManager.setVisibility(View.VISIBLE);
            addressEmpty.setVisibility(View.GONE);
            ShoppingCarEngine.getInstante().getShoppingCarCount();
            load(true);
        }catch (Exception e){
            Logger.exception(e);
        }
    }

    /**
     * Handles a deleted address (AddressMsg action 2). Only when mDddressManager.isRefresh returns
     * true is the selection cleared and the empty prompt shown; otherwise the shown address stays.
     */
    public void deleteAddress(RespAddressListEntity.AddressEntity address){
        if (address == null){
            return;
        }
        try {
            if (mDddressManager.isRefresh(address)){
                mSelectAddressEntity = null;
                addressEmpty.setVisibility(View.VISIBLE);
                mDddressManager.setVisibility(View.GONE);
            }
        }catch (Exception e){
            Logger.exception(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a cart that already has rows is reloaded here; the first load comes from initData.
        if (mShoppingCarAdapter != null && mShoppingCarAdapter.getCount() > 0){
            load(true);
        }
    }

    public ShoppingCarManagerFragment(){

    }

    /**
     * The Bundle stays empty; the source value is kept in the mFrom field instead.
     */
    public static ShoppingCarManagerFragment newInstance(int from) {

        Bundle args = new Bundle();
        ShoppingCarManagerFragment fragment = new ShoppingCarManagerFragment();
        fragment.mFrom = from;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets up the title bar: title and colours, left-button visibility from mFrom, and a right
     * button that toggles between manager and complete modes.
     */
    private void initHead(){
        mHeaderLoadingView = new LoadingView(getContext());


        LinearLayout emptyTipLayout = new LinearLayout(getContext());
        emptyTipLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.MATCH_PARENT));
        emptyTipLayout.setGravity(Gravity.CENTER);
        emptyTipLayout.setPadding(YHDXUtils.dip2px(15),0,0,0);

        mHeadView.setTitle(R.string.shoppingcar_title);

        mRightTitleBtn = mHeadView.getRightButton();

        if (mFrom == 1){
            bottom.setVisibility(View.GONE);
            mHeadView.getLeftBtn().setVisibility(View.VISIBLE);
        }else {
            mHeadView.getLeftBtn().setVisibility(View.INVISIBLE);
        }
        mHeadView.setRightBtnText(R.string.shoppingcar_mode_manager);
        mHeadView.setRightBtnTextSize(14);
        mHeadView.setTitleColorRes(R.color.color_FFFFFF);
        mHeadView.setRightBtnTextColor(R.color.color_FFFFFF);
        mHeadView.setLayoutColor(R.color.color_lalala);

        mHeadView.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty cart only the header text and mode flip; passing false keeps the
                // submit bar in its current status.
                if (mShoppingCarAdapter == null || mShoppingCarAdapter.getCount() == 0){
                    operationMode(false);
                }else {
                    operationMode(true);
                }

            }
        });

        mHeadView.getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button is only visible when mFrom is 1, so only that case finishes the
                // host activity.
                if (mFrom == 1){
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shoppingcar_manager_layout,container,false);
        // Views are bound before initData, which uses mHeadView, recyclerView, mLoadingView and
        // the submit view.
        bind = ButterKnife.bind(this,view);
        initData();
        return view;
    }

    /**
     * Casts the host activity; a host of another type throws ClassCastException.
     */
    private ShoppingCarActivity getParentActivity() {
        return (ShoppingCarActivity) getActivity();
    }

    /**
     * Builds the screen: title bar, recommendation title, the address header and cart list wrapped
     * in mHeaderlayout, listener registration with the engine, the grid and pull-to-refresh. It
     * ends with the first load(true).
     */
    @Override
    public void initData() {
        super.initData();

        initHead();

        mRecommendTextView = new TextView(getActivity());
        mRecommendTextView.setText(YHDXUtils.getResString(R.string.shoppingcar_recommend));
        mRecommendTextView.setTextColor(ResourcesUtil.getResourcesColor(R.color.black));
        mRecommendTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        mRecommendTextView.setPadding(YHDXUtils.dip2px(12),YHDXUtils.dip2px(34),0,0);
        mRecommendTextView.setVisibility(View.GONE);

        mHeaderlayout = new LinearLayout(getActivity());
        mHeaderlayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        mHeaderlayout.setPadding(0,0,0,YHDXUtils.dip2px(10));
        mHeaderlayout.setOrientation(LinearLayout.VERTICAL);

        mOrderAddress = new OrderAddress(getContext());
        addressEmpty = mOrderAddress.getAddressEmpty();

        mDddressManager = mOrderAddress.getAddressManager();
        mDddressManager.isCar(false);

        // The engine is told about this fragment through a different setter when hosted by
        // MainActivity than in other hosts; either way it delivers the ShoppingCarListener
        // callbacks here.
        if (getActivity() instanceof MainActivity) {
            ShoppingCarEngine.getInstante().setListenerCarFragment(ShoppingCarManagerFragment.this);
        }else {
            ShoppingCarEngine.getInstante().setListener(ShoppingCarManagerFragment.this);
        }
        // The engine keeps this submit view until onDestroyView removes it.
        ShoppingCarEngine.getInstante().setShoppingCarSubmitView(mShoppingCarSubmitView);

        mRecommedPresenter = new RecommedPresenter(this);

        mPagingListView = new MyListView(getActivity());
        mPagingListView.setDivider(null);
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only fires when the loading view shows the refresh action, which is the
                // error prompt set by showErrorView.
                if(TextUtils.equals(mLoadingView.getActionText(),getString(R.string.common_refresh_btn_text))){
                    load(true);
                }
            }
        });
        mPagingListView.setSelector(R.color.transparent);
        // The adapter starts with no data and shares the submit view, so row changes can update
        // the bar directly.
        mShoppingCarAdapter = new ShoppingCarAdapter(getActivity(),null, mPagingListView,0);
        mShoppingCarAdapter.setShoppingCarSubmitView(mShoppingCarSubmitView);
        mPagingListView.addHeaderView(mOrderAddress);
        mPagingListView.setAdapter(mShoppingCarAdapter);

        // While the grid is dragged, image loading and the cart countdowns stop; when it goes idle
        // both resume. Countdowns are touched only when isCountDown is set, and the settling state
        // changes nothing.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //不滚动
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    imageLoaderResume();
                    if(isCountDown){
                        mShoppingCarAdapter.startCountDown();
                        Logger.d("shopping","禁止 开始滚动");
                    }
                }//滚动
                else if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    imageLoaderPause();
                    if(isCountDown) {
                        mShoppingCarAdapter.destroyCounDown();
                        Logger.d("shopping","滚动 停止");
                    }
                }
            }
        });

        mShoppingCarSubmitView.setShoppingCarCallback(this);
        // This indicator stays up until shoppingCarShowFinsh hides it or showErrorView turns it
        // into the error prompt.
        mLoadingView.prepareLoading().show();
        isInit = true;
        // Both address views open the address manager with the "from_car" source; the choice comes
        // back as an AddressSelectMsg or AddressMsg event.
        mDddressManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_order_confirmed_select_address));
                AddressManagerActivity.gotoActivity(getActivity(),"from_car","","","");
            }
        });

        addressEmpty.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_order_confirmed_select_address));
                AddressManagerActivity.gotoActivity(getActivity(),"from_car","","","");
            }
        });

        // Order matters: cart list first, then the recommendation title, so the title sits right
        // above the grid items.
        mHeaderlayout.addView(mPagingListView);
        mHeaderlayout.addView(mRecommendTextView);
        initRecyclerView();
        initPullToRefreshView();
        load(true);
    }
    /**
     * Two-column grid for recommendations with mHeaderlayout as its header. A tap records the
     * "cartrecommend" source through LiveUtilsEngine before opening the product detail.
     */
    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        recyclerView.setLayoutManager(manager);
        mRecommendAdapter = new RecommendAdapter(getActivity(),R.layout.item_recommend_home,null);
        mRecommendAdapter.setTrack("cartrecommend");
        mRecommendAdapter.addHeaderView(mHeaderlayout);
        recyclerView.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ReseRecommendMerchandiseEntity.RecmmerdEntity mRecmmerdEntity = (ReseRecommendMerchandiseEntity.RecmmerdEntity) baseQuickAdapter.getItem(position);
                // Positions without an item, such as the header, give null and are ignored.
                if(mRecmmerdEntity == null){
                    return;
                }
                String id = mRecmmerdEntity.merchandiseid;
                LiveUtilsEngine.getInstante().setLiveAttribute("", "", "cartrecommend",
                        "");
                ProductDetailThirdActivity.gotoActivity(getActivity(),id);
            }
        });
    }


    /**
     * Pull-down reloads the cart and the first page of recommendations; auto load-more appends the
     * next page. Both posts use a 0 ms delay, so the work runs on a later turn of the main loop
     * rather than inside the refresh callback.
     */
    private void initPullToRefreshView() {
        pullToRefresh.setOverScrollBottomShow(false);
        pullToRefresh.setAutoLoadMore(true);
        pullToRefresh.setEnableLoadmore(true);
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullingDown(refreshLayout, fraction);

            }

            @Override
            public void onFinishRefresh() {
                super.onFinishRefresh();
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        load(true);
                        loadRecommed(true);
                    }
                }, 0);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadRecommed(false);
                    }
                }, 0);
            }
        });
    }

    /**
     * Builds the cart's merchandise ids as a comma list for the recommendation request, taking
     * only MerchtypeEntity rows. Example: rows with ids 12 and 34 give "12,34," and the trailing
     * comma is cut to "12,34"; an empty cart gives "". Two specs of one product add its id twice.
     */
    private void loadRecommed(boolean isNew) {
        if(mRecommedPresenter != null){
            StringBuilder builder = new StringBuilder();
            if(mShoppingCarAdapter != null && mShoppingCarAdapter.getCount() > 0){
                for(int i = 0 ; i<mShoppingCarAdapter.dataSetReference.size() ; i++) {
                    ShoppingCartOrderEntity.ShoppingCarMerchEntity merchEntity = mShoppingCarAdapter.dataSetReference.get(i);
                    if (merchEntity instanceof ShoppingCartOrderEntity.MerchtypeEntity) {
                        builder.append(((ShoppingCartOrderEntity.MerchtypeEntity) merchEntity).merchandiseid);
                        builder.append(",");
                    }
                }
            }
            String merchandise_ids = !TextUtils.isEmpty(builder.toString())?builder.toString().substring(0,builder.toString().length()-1):"";
            mRecommedPresenter.loadRecommeds(isNew,7,merchandise_ids,"");
        }
    }

    /**
     * The isResume argument is ignored; it just calls countTimerHandler().
     */
    public void countTimerHandler(boolean isResume){
        countTimerHandler();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            if (isCountDown){
                if (mShoppingCarAdapter != null){
                    mShoppingCarAdapter.destroyCounDown();
                }
            }
            YiGuanAnalysisEngine.getInstance().pageView("cart");
        }else{
            if(isCountDown && mShoppingCarAdapter != null){
                load(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible is a BaseFragment field; a countdown cart is reloaded on each resume so
        // remaining times are current.
        isVisible = true;
        if (isCountDown && mShoppingCarAdapter != null){
            load(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
        // Countdowns stop while paused and are restored by the reload in onResume.
        if (isCountDown){
            if (mShoppingCarAdapter != null){
                mShoppingCarAdapter.destroyCounDown();
            }
        }
    }

    public void initLoad() {
        // checkLoad is inherited and decides whether the first load runs.
        if (checkLoad()) {
            load(true);
        }
    }

     /**
      * isFirst is ignored; each call requests the cart with the same arguments.
      * shoppingCarShowFinsh reacts specially only to mode 3, the value shoppingCarRemoveFinsh
      * requests.
      */
     public void load(boolean isFirst) {
        ShoppingCarEngine.getInstante().shoppingCarShow(0,false,0);

    }

    @Override
    public void refresh() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    /**
     * Unbinds views, stops promotion and row countdowns and detaches the submit view from the
     * engine; the presenter is released separately through detach().
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
        pauseCounTime();
        mPromotionCountDownTimer = null;
        if (mShoppingCarAdapter != null){
            mShoppingCarAdapter.destroyCounDown();
        }
        mPromotionCountDownTimer = null;
        ShoppingCarEngine.getInstante().removeShoppingCarSubmitView(mShoppingCarSubmitView);
    }

    @Override
    public void showLoadView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadView() {
        // Any failure while hiding the dialog is swallowed.
        try {
            if(getLoadingDialog() != null)
                getLoadingDialog().hide();
        }catch (Exception e){
        }
    }


    @Override
    public void showEmptyView() {
        // Acts only on an empty or missing adapter: hides the loader, the cart part of the address
        // header and the submit bar. With rows present nothing changes.
        if(mShoppingCarAdapter == null || mShoppingCarAdapter.getCount() == 0){
            mLoadingView.hide();
            mOrderAddress.setShoppingCar(View.GONE);
            mShoppingCarSubmitView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideEmptyView() {
        mLoadingView.hide();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {
        if(mLoadingView != null){
            mLoadingView.hide();
        }
    }

    @Override
    public void alertMessage(String title, String content, String positiveButtonText, String negativeButtonText) {

    }

    /**
     * Opens a confirm/cancel dialog tagged "tag", which onDialogNegativeClick does not act on.
     */
    @Override
    public void showMessage(String message) {
        super.startMessageDialog("",message ,YHDXUtils.getResString(R.string.verifypay_confirm), YHDXUtils
                .getResString(R.string.common_cancel
                ), "tag");
    }

    @Override
    public void detach() {
        if(mRecommedPresenter != null){
            mRecommedPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    @Override
    public void completeRecommeds(boolean isRefresh,boolean isFirst,ReseRecommendMerchandiseEntity respRecommendMerchandiseEntity) {
        if(respRecommendMerchandiseEntity != null){
            if(isRefresh){//刷新
                mRecommendAdapter.setNewData(respRecommendMerchandiseEntity.data.data);
                finishRefreshing();
                if(mRecommendAdapter.getData() != null && mRecommendAdapter.getData().size()>0){
                    mRecommendTextView.setVisibility(View.VISIBLE);
                }else{
                    mRecommendTextView.setVisibility(View.GONE);
                }
            }else{
                mRecommendAdapter.addData(respRecommendMerchandiseEntity.data.data);
                if(pullToRefresh != null)
                    pullToRefresh.finishLoadmore();
            }
            setNoMore();
        }else{
            finishRefreshing();
            if(pullToRefresh != null)
                pullToRefresh.finishLoadmore();
        }
    }

    @Override
    public void completeNewRecommends(boolean isRefresh, boolean isFirst, RespRecommendMerchandiseNewEntity entity) {

    }

    public void finishRefreshing(){
        try {
            if(pullToRefresh != null)
                pullToRefresh.finishRefreshing();
        }catch (Exception e){
            Logger.exception(e);
        }
    }

    /**
     * Turns auto load-more and manual load-more off; nothing else in this class turns them back
     * on.
     */
    private void setNoMore(){
        if(pullToRefresh != null){
            pullToRefresh.setAutoLoadMore(false);
            pullToRefresh.setEnableLoadmore(false);
        }
    }

    @Override
    public void completeRecommend(ResCategoryListEntity resCategoryListEntity, ResponseStatus responseStatus) {
    }

    @Override
    public void setPresenter(RecommedContract.Presenter presenter) {
        mRecommedPresenter = presenter;
    }

    /**
     * Renders a cart response. Hides loaders, rebuilds rows from scratch, decides address state,
     * then either shows the empty cart or fills rows and resets the bar to checkout status with
     * totals, discount and express fee. Finally it arms countdowns, refreshes the badge count and,
     * after a removal, scrolls near the removed row. Any exception is logged; a null entity shows
     * the error view.
     */
    @Override
    public void shoppingCarShowFinsh(ReseShoppingShowEntity.Entity entity, int mode) {
        // Cleared first so a mode switch that set the guard can run again once the data is back.
        mSelecting = false;
        if(entity != null){
            try {
                hideLoadView();
                hideEmptyView();
                hideLoadingView();
                if(mShoppingCarSubmitView.getVisibility() == View.GONE){
                    mShoppingCarSubmitView.setVisibility(View.VISIBLE);
                }
                // builder turns the response into the flat row list the adapter shows;
                // loadRecommed and buyingpatterns pick MerchtypeEntity rows out of such lists.
                List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> shoppingcarList = ShoppingCartOrderEntity.builder(entity);
                if(mShoppingCarAdapter != null){
                    mShoppingCarAdapter.clear();
                    mShoppingCarAdapter.postChange();
                }
                mShoppingCarAdapter.setEditMode(mode);
                mSelectAddressEntity = entity.cart_address;
                // An address counts as present only with a non-empty addressId. A non-null entity
                // without one is treated as no address and shows the empty address prompt.
                if(mSelectAddressEntity != null && !TextUtils.isEmpty(mSelectAddressEntity.addressId)){
                    addressEmpty.setVisibility(View.GONE);
                    mDddressManager.setVisibility(View.VISIBLE);
                    mDddressManager.setData(mSelectAddressEntity);
                }else{
                    mSelectAddressEntity = null;
                    addressEmpty.setVisibility(View.VISIBLE);
                    mDddressManager.setVisibility(View.GONE);
                }
                // Empty cart: refresh the badge count, keep the address block, hide the bar, show
                // the empty state and load recommendations, then return before any total is
                // computed.
                if(shoppingcarList == null || shoppingcarList.size() == 0){
                    ShoppingCarEngine.getInstante().getShoppingCarCount();
                    mOrderAddress.setVisibility(View.VISIBLE);
                    mShoppingCarSubmitView.setVisibility(View.GONE);
                    showEmptyView();
                    loadRecommed(true);
                    return;
                }
                mOrderAddress.setShoppingCar(View.GONE);
                mOrderAddress.setVisibility(View.VISIBLE);
                mShoppingCarSubmitView.setVisibility(View.VISIBLE);
                mShoppingCarAdapter.update(shoppingcarList);
                loadRecommed(true);
                // Every reload resets the submit view to status 0 (checkout) and the header to
                // manager mode. selectEntity below is computed after this, so it uses status 0.
                mShoppingCarSubmitView.setStatus(0);
                mOperationMode = MODE_MANAGER;
                mRightTitleBtn.setText(getString(R.string.shoppingcar_mode_manager));
                // Summarises the selected rows for the current status: totals, discount, express
                // fee and valid, checked and invalid counts.
                ShoppingCarSelectEntity selectEntity = ShoppingCarEngine.getInstante().getSelectEntity(shoppingcarList, mShoppingCarSubmitView.getStatus());
                mShoppingCarSubmitView.setGroupingEntities(mShoppingCarAdapter.getGrupingEntity());
                // getTotalPromotions is applied with false for the payable total and with true for
                // the discount shown below it.
                mShoppingCarSubmitView.setTotal(ShoppingCarEngine.getInstante().getTotalPromotions(mShoppingCarAdapter.getGrupingEntity(),selectEntity.total,false),selectEntity.validNum);
                mShoppingCarSubmitView.isNum(selectEntity.checkedNum,selectEntity.invalidNum);
                mShoppingCarSubmitView.setShoppingCarSelectEntityl(selectEntity);

                free_shipping_amount = entity.free_shipping_amount;
                mExpressfee = selectEntity.expressfeeTotal;
                mShoppingCarSubmitView.refreshTotal(selectEntity.total,entity.free_shipping_amount,mExpressfee);
                mShoppingCarSubmitView.setDiscount(ShoppingCarEngine.getInstante().getTotalPromotions(mShoppingCarAdapter.getGrupingEntity(),selectEntity.discountTotal,true));

                // The checkout bar is enabled only with at least one checked row; a cart with rows
                // but none checked is shown disabled.
                if(selectEntity.checkedNum == 0){
                    mShoppingCarSubmitView.setEnabled(false);
                }else{
                    mShoppingCarSubmitView.setEnabled(true);
                }
                // Sets isCountDown when any row has a promotion, which enables countdown handling
                // in scroll and lifecycle code.
                countTimerHandler(true);
                ShoppingCarEngine.getInstante().getShoppingCarCount();
                LocalActivityManager.managerShopCars(ShoppingCarActivity.class);
                // After a removal the list scrolls to the row above the removed index, e.g. index
                // 5 selects position 4; index 0 means nothing to restore. The 10 ms delay lets the
                // list lay out the new rows first.
                if(mode == 3 && mShoppingCarAdapter.getRemoveIndex() != 0){
                    mPagingListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPagingListView.setSelection(mShoppingCarAdapter.getRemoveIndex()-1);
                            mShoppingCarAdapter.resetRemoveIndex();
                        }
                    },10);
                }
            }catch (Exception e){
                Logger.exception(e);
            }
        }else{
            showErrorView();
        }
    }

    /**
     * Clears the re-entry guard so a failed reload does not lock the buttons, and shows the error
     * prompt whose refresh action retries.
     */
    @Override
    public void showErrorView() {
        mSelecting = false;
        mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void shoppingCarSetAddressFinsh(ReseShoppingSetaddressEntity.Entity entity) {
    }

    /**
     * After a removal the whole cart is reloaded with mode 3, which makes shoppingCarShowFinsh
     * restore the scroll position.
     */
    @Override
    public void shoppingCarRemoveFinsh(ReseShoppingRemoveEntity.Entity entity) {
        ShoppingCarEngine.getInstante().shoppingCarShow(0,true,3);
    }

    @Override
    public void shoppingCarCheckFinsh(ReseShoppingCheckEntity entity, int requestcode) {
        // Callbacks can arrive after the fragment is detached; those are dropped before the views
        // are touched.
        if(!isAdded()){
            return;
        }
        mShoppingCarSubmitView.refreshTotal(entity.data.total_price,entity.data.total_amount,entity.data.total_expressfee,entity.data.free_shipping_amount);
    }

    @Override
    public void shoppingCarCheckSubmitFinsh(ReseShoppingCheckSubmitEntity entity) {
        // Second half of checkout: the engine's check result for operation()'s request is passed
        // on to open the order screen.
        submitShoppingCarInfo(entity.data);
    }

    @Override
    public void shoppingCarCountFinsh(int count) {

    }

    @Override
    public void shoppingCarPromoteFinsh(RespCarPromoteEntity entity) {
        // Only non-empty promotion data is forwarded, as a PromoteMsg for other views.
        if(entity == null || entity.data == null){
            return;
        }
        new PromoteMsg(entity.data).publish();
    }

    @Override
    public void shoppingCarSKUSelectFinsh(ReseShoppingSelectEntity.Entity entity,String merchandiseid,String typeid) {
        // "all" is the type id sent by select(), so a select-all result reloads the whole cart;
        // single-row results only ask for that row's promotion to be recomputed.
        if(TextUtils.equals("all",typeid)){//全选
            load(true);
        }else{
            if(TextUtils.isEmpty(merchandiseid) || TextUtils.isEmpty(typeid)){
                return;
            }
            ShoppingCarEngine.getInstante().shoppingCarPromote(Integer.valueOf(merchandiseid),Integer.valueOf(typeid));
        }
    }

    @Override
    public void shoppingCarUpdateFinsh(ReseShoppingUpdateEntity.Entity entity,String merchandiseid,String typeid) {
        // Without both ids there is nothing to recompute; otherwise both are parsed as integers
        // for the promotion request.
        if(TextUtils.isEmpty(merchandiseid) || TextUtils.isEmpty(typeid)){
            return;
        }
        ShoppingCarEngine.getInstante().shoppingCarPromote(Integer.valueOf(merchandiseid),Integer.valueOf(typeid));
    }

    @Override
    public void shoppingCarPushFinsh() {

    }

    /**
     * Subscribed when the fragment object is built; a cart push reloads the cart if the fragment
     * is attached.
     */
    public EventHub.Subscriber<CarPushMsg> shoppingCarCountMsg = new EventHub.Subscriber<CarPushMsg>() {
        @Override
        public void onPublish(CarPushMsg msg) {
            if(isAdded()){
                load(true);
            }
        }
    }.subsribe();

    /**
     * Recomputes the bar after a selection change from the current rows. Totals and discount
     * change only in checkout status 0; in both statuses the bar is enabled with at least one
     * checked row and the select-all box is checked when checked equals valid, e.g. 3 of 3 checks
     * it, 2 of 3 clears it. No selected rows calls showEmptyView and reloads recommendations.
     */
    private EventHub.Subscriber<ShoppingCarSelectEntity> mShoppingCarSelectEntity = new EventHub.Subscriber<ShoppingCarSelectEntity>() {
        @Override
        public void onPublish(ShoppingCarSelectEntity entity) {
            if(isAdded()){
                if(mShoppingCarSubmitView == null){
                    return;
                }
                ShoppingCarSelectEntity selectEntity = ShoppingCarEngine.getInstante().getSelectEntity(mShoppingCarAdapter.dataSetReference, mShoppingCarSubmitView.getStatus());
                if(mShoppingCarSubmitView.getStatus() == 0){
                    // The total comes from the published entity, while discount and express fee
                    // come from the locally recomputed selection.
                    mShoppingCarSubmitView.setTotal(ShoppingCarEngine.getInstante().getTotalPromotions(mShoppingCarAdapter.getGrupingEntity(),entity.total,false));
                    mShoppingCarSubmitView.setDiscount(ShoppingCarEngine.getInstante().getTotalPromotions(mShoppingCarAdapter.getGrupingEntity(),selectEntity.discountTotal,true));
                    mShoppingCarSubmitView.setShoppingCarSelectEntityl(selectEntity);
                    mExpressfee = selectEntity.expressfeeTotal;
                    mShoppingCarSubmitView.refreshTotal(ShoppingCarEngine.getInstante().getTotalPromotions(mShoppingCarAdapter.getGrupingEntity(),entity.total,false),free_shipping_amount,mExpressfee);
                    selectEntity.groupingEntities = mShoppingCarAdapter.getGrupingEntity();
                    mShoppingCarSubmitView.setGroupingEntities(selectEntity.groupingEntities);
                    mShoppingCarSubmitView.setShoppingCarSelectEntityl(selectEntity);
                }
                if(selectEntity.checkedNum > 0){
                    mShoppingCarSubmitView.setEnabled(true);
                }else{
                    mShoppingCarSubmitView.setEnabled(false);
                }
                if(selectEntity.checkedNum == selectEntity.validNum){
                    mShoppingCarSubmitView.setCheck(true);
                }else{
                    mShoppingCarSubmitView.setCheck(false);
                }
                if(selectEntity.merchtypeids == null || selectEntity.merchtypeids.size() == 0){
                    showEmptyView();
                    loadRecommed(true);
                }else{
                    mShoppingCarSubmitView.setVisibility(View.VISIBLE);
                }
            }
        }
    }.subsribe();

    private EventHub.Subscriber<ShoppingCarStatusMsg> mShoppingCarStatusMsg = new EventHub.Subscriber<ShoppingCarStatusMsg>() {
        @Override
        public void onPublish(ShoppingCarStatusMsg statusMsg) {
            // Action 1 shows the empty state if the cart is empty; action 2 shows the loading
            // dialog and reloads; other actions are ignored.
            if(statusMsg.action == 1){
                if(mShoppingCarAdapter != null && mShoppingCarAdapter.getCount() == 0){
                    showEmptyView();
                }
                return;
            }else if(statusMsg.action == 2){
                getLoadingDialog().show();
                load(true);
            }
        }
    }.subsribe();


    private EventHub.Subscriber<AddressMsg> mDddressManagerMsg = new EventHub.Subscriber<AddressMsg>() {
        @Override
        public void onPublish(AddressMsg addressMsg) {
            // Only events from the address manager are handled: action 2 deletes and action 3
            // edits the current address, others are ignored.
            if(addressMsg.tag != AddressMsg.FROM_MANAGER){
                return;
            }
            switch (addressMsg.action){
                case 2:
                    deleteAddress(addressMsg.entity);
                    break;
                case 3:
                    editAddress(addressMsg.entity);
                    break;
            }
        }
    }.subsribe();

    /**
     * A chosen address is shown and adopted as current; if the manager view is not built yet, the
     * address is not adopted.
     */
    private EventHub.Subscriber<AddressSelectMsg> mAddressMsg = new EventHub.Subscriber<AddressSelectMsg>() {
        @Override
        public void onPublish(AddressSelectMsg addressMsg) {
            if(addressEmpty != null)
                addressEmpty.setVisibility(View.GONE);
            if(mDddressManager != null){
                mDddressManager.setVisibility(View.VISIBLE);
                mSelectAddressEntity = addressMsg.entity;
                mDddressManager.setData(addressMsg.entity);
            }
        }
    }.subsribe();

    /**
     * An order reminder reloads the cart when the fragment is attached.
     */
    private EventHub.Subscriber<OrderReminderMsg> mOrderReminderMsg = new EventHub.Subscriber<OrderReminderMsg>() {
        @Override
        public void onPublish(OrderReminderMsg orderDetailsMsg) {
            if(isAdded()){
                load(true);
            }
        }
    }.subsribe();

    /**
     * 提交订单流程
     */
    private void submitShoppingCarInfo(ShoppingCartOrderEntity checkOrderEntity){
        // Needs an address and at least one selected row, otherwise it toasts and stops. The bar
        // status is read defensively and defaults to 0. The selection carries the server check
        // result into OrderActivity (type 3), then a pay-click event and the buying-pattern event
        // are recorded.
        if(mSelectAddressEntity == null){
            ToastUtils.showToast(R.string.order_address_empty);
            return;
        }
        int status = 0;
        try {
            if (mShoppingCarSubmitView != null) {
                status = mShoppingCarSubmitView.getStatus();
            }
        }catch (Exception e){

        }
        ShoppingCarSelectEntity shoppingCarSelectEntity = ShoppingCarEngine.getInstante().getSelectEntity(mShoppingCarAdapter.dataSetReference, status);
        List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> entitys = shoppingCarSelectEntity.merchtypeids;
        if(entitys == null || entitys.size() == 0){
            ToastUtils.showToast(R.string.shoppingcar_select_empty);
            return;
        }
        shoppingCarSelectEntity.checkOrderEntity = checkOrderEntity;
        OrderActivity.gotoActivity(getActivity(),3,shoppingCarSelectEntity);
        DataStatisticsEngine.getInstance().clickPayTheBill(LoginEngine.getUser().userid+"");
        buyingpatterns(shoppingCarSelectEntity);
    }

    /**
     * Sends the ordered merchandise ids as a Gson list with brackets replaced by braces, e.g.
     * ["12","34"] becomes {"12","34"}; no ids send "". Errors are logged and never stop checkout.
     */
    private void buyingpatterns(ShoppingCarSelectEntity shoppingCarSelectEntity) {
        try {
            List<String> ids = new ArrayList<>();
            for (ShoppingCartOrderEntity.ShoppingCarMerchEntity shoppingCarMerchEntity : shoppingCarSelectEntity.checkOrderEntity.merchEntity) {
                if (shoppingCarMerchEntity instanceof ShoppingCartOrderEntity.MerchtypeEntity) {
                    ids.add(((ShoppingCartOrderEntity.MerchtypeEntity) shoppingCarMerchEntity).merchandiseid);
                }
            }
            String list = "";
            if (!ids.isEmpty()) {
                String json = GsonUtils.toJson(ids);
                list = json.replace("[", "{").replace("]", "}");
            }
            GrowIngStatisticEngine.getInstance().buyingpatternsClick(list, "cart", "",
                    "");
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    //-----------------ShoppingCarSubmitView.ShoppingCarCallback--------------
    private List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> mMerchtypeids = new ArrayList<>();

    /**
     * Select-all toggle: setAllStatus sets every row to the opposite of the bar's checked state.
     * In checkout status 0 it updates totals, sends one "all" select request and recomputes counts
     * from the updated rows; in edit status 1 it only records the selected rows for deletion. The
     * guard is released before returning since everything runs in one call.
     */
    @Override
    public void select() {
        if(mSelecting)
            return;
        mSelecting = true;
        ShoppingCarSelectEntity selectEntity = ShoppingCarEngine.getInstante().setAllStatus(!mShoppingCarSubmitView.isChecked(), mShoppingCarAdapter.dataSetReference, mShoppingCarSubmitView.getStatus());
        mShoppingCarAdapter.postChange();
        if(mShoppingCarSubmitView.isChecked()){
            // When the bar was checked, its checked count is cleared as well.
            mShoppingCarSubmitView.clearcheckedNum();
        }
        if(mShoppingCarSubmitView.getStatus() == 0){
            mMerchtypeids = selectEntity.merchtypeids;
            if(selectEntity.merchtypeids != null){
                selectEntity.merchtypeids.size();
            }
            mShoppingCarSubmitView.setTotal(selectEntity.total);
            mShoppingCarSubmitView.setDiscount(ShoppingCarEngine.getInstante().getTotalPromotions(mShoppingCarAdapter.getGrupingEntity(),selectEntity.discountTotal,true));
            String ids = ReqShoppingCartSelectEntity.builderIDs(mMerchtypeids);
            // The select flag comes from the bar's checked state at send time; the engine's answer
            // arrives in shoppingCarSKUSelectFinsh with type "all" and reloads the cart.
            ShoppingCarEngine.getInstante().shoppingCarSKUSelect(ids,mShoppingCarSubmitView.isChecked()?"0":"1","all");
            // Recomputed after the request from the local rows, already changed by setAllStatus,
            // so the bar updates before the server answers.
            ShoppingCarSelectEntity selectEntity2 = ShoppingCarEngine.getInstante().getSelectEntity(mShoppingCarAdapter.dataSetReference, mShoppingCarSubmitView.getStatus());
            mShoppingCarSubmitView.setTotal(selectEntity2.total,selectEntity2.validNum);
            mShoppingCarSubmitView.refreshTotal(selectEntity2.total,free_shipping_amount,mExpressfee);
            if(selectEntity2.checkedNum > 0){
                mShoppingCarSubmitView.setEnabled(true);
            }else{
                mShoppingCarSubmitView.setEnabled(false);
            }
            mShoppingCarSubmitView.setShoppingCarSelectEntityl(selectEntity);
            mShoppingCarSubmitView.isNum(selectEntity2.checkedNum,selectEntity2.invalidNum);
        }else if(mShoppingCarSubmitView.getStatus() == 1){
            mMerchtypeids = selectEntity.merchtypeids;
        }
        mSelecting = false;
    }

    /**
     * Bottom-bar action. In status 0 it checks out: an empty bar toasts, isCheck needs an address
     * and a checked row, an unmet promotion toasts its message, and an address type that needs a
     * weekend notice asks first; otherwise it requests check-submit. In status 1 it deletes the
     * selected rows on the server and drops them locally.
     */
    @Override
    public void operation() {
        if(mSelecting){
            return;
        }
        mSelecting = true;
        if(mShoppingCarSubmitView.getStatus() == 0){
            if(mShoppingCarSubmitView.isEmpty()){
                ToastUtils.showToast(R.string.order_merchandise_empty);
                mSelecting = false;
                return;
            }
            if(isCheck()){
                String discount = ShoppingCarEngine.getInstante().isSatisfyPromotion(0, mShoppingCarAdapter.dataSetReference);
                if(!TextUtils.isEmpty(discount)){
                    ToastUtils.showToast(discount);
                    mSelecting = false;
                    return;
                }
                boolean isNeedTip = YHDXUtils.isShowWeekendDialog(mSelectAddressEntity.type);
                if (isNeedTip){
                    String did = getContext().getResources().getString(R.string.address_dialog_content);
                    // The notice dialog's second button, labelled continue payment, reports
                    // through onDialogNegativeClick, which is where checkout resumes.
                    startMessageDialog("",did,"取消","继续支付","shoppingCarCalculate");
                }else {
                    ShoppingCarEngine.getInstante().shoppingCarCheckubmit(1);
                }
            }
        }else if(mShoppingCarSubmitView.getStatus() == 1){
            mMerchtypeids = ShoppingCarEngine.getInstante().getSelectEntity(mShoppingCarAdapter.dataSetReference, mShoppingCarSubmitView.getStatus()).merchtypeids;
            // The adapter maps the selected rows to ids to remove; no ids means nothing was picked
            // and a toast asks for a selection.
            List<String> ids = mShoppingCarAdapter.removeEntity(mMerchtypeids);
            if(null == ids || ids.size() == 0){
                ToastUtils.showToast("请选择删除的商品规格");
                mSelecting = false;
                return;
            }
            // The removal result comes back in shoppingCarRemoveFinsh, which reloads the cart.
            ShoppingCarEngine.getInstante().shoppingCarRemove(ids,true,true);
            mShoppingCarAdapter.removeSelectEntity(mMerchtypeids);
        }
        mSelecting = false;
    }

    @Override
    public void onDialogNegativeClick(String tag) {
        // Only the weekend-notice dialog continues checkout; other tags are ignored.
        if (tag.equals("shoppingCarCalculate")){
            ShoppingCarEngine.getInstante().shoppingCarCheckubmit(1);
        }
    }

    @Override
    public void onDialogPositiveClick(String tag) {

    }

    /**
     * Checkout gate: without an address it opens the address dialog and returns false; with no
     * checked rows it returns false silently.
     */
    public boolean isCheck(){
        if(mSelectAddressEntity == null){
            new AddressDialog(getActivity(),"", "", "").showDialog();
            return false;
        }
        ShoppingCarSelectEntity selectEntity = ShoppingCarEngine.getInstante().getSelectEntity(mShoppingCarAdapter.dataSetReference, mShoppingCarSubmitView.getStatus());
        if(selectEntity.checkedNum == 0){
            return false;
        }
        return true;
    }

    private int mOperationMode = MODE_MANAGER;

    /**
     * Toggles the header mode; with submit true the bar follows, MODE_COMPLETE switching it to
     * delete status 1 and MODE_MANAGER back to checkout status 0.
     */
    private void operationMode(boolean submit){
        if(mOperationMode == MODE_MANAGER){
            mOperationMode = MODE_COMPLETE;
            mRightTitleBtn.setText(getString(R.string.shoppingcar_mode_complete));
            if(submit){
                setShoppingCarSubmitMode(1);
            }
        }else if(mOperationMode == MODE_COMPLETE){
            mOperationMode = MODE_MANAGER;
            mRightTitleBtn.setText(getString(R.string.shoppingcar_mode_manager));
            if(submit){
                setShoppingCarSubmitMode(0);
            }
        }
    }


    /**
     * 设置ShoppingCarSubmitView模式
     * @param mode
     */
    public void setShoppingCarSubmitMode(int mode) {
        mShoppingCarSubmitView.setStatus(mode);
        if(mode == 0){
            if(mSelecting)
                return;
            mSelecting = true;
            ShoppingCarEngine.getInstante().shoppingCarShow(0,true,0);
        } else if (mode == 1) {
            if(mShoppingCarAdapter == null){
                return;
            }
            ShoppingCarEngine.getInstante().changeEidtMode(1,mShoppingCarAdapter.dataSetReference);
            mShoppingCarAdapter.postChange();
            if(mShoppingCarAdapter != null){
                mShoppingCarAdapter.setEditMode(mode);
            }
            mShoppingCarSubmitView.setEnabled(true);
            mShoppingCarSubmitView.setCheck(false);
        }


    }

    /**
     * isCountDown is assigned only here and only set to true.
     */
    public void countTimerHandler(){
        if(mShoppingCarAdapter.isPromotion()){
            isCountDown = true;
        }
    }

    public void pauseCounTime(){
        if(mPromotionCountDownTimer != null){
            mPromotionCountDownTimer.cancel();
        }
    }

    public void resumeCountTime(){
        if(mPromotionCountDownTimer != null){
            mPromotionCountDownTimer.start();
        }
    }

    /**
     * One hour in milliseconds (60*60*1000 = 3,600,000) and one second (1000).
     */
    private long mMaxCountDownTimer = 60*60*1000;
    private long mIllisUntilFinished = 1 * 1000;
    /**
     * True once the cart has shown a promotion row; enables countdown stop and restart in scroll,
     * hide, pause and resume handling.
     */
    private boolean isCountDown;
}
