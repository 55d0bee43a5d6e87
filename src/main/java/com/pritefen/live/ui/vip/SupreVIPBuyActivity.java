/*
 * Screen that shows a paid membership offer and starts its purchase. On creation it asks the
 * rights presenter for privilege information and shows a loading view. When
 * completePrivilegeInformation delivers the response, it fills in the user's name and avatar plus
 * the offer's description, cover and price. The pay button sends that response's merchandise ids
 * to PayEngine with TAG as the origin, and a PayResultMsg subscriber that skips any other origin
 * handles the outcome. On success it refreshes user info, waits five seconds, publishes VIP-status
 * and order-reminder messages and closes; on failure it maps server codes to dialogs or toasts.
 */
package com.pritefen.live.ui.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.OrderReminderMsg;
import com.pritefen.live.common.event.msg.PayResultMsg;
import com.pritefen.live.common.event.msg.VIPStatusMsg;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.PayEngine;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.live.protocol.entity.resp.ResePrivilegeInformationEntity;
import com.pritefen.live.protocol.entity.resp.RespExclusiveMemberRightsEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionRightsEntity;
import com.pritefen.live.ui.rightsandinterests.RightsAndInterestsContract;
import com.pritefen.live.ui.rightsandinterests.RightsAndInterestsPresenter;
import com.pritefen.live.ui.vip.adapter.SupreVIpAdapter;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;

public class SupreVIPBuyActivity extends BaseActivity implements RightsAndInterestsContract.View{
    /**
     * Passed to PayEngine as the order's origin and compared with PayResultMsg.from, so this
     * screen reacts only to its own payment results.
     */
    private static final String TAG = SupreVIPBuyActivity.class.getName().toString();

