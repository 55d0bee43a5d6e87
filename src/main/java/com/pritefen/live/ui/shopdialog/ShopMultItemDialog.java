/*
 * Bottom-anchored dialog for picking one specification of a multi-spec product, then either adding
 * it to the shopping cart or buying it at once. Callers show it with dialogShow, which also puts
 * the window at the bottom at full width. They then hand it the specification through fillData,
 * which feeds the header view and a list adapter, and call setDialogButtonType, which configures
 * the bottom bar and wires the click and layout listeners. The bottom bar's currentMerch holds the
 * selection that purchase and addShoppingCar read, and quantity changes come back through
 * isIncrease. dialogShow and both fillData variants do nothing when no user is logged in.
 */
package com.pritefen.live.ui.shopdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.CarPushMsg;
import com.pritefen.live.common.event.msg.ShoppingCarCountMsg;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.GrowIngStatisticEngine;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartPushEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingPushEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.order.OrderActivity;
import com.pritefen.live.ui.shopdialog.callback.SpecGoodNumListener;
import com.pritefen.live.ui.shopdialog.view.ShopDialogBottomView;
import com.pritefen.live.ui.shopdialog.view.ShopMultItemHeaderView;
import com.pritefen.live.utils.ShoppingCarUtils;
import com.pritefen.live.utils.SpecifyDefaultItemUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多规格底部
 */
