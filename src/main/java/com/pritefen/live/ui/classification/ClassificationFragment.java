/*
 * Drives a two-pane category screen: a left list of categories and a right list of items for the
 * selected category, loaded page by page through a ClassificationContentContract presenter.
 * onCreateView calls initView to wire views and listeners, then initData to create the presenter
 * and request the category list. completeCategoryList puts a recommended entry at index 0 and
 * loads content for mCurPosition, and the content callbacks either replace the list or append to
 * it depending on refresh. The shared fields mCurPosition, mCurPage and refresh decide which
 * request is sent and how its result merges. ClassificationMsg events select a category by id, and
 * city changes from LocationEngine reload page 1.
 */
package com.pritefen.live.ui.classification;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ClassificationMsg;
import com.pritefen.live.common.event.msg.SearchHotWordMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.engine.LocationEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.protocol.entity.CityEntity;
import com.pritefen.live.protocol.entity.MyPageEntity;
import com.pritefen.live.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.live.protocol.entity.resp.ResClassificationEntity;
import com.pritefen.live.ui.classification.adapter.ClassificationAdapter;
import com.pritefen.live.ui.classification.adapter.ClassificationContentAdapter;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomeTitleView;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.NetworkUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class ClassificationFragment extends BaseFragment implements LocationEngine.LocationCallback, ClassificationContentContract.View {

    private static final String TAG = "ClassificationFragment";
    private HomeTitleView mTitleView;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private int ce = 0;
    private boolean isOut = true;
    /**
     * Last city name shown in the title; changeNotify reloads content only when a new non-empty
     * name differs from this one.
     */
    private String lastCity = "";
    private ClassificationAdapter mAdapter;
    /**
     * Once categories load, index 0 holds the entry added in completeCategoryList, so left-list
     * positions equal indices here.
     */
    private List<ResClassificationEntity.ClassificationBean> mData;
    private RecyclerView mContentRecyclerView;
    private ClassificationContentAdapter mContentAdapter;
    /**
     * Mirrors the rows of the content adapter, so a clicked row position maps directly to its
     * bean.
     */
    private List<ResClassificationContentEntity.DataBean.ClassificationContentBean> mContentData;
    /**
     * Index of the selected category; 0 selects the recommended feed, which getContentList
     * requests through a separate presenter call.
     */
    private int mCurPosition = 0;
    /**
     * True means the next content result replaces the list and finishReq stops the refresh
     * spinner; false means the result is appended and finishReq stops load-more.
     */
    private boolean refresh = true;
    private PullToRefreshView mPullToRefreshView;
    /**
     * Page number starting at 1, reset on each new selection and incremented by onLoadMore; each
     * page asks for 10 items.
     */
    private int mCurPage = 1;
    private LoadingView mContentErrorView;
    private ClassificationContentContract.Presenter mContentPresenter;
    private LoadingView mCategoryErrorView;

    /**
     * Set by a ClassificationMsg so completeCategoryList converts mCategoryId into a position when
     * categories arrive later.
     */
    private boolean mIsByHomePage = false;
    private int mCategoryId;
    /**
     * Target from newInstance arguments, -1 meaning none; after content loads it is published as a
     * ClassificationMsg, whose handler resets both fields to -1 so the jump happens once.
     */
    private int gotoPosition = -1;
    private int gotoCategoryId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance; otherwise both
        // targets stay -1.
        if (getArguments() != null) {
            gotoPosition = getArguments().getInt("position");
            gotoCategoryId = getArguments().getInt("categoryId");
        }
    }

    /**
     * Stores position and category id in the arguments bundle, so onCreate can read them back into
     * gotoPosition and gotoCategoryId even after the fragment is recreated.
     */
    public static ClassificationFragment newInstance(int position, int categoryId) {
        ClassificationFragment fragment = new ClassificationFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Subscribed as soon as the fragment is constructed; copies each SearchHotWordMsg word into
     * the title's search box, skipping null events, empty words and the time before initView sets
     * mTitleView.
     */
    private EventHub.Subscriber<SearchHotWordMsg> hotWordSubscriber = new EventHub.Subscriber<SearchHotWordMsg>() {
        @Override
        public void onPublish(SearchHotWordMsg event) {
            if (event == null) {
                return;
            }
            String name = event.hotWord;
            if (mTitleView != null && !TextUtils.isEmpty(name)) {
                mTitleView.setSearchView(name);
            }
        }
    }.subsribe();

    /**
     * Selects a category by id. If categories are loaded, it maps the id to a position, resets
     * paging, reloads content, highlights the item and scrolls to it; otherwise it only records
     * the target for completeCategoryList. It clears the goto fields, so the replay from
     * completeCategoryContentList fires once.
     */
    private EventHub.Subscriber<ClassificationMsg> classificationMsg = new EventHub.Subscriber<ClassificationMsg>() {

        @Override
        public void onPublish(ClassificationMsg event) {

            if (event == null) {
                return;
            }
            mIsByHomePage = true;
            mCategoryId = event.categoryId;

            if (mData != null && mData.size() > 0) {

                // When no category matches the id, getCurPosition leaves the previous selection in
                // place.
                mCurPosition = getCurPosition(mCategoryId);
                initPullToRefreshView();
                mCurPage = 1;
                refresh = true;
                getContentList();
                mAdapter.initClickList(mData.size(), mCurPosition);
                if (mRecyclerView != null) {
                    // Posting waits for the next layout pass, so the visible range reflects the
                    // list after initClickList.
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {

                            int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
                            int lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition();

                            // An item above the visible range scrolls the list to the top, one
                            // below scrolls to the end, and a visible one is centred by
                            // moveToMiddleVertical.
                            if (mCurPosition < firstVisiblePosition) {
                                mRecyclerView.smoothScrollToPosition(0);
                            } else if (mCurPosition > lastVisiblePosition) {
                                mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount());
                            } else {
                                View view = mLayoutManager.findViewByPosition(mCurPosition);
                                moveToMiddleVertical(view);
                            }
                        }
                    });

                }
            } else {
                // Adds one for the entry inserted at index 0; for example, event position 2
                // becomes index 3.
                mCurPosition = event.position + 1;
            }
            gotoPosition = -1;
            gotoCategoryId = -1;
        }

    }.subsribe();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_classification, container, false);

        // initView must run first because initData uses mTitleView and mCategoryErrorView.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initData() {

        mTitleView.setBackgrounds(R.color.color_lalala);
        mContentData = new ArrayList<>();
        mData = new ArrayList<>();

        // The presenter is created before initLocation, because a city callback from initLocation
        // can reach getContentList, which uses mContentPresenter.
        mContentPresenter = new ClassificationContentPresenter(this);
        initLocation();

        MyPageEntity myPageEntity = UserInfoEngine.getInstante().getMyPageEntity();
        // The category pane shows loading until completeCategoryList, showEmptyCategoryListData or
        // showCategoryErrorView hides it.
        mCategoryErrorView.prepareLoading().show();
        mContentPresenter.getCategoryList();
        //获取搜索关键字，并更新UI
        HomeUtils.getInstance().getSearchHotWord();

        // The avatar is set here only when a page entity is already cached.
        if (myPageEntity == null) {
            return;
        }
        setSalerAvatar();
    }

    /**
     * A logged-in partner gets their own avatar. A VIP with a leader name gets the leader's
     * avatar, and any other logged-in user gets an empty string. Logged-out users, and any
     * exception during the lookup, get the store icon. A logged-in user with no cached entity only
     * triggers a request and sees no change here.
     */
    private void setSalerAvatar() {

        if (LoginEngine.isValidUser()) {
            if (UserInfoEngine.getInstante().getMyPageEntity() == null) {
                UserInfoEngine.getInstante().request();
            } else {
                try {
                    String avatar = "";
                    if (BusinessUtils.isPartner()) {
                        avatar = UserInfoEngine.getInstante().getMyPageEntity().avatar;
                    } else if (BusinessUtils.isVIP() && !TextUtils.isEmpty(UserInfoEngine.getInstante().getMyPageEntity().leaderName)) {
                        avatar = UserInfoEngine.getInstante().getMyPageEntity().leaderAvatar;
                    }
                    BusinessUtils.setSalerAvatar(avatar);

                    if (mTitleView != null) {
                        mTitleView.setImageView(avatar);

                    }
                } catch (Exception e) {
                    if (mTitleView != null) {
                        mTitleView.setImageView(R.drawable.menu_ic_store);

                    }
                }
            }
        } else {
            if (mTitleView != null) {
                mTitleView.setImageView(R.drawable.menu_ic_store);

            }
        }
    }

    private void initView(View view) {

        mTitleView = (HomeTitleView) view.findViewById(R.id.classification_titleView);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.classification_recyclerView);
        // Kept in a field so the scroll logic can ask which positions are visible.
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ClassificationAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new ClassificationAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {

                // Tapping the tab that is already selected does nothing, so content is not
                // reloaded.
                if (mCurPosition == position) {
                    return;
                }
                //点击全部、点击页签的时候带出对应的分类ID
                if (mData != null && mData.size() > 0) {
                    // Position 0 is reported as "6", the id given to the recommended entry.
                    DataStatisticsEngine.getInstance().clickClassificationTab("openCategory", BusinessUtils.getUserID(), position == 0 ? "6" : mData.get(position).categoryId);
                }

                // Turns load-more back on in case hasNoMoreContentData switched it off for the
                // previous category.
                initPullToRefreshView();
                mIsByHomePage = false;
                mCurPage = 1;
                refresh = true;
                mCurPosition = position;
                getContentList();
                moveToMiddleVertical(view);
            }
        });


        mContentRecyclerView = (RecyclerView) view.findViewById(R.id.classification_content_recyclerView);
        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mContentAdapter = new ClassificationContentAdapter(getActivity());
        mContentRecyclerView.setAdapter(mContentAdapter);


        mPullToRefreshView = (PullToRefreshView) view.findViewById(R.id.classification_content_pullToRefresh);
        mPullToRefreshView.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout tkRefreshLayout) {

                // A zero delay runs the check on a later pass of the current thread's message
                // loop, after this callback returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetworkUtils.isOpenNetwork()) {
                            ToastUtils.showToast(getString(R.string.error_network_page));
                            // Without a network, the spinner must be stopped here, since no
                            // request will finish it.
                            mPullToRefreshView.finishRefreshing();
                        } else {
                            refreshClassificationContent();
                        }
                    }
                }, 0);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout tkRefreshLayout) {

                // Clearing refresh makes the next result append to the list instead of replacing
                // it.
                refresh = false;
                if (mData != null) {
                    mCurPage++;
                    getContentList();
                }
            }
        });

        mContentAdapter.setOnItemClickListener(new ClassificationContentAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                if (mContentData != null) {
                    // The position indexes mContentData, which is kept in step with the adapter
                    // rows.
                    ResClassificationContentEntity.DataBean.ClassificationContentBean bean = mContentData.get(position);
                    if(null != bean){
                        String merchandiseId = bean.merchandiseId;
                        // The category id comes from the currently selected tab, which for the
                        // recommended feed is "6".
                        DataStatisticsEngine.getInstance().clickToProductDetail(mData.get(mCurPosition).categoryId,merchandiseId,"eCategoryList",null,null);
                        LiveUtilsEngine.getInstante().setLiveAttribute("", "", "category", mData.get(mCurPosition).categoryId);
                        ProductDetailThirdActivity.gotoActivity(getActivity(), merchandiseId, 6);
                    }
                }
            }
        });

        // Sets the starting load-more flags before any content is requested.
        initPullToRefreshView();


        mContentErrorView = (LoadingView) view.findViewById(R.id.classification_content_loadingView);
        mCategoryErrorView = (LoadingView) view.findViewById(R.id.classification_all_errorView);


        mCategoryErrorView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only when the button shows the refresh label, so taps in other states
                // are ignored.
                if (TextUtils.equals(mCategoryErrorView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    mContentPresenter.getCategoryList();
                }
            }
        });

        mContentErrorView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(mContentErrorView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    getContentList();
                }
            }
        });

    }

    /**
     * Scrolls by the distance from the view's centre to the list's centre. For example, top 500,
     * height 100 and list height 800 give 500 + 50 - 400 = 150, so the list scrolls down 150
     * pixels; a negative result scrolls up. A null view, such as one not laid out, is ignored.
     */
    public void moveToMiddleVertical(View view) {

        if (view != null) {

            int moveHeight = view.getHeight();

            int recyclerViewBounds = mRecyclerView.getHeight();

            int scrollY = view.getTop() + (moveHeight / 2) - (recyclerViewBounds / 2);
            mRecyclerView.smoothScrollBy(0, scrollY);
        }


    }

    /**
     * Restores the flags that hasNoMoreContentData turns off; it runs on every new selection or
     * refresh.
     */
    private void initPullToRefreshView() {
        mPullToRefreshView.setOverScrollBottomShow(false);
        mPullToRefreshView.setAutoLoadMore(true);
        mPullToRefreshView.setEnableLoadmore(true);
    }

    /**
     * Calls detach on the presenter before resetting to page 1 and requesting the current category
     * again.
     */
    private void refreshClassificationContent() {

        if (mContentPresenter != null) {
            mContentPresenter.detach();
            refresh = true;
            mCurPage = 1;
            initPullToRefreshView();
            if (mData != null) {
                getContentList();
            }
        }
    }

    /**
     * Clears the city text and registers for city changes; if a location is already known, it
     * shows that city at once. onDestroyView undoes the registration.
     */
    private void initLocation() {
        locationMode("");
        LocationEngine.getInstante().register(this);

        if (LocationEngine.getInstante().isLocationSucceed()) {
            CityEntity city = LocationEngine.getInstante().getCity();
            if (city != null) {
                lastCity = StringUtils.builderCityName(city.getName());
                locationMode(lastCity);
            }
        }
    }

    public void locationMode(String names) {
        mTitleView.setCity(names);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops city callbacks from touching views that are gone; a new onCreateView
        // registers again.
        LocationEngine.getInstante().unRegister(this);

    }


    /**
     * Scans every category and remembers the last index whose id equals categoryId; an empty id
     * counts as 0. For example, ids "6", "12" and "30" with categoryId 30 give 2. With no match,
     * the previous mCurPosition is returned, and categoryId 0 always gives 0. Integer.parseInt
     * throws on a non-numeric id.
     */
    private int getCurPosition(int categoryId) {

        if (mData == null) {
            return -1;
        }

        if (mData.size() > 0) {
            for (int i = 0, j = mData.size(); i < j; i++) {
                ResClassificationEntity.ClassificationBean bean = mData.get(i);
                if (bean == null) {
                    return 1;
                }
                int id = Integer.parseInt(TextUtils.isEmpty(bean.categoryId) ? "0" : bean.categoryId);
                if (categoryId == id) {
                    mCurPosition = i;
                }
            }
        }

        //类目ID为0时定位到第一项
        if (categoryId == 0) {
            mCurPosition = 0;
        }
        return mCurPosition;
    }

    @Override
    public void changeNotify(CityEntity cityEntity) {

        String cityName = StringUtils.builderCityName(cityEntity.getName());

        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        // Only a changed city reloads content, starting again from page 1.
        if (lastCity == null || !lastCity.equals(cityName)) {
            lastCity = cityName;
            locationMode(lastCity);
            mCurPage = 1;
            refresh = true;
            getContentList();
        }
    }

    @Override
    public void completeCategoryList(ResClassificationEntity entity) {

        if (entity == null) {
            return;
        }

        ResClassificationEntity categoryEntity = new ResClassificationEntity();
        // Builds the fixed entry with id "6" that occupies index 0 ahead of the server's
        // categories.
        ResClassificationEntity.ClassificationBean classificationBean = categoryEntity.new ClassificationBean("\u4e3a\u4f60\u63a8\u8350", "6");
        mData.add(classificationBean);

        mData.addAll(entity.data);
        if (mData == null) {
            return;
        }

        mCategoryErrorView.hide();

        // A ClassificationMsg that arrived before the categories is resolved here, followed by the
        // same scroll logic as the event handler.
        if (mIsByHomePage) {
            mCurPosition = getCurPosition(mCategoryId);
            mAdapter.setData(mData);
            mAdapter.initClickList(mData.size(), mCurPosition);
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
                    int lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition();

                    if (mCurPosition < firstVisiblePosition) {
                        mRecyclerView.smoothScrollToPosition(0);
                    } else if (mCurPosition > lastVisiblePosition) {
                        mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount());
                    } else {
                        View view = mLayoutManager.findViewByPosition(mCurPosition);
                        moveToMiddleVertical(view);
                    }
                }
            });
        } else {
            mAdapter.setData(mData);
            mAdapter.initClickList(mData.size(), mCurPosition);
        }

        // Shows loading on the content pane until a content callback or error view replaces it.
        mContentErrorView.prepareLoading().show();
        if (mData.size() > 0) {
            getContentList();
        }


    }

    @Override
    public void showEmptyCategoryListData() {
        mCategoryErrorView.hide();
        mCategoryErrorView.prepareEmptyPrompt().show();
    }

    @Override
    public void showCategoryErrorView() {
        mCategoryErrorView.hide();
        mCategoryErrorView.prepareIOErrPrompt().show();
    }

    /**
     * Index 0 requests the recommended feed with id 6. Any other index requests that category's
     * id, with page size 10 and the user's price type. An index past the end of mData, such as one
     * set by event.position + 1 before loading, falls back to the id at index 0.
     */
    private void getContentList() {

        if (mCurPosition == 0) {
            mContentPresenter.getReCommendToYouContent(refresh, 6, BusinessUtils.getPriceType(), mCurPage, 10);
        } else {
            if (mData != null) {
                if (mCurPosition >= mData.size()) {
                    mContentPresenter.getCategoryContentList(refresh, mData.get(0).categoryId, BusinessUtils.getPriceType(), mCurPage, 10);
                    return;
                }
                mContentPresenter.getCategoryContentList(refresh, mData.get(mCurPosition).categoryId, BusinessUtils.getPriceType(), mCurPage, 10);
            }
        }
    }

    @Override
    public void completeRecommendToYouContent(ResClassificationContentEntity entity, boolean isNext) {

        // The list is cleared before looking at the result, so a failed refresh leaves an empty
        // list rather than items from the previous category.
        if (refresh) {
            mContentAdapter.clear();
            mContentAdapter.notifyDataSetChanged();
            mContentData.clear();
        }

        // With no entity, an empty adapter shows the empty prompt, and showContentEmptyView also
        // stops the spinner through finishReq.
        if (entity == null) {
            if (mContentAdapter != null) {
                if (mContentAdapter.getItemCount() == 0) {
                    showContentEmptyView();
                }
            }
            return;
        }

        ResClassificationContentEntity.DataBean data = entity.data;
        if (data == null) {
            return;
        }
        mContentErrorView.hide();
        List<ResClassificationContentEntity.DataBean.ClassificationContentBean> noRecommendList = data.data;
        // A refresh with items replaces both the adapter data and the mirror list; a refresh
        // without items shows the empty prompt when nothing is left.
        if (refresh) {

            if (noRecommendList != null && noRecommendList.size() > 0) {

                mContentAdapter.clear();
                mContentAdapter.setData(noRecommendList);

                mContentData.clear();
                mContentData.addAll(noRecommendList);

                mPullToRefreshView.finishRefreshing();
            } else {
                if (mContentAdapter != null) {
                    if (mContentAdapter.getItemCount() == 0) {
                        showContentEmptyView();
                    }
                }
            }
        } else {

            // On load-more the page is added to the mirror list and only the load-more indicator
            // is stopped.
            mContentAdapter.setData(noRecommendList);
            mContentData.addAll(noRecommendList);

            mPullToRefreshView.finishLoadmore();
        }
        // When the server reports no next page, load-more is turned off until
        // initPullToRefreshView turns it back on.
        if (!isNext) {
            hasNoMoreContentData();
        }

    }

    /**
     * Merges results the same way as completeRecommendToYouContent, then replays any target from
     * newInstance, including after an empty or null result.
     */
    @Override
    public void completeCategoryContentList(ResClassificationContentEntity entity, boolean isNext) {

        if (refresh) {
            mContentAdapter.clear();
            mContentAdapter.notifyDataSetChanged();
            mContentData.clear();
        }
        if (entity == null) {
            if (mContentAdapter != null) {
                if (mContentAdapter.getItemCount() == 0) {
                    showContentEmptyView();
                }
            }
            //跳转到指定的类目
            if (gotoPosition != -1 && gotoCategoryId != -1) {
                new ClassificationMsg(gotoPosition, gotoCategoryId).publish();
            }
            return;
        }

        ResClassificationContentEntity.DataBean data = entity.data;
        if (data == null) {
            return;
        }
        mContentErrorView.hide();
        List<ResClassificationContentEntity.DataBean.ClassificationContentBean> list = data.data;
        if (refresh) {

            if (list != null && list.size() > 0) {

                mContentAdapter.clear();

                mContentAdapter.setData(list);

                mContentData.clear();

                mContentData.addAll(list);

                mPullToRefreshView.finishRefreshing();
            } else {

                if (mContentAdapter != null) {
                    if (mContentAdapter.getItemCount() == 0) {

                        showContentEmptyView();
                    }
                }
            }
        } else {

            mContentAdapter.setData(list);
            mContentData.addAll(list);

            mPullToRefreshView.finishLoadmore();
        }
        if (!isNext) {

            hasNoMoreContentData();
        }

        //跳转到指定的类目
        if (gotoPosition != -1 && gotoCategoryId != -1) {
            new ClassificationMsg(gotoPosition, gotoCategoryId).publish();
        }
    }

    /**
     * Stops the current indicator, then disables load-more for this category.
     */
    @Override
    public void hasNoMoreContentData() {

        finishReq();

        mPullToRefreshView.setAutoLoadMore(false);
        mPullToRefreshView.setEnableLoadmore(false);
    }

    @Override
    public void showContentEmptyView() {
        mContentErrorView.hide();
        mContentErrorView.prepareEmptyPrompt().show();
        finishReq();
    }

    /**
     * Stops the indicator that matches the request type set by refresh.
     */
    private void finishReq() {
        if (refresh) {
            mPullToRefreshView.finishRefreshing();
        } else {
            mPullToRefreshView.finishLoadmore();
        }
    }

    /**
     * Replaces the presenter created in initData with the one passed in.
     */
    @Override
    public void setPresenter(ClassificationContentContract.Presenter presenter) {
        mContentPresenter = presenter;
    }


    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void alertMessage(String title, String message, String positiveBtnMsg, String negativeBtnMsg) {

    }

    @Override
    public void showMessage(String message) {

        ToastUtils.showToast(message);
    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    /**
     * Only a failure on page 1 shows the error pane; a failure on a later page keeps the loaded
     * items and just stops the indicator.
     */
    @Override
    public void showErrorView() {

        mContentErrorView.hide();

        finishReq();
        if (mCurPage == 1) {
            if (mContentErrorView != null) {

                mContentErrorView.prepareIOErrPrompt().show();
            }
        }
    }

    @Override
    public void detach() {

    }
}
