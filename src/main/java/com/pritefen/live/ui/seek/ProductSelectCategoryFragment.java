/*
 * Shows one category's product lines in a pull-to-refresh paging list, with loading driven by a
 * SelectContract presenter. onCreate() reads the arguments that newInstance() stored.
 * onCreateView() binds the views and wires refresh, load-more and retry to load(). It then loads
 * at once if checkLoad() allows, and setUserVisibleHint() does the same. load() reaches the
 * presenter only after setPresenter() and only while no request is in flight. The presenter
 * replies through completeMerchandise(), showErrorView() or hideLoadingView(), which clear the
 * in-flight flag.
 */
package com.pritefen.live.ui.seek;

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
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.ProductTagEngine;
import com.pritefen.live.protocol.entity.ProductDetailsEntity;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.protocol.entity.resp.RespNavigationEntity;
import com.pritefen.live.ui.seek.adapter.ProductSelectAdapter;
import com.pritefen.live.ui.select.SelectContract;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

/**
 * 商品一级页面二级标题页面
 */
public class ProductSelectCategoryFragment extends BaseFragment implements SelectContract.View {
	@BindView(R.id.selectionfragment_layout_pulltorefreshpaginglistview)
	PullToRefreshPagingListView mPullToRefresh;
	@BindView(R.id.loading_view)
	LoadingView mLoadingView;
	private Unbinder bind;
	private PagingListView mPagingListView;
	private ProductSelectAdapter mPagingListViewAdapter;
	private SelectContract.Presenter mPresenter;
	private Integer mCategoryId;
	private String mName,mSelectId;
	@BindView(R.id.selectionfragment_layout_framelayout)
	FrameLayout mLayoutFramelayout;

