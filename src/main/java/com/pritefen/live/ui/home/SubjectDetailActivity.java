/*
 * Shows one special topic as a six-column grid of mixed items, loaded by the topic id passed in
 * the launching Intent. initData creates the presenters and sends the first request through
 * getReq, and the presenter answers through completeSubjectList, which flattens the topic content
 * into dataList, gives it to the adapter and paints the background tones. Pull-to-refresh, the
 * error view's refresh button and a successful coupon claim each call getReq again. Tapping an
 * item opens a product detail, opens a nested topic or claims a coupon, and the title bar's right
 * icon opens a share dialog.
 */
package com.pritefen.live.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.HomeBean;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;
import com.pritefen.live.protocol.entity.resp.RespHomeShareEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.protocol.entity.resp.RespReceiverCouponEntity;
import com.pritefen.live.protocol.entity.resp.RespShareSubjectEntity;
import com.pritefen.live.protocol.entity.resp.RespSubjectDetailEntity;
import com.pritefen.live.protocol.entity.resp.SubjectDetailCouponEntity;
import com.pritefen.live.protocol.entity.resp.SubjectDetailEntity;
import com.pritefen.live.protocol.entity.resp.SubjectSpecialTopicImageEntity;
import com.pritefen.live.ui.dialog.SelectorInviteShareDialog;
import com.pritefen.live.ui.dialog.SubjectShareDialog;
import com.pritefen.live.ui.home.adapter.SubjectDetailAdapter;
import com.pritefen.live.ui.home.contract.HomeShareContract;
import com.pritefen.live.ui.home.contract.SubjectDetailContract;
import com.pritefen.live.ui.home.presenter.HomeSharePresenter;
import com.pritefen.live.ui.home.presenter.SubjectDetailPresenter;
import com.pritefen.live.ui.message.MessageCenterUtils;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.task.utils.TaskBarUtil;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.PromotionTitleView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class SubjectDetailActivity extends BaseActivity implements SubjectDetailContract.View, HomeShareContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.promotionTitleView)
    PromotionTitleView promotionTitleView;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    private SelectorInviteShareDialog shareDialog;
    private Activity act;
    private HomeShareContract.Presenter sharePresenter;
    /**
     * Intent extra keys, read in onCreate and written by gotoActivity.
     */
    private static final String ID = "id";
    private static final String COLUMN_TYPE = "columnType";
    private static final String BANNER_ID = "banner_id";
    /**
     * The same list is handed to the adapter, so a click position indexes it directly.
     */
    private List<HomeBean> dataList;
    private SubjectDetailAdapter adapter;
    private SubjectDetailContract.Presenter presenter;
    private String specialTopicId;
    private SubjectShareDialog subjectShareDialog;
    private String columnType;
    private String bannerId;
    /**
     * Set from the loaded topic and used only to pick the share statistics event.
     */
    private String topicTitle;

    @Override
    protected boolean isImmersionBarEnabled() {
        // Returns false here; onCreate sets the transparent status bar with dark text itself
        // through TaskBarUtil.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        act = this;
        specialTopicId = getIntent().getStringExtra(ID);
        columnType = getIntent().getStringExtra(COLUMN_TYPE);
        bannerId = getIntent().getStringExtra(BANNER_ID);
        // The layout is set and the fields are bound before super.onCreate, so the bound views are
        // already non-null for anything the base onCreate invokes.
        setContentView(R.layout.activity_subject_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        TaskBarUtil.transparencyBar(this); //透明状态栏
        TaskBarUtil.statusBarLightMode(this); //状态栏字体颜色为黑色

    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
        initPullToRefreshView();
    }


    private void initRecyclerView() {
        // Six spans let one, two or three columns divide a row evenly, giving six, three or two
        // spans per item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(act, 6);

        recyclerView.setLayoutManager(gridLayoutManager);
        // Starts with no data; completeSubjectList fills it through setNewData.
        adapter = new SubjectDetailAdapter(null);

        // An empty 12dp footer leaves spacing below the last item.
        TextView textView =new TextView(this);
        textView.setHeight(YHDXUtils.dip2px(12));
        recyclerView.setAdapter(adapter);
        adapter.addFooterView(textView);
    }

    private void initPullToRefreshView() {
        // Load-more stays off because getSubjectList takes only the topic id and delivers the
        // whole topic in one response.
        pullToRefresh.setOverScrollBottomShow(false);
        hasNoMore();
    }

    private void hasNoMore() {
        pullToRefresh.setAutoLoadMore(false);
        pullToRefresh.setEnableLoadmore(false);
    }

    @Override
    protected void initData() {
        super.initData();
        promotionTitleView.setRightVisibility();
        promotionTitleView.setRightImageResour(R.drawable.share_promotion);
        promotionTitleView.setRightVisibility();

        sharePresenter = new HomeSharePresenter(this);
        dataList = new ArrayList<>();

        presenter = new SubjectDetailPresenter(this);
        // Shown before the first request and hidden again by hideLoadingView when the presenter
        // finishes.
        loadingView.prepareLoading().show();
        getReq();
    }

    @Override
    public void initListeners() {
        // Uses adapter and loadingView, so initView must have created the adapter before this
        // runs.
        super.initListeners();

        // Maps each item to a width in spans from its item type and column count, out of the six
        // spans set above. For example, type 2 with columns 3 gets 6 / 3 = 2 spans, so three such
        // items share a row. Any unlisted type or column count falls back to the full row.
        adapter.setSpanSizeLookup((gridLayoutManager, i) -> {
            int spanCount = gridLayoutManager.getSpanCount();
            HomeBean homeBean = adapter.getItem(i);
            // Null items take a full row.
            if (homeBean == null) {
                return spanCount;
            }
            int type = homeBean.getItemType();
            int columns = homeBean.getColumns();
            if (type == 0) {
                return spanCount;
            } else if (type == 1) {
                return spanCount;
            } else if (type == 2) {
                if (columns == 1) {
                    return spanCount;
                } else if (columns == 2) {
                    // Two columns get 6 / 2 = 3 spans each.
                    return spanCount / 2;
                } else if (columns == 3) {
                    return spanCount / 3;
                }
                return spanCount;


            } else if (type == 3) {
                if (columns == 1) {
                    return spanCount;
                } else if (columns == 2) {
                    return spanCount / 2;
                }
                return spanCount;
            } else if (type == 4) {
                // Type 4 can only be split in two; any other column count takes the full row.
                if (columns == 2) {
                    return spanCount / 2;
                }
                return spanCount;
            }
            return spanCount;
        });

        promotionTitleView.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built once, on the first tap, and reused afterwards.
                if (subjectShareDialog == null) {
                    subjectShareDialog = new SubjectShareDialog(act);
                    subjectShareDialog.showDialog(2, specialTopicId);
                } else {
                    subjectShareDialog.showDialog(2, specialTopicId);
                }
            }
        });
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A zero delay still posts getReq to the handler's looper, so it runs after the
                // refresh callback returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getReq();
                    }
                }, 0);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
                // Reads dataList rather than the adapter argument. Both point at the same list,
                // passed to the adapter by setNewData.
                HomeBean homeBean = dataList.get(position);
                if (homeBean == null) {
                    return;
                }
                int type = homeBean.getItemType();
                // Items of types 1 and 4 are cast to HomeProductBean, and type 3 items to
                // SubjectSpecialTopicImageEntity.
                if (type == 1 || type == 4) {
                    HomeProductBean productEntity = (HomeProductBean) homeBean;
                    String merchandiseId = productEntity.merchandiseId;
                    DataStatisticsEngine.getInstance().clickDetail(columnType, merchandiseId, "");
                    ProductDetailThirdActivity.gotoActivity(act, merchandiseId, 5);

                } else if (type == 3) {
                    SubjectSpecialTopicImageEntity entity = (SubjectSpecialTopicImageEntity) homeBean;
                    if (!TextUtils.isEmpty(entity.specialTopicId) && entity.specialTopicId != null) {
                        // An id of "0" opens nothing. Any other non-empty id opens another topic
                        // screen with an empty column type.
                        if (!entity.specialTopicId.equals("0")) {
                            gotoActivity(act, entity.specialTopicId, "");
                        }
                    }
                } else if (homeBean instanceof SubjectDetailCouponEntity) {
                    SubjectDetailCouponEntity entity = (SubjectDetailCouponEntity) homeBean;
                    if (entity.type == 1) {//领取优惠卷
                        // A claim is sent only when the coupon can be claimed repeatedly or has
                        // not been claimed yet.
                        if (entity.isRepeatAward() || !entity.hasReceived()) {//可以重复领取或者没领取
                            // Blocks repeat taps on this item while the claim request is pending.
                            view.setClickable(false);
                            MessageCenterUtils.getReceiverCoupon(entity.couponKey, 1, new HttpTaskListener<RespReceiverCouponEntity>(RespReceiverCouponEntity.class) {
                                @Override
                                public void onResponse(RespReceiverCouponEntity resp, ResponseStatus status) {
                                    // Re-enabled on every response, whether it succeeded or
                                    // failed.
                                    view.setClickable(true);

                                    try {
                                        if (ResponseStatus.isSucceed(status)) {
                                            // A successful claim reloads the whole topic so the
                                            // coupon's received state is redrawn.
                                            if (resp.code == Constants.COMPLETE) {
                                                ToastUtils.showToast("优惠券领取成功");
                                                getReq();
                                            } else {
                                                ToastUtils.showToast(resp.msg);
                                            }
                                        } else {
                                            // On a failed request resp may be null, so a fixed
                                            // message is shown instead.
                                            ToastUtils.showToast(resp != null ? resp.msg : "优惠券领取失败");
                                        }
                                    } catch (Exception e) {
                                        // Any exception from handling the response is logged
                                        // rather than thrown out of the callback.
                                        Log.e("SubjectDetailActivity", Log.getStackTraceString(e));
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showToast("您已经领取过了！");
                        }
                    } else if (entity.type == 2) {//去商品详情
                        // A type 2 coupon item opens the product detail in the same way as a
                        // product tap.
                        String merchandiseid = entity.merchandiseid;
                        DataStatisticsEngine.getInstance().clickDetail(columnType, merchandiseid, "");
                        ProductDetailThirdActivity.gotoActivity(act, merchandiseid, 5);
                    }
                }
            }
        });

        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button also serves other prompts, so only the refresh label triggers
                // a reload.
                if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    getReq();
                }
            }
        });
    }


    public void getReq() {
        // presenter is null before initData and after onDestroy, so a late call, such as a coupon
        // response, sends no request.
        if (presenter != null) {
            presenter.getSubjectList(specialTopicId);
        }
    }

    @Override
    public void setPresenter(SubjectDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setPresenter(HomeShareContract.Presenter presenter) {
        this.sharePresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.prepareLoading().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hide();
        }
        if (pullToRefresh != null) {
            // Also ends the pull-to-refresh animation, so every finished request stops the
            // spinner.
            pullToRefresh.finishRefreshing();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Context contextView() {
        return act;
    }

    @Override
    public void detach() {

    }

    @Override
    public void showErrorView() {
        if (loadingView != null) {
            loadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void completeShareInfo(RespHomeShareEntity homeShareEntity) {
        // Nothing is shown when the response carries no share data.
        if (homeShareEntity.data == null) {
            return;
        }

        RespHomeShareEntity.ShareEntity shareEntity = homeShareEntity.data;
        String shareTitle = shareEntity.title;
        String shareContent = shareEntity.subTitle;
        String shareImage = shareEntity.shareIcon;
        String url = shareEntity.shareUrl;
        if (shareDialog == null) {
            shareDialog = new SelectorInviteShareDialog(act);
        }
        shareDialog.setShareData(shareTitle, shareContent, shareImage, url);
        shareDialog.showDialog();
        // gotoActivity never sets BANNER_ID, so opening the screen through it leads to the
        // topic-title event, once the topic has loaded.
        if (!TextUtils.isEmpty(bannerId)) {
            DataStatisticsEngine.getInstance().clickBannerToShare(bannerId);
        } else if (!TextUtils.isEmpty(topicTitle)) {
            DataStatisticsEngine.getInstance().clickSubjectRightShare(topicTitle);
        }
    }

    @Override
    public void getProductDetailCacheSpcifyTypeSuccess(RespProductSpecifyType respProductSpecifyType) {

    }

    @Override
    public void getProductDetailCacheSpcifyTypeFailure() {

    }

    @Override
    public void completeShareSubjectUrl(RespShareSubjectEntity shareSubjectEntity) {
        if (shareSubjectEntity.data == null) {
            return;
        }
        RespShareSubjectEntity.ShareSubjectEntity entity = shareSubjectEntity.data;
        String image = entity.image;
        String jsAppUrl = entity.jsAppUrl;
        String wxUrl = entity.wxUrl;
    }

    @Override
    public void completeSubjectList(RespSubjectDetailEntity respSubjectDetailEntity) {
        // A null response or null data leaves the current list and title unchanged.
        if (respSubjectDetailEntity == null) {
            return;
        }
        RespSubjectDetailEntity.DataBean dataBean = respSubjectDetailEntity.data;
        if (dataBean == null) {
            return;
        }
        String titile = dataBean.title;
        // Kept for the share statistics in completeShareInfo.
        topicTitle = dataBean.title;
        if (promotionTitleView != null) {
            promotionTitleView.setTitle(StringUtils.getString(titile));
        }
        List<SubjectDetailEntity> contentList = dataBean.contentList;
        if (contentList != null && !contentList.isEmpty()) {
            // The list is rebuilt only when new content arrived; empty content keeps the old items
            // and shows the empty prompt.
            dataList.clear();
            for (int i = 0; i < contentList.size(); i++) {
                SubjectDetailEntity detailEntity = contentList.get(i);
                // combineData appends the display items for one content entry into dataList.
                detailEntity.combineData(detailEntity, dataList);
            }

            // Passes the same list the click handler reads.
            adapter.setNewData(dataList);
            // Tones are applied only together with fresh content.
            if(dataBean.toneList!=null&&dataBean.toneList.size()>0){
                dealBgGradient(dataBean.toneList);
            }

        } else {
            loadingView.prepareEmptyPrompt().show();
        }

    }

    /**
     * One tone paints both the root and the list a solid colour. Two tones give the list a linear
     * gradient from top to bottom, so "#FF0000" and "#0000FF" run from red at the top to blue at
     * the bottom. Any other count, or an empty entry, leaves the background as it was.
     */
    private void dealBgGradient(List<String> toneList) {
        //设置背景
        if(toneList.size()==1&&!TextUtils.isEmpty(toneList.get(0))){
            rlRoot.setBackgroundColor(Color.parseColor(toneList.get(0)));
            recyclerView.setBackgroundColor(Color.parseColor(toneList.get(0)));

        }else if(toneList.size()==2&&!TextUtils.isEmpty(toneList.get(0))&&!TextUtils.isEmpty(toneList.get(1))){

            // The array is sized from the list, which is exactly two long on this branch.
            int[] colors = new int[toneList.size()];
            try {
                colors[0] = Color.parseColor(toneList.get(0));
                colors[1] = Color.parseColor(toneList.get(1));
            } catch (IllegalArgumentException e) {
                return;
            }
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            gd.setCornerRadius(0f);
            gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            recyclerView.setBackground(gd);

        }


    }

    @Override
    public void alertMessage(String title, String msg, String firstTitle, String secondTitle) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter, then nulls it, so getReq becomes a no-op once the screen is
        // destroyed.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    public static void gotoActivity(Context context, String specialTopicId, String columnType) {
        Intent intent = new Intent(context, SubjectDetailActivity.class);
        intent.putExtra(ID, specialTopicId);
        intent.putExtra(COLUMN_TYPE, columnType);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. BANNER_ID
        // is not set here.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

    }
}
