/*
 * Screen listing every intern invitation record in a pull-to-refresh paging list. initData builds
 * the list, an optional header from the summary passed in the intent, and the refresh, load-more
 * and retry listeners, then starts the first load. Every load goes through load() to
 * loadInternshipRecordList. The result returns in completeInternshipRecordList, which replaces or
 * appends rows and updates paging, while showErrorView handles failed loads.
 */
package com.pritefen.live.ui.rights;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespInternShipUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorInternshipRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorIntershipDetailsEntity;
import com.pritefen.live.ui.rights.presenter.IntershipSelectorContract;
import com.pritefen.live.ui.rights.presenter.IntershipSelectorPresenter;
import com.pritefen.live.ui.rights.view.InternShipStatusUtils;
import com.pritefen.live.ui.rights.view.InvitedItemInfoView;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

/**
 * 全部实习邀请记录：头部显示邀请总数、未通关、已通关人数(来自上个页面的汇总)，
 * 下面分页列出每个被邀请人，点击一行进入 InvitedSelectorDetailActivity。
 */
public class InviteIntershipTotalActivity extends BaseActivity implements IntershipSelectorContract.View {

    private CommonHeadView commonHeadView;
    private PullToRefreshPagingListView mPullToRefreshPagingListView;
    private LoadingView mLoadingView;
    private PagingListView mPagingListView;

