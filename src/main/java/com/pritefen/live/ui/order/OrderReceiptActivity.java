/*
 * Shows the receipt for one order and lets the user turn the receipt layout into an image to share
 * to WeChat friends or moments, or to save. initData reads the order id from the launching Intent,
 * shows the loading view and asks the OrderPresenter for the receipt; the presenter answers
 * through completeReceipt, which fills the header fields and inflates up to five merchandise rows.
 * Each share icon records its target in click_status and calls builderImage, which draws llContent
 * into a bitmap in saveImage, writes it as a JPG and then dispatches through share, which also
 * sends a tracking event. When a permission request with code 225 or 226 is granted,
 * onRequestPermissionsResult repeats builderImage with the remembered click_status.
 */
package com.pritefen.live.ui.order;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppConfig;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;
import com.pritefen.live.protocol.entity.resp.ReseBalancepayEntity;
import com.pritefen.live.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.ReseOrderReceiptEntity;
import com.pritefen.live.protocol.entity.resp.ResePackagesEntity;
import com.pritefen.live.protocol.entity.resp.ReseVIPMerchadniseEntity;
import com.pritefen.live.protocol.entity.resp.ReseVerifySaveIdInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespConfirmGoodsEntity;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.live.protocol.entity.resp.RespOrderRevokeEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespPayTradeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespShareorderExistsShareEntity;
import com.pritefen.live.ui.dialog.liveshare.ShareManager;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;

import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view side of OrderContract; only the receipt callback and the generic loading,
 * message and error hooks do work here.
 */
