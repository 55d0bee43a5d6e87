/*
 * Shows one tab of a fans or follows list, chosen by the "item" argument (1 fans, 0 follows), in a
 * pull-to-refresh paging list. Loading goes through the presenter, which must be set before the
 * view is created. The presenter answers through completeLoad, which fills or appends to the
 * adapter and updates the host FansManagerActivity's title counts. Follow results adjust those
 * counts and publish UpdateFansFollowMsg. Two event subscribers show the empty prompt or reload
 * the list.
 */
package com.pritefen.live.ui.fansfavorite;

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
import com.pritefen.live.common.event.msg.BottomMainMsg;
import com.pritefen.live.common.event.msg.EmptyMsg;
import com.pritefen.live.common.event.msg.ProductDetailsMsg;
import com.pritefen.live.common.event.msg.UpdateFansFollowMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.LocalActivityManager;
import com.pritefen.live.protocol.entity.resp.ReseVideoMyVideoEntity;
import com.pritefen.live.protocol.entity.resp.ReseVideoMyVideosCheckEntity;
import com.pritefen.live.protocol.entity.resp.RespListSubscribersEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.lang.reflect.Field;

public class FansManagerFragment extends BaseFragment implements FansManagerContract.View{

	@BindView(R.id.team_layout_pulltorefreshpaginglistview)
	PullToRefreshPagingListView mPullToRefresh;
	@BindView(R.id.loading_view)
	LoadingView mLoadingView;
	private Unbinder bind;
	private LayoutInflater mInflater;
	private PagingListView mPagingListView;
	private FansManagerAdapter mMessageAdapter;
	private FansManagerContract.Presenter mPresenter;
	/**
	 * Copied from the arguments in onCreate and passed to the adapter as its mode.
	 */
	private int item ;
	/**
	 * Follow count from the last first-page load, adjusted locally after each follow change.
	 */
	private int totalCount;
	private String totalMore;

