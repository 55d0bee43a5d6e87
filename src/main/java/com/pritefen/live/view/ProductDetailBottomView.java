/*
 * A bottom action bar for a product detail screen, offering buy-now, add-to-cart, go-to-cart and
 * share for one Product. The constructor inflates the layout and binds the views, and setData then
 * stores the host activity and product, wires the click listeners and sets whether the two
 * purchase buttons are enabled. Share requests come from the share button or from a ShareDialogMsg
 * event. When BusinessUtils.isSelector() is true they go through checkUserStatus, which may call
 * create() to make a groupon over the network. completeCreategroupon then stores the new groupon
 * id and URL on the product and resumes the pending buy or share, which the mGotoBuy and mShare
 * flags record. unsubscribe detaches the event subscriber that each instance registers when it is
 * built.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.GroupManagerMsg;
import com.pritefen.live.common.event.msg.GroupRefreshMsg;
import com.pritefen.live.common.event.msg.ProductDetailRefresh;
import com.pritefen.live.common.event.msg.ProductDetailsMsg;
import com.pritefen.live.common.event.msg.ShareDialogMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.CheckExpirationEngine;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.GiftDiscountGoldEngine;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.RespProductDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqProductDetail;
import com.pritefen.live.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.live.ui.dialog.ShoppingCarProductPushDialog;
import com.pritefen.live.ui.order.DialogVIPRenewActivity;
import com.pritefen.live.ui.order.OrderActivity;
import com.pritefen.live.ui.product.productuseless.ProductSelectDetailNewActivity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.shoppingcart.ShoppingCarActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ShareUtils;
import com.pritefen.live.utils.YHDXUtils;

@Deprecated
public class ProductDetailBottomView extends RelativeLayout implements CreateSelectToolBar.CreateListener {

    private Context mContext;
    @BindView(R.id.iv_buy_product)
    ImageView ivBuyProduct;
    @BindView(R.id.rl_goto_cart)
    RelativeLayout rlGotoCart;
    @BindView(R.id.iv_share_product)
    ImageView ivShareProduct;
    @BindView(R.id.rl_share_product)
    RelativeLayout rlShareProduct;
    @BindView(R.id.ll_add_cart)
    LinearLayout llAddCart;
    @BindView(R.id.ll_buy_right_now)
    LinearLayout llBuyRightNow;
    @BindView(R.id.rl_product_detail_bottom)
    RelativeLayout rlProductDetailBottom;
    /**
     * Product every action reads, set by setData. create, completeCreategroupon and startShare
     * read it and its groupon field directly, so both must be set before those run.
     */
    private Product mProduct;
    private String mFormTag;
    /**
     * mGotoBuy and mShare record which action started a groupon creation, so that
     * completeCreategroupon can resume it once the network reply arrives; mShare is cleared once
     * the share starts.
     */
    private boolean mGotoBuy;
    private boolean mShare;
    private String mMerchandiseId;
    /**
     * Host activity passed to setData. Its type decides the button state, and it launches the cart
     * and renewal screens.
     */
    private Activity mInstance;
    /**
     * Subscribed during field initialization, so every instance listens from construction on. A
     * message whose status is true takes the same route as the share button, but without the
     * seeker-identity check.
     */
    private EventHub.Subscriber<ShareDialogMsg> mShareMsg = new EventHub.Subscriber<ShareDialogMsg>(){
        @Override
        public void onPublish(ShareDialogMsg message) {
            if (message.status){
                if (BusinessUtils.isSelector()) {
                    ProductDetailBottomView.this.checkUserStatus(false, false);
                } else {
                    startShare();
                }
            }
        }
    }.subsribe();

    /**
     * Exceptions raised while detaching are logged rather than thrown.
     */
    public void unsubscribe(){
        try {
        if (mShareMsg != null) {
            mShareMsg.unsubscribe();
        }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }


    public ProductDetailBottomView(Context context) {
        this(context, null);
    }

    public ProductDetailBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here. The layout is inflated now so that the bound views exist
     * before setData touches them.
     */
    public ProductDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout's children to this view; bind then fills
        // the @BindView fields from them.
        View view = inflate.inflate(R.layout.view_product_detail_bottom, this);
        ButterKnife.bind(this, view);
    }

    /**
     * setListener runs first because setOnClickListener makes a view clickable, which would undo a
     * disabled state set before it. When the host matches one of the two activity types, product
     * must be non-null, since couldBuy is read.
     */
    public void setData(Activity instance,Product product, String mMerchandiseId) {
        mInstance = instance;
        mProduct = product;
        this.mMerchandiseId = mMerchandiseId;
        setListener();
            // In ProductDetailThirdActivity both buttons end up enabled whatever couldBuy is.
            if (mInstance instanceof ProductDetailThirdActivity) {
                if (mProduct.couldBuy>0){
                    setCartAndBuyNowStatus(true);
                }else{
                    setCartAndBuyNowStatus(true);
                }
            }
            // In ProductSelectDetailNewActivity a positive couldBuy shows the host's red status
            // and dims the buttons; for example couldBuy 3 gives alpha 0.5 and no clicks, while 0
            // hides the red status and enables them.
            if (mInstance instanceof ProductSelectDetailNewActivity) {
                if (mProduct.couldBuy>0){
                    ((ProductSelectDetailNewActivity) mInstance).setRedStatusVisible(true);
                    setCartAndBuyNowStatus(false);
                }else{
                    ((ProductSelectDetailNewActivity) mInstance).setRedStatusVisible(false);
                    setCartAndBuyNowStatus(true);
                }

            }
    }

    /**
     * Affects only buy-now and add-to-cart; share and go-to-cart keep their state.
     */
    public void setCartAndBuyNowStatus(boolean isEnable) {
        if (isEnable) {
            llBuyRightNow.setAlpha(1f);
            llAddCart.setAlpha(1f);
            llBuyRightNow.setClickable(true);
            llAddCart.setClickable(true);
        } else {
            llBuyRightNow.setAlpha(.5f);
            llAddCart.setAlpha(.5f);
            llBuyRightNow.setClickable(false);
            llAddCart.setClickable(false);
        }
    }

    /**
     * Listeners are attached only when a product is present.
     */
    private void setListener() {
        if (mProduct != null) {
            llBuyRightNow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is logged before the identity check, so a refused seeker still
                    // counts. Buy-now pushes with mode 2 and add-to-cart with mode 1, the same
                    // values checkUserStatus picks from its cart flag.
                    DataStatisticsEngine.getInstance().clickBuyAtOnce("buyAtOnce",BusinessUtils.getUserID(),mProduct.merchandiseId,"openGoodsDetail");
                    if (BusinessUtils.checkSeekIdentity()) {
                        ToastUtils.showToast(YHDXUtils.getResString(R.string.seeker_not_allowed));
                    } else {
                        new ShoppingCarProductPushDialog(mContext).push(mProduct, 2);
                    }
                }
            });

            rlShareProduct.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Seekers get a refusal toast, and selectors go through checkUserStatus, which
                    // may first create a groupon. Everyone else shares at once.
                    if (BusinessUtils.checkSeekIdentity()) {
                        ToastUtils.showToast(YHDXUtils.getResString(R.string.seeker_not_allowed));
                    } else if (BusinessUtils.isSelector()) {
                        ProductDetailBottomView.this.checkUserStatus(false, false);
                    } else {
                        startShare();
                    }
                }
            });

            llAddCart.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataStatisticsEngine.getInstance().clickAddShopCart("addCart",BusinessUtils.getUserID(),mProduct.merchandiseId,"openGoodsDetail");

                    if (BusinessUtils.checkSeekIdentity()) {
                        ToastUtils.showToast(YHDXUtils.getResString(R.string.seeker_not_allowed));
                    } else {
                        new ShoppingCarProductPushDialog(mContext).push(mProduct, 1);
                    }
                }
            });

            rlGotoCart.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataStatisticsEngine.getInstance().clickGotoShopCart("cartList",BusinessUtils.getUserID());
                    // Does nothing until setData has supplied the host activity.
                    if (mInstance != null) {
                        if (BusinessUtils.checkSeekIdentity()) {
                            ToastUtils.showToast(YHDXUtils.getResString(R.string.seeker_not_allowed));
                        } else {
                            ShoppingCarActivity.gotoActivity(mInstance);
                        }
                    }
                }
            });
        } else {
            // Without a product it borrows one from the current activity. The cast throws
            // ClassCastException if that activity is not a ProductDetailThirdActivity.
            mProduct = ((ProductDetailThirdActivity) AppContext.getApp().getcurrentActivity()).getProductEntity();
        }
    }

    /**
     * Keeps the cart choice across the asynchronous create call, so completeCreategroupon and the
     * tail of checkUserStatus can choose push mode 1 or 2. Only the branch that has no groupon yet
     * writes it.
     */
    private boolean isGotoShopCart = false;

    /**
     * 检查用户当前状态
     */
    private void checkUserStatus(boolean isAddCart, boolean isGotoShopCart) {
        // Nothing happens without a product, and every later step needs onsale to equal "1".
        if (mProduct == null) {
            return;
        }
        if (TextUtils.equals(mProduct.onsale,"1")) {
            // Selectors with an active seller status act at once when a groupon exists, either
            // pushing the buy dialog or sharing. Otherwise they record the intent and call
            // create(), which resumes in completeCreategroupon; an inactive status opens the
            // renewal screen instead.
            if (BusinessUtils.isSelector() && BusinessUtils.checkSelectIdentity()) {
                if (BusinessUtils.checkSelectActivate(mProduct.salerstatus)) {
                    if (BusinessUtils.checkGroup(mProduct)) {
                        if (isAddCart) {
                            InformationStatisticsEngine.getInstante().productBuyClickTrack(YHDXUtils.getResString(R.string.track_click_product_detail_buy), mProduct.merchandiseId, mProduct.abbreviation);
                            if (isGotoShopCart) {
                                new ShoppingCarProductPushDialog(mContext).push(mProduct, 1);
                            } else {
                                new ShoppingCarProductPushDialog(mContext).push(mProduct, 2);
                            }
                        } else {
                            startShare();
                        }
                    } else {
                        if (isAddCart) {
                            mGotoBuy = true;
                        } else {
                            mShare = true;
                        }
                        this.isGotoShopCart = isGotoShopCart;
                        ProductDetailBottomView.this.create();
                    }
                } else {
                    DialogVIPRenewActivity.gotoActivity(mInstance, CheckExpirationEngine.getInstante().getCheckExpiration());
                }
            }

            // Runs after the selector block for each on-sale product. It reads the field
            // isGotoShopCart rather than the parameter, so a true argument matters here only if
            // the no-groupon branch has stored it.
            if (BusinessUtils.checkSeekIdentity()) {
                BusinessUtils.seekShareTips(mContext);
            } else if (BusinessUtils.isUsertypeVip()|| BusinessUtils.isNoVipIdentity()) {
                if (this.isGotoShopCart){
                    new ShoppingCarProductPushDialog(mContext).push(mProduct, 1);
                }else {
                    new ShoppingCarProductPushDialog(mContext).push(mProduct, 2);
                }
            }
        }
    }

    @Override
    public void create() {
        // Checked again because create is also reachable through the CreateListener interface; an
        // inactive status shows a toast and sends no request.
        if (!BusinessUtils.checkSelectActivate(mProduct.salerstatus)) {
            BusinessUtils.salerstatusToast();
            return;
        }
        // Sends the product's groupon rule id and merchandise id.
        RequestHandler.creategroupon(new ReqCreategrouponEntity(mProduct.groupon.grouponruleid, mProduct.merchandiseId), new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
            @Override
            public void onResponse(RespCreategrouponEntity object, ResponseStatus resStatus) {
                if (ResponseStatus.isSucceed(resStatus)) {
                    // Success requires a successful transport, code equal to Constants.COMPLETE
                    // and non-null data; any other outcome shows the failure toast.
                    if (object.code == Constants.COMPLETE) {
                        if ((object != null) && (object.data != null)) {
                            BusinessUtils.createSucceedToast();
                            // Other listeners are notified of the new groupon before this view
                            // resumes its own pending action.
                            new GroupRefreshMsg(object.data.grouponid, mProduct.merchandiseId).publish();
                            ProductDetailBottomView.this.completeCreategroupon(object.data.grouponid, object.data.copyurl);
                        } else {
                            BusinessUtils.createFailToast();
                        }
                    } else {
                        BusinessUtils.createFailToast();
                    }
                } else {
                    BusinessUtils.createFailToast();
                }
            }
        }, mContext);
    }


    /**
     * Writes the id and URL onto the product's groupon, because startShare builds its link from
     * them. It then publishes the detail and group-manager messages and resumes the recorded buy
     * or share.
     */
    public void completeCreategroupon(int grouponid, String shareurl) {
        try {
            mProduct.groupon.grouponid = grouponid;
            mProduct.groupon.shareurl = shareurl;
            new ProductDetailsMsg(ProductDetailsMsg.STATUS_START, "", "", "").publish();
            new GroupManagerMsg(mFormTag, mProduct, 1).publish();
            if (mGotoBuy) {
                new ProductDetailRefresh(true).publish();
                // The push mode follows the stored cart choice: 1 when going to the cart,
                // otherwise 2.
                if (isGotoShopCart){
                    new ShoppingCarProductPushDialog(mContext).push(mProduct, 1);
                } else {
                    new ShoppingCarProductPushDialog(mContext).push(mProduct, 2);
                }
                return;
            } else if (mShare){
                mShare = false;
                BusinessUtils.createSucceedToast();
                startShare();
            }

        } catch (Exception e) {
        }
    }

    /**
     * The share link is built from the groupon's URL and id, so for selectors this runs only after
     * a groupon exists.
     */
    private void startShare() {
        String shareBaseUrl = ConstantsURL.checkbuilderShare(mProduct.groupon.shareurl, mProduct.groupon.grouponid, mProduct.merchandiseId);
        String title = AppContext.getApp().getString(R.string.product_details_title);

        // The price starts as price and becomes vipPrice for selectors, but a VIP or no-VIP
        // identity puts price back. For example, with vipPrice 59.9 and price "79", a selector
        // alone shares "59.9", while a user for whom the VIP check is also true shares "79".
        String prices = mProduct.price;
        if (BusinessUtils.isSelector()) {
            prices = mProduct.vipPrice + "";
        }
        if (BusinessUtils.isUsertypeVip()|| BusinessUtils.isNoVipIdentity()) {
            prices = mProduct.price;
        }

        // For promoted products the same choice is applied again.
        if (TextUtils.equals(mProduct.ispromotion,"1")) {
            if (BusinessUtils.isSelector()) {
                prices = mProduct.vipPrice + "";
            }
            if (BusinessUtils.isUsertypeVip()|| BusinessUtils.isNoVipIdentity()) {
                prices = mProduct.price;
            }
        }

        ConstantsURL.checkbuilderShare(mProduct.groupon.shareurl, mProduct.groupon.grouponid, mProduct.merchandiseId);

        // mContext must be a FragmentActivity, or the cast throws ClassCastException.
        ShareUtils.startShareDialog((FragmentActivity) mContext,
                title,
                mProduct.abbreviation, mProduct.groupon.slogon
                , shareBaseUrl, mProduct.squarecoverimage,
                mProduct.avatar,
                prices,
                mProduct.manualsetbuyertotal,
                mProduct.groupon.shareicon, mProduct.title,
                mProduct.groupon.shareurl, mProduct.merchandiseId,
                mProduct.earnings+"", "");

        // The share is tracked only when the product has a groupon with a non-zero id.
        if (mProduct != null && mProduct.groupon != null && mProduct.groupon.grouponid != 0) {
            InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_share_click_name),
                    mProduct.merchandiseId, mProduct.abbreviation,
                    String.valueOf(LoginEngine.getUser().userid), title);
        }
    }


    /**
     * Fetches the product by id and replaces mProduct when the reply succeeds with non-null data.
     * If a buy is pending it requests the gift discount data and opens the order screen with mode
     * 2; a failed code shows the server's message.
     */
    private void pullDetail(String mMerchandiseId, final boolean isGotoOrder, final boolean isGotoFullInfo) {
        RequestHandler.getProductDetail(new ReqProductDetail(mMerchandiseId), new HttpTaskListener<RespProductDetailEntity>(RespProductDetailEntity.class) {
            @Override
            public void onResponse(RespProductDetailEntity object, ResponseStatus resStatus) {
                if (ResponseStatus.isSucceed(resStatus)) {
                    if ((object != null) && (object.code == Constants.COMPLETE) && (object.data != null)) {
                        mProduct = object.data;
                        if (mGotoBuy) {
                            GiftDiscountGoldEngine.getInstance().request();
                            OrderActivity.gotoActivity((Activity) mContext, 2, mProduct, "0");
                        }
                    } else {
                        ToastUtils.showToast(object.msg);
                    }
                }
            }
        }, mContext);
    }

    /**
     * The CreateListener callbacks close and edit take no action here.
     */
    @Override
    public void close() {
    }

    @Override
    public void edit() {
    }

}
