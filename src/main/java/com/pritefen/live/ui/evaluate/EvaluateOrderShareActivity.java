/*
 * Shows the share screen for one evaluated order item. On start it records a page-enter track
 * event and builds a list plus a floating share overlay. It then asks the presenter for share
 * data, using the order and merchandise ids from the launching intent. The request is sent at once
 * if the storage check passes; otherwise it waits for a storage permission grant. The reply
 * arrives in completeOrderShare, which feeds a one-item list adapter and the overlay, and the
 * other evaluation callbacks do nothing here. Event hub subscribers pass save-image requests to
 * the adapter, and the overlay fades out while the list scrolls and back in when it stops.
 */
package com.pritefen.live.ui.evaluate;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ShareSaveImgMsg;
import com.pritefen.live.common.event.msg.ShareSaveImgWechatMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.protocol.entity.reqeust.ReqOrderShareEntity;
import com.pritefen.live.protocol.entity.resp.ReseShareorderEvaluationSettingEntity;
import com.pritefen.live.protocol.entity.resp.RespCommitEvaluateInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespEvaluateDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.live.ui.dialog.OrderShowShareDialog;
import com.pritefen.live.ui.evaluate.adapter.EvaluateOrderShareAdapter;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.ShareEvaluateView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 【 Class description 】:
 *  分享晒单
 */