	/**
	 * Arguments are the only way the tab index reaches the fragment, so it survives recreation.
	 */
	public static FansManagerFragment newInstance(int item) {
		FansManagerFragment mFragment = new FansManagerFragment();
		Bundle data = new Bundle();
		data.putInt("item",item);
		mFragment.setArguments(data);
		return mFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle data = getArguments();
		item = data.getInt("item");
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.fragment_fans_manager_layout, container, false);
		mInflater = inflater;
		bind = ButterKnife.bind(this, mView);
		initData();
		return mView;
	}

	@Override
	public void initData() {
		super.initData();
		mPagingListView = mPullToRefresh.getRefreshableView();
		mLoadingView.setActionOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))){
					load(true);
				}
			}
		});

		mPagingListView = mPullToRefresh.getRefreshableView();

		PullToRefreshHelper.setLoadingDrawable(mPullToRefresh,getResources());
		mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
				load(true);
			}
		});
		//加载更多
		mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
			@Override
			public void onLoadMoreItems() {
				load(false);
			}
		});
		mPagingListView.setSelector(R.color.transparent);
		mPagingListView.setHasMore(false);
		// The adapter starts empty and captures mPresenter now; a presenter set later never
		// reaches the adapter, whose taps then skip the requests.
		mMessageAdapter = new FansManagerAdapter(getActivity(), null, mPresenter,item);
		mPagingListView.setAdapter(mMessageAdapter);
		setOnScroControlImageLoader(mPagingListView);

		mLoadingView.prepareLoading().show();
		// isInit is set before the first load, so initLoad's checkLoad can see the fragment is
		// ready.
		isInit = true;
		load(true);
	}
	@Override
	public void onResume() {
		super.onResume();
		isVisible = true;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onPause() {
		super.onPause();
		isVisible = false;
	}

	@Override
	public void onDestroy() {
		mProductDetailsMsg.unsubscribe();
		super.onDestroy();
	}

	@Override public void detach() {
	}

	public void initLoad(){
		if(checkLoad()){
			load(true);
		}
	}

	/**
	 * Does nothing without a presenter; item values other than 0 and 1 also load nothing.
	 */
	public void load(boolean loadType){
		if(mPresenter != null){
			if(item == 1){
				mPresenter.loadFans(loadType);
			} else if(item == 0){
				mPresenter.loadSubscribe(loadType);
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		v.getId();
	}

	@Override
	public void setPresenter(FansManagerContract.Presenter m) {
		mPresenter = m;
	}

	@Override
	public void showLoadingView() {
		getLoadingDialog().show();
	}

	@Override
	public void hideLoadingView() {
		// Skipped once detached, and exceptions from hiding are swallowed.
		if (isAdded()) {
			try {
				getLoadingDialog().hide();
				mLoadingView.hide();
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void showMessage(String message) {
		showToast(message);
	}

	@Override public Context contextView() {
		return getContext();
	}

	@Override
	public void alertMessage(String message, String confirmButtonMessage, String cacelButtonMessage, String titleMessage) {
	}

	//加载错误的时候
	@Override
	public void showErrorView() {
		if (isAdded() && mLoadingView != null) {
			try {
				mLoadingView.prepareIOErrPrompt().show();
			} catch (Exception e) {
			}
		}
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls the bound views; the empty-message subscriber is released here, the
		// product subscriber only in onDestroy.
		bind.unbind();
		mEmptyMsg.unsubscribe();
	}

	/**
	 * 加载数据
	 */
	public void completeLoad(boolean isFlashHeader,boolean hasMore,RespListSubscribersEntity entity){
		if (isAdded()) {
			isOptioning = false;
			isLoad = true;
			if(entity != null){
				if(isFlashHeader){
					if((entity.data != null) && (entity.data.data != null) && (entity.data.data.size() > 0)){
						mMessageAdapter.update(entity.data.data);
						hideLoding();
						totalCount = entity.data.totalCount;
						totalMore = entity.data.totalCounts;
						setTitleCount(entity.data.totalCount,totalMore);
					} else {
						hideLoding();
						emptyShow();
					}
				} else {
					hideLoding();
					// Appended pages read entity.data.data without null checks, unlike first-page
					// replies.
					mMessageAdapter.addAll(entity.data.data);
				}
			} else {
				emptyShow();
			}
			if (mPagingListView != null) {
				mPagingListView.setHasMore(hasMore);
			}
			if (mPullToRefresh != null){
				mPullToRefresh.onRefreshComplete();
			}
		}
	}
	private void hideLoding() {
		if (mLoadingView != null && isAdded()) {
			mLoadingView.hide();
		}
	}

	public void emptyShow() {
		// The empty prompt is shown only if the adapter has no rows, so a failed later page keeps
		// the existing list.
		if(mMessageAdapter != null && mMessageAdapter.getCount() == 0){
			if(item == 1){
				mLoadingView.prepareFansEmtpy(R.drawable.fans_empty, R.string.fans_empty, R.color.color_1A1A1A).show();
			} else if(item == 0){
				mLoadingView.prepareFavoritePrompt(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Clears every activity except MainActivity, opens it and asks it to
						// switch to the home tab.
						LocalActivityManager.finishNotTragetActivity(MainActivity.class);
						MainActivity.gotoActivity(getActivity());
						new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
					}
				}).show();
			}
		}
	}

	/**
	 * The host activity takes follow and fan counts as separate arguments; -1 marks the one this
	 * tab does not set. A host that is not FansManagerActivity throws ClassCastException, which is
	 * caught and logged.
	 */
	public void setTitleCount(int count,String alert){
		try {
			if (getActivity() == null) {
				return;
			}
			FansManagerActivity mActivity = (FansManagerActivity) getActivity();
			if(item == 1) {
				mActivity.setTitleCount(-1,count,alert);
			} else if(item == 0){
				mActivity.setTitleCount(count,-1,alert);
			}

		}catch (Exception e){
			Logger.exception(e);
		}
	}

	@Override
	public void completeSubscribe(boolean isLoad,boolean hasMore,RespListSubscribersEntity entity) {
		completeLoad(isLoad,hasMore,entity);
	}

	@Override
	public void completeFans(boolean isLoad,boolean hasMore,RespListSubscribersEntity entity) {
		completeLoad(isLoad,hasMore,entity);
	}


	@Override
	public void completeSubscribe(boolean isSubscribe) {
		// Fans tab changes the activity's favorite counter; follows tab changes the local
		// totalCount. Only success publishes UpdateFansFollowMsg.
		if(isSubscribe){
			if(item == 1){
				fansNum(true);
			} else if(item == 0){
				totalCount = totalCount + 1;
				setTitleCountUpdate(totalCount,totalMore);
			}
			new UpdateFansFollowMsg(true).publish();
		}
	}

	@Override
	public void completeCancelSubscribe(boolean isSubscribe) {
		if(isSubscribe){
			if(item == 1){
				fansNum(false);
			} else if(item == 0){
				totalCount = totalCount - 1;
				setTitleCountUpdate(totalCount,totalMore);
			}
		}
	}

	@Override
	public void completeVerifyVideos(boolean isLoad, boolean hasMore, ReseVideoMyVideosCheckEntity entity) {

	}

	@Override public void	completeVideos(boolean isLoad,boolean hasMore,ReseVideoMyVideoEntity entity){

	}

	/**
	 * Unlike setTitleCount, this always passes count as the first argument and -1 as the second,
	 * whatever item is, and has no null or cast guard.
	 */
	public void setTitleCountUpdate(int count,String alert){
		FansManagerActivity mActivity = (FansManagerActivity) getActivity();
		mActivity.setTitleCount(count,-1,alert);
	}

	/**
	 * Adjusts the activity's shared favorite counter by one; on decrement it also publishes
	 * UpdateFansFollowMsg, while increments are published by completeSubscribe.
	 */
	private void fansNum(boolean isAdd) {
		FansManagerActivity mActivity = (FansManagerActivity) getActivity();
		if(isAdd){
			mActivity.favorite = mActivity.favorite + 1;
		} else {
			mActivity.favorite = mActivity.favorite - 1;
			new UpdateFansFollowMsg(true).publish();
		}
		setTitleCountUpdate(mActivity.favorite,totalMore);
	}


	/**
	 * Registered as soon as the fragment object is built, so it can fire before the view exists;
	 * isAdded guards that case.
	 */
	private EventHub.Subscriber<EmptyMsg> mEmptyMsg = new EventHub.Subscriber<EmptyMsg>() {
		@Override
		public void onPublish(EmptyMsg msg) {
			if (!isAdded()) {
				return;
			}
			String contempTag = Logger.makeTag(FansManagerFragment.class);

			// Reacts only to empty messages whose sender tag equals this class's log tag.
			if (TextUtils.equals(contempTag, msg.from)) {
				emptyShow();
			}
		}
	}.subsribe();

	/**
	 * 商品详情页状态变化时重新加载列表
	 */
	private EventHub.Subscriber<ProductDetailsMsg> mProductDetailsMsg = new EventHub.Subscriber<ProductDetailsMsg>() {
		@Override
		public void onPublish(ProductDetailsMsg msg) {
			// getView is null before onCreateView and after onDestroyView, so no reload runs
			// without a list.
			if (getView() == null) {
				return;
			}
			if (msg.status == ProductDetailsMsg.STATUS_START) {
				load(true);
			} else if (msg.status == ProductDetailsMsg.STATUS_CLOSE) {
				load(true);
			}
		}
	}.subsribe();
}
