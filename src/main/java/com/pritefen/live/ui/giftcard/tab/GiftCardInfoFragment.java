/*
 * Shows one tab of gift cards, either the usable ones (expire 1) or the rest, in a pull-to-refresh
 * paging list; when opened from order confirmation it lets the user pick several cards and sends
 * that choice back. onCreate reads the arguments written by newInstance and parses any preselected
 * ids into CardId. onCreateView binds views and runs initData, which creates the presenter,
 * adapter and listeners and may start the first load. load asks the presenter for a page, and the
 * results come back through completeValidGiftCard or completeInValidGiftCard, which fill the
 * adapter, mark preselected cards in mSelectList and show empty or error prompts. The confirm
 * button sums the selected balances, caps them at the order total, publishes a GiftCardMsg and
 * closes the activity.
 */
package com.pritefen.live.ui.giftcard.tab;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseSrollabFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.GiftCardMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.ReqConfigEntity;
import com.pritefen.live.protocol.entity.resp.RespConfigEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardExChangeEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardNumEntity;
import com.pritefen.live.protocol.entity.resp.RespNewGiftCardIdEntity;
import com.pritefen.live.ui.giftcard.GiftCardContract;
import com.pritefen.live.ui.giftcard.GiftCardPresenter;
import com.pritefen.live.ui.giftcard.GiftCardTradeHistoryActivity;
import com.pritefen.live.ui.giftcard.adapter.GiftCardRecyclerAdapter;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.GiftCardUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingDialog;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.ArrayList;
import java.util.List;

public class GiftCardInfoFragment extends BaseSrollabFragment implements GiftCardContract.View {

    @BindView(R.id.gift_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.ll_giftcard_help)
    LinearLayout llGiftcardHelp;
    @BindView(R.id.ll_giftcard_confirmed)
    LinearLayout llGiftCardConfirmed;


    private View view;
    private Unbinder bind;
    private PagingListView mPagingListView;
    private GiftCardRecyclerAdapter mGiftCardRecylerAdapter;

    /**
     * Also routes loading: 1 calls loadValidGiftCard, and any other value calls
     * loadInvalidGiftCard.
     */
    private int mExpire;//1时为可用否则不可用
    private boolean mIsFromOrder;//判断是否从确认订单过来的
    /**
     * The value "0" means no card was chosen; see setSelectCardList.
     */
    private String mSelectCardID;//已经选择的礼品卡ID，逗号分隔
    private String mNewCardId;//最新礼品卡的商品ID
    /**
     * Ids parsed from mSelectCardID, or null when there are none. completeValidGiftCard matches
     * them against usercouponId on a replacing page to preselect cards.
     */
    private String[] CardId;

    private GiftCardContract.Presenter mPresenter;
    private LoadingView.Prompt mPrompt;
    private boolean isCreateView;
    private final String TAG = "GIFT_CARD_INFO";
    /**
     * Cards currently chosen. Each selection tap rebuilds it from the adapter, a refreshing load
     * clears it, and completeValidGiftCard refills it from CardId.
     */
    private List<RespGiftCardEntity.GiftCardEntity> mSelectList = new ArrayList<>();
    /**
     * mtotalAmount is the order total passed in as a decimal string; mtotalDecimal is overwritten
     * on every calculateTotal call.
     */
    private String mtotalAmount, mtotalDecimal;//总price

    /**
     * The bundle keys written here must match the ones onCreate reads back.
     */
    public static GiftCardInfoFragment newInstance(int expire, boolean isFromOrder, String totalAmount, String selectCardIds) {
        GiftCardInfoFragment fragmentTab = new GiftCardInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("expire", expire);
        bundle.putBoolean("isFromOrder", isFromOrder);
        bundle.putString("totalAmount", totalAmount);
        bundle.putString("selectCardIds", selectCardIds);
        fragmentTab.setArguments(bundle);
        return fragmentTab;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mExpire = bundle.getInt("expire");
        mIsFromOrder = bundle.getBoolean("isFromOrder");
        mtotalAmount = bundle.getString("totalAmount");
        mSelectCardID = bundle.getString("selectCardIds");
        // Ids are parsed only for the order flow with a non-empty string; otherwise CardId stays
        // null and no card gets preselected.
        if (mIsFromOrder && !TextUtils.isEmpty(mSelectCardID)) {
            setSelectCardList(mSelectCardID);
        }
    }