public class EvaluateOrderShareActivity extends BaseActivity implements EvaluateContract.View {


    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.pullToRefresh)
    PullToRefreshPagingListView mPullToRefresh;

    private EvaluateOrderShareAdapter mAdapter;
    private PagingListView mPagingListView;
    private String mOrderId;
    private String mMerchandiseId;
    private OrderShowShareDialog shareDialog;
    private EvaluateContract.Presenter mPresenter;

    /**
     * The layout is set and the views are bound before super.onCreate. If the base class runs
     * initData from onCreate, the bound fields such as mLoadingView are already filled when it
     * reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_evaluate_order_share);
        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_share_aftersale_enter_page));
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        shareEvaluateOutView = findViewById(R.id.share_evaluate_out_view);
        mHeadView.setTitle(R.string.evaluate_shares);
        initIntent();
        // The presenter must exist before initListView, because its retry button calls load, which
        // goes through mPresenter.
        mPresenter = new EvaluatePresenter(this);
        initListView();
        initListViewListener();
        // The ids are read before load runs, so the request carries them. They are null if the
        // launcher did not put these extras.
        mOrderId     = getIntent().getStringExtra("key_order_id");
        mMerchandiseId = getIntent().getStringExtra("key_merchandiseId");
        // When the storage check fails, no request is sent here. Loading then waits until
        // onRequestPermissionsResult reports a grant for request code 225 or 226.
        if(checkScrdStorage()){
            load();
        }
        mLoadingView.prepareLoading().show();
    }

    /**
     * Builds the share request from the stored order and merchandise ids and hands it to the
     * presenter. The reply comes back through completeOrderShare or the loading and error view
     * callbacks.
     */
    private void load(){
        ReqOrderShareEntity reqOrderCodeEntity = new ReqOrderShareEntity();
        reqOrderCodeEntity.orderId = mOrderId;
        reqOrderCodeEntity.merchandiseId = mMerchandiseId;
        mPresenter.orderShare(reqOrderCodeEntity);
    }

    private void initListView() {
        mPagingListView = mPullToRefresh.getRefreshableView();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button reloads only when the loading view shows the refresh action
                // text, as after showErrorView. Any other action text is ignored.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load();
                }
            }
        });

        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        //去掉ListView点击颜色效果
        mPagingListView.setSelector(R.color.transparent);
        // Paging is turned off because the list only ever holds the single share entry built in
        // completeOrderShare.
        mPagingListView.setHasMore(false);
        // The adapter starts with no data and is filled later through update.
        mAdapter = new EvaluateOrderShareAdapter(this,null);
        mPagingListView.setAdapter(mAdapter);
        setOnScroControlImageLoader(mPagingListView);
        mLoadingView.prepareLoading().show();
    }

    private ShareEvaluateView shareEvaluateOutView;
    private void initListViewListener() {
        // The overlay fades with the list's scroll state: hidden while the list moves, shown again
        // once it settles.
        mPagingListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (shareEvaluateOutView != null) {
                    // Idle state: fade to full opacity over 300 ms, then set the view VISIBLE when
                    // the fade ends.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        shareEvaluateOutView.animate().alpha(1).setDuration(300).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (shareEvaluateOutView != null) {
                                    shareEvaluateOutView.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    } else {
                        // Touch scroll or fling: fade to transparent over 200 ms, then set the
                        // view GONE so it no longer takes layout space.
                        shareEvaluateOutView.animate().alpha(0).setDuration(200).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (shareEvaluateOutView != null) {
                                    shareEvaluateOutView.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });

                    }

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Slides a view from one full height of itself above its place down to its place.
     */
    TranslateAnimation mShowAction = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);


    @Override
    public void initListeners() {
        super.initListeners();

    }


    /**
     * Stores whatever presenter is passed in, overwriting the one created in initData.
     */
    @Override
    public void setPresenter(EvaluateContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void alertMessage(String title, String content, String pos, String neg) {

    }

    @Override
    public Context contextView() {
        return this;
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
    public void showMessage(String content) {
        ToastUtils.showToast(content);
    }

    @Override
    public void showErrorView() {
        mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void detach() {

    }

    @Override
    public void completeEvaluateInfo(RespEvaluateDetailEntity entity) {

    }

    @Override
    public void completeCommitInfo(RespCommitEvaluateInfoEntity entity) {
    }

    @Override
    public void completeUpLoadVideoProgress() {
    }

    @Override
    public void updateUpLoadVideoProgress(int process) {
    }

    @Override
    public void upLoadVideoFailure() {

    }

    /**
     * Hides the loader first in both outcomes. On success the single entity.data item is wrapped
     * in a one-element list, because the adapter takes a list. The overlay is then shown and
     * filled with the whole response. A null response shows the I/O error prompt, whose refresh
     * action leads back to load.
     */
    @Override
    public void completeOrderShare(RespOderShareEntity entity) {
        mLoadingView.hide();
        if(entity != null){
            List <RespOderShareEntity.Share> mlist = new ArrayList <RespOderShareEntity.Share>();
            mlist.add(entity.data);
            mAdapter.update(mlist);
            if (shareEvaluateOutView != null) {
                mShowAction.setDuration(100);
                shareEvaluateOutView.setVisibility(View.VISIBLE);
                shareEvaluateOutView.fillData(entity);
            }
        }else{
            showErrorView();
        }
    }

    @Override
    public void completeShareorderEvaluationSetting(ReseShareorderEvaluationSettingEntity entity) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 225 and 226 are handled the same way: a grant retries the share request. An empty
        // grantResults array, as when the request is interrupted, counts as a denial and shows the
        // toast saying storage read and write permission is blocked.
        switch (requestCode){
            case 225:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    load();
                }else{
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            case 226:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    load();
                }else{
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only orderId and merchandiseId are put into the intent, under the same keys that initData
     * reads back.
     */
    public static void gotoStartActivity(Activity activity, String orderId, String expressId, String merchandiseId) {
        Intent intent = new Intent(activity, EvaluateOrderShareActivity.class);
        intent.putExtra("key_order_id", orderId);
        intent.putExtra("key_merchandiseId", merchandiseId);
        activity.startActivity(intent);
    }

    /**
     * Subscribed when the activity object is constructed, before onCreate runs. When a message
     * with isShow arrives and the storage check passes, the adapter saves its image.
     */
    EventHub.Subscriber<ShareSaveImgMsg> mShareMsg = new EventHub.Subscriber<ShareSaveImgMsg>() {
        @Override
        public void onPublish(ShareSaveImgMsg msg) {
           if(msg.isShow){
               if(checkScrdStorage()){
                   mAdapter.saveImage();
               }else{
                   new ShareSaveImgMsg(false);
               }
           }
        }
    }.subsribe();

    /**
     * Works like mShareMsg, but passes the message's type on to the adapter's saveImage.
     */
    EventHub.Subscriber<ShareSaveImgWechatMsg> mShareWechat = new EventHub.Subscriber<ShareSaveImgWechatMsg>() {
        @Override
        public void onPublish(ShareSaveImgWechatMsg msg) {
            if(msg.isShow){
                if(checkScrdStorage()){
                    mAdapter.saveImage(msg.type);
                }else{
                    new ShareSaveImgWechatMsg(false,false);
                }
            }
        }
    }.subsribe();


    /**
     * Calls detach on the presenter, if one was set, after the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mPresenter!=null){
            mPresenter.detach();
        }
    }

    private void initIntent() {

    }
}
