/*
 * Lists products that material can be published for and lets the user start an image or video
 * upload for one of them. onCreate reads orderId and isOrder from the intent, and initData builds
 * the list, wires the listeners and requests the first page through the presenter. Results arrive
 * in completeMaterialPublishLists, which switches between the list and the empty-state group. A
 * row's upload action opens a bottom dialog whose tag picks the image or video upload screen, and
 * the product's id, cover and title are forwarded along with isOrder.
 */
package com.pritefen.live.ui.material.youshi;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.ui.dialog.builder.DialogProductController;
import com.pritefen.live.ui.dialog.builder.OnItemClickListener;
import com.pritefen.live.ui.dialog.material.UploadMaterialDialog;
import com.pritefen.live.ui.material.youshi.adapter.MaterialPublishAdapter;
import com.pritefen.live.ui.material.youshi.bean.RespMaterialPublishEntity;
import com.pritefen.live.ui.order.OrderManagerActivity;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;

public class PublishMaterialYsActivity extends BaseActivity implements MaterialPublishContract.View,
        MaterialPublishAdapter.UploadMaterialInterface{

    /**
     * pageSize and pageNo are never changed in this class, so each load asks for page 1 with 10
     * items.
     */
    private int pageSize = 10;
    private int pageNo = 1;
    private MaterialPublishPresenter materialPublishPresenter;
    /**
     * Overwritten from the intent in onCreate; getStringExtra returns null when the extra is
     * absent.
     */
    private String orderId= "";
    private MaterialPublishAdapter mAdapter;

    @BindView(R.id.mCommonHeadView)
    CommonHeadView mCommonHeadView;
    @BindView(R.id.mTvHint)
    TextView mTvHint;
    @BindView(R.id.mLine)
    View mLine;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mTvDes1)
    TextView mTvDes1;
    @BindView(R.id.mTvDes2)
    TextView mTvDes2;
    @BindView(R.id.mToOrderList)
    TextView mToOrderList;
    @BindView(R.id.mGroupNoData)
    Group mGroupNoData;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    private DialogProductController upLoadDialog;
    /**
     * Read from the intent and forwarded unchanged to both upload screens.
     */
    private boolean isOrder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_publish_material_layout);
        ButterKnife.bind(this);
        // Views are bound and extras read before super.onCreate runs.
        orderId = getIntent().getStringExtra("orderId");
        isOrder = getIntent().getBooleanExtra("isOrder",false);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();
        mCommonHeadView.setTitle("可发布素材商品");
        // The order matters: initRecyclerView creates mAdapter and the presenter, initListener
        // uses mAdapter, and loadData uses the presenter, so reordering these calls leads to a
        // NullPointerException.
        initRecyclerView();
        initListener();
        loadData();
    }

    private void initListener() {

        mAdapter.setUploadMaterialListener(this);
        loadingView.prepareLoading().show();

        // The loading view's action button retries the same first-page request.
        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                loadData();
            }
        });

        loadingView.hide();

        mToOrderList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OrderManagerActivity.gotoActivity(PublishMaterialYsActivity.this,0);
            }
        });
    }

    private void loadData() {

        // orderId is passed as read from the intent, so it may be null.
        materialPublishPresenter.loadMaterialPublishList(pageSize, pageNo,orderId);

    }

    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MaterialPublishAdapter(R.layout.item_publish_material_layout);
        recyclerView.setAdapter(mAdapter);

        // the presenter registers itself through setPresenter
        new MaterialPublishPresenter(this);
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
    public void showMessage(String msg) {

    }

    @Override
    public void alertMessage(String title, String message, String yes, String cancel) {

    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void completeMaterialPublishLists(RespMaterialPublishEntity materialSelfPublishEntity, boolean isHasMore) {

        // A null result shows the empty-state group and hides the list.
        if (materialSelfPublishEntity == null){
            mGroupNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            mGroupNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // setNewData replaces the adapter contents instead of appending to them.
            mAdapter.setNewData(materialSelfPublishEntity.getData());
        }
    }

    @Override
    public void setPresenter(MaterialPublishContract.Presenter presenter) {
        // The cast requires a MaterialPublishPresenter; any other Presenter type throws
        // ClassCastException.
        materialPublishPresenter = (MaterialPublishPresenter) presenter;

    }

    @Override
    public void detach() {

    }

    @Override
    public void upLoadMaterial(RespMaterialPublishEntity.DataBean item) {

        // A null row item is ignored and no dialog is shown.
        if (item == null) {
            return;
        }
        showUploadDialog(item);
    }

    private void showUploadDialog(RespMaterialPublishEntity.DataBean item){

        // A new dialog is built on each call and stored in upLoadDialog, which its own click
        // handler uses to dismiss it; it is attached to the activity that AppContext reports as
        // current.
        upLoadDialog = new DialogProductController().construct(AppContext.getApp().getcurrentActivity(), new UploadMaterialDialog().isBottomShow(true).cancelAble(true)
                .isFullScreen(false)
                .setClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(String tag, Object data, int position) {
                        // GO_TO_IMAGES and GO_TO_VIDEO each open their upload screen and then
                        // dismiss the dialog, while CLOSE only dismisses it.
                        if (TextUtils.equals(tag, "GO_TO_IMAGES")) {

                            skipToMaterialImage(item,false);
                            upLoadDialog.disMissDialog();
                        }
                        if (TextUtils.equals(tag, "GO_TO_VIDEO")) {
                            skipToMaterialVideo(item,false);
                            upLoadDialog.disMissDialog();
                        }
                        if (TextUtils.equals(tag, "CLOSE")) {
                            upLoadDialog.disMissDialog();
                        }
                    }
                }));

        if (upLoadDialog != null) {
            upLoadDialog.showBottom();
        }
    }


    private void skipToMaterialImage(RespMaterialPublishEntity.DataBean item, boolean isEdit){

        // Both callers pass isEdit false; the image screen gets true as its fifth argument and the
        // video screen gets false.
        CreateMaterialUploadActivity.gotoActivity(this,item.getMerchandiseId(),item.getCoverImage(),item.getTitle(),true,null,isEdit,isOrder);
    }

    private void skipToMaterialVideo(RespMaterialPublishEntity.DataBean item,boolean isEdit){

        CreateMaterialVideoActivity.gotoActivity(this,item.getMerchandiseId(),item.getCoverImage(),item.getTitle(),false,null,isEdit,isOrder);
    }
}