public class ShopMultItemDialog extends Dialog implements SpecGoodNumListener {
    /**
     * Used to build the layout manager and to start the order screen, which casts it to Activity.
     */
    private Context mContext;
    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, so they stay null until
     * the first show() call runs onCreate.
     */
    @BindView(R.id.shop_class_recylerview)
    RecyclerView shopClassRecylerview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.shop_multItemHeader)
    ShopMultItemHeaderView shopMultItemHeader;
    @BindView(R.id.shop_mult_bottom)
    ShopDialogBottomView shopMultBottom;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.rlClose)
    RelativeLayout rlClose;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    private        ShopFliterAdapter                mAdapter;
    private        Window                           mWindow;
    /**
     * lp, mWindow and maxDialogHeight are set in setDialogWindowAttr and read later by the layout
     * listener added in setListener.
     */
    private        WindowManager.LayoutParams       lp;
    private        int                              maxDialogHeight;
    /**
     * Starts as an empty instance so the field is non-null before fillData, which replaces it with
     * the object it receives.
     */
    private        RespProductSpecifyType           mProductSpecify = new RespProductSpecifyType();
    /**
     * An empty id means no live id is attached to cart or order entries.
     */
    private        String roomId                    = "";

    public ShopMultItemDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public ShopMultItemDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shomults_layout);
        // Binds the annotated fields against this dialog's window views; every method that touches
        // those views depends on this having run.
        ButterKnife.bind(this);
    }

    public void setBottomInVisible(){
        shopMultBottom.setVisibility(View.GONE);
    }

    public void setRoomId(String liveId) {
        roomId = liveId;
    }

    /**
     * Shows first so onCreate has run and the views are bound, then switches the window to bottom
     * gravity with full width.
     */
    public void dialogShow() {
        if (!LoginEngine.isLogin()) {
            return;
        }
        show();
        setDialogWindowAttr();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Replaces the current specification and rebuilds the list. When no user is logged in it
     * returns early and leaves the previous specification in place. It must run after dialogShow
     * because initRecyclerView uses bound views.
     */
    public void fillData(RespProductSpecifyType productSpecifyType) {
        if (!LoginEngine.isLogin()) {
            return;
        }
        mProductSpecify = new RespProductSpecifyType();
        mProductSpecify = productSpecifyType;
        initRecyclerView();
    }

    /**
     * Same as fillData, but the specification first goes through
     * SpecifyDefaultItemUtils.setMainProductItem. The new adapter is then told whether this is the
     * live room's main product, and setPressEntity is called on it.
     */
    public void fillData(RespProductSpecifyType productSpecifyType, boolean isMainLiveProduct) {
        if (!LoginEngine.isLogin()) {
            return;
        }
        mProductSpecify = new RespProductSpecifyType();
        mProductSpecify = SpecifyDefaultItemUtils.setMainProductItem(productSpecifyType);
        initRecyclerView();

        if (mAdapter != null) {
            mAdapter.setMainProduct(isMainLiveProduct);
            mAdapter.setPressEntity();
        }
    }

    /**
     * Builds a fresh adapter on every call, so earlier adapter state is discarded. The header gets
     * this dialog as its SpecGoodNumListener, and the adapter gets the header and the bottom view,
     * so selections reach both.
     */
    private void initRecyclerView() {
        if (mProductSpecify == null && shopMultItemHeader == null) {
            return;
        }
        shopMultItemHeader.initData(mProductSpecify, this);
        // The adapter starts with null data; initData below supplies the size groups and the merch
        // types.
        mAdapter = new ShopFliterAdapter(R.layout.item_shoppingcarchoice_layout, null, shopMultItemHeader);
        mAdapter.setDialogBottomCallBack(shopMultBottom);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        shopClassRecylerview.setLayoutManager(layoutManager);
        shopClassRecylerview.setAdapter(mAdapter);
        initData();
    }

    /**
     * Pushes the size groups and the merch type list from the specification into the adapter; it
     * is skipped when either the specification or the adapter is missing.
     */
    private void initData() {
        if (mProductSpecify == null) {
            return;
        }
        if (mAdapter == null) return;
        List<RespProductSpecifyType.SizeMapInfoBean> sizeMapInfo = mProductSpecify.data.sizeMapInfo;
        mAdapter.initData(sizeMapInfo);
        mAdapter.setIntgMerchanList(mProductSpecify.data.intgMerchTypeList);
    }

    /**
     * Reads mProductSpecify.data, so fillData should run first. The add-cart, buy-now, close and
     * layout listeners are wired only here, so without this call the buttons and the close area
     * have no handlers.
     */
    public void setDialogButtonType(int liveStatus, boolean isLiving) {
        if (shopMultBottom != null) {
            shopMultBottom.initMultStatus(liveStatus, isLiving);
            shopMultBottom.setMultStatus(true);
            shopMultBottom.setSpecify(mProductSpecify.data);
            setListener();
        }
    }

    /**
     * Updates only the bottom bar's button state for a new live status, without rewiring
     * listeners.
     */
    public void refreshDialogButtonType(int liveStatus) {
        if (shopMultBottom != null) {
            shopMultBottom.refreshDialogButton(liveStatus);
        }
    }

    private void setListener() {
        shopMultBottom.setOnAddCartOrBuyRightNowClickListener(new ShopDialogBottomView.OnAddCartOrBuyRightNowClickListener() {
            @Override
            public void onAddCartClickListener(View v) {
                addShoppingCar();
            }

            @Override
            public void onBuyRightNowClickListener(View v) {
                purchase();
            }
        });
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // One-shot listener: it removes itself on the first layout pass and uses the measured root
        // height to size the window. It needs lp and mWindow from setDialogWindowAttr, so
        // dialogShow must have run before this layout occurs.
        rlRoot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                rlRoot.removeOnLayoutChangeListener(this);
                lp.height = bottom - top;
                // Example: with maxDialogHeight 1100 and a root laid out from top 0 to bottom 900,
                // the window height becomes 900. If bottom were 1300, the height is capped to 1100
                // and the root is resized to match. The list gets a fixed height from dip2px(330f)
                // so it scrolls, and the bottom bar is pinned to the parent bottom so it stays
                // visible.
                if (lp.height < maxDialogHeight) {
                    mWindow.setAttributes(lp);
                } else {
                    lp.height = maxDialogHeight;
                    mWindow.setAttributes(lp);
                    ViewGroup.LayoutParams layoutParams = rlRoot.getLayoutParams();
                    layoutParams.height = lp.height;
                    rlRoot.setLayoutParams(layoutParams);
                    RelativeLayout.LayoutParams scrollviewLp = (RelativeLayout.LayoutParams) shopClassRecylerview.getLayoutParams();
                    scrollviewLp.height = YHDXUtils.dip2px(330f);
                    scrollviewLp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    shopClassRecylerview.setLayoutParams(scrollviewLp);
                    RelativeLayout.LayoutParams bottomLp = (RelativeLayout.LayoutParams) shopMultBottom.getLayoutParams();
                    bottomLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    shopMultBottom.setLayoutParams(bottomLp);
                }
            }
        });
    }

    /**
     * 立即购买
     */
    private void purchase() {
        // Only the bottom bar's current selection is sent, so the push list holds at most one
        // entry; list is used here just for the size log.
        List<RespProductSpecifyType.IntgMerchTypeListBean> list = mProductSpecify.data.intgMerchTypeList;
        System.out.println("___list size:  " + list.size());
        List<ReqShoppingCartPushEntity.ShoppingCarPush> shoppingCarPushList = new ArrayList<>();
        if (shopMultBottom.currentMerch != null && shopMultBottom.currentMerch.selectedNum > 0) {
            // Promotion status 4 or 8 blocks buying and shows the sale start date instead.
            if (shopMultBottom.currentMerch.promote_info != null && (shopMultBottom.currentMerch.promote_info.status == 4 ||
                    shopMultBottom.currentMerch.promote_info.status == 8)) {
                ToastUtils.showToast("本商品" + shopMultBottom.currentMerch.promote_info.start_date + "开始售卖哦");
                return;
            }
            ReqShoppingCartPushEntity.ShoppingCarPush shoppingCarPush = new ReqShoppingCartPushEntity.ShoppingCarPush(shopMultBottom.currentMerch.merchTypeId, shopMultBottom.currentMerch.selectedNum);
            if (!TextUtils.isEmpty(roomId))
                shoppingCarPush.liveid = roomId;
            shoppingCarPushList.add(shoppingCarPush);
        }

        // Reached when nothing is selected or the selected quantity is zero; the user is asked to
        // choose a specification.
        if (shoppingCarPushList.size() == 0) {
            ToastUtils.showToast("请选择商品规格");
            return;
        }
        Product product = new Product().buildForBuyRightNow(mProductSpecify);
        if (!TextUtils.isEmpty(roomId))
            product.liveId = roomId;
        // Copies the chosen quantity into the matching merch type of the product before the order
        // screen receives it.
        relevanceEditStatus(product, shoppingCarPushList);
        dismiss();

        GrowIngStatisticEngine.getInstance().buyingpatternsClick(mProductSpecify.data.merchandiseId + "", "buynow", LiveUtilsEngine.getInstante().getLiveroompattern_var(), LiveUtilsEngine.getInstante().getPatternid_var());

        // mContext must be an Activity here, or the cast throws ClassCastException.
        OrderActivity.gotoActivity((Activity) mContext, 2, product, "", 5);
    }

    /**
     * 添加购物车
     */
    private void addShoppingCar() {
        // Unlike purchase, this has no promotion status check. The statistics event is sent before
        // the request, so it is recorded even if the request fails.
        List<RespProductSpecifyType.IntgMerchTypeListBean> list = mProductSpecify.data.intgMerchTypeList;
        System.out.println("___list size:  " + list.size());
        List<ReqShoppingCartPushEntity.ShoppingCarPush> shoppingCarPushList = new ArrayList<>();
        if (shopMultBottom.currentMerch != null && shopMultBottom.currentMerch.selectedNum > 0) {
            ReqShoppingCartPushEntity.ShoppingCarPush shoppingCarPush = new ReqShoppingCartPushEntity.ShoppingCarPush(shopMultBottom.currentMerch.merchTypeId, shopMultBottom.currentMerch.selectedNum);
            if (!TextUtils.isEmpty(roomId))
                shoppingCarPush.liveid = roomId;
            shoppingCarPushList.add(shoppingCarPush);
        }

        if (shoppingCarPushList.size() == 0) {
            ToastUtils.showToast("请选择商品规格");
            return;
        }
        GrowIngStatisticEngine.getInstance().buyingpatternsClick(mProductSpecify.data.merchandiseId + "", "addtocart", LiveUtilsEngine.getInstante().getLiveroompattern_var(), LiveUtilsEngine.getInstante().getPatternid_var());
        System.out.println("___push size:  " + shoppingCarPushList.size());
        shoppingCarPush(shoppingCarPushList);

    }


    /**
     * 加入购物车
     */
    private void shoppingCarPush(List<ReqShoppingCartPushEntity.ShoppingCarPush> list) {
        // A response counts as success only when the request succeeded, its code equals
        // Constants.COMPLETE and it carries data. Then the new cart count is stored under the user
        // id followed by shoppingCarCount, the count and push messages are published, and the
        // dialog closes if still open. A different code shows the server message; a failed request
        // shows the failure string.
        RequestHandler.shoppingcartPush(ShoppingCarUtils.buiderShoppingCarPushEntity(list), new HttpTaskListener<ReseShoppingPushEntity>(ReseShoppingPushEntity.class) {
            @Override
            public void onResponse(ReseShoppingPushEntity object, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (object != null && object.code == Constants.COMPLETE) {
                        if (object.data != null) {
                            //添加购物车成功后才隐藏显示
                            ToastUtils.showToast(R.string.shoppingcar_push);
                            SharedPreferencesUtils.setParam(LoginEngine.getUser().userid + "shoppingCarCount", object.data.count);
                            new ShoppingCarCountMsg(object.data.count).publish();
                            new CarPushMsg().publish();
                            if (isShowing()) {
                                dismiss();
                            }
                        }
                    } else
                        ToastUtils.showToast(object.msg);
                } else {
                    ToastUtils.showToast(R.string.shoppingcar_address_push_fail);
                }
            }
        }, this);
    }

    /**
     * 处理购买商品状态数量
     */
    private void relevanceEditStatus(Product productList, List<ReqShoppingCartPushEntity.ShoppingCarPush> shoppingCarPushList) {
        // For every product merch type, any push entry with the same merchTypeId sets its
        // editCount. Types with no match keep their existing editCount, and a later duplicate
        // entry would overwrite an earlier one.
        for (Product.IntgMerchTypeList productMerch : productList.intgMerchTypeList) {
            for (ReqShoppingCartPushEntity.ShoppingCarPush shoppingCarPush : shoppingCarPushList) {
                if (TextUtils.equals(productMerch.merchTypeId, shoppingCarPush.merchtypeid)) {
                    productMerch.editCount = shoppingCarPush.num;
                }
            }
        }
    }

    /**
     * 设置对话框展示参数
     */
    private void setDialogWindowAttr() {
        // If the window is null, nothing is configured and lp and maxDialogHeight stay unset.
        mWindow = getWindow();
        if (mWindow == null) {
            return;
        }
        mWindow.getWindowManager().getDefaultDisplay().getHeight();
        // Upper bound for the window height, enforced by the layout listener in setListener.
        maxDialogHeight = YHDXUtils.dip2px(550f);
        lp = mWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialogAnim);
        mWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Called when a quantity changes. Both arguments are ignored, and the whole merch type list
     * from the current specification is handed to the bottom bar.
     */
    @Override
    public void isIncrease(RespProductSpecifyType.IntgMerchTypeListBean intgMerchTypeListBean, boolean isIncrease) {
        if (shopMultBottom != null) {
            shopMultBottom.updateIntgList(mProductSpecify.data.intgMerchTypeList);
        }
    }
}
