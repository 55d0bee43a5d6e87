/*
 * Lets the user pick merchandise IDs from one of three lists (partner/showcase, cart, already
 * bought) and hands the chosen IDs back to the caller. gotoActivity passes any already chosen IDs
 * in the "list" extra, and initData creates the presenter before the first partner-list request.
 * load asks the presenter for a page, and the presenter answers through
 * completeSelectedRroductList, which routes on mType to dealPartnerType or dealWithCartAndBuy.
 * Selection lives in each adapter item's isSelected flag; getSelectItems rebuilds merchList and
 * the counter from those flags, and the submit button returns merchList as the activity result.
 */
package com.pritefen.live.ui.productlive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.ui.productlive.adapter.LiveProductSelectAdapter;
import com.pritefen.live.ui.productlive.bean.RespProductRelatedEntity;
import com.pritefen.live.ui.productlive.bean.RespProductSelectItemEntity;
import com.pritefen.live.ui.productlive.bean.RespRelatedTopEntity;
import com.pritefen.live.ui.productlive.presenter.LiveProductContract;
import com.pritefen.live.ui.productlive.presenter.LiveProductPresenter;
import com.pritefen.live.ui.productlive.view.LiveProductBottomSubmitView;
import com.pritefen.live.ui.productlive.view.TopViewToolBar;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view half of LiveProductContract: it issues requests through mPresent and receives
 * list results and loading or message callbacks from the presenter.
 */
public class LiveProductSelectActivity extends BaseActivity implements LiveProductContract.View {

