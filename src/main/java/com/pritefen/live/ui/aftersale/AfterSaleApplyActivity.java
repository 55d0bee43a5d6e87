/*
 * Implements the after-sale request form for one sub-order: the product shown at the top comes
 * from intent extras, and the user enters a count, an 11-character phone, a reason, a description
 * and up to four pictures. Reasons are loaded through the presenter when the form opens, and they
 * must arrive before the reason dialog can open. entityList feeds the picture grid: picture
 * entries come first, followed by one add-picture entry while fewer than MAX_PICTURE pictures are
 * present. Submitting goes through the presenter; on success the activity broadcasts an
 * AfterSaleMsg, opens AfterSaleActivity and finishes. The commitInfo flag chooses whether loading
 * shows as a dialog or in the page.
 */
package com.pritefen.live.ui.aftersale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.AfterSaleMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.AfterSaleApplyEntity;
import com.pritefen.live.protocol.entity.resp.RespAfterSaleInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespCommitAfterSaleEntity;
import com.pritefen.live.protocol.entity.resp.RespPayReasonEntity;
import com.pritefen.live.ui.aftersale.adapter.AfterSaleApplyAdapter;
import com.pritefen.live.ui.product.GalleryActivity;
import com.pritefen.live.utils.PictureSelectUtil;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.MyGridView;
import com.pritefen.live.view.SelectApplayReasonFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请售后
 */
