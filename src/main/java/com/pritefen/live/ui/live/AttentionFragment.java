/*
 * Shows a horizontal, paged list of followed users above a child AttentionVideoFragment that is
 * told which user is selected. The presenter fetches pages through getAttentionUserList.
 * completeAttentionUserList appends each page, marks item 0 selected on a fresh load, and adds an
 * isLast placeholder when a page holds fewer than 10 items. Clicks move the selection from
 * mBeforePosition to mCurrentPosition and pass the chosen user to the child fragment. The scroll
 * listener, the refresh on becoming visible and the response handler all share mPage, mHasMore and
 * isLoading, and getRefreshData resets them before starting again from page 1.
 */
package com.pritefen.live.ui.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.BottomMainMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespFocusUserListEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.home.VideoListActivity;
import com.pritefen.live.ui.live.adapter.AttentionVideoAdapter;
import com.pritefen.live.ui.live.contract.AttentionContract;
import com.pritefen.live.ui.live.presenter.AttentionPresenter;
import com.pritefen.live.view.LoadingView;

public class AttentionFragment extends BaseFragment implements AttentionContract.View {

    private String TAG = AttentionFragment.class.getSimpleName();
    private AttentionContract.Presenter mPresenter;
    private Activity mContext;
    /**
     * Next page to request. It starts at 1 and grows by one after each response that has data.
     */
    private int mPage = 1;
    /**
     * Cleared once a page returns fewer than 10 items, which stops the scroll listener from asking
     * for more.
     */
    private boolean mHasMore = true;
    private int mCurrentPosition = 0;
    private int mBeforePosition = 0;
    /**
     * Set while a request is in flight so scrolling does not fire duplicate requests.
     * completeAttentionUserList resets it.
     */
    private boolean isLoading;
    private int visibleThreshold = 5;
    private LinearLayoutManager layoutManager;
    private AttentionVideoAdapter mAdapter;
    private AttentionVideoFragment attentionVideoFragment;
    /**
     * True until the first response after a load or refresh is handled. Only that response
     * pre-selects item 0.
     */
    private boolean mFirstGetData = true;
    private Unbinder bind;
    @BindView(R.id.fragment_attention_title)
    TextView tvTitle;
    @BindView(R.id.fragment_attention_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.fragment_attention_fl)
    public FrameLayout frameLayout;
    @BindView(R.id.fragment_attention_loading)
    public LoadingView loadingView;
    @BindView(R.id.fragment_attention_empty)
    public LinearLayout llUserEmpty;

