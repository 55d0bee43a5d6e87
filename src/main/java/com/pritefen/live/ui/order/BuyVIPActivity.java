/*
 * Runs the screen where the user buys or renews VIP. initData builds the UI, creates an
 * OrderPresenter and requests the merchandise; the presenter answers through
 * computeVIPMerchadnise, which fills the list adapter and sets the buy text and the expiry
 * countdown. The key_tourist extra, together with the user's group id, chooses the buy or renew
 * title, the tracking event and whether the countdown shows. Buying requires the agreement check:
 * an unchecked buy click opens DialogAgreementActivity, and a result of "1" checks the box and
 * continues into buy(), which opens OrderActivity. The complete callbacks other than
 * computeVIPMerchadnise have empty bodies.
 */
package com.pritefen.live.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.AddressCategoryEngine;
import com.pritefen.live.engine.CheckExpirationEngine;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.ItemVIPEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVipMerchandiseEntity;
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
import com.pritefen.live.ui.invite.DialogAgreementActivity;
import com.pritefen.live.ui.order.adapter.VIPMerchandiseAdapter;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.CountDownView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.ViewPagerManager;

import java.util.ArrayList;

public class BuyVIPActivity extends BaseActivity implements OrderContract.View, ViewPagerManager.OnClickListener {
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.tvCountDown)
    CountDownView tvCountDown;
    @BindView(R.id.tv_vip_date)
    TextView tvVipDate;
    @BindView(R.id.tv_vip_buy)
    TextView tvVipBuy;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.lvList)
    ListView lvList;
    private OrderContract.Presenter mPresenter;
    /**
     * Comes from the key_tourist extra and defaults to false; it selects purchase rather than
     * renewal wording in initData, computeVIPMerchadnise and buy.
     */
    private boolean mTouristIdentity; //游客身份
    @BindView(R.id.ivSelect)
    ImageView cbSelect;
    /**
     * Mirrors the agreement image. The cbSelect click toggles it, a dialog result of "1" forces it
     * true, and buy() refuses to continue while it is false.
     */
    private boolean mIsChecked;
    private VIPMerchandiseAdapter mVIPMerchandiseAdapter;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.llAgreement)
    LinearLayout llAgreement;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_buyvip_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        //更新地址请求
        AddressCategoryEngine.getInstante().pullAddress();

        mTouristIdentity = getIntent().getBooleanExtra("key_tourist", false);
        if (mTouristIdentity) {
            // A tourist whose group id is already "12" gets the same renewal title and tracking as
            // a non-tourist; only a tourist in any other group sees the purchase title.
            if (!TextUtils.equals(LoginEngine.getUser().usergroupid, "12")) {
                mHeadView.setTitle(R.string.order_titles);
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_vip_buy_enter));
            } else {
                mHeadView.setTitle(R.string.order_title);
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_vip_renew_enter));
            }
        } else {
            mHeadView.setTitle(R.string.order_title);
            InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_vip_renew_enter));
        }

        mPresenter = new OrderPresenter(this);

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap reloads only while the loading view shows the refresh action text, so taps
                // in other states do nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });

        // Each tap flips the flag and swaps the drawable, so two taps leave the agreement
        // unchecked again.
        cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsChecked) {
                    mIsChecked = false;
                    cbSelect.setImageResource(R.drawable.vip_agree_n);
                } else {
                    mIsChecked = true;
                    cbSelect.setImageResource(R.drawable.vip_agree_s);
                }
            }
        });

        // The adapter starts with no data and is filled later by update() in
        // computeVIPMerchadnise.
        mVIPMerchandiseAdapter = new VIPMerchandiseAdapter(this, null);
        lvList.setAdapter(mVIPMerchandiseAdapter);

        // The loading view stays up until computeVIPMerchadnise hides it or replaces it with the
        // error prompt.
        mLoadingView.prepareLoading().show();

        String string = YHDXUtils.getResString(R.string.order_agreement);
        SpannableString ss = new SpannableString(string);
        // Only characters from index 5 to the end are coloured, so the string must be at least
        // five characters long or setSpan throws.
        ss.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_991F5C)), 5, string.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(ss);
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoAgreement();
            }
        });

        load(true);
    }

    /**
     * Passed to DialogAgreementActivity so that its answer comes back through onActivityResult.
     */
    private int mRequestCode = 10010;

    public void gotoAgreement() {
        // the agreement text comes with the loaded merchandise data
        if (mVIPMerchadniseEntity == null || mVIPMerchadniseEntity.data == null) {
            return;
        }
        // The dialog receives the order note from the loaded data, the request code and the
        // consent button text.
        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_vip_order_dialog));
        String konwing = YHDXUtils.getResString(R.string.order_agreement_consent);
        DialogAgreementActivity.gotoActivity(this, mVIPMerchadniseEntity.data.vipUserOrderNote, mRequestCode, konwing);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent or missing extras throws inside the try and is swallowed, so closing the
        // dialog without a result leaves the checkbox as it was. Only a result of "1" checks it
        // and goes straight on to buy().
        try {
            String result = data.getExtras().getString("result");
            if (TextUtils.equals(result, "1")) {
                mIsChecked = true;
                cbSelect.setImageResource(R.drawable.vip_agree_s);
                buy();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(int position) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Sends a new ReqVipMerchandiseEntity through the presenter, whose answer arrives in
     * computeVIPMerchadnise; does nothing while mPresenter is null.
     */
    private void load(boolean load) {
        if (mPresenter != null) {
            ReqVipMerchandiseEntity req = new ReqVipMerchandiseEntity();
            mPresenter.loadVIPMerchadnise(req);
        }
    }

    public static void gotoActivity(Activity activity, boolean isTourist) {
        Intent it = new Intent(activity, BuyVIPActivity.class);
        it.putExtra("key_tourist", isTourist);
        activity.startActivity(it);
    }

    public static void gotoActivity(Activity activity) {
        Intent it = new Intent(activity, BuyVIPActivity.class);
        it.putExtra("key_tourist", false);
        activity.startActivity(it);
    }

    //未登录前请求接口重定向接口
    public static void gotoActivityNetTask() {
        // Starting from the application context rather than an Activity requires
        // FLAG_ACTIVITY_NEW_TASK on Android.
        Intent it = new Intent(AppContext.getApp(), BuyVIPActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.putExtra("key_tourist", false);
        AppContext.getApp().startActivity(it);
    }

    @Override
    public void setPresenter(OrderContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {

    }

    @Override
    public void showMessage(String s) {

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
    public void showErrorView() {
        // The error prompt replaces the page only while the list is empty, so a failed refresh
        // after data has loaded keeps the existing content.
        if (mVIPMerchandiseAdapter == null
                || mVIPMerchandiseAdapter.getCount() == 0) {
            if (mLoadingView != null) {
                mLoadingView.prepareIOErrPrompt().show();
            }
        }
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the expiry countdown and detaches the presenter so neither keeps working for a
        // destroyed screen.
        if (tvCountDown != null) {
            tvCountDown.cancelCounttimer();
        }
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    private ReseVIPMerchadniseEntity mVIPMerchadniseEntity;

    @Override
    public void computeVIPMerchadnise(ReseVIPMerchadniseEntity entity) {
        // A null entity shows the error prompt instead; a non-null one needs data, carouselList
        // and intgMerchTypeList all non-null, or the loops throw.
        if (entity != null) {
            mLoadingView.hide();
            mVIPMerchadniseEntity = entity;

            ArrayList<ItemVIPEntity> list = new ArrayList<>();
            // Carousel URLs go first and merchandise types after them; for example, two URLs and
            // three types give a five-item list whose first two items are carousel entries.
            for (String url : entity.data.carouselList) {
                ItemVIPEntity item = new ItemVIPEntity(url);
                item.url = url;
                list.add(item);
            }
            for (ReseVIPMerchadniseEntity.IntgMerchTypeList intented : entity.data.intgMerchTypeList) {
                ItemVIPEntity item = new ItemVIPEntity(intented);
                list.add(item);
            }

            //通知数据刷新
            mVIPMerchandiseAdapter.update(list);

            // Tourists get the purchase text and no countdown; other users see a countdown started
            // from the leftTime that CheckExpirationEngine currently holds.
            if (mTouristIdentity) {
                tvVipBuy.setText(YHDXUtils.getResString(R.string.order_buy_vip));

                tvCountDown.setVisibility(View.GONE);
            } else {
                //剩余时间倒计时
                tvCountDown.startCountDonw(CheckExpirationEngine.getInstante().getCheckExpiration().leftTime);

                tvVipBuy.setText(YHDXUtils.getResString(R.string.order_renew_vip));

                tvCountDown.setVisibility(View.VISIBLE);
            }

        } else {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    /**
     * This and the other complete callbacks below are empty, so results delivered to them change
     * nothing on this screen.
     */
    @Override
    public void completeGoldTotalAmount(boolean status, int gold) {

    }

    @Override
    public void completeShareMerchandise(ReseOrderMerchandiseEntity entity) {

    }

    @Override
    public void completePackages(ResePackagesEntity entity) {

    }

    @Override
    public void completeRevokeorder(RespOrderRevokeEntity entity) {

    }

    @Override
    public void completeConfirmgoods(RespConfirmGoodsEntity entity) {

    }

    @Override
    public void completeReceipt(ReseOrderReceiptEntity entity) {

    }

    @Override
    public void completeBalancepay(ReseBalancepayEntity entity) {

    }

    @Override
    public void completeShareorderExistsShare(RespShareorderExistsShareEntity respShareorderExistsShareEntity) {

    }

    @Override
    public void completePayTradeOrder(RespPayTradeOrderEntity respPayTradeOrderEntity) {

    }

    @Override
    public void completePayDetail(RespPayOrderDetailEntity respPayOrderDetailEntity) {

    }

    @Override
    public void completePayStatus(boolean whetherSuccess, boolean isOver, RespPayStatusEntity statusEntity) {

    }

    @Override
    public void completeOrderRevokeReason(RespRevokeOrderEntity entity) {

    }

    @Override
    public void completeToPay(RespPayTradeOrderEntity entity) {

    }

    @Override
    public void completeEvokeOrderstatus(RespRevokeOrderStatusEntity status) {

    }

    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity entity) {

    }

    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity listEntity) {

    }

    @Override
    public void completeAddressListHistoryIdcard(ReseAddressListhistoryIdCardEntity entity) {

    }

    @Override
    public void completeUserVerifySaveIdInfo(ReseVerifySaveIdInfoEntity entity) {

    }

    @Override
    public void completeValidDiscountInfo(boolean whetherSuccess, int message, int payUnionType, RespDiscountInfoEntity.DiscountInfo data) {

    }

    @Override
    public void completeValidGiftCardInfo(boolean whetherSuccess, int message, int payUnionType, RespGiftCardEntity.GiftCard data) {

    }

    @Override
    public void detach() {

    }

    /**
     * Leaves quietly when no merchandise has loaded, and with a toast when the agreement is
     * unchecked.
     */
    private void buy(){
        if (mVIPMerchadniseEntity == null) return;

        if (!mIsChecked){
            ToastUtils.showToast(R.string.order_agreement_hint);
            return;
        }

        // OrderActivity receives 0 for a tourist and 1 for everyone else.
        int currentIdentity = mTouristIdentity ? 0 : 1;

        String merchType = "";
        ItemVIPEntity item ;
        // merchType stays an empty string unless the adapter returns an item with a merchandise
        // type.
        item = mVIPMerchandiseAdapter.getData();
        if (item != null && item.intgMerchTypeList != null) {
            merchType = item.intgMerchTypeList.merchTypeId;
        }

        OrderActivity.gotoActivity(this, currentIdentity, mVIPMerchadniseEntity,mHeadView.getTitle(),merchType);
    }

    @OnClick(R.id.ll_buy)
    public void onViewClicked() {
        // While unchecked, a click with loaded data records the buy or renew tracking event and
        // opens the agreement dialog, whose result can complete the purchase. A click before data
        // loads does nothing.
        if (!mIsChecked) {
            if (mVIPMerchadniseEntity != null && mVIPMerchadniseEntity.data != null) {
                if (mTouristIdentity) {
                    //成为VIP
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_vip_buy));
                } else {
                    //续费VIP
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_vip_renew));
                }
                gotoAgreement();
            }
            return;
        }
        buy();
    }
}
