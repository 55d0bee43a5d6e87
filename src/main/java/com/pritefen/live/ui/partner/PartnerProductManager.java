/*
 * Lists the user's showcase products in pages of 20, with pull-to-refresh, load-more, per-item
 * delete and move-to-top actions, an empty state with a server-supplied background image, and a
 * share button. Requests go through a PartnerProductPresenter, which reports back through the
 * complete callbacks of the contract view; those callbacks update the adapter, the paging index
 * and the title count. index is the shared page cursor: refresh resets it to 1, load-more
 * increments it before requesting, and a load-more that returns no data takes it back. Among items
 * with showcaseType 0, the first one carries the isStickyTop flag, and moving an item to the top
 * hands that flag over.
 */
package com.pritefen.live.ui.partner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqShareTypeEntity;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;
import com.pritefen.live.protocol.entity.resp.RespShareDetailsEntity;
import com.pritefen.live.ui.dialog.liveshare.ShareDialogUtils;
import com.pritefen.live.ui.dialog.liveshare.ShareManager;
import com.pritefen.live.ui.partner.adapter.PartnerManagerAdapter;
import com.pritefen.live.ui.partner.bean.RespPartnerProductEntity;
import com.pritefen.live.ui.partner.presenter.PartnerProductContract;
import com.pritefen.live.ui.partner.presenter.PartnerProductPresenter;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.HashMap;
import java.util.List;