    @BindView(R.id.ivportrait)
    SimpleDraweeView ivportrait;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.ivCover)
    SimpleDraweeView ivCover;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvvip)
    TextView tvvip;
    @BindView(R.id.tvprice)
    TextView tvprice;
    @BindView(R.id.rlPrice)
    RelativeLayout rlPrice;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.loading_view)
    LoadingView loading_view;

    private RightsAndInterestsContract.Presenter mRightsAndInterestsPresenter;

    private ResePrivilegeInformationEntity mResePrivilegeInformationEntity;
    private SupreVIpAdapter mSupreVIpAdapter;
    /**
     * These two values arrive through the "key_from" extra and pick the header title in init.
     */
    public static final int SUPER_VIP = 1;
    public static final int ZXS_VIP = 2;

    /**
     * Default used when the starting intent carries no "key_from" extra.
     */
    private int mVipType = SUPER_VIP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the annotated fields are bound before super.onCreate runs, so they
        // are already populated during the base class's creation work.
        setContentView(R.layout.activity_suprevip_buy_layout);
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
        mHeadView.setLayoutColor(R.color.white);
        // A value other than SUPER_VIP or ZXS_VIP is accepted here, but init then sets no title.
        mVipType = getIntent().getIntExtra("key_from",SUPER_VIP);
        mRightsAndInterestsPresenter = new RightsAndInterestsPresenter(this);
        // The reply comes back through completePrivilegeInformation, which hides the loading view
        // shown just below and calls init.
        mRightsAndInterestsPresenter.privilegeInformation();
        loading_view.prepareLoading().show();
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the privilege response with its data has arrived, because
                // the merchandise ids come from it.
                if (mResePrivilegeInformationEntity == null || mResePrivilegeInformationEntity.data == null) {
                    return;
                }

                String uId = LoginEngine.getUserInfo().userid;

                SupreVIPBuyActivity.this.showLoadingView();
                // Disabled so a second tap cannot start another payment while one is pending; the
                // result subscriber enables it again.
                tvPay.setEnabled(false);
                // TAG is sent as the origin so mPayResultMsg can recognise the reply; the ids come
                // from the privilege response.
                PayEngine.getInstante().paySupreVIP(1,mResePrivilegeInformationEntity.data.merchandiseId,
                        mResePrivilegeInformationEntity.data.merchTypeId,TAG,uId);
            }
        });


    }

    /**
     * Reads the response's data fields directly, so it must run only after
     * mResePrivilegeInformationEntity is set with non-null data.
     */
    private void init() {
        tvNickName.setText(LoginEngine.getUserInfo().nickname);
        loadCircleImage(LoginEngine.getUserInfo().avatar, ivportrait);
        // The description and the valid duration are joined with no separator.
        tvvip.setText(mResePrivilegeInformationEntity.data.desc + mResePrivilegeInformationEntity.data.validduration);
        loadBackground(mResePrivilegeInformationEntity.data.image, ivCover);
        // The price is inserted into the price_unit format string.
        tvprice.setText(YHDXUtils.getFormatResString(R.string.price_unit,mResePrivilegeInformationEntity.data.price));
        if (mVipType == SUPER_VIP){
            mHeadView.setTitle(R.string.vip_supre_title);
        }else if(mVipType == ZXS_VIP){
            mHeadView.setTitle(R.string.vip_zxs_title);
        }
    }


    /**
     * Loads the image through Fresco and, once the final image is known, resizes the view to
     * layoutwidth wide with the image's aspect ratio. For example, layoutwidth 600 and a 1200x800
     * image give a height of 600*800/1200 = 400. If no image info arrives, the size is left
     * unchanged.
     */
    public static void setControllerListener(final SimpleDraweeView simpleDraweeView,String icon,final int layoutwidth){
        // These layout params are captured now and changed later in the callback.
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        BaseControllerListener<ImageInfo> controllerListener3 = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if(imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                layoutParams.width = layoutwidth;
                layoutParams.height = (int) ((float)(layoutwidth * height) / (float)width);
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };

        // The URI is built from the icon after it passes through
        // ImageLoaderConfig.backgroundStyle.
        Uri uri_logo = Uri.parse(ImageLoaderConfig.backgroundStyle(icon));
        simpleDraweeView.setController(
                Fresco.newDraweeControllerBuilder()
                        .setControllerListener(controllerListener3)
                        .setUri(uri_logo)
                        .build());
    }


    /**
     * Subscribed as soon as the activity object is built, and released in onDestroy through
     * EventHub.deactivate.
     */
    private EventHub.Subscriber<PayResultMsg> mPayResultMsg = new EventHub.Subscriber<PayResultMsg>() {
        @Override
        public void onPublish(PayResultMsg msg) {
            Logger.d(TAG, "code:" + msg.serverCode + ",msg" + msg.msg);
            if (!TextUtils.equals(String.valueOf(TAG), msg.from)) {
                return;
            }
            // The dialog is hidden and the button enabled for every reply to this screen; the
            // success branch then disables the button and shows the dialog again.
            getLoadingDialog().hide();
            tvPay.setEnabled(true);
            if (msg.isSucceed()) {
                tvPay.setEnabled(false);
                SupreVIPBuyActivity.this.getLoadingDialog().show();
                // The user info is refreshed so the new membership is fetched before the delayed
                // broadcast below.
                UserInfoEngine.getInstante().request(true);
                // After 5000 ms it announces the VIP change and a new order, then closes the
                // screen; the button stays disabled until then.
                mHeadView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new VIPStatusMsg(VIPStatusMsg.SUPRE_VIP).publish();
                        new OrderReminderMsg().publish();
                        getLoadingDialog().hide();
                        finish();
                    }
                }, 5000);
            } else {
                // 310010 opens a dialog tagged "order_exist" with cancel and order_openwechat
                // buttons; 310011 is tracked and opens a dialog tagged "order_date" with an
                // order_backhome button.
                if (msg.serverCode == 310010) {
                    startMessageDialog("", msg.msg, YHDXUtils.getResString(R.string.dialog_notice_cancel), YHDXUtils.getResString(R.string.order_openwechat), "order_exist");
                } else if (msg.serverCode == 310011) {
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_vip_count));
                    startMessageDialog("", msg.msg, YHDXUtils.getResString(R.string.dialog_notice_cancel), YHDXUtils.getResString(R.string.order_backhome), "order_date");
                } else if (msg.serverCode == 3) {
                    ToastUtils.showToast(R.string.order_reset);
                } else if (msg.serverCode == -2) {
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_vip_paysucceed_back));
                    ToastUtils.showToast(msg.msg);
                } else if (msg.serverCode == 3001) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.order_isnstall));
                } else if (msg.serverCode == 310013) {
                    ToastUtils.showToast(msg.msg);
                } else {
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_vip_paysucceed_back));
                    if (TextUtils.isEmpty(msg.msg)) {
                        ToastUtils.showToast("支付失败");
                    } else {
                        ToastUtils.showToast(msg.msg);
                    }
                }
            }
        }
    }.subsribe();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(SupreVIPBuyActivity.this);
    }

    /**
     * from becomes the "key_from" extra that initData reads, normally SUPER_VIP or ZXS_VIP.
     */
    public static void gotoActivity(Activity activity,int from) {
        Intent intent = new Intent(activity, SupreVIPBuyActivity.class);
        intent.putExtra("key_from",from);
        activity.startActivity(intent);
    }

    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(), SupreVIPBuyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public Context contextView() {
        return null;
    }

    /**
     * Replaces the presenter created in initData with the one given.
     */
    @Override
    public void setPresenter(RightsAndInterestsContract.Presenter presenter) {
        mRightsAndInterestsPresenter = presenter;
    }

    @Override
    public void detach() {

    }

    @Override
    public void alertMessage(String title, String contentText, String btCancel, String btConfirm) {

    }

    @Override
    public void isReturnExclusive() {

    }

    @Override
    public void showExclusiveRightsErrorView() {

    }

    @Override
    public void hasNoExclusiveRightsInfo() {

    }

    @Override
    public void completeExclusiveMemberRightsInfo(RespExclusiveMemberRightsEntity respExclusiveMemberRightsEntity) {

    }

    @Override
    public void isReturnSelection() {

    }

    @Override
    public void showSelectionRightsErrorView() {

    }

    @Override
    public void hasNoSelectionRightsInfo() {

    }

    @Override
    public void completeSelectionRightsInfo(RespSelectionRightsEntity respSelectionRightsEntity) {

    }

    @Override
    public void completeReCommendList(ResClassificationContentEntity resClassificationContentEntity, boolean isrefresh) {

    }

    @Override
    public void showReCommendEmptyView() {

    }

    @Override
    public void hasNoMoreReCommendData() {

    }

    /**
     * The response is stored before init runs, because init and the pay button both read it from
     * the field.
     */
    @Override
    public void completePrivilegeInformation(ResePrivilegeInformationEntity resePrivilegeInformationEntity) {
        loading_view.hide();
        mResePrivilegeInformationEntity = resePrivilegeInformationEntity;
        init();
    }

    /**
     * super is not called, so no state is written to outState for this screen.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
}
