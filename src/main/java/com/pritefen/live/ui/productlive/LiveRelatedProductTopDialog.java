/*
 * Bottom-sheet dialog that lists a live room's products and lets the user pin one of them. The
 * caller first calls dialogShow, which shows the dialog (this runs onCreate and the view binding)
 * and sets the window attributes. It then calls fillData, which only acts while the dialog is
 * showing: it builds the list and its listeners, then creates a LiveProductPresenter. Tapping a
 * product asks the presenter to pin it and sends a type-11 room message; a successful pin reaches
 * completeStickyMerch, which reloads the list, and completeLiveRoomProductList then refreshes the
 * adapter and the title.
 */
package com.pritefen.live.ui.productlive;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.im.IMMessageMgr;
import com.pritefen.live.im.TxRoomImManager;
import com.pritefen.live.im.bean.CommonImType;
import com.pritefen.live.ui.productlive.adapter.LiveRealtedTopAdapter;
import com.pritefen.live.ui.productlive.bean.RespProductRelatedEntity;
import com.pritefen.live.ui.productlive.bean.RespProductSelectItemEntity;
import com.pritefen.live.ui.productlive.bean.RespRelatedTopEntity;
import com.pritefen.live.ui.productlive.presenter.LiveProductContract;
import com.pritefen.live.ui.productlive.presenter.LiveProductPresenter;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the View side of LiveProductContract; the loading, error, alert and selected-list
 * callbacks do nothing here.
 */
public class LiveRelatedProductTopDialog extends Dialog implements LiveProductContract.View {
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
    /**
     * Returned by contextView and checked by fillData before any list is built.
     */
    private Context mContext;
    /**
     * Null until fillData creates a presenter or setPresenter supplies one; load, item clicks and
     * detach all skip their work while it is null.
     */
    public LiveProductContract.Presenter mPresenter;
    private LinearLayoutManager linearLayoutManager;
    private LiveRealtedTopAdapter mAdapter;
    private Window mWindow;
    /**
     * Set to dip2px(450) by setDialogWindowAttr and read by the one-shot layout listener.
     */
    private int maxDialogHeight;
    /**
     * lp and mWindow are only assigned in setDialogWindowAttr, and the layout listener uses both,
     * so dialogShow must run before fillData attaches that listener.
     */
    private WindowManager.LayoutParams lp;
    /**
     * Must stay the same list passed to the adapter, because item clicks index into it by adapter
     * position.
     */
    private List<RespProductRelatedEntity.merchandiseItem> merchandiseItems = new ArrayList<>();
    /**
     * Stays empty until initData runs; both the pin request and the reload use it.
     */
    private String roomId = "";
    private String videoUserId = "";
    private String TAG = LiveRelatedProductTopDialog.class.getSimpleName();

