/*
 * Shows a paged list of the user's videos with their review status, loaded through a
 * FansManagerContract presenter. onCreateView binds the views and starts the first load. Pulling
 * down reloads from the start, and reaching the list end asks for the next page; both go through
 * load, which does nothing until setPresenter has run. The presenter answers in
 * completeVerifyVideos, which replaces or appends rows, sends the total to VideoManagerActivity's
 * second tab, and switches between the list and the empty prompt. The other contract callbacks are
 * left empty.
 */
package com.pritefen.live.ui.fansfavorite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.resp.ReseVideoMyVideoEntity;
import com.pritefen.live.protocol.entity.resp.ReseVideoMyVideosCheckEntity;
import com.pritefen.live.protocol.entity.resp.RespListSubscribersEntity;
import com.pritefen.live.ui.video.VideoActivity;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

/**
 * 我的视频里审核中(和未通过)的视频列表, 每页 20 条, 下拉刷新、上拉加载更多
 */
public class VideoVerifyFragment extends BaseFragment implements FansManagerContract.View {

    /**
     * ButterKnife fills these in onCreateView, and unbind in onDestroyView clears them. That is
     * why the callbacks check mLoadingView for null before touching views.
     */
    @BindView(R.id.team_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    private Unbinder bind;
    private PagingListView mPagingListView;
    private VideoVerifyAdapter mAdapter;
    private FansManagerContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fans_manager_layout, container, false);
        bind = ButterKnife.bind(this, view);
        initList();
        return view;
    }

    private void initList() {
        mPagingListView = mPullToRefresh.getRefreshableView();
        // The action button only reloads when it shows the refresh label. When another prompt is
        // shown with a different action text, a click does nothing.
        mLoadingView.setActionOnClickListener(v -> {
            if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                load(true);
            }
        });
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        mPullToRefresh.setOnRefreshListener((PullToRefreshBase.OnRefreshListener<PagingListView>) refreshView -> load(true));
        // Reaching the end of the list asks for the next page rather than reloading.
        mPagingListView.setPagingableListener(() -> load(false));
        mPagingListView.setSelector(R.color.transparent);
        // Paging stays off until the first response reports whether more pages exist.
        mPagingListView.setHasMore(false);
        mAdapter = new VideoVerifyAdapter(getActivity(), null);
        mPagingListView.setAdapter(mAdapter);
        // The spinner stays up until completeVerifyVideos hides it, replaces it with the empty
        // prompt, or showErrorView swaps in the error prompt.
        mLoadingView.prepareLoading().show();
        load(true);
    }

    /**
     * presenter 要在创建 view 之前设置
     */
    public void load(boolean refresh) {
        // Without a presenter the request is dropped silently, and the list stays in its loading
        // state.
        if (mPresenter != null) {
            mPresenter.verifyVideos(refresh);
        }
    }

    @Override
    public void completeVerifyVideos(boolean refresh, boolean hasMore, ReseVideoMyVideosCheckEntity entity) {
        // A response can arrive after the fragment was removed or its view destroyed. It is
        // ignored in that case, so no released view is touched.
        if (!isAdded() || mLoadingView == null) {
            return;
        }
        // A usable page replaces the rows on refresh and is appended otherwise. A missing page on
        // refresh clears the list and zeroes the tab. A missing page while loading more keeps the
        // rows already shown.
        if (entity != null && entity.data != null && entity.data.data != null) {
            if (refresh) {
                mAdapter.update(entity.data.data);
            } else {
                mAdapter.addAll(entity.data.data);
            }
            // The tab shows the server's totalCount, not the number of rows loaded so far.
            setTitleCount(entity.data.totalCount);
        } else if (refresh) {
            mAdapter.clear();
            setTitleCount(0);
        }
        // The empty prompt is chosen from the merged row count. A failed load-more with earlier
        // rows still shows the list.
        if (mAdapter.getCount() == 0) {
            mLoadingView.prepareEmptyPrompt(R.string.video_empty).shows();
        } else {
            mLoadingView.hide();
        }
        mPagingListView.setHasMore(hasMore);
        // Ends the pull indicator for both refreshes and load-more requests.
        mPullToRefresh.onRefreshComplete();
    }

    /**
     * Passing -1 for the first tab leaves the published count alone. Nothing happens when the host
     * is not VideoManagerActivity.
     */
    private void setTitleCount(int count) {
        Activity activity = getActivity();
        if (activity instanceof VideoManagerActivity) {
            ((VideoManagerActivity) activity).setTitleCount(-1, count);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the bindings are released. After unbind, late responses
        // stop at the mLoadingView null check.
        if (mPresenter != null) {
            mPresenter.detach();
        }
        bind.unbind();
        super.onDestroyView();
    }

    @Override
    public void setPresenter(FansManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showErrorView() {
        // Uses the same guard as completeVerifyVideos, because errors can also arrive after the
        // view is gone.
        if (isAdded() && mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    /**
     * Left empty because initList already shows the loading view before the first request.
     */
    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    /**
     * This callback and the ones below are not used by this list and are left empty.
     */
    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {
    }

    @Override
    public void detach() {
    }

    @Override
    public void completeSubscribe(boolean isLoad, boolean hasMore, RespListSubscribersEntity entity) {
    }

    @Override
    public void completeFans(boolean isLoad, boolean hasMore, RespListSubscribersEntity entity) {
    }

    @Override
    public void completeSubscribe(boolean isSubscribe) {
    }

    @Override
    public void completeCancelSubscribe(boolean isSubscribe) {
    }

    @Override
    public void completeVideos(boolean isLoad, boolean hasMore, ReseVideoMyVideoEntity entity) {
    }

    /**
     * 一行: 封面、标题、提交时间、审核状态, 未通过时显示原因。点击播放视频。
     */
    static class VideoVerifyAdapter extends AbstractAdapter<ReseVideoMyVideosCheckEntity.VideoEntity> {

        VideoVerifyAdapter(Context context, List<ReseVideoMyVideosCheckEntity.VideoEntity> items) {
            super(context, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Reuses the row's ViewHolder from its tag, so findViewById runs only once per
            // inflated row.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_video_verify_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The entity is captured by the click listener, which is set again on every bind. A
            // recycled row therefore always plays the video it currently shows.
            final ReseVideoMyVideosCheckEntity.VideoEntity entity = getItem(position);
            ImageLoader.loadProductDetailsItem(entity.coverUrl, holder.sdvCover);
            holder.tvTitle.setText(entity.contentTitle);
            holder.tvTime.setText(entity.uploadTime);
            // auditType 1 审核中, 2 未通过, 3 内容为空
            switch (entity.auditType) {
                case 1:
                    holder.tvStatus.setText("审核中");
                    break;
                case 2:
                    holder.tvStatus.setText("审核未通过");
                    break;
                case 3:
                    holder.tvStatus.setText("内容不能为空");
                    break;
                default:
                    // Clears the status so a recycled row never keeps an earlier row's text.
                    holder.tvStatus.setText("");
                    break;
            }
            // The reason appears only for rejected videos (type 2) that have a non-empty reason.
            // Every other row hides it, including recycled rows that showed one before.
            if (entity.auditType == 2 && !TextUtils.isEmpty(entity.rejectReason)) {
                holder.tvReason.setText(entity.rejectReason);
                holder.tvReason.setVisibility(View.VISIBLE);
            } else {
                holder.tvReason.setVisibility(View.GONE);
            }
            convertView.setOnClickListener(v -> {
                // mContext is the Activity passed in initList. Rows with no video URL, or a
                // context that is not an Activity, ignore the click.
                if (TextUtils.isEmpty(entity.videoUrl) || !(mContext instanceof Activity)) {
                    return;
                }
                VideoActivity.gotoActivity((Activity) mContext, entity.videoUrl, entity.coverUrl, LoginEngine.getUser().userid);
            });
            return convertView;
        }

        static class ViewHolder {
            SimpleDraweeView sdvCover;
            TextView tvTitle;
            TextView tvTime;
            TextView tvStatus;
            TextView tvReason;

            ViewHolder(View view) {
                sdvCover = view.findViewById(R.id.item_video_verify_sdv);
                tvTitle = view.findViewById(R.id.item_video_verify_tv_title);
                tvTime = view.findViewById(R.id.item_video_verify_tv_time);
                tvStatus = view.findViewById(R.id.item_video_verify_tv_status);
                tvReason = view.findViewById(R.id.item_video_verify_tv_reason);
            }
        }
    }
}
