/*
 * Shows product search results for a keyword in a two-column grid and, once the search results run
 * out, continues the same list with recommended products. searchProduct starts a query through the
 * search presenter. completeResearchList clears the list when page 1 arrives, appends results as
 * full-width rows and records their ids, and when a page holds fewer than 10 items it switches to
 * recommendations. Recommendation pages are requested with those ids, and handleRecommend appends
 * them as half-width cells under a title row. pageIndex, mRecommendIndex, mSearchComplete and
 * mFirstLoadRecommend are shared by the pull-to-refresh callbacks and both completion callbacks,
 * and they decide which request a load-more sends.
 */
package com.pritefen.live.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.HomeBean;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;
import com.pritefen.live.protocol.entity.resp.HomeTitleBean;
import com.pritefen.live.protocol.entity.resp.ResCategoryListEntity;
import com.pritefen.live.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespHomeSearchEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.live.ui.home.adapter.CommonSearchAdapter;
import com.pritefen.live.ui.home.contract.SearchProductContract;
import com.pritefen.live.ui.home.presenter.SearchProductPresenter;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.recommend.RecommedContract;
import com.pritefen.live.ui.recommend.RecommedPresenter;
import com.pritefen.live.view.HeaderViewSearch;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for both the search presenter and the recommendation presenter, so each one
 * reports back through its own complete method here.
 */
public class SearchProductFragment extends BaseFragment implements SearchProductContract.View, RecommedContract.View {
    @BindView(R.id.search_product_rl_top_pullToRefresh)
    public PullToRefreshView pullToRefreshView;//自定义刷新view
    @BindView(R.id.search_product_rl_top_recyclerView)
    public RecyclerView recyclerView;
    private Activity mContext;
    private SearchProductContract.Presenter mSearchPresenter;
    private CommonSearchAdapter mAdapter;
    private String mSearchContent;
    private boolean mSearchComplete;//搜索相关商品是否已全部加载
    private boolean mFirstLoadRecommend;//第一次加载推荐
    private int mRecommendIndex;//推荐页码
    private RecommedContract.Presenter mRecommendPresenter;
    /**
     * Comma-terminated ids of every search result shown so far, e.g. "12,34,". It is reset when
     * page 1 of a search arrives, and getRecommendData trims it before sending.
     */
    private StringBuilder searchMerchandiseIds = new StringBuilder();
    private Unbinder bind;
    private HeaderViewSearch mHeaderView;
    private int pageIndex = 1;//搜索列表页码

