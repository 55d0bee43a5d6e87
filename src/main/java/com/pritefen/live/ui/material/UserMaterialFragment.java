/*
 * Shows a paged, pull-to-refresh list of seller stories for one merchandise id, acting as
 * MaterialContract's view. onCreateView binds the views and runs initData, which wires the
 * refresh, paging and retry actions to load, attaches a SeekMessageAdapter and starts the first
 * load through the presenter given by setPresenter. completeMaterial replaces or appends rows,
 * shows the empty prompt when nothing is listed, and sets the has-more flag. Two event subscribers
 * created with the fragment reload on product-detail events or show the empty prompt on a matching
 * empty message. create sends a groupon request and passes the result to the adapter.
 */
package com.pritefen.live.ui.material;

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

public class UserMaterialFragment extends BaseFragment implements MaterialContract.View{
    @BindView(R.id.team_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;
    /**
     * This is the list inside mPullToRefresh, taken from it in initData.
     */
    private PagingListView mPagingListView;
    private SeekMessageAdapter mMessageAdapter;
    private LayoutInflater mInflater;
    private MaterialContract.Presenter mPresenter;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    private Unbinder bind;
    /**
     * Read from the arguments in onCreate; MaterialActivity supplies "".
     */
    private String mMerchandiseid;
    /**
     * The id goes into the fragment arguments, which Android keeps when it recreates the fragment,
     * so onCreate can read it back.
     */
    public static UserMaterialFragment newInstance(String merchandiseid) {
        UserMaterialFragment userMaterialFragment = new UserMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchandiseid",merchandiseid);
        userMaterialFragment.setArguments(bundle);
        return userMaterialFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // This expects arguments set as newInstance sets them; getArguments returns null for a
        // fragment made without them.
        mMerchandiseid = bundle.getString("merchandiseid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_material_layout, container, false);
        mInflater = inflater;
        bind = ButterKnife.bind(this, view);
        // initData uses the ButterKnife-bound fields, so it has to run after bind.
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        mPagingListView = mPullToRefresh.getRefreshableView();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the refresh action reloads the list; taps on the action of any other prompt
                // are ignored here.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });

        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> pullToRefreshBase) {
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
        // Paging stays off until completeMaterial sets the flag from the first response, so the
        // list cannot ask for page 2 before page 1 arrives.
        mPagingListView.setHasMore(false);
        // The adapter starts with no items; rows arrive through update and addAll in
        // completeMaterial.
        mMessageAdapter = new SeekMessageAdapter(getActivity(), null);
        mMessageAdapter.setFragment(UserMaterialFragment.this, mPagingListView);
        mPagingListView.setAdapter(mMessageAdapter);
        setOnScroControlImageLoader(mPagingListView);

        // The loading prompt stays up until completeMaterial hides it or replaces it with the
        // empty prompt.
        mLoadingView.prepareLoading().show();

        isInit = true;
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
        if (checkLoad()) {//如果上次没加载成功，继续加载
            load(true);
        }
    }

    /**
     * load does nothing until setPresenter has run. A true flush asks for page 1 and a false flush
     * asks for the next page.
     */
    public void load(boolean flush) {
        if (mPresenter != null) {
            mPresenter.loadMaterial(flush,mMerchandiseid);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void alertMessage(String title, String msg, String yes, String no) {

    }

    @Override
    public void setPresenter(MaterialContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void detach() {

    }

    @Override
    public void hideLoadingView() {
        // The dialog and the inline loading view are hidden only while the fragment is attached,
        // and errors thrown while hiding them are dropped.
        if (isAdded()) {
            try {
                getLoadingDialog().hide();
                mLoadingView.hide();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public android.content.Context contextView() {
        return getContext();
    }

    @Override
    public void showErrorView() {
        // The error prompt appears only while the fragment is attached and its loading view is
        // bound.
        if (isAdded()) {
            if(mLoadingView!=null) {
                try {
                    mLoadingView.prepareIOErrPrompt().show();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * The views are unbound and the adapter unsubscribed here. The two event subscribers stay
     * registered and rely on their own getView and isAdded checks.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
        mMessageAdapter.unsubscribe();
    }

    /**
     * Subscribed when the fragment is constructed. While the view exists, both the start and close
     * statuses reload the first page; other statuses are ignored.
     */
    private EventHub.Subscriber<ProductDetailsMsg> mProductDetailsMsg = new EventHub.Subscriber<ProductDetailsMsg>() {
        @Override
        public void onPublish(ProductDetailsMsg message) {
            if (getView() == null)
                return;
            if (message.status == ProductDetailsMsg.STATUS_START) {
                load(true);
            } else if (message.status == ProductDetailsMsg.STATUS_CLOSE) {
                load(true);
            }
        }
    }.subsribe();

    /**
     * Reacts only when the message's from value equals this class's logger tag. Then it shows the
     * empty prompt if the adapter has no rows.
     */
    private EventHub.Subscriber<EmptyMsg> mEmptyMsg = new EventHub.Subscriber<EmptyMsg>() {
        @Override
        public void onPublish(EmptyMsg message) {
            if (!isAdded())
                return;
            if (TextUtils.equals(Logger.makeTag(UserMaterialFragment.class), message.from)) {
                if (mMessageAdapter != null && mMessageAdapter.isEmpty()) {
                    if (mLoadingView != null) {
                        mLoadingView.prepareEmptyPrompt(R.drawable.material_ic_none, R.string.material_empty).show();
                    }
                }
            }
        }
    }.subsribe();


    /**
     * Shows the loading dialog and sends a groupon request tagged with this fragment, and the
     * dialog is hidden as soon as any response arrives. On success with data, the adapter gets the
     * new groupon id, the given merchandise id, isPay and the copy url, and a success toast shows.
     * Every other outcome shows the failure toast.
     */
    public void create(String grouponid, String merchandiseid, final boolean isPay) {
        getLoadingDialog().show();
        ReqCreategrouponEntity requestEntity = new ReqCreategrouponEntity(grouponid, merchandiseid);

        HttpTaskListener httpTaskListener = new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
            @Override
            public void onResponse(RespCreategrouponEntity response, ResponseStatus status) {
                getLoadingDialog().hide();
                if (ResponseStatus.isSucceed(status)) {
                    if (response.code == Constants.COMPLETE) {
                        if (response != null && response.data != null) {
                            mMessageAdapter.create(response.data.grouponid, merchandiseid, isPay,response.data.copyurl);
                            BusinessUtils.createSucceedToast();

                            if (getActivity() instanceof ProductDetailThirdActivity) {

                                ProductDetailThirdActivity activity = ((ProductDetailThirdActivity) getActivity());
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
        };

        RequestHandler.creategroupon(requestEntity, httpTaskListener,this);
    }
    @Override
    public void completeMaterial(boolean flush, boolean hasMore, RespSellerStoryEntity.ResSellerStory result) {
        if (!isAdded())
            return;
        // Both flags are reset on every response, whether it succeeded or failed.
        isOptioning = false;
        isLoad = true;
        if (result != null) {
            if (flush) {
                if(result.data!=null && result.data.size()>0) {
                    mMessageAdapter.update(result.data);
                    mLoadingView.hide();
                }else{
                    if(mMessageAdapter!=null && mMessageAdapter.getCount() == 0) {
                        mLoadingView.prepareEmptyPrompt(R.drawable.material_ic_none, R.string.material_empty).show();
                    }
                    mLoadingView.hide();
                }
            } else {
                mLoadingView.hide();
                mMessageAdapter.addAll(result.data);
            }
        } else {
            if(mMessageAdapter!=null && mMessageAdapter.getCount()  == 0) {
                mLoadingView.prepareEmptyPrompt(R.drawable.material_ic_none, R.string.material_empty).show();
            }
        }
        // These two calls run on every outcome, so the refresh indicator always stops and paging
        // follows the latest has-more value.
        mPagingListView.setHasMore(hasMore);
        mPullToRefresh.onRefreshComplete();
    }
}