    //多选礼品卡
    private void setSelectCardList(String SelectCardID) {
        // For example "12,34" becomes {"12","34"}, while "0" leaves CardId null.
        if (TextUtils.equals(SelectCardID, "0")) {//如果后台返回0则代表用户没有选择礼品卡
            CardId = null;
        } else {
            CardId = SelectCardID.split(",");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_gift_tab_layout, null);
        // The bind result is kept so onDestroyView can clear the bound fields.
        bind = ButterKnife.bind(this, view);
        isCreateView = true;
        initData();
        return view;
    }


    @Override
    public void initData() {
        super.initData();
        if (mIsFromOrder) {
            llGiftCardConfirmed.setVisibility(View.VISIBLE);
        } else {
            llGiftCardConfirmed.setVisibility(View.GONE);
        }
        mPagingListView = mPullToRefresh.getRefreshableView();
        // The loading state stays visible until one of the complete callbacks hides it or replaces
        // it with a prompt.
        mLoadingView.prepareLoading().show();


        // The presenter exists only from here on, so load does nothing if it runs earlier, because
        // of its null check.
        mPresenter = new GiftCardPresenter(this);

        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence text = mLoadingView.getActionText();
                // The action button reloads only when it shows the refresh label; the same view
                // also carries empty and purchase prompts.
                if (TextUtils.equals(text, getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });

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
        // The adapter starts with no data, and paging stays off until a response reports more
        // pages.
        mGiftCardRecylerAdapter = new GiftCardRecyclerAdapter(getActivity(), null, mExpire, mIsFromOrder);
        mPagingListView.setAdapter(mGiftCardRecylerAdapter);
        mPagingListView.setHasMore(false);

        // The first load can come from here or from setUserVisibleHint, whichever finds checkLoad
        // true. isInit must be set before this check.
        isInit = true;
        if (checkLoad()) {
            load(true);
        }
        // This must run after the adapter is created, because it registers listeners on it.
        setListener();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.v(getClass().getName(), "setUserVisibleHint " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility flag is stored before checkLoad, so a tab that becomes visible after its
        // view is ready loads at that point.
        isVisible = isVisibleToUser;
        if (checkLoad()) {
            load(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound view fields through the generated binding. The presenter is then
        // detached from this view.
        bind.unbind();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    public void setListener() {
        mGiftCardRecylerAdapter.setOnTradeHistoryClickListener(new GiftCardRecyclerAdapter.OnTradeHistoryClickListener() {
            @Override
            public void onTradeHistory(String giftCardId) {
                if (!TextUtils.isEmpty(giftCardId)) {
                    GiftCardTradeHistoryActivity.gotoActivity(getActivity(), giftCardId);
                }
            }
        });
        // Rebuilds mSelectList from scratch on each tap. The tapped card flips its flag and is
        // added only if it becomes selected, and every other card already selected is kept.
        // Example: with A selected, tapping B gives [A, B] in adapter order; tapping A again gives
        // [B].
        mGiftCardRecylerAdapter.setOnSelectGiftCardClickListener(new GiftCardRecyclerAdapter.OnSelectGiftCardClickListener() {
            @Override
            public void onSeleted(String usercouponId) {
                if (!mSelectList.isEmpty()) {
                    mSelectList.clear();
                }
                for (RespGiftCardEntity.GiftCardEntity data1 : mGiftCardRecylerAdapter.dataSetReference) {
                    if (TextUtils.equals(data1.usercouponId, usercouponId)) {
                        if (data1.isSelect) {
                            data1.isSelect = false;
                        } else {
                            data1.isSelect = true;
                            mSelectList.add(data1);
                        }
                    } else if (data1.isSelect) {
                        mSelectList.add(data1);
                    }
                }
                // Redraws the list so the selection marks match the flags that were just changed.
                mGiftCardRecylerAdapter.notifyDataSetChanged();
            }
        });
        llGiftcardHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getConfig();
            }
        });
        // Publishes a GiftCardMsg and finishes the activity. The last argument is 3 when cards are
        // chosen, 2 when the list has cards but none is chosen, and 1 when the list is null or
        // empty. The first flag is true only in that last case.
        llGiftCardConfirmed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mSelectList.isEmpty()) {
                    // A compare result of 1 or 0 means the order total is at least the sum of the
                    // balances. Example: total "100" with balances 30 and 50 sends "80"; balances
                    // 60 and 50 (110) send "100" instead.
                    if (BigDecimalUtils.compareTo(mtotalAmount, calculateTotal(mSelectList)) == 1 ||
                            BigDecimalUtils.compareTo(mtotalAmount, calculateTotal(mSelectList)) == 0) {
                        new GiftCardMsg(false, mGiftCardRecylerAdapter.dataSetReference, calculateTotal(mSelectList),
                                GiftCardUtils.getGiftCardId(mSelectList), true, 3).publish();
                    } else {
                        // 所选礼品卡余额超过订单总额时，只抵扣订单总额
                        new GiftCardMsg(false, mGiftCardRecylerAdapter.dataSetReference, mtotalAmount,
                                GiftCardUtils.getGiftCardId(mSelectList), true, 3).publish();
                    }
                    getActivity().finish();
                } else {
                    // With nothing chosen the amount is "0" and the id string is empty. The list
                    // itself is still passed along, even when it is null.
                    if (mGiftCardRecylerAdapter.dataSetReference != null) {
                        if (mGiftCardRecylerAdapter.dataSetReference.size() > 0) {
                            new GiftCardMsg(false, mGiftCardRecylerAdapter.dataSetReference, "0", "", true, 2).publish();
                        } else {
                            new GiftCardMsg(true, mGiftCardRecylerAdapter.dataSetReference, "0", "", true, 1).publish();
                        }
                    } else {
                        new GiftCardMsg(true, mGiftCardRecylerAdapter.dataSetReference, "0", "", true, 1).publish();
                    }
                    getActivity().finish();
                }

            }
        });
    }

    /**
     * Adds the balance strings with BigDecimalUtils, starting from "0", so an empty list yields
     * "0". It also stores the sum in mtotalDecimal as a side effect.
     */
    private String calculateTotal(List<RespGiftCardEntity.GiftCardEntity> selectList) {
        mtotalDecimal = "0";
        for (RespGiftCardEntity.GiftCardEntity data : selectList) {
            mtotalDecimal = BigDecimalUtils.add(mtotalDecimal.toString(), data.balance);
        }
        return mtotalDecimal;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void showToast(String message) {
        super.showToast(message);
    }

    @Override
    protected void showToast(int resId) {
        super.showToast(resId);
    }


    @Override
    public LoadingDialog getLoadingDialog() {
        return super.getLoadingDialog();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * A refreshing load clears the selection first, so reselection from CardId on the replacing
     * page starts from an empty list.
     */
    public void load(boolean refresh) {
        if (refresh) {
            mSelectList.clear();
        }
        if (mPresenter != null) {
            if (mExpire == 1) {
                mPresenter.loadValidGiftCard(refresh, mExpire);
            } else {
                mPresenter.loadInvalidGiftCard(refresh, mExpire);
            }
        }
    }

    /**
     * The isOptioning parameter shadows the field of the same name. True replaces the adapter data
     * through update, and false appends a further page through addAll. The field itself is reset
     * to false either way.
     */
    @Override
    public void completeInValidGiftCard(boolean isOptioning, boolean hasMore, boolean fail, RespGiftCardEntity.GiftCard giftCard) {
        if (isAdded()) {
            this.isOptioning = false;
            this.isLoad = true;
            if (giftCard != null) {
                if (giftCard.items != null && giftCard.items.size() > 0) {
                    if (isOptioning) {
                        mGiftCardRecylerAdapter.update(giftCard.items);
                    } else {
                        mGiftCardRecylerAdapter.addAll(giftCard.items);
                    }
                    mLoadingView.hide();
                } else {//没有内容
                    if (mGiftCardRecylerAdapter == null || mGiftCardRecylerAdapter.getCount() == 0) {
                        mLoadingView.hide();
                        mPrompt = mLoadingView.prepareEmptyPrompt(R.drawable.giftcard_pic_none, R.string.giftcard_invalid_none);
                        mPrompt.show();
                    }
                }
            } else {//网络超时
                mLoadingView.hide();
                if (mGiftCardRecylerAdapter == null || mGiftCardRecylerAdapter.getCount() == 0) {
                    mLoadingView.prepareIOErrPrompt().show();
                }
            }
        }
        // These run even when the fragment is not added, which ends the pull-to-refresh spinner
        // and updates paging in every case.
        mPagingListView.setHasMore(hasMore);
        mPullToRefresh.onRefreshComplete();
    }

    /**
     * Follows the same replace-or-append rule as completeInValidGiftCard. In the order flow, a
     * replacing page also preselects the cards listed in CardId, the confirm button is hidden when
     * there is nothing to confirm, and a null result over an empty list shows a prompt to buy a
     * card.
     */
    @Override
    public void completeValidGiftCard(boolean isOptioning, boolean hasMore, boolean fail, RespGiftCardEntity.GiftCard giftCard) {
        if (isAdded()) {
            this.isOptioning = false;
            this.isLoad = true;
            if (giftCard != null) {
                if (giftCard.items != null && giftCard.items.size() > 0) {
                    if (isOptioning) {
                        if (mIsFromOrder) {
                            if (CardId != null) {
                                // Compares every preselected id with every item. For example,
                                // CardId {"12","34"} against items 34 and 56 marks only 34 and
                                // adds it to mSelectList.
                                for (int i = 0; i < CardId.length; i++) {
                                    for (int j = 0; j < giftCard.items.size(); j++) {
                                        if (TextUtils.equals(CardId[i], giftCard.items.get(j).usercouponId)) {
                                            giftCard.items.get(j).isSelect = true;
                                            mSelectList.add(giftCard.items.get(j));
                                        }
                                    }
                                }
                                mGiftCardRecylerAdapter.update(giftCard.items);
                            } else {
                                mGiftCardRecylerAdapter.update(giftCard.items);
                            }
                        } else {
                            mGiftCardRecylerAdapter.update(giftCard.items);
                        }
                    } else {
                        mGiftCardRecylerAdapter.addAll(giftCard.items);
                    }
                    mLoadingView.hide();
                } else {//没有内容,关闭
                    if (mIsFromOrder) {
                        llGiftCardConfirmed.setVisibility(View.GONE);
                    }
                    if (mGiftCardRecylerAdapter == null || mGiftCardRecylerAdapter.getCount() == 0) {
                        mLoadingView.hide();
                    }
                }
            } else {//网络超时
                if (mIsFromOrder) {
                    llGiftCardConfirmed.setVisibility(View.GONE);
                }
                mLoadingView.hide();
                // Both branches below hide the help row, show the purchase prompt with buy and
                // help actions, and request the newest card id.
                if (mGiftCardRecylerAdapter == null || mGiftCardRecylerAdapter.getCount() == 0) {
                    if (!mIsFromOrder) {
                        llGiftcardHelp.setVisibility(View.GONE);
                        mPrompt = mLoadingView.prepareGiftCardBuyPrompt(R.drawable.giftcard_pic_none, R.string.giftcard_none);
                        mPrompt.show();
                        mLoadingView.setBuyCardAction(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Navigates only after completeNewGiftCardId has stored an id.
                                // Before that response, or after a failed one that left "", the
                                // click does nothing.
                                if (!TextUtils.isEmpty(mNewCardId)) {
                                    Product product = new Product();
                                    product.merchandiseId = mNewCardId;
                                    product.onsale = "1";
                                    ProductDetailThirdActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), product.merchandiseId);
                                }
                            }
                        });
                        mLoadingView.setGiftCardHelp(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getConfig();
                            }
                        });
                        // Its result arrives in completeNewGiftCardId, which sets mNewCardId for
                        // the buy action above.
                        mPresenter.getNewGiftCardId();
                    } else {
                        llGiftcardHelp.setVisibility(View.GONE);
                        mPrompt = mLoadingView.prepareGiftCardBuyPrompt(R.drawable.giftcard_pic_none, R.string.giftcard_none);
                        mPrompt.show();
                        mLoadingView.setBuyCardAction(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(mNewCardId)) {
                                    Product product = new Product();
                                    product.merchandiseId = mNewCardId;
                                    product.onsale = "1";
                                    ProductDetailThirdActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), product.merchandiseId);
                                }
                            }
                        });
                        mLoadingView.setGiftCardHelp(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getConfig();
                            }
                        });
                        mPresenter.getNewGiftCardId();
                    }
                }
            }
        }
        mPagingListView.setHasMore(hasMore);

        mPullToRefresh.onRefreshComplete();
    }

    @Override
    public void completeNewGiftCardId(boolean success, RespNewGiftCardIdEntity entity) {
        // Failure stores "" rather than null, so the TextUtils.isEmpty checks in the buy actions
        // still block navigation.
        if (success) {
            mNewCardId = entity.data;
        } else {
            mNewCardId = "";
        }
    }

    @Override
    public void completeExChangeGiftCard(boolean success, RespGiftCardExChangeEntity.GiftCardExchange giftCardExchange, String errMsg) {

    }

    @Override
    public void completeGiftCardTradeHistory(boolean isOptioning, boolean isLoad, boolean fail, RespGiftCardDetailEntity.GiftCardDetail giftCardDetail) {
    }

    @Override
    public void completeGiftCardNum(boolean success, RespGiftCardNumEntity.GiftCardNum giftCardNum) {
    }

    /**
     * Shows the loading dialog and requests config type 2, hiding the dialog on any response. A
     * success with code COMPLETE opens the returned URL in a web view titled as gift card help;
     * any other outcome shows the response msg as a toast.
     */
    public void getConfig() {
        showLoadingView();
        ReqConfigEntity reqEntity = new ReqConfigEntity(2);
        RequestHandler.configMisparamter(reqEntity, new HttpTaskListener<RespConfigEntity>(RespConfigEntity.class) {
            @Override
            public void onResponse(RespConfigEntity data, ResponseStatus status) {
                hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {//请求成功
                    if (data.code == Constants.COMPLETE) {
                        WebViewActivity.gotoActivity(getActivity(), data.data.url, YHDXUtils.getResString(R.string.giftcard_help));
                    } else {
                        ToastUtils.showToast(data.msg);
                    }
                } else {
                    ToastUtils.showToast(data.msg);
                }
            }
        }, null);
    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void showLoadingView() {
        // Uses the base class's dialog, the same one getLoadingDialog returns.
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        super.getLoadingDialog().hide();
    }

    @Override
    public void showErrorView() {
        if (mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void alertMessage(String title, String message, String okMessage, String cancelMessage) {

    }

    @Override
    public void setPresenter(GiftCardContract.Presenter presenter) {

    }

    /**
     * Detaching here has the same effect as the detach call in onDestroyView.
     */
    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    @Override
    public void completeCreategroupon(String grouponid, int status, String msg, boolean canGroupon, String longitude) {

    }

    @Override
    public void completeClosegroupon(String grouponid, String msg) {

    }

    @Override
    public void setLocationCityID(String id) {
        super.setLocationCityID(id);
    }
}