    private final int MAX_RECOMMEND = 2;

    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_search_product_layout, container, false);
        mContext = getActivity();
        // Binding must happen before initSet, which uses pullToRefreshView and recyclerView right
        // away.
        bind = ButterKnife.bind(this, mView);
        initSet();
        return mView;
    }

    private void initSet() {
        // Both presenters get this fragment as their view, so their results arrive in
        // completeResearchList and completeRecommend.
        mSearchPresenter = new SearchProductPresenter(this);
        mRecommendPresenter = new RecommedPresenter(this);
        initRecyclerView();
        pullToRefreshView.setOverScrollBottomShow(false);
        pullToRefreshView.setAutoLoadMore(true);// 加载更多的布局是否自动显示
        pullToRefreshView.setEnableLoadmore(true);// 设置是否可以加载更过
        pullToRefreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down restarts the search from page 1 and resets recommendation paging
                // too; the old rows are cleared only when the page-1 response reaches
                // completeResearchList.
                mSearchComplete = false;
                pageIndex = 1;
                mRecommendIndex = 1;
                // With no keyword there is nothing to query, so the refresh indicator is closed at
                // once.
                if(TextUtils.isEmpty(mSearchContent)){
                    hideLoadingView();
                    pullToRefreshView.finishRefreshing();
                    return;
                }
                // Load-more is switched back on here because handleRecommend turns it off once
                // recommendations run out.
                pullToRefreshView.setAutoLoadMore(true);// 加载更多的布局是否自动显示
                pullToRefreshView.setEnableLoadmore(true);// 设置是否可以加载更过
                mSearchPresenter.getResearchList(mSearchContent, pageIndex, 10);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pullToRefreshView.finishLoadmore();
                // Until a short search page has been seen, load-more fetches the next search page.
                // After that it fetches the next recommendation page, with mFirstLoadRecommend
                // false so the title row is not added again.
                if (!mSearchComplete) {
                    mSearchPresenter.getResearchList(mSearchContent, pageIndex, 10);
                } else {
                    mFirstLoadRecommend = false;
                    getRecommendData();
                }
            }
        });
        // Only product rows open the detail screen and send the click event with the keyword and
        // product id; any other row type is ignored.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeBean bean = (HomeBean) adapter.getItem(position);
            if (bean == null) {
                return;
            }
            if (bean instanceof HomeProductBean) {
                String merchandiseId = ((HomeProductBean) bean).merchandiseId;
                ProductDetailThirdActivity.gotoActivity(mContext, merchandiseId, 1);
                HashMap<String, Object> map = new HashMap<>();
                map.put("keywords_var",mSearchContent);
                map.put("productid_var",merchandiseId);
                YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "searchclick_event", map);
            }
        });
        //推荐商品每项占一列，其余占整行
        mAdapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            // Item type 4 marks recommended products (set in addItemDataType). With a span count
            // of 2 they take 1 span each and sit side by side, while every other row and any null
            // position takes the full width.
            int spanCount = gridLayoutManager.getSpanCount();
            HomeBean bean = mAdapter.getItem(position);
            if (bean == null) {
                return spanCount;
            }
            if (bean.getItemType() == 4) {
                return spanCount / 2;
            }
            return spanCount;
        });
    }

    private void initRecyclerView() {
        // Two spans let half-width recommendation cells pair up while all other rows span both
        // columns.
        int spanCount = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts with no rows, which arrive later through addData. The header view
        // added next shows either the no-result message or a divider for the current search.
        mAdapter = new CommonSearchAdapter(mContext, null);
        mAdapter.setBackgroundIsBlack(true);
        mHeaderView = new HeaderViewSearch(mContext);

        mAdapter.addHeaderView(mHeaderView);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Starts a new search by resetting page and completion state. The old rows stay on screen
     * until the page-1 response clears them in completeResearchList.
     */
    public void searchProduct(String content) {
        mSearchContent = content;
        pageIndex = 1;
        mSearchComplete = false;
        pullToRefreshView.setAutoLoadMore(true);
        pullToRefreshView.setEnableLoadmore(true);
        mSearchPresenter.getResearchList(content, pageIndex, 10);

    }

    public void clearData() {
        if (mAdapter != null) {
            mAdapter.setNewData(null);
        }
    }

    /**
     * Closes the indicator that matches the request: true closes the refresh indicator and false
     * closes the load-more indicator.
     */
    private void finishReq(boolean enablePullRefresh) {
        if (enablePullRefresh) {
            pullToRefreshView.finishRefreshing();
        } else {
            pullToRefreshView.finishLoadmore();
        }
    }

    /**
     * Appends one page of search results. An empty first page shows the no-result message in the
     * header, and an empty later page changes nothing. A non-empty page is tagged as type 5, adds
     * a divider in the header when it is page 1, and advances pageIndex, e.g. from 1 to 2.
     */
    private void handleResearch(RespHomeSearchEntity entity) {
        if (entity == null || entity.data == null) {
            return;
        }
        if (entity.data.data == null || entity.data.data.isEmpty()) {
            if (pageIndex == 1) {
                mHeaderView.showNoSearchContent(mSearchContent);
            }
            return;
        }
        addItemDataType(entity.data.data, 5);
        if (pageIndex == 1) {
            mHeaderView.showDividerView();
        }
        mAdapter.addData(entity.data.data);
        pageIndex++;
    }

    /**
     * Tags each product with the row type. Type 5 (search results) also appends its id to
     * searchMerchandiseIds. Type 4 (recommendations) stores the item's index in this page modulo
     * 2, so items 0, 1 and 2 get 0, 1 and 0.
     */
    private void addItemDataType(List<HomeProductBean> list, int type) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            HomeProductBean bean = list.get(i);
            bean.setItemType(type);
            if (type == 5) {
                searchMerchandiseIds.append(bean.merchandiseId).append(",");
            }
            if (type == 4) {
                bean.setLocation(i % 2);
            }
        }
    }

    private void getRecommendData() {
        //拼接已搜索到的商品id，去掉末尾的逗号
        StringBuilder sb = this.searchMerchandiseIds;
        String content = "";
        if (sb != null) {
            content = sb.toString();
        }
        // Drops the trailing comma, e.g. "12,34," becomes "12,34"; with no search results the
        // empty string is sent.
        if (content.length() > 0) {
            content = content.substring(0, content.length() - 1);
        }
        // Asks for recommendation page mRecommendIndex and passes the ids already shown as search
        // results.
        mRecommendPresenter.loadSearchRecommend(1, content, mRecommendIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenters are detached before the views are unbound.
        if (mSearchPresenter != null) {
            mSearchPresenter.detach();
        }
        if (mRecommendPresenter != null) {
            mRecommendPresenter.detach();
        }
        // Unbinding sets pullToRefreshView and recyclerView to null, so later code must not touch
        // them.
        bind.unbind();
    }

    @Override
    public void setPresenter(SearchProductContract.Presenter presenter) {
        this.mSearchPresenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void detach() {
        // Unlike onDestroyView, this detaches only the search presenter.
        mSearchPresenter.detach();
    }

    @Override
    public Context contextView() {
        return mContext;
    }

    @Override
    public void alertMessage(String title, String message, String action1, String action2) {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    /*-----------------------以下推荐内容----------------------------*/
    private void handleRecommend(ResCategoryListEntity responseData) {
        if (responseData == null || responseData.data == null) {
            return;
        }
        // An empty recommendation page ends the list, so load-more stays off until a refresh or a
        // new search turns it back on.
        if (responseData.data.data == null || responseData.data.data.isEmpty()) {
            pullToRefreshView.setAutoLoadMore(false);// 加载更多的布局是否自动显示
            pullToRefreshView.setEnableLoadmore(false);// 设置是否可以加载更过
            return;
        }
        List<HomeBean> beans = new ArrayList<>();
        // Only the first recommendation page gets the title row. setCount receives the row count
        // from before the title and recommendations are added.
        if (mFirstLoadRecommend) {
            mAdapter.setCount(mAdapter.getData().size());
            HomeTitleBean bean = new HomeTitleBean("为你推荐");
            beans.add(bean);
        }
        addItemDataType(responseData.data.data, 4);
        beans.addAll(responseData.data.data);
        mAdapter.addData(beans);
        // The next load-more will fetch the following recommendation page.
        mRecommendIndex++;
    }

    @Override
    public void completeRecommeds(boolean isSucceed, boolean isTimeOut, ReseRecommendMerchandiseEntity responseData) {

    }

    @Override
    public void completeRecommend(ResCategoryListEntity responseData, ResponseStatus responseStatus) {
        // mFirstLoadRecommend is true for the request started from completeResearchList, so that
        // response closes the refresh indicator; later pages close the load-more indicator.
        finishReq(mFirstLoadRecommend);
        // A successful call whose code is not Constants.COMPLETE is treated like a failure, and
        // its message is shown.
        if (ResponseStatus.isSucceed(responseStatus)) {
            if (responseData.code == Constants.COMPLETE) {
                handleRecommend(responseData);
            } else {
                showMessage(responseData.msg);
            }
        } else {
            showMessage(responseData.msg);
        }
    }

    @Override
    public void completeNewRecommends(boolean isSucceed, boolean isTimeOut, RespRecommendMerchandiseNewEntity responseData) {

    }

    @Override
    public void setPresenter(RecommedContract.Presenter presenter) {
        this.mRecommendPresenter = presenter;
    }

    @Override
    public void completeResearchList(ResponseStatus responseStatus, RespHomeSearchEntity responseData) {
        hideLoadingView();
        // pageIndex is still 1 for a first-page response because handleResearch increments it only
        // afterwards. A new search or refresh therefore clears the old rows and the collected ids
        // before the new page is added.
        if (pageIndex == 1) {
            mAdapter.setNewData(null);
            searchMerchandiseIds = new StringBuilder();
        }
        finishReq(pageIndex == 1);
        if (ResponseStatus.isSucceed(responseStatus)) {
            if (responseData.code == Constants.COMPLETE) {
                handleResearch(responseData);
            } else {
                showMessage(responseData.msg);
            }
        } else {
            showMessage(responseData.msg);
        }
        // No data, or fewer than 10 items, marks the search as finished and requests
        // recommendation page 1 with the title row enabled. Example: page 2 returns 3 items, so
        // pageIndex becomes 3, mSearchComplete becomes true and recommendations start.
        if (responseData.data == null || responseData.data.data == null || responseData.data.data.size() < 10) {
            mSearchComplete = true;
            mFirstLoadRecommend = true;
            mRecommendIndex = 1;
            getRecommendData();
        }
    }
}