	/**
	 * All three values are stored as strings. categoryId must hold a decimal integer, because
	 * onCreate() parses it.
	 */
	public static ProductSelectCategoryFragment newInstance(String categoryId, String name,String selectId) {
		ProductSelectCategoryFragment f = new ProductSelectCategoryFragment();
		Bundle b = new Bundle();
		b.putString("name", name);
		b.putString("categoryId", categoryId);
		b.putString("selectId", selectId);
		f.setArguments(b);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_selection_category, container, false);
		bind = ButterKnife.bind(this, view);
		initData(inflater);
		// isInit is set before the inherited checkLoad() is consulted. setUserVisibleHint()
		// consults it again with the new visibility, so the first load can start from either path.
		isInit = true;
		boolean check = checkLoad();
		if (check) load(true);
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		Logger.v(getClass().getName(), "setUserVisibleHint " + isVisibleToUser);
		super.setUserVisibleHint(isVisibleToUser);
		isVisible = isVisibleToUser;
		boolean check = checkLoad();
		if (check) load(true);
	}

	@Override
	public void startSyncMerchandsie() {
		super.startSyncMerchandsie();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Integer.valueOf throws NumberFormatException when categoryId is null or not a number;
		// for example, "12" gives 12 but "abc" fails here.
		mCategoryId = Integer.valueOf(getArguments().getString("categoryId"));
		mName = getArguments().getString("name");
		mSelectId =getArguments().getString("selectId");
	}
	

	


	public void initData(LayoutInflater inflater) {
		mLoadingView.setActionOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The action button reloads only when its text is the refresh label; any other
				// action text is ignored.
				if(TextUtils.equals(mLoadingView.getActionText(),getString(R.string.common_refresh_btn_text))) {
					load(true);
				}
			}
		});

		mPagingListView = mPullToRefresh.getRefreshableView();
		PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
		mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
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
		// The adapter starts with no data, and rows arrive in completeMerchandise(). Paging stays
		// off until a result turns it on.
		mPagingListViewAdapter = new ProductSelectAdapter(getActivity(), null,mSelectId);
		mPagingListView.setAdapter(mPagingListViewAdapter);
		mPagingListView.setSelector(R.color.transparent);
		mPagingListView.setOverlayHeight(0,(int)getResources().getDimension(R.dimen.head_bar_height));
		mPagingListView.setHasMore(false);
		mLoadingView.prepareLoading().show();
		
	}

	/**
	 * An action of true asks for the first page and false asks for the next page. A call made
	 * before setPresenter(), or while isOptioning is set, is dropped rather than queued.
	 */
	private void load(boolean action) {
		if (mPresenter != null && !isOptioning) {
			isOptioning = true;
			mPresenter.loadMerchandise(mCategoryId,action);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		bind.unbind();
		detach();
	}

	@Override
	public void completeMerchandise(boolean isRefresh, boolean hasMore, List<ProductLine> data) {
		// A reply that arrives after the fragment has left its activity is dropped, and in that
		// case isOptioning stays set.
		if(!isAdded()) return;
		isOptioning = false;
		isLoad = true;
		mLoadingView.hide();
		// An empty result keeps any rows already shown. The empty prompt appears only when the
		// list holds no rows at all.
		if (data == null || data.size() <= 0) {
			if (mPagingListViewAdapter.getCount() == 0){
				mLoadingView.prepareEmptyPrompt().show();
			}
		}else {
			//添加tag 标签
			ProductTagEngine.getInstante().builderTag(data);
			if(isRefresh) {
				mPagingListViewAdapter.update(data);
			}else {
				mPagingListViewAdapter.addAll(data);
			}
		}
		// Paging stays on unless data is null, or a load-more returned nothing while rows exist.
		// For example, a load-more with 0 items over 20 shown rows stops paging, but an empty
		// refresh leaves paging on.
		if (data == null || (data.size() == 0 && !(isRefresh || mPagingListViewAdapter.isEmpty()))) {
			mPagingListView.setHasMore(false);
		}else {
			mPagingListView.setHasMore(true);
		}
		mPullToRefresh.onRefreshComplete();
	}


	@Override
	public void completeMerchandiseDetails(ProductDetailsEntity entity) {}

	@Override
	public void completeCategory(boolean isRefresh, String categoryName) {}

	public void setPresenter(SelectContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public void showLoadingView() {
		super.getLoadingDialog().show();
	}

	@Override
	public void hideLoadingView() {
		// The flag is cleared before the isAdded() check, so a fragment that is no longer added is
		// not left blocked from loading.
		isOptioning = false;
		if(!isAdded()) return;
		super.getLoadingDialog().hide();
		if (mPullToRefresh != null) mPullToRefresh.onRefreshComplete();
		if (mLoadingView != null) mLoadingView.hide();
	}

	@Override
	public void showMessage(String message) {
		super.showToast(message);
	}

	@Override
	public void alertMessage(String title, String message, String hint, String confirm) {
		super.showToast(message);
	}


	@Override
	public void detach() {
		EventHub.deactivate(this);
		if (mPresenter != null) mPresenter.detach();
	}

	@Override
	public Context contextView() {
		return getActivity();
	}

	@Override
	public void completeCreategroupon(String tag, int grouponId, String merchandiseId, boolean isShare, String copyUrl) {
		TextUtils.equals(tag, String.valueOf(this.hashCode()));
	}

	@Override
	public void completeClosegroupon(String tag, String merchandiseId) {
		TextUtils.equals(tag, String.valueOf(this.hashCode()));
	}

	@Override
	public void completeNavigation(List<RespNavigationEntity.Navigation> list) {}


	@Override
	public void showErrorView() {
		isOptioning = false;
		if (isAdded()) {
			// The IO error prompt replaces the list only when no rows are shown. Otherwise the
			// existing rows stay and only the refresh indicator stops.
			if (mPagingListViewAdapter.getCount() == 0 && mLoadingView != null)
				mLoadingView.prepareIOErrPrompt().show();
			if (mPullToRefresh != null) mPullToRefresh.onRefreshComplete();
		}
	}
}
