/*
 * Detail screen for one invited intern: a header built from the RecordListBean passed in, and a
 * paged list of the users that intern invited. Every load goes through load() to
 * loadInvitedMemberDetails with the salerInternId from the intent. Results return in
 * completeInternshipMemberDetails, which replaces or appends rows and updates paging, while
 * showErrorView covers failures. Refresh, load-more and the loading view's retry button all call
 * load().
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespInternShipUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorInternshipRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorIntershipDetailsEntity;
import com.pritefen.live.ui.rights.presenter.IntershipSelectorContract;
import com.pritefen.live.ui.rights.presenter.IntershipSelectorPresenter;
import com.pritefen.live.ui.rights.view.InternShipStatusUtils;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

/**
 * 一个被邀请的实习甄选师的详情：头部是其头像、昵称、邀请日期、实习状态和邀请人数，
 * 下面按 salerInternId 分页列出他邀请的用户。
 */
public class InvitedSelectorDetailActivity extends BaseActivity implements IntershipSelectorContract.View {

    private CommonHeadView commonHeadView;
    private PullToRefreshPagingListView mPullToRefreshPagingListView;
    private LoadingView mLoadingView;
    private PagingListView mPagingListView;

    private DetailAdapter mAdapter;
    private IntershipSelectorContract.Presenter mPresent;
    /**
     * Sent with every page request. It is taken from the intent as given, so a missing extra is
     * passed on as null.
     */
    private String mSalerInternId;
    /**
     * Row data from the previous list. When it is null there is no header, and an empty result
     * shows the empty prompt instead.
     */
    private RespSelectorInternshipRecordEntity.RecordListBean mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invited_selector_layout);
        commonHeadView = findViewById(R.id.common_head_view);
        mPullToRefreshPagingListView = findViewById(R.id.lv_invite_details_info);
        mLoadingView = findViewById(R.id.loading_view);
        // The intent extras and views are read before super.onCreate, so they are set for anything
        // the base class runs during it.
        mSalerInternId = getIntent().getStringExtra(KEY_INTERSHIP_ID);
        mEntity = (RespSelectorInternshipRecordEntity.RecordListBean) getIntent().getSerializableExtra(KEY_INTERSHIP_ENTITY);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setTitle("详情");
        mPresent = new IntershipSelectorPresenter(this);
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());
        // The header exists only when an entity was passed. It is added before setAdapter, which
        // older ListView versions require.
        if (mEntity != null) {
            mPagingListView.addHeaderView(initHeaderView(mEntity));
        }
        mAdapter = new DetailAdapter(this, null);
        mPagingListView.setAdapter(mAdapter);
        mPagingListView.setDivider(null);
        mPagingListView.setDividerHeight(0);
        // Paging starts off, and the first result's hasNext turns it on.
        mPagingListView.setHasMore(false);
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                // A pull refreshes the list from the start.
                load(true);
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // Reaching the end asks for the next page for the same salerInternId.
                load(false);
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the retry label reloads. Other actions shown by the loading view are
                // ignored.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    mLoadingView.prepareLoading().show();
                    load(true);
                }
            }
        });
        // The first page is requested as a refresh, with the full-screen loading view shown until
        // a result or error arrives.
        mLoadingView.prepareLoading().show();
        load(true);
    }

    private View initHeaderView(RespSelectorInternshipRecordEntity.RecordListBean entity) {
        // 与邀请记录行同一布局，头部不可点击，去掉箭头
        View header = LayoutInflater.from(this).inflate(R.layout.item_invited_selector_layout, null);
        header.findViewById(R.id.iv_arrow).setVisibility(View.GONE);
        SimpleDraweeView ivAvatar = header.findViewById(R.id.iv_avatar);
        TextView tvNickname = header.findViewById(R.id.tv_nickname);
        TextView tvDate = header.findViewById(R.id.tv_date);
        TextView tvStatus = header.findViewById(R.id.tv_invited_status);
        TextView tvNum = header.findViewById(R.id.tv_invited_num);
        // Loads the avatar as a 41dp by 41dp circle, with default_icon as the default drawable.
        ImageLoader.loadCircleImageView(StringUtils.getString(entity.avatar), ivAvatar, "!/fw/120",
                R.drawable.default_icon, YHDXUtils.dip2px(41), YHDXUtils.dip2px(41));
        tvNickname.setText(StringUtils.getString(entity.nickname));
        // An empty date or invite count leaves those text views as the layout defines them.
        if (!TextUtils.isEmpty(entity.date)) {
            tvDate.setText(YHDXUtils.getFormatResString(R.string.invited_date, entity.date));
        }
        if (!TextUtils.isEmpty(entity.internNumber)) {
            tvNum.setText(YHDXUtils.getFormatResString(R.string.already_invited_member_num, entity.internNumber));
        }
        if (!TextUtils.isEmpty(entity.internStatus)) {
            // InternShipStatusUtils turns the status into the shown label. With no status, the
            // view is hidden.
            InternShipStatusUtils.setInternShipStatus(tvStatus, entity.internStatus);
        } else {
            tvStatus.setVisibility(View.GONE);
        }
        // 等级为空或 -1 时不显示
        boolean showLevel = !TextUtils.isEmpty(entity.level) && BigDecimalUtils.compareTo(entity.level, "-1") != 0;
        header.findViewById(R.id.iv_level).setVisibility(showLevel ? View.VISIBLE : View.GONE);
        TextView tvLevel = header.findViewById(R.id.tv_level);
        tvLevel.setVisibility(showLevel ? View.VISIBLE : View.GONE);
        if (showLevel) {
            tvLevel.setText(entity.level);
        }
        return header;
    }

    private void load(boolean isRefresh) {
        if (mPresent != null) {
            // Every request carries mSalerInternId. isRefresh is passed on and comes back in the
            // callback.
            mPresent.loadInvitedMemberDetails(isRefresh, mSalerInternId);
        }
    }

    /**
     * Puts the id and the serialized row into the intent. A null entity gives a screen without a
     * header.
     */
    public static void gotoActivity(Activity activity, String salerInternId,
                                    RespSelectorInternshipRecordEntity.RecordListBean entity) {
        Intent intent = new Intent(activity, InvitedSelectorDetailActivity.class);
        intent.putExtra(KEY_INTERSHIP_ID, salerInternId);
        intent.putExtra(KEY_INTERSHIP_ENTITY, entity);
        activity.startActivity(intent);
    }

    @Override
    public void completeInternshipMemberDetails(boolean isRefresh, boolean hasNext, boolean noMoreData, RespSelectorIntershipDetailsEntity data) {
        mLoadingView.hide();
        // A null response is handled like an empty page.
        List<RespSelectorIntershipDetailsEntity.SelectorIntershipDetail> list = data != null ? data.data : null;
        // Non-empty pages replace the rows on refresh and are appended otherwise. An empty refresh
        // clears all rows, while an empty next page keeps them.
        if (list != null && list.size() > 0) {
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
            // Example: an empty first page with a header present clears the rows and keeps the
            // header on screen. Without a header, the empty prompt covers the screen.
            mLoadingView.prepareEmptyPrompt().show();
        }
        // hasNext controls whether reaching the end triggers load(false) again.
        mPagingListView.setHasMore(hasNext);
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    @Override
    public void completeInternshipRecord(boolean isRefresh, boolean hasNext, boolean noMoreData, RespSelectorInternshipRecordEntity.SelectorInternship data) {

    }

    @Override
    public void completeInternshipRecordList(boolean isRefresh, boolean hasNext, boolean noMoreData, RespSelectRecordEntity data) {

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

    @Override
    public void showErrorView() {
        // The error page only covers an empty list, so rows already shown stay visible after a
        // failed next page.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            mLoadingView.prepareIOErrPrompt().show();
        }
        // Paging is switched off after a failure so the same page is not requested again on every
        // scroll. A later successful result turns it back on.
        mPagingListView.setHasMore(false);
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    @Override
    public void showLoadingView() {
        // The base class's dialog may be null, so each call checks it first.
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
     * 被邀请用户：头像、昵称、日期，行布局与 IntershipUserStatusAdapter 相同
     */
    private static class DetailAdapter extends AbstractAdapter<RespSelectorIntershipDetailsEntity.SelectorIntershipDetail> {

        DetailAdapter(Context context, List<RespSelectorIntershipDetailsEntity.SelectorIntershipDetail> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are, and their views are looked up again on each
            // bind.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_intership_user_layout, parent, false);
            }
            RespSelectorIntershipDetailsEntity.SelectorIntershipDetail item = getItem(position);
            SimpleDraweeView ivAvatar = convertView.findViewById(R.id.iv_avatar);
            TextView tvNickname = convertView.findViewById(R.id.tv_nickname);
            TextView tvDate = convertView.findViewById(R.id.tv_date);
            // Same 41dp circular avatar loading as the header.
            ImageLoader.loadCircleImageView(StringUtils.getString(item.avatar), ivAvatar, "!/fw/120",
                    R.drawable.default_icon, YHDXUtils.dip2px(41), YHDXUtils.dip2px(41));
            tvNickname.setText(StringUtils.getString(item.nickname));
            // An empty date sets blank text so a recycled row does not keep the previous user's
            // date.
            tvDate.setText(TextUtils.isEmpty(item.date) ? "" : YHDXUtils.getFormatResString(R.string.invited_date, item.date));
            return convertView;
        }
    }
}