    public AttentionFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attention, container, false);
        mContext = getActivity();
        bind = ButterKnife.bind(this, view);
        initSet();
        return view;
    }

    private void initSet() {
        // mPresenter is read at click time, so the assignment further down is already in place.
        // Because mPage has not advanced after a failure, a retry asks for the same page again.
        loadingView.setActionOnClickListener(v -> mPresenter.getAttentionUserList(mPage));
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new AttentionVideoAdapter(R.layout.fragment_attention_tab_item, null);
        recyclerView.setAdapter(mAdapter);
        // The lambda parameter shadows the mCurrentPosition field, so the field is reached through
        // AttentionFragment.this. Clicks on the current item, or on the last position once paging
        // ends (where the isLast placeholder sits), do nothing.
        mAdapter.setOnItemClickListener((adapter, view, mCurrentPosition) -> {
            if (AttentionFragment.this.mCurrentPosition == mCurrentPosition ||
                    (!mHasMore && mCurrentPosition == mAdapter.getData().size() - 1)) {
                return;
            }

            // The old position is kept so its highlight can be cleared and both rows can be
            // redrawn below.
            mBeforePosition = AttentionFragment.this.mCurrentPosition;
            AttentionFragment.this.mCurrentPosition = mCurrentPosition;

            RespFocusUserListEntity.FocusUserItemEntity entity = mAdapter.getItem(AttentionFragment.this.mCurrentPosition);
            if (entity == null) return;
            if (!TextUtils.isEmpty(entity.userName)){
                tvTitle.setText(entity.userName);
            }
            entity.isFocused = true;
            entity.wasRead = 1;
            if (mAdapter.getItem(mBeforePosition) != null){
                mAdapter.getItem(mBeforePosition).isFocused = false;
            }
            mAdapter.notifyItemChanged(AttentionFragment.this.mCurrentPosition);
            mAdapter.notifyItemChanged(mBeforePosition);
            // This path passes the entity's userType and false, while the response handler passes
            // 0 and true for the same child call.
            if (mAdapter.getData().size() > AttentionFragment.this.mCurrentPosition){
                attentionVideoFragment.setUserId(entity.subscriberId,
                        entity.userType,false);

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //横向
                if (dx > 0) {
                    // This is reached only for scrolls toward later items. For example, with 20
                    // items and the last visible at position 15, 20 <= 15 + 5 holds and the next
                    // page is requested.
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    if (!isLoading && mHasMore && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        isLoading = true;
                        mPresenter.getAttentionUserList(mPage);
                    }
                }
            }

        });
        FragmentManager manager = getChildFragmentManager();
        // An AttentionVideoFragment already in the frame is reused. A new one is added only when
        // none is found, so the frame never gets a second instance.
        attentionVideoFragment = (AttentionVideoFragment) manager.findFragmentById(R.id.fragment_attention_fl);
        if (attentionVideoFragment == null) {
            attentionVideoFragment = new AttentionVideoFragment();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fragment_attention_fl, attentionVideoFragment );
            transaction.commit();
        }
        // The presenter is built only after the listeners and the child fragment are set up, and
        // the first page is requested right away.
        mPresenter = new AttentionPresenter(this);
        mPresenter.getAttentionUserList(mPage);
    }

    @OnClick({R.id.fragment_attention_empty_go_home, R.id.linshi_3, R.id.linshi_1})
    public void onClickView(View view){
        switch (view.getId()) {
            case R.id.fragment_attention_empty_go_home:
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
                break;
            case R.id.linshi_1:
                Intent intent = new Intent(getActivity(), VideoListActivity.class);
                intent.putExtra("live_room_id", "387");
                startActivity(intent);
                break;
            case R.id.linshi_3:
                startActivity(new Intent(getActivity(), LiveFinishAudienceActivity.class));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible, the list restarts from page 1 and a "focus" page
        // view is recorded.
        if (!hidden) {
            getRefreshData();
            YiGuanAnalysisEngine.getInstance().pageView("focus");
        }
    }

    private void getRefreshData(){
        mPage = 1;
        // isLoading is set before the request so the scroll listener cannot start a second one
        // during the reload.
        isLoading = true;
        mHasMore = true;
        mCurrentPosition = 0;
        mBeforePosition = 0;
        mFirstGetData = true;
        loadingView.prepareLoading().show();
        recyclerView.scrollToPosition(0);
        // Clearing the adapter and both positions makes the next response select item 0 again,
        // through mFirstGetData.
        mAdapter.setNewData(null);
        mPresenter.detach();
        mPresenter.getAttentionUserList(mPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        EventHub.deactivate(this);
        // Unbinding sets the bound views to null. It may run only once, because the binding throws
        // on a second call.
        bind.unbind();
    }

    @Override
    public void completeAttentionUserList(RespFocusUserListEntity.FocusUserEntity entity, ResponseStatus status) {
        isLoading = false;
        // A null response, or null data, shows the error prompt. isLoading has
        // already been reset, so paging can retry.
        if (entity == null || entity.data == null){
            loadingView.prepareIOErrPrompt().show();
            return;
        }
        // An empty first page shows the empty layout and returns early, before hide, mPage++ and
        // the placeholder. An empty later page carries on, and because it has under 10 items it
        // ends paging.
        if (entity.data.size() == 0 && mPage == 1){
            llUserEmpty.setVisibility(View.VISIBLE);
            return;
        } else {
            llUserEmpty.setVisibility(View.GONE);
        }
        loadingView.hide();
        if (mPage == 1) {
            // On page 1 the adapter is emptied so that fresh rows do not stack on old ones.
            mAdapter.setNewData(null);
        }
        if (entity.data != null && entity.data.size() != 0) {
            // Only the first response after a load picks item 0, which matches mCurrentPosition
            // being 0 at that point.
            if (mFirstGetData){
                entity.data.get(0).isFocused = true;
                entity.data.get(0).wasRead = 1;
                if (!TextUtils.isEmpty(entity.data.get(0).userName)){
                    tvTitle.setText(entity.data.get(0).userName);
                }
            }
            mAdapter.addData(entity.data);
        }
        mPage++;
        // Fewer than 10 items marks the last page. For example, 7 items get an isLast entry
        // appended after them, and mHasMore goes false, so the click handler ignores that final
        // row and scrolling stops loading.
        if (entity.data.size() < 10) {
            RespFocusUserListEntity.FocusUserItemEntity entity1 = new RespFocusUserListEntity.FocusUserItemEntity();
            entity1.isLast = true;
            mAdapter.addData(entity1);
            mHasMore = false;
        }
        // After every page, the child fragment is told again about the user at mCurrentPosition,
        // with type 0 and true.
        if (mAdapter.getData().size() > mCurrentPosition) {
            attentionVideoFragment.setUserId(mAdapter.getItem(mCurrentPosition).subscriberId, 0, true);
        }
        mFirstGetData = false;
    }

    @Override
    public void alertMessage(String title, String msg, String leftBtnString, String rightBtnString) {}

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showLoadingView() {}

    @Override
    public void showErrorView() {
        // loadingView is null after unbind, so these checks let presenter callbacks that arrive
        // late pass without touching a view.
        if (loadingView != null) {
            loadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void detach() {

    }

    @Override
    public Context contextView() {
        // Fragment.getContext returns null while the fragment is not attached to a host.
        return getContext();
    }

    @Override
    public void setPresenter(AttentionContract.Presenter presenter) {
        // This replaces the presenter that initSet creates. The listeners read the field on each
        // call, so they use whichever presenter is current.
        mPresenter = presenter;
    }
}
