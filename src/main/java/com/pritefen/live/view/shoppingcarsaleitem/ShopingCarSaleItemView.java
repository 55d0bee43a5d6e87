/*
 * Presents the variant picker for one product inside a ShoppingCarSaleItemDialog: the user picks
 * spec attributes, sets a quantity, then pushes the chosen variants to the cart or goes to the
 * order screen. dialogShow hands in the product spec response and the caller's selection state
 * (selected entries, variant-to-entry map, current entry, press map), then wires listeners and
 * shows the starting variant, so it must run before any click. The MenuLinkageHandlerAdapter
 * reports attribute picks through update(), which finds or creates a PressEntity, matches it to an
 * IntgMerchTypeListBean and redraws price, stock and buttons through showCommodityUI. The plus and
 * minus buttons change the current entry's num, and refreshBuyInfo and refreshTotal recompute the
 * badge, minimum-quantity hint and totals from selectItems and mIntgMerchTypeList. Push, buy and
 * isRefresh publish the shared state as a PushSelectMsg.
 */
package com.pritefen.live.view.shoppingcarsaleitem;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ProductSubscribeMsg;
import com.pritefen.live.common.event.msg.PushSelectMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.ShoppingCarEngine;
import com.pritefen.live.protocol.entity.PressEntity;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartPushEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.dialog.ShoppingCarListEditDialog;
import com.pritefen.live.ui.dialog.ShoppingCarRefreshStatus;
import com.pritefen.live.ui.dialog.ShoppingCarSaleItemDialog;
import com.pritefen.live.ui.dialog.UpdateSelect;
import com.pritefen.live.ui.dialog.adapter.MenuLinkageHandlerAdapter;
import com.pritefen.live.ui.dialog.adapter.ShoppingCarListEditAdapter;
import com.pritefen.live.ui.dialog.pressinfo.FiltrationListInfo;
import com.pritefen.live.ui.dialog.pressinfo.PressInfo;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.view.HomeLabelView;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.order.OrderActivity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.MyListView;
import com.pritefen.live.view.bezierview.BezierViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The overridden callbacks update, renewal, clear, push and buy are how the adapter and the
 * related dialogs drive this view from outside.
 */
public class ShopingCarSaleItemView extends LinearLayout implements UpdateSelect, ShoppingCarRefreshStatus {
    protected LayoutInflater inflater;
    /**
     * The data part of the response, set in dialogShow; isSale, refreshBuyInfo, initCommodityShow
     * and matchingIntgMerchTypeList read it without a null check.
     */
    private RespProductSpecifyType.ProductSpecifyType mProductSpecifyType;