    private RecordAdapter mAdapter;
    private IntershipSelectorContract.Presenter mPresent;
    /**
     * Summary handed over by gotoActivity. When it is null there is no header, and an empty result
     * shows the empty prompt instead.
     */
    private RespSelectorInternshipRecordEntity.SelectorInternship mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invited_selector_layout);
        commonHeadView = findViewById(R.id.common_head_view);
        mPullToRefreshPagingListView = findViewById(R.id.lv_invite_details_info);
        mLoadingView = findViewById(R.id.loading_view);
        // The views and the extra are assigned before super.onCreate, so they are ready for
        // anything the base class runs during it.
        mEntity = (RespSelectorInternshipRecordEntity.SelectorInternship) getIntent().getSerializableExtra(KEY_INTERSHIP_ENTITY);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setTitle(R.string.invite_intership_selector);
        // The presenter is created here, and setPresenter can replace it later.
        mPresent = new IntershipSelectorPresenter(this);
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());
        View header = initHeaderView();
        // The header is added before setAdapter, which older ListView versions require.
        if (header != null) {
            mPagingListView.addHeaderView(header);
        }
        mAdapter = new RecordAdapter(this, null);
        mPagingListView.setAdapter(mAdapter);
        mPagingListView.setDivider(null);
        mPagingListView.setDividerHeight(0);
        // Paging stays off until a result reports hasNext, so load-more cannot fire before the
        // first page arrives.
        mPagingListView.setHasMore(false);
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                // A pull refreshes from the start with isRefresh true.
                load(true);
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // Reaching the end of the list asks for the next page with isRefresh false.
                load(false);
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the retry label triggers a reload. Taps while the loading view shows
                // another action do nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    mLoadingView.prepareLoading().show();
                    load(true);
                }
            }
        });
        // The full-screen loading view covers the list until the first result or error arrives.
        mLoadingView.prepareLoading().show();
        load(true);
    }

    /**
     * 没有传入汇总时不加头部
     */
    private View initHeaderView() {
        if (mEntity == null) {
            return null;
        }
        View header = LayoutInflater.from(this).inflate(R.layout.header_invite_intership_total_layout, null);
        setCount((TextView) header.findViewById(R.id.tv_selector_total), mEntity.total);
        setCount((TextView) header.findViewById(R.id.tv_selector_failed), mEntity.unfinishedNumber);
        setCount((TextView) header.findViewById(R.id.tv_selector_success), mEntity.finishedNumber);
        return header;
    }

    /**
     * Fills the already_invited_count format with the count, using "0" when the count is null or
     * empty, and then lets InternShipStatusUtils style the text.
     */
    private void setCount(TextView textView, String count) {
        String content = YHDXUtils.getFormatResString(R.string.already_invited_count, TextUtils.isEmpty(count) ? "0" : count);
        InternShipStatusUtils.setSpannableStr(textView, content);
    }

    /**
     * Does nothing if there is no presenter. isRefresh is passed on and comes back in the
     * callback.
     */
    private void load(boolean isRefresh) {
        if (mPresent != null) {
            mPresent.loadInternshipRecordList(isRefresh);
        }
    }

    /**
     * Opens this screen with the summary serialized into the intent. A null entity gives a screen
     * without a header.
     */
    public static void gotoActivity(Activity activity, RespSelectorInternshipRecordEntity.SelectorInternship entity) {
        Intent intent = new Intent(activity, InviteIntershipTotalActivity.class);
        intent.putExtra(KEY_INTERSHIP_ENTITY, entity);
        activity.startActivity(intent);
    }

    @Override
    public void completeInternshipRecordList(boolean isRefresh, boolean hasNext, boolean noMoreData, RespSelectRecordEntity data) {
        mLoadingView.hide();
        // A null response is handled like an empty page.
        List<RespSelectRecordEntity.SelectRecord> list = data != null ? data.data : null;
        if (list != null && list.size() > 0) {
            // A non-empty refresh replaces all rows, and a non-empty next page appends. An empty
            // refresh clears the rows, while an empty next page keeps them.
            if (isRefresh) {
                mAdapter.update(list);
            } else {
                mAdapter.addAll(list);
            }
        } else if (isRefresh) {
            mAdapter.clear();
        }
        // 有头部时空列表不盖住头部
        if (mAdapter.getCount() == 0 && mEntity == null) {
            // Example: a refresh that returns no rows while a summary exists clears the list but
            // leaves the header visible. Without a summary, the empty prompt covers the screen.
            mLoadingView.prepareEmptyPrompt().show();
        }
        // hasNext decides whether scrolling to the end triggers load(false) again.
        mPagingListView.setHasMore(hasNext);
        // Ends the pull-to-refresh animation for both refresh and load-more results.
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    @Override
    public void completeInternshipRecord(boolean isRefresh, boolean hasNext, boolean noMoreData, RespSelectorInternshipRecordEntity.SelectorInternship data) {

    }

    @Override
    public void completeInternshipMemberDetails(boolean isRefresh, boolean hasNext, boolean noMoreData, RespSelectorIntershipDetailsEntity data) {

    }

    @Override
    public void completeInternshipUserInfo(boolean isRefresh, RespInternShipUserInfoEntity.InternShipUserInfo data) {

    }

    @Override
    public void setPresenter(IntershipSelectorContract.Presenter presenter) {
        mPresent = presenter;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * 只有列表为空时才显示错误页，已有的行保留
     */
    @Override
    public void showErrorView() {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            mLoadingView.prepareIOErrPrompt().show();
        }
        // Paging is turned off so a failing next page is not requested again on every scroll. A
        // later successful result turns it back on through setHasMore(hasNext).
        mPagingListView.setHasMore(false);
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    @Override
    public void showLoadingView() {
        // The dialog comes from the base class and may be null, so each call checks it.
        if (getLoadingDialog() != null) {
            getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (getLoadingDialog() != null) {
            getLoadingDialog().hide();
        }
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {

    }

    @Override
    public void detach() {
        // Does nothing if no presenter exists. Called from onDestroy.
        if (mPresent != null) {
            mPresent.detach();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detach();
    }

    /**
     * 每行用 InvitedItemInfoView 显示；SelectRecord 与 RecordListBean 字段相同，逐项拷贝
     */
    private static class RecordAdapter extends AbstractAdapter<RespSelectRecordEntity.SelectRecord> {

        RecordAdapter(Context context, List<RespSelectRecordEntity.SelectRecord> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView only when it is already an InvitedItemInfoView. Anything else
            // gets a new row view.
            InvitedItemInfoView itemView = convertView instanceof InvitedItemInfoView
                    ? (InvitedItemInfoView) convertView : new InvitedItemInfoView(mContext);
            // Each bind converts the record into a new RecordListBean, because setData takes that
            // type.
            itemView.setData(toRecord(getItem(position)));
            return itemView;
        }

        /**
         * Copies the eight shared fields into a fresh bean and leaves the source record as it is.
         */
        private static RespSelectorInternshipRecordEntity.RecordListBean toRecord(RespSelectRecordEntity.SelectRecord record) {
            RespSelectorInternshipRecordEntity.RecordListBean bean = new RespSelectorInternshipRecordEntity.RecordListBean();
            bean.userId = record.userId;
            bean.avatar = record.avatar;
            bean.nickname = record.nickname;
            bean.date = record.date;
            bean.internNumber = record.internNumber;
            bean.internStatus = record.internStatus;
            bean.level = record.level;
            bean.salerInternId = record.salerInternId;
            return bean;
        }
    }
}