public class AfterSaleApplyActivity extends BaseActivity implements
        AfterSaleContract.View, SelectApplayReasonFragment.SelectDialogListener {
    /**
     * Caps the number of pictures: updateList drops the add-picture entry once the list reaches
     * this size, and startPhotoAlbum uses it to work out how many more the picker may return.
     */
    private static final int MAX_PICTURE = 4;
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.imageView)
    SimpleDraweeView imageView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * Kept as the Context for adapters, navigation and contextView().
     */
    private Activity act;
    private AfterSaleContract.Presenter mPresenter;
    /**
     * Grid model: entries of type 0 are chosen pictures, and an entry of type 1 at the end is the
     * add-picture slot.
     */
    private List<AfterSaleApplyEntity> entityList;
    private AfterSaleApplyAdapter afterSaleApplyAdapter;
    private AfterSaleApplyEntity entity;
    /**
     * Stays null until completePayReason runs, so tapping the reason row does nothing until then.
     */
    private RespPayReasonEntity.DataBean[] reasonArray;
    private String orderId;
    /**
     * initIntent overwrites this value from the "suborderId" extra.
     */
    private String suborderId = "246";
    private List<String> urlList;
    /**
     * Holds the value of the reason picked in the dialog, and is sent on commit in place of the
     * displayed reason text.
     */
    private String reasonId;
    private String name;
    private int count;
    private String productImg;
    private String price;
    /**
     * True from the moment a submit starts until the next hideLoadingView, so submit progress
     * shows as a dialog and not in the page's LoadingView.
     */
    private boolean commitInfo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        act = this;
        setContentView(R.layout.activity_apply_aftersale_layout);
        // Views are bound before super.onCreate, so the @BindView fields are already set for
        // anything the base class does during its own onCreate.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new AfterSalePresenter(this);
        mHeadView.setTitle(getResources().getString(R.string.after_sale_apply_title));
        entityList = new ArrayList<AfterSaleApplyEntity>();
        // Must run before the grid is built, because fillData needs the extras and the bound
        // views.
        initIntent();
        // The grid starts with only the add-picture slot, so tapping the first cell opens the
        // album.
        entityList.add(getLastItem());
        afterSaleApplyAdapter = new AfterSaleApplyAdapter(act, entityList, 0);
        gridView.setAdapter(afterSaleApplyAdapter);
        loadPayReason();
    }

    private void initIntent() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        suborderId = intent.getStringExtra("suborderId");
        name = intent.getStringExtra("name");
        count = intent.getIntExtra("count", 0);
        productImg = intent.getStringExtra("productImg");
        price = intent.getStringExtra("price");
        fillData();
    }

    private void fillData() {
        ImageLoader.loadImageView(productImg, imageView, "!/fw/120", R.drawable.img_product_default1, 60, 60);
        tvTitle.setText(StringUtils.getString(name));
        tvPrice.setText(YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(price)));
        tvNumber.setText("x" + count);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        llReason.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A picture cell opens the gallery at its own position; this lines up because
                // pictures always come before the add slot, so the grid index equals the index in
                // getUrlList.
                AfterSaleApplyEntity entity = afterSaleApplyAdapter
                        .getItem(position);
                if (entity == null) return;
                if (entity.type == 0) {
                    GalleryActivity.gotoActivity(act, getUrlList(), position, true, "");
                } else {
                    startPhotoAlbum();
                }
            }
        });
        afterSaleApplyAdapter
                .setOnItemDeleteListener(new AfterSaleApplyAdapter.OnItemDeleteListener() {
                    @Override
                    public void onItemDelete(int position) {
                        // Removes the tapped picture, then re-adds the add slot if the list no
                        // longer ends with one. For example, with four pictures and no slot,
                        // deleting one leaves three pictures and appends a slot, giving four
                        // entries.
                        if (entityList == null) return;
                        if (entityList.size() > position) {
                            entityList.remove(position);
                        }
                        AfterSaleApplyEntity lastItem = entityList.get(entityList.size() - 1);
                        if (1 != lastItem.type) {
                            entityList.add(getLastItem());
                        }
                        afterSaleApplyAdapter.update(entityList);
                    }
                });

    }

    private AfterSaleApplyEntity getLastItem() {
        // Also stored in the entity field; each call builds a fresh add-picture entry titled with
        // the add-picture string.
        entity = new AfterSaleApplyEntity("", 1, 1);
        entity.setTitle(getResources().getString(R.string.after_sale_add_picture));
        return entity;
    }

    public void startPhotoAlbum() {
        // Assumes the last grid cell is the add slot, which holds whenever this is reachable. For
        // example, two pictures plus the slot give a count of 3, so max = 4 - (3 - 1) = 2.
        int max = MAX_PICTURE - (afterSaleApplyAdapter.getCount() - 1);
        PictureSelectUtil.toAlbum(act, max, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the picture picker's CHOOSE_REQUEST is handled; a cancel
        // or any other request leaves the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    updateList(selectList);

                }
                break;
            }
        }
    }

    private void updateList(List<LocalMedia> selectList) {
        // An empty selection returns before touching the list, so the add slot is not removed.
        if (selectList == null || selectList.size() == 0) return;
        // Takes off the trailing add slot so the new pictures go in ahead of it. For example, one
        // picture plus the slot, with two more picked, becomes three pictures; 3 < 4, so the slot
        // is appended again.
        if (entityList.size() > 0) {
            entityList.remove(entityList.size() - 1);
        }
        for (LocalMedia localMedia : selectList) {
            // Each picked item is turned into a local path by YHDXUtils and stored as a type-0
            // entry.
            String fileName = YHDXUtils.GET_VIDEO_IMG_PATH(localMedia);
            AfterSaleApplyEntity entity = new AfterSaleApplyEntity(fileName, 0, 0);
            entityList.add(entity);
        }
        if (entityList.size() < MAX_PICTURE) entityList.add(getLastItem());
        afterSaleApplyAdapter.update(entityList);
    }

    private List<String> getUrlList() {
        // Reuses one list, clearing and refilling it on each call with picture paths in grid
        // order. Any caller holding the returned list sees it change the next time this runs.
        if (urlList == null) {
            urlList = new ArrayList<>();
        } else {
            urlList.clear();
        }
        for (AfterSaleApplyEntity entity : entityList) {
            if (entity.type == 0) {
                urlList.add(entity.url);
            }
        }
        return urlList;
    }

    /**
     * 加载原因
     */
    private void loadPayReason() {
        if (mPresenter != null) {
            mPresenter.getPayReason();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_reason:
                applyReason();
                break;
            case R.id.btn_apply:
                commitInfo();
                break;
        }
    }

    private void applyReason() {
        // Silently does nothing until reasons have loaded, or if the server returned none.
        if (reasonArray == null || reasonArray.length == 0) return;
        startApplyReasonDialog(reasonArray, "afterSaleApply", this);
    }

    public void commitInfo() {
        String productCount = StringUtils.getTextContent(etCount);
        String phone = StringUtils.getTextContent(etPhone);
        String reason = tvReason.getText().toString().trim();
        String des = StringUtils.getTextContent(etDes);

        // Checks run in this order, and only the first failing one shows its toast: count present,
        // phone exactly 11 characters, reason text present, description present, at least one
        // picture.
        if (TextUtils.isEmpty(productCount)) {
            ToastUtils.showToast(getString(R.string.toast_damage_num));
            return;
        }
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToast(getString(R.string.toast_after_sale_phone));
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showToast(getString(R.string.toast_after_sale_reason));
            return;
        }
        if (TextUtils.isEmpty(des)) {
            ToastUtils.showToast(getString(R.string.toast_after_sale_desc));
            return;
        }
        if (entityList == null || getUrlList().size() < 1) {
            ToastUtils.showToast(getString(R.string.toast_after_sale_pic));
            return;
        }
        // Set before the request so the presenter's showLoadingView call picks the dialog branch.
        commitInfo = true;
        mPresenter.commitInfo(suborderId, productCount, phone, reasonId, des, getUrlList());
    }

    @Override
    public void setPresenter(AfterSaleContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void completeAfterSaleInfo(RespAfterSaleInfoEntity entity) {
    }

    @Override
    public void completeCompensateStatus(RespAfterSaleInfoEntity entity) {

    }

    @Override
    public void completeCommitInfo(RespCommitAfterSaleEntity entity) {
        // Announces the successful submission, opens the after-sale status screen for the same
        // sub-order, and finishes so Back does not return to the filled-in form.
        new AfterSaleMsg(true).publish();
        AfterSaleActivity.gotoActivity(act, orderId, suborderId, name, count, 1, productImg, price);
        this.finish();
    }

    @Override
    public void completePayReason(RespPayReasonEntity entity) {
        List<RespPayReasonEntity.DataBean> data = entity.data;
        // Copied into an array because that is the form startApplyReasonDialog and
        // SelectApplayReasonFragment take.
        reasonArray = data.toArray(new RespPayReasonEntity.DataBean[data.size()]);
    }

    @Override
    public void showLoadingView() {
        if (commitInfo) {
            getLoadingDialog().show();
        } else {
            loadingView.prepareLoading();
        }
    }

    @Override
    public void hideLoadingView() {
        // Resets the flag, so later loads go back to using the in-page LoadingView.
        if (commitInfo) {
            getLoadingDialog().hide();
            commitInfo = false;
        } else {
            loadingView.hide();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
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
        // Releases the presenter so it is detached once the screen is gone.
        if (mPresenter != null) mPresenter.detach();
    }

    @Override
    public void detach() {
    }

    @Override
    public void alertMessage(String title,String message, String leftBtnTxt, String rightBtnTxt) {

    }

    /**
     * The extra keys written here must match the ones initIntent reads.
     */
    public static void gotoActivity(Activity from, String orderId, String suborderId,
                                    String name, int count, String productImg, String price) {
        Intent gotoIntent = new Intent(from, AfterSaleApplyActivity.class);
        gotoIntent.putExtra("orderId", orderId);
        gotoIntent.putExtra("suborderId", suborderId);
        gotoIntent.putExtra("name", name);
        gotoIntent.putExtra("count", count);
        gotoIntent.putExtra("productImg", productImg);
        gotoIntent.putExtra("price", price);
        from.startActivity(gotoIntent);
    }

    @Override
    public void onDialogSelectClick(CharSequence title, String name, String value) {
        // name is displayed and value is kept as reasonId; commitInfo checks the displayed text
        // but sends the value.
        tvReason.setText(StringUtils.getString(name));
        reasonId = value;
    }

    public void startApplyReasonDialog(RespPayReasonEntity.DataBean[] dataArray, String tag,
                                       SelectApplayReasonFragment.SelectDialogListener cListener) {
        try {
            // The tag check stops a second dialog being added while one is already showing.
            if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(SelectApplayReasonFragment.newInstance(dataArray, tag, cListener), tag).commitAllowingStateLoss();
                getSupportFragmentManager().executePendingTransactions();
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }
}
