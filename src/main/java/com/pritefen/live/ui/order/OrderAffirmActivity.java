/*
 * Shows the screen reached once an order's goods are confirmed received. It offers links to the
 * order details, to writing an evaluation and to a shared web page, plus a horizontal strip of the
 * order's merchandise images. onCreate reads the order id, VIP flag, full-refund flag and gold
 * count from the Intent extras that gotoActivity writes. initView wires the click handlers, and
 * initData asks an EvaluatePresenter for the order's share/evaluation settings, whose reply comes
 * back through completeShareorderEvaluationSetting to fill the list. The mIsVip flag is read in
 * all three places and keeps the evaluation views hidden for VIP users.
 */
package com.pritefen.live.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.GiftDiscountGoldEngine;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.entity.ReqShareOrderEvaluateSettingEntity;
import com.pritefen.live.protocol.entity.resp.ReseShareorderEvaluationSettingEntity;
import com.pritefen.live.protocol.entity.resp.RespCommitEvaluateInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespEvaluateDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.live.ui.evaluate.CreateEvaluateActivity;
import com.pritefen.live.ui.evaluate.EvaluateContract;
import com.pritefen.live.ui.evaluate.EvaluatePresenter;
import com.pritefen.live.ui.order.adapter.OrderMerchandiseAffirmAdapter;
import com.pritefen.live.ui.order.view.FullRefundConfirmGoldFragment;
import com.pritefen.live.ui.order.view.FullRefundNoGoldDialogFragment;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.utils.YHDXUtils;

public class OrderAffirmActivity extends BaseActivity implements EvaluateContract.View {


