/*
 * Shows one tab of the internship approval list, filtered by the approval_type (0, 1 or 2) passed
 * through newInstance. onCreateView binds the views and runs initData, which builds a
 * RightsApprovalPresenter, wires pull-to-refresh, paging and the retry button to load, and starts
 * the first refresh. The presenter answers through completeInternshipApprovalList and
 * completeIntershipStatus. Approve and reject taps go to loadApprovalAction; a success reloads
 * this tab and publishes a RefreshPracticeSelectionInfo so the other tabs reload as well.
 */
package com.pritefen.live.ui.rightsandinterests;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.RefreshPracticeSelectionInfo;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespInternshipApprovalListEntity;
import com.pritefen.live.protocol.entity.resp.RespIntershipApprovalStatusEntity;
import com.pritefen.live.ui.rightsandinterests.approval.RightsApprovalAdapter;
import com.pritefen.live.ui.rightsandinterests.approval.RightsApprovalContranct;
import com.pritefen.live.ui.rightsandinterests.approval.RightsApprovalPresenter;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class PracticeSelectionFragment extends BaseFragment implements RightsApprovalContranct.View {


    @BindView(R.id.tv_top)
    TextView tvTop;
    public static final String TAG = PracticeSelectionFragment.class.getName();
    /**
     * String resource id of the empty-list text, chosen per tab in completeInternshipApprovalList;
     * it starts at 0.
     */
    private int currentTitle;
    /**
     * Row index of the last approve or reject tap.
     */
    private int currentPosition;
    private Unbinder bind;
    /**
     * Selects which list this tab shows (0, 1 or 2). It is read from the arguments in onCreate and
     * sent with every list request.
     */
    private int approval_type;
    /**
     * Set in initData. Until then the event subscriber skips reloads, because the presenter and
     * views are not ready.
     */
    private boolean isCreated;
    @BindView(R.id.pullToRefresh)
    PullToRefreshPagingListView mPullToRefreshPagingListView;
    private PagingListView mPagingListView;
    private RightsApprovalAdapter mAdapter;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    private RightsApprovalContranct.Presenter mPresenter;

    /**
     * The type is stored in the arguments bundle so onCreate can read it back, including when the
     * system recreates the fragment.
     */
    public static PracticeSelectionFragment newInstance(int type) {
        PracticeSelectionFragment fragment = new PracticeSelectionFragment();
        Bundle args = new Bundle();
        args.putInt("approval_type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires creation through newInstance. Without arguments, getArguments() returns null
        // and this call fails.
        approval_type = getArguments().getInt("approval_type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_practice_selection, container, false);
        Logger.d(TAG, "the current " + approval_type + "is created View");
        // Binding has to come before initData, which uses mPullToRefreshPagingListView and
        // mLoadingView. The Unbinder is kept for onDestroyView.
        bind = ButterKnife.bind(this, inflate);
        initData();
        return inflate;
    }

    // Reload when another tab has handled an approval
    EventHub.Subscriber<RefreshPracticeSelectionInfo> refreshPracticeSelectionSubscriber = new EventHub.Subscriber<RefreshPracticeSelectionInfo>() {

        @Override
        public void onPublish(RefreshPracticeSelectionInfo msg) {
            // A tab ignores its own event because completeIntershipStatus has already reloaded it.
            // Example: tab 1 approves and publishes code 1, so tabs 0 and 2 reload while tab 1
            // skips. The subscriber is registered when the field is initialised, so it can fire
            // before initData has run; the mAdapter and isCreated checks stop that.
            if (approval_type != msg.code) {
                if (mAdapter != null && isCreated) {
                    load(true);
                }
            }
        }
    }.subsribe();

    @Override
    public void initData() {
        super.initData();
        isCreated = true;
        // A fresh presenter is built each time a view is created.
        mPresenter = new RightsApprovalPresenter(this);
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        // The full-screen loading view stays up until the first result either hides it or replaces
        // it with an empty or error prompt.
        mLoadingView.prepareLoading().show();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView,getResources());
        mAdapter = new RightsApprovalAdapter(getContext(),null);
        mPagingListView.setAdapter(mAdapter);
        mPagingListView.setDividerHeight(0);
        mPagingListView.setDivider(null);
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> base) {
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
                // The action button can show other text. A tap reloads from the first page only
                // when it reads the refresh label.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        // Requests the first page. setListener runs after this because it registers on mAdapter,
        // which must already exist.
        load(true);
        setListener();
    }

    /**
     * true reloads from the first page and false asks for the next page. Requests are dropped
     * while no presenter is set.
     */
    private void load(boolean isRefresh) {
        if (mPresenter != null) {
            mPresenter.loadApprovalList(isRefresh,approval_type);
        }
    }

    private void setListener() {
        mAdapter.setOnApprovalClickListener(new RightsApprovalAdapter.OnApprovalClickListener() {
            @Override
            public void onApprovalClickListner(RespInternshipApprovalListEntity.RecordList data, int position) {
                // Approve sends action 1. The loading dialog stays up until
                // completeIntershipStatus hides it.
                if(data != null){
                    showLoadingView();
                    currentPosition = position;
                    // 1 = approve
                    mPresenter.loadApprovalAction(1,data.userId,data.leaderApplyId);
                }
            }
        });
        mAdapter.setOnRejectClickListener(new RightsApprovalAdapter.OnRejectClickListener() {
            @Override
            public void onRejectCLickListner(RespInternshipApprovalListEntity.RecordList data, int position) {
                 // Same as approve, but with action 0.
                 if(data != null){
                     showLoadingView();
                     currentPosition = position;
                     // 0 = reject
                     mPresenter.loadApprovalAction(0,data.userId,data.leaderApplyId);
                 }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why later presenter callbacks check
        // them for null.
        bind.unbind();
    }

    @Override
    public void setPresenter(RightsApprovalContranct.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // Any exception from the loading dialog is swallowed, so showing or hiding it at a bad
        // moment cannot crash the screen.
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
    public void alertMessage(String title, String message, String postBute, String negbute) {

    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showErrorView() {
        // Both views can already be null after onDestroyView.
        if (mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
        if (mPullToRefreshPagingListView != null) {
            mPullToRefreshPagingListView.onRefreshComplete();
        }
    }

    @Override
    public void completeInternshipApprovalList(boolean isRefresh, boolean hasNextPage, boolean hasNoNetwork, RespInternshipApprovalListEntity.IntershipApproval data) {
        // Results that arrive after the fragment has left its activity are ignored.
        if(isAdded()) {
            if (mAdapter == null || mPullToRefreshPagingListView ==null || mPagingListView ==null) {
                return;
            }
            if (data != null) {
                // A non-empty page replaces the rows on refresh and is appended on load-more.
                if (data.data != null && data.data.size() > 0) {
                    hideLoadingView();
                    mLoadingView.hide();
                    if (isRefresh) {
                        mAdapter.update(data.data);
                    } else {
                        mAdapter.addAll(data.data);
                    }
                } else {
                    // On an empty page the loading view is hidden only if the list has nothing to
                    // show yet.
                    if (mAdapter == null || mAdapter.getCount() == 0) {
                        hideLoadingView();
                        mLoadingView.hide();
                    }
                    // Only a refresh clears the list and shows the tab's empty text; an empty
                    // load-more keeps the existing rows. Example: refreshing tab 2 with no records
                    // shows practice_selection_error_third. A type outside 0..2 leaves
                    // currentTitle at its previous value.
                    if (isRefresh) {
                        mAdapter.clear();
                        mAdapter.postChange();
                        switch (approval_type){
                            case 0:
                                currentTitle = R.string.practice_selection_error_first;
                                break;
                            case 1:
                                currentTitle = R.string.practice_selection_error_second;
                                break;
                            case 2:
                                currentTitle = R.string.practice_selection_error_third;
                                break;
                        }
                        mLoadingView.prepareEmptyTextPrompt(currentTitle,R.color.color_999999).show();
                    }
                }

            } else {
                // With no data at all, the network error prompt is shown only over an empty list,
                // so rows already on screen stay visible.
                if (mAdapter == null || mAdapter.getCount() == 0) {
                    mLoadingView.hide();
                    mLoadingView.prepareIOErrPrompt().show();
                }
            }
            // Runs for every outcome, so paging and the pull indicator are always reset.
            mPagingListView.setHasMore(hasNextPage);
            mPullToRefreshPagingListView.onRefreshComplete();
        }
    }

    @Override
    public void completeIntershipStatus(boolean isSuccess, RespIntershipApprovalStatusEntity data) {
        // Both outcomes dismiss the dialog, empty the list and reload from the first page. Only a
        // success publishes the event that makes the other two tabs reload.
        hideLoadingView();
        if(mAdapter ==null)return;
        if(isSuccess){
            mAdapter.clear();
            mAdapter.postChange();
            load(true);
            new RefreshPracticeSelectionInfo(approval_type).publish();
        }else{
            mAdapter.clear();
            mAdapter.postChange();
            load(true);
        }
    }
}
