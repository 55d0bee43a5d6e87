/*
 * Drives an address list screen that works in two modes chosen by the "key_from" extra: picking a
 * shipping address for an order or cart, or managing addresses. initData reads the intent, wires
 * pull-to-refresh, paging, the add button and the search box, then calls load, which asks the
 * AddressContract presenter for either the general list or a product-specific list. Presenter
 * callbacks funnel into comleteAddress, which fills the AddressAdapter and keeps dataList, the
 * unfiltered copy that search runs over, in step with it. Row actions arrive as EventHub
 * AddressMsg events, and delete and set-default first pass through a confirmation dialog whose tag
 * routes the answer back.
 */
package com.pritefen.live.ui.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.AddressMsg;
import com.pritefen.live.common.event.msg.AddressSelectMsg;
import com.pritefen.live.common.event.msg.ShoppingCarStatusMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.AddressCategoryEngine;
import com.pritefen.live.engine.ShoppingCarEngine;
import com.pritefen.live.protocol.entity.resp.RespAddAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressCategoryEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.live.protocol.entity.resp.RespDefaultAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespDeleteAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespEditAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAiAddressEntity;
import com.pritefen.live.ui.address.adapter.AddressAdapter;
import com.pritefen.live.utils.InputManager;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.ClearEditText;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.NoticeDialogFragment;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddressManagerActivity extends BaseActivity implements AddressContract.View, NoticeDialogFragment.NoticeDialogListener {

    @BindView(R.id.listview)
    PullToRefreshPagingListView mPullToRefresh;
    /**
     * Inner list of mPullToRefresh; the paging listener and the adapter are attached to it rather
     * than to the pull-to-refresh wrapper.
     */
    private PagingListView mPagingListView;
    private AddressAdapter mAddressAdapter;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;
    /**
     * Set when a set-default event arrives and read again after confirmation and when the
     * presenter reports success, so it must not change between those steps.
     */
    private String mDefaultID;//默认地址id
    /**
     * Holds the id across the delete event, the confirmation dialog and completeDelete, which uses
     * it both to update the adapter and to trim dataList.
     */
    private String mDeleteID;//删除地址id
    /**
     * Filled from the intent only inside load in order or cart mode; otherwise it stays empty and
     * is passed as empty to the add and edit screen.
     */
    private String mMerchandiseId = "";//产品详情id
    /**
     * 来自那个页面
     */
    public String mFrom;
    @BindView(R.id.tvTips)
    TextView tvTips;
    private String mAddressSelectID = "";//地址选中id
    private AddressContract.Presenter mPresenter;
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.tv_express_tips)
    TextView tvExpressTips;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.et_search)
    ClearEditText etSearch;

    /**
     * 派送范围
     */
    private String deliveryArea;

    /**
     * Every loaded address in load order, kept apart from the adapter so a search can be rerun
     * over the full set after the adapter shows only a filtered subset.
     */
    private List<RespAddressListEntity.AddressEntity> dataList;
    /**
     * Buffer of matches from the last search, cleared and refilled on each keystroke rather than
     * reallocated.
     */
    private List<RespAddressListEntity.AddressEntity> filterList;

    /**
     * 选择地址进入购物车
     */
    public static final String FORM_ORDER = "from_order";
    /**
     * 选择地址回到购物车
     */
    public static final String FORM_CAR = "from_car";
    /**
     * 编辑地址，默认其他
     */
    public static final String FORM_ADDRESS = "from_address";

    /**
     * Set once select publishes a choice; onDestroy reads it but takes no action on it.
     */
    private boolean mSelectFinsh = false;
    /**
     * Subscribed as soon as the activity object is constructed, before onCreate. Only messages
     * tagged FROM_EDIT are handled, so the AddressMsg events this class itself publishes with
     * FROM_MANAGER are ignored here.
     */
    private EventHub.Subscriber<AddressMsg> mAddressMsg = new EventHub.Subscriber<AddressMsg>() {
        @Override
        public void onPublish(AddressMsg addressMsg) {
            if (addressMsg.tag != AddressMsg.FROM_EDIT) {
                return;
            }
            // Actions 2 and 4 only record the id and open a confirmation dialog, with the work
            // done later in onDialogNegativeClick; actions 3 and 5 act at once.
            switch (addressMsg.action) {
                case 2:
                    mDeleteID = addressMsg.entity.addressId;
                    dialog(getString(R.string.address_delete_dialog), "delete");
                    break;
                case 4:
                    mDefaultID = addressMsg.entity.addressId;
                    dialog(getString(R.string.address_default_dialog), "default");
                    break;
                case 3:
                    edit(addressMsg.entity);
                    break;
                case 5:
                    select(addressMsg.entity);
                    break;
                case 1://有新增地址的页面进入
                    // Rebroadcasts the new address under the manager tag, then either hands it to
                    // the order or cart as the chosen address and closes, or just reloads the
                    // list.
                    new AddressMsg(3, addressMsg.entity, AddressMsg.FROM_MANAGER).publish();
                    //选择地址进入购物车
                    if (TextUtils.equals(FORM_ORDER, mFrom) || TextUtils.equals(mFrom, FORM_CAR)) {
                        new AddressSelectMsg(mFrom, addressMsg.entity).publish();
                        finish();
                    } else {
                        //地址编辑
                        load(true);
                    }
                    break;
                case 6:
                    // Same rebroadcast as action 1, but the list is always reloaded and nothing is
                    // selected.
                    new AddressMsg(3, addressMsg.entity, AddressMsg.FROM_MANAGER).publish();
                    load(true);
                    break;
            }
        }
    }.subsribe();
    /**
     * Any status message from the cart closes this screen, whatever it contains.
     */
    private EventHub.Subscriber<ShoppingCarStatusMsg> mShoppingCarStatusMsg = new EventHub.Subscriber<ShoppingCarStatusMsg>() {
        @Override
        public void onPublish(ShoppingCarStatusMsg shoppingCarStatusMsg) {
            finish();
        }
    }.subsribe();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views bound before super.onCreate, so the bound fields are already
        // filled during whatever setup the base class runs there.
        this.setContentView(R.layout.activity_address_manager);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Resets state held by the AddressCategoryEngine singleton before this screen loads its
        // list.
        AddressCategoryEngine.getInstante().resetPulladdress();
        mAddressSelectID = getIntent().getStringExtra("key_address_id");
        mFrom = getIntent().getStringExtra("key_from");
        mFrom = getIntent().getStringExtra("key_from");
        deliveryArea = getIntent().getStringExtra("deliveryArea");
        // Both selecting modes share the shipping-selection title; a null or any other value gives
        // the management title.
        if (TextUtils.equals(mFrom, FORM_ORDER) || TextUtils.equals(mFrom, FORM_CAR)) {
            mHeadView.setTitle(R.string.address_shipping_select);
        } else {
            mHeadView.setTitle(R.string.address_title_manager);
        }
        dataList = new ArrayList<>();
        mPresenter = new AddressPresenter(this);
        mPagingListView = mPullToRefresh.getRefreshableView();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The loading view's button also appears in other states; a click reloads from the
                // first page only while it shows the refresh label.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }

        });
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(final PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });

        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressAddActivity.gotoActivity(AddressManagerActivity.this, "", mMerchandiseId);
            }
        });
        initEditTextListener();
        mPagingListView.setSelector(R.color.transparent);
        // Paging starts off; comleteAddress turns it on from the presenter's isHasMore flag.
        mPagingListView.setHasMore(false);
        // The adapter starts with no data; the selected id and the mode let it mark the current
        // choice.
        mAddressAdapter = new AddressAdapter(this, null, mAddressSelectID, mFrom);
        mPagingListView.setAdapter(mAddressAdapter);
        // The full-screen loading view stays up until the first result or error replaces it.
        mLoadingView.prepareLoading().show();
        load(true);

    }

    /**
     * Latest trimmed text of the search box, shared by the text watcher and the keyboard search
     * action.
     */
    private String searchContent;

    private void initEditTextListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke, so the list updates without pressing search.
                searchContent = s.toString().trim();
                filterItem();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchContent)) {
                        ToastUtils.showToast(R.string.search_keyword);
                    } else {
                        InputManager.closeInputMethod(etSearch.getRootView());
                    }
                }
                // Returning false lets the system carry out its own handling of the action as
                // well.
                return false;
            }
        });
    }

    /**
     * Rebuilds filterList from dataList and shows it, or an empty-search prompt. Recipient is
     * matched alone, while province, city, district and street are joined without separators, so a
     * term may span two fields: with "A", "B", "C" and "D" the joined text is "ABCD" and "BC"
     * matches.
     */
    private void filterItem() {
        if (filterList == null) {
            filterList = new ArrayList<>();
        } else
            filterList.clear();
        for (RespAddressListEntity.AddressEntity entity : dataList) {
            String recipient = entity.recipient; //姓名
            String provinceName = entity.provinceName; //省
            String cityName = entity.cityName; //市
            String districtName = entity.districtName; //区

            String address = entity.address;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(provinceName).append(cityName).append(districtName).append(address);
            if (recipient.contains(searchContent) || stringBuilder.toString().contains(searchContent)) {
                filterList.add(entity);
            }
        }
        // With no match the adapter keeps its previous rows behind the empty prompt.
        if (filterList.isEmpty()) {
            mLoadingView.prepareEmptyPrompt(R.drawable.address_empty, R.string.location_search).showText();
        } else {
            mLoadingView.hide();
            mAddressAdapter.update(filterList);
        }
    }

    /**
     * Picks the confirm label from the tag; the tag is passed to startMessageDialog and comes back
     * in the dialog listener callbacks, where it selects delete or set-default.
     */
    private void dialog(String msg, String tag) {
        String positiveMsg = "";
        if (TextUtils.equals(tag, "delete")) {
            positiveMsg = YHDXUtils.getResString(R.string.seek_delete_ok);
        } else if (TextUtils.equals(tag, "default")) {
            positiveMsg = YHDXUtils.getResString(R.string.dialog_notice_ensure);
        }
        startMessageDialog("", msg, YHDXUtils.getResString(R.string.common_cancel), positiveMsg, tag, false);
    }

    /**
     * isReload true asks for the first page, false for the next. In order or cart mode with a
     * product id, the product-specific list is requested instead and isReload is not passed on;
     * that result always replaces the list with paging off.
     */
    private void load(boolean isReload) {
        if (mPresenter != null) {
            if (TextUtils.equals(mFrom, FORM_ORDER) || TextUtils.equals(mFrom, FORM_CAR)) {
                // Read on each load, so mMerchandiseId stays empty until a load runs in order or
                // cart mode.
                mMerchandiseId = getIntent().getStringExtra("key_productg_details_id");
                if (TextUtils.isEmpty(mMerchandiseId)) {
                    mPresenter.loadAddress(isReload);
                } else {
                    mPresenter.listShoppingAddress(mMerchandiseId);
                }
            } else {
                mPresenter.loadAddress(isReload);
            }
        }
    }


    /**
     * Uses the id saved from the last delete event; the adapter and dataList change only once
     * completeDelete runs.
     */
    public void delete() {
        if (mPresenter != null) {
            mPresenter.deleteAddress(mDeleteID);
        }

    }

    /**
     * Passes mMerchandiseId along so the edit screen gets the same product context as the add
     * button.
     */
    public void edit(RespAddressListEntity.AddressEntity addressEntity) {
        AddressAddActivity.gotoActivity(this, addressEntity.addressId, mMerchandiseId);

    }


    public void setDefault() {
        if (mPresenter != null) {
            mPresenter.setDefualtAddress(mDefaultID);
        }
    }

    /**
     * Publishes the chosen address to the waiting order or cart screen and rebroadcasts it with
     * the manager tag. In cart mode it asks the ShoppingCarEngine to apply the address and leaves
     * the screen open, to be closed if a ShoppingCarStatusMsg is later published; in any other
     * mode it finishes at once.
     */
    public void select(RespAddressListEntity.AddressEntity addressEntity) {
        mSelectFinsh = true;
        new AddressSelectMsg(mFrom, addressEntity).publish();
        new AddressMsg(3, addressEntity, AddressMsg.FROM_MANAGER).publish();
        if (TextUtils.equals(mFrom, FORM_CAR)) {
            //编辑刷新
            ShoppingCarEngine.getInstante().shoppingCarAddress(addressEntity.addressId);
        } else {
            finish();
        }
    }

    @Override
    public void setPresenter(AddressContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void detach() {

    }

    /**
     * Starts with no extras, so mFrom is null and the screen opens in management mode.
     */
    public static void gotoActivity(Activity context) {
        Intent intent = new Intent(context, AddressManagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转
     *
     * @param context
     * @param from              跳转到指定界面的flag
     * @param productDetailsId  产品详情id
     * @param addressId         地址id
     * @param deliveryAreaPrice 配送区域
     */
    public static void gotoActivity(Activity context, String from, String productDetailsId, String addressId, String deliveryAreaPrice) {
        // These extra keys must match the ones read in initData and load.
        Intent intent = new Intent(context, AddressManagerActivity.class);
        intent.putExtra("key_from", from);
        intent.putExtra("key_productg_details_id", productDetailsId);
        intent.putExtra("key_address_id", addressId);
        intent.putExtra("deliveryArea", deliveryAreaPrice);
        context.startActivity(intent);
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
    }

    @Override
    public void showErrorView() {
        // The error prompt covers the list only when nothing is shown yet; if rows are present
        // they stay, and only the pull-to-refresh indicator is stopped.
        if (mAddressAdapter == null || mAddressAdapter.getCount() == 0) {
            if (mLoadingView != null) {
                mLoadingView.prepareIOErrPrompt().show();
            }

        }
        if (mPullToRefresh != null) {
            mPullToRefresh.onRefreshComplete();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        if (!mSelectFinsh) {
        }
    }


    /**
     * Handles list results from both presenter calls. Panels are reset first: only order mode
     * shows the search bar and, when a delivery area was passed, the shipping note, while other
     * modes show the tips text. A non-empty result replaces the rows on refresh or is appended
     * otherwise, and dataList follows the same choice. An empty result shows the empty prompt only
     * when the adapter holds nothing, so an empty later page leaves existing rows. The paging flag
     * and refresh state are updated in every case.
     */
    public void comleteAddress(boolean isRefresh, boolean isHasMore, List<RespAddressListEntity.AddressEntity> result) {
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
        if (TextUtils.equals(FORM_ORDER, mFrom) && !TextUtils.equals(mFrom, FORM_CAR)) {
            tvTips.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(deliveryArea)) {
                tvExpressTips.setVisibility(View.VISIBLE);
                tvExpressTips.setText("快递：包邮（" + deliveryArea + "）");
            } else {
                tvExpressTips.setVisibility(View.GONE);
            }
            llSearch.setVisibility(View.VISIBLE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvExpressTips.setVisibility(View.GONE);
            llSearch.setVisibility(View.GONE);
        }
        if (result != null && result.size() > 0) {
            // Runs on each non-empty batch before it reaches the adapter.
            AddressCategoryEngine.getInstante().builderTagName(result);
            if (isRefresh) {
                mAddressAdapter.update(result);
            } else {
                mLoadingView.hide();
                mAddressAdapter.addAll(result);

            }
            updateDataList(isRefresh, result);
        } else {
            if (mAddressAdapter == null || mAddressAdapter.getCount() == 0) {
                mLoadingView.prepareEmptyPrompt(R.drawable.address_empty, R.string.location_empty_list).show();
            }
        }
        mPagingListView.setHasMore(isHasMore);
        mPullToRefresh.onRefreshComplete();
    }

    /**
     * 更新搜索集合
     *
     * @param isRefresh
     * @param result
     */
    private void updateDataList(boolean isRefresh, List<RespAddressListEntity.AddressEntity> result) {
        // Clearing only on refresh keeps dataList equal to what the adapter holds: two pages of 10
        // give 20 entries, and a refresh brings it back to the first page.
        if (isRefresh) {
            dataList.clear();
        }
        dataList.addAll(result);
    }

    @Override
    public void completeLoadAddress(boolean isRefresh, boolean isHasMore, RespAddressListEntity entity) {
        // A missing body or data is handled like an empty result, so the empty prompt or existing
        // rows apply rather than an error.
        if (entity == null || entity.data == null) {
            comleteAddress(isRefresh, isHasMore, null);
            return;
        }
        comleteAddress(isRefresh, isHasMore, entity.data.addressList);

    }

    @Override
    public void completeAddressCategory(RespAddressCategoryEntity entity) {

    }

    @Override
    public void completeAddressDetail(RespAddressDetailEntity entity) {

    }

    @Override
    public void completeAddAddress(RespAddAddressEntity entity) {

    }

    @Override
    public void completeEditAddress(RespEditAddressEntity entity) {

    }

    @Override
    public void completeSetDefualt(RespDefaultAddressEntity entity) {
        // Marks the row as default locally with the saved id instead of reloading the list.
        mAddressAdapter.setDefalt(mDefaultID);
    }

    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity entity) {

    }

    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity entity) {
        // Unlike the general list, a missing body here shows the error prompt even while rows are
        // present.
        if (entity == null || entity.data == null) {
            mLoadingView.prepareIOErrPrompt().show();
            return;
        }
        // The product list arrives as one block, so it always replaces the rows and paging is
        // turned off.
        comleteAddress(true, false, entity.data.addressList);
    }

    @Override
    public void completeFindTextAddress(RespGetAiAddressEntity entity) {

    }

    @Override
    public void alertMessage(String title, String msg, String btnLift, String btnRight) {

    }

    @Override
    public void completeDelete(RespDeleteAddressEntity entity) {
        // The count is checked before the adapter removes the row, so 1 means the list is about to
        // become empty.
        if (mAddressAdapter.getCount() == 1) {
            mLoadingView.prepareEmptyPrompt(R.drawable.address_empty, R.string.location_empty_list).show();
        }
        RespAddressListEntity shippingEntity = new RespAddressListEntity();
        // A bare entity carrying only the deleted id is enough to announce the removal to other
        // listeners.
        RespAddressListEntity.AddressEntity addressEntity = new RespAddressListEntity.AddressEntity();
        addressEntity.addressId = mDeleteID;
        new AddressMsg(3, addressEntity, AddressMsg.FROM_MANAGER).publish();
        mAddressAdapter.delete(mDeleteID);
        dataListRemoveItem(mDeleteID);
    }

    /**
     * Removes the first entry whose id matches; the loop breaks before removing because removing
     * from dataList inside the for-each would throw ConcurrentModificationException. An id that is
     * not present leaves the list unchanged.
     */
    private void dataListRemoveItem(String mDeleteID) {
        RespAddressListEntity.AddressEntity mRemoveItem = null;
        for (RespAddressListEntity.AddressEntity entity : dataList) {
            if (TextUtils.equals(mDeleteID, entity.addressId)) {
                mRemoveItem = entity;
                break;
            }
        }
        if (mRemoveItem != null) {
            dataList.remove(mRemoveItem);
        }


    }

    /**
     * Does nothing for either tag.
     */
    @Override
    public void onDialogPositiveClick(String tag) {
        if (TextUtils.equals("delete", tag)) {

        }
    }

    /**
     * This negative-button callback carries out the confirmed action: "delete" deletes mDeleteID
     * and "default" sets mDefaultID as default, while any other tag does nothing.
     */
    @Override
    public void onDialogNegativeClick(String tag) {
        if (TextUtils.equals("delete", tag)) {
            delete();
        } else if (TextUtils.equals("default", tag)) {
            setDefault();
        }
    }
}
