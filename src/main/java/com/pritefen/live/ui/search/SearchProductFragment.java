/*
 * Renders the search screen, with a keyword field, a clear-or-close button, a pull-to-refresh
 * paging list and a loading view, and turns user input into presenter searches whose results it
 * shows. The "type" argument, read in onCreate before the view exists, fixes the search and
 * request codes and chooses the list adapter: ProductSelectAdapter for "puiblicProduct",
 * SelectAdapter otherwise, so exactly one adapter is non-null. Typing, the keyboard search action,
 * pull-to-refresh and the retry action all call mPresenter.search, so setPresenter must run before
 * the view receives input. The presenter answers through complete, showErrorView and the group
 * callbacks, which update the list and loading view.
 */
package com.pritefen.live.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.MerchandiseStatusEngine;
import com.pritefen.live.engine.ProductTagEngine;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.ui.seek.adapter.ProductSelectAdapter;
import com.pritefen.live.ui.select.adapter.SelectAdapter;
import com.pritefen.live.utils.InputManager;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.ClearEditText;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

/**
 * 搜索商品
 */

public class SearchProductFragment extends BaseFragment implements SearchContract.View{
    @BindView(R.id.pagingListView)
    PullToRefreshPagingListView mPullToRefresh;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.search_layout)
    RelativeLayout mSearchLayout;
    @BindView(R.id.search_edit)
    ClearEditText mSearchEdit;
    @BindView(R.id.search_btn)
    TextView mSearchBtn;
    private Unbinder bind;
    private SelectAdapter mPagingListViewAdapter;
    private PagingListView mPagingListView;
    private String mType;
    private int mSearchType;
    private int mRequestType;
    private SearchContract.Presenter mPresenter;
    /**上次搜索的关键字*/
    private String mLastKeyword;
    private String mRefreshTime;
    private String mSelectid;

    /**
     * Set true when the IO error prompt is shown and false once results arrive.
     */
    private boolean mIOExtion;
    private ProductSelectAdapter mProductSelectAdapter;// 公共商品选择时使用
    public SearchProductFragment() { }

    /**
     * Both values go into the arguments Bundle so they survive the fragment being recreated;
     * selectid is the preselected id for ProductSelectAdapter and, in "couponTag" mode, the
     * initial search text.
     */
    public static SearchProductFragment newInstance(String type,String selectid) {
        SearchProductFragment fragment = new SearchProductFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("selectid", selectid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without selectid, onCreate reads null for it.
     */
    public static SearchProductFragment newInstance(String type) {
        SearchProductFragment fragment = new SearchProductFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_product,container,false);
        // Views are bound before initData because it uses every bound field.
        bind = ButterKnife.bind(this,view);
        initData(inflater);
        // A fresh millisecond timestamp string is handed to MerchandiseStatusEngine each time the
        // view is created.
        mRefreshTime = String.valueOf(System.currentTimeMillis());
        MerchandiseStatusEngine.getInstante().setRefreshDateKey(mRefreshTime);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here because onCreate runs before onCreateView, so mType and mSelectid are ready
        // when initData picks the mode.
        mType = getArguments().getString("type");
        mSelectid = getArguments().getString("selectid");
    }

    public void initData(LayoutInflater inflater) {

        mSearchEdit.setHint(YHDXUtils.getResString(R.string.search_hint));

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The retry only searches when the loading view shows the refresh action text and
                // the field holds a keyword, so tapping any other prompt does nothing.
                if(TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text)) && !TextUtils.isEmpty(mSearchEdit.getText().toString())){
                    mPresenter.search(mSearchType,mRequestType,mSearchEdit.getText().toString());
                }
            }
        });

        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());

        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                if(!TextUtils.isEmpty(mSearchEdit.getText().toString())){
                    mPresenter.search(mSearchType,mRequestType,mSearchEdit.getText().toString());
                }else{
                    // With no keyword nothing is requested, so the refresh indicator is stopped
                    // here; otherwise complete stops it when results come back.
                    ToastUtils.showToast(R.string.search_keyword);
                    mPullToRefresh.onRefreshComplete();
                }
            }
        });
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a search; e.g. typing "ab" after "a" cancels requests tagged
                // "a" (the presenter tags searches with the keyword) and then searches "ab".
                // Clearing the field empties the active list instead, and mLastKeyword keeps the
                // last non-empty keyword.
                String key = mSearchEdit.getText().toString();
                if (TextUtils.isEmpty(key)) {
                    if (mProductSelectAdapter == null) {
                        mPagingListViewAdapter.clear();
                        mPagingListViewAdapter.postChange();
                    } else {
                        mProductSelectAdapter.clear();
                        mProductSelectAdapter.postChange();
                    }
                } else {
                    if (!TextUtils.isEmpty(mLastKeyword)) {
                        RequestHandler.cancalTag(mLastKeyword);
                    }
                    mLastKeyword = key;
                    mPresenter.search(mSearchType, mRequestType, key);
                }
            }});

        // "leader" gives search type 1 and request type 0, "puiblicProduct" gives 0 and 1, and any
        // other type 0 and 0. These must be set before the "couponTag" setText at the end, since
        // that text change runs the watcher, which searches with these codes.
        if(TextUtils.equals("leader", mType)){
            mSearchType = 1;
            mRequestType = 0;
        }else if(TextUtils.equals("puiblicProduct", mType)){
            mSearchType = 0;
            mRequestType = 1;
        }else{
            mSearchType = 0;
            mRequestType = 0;
        }

        /** 公共商品选择列表 */
        if (TextUtils.equals("puiblicProduct", mType)) {
            mSearchEdit.setBackgroundResource(R.drawable.common_search_seek_bg);
            mSearchLayout.setBackgroundResource(R.color.white);
            mProductSelectAdapter = new ProductSelectAdapter(getActivity(), null, mSelectid);
            mPagingListView.setAdapter(mProductSelectAdapter);
        } else { /** 其他类型商品列表 */
            mPagingListViewAdapter = new SelectAdapter(getActivity(), null);
            mPagingListViewAdapter.setFromTag(mType);
            mPagingListViewAdapter.setFragment(this);
            mPagingListView.setAdapter(mPagingListViewAdapter);
        }
        mPagingListView.setHasMore(false);
        mPagingListView.setSelector(R.color.transparent);
        mPagingListView.setDivider(null);

        setOnScroControlImageLoader(mPagingListView);

        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The list is cleared before searching so the new keyword's results replace the
                // old ones. Returning false leaves the action unconsumed so the default editor
                // handling still runs.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    if(!TextUtils.isEmpty(mSearchEdit.getText().toString())){
                        InputManager.closeInputMethod(mSearchEdit.getRootView());
                        if (mProductSelectAdapter == null) {
                            mPagingListViewAdapter.clear();
                            mPagingListViewAdapter.postChange();
                        } else {
                            mProductSelectAdapter.clear();
                            mProductSelectAdapter.postChange();
                        }
                        mPresenter.search(mSearchType,mRequestType,mSearchEdit.getText().toString());
                    }else{
                        ToastUtils.showToast(R.string.search_keyword);
                    }
                }
                return false;
            }
        });
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(mSearchEdit.getText().toString())){
                    // With text present the button clears the keyword, which also fires the
                    // watcher's empty branch, then clears the active list and hides the loading
                    // view; with an empty field it closes the hosting activity.
                    mSearchEdit.setText("");
                    if(mPagingListViewAdapter!=null){
                        mPagingListViewAdapter.clear();
                        mPagingListViewAdapter.postChange();
                    }else{
                        mProductSelectAdapter.clear();
                        mProductSelectAdapter.postChange();
                    }
                    mLoadingView.hide();
                }else{
                    if(getActivity()!=null){
                        getActivity().finish();
                    }
                }
            }
        });
        // In "couponTag" mode selectid is put into the field as the keyword, and through the text
        // watcher this starts the first search at once.
        if (TextUtils.equals("couponTag", mType)){
            InputManager.closeInputMethod(mSearchEdit);
            mSearchEdit.setText(mSelectid);
        }
    }

    /**
     * Hides the soft keyboard through the window token of v; the HIDE_NOT_ALWAYS flag keeps it
     * open if it was forced open.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        this.mPresenter = presenter;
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
    public void showMessage(String msg) {
        super.showToast(msg);
    }

    @Override
    public void alertMessage(String title, String confirmTag, String confirmBtn, String cancelBtn) {
        startMessageDialog(title, confirmTag, confirmBtn, cancelBtn, SearchProductFragment.class.getName());
    }

    @Override
    public void detach() {
        EventHub.deactivate(this);
    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    @Override
    public void showErrorView() {
        // The IO error prompt appears only when the active list is empty, so a failed request for
        // a later page leaves the rows already shown; nothing happens once the fragment is
        // detached.
        if(isAdded()){
            if (TextUtils.equals(mType, "puiblicProduct")) {
                if (mProductSelectAdapter == null || mProductSelectAdapter.getCount() == 0) {
                    if (mLoadingView != null) {
                        mIOExtion = true;
                        mLoadingView.setClick(true);
                        mLoadingView.prepareIOErrPrompt().show();
                    }
                }
            } else {
                if (mPagingListViewAdapter == null || mPagingListViewAdapter.getCount() == 0) {
                    if (mLoadingView != null) {
                        mIOExtion = true;
                        mLoadingView.setClick(true);
                        mLoadingView.prepareIOErrPrompt().show();
                    }
                }
            }
        }
    }

    /**
     * 创建拼团成功回调
     */
    @Override
    public void completeCreategroupon(boolean isShare, String merchandiseId, String grouponId, String copyUrl) {
        // Status 1 marks the product's group as created with the parsed id and copy link, and
        // share mode also starts sharing it; a non-numeric grouponId makes Integer.valueOf throw,
        // which is caught and logged like any other error here.
        try {
            if(isAdded()){
                if(isShare){
                    mPagingListViewAdapter.refreshGroupon(1, Integer.valueOf(grouponId), merchandiseId,"",copyUrl);
                    mPagingListViewAdapter.startShare(merchandiseId);
                } else {
                    mPagingListViewAdapter.refreshGroupon(1, Integer.valueOf(grouponId), merchandiseId,"",copyUrl);
                }
                MerchandiseStatusEngine.getInstante().addCreationTask(merchandiseId,grouponId,"",copyUrl);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @Override
    public void completeClosegroupon(String from, String tag) {
        // Only acts when from is this fragment's hash code string, the tag the presenter's GoupMsg
        // filter matched, so close results meant for another view are ignored.
        if(TextUtils.equals(from,String.valueOf(this.hashCode()))){
            // In "leader" mode the closed product's row is removed: the scan stops at the first
            // Product with that merchandiseId, and nothing changes if none is found. Other modes
            // keep the row and mark it with status 2.
            if(TextUtils.equals("leader",mType)){
                Product up = null;
                for (ProductLine productLine : mPagingListViewAdapter.getData()) {
                    if (productLine instanceof Product) {
                        Product p = (Product)productLine;
                        if(TextUtils.equals(p.merchandiseId,tag)){
                            up = p;
                            break;
                        }
                    }
                }
                if(up!=null){
                    mPagingListViewAdapter.getData().remove(up);
                    mPagingListViewAdapter.postInvalidate();
                }
            }else{
                mPagingListViewAdapter.refreshGroupon(2, 0, tag,"","");
            }
            // The close is recorded with the status engine in both branches.
            MerchandiseStatusEngine.getInstante().addCloseTask(tag);
        }
    }

    /**
     * 查询商品成功回调
     */
    @Override
    public void complete(boolean replace, List<Product> data) {
        // Callbacks arriving after the fragment has left its activity are ignored.
        if(isAdded()) {
            mIOExtion = false;
            mLoadingView.hide();
            if (TextUtils.equals("couponTag", mType)){
                InputManager.closeInputMethod(mSearchEdit);
            }
            // Non-empty data gets its tags built, is grouped into ProductLine rows, then replaces
            // the list when replace is true and is appended otherwise, e.g. page 1 replaces and
            // page 2 appends.
            if (data != null && data.size() > 0) {
                ProductTagEngine.getInstante().builderTags(data);
                //数据组装成ProductLine列表
                List<ProductLine> list = ProductLine.builder(data);
                if (!TextUtils.equals("puiblicProduct", mType)) {
                    if (replace) {
                        mPagingListViewAdapter.update(list);
                    } else {
                        mPagingListViewAdapter.addAll(list);
                    }
                } else {
                    if (replace) {
                        mProductSelectAdapter.update(list);
                    } else {
                        mProductSelectAdapter.addAll(list);
                    }
                }
            } else {
                // An empty result shows the text-only empty prompt only when it would replace the
                // list; an empty appended page leaves the current rows as they are.
                if (TextUtils.equals("puiblicProduct", mType)) {
                    if (replace) {
                        LoadingView.Prompt p = mLoadingView.prepareEmptyPrompt();
                        p.setGoneImage();
                        p.setTextSmallGone();
                        p.setText(R.string.search_empty);
                        p.show();
                    }
                } else {
                    if (replace) {
                        LoadingView.Prompt p = mLoadingView.prepareEmptyPrompt();
                        p.setGoneImage();
                        p.setTextSmallGone();
                        p.setText(R.string.search_empty);
                        p.show();
                    }
                }
            }
            // Ends the pull-to-refresh animation for every result, empty or not.
            mPullToRefresh.onRefreshComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the SelectAdapter is unsubscribed; it is null in "puiblicProduct" mode.
        if(mPagingListViewAdapter!=null){
           mPagingListViewAdapter.unsubscribe();
        }
        // Unbinding releases the ButterKnife view references once the view hierarchy is gone.
        bind.unbind();
    }
}