public class OrderReceiptActivity extends BaseActivity implements OrderContract.View {
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.tvOrderRecpipt)
    TextView tvOrderRecpipt;
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvOrderName)
    TextView tvOrderName;
    @BindView(R.id.tvOrderAddress)
    TextView tvOrderAddress;
    @BindView(R.id.tvMerchandisetips)
    TextView tvMerchandisetips;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvfreight)
    TextView tvfreight;
    @BindView(R.id.tvtotal)
    TextView tvtotal;
    @BindView(R.id.ivFiend)
    SimpleDraweeView ivFiend;
    @BindView(R.id.ivCircle)
    SimpleDraweeView ivCircle;
    @BindView(R.id.ivImage)
    SimpleDraweeView ivImage;
    @BindView(R.id.loadingview)
    LoadingView loadingview;
    @BindView(R.id.llmerchandise)
    LinearLayout llmerchandise;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private OrderContract.Presenter mPresenter;
    /**
     * Last receipt payload; stays null until completeReceipt receives a non-null data object.
     */
    private ReseOrderReceiptEntity.Entity mOrderReceipt;
    /**
     * Read from the "key_order_id" extra that gotoActivity writes; it is sent to the presenter and
     * to every tracking event.
     */
    private String mOrderId;
    /**
     * Holds the share target chosen by the last click, so a later permission grant can resume the
     * same action.
     */
    private int click_status;
    /**
     * These values travel as the from argument of saveImage and are switched on in share; any
     * other value makes share do nothing.
     */
    private static final int STATUS_FRIEND = 1;
    private static final int STATUS_CIRCLE = 2;
    private static final int STATUS_IMAGE = 3;

    /**
     * Views are bound before super.onCreate, so any work the base class runs from onCreate already
     * sees non-null bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, because the binding looks the ids
        // up in the window's decor view.
        setContentView(R.layout.activity_receipt_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        mOrderId = getIntent().getStringExtra("key_order_id");
        loadingview.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a button showing the refresh text retries; in other loading view states the
                // action button does nothing here.
                if (TextUtils.equals(loadingview.getActionText(),
                        getString(R.string.common_refresh_btn_text))) {
                    load();
                }
            }
        });
        // The presenter is created with this view; setPresenter can replace it later.
        mPresenter = new OrderPresenter(this);
        // The loading view is shown before the first request, and completeReceipt hides it only on
        // success.
        loadingview.prepareLoading().show();
        load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing while mPresenter is null, so no request is sent before initData has created the
     * presenter.
     */
    private void load() {
        if (mPresenter != null) {
            mPresenter.receipt(mOrderId);
        }
    }

    @Override
    public void completeReceipt(ReseOrderReceiptEntity entity) {
        if (entity == null) {
            showErrorView();
            return;
        }
        if (entity.data == null) {
            loadingview.prepareEmptyPrompt().show();
            return;
        }
        mOrderReceipt = entity.data;
        tvOrderNumber.setText("订单编号：" + mOrderReceipt.orderId);
        tvOrderTime.setText("订单时间：" + mOrderReceipt.dateline);
        tvOrderName.setText(mOrderReceipt.recipient + "   " + mOrderReceipt.mobile);
        tvOrderAddress.setText(mOrderReceipt.recipientAddress);
        // A null list counts as 0 items. With 8 items the tip gets "3" (8 - 5) for the hidden
        // rows; with 5 or fewer it is hidden.
        int size = mOrderReceipt.merchandiseList != null ? mOrderReceipt.merchandiseList.size() : 0;
        if (mOrderReceipt.merchandiseList != null && size > 5) {
            tvMerchandisetips.setVisibility(View.VISIBLE);
            tvMerchandisetips.setText(getString(R.string.receipt_num, String.valueOf(size - 5)));
        } else {
            tvMerchandisetips.setVisibility(View.GONE);
        }
        tvNum.setText(mOrderReceipt.merchNum);
        tvfreight.setText(BigDecimalUtils.toMoney(mOrderReceipt.expressFee));
        tvtotal.setText(BigDecimalUtils.toMoney(mOrderReceipt.totalPrice));
        builderMerchandise(mOrderReceipt.merchandiseList);
        if (loadingview != null) {
            loadingview.hide();
        }
    }

    /**
     * Does nothing for a null or empty list. Otherwise it adds at most five rows to llmerchandise;
     * with 7 items, rows 0 to 4 are added and row 4 is flagged as last.
     */
    private void builderMerchandise(List<ReseOrderReceiptEntity.Merchandise> merchandiseList) {
        if (merchandiseList == null || merchandiseList.isEmpty()) {
            return;
        }
        //大于5个商品只显示5个商品
        int merchandiseGroupLength = merchandiseList.size();
        if (merchandiseGroupLength > 5) {
            merchandiseGroupLength = 5;
        }
        for (int j = 0; j < merchandiseGroupLength; j++) {
            llmerchandise.addView(getView(merchandiseList.get(j), j == merchandiseGroupLength - 1));
        }
    }

    /**
     * Inflates one merchandise row with no parent, so it is not attached here and the caller adds
     * it to llmerchandise.
     */
    private View getView(ReseOrderReceiptEntity.Merchandise merchandise, boolean isLast) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_order_merchandise_receipt_layout, null);
        SimpleDraweeView ivImage;
        TextView tvTitle, tvPrice, tvspecification, tvnum;
        ivImage = view.findViewById(R.id.ivImage);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvPrice = view.findViewById(R.id.tvPrice);
        tvspecification = view.findViewById(R.id.tvspecification);
        tvnum = view.findViewById(R.id.tvnum);
        View line = view.findViewById(R.id.line);
        // The divider is hidden on the last row so no line is drawn below the final item.
        if (isLast) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        ImageLoader.loadRoundImageView(merchandise.merchtypeImage, ivImage, YHDXUtils.dip2px(2f), "!w300",
                R.drawable.img_avatar_default, 40, 40);
        tvTitle.setText(merchandise.merchandiseAbbreviation);
        // The price text is built as "¥ " plus the price, and setTextPrice shrinks only the
        // leading "¥" to 9dp; the quantity row does the same for its "x" at 10dp.
        setTextPrice(tvPrice, "¥ " + merchandise.price, 9);
        tvspecification.setText(merchandise.merchtypeTitle);
        setTextPrice(tvnum, "x  " + merchandise.num, 10);
        return view;
    }

    private void shareFrined() {
        builderImage(STATUS_FRIEND);
    }

    private void shareCircle() {
        builderImage(STATUS_CIRCLE);
    }

    private void shareImage() {
        builderImage(STATUS_IMAGE);
    }

    /**
     * The target is stored before the storage check, so if the check fails the permission callback
     * can call this again with click_status.
     */
    private void builderImage(int status) {
        click_status = status;
        if (checkScrdStorage()) {
            // The name passed is llContent's hash code as a string; saveImage hashes that string
            // again for the file name, so repeated saves from the same layout write to the same
            // file.
            saveImage(llContent, llContent.hashCode() + "", true, status);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, such as the
     * application context.
     */
    public static void gotoActivity(Context context, String orderSN) {
        Intent intent = new Intent(context, OrderReceiptActivity.class);
        intent.putExtra("key_order_id", orderSN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @OnClick({R.id.ivFiend, R.id.ivCircle, R.id.ivImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivFiend:
                shareFrined();
                break;
            case R.id.ivCircle:
                shareCircle();
                break;
            case R.id.ivImage:
                shareImage();
                break;
        }
    }

    /**
     * Returns the written file path, or "" when the storage check fails; the same toast flag keeps
     * the failure toast from appearing twice.
     */
    public String saveImage(ViewGroup layout, String name, boolean isShowToast, int from) {
        String path = "";
        if (!this.checkScrdStorage()) {
            return path;
        }
        boolean success = true;
        try {
            // The bitmap takes the layout's current laid-out size; a zero width or height makes
            // Bitmap.createBitmap throw, which lands in the catch block as a failed save.
            Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            layout.draw(canvas);
            if (bitmap == null || TextUtils.isEmpty(name)) {
                success = false;
            } else {
                // The same bitmap is also handed to ShareManager in addition to the file written
                // below.
                ShareManager.getInstance().setTempBitmap(bitmap);
                // String.hashCode can be negative, so a file name such as "-123456.jpg" is
                // possible.
                String fileName = name.hashCode() + ".jpg";
                path = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                SDCardUtil.saveBitmap(path, bitmap);
            }
        } catch (Exception e) {
            success = false;
            Logger.exception(e);
            // After showing the first failure toast the flag is cleared, so the finally block does
            // not show the second one.
            if (isShowToast) {
                ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_save_failed));
                isShowToast = false;
            }
        } finally {
            // Runs after both the normal and the exception path; only on success is the file
            // registered with the media store and handed to share.
            if (success) {
                GalleryUtils.updateMedia(AppContext.getApp(), path);
                share(path, from);
            } else if (isShowToast) {
                ToastUtils.showToast(R.string.product_save_fail);
            }
        }
        return path;
    }

    /**
     * The first setText is replaced at once by the spanned text. The span covers only index 0 with
     * a size in dip, so the string must have at least one character or setSpan throws.
     */
    private void setTextPrice(TextView textprice, String price, int textSize) {
        textprice.setText(price);
        SpannableString styledText = new SpannableString(price);
        styledText.setSpan(new AbsoluteSizeSpan(textSize, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textprice.setText(styledText);
    }

    /**
     * STATUS_FRIEND passes false and STATUS_CIRCLE passes true to WechatUtils.shareImage;
     * STATUS_IMAGE only confirms the save. Each handled case records its own label through track.
     */
    private void share(String path, int from) {
        switch (from) {
            case STATUS_FRIEND:
                WechatUtils.shareImage(path, false);
                track("wxfriend");
                break;
            case STATUS_CIRCLE:
                WechatUtils.shareImage(path, true);
                track("wxCircl");
                break;
            case STATUS_IMAGE:
                ToastUtils.showToast("保存成功");
                track("saveimage");
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 225:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    builderImage(click_status);
                } else {
                    ToastUtils.showToast("保存图片需打开相册权限");
                }
                break;
            case 226:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    builderImage(click_status);
                } else {
                    ToastUtils.showToast("保存图片需打开相册权限");
                }
                break;
            default:
                break;
        }
    }

    /**
     * This and the following order-flow callbacks down to completeGoldTotalAmount have no work on
     * this screen, which only requests the receipt.
     */
    @Override
    public void completeConfirmgoods(RespConfirmGoodsEntity entity) {

    }

    @Override
    public void completeValidGiftCardInfo(boolean validGiftNo, int validGiftCash, int validGiftPecn, RespGiftCardEntity.GiftCard giftCard) {

    }

    @Override
    public void completeValidDiscountInfo(boolean validDiscountNo, int validDiscountCash, int validDiscountPecn, RespDiscountInfoEntity.DiscountInfo discountInfo) {

    }

    @Override
    public void completeToPay(RespPayTradeOrderEntity entity) {

    }

    @Override
    public void completeAddressListHistoryIdcard(ReseAddressListhistoryIdCardEntity entity) {

    }

    @Override
    public void completeUserVerifySaveIdInfo(ReseVerifySaveIdInfoEntity entity) {

    }

    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity entity) {

    }

    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity entity) {

    }

    @Override
    public void computeVIPMerchadnise(ReseVIPMerchadniseEntity entity) {

    }

    @Override
    public void completeRevokeorder(RespOrderRevokeEntity entity) {

    }

    @Override
    public void completeBalancepay(ReseBalancepayEntity entity) {

    }

    @Override
    public void completePackages(ResePackagesEntity entity) {

    }

    @Override
    public void completePayTradeOrder(RespPayTradeOrderEntity entity) {

    }

    @Override
    public void completePayStatus(boolean isLoadSuccess, boolean data, RespPayStatusEntity object) {

    }

    @Override
    public void completePayDetail(RespPayOrderDetailEntity entity) {

    }

    @Override
    public void completeEvokeOrderstatus(RespRevokeOrderStatusEntity entity) {

    }

    @Override
    public void completeOrderRevokeReason(RespRevokeOrderEntity entity) {

    }

    @Override
    public void completeShareMerchandise(ReseOrderMerchandiseEntity entity) {

    }

    @Override
    public void completeShareorderExistsShare(RespShareorderExistsShareEntity entity) {

    }

    @Override
    public void completeGoldTotalAmount(boolean isLoadSuccess, int status) {

    }

    /**
     * Replaces the presenter built in initData; later load calls go to the one set here.
     */
    @Override
    public void setPresenter(OrderContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void detach() {

    }

    /**
     * Uses the base class loading dialog, which is separate from the in-page loadingview that
     * completeReceipt controls.
     */
    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void alertMessage(String title, String msg, String negativeText, String positiveText) {

    }

    /**
     * If this prompt's action text is the refresh string, tapping it reloads through the listener
     * set in initData.
     */
    @Override
    public void showErrorView() {
        loadingview.prepareIOErrPrompt().show();
    }

    /**
     * Sends "receipt_event" with the current order id and a label for the share target chosen.
     */
    private void track(String typePoint) {
        HashMap<String, Object> objMap = new HashMap<>();
        objMap.put("orderid", mOrderId);
        objMap.put("share_var", typePoint);
        YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "receipt_event", objMap);
    }
}
