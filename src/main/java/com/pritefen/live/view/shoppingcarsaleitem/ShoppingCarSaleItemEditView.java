/*
 * A LinearLayout that fills a ShoppingCarSaleItemDialog with the special-price item list, the
 * selected-count status, the price totals and the push/buy buttons. dialogShow must run before
 * anything else: it stores the response, the shared selection map and list, the outer listener and
 * the dialog, then builds the list adapter. The adapter reports each change back through renewal,
 * which recomputes the count status and forwards the change outward. Clearing goes through a
 * confirmation NoticeDialogFragment whose positive click empties the shared collections. Push and
 * buy clicks are only forwarded to the outer listener.
 */
package com.pritefen.live.view.shoppingcarsaleitem;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.PressEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.dialog.ShoppingCarListEditDialog;
import com.pritefen.live.ui.dialog.ShoppingCarRefreshStatus;
import com.pritefen.live.ui.dialog.ShoppingCarSaleItemDialog;
import com.pritefen.live.ui.dialog.adapter.ShoppingCarListEditAdapter;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.NoticeDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品特价item
 */
public class ShoppingCarSaleItemEditView extends LinearLayout implements ShoppingCarRefreshStatus, NoticeDialogFragment.NoticeDialogListener {
    /**
     * Must be a FragmentActivity for startMessageDialog to show anything, because it is cast to
     * one there.
     */
    private Context mContext;
    private RespProductSpecifyType mRespProductSpecifyType;
    private RespProductSpecifyType.ProductSpecifyType mProductSpecifyType;
    private RespProductSpecifyType.IntgMerchTypeListBean mIntgMerchTypeListBean;
    private PressEntity mCurrentPressEntity;
    /**
     * Maps each merchandise type to its chosen PressEntity. After dialogShow it is the caller's
     * own map, so it is shared with the adapter and the caller. refreshTotal prices every entry of
     * it.
     */
    private HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> mIntgMerchTypeList = new HashMap<>();
    private ShoppingCarListEditAdapter mShoppingCarListEditAdapter;
    /**
     * After dialogShow this is the caller's list. refreshBuyInfo sums the num of every entry, and
     * clearAll empties it in place.
     */
    private List<PressEntity> selectItems = new ArrayList<>();
    private ShoppingCarRefreshStatus mShoppingCarRefreshStatus;
    private ShoppingCarSaleItemDialog mShoppingCarSaleItemDialog;

    private ShoppingCarListEditDialog.OnDialogViewClickListener onDialogViewClickListener;