public class PartnerProductManager extends BaseActivity implements PartnerProductContract.View{

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.iv_partner_bg)
    SimpleDraweeView ivPartnerBg;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.view_scroll)
    ScrollView viewScroll;

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    private LinearLayoutManager linearLayoutManager;
    private PartnerManagerAdapter mAdapter;
    private Context act;
    private PartnerProductContract.Presenter mPresenter;

    /**
     * Never reassigned here, so every list request sends it as an empty string.
     */
    private String ShowId = "";
    /**
     * One-based number of the page to request next; load sends it, and the refresh listener and
     * the result callbacks move it.
     */
    private int index = 0;
    /**
     * Reset to 0 when the first page comes back empty and decremented after each successful
     * delete.
     */
    private int currentCount = 0;
    /**
     * Total reported by the server in the latest response and appended to the title; deletes lower
     * it locally until the next response replaces it.
     */
    private int totalCount = 0;
    /**
     * Holds only the most recently received page, not the whole adapter list.
     */
    private List<HomeProductBean> dataList;

    /**
     * The layout is set and bound before super.onCreate, so the ButterKnife fields are already
     * assigned when the base activity's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_partner_product_manager_layout);
        ButterKnife.bind(this);
        act = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        // Paging starts at page 1 before initRecyclerView issues the first load.
        index = 1;
        commonHeadView.setTitle("商品橱窗");
        mLoadingView.prepareLoading().show();
        // The retry action on the loading view reloads in refresh mode, using the current index.
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(true);
            }
        });
        mLoadingView.hide();

        // The presenter has to exist before initRecyclerView, because that method issues the first
        // load and load skips the request while mPresenter is null.
        mPresenter = new PartnerProductPresenter(this);

        initRecyclerView();
        setListener();
        initPullToRefreshView();
        // Pull-down resets to page 1 and re-enables load-more; load-more advances the page before
        // requesting it, and completePartnerProductLists rolls the page back if no data arrives.
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                index = 1;
                load(true);
                hasMore(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                index++;
                load(false);
            }

        });
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no rows; they arrive through setNewData or addData once the
        // presenter answers the load below.
        mAdapter = new PartnerManagerAdapter(R.layout.item_partner_product_layout, null);
        mAdapter.setType(true);
        recyclerView.setAdapter(mAdapter);
        load(true);
        updateData();
    }

    private void initPullToRefreshView() {

        pullToRefresh.setOverScrollBottomShow(false);
    }

    public void updateData() {

    }

    /**
     * Turns automatic and manual load-more on or off together.
     */
    private void hasMore(boolean more){
        pullToRefresh.setAutoLoadMore(more);
        pullToRefresh.setEnableLoadmore(more);
    }

    private void load(boolean refresh) {
        if (mPresenter != null) {
            // Requests page index with a page size of 20; refresh tells the result callback
            // whether to replace the rows or append to them.
            mPresenter.loadProductList(refresh, ShowId, 20, index);
        }
    }

    private void setListener() {
        mAdapter.setOnPartnerShareListener(new PartnerManagerAdapter.OnPartnerShareListener() {
            @Override
            public void onShareClick(String showId) {

            }
        });
        mAdapter.setOnDeleteClickListener(new PartnerManagerAdapter.onDeleteItemListener() {

            @Override
            public void onDeleteClick(String showcaseId, String merchandiseId, int position) {
                // The delete is sent only when both ids are non-empty and position is below the
                // adapter's current row count, so a position past the end of the list never
                // reaches the presenter.
                if (!TextUtils.isEmpty(showcaseId) && !TextUtils.isEmpty(merchandiseId) && mAdapter.getData().size() > position) {
                    if (mPresenter != null) {
                        mPresenter.deleteProductItem(showcaseId, merchandiseId, position);
                    }
                }
            }
        });
        mAdapter.setOnStickyItemShareListener(new PartnerManagerAdapter.OnStickyItemShareListener() {
            @Override
            public void onStickClick(String showcaseId, String merchandiseId, int position) {
                // Same guard as delete: both ids must be non-empty and position below the row
                // count before the presenter is asked to move the item to the top.
                if (!TextUtils.isEmpty(showcaseId) && !TextUtils.isEmpty(merchandiseId) && mAdapter.getData().size() > position) {
                    if (mPresenter != null) {
                        mPresenter.movetTopRoductItem(showcaseId, merchandiseId, position);
                    }
                }
            }
        });
        flRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share request is made only when checkScrdStorage returns true, and it uses
                // the logged-in user's id as the shopkeeper id.
                if (ShareManager.getInstance().checkScrdStorage()) {
                    requestData(LoginEngine.getUserInfo().userid);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows without a merchandiseId do not open the detail screen.
                HomeProductBean data = mAdapter.getData().get(position);
                if (data ==null){
                    return;
                }
                if (!TextUtils.isEmpty(data.merchandiseId)) {
                    ProductDetailThirdActivity.gotoActivity(act,data.merchandiseId);
                }
            }
        });
    }

    /**
     * Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, so
     * the flag is added only in that case.
     */
    public static void gotoActivity(Context context, Bundle extras) {
        Intent intent = new Intent(context, PartnerProductManager.class);
        intent.putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Returns the index of the first item whose showcaseType is 0, or -1 for a null or empty list
     * or when no item matches; for types [1, 0, 0] it returns 1.
     */
    public int getPosition(List<HomeProductBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).showcaseType == 0) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Marks the first showcaseType 0 item as isStickyTop in place and returns the same list; a
     * list with no such item comes back unchanged.
     */
    public List<HomeProductBean> setPostionStatus(List<HomeProductBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).showcaseType == 0) {
                    list.get(i).isStickyTop = true;
                    return list;
                }
            }
        }
        return list;
    }

    /**
     * Returns true only when some showcaseType 0 item already carries the isStickyTop flag; items
     * of other types are not checked.
     */
    public boolean isExistStickyItem(List<HomeProductBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).showcaseType == 0) {
                    if (list.get(i).isStickyTop)
                        return true;
                }
            }
        }
        return false;
    }

    private void updateTitle(int curr) {
        commonHeadView.setTitle("商品橱窗"+totalCount);
    }

    /**
     * Handles a page result from the presenter. A missing body only ends the refresh or load-more
     * animation, and for load-more it also takes index back so the next attempt asks for the same
     * page. An empty first page switches to the empty state and returns early. Otherwise the list
     * is shown, rows are replaced on refresh or appended on load-more, and hasMoreData decides
     * whether load-more stays enabled.
     */
    @Override
    public void completePartnerProductLists(boolean refresh, boolean hasMoreData, boolean success, RespPartnerProductEntity.PartnerProductEntity entity, String msg) {
        if (entity == null || entity.data == null) {
            if (refresh) {
                pullToRefresh.finishRefreshing();
            } else {
                // Undoes the increment made in onLoadMore; a failed request for page 3 leaves
                // index at 2, so the next load-more asks for page 3 again.
                index--;
                pullToRefresh.finishLoadmore();
            }
        } else {
            // 重置总数
            totalCount = entity.totalCount;
            // An empty page counts as the empty state only on refresh; an empty load-more page
            // falls through and appends nothing.
            if (entity.data.size() == 0 && refresh) {
                viewScroll.setVisibility(View.VISIBLE);
                // The empty state shows the scroll view with the server's background image, hides
                // the share button and resets paging to page 1.
                setControllerListenerImage(ivPartnerBg, entity.zeroShowcaseImgUrl);
                commonHeadView.setTitle("商品橱窗0");
                flRight.setVisibility(View.GONE);
                index = 1;
                currentCount = 0;
                hideLoadingView();
                mLoadingView.hide();
                pullToRefresh.finishRefreshing();
                return;
            } else {
                viewScroll.setVisibility(View.GONE);
                flRight.setVisibility(View.VISIBLE);
            }
            hideLoadingView();
            mLoadingView.hide();

            if (refresh) {
                // A fresh list gets its first showcaseType 0 item flagged as sticky.
                mAdapter.setNewData(setPostionStatus(entity.data));
                pullToRefresh.finishRefreshing();
            } else {
                //如果存在停留在顶部项目
                if (isExistStickyItem(mAdapter.getData())) {
                    // With a flagged row already in the adapter, the new page is appended as it
                    // is, so the flag is not set a second time.
                    mAdapter.addData(entity.data);
                } else {
                    mAdapter.addData(setPostionStatus(entity.data));
                }
                pullToRefresh.finishLoadmore();
            }

            updateTitle(entity.totalCount);

            dataList = entity.data;

            // hasMoreData from the presenter decides whether further pages can be pulled.
            pullToRefresh.setAutoLoadMore(hasMoreData);
            pullToRefresh.setEnableLoadmore(hasMoreData);
        }
    }

    /**
     * On success the row is removed locally instead of reloading the list, both counters drop and
     * the title is refreshed; when the last row goes, page 1 is reloaded so the empty state can
     * appear if the server has nothing left.
     */
    @Override
    public void completeDeleteItem(boolean success, String showId, String merchandiseId, int position) {
        if (success) {
            mAdapter.remove(position);
            currentCount--;
            totalCount--;
            updateTitle(currentCount);
            if (mAdapter.getData().size() == 0) {
                index = 1;
                load(true);
            }
        }
    }

    /**
     * Moves the row at position into the sticky slot, which is the first showcaseType 0 row, and
     * hands the flag to it. For example, rows [X(type 1), A(sticky), B, C] with position 3 give
     * exactPosition 1: A loses the flag, C gains it, and C is removed from index 3 and inserted at
     * 1, giving [X, C, A, B]. Nothing changes when the request failed, the list is empty, no type
     * 0 row exists, or the row is already in the slot.
     */
    @Override
    public void completeStickyMerch(boolean success, String showId, String merchandiseId, int position) {
        if (!success) {
            return;
        }
        if (mAdapter.getData().size() <= 0) {
            return;
        }
        // The adapter's own list is edited in place, so notifyDataSetChanged below is what makes
        // the move visible.
        List<HomeProductBean> dataList = mAdapter.getData();
        int exactPosition = getPosition(dataList);
        if (exactPosition == -1) {
            return;
        }
        if (position == exactPosition) {
            return;
        }
        dataList.get(exactPosition).isStickyTop = false;
        dataList.get(position).isStickyTop = true;
        HomeProductBean stickyItem = dataList.get(position);
        dataList.remove(position);

        dataList.add(exactPosition, stickyItem);
        mAdapter.notifyDataSetChanged();

        // Scrolls to the row just above the sticky slot, so the slot at 3 scrolls to row 2; a slot
        // at 0 or 1 scrolls to the top.
        if (exactPosition > 1 ) {
            recyclerView.smoothScrollToPosition(exactPosition -1);
        } else {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void setPresenter(PartnerProductContract.Presenter presenter) {
        // Lets the presenter replace the one created in initData.
        mPresenter = presenter;
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showLoadingView() {
        // Exceptions from showing or hiding the loading dialog are ignored, so these view
        // callbacks do not pass them on to the presenter.
        try {
            getLoadingDialog().show();
        } catch (Exception e) {

        }
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception e) {

        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void detach() {
        // Forwards detach to the presenter when one exists.
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return this;
    }

    /**
     * Loads url through Fresco into the given view and, once the final image arrives, resizes the
     * view to the full display width with a height that keeps the image's aspect ratio. The URL is
     * first passed through ImageLoaderConfig.backgroundStyle. A white placeholder shows while the
     * image loads, and a default banner shows on failure.
     */
    public void setControllerListenerImage(final SimpleDraweeView imageView, String url) {
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // A null ImageInfo leaves the view size unchanged.
                if (imageInfo == null) {
                    return;
                }

                // w holds the image height and h its width, so the height below is displayWidth *
                // height / width; a 1000x500 image on a 1080-wide display gets 1080 * 500 / 1000 =
                // 540.
                int w = imageInfo.getHeight();
                int h = imageInfo.getWidth();
                int s = w / h;
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = YHDXUtils.getDisplayWidth();
                layoutParams.height = YHDXUtils.getDisplayWidth() * w / h;
                imageView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.color.white)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .build();

        String imagUrl = ImageLoaderConfig.backgroundStyle(url);
        Uri uri = Uri.parse(imagUrl);

        AbstractDraweeController con = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();
        imageView.setHierarchy(hierarchy);
        imageView.setController(con);
    }

    /**
     * Opens the share dialog with this activity as context and true for the final flag.
     */
    private void showMiniDialog(String title, String path, String poster, String userName, int productCount, int videoCount) {
        ShareDialogUtils.createMIniShowCaseDialog(act, title, path, poster, userName, productCount, videoCount,true);
    }

    /**
     * Asks the server for share details of the given shopkeeper's showcase, using a
     * ReqShareTypeEntity of type 9 with empty string fields, and passes this activity as the last
     * argument of the request.
     */
    public void requestData(String shopkeeperId) {
        ReqShareTypeEntity liveShareEntity = new ReqShareTypeEntity(9, "", "", "", "", "");
        liveShareEntity.shopkeeperId = shopkeeperId;

        RequestHandler.getLiveShareType(liveShareEntity, new HttpTaskListener<RespShareDetailsEntity>(RespShareDetailsEntity.class) {
            @Override
            public void onResponse(RespShareDetailsEntity entity, ResponseStatus status) {
                // The share dialog and the analytics event follow only a successful status, a
                // COMPLETE code, and non-null data and showcaseInfo; any other outcome shows
                // entity.msg as a toast.
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE && entity.data != null && entity.data.showcaseInfo != null) {
                        showMiniDialog(entity.data.showcaseInfo.shareTitle, entity.data.showcaseInfo.weappUrl, entity.data.showcaseInfo.avatar, entity.data.showcaseInfo.nickName, entity.data.showcaseInfo.merchNum, entity.data.showcaseInfo.videoNum);
                        // The event records the logged-in user's id as a string under starid_var.
                        HashMap<String,Object> hashMap = new HashMap<>();
                        hashMap.put("starid_var",""+ LoginEngine.getUser().userid);
                        YiGuanAnalysisEngine.getInstance().trackEvent(getBaseContext(),"shopwindowshare_event",hashMap);
                    } else {
                        ToastUtils.showToast(entity.msg);
                    }
                } else {
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, PartnerProductManager.this);
    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {

    }
}
