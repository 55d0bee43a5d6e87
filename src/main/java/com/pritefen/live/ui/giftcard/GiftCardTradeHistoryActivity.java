/*
 * Shows the transaction history of one gift card, identified by a coupon id passed in the
 * launching intent. initData creates a GiftCardPresenter and attaches the adapter. It also wires
 * pull-to-refresh, scroll-to-end paging and the loading view's action button to load, then starts
 * the first refresh. The presenter answers through completeGiftCardTradeHistory, which replaces or
 * appends adapter rows and switches the loading view between hidden and empty states. The
 * card-list, count, id and exchange callbacks of the shared contract do nothing here.
 */
package com.pritefen.live.ui.giftcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespGiftCardDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardExChangeEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardNumEntity;
import com.pritefen.live.protocol.entity.resp.RespNewGiftCardIdEntity;
import com.pritefen.live.ui.giftcard.adapter.GiftCardTradeHistoryAdapter;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class GiftCardTradeHistoryActivity extends BaseActivity implements GiftCardContract.View {


    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.pagingListView)
    PullToRefreshPagingListView mPullToRefreshPagingListView;
    /**
     * Inner list taken from the pull-to-refresh wrapper in initData; it holds the adapter and the
     * has-more flag.
     */
    private PagingListView mPagingListView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    private GiftCardContract.Presenter mPresenter;
    /**
     * Read from the intent extra in onCreate and passed unchanged with every load.
     */
    private String couponId;
    private GiftCardTradeHistoryAdapter mGiftCardDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set, views are bound and couponId is read before super.onCreate, so all
        // three already exist when the base class code runs.
        setContentView(R.layout.activity_giftcard_history_layout);
        ButterKnife.bind(this);
        couponId = getIntent().getStringExtra("key_usercouponid");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        commonHeadView.setTitle(R.string.giftcard_history);

        // The constructor already calls setPresenter on this activity, so this assignment stores
        // the same instance.
        mPresenter = new GiftCardPresenter(this);

        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView,this.getResources());
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();

        // Starts with no data; rows arrive through completeGiftCardTradeHistory.
        mGiftCardDetailAdapter = new GiftCardTradeHistoryAdapter(this,null);
        mPagingListView.setAdapter(mGiftCardDetailAdapter);

        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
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

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an action labelled with the refresh button string triggers a reload; any
                // other action text does nothing.
                if(TextUtils.equals(mLoadingView.getActionText(),getString(R.string.common_refresh_btn_text))){
                    load(true);
                }
            }
        });

        // The loading view shows before the first request and is hidden only when rows arrive.
        mLoadingView.prepareLoading().show();
        load(true);
    }

    protected void load(boolean refresh){
        // Skips the call while no presenter exists; the refresh flag chooses between restarting at
        // page 1 and fetching the next page.
        if(mPresenter!=null){
            mPresenter.loadGiftCardTradeDetails(refresh,couponId);
        }
    }

    @Override
    public void setPresenter(GiftCardContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void showLoadingView() {
        try {
            getLoadingDialog().show();
        } catch (Exception e) {
        }
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception e) {
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void alertMessage(String msg, String posMessage, String negMessage, final String clipData) {

    }

    @Override
    public void detach() {
        // Forwards to the presenter, which cancels requests issued with this view.
        if(mPresenter!=null){
            mPresenter.detach();
        }
    }

    @Override
    public void showErrorView() {
        // Null check guards against the field having been cleared by unbinding.
        if(mLoadingView!=null){
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void completeValidGiftCard(boolean isRefresh, boolean hasMore, boolean isEmpty, RespGiftCardEntity.GiftCard giftCard) {

    }

    @Override
    public void completeInValidGiftCard(boolean isRefresh, boolean hasMore, boolean isEmpty, RespGiftCardEntity.GiftCard giftCard) {

    }

    @Override
    public void completeGiftCardNum(boolean isEmpty, RespGiftCardNumEntity.GiftCardNum giftCardNum) {

    }

    @Override
    public void completeNewGiftCardId(boolean isAdd, RespNewGiftCardIdEntity newGiftCardIdEntity) {

    }

    @Override
    public void completeGiftCardTradeHistory(boolean isRefresh, boolean hasMore, boolean isEmpty, RespGiftCardDetailEntity.GiftCardDetail giftCardDetail) {

        // A refresh replaces the adapter contents and a load-more appends to them; once rows
        // exist, the loading view is hidden.
        if (giftCardDetail != null) {
            if (giftCardDetail.list != null && giftCardDetail.list.size() > 0) {
                if (isRefresh) {
                    mGiftCardDetailAdapter.update(giftCardDetail.list);
                } else {
                    mGiftCardDetailAdapter.addAll(giftCardDetail.list);
                }
                mLoadingView.hide();
            } else {
                // An empty refresh still clears the old rows. The empty prompt then appears only
                // if the adapter holds nothing, so an empty load-more keeps the rows already
                // shown.
                if (isRefresh && giftCardDetail.list != null) {
                    mGiftCardDetailAdapter.update(giftCardDetail.list);
                }
                if(mGiftCardDetailAdapter==null || mGiftCardDetailAdapter.getCount() == 0){
                    mLoadingView.prepareEmptyPrompt().show();
                }
            }
        }else{
            // Null data, which the presenter sends when the payload is missing, shows the empty
            // prompt only when no rows exist.
            if(mGiftCardDetailAdapter==null || mGiftCardDetailAdapter.getCount() == 0){
                mLoadingView.prepareEmptyPrompt().show();
            }
        }
        // Runs on every path through this method, so paging stops once hasMore is false and the
        // pull indicator is reset.
        mPagingListView.setHasMore(hasMore);
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    @Override
    public void completeExChangeGiftCard(boolean isAdd, RespGiftCardExChangeEntity.GiftCardExchange card, String msg) {

    }

    /**
     * The extra key must match the one read in onCreate.
     */
    public static void gotoActivity(Activity activity, String couponId){
        Intent intent = new Intent(activity,GiftCardTradeHistoryActivity.class);
        intent.putExtra("key_usercouponid",couponId);
        activity.startActivity(intent);
    }
}
