/*
 * A bottom-sheet dialog for choosing how many of each of a product's merch types (specs) to take,
 * and then either adding the choice to the shopping cart through a network request or building a
 * Product and opening the order screen. onCreate runs initWindow, initView, initData and
 * initListener in that order, because each step uses fields the earlier ones set. The adapter
 * reports quantity changes through isIncrease, which records the touched item, refreshes the
 * bottom bar and updates the minimum-purchase hint. The selectedNum values on the entries of
 * specifyEntity.intgMerchTypeList are the shared state that getSelectNum, isSatisfy and dismiss
 * read. The cart and purchase paths read the adapter's data list instead.
 */
package com.pritefen.live.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.CarPushMsg;
import com.pritefen.live.common.event.msg.SelectedMerchTypeMsg;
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
import com.pritefen.live.ui.dialog.adapter.NewSpecGoodListAadpter;
import com.pritefen.live.ui.order.OrderActivity;
import com.pritefen.live.ui.shopdialog.ShopFilterUtils;
import com.pritefen.live.ui.shopdialog.callback.UpdateShopItem;
import com.pritefen.live.ui.shopdialog.view.ShopDialogBottomView;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.ShoppingCarUtils;
import com.pritefen.live.utils.SpecifyDefaultItemUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class NewSingleSpecSelectDialog extends Dialog implements View.OnClickListener, NewSpecGoodListAadpter.NewSpecGoodListListener {

    /**
     * purchase casts this to Activity to open the order screen, so the dialog must be built with
     * an Activity context.
     */
    private Context mContext;

    private RelativeLayout clRoot;
    private RecyclerView recyclerView;
    private ShopDialogBottomView mShopDialogBottomView;
    private LinearLayout rlSale;
    private TextView tvSaleItem;
    private RespProductSpecifyType.ProductSpecifyType specifyEntity;
    private NewSpecGoodListAadpter mAdapter;
    private RelativeLayout rlClose;
    /**
     * Window attributes are kept here by initWindow and changed again by the first layout pass in
     * initListener.
     */
    private WindowManager.LayoutParams lp;
    /**
     * Two thirds of the display height, in pixels. For example, 2400 * 2 / 3 = 1600; the
     * multiplication runs first, so integer division loses no precision.
     */
    private int maxDialogHeight;
    private int nowType;
    private Window mWindow;
    /**
     * Points at mShopDialogBottomView once initData has run; isIncrease skips the bottom-bar
     * update while it is null.
     */
    private UpdateShopItem mBottomShopItemListener;
    /**
     * Stays empty unless setRoomId is called; while empty, no live id is attached to cart pushes
     * or to the purchased Product.
     */
    private String roomId = "";



    /**
     * Private; outside callers use the public constructor, which applies CustomDialogStyle.
     */
    private NewSingleSpecSelectDialog(Context context, int theme, RespProductSpecifyType.ProductSpecifyType specifyEntity) {
        super(context, theme);
        this.mContext = context;
        this.specifyEntity = specifyEntity;
    }
    public NewSingleSpecSelectDialog(Context context, RespProductSpecifyType.ProductSpecifyType specifyEntity) {
        this(context, R.style.CustomDialogStyle, specifyEntity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData needs the RecyclerView from initView, and initListener needs lp and mWindow
        // from initWindow, so this order must hold.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_spec_select);
        initWindow();
        initView();
        initData();
        initListener();
    }

    /**
     * mShopDialogBottomView is assigned only in initView, so this works only after onCreate, which
     * runs on the first show.
     */
    public void setBottomInVisible() {
        mShopDialogBottomView.setVisibility(View.GONE);
    }

    public void setRoomId(String id) {
        roomId = id;
    }

    private void initWindow() {
        mWindow = getWindow();
        if (mWindow != null) {
            // getHeight on the default display gives the full display height in pixels.
            maxDialogHeight = mWindow.getWindowManager().getDefaultDisplay().getHeight() * 2 / 3;
            lp = mWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mWindow.setGravity(Gravity.BOTTOM);
            mWindow.setWindowAnimations(R.style.dialogAnim);
            mWindow.setAttributes(lp);
            this.setCanceledOnTouchOutside(true);
        }
    }

    private void initView() {
        clRoot = findViewById(R.id.cl_root_new_spec);
        recyclerView = findViewById(R.id.rv_good_list_new_spec);
        rlSale = findViewById(R.id.rlSale);
        mShopDialogBottomView = findViewById(R.id.shopDialogButtom);
        tvSaleItem = findViewById(R.id.tv_select_good_key_sale_spec);
        rlClose = findViewById(R.id.rlClose);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, YHDXUtils.dip2px(17), 0));
    }

    private void initData() {
        mAdapter = new NewSpecGoodListAadpter(null, this, mContext, specifyEntity);
        recyclerView.setAdapter(mAdapter);
        // For a single-spec product, the first entry is preset to quantity 1, so the user can buy
        // without touching the list; both branches then load the same list into the adapter and
        // the bottom bar.
        if (ShopFilterUtils.isSingleMerchanItem(specifyEntity, true)) {
            specifyEntity.intgMerchTypeList.get(0).selectedNum = 1;
            mAdapter.setNewData(specifyEntity.intgMerchTypeList);
            if (mShopDialogBottomView != null) mShopDialogBottomView.updateIntgList(specifyEntity.intgMerchTypeList);
        } else {
            mAdapter.setNewData(specifyEntity.intgMerchTypeList);
            if (mShopDialogBottomView != null) mShopDialogBottomView.updateIntgList(specifyEntity.intgMerchTypeList);
        }
        mAdapter.notifyDataSetChanged();
        mBottomShopItemListener = mShopDialogBottomView;
    }

    private void initListener() {
        mShopDialogBottomView.setOnAddCartOrBuyRightNowClickListener(new ShopDialogBottomView.OnAddCartOrBuyRightNowClickListener() {
            @Override
            public void onAddCartClickListener(View view) {
                addShoppingCar();

            }

            @Override
            public void onBuyRightNowClickListener(View view) {
                purchase();
            }
        });
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 限制弹窗高度不超过最大高度
        clRoot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself, so only the first layout is measured and later
                // content changes never resize the window.
                clRoot.removeOnLayoutChangeListener(this);
                // Example with maxDialogHeight 1280: content 900px tall sets the window to 900;
                // content 1500px tall clamps both the window and the root view to 1280.
                lp.height = bottom - top;
                if (lp.height < maxDialogHeight) {
                    mWindow.setAttributes(lp);
                } else {
                    lp.height = maxDialogHeight;
                    mWindow.setAttributes(lp);
                    ViewGroup.LayoutParams layoutParams = clRoot.getLayoutParams();
                    layoutParams.height = lp.height;
                    clRoot.setLayoutParams(layoutParams);
                }
            }
        });
        // saleItem above 0 is a minimum total quantity; its hint bar shows the starting count,
        // e.g. 1 after the single-spec preset.
        if (specifyEntity.saleItem > 0) {
            rlSale.setVisibility(View.VISIBLE);
            setSaleItem(getSelectNum());
        } else {
            rlSale.setVisibility(View.GONE);
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismiss, including after a successful cart push and before leaving for the
        // order screen; currentItem is still null if no quantity was ever changed.
        SelectedMerchTypeMsg msg = new SelectedMerchTypeMsg(currentItem, specifyEntity.intgMerchTypeList);
        msg.publish();
    }

    /**
     * 判断是否是登录在进行显示
     */
    public void showDialog() {
        // If nobody is logged in, the dialog stays hidden without any message, and an
        // already-visible dialog is not shown twice.
        if (!LoginEngine.isLogin()) return;
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * 默认设置按钮状态
     */
    public void setDialogButtonType(int type, boolean isRequestMerchStatus) {
        // Calls made before onCreate find the bottom view null and do nothing.
        if (mShopDialogBottomView != null) {
            mShopDialogBottomView.initMultStatus(type, isRequestMerchStatus);
            mShopDialogBottomView.setMultStatus(false);
            mShopDialogBottomView.setSpecify(specifyEntity);
            mShopDialogBottomView.refreshDialogButton(type);
            // 单规格时，设置mutChange
            if (ShopFilterUtils.isSingleMerchanItem(specifyEntity, true)) {
                mShopDialogBottomView.setDefaultItem(specifyEntity.intgMerchTypeList.get(0));
                mShopDialogBottomView.refreshDialogButton(type);
                mShopDialogBottomView.setMultChangeItemStatus(specifyEntity.intgMerchTypeList.get(0), specifyEntity);
            }
        }
    }

    /**
     * 刷新dialog button
     */
    public void refreshDialogButtonType(int type) {
        if (mShopDialogBottomView != null) {
            mShopDialogBottomView.refreshDialogButton(type);
            // 单规格时，设置mutChange
            if (ShopFilterUtils.isSingleMerchanItem(specifyEntity, false)) {
                mShopDialogBottomView.setMultChangeItemStatus(specifyEntity.intgMerchTypeList.get(0), specifyEntity);
            }
        }
    }

    /**
     * 添加购物车
     */
    private void addShoppingCar() {
        List<RespProductSpecifyType.IntgMerchTypeListBean> list = mAdapter.getData();
        System.out.println("___list size:  " + list.size());
        List<ReqShoppingCartPushEntity.ShoppingCarPush> listPush = new ArrayList<>();
        // Only entries with selectedNum above 0 become push entries, each tagged with roomId as
        // liveid when one is set.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).selectedNum > 0) {
                ReqShoppingCartPushEntity.ShoppingCarPush push = new ReqShoppingCartPushEntity.ShoppingCarPush(list.get(i).merchTypeId, list.get(i).selectedNum);
                if (!TextUtils.isEmpty(roomId)) {
                    push.liveid = roomId;
                }
                listPush.add(push);
            }
        }
        // With nothing selected, a toast asks the user to choose a spec and no request is sent.
        if (listPush.size() == 0) {
            ToastUtils.showToast("请选择商品规格");
            return;
        }
        System.out.println("___push size:  " + listPush.size());
        // The tracking event fires before the request, so it is logged whether the push succeeds
        // or not.
        GrowIngStatisticEngine.getInstance().buyingpatternsClick(specifyEntity.merchandiseId+"", "addtocart", LiveUtilsEngine.getInstante().getLiveroompattern_var(), LiveUtilsEngine.getInstante().getPatternid_var());
        shoppingCarPush(listPush);
    }

    /**
     * 立即购买
     */
    private void purchase() {
        // Example: saleItem 3 and getSingleSatisfynum returning 1 gives num 2 and a "2 more
        // needed" toast; when num equals saleItem, the user is asked to pick a spec instead.
        if (!isSatisfy()) {
            int num = specifyEntity.saleItem - ShopFilterUtils.getSingleSatisfynum(specifyEntity);
            if (num == specifyEntity.saleItem) {
                ToastUtils.showToast("请选择商品规格");
            } else {
                ToastUtils.showToast("还差" + num + "件可买哦");
            }
            return;
        }
        List<RespProductSpecifyType.IntgMerchTypeListBean> list = mAdapter.getData();
        System.out.println("___list size:  " + list.size());
        List<ReqShoppingCartPushEntity.ShoppingCarPush> listPush = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // A selected pre-heat item stops the whole purchase with a toast showing its start
            // date; pre-heat items with quantity 0 are skipped.
            if (SpecifyDefaultItemUtils.isCurrentItemPreHeat(list.get(i))) {
                if (list.get(i).selectedNum > 0) {
                    ToastUtils.showToast("本商品" + list.get(i).promote_info.start_date + "开始售卖哦");
                    return;
                }
            }
            if (list.get(i).selectedNum > 0) {
                ReqShoppingCartPushEntity.ShoppingCarPush push = new ReqShoppingCartPushEntity.ShoppingCarPush(list.get(i).merchTypeId, list.get(i).selectedNum);
                listPush.add(push);
            }
        }

        if (listPush.size() == 0) {
            ToastUtils.showToast("请选择商品规格");
            return;
        }
        // The live id goes on the Product here, not on the push entries as in addShoppingCar;
        // relevanceEditStatus then copies the chosen quantities onto it.
        Product product = new Product().buildForBuyRightNow(specifyEntity);
        if (!TextUtils.isEmpty(roomId)) {
            product.liveId = roomId;
        }
        relevanceEditStatus(product, listPush);
        // Dismissing before navigating publishes SelectedMerchTypeMsg.
        dismiss();
        GrowIngStatisticEngine.getInstance().buyingpatternsClick(specifyEntity.merchandiseId+"", "buynow", LiveUtilsEngine.getInstante().getLiveroompattern_var(), LiveUtilsEngine.getInstante().getPatternid_var());
        OrderActivity.gotoActivity((Activity) mContext, 2, product, "", 5);
    }

    /**
     * 添加购物车接口
     */
    private void shoppingCarPush(List<ReqShoppingCartPushEntity.ShoppingCarPush> listPush) {
        // On success with code COMPLETE and non-null data, the count is stored under the user id
        // plus "shoppingCarCount", count and push messages are published, the dialog closes and a
        // toast confirms. Any other code shows the server's msg, and a failed request shows the
        // failure string. COMPLETE with null data does nothing.
        RequestHandler.shoppingcartPush(ShoppingCarUtils.buiderShoppingCarPushEntity(listPush), new HttpTaskListener<ReseShoppingPushEntity>(ReseShoppingPushEntity.class) {
            @Override
            public void onResponse(ReseShoppingPushEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (entity != null && entity.code == Constants.COMPLETE) {
                        if (entity.data != null) {
                            SharedPreferencesUtils.setParam(LoginEngine.getUser().userid + "shoppingCarCount", entity.data.count);
                            new ShoppingCarCountMsg(entity.data.count).publish();
                            new CarPushMsg().publish();
                            if (NewSingleSpecSelectDialog.this.isShowing()) {
                                NewSingleSpecSelectDialog.this.dismiss();
                            }
                            ToastUtils.showToast(R.string.shoppingcar_push);
                        }
                    } else if (entity != null) {
                        ToastUtils.showToast(entity.msg);
                    }
                } else {
                    ToastUtils.showToast(R.string.shoppingcar_address_push_fail);
                }
            }
        }, NewSingleSpecSelectDialog.this);

    }

    /**
     * Matches product entries to push entries by merchTypeId string and copies num into editCount;
     * unmatched entries keep their editCount, and if ids repeat, the last matching push wins.
     */
    private void relevanceEditStatus(Product mProduct, List<ReqShoppingCartPushEntity.ShoppingCarPush> listPush) {
        for (Product.IntgMerchTypeList currentListBean : mProduct.intgMerchTypeList) {
            for (ReqShoppingCartPushEntity.ShoppingCarPush selectListBean : listPush) {
                if (TextUtils.equals(currentListBean.merchTypeId, selectListBean.merchtypeid)) {
                    currentListBean.editCount = selectListBean.num;
                }
            }
        }
    }

    @Override
    public void isIncrease(RespProductSpecifyType.IntgMerchTypeListBean mtypeListBean, boolean flag) {
        // A null item is ignored; otherwise the item becomes currentItem and the bottom bar gets
        // the item and the whole list.
        if (mtypeListBean == null) return;
        if (mBottomShopItemListener != null) {
            currentItem = mtypeListBean;
            mBottomShopItemListener.updateItem(mtypeListBean);
            // 如果更新了，就刷新bottom的数据
            mBottomShopItemListener.updateIntgList(specifyEntity.intgMerchTypeList);
        }
        // saleItem 0 means there is no minimum and the hint bar is hidden, so there is nothing to
        // update.
        if (specifyEntity.saleItem == 0) return;
        setSaleItem(getSelectNum());
    }

    /**
     * The last item whose quantity changed through the adapter; dismiss publishes it.
     */
    RespProductSpecifyType.IntgMerchTypeListBean currentItem;

    public void setSaleItem(int selectNum) {
        // A count at or above saleItem shows the satisfied text in grey; otherwise the remaining
        // count is shown with part of it in red.
        if (selectNum >= specifyEntity.saleItem) {
            tvSaleItem.setText(mContext.getString(R.string.spec_sku_satisfy, specifyEntity.saleItem + ""));
            tvSaleItem.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff666666));
        } else {
            int num = specifyEntity.saleItem - selectNum;
            tvSaleItem.setText(mContext.getString(R.string.spec_sku_sale, specifyEntity.saleItem + "", String.valueOf(num)));
            String sb = tvSaleItem.getText().toString();
            SpannableString ss = new SpannableString(tvSaleItem.getText());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
            // The red span starts just after the character 差 in the formatted string and spans the
            // digits of num plus one more character; for example, num = 12 colours 3 characters.
            int indexRedStart = sb.indexOf("差") + 1;
            int indexRedEnd = indexRedStart + String.valueOf(num).length() + 1;
            ss.setSpan(colorSpan, indexRedStart, indexRedEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSaleItem.setText(ss);
        }
    }

    public int getSelectNum() {
        // Sums selectedNum over every entry; an empty list gives 0.
        int selectNum = 0;
        for (RespProductSpecifyType.IntgMerchTypeListBean item : specifyEntity.intgMerchTypeList) {
            selectNum += item.selectedNum;
        }
        return selectNum;
    }

    public boolean isSatisfy() {
        // Always true when saleItem is 0; otherwise the summed quantity must reach saleItem. For
        // example, saleItem 2 with quantities 1 and 1 passes.
        boolean isSmatisfy = true;
        if (specifyEntity.saleItem == 0) return isSmatisfy;
        int selectNum = 0;
        for (RespProductSpecifyType.IntgMerchTypeListBean item : specifyEntity.intgMerchTypeList) {
            selectNum += item.selectedNum;
        }
        if (selectNum >= specifyEntity.saleItem) {
            isSmatisfy = true;
        } else {
            isSmatisfy = false;
        }
        return isSmatisfy;
    }


}
