/*
 * Shows one user's seller stories in a pull-to-refresh paging list and sends create and close
 * order requests for them. The user id comes in through the arguments built by newInstance.
 * onCreateView binds the views and builds the list, the adapter and a SeekPresenter, and load asks
 * that presenter for a page. The presenter answers through completeSellerStory, which fills or
 * extends the adapter and sets whether more pages exist. A parent SeekUserInfoFragment, when given
 * through setBaseFragment, is told to refresh its header on later loads and is told when each
 * response has been handled.
 */
package com.pritefen.live.ui.seek;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseSrollabFragment;
import com.pritefen.live.R;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqClosegrouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.live.protocol.entity.resp.RespClosegrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespCreatestoryEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchlistEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.seek.adapter.SeekMessageAdapter;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.SeekHeaderView;
import com.pritefen.live.view.SelectDialogFragment;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;
import com.pritefen.live.view.scrollableLayout.recyclerloadmore.EndlessRecyclerOnScrollListener;

public class SeekMessageFragment extends BaseSrollabFragment
    implements SeekContract.View, SeekHeaderView.OnClickListener, SelectDialogFragment.SelectDialogListener {

    @BindView(R.id.team_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    private Unbinder bind;

    private SeekMessageAdapter mSeekUserInfoAdapter;

    private SeekContract.Presenter mSeekPresenter;

    /**
     * 加载参数
     */
    private String mUserId;

    private View view;

    /**
     * 是否刷新数据
     */
    private boolean mRefresh;
    /**
     * 是否加载更多
     */
    private boolean mMoreFlag = false;

    /**
     * 根据与父Fragment的交互信息，是否做加载处理
     */
    private boolean mFrisetFlag = false;

    /**
     * PagingList
     */
    private PagingListView mPagingListView;

    /**
     * 父Fragment
     */
    private SeekUserInfoFragment mSeekUserInfoFragment;

    /**
     * Created when the fragment is constructed and handed to each new SeekPresenter.
     */
    private Handler handler = new Handler();

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener(2) {
        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);
            load(false);
        }
    };


    @Override
    public void onClick(int positon) {

    }


    //**********************  Fragment

    /**
     * 初始化Fragment
     *
     * @param userId 用户id
     * @return
     */
    public static SeekMessageFragment newInstance(String userId) {
        SeekMessageFragment fragment = new SeekMessageFragment();
        Bundle bundle = new Bundle();
        // onCreate reads this "id" back into mUserId, which every story request sends.
        bundle.putString("id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Without a parent, load skips the header refresh and refreshComplete forwards nothing.
     */
    public void setBaseFragment(SeekUserInfoFragment seekUserInfoFragment) {
        this.mSeekUserInfoFragment = seekUserInfoFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_seek_tab_layout, null);
        // Binding has to come before initRecyclerView, which uses mPullToRefresh and mLoadingView;
        // the Unbinder is kept for onDestroyView.
        bind = ButterKnife.bind(this, view);
        initRecyclerView(view);

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Visibility can change before or after the view exists, so both this method and the end
        // of initRecyclerView run the same checkLoad gate before the first load.
        if (checkLoad()) {
            load(true);
        }
    }


    /*********************** override method  ***********************/


    public void initRecyclerView(View view) {
        // A fresh presenter is made for each view, because onDestroyView detaches the old one and
        // nulls it.
        mSeekPresenter = new SeekPresenter(this, handler);
        mPagingListView = mPullToRefresh.getRefreshableView();

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String loadingActionTxt = mLoadingView.getActionText();
                // The action reloads only while the loading view offers the refresh text; other
                // prompts' actions do nothing here.
                if (TextUtils.equals(loadingActionTxt, getString(R.string.common_refresh_btn_text))) {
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

        // Scrolling to the end of the list asks for the next page as a non-refresh load.
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });

        mPagingListView.setSelector(R.color.transparent);
        // Paging stays off until the first response sets it from morePage.
        mPagingListView.setHasMore(false);
        // The adapter starts with null data, which load and completeSellerStory treat the same as
        // an empty list.
        mSeekUserInfoAdapter = new SeekMessageAdapter(getActivity(), null);
        mSeekUserInfoAdapter.setFragment(this, mPagingListView);
        mPagingListView.setAdapter(mSeekUserInfoAdapter);

        // Marks that the views exist, so the check below and setUserVisibleHint can start the
        // first load.
        isInit = true;

        if (checkLoad()) {
            load(true);
        }
    }


    @Override
    public View getScrollableView() {
        return mPagingListView;
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * 加载接口
     *
     * @param refresh 是否刷新
     */
    public void load(boolean refresh) {

        if (refresh) {
            mMoreFlag = false;
        }
        // With a parent, the first call only sets the flag and later calls refresh the header: the
        // first load leaves the header alone and the second refreshes it.
        if (mSeekUserInfoFragment != null) {
            if (mFrisetFlag) {
                mSeekUserInfoFragment.refreshHeade();
            } else {
                mFrisetFlag = true;
            }
        }
        if (!mMoreFlag) {
            // The full loading view covers only an empty list, so refreshes and later pages keep
            // the current items on screen.
            if (mSeekUserInfoAdapter.getData() == null || mSeekUserInfoAdapter.getData().size() == 0) {
                mLoadingView.prepareLoading().show();
            }
            // The presenter gets the refresh flag so its answer to completeSellerStory says
            // whether to replace or append.
            mSeekPresenter.loadSellerStory(refresh, "seller", mUserId);
        }

    }

    @Override
    public void pullToRefresh() {
        load(true);
    }

    /**
     * 刷新完成的处理，将父Fragment加载刷新数据
     */
    @Override
    public void refreshComplete() {
        // Called after each story response, so the parent can end its own refresh state.
        if (mSeekUserInfoFragment != null) {
            mSeekUserInfoFragment.refreshComplete();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Expects the arguments set by newInstance, so the fragment should be created through it.
        mUserId = bundle.getString("id");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSeekPresenter != null) {
            // Detaching stops the presenter from calling back into views that are about to be
            // unbound.
            mSeekPresenter.detach();
            mSeekPresenter = null;
        }
        // Clears the bound view fields; this binding then throws if it is unbound again.
        bind.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }



    /*********************** call method  ***********************/

    @Override
    public void alertMessage(String title, String message, String confirmText, String cancelText) {

    }

    @Override
    public void completeSellerStory(boolean pullToRefresh, boolean morePage, RespSellerStoryEntity.ResSellerStory resSellerStory) {
        // A response that arrives after the fragment has left its activity updates no views, but
        // refreshComplete below still runs.
        if (isAdded()) {
            isOptioning = false;
            isLoad = true;
            // 加载完成
            mLoadingView.hide();
            if (resSellerStory != null) {
                // A refresh replaces the list and any other load appends the page: after two pages
                // of ten items a pull-to-refresh leaves only the new page's ten.
                if (pullToRefresh) {
                    mSeekUserInfoAdapter.clear();
                    mSeekUserInfoAdapter.addAll(resSellerStory.data);
                } else {
                    mSeekUserInfoAdapter.addAll(resSellerStory.data);
                }
                // morePage decides whether reaching the end of the list calls load(false) again.
                mPagingListView.setHasMore(morePage);
            } else {
                // A null result blocks further non-refresh loads, and the empty prompt appears
                // only when no items are shown.
                mMoreFlag = true;
                if (mSeekUserInfoAdapter.getData() == null || mSeekUserInfoAdapter.getData().size() == 0) {
                    mLoadingView.prepareEmptyPrompt().show();
                }
            }
        }
        refreshComplete();
    }

    @Override
    public void completeSellerLists(boolean pullToRefresh, RespSellerListsEntity respSellerLists) {

    }

    @Override
    public void completeCarousel(boolean pullToRefresh, RespCarouselEntity.CarouselEntity carousel) {

    }

    @Override
    public void completeMerchlist(boolean pullToRefresh, RespMerchlistEntity respSellerLists) {

    }

    @Override
    public void completeMerchandise(boolean pullToRefresh, boolean morePage,
                                    RespSellerMerchandiseEntity.SellerMerchandiseEntity sellerMerchandiseEntity) {

    }

    @Override
    public void completeClosegroupon(String tag, String merchandiseId) {

    }

    @Override
    public void completeCreategroupon(String tag, int grouponId,
                                      String merchandiseId, boolean isShare, String copyUrl) {

    }

    @Override
    public void completeCreatestory(RespCreatestoryEntity respCreatestoryEntity) {

    }

    @Override
    public void setPresenter(SeekContract.Presenter seekContractPresenter) {
        // Replaces the presenter made in initRecyclerView; later loads and onDestroyView use this
        // one.
        this.mSeekPresenter = seekContractPresenter;
    }

    @Override
    public void showLoadingView() {
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        super.getLoadingDialog().hide();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String msg) {
        super.showToast(msg);
    }

    @Override
    public void detach() {
        if (mSeekPresenter != null) {
            mSeekPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void onDialogSelectClick(CharSequence title, CharSequence value, String type) {
        value = String.valueOf(value);

        if (!TextUtils.equals("video", value) && TextUtils.equals("camera", value)) {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) getActivity();
            }
        }

    }


    /**
     * 下单
     * @param userId
     * @param merchandiseId
     * @param share
     */
    public void create(String userId, final String merchandiseId, final boolean share){
        // The dialog stays up until onResponse hides it, whatever the outcome.
        getLoadingDialog().show();
        ReqCreategrouponEntity reqCreategrouponEntity = new ReqCreategrouponEntity(userId, merchandiseId);

        RequestHandler.creategroupon(reqCreategrouponEntity,
            new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
                @Override
                public void onResponse(RespCreategrouponEntity responseEntity, ResponseStatus status) {
                    getLoadingDialog().hide();
                    if (ResponseStatus.isSucceed(status)) {
                        // Success needs all of a succeeded status, code COMPLETE and non-null
                        // data; every other case shows the failure toast.
                        if(responseEntity != null && responseEntity.code == Constants.COMPLETE){
                            if(responseEntity.data != null){
                                // The adapter gets the new group order id, the merchandise id, the
                                // share flag and the copy URL from the response.
                                mSeekUserInfoAdapter.create(responseEntity.data.grouponid, merchandiseId, share, responseEntity.data.copyurl);
                                BusinessUtils.createSucceedToast();
                            }else {
                                BusinessUtils.createFailToast();
                            }
                        }else {
                            BusinessUtils.createFailToast();
                        }
                    } else {
                        BusinessUtils.createFailToast();
                    }
                }

            }, this);
    }

    /**
     * 结单
     * @param groupon
     * @param merchId
     * @param flag
     */
    public void close(String groupon, String merchId, final boolean flag){
        // Shows the loading dialog until onResponse hides it.
        getLoadingDialog().show();
        ReqClosegrouponEntity reqClosegrouponEntity = new ReqClosegrouponEntity(String.valueOf(groupon), merchId);

        RequestHandler.closegroupon(reqClosegrouponEntity,
            new HttpTaskListener<RespClosegrouponEntity>(RespClosegrouponEntity.class) {
                @Override
                public void onResponse(RespClosegrouponEntity responseEntity, ResponseStatus status) {
                    getLoadingDialog().hide();
                    if (ResponseStatus.isSucceed(status)) {
                        // Only a succeeded status with code COMPLETE gives the success toast; the
                        // adapter is not changed in either case.
                        if(responseEntity != null && responseEntity.code == Constants.COMPLETE){
                            BusinessUtils.closeSucceedToast();
                        }else {
                            BusinessUtils.closeFailToast();
                        }
                    } else {
                        BusinessUtils.closeFailToast();
                    }
                }

            }, this);
    }


}
