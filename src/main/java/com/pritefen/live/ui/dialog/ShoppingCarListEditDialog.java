/*
 * Shows the shopping-cart edit sheet. It lists the chosen product specs in a ListView and adds up
 * the chosen quantity against the product's sale limit to restyle the push and buy buttons.
 * Changes, clears, pushes and buys are passed on to a ShoppingCarRefreshStatus supplied by the
 * caller. dialogShow must be the entry point: it stores the data, then calls show() so onCreate
 * inflates the layout and binds the views, and only then builds the adapter, which receives this
 * dialog as its refresh callback. Clearing goes through a NoticeDialogFragment confirmation whose
 * positive click empties every collection.
 */
package com.pritefen.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.PressEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.dialog.adapter.ShoppingCarListEditAdapter;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.NoticeDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShoppingCarListEditDialog extends Dialog implements ShoppingCarRefreshStatus, NoticeDialogFragment.NoticeDialogListener {

    @BindView(R.id.ivClose)
    RelativeLayout ivClose;
    @BindView(R.id.ivBack)
    RelativeLayout ivBack;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.tvClear)
    TextView tvClear;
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
    @BindView(R.id.listView)
    ListView listView;
    private RespProductSpecifyType.IntgMerchTypeListBean mIntgMerchTypeListBean;
    /**
     * Maps each spec bean to its chosen entry. initData shows its size first, and refreshTotal
     * sums price times num over its entries.
     */
    private HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> mIntgMerchTypeList = new HashMap<>();
    /**
     * Chosen entries whose num values refreshBuyInfo adds up; replaced by the caller's list in
     * dialogShow.
     */
    private List<PressEntity> selectItems = new ArrayList<>();
    private RespProductSpecifyType mRespProductSpecifyType;
    /**
     * The data part of the response. Its saleItem is the limit refreshBuyInfo compares against, so
     * dialogShow must run before any refresh.
     */
    private RespProductSpecifyType.ProductSpecifyType mProductSpecifyType;
    /**
     * Outer listener; every forward to it is null-checked, so with a null listener the events are
     * simply dropped.
     */
    private ShoppingCarRefreshStatus mShoppingCarRefreshStatus;
    private OnDialogViewClickListener onDialogViewClickListener;
    private ShoppingCarListEditAdapter mShoppingCarListEditAdapter;
    private PressEntity mCurrentPressEntity;
    /**
     * Kept for the adapter and for startMessageDialog, which needs it to be a FragmentActivity.
     */
    private Context context;

    public interface RefreshStatus {

    }


    public ShoppingCarListEditDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    /**
     * Recomputes the count and button state first, then passes the same arguments on to the outer
     * listener, so both see the new count.
     */
    @Override
    public void renewal(boolean response, ShoppingCarListEditAdapter.Entity entity) {
        refreshBuyInfo();
        if (mShoppingCarRefreshStatus != null) {
            mShoppingCarRefreshStatus.renewal(response, entity);
        }

    }

    @Override
    public void clear() {

    }

    @Override
    public void push() {

    }

    @Override
    public void buy() {

    }

    /**
     * The tag is ignored, so a positive click from any confirmation started by this dialog empties
     * the cart.
     */
    @Override
    public void onDialogPositiveClick(String tag) {
        clearAll();
    }

    @Override
    public void onDialogNegativeClick(String tag) {
    }


    public interface OnDialogViewClickListener {
        void onDialogViewClick(View v);
    }

    public ShoppingCarListEditDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    /**
     * Order matters: the first show() runs onCreate, which binds the views, and initData needs
     * those views, so it has to come after show(). The list and map are kept as the caller's own
     * objects.
     */
    public void dialogShow(RespProductSpecifyType respProductSpecifyType, HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> intgMerchTypeList, List<PressEntity> selectItems, ShoppingCarRefreshStatus shoppingCarRefreshStatus) {
        mRespProductSpecifyType = respProductSpecifyType;
        mProductSpecifyType = respProductSpecifyType.data;
        mIntgMerchTypeList = intgMerchTypeList;
        this.selectItems = selectItems;
        mShoppingCarRefreshStatus = shoppingCarRefreshStatus;
        show();
        setDialogWindowAttr();
        initData();
    }

    /**
     * The count set here from the map size is replaced at once by refreshBuyInfo with the summed
     * quantities. The decor view is handed to the adapter as a parent view together with ivCar.
     */
    private void initData() {
        ViewGroup contentParent = (ViewGroup) getWindow().getDecorView();
        tvSelect.setText(YHDXUtils.getFormatResString(R.string.shoppingcar_select_number, mIntgMerchTypeList.size()));
        mShoppingCarListEditAdapter = new ShoppingCarListEditAdapter(context, selectItems, mIntgMerchTypeList, this, ivCar, contentParent);
        listView.setAdapter(mShoppingCarListEditAdapter);
        refreshBuyInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice_carlist_edit_layout);
        ButterKnife.bind(this);
    }

    /**
     * Reshows the sheet with whatever data the last dialogShow left. Calling it before any
     * dialogShow leaves the adapter and data unset.
     */
    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }

    /**
     * Swaps in fresh, empty collections instead of clearing the ones passed to dialogShow, so this
     * method does not empty the caller's list and map. The adapter is emptied and reset
     * separately, then the counts are redrawn and the outer listener is told to clear.
     */
    private void clearAll() {
        mIntgMerchTypeListBean = null;
        selectItems = new ArrayList<>();
        mIntgMerchTypeList = new HashMap<>();
        mShoppingCarListEditAdapter.update(new ArrayList<>());
        mShoppingCarListEditAdapter.reset();
        refreshBuyInfo();
        if (mShoppingCarRefreshStatus != null)
            mShoppingCarRefreshStatus.clear();
    }


    /**
     * Pins the window to the bottom at full width and a fixed 550 dp height with the dialogAnim
     * animation. It returns quietly if the dialog has no window.
     */
    public void setDialogWindowAttr() {
        Window window = getWindow();
        if (window == null)
            return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = YHDXUtils.dip2px(550);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
    }

    /**
     * Close and back both just dismiss. Push and buy are passed on whatever look setBuyStatus last
     * gave them, because that method only changes colours.
     */
    @OnClick({R.id.ivClose, R.id.ivBack, R.id.tvClear, R.id.tvBuyss, R.id.tvPush})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.ivBack:
                dismiss();
                break;
            case R.id.tvClear:
                clearClick();
                break;
            case R.id.tvPush:
                if (mShoppingCarRefreshStatus != null)
                    mShoppingCarRefreshStatus.push();
                break;
            case R.id.tvBuyss:
                if (mShoppingCarRefreshStatus != null)
                    mShoppingCarRefreshStatus.buy();
                break;
        }
    }


    public void clearClick() {
        startMessageDialog("", YHDXUtils.getResString(R.string.order_saleitem_dialog_clear), YHDXUtils.getResString(R.string.order_saleitem_dialog_clear_pos), YHDXUtils.getResString(R.string.common_cancel), "clear", false);
    }


    /**
     * Casts the context to FragmentActivity; any other context, or any failure while adding, is
     * swallowed and no confirmation appears. The tag lookup stops a second copy while one is
     * showing, and executePendingTransactions adds the fragment at once so a quick second tap
     * already finds it. commitAllowingStateLoss lets the add go through even after the activity
     * saved its state.
     */
    public void startMessageDialog(Object titleID, Object contentID, Object positiveID, Object negativeID, String tag, boolean flag) {
        try {
            FragmentActivity activity = (FragmentActivity) context;
            if (activity.getSupportFragmentManager().findFragmentByTag(tag) == null) {
                activity.getSupportFragmentManager().beginTransaction().add(NoticeDialogFragment.newInstance(titleID, contentID, positiveID, negativeID, tag, this, flag), tag).commitAllowingStateLoss();
                activity.getSupportFragmentManager().executePendingTransactions();
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Sums num over selectItems and compares the sum to saleItem. With saleItem 5 and nums 1 and
     * 2, the sum 3 leaves 2 spare, so the buttons get the disabled look. With nums 2 and 3 nothing
     * is spare and they get the enabled look. An empty list or a zero sum also gives the disabled
     * look.
     */
    private void refreshBuyInfo() {
        int saleItem = mProductSpecifyType.saleItem;
        int usedNumber = 0;
        for (PressEntity temp : selectItems) {
            usedNumber += temp.num;
        }
        if (usedNumber > 0) {
            if (saleItem - usedNumber > 0) {
                setBuyStatus(false);
            } else {
                setBuyStatus(true);
            }
        } else {
            setBuyStatus(false);
        }
        tvSelect.setText(YHDXUtils.getFormatResString(R.string.shoppingcar_select_number, String.valueOf(usedNumber)));
    }

    /**
     * Builds two totals as decimal strings over the map. The shown total uses vipPrice for
     * selector, VIP and super VIP users and price otherwise; the second total always uses price
     * and is shown struck through. Example: price 10.00, vipPrice 8.00 and num 2 give 16.00 for a
     * VIP, with 20.00 struck through.
     */
    public void refreshTotal() {
        String money = "0.00";
        String money1 = "0.00";
        Iterator iterator = mIntgMerchTypeList.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            RespProductSpecifyType.IntgMerchTypeListBean intgMerchTypeListBean = (RespProductSpecifyType.IntgMerchTypeListBean) entry.getKey();
            PressEntity pressEntity = (PressEntity) entry.getValue();
            int usedNumber = pressEntity.num;
            if (BusinessUtils.isSelector() || BusinessUtils.isUsertypeVip() || BusinessUtils.isSuperVip()) {
                money = BigDecimalUtils.add(money, BigDecimalUtils.muls(intgMerchTypeListBean.vipPrice, String.valueOf(usedNumber)));
            } else {
                money = BigDecimalUtils.add(money, BigDecimalUtils.muls(intgMerchTypeListBean.price, String.valueOf(usedNumber)));
            }

            money1 = BigDecimalUtils.add(money1, BigDecimalUtils.muls(intgMerchTypeListBean.price, String.valueOf(usedNumber)));
        }
        StringUtils.setPriceStyle(tvTotal, money);
        // The struck-through list price is shown only when its total compares greater than zero;
        // otherwise the text is blanked.
        if (BigDecimalUtils.compareTo(money1, "0") == 1) {
            tvDiscount.setText(YHDXUtils.getFormatResString(R.string.price_unit, money1));
            tvDiscount.getPaint().setFlags(tvDiscount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvDiscount.setText("");
        }
    }

    //设置按钮属性
    public void setBuyStatus(boolean isEnable) {
        // Changes colours and backgrounds only; the views stay clickable in both states.
        if (isEnable) {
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

    public void setOnDialogViewClickListener(OnDialogViewClickListener onDialogViewClickListener) {
        this.onDialogViewClickListener = onDialogViewClickListener;
    }
}
