/*
 * Runs the search screen, which has two states. The history state shows a two-column list of
 * search history and paged recommended products under pull-to-refresh. The results state is a
 * two-tab pager that holds the product and video search fragments. Typing, the keyboard's search
 * action, or setTextContent goes through afterSetText, which debounces for one second through
 * MyHandle and then calls textChangedAfter to run the search in both fragments. searchKey holds
 * the last query that actually ran, so repeat queries are skipped; showHistoryStatus clears it.
 * RecommedPresenter fills the list through completeRecommend, and recommendIndex tracks the next
 * page to request.
 */
package com.pritefen.live.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.SearchHotWordMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.HomeBean;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;
import com.pritefen.live.protocol.entity.resp.HomeTitleBean;
import com.pritefen.live.protocol.entity.resp.ResCategoryListEntity;
import com.pritefen.live.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.live.ui.home.adapter.CommonSearchAdapter;
import com.pritefen.live.ui.live.adapter.DiscoverFragmentPagerAdapter;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.recommend.RecommedContract;
import com.pritefen.live.ui.recommend.RecommedPresenter;
import com.pritefen.live.utils.InputManager;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.ClearEditText;
import com.pritefen.live.view.HeaderViewSearch;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonSearchActivity extends BaseActivity implements RecommedContract.View{

    @BindView(R.id.search_common_rl_top)
    LinearLayout rlTop;
    @BindView(R.id.discover_fragment_tab)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.discover_fragment_viewpager)
    public ViewPager viewPager;

    @BindView(R.id.search_common_rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.search_edit)
    ClearEditText mSearchEdit;
    @BindView(R.id.search_btn)
    TextView mSearchBtn;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String[] mTitles;

    /**
     * The activity itself, kept as a Context for adapters, strings and the presenter's
     * contextView.
     */
    private CommonSearchActivity mContext;
    private DiscoverFragmentPagerAdapter mAdapter;

    private SearchProductFragment productFragment;
    private SearchVideoFragment videoFragment;

    private CommonSearchAdapter adapter;
    private HeaderViewSearch headerView;

    /**
     * Page number of the next recommendation request. It starts at 1, is reset to 1 on refresh,
     * and rises by one after each non-empty page.
     */
    private int recommendIndex = 1;

    private final int MAX_RECOMMEND = 2;
    private final int MSG_SEND = 100;
    private MyHandle handle;
    /**
     * Last query sent to the fragments; an empty value means no search is showing. Equal keys are
     * ignored by both afterSetText and textChangedAfter.
     */
    private String searchKey;
    private String TAG;

    private RecommedContract.Presenter mRecommendPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are set before super.onCreate runs, so they already exist when the base
        // class's onCreate executes.
        TAG = CommonSearchActivity.class.getSimpleName();

        mContext = this;
        setContentView(R.layout.activity_home_search);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        mTitles = new String[]{
                mContext.getString(R.string.product),
                mContext.getString(R.string.discover_video)
        };
        handle = new MyHandle(mContext);
        mRecommendPresenter = new RecommedPresenter(this);
        // These init calls must come before showHistoryStatus, which uses the headerView made in
        // initRecyclerView and the tab title views set up in initViewPager.
        initRecyclerView();
        initPullToRefreshView();
        initViewPager();

        mSearchEdit.setHint(YHDXUtils.getResString(R.string.search_hint));
        rlTop.setVisibility(View.GONE);
        rlBottom.setVisibility(View.VISIBLE);
        showHistoryStatus();

        // Requests the first page of recommendations, since recommendIndex is still 1 here.
        mRecommendPresenter.loadSearchRecommend(1, "", recommendIndex);

        boolean isShowKeyboard = getIntent().getBooleanExtra("show_key_board", false);
        if (isShowKeyboard) {
            showKeyboard(mSearchEdit);
        }
    }

    // 搜索热词
    private EventHub.Subscriber<SearchHotWordMsg> hotWordSubscriber = new EventHub.Subscriber<SearchHotWordMsg>() {
        @Override
        public void onPublish(SearchHotWordMsg msg) {
            // A non-empty hot word becomes the edit hint, and the keyboard search action falls
            // back to that hint when the field is empty.
            String hotWord = msg.hotWord;
            if (mSearchEdit != null && !TextUtils.isEmpty(hotWord)) {
                mSearchEdit.setHint(hotWord);
            }
        }
    }.subsribe();

    private void initViewPager() {
        List<BaseFragment> mFragments = new ArrayList<>();
        productFragment = new SearchProductFragment();
        videoFragment = new SearchVideoFragment();
        mFragments.add(productFragment);
        mFragments.add(videoFragment);
        mAdapter = new DiscoverFragmentPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);

        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);
        // Only two tabs exist, so the selected title is bold and the other is normal; onTabSelect
        // flips them with position == 0 ? 1 : 0.
        tabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabLayout.getTitleView(1).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabLayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabLayout.getTitleView(position == 0 ? 1 : 0).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    /**
     * Fills the field with a chosen key, puts the cursor at the end and closes the keyboard. It
     * then starts the same debounced search that typing does.
     */
    public void setTextContent(String key) {
        mSearchEdit.setText(key);
        mSearchEdit.setSelection(mSearchEdit.getText().length());

        InputManager.closeInputMethod(mSearchEdit.getRootView());
        afterSetText(key);
    }

    /**
     * Returns to the history state: the back control is hidden, history is shown and hot words are
     * fetched. searchKey is cleared so that searching the same key again runs anew, the pager goes
     * back to the bold first tab, and both fragments drop their results.
     */
    private void showHistoryStatus() {
        llBack.setVisibility(View.GONE);
        mSearchBtn.setVisibility(View.VISIBLE);

        headerView.showSearchHistory();
        HomeUtils.getInstance().getSearchHotWord();

        searchKey = "";
        rlTop.setVisibility(View.GONE);
        rlBottom.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(0);
        tabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabLayout.getTitleView(1).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        if (productFragment != null) {
            productFragment.clearData();
        }
        if (videoFragment != null) {
            videoFragment.clearData();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 埋点监测
        YiGuanAnalysisEngine.getInstance().pageView("search");
    }

    private void initRecyclerView() {
        // Two spans per row; the span lookup below lets recommended products take one span each,
        // so two products fit side by side.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommonSearchAdapter(mContext, null);
        adapter.setBackgroundIsBlack(true);
        headerView = new HeaderViewSearch(mContext);
        // The header holds the search history and sits above the recommendation items in the same
        // adapter.
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
    }

    private void initPullToRefreshView() {
        pullToRefresh.setOverScrollBottomShow(false);
        pullToRefresh.setAutoLoadMore(true);
        pullToRefresh.setEnableLoadmore(true);
    }

    @Override
    public void initListeners() {
        mLoadingView.setActionOnClickListener(v -> {
            // Only retries when the loading view shows the refresh action text, as set after an
            // error; other clicks on it do nothing.
            if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                mRecommendPresenter.loadSearchRecommend(1, "", recommendIndex);
            }
        });
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            int spanCount = gridLayoutManager.getSpanCount();
            // A missing item or any type other than 4 fills the whole row. Type 4 is what
            // addItemDataType gives recommended products, so with 2 spans each takes 1.
            HomeBean command = adapter.getItem(position);
            if (command == null)
                return spanCount;

            // recommended merchandise takes half a row
            switch (command.getItemType()) {
                case 4:
                    return spanCount / 2;
                default:
                    return spanCount;
            }
        });

        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and turns load-more back on, because
                // handleRecommend turns it off when a page comes back empty.
                recommendIndex = 1;
                pullToRefresh.setAutoLoadMore(true);
                pullToRefresh.setEnableLoadmore(true);
                mRecommendPresenter.loadSearchRecommend(1, "", recommendIndex);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more asks for the current recommendIndex, which handleRecommend has already
                // moved past the last page it added.
                mRecommendPresenter.loadSearchRecommend(1, "", recommendIndex);
            }
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            HomeBean homeBean = (HomeBean) adapter1.getItem(position);
            if (homeBean == null)
                return;
            // Only product items react to a click. The analytics event records the field's current
            // text as the keyword along with the product id.
            if (homeBean instanceof HomeProductBean) {
                HomeProductBean bean = (HomeProductBean) homeBean;
                String merchandiseId = bean.merchandiseId;
                ProductDetailThirdActivity.gotoActivity(mContext, merchandiseId, 1);
                //埋点
                HashMap<String, Object> prop = new HashMap<String, Object>();
                prop.put("keywords_var", mSearchEdit.getText().toString());
                prop.put("productid_var", merchandiseId);
                YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "searchclick_event", prop);
            }
        });

        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty field falls back to the hint, which may hold a hot word. Only if both
                // are empty is the user asked for a keyword.
                String key = mSearchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    key = mSearchEdit.getHint().toString().trim();
                }
                if (!TextUtils.isEmpty(key)) {
                    mSearchEdit.setText(key);

                    afterSetText(key);
                    InputManager.closeInputMethod(mSearchEdit.getRootView());
                } else {
                    ToastUtils.showToast(R.string.search_keyword);
                }
                // Returns false in every case, so the event is not marked as consumed.
                return false;
            }
            return false;
        });

        mSearchBtn.setOnClickListener(this);
        llBack.setOnClickListener(this);

        mSearchEdit.setOnDeleteClickListener(() -> showHistoryStatus());
    }

    /**
     * Debounces searches. An empty key shows the history panel without searching, and a key equal
     * to searchKey is ignored. Any other key shows the results panel and replaces a pending
     * message, so only the last key typed within 1000 ms leads to a search.
     */
    private void afterSetText(String key) {
        if (TextUtils.isEmpty(key)) {
            searchKey = "";

            rlTop.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(0);
            return;
        }
        if (key.equals(searchKey)) {
            return;
        }

        rlTop.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.GONE);
        handle.removeMessages(MSG_SEND);
        handle.sendEmptyMessageDelayed(MSG_SEND, 1000);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_back:
                hideKeyboard(mSearchEdit);
                finish();
                break;
            case R.id.search_btn:
                // The search button is visible only in the history state. With text in the field
                // it clears the text and hides the loading view; with an empty field it closes the
                // screen.
                String key = mSearchEdit.getText().toString();
                if (!TextUtils.isEmpty(key)) {
                    mSearchEdit.setText("");
                    mLoadingView.hide();
                } else {
                    hideKeyboard(mSearchEdit);
                    finish();
                }
                break;
        }
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void showKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                editText.requestFocus();
                imm.showSoftInput(editText, 0);
            }
        }, 300);
    }

    /**
     * Delivers the debounced search message to the activity. It holds the activity weakly, so a
     * pending message does not keep the activity strongly reachable.
     */
    static class MyHandle extends Handler {
        private final WeakReference<CommonSearchActivity> act;

        MyHandle(CommonSearchActivity act) {
            this.act = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger.e("HomeSearch", "handleMessage");
            if (act != null) {
                act.get().textChangedAfter();
            }
        }
    }

    /**
     * Reads the field again when the delay ends, so the search uses the text typed most recently
     * rather than the key that was scheduled. If a search is already showing, the product fragment
     * and the recommendation presenter are detached before the new query is saved to history and
     * sent to both fragments.
     */
    public void textChangedAfter() {
        String key = mSearchEdit.getText().toString();
        if (TextUtils.isEmpty(key)) {
            rlBottom.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.GONE);
            return;
        }

        if (key.equals(searchKey)) {
            return;
        }

        if (!TextUtils.isEmpty(searchKey)) {
            productFragment.detach();
            mRecommendPresenter.detach();
        }

        llBack.setVisibility(View.VISIBLE);
        mSearchBtn.setVisibility(View.GONE);
        headerView.saveSearchHistory(key);
        searchKey = key;
        productFragment.searchProduct(key);
        videoFragment.searchVideo(key);
    }


    @Override
    public void setPresenter(RecommedContract.Presenter presenter) {
        mRecommendPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        mLoadingView.prepareLoading().show();
    }

    @Override
    public void hideLoadingView() {
        mLoadingView.hide();
    }

    @Override
    public void showErrorView() {
        mLoadingView.setClick(true);
        mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void showMessage(String alertMessage) {
        ToastUtils.showToast(alertMessage);
    }

    @Override
    public void alertMessage(String title, String alertMessage, String txtOne, String txtTwo) {
    }

    @Override
    public Context contextView() {
        return mContext;
    }

    public static void gotoActivity(Context act) {
        gotoActivity(act, "", "", false);
    }

    /**
     * id goes into the "type" extra and typeDesc into "selectId"; only "show_key_board" is read in
     * this activity. A non-Activity context has no task to start into, so Android needs
     * FLAG_ACTIVITY_NEW_TASK there.
     */
    public static void gotoActivity(Context act, String id, String typeDesc, boolean isShowKeyboard) {
        Intent intent = new Intent(act, CommonSearchActivity.class);
        intent.putExtra("type", id);
        intent.putExtra("selectId", typeDesc);
        intent.putExtra("show_key_board", isShowKeyboard);
        if (!(act instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        act.startActivity(intent);
    }

    @Override
    public void detach() {

    }

    @Override
    public void completeRecommeds(boolean loadMore, boolean isAllLoaded, ReseRecommendMerchandiseEntity object) {

    }

    @Override
    public void completeNewRecommends(boolean loadMore, boolean isAllLoaded, RespRecommendMerchandiseNewEntity object) {

    }

    @Override
    public void completeRecommend(ResCategoryListEntity object, ResponseStatus status) {
        // recommendIndex is raised only inside handleRecommend, so here it still names the
        // requested page: page 1 ends a refresh, and any later page ends a load-more.
        if (recommendIndex == 1) {
            pullToRefresh.finishRefreshing();
        } else {
            pullToRefresh.finishLoadmore();
        }
        if (ResponseStatus.isSucceed(status)) {
            if (object.code == Constants.COMPLETE) {
                handleRecommend(object);
            }else {
                showMessage(object.msg);
            }
        } else {
            showMessage(object.msg);
        }
    }

    /**
     * An empty or missing page turns off load-more and keeps the existing items. On page 1 the
     * adapter is cleared and a title item goes first. For example, a first page of 10 products
     * adds the title plus 10 half-width items, and recommendIndex becomes 2.
     */
    private void handleRecommend(ResCategoryListEntity object) {
        if (object == null || object.data == null) {
            return;
        }

        if (object.data.data == null || object.data.data.isEmpty()) {
            pullToRefresh.setAutoLoadMore(false);
            pullToRefresh.setEnableLoadmore(false);
            return;
        }

        ArrayList<HomeBean> list = new ArrayList<>();
        if (recommendIndex == 1) {
            adapter.setNewData(null);
            // Runs after setNewData(null), so the count is set from the data size after clearing.
            adapter.setCount(adapter.getData().size());

            list.add(new HomeTitleBean("\u4e3a\u4f60\u63a8\u8350"));
        }

        addItemDataType(object.data.data, 4);
        list.addAll(object.data.data);

        adapter.addData(list);
        recommendIndex++;
    }

    /**
     * Marks each bean with the given item type. For type 4 it also sets a column position that
     * alternates 0, 1, 0, 1… by index within this page, counting from 0 each call.
     */
    private void addItemDataType(List<HomeProductBean> list, int type) {
        if (list == null || list.isEmpty())
            return;
        int index = 0;
        for (HomeProductBean bean : list) {
            bean.setItemType(type);
            if (type == 4) {
                bean.setLocation(index % 2);
            }
            index++;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRecommendPresenter != null)
            mRecommendPresenter.detach();
        if (handle != null) {
            // Drops a pending debounced search so textChangedAfter does not run after the activity
            // is destroyed.
            handle.removeMessages(MSG_SEND);
            handle = null;
        }
    }
}