    /**
     * Each bound view is also looked up with findViewById in onCreate before ButterKnife.bind
     * runs, and both lookups use the same ids in activity_pay_affirm.
     */
    @BindView(R.id.tvDetails)
    TextView tvDetails;
    @BindView(R.id.rlList)
    RelativeLayout rlList;
    @BindView(R.id.tvEvaluate)
    TextView tvEvaluate;
    @BindView(R.id.ivBg)
    SimpleDraweeView ivBg;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * When true, the evaluation button, share banner and merchandise list container are hidden,
     * and a tap on the container reaches nothing unless keyType is set.
     */
    private boolean mIsVip;
    /**
     * Created in initView; load() sends no request while this is still null.
     */
    private EvaluateContract.Presenter mPresenter;
    /**
     * Read from "key_order_id" in both onCreate and initView, then sent with the settings request
     * and passed to the details screen, the evaluation editor and the image adapter.
     */
    private String mOrderID;
    private String mMerchandiseIds;
    /**
     * Full-refund flag kept as text; only the exact value "1" makes initData show a refund dialog.
     */
    private String isAllReturn;
    /**
     * Gold count kept as decimal text; initData parses it with Integer.valueOf, which throws
     * NumberFormatException on text that is not a whole number.
     */
    private String gold;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Layout, view references and Intent fields are all set before super.onCreate is called,
        // so anything reached from that call already sees them.
        setContentView(R.layout.activity_pay_affirm);
        tvDetails = findViewById(R.id.tvDetails);
        rlList = findViewById(R.id.rlList);
        tvEvaluate = findViewById(R.id.tvEvaluate);
        ivBg = findViewById(R.id.ivBg);
        rvList = findViewById(R.id.rvList);
        mOrderID = getIntent().getStringExtra("key_order_id");
        mIsVip = getIntent().getBooleanExtra("key_is_vip", false);
        isAllReturn = getIntent().getStringExtra("is_all_return");
        gold = getIntent().getStringExtra("gold");
        // Runs after the findViewById calls and assigns the same fields from the same ids.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.order_goto_complete);
        // Declared final because the anonymous list click handler below captures it; it picks
        // between opening order details and opening the evaluation editor.
        final boolean keyType = getIntent().getBooleanExtra("key_type", false);
        mMerchandiseIds = getIntent().getStringExtra("key_productg_details_id");
        mOrderID = getIntent().getStringExtra("key_order_id");
        //查看详情
        tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailsActivity.gotoActivity(OrderAffirmActivity.this, mOrderID);
            }
        });
        tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys match what gotoActivity stored, including the trailing space in
                // "key_abbreviate "; without that space the lookup returns null.
                CreateEvaluateActivity.gotoStartActivity(OrderAffirmActivity.this,
                        getIntent().getStringExtra("key_images"),
                        mOrderID,
                        getIntent().getStringExtra("key_productg_details_id"),
                        getIntent().getStringExtra("key_expressId"),
                        getIntent().getStringExtra("key_abbreviate "));
            }
        });
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转
                WebViewActivity.gotoActivity(OrderAffirmActivity.this, ConstantsURL.WEB_SHARE, YHDXUtils.getResString(R.string.order_share_title));
            }
        });
        mPresenter = new EvaluatePresenter(this);
        // The banner image comes from the cached user page entity; if the entity, its
        // evaluationResult or the image URL is null or empty, the banner is hidden instead.
        if (UserInfoEngine.getInstante().getMyPageEntity() != null && UserInfoEngine.getInstante().getMyPageEntity().evaluationResult != null && !TextUtils.isEmpty(UserInfoEngine.getInstante().getMyPageEntity().evaluationResult.evaluationImage)) {
            ImageLoader.loadBackground(UserInfoEngine.getInstante().getMyPageEntity().evaluationResult.evaluationImage, ivBg);
        } else {
            ivBg.setVisibility(View.GONE);

        }

        rlList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: with keyType true even a VIP user reaches order
                // details, a VIP user without keyType gets no action, and everyone else opens the
                // evaluation editor.
                if (keyType) {
                    OrderDetailsActivity.gotoActivity(OrderAffirmActivity.this, mOrderID);
                } else if (mIsVip) {
                    return;
                } else {
                    CreateEvaluateActivity.gotoStartActivity(OrderAffirmActivity.this,
                            getIntent().getStringExtra("key_images"),
                            mOrderID,
                            getIntent().getStringExtra("key_productg_details_id"),
                            getIntent().getStringExtra("key_expressId"),
                            getIntent().getStringExtra("key_abbreviate "));
                }
            }
        });
        // completeShareorderEvaluationSetting can set rlList visible again when images arrive, so
        // it repeats the VIP check for rlList.
        if (mIsVip) {
            tvEvaluate.setVisibility(View.GONE);
            ivBg.setVisibility(View.GONE);
            rlList.setVisibility(View.GONE);
        }
    }

    private void load() {
        if (mPresenter != null) {
            // The reply arrives in completeShareorderEvaluationSetting, which builds the image
            // list.
            ReqShareOrderEvaluateSettingEntity reqShareOrderEvaluateSettingEntity = new ReqShareOrderEvaluateSettingEntity(mOrderID);
            mPresenter.shareorderEvaluationSetting(reqShareOrderEvaluateSettingEntity);
        }
    }


    @Override
    protected void initData() {
        super.initData();
        load();
        // the receipt may have earned coins: the order page reads them afresh, as after a payment
        GiftDiscountGoldEngine.getInstance().request();
        // Null or any value other than "1" shows no dialog. For example, gold "30" shows the
        // confirm-gold fragment, while gold null, "" or "0" shows the no-gold dialog.
        if ("1".equals(isAllReturn)) {//全额退款
            if (!TextUtils.isEmpty(gold) && Integer.valueOf(gold) > 0) {//有金币

                FullRefundConfirmGoldFragment mfragment = new FullRefundConfirmGoldFragment();
                Bundle args = new Bundle();
                // The gold count is passed as its original String under "GOLD_NUMBER", not as a
                // parsed int.
                args.putSerializable("GOLD_NUMBER", gold);
                mfragment.setArguments(args);
                mfragment.show(getSupportFragmentManager(), "FullRefundConfirmGoldFragment");
            } else {//没有金币
                FullRefundNoGoldDialogFragment mfragment = new FullRefundNoGoldDialogFragment();
                mfragment.show(getSupportFragmentManager(), "FullRefundNoGoldDialogFragment");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
    }

    /**
     * Packs the launch arguments into extras. merchandiseId goes under "key_productg_details_id",
     * kdId under "key_expressId", kdNum under "key_abbreviate " with its trailing space, and
     * abbreviate under "key_images". The two booleans read back as false when absent.
     */
    public static void gotoActivity(Activity act, String merchandiseId, String orderId,
                                    String kdId, String kdNum, String abbreviate, boolean keyType, boolean isVip,String gold,String is_all_return) {
        Intent intent = new Intent(act, OrderAffirmActivity.class);
        intent.putExtra("key_productg_details_id", merchandiseId);
        intent.putExtra("key_order_id", orderId);
        intent.putExtra("key_expressId", kdId);
        intent.putExtra("key_abbreviate ", kdNum);
        intent.putExtra("key_images", abbreviate);
        intent.putExtra("key_type", keyType);
        intent.putExtra("key_is_vip", isVip);
        intent.putExtra("is_all_return",is_all_return);
        intent.putExtra("gold",gold);
        act.startActivity(intent);


    }

    @Override
    public void setPresenter(EvaluateContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // Dialog.hide only makes the dialog invisible, so the same dialog object is reused by the
        // next showLoadingView.
        getLoadingDialog().hide();

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void completeEvaluateInfo(RespEvaluateDetailEntity respEvaluateDetailEntity) {

    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {

    }

    @Override
    public void completeOrderShare(RespOderShareEntity respOderShareEntity) {

    }

    @Override
    public void updateUpLoadVideoProgress(int percent) {

    }

    @Override
    public void completeCommitInfo(RespCommitEvaluateInfoEntity respEvaluateDetailEntity) {

    }

    @Override
    public void upLoadVideoFailure() {

    }

    @Override
    public void completeUpLoadVideoProgress() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void detach() {

    }

    /**
     * A null response hides the banner, image list and container. A response carrying
     * data.orderMerchandiseImages gets a horizontal list whose adapter holds the order id, and the
     * container is shown. Any other response hides the list and container but leaves the banner as
     * initView set it.
     */
    @Override
    public void completeShareorderEvaluationSetting(ReseShareorderEvaluationSettingEntity reseShareorderEvaluationSettingEntity) {
        if (reseShareorderEvaluationSettingEntity == null) {
            ivBg.setVisibility(View.GONE);
            rvList.setVisibility(View.GONE);
            rlList.setVisibility(View.GONE);
        } else if (reseShareorderEvaluationSettingEntity != null && reseShareorderEvaluationSettingEntity.data != null && reseShareorderEvaluationSettingEntity.data.orderMerchandiseImages != null) {
            OrderMerchandiseAffirmAdapter mAdapter = new OrderMerchandiseAffirmAdapter(this,
                    reseShareorderEvaluationSettingEntity.data.orderMerchandiseImages);
            mAdapter.setOrderId(mOrderID);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvList.setLayoutManager(linearLayoutManager);
            rvList.setAdapter(mAdapter);
            rlList.setVisibility(View.VISIBLE);
        } else {
            rvList.setVisibility(View.GONE);
            rlList.setVisibility(View.GONE);
        }
        // Runs after every branch, so for VIP users the container ends hidden whatever the
        // response.
        if (mIsVip) {
            rlList.setVisibility(View.GONE);
        }
    }
}
