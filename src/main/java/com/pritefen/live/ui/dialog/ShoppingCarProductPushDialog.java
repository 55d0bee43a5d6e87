/*
 * Shows a bottom-sheet dialog where the user picks quantities for a product's variants and then
 * either adds them to the shopping cart or goes straight to the order screen. A caller enters
 * through one of the push overloads: with a Product the dialog is shown and filled at once, and
 * with an id the product detail is fetched first, and a group-buy may be created before the rows
 * are filled. setData turns the product into variant rows and binds a ShoppingCarAdapter that gets
 * this dialog as its PushOperation. The add and sub overrides keep mSelectNum, the total units
 * selected, and compare it with promotionInfoNum, the minimum purchase, to enable the buttons.
 * dismiss cancels this dialog's requests and its promotion countdown.
 */
package com.pritefen.live.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.GroupRefreshMsg;
import com.pritefen.live.common.event.msg.ProductSubscribeMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.ShoppingCarEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.RespProductDetailEntity;
import com.pritefen.live.protocol.entity.ShoppingCarSelectEntity;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqProductDetail;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartPushEntity;
import com.pritefen.live.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.live.ui.order.OrderActivity;
import com.pritefen.live.ui.shoppingcart.adapter.ShoppingCarAdapter;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.BuyConditionView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.SubscriptionDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShoppingCarProductPushDialog extends Dialog implements PushOperation, PushStatusCallBack {

    private Context context;
    private ExecutorService mCachedThreadPool = Executors.newCachedThreadPool();

    /**
     * Product on display. push(String) sets it to null while the detail request runs; builderData,
     * pushJob and gotoBuy read it.
     */
    private Product mProduct;

    @BindView(R.id.rlBootom)
    RelativeLayout rlBootom;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.rlConfirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.tvPush)
    TextView tvPush;
    @BindView(R.id.tvfocus)
    TextView tvfocus;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.llSelect)
    LinearLayout llSelect;

    @BindView(R.id.llbuyCar)
    LinearLayout llbuyCar;
    @BindView(R.id.ll_add_cart)
    LinearLayout ll_add_cart;
    @BindView(R.id.ll_buy_right_now)
    LinearLayout ll_buy_right_now;
    @BindView(R.id.buyconditionview)
    BuyConditionView buyconditionview;


    /**
     * Created only by countTimerHandler and set to null in dismiss, so the next showing can create
     * a fresh timer.
     */
    protected CountDownTimer mPromotionCountDownTimer;
    private ShoppingCarAdapter mShoppingCarAdapter;
    /**
     * Variant rows shown in the list; process() replaces the list and gives the same reference to
     * the new adapter, so quantity edits in the adapter are seen by getPush and processSelect.
     */
    private List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> mMerchEntities = new ArrayList<>();
    private String mProdutId;
    /**
     * Total units selected across all variants. setData and push(String) zero it,
     * processSelect(true) adds up the rows' num, and add and sub change it step by step.
     */
    private int mSelectNum;
    /**
     * Reset to false by each push overload and set to true by builderData when any variant has a
     * promotion id; process() reads it to decide whether to start the countdown.
     */
    private boolean mPromotionInfo;
    /**
     * Minimum number of units the user must select, copied from saleItem; 0 means no minimum. With
     * saleItem 3 and two units selected, the buttons stay disabled and pushJob or gotoBuy shows a
     * toast with "3".
     */
    private int promotionInfoNum;

    /**
     * ITEM_SING shows the single rlConfirm button, whose action depends on mTarget; ITEM_SELECT
     * shows the add-to-cart and buy-now pair.
     */
    public static final int ITEM_SING = 1;
    public static final int ITEM_SELECT = 2;
    public static final int TARGET_CAR = 1;//添加到购物车
    public static final int TARGET_ORDER = 2;//直接购买

    public int mSelectType = ITEM_SING;
    public int mTarget = TARGET_CAR;

    private boolean mCheck;
    /**
     * Subscribed when the field is initialised. For a subscription message it marks the first row
     * with a matching merchtypeid as subscribed and refreshes the adapter; a traget of 1 also
     * opens a SubscriptionDialog. Errors are only logged.
     */
    private EventHub.Subscriber<ProductSubscribeMsg> mProductSubscribeMsg = new EventHub.Subscriber<ProductSubscribeMsg>() {
        @Override
        public void onPublish(ProductSubscribeMsg msg) {
            try {
                if (mShoppingCarAdapter != null && mMerchEntities != null) {
                    for (ShoppingCartOrderEntity.ShoppingCarMerchEntity en : mMerchEntities) {
                        if (!(en instanceof ShoppingCartOrderEntity.Merchtype)) continue;
                        ShoppingCartOrderEntity.Merchtype left = (ShoppingCartOrderEntity.Merchtype) en;
                        if (TextUtils.equals(left.merchtypeid, msg.merchtypeid)) {
                            left.subscribe = 1;
                            break;
                        }
                    }
                    // Refreshes even when no row matched.
                    mShoppingCarAdapter.postChange();
                    if (msg.traget == 1) {
                        new SubscriptionDialog(context, false).showDialog();
                    }
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }.subsribe();

    /**
     * Uses the dialog style as the theme.
     */
    public ShoppingCarProductPushDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public ShoppingCarProductPushDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Enables or disables both ITEM_SELECT buttons together: full opacity and clickable, or half
     * opacity and not clickable.
     */
    @Override
    public void change(boolean flag) {

        if (flag) {
            ll_buy_right_now.setAlpha(1.0f);
            ll_add_cart.setAlpha(1.0f);
            ll_buy_right_now.setClickable(true);
            ll_add_cart.setClickable(true);
        } else {
            ll_buy_right_now.setAlpha(0.5f);
            ll_add_cart.setAlpha(0.5f);
            ll_buy_right_now.setClickable(false);
            ll_add_cart.setClickable(false);

        }

    }

    /**
     * The bound views are null until the first show() runs this method, which is why every push
     * path calls dialogShow before it touches a view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_product_push_layout);
        ButterKnife.bind(this);
    }

    /**
     * Order matters: show first so the views are bound, fill the rows, then processSelect(true)
     * adds quantities preset from editCount into mSelectNum, which setData has just zeroed.
     */
    public void push(Product product, int taget, int selectType) {
        mPromotionInfo = false;
        mSelectType = selectType;
        mTarget = taget;
        dialogShow();
        setData(product);
        processSelect(true);
        buyconditionview.reset();
    }

    /**
     * Same sequence as the overload above, with the mode fixed to ITEM_SING.
     */
    public void push(Product product, int taget) {
        mSelectType = ITEM_SING;
        mTarget = taget;
        mPromotionInfo = false;
        dialogShow();
        setData(product);
        processSelect(true);
        buyconditionview.reset();
    }

    /**
     * Loads the product by id in ITEM_SELECT mode; mTarget keeps its previous value.
     */
    public void push(String produtId) {
        mPromotionInfo = false;
        mSelectNum = 0;
        mProdutId = produtId;
        mProduct = null;
        mSelectType = ITEM_SELECT;
        load(produtId);
    }

    /**
     * Window attributes are applied after show() so that they act on the window being shown.
     */
    private void dialogShow() {
        show();
        setDialogWindowAttr();
    }

    /**
     * Rebuilds the rows and adapter, then updates the button state for a selection count of zero.
     * It does not add up preset quantities; only the push overloads that take a Product call
     * processSelect(true) afterwards.
     */
    public void setData(Product product) {
        mSelectNum = 0;
        mProduct = product;
        process();
        click();
    }

    /**
     * Each call sets new click listeners on the two buttons, replacing earlier ones, so repeated
     * calls do not stack actions.
     */
    public void setMode() {
        if (mSelectType == ITEM_SING) {
            rlConfirm.setVisibility(View.VISIBLE);
            llbuyCar.setVisibility(View.GONE);
        } else if (mSelectType == ITEM_SELECT) {

            rlConfirm.setVisibility(View.GONE);
            llbuyCar.setVisibility(View.VISIBLE);
            buyconditionview.setPushStatusCallBack(this);

            ll_add_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pushJob(true);
                }
            });
            ll_buy_right_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoBuy();
                }
            });

        }
    }

    /**
     * Shows the loading view and requests the product detail, tagged with this dialog so that
     * dismiss can cancel it. On success, a user for whom checkSelectIdentity is true and whose
     * product fails checkGroup gets a group-buy created before the rows are filled; otherwise the
     * rows are filled at once. Any failure shows the error prompt.
     */
    private void load(String produtId) {
        dialogShow();
        tvSelect.setText("");
        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry choice: a product that is already loaded means the group-buy creation
                // failed, so that is retried; otherwise the detail is fetched again.
                if(mProduct != null){
                    create(mProduct.groupon.grouponruleid,mProduct.merchandiseId);
                }else {
                    load(mProdutId);
                }

            }
        });
        loadingView.prepareLoading().show();
        RequestHandler.getProductDetail(new ReqProductDetail(produtId), new HttpTaskListener<RespProductDetailEntity>(RespProductDetailEntity.class) {
            @Override
            public void onResponse(RespProductDetailEntity resp, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (resp.code == Constants.COMPLETE) {
                        if (resp.data != null) {
                            mProduct = resp.data;
                            loadingView.hide();

                            if(BusinessUtils.checkSelectIdentity() && !BusinessUtils.checkGroup(mProduct)){
                                create(mProduct.groupon.grouponruleid,mProduct.merchandiseId);
                            }else {
                                setData(mProduct);
                            }

                        } else {
                            loadingView.hide();
                            loadingView.prepareIOErrPrompt().show();
                        }

                    } else {
                        loadingView.hide();
                        loadingView.prepareIOErrPrompt().show();
                    }

                } else {
                    loadingView.hide();
                    loadingView.prepareIOErrPrompt().show();
                }
            }
        }, ShoppingCarProductPushDialog.this);

        // Pauses the promotion countdown while the user drags the list and starts it again when
        // scrolling stops. CountDownTimer.start begins a full new countdown rather than resuming,
        // and a fling changes nothing.
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        resumeCountTime();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        pauseCounTime();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Creates a group-buy for the rule and merchandise. On success it writes the returned
     * grouponid into the product's groupon, fills the dialog and publishes a GroupRefreshMsg so
     * other listeners can refresh. The loading view is hidden before the result is checked, and a
     * failure shows the error prompt, whose retry calls this method again.
     */
    public void create(String mGrouponId, final String mMerchandiseId) {
        RequestHandler.creategroupon(new ReqCreategrouponEntity(mGrouponId,mMerchandiseId), new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
            @Override
            public void onResponse(RespCreategrouponEntity resp, ResponseStatus status) {
                loadingView.hide();
                if (ResponseStatus.isSucceed(status)) {
                    if (resp.code == Constants.COMPLETE) {
                        if (resp != null && resp.data != null) {
                            BusinessUtils.createSucceedToast();
                            if(mProduct.groupon != null){
                                mProduct.groupon.grouponid = resp.data.grouponid;
                            }
                            setData(mProduct);
                            GroupRefreshMsg mGroupRefreshMsg = new GroupRefreshMsg(resp.data.grouponid,mMerchandiseId);
                            mGroupRefreshMsg.publish();

                        } else {
                            loadingView.prepareIOErrPrompt().show();
                        }
                    } else {
                        loadingView.prepareIOErrPrompt().show();
                    }

                } else {
                    loadingView.prepareIOErrPrompt().show();
                }
            }
        }, this);
    }


    /**
     * Cancels every request tagged with this dialog and stops the countdown. Clearing the timer
     * lets countTimerHandler create a new one on the next showing.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventHub.deactivate(this);
        RequestHandler.cancalTag(this);
        pauseCounTime();
        this.mPromotionCountDownTimer = null;
        if (this.mCheck) {

        }
    }

    public void pauseCounTime() {
        if (this.mPromotionCountDownTimer != null) {
            this.mPromotionCountDownTimer.cancel();
        }
    }

    /**
     * CountDownTimer.start restarts the full hour from the beginning.
     */
    public void resumeCountTime() {
        if (this.mPromotionCountDownTimer != null) {
            this.mPromotionCountDownTimer.start();
        }
    }

    /**
     * Starts a countdown only when there is an adapter, the adapter reports a promotion, and no
     * timer exists yet. 3600000 ms with a 1000 ms interval calls updateView about once a second
     * for up to an hour.
     */
    public void countTimerHandler() {
        if (this.mShoppingCarAdapter == null) return;
        if (!this.mShoppingCarAdapter.isPromotion()) return;
        if (this.mPromotionCountDownTimer != null) {
            return;
        }
        this.mPromotionCountDownTimer = new CountDownTimer(3600000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mShoppingCarAdapter.updateView();
            }

            @Override
            public void onFinish() {

            }
        };
        this.mPromotionCountDownTimer.start();
    }

    public void procesSelect() {

    }

    /**
     * Creates a new adapter on every call, so quantities the adapter held before are lost unless
     * they came from editCount. promotionInfoNum is set to 0 and then taken from saleItem only
     * when saleItem is positive. When it is not, this call leaves the visibility of
     * buyconditionview and tvBuy unchanged. setMode runs last so that the buttons match
     * mSelectType.
     */
    public void process() {

        mMerchEntities = builderData();
        mShoppingCarAdapter = new ShoppingCarAdapter(context, mMerchEntities, listview, 0);
        mShoppingCarAdapter.setPushOperation(this);
        listview.setAdapter(mShoppingCarAdapter);
        // An alpha of 125 out of 255 makes tvfocus about half transparent; click() shows it
        // whenever tvPush is made unclickable.
        tvfocus.getBackground().setAlpha(125);
        tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The single confirm button adds to the cart for TARGET_CAR; any other target buys
                // directly.
                if (mTarget == TARGET_CAR) {
                    pushJob(true);
                } else {
                    gotoBuy();
                }

            }
        });
        // mPromotionInfo was set by builderData just above, so the countdown starts only for a
        // product that has a promoted variant.
        if (mPromotionInfo) {
            countTimerHandler();
        }
        promotionInfoNum = 0;
        if (mProduct.saleItem > 0 ) {
            promotionInfoNum = mProduct.saleItem;

            if(promotionInfoNum > 0){
                buyconditionview.setVisibility(View.VISIBLE);
                buyconditionview.setData(promotionInfoNum,0);
                tvBuy.setVisibility(View.VISIBLE);

                tvBuy.setText(context.getString(R.string.shoppingcar_address_tvBuy,""+promotionInfoNum));

            }else {
                tvBuy.setVisibility(View.GONE);
            }
        }

        setMode();
    }

    /**
     * Builds one row per variant, and every row shares a single header entity that holds the
     * product title. A row's price is the group price when checkSelectIdentity or isUsertypeVip is
     * true, otherwise the regular price; originalprice is always the regular price. num starts
     * from editCount, so quantities edited earlier come back preselected.
     */
    private List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> builderData() {
        List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> tempdata = new ArrayList<>();
        if (mProduct == null || mProduct.intgMerchTypeList == null) return tempdata;
        List<Product.IntgMerchTypeList> left = mProduct.intgMerchTypeList;
        ShoppingCartOrderEntity.MerchtypeEntity en = new ShoppingCartOrderEntity.MerchtypeEntity();
        en.itemtype = 0;
        en.title = mProduct.title;
        for (Product.IntgMerchTypeList right : left) {
            ShoppingCartOrderEntity.Merchtype meet = new ShoppingCartOrderEntity.Merchtype();
            meet.title = right.content;
            meet.merchtypeid = right.merchTypeId;
            if(BusinessUtils.checkSelectIdentity() || BusinessUtils.isUsertypeVip()){
                meet.price = right.grouponPrice;
            }else{
                meet.price = right.price;
            }
            meet.imgUrl = right.imgUrl;
            meet.num = right.editCount;
            meet.quantity = right.quantity;
            meet.subscribe = right.subscribe;
            meet.originalprice = right.price;
            // An empty soldout string counts as 0.
            meet.soldout = TextUtils.isEmpty(right.soldout) ? 0 : Integer.parseInt(right.soldout);
            List<String> actvInfo = new ArrayList<>();
            meet.selected = "0";
            meet.merchtypeEntity = en;
            // When several variants have a promotion, the shared header keeps the promotion of the
            // last one processed.
            if (right.promotion != null && !TextUtils.isEmpty(right.promotion.promotionId)) {
                mPromotionInfo = true;
                ShoppingCartOrderEntity.PromotionInfo promotionInfo = new ShoppingCartOrderEntity.PromotionInfo();
                promotionInfo.amount = right.promotion.amount;
                promotionInfo.isnew = right.promotion.isNew;
                promotionInfo.tips = right.promotion.tips;
                meet.promotion_info = promotionInfo;
                en.promotionInfo = meet.promotion_info;
                actvInfo.add(YHDXUtils.getResString(R.string.seek_promotion));
            }
            tempdata.add(meet);
        }
        return tempdata;
    }


    /**
     * Returns the variant rows whose quantity is above zero.
     */
    private List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> getSelect() {
        List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> temp = new ArrayList<>();
        for (ShoppingCartOrderEntity.ShoppingCarMerchEntity entity : mMerchEntities) {
            if (!(entity instanceof ShoppingCartOrderEntity.Merchtype)) continue;
            ShoppingCartOrderEntity.Merchtype meet = (ShoppingCartOrderEntity.Merchtype) entity;

            if (meet.num > 0) {
                temp.add(meet);
            }
        }
        return temp;
    }


    /**
     * Builds one cart item of (merchtypeid, num) per variant with a positive quantity. For
     * example, rows A with num 2 and B with num 0 give the single item (A, 2).
     */
    private List<ReqShoppingCartPushEntity.ShoppingCarPush> getPush() {
        List<ReqShoppingCartPushEntity.ShoppingCarPush> temp = new ArrayList<>();
        for (ShoppingCartOrderEntity.ShoppingCarMerchEntity entity : mMerchEntities) {
            if (!(entity instanceof ShoppingCartOrderEntity.Merchtype)) continue;
            ShoppingCartOrderEntity.Merchtype meet = (ShoppingCartOrderEntity.Merchtype) entity;
            if (meet.num > 0) {
                temp.add(new ReqShoppingCartPushEntity.ShoppingCarPush(meet.merchtypeid, meet.num));
            }
        }
        return temp;
    }


    /**
     * Checks run in this order: gift cards are refused, then an empty selection, then a minimum
     * that is not met; each shows a toast and leaves the dialog open. Only after all three pass is
     * the cart push sent. The success toast and the statistics event depend on more, while mCheck
     * and dismiss happen either way.
     */
    public void pushJob(boolean more) {

        if (mProduct.isGiftCard ==1) {
            ToastUtils.showToast(R.string.shoppingcar_address_push_gifcard);
            return;
        }

        List<ReqShoppingCartPushEntity.ShoppingCarPush> list = getPush();
        if (list.size() == 0) {
            ToastUtils.showToast(R.string.shoppingcar_address_push_empty);
            return;
        }


        if (promotionInfoNum > 0) {
            if(promotionInfoNum > mSelectNum){
                ToastUtils.showToast(R.string.shoppingcar_address_push_buy,String.valueOf(promotionInfoNum));
                return;
            }
        }


        if(list.size()>0) {
            ShoppingCarEngine.getInstante().shoppingCarPush(list);
        }


        if (more) {
            ToastUtils.showToast(R.string.shoppingcar_address_push_yes);
            DataStatisticsEngine.getInstance().clickPushCar(""+LoginEngine.getUser().userid,mProduct.merchandiseId);
        }
        mCheck = true;
        dismiss();
    }

    /**
     * Collects the selection from the adapter's data set through ShoppingCarEngine and applies the
     * same empty and minimum checks as pushJob, without the gift-card check. It then copies each
     * selected num into the matching variant's editCount by merchtypeid, so the order screen
     * receives the quantities. The context must be an Activity because it is cast for
     * OrderActivity.
     */
    public void gotoBuy() {

        ShoppingCarSelectEntity shoppingCartOrderEntity = ShoppingCarEngine.getInstante().getEditEntity(mShoppingCarAdapter.dataSetReference);
        List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> merchEntity = shoppingCartOrderEntity.merchtypeids;

        if(merchEntity==null || merchEntity.size()==0){
            ToastUtils.showToast(R.string.shoppingcar_address_push_empty);
            return ;
        }

        if (promotionInfoNum > 0) {
            if(promotionInfoNum > mSelectNum){
                ToastUtils.showToast(R.string.shoppingcar_address_push_buy,String.valueOf(promotionInfoNum));
                return;
            }
        }

        List<Product.IntgMerchTypeList> intgMerchTypeLists = new ArrayList<>();

        // Works on the product's own variant list, so the editCount changes are made on mProduct
        // itself; variants that are not selected keep their earlier editCount.
        intgMerchTypeLists = mProduct.intgMerchTypeList;

        for (ShoppingCartOrderEntity.ShoppingCarMerchEntity entity : merchEntity) {
            if (!(entity instanceof ShoppingCartOrderEntity.Merchtype)) continue;
            ShoppingCartOrderEntity.Merchtype left = (ShoppingCartOrderEntity.Merchtype) entity;
            for (Product.IntgMerchTypeList edit : intgMerchTypeLists){
                if (TextUtils.equals(left.merchtypeid,edit.merchTypeId)){
                    edit.editCount = left.num;
                }
            }
        }
        mProduct.intgMerchTypeList = intgMerchTypeLists;
        OrderActivity.gotoActivity((Activity) context, 2,mProduct, "");
        mCheck = true;
        DataStatisticsEngine.getInstance().clickBuyAtOnce(""+LoginEngine.getUser().userid,mProduct.merchandiseId);
        dismiss();

    }

    /**
     * Anchors the window to the bottom at full width and 550 dp high, converted to pixels, with
     * the slide animation style. Without a window it does nothing.
     */
    private void setDialogWindowAttr() {
        Window window = getWindow();

        if (window == null) {
            return;
        }

        WindowManager.LayoutParams lp = window.getAttributes();

        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = YHDXUtils.dip2px(550f);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);

        window.setAttributes(lp);
    }


    /**
     * Adds to the running total, then refreshes the buttons and the condition view.
     * processSelect(false) rebuilds only the summary text and does not add up again, so units are
     * not counted twice.
     */
    @Override
    public void add(int num) {
        mSelectNum = mSelectNum + num;
        click();
        buyconditionview.setData(promotionInfoNum, mSelectNum);
        processSelect(false);
    }

    /**
     * A num of 0 counts as 1, so sub(0) still removes one unit: with mSelectNum 3 it leaves 2.
     */
    @Override
    public void sub(int num) {

        if (num == 0) num = 1;

        mSelectNum = mSelectNum - num;
        click();
        buyconditionview.setData(promotionInfoNum, mSelectNum);
        processSelect(false);
    }

    /**
     * Cancelling also stops the promotion countdown.
     */
    @Override
    public void cancel() {
        super.cancel();
        pauseCounTime();
    }

    /**
     * In ITEM_SING, zero units disable tvPush; otherwise it is enabled only when mSelectNum
     * reaches promotionInfoNum. With no minimum (0) and one unit, 0 - 1 = -1 ≤ 0, so it is
     * enabled. ITEM_SELECT applies the same rule to both buttons through change().
     */
    public void click() {

        if (ITEM_SING == mSelectType) {
            if (mSelectNum == 0) {
                tvfocus.setVisibility(View.VISIBLE);
                tvPush.setClickable(false);
            } else {
                if ( promotionInfoNum - mSelectNum <= 0) {
                    tvPush.setClickable(true);
                    tvfocus.setVisibility(View.GONE);
                } else {

                    tvfocus.setVisibility(View.VISIBLE);
                    tvPush.setClickable(false);

                }
            }
        } else if (ITEM_SELECT == mSelectType) {

            if (mSelectNum > 0){
                if ( promotionInfoNum - mSelectNum <= 0) {
                    change(true);
                }else {
                    change(false);
                }
            }else {
                change(false);
            }
        }
    }

    /**
     * Builds the summary text with one resource-formatted line for each variant whose num is
     * positive. With select true it also adds those quantities into mSelectNum, so callers must
     * zero the count first, as setData does.
     */
    public void processSelect(boolean select) {
        final StringBuilder sb = new StringBuilder();

        for (int i = 0; i < mMerchEntities.size(); i++) {
            ShoppingCartOrderEntity.ShoppingCarMerchEntity en = mMerchEntities.get(i);
            if (!(en instanceof ShoppingCartOrderEntity.Merchtype)) continue;
            ShoppingCartOrderEntity.Merchtype left = (ShoppingCartOrderEntity.Merchtype) en;
            if (left.num > 0) {
                if (select)
                    this.mSelectNum += left.num;
                sb.append(context.getString(R.string.shoppingcar_select_list, left.title, left.num + ""));
                if (i != mMerchEntities.size() - 1) {
                    sb.append("\n");
                }
            }
        }
        // The text is set through listview.post, so it runs later on the UI thread's message
        // queue.
        listview.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(sb.toString())) {
                    tvSelect.setText(sb.toString());
                } else {
                    tvSelect.setText("");
                }
            }
        });
        // add and sub refresh the buttons and condition view themselves before calling with false,
        // so this refresh is needed only for the initial summing pass.
        if (select) {
            click();
            buyconditionview.setData(promotionInfoNum, mSelectNum);
        }
    }
}
