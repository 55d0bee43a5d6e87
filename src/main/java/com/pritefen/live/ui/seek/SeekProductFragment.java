/*
 * Shows a pull-to-refresh paging list with a loading overlay and acts as the view half of a seek
 * contract whose presenter reports results through the complete* callbacks. onCreateView inflates
 * the layout, binds the views and calls initData, which wires the list, builds the presenter and
 * starts the first load. The first load and each pull go through load(true), and the seller-story
 * callback ends the pull indicator. create and close send groupon requests straight through
 * RequestHandler and show toasts on the result. A static SeekUserInfoFragment reference receives
 * refreshComplete.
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
import com.pritefen.live.ui.seek.adapter.SeekProductAdapter;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.SeekHeaderView;
import com.pritefen.live.view.SelectDialogFragment;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class SeekProductFragment extends BaseSrollabFragment implements SeekContract.View, SeekHeaderView.OnClickListener
        , SelectDialogFragment.SelectDialogListener {
    /**
     * Key under which newInstance stores the id and onCreate reads it back into mUserId.
     */
    private static final String ARG_ID = "id";

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of SeekProductFragment.
     */
    public static SeekProductFragment newInstance(String id) {
        // Passing the id in the arguments bundle keeps it when the framework recreates the
        // fragment with its no-arg constructor.
        SeekProductFragment fragment = new SeekProductFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled by ButterKnife.bind in onCreateView and set to null by unbind in onDestroyView, so it
     * is only usable between those two calls.
     */
    @BindView(R.id.selectionfragment_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    private PagingListView mPagingListView;

    private SeekProductAdapter mSeekProductAdapter;
    private SeekContract.Presenter mSeekPresenter;

    private String mUserId;

    /**
     * Created with no arguments during field initialization, so it uses the looper of the thread
     * constructing the fragment; it is handed to the presenter.
     */
    private Handler handler = new Handler();

    /**
     * Kept from ButterKnife.bind so onDestroyView can clear the bound view fields.
     */
    private Unbinder bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_seek_layout, container, false);
        // Binding must come before initData, which dereferences mLoadingView and mPullToRefresh at
        // once.
        bind = ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    @Override
    public void initData() {
        super.initData();

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isRefresh = TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text));
            }
        });

        // The inner list is taken first because the paging listener, adapter and list settings
        // below all apply to it.
        mPagingListView = mPullToRefresh.getRefreshableView();

        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());

        // A pull gesture reloads with refresh set to true, the same call the first load makes
        // below.
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                boolean refresh = true;
                load(refresh);
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
            }
        });
        // The adapter starts with null data.
        mSeekProductAdapter = new SeekProductAdapter(getActivity(), null);
        mPagingListView.setAdapter(mSeekProductAdapter);
        mPagingListView.setSelector(R.color.transparent);
        mPagingListView.setHasMoreItems(false);
        mPagingListView.setOverlayHeight(10, (int) getResources().getDimension(R.dimen.head_bar_height));
        // The presenter gets this view and the handler; setPresenter may later replace it.
        mSeekPresenter = new SeekPresenter(this, handler);
        // The overlay stays up until completeCarousel or completeSellerStory hides it, or
        // showErrorView swaps it for the error prompt.
        mLoadingView.prepareLoading().show();
        boolean refresh = true;
        load(refresh);
    }

    @Override
    public void pullToRefresh() {
        load(true);
    }

    @Override
    public void onClick(int opt) {
    }

    @Override
    public void refreshComplete() {
        // Reads the static reference; the null check covers the case where setBaseFragment was
        // never called.
        SeekUserInfoFragment baseFragment = mSeekUserInfoFragment;
        if (null != baseFragment) {
            baseFragment.refreshComplete();
        }
    }

    public void load(boolean clearAll) {
    }

    @Override
    public void completeCarousel(boolean isRefresh, RespCarouselEntity.CarouselEntity carouselEntity) {
        mLoadingView.hide();
    }

    @Override
    public void completeSellerLists(boolean isRefresh, RespSellerListsEntity respSellerListsEntity) {

    }

    @Override
    public void completeSellerStory(boolean isRefresh, boolean hasMore, RespSellerStoryEntity.ResSellerStory resSellerStory) {
        // Stops the pull indicator started by a user refresh, as well as hiding the first-load
        // overlay.
        mPullToRefresh.onRefreshComplete();
        mLoadingView.hide();
    }

    @Override
    public void completeMerchlist(boolean isRefresh, RespMerchlistEntity respMerchlistEntity) {

    }

    @Override
    public void completeMerchandise(boolean isRefresh, boolean hasMore, RespSellerMerchandiseEntity.SellerMerchandiseEntity sellerMerchandiseEntity) {

    }

    @Override
    public void completeCreategroupon(String tag, int grouponId, String merchandiseId, boolean isShare, String copyUrl) {

    }

    @Override
    public void completeCreatestory(RespCreatestoryEntity respCreatestoryEntity) {

    }

    @Override
    public void setPresenter(SeekContract.Presenter presenter) {
        mSeekPresenter = presenter;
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
    public void showMessage(String msg) {
        super.showToast(msg);
    }

    @Override
    public void detach() {
        // Guarded because a presenter passed through setPresenter may be null.
        if (mSeekPresenter != null) {
            mSeekPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        // Returns null while the fragment is not attached to a host.
        return getContext();
    }

    @Override
    public void showErrorView() {
        mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {
    }

    @Override
    public void completeClosegroupon(String tag, String merchandiseId) {
    }

    @Override
    public void onDialogSelectClick(CharSequence textId, CharSequence value, String tag) {
        // String.valueOf turns a null value into "null", which matches neither word; the condition
        // holds only for "camera" with a MainActivity host.
        String selected = String.valueOf(value);
        if (!TextUtils.equals("video", selected) && TextUtils.equals("camera", selected)
                && getActivity() != null && getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
        }
    }

    public void create(String goodsId, String nickname, boolean isPure) {
        // The dialog is hidden on every response path before the outcome is checked. The success
        // toast needs a succeeded status, code equal to Constants.COMPLETE and non-null data. For
        // example, code COMPLETE with null data falls through to the fail toast.
        getLoadingDialog().show();
        RequestHandler.creategroupon(new ReqCreategrouponEntity(goodsId, nickname), new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
            @Override
            public void onResponse(RespCreategrouponEntity respEntity, ResponseStatus responseStatus) {
                getLoadingDialog().hide();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (respEntity != null && respEntity.code == Constants.COMPLETE) {
                        if (respEntity.data != null) {
                            BusinessUtils.createSucceedToast();
                            return;
                        }
                    }
                }
                BusinessUtils.createFailToast();
            }
        }, this);

    }

    public void close(String groupId, String goodsId, boolean shouldClearAll) {
        // Unlike create, a succeeded status whose code is not COMPLETE shows no toast at all; only
        // a failed status shows the fail toast.
        getLoadingDialog().show();
        // Concatenating with "" gives a String even for null, which becomes "null".
        RequestHandler.closegroupon(new ReqClosegrouponEntity("" + groupId, goodsId), new HttpTaskListener<RespClosegrouponEntity>(RespClosegrouponEntity.class) {
            @Override
            public void onResponse(RespClosegrouponEntity respEntity, ResponseStatus responseStatus) {
                getLoadingDialog().hide();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (respEntity != null && respEntity.code == Constants.COMPLETE) {
                        BusinessUtils.closeSucceedToast();
                    }
                } else {
                    BusinessUtils.closeFailToast();
                }
            }
        }, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance; otherwise
        // getArguments returns null and this line throws.
        mUserId = getArguments().getString(ARG_ID);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields; a second unbind on the same binding throws
        // IllegalStateException.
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


    // Notified through refreshComplete()
    private static SeekUserInfoFragment mSeekUserInfoFragment;

    /**
     * The field is static, so the fragment set last is the one every instance notifies in
     * refreshComplete, and it outlives this fragment.
     */
    public void setBaseFragment(SeekUserInfoFragment baseFragment) {
        mSeekUserInfoFragment = baseFragment;
    }
}