    @BindView(R.id.ivClose)
    RelativeLayout ivClose;
    @BindView(R.id.ivCar)
    SimpleDraweeView ivCar;
    @BindView(R.id.listview)
    MyListView mMyListView;
    @BindView(R.id.ivsubtraction)
    ImageView ivsubtraction;
    @BindView(R.id.rlsubtraction)
    RelativeLayout rlsubtraction;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.ivadd)
    ImageView ivadd;
    @BindView(R.id.rladd)
    RelativeLayout rladd;
    @BindView(R.id.llBtn)
    LinearLayout llBtn;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.tvPush)
    TextView tvPush;
    @BindView(R.id.sc)
    ScrollView sc;
    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    @BindView(R.id.tvsellout)
    TextView tvsellout;
    @BindView(R.id.tvRed)
    TextView tvRed;
    /**
     * Becomes true after a push or a buy gets as far as sending, and is reported by isPush().
     */
    private boolean isPush;
    @BindView(R.id.rlEditList)
    RelativeLayout rlEditList;
    @BindView(R.id.tvsku)
    TextView tvsku;
    @BindView(R.id.llEdit)
    LinearLayout llEdit;
    @BindView(R.id.tvSaie)
    TextView tvSaie;
    @BindView(R.id.tvSubscription)
    TextView tvSubscription;
    @BindView(R.id.ivMerchandise)
    SimpleDraweeView ivMerchandise;
    @BindView(R.id.tvPrice)
    HomePriceView tvPrice;
    @BindView(R.id.tvNum)
    TextView tvNum;

    /**
     * Bound to R.id.tvBuy, but it shows the attribute titles of the current selection through
     * getTagName; the purchase button is the separate tvBuy field looked up by another id in
     * initView.
     */
    @BindView(R.id.tvBuy)
    TextView tvSelectName;
    @BindView(R.id.tvOriginalprice)
    HomePriceView tvOriginalprice;
    @BindView(R.id.homeLabelView)
    HomeLabelView homeLabelView;

    /**
     * Host dialog; it is needed for dismiss, for toEdit and for the window decor view that the add
     * animation draws on.
     */
    private ShoppingCarSaleItemDialog mShoppingCarSaleItemDialog;
    private ShoppingCarListEditDialog mShoppingCarListEditDialog;

    /**
     * The variant currently shown, set by initCommodityShow and screenIntgMerchTypeList;
     * subtractProcess also uses it as the key to remove from mIntgMerchTypeList.
     */
    private RespProductSpecifyType.IntgMerchTypeListBean mIntgMerchTypeListBean;
    /**
     * Maps each chosen variant to its entry and is the only source for getPush and refreshTotal;
     * dialogShow replaces it with the caller's map, and the single-select paths clear it before
     * inserting.
     */
    private HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> mIntgMerchTypeList = new HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity>();

    protected MenuLinkageHandlerAdapter mShoppingCarChoiceAdapter;

    private Context mContext;

    /**
     * When a ProductSubscribeMsg arrives, marks the shown variant as subscribed and restyles the
     * remind button with the subscribed text and grey background; it does nothing until dialogShow
     * has set a shown variant.
     */
    private EventHub.Subscriber<ProductSubscribeMsg> mProductSubscribeMsg = new EventHub.Subscriber<ProductSubscribeMsg>() {
        @Override
        public void onPublish(ProductSubscribeMsg productSubscribeMsg) {
            try {
                if (mIntgMerchTypeListBean == null) {
                    return;
                }
                mIntgMerchTypeListBean.subscribe = 1;
                if (mIntgMerchTypeListBean.subscribe == 1) {
                    tvRemind.setText(R.string.shoppingcar_address_subscription);
                    tvRemind.setBackgroundResource(R.color.ffc5c5c5);
                } else {
                    tvRemind.setBackgroundResource(R.color.ff3189c6);
                    tvRemind.setText(R.string.shoppingcar_remind);
                }

            } catch (Exception e) {
                // Failures are only logged, so a message that arrives while the views are unusable
                // does not throw.
                Logger.exception(e);
            }
        }
    }.subsribe();

    /**
     * With this constructor orderSource stays 0 and the purchase button stays visible.
     */
    public ShopingCarSaleItemView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /**
     * Passed unchanged to OrderActivity.gotoActivity when the user buys.
     */
    private int orderSource;

    public ShopingCarSaleItemView(Context context, int orderSource) {
        super(context);
        this.mContext = context;
        this.orderSource = orderSource;
        initView();
    }

    /**
     * 是否显示立即购买按钮
     */
    private boolean showPurchase = true;

    /**
     * showPurchase must be assigned before initView, which reads it for the buy button's
     * visibility; showCommodityUI also re-shows the button only when it is true.
     */
    public ShopingCarSaleItemView(Context context, int orderSource, boolean showPurchase) {
        super(context);
        this.mContext = context;
        this.orderSource = orderSource;
        this.showPurchase = showPurchase;
        initView();
    }

    private TextView tvBuy;

    /**
     * Inflates the layout into this view and binds the annotated fields; no listeners are set
     * here, because they need the data that only dialogShow supplies.
     */
    private void initView() {
        LayoutInflater inflater1 = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater1.inflate(R.layout.dialog_choice_saleitem_layout, this);
        ButterKnife.bind(this, view);
        // The purchase button has no @BindView, so it is looked up by its own id.
        tvBuy = (TextView) view.findViewById(R.id.tv_buy_ShopingCarSaleItemView);
        tvBuy.setVisibility(showPurchase ? VISIBLE : GONE);

    }

    /**
     * Sums num over selectItems and returns true for a total of at least 1; entries of 0 and 2
     * give 2, so true, while all-zero entries, which sale-item mode creates, give false.
     */
    public boolean isSlide() {
        if (selectItems == null) return false;
        if (selectItems.isEmpty()) return false;
        int total = 0;
        for (PressEntity e : selectItems) {
            total += e.num;
        }
        if (total >= 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called only from dialogShow, after the spec and selection state are in place; it ends by
     * building the rest of the UI through showUI.
     */
    private void initListeners() {
        mMyListView.setDivider(null);

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mShoppingCarSaleItemDialog.dismiss();
            }
        });

        showUI();
    }

    private void showUI() {
        Uri uri = Uri.parse("res://" + mContext.getPackageName() + "/2131232774");
        ImageLoader.loadImages(uri, ivCar);

        // A new adapter is made on each call; it holds the attribute press state that
        // isPressComplete, getPressMap and sortSelect read later.
        mShoppingCarChoiceAdapter = new MenuLinkageHandlerAdapter(mContext, null, mMyListView, this, mProductSpecifyType);

        mMyListView.setAdapter(mShoppingCarChoiceAdapter);

        if (mProductSpecifyType != null) {
            List<RespProductSpecifyType.SizeMapInfoBean> sizeMapInfo = mProductSpecifyType.sizeMapInfo;
            mShoppingCarChoiceAdapter.initData(sizeMapInfo);
            mShoppingCarChoiceAdapter.postChange();
            if (isSaleItem()) {
                YHDXUtils.getFormatResString(R.string.order_saleitem_start, mProductSpecifyType.saleItem + "");
            }
        }

        /**
         * 提醒
         */
        tvRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when no variant is shown or it is already subscribed; otherwise
                // sends the subscription request, and the restyle comes from the
                // ProductSubscribeMsg subscriber, not from this click.
                if(mIntgMerchTypeListBean==null){
                    return;
                }
                if (mIntgMerchTypeListBean.subscribe == 1) {
                    return;
                }
                // Casts mContext to Activity, so the view must be built with an Activity context
                // or this click throws ClassCastException.
                ShoppingCarEngine.getInstante().productSubscribe((Activity) mContext, "", mIntgMerchTypeListBean.merchTypeId, 1);
            }
        });
        editNumProcess();

        /*推车*/
        tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pushShoppingCarProcess();
            }
        });

        /*立即购买*/
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoBuyProcess();
            }
        });
        // The starting count matches the starting num of new entries: 0 in sale-item mode, where
        // several variants can be collected, and 1 otherwise.
        if (isSaleItem()) {
            tvCount.setText("0");
        } else {
            tvCount.setText("1");
        }

        // Gift cards (isGiftCard == 1) hide the push button, leaving only buy.
        if (mProductSpecifyType != null&& mProductSpecifyType.isGiftCard==1) {
            tvPush.setVisibility(GONE);
        }

        rlEditList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mShoppingCarSaleItemDialog.toEdit();
            }

        });
        // Runs last because it calls screenDefault on the adapter created above.
        initCommodityShow();
    }

    /**
     * Guard that makes a nested call to clearClick return at once while a clear is in progress.
     */
    private boolean isClear;

    /**
     * Resets the adapter's press state and empties selectItems and mIntgMerchTypeList in place;
     * these are the objects passed to dialogShow, so the caller sees them emptied too. The default
     * variant is shown again only when one was flagged isDefault, since the first-variant fallback
     * does not set mdefaultsIntgMerchTypeListBean.
     */
    public void clearClick() {
        if (isClear) return;
        isClear = true;
        mShoppingCarChoiceAdapter.resetStatus();
        mShoppingCarChoiceAdapter.resetPress();
        tvCount.setText("0");
        selectItems.clear();
        mIntgMerchTypeList.clear();
        mShoppingCarChoiceAdapter.notifyDataSetChanged();
        if (mdefaultsIntgMerchTypeListBean != null) {
            mShoppingCarChoiceAdapter.screenDefault(mdefaultsIntgMerchTypeListBean, null, null);
            showCommodityUI(mdefaultsIntgMerchTypeListBean);
        }
        isClear = false;
    }

    /**
     * True when saleItem is above 0; this turns on multi-variant selection and zero starting
     * counts throughout the class.
     */
    public boolean isSaleItem() {
        if (mProductSpecifyType != null && mProductSpecifyType.saleItem > 0) {
            return true;
        }
        return false;
    }

    /**
     * updateEditProcess returns null when the attribute choice is incomplete or matches no
     * variant, which ends here with a toast. Adding is refused at stock (num 5 with quantity 5)
     * and at a non-zero promotion limit (num 2 with promotion.num 2); otherwise num goes up by one
     * and the badge, totals and title are redrawn.
     */
    public void addProcess() {
        PressEntity pressEntity = updateEditProcess();
        if (pressEntity == null) {
            ToastUtils.showToast(R.string.shoppingcar_sellout_empty);
            return;
        }
        if (pressEntity != null && mIntgMerchTypeListBean != null) {
            mTempPressEntity = pressEntity;
            if (pressEntity.num >= mIntgMerchTypeListBean.quantity) {
                ToastUtils.showToast(YHDXUtils.getResString(R.string.shoppingcar_buy_max));
                return;
            }
            // 限购
            if (mIntgMerchTypeListBean.promotion != null && mIntgMerchTypeListBean.promotion.num != 0 && pressEntity.num >= mIntgMerchTypeListBean.promotion.num) {
                ToastUtils.showToast(YHDXUtils.getFormatResString(R.string.shoppingcar_buy_sale, mIntgMerchTypeListBean.promotion.num + ""));
                return;
            }
            // The animation flies from the plus button to the cart icon across the dialog's decor
            // view, so mShoppingCarSaleItemDialog must already be set.
            BezierViewUtils.getInstante().startAnimation((ViewGroup) mShoppingCarSaleItemDialog.getWindow().getDecorView(), mContext, rladd, ivCar);
            pressEntity.num++;
            tvCount.setText(String.valueOf(pressEntity.num));
            refreshBuyInfo();
            tvSelectName.setText(getTagName());
            // The plus image switches to its normal state once num reaches stock, so it signals
            // that further adds will be refused.
            if (pressEntity.num >= mIntgMerchTypeListBean.quantity) {
                ivadd.setImageResource(R.drawable.dialog_add_nor);
            } else {
                ivadd.setImageResource(R.drawable.dialog_add_press);
                ivsubtraction.setImageResource(R.drawable.dialog_sub_press);
            }
        }
    }

    /**
     * Outside sale-item mode 1 is the floor and a toast is shown instead. In sale-item mode num
     * can fall to 0; for example 1 becomes 0, and the entry is then removed from selectItems and
     * the variant map and is no longer current, so getPush stops sending it.
     */
    private void subtractProcess() {
        PressEntity pressEntity = updateEditProcess();
        if (pressEntity == null) {
            ToastUtils.showToast(R.string.shoppingcar_sellout_empty);
            return;
        }

        mTempPressEntity = pressEntity;
        if (!isSaleItem() && pressEntity.num == 1) {
            ToastUtils.showToast(R.string.shoppingcar_buy_min);
            return;
        }

        if (pressEntity.num == 0)
            return;
        pressEntity.num--;
        if (pressEntity.num == 0) {
            selectItems.remove(pressEntity);
            mCurrentPressEntity = null;
            // Removes by the shown variant, which screenIntgMerchTypeList set to the match of this
            // selection.
            mIntgMerchTypeList.remove(mIntgMerchTypeListBean);
        }

        tvCount.setText(String.valueOf(pressEntity.num));
        refreshBuyInfo();
        tvSelectName.setText(getTagName());

        if (pressEntity.num == 0) {
            ivsubtraction.setImageResource(R.drawable.dialog_sub_nor);
        } else {
            ivsubtraction.setImageResource(R.drawable.dialog_sub_press);
        }

        // The plus button shows as enabled when no variant is shown or num is below stock.
        if (mIntgMerchTypeListBean == null || pressEntity.num < mIntgMerchTypeListBean.quantity) {
            ivadd.setImageResource(R.drawable.dialog_add_press);
        } else {
            ivadd.setImageResource(R.drawable.dialog_add_nor);
        }
    }

    /**
     * Wires the minus and plus areas; the checks live in subtractProcess and addProcess.
     */
    private void editNumProcess() {
        rlsubtraction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subtractProcess();
            }
        });
        rladd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addProcess();
            }
        });
    }

    /**
     * Publishes the selection state. With nothing selected it sends only the shown variant,
     * current entry and last matched variant. Otherwise it sends the full state, and when getPush
     * yields no pushes (an empty variant map) it first sends an all-null message, so two messages
     * go out.
     */
    public void isRefresh() {
        if (selectItems == null || selectItems.isEmpty()) {
            new PushSelectMsg(null, mIntgMerchTypeListBean, mCurrentPressEntity, null, null, null, mLastIntgMerchTypeListBean).publish();
        } else {
            List<ReqShoppingCartPushEntity.ShoppingCarPush> tempPushes = getPush().pushes;
            if (tempPushes == null || tempPushes.isEmpty()) {
                new PushSelectMsg(null, null, null, null, null, null, mLastIntgMerchTypeListBean).publish();
            }
            new PushSelectMsg(mIntgMerchTypeList, mIntgMerchTypeListBean, mCurrentPressEntity, selectItems, mShoppingCarChoiceAdapter.getPressMap(), mShoppingCarChoiceAdapter.getHashPressKeyInfo(), mLastIntgMerchTypeListBean).publish();
            return;
        }
    }

    /**
     * 推车
     */
    private void pushShoppingCarProcess() {
        // The checks run in order: an empty selection, then a total below the minimum quantity,
        // then an empty variant map; each stops with its own toast before anything is sent.
        if (selectItems.isEmpty()) {
            ToastUtils.showToast(R.string.order_VIP_empty);
            return;
        }
        if (TextUtils.equals(tvCount.getText().toString(), "0") && selectItems.isEmpty()) {
            ToastUtils.showToast(R.string.order_counts);
            return;
        }
        // 起购
        if (!isSale()) {
            ToastUtils.showToast(YHDXUtils.getFormatResString(R.string.shoppingcar_buy_salessd, mProductSpecifyType.saleItem + ""));
            return;
        }
        PushInfo pushInfo = getPush();
        List<ReqShoppingCartPushEntity.ShoppingCarPush> pushes = pushInfo.pushes;
        // selectItems can hold an entry whose attributes matched no variant, so the map and pushes
        // can still be empty here.
        if (pushes.isEmpty()) {
            ToastUtils.showToast(R.string.order_VIP_empty);
            return;
        }
        if (pushes.size() > 0) {
            ShoppingCarEngine.getInstante().shoppingCarPush(pushes);
            ToastUtils.showToast(R.string.shoppingcar_push);
            // Reads the user from LoginEngine and the first variant's merchandiseId, so a
            // logged-in user and a non-empty variant list are needed.
            DataStatisticsEngine.getInstance().clickPushCar(LoginEngine.getUser().userid + "", mProductSpecifyType.intgMerchTypeList.get(0).merchandiseId + "");
            new PushSelectMsg(mIntgMerchTypeList, mIntgMerchTypeListBean, mCurrentPressEntity, selectItems, mShoppingCarChoiceAdapter.getPressMap(), mShoppingCarChoiceAdapter.getHashPressKeyInfo(), mLastIntgMerchTypeListBean).publish();
            // Set only after the request is sent; a toast-and-return above leaves the dialogs open
            // and isPush unchanged.
            isPush = true;
        }
        if (mShoppingCarListEditDialog != null && mShoppingCarListEditDialog.isShowing()) {
            mShoppingCarListEditDialog.dismiss();
        }
        mShoppingCarSaleItemDialog.dismiss();
    }

    public boolean isPush() {
        return isPush;
    }

    /**
     * 购买
     */
    private void gotoBuyProcess() {
        if (selectItems.isEmpty()) {
            ToastUtils.showToast(R.string.order_VIP_empty);
            return;
        }
        if (TextUtils.equals(tvCount.getText().toString(), "0") && selectItems.isEmpty()) {
            ToastUtils.showToast(R.string.order_counts);
            return;
        }
        // 起购
        if (!isSale()) {
            ToastUtils.showToast(YHDXUtils.getFormatResString(R.string.shoppingcar_buy_salessd, mProductSpecifyType.saleItem + ""));
            return;
        }
        PushInfo pushInfo = getPush();
        List<ReqShoppingCartPushEntity.ShoppingCarPush> pushes = pushInfo.pushes;
        if (pushes.isEmpty()) {
            ToastUtils.showToast(R.string.order_VIP_empty);
            return;
        }

        if (pushes.size() > 0) {
            Product product = new Product();
            product.buildForBuyRightNow(mRespProductSpecifyType);
            relevanceEditStatus(product, pushes);
            OrderActivity.gotoActivity((Activity) mContext, 2, product, "",orderSource);
            DataStatisticsEngine.getInstance().clickBuyAtOnce(LoginEngine.getUser().userid + "", mProductSpecifyType.intgMerchTypeList.get(0).merchandiseId + "");
            new PushSelectMsg(mIntgMerchTypeList, mIntgMerchTypeListBean, mCurrentPressEntity, selectItems, mShoppingCarChoiceAdapter.getPressMap(), mShoppingCarChoiceAdapter.getHashPressKeyInfo(), mLastIntgMerchTypeListBean).publish();
            isPush = true;
        }
        if (mShoppingCarListEditDialog != null && mShoppingCarListEditDialog.isShowing()) {
            mShoppingCarListEditDialog.dismiss();
        }
        mShoppingCarSaleItemDialog.dismiss();
    }

    /**
     * For each product variant, copies num from the push with the same merchTypeId into editCount;
     * variants without a push keep what buildForBuyRightNow gave them. For example, pushes {A:2}
     * set A's editCount to 2 and leave B alone.
     */
    private void relevanceEditStatus(Product mProduct, List<ReqShoppingCartPushEntity.ShoppingCarPush> pushes) {
        for (Product.IntgMerchTypeList intgMerchTypeList : mProduct.intgMerchTypeList) {
            for (ReqShoppingCartPushEntity.ShoppingCarPush carPush : pushes) {
                if (TextUtils.equals(intgMerchTypeList.merchTypeId, carPush.merchtypeid)) {
                    intgMerchTypeList.editCount = carPush.num;
                }
            }
        }
    }

    /**
     * 当前选择的数目
     */
    private PushInfo getPush() {
        // Builds one push per entry of mIntgMerchTypeList with the variant's merchTypeId and the
        // entry's num, and totals the nums; {A:2, B:1} gives two pushes and a total of 3. Push
        // order follows HashMap iteration.
        PushInfo pushInfo = new PushInfo();
        List<ReqShoppingCartPushEntity.ShoppingCarPush> pushes = new ArrayList<>();
        int total = 0;
        for (Map.Entry<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> mIntgMerchTypeListBean : mIntgMerchTypeList.entrySet()) {
            total += mIntgMerchTypeListBean.getValue().num;
            ReqShoppingCartPushEntity.ShoppingCarPush carPush = new ReqShoppingCartPushEntity.ShoppingCarPush(mIntgMerchTypeListBean.getKey().merchTypeId, mIntgMerchTypeListBean.getValue().num);
            pushes.add(carPush);
        }
        pushInfo.pushes = pushes;
        pushInfo.total = total;
        return pushInfo;
    }

    /**
     * Result holder for getPush; callers in this class read pushes.
     */
    public static class PushInfo {
        List<ReqShoppingCartPushEntity.ShoppingCarPush> pushes;
        int total;
    }

    @Override
    public void renewal(boolean isReset, ShoppingCarListEditAdapter.Entity entity) {
        if (mCurrentPressEntity != null && (mCurrentPressEntity == entity.pressEntity|| isMapSame(mCurrentPressEntity.pressInfo, entity.pressEntity.pressInfo))) {
            tvCount.setText(String.valueOf(entity.pressEntity.num));
        }
        refreshBuyInfo();
    }

    /**
     * Compares key sets only: true when both maps have the same size and every key of map1 maps to
     * a non-null value in map2. {color:red, size:M} against {color:blue, size:M} is true, and a
     * null map throws.
     */
    public boolean isMapSame(HashMap<String, PressInfo> map1, HashMap<String, PressInfo> map2) {
        if (map1.size() != map2.size()) return false;
        int count = 0;
        for (Map.Entry<String, PressInfo> inner : map1.entrySet()) {
            String key = inner.getKey();
            PressInfo value= map2.get(key);
            if (value !=null) {
                count++;
            }
        }
        if (map1.size() == count) {
            return true;
        }
        return false;
    }

    /**
     * The entry the plus and minus buttons act on; updatePressEntity sets it, and it is cleared
     * when its num drops to 0.
     */
    private PressEntity mCurrentPressEntity;
    /**
     * Replaced by the caller's map in dialogShow and passed to screenDefault when a non-default
     * variant is restored.
     */
    public HashMap pressMap = new LinkedHashMap();
    /*保存用户当前select的ItemID  不允许重复*/
    public HashSet pressSet = new HashSet();
    /*保存当期Press的基础信息*/
    public HashSet<FiltrationListInfo> pressInfo = new HashSet();
    /**
     * Every chosen entry; outside sale-item mode update keeps at most one.
     */
    private List<PressEntity> selectItems = new ArrayList<PressEntity>();
    /**
     * The entry touched most recently; getTagName reads its attributes, and showCommodityUI reads
     * its num for the plus and minus images.
     */
    private PressEntity mTempPressEntity;
    /**
     * The variant matched by the latest update call, or null when the pick matched none; it is
     * carried in every PushSelectMsg.
     */
    private RespProductSpecifyType.IntgMerchTypeListBean mLastIntgMerchTypeListBean;
    /**
     * The full response, which buildForBuyRightNow needs for the order.
     */
    private RespProductSpecifyType mRespProductSpecifyType;

    /**
     * clear, push and buy let the dialogs trigger the same flows as the buttons here.
     */
    @Override
    public void clear() {
        clearClick();
    }

    @Override
    public void push() {
        pushShoppingCarProcess();
    }

    @Override
    public void buy() {
        gotoBuyProcess();
    }

    /**
     * Sums num over selectItems and requires at least saleItem; with saleItem 0 any non-negative
     * total passes.
     */
    private boolean isSale() {
        int count = 0;
        for (PressEntity selectItem : selectItems) {
            count += selectItem.num;
        }
        if (count >= mProductSpecifyType.saleItem) {
            return true;
        }
        return false;
    }

    /**
     * Set only when a variant has isDefault == 1; it stays null under the first-variant fallback.
     */
    private RespProductSpecifyType.IntgMerchTypeListBean mdefaultsIntgMerchTypeListBean;

    /**
     * Picks the variant flagged isDefault, or the first one, so intgMerchTypeList must not be
     * empty. If the caller handed in a different shown variant, that one is kept and the adapter
     * is restored from pressMap and pressInfo, with the count taken from the current entry;
     * otherwise the default is shown with no preset picks. Example: default B with caller A shows
     * A, while caller B or none shows B.
     */
    private void initCommodityShow() {
        RespProductSpecifyType.IntgMerchTypeListBean defaultsIntgMerchTypeListBean = null;
        for (RespProductSpecifyType.IntgMerchTypeListBean intgMerchTypeListBean : mProductSpecifyType.intgMerchTypeList) {
            if (intgMerchTypeListBean.isDefault == 1) {
                defaultsIntgMerchTypeListBean = intgMerchTypeListBean;
                mdefaultsIntgMerchTypeListBean = defaultsIntgMerchTypeListBean;
                break;
            }
        }
        if (defaultsIntgMerchTypeListBean == null) {
            defaultsIntgMerchTypeListBean = mProductSpecifyType.intgMerchTypeList.get(0);
        }
        if (mIntgMerchTypeListBean != null) {
            if (!TextUtils.equals(mIntgMerchTypeListBean.merchTypeId, defaultsIntgMerchTypeListBean.merchTypeId)) {
                if (mCurrentPressEntity != null) {
                    tvCount.setText(String.valueOf(mCurrentPressEntity.num));
                } else {
                    tvCount.setText("0");
                }
                mShoppingCarChoiceAdapter.screenDefault(mIntgMerchTypeListBean, pressMap, pressInfo);
                showCommodityUI(mIntgMerchTypeListBean);
            } else {
                mIntgMerchTypeListBean = defaultsIntgMerchTypeListBean;
                if (mIntgMerchTypeListBean != null) {
                    mShoppingCarChoiceAdapter.screenDefault(mIntgMerchTypeListBean, null, null);
                    showCommodityUI(mIntgMerchTypeListBean);
                }
            }
        } else {
            mIntgMerchTypeListBean = defaultsIntgMerchTypeListBean;
            if (mIntgMerchTypeListBean != null) {
                mShoppingCarChoiceAdapter.screenDefault(mIntgMerchTypeListBean, null, null);
                showCommodityUI(mIntgMerchTypeListBean);
            }
        }
    }

    /**
     * Writes the price with the currency format; VIP or partner gets the vip_home badge, super VIP
     * gets super_vip and others none. The VIP test comes first, so a user who matches both gets
     * vip_home.
     */
    public void setPrice(String price, TextView textView, ImageView imageView) {
        textView.setText(YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(price)));
        imageView.setVisibility(VISIBLE);
        if (BusinessUtils.isVIP() || BusinessUtils.isPartner()) {
            imageView.setImageResource(R.drawable.vip_home);
        } else if (BusinessUtils.isSuperVip()) {
            imageView.setImageResource(R.drawable.super_vip);
        } else {
            imageView.setVisibility(GONE);
        }
    }

    /**
     * Super VIP fans get no badge and a struck-through price, other super VIPs get vip_home
     * without the strike, and everyone else gets super_vip without the strike. The OR and AND-NOT
     * masks change only the strike bit, leaving the other paint flags as they were.
     */
    public void setLinePrice(String price, TextView textView, ImageView imageView) {
        textView.setText(YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(price)));
        imageView.setVisibility(VISIBLE);
        if (BusinessUtils.isSuperVip()) {
            if (BusinessUtils.isUserFans()) {
                imageView.setVisibility(GONE);
                textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                textView.setPaintFlags(textView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                imageView.setImageResource(R.drawable.vip_home);
            }
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            imageView.setImageResource(R.drawable.super_vip);
        }
    }

    /**
     * purchased is the summed num and available is saleItem minus purchased. With saleItem 5,
     * purchased 3 shows 2 remaining with greyed buttons, purchased 5 or more shows the satisfied
     * text with active colors, and purchased 0 hides the badge, clears the discount and shows the
     * starting hint.
     */
    private void refreshBuyInfo() {
        int available, purchased, sitem, count = 0;
        sitem = mProductSpecifyType.saleItem;
        for (PressEntity pressEntity : selectItems) {
            count += pressEntity.num;
        }
        purchased = count;
        if (purchased > 0) {
            tvRed.setText(String.valueOf(purchased));
            tvRed.setVisibility(VISIBLE);
            available = sitem - purchased;
            if (available > 0) {
                tvSaie.setText(YHDXUtils.getFormatResString(R.string.order_saleitem_residue, available + ""));
                setBuyStatus(false);
            } else {
                tvSaie.setText(YHDXUtils.getResString(R.string.order_saleitem_satisfy));
                setBuyStatus(true);
            }
        } else {
            setBuyStatus(false);
            tvDiscount.setText("");
            tvRed.setVisibility(GONE);
            tvSaie.setText(YHDXUtils.getFormatResString(R.string.order_saleitem_start, sitem + ""));
        }
        refreshTotal();
    }

    /**
     * Adds vipPrice × num into the total and price × num into the struck-through figure, using
     * decimal strings through BigDecimalUtils; vipPrice "9.90", price "12.00" and num 2 give 19.80
     * and 24.00. The struck line shows only when its figure is above 0.
     */
    public void refreshTotal() {
        if (mIntgMerchTypeList == null) {
            mIntgMerchTypeList = new HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity>();
        }
        String sum = "0.00", tempdiscount = "0.00";
        for (Map.Entry<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> entry : mIntgMerchTypeList.entrySet()) {
            RespProductSpecifyType.IntgMerchTypeListBean mIntgMerchTypeListBean = entry.getKey();
            int num = entry.getValue().num;
            if (BusinessUtils.isPartner() || BusinessUtils.isVIP()) {
                sum = BigDecimalUtils.add(sum, BigDecimalUtils.muls(mIntgMerchTypeListBean.vipPrice, String.valueOf(num)));
            } else {
                sum = BigDecimalUtils.add(sum, BigDecimalUtils.muls(mIntgMerchTypeListBean.vipPrice, String.valueOf(num)));
            }
            tempdiscount = BigDecimalUtils.add(tempdiscount, BigDecimalUtils.muls(mIntgMerchTypeListBean.price, String.valueOf(num)));
        }
        StringUtils.setPriceStyle(tvTotal, sum);
        if (BigDecimalUtils.compareTo(tempdiscount, "0") == 1) {
            tvDiscount.setText(YHDXUtils.getFormatResString(R.string.price_unit, tempdiscount));
            tvDiscount.getPaint().setFlags(tvDiscount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvDiscount.setText("");
        }

    }

    /**
     * Changes colors only; both buttons stay clickable, and their handlers run their own checks.
     */
    public void setBuyStatus(boolean isEnable) {
        if (isEnable) {
            tvPush.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.color_343434));
            tvPush.setTextColor(ResourcesUtil.getResourcesColor(R.color.white));
            tvBuy.setBackgroundResource(R.drawable.buy_style_bg);
            tvBuy.setTextColor(ResourcesUtil.getResourcesColor(R.color.black));
        } else {
            tvPush.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            tvPush.setTextColor(ResourcesUtil.getResourcesColor(R.color.white));
            tvBuy.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.color_d8d8d8));
            tvBuy.setTextColor(ResourcesUtil.getResourcesColor(R.color.white));
        }
    }

    /**
     * Redraws the panel for a variant. promotion is read without a null check, and refreshBuyInfo
     * runs every time, so the badge and totals follow each variant switch.
     */
    private void showCommodityUI(RespProductSpecifyType.IntgMerchTypeListBean mIntgMerchTypeListBean) {
        tvSelectName.setText(getTagName());
        HomePriceUtils.getInstance().setPriceByIdentity(tvPrice,mIntgMerchTypeListBean.price,mIntgMerchTypeListBean.vipPrice);
        HomePriceUtils.getInstance().setLinePriceByIdentity(tvOriginalprice,mIntgMerchTypeListBean.price,mIntgMerchTypeListBean.vipPrice);
        homeLabelView.setData(mIntgMerchTypeListBean.promotion.amount, mProductSpecifyType.svipDiscount,mProductSpecifyType.tagTitle,true);
        loadSquareImage(mIntgMerchTypeListBean.merchTypePic, ivMerchandise);
        refreshBuyInfo();
        // soldout is compared as text, so it matches a value of 1 whatever numeric type the field
        // has; sold-out variants hide the buttons, stock line and quantity editor and show the
        // remind button styled by subscribe.
        if (TextUtils.equals(String.valueOf(mIntgMerchTypeListBean.soldout), "1")) {
            llBtn.setVisibility(GONE);
            tvRemind.setVisibility(VISIBLE);
            tvsellout.setVisibility(VISIBLE);
            tvsellout.setText(YHDXUtils.getResString(R.string.shoppingcar_sellout));
            tvBuy.setVisibility(GONE);
            llEdit.setVisibility(GONE);
            if (mIntgMerchTypeListBean.subscribe == 1) {
                tvRemind.setText(R.string.shoppingcar_address_subscription);
                tvRemind.setBackgroundResource(R.color.ffc5c5c5);
            } else {
                tvRemind.setBackgroundResource(R.color.ff3189c6);
                tvRemind.setText(R.string.shoppingcar_remind);
            }
            tvsku.setVisibility(GONE);
            if (mTempPressEntity != null) {
                tvSelectName.setText(getTagName());
            }
        } else {
            llBtn.setVisibility(VISIBLE);
            tvRemind.setVisibility(GONE);
            tvsellout.setVisibility(VISIBLE);
            // With stock, the stock line shows the promotion num when promotion.isNew is 1 and
            // otherwise the quantity, and the quantity editor is shown; with no stock the sold-out
            // text replaces both.
            if (mIntgMerchTypeListBean.quantity > 0) {
                if (mIntgMerchTypeListBean.promotion.isNew == 1) {
                    tvsku.setText(YHDXUtils.getFormatResString(R.string.order_saleitem_start_new, mIntgMerchTypeListBean.promotion.num));
                } else {
                    String sku=String.valueOf(mIntgMerchTypeListBean.quantity);
                    tvsku.setText(mContext.getString(R.string.shoppingcar_sku, sku));
                }
                tvsku.setVisibility(VISIBLE);
                tvsellout.setVisibility(GONE);
                llEdit.setVisibility(VISIBLE);
            } else {
                tvsku.setVisibility(GONE);
                llEdit.setVisibility(GONE);

                tvsellout.setText(YHDXUtils.getResString(R.string.shoppingcar_sellout));
            }
            // The buy button is re-shown only when the constructor allowed it.
            if (showPurchase) {
                tvBuy.setVisibility(VISIBLE);
            }
            // Plus goes to its normal image at stock; minus shows its normal image only when num
            // is 0.
            if (mTempPressEntity != null) {
                if (mTempPressEntity.num >= mIntgMerchTypeListBean.quantity) {
                    ivadd.setImageResource(R.drawable.dialog_add_nor);
                    ivsubtraction.setImageResource(R.drawable.dialog_sub_press);
                } else {
                    ivadd.setImageResource(R.drawable.dialog_add_press);
                    ivsubtraction.setImageResource(R.drawable.dialog_sub_press);
                    if (mTempPressEntity.num == 0) {
                        ivsubtraction.setImageResource(R.drawable.dialog_sub_nor);
                    }
                }
            }
        }
    }

    /**
     * Requires a complete attribute choice. The adapter's map is copied (shallowly) so later picks
     * do not change the entry. The choice is then checked against a variant, using a fresh num 0
     * candidate when no entry exists, before updatePressEntity finds or creates the real entry.
     */
    private PressEntity updateEditProcess() {
        if (!mShoppingCarChoiceAdapter.isPressComplete()) {/*判断用户是否已完成选择*/
            ToastUtils.showToast(R.string.shoppingcar_lack);
            return null;
        }
        HashMap<String, PressInfo> tempPresses = new HashMap<String, PressInfo>(mShoppingCarChoiceAdapter.getPressMap());
        PressEntity mEntity = isExist(tempPresses);
        if (mEntity == null) {
            mEntity = new PressEntity();
            mEntity.pressInfo = tempPresses;
            mEntity.num = 0;
        }
        RespProductSpecifyType.IntgMerchTypeListBean temp = matchingIntgMerchTypeList(mEntity);
        if (temp == null) {
            return null;
        }
        return updatePressEntity(tempPresses);
    }

    /**
     * Clears the press flag on every selected entry so only the one flagged next stays marked.
     */
    private void restSelectImtesStatus() {
        for (PressEntity selectItem : selectItems) {
            selectItem.press = false;
        }
    }

    /**
     * An unknown choice becomes a new flagged entry, appended with starting num 0 in sale-item
     * mode or 1 otherwise, and registered under its matched variant; outside sale-item mode the
     * map is emptied first so it keeps one variant. A known choice is only re-flagged. Either way
     * the entry becomes current.
     */
    private PressEntity updatePressEntity(HashMap<String, PressInfo> map) {
        if (map == null || map.size() == 0) return null;
        PressEntity mEntity = isExist(map);
        if (mEntity == null) {
            restSelectImtesStatus();
            mEntity = new PressEntity();
            mEntity.pressInfo = new HashMap<String, PressInfo>(map);
            mEntity.press = true;
            selectItems.add(mEntity);
            if (isSaleItem()) mEntity.num = 0;
            else mEntity.num = 1;
            RespProductSpecifyType.IntgMerchTypeListBean temp = matchingIntgMerchTypeList(mEntity);
            if (temp != null) {
                if (!isSaleItem()) mIntgMerchTypeList.clear();
                mIntgMerchTypeList.put(temp, mEntity);
            }
        } else {
            restSelectImtesStatus();
            mEntity.press = true;
        }
        mCurrentPressEntity = mEntity;
        return mCurrentPressEntity;
    }

    /**
     * Adds the given entry's num to every selected entry equal to it, swallows any exception and
     * returns false.
     */
    public boolean isExist(PressEntity mEntity) {
        try {
            for (PressEntity entity : selectItems) {
                if (entity.equals(mEntity)) {
                    entity.num += mEntity.num;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public void update(HashMap<String, PressInfo> pressMap) {
        PressEntity mEntity = isExist(pressMap);
        if (mEntity == null) {
            mEntity = new PressEntity();
            mEntity.pressInfo = pressMap;
            if (isSaleItem()) mEntity.num = 0;
            else mEntity.num = 1;
            mTempPressEntity = mEntity;
            tvCount.setText(String.valueOf(mEntity.num));
            if (!isSaleItem()) {/*只能单选*/
                selectItems.clear();
                selectItems.add(mEntity);
                RespProductSpecifyType.IntgMerchTypeListBean temp = matchingIntgMerchTypeList(mEntity);
                if (temp != null) {
                    PressEntity pressEntity = mIntgMerchTypeList.get(temp);
                    if (pressEntity != null) {
                        tvCount.setText(String.valueOf(pressEntity.num));
                    }
                    mIntgMerchTypeList.clear();
                    mIntgMerchTypeList.put(temp, mEntity);
                }
            }
            mLastIntgMerchTypeListBean = matchingIntgMerchTypeList(mEntity);
        } else {
            mTempPressEntity = mEntity;
            RespProductSpecifyType.IntgMerchTypeListBean temp = matchingIntgMerchTypeList(mEntity);
            if (temp != null) {
                PressEntity pressEntity = mIntgMerchTypeList.get(temp);
                if (pressEntity != null) {
                    tvCount.setText(String.valueOf(pressEntity.num));
                }
            }
            mLastIntgMerchTypeListBean = matchingIntgMerchTypeList(mEntity);
        }
        screenIntgMerchTypeList(mEntity, true, false);
    }

    /**
     * Looks up the selected entry with the same attributes through the adapter's sortSelect;
     * callers treat null as not selected yet.
     */
    private PressEntity isExist(HashMap<String, PressInfo> pressMap) {
        return sortSelect(pressMap);
    }

    private PressEntity sortSelect(HashMap<String, PressInfo> pressMap) {
        return mShoppingCarChoiceAdapter.sortSelect(pressMap, selectItems);
    }

    private String sortPress(HashMap<String, PressInfo> pressMap) {
        return mShoppingCarChoiceAdapter.sortPress(pressMap);
    }

    /**
     * Sorts the entries by numeric classId and concatenates classId plus key; {x: classId 2, y:
     * classId 1} gives "1y2x". A non-numeric classId makes parseInt throw.
     */
    private String sortList(HashMap<String, PressInfo> pressMap) {
        StringBuilder result = new StringBuilder();
        List<Map.Entry<String, PressInfo>> list = new ArrayList<Map.Entry<String, PressInfo>>(pressMap.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, PressInfo>>() {
            @Override
            public int compare(Map.Entry<String, PressInfo> o1, Map.Entry<String, PressInfo> o2) {
                return Integer.parseInt(o1.getValue().classId) - Integer.parseInt(o2.getValue().classId);
            }
        });
        for (Map.Entry<String, PressInfo> entry : list) {
            result.append(entry.getValue().classId + entry.getKey());
        }
        return result.toString();
    }

    /**
     * Returns without change for a null entry, a missing spec or no matching variant. Otherwise
     * the match becomes the shown variant, is stored in the map only when updateMap is true and is
     * redrawn only when isOperate is true.
     */
    private void screenIntgMerchTypeList(PressEntity mEntity, boolean isOperate, boolean updateMap) {
        if (mEntity == null) {
            return;
        }
        if (mProductSpecifyType == null) return;
        HashMap<String, String> cIdMap = new HashMap<String, String>();
        for (Map.Entry<String, PressInfo> stringPressInfoEntry : mEntity.pressInfo.entrySet()) {
            PressInfo value = stringPressInfoEntry.getValue();
            cIdMap.put(value.classId, value.itemId);
            int count = mEntity.num;
        }
        /*直接和IntgMerchTypeList 匹配*/
        RespProductSpecifyType.IntgMerchTypeListBean temp = matchingIntgMerchTypeList(mEntity);
        if (temp != null) {
            mIntgMerchTypeListBean = temp;
            if (updateMap) mIntgMerchTypeList.put(mIntgMerchTypeListBean, mEntity);
            if (isOperate) showCommodityUI(mIntgMerchTypeListBean);
        }
    }

    /**
     * The adapter matches the entry's attributes against the spec's variant list; this needs
     * mProductSpecifyType set.
     */
    public RespProductSpecifyType.IntgMerchTypeListBean matchingIntgMerchTypeList(PressEntity mEntity) {
        return mShoppingCarChoiceAdapter.matchingIntgMerchTypeList(mProductSpecifyType.intgMerchTypeList, mEntity);
    }

    /**
     * Walks the adapter's attribute rows in order and appends the picked item title whose classId
     * matches each row, space-separated, so rows color then size with picks M and red give "red M
     * ". Any exception, such as no entry touched yet, is logged and "" is returned.
     */
    private String getTagName() {
        try {
            StringBuilder attr = new StringBuilder();
            for (int i = 0; i < mShoppingCarChoiceAdapter.dataSetReference.size(); i++) {
                RespProductSpecifyType.SizeMapInfoBean sizeMapInfoBean = mShoppingCarChoiceAdapter.dataSetReference.get(i);
                for (Map.Entry<String, PressInfo> pressInfoEntry : mTempPressEntity.pressInfo.entrySet()) {
                    PressInfo pressInfo = pressInfoEntry.getValue();
                    if (TextUtils.equals(sizeMapInfoBean.classId, pressInfo.classId)) {
                        attr.append(pressInfo.itemTitle);
                        attr.append(" ");
                    }
                }
            }
            return attr.toString();
        } catch (Exception e) {
            Logger.exception(e);
        }
        return "";
    }

    /**
     * Joins each entry's titles with a comma after each title and a space between entries, for
     * example "red,M, blue, "; the order within an entry follows HashMap iteration.
     */
    private String initTagLayout(boolean isRefresh) {
        StringBuilder tagBuilder = new StringBuilder();
        for (PressEntity selectItem : selectItems) {
            StringBuilder innerBuilder = new StringBuilder();
            for (Map.Entry<String, PressInfo> pressInfoEntry : selectItem.pressInfo.entrySet()) {
                PressInfo pressInfo = pressInfoEntry.getValue();
                innerBuilder.append(pressInfo.itemTitle);
                innerBuilder.append(",");
            }
            tagBuilder.append(innerBuilder.toString());
            tagBuilder.append(" ");
        }
        return tagBuilder.toString();
    }

    /**
     * Posted on rlHeader with a 20 ms delay, so the scroll runs later on the UI thread rather than
     * inside the current call.
     */
    private void scrViewBottom() {
        rlHeader.postDelayed(new Runnable() {
            @Override
            public void run() {
                sc.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 20);
    }

    /**
     * 加载方形的图
     */
    public void loadSquareImage(String imgurl, SimpleDraweeView draweeView) {
        // An empty URL leaves the view showing whatever it had before.
        if (TextUtils.isEmpty(imgurl)) {
            return;
        }
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // Quality details are read only after this null check.
                if (imageInfo == null) {
                    return;
                }
                QualityInfo qualityInfo = imageInfo.getQualityInfo();
                Logger.d("fresco", "Final image received! "
                        + "Size %d x %d"
                        + "Quality level %d, good enough: %s, full quality: %s"
                        + imageInfo.getWidth()
                        + imageInfo.getHeight()
                        + qualityInfo.getQuality()
                        + qualityInfo.isOfGoodEnoughQuality()
                        + qualityInfo.isOfFullQuality());
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("fresco", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                Logger.d("fresco", String.valueOf(throwable.getMessage()) + "Error loading %s" + id);
            }
        };
        // The URL goes through productStyle first; the same default drawable serves as placeholder
        // and failure image, and both are center-cropped, while the listener only logs.
        Uri uri = Uri.parse(ImageLoaderConfig.productStyle(imgurl));
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();

        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setPlaceholderImage(R.drawable.img_product_default2)
                .setFailureImage(R.drawable.img_product_default2)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        draweeView.setHierarchy(hierarchy);
        draweeView.setController(controller);
    }

    private boolean isSelect;

    /**
     * Entry point: stores the caller's objects, not copies, so the counts, removals and clears
     * made here change the caller's collections. respProductSpecifyType.data must be non-null,
     * because initListeners goes on to build the adapter and show the starting variant from it.
     */
    public void dialogShow(RespProductSpecifyType respProductSpecifyType, RespProductSpecifyType.IntgMerchTypeListBean mIntgMerchTypeListBean, HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> mIntgMerchTypeList,
                           List<PressEntity> selectItems, PressEntity mCurrentPressEntity, HashMap<String, PressInfo> pressMap, HashSet<String> pressSet, boolean isSelect, ShoppingCarSaleItemDialog mShoppingCarSaleItemDialog) {
        this.mRespProductSpecifyType = respProductSpecifyType;
        this.mProductSpecifyType = respProductSpecifyType.data;
        this.mIntgMerchTypeListBean = mIntgMerchTypeListBean;
        this.mIntgMerchTypeList = mIntgMerchTypeList;
        this.selectItems = selectItems;
        this.mCurrentPressEntity = mCurrentPressEntity;
        this.pressMap = pressMap;
        this.pressSet = pressSet;
        this.isSelect = isSelect;
        this.mShoppingCarSaleItemDialog = mShoppingCarSaleItemDialog;
        initListeners();
    }

    class TestJSON {
        List<RespProductSpecifyType.SizeMapInfoBean> sizeMapInfo;
    }

}
