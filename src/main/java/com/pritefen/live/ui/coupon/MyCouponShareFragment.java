/*
 * Shows one page of a coupon's share records in a pull-to-refresh paging list, with the page
 * chosen by the type argument. newInstance stores type, dateline, coupon id and money as
 * arguments, and onCreate copies them into fields. onCreateView binds the views and runs initData,
 * which wires refresh, load-more and retry to load. load asks the presenter for detail, and the
 * answer comes back through completeCouponcodedetail or showErrorView. These fill the adapter,
 * show empty or error prompts, and pass totals up to the host activity's tab titles.
 */
package com.pritefen.live.ui.coupon;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.RespCouponcodeEntity;
import com.pritefen.live.protocol.entity.resp.RespCouponcodedetailEntity;
import com.pritefen.live.ui.coupon.adapter.MyCouponShareAdapter;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class MyCouponShareFragment extends BaseFragment implements CouponContract.View {
	/**
	 * Set only through setPresenter; while it is null, load does nothing.
	 */
	private CouponContract.Presenter mPresenter;
	private MyCouponShareAdapter mMyCouponShareAdapter;
	private PagingListView mPagingListView;


	@BindView(R.id.pulltorefreshpaginglistview)
	PullToRefreshPagingListView mPulltorefreshListview;
	@BindView(R.id.loading_view)
	LoadingView mLoadingView;
	@BindView(R.id.layout_framelayout)
	FrameLayout mLayoutFramelayout;


	private Unbinder bind;
	private String mType;
	private String mDateline;
	private boolean isCreateView;
	private String mCouponid;
	private String mMoney;

	/**
	 * The values go into the argument Bundle so they can be read back in onCreate.
	 */
	public static MyCouponShareFragment newInstance(String type, String dateline, String couponid, String money) {
		MyCouponShareFragment fragment = new MyCouponShareFragment();
		Bundle bundle = new Bundle();
		bundle.putString("dateline", dateline);
		bundle.putString("type", type);
		bundle.putString("couponid", couponid);
		bundle.putString("money", money);
		fragment.setArguments(bundle);
		return fragment;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mycoupon_share, container, false);
		bind = ButterKnife.bind(this, view);
		isCreateView = true;
		// initData runs after onCreate has read the arguments, so mType and mMoney are already set
		// when the adapter is built.
		initData();
		return view;
	}

	@Override
	public void initData() {
		super.initData();

		// The list inside the pull-to-refresh wrapper carries the adapter and the load-more
		// callback.
		mPagingListView = mPulltorefreshListview.getRefreshableView();
		// The loading prompt covers the list until a response replaces it.
		mLoadingView.prepareLoading().show();
		PullToRefreshHelper.setLoadingDrawable(mPulltorefreshListview, getResources());
		mLoadingView.setActionOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the refresh action reloads; any other action text on the prompt does
				// nothing here.
				if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
					load(true);
				}

			}
		});
		// Pull-down calls load(true), while the load-more callback below calls load(false).
		mPulltorefreshListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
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
		mMyCouponShareAdapter = new MyCouponShareAdapter(getActivity(), null, mType, mMoney);
		mPagingListView.setAdapter(mMyCouponShareAdapter);
		// Load-more stays off until a response reports that more is available.
		mPagingListView.setHasMore(false);
		isInit = true;
		// Here and in setUserVisibleHint, the first load is gated by checkLoad, so it can start
		// either when the view is built or when the page becomes visible.
		if (checkLoad()) {
			load(true);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		Logger.v(this.getClass().getName(), "setUserVisibleHint " + isVisibleToUser);
		super.setUserVisibleHint(isVisibleToUser);
		// Visibility is stored before checkLoad is consulted.
		isVisible = isVisibleToUser;
		if (checkLoad()) {
			load(true);
		}
	}

	private boolean isVisible = false;

	/**
	 * The flag goes to the presenter; the isRefresh that comes back in completeCouponcodedetail
	 * decides whether rows are replaced or appended.
	 */
	private void load(boolean isRefresh) {
		if (mPresenter != null) {
			mPresenter.couponcodedetail(isRefresh, mType, mDateline, mCouponid);
		}
	}

	Runnable mRunnableDelayed = new Runnable() {
		@Override
		public void run() {
			if (!getUserVisibleHint()) {
				return;
			} else if (isCreateView) {
				isVisible = true;
				load(true);
			}
		}
	};


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads the values stored by newInstance; a fragment created without arguments would throw
		// here.
		mDateline = getArguments().getString("dateline");
		mType = getArguments().getString("type");
		mCouponid = getArguments().getString("couponid");
		mMoney = getArguments().getString("money");
	}

	/**
	 * Casts the host to MyCouponDetailsActivity, so the fragment must live in that activity; a
	 * null total or a detached fragment changes nothing.
	 */
	public void setTitle(RespCouponcodedetailEntity.CouponcodeTotal couponcodeTotal) {
		if (getActivity() != null && couponcodeTotal != null) {
			((MyCouponDetailsActivity) getActivity()).refreshTitle(couponcodeTotal.noreceivenum, couponcodeTotal.nousenum, couponcodeTotal.usenum, couponcodeTotal.expirenum);
		}
	}

	@Override
	public void completeCouponcodedetail(boolean isRefresh, boolean hasMore, RespCouponcodedetailEntity.Couponcode couponcode) {
		// Drops responses that arrive after the fragment has left its activity.
		if (!isAdded()) {
			return;
		}
		isOptioning = false;
		isLoad = true;
		if (couponcode != null) {
			if (couponcode.total != null) {
				setTitle(couponcode.total);
			}

			// Non-empty data replaces the rows on refresh and is appended otherwise. Empty or
			// missing data leaves the existing rows as they are and shows the empty prompt only
			// when the adapter has none; for example, a refresh returning no items while 5 rows
			// are shown keeps those 5.
			if (couponcode.data != null && couponcode.data.size() > 0) {
				if (isRefresh) {
					mMyCouponShareAdapter.update(couponcode.data);
				} else {
					mMyCouponShareAdapter.add(couponcode.data);
				}

				mLoadingView.hide();

			} else if (mMyCouponShareAdapter == null || mMyCouponShareAdapter.getCount() == 0) {
				mLoadingView.prepareEmptyPrompt(R.drawable.mycoupon_pic_none, R.string.mycoupon_emptys).show();
			}
		} else if (mMyCouponShareAdapter == null || mMyCouponShareAdapter.getCount() == 0) {
			mLoadingView.prepareEmptyPrompt(R.drawable.mycoupon_pic_none, R.string.mycoupon_emptys).show();
		}

		// Runs for every response, so the load-more state and the pull-to-refresh indicator are
		// reset even when no rows changed.
		mPagingListView.setHasMore(hasMore);
		mPulltorefreshListview.onRefreshComplete();
	}


	@Override
	public void setPresenter(CouponContract.Presenter mPresenter) {
		this.mPresenter = mPresenter;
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
	public Context contextView() {
		return getActivity();
	}

	@Override
	public void showErrorView() {
		if (!isAdded()) {
			return;
		}
		// The error prompt appears only when nothing is listed; if rows are already shown, a
		// failed load leaves them visible.
		if (mMyCouponShareAdapter == null || mMyCouponShareAdapter.getCount() == 0) {
			if (mLoadingView != null) {
				mLoadingView.prepareIOErrPrompt().show();
				setTitle(null);
			}
		}
	}

	@Override
	public void showMessage(String message) {

	}

	@Override
	public void alertMessage(String title, String message, String okText, String cancelText) {

	}

	@Override
	public void completeCouponcode(boolean isRefresh, boolean isOptionType, boolean isOptButton, RespCouponcodeEntity.Couponcode couponcode) {

	}

	@Override
	public void detach() {

	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound views, then releases this page's presenter.
		bind.unbind();

		if (mPresenter != null) {
			mPresenter.detach();
		}
	}

}
