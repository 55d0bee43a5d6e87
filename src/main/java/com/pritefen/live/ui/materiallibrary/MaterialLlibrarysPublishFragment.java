/*
 * Shows a seller header above a pull-to-refresh list, using the seek presenter, and loads the
 * carousel and the seller lists together on each refresh or paging request. initData binds the
 * views, creates the presenter, header and adapter, and loads at once when checkLoad() allows;
 * setUserVisibleHint loads again under the same condition. completeCarousel and
 * completeSellerLists fill the header, and completeSellerLists also stores the sellers in
 * SeekServiceEngine and ends the refresh. Failures show an error prompt only when the list has no
 * rows.
 */
package com.pritefen.live.ui.materiallibrary;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.BottomMainMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.SeekServiceEngine;
import com.pritefen.live.enviroment.LocalActivityManager;
import com.pritefen.live.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.live.protocol.entity.resp.RespCreatestoryEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchlistEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.order.adapter.OrderStatusAdapter;
import com.pritefen.live.ui.seek.SeekContract;
import com.pritefen.live.ui.seek.SeekPresenter;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.SeekHeaderView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class MaterialLlibrarysPublishFragment extends BaseFragment implements SeekContract.View {
    @BindView(R.id.pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPulltorefreshListview;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    private Unbinder bind;
    private SeekHeaderView mSeekHeaderView;

    private OrderStatusAdapter mAdapter;
    private PagingListView mPagingListView;
    private SeekPresenter mPresenter;

    public static final String TAG = MaterialLlibrarysPublishFragment.class.getSimpleName().toString();
    private int mPayOrder;
    protected CountDownTimer mPromotionCountDownTimer;

    public static MaterialLlibrarysPublishFragment newInstance() {
        MaterialLlibrarysPublishFragment materialLlibrarysPublishFragment = new MaterialLlibrarysPublishFragment();
        Bundle bundle = new Bundle();
        materialLlibrarysPublishFragment.setArguments(bundle);
        return materialLlibrarysPublishFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_status_layout, container, false);
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        isInit = true;
        mPagingListView = mPulltorefreshListview.getRefreshableView();
        mLoadingView.prepareLoading().show();
        PullToRefreshHelper.setLoadingDrawable(mPulltorefreshListview, getResources());

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only while the prompt's button shows the refresh label.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        mPulltorefreshListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);

            }
        });

        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // Paging also goes through load, so it requests both the carousel and the seller
                // lists again, with isRefresh false.
                load(false);
            }
        });
        mPresenter = new SeekPresenter(this, null);
        mSeekHeaderView = new SeekHeaderView(this.getActivity());
        // Calls setMaterialLibraary(true) on the header before the header is added to the list
        // below.
        mSeekHeaderView.setMaterialLibraary(true);
        mAdapter = new OrderStatusAdapter(getActivity(), null,null, mPagingListView,0);
        mPagingListView.setAdapter(mAdapter);
        mPagingListView.setHasMore(false);

        mPagingListView.addHeaderView(mSeekHeaderView);
        if (checkLoad()) {
            load(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.v(getClass().getName(), "setUserVisibleHint " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (checkLoad()) {
            load(true);
        }

    }

    /**
     * Sends both requests back to back; their results come back separately through
     * completeCarousel and completeSellerLists.
     */
    private void load(boolean isRefresh) {
        if (mPresenter != null) {
            mPresenter.loadSellerCarousel(isRefresh);
            mPresenter.loadSellerLists(isRefresh);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void emptyShow() {
        // The prompt's button calls LocalActivityManager.finishNotTragetActivity with
        // MainActivity, opens MainActivity and publishes a BottomMainMsg for MainMenu.HomePage.
        mLoadingView.prepareOrderEmptyPrompt(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                MainActivity.gotoActivity(getActivity());
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
            }
        }).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance stores no "payOrder" key, so Bundle.getInt returns its default of 0 here.
        mPayOrder = getArguments().getInt("payOrder");
    }

    @Override
    public void showLoadingView() {
        if (getLoadingDialog() != null) {
            super.getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (getLoadingDialog() != null) {
            super.getLoadingDialog().hide();

        }
    }

    @Override
    public void alertMessage(String title, String message, String btn1_text, String btn2_text) {
        super.startMessageDialog(title, message, btn1_text, btn2_text, "");

    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    /**
     * Ends the pull-to-refresh spinner even when rows exist, so a failed request does not leave it
     * spinning; the IO error prompt appears only over an empty list.
     */
    @Override
    public void showErrorView() {
        if (!isAdded()) {
            return;
        }
        if (mPulltorefreshListview != null) {
            mPulltorefreshListview.onRefreshComplete();
        }
        if (mAdapter == null || mAdapter.getCount() == 0) {
            if (mLoadingView != null) {
                mLoadingView.prepareIOErrPrompt().show();
            }
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setPresenter(SeekContract.Presenter presenter) {

    }

    @Override
    public void detach() {

    }

    /**
     * Releases the bound views and detaches the presenter, then clears the timer field.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
        if (mPresenter != null) {
            mPresenter.detach();

        }
        mPromotionCountDownTimer = null;

    }

    /**
     * Hides the loading view and ends the refresh before checking the entity, so a null result
     * still stops the spinner. Non-null data goes both to the SeekServiceEngine singleton and to
     * the header's recycler.
     */
    @Override
    public void completeSellerLists(boolean isRefresh, RespSellerListsEntity entity) {
        if (!isAdded()) {
            return;
        }
        mLoadingView.hide();
        mPulltorefreshListview.onRefreshComplete();
        isLoad = true;
        if (entity != null) {
            //刷新采购
            SeekServiceEngine.getInstante().setSellerEntitys(entity.data);
            if (mSeekHeaderView != null) {
                mSeekHeaderView.setRecyclerData(entity.data);
            }
        }
    }

    /**
     * Hands the carousel entity to the header together with a click listener whose onClick is
     * empty.
     */
    @Override
    public void completeCarousel(boolean isRefresh, RespCarouselEntity.CarouselEntity entity) {
        if (!isAdded()) {
            return;
        }
        mSeekHeaderView.setData(new SeekHeaderView.OnClickListener() {
            @Override
            public void onClick(int position) {


            }
        }, entity);
    }

    /**
     * The merchandise, merchlist, story and seller story callbacks of the seek contract are left
     * empty in this fragment.
     */
    @Override
    public void completeMerchandise(boolean isRefresh, boolean hasAllLoaded, RespSellerMerchandiseEntity.SellerMerchandiseEntity sellerMerchandiseEntity) {

    }

    @Override
    public void completeMerchlist(boolean isRefresh, RespMerchlistEntity entity) {

    }

    @Override
    public void completeCreatestory(RespCreatestoryEntity entity) {

    }

    @Override
    public void completeSellerStory(boolean isRefresh, boolean hasMore, RespSellerStoryEntity.ResSellerStory entity) {


    }


}
