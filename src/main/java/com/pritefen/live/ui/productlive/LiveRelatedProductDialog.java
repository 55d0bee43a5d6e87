/*
 * Shows a dialog anchored to the bottom of the screen that lists the products linked to a live
 * room, and serves as the view side of the live-product presenter contract. dialogShow() shows it
 * only for logged-in users and sizes its window. fillData() or fillPlayBack() then builds the
 * list's layout manager and adapter, wires the click listeners, and fills the list and the title
 * count. Later presenter results arrive in completeLiveRoomProductList(), which refills the
 * adapter those calls built. merchandiseItems is the same list given to the adapter, so item
 * clicks index into it directly.
 */
package com.pritefen.live.ui.productlive;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.PermissionFloatViewMsg;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.ui.productlive.adapter.LiveRelatedProductAdapter;
import com.pritefen.live.ui.productlive.bean.RespProductRelatedEntity;
import com.pritefen.live.ui.productlive.bean.RespProductSelectItemEntity;
import com.pritefen.live.ui.productlive.bean.RespRelatedTopEntity;
import com.pritefen.live.ui.productlive.presenter.LiveProductContract;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveRelatedProductDialog extends Dialog implements LiveProductContract.View {

    private Context mContext;

    private LinearLayoutManager linearLayoutManager;
    public LiveRelatedProductAdapter mAdapter;
    /**
     * After each fill this is the same list instance as the adapter's data, so a click position
     * maps straight to an entry here.
     */
    private List<RespProductRelatedEntity.merchandiseItem> merchandiseItems = new ArrayList<>();
    public LiveProductContract.Presenter mPresenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.rlClose)
    RelativeLayout rlClose;
    @BindView(R.id.recyclerview_product)
    RecyclerView recyclerviewProduct;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    private String roomId = "";

    public LiveRelatedProductDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public LiveRelatedProductDialog(Context context, int theme) {
        super(context, theme);
        // Used for the layout manager and returned by contextView(); a null context makes both
        // fill methods return early.
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_product_layout);
        // Dialog runs onCreate on the first show(), so the bound views stay null until the dialog
        // has been shown once.
        ButterKnife.bind(this);
    }

    public void initData(String roomId) {
        this.roomId = roomId;
    }

    private void load(String roomId, String status) {
        mPresenter.loadLiveRoomProductList(roomId, status);
    }

    private void initRecylcerView(RespProductRelatedEntity respProductRelatedEntity) {
        if(mContext == null) {
            return;
        }
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewProduct.setLayoutManager(linearLayoutManager);
        // A fresh adapter is built on every fill; the caller replaces its null data with
        // setNewData() right after.
        mAdapter = new LiveRelatedProductAdapter(R.layout.item_live_product_layout, null);
        recyclerviewProduct.setAdapter(mAdapter);
        // Runs on every fill, so each fill attaches another one-shot layout listener to rlRoot.
        setListener();
    }

    public void fillData(RespProductRelatedEntity respProductRelatedEntity) {
        // Returns without changes unless the response has at least one product, the dialog is
        // showing and a context exists. Because of the isShowing() check, dialogShow() must come
        // first.
        if (respProductRelatedEntity == null || respProductRelatedEntity.data == null || respProductRelatedEntity.data.merchandiseList == null || respProductRelatedEntity.data.merchandiseList.size() == 0 || !isShowing() || mContext == null) {
            return;
        }
        initRecylcerView(respProductRelatedEntity);
        // Unlike playback, live data gets promotion tags and an extra entry at index 0, which
        // shifts every product down by one position.
        merchandiseItems = getSelectedEntity(respProductRelatedEntity.data.merchandiseList);
        mAdapter.setNewData(merchandiseItems);
        tvTitle.setText(YHDXUtils.getFormatResString(R.string.common_num_product,respProductRelatedEntity.data.merchNum));
    }

    public void fillPlayBack(RespProductRelatedEntity respProductRelatedEntity){
        if (respProductRelatedEntity == null || respProductRelatedEntity.data == null || respProductRelatedEntity.data.merchandiseList == null || respProductRelatedEntity.data.merchandiseList.size() == 0 || !isShowing() || mContext == null) {
            return;
        }
        initRecylcerView(respProductRelatedEntity);
        merchandiseItems = respProductRelatedEntity.data.merchandiseList;
        // Playback data skips getSelectedEntity(), so positions match the server list; the
        // adapter's record flag is set before the data goes in.
        mAdapter.setRecord(true);
        mAdapter.setNewData(merchandiseItems);
        tvTitle.setText(YHDXUtils.getFormatResString(R.string.common_num_product,respProductRelatedEntity.data.merchNum));
    }

    public void scrollToPosition(int i) {
        recyclerviewProduct.scrollToPosition(i);
    }

    public void dialogShow() {
        // When not logged in, nothing is shown and no window attributes are set.
        if (!LoginEngine.isLogin()) {
            return;
        }
        show();
        // Runs after show() and sets lp, mWindow and maxDialogHeight, which the layout listener
        // added in setListener() reads.
        setDialogWindowAttr();
    }

    public void setListener() {
        rlClose.setOnClickListener(view -> dismiss());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes merchandiseItems; for live data, index 0 holds the sticky entry or
            // an empty placeholder.
            RespProductRelatedEntity.merchandiseItem entity = merchandiseItems.get(position);
            PermissionFloatViewMsg msg = new PermissionFloatViewMsg(1, entity.merchandiseId);
            msg.publish();
        });

        rlRoot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                // Removed on its first call, so each attached listener resizes the dialog only
                // once.
                rlRoot.removeOnLayoutChangeListener(this);
                // i1 and i3 are the new top and bottom, so this is rlRoot's laid-out height in
                // pixels.
                lp.height = i3 - i1;
                // Both branches end with a 450dp window. A shorter layout, say 300dp, is raised to
                // 450dp. A taller one is capped at maxDialogHeight, and rlRoot and the list are
                // forced to 450dp to match.
                if (lp.height < maxDialogHeight) {
                    lp.height = YHDXUtils.dip2px(450f);
                    mWindow.setAttributes(lp);
                }else{
                    lp.height = maxDialogHeight;
                    mWindow.setAttributes(lp);
                    ViewGroup.LayoutParams params = rlRoot.getLayoutParams();
                    params.height = lp.height;
                    rlRoot.setLayoutParams(params);
                    RelativeLayout.LayoutParams rcParams = (RelativeLayout.LayoutParams) recyclerviewProduct.getLayoutParams();
                    rcParams.height = YHDXUtils.dip2px(450f);
                    rcParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    recyclerviewProduct.setLayoutParams(rcParams);
                }
            }
        });
    }

    private WindowManager.LayoutParams lp;
    private Window mWindow;
    private int maxDialogHeight;

    private void  setDialogWindowAttr () {
        mWindow = getWindow();
        if (mWindow == null) {
            return;
        }
        mWindow.getWindowManager().getDefaultDisplay().getHeight();
        // Upper limit for the dialog height: 450dp converted to pixels for this screen's density.
        maxDialogHeight = YHDXUtils.dip2px(450f);

        // Bottom gravity with full width places the dialog as a sheet along the bottom edge;
        // touches outside it cancel it.
        lp = mWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = YHDXUtils.dip2px(450f);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialogAnim);
        mWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    // Tags promoted items and puts the sticky item (or an empty placeholder) at the head of the list.
    private List<RespProductRelatedEntity.merchandiseItem> getSelectedEntity(List<RespProductRelatedEntity.merchandiseItem> merchandiseItem) {
        // One-based counter. Once an entry is inserted at index 0, an item's original index k
        // becomes k + 1, which equals i.
        int i = 0;
        RespProductRelatedEntity.merchandiseItem resEntityMe = new RespProductRelatedEntity.merchandiseItem();
        for (RespProductRelatedEntity.merchandiseItem order : merchandiseItem) {
            i++;
            // Promoted items must have non-null promote_info and tags; the new tag goes to the
            // front of the item's tags.
            if (order.isPromotion  == 1) {
                PromotionEntity.TagsBean tagsBean = new PromotionEntity.TagsBean();
                tagsBean.type = 101;
                tagsBean.text = "\u7279\u5356";
                order.promote_info.tags.add(0, tagsBean);
            }
            // If several items are sticky, the last one wins. Example: [A, B, C] with B sticky
            // gives localPos 2 and the result [B, A, B, C], where index 2 is B again.
            if (order.isStick == 1) {
                order.localPos = i;
                resEntityMe = order;
            }
        }

        // Mutates and returns the caller's list, so the response's own list now carries the extra
        // head entry.
        merchandiseItem.add(0,resEntityMe);
        return merchandiseItem;
    }


    /**
     * The loading, error and message callbacks of the contract do nothing in this dialog.
     */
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
    public void completeLiveRoomProductList(RespProductRelatedEntity respLiveListEntity) {

        // Uses mAdapter and tvTitle without checks, so fillData() or fillPlayBack() must already
        // have built the adapter.
        if (respLiveListEntity == null || respLiveListEntity.data == null || respLiveListEntity.data.merchandiseList == null || respLiveListEntity.data.merchandiseList.size() <= 0) {
            return;
        }

        merchandiseItems = getSelectedEntity(respLiveListEntity.data.merchandiseList);
        mAdapter.setNewData(merchandiseItems);
        tvTitle.setText(YHDXUtils.getFormatResString(R.string.common_num_product,respLiveListEntity.data.merchNum));
    }

    @Override
    public void completeStickyMerch(RespRelatedTopEntity respRelatedTopEntity) {

    }

    @Override
    public void completeSelectedRroductList(RespProductSelectItemEntity respProductSelectItemEntity) {

    }

    @Override
    public void setPresenter(LiveProductContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void detach() {
        // Allows detach() to be called before setPresenter().
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void alertMessage(String title, String msg, String leftString, String rightString) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public Context contextView() {
        return mContext;
    }
}
