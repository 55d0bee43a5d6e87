/*
 * Shows a pull-to-refresh list of invite items under an InviteView header for one merchandise id,
 * with data supplied by an InviteContract.Presenter. Loads start from initData inside
 * onCreateView, from pull-to-refresh, from the loading view's refresh action, from load-more and
 * from product-detail events. Each of these goes through load, which does nothing until
 * setPresenter has been called. Results come back through completeInvites, which fills the header
 * and adapter, turns paging off and ends the refresh animation.
 */
package com.pritefen.live.ui.invite;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ProductDetailsMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.RespInviteListEntity;
import com.pritefen.live.ui.invite.adapter.InviteAdapter;
import com.pritefen.live.view.InviteView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.lang.reflect.Field;

public class InviteFragment extends BaseFragment implements InviteContract.View {

    private LayoutInflater mInflater;
    private Unbinder bind;
    @BindView(R.id.team_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;
    private PagingListView mPagingListView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    private InviteContract.Presenter mPresenter;
    private String mMerchandiseid;

    private InviteAdapter mInviteAdapter;

    private InviteView mInviteView;

    /**
     * Stores the id under the "merchandiseid" argument key that onCreate reads back. Creating the
     * fragment without arguments leaves getArguments null, so onCreate throws a
     * NullPointerException.
     */
    public static InviteFragment newInstance(String id) {
        InviteFragment fragment = new InviteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchandiseid", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMerchandiseid = getArguments().getString("merchandiseid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_invite_layout,
                container, false);
        mInflater = inflater;
        // Binding has to happen before initData, which dereferences mPullToRefresh and
        // mLoadingView straight away.
        bind = ButterKnife.bind(this, contentView);
        initData();
        return contentView;
    }

    @Override
    public void initData() {
        super.initData();
        mPagingListView = mPullToRefresh.getRefreshableView();
        // The loading view's action reloads only when its action text equals the common refresh
        // label. With any other action text, a tap does nothing.
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });

        mInviteView = new InviteView(getActivity());
        mPagingListView = mPullToRefresh.getRefreshableView();
        mPagingListView.addHeaderView(mInviteView);
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> view) {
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
        // Paging starts switched off, and completeInvites sets it back to false after every
        // response as well.
        mPagingListView.setHasMore(false);
        // The adapter starts with no items; rows arrive later through update or addAll in
        // completeInvites.
        mInviteAdapter = new InviteAdapter(getActivity(), null);
        mPagingListView.setAdapter(mInviteAdapter);
        setOnScroControlImageLoader(mPagingListView);
        // The full-page loading state stays up until completeInvites or hideLoadingView hides it.
        mLoadingView.prepareLoading().show();
        isInit = true;
        // The first request is made here, during onCreateView, so the presenter must already be
        // set or this load is skipped.
        load(true);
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

    public void initLoad() {
        if(checkLoad()) {
            load(true);
        }
    }

    /**
     * isfresh true asks the presenter for a refresh and false for the next page. With no presenter
     * attached, the call is dropped.
     */
    public void load(boolean isfresh) {
        if(mPresenter != null) {
            mPresenter.loadInvites(isfresh);
        }
    }

    /**
     * Subscribed as soon as the field is initialised, which happens when the fragment is
     * constructed. A product-detail start message and a close message both trigger a full refresh.
     */
    private EventHub.Subscriber<ProductDetailsMsg> mProductDetailsMsg = new EventHub.Subscriber<ProductDetailsMsg>() {
        @Override
        public void onPublish(ProductDetailsMsg msg) {
            if (msg.status == ProductDetailsMsg.STATUS_START) {
                load(true);
            }else if (msg.status == ProductDetailsMsg.STATUS_CLOSE) {
                load(true);
            }
        }
    }.subsribe();


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void setPresenter(InviteContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // isAdded keeps the dialog and the loading view from being touched after the fragment has
        // left its activity. Any exception while hiding is ignored.
        if (isAdded()) {
            try {
                getLoadingDialog().hide();
                mLoadingView.hide();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void alertMessage(String title, String msg, String btnLeft, String btnRight) {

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
    public void showErrorView() {
        if (isAdded()) {
            if (null != mLoadingView) {
                try {
                    mLoadingView.prepareIOErrPrompt().show();
                }catch (Exception e){
                }
            }
        }
    }

    @Override
    public void detach() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call, mPullToRefresh and mLoadingView are null.
        bind.unbind();
    }

    @Override
    public void completeInvites(boolean isRefresh, boolean hasMore,RespInviteListEntity entity) {
        // hasMore is not read here, because paging is switched off at the end whatever the result.
        if(isAdded()) {
            isOptioning = false;
            isLoad = true;
            mLoadingView.hide();
            if(entity!=null){
                // A refresh replaces the header data and the list rows. If the item list is null
                // or empty, update is skipped, so the previous rows stay on screen.
                if(isRefresh) {
                    if (entity.data != null) {
                        mInviteView.initEntity(entity.data);
                    }
                    if (entity.data!=null && entity.data.itemList != null && entity.data.itemList.size() > 0) {
                        mInviteAdapter.update(entity.data.itemList);
                    }
                }else {
                    mLoadingView.hide();
                    // A page result is appended after the rows already shown.
                    mInviteAdapter.addAll(entity.data.itemList);
                }
            }
            mPagingListView.setHasMore(false);
            // Ends the pull animation for every response, including a null entity, so a failed
            // refresh also stops spinning.
            mPullToRefresh.onRefreshComplete();
        }
    }
}
