/*
 * Shows the after-sale record of one sub-order. Order, sub-order and product details come from the
 * launch intent, and the product summary is drawn from them straight away. A presenter is then
 * asked for the after-sale info by sub-order id, and its results arrive through the
 * AfterSaleContract.View methods, which fill the reason fields and an image grid. Tapping the
 * schedule in the header asks for the compensation status and opens a refund dialog activity with
 * it. The presenter is created in initData and detached in onDestroy.
 */
package com.pritefen.live.ui.aftersale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.AfterSaleApplyEntity;
import com.pritefen.live.protocol.entity.resp.RespAfterSaleInfo;
import com.pritefen.live.protocol.entity.resp.RespAfterSaleInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespCommitAfterSaleEntity;
import com.pritefen.live.protocol.entity.resp.RespPayReasonEntity;
import com.pritefen.live.ui.aftersale.adapter.AfterSaleApplyAdapter;
import com.pritefen.live.ui.dialog.AfterSaleDialog;
import com.pritefen.live.ui.order.DialogOrderRefundActivity;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.AfterSaleHeaderView;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleActivity extends BaseActivity implements AfterSaleContract.View {

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.afterSaleHeaderView)
    AfterSaleHeaderView afterSaleHeaderView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.imageView)
    SimpleDraweeView imageView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    private Activity act;

    private String orderId;
    private String suborderId;
    private String name;
    private String price;
    private int count;
    private String productImg;

    private AfterSaleApplyAdapter afterSaleApplyAdapter;

    private List<AfterSaleApplyEntity> entityList;

    private AfterSaleContract.Presenter mPresenter;

    private List<AfterSaleApplyEntity> dataList;

    private int from;//区分标记,=1时弹出提示框

    /**
     * The layout is set and the views are bound before super.onCreate, so fields such as gridView
     * and loadingView are already set by the time the base class runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        act = this;
        setContentView(R.layout.activity_aftersale_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mHeadView.setTitle(R.string.after_sale_title);

        // Must run before load and before the from check below, because both depend on values read
        // from the intent.
        initIntent();

        entityList=new ArrayList<>();
        // The adapter starts with an empty list; dataChange later replaces its contents with the
        // image entries.
        afterSaleApplyAdapter=new AfterSaleApplyAdapter(act,entityList,1);
        gridView.setAdapter(afterSaleApplyAdapter);

        // The presenter is created before load is called, so the null guard in load passes on this
        // first request.
        mPresenter = new AfterSalePresenter(this);

        load();

        // from is 0 when the activity was started through the gotoActivity overload without it, so
        // only callers that pass 1 get the dialog.
        if(from==1)
        isOverTimeDialog();

    }

    //弹出售后提示框
    private void  isOverTimeDialog() {
        AfterSaleDialog dialog=new AfterSaleDialog(act);
        dialog.dialogShow();
    }

    /**
     * Missing extras leave the strings null and the counts 0; fillData then shows the product
     * summary before any network data arrives.
     */
    private void initIntent(){
        Intent intent=getIntent();
        orderId=intent.getStringExtra("orderId");
        suborderId=intent.getStringExtra("suborderId");
        name=intent.getStringExtra("name");
        count=intent.getIntExtra("count",0);
        from = intent.getIntExtra("from",0);
        productImg=intent.getStringExtra("productImg");
        price = intent.getStringExtra("price");
        fillData();
    }

    private void fillData() {
        // Loads the product image at 60 by 60 with a fixed suffix string and shows a default
        // product drawable as the placeholder.
        ImageLoader.loadImageView(productImg, imageView, "!/fw/120", R.drawable.default_product_home, 60, 60);
        tvTitle.setText(StringUtils.getString(name));
        // The price is placed into the money_symbol format string rather than shown bare.
        tvPrice.setText(YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(price)));
        // With no count extra this shows "x0".
        tvNumber.setText("x"+count);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when the action button shows the refresh text, so taps in any other
                // loading state do nothing.
                if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load();
                }
            }
        });

        afterSaleHeaderView.setOnSheduleClickListener(new AfterSaleHeaderView.OnScheduleClickListener() {
            @Override
            public void onScheduleClick(View view) {
                // The loading dialog shown here is hidden in completeCompensateStatus once the
                // status arrives.
                getLoadingDialog().show();
                mPresenter.getCompensateStatus(orderId, suborderId);
            }
        });
    }

    /**
     * The guard keeps load from failing if it is called before a presenter has been set.
     */
    private void load() {
        if (mPresenter != null)
            mPresenter.getAfterSaleInfo(suborderId);
    }

    @Override
    public void setPresenter(AfterSaleContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void alertMessage(String message, String postiveText, String netiveText, String title) {

    }

    /**
     * This overload and the next differ only in the from extra; this one leaves it out, so the
     * activity reads from as 0 and shows no dialog.
     */
    public static void gotoActivity(Activity activity,String orderId,String suborderId,String name,int count,String productImg,String price){
        Intent intent=new Intent(activity,AfterSaleActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("suborderId",suborderId);
        intent.putExtra("name",name);
        intent.putExtra("count",count);
        intent.putExtra("productImg",productImg);
        intent.putExtra("price",price);
        activity.startActivity(intent);
    }
    public static void gotoActivity(Activity activity,String orderId,String suborderId,String name,int count,int from,String productImg,String price){
        Intent intent=new Intent(activity,AfterSaleActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("suborderId",suborderId);
        intent.putExtra("name",name);
        intent.putExtra("count",count);
        intent.putExtra("from",from);
        intent.putExtra("productImg",productImg);
        intent.putExtra("price",price);
        activity.startActivity(intent);
    }

    @Override
    public void showLoadingView() {
        loadingView.prepareLoading().show();
    }

    @Override
    public void hideLoadingView() {
        loadingView.hide();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void completeAfterSaleInfo(RespAfterSaleInfoEntity respAfterSaleInfoEntity) {
        // Hides the loading view first, then fills the status header and text fields from the data
        // payload; the reason field shows serviceReasonInfo.
        loadingView.hide();

        RespAfterSaleInfo info=respAfterSaleInfoEntity.data;

        afterSaleHeaderView.changeAfterSaleStatus(info);

        String damageCount = info.damageCount;
        String phone = info.phone;
        String serviceReason = info.serviceReason;
        String serviceReasonInfo = info.serviceReasonInfo;
        String reasonDesc = info.reasonDesc;
        List<String> imageList = info.imageList;
        String rejectedReason=info.rejectedReason;

        tvCount.setText(StringUtils.getString(damageCount));
        tvPhone.setText(StringUtils.getString(phone));
        tvReason.setText(StringUtils.getString(serviceReasonInfo));
        tvDesc.setText(StringUtils.getString(reasonDesc));

        // The images go to the grid last, after the text fields are filled.
        dataChange(imageList);
    }

    @Override
    public void completePayReason(RespPayReasonEntity respPayReasonEntity) {

    }

    @Override
    public void completeCommitInfo(RespCommitAfterSaleEntity respCommitAfterSaleEntity) {

    }

    @Override
    public void completeCompensateStatus(RespAfterSaleInfoEntity respCommitAfterSaleEntity) {
        // Closes the dialog opened in the schedule click handler before moving to the refund
        // screen.
        getLoadingDialog().hide();

        RespAfterSaleInfo info=respCommitAfterSaleEntity.data;
        String refundStatus=info.refundStatus;
        // The fee is sent as text with a yuan suffix; for example, a refundFee of 12.5 is passed
        // as "12.5元".
        DialogOrderRefundActivity.gotoActivity(AfterSaleActivity.this,info.refundFee+"元",refundStatus,info.refundChannel,1);
    }

    /**
     * A null or empty list returns early, so the grid keeps whatever images it showed before;
     * otherwise dataList is reused, each URL becomes one entry (two URLs give two grid items), and
     * the adapter receives the whole list.
     */
    private void dataChange(List<String> imgList) {
        if(imgList==null||imgList.isEmpty())
        return;

        if(dataList==null)
            dataList=new ArrayList<>();
        else
            dataList.clear();

        for(String url:imgList){
            AfterSaleApplyEntity entity=new AfterSaleApplyEntity(url,0,1);
            dataList.add(entity);
        }
        afterSaleApplyAdapter.update(dataList);
    }

    @Override
    public void detach() {

    }

    @Override
    public Context contextView() {
        return act;
    }

    @Override
    public void showErrorView() {
        loadingView.prepareIOErrPrompt().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached when the activity is destroyed; this activity's own detach
        // does nothing.
        if (mPresenter != null)
            mPresenter.detach();
    }
}
