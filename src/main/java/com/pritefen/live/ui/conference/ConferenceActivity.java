/*
 * Screen that lists presentations in a pull-to-refresh paging list and talks to a presenter
 * through ConferenceContract. A pull-down or the retry action on the loading view requests a fresh
 * first page, and the paging listener requests the next page; both go through load, which asks the
 * presenter. Results come back in completePresentationLists, which replaces or appends adapter
 * items, switches the loading view between hidden and the empty prompt, and ends the refresh
 * animation. The presenter is detached when the activity is destroyed.
 */
package com.pritefen.live.ui.conference;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.engine.SeekServiceEngine;
import com.pritefen.live.protocol.entity.resp.RespChatroomDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.live.protocol.entity.resp.RespPresentationEntity;
import com.pritefen.live.ui.conference.adapter.ConferenceAdapter;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class ConferenceActivity extends BaseActivity implements  ConferenceContract.View {

    private ConferenceContract.Presenter mPresenter;
    @BindView(R.id.selectionfragment_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;
    private PagingListView mPagingListView;


    private ConferenceAdapter mConferenceAdapter;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so mPullToRefresh and
        // mLoadingView are available to any setup the base class performs during that call.
        setContentView(R.layout.activity_conference_list_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        this.mHeadView.setTitle(R.string.conference_title);
        // The presenter receives this activity as its view; setPresenter can replace it later.
        this.mPresenter = new ConferncePresenter(this);

        this.mPagingListView = this.mPullToRefresh.getRefreshableView();


        this.mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A tap reloads only when the loading view is offering the refresh action, so taps
                // in its other states do nothing.
                if (TextUtils.equals(ConferenceActivity.this.mLoadingView.getActionText(), ConferenceActivity.this.getString(R.string.common_refresh_btn_text))) {
                    ConferenceActivity.this.load(true);
                }
            }
        });
        this.mPagingListView = this.mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(this.mPullToRefresh,this.getResources());
        this.mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                ConferenceActivity.this.load(true);
            }
        });
        this.mPagingListView.setPagingableListener(new PagingableListener());
        mPagingListView.setSelector(R.color.transparent);
        // Paging stays off until the first response reports whether more pages exist.
        this.mPagingListView.setHasMore(false);
        // The adapter starts with no items and is filled from completePresentationLists.
        this.mConferenceAdapter = new ConferenceAdapter(this, null);
        this.mPagingListView.setAdapter(this.mConferenceAdapter);
        // The loading state shown here is later hidden by completePresentationLists or replaced by
        // the error prompt in showErrorView.
        this.mLoadingView.prepareLoading().show();

        this.load(true);
    }

    /**
     * resetFlag true asks for the list from its start, false asks for the next page. Nothing
     * happens if no presenter is set.
     */
    private void load(boolean resetFlag){

        if(null!=this.mPresenter){
            mPresenter.loadPresentationLists(resetFlag);
        }
    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {

    }

    @Override
    public void compelteStartup(RespChatroomEntity data) {

    }

    @Override
    public void compelteGoing(RespChatroomGoingEntity.ChatroomEntity data) {

    }

    @Override
    public void compeltePresentationdetail(RespChatroomDetailEntity.ChatroomEntity data) {

    }

    @Override
    public void completePresentationLists(boolean resetFlag, boolean hasMore, RespPresentationEntity.Presentation data) {
        if(null!=mLoadingView){

            mLoadingView.hide();
        }

        if(null!=data){
            // A reset replaces the adapter contents with items built by SeekServiceEngine from the
            // response, while a follow-up page is appended to them.
            if(resetFlag){
                mConferenceAdapter.update(SeekServiceEngine.getInstante().builder(data.presentation));
            }else{
                mLoadingView.hide();
                mConferenceAdapter.addAll(SeekServiceEngine.getInstante().builder(data.presentation));
            }
        }else{
            // A null response shows the empty prompt only when no items are listed yet, so a later
            // page that returns nothing keeps the existing list visible.
            if(null==mConferenceAdapter||mConferenceAdapter.getCount()==0){
                mLoadingView.prepareEmptyPrompt().show();
            }
        }
        // hasMore is applied even for a null response, using whatever value the presenter passed.
        mPagingListView.setHasMore(hasMore);

        // The pull-to-refresh indicator is ended for both reset and paging responses.
        this.mPullToRefresh.onRefreshComplete();
    }

    @Override
    public void setPresenter(ConferenceContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void detach() {

    }

    @Override
    public void showMessage(String message) {

    }

    public static void gotoActivity(Activity activity){
        activity.startActivity(new Intent(activity,ConferenceActivity.class));
    }

    public static void gotoActivityNetTask(){
        Intent intent = new Intent(AppContext.getApp(),ConferenceActivity.class);
        // Starting an activity from the application context rather than an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, which lets this be called without an Activity at hand.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }

    class PagingableListener implements PagingListView.Pagingable{
        PagingableListener(){

        }
        @Override
        public void onLoadMoreItems() {
            // Requests the next page, keeping the items already loaded.
            ConferenceActivity.this.load(false);
        }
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
    public void showErrorView() {
        // The error prompt replaces the list only when nothing is shown yet. With items present,
        // only the refresh indicator is stopped.
        if(null==this.mConferenceAdapter||this.mConferenceAdapter.getCount()==0){
            if(null!=this.mLoadingView){
                this.mLoadingView.prepareIOErrPrompt().show();
            }
        }
        if(null!=this.mPullToRefresh){
            this.mPullToRefresh.onRefreshComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null!=this.mPresenter){
            this.mPresenter.detach();
        }
    }
}
