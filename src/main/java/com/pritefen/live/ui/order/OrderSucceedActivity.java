/*
 * Shows the payment-success screen for an order: a header with back-home, order-detail and share
 * actions sits above a two-column grid of recommended products that reloads on pull-down and
 * appends pages on pull-up. On start it loads recommendations, asks the server which first-order
 * reward dialog to show, and fetches the guide saler, whose dialog can lead to a bind request and
 * then a QR-code dialog. Saving that QR code goes through the storage check in save, or through
 * the permission callback, into saveImage, which downloads the image and registers it with the
 * gallery. The activity is the view for the order, recommendation and counselor presenters and
 * routes their callbacks into these flows.
 */
package com.pritefen.live.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.AppConfig;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.BottomMainMsg;
import com.pritefen.live.common.event.msg.OrderReminderMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.GiftDiscountGoldEngine;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.PayEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqFirstordersendEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGetGuideSalerEntity;
import com.pritefen.live.protocol.entity.resp.ResCategoryListEntity;
import com.pritefen.live.protocol.entity.resp.ResFirstordersendEntity;
import com.pritefen.live.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;
import com.pritefen.live.protocol.entity.resp.ReseBalancepayEntity;
import com.pritefen.live.protocol.entity.resp.ReseBindGuideSalerEntity;
import com.pritefen.live.protocol.entity.resp.ReseGetGuideSalerEntity;
import com.pritefen.live.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.ReseOrderReceiptEntity;
import com.pritefen.live.protocol.entity.resp.ResePackagesEntity;
import com.pritefen.live.protocol.entity.resp.ReseRecommendMerchandiseEntity;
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
import com.pritefen.live.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespShareorderExistsShareEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.counselor.CounselorContract;
import com.pritefen.live.ui.counselor.CounselorPresenter;
import com.pritefen.live.ui.dialog.CounselorDialog;
import com.pritefen.live.ui.dialog.CounselorQrcodeDialog;
import com.pritefen.live.ui.dialog.FirstordersendDialog;
import com.pritefen.live.ui.dialog.GoldOrdersendDialog;
import com.pritefen.live.ui.dialog.InviteAwardDialog;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.recommend.RecommedContract;
import com.pritefen.live.ui.recommend.RecommedPresenter;
import com.pritefen.live.ui.recommend.adapter.RecommendAdapter;
import com.pritefen.live.ui.share.ShareActivity;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.HeaderRecommend;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OrderSucceedActivity extends BaseActivity  implements OrderContract.View,RecommedContract.View,CounselorContract.View, SaveCiclick {

    @BindView(R.id.common_head_view)
     CommonHeadView mCommonHeaderView;
    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the recommendation grid data; the inflated success header is attached to it as a
     * header view, so the header scrolls with the products.
     */
    private RecommendAdapter mRecommendAdapter;
     private RecommedPresenter mRecommedPresenter;
    private int index;
    /**
     * Product id from the launch intent, read in initView and sent with every recommendation
     * request; it stays null when the screen is opened through gotoNewTaskActivity, which sets no
     * product id extra.
     */
    private String mMerchandiseIds;
    private boolean refresh;
    private OrderPresenter mPresenter;
    /**
     * Order id from the launch intent, used for the first-order reward request, the recommendation
     * request, sharing and the order-detail screen.
     */
    private String mOrderID;
    private final int pageSize = 20;
    /**
     * Inflated without a parent because the adapter attaches it as a header, not the activity
     * layout.
     */
    private View mHeaderView;
    private int mFrom;

    ImageView ivBuy;
    SimpleDraweeView ivShare;
    TextView tvDetails;
    TextView tvBack;
    TextView tvShareTips;
    HeaderRecommend recommendView;
    private CounselorPresenter mCounselorPresenter;

    /**
     * Prepares the header views and presenters, then calls the base onCreate. initView
     * dereferences tvBack, tvDetails, ivShare and recommendView, so these lookups on the detached
     * header must be done before initView runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_status);
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.view_pay_succeed, null);
        mRecommedPresenter = new RecommedPresenter(this);
        mCounselorPresenter = new CounselorPresenter(this);
        ivBuy = mHeaderView.findViewById(R.id.ivBuy);
        tvDetails = mHeaderView.findViewById(R.id.tvDetails);
        tvBack = mHeaderView.findViewById(R.id.tvBack);
        ivShare = mHeaderView.findViewById(R.id.ivShare) ;
        tvShareTips = mHeaderView.findViewById(R.id.tvShareTips) ;
        recommendView = mHeaderView.findViewById(R.id.recommed) ;
        // Binds the @BindView fields against the layout set just above, so it has to follow
        // setContentView.
        ButterKnife.bind(this);
        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_payment_success_enter));
        GiftDiscountGoldEngine.getInstance().request();
        super.onCreate(savedInstanceState);
        // The order presenter is used by the share click, which can only fire once the screen is
        // shown, so creating it here is early enough.
        mPresenter = new OrderPresenter(this);
        PayEngine.paycompletesEvent(mOrderID);

    }




    @Override
    protected void initView() {
        super.initView();
        if(mHeaderView!=null){
            mHeadView.setTitle(R.string.order_suceed_title);
        }
        mMerchandiseIds = getIntent().getStringExtra("key_productg_details_id");
        mOrderID = getIntent().getStringExtra("key_order_id");
        Logger.d("BuySucceedActivity", "from  status =" +mFrom);
        // The title-bar back button leads to the order management screen, not to the previous
        // screen, and finishes this one so it is not left on the back stack.
        mCommonHeaderView.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderManagerActivity.gotoActivity(OrderSucceedActivity.this, 2);
                finish();
            }
        });

        // Back-home opens the main activity and publishes a message selecting its home tab, then
        // finishes this screen.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_payment_success_back_home));
                MainActivity.gotoActivity(OrderSucceedActivity.this);
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
                finish();
            }
        });


        tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_payment_success_order_detail));
                OrderDetailsActivity.gotoActivity(OrderSucceedActivity.this,mOrderID);
                finish();
            }
        });
        // The loading dialog shown here is the same BaseActivity dialog that hideLoadingView
        // closes when the share request reports back.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                mPresenter.shareMerchandise(mOrderID);
            }
        });

        new OrderReminderMsg().publish();
        initRecyclerView();
        initPullToRefreshView();
        loadRecommed(true);


        apiOrderFirstordersend();

    }

    /**
     * Asks the server for this order's first-order reward and picks a dialog from data.status and
     * data.is_show_coupon. For example, status 1 with is_show_coupon 0 shows the gold dialog;
     * status 1 with is_show_coupon 1, or status 0, shows FirstordersendDialog with that status;
     * status 2 shows the invite dialog from data.screen. Any other combination, a failed response,
     * a code other than Constants.COMPLETE, or null data shows nothing.
     */
    public void apiOrderFirstordersend(){

        ReqFirstordersendEntity reqEntity = new ReqFirstordersendEntity(mOrderID);
        RequestHandler.apiOrderFirstordersend(mOrderID, reqEntity, new HttpTaskListener<ResFirstordersendEntity>(ResFirstordersendEntity.class) {
            @Override
            public void onResponse(ResFirstordersendEntity entity, ResponseStatus status) {

                if(ResponseStatus.isSucceed(status)){
                    // Only a successful transport status leads to reading entity.code, and entity
                    // itself is not null-checked before that read.
                    if(entity.code ==Constants.COMPLETE){
                       if(entity.data!=null){
                           if(entity.data.status==1&&entity.data.is_show_coupon==0){
                               GoldOrdersendDialog dialog =new GoldOrdersendDialog(OrderSucceedActivity.this,entity.data.money,entity.data.title,entity.data.remark,entity.data.gold);
                               dialog.dialogShow();
                           }else if(entity.data.status==1&&entity.data.is_show_coupon==1){
                               FirstordersendDialog dialog = new FirstordersendDialog(OrderSucceedActivity.this,entity.data.money,entity.data.title,entity.data.remark,entity.data.gold,entity.data.status);
                               dialog.dialogShow();
                           }else if(entity.data.status==2) {
                               // With no screen block there is nothing to build the invite dialog
                               // from, so the callback returns without showing anything.
                               if(entity.data.screen==null){
                                   return;
                               }
                               // The invite dialog is built with the application context rather
                               // than this activity. Any exception from building or showing it is
                               // only printed, so a failure here does not reach the rest of the
                               // callback.
                               try {

                                   InviteAwardDialog dialog = new InviteAwardDialog(AppContext.getApp(), entity.data.screen.url, entity.data.screen.img_url, entity.data.screen.title);
                                   dialog.dialogShow();

                               }catch (Exception e){
                                   e.printStackTrace();

                               }
                           }else if(entity.data.status==0){
                               FirstordersendDialog dialog = new FirstordersendDialog(OrderSucceedActivity.this,entity.data.money,entity.data.title,entity.data.remark,entity.data.gold,entity.data.status);
                               dialog.dialogShow();
                           }

                       }




                    }

                }
            }

        }, this);




    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            // both request codes are handled alike
            case 225:
            case 226:
                // An empty grantResults array, which is what a cancelled request returns, falls
                // into the denied branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // mSave is initialised to true and nothing in this class changes it, so a
                    // grant leads straight into saveImage.
                    if (mSave){
                        saveImage();
                    }
                } else {
                    // On denial, a toast explains that storage access is blocked and the whole
                    // activity is closed, not just the dialog.
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }


                break;


            default:
        }
    }

    /**
     * Downloads the guide saler's QR code into the share image directory and registers it with the
     * gallery. It needs mReseGetGuideSalerEntity, which only completeGetGuideSaler sets; before
     * that response arrives the call returns without showing the loading dialog.
     */
    private void saveImage() {
        if(mReseGetGuideSalerEntity==null)return;
        getLoadingDialog().show();


        // The try block only covers work done before the download starts, such as reading
        // data.qrcode or the directory. Errors from the download itself arrive through onError
        // instead.
        try {
            String url = mReseGetGuideSalerEntity.data.qrcode;
            final String mDirectory = AppConfig.getInstant().getShareImagePath();

            // The file name is fixed, so every save targets the same path in the share directory.
            final File file = new File(mDirectory, "shareQrcode.jpg");
            // Both download callbacks hide the loading dialog opened above, so it is closed on
            // success and on error alike.
            RequestHandler.donwloadFile(url, new FileCallBack(mDirectory, file.getName()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getLoadingDialog().hide();
                    ToastUtils.showToast("保存失败");
                }

                @Override
                public void onResponse(File response, int id) {
                    getLoadingDialog().hide();
                    // The path is rebuilt from the directory and the downloaded file's name so the
                    // media entry points at the file that was actually written.
                    GalleryUtils.insertMedia(mDirectory+"/"+response.getName(),file.getName());
                    GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());

                    // The QR dialog is closed only after a successful save, so after a failed save
                    // the user can still retry from it.
                    if(mCounselorQrcodeDialog!=null){
                        mCounselorQrcodeDialog.dismiss();
                    }
                    ToastUtils.showToast("已保存至相册");

                }
            });
        } catch (Exception e) {
            ToastUtils.showToast("保存失败");
            Logger.exception(e);
            getLoadingDialog().hide();
        }
    }

    private void initResp(){
        ReseRecommendMerchandiseEntity entity = new ReseRecommendMerchandiseEntity();
        ReseRecommendMerchandiseEntity.RecmmerdEntity recmmerdEntity = entity.new RecmmerdEntity();
        recmmerdEntity.price = "100";
        recmmerdEntity.title = "测试1";
        recmmerdEntity.grouponPrice = "80";
        recmmerdEntity.abbreviation  = "橘子";
        recmmerdEntity.merchandiseid = "100";
        recmmerdEntity.grouponFlag = "1";
        recmmerdEntity.soldout = 0;
        recmmerdEntity.squareCoverImage = "https://imgcdn.shop.example/merchandise/cover/201811/2635/9484739.png";



        ReseRecommendMerchandiseEntity.RecmmerdEntity recmmerdEntity1 = entity.new RecmmerdEntity();
        recmmerdEntity1.price = "100";
        recmmerdEntity1.title = "测试1";
        recmmerdEntity1.grouponPrice = "80";
        recmmerdEntity1.abbreviation  = "橘子";
        recmmerdEntity1.merchandiseid = "100";
        recmmerdEntity1.grouponFlag = "1";
        recmmerdEntity1.soldout = 0;
        recmmerdEntity.squareCoverImage = "https://imgcdn.shop.example/merchandise/cover/201811/2635/9484739.png";


        ReseRecommendMerchandiseEntity.RecmmerdEntity recmmerdEntity2= entity.new RecmmerdEntity();
        recmmerdEntity2.price = "120";
        recmmerdEntity2.title = "测试1";
        recmmerdEntity2.grouponPrice = "80";
        recmmerdEntity2.abbreviation  = "苹果子";
        recmmerdEntity2.merchandiseid = "100";
        recmmerdEntity2.grouponFlag = "1";
        recmmerdEntity2.soldout = 0;
        recmmerdEntity2.squareCoverImage = "https://imgcdn.shop.example/merchandise/cover/201811/2635/9484739.png";




        List<ReseRecommendMerchandiseEntity.RecmmerdEntity> entities = new ArrayList<>();
        entities.add(recmmerdEntity);
        entities.add(recmmerdEntity1);
        entities.add(recmmerdEntity2);
        mRecommendAdapter.setNewData(entities);
    }

    /**
     * Sets up a two-column grid backed by the recommendation adapter, with the success header as
     * the adapter's header view.
     */
    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        mRecommendAdapter = new RecommendAdapter(this, R.layout.item_recommend_home, null);
        mRecommendAdapter.addHeaderView(mHeaderView);
        recyclerView.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReseRecommendMerchandiseEntity.RecmmerdEntity entity = (ReseRecommendMerchandiseEntity.RecmmerdEntity)adapter.getItem(position);
                // getItem yields null for a position with no data item, and such clicks are
                // ignored.
                if (entity == null) {
                    return;
                }
                String id = entity.merchandiseid;
                ProductDetailThirdActivity.gotoActivity(OrderSucceedActivity.this, id);
                // Each opened product is also reported to the statistics engine under the
                // "ePayPersonRecmd" source tag.
                DataStatisticsEngine.getInstance().enterCommonRecommendDetail("ePayPersonRecmd",id);
            }
        });

    }



    private void initPullToRefreshView() {
        pullToRefresh.setOverScrollBottomShow(false);
        pullToRefresh.setAutoLoadMore(true);
        pullToRefresh.setEnableLoadmore(true);
        // The pull-down and pull-up callbacks post their loads to the main looper with zero delay,
        // so the request starts after the refresh layout's callback has returned.
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullingDown(refreshLayout, fraction);
            }

            @Override
            public void onFinishRefresh() {
                super.onFinishRefresh();
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-down reloads from the start, and completeRecommeds then replaces
                        // the list and turns pull-up back on.
                        loadRecommed(true);

                    }
                },0);
            }
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh field is set to false before the call, so it records that
                        // the latest request was a load-more.
                        refresh = false;
                        loadRecommed(refresh);
                    }
                },0);
            }




        });
    }

    /**
     * Asks the recommendation presenter for a page. The flag chooses between reloading and
     * appending; the product id and order id passed here are the ones read in initView.
     */
    private void loadRecommed(boolean refresh) {
        if (mRecommedPresenter != null){
            mRecommedPresenter.loadRecommeds(refresh,2, mMerchandiseIds,mOrderID);
        }
    }

    private boolean judgeStatusColor() {
        if (mRecommendAdapter.getData() == null
                || mRecommendAdapter.getData().size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    private void changePullToRefreshBottom(boolean needMargin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)pullToRefresh.getLayoutParams();
        if (judgeStatusColor()) {
            if (needMargin) {
                params.setMargins(0, YHDXUtils.dip2px(60), 0, YHDXUtils.dip2px(45));
            }else {
                params.setMargins(0, YHDXUtils.dip2px(60), 0, 0);
            }
        }else {
            if (needMargin) {
                params.setMargins(0, 0, 0, YHDXUtils.dip2px(45));
            }else {
                params.setMargins(0, 0, 0, 0);
            }
        }
        pullToRefresh.setLayoutParams(params);
    }

    private void setNoMore() {
        // Once a page reports no more items, pull-up stays off until a later refresh turns it
        // back on.
        pullToRefresh.setAutoLoadMore(false);
        pullToRefresh.setEnableLoadmore(false);
    }


    // instance state is intentionally not saved
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * After the base data setup, requests the guide saler. The answer comes back through
     * completeGetGuideSaler, which starts the counselor dialog chain.
     */
    @Override
    protected void initData() {
        super.initData();
        mCounselorPresenter.getGuideSaler(new ReqGetGuideSalerEntity());
    }

    /**
     * Detaches this activity from EventHub after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
    }

    /**
     * Variant for callers holding only a Context. FLAG_ACTIVITY_NEW_TASK is set because Android
     * requires that flag when an activity is started from a context that is not an Activity.
     */
    public static void gotoActivitys(Context activity,String merchandiseId, String orderId) {
        Intent intent = new Intent(activity, OrderSucceedActivity.class);
        intent.putExtra("key_productg_details_id", merchandiseId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_order_id", orderId);
        activity.startActivity(intent);
    }


    /**
     * Starts the screen from an existing activity inside its task, passing the product id and
     * order id that initView reads.
     */
    public static void gotoActivity(Activity activity,String merchandiseId, String orderId) {
        Intent intent = new Intent(activity, OrderSucceedActivity.class);
        intent.putExtra("key_productg_details_id", merchandiseId);
        intent.putExtra("key_order_id", orderId);
        activity.startActivity(intent);
    }

    @Override
    public void setPresenter(OrderContract.Presenter presenter) {

    }

    /**
     * Opens the screen in a new task with only the order id, so the recommendation request goes
     * out without a product id, and finishes the calling activity.
     */
    public static void gotoNewTaskActivity(Activity activity, String orderId){
        Intent intent = new Intent(activity,OrderSucceedActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_order_id", orderId);
        activity.startActivity(intent);
        activity.finish();
    }


    /**
     * Applies a recommendation page. A refresh replaces the list, turns pull-up loading back on
     * after setNoMore may have turned it off, and ends the pull-down. A load-more appends and ends
     * the pull-up. For example, a refresh returning 20 items with is_more false fills the grid,
     * shows the recommend header, then disables pull-up again.
     */
    @Override
    public void completeRecommeds(boolean refresh, boolean is_more, ReseRecommendMerchandiseEntity respRecommendMerchandise) {

        // A null response means the page failed, so both indicators are stopped and the current
        // list is kept.
        if (respRecommendMerchandise != null) {
            if(refresh){
                pullToRefresh.setAutoLoadMore(true);
                pullToRefresh.setEnableLoadmore(true);
                // The page is read from data.data without a null check on data, so a non-null
                // response is expected to carry it.
                mRecommendAdapter.setNewData(respRecommendMerchandise.data.data);
                pullToRefresh.finishRefreshing();
                // The recommend header section is shown only when the refreshed list has at least
                // one product; an empty first page hides it.
                if (mRecommendAdapter.getData() != null && mRecommendAdapter.getData().size() > 0) {
                    recommendView.setVisibility(View.VISIBLE);
                } else {
                    recommendView.setVisibility(View.GONE);
                }

            }else{
                mRecommendAdapter.addData(respRecommendMerchandise.data.data);
                pullToRefresh.finishLoadmore();
            }
            if (!is_more) {
                setNoMore();
            }
        } else {
            pullToRefresh.finishRefreshing();
            pullToRefresh.finishLoadmore();
        }


    }

    @Override
    public void completeNewRecommends(boolean refresh, boolean is_more, RespRecommendMerchandiseNewEntity respRecommendMerchandise) {

    }

    @Override
    public void completeRecommend(ResCategoryListEntity entity, ResponseStatus status) {

    }

    @Override
    public void completeReceipt(ReseOrderReceiptEntity entity) {

    }

    @Override
    public void completeConfirmgoods(RespConfirmGoodsEntity entity) {

    }

    @Override
    public void completeRevokeorder(RespOrderRevokeEntity entity) {

    }

    @Override
    public void completeEvokeOrderstatus(RespRevokeOrderStatusEntity entity) {

    }

    @Override
    public void completeShareorderExistsShare(RespShareorderExistsShareEntity entity) {

    }


    @Override
    public void computeVIPMerchadnise(ReseVIPMerchadniseEntity entity) {

    }

    @Override
    public void completeBalancepay(ReseBalancepayEntity entity) {

    }

    @Override
    public void completeOrderRevokeReason(RespRevokeOrderEntity entity) {

    }

    @Override
    public void completeToPay(RespPayTradeOrderEntity entity) {

    }

    @Override
    public void completePayTradeOrder(RespPayTradeOrderEntity entity) {

    }

    @Override
    public void completePayStatus(boolean refresh, boolean is_more, RespPayStatusEntity entity) {

    }

    @Override
    public void completePayDetail(RespPayOrderDetailEntity detailEntityData) {

    }

    @Override
    public void completePackages(ResePackagesEntity entity) {

    }

    @Override
    public void setPresenter(RecommedContract.Presenter presenter) {

    }

    /**
     * Uses the same BaseActivity loading dialog as saveImage, so whichever flow finishes first
     * hides it for both.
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
    public void showErrorView() {

    }

    @Override
    public void completeAddressListHistoryIdcard(ReseAddressListhistoryIdCardEntity entity) {

    }

    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity entity) {

    }

    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity entity) {

    }

    @Override
    public void completeUserVerifySaveIdInfo(ReseVerifySaveIdInfoEntity entity) {

    }

    @Override
    public void completeValidGiftCardInfo(boolean isValid, int payAmount, int selectType, RespGiftCardEntity.GiftCard giftCard) {

    }

    @Override
    public void completeValidDiscountInfo(boolean isValid, int payAmount, int selectType, RespDiscountInfoEntity.DiscountInfo discountInfo) {

    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {

    }

    @Override
    public void completeGoldTotalAmount(boolean success, int amount) {

    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void detach() {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Opens the share screen only when the presenter returns share content; a null result opens
     * nothing.
     */
    @Override
    public void completeShareMerchandise(ReseOrderMerchandiseEntity reseOrderMerchandiseEntity) {
        if(reseOrderMerchandiseEntity!=null){
            InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_share_order_confirmed_click_name));
            ShareActivity.gotoActivity(this, reseOrderMerchandiseEntity);
        }


    }


    /**
     * The counselor dialog, its QR-code dialog and the guide saler response are kept as fields so
     * later callbacks can dismiss the dialogs or reuse the QR-code URL.
     */
    private CounselorDialog mCounselorDialog;
    private CounselorQrcodeDialog mCounselorQrcodeDialog;
    private ReseGetGuideSalerEntity mReseGetGuideSalerEntity;
    /**
     * Called after the user binds a guide saler from the counselor dialog. It closes that dialog
     * and opens the QR-code dialog with this activity as its save handler, so the dialog's save
     * action comes back to save.
     */
    @Override
    public void completeBindGuideSaler(ReseBindGuideSalerEntity entity) {
        if (mCounselorDialog != null) {
            mCounselorDialog.dismiss();
        }

        mCounselorQrcodeDialog=new CounselorQrcodeDialog(this);
        // The QR-code URL comes from the stored guide saler response, so this relies on
        // completeGetGuideSaler having stored it earlier.
        mCounselorQrcodeDialog.dialogShow(mReseGetGuideSalerEntity.data.qrcode,this);
    }



    /**
     * Stores the guide saler response for later binding and saving, then shows the counselor
     * dialog with the presenter it uses for the bind request. A null response leaves the stored
     * entity unset, and saveImage then does nothing.
     */
    @Override
    public void completeGetGuideSaler(ReseGetGuideSalerEntity entity) {

        if(entity!=null) {
            mReseGetGuideSalerEntity =entity;
            mCounselorDialog = new CounselorDialog(this);
            mCounselorDialog.dialogShow(mReseGetGuideSalerEntity, mCounselorPresenter);
        }

    }
    /**
     * Read only by the permission callback to decide whether a granted storage permission should
     * go on to save the QR image.
     */
    private boolean mSave = true;

    /**
     * Entry point from the QR-code dialog. When checkScrdStorage returns true the image is saved
     * at once; otherwise the save can still go ahead from onRequestPermissionsResult once
     * permission is granted.
     */
    @Override
    public void save() {
        if (checkScrdStorage()) {
            saveImage();
        }
    }
}
