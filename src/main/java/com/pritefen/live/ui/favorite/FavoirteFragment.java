/*
 * Shows a paged, pull-to-refresh list of favorited material. onCreateView binds the views and runs
 * initData. initData wires pull-to-refresh, paging and the loading view's retry button to load,
 * which asks the presenter for type "favor" with the id argument. The presenter answers through
 * completeMaterial, which replaces or appends adapter rows, shows an empty prompt when nothing is
 * listed, and updates the has-more and refresh state. Two EventHub subscribers, registered when
 * the fragment is constructed, show the empty prompt on request and reload on product-detail
 * events.
 */
package com.pritefen.live.ui.favorite;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.EmptyMsg;
import com.pritefen.live.common.event.msg.ProductDetailsMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.seek.adapter.SeekMessageAdapter;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class FavoirteFragment extends BaseFragment implements FavoirteContract.View {

    private PagingListView mPagingListView;
    private SeekMessageAdapter mMessageAdapter;
    private FavoirteContract.Presenter mPresenter;
    private String mMerchandiseid;
    private Unbinder bind;
    private LayoutInflater mInflater;

    /**
     * The id is stored in the arguments bundle, which the framework keeps across fragment
     * recreation, rather than in a field.
     */
    public static FavoirteFragment newInstance(String merchandiseid) {
        FavoirteFragment fragment = new FavoirteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchandiseid", merchandiseid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Requires creation through newInstance; without arguments this dereferences null.
        mMerchandiseid = arguments.getString("merchandiseid");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_material_layout, container, false);
        mInflater = inflater;
        // Binding must come before initData, which uses mPullToRefresh and mLoadingView straight
        // away.
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @BindView(R.id.team_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    @Override
    public void initData() {
        super.initData();
        mPagingListView = mPullToRefresh.getRefreshableView();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only while the button shows the refresh label, so taps on other prompt
                // actions are ignored.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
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
        // Paging stays off until the first response reports that more pages exist.
        mPagingListView.setHasMore(false);
        mMessageAdapter = new SeekMessageAdapter(getActivity(), null);
        mMessageAdapter.setFragment(this, mPagingListView);

        mPagingListView.setAdapter(mMessageAdapter);
        setOnScroControlImageLoader(mPagingListView);

        mLoadingView.prepareLoading().show();
        isInit = true;
        // Does nothing if setPresenter has not been called yet, leaving the loading view showing.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        mProductDetailsMsg.unsubscribe();
    }

    /**
     * Reloads the first page only when the base class's checkLoad allows it.
     */
    public void initLoad() {
        if (checkLoad()) {
            load(true);
        }
    }

    public void load(boolean one) {
        // one=true asks for the first page, which replaces the list; false asks for the next page,
        // which is appended.
        if (mPresenter != null)
            mPresenter.loadMaterial("favor",one,mMerchandiseid);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        view.getId();
    }

    @Override
    public void setPresenter(FavoirteContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // Skipped once the fragment is detached; any failure hiding the dialog or the loading view
        // is ignored.
        if (isAdded()) {
            try {
                getLoadingDialog().hide();
                mLoadingView.hide();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void showMessage(String content) {
        showToast(content);
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void alertMessage(String message, String cancelText, String okText, String title) {

    }

    @Override
    public void showErrorView() {
        // mLoadingView is null after the views are unbound, so the error prompt is shown only
        // while bound.
        if (isAdded() && mLoadingView != null) {
            try {
                mLoadingView.prepareIOErrPrompt().show();
            } catch (Exception ignore) {

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. The adapter and the empty-prompt subscriber are
        // released with the view, while the product-details subscriber stays until onDestroy.
        bind.unbind();
        mMessageAdapter.unsubscribe();
        mEmptyMsg.unsubscribe();
    }

    @Override
    public void detach() {

    }

    /**
     * 创建一个新的组团
     */
    public void create(String userid, final String merchandiseid, final boolean autoChange) {
        // Sends a create-group request and hides the dialog on any response. Success needs a
        // succeeded status, a code equal to Constants.COMPLETE and non-null data. The adapter then
        // receives the new group id and copy URL; every other path shows the failure toast.
        getLoadingDialog().show();
        RequestHandler.creategroupon(new ReqCreategrouponEntity(userid, merchandiseid), new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
            @Override
            public void onResponse(RespCreategrouponEntity response, ResponseStatus status) {
                getLoadingDialog().hide();
                if (ResponseStatus.isSucceed(status)) {
                    if (response.code == Constants.COMPLETE) {
                        if (response != null && response.data != null) {
                            mMessageAdapter.create(response.data.grouponid, merchandiseid, autoChange, response.data.copyurl);
                            BusinessUtils.createSucceedToast();
                            if (getActivity() instanceof ProductDetailThirdActivity) {
                                ProductDetailThirdActivity mProductDetailThirdAct = (ProductDetailThirdActivity) getActivity();
                            }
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

    @Override
    public void completeMaterial(boolean one, boolean hasMore, RespSellerStoryEntity.ResSellerStory response) {
        // Callbacks that arrive after the fragment is detached are dropped entirely.
        if (isAdded()) {
            isOptioning = false;
            isLoad = true;
            if (response != null && response != null) {
                // Example: a first page with 0 rows clears the adapter and shows the empty prompt;
                // a later page with 5 rows appends them to the existing list.
                if (one) {
                    if (response.data != null && response.data.size() > 0) {
                        mMessageAdapter.update(response.data);
                        mLoadingView.hide();
                    } else {
                        mMessageAdapter.update(new ArrayList<>());
                        mLoadingView.hide();
                        if (mMessageAdapter != null && mMessageAdapter.getCount() == 0) {
                            mLoadingView.prepareEmptyPrompt(R.drawable.myfavor_ic_none, R.string.favorite_empty).show();
                        }
                    }
                } else {
                    mLoadingView.hide();
                    mMessageAdapter.addAll(response.data);
                }
            } else {
                // A null response keeps any rows already listed and shows the empty prompt only if
                // the list has none.
                if (mMessageAdapter != null && mMessageAdapter.getCount()==0) {
                    mLoadingView.prepareEmptyPrompt(R.drawable.myfavor_ic_none, R.string.favorite_empty).show();
                }

            }
            // hasMore decides whether scrolling to the end triggers another load;
            // onRefreshComplete ends the pull indicator.
            mPagingListView.setHasMore(hasMore);
            mPullToRefresh.onRefreshComplete();
        }
    }

    /**
     * Subscribed during field initialisation, so it receives messages from construction until
     * onDestroyView unsubscribes it.
     */
    private EventHub.Subscriber<EmptyMsg> mEmptyMsg = new EventHub.Subscriber<EmptyMsg>() {
        @Override
        public void onPublish(EmptyMsg topic) {
           if(!isAdded()){
               return;
           }
            // Reacts only to messages whose from equals this class's logger tag, and only while
            // the list is empty.
            if (TextUtils.equals(Logger.makeTag(FavoirteFragment.class), topic.from)) {
                if (mMessageAdapter != null && mMessageAdapter.isEmpty() && mLoadingView!=null) {
                    mLoadingView.prepareEmptyPrompt(R.drawable.myfavor_ic_none, R.string.favorite_empty).show();
                }
            }
        }
    }.subsribe();

    private EventHub.Subscriber<ProductDetailsMsg> mProductDetailsMsg = new EventHub.Subscriber<ProductDetailsMsg>() {
        @Override
        public void onPublish(ProductDetailsMsg topic) {
            // Both the start and close statuses reload the first page; any other status is
            // ignored.
            if (topic.status == ProductDetailsMsg.STATUS_START) {
                load(true);
            } else if (topic.status == ProductDetailsMsg.STATUS_CLOSE) {
                load(true);
            }
        }
    }.subsribe();

}