    public LiveRelatedProductTopDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public LiveRelatedProductTopDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_product_layout);
        // Binding needs the content view in place, and onCreate runs during the first show().
        ButterKnife.bind(this);
    }

    /**
     * Call before any item can be clicked, so that the pin request and the reload target the right
     * room and host.
     */
    public void initData(String roomId, String videoUserId) {
        this.roomId = roomId;
        this.videoUserId = videoUserId;
    }

    private void load(String roomId, String videoUserId) {
        if (mPresenter != null) {
            mPresenter.loadLiveRoomProductList(roomId, videoUserId);
        }
    }

    /**
     * Each call builds an empty adapter and attaches a new set of listeners; fillData calls this
     * every time it accepts data.
     */
    private void initRecylcerView() {
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewProduct.setLayoutManager(linearLayoutManager);
        mAdapter = new LiveRealtedTopAdapter(R.layout.item_live_product_top_layout, null);
        recyclerviewProduct.setAdapter(mAdapter);
        setListener();
    }

    public void fillData(RespProductRelatedEntity data) {
        // A null response or an empty product list leaves the dialog as it was.
        if (data != null && data.data != null && data.data.merchandiseList != null && data.data.merchandiseList.size() != 0) {
            // Shown-state check: dialogShow has already bound the views and set lp and mWindow.
            if (isShowing()) {
                if (mContext != null) {
                    initRecylcerView();
                    merchandiseItems = getSelectedEntity(data.data.merchandiseList);
                    mAdapter.setNewData(merchandiseItems);
                    tvTitle.setText(YHDXUtils.getFormatResString(R.string.common_num_product, data.data.merchNum));
                    // Created after the list is filled, and it replaces any presenter set earlier
                    // through setPresenter.
                    mPresenter = new LiveProductPresenter(this);
                }
            }
        }
    }

    private void setListener() {
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Index 0 is the pinned item that getSelectedEntity copied to the top.
                RespProductRelatedEntity.merchandiseItem entity = merchandiseItems.get(position);
                // Entries with a null or empty id are ignored, and so are clicks made before a
                // presenter exists.
                if (entity != null && !TextUtils.isEmpty(entity.merchandiseId) && mPresenter != null) {
                    mPresenter.setMerchSticky(roomId, entity.merchandiseId);
                    // The room message goes out as soon as the request is made, without waiting
                    // for completeStickyMerch.
                    sendTopActionMsg(entity.merchandiseId);
                }
            }
        });
        rlRoot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed at once so the resize runs only for the first layout; the relayout it
                // causes could otherwise call it again.
                rlRoot.removeOnLayoutChangeListener(this);
                lp.height = bottom - top;
                // Both branches end with the window at dip2px(450): content shorter than that is
                // stretched to it, and taller content is cut down to it.
                if (lp.height < maxDialogHeight) {
                    lp.height = YHDXUtils.dip2px(450);
                    mWindow.setAttributes(lp);
                } else {
                    // Taller branch: the root view and the list are also fixed at the same height,
                    // so the list scrolls inside the capped sheet.
                    lp.height = maxDialogHeight;
                    mWindow.setAttributes(lp);
                    ViewGroup.LayoutParams layoutParams = rlRoot.getLayoutParams();
                    layoutParams.height = lp.height;
                    rlRoot.setLayoutParams(layoutParams);
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) recyclerviewProduct.getLayoutParams();
                    layoutParams2.height = YHDXUtils.dip2px(450);
                    layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    recyclerviewProduct.setLayoutParams(layoutParams2);
                }
            }
        });
    }

    /**
     * Sends the product id to the room, with the user's nickname as sender name; errors are
     * dropped and success is only logged.
     */
    private void sendTopActionMsg(final String merchandiseId) {
        CommonImType imType = new CommonImType();
        // 11: room message type for pinning a product
        imType.type = 11;
        imType.typeDes = "商品置顶";
        imType.name = LoginEngine.getUser().nickname;
        imType.msg = merchandiseId;
        TxRoomImManager.getInstance().sendMultTypeMessage(11, imType, new IMMessageMgr.Callback() {
            @Override
            public void onError(int errCode, String errMsg) {
            }

            @Override
            public void onSuccess(Object... args) {
                Logger.d(TAG, "置顶消息" + merchandiseId);
            }
        });
    }


    public void dialogShow() {
        // A user who is not logged in gets no dialog, so the later fillData call fails its
        // isShowing check and does nothing.
        if (!LoginEngine.isLogin()) {
            return;
        }
        show();
        // Runs after show() so that it styles the live window and sets lp and mWindow before
        // fillData.
        setDialogWindowAttr();
    }

    private void setDialogWindowAttr() {
        mWindow = getWindow();
        if (mWindow == null) {
            return;
        }
        mWindow.getWindowManager().getDefaultDisplay().getHeight();
        maxDialogHeight = YHDXUtils.dip2px(450);
        lp = mWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialogAnim);
        mWindow.setAttributes(lp);
        // A touch outside the bottom sheet dismisses it.
        setCanceledOnTouchOutside(true);
    }


    /**
     * Changes the given list in place and returns it. Example: [A, B (isStick 1), C] gives
     * B.localPos 2 and returns [B, A, B, C].
     */
    private List<RespProductRelatedEntity.merchandiseItem> getSelectedEntity(List<RespProductRelatedEntity.merchandiseItem> merchandiseItems) {
        RespProductRelatedEntity.merchandiseItem selectedEntity = new RespProductRelatedEntity.merchandiseItem();
        int position = 0;
        for (RespProductRelatedEntity.merchandiseItem entity : merchandiseItems) {
            // Incremented before the check, so localPos is 1-based.
            position++;
            // A promoted item gets a type-101 tag at the front of its promote_info tags;
            // promote_info and its tags list must therefore be non-null.
            if (entity.isPromotion == 1) {
                PromotionEntity.TagsBean tagsBean = new PromotionEntity.TagsBean();
                tagsBean.type = 101;
                tagsBean.text = "特卖";
                entity.promote_info.tags.add(0, tagsBean);
            }
            // If several items are marked as stuck, the last one wins.
            if (entity.isStick == 1) {
                entity.localPos = position;
                selectedEntity = entity;
            }
        }
        // When nothing is marked as stuck, a new blank merchandiseItem is inserted at index 0
        // instead.
        merchandiseItems.add(0, selectedEntity);
        return merchandiseItems;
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
        ToastUtils.showToast(msg);
    }

    @Override
    public void completeLiveRoomProductList(RespProductRelatedEntity entity) {
        // Reached through load after a pin succeeds; it relies on mAdapter and tvTitle having been
        // set up by an earlier fillData.
        if (entity != null && entity.data != null && entity.data.merchandiseList != null && entity.data.merchandiseList.size() > 0) {
            merchandiseItems = getSelectedEntity(entity.data.merchandiseList);
            mAdapter.setNewData(merchandiseItems);
            tvTitle.setText(YHDXUtils.getFormatResString(R.string.common_num_product, entity.data.merchNum));
        }
    }

    @Override
    public void completeSelectedRroductList(RespProductSelectItemEntity entity) {

    }

    @Override
    public void completeStickyMerch(RespRelatedTopEntity respRelatedTopEntity) {
        // A response carrying data reloads the list so the new pin order is shown.
        if (respRelatedTopEntity != null && respRelatedTopEntity.data != null) {
            load(roomId, videoUserId);
        }
    }

    @Override
    public void alertMessage(String title, String msg, String sure, String cancel) {

    }

    @Override
    public Context contextView() {
        return mContext;
    }

    @Override
    public void setPresenter(LiveProductContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Passes detachment on to the presenter; with no presenter it does nothing.
     */
    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }
}