    @BindView(R.id.ivClose)
    RelativeLayout ivClose;
    @BindView(R.id.ivBack)
    RelativeLayout ivBack;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ivCar)
    ImageView ivCar;
    @BindView(R.id.tvRed)
    TextView tvRed;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvSaie)
    TextView tvSaie;
    @BindView(R.id.tvPush)
    TextView tvPush;
    @BindView(R.id.tvBuyss)
    TextView tvBuyss;
    @BindView(R.id.llBtn)
    LinearLayout llBtn;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.llLine)
    LinearLayout llLine;
    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;

    /**
     * Read by initView, so the two-argument constructor assigns it before calling initView.
     */
    private boolean showPurchase = true;

    public ShoppingCarSaleItemEditView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public ShoppingCarSaleItemEditView(Context context, boolean showPurchase) {
        super(context);
        this.mContext = context;
        this.showPurchase = showPurchase;
        initView();
    }

    /**
     * Inflating with this as the root attaches the layout to the view itself, so the bindings are
     * looked up under this view.
     */
    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_choice_carlist_edit_layout, this);
        ButterKnife.bind(this, view);
        tvBuyss.setVisibility(showPurchase ? VISIBLE : GONE);
    }

    /**
     * The close and back cases use the dialog stored by dialogShow, so they fail if it has not
     * been called.
     */
    @OnClick({R.id.ivClose, R.id.ivBack, R.id.tvClear, R.id.tvPush, R.id.tvBuyss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                mShoppingCarSaleItemDialog.dismiss();
                break;
            case R.id.ivBack:
                mShoppingCarSaleItemDialog.toSelect();
                break;
            case R.id.tvClear:
                clearClick();
                break;
            case R.id.tvPush:
                if (mShoppingCarRefreshStatus != null) {
                    mShoppingCarRefreshStatus.push();
                }
                break;
            case R.id.tvBuyss:
                if (mShoppingCarRefreshStatus != null) {
                    mShoppingCarRefreshStatus.buy();
                }
                break;
        }
    }

    /**
     * The count status is refreshed before the outer listener hears of the change, so it already
     * sees the updated text and button colours.
     */
    @Override
    public void renewal(boolean isAdded, ShoppingCarListEditAdapter.Entity entity) {
        refreshBuyInfo();
        if (mShoppingCarRefreshStatus != null) {
            mShoppingCarRefreshStatus.renewal(isAdded, entity);
        }
    }

    /**
     * Intentionally empty. Clearing this view happens in clearAll, which calls the outer
     * listener's clear instead.
     */
    @Override
    public void clear() {

    }

    /**
     * 确定 - 清空购物车
     *
     * @param tag
     */
    @Override
    public void onDialogPositiveClick(String tag) {
        // The tag is not checked, so any positive click clears the selection, but only while the
        // adapter still has rows.
        if (mShoppingCarListEditAdapter != null && mShoppingCarListEditAdapter.getCount() > 0) {
            clearAll();
        }
    }

    @Override
    public void onDialogNegativeClick(String tag) {
    }

    @Override
    public void buy() {
    }

    @Override
    public void push() {
    }

    /**
     * All later calls depend on this one. The list and the dialog are used without null checks,
     * while a null map is replaced by an empty one.
     */
    public void dialogShow(RespProductSpecifyType respProductSpecifyType, HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> intgMerchTypeList
            , List<PressEntity> list, ShoppingCarRefreshStatus shoppingCarRefreshStatus, ShoppingCarSaleItemDialog shoppingCarSaleItemDialog) {
        mRespProductSpecifyType = respProductSpecifyType;
        mProductSpecifyType = mRespProductSpecifyType.data;
        mIntgMerchTypeList = intgMerchTypeList == null ? new HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity>() : intgMerchTypeList;
        selectItems = list;
        mShoppingCarRefreshStatus = shoppingCarRefreshStatus;
        mShoppingCarSaleItemDialog = shoppingCarSaleItemDialog;
        initData();
    }

    private void initData() {
        // The decor view of the dialog's window is handed to the adapter together with ivCar.
        Window window = mShoppingCarSaleItemDialog.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        int count = mIntgMerchTypeList.size();
        // This text shows the number of map entries, but refreshBuyInfo below replaces it with a
        // status based on the summed quantities.
        String select = YHDXUtils.getFormatResString(R.string.shoppingcar_select_number, count);
        tvSelect.setText(select);
        mShoppingCarListEditAdapter = new ShoppingCarListEditAdapter(mContext, selectItems, mIntgMerchTypeList, this, ivCar, decorView);
        listView.setAdapter(mShoppingCarListEditAdapter);
        refreshBuyInfo();
    }

    /**
     * The shared list and map are emptied before refreshBuyInfo runs, so the status falls to zero
     * selected with the buttons greyed. The outer listener is told last.
     */
    private void clearAll() {
        mIntgMerchTypeListBean = null;
        if (selectItems != null) {
            selectItems.clear();
        }
        if (mIntgMerchTypeList != null) {
            mIntgMerchTypeList.clear();
        }
        // The adapter is given a fresh empty list and reset, so its rows disappear even if it
        // holds its own reference to the old data.
        mShoppingCarListEditAdapter.update(new ArrayList<>());
        mShoppingCarListEditAdapter.reset();
        refreshBuyInfo();
        if (mShoppingCarRefreshStatus != null) {
            mShoppingCarRefreshStatus.clear();
        }
    }

    public void refresh() {
        initData();
    }

    /**
     * 清空所有数据
     */
    public void clearClick() {
        // The confirmation is skipped when nothing is listed. The fixed tag "clear" lets
        // startMessageDialog recognise an already open copy.
        if (mShoppingCarListEditAdapter != null && mShoppingCarListEditAdapter.getCount() != 0) {
            startMessageDialog("", YHDXUtils.getResString(R.string.order_saleitem_dialog_clear), YHDXUtils.getResString(R.string.order_saleitem_dialog_clear_pos), YHDXUtils.getResString(R.string.common_cancel), "clear", false);
        }
    }

    /**
     * arg0 to arg3 are passed unchanged to NoticeDialogFragment.newInstance, and this view is
     * registered as its listener.
     */
    public void startMessageDialog(Object arg0, Object arg1, Object arg2, Object arg3, String tag, boolean cancelable) {
        // Any exception, such as a context that is not a FragmentActivity, is caught and no dialog
        // appears.
        try {
            FragmentActivity activity = (FragmentActivity) mContext;
            Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(tag);
            // Looking up the tag first stops a second tap from stacking another dialog.
            if (prev == null) {
                // commitAllowingStateLoss lets the commit go through even after the activity has
                // saved its state.
                activity.getSupportFragmentManager().beginTransaction().add(NoticeDialogFragment.newInstance(arg0, arg1, arg2, arg3, tag, this, cancelable), tag).commitAllowingStateLoss();
                // Running the transaction at once makes the fragment findable by its tag before
                // the next click arrives.
                activity.getSupportFragmentManager().executePendingTransactions();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 修改购买信息
     */
    private void refreshBuyInfo() {
        // saleItem is the quantity the special offer needs. Each PressEntity contributes its num.
        int selectSize = mProductSpecifyType.saleItem;
        int selectNumber = 0;

        int needSize = 0;

        for (PressEntity entity : selectItems) {
            selectNumber += entity.num;
        }

        // Example with saleItem 3: quantities 1 and 1 give a selected total of 2 and a shortfall
        // of 1, so the status shows 2 and 1 and the buttons stay grey. Quantities totalling 3 or
        // more give a shortfall of 0 or less, so the plain selected count is shown and the buttons
        // turn active.
        if (selectNumber > 0) {
            needSize = selectSize - selectNumber;
            if (needSize > 0) {

                tvSelect.setText(mContext.getString(R.string.order_saleitem_select_status, selectNumber + "", needSize + ""));
                setBuyStatus(false);
            } else {
                String select = YHDXUtils.getFormatResString(R.string.shoppingcar_select_number, String.valueOf(selectNumber));
                tvSelect.setText(select);
                setBuyStatus(true);
            }
        } else {
            // With nothing selected, the status shows 0 against the full required quantity.
            setBuyStatus(false);
            tvSelect.setText(mContext.getString(R.string.order_saleitem_select_status, selectNumber, "" + selectSize));
        }
    }

    /**
     * 修改购物车总价
     */
    public void refreshTotal() {

        // The totals start as decimal strings and are accumulated through BigDecimalUtils, not as
        // floating-point numbers.
        String total = "0.00";
        String unitPrice = "0.00";

        String discount = "0.00";
        String originalPrice = "0.00";

        for (Map.Entry<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> entry : mIntgMerchTypeList.entrySet()) {
            RespProductSpecifyType.IntgMerchTypeListBean bean = entry.getKey();
            int num = entry.getValue().num;
            // Selector, VIP and super-VIP users are charged vipPrice, and everyone else is charged
            // price.
            if (BusinessUtils.isSelector() || BusinessUtils.isUsertypeVip() || BusinessUtils.isSuperVip()) {
                unitPrice = bean.vipPrice;
            } else {
                unitPrice = bean.price;
            }

            // discount always sums the regular price times the quantity, so it holds the
            // undiscounted total that is shown struck through.
            originalPrice = bean.price;

            total = BigDecimalUtils.add(total, BigDecimalUtils.muls(unitPrice, String.valueOf(num)));
            discount = BigDecimalUtils.add(discount, BigDecimalUtils.muls(originalPrice, String.valueOf(num)));
        }

        StringUtils.setPriceStyle(tvTotal, total);

        // The struck-through figure is shown only when this comparison returns 1. Otherwise the
        // field is blanked.
        int com = BigDecimalUtils.compareTo(discount, "0");

        if (com == 1) {
            tvDiscount.setText(YHDXUtils.getFormatResString(R.string.price_unit, discount));
            // Strike-through is added to the paint's existing flags.
            tvDiscount.getPaint().setFlags(tvDiscount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvDiscount.setText("");
        }

    }

    /**
     * Only colours change here. The push and buy clicks are still forwarded in onViewClicked
     * whatever this state is.
     */
    public void setBuyStatus(boolean isOk) {
        if (isOk) {
            tvPush.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.color_343434));
            tvPush.setTextColor(ResourcesUtil.getResourcesColor(R.color.white));
            tvBuyss.setBackgroundResource(R.drawable.buy_style_bg);
            tvBuyss.setTextColor(ResourcesUtil.getResourcesColor(R.color.black));
        } else {
            tvPush.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            tvPush.setTextColor(ResourcesUtil.getResourcesColor(R.color.white));
            tvBuyss.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.color_d8d8d8));
            tvBuyss.setTextColor(ResourcesUtil.getResourcesColor(R.color.white));
        }
    }

    public void setOnDialogViewClickListener(ShoppingCarListEditDialog.OnDialogViewClickListener listener) {
        onDialogViewClickListener = listener;
    }

    public interface OnDialogViewClickListener {
        void onDialogViewClick(View view);
    }

}
