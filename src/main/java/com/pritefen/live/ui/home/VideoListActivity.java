/*
 * Shows a two-column grid of videos for one merchandise id passed in the launch intent, loading
 * them page by page through a VideoListContract presenter. initView reads the id and sets up the
 * loading view, pull-to-refresh and adapter. initData then creates the presenter and asks for page
 * 1, and the presenter answers through completeVideoList or showErrorView. The shared counter
 * mPage sets which page is requested next and whether a reply counts as a refresh or a load-more,
 * so refresh resets it to 1 and each reply with data advances it.
 */
package com.pritefen.live.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespVideoListEntity;
import com.pritefen.live.ui.home.contract.VideoListContract;
import com.pritefen.live.ui.home.presenter.VideoListPresenter;
import com.pritefen.live.ui.live.adapter.DiscoverVideoRecyclerViewAdapter;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoListActivity extends BaseActivity implements VideoListContract.View {

    private Context mContext;
    private VideoListContract.Presenter mPresenter;
    
    private StaggeredGridLayoutManager layoutManager;
    private DiscoverVideoRecyclerViewAdapter mAdapter;
    
    /**
     * Read from the "merchandiseId" intent extra; every page request and the adapter use it.
     */
    private String merchandiseId;

    /**
     * Next page to request; it starts at 1 and only grows after a reply with data, so a failed or
     * empty request asks for the same page again.
     */
    private int mPage = 1;
    
    @BindView(R.id.common_head_view)CommonHeadView headView;    
    @BindView(R.id.pullToRefresh) PullToRefreshView pullToRefreshView;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.loading_view) LoadingView loadingView;

    
    /**
     * The layout is set and the views are bound before super.onCreate, so any setup the base class
     * runs during creation sees non-null view fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initView() {
        super.initView();
        
        headView.setTitle("如市说");
        merchandiseId = getIntent().getStringExtra("merchandiseId");
        // Without an id there is nothing to query, so the screen closes before any listener or
        // adapter is set up.
        if(TextUtils.isEmpty(merchandiseId)) {
            finish();
            return;
        }        
        HashMap<String,Object> map = new HashMap<>();
        map.put("productid_var", merchandiseId);
        YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(),"rushishuo_enent",map);
   
        loadingView.prepareLoading().show();
        
        // Tapping the loading view retries with the current mPage, which is still the page that
        // was last requested.
        loadingView.setActionOnClickListener(v -> {
            if(mPresenter != null){
                mPresenter.getVideoList(merchandiseId,mPage,10);
            }                            
        });

        // Load-more only runs when the user pulls up; completeVideoList switches it off once an
        // empty page arrives.
        pullToRefreshView.setOverScrollBottomShow(false);
        pullToRefreshView.setAutoLoadMore(false);
        pullToRefreshView.setEnableLoadmore(true);
        pullToRefreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                if (mPresenter!=null) {
                    mPresenter.detach();
                    // The page counter goes back to 1 and load-more is re-enabled, since an
                    // earlier empty page may have turned it off.
                    mPage = 1;
                    pullToRefreshView.setEnableLoadmore(true);
                    mPresenter.getVideoList(merchandiseId,mPage,10);
                }
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (mPresenter!=null) {
                    // No increment here: completeVideoList already advanced mPage after the last
                    // page with data.
                    mPresenter.getVideoList(merchandiseId,mPage,10);
                }
            }
        });
                
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list; completeVideoList appends each page to it.
        mAdapter = new DiscoverVideoRecyclerViewAdapter(R.layout.item_discover_video_layout,new ArrayList<>());
        mAdapter.setCanLoadMore(true);
        mAdapter.setMerchandiseId(merchandiseId);    
        mAdapter.setContentColor("#FFFFFF");
        mAdapter.setColorAuthorString("#E1E1E1");
        recyclerView.setAdapter(mAdapter);
    }
    
    /**
     * Closes whichever indicator is running: header true for a refresh or first load, false for a
     * load-more.
     */
    private void finishReq(boolean header){
        if (header) {
            pullToRefreshView.finishRefreshing();
        }else{
            pullToRefreshView.finishLoadmore();
     
        }
    }
    
    
    @Override
    protected void initData() {
        super.initData();
        mPresenter  = new VideoListPresenter(this);
        // Uses the merchandiseId read in initView, so it has to run after it; the page size is
        // always 10.
        mPresenter.getVideoList(merchandiseId,mPage,10);
    }
    
    public static void gotoAvtivity(Context mContext,String merchandiseId) {
        Intent intent = new Intent(mContext,VideoListActivity.class);
        intent.putExtra("merchandiseId",merchandiseId);
        // On Android, starting an activity from a non-Activity context such as the application
        // needs the new-task flag.
        if (!(mContext instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }        
        mContext.startActivity(intent);
    }
    
    @OnClick({R.id.common_head_left_lay})
    public void onClickView(View v) {
        switch (v.getId()) {
        case R.id.common_head_left_lay:
            finish();
            break;            
        default:
           break;
        }
    }
    
    @Override
    public void completeVideoList(ResponseStatus responseStatus, RespVideoListEntity entity) {
        // mPage is still the page just requested; for example, after two pages have loaded it is
        // 3, so the footer load-more indicator is closed instead of the header.
        finishReq(mPage == 1);
        if (entity.data == null || entity.data.size() == 0) {
            // 没有视频数据
            if(mPage==1) {
                // Only an empty first page shows the empty prompt; an empty later page keeps the
                // videos already shown.
                loadingView.prepareEmptyPrompt().show();
            }
            // Load-more stays off until a refresh turns it back on.
            pullToRefreshView.setEnableLoadmore(false);
        }else {
            
            if(mPage==1) {
                // On page 1 the old list is cleared first, so a refresh replaces earlier items
                // instead of duplicating them.
                mAdapter.setNewData(null);
            }        
      
            loadingView.hide();
            mAdapter.addData(entity.data);
            mPage++;
        }        
    }


    @Override
    public void setPresenter(VideoListContract.Presenter presenter) {
        this.mPresenter = presenter;
    } 

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {
        loadingView.hide();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void alertMessage(String title, String message, String btnleft, String bt2) {

    }
    @Override
    public void detach() {
        // With mPresenter null, the retry and pull listeners skip their requests.
        this.mPresenter= null;
    }

    @Override
    public Context contextView() {
        return mContext;
    }

    @Override
    public void showErrorView() {
        loadingView.prepareIOErrPrompt().show();
    }





}
