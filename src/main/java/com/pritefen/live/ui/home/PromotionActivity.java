/*
 * Shows the promotion product list: it requests the data through HomePresenter, flattens the
 * response into a single list of title rows and product rows grouped as yesterday, today and
 * tomorrow, and feeds that list to PromotionAdapter. The presenters call back into the view
 * methods here, and completePromotionProduct is where loading and pull-to-refresh end. The intent
 * extras key_content and key_type pick one title row to scroll to after the first successful load
 * only. productBeanList is shared scratch space between addToList, getChooseTime and
 * deleteProduct, and bodyBean must be set before addToList runs.
 */
package com.pritefen.live.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.HomePromotionTitleBean;
import com.pritefen.live.protocol.entity.resp.HomeBean;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;
import com.pritefen.live.protocol.entity.resp.ResFloorEntity;
import com.pritefen.live.protocol.entity.resp.RespHomeHeadEntity;
import com.pritefen.live.protocol.entity.resp.RespHomeShareEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveTimeline;
import com.pritefen.live.protocol.entity.resp.RespPromotionEntity;
import com.pritefen.live.protocol.entity.resp.RespShareSubjectEntity;
import com.pritefen.live.protocol.entity.resp.RespSubjectEntity;
import com.pritefen.live.ui.dialog.SelectorInviteShareDialog;
import com.pritefen.live.ui.dialog.SubjectShareDialog;
import com.pritefen.live.ui.home.adapter.PromotionAdapter;
import com.pritefen.live.ui.home.contract.HomeContract;
import com.pritefen.live.ui.home.contract.HomeShareContract;
import com.pritefen.live.ui.home.presenter.HomePresenter;
import com.pritefen.live.ui.home.presenter.HomeSharePresenter;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.PromotionTitleView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PromotionActivity extends BaseActivity implements HomeContract.View, HomeShareContract.View {

    @BindView(R.id.promotionTitleView)
    PromotionTitleView promotionTitleView;
    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * Round value from the key_content extra; setLocation matches it against a title row's round.
     */
    private String location;
    private Activity act;
    private HomePresenter presenter;
    private HomeShareContract.Presenter sharePresenter;
    private SelectorInviteShareDialog shareDialog;
    private List<HomeBean> dataList;
    private PromotionAdapter adapter;
    /**
     * Scratch buffer that getChooseTime clears and refills for one title; addToList then copies
     * its contents into dataList.
     */
    List<HomeBean> productBeanList = new ArrayList<>();
    private RespPromotionEntity.BodyBean bodyBean;
    private SubjectShareDialog subjectShareDialog;
    /**
     * Section to scroll to (0 yesterday, 1 today, 2 tomorrow); -1 means no scroll, either because
     * the extra was absent or because the scroll has already happened.
     */
    private int type;


    /**
     * The layout is set and views are bound before super.onCreate, so any setup the base class
     * starts from onCreate already finds the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        act = this;
        setContentView(R.layout.activity_promotion);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Casts to HomePresenter, so passing any other HomeContract.Presenter throws
     * ClassCastException.
     */
    @Override
    public void setPresenter(HomeContract.Presenter _presenter) {
        this.presenter = (HomePresenter) _presenter;
    }

    @Override
    public void setPresenter(HomeShareContract.Presenter _presenter) {
        this.sharePresenter = _presenter;
    }

    @Override
    protected void initData() {
        super.initData();
        // Each presenter is given this activity as its view.
        presenter = new HomePresenter(this);
        sharePresenter = new HomeSharePresenter(this);
        dataList = new ArrayList<>();
        initRecyclerView();
        location = getIntent().getStringExtra("key_content");
        type = getIntent().getIntExtra("key_type", -1);
        promotionTitleView.setTitle("限时购");
        promotionTitleView.setRightVisibility();
        promotionTitleView.setRightImageResour(R.drawable.icon_share_right);
        promotionTitleView.setRightVisibility();
        // The list is empty until completePromotionProduct fills it.
        if (presenter != null) {
            showLoadingView();
            presenter.getPromotionProduct();
        }

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data; fillPromotionData supplies the rows through setNewData.
        adapter = new PromotionAdapter(null);
        recyclerView.setAdapter(adapter);
        pullToRefresh.setEnableRefresh(true);
        // Load-more is off because a single request returns the whole list; pull-to-refresh
        // reloads all of it.
        pullToRefresh.setEnableLoadmore(false);

    }

    @Override
    public void initListeners() {
        super.initListeners();
        promotionTitleView.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in get no dialog and no message.
                if (!LoginEngine.isLogin()){
                    return;
                }
                // The dialog is created once and reused on later taps.
                if (subjectShareDialog == null) {
                    subjectShareDialog = new SubjectShareDialog(act);
                    subjectShareDialog.showDialog(4, "");
                } else {
                    subjectShareDialog.showDialog(4, "");
                }
            }
        });
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                if (presenter != null) {
                    presenter.getPromotionProduct();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBean homeBean = (HomeBean) adapter.getItem(position);
                // Only product rows open a detail page and record the tracking event; taps on
                // title rows do nothing.
                if (homeBean instanceof HomeProductBean) {
                    HomeProductBean product = (HomeProductBean) homeBean;
                    String merchandiseid = product.merchandiseId;
                    String merchTypeId = product.merchTypeId;
                    ProductDetailThirdActivity.gotoActivity(act, merchandiseid, merchTypeId, 4);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("productID_var", merchandiseid);
                    YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "promoting_event", map);
                }
            }
        });
    }

    @Override
    public void showLoadingView() {
        if (null != loadingView) {
            loadingView.prepareLoading().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (null != loadingView) {
            loadingView.hide();
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Context contextView() {
        return act;
    }

    /**
     * Nothing is shown when the response has no data; the selector dialog is created lazily and
     * reused.
     */
    @Override
    public void completeShareInfo(RespHomeShareEntity shareEntity) {
        RespHomeShareEntity.ShareEntity shareInfo = shareEntity.data;
        if (shareInfo == null) {
            return;
        }
        String title = shareInfo.title;
        String content = shareInfo.subTitle;
        String imageUrl = shareInfo.shareIcon;
        String url = shareInfo.shareUrl;
        if (shareDialog == null) {
            shareDialog = new SelectorInviteShareDialog(act);
        }
        shareDialog.setShareData(title, content, imageUrl, url);
        shareDialog.showDialog();
    }

    @Override
    public void completePromotionProduct(RespPromotionEntity promotionEntity, ResponseStatus status) {
        // Loading and refresh end on every outcome, so the spinner never stays up after a failed
        // request.
        hideLoadingView();
        refreshFinish();
        if (ResponseStatus.isSucceed(status)) {
            if (promotionEntity.code == Constants.COMPLETE) {
                fillPromotionData(promotionEntity);
            } else {
                showMessage(promotionEntity.msg);
            }
        } else {
            showMessage(promotionEntity.msg);
        }
    }

    private void refreshFinish() {
        if (pullToRefresh != null) {
            pullToRefresh.finishRefreshing();
        }
    }

    /**
     * Each early return leaves the list that is already on screen unchanged, including when all
     * three header lists are empty or null.
     */
    private void fillPromotionData(RespPromotionEntity promotionEntity) {
        if (promotionEntity == null) {
            return;
        }
        RespPromotionEntity.DataBean dataBean = promotionEntity.data;
        if (dataBean == null) {
            return;
        }
        RespPromotionEntity.HeaderBean headerBean = dataBean.header;
        if (headerBean == null) {
            return;
        }
        if ((headerBean.yesterday == null || headerBean.yesterday.isEmpty())
                && (headerBean.today == null || headerBean.today.isEmpty())
                && (headerBean.tomorrow == null || headerBean.tomorrow.isEmpty())) {
            return;
        }
        bodyBean = dataBean.body;
        if (bodyBean == null) {
            return;
        }
        // The list is rebuilt from scratch in the order yesterday, today, tomorrow, so a refresh
        // replaces rows instead of appending them.
        dataList.clear();
        addToList(headerBean.yesterday, 0);
        addToList(headerBean.today, 1);
        addToList(headerBean.tomorrow, 2);
        adapter.setNewData(dataList);
        // The scroll happens once; resetting type to -1 keeps later refreshes from jumping back to
        // that section.
        if (type != -1) {
            setLocation();
            type = -1;
        }
    }

    /**
     * Counts the rows that come before the first title row whose section and round both match. For
     * example, with rows [title(0,"a"), product, product, title(1,"b")], type 1 and location "b"
     * give position 3. If no row matches, the count equals the list size.
     */
    public void setLocation() {
        int addHeaderNum = 0;

        for (HomeBean homeBean : adapter.getData()) {
            if (homeBean instanceof HomePromotionTitleBean) {
                HomePromotionTitleBean titleBean = (HomePromotionTitleBean) homeBean;
                if (titleBean.getType() == type && TextUtils.equals(titleBean.round, location)) {
                    break;
                }
            }
            addHeaderNum++;
        }
        recyclerView.scrollToPosition(addHeaderNum);
    }

    /**
     * Tags each title with its section number, appends it, and then appends the rows that
     * getChooseTime built for it. This depends on bodyBean already being set.
     */
    private void addToList(List<HomePromotionTitleBean> titleList, int position) {
        if (null == titleList || titleList.isEmpty()) {
            return;
        }
        for (HomePromotionTitleBean titleBean : titleList) {
            titleBean.setType(position);
            titleBean.setItemType(0);
            dataList.add(titleBean);
            getChooseTime(titleBean);
            if (productBeanList.size() > 0) {
                dataList.addAll(productBeanList);
            }
        }
    }

    /**
     * Yesterday and today look up products by the title's round. Tomorrow ignores the round: it
     * adds every tomorrowBody key as a time-only title followed by that key's products, so each
     * tomorrow title receives all of the tomorrow groups.
     */
    private void getChooseTime(HomePromotionTitleBean current) {
        int index = current.getType();
        String r = current.round;
        productBeanList.clear();
        switch (index) {
            case 0:
                deleteProduct(bodyBean.yesterdayBody.get(r), 0);
                break;
            case 1:
                deleteProduct(bodyBean.todayBody.get(r), 1);
                break;
            case 2:
                Map<String, List<HomeProductBean>> mapBeanMap = bodyBean.tomorrowBody;
                Set<String> keySet = mapBeanMap.keySet();
                for (String key : keySet) {
                    List<HomeProductBean> list = mapBeanMap.get(key);
                    HomePromotionTitleBean titleBean = new HomePromotionTitleBean(key);
                    titleBean.setItemType(0);
                    titleBean.setOnlyShowTime(true);
                    productBeanList.add(titleBean);
                    deleteProduct(list, 2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * This adds rather than removes: each product is marked as a product row and tagged with its
     * section, then appended to productBeanList. A null list adds nothing.
     */
    private void deleteProduct(List<HomeProductBean> list, int flagType) {
        if (list == null) {
            return;
        }
        for (HomeProductBean productBean : list) {
            productBean.setItemType(5);
            productBean.flagType = flagType;
            productBeanList.add(productBean);
        }
    }

    public static void gotoActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PromotionActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the screen and scrolls to the title row whose section is type and whose round equals
     * location, once the data has loaded.
     */
    public static void gotoActivity(Context context, String location, int type) {
        Intent intent = new Intent();
        intent.putExtra("key_content", location);
        intent.putExtra("key_type", type);
        intent.setClass(context, PromotionActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are detached so they stop calling back into this finished activity.
        if (null != presenter) {
            presenter.detach();
        }
        if (null != sharePresenter) {
            sharePresenter.detach();
        }

        if (null != adapter) {
            adapter = null;
        }
        if (null != recyclerView) {
            recyclerView.removeAllViews();
        }
    }

    /**
     * This screen only uses the promotion and share callbacks; the remaining contract callbacks
     * are left empty.
     */
    @Override
    public void completeHomeHead(RespHomeHeadEntity body, ResponseStatus status) {

    }

    @Override
    public void completeLiveTimeline(RespLiveTimeline body, ResponseStatus status) {

    }

    @Override
    public void alertMessage(String message, String comfirmBtn, String cancelBtn, String url) {

    }

    @Override
    public void completeFloor(ResFloorEntity body, ResponseStatus status) {

    }

    @Override
    public void completeShareSubjectUrl(RespShareSubjectEntity body) {

    }

    @Override
    public void completeSubjectList(RespSubjectEntity body, ResponseStatus status) {

    }

    @Override
    public void detach() {

    }
}