    /**
     * Type codes sent to the presenter and kept in mType; PARTNER_TYPE is the list shown first and
     * the only one that is paged.
     */
    public static final int CART_TYPE = 1;
    public static final int ALREADY_BUY_TYPE = 2;
    public static final int PARTNER_TYPE = 3;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;
    /**
     * The adapter's data list holds merchandiseItem objects whose isSelected flags are the single
     * source of selection state for the counter, the select-all icon and the submitted result.
     */
    private LiveProductSelectAdapter mAdapter;
    @BindView(R.id.rl_select_bottom)
    RelativeLayout rlSelectBottom;
    @BindView(R.id.view_bottom_submit)
    LiveProductBottomSubmitView viewBottomSubmit;
    private LinearLayoutManager linearLayoutManager;
    private Activity act;
    private LiveProductContract.Presenter mPresent;
    /**
     * IDs the caller passed in; each successful response marks matching items as selected. It is
     * null when the intent has no "list" extra.
     */
    private List<String> previouList;
    private int mType = -1;   // currently shown list: CART_TYPE, ALREADY_BUY_TYPE or PARTNER_TYPE
    private boolean refresh;
    /**
     * IDs currently selected, rebuilt by getSelectItems and sent back on submit; every assignment
     * here stores an ArrayList, which the cast in the submit handler relies on.
     */
    private List<String> merchList;
    @BindView(R.id.top_view_bar)
    TopViewToolBar topViewBar;
    @BindView(R.id.common_head_left_img)
    ImageView commonHeadLeftImg;
    @BindView(R.id.tv_select_cart)
    TextView tvSelectCart;
    @BindView(R.id.tv_select_buy)
    TextView tvSelectBuy;
    @BindView(R.id.tv_select_partner)
    TextView tvSelectPartner;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.rl_arrow_back)
    FrameLayout rlArrowBack;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.my_header_view)
    RelativeLayout myHeaderView;
    /**
     * Page number of the last partner request, 1-based once load has run; dealPartnerType treats
     * index > 1 as "append" and index 1 as "replace".
     */
    private int index = 0;
    private int size = 10;
    /**
     * Note texts for tvNote: the second one is shown for the partner list, the first for the cart
     * and already-bought lists.
     */
    private String NOTE_TYPE_ONE = "直播宝贝可以先加入购物车，再添加到直播哦~";
    private String NOTE_TYPE_TWO = "提示：直播宝贝可以先加入橱窗，再添加到直播哦~";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        act = this;
        setContentView(R.layout.activity_live_product_selected_layout);
        ButterKnife.bind(this);
        // getStringArrayListExtra returns null when the extra is absent, so every later use of
        // previouList checks for null first.
        previouList = getIntent().getStringArrayListExtra("list");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresent = new LiveProductPresenter(this);
        // The loading view stays up until a response hides it or replaces it with an empty prompt;
        // its action button retries the partner list whatever type is currently shown.
        mLoadingView.prepareLoading().show();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(PARTNER_TYPE, true);
            }
        });
        initRecyclerView();
        initPullToRefreshView();

        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-down reloads page 1 of the current type and resets the select-all icon;
                // item flags on the new data come only from previouList in the response handler.
                index = 1;
                load(mType, true);
                viewBottomSubmit.getIvSelect().setImageResource(R.drawable.item_normal);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load more advances the page for the partner list; for the other types load
                // forces page 1, and hasMore(false) has already disabled load more for them.
                load(mType, false);
            }
        });
        // Load more starts enabled and the partner tab starts bold because the partner list is the
        // first one requested.
        hasMore(true);
        tvSelectCart.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvSelectBuy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvSelectPartner.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void initPullToRefreshView() {
        pullToRefresh.setOverScrollBottomShow(false);
        pullToRefresh.setEnableRefresh(true);
    }

    private void hasMore(boolean hasMore) {
        // Both automatic and manual load more are switched together, so paging is either fully on
        // or fully off.
        pullToRefresh.setAutoLoadMore(hasMore);
        pullToRefresh.setEnableLoadmore(hasMore);
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter starts with no data; the first response fills it through setNewData.
        mAdapter = new LiveProductSelectAdapter(R.layout.item_product_select_layout, null);
        recyclerView.setAdapter(mAdapter);
        // The first request is sent here, so mPresent must already exist; initData creates it
        // before calling initRecyclerView.
        load(PARTNER_TYPE, true);
        setListener();
    }


    // only the partner list is paged; cart and bought lists always load the first page
    private void load(int type, boolean refresh) {
        this.refresh = refresh;
        // Example: with index 2, refresh=false requests page 3 and refresh=true requests page 1.
        // For cart or bought lists the increment is undone below and page 1 is always requested.
        if (refresh) {
            index = 1;
        } else {
            index++;
        }
        if (type == PARTNER_TYPE) {
            tvNote.setText(NOTE_TYPE_TWO);
            mPresent.loadSelectedProductList(type,index,size);
        }else {
            tvNote.setText(NOTE_TYPE_ONE);
            hasMore(false);
            index = 1;
            mPresent.loadSelectedProductList(type,1,size);
        }
        // completeSelectedRroductList routes on mType, so it has to hold the requested type by the
        // time the response is delivered.
        mType = type;
        // The refresh and load-more indicators are closed right after the request is issued, not
        // when its response arrives.
        pullToRefresh.onFinishRefresh();
        pullToRefresh.onFinishLoadMore();
    }

    private void setListener() {
        rlArrowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveProductSelectActivity.this.finish();
            }
        });
        // A tap on the checkbox and a tap on the whole row both go to handleItemClick, so they
        // toggle the same way.
        mAdapter.setOnClickSelectedItem(new LiveProductSelectAdapter.OnClickSelectedItem() {
            @Override
            public void onSelectedClick(RespProductSelectItemEntity.merchandiseItem item, int position) {
                if (item != null) {
                    handleItemClick(item, position);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RespProductSelectItemEntity.merchandiseItem item = mAdapter.getItem(position);
                if (item != null) {
                    handleItemClick(item, position);
                }
            }
        });
        viewBottomSubmit.getSelectAllView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list select-all does nothing; otherwise it clears everything when
                // all items are selected and selects everything in any other case.
                if (mAdapter.getData().size() == 0) {
                    return;
                }
                if (isAllSelected()) {
                    handleAllItemClick(false);
                    viewBottomSubmit.getIvSelect().setImageResource(R.drawable.item_normal);
                } else {
                    handleAllItemClick(true);
                    viewBottomSubmit.getIvSelect().setImageResource(R.drawable.item_press);
                }
            }
        });
        viewBottomSubmit.getRlOperate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting with nothing selected does nothing; otherwise the IDs go back under
                // "list" with result code 10002 and the screen closes.
                if (merchList == null || merchList.size() == 0) {
                    return;
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("list", (ArrayList<String>) merchList);
                setResult(10002, intent);
                finish();
            }
        });
        // Tapping the title bar shows or hides the type chooser row.
        topViewBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llSelectType.getVisibility() == View.VISIBLE) {
                    llSelectType.setVisibility(View.GONE);
                } else {
                    llSelectType.setVisibility(View.VISIBLE);

                }
            }
        });
        // Each tab bolds itself, hides the chooser, requests page 1 of its type, sets the title
        // and clears the flags on the rows the adapter holds at that moment, which also resets the
        // counter.
        tvSelectCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSelectCart.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSelectBuy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSelectPartner.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                llSelectType.setVisibility(View.GONE);
                load(CART_TYPE, true);
                topViewBar.getTitle().setText("购物车");
                handleAllItemClick(false);
                viewBottomSubmit.getIvSelect().setImageResource(R.drawable.item_normal);
            }
        });
        tvSelectBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSelectCart.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSelectBuy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSelectPartner.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                llSelectType.setVisibility(View.GONE);
                load(ALREADY_BUY_TYPE, true);
                topViewBar.getTitle().setText("已购买");
                handleAllItemClick(false);
                viewBottomSubmit.getIvSelect().setImageResource(R.drawable.item_normal);

            }
        });
        tvSelectPartner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSelectCart.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSelectBuy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSelectPartner.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                llSelectType.setVisibility(View.GONE);
                load(PARTNER_TYPE, true);
                topViewBar.getTitle().setText("我的橱窗");
                handleAllItemClick(false);
                viewBottomSubmit.getIvSelect().setImageResource(R.drawable.item_normal);
            }
        });
    }

    /**
     * Returns false for a missing adapter or an empty list, so an empty screen never counts as all
     * selected. Example: three items with one unselected return false.
     */
    private boolean isAllSelected() {
        if (mAdapter != null && mAdapter.getData().size() > 0) {
            List<RespProductSelectItemEntity.merchandiseItem> list = mAdapter.getData();
            for (RespProductSelectItemEntity.merchandiseItem item : list) {
                if (!item.isSelected) {
                    return false;
                }
            }
        } else {
            return false;
        }

        return true;
    }


    /**
     * Sets every flag first, then updates the visible icons; handleItemStatus ends by rebuilding
     * merchList and the counter.
     */
    private void handleAllItemClick(boolean isSelect) {
        List<RespProductSelectItemEntity.merchandiseItem> list = mAdapter.getData();
        for (RespProductSelectItemEntity.merchandiseItem item : list) {
            if (isSelect) {
                item.isSelected = true;
            } else {
                item.isSelected = false;
            }
        }
        handleItemStatus(isSelect);
    }

    private void handleItemStatus(boolean isSelect) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            // getViewByPosition gives null for rows that have no bound view, and those rows are
            // skipped here, so only the flags change for them.
            ImageView imageView = (ImageView) mAdapter.getViewByPosition(recyclerView, i, R.id.ivSelectStatus);
            if (imageView != null) {
                if (isSelect) {
                    imageView.setImageResource(R.drawable.item_press);
                } else {
                    imageView.setImageResource(R.drawable.item_normal);
                }
            }
        }
        getSelectItems();
    }

    /**
     * Toggles every item that shares the clicked merchandiseId, so duplicate IDs in the list flip
     * together.
     */
    private void handleItemClick(RespProductSelectItemEntity.merchandiseItem item, int position) {
        List<RespProductSelectItemEntity.merchandiseItem> list = mAdapter.getData();
        for (RespProductSelectItemEntity.merchandiseItem itemClick : list) {
            if (TextUtils.equals(item.merchandiseId, itemClick.merchandiseId)) {
                if (itemClick.isSelected) {
                    itemClick.isSelected = false;
                } else {
                    itemClick.isSelected = true;
                }
            }
        }
        ImageView imageView = (ImageView) mAdapter.getViewByPosition(recyclerView, position, R.id.ivSelectStatus);
        if (imageView != null) {
            // This reads the flag after the toggle loop, so it shows the new state when item is
            // one of the adapter's own objects, as it is when it comes from getItem.
            if (item.isSelected) {
                imageView.setImageResource(R.drawable.item_press);
            } else {
                imageView.setImageResource(R.drawable.item_normal);
            }
        }
        // Keeps the select-all icon in step: it is pressed only when this toggle leaves every row
        // selected.
        if (isAllSelected()) {
            viewBottomSubmit.getIvSelect().setImageResource(R.drawable.item_press);
        } else {
            viewBottomSubmit.getIvSelect().setImageResource(R.drawable.item_normal);
        }
        getSelectItems();
    }

    /**
     * The result depends only on the current flags, so any earlier merchList value is replaced.
     * Example: with items A and C flagged, merchList becomes [A, C] and the counter shows 2.
     */
    private List<String> getSelectItems() {
        List<String> list = new ArrayList<>();
        // The caller's pre-selected IDs are kept, so every response marks items from the list
        // passed in.
        if (mAdapter.getData().size() == 0) {
            merchList = list;
            setSelectedNum(list.size());
            return merchList;
        }
        List<RespProductSelectItemEntity.merchandiseItem> items = mAdapter.getData();
        for (RespProductSelectItemEntity.merchandiseItem item : items) {
            if (item.isSelected) {
                list.add(item.merchandiseId);
            }
        }
        merchList = list;
        setSelectedNum(merchList.size());
        return merchList;
    }

    private void setSelectedNum(int size) {
        // The counter text comes from the select_num_live_room string resource, formatted with the
        // count.
        viewBottomSubmit.getTvSelectnum().setText(YHDXUtils.getFormatResString(R.string.select_num_live_room, size));
    }

    /**
     * When started from an Activity, the result comes back to it with request code 10001. Any
     * other context starts the screen in a new task, and no result is returned. The cast requires
     * the list to be an ArrayList.
     */
    public static void gotoActivity(Context context, List<String> list) {
        Intent intent = new Intent(context, LiveProductSelectActivity.class);
        intent.putStringArrayListExtra("list", (ArrayList<String>) list);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 10001);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void completeLiveRoomProductList(RespProductRelatedEntity entity) {

    }


    @Override
    public void completeSelectedRroductList(RespProductSelectItemEntity entity) {
        // Routes on the type stored by the latest load, not on anything in the response.
        if (mType == PARTNER_TYPE) {
            dealPartnerType(entity);
        } else {
            dealWithCartAndBuy(entity);
        }
    }

    private void dealPartnerType(RespProductSelectItemEntity entity) {
        // An empty partner response turns off load more. On a later page it returns at once and
        // keeps the rows already shown; on page 1 it clears the list, resets the counter to 0 and
        // shows the empty prompt.
        if (entity == null || entity.data == null || entity.data.merchandiseList == null || entity.data.merchandiseList.size() <= 0) {
            hasMore(false);
            if (index > 1) {
                return;
            }
            List<RespProductSelectItemEntity.merchandiseItem> list = new ArrayList<>();
            mAdapter.setNewData(list);
            getSelectItems();
            viewBottomSubmit.setVisibility(View.VISIBLE);
            mLoadingView.prepareEmptyPrompt(R.drawable.no_material_pic, R.string.select_product_partner_none)
                    .show();
            pullToRefresh.finishLoadmore();
        } else {
            mLoadingView.hide();
            viewBottomSubmit.setVisibility(View.VISIBLE);
            // Marks as selected each response item whose ID the caller passed in; the cost is the
            // number of items times the number of passed IDs.
            if(previouList != null && previouList.size() > 0){
                for (RespProductSelectItemEntity.merchandiseItem item : entity.data.merchandiseList) {
                    for (String merchandiseId : previouList) {
                        if(TextUtils.equals(merchandiseId,item.merchandiseId)){
                            item.isSelected = true;
                        }
                    }
                }
            }
            // Later pages are appended; if every row, old and new, is now selected, the select-all
            // icon is pressed, and otherwise it is reset.
            if (index > 1) {
                mAdapter.addData(entity.data.merchandiseList);
                if(isAllSelected()){
                    handleAllItemClick(true);
                    viewBottomSubmit.getIvSelect().setImageResource(R.drawable.item_press);
                }else {
                    viewBottomSubmit.getIvSelect().setImageResource(R.drawable.item_normal);
                }
            } else {
                // Page 1 replaces the data and seeds merchList with the passed IDs found in it;
                // getSelectItems below rebuilds it from the flags anyway.
                merchList = new ArrayList<>();
                mAdapter.setNewData(entity.data.merchandiseList);
                if(previouList != null && previouList.size() > 0){
                    for (RespProductSelectItemEntity.merchandiseItem item : entity.data.merchandiseList) {
                        for (String merchandiseId : previouList) {
                            if(TextUtils.equals(merchandiseId,item.merchandiseId)){
                                merchList.add(merchandiseId);
                            }
                        }
                    }
                }
            }

            // When the caller's IDs cover every row shown, the select-all icon is pressed.
            if(previouList != null && previouList.size() > 0){
                if(isAllSelected()){
                    handleAllItemClick(true);
                    viewBottomSubmit.getIvSelect().setImageResource(R.drawable.item_press);
                }
            }
            getSelectItems();
            // Load more is turned on again after each non-empty partner page, so paging stops only
            // when a page comes back empty.
            hasMore(true);
            pullToRefresh.finishLoadmore();
        }
    }

    private void dealWithCartAndBuy(RespProductSelectItemEntity entity) {
        // Cart and bought lists are never paged, so load more is turned off whatever the response
        // holds.
        hasMore(false);
        if (entity == null || entity.data == null || entity.data.merchandiseList == null || entity.data.merchandiseList.size() <= 0) {
            List<RespProductSelectItemEntity.merchandiseItem> list = new ArrayList<>();
            mAdapter.setNewData(list);
            getSelectItems();
            // The empty prompt text depends on whether the cart list or the already-bought list
            // was requested.
            if (mType == CART_TYPE) {
                viewBottomSubmit.setVisibility(View.VISIBLE);
                mLoadingView.prepareEmptyPrompt(R.drawable.no_material_pic, R.string.select_product_none)
                        .show();
            } else {
                viewBottomSubmit.setVisibility(View.VISIBLE);
                mLoadingView.prepareEmptyPrompt(R.drawable.no_material_pic, R.string.select_product_buy)
                        .show();
            }
            pullToRefresh.finishLoadmore();
        } else {
            mLoadingView.hide();
            viewBottomSubmit.setVisibility(View.VISIBLE);
            if(previouList != null && previouList.size() > 0){
                for (RespProductSelectItemEntity.merchandiseItem item : entity.data.merchandiseList) {
                    for (String merchandiseId : previouList) {
                        if(TextUtils.equals(merchandiseId,item.merchandiseId)){
                            item.isSelected = true;
                        }
                    }
                }
            }
            mAdapter.setNewData(entity.data.merchandiseList);
            // merchList briefly holds the caller's IDs only to gate the select-all check;
            // getSelectItems then replaces it with the IDs flagged on this list.
            merchList = previouList;
            if(merchList != null && merchList.size() > 0){
                if(isAllSelected()){
                    handleAllItemClick(true);
                    viewBottomSubmit.getIvSelect().setImageResource(R.drawable.item_press);
                }
            }
            getSelectItems();
            pullToRefresh.finishLoadmore();
        }
    }

    @Override
    public void completeStickyMerch(RespRelatedTopEntity entity) {
        // Only the response code is read; nothing on screen changes.
        int code = entity.code;
    }

    @Override
    public void setPresenter(LiveProductContract.Presenter presenter) {
        mPresent = presenter;
    }

    @Override
    public void showLoadingView() {
        // Any exception from showing or hiding the loading dialog is caught and ignored, so these
        // callbacks never throw.
        try {
            getLoadingDialog().show();
        }catch (Exception e){

        }
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        }catch (Exception e){

        }
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void detach() {
        // Detaching is passed on to the presenter when it exists.
        if (mPresent != null) {
            mPresent.detach();
        }
    }

    @Override
    public Context contextView() {
        return this;
    }
}
