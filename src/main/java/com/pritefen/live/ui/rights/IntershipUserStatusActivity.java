/*
 * Shows a details screen: a header summarising the internship status, total amount and invite
 * count, above a pull-to-refresh, pageable list of users. initData builds the header and list,
 * creates an IntershipSelectorPresenter and starts the first load. Pull-to-refresh, list paging
 * and the loading view's refresh button all call load, which asks the presenter for user info and
 * passes on a refresh flag. completeInternshipUserInfo takes the result: it fills the header,
 * replaces or appends list rows, and switches the loading view between hidden and error states.
 * load and detach check mPresent for null, so they do nothing before a presenter exists.
 */
package com.pritefen.live.ui.rights;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.protocol.entity.resp.RespInternShipUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorInternshipRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorIntershipDetailsEntity;
import com.pritefen.live.ui.rights.adapter.IntershipUserStatusAdapter;
import com.pritefen.live.ui.rights.presenter.IntershipSelectorContract;
import com.pritefen.live.ui.rights.presenter.IntershipSelectorPresenter;
import com.pritefen.live.ui.rights.view.InternShipStatusUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class IntershipUserStatusActivity extends BaseActivity
        implements IntershipSelectorContract.View {

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.lv_invite_details_info)
    PullToRefreshPagingListView mPullToRefreshPagingListView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    private IntershipUserStatusAdapter mAdapter;
    private ViewHolder headerViewHolder;
    private PagingListView mPagingListView;
    private IntershipSelectorContract.Presenter mPresent;
    private View headerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the annotated fields are bound before super.onCreate, so the
        // fields are already filled when the base class's creation code runs.
        setContentView(R.layout.activity_invited_selector_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    private void initHeaderView() {
        // Inflated with a null parent, so the header is not attached to any container here;
        // initData adds it to the list afterwards.
        headerview = LayoutInflater.from(this).inflate(R.layout.header_intership_user_status_layout,
                null);
        headerViewHolder = new ViewHolder(headerview);
    }

    @Override
    protected void initData() {
        super.initData();
        // The header must exist before it is added to the list below. This must also run before
        // completeInternshipUserInfo, because setHeaderData dereferences headerViewHolder.
        initHeaderView();
        commonHeadView.setTitle("详情");
        mPresent = new IntershipSelectorPresenter(this);
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        // The full-screen loading state stays visible until a result hides it or turns it into an
        // error prompt.
        mLoadingView.prepareLoading().show();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());
        // The adapter is created without a list; rows come only from update or addAll in
        // completeInternshipUserInfo.
        mAdapter = new IntershipUserStatusAdapter(this, null);
        if (headerview != null) {
            // The header is added before setAdapter, which older ListView versions require for
            // header views.
            mPagingListView.addHeaderView(headerview);
        }
        mPagingListView.setAdapter(mAdapter);
        mPagingListView.setDividerHeight(0);
        mPagingListView.setDivider(null);
        mPullToRefreshPagingListView.setOnRefreshListener(
                new PullToRefreshBase.OnRefreshListener<PagingListView>() {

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
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button reloads only when it shows the refresh label. Any other action
                // text on the loading view is ignored here.
                if (TextUtils.equals(mLoadingView.getActionText(),
                        IntershipUserStatusActivity.this.getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });

        // The first load is a refresh, so its result replaces the adapter contents instead of
        // appending to them.
        load(true);
    }

    /**
     * isRefresh is passed straight to the presenter. With no presenter, the request is dropped.
     */
    private void load(boolean isRefresh) {
        if (mPresent != null) {
            mPresent.loadInternshipSalerUserInfo(isRefresh);
        }
    }

    /**
     * Holds the header row's views. The constructor binds them from the inflated header root, so
     * every field is set once an instance exists.
     */
    public class ViewHolder {
        @BindView(R.id.iv_avatar)
        SimpleDraweeView ivAvatar;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_selector_status)
        TextView tvSelectorStatus;
        @BindView(R.id.tv_selector_money)
        TextView tvSelectorMoney;
        @BindView(R.id.ll_money)
        LinearLayout llMoney;
        @BindView(R.id.tv_selector_total)
        TextView tvSelectorTotal;
        @BindView(R.id.ll_already_num)
        LinearLayout llAlreadyNum;
        @BindView(R.id.rl_top)
        RelativeLayout rlTop;
        @BindView(R.id.tv_rule)
        TextView tvRule;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设置头部数据
     */
    private void setHeaderData(RespInternShipUserInfoEntity.InternShipUserInfo internShipUserInfo) {
        // Avatar and nickname come from UserInfoEngine's page entity, not from the argument. Each
        // one is left unchanged when its value is empty.
        if (!TextUtils
                .isEmpty(UserInfoEngine.getInstante().getMyPageEntity().avatar)) {
            // The avatar is loaded as a 34dp by 34dp circle, with default_icon passed as the
            // default image.
            ImageLoader.loadCircleImageView(
                    StringUtils.getString(
                            UserInfoEngine.getInstante().getMyPageEntity().avatar),
                    headerViewHolder.ivAvatar,
                    "!/fw/120", R.drawable.default_icon,
                    YHDXUtils.dip2px(34f), YHDXUtils.dip2px(34f));
        }
        if (!TextUtils
                .isEmpty(UserInfoEngine.getInstante().getMyPageEntity().nickname)) {
            headerViewHolder.tvNickname
                    .setText(UserInfoEngine.getInstante().getMyPageEntity().nickname);
        }

        // The status text is delegated to InternShipStatusUtils using the raw internStatus value.
        InternShipStatusUtils
                .setInternShipStatus(headerViewHolder.tvSelectorStatus, internShipUserInfo.internStatus);

        // A null or empty totalAmount is shown as "0". For example, totalAmount "" formats
        // already_invited_coupon with "0" rather than with a blank.
        if (!TextUtils.isEmpty(internShipUserInfo.totalAmount)) {
            String content = YHDXUtils
                    .getFormatResString(R.string.already_invited_coupon, internShipUserInfo.totalAmount);
            InternShipStatusUtils
                    .setSpannableStr(headerViewHolder.tvSelectorMoney, content);
        } else {
            String content = YHDXUtils
                    .getFormatResString(R.string.already_invited_coupon, "0");
            InternShipStatusUtils
                    .setSpannableStr(headerViewHolder.tvSelectorMoney, content);
        }

        // The invite count follows the same rule: a null or empty totalNumber falls back to "0".
        if (!TextUtils.isEmpty(internShipUserInfo.totalNumber)) {
            String content = YHDXUtils
                    .getFormatResString(R.string.already_invited_count, internShipUserInfo.totalNumber);
            InternShipStatusUtils
                    .setSpannableStr(headerViewHolder.tvSelectorTotal, content);
        } else {
            String content = YHDXUtils
                    .getFormatResString(R.string.already_invited_count, "0");
            InternShipStatusUtils
                    .setSpannableStr(headerViewHolder.tvSelectorTotal, content);
        }
    }

    @Override
    public void showLoadingView() {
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
    public void detach() {
        if (mPresent != null) {
            mPresent.detach();
        }
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void setPresenter(IntershipSelectorContract.Presenter presenter) {
        // Overwrites mPresent, so later loads and detach calls go to this presenter instead of the
        // one made in initData.
        mPresent = presenter;
    }

    /**
     * 内推记录列表返回
     */
    @Override
    public void completeInternshipRecordList(boolean isRefresh, boolean success, boolean isEnd,
                                             RespSelectRecordEntity recordEntity) {

    }

    /**
     * 内推学员列表返回
     */
    @Override
    public void completeInternshipRecord(boolean isRefresh, boolean success, boolean isEnd,
                                         RespSelectorInternshipRecordEntity.SelectorInternship internshipRecord) {

    }

    /**
     * 内推记录详情返回
     */
    @Override
    public void completeInternshipMemberDetails(boolean isRefresh, boolean success, boolean isEnd,
                                                RespSelectorIntershipDetailsEntity detailsEntity) {

    }

    @Override
    public void showErrorView() {
        // The null checks let this run even when the bound views are absent.
        if (mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
        if (mPullToRefreshPagingListView != null) {
            // Ends the pull indicator so a failed refresh does not leave it spinning.
            mPullToRefreshPagingListView.onRefreshComplete();
        }
    }

    @Override
    public void alertMessage(String title, String content, String okText, String cancelText) {

    }

    @Override
    public void completeInternshipUserInfo(boolean isRefresh,
                                           RespInternShipUserInfoEntity.InternShipUserInfo internShipUserInfo) {

        // Non-null info always updates the header, even when its user list is empty.
        if (internShipUserInfo != null) {
            setHeaderData(internShipUserInfo);
            if (internShipUserInfo.internUserList != null && internShipUserInfo.internUserList.size() > 0) {
                // Both the dialog and the inline loading view are hidden once rows exist.
                hideLoadingView();
                mLoadingView.hide();
                if (isRefresh) {
                    // A refresh replaces all rows, while a paging load appends. For example, 10
                    // existing rows plus a paging result of 10 gives 20 rows.
                    mAdapter.update(internShipUserInfo.internUserList);
                } else {
                    mAdapter.addAll(internShipUserInfo.internUserList);
                }
            } else {
                // An empty result hides the loading view only when nothing is listed yet. Existing
                // rows are kept either way.
                if (mAdapter == null || mAdapter.getCount() == 0) {
                    mLoadingView.hide();
                }
            }

        } else {
            // With no info and no rows, the error prompt replaces the loading state. If rows
            // already exist, they stay and no prompt is shown.
            if (mAdapter == null || mAdapter.getCount() == 0) {
                mLoadingView.hide();
                mLoadingView.prepareIOErrPrompt().show();
            }
        }

        // Paging is marked as having no more items after every response, whatever the result.
        mPagingListView.setHasMore(false);
        // The pull-to-refresh indicator is stopped in every branch.
        mPullToRefreshPagingListView.onRefreshComplete();
    }
}
