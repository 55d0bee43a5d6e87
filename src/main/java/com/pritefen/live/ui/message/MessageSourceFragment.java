/*
 * Shows a paged list of seller story entries for the id passed to newInstance, fetched through a
 * MessageContract.Presenter. The presenter must be set with setPresenter before the view is
 * created, because initData calls load(true) at once. Pull-to-refresh reloads the list and
 * reaching the list end asks for the next page. The presenter answers through completeSellerStory
 * or showErrorView, which fill SeekMessageAdapter and switch LoadingView between content, empty
 * and I/O-error prompts. create() sends a groupon creation request and, on success, hands the new
 * ids to the adapter.
 */
package com.pritefen.live.ui.message;

import android.content.Context;
import android.os.Bundle;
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
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageListsEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageTypelistsEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.ui.seek.adapter.SeekMessageAdapter;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

/**
 * 来源页面
 */
public class MessageSourceFragment extends BaseFragment implements MessageContract.View {
    /**
     * Handle returned by ButterKnife.bind in onCreateView; unbinding in onDestroyView nulls the
     * bound view fields.
     */
    private Unbinder bind;
    @BindView(R.id.team_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;
    private MessageContract.Presenter mPresenter;
    private LayoutInflater mInflater;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    /**
     * Read from the "id" argument and passed unchanged to every loadSellerStory call.
     */
    private String mId;
    private SeekMessageAdapter mMessageAdapter;
    private PagingListView mPagingListView;
    private String mType;

    /**
     * onCreate reads both keys back with getArguments(), which is null for an instance built
     * without arguments, so create the fragment through this factory.
     */
    public static MessageSourceFragment newInstance(String id, String type) {
        MessageSourceFragment fragment = new MessageSourceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId = getArguments().getString("id");
        mType = getArguments().getString("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_details_layout, container, false);
        mInflater = inflater;
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        mPagingListView = mPullToRefresh.getRefreshableView();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String action = mLoadingView.getActionText();
                // Only a click while the prompt shows the refresh label reloads; clicks under any
                // other action text do nothing.
                if (TextUtils.equals(action, getString(R.string.common_refresh_btn_text))) {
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
        //消除listview item的点击阴影
        mPagingListView.setSelector(R.color.transparent);
        //设置有无更多
        mPagingListView.setHasMore(false);
        // Starts with no data; completeSellerStory later replaces the contents with update or
        // appends with addAll.
        mMessageAdapter = new SeekMessageAdapter(getActivity(), null);
        mMessageAdapter.setFragment(this, mPagingListView);
        mPagingListView.setAdapter(mMessageAdapter);
        //显示加载
        mLoadingView.prepareLoading().show();
        //获取数据
        load(true);
    }

    /**
     * 获取数据
     */
    public void load(boolean isReload) {
        // true asks for the first page and false for the next one; mPresenter must already be set
        // or this throws on the first call from initData.
        mPresenter.loadSellerStory(isReload, mId);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    public void setPresenter(MessageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // Presenter callbacks can arrive after the fragment is detached, when the dialog and the
        // bound views are no longer usable, so nothing is touched then.
        if (isAdded()) {
            getLoadingDialog().hide();
            mLoadingView.hide();
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void alertMessage(String title, String message, String ok, String cancel) {

    }

    @Override
    public void showErrorView() {
        if (isAdded()) {
            // The error prompt replaces the list only when nothing is shown yet; with items
            // already loaded they stay visible and only paging is stopped.
            if (mMessageAdapter == null || mMessageAdapter.getCount() == 0) {
                if (mLoadingView != null) {
                    mLoadingView.hide();
                    mLoadingView.prepareIOErrPrompt().show();
                }
            }
            mPagingListView.setHasMore(false);
            // Ends the pull-to-refresh animation on both the empty and the non-empty path.
            mPullToRefresh.onRefreshComplete();
        }
    }

    @Override
    public void detach() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before unbind, while the adapter and views are still in place; after unbind the
        // bound fields are null.
        mMessageAdapter.unsubscribe();
        bind.unbind();
    }


    @Override
    public void completeMessageLists(boolean isRefresh, boolean hasMore, RespMessageListsEntity.RespMessage resquestEntity) {

    }

    @Override
    public void completeMessageListsDetails(boolean isRefresh, boolean hasMore, RespMessageTypelistsEntity.ResMessageTypelists resquestEntity) {

    }

    /**
     * Cases: refresh with items replaces the adapter contents and hides the loader; refresh with
     * null or empty data shows the empty prompt and leaves the adapter as it was; a next-page
     * result hides the loader and appends; a null entity shows the empty prompt only if the
     * adapter holds no items. Example: refresh returning 3 items after 10 were shown leaves
     * exactly those 3. Every path then applies hasMore and ends the refresh animation.
     */
    @Override
    public void completeSellerStory(boolean isRefresh, boolean hasMore, RespSellerStoryEntity.ResSellerStory resquestEntity) {
        if (isAdded()) {
            if (resquestEntity != null) {
                if (isRefresh) {
                    if (resquestEntity.data != null && resquestEntity.data.size() > 0) {
                        mMessageAdapter.update(resquestEntity.data);
                        mLoadingView.hide();
                    } else {
                        mLoadingView.prepareEmptyPrompt().show();
                    }
                } else {
                    mLoadingView.hide();
                    mMessageAdapter.addAll(resquestEntity.data);
                }
            } else {
                if (mMessageAdapter == null || mMessageAdapter.getCount() == 0) {
                    mLoadingView.hide();
                    mLoadingView.prepareEmptyPrompt().show();
                }
            }
            mPagingListView.setHasMore(hasMore);
            mPullToRefresh.onRefreshComplete();
        }
    }

    /**
     * Success needs all of these: a succeeded status, a non-null entity whose code equals
     * Constants.COMPLETE, and non-null data. Only then does the adapter get the groupon id,
     * merchandise id, anonymous flag and copy URL, followed by the success toast. Every other
     * outcome shows the fail toast. shareid is used only to build the request.
     */
    public void create(String shareid, final String merchandiseid, final boolean anonymous) {
        getLoadingDialog().show();
        ReqCreategrouponEntity reqCreategrouponEntity = new ReqCreategrouponEntity(shareid, merchandiseid);
        RequestHandler.creategroupon(reqCreategrouponEntity, new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
            @Override
            public void onResponse(RespCreategrouponEntity responseEntity, ResponseStatus status) {
                // Hidden before any branch, so the dialog shown at the start of create closes on
                // every outcome.
                getLoadingDialog().hide();
                if (ResponseStatus.isSucceed(status)) {
                    if (responseEntity != null && responseEntity.code == Constants.COMPLETE) {
                        if (responseEntity.data != null) {
                            mMessageAdapter.create(responseEntity.data.grouponid, merchandiseid, anonymous, responseEntity.data.copyurl);
                            BusinessUtils.createSucceedToast();
                        } else {
                            BusinessUtils.createFailToast();
                        }
                    } else {
                        BusinessUtils.createFailToast();
                    }
                } else {
                    BusinessUtils.createFailToast();
                }
            }
        }, this);
    }
}
