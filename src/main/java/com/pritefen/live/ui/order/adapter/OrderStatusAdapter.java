/*
 * Fills a ListView with one row per order and picks each row's status text, buttons and notices
 * from the order's status code, payOrderType and flags. getView reuses rows through a ViewHolder
 * stored as the view tag. Each row shows its merchandise in a horizontal RecyclerView. updateView
 * and updateItem refresh the remaining-payment countdown on visible rows. When a countdown reaches
 * zero, they cancel the timer given to setCountDownTimer and ask the presenter to reload. The
 * cancel button shares one CancelOrderDialog whose callback revokes mOrderId, and the material
 * button stores the tapped order in selectrData for the upload dialog and the screens it opens.
 */
package com.pritefen.live.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.live.ui.dialog.CancelOrderDialog;
import com.pritefen.live.ui.dialog.builder.DialogProductController;
import com.pritefen.live.ui.dialog.builder.OnItemClickListener;
import com.pritefen.live.ui.dialog.material.UploadMaterialDialog;
import com.pritefen.live.ui.material.youshi.CreateMaterialUploadActivity;
import com.pritefen.live.ui.material.youshi.CreateMaterialVideoActivity;
import com.pritefen.live.ui.material.youshi.PublishMaterialYsActivity;
import com.pritefen.live.ui.order.OrderContract;
import com.pritefen.live.ui.order.OrderDetailsActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.DateUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.NoticeDialogFragment;

import java.util.List;

/**
 *订单状态
 */

public class OrderStatusAdapter extends AbstractAdapter<RespPayStatusEntity.DataBean> implements CancelOrderDialog.CancelOrderCallBack {

    /**
     * Used to confirm receipt, revoke an order and reload the list; the clicks that use it do
     * nothing while it is null.
     */
    private OrderContract.Presenter mOrderPresenter;
    /**
     * Order id of the row whose cancel button was tapped last; clickRight revokes this id, so it
     * is set before the dialog is shown.
     */
    private String mOrderId;
    /**
     * Created on the first cancel tap and then reused for every row.
     */
    private CancelOrderDialog mCancelOrderDialog;
    /**
     * Only cancelled here, when a pending-payment countdown reaches zero; this adapter never
     * starts it.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Must be the list this adapter fills, because updateItem maps adapter positions to its child
     * views.
     */
    private ListView mListView;
    /**
     * List mode passed back to loadPayStatus on reload; the values 0 and 3 allow the package
     * notice.
     */
    private int mPayOrder;
    /**
     * payOrderType of the order most recently confirmed as received.
     */
    private int mIndexPayType;
    /**
     * Set by updateItem once a reload has started, so updateView stops walking the old data.
     */
    private boolean mReloadRequested;

    /**
     * Returns dataSetReference from the base adapter, the same list that isCountTimer and
     * updateView walk.
     */
    public List<RespPayStatusEntity.DataBean> getData() {
        return dataSetReference;
    }

    /**
     * payOrder becomes mPayOrder and lvLoad becomes mListView.
     */
    public OrderStatusAdapter(Context context, List<RespPayStatusEntity.DataBean> data, OrderContract.Presenter orderPresenter, ListView lvLoad, int payOrder) {
        super(context, data);
        this.mOrderPresenter = orderPresenter;
        this.mListView = lvLoad;
        this.mPayOrder = payOrder;
    }

    public void setCountDownTimer(CountDownTimer countDownTimer) {
        this.mCountDownTimer = countDownTimer;
    }

    public int getIndexPayType() {
        return mIndexPayType;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row inflates the layout and stores its holder as the tag; a recycled row reads the
        // holder back, so anything not reset below keeps the value from the order shown there
        // before.
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_status_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final RespPayStatusEntity.DataBean bean = getItem(position);
        if (!TextUtils.isEmpty(bean.getDateline())) {
            holder.tvDate.setText(bean.getDateline());
        } else {
            // Cleared rather than skipped, so a recycled row does not keep the previous order's
            // date.
            holder.tvDate.setText("");
        }

        // A tap on the row body opens the order details; mContext is cast to Activity, so the
        // adapter needs an Activity context.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailsActivity.gotoActivity((Activity) mContext, bean.getOrderId());
            }
        });

        // Each holder keeps one merchandise adapter and feeds it the new list with postChange when
        // the row is recycled.
        if (holder.merchandiseAdapter == null) {
            holder.merchandiseAdapter = new OrderMerchandiseAdapter(mContext, bean.getMerchandiseList());
        } else {
            holder.merchandiseAdapter.postChange(bean.getMerchandiseList());
        }

        holder.merchandiseAdapter.setOrderId(bean.getOrderId());
        holder.rvList.setAdapter(holder.merchandiseAdapter);
        // A new horizontal layout manager is set on every bind.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rvList.setLayoutManager(mLinearLayoutManager);

        // 总共有几个商品
        holder.tvProductCount.setText(YHDXUtils.getFormatResString(R.string.order_count, bean.getMerchandiseList().size() + ""));
        // 订单总价
        holder.tvTotal.setText(YHDXUtils.getFormatResString(R.string.price_unit, bean.getAmount()));

        // The package notice appears only in modes 0 and 3, for status 5 orders that can be
        // confirmed. For example, packageNum 3 shows the count, 0 shows the text for several
        // packages, and 1 hides the notice.
        if (mPayOrder == 0 || mPayOrder == 3) {
            if (bean.getOrderStatus() == 5 && bean.getCanConFirm() == 1) {
                // 包裹数量显示
                if (bean.packageNum > 1) {
                    holder.packagesNum.setVisibility(View.VISIBLE);
                    holder.packagesNum.setText("本单将分为" + bean.packageNum + "个包裹发出，请注意查收!");
                } else if (bean.packageNum == 0) {
                    holder.packagesNum.setText("本单将分为多个包裹发出，请注意查收！");
                    holder.packagesNum.setVisibility(View.VISIBLE);
                } else {
                    holder.packagesNum.setVisibility(View.GONE);
                }
            } else {
                holder.packagesNum.setVisibility(View.GONE);
            }
        } else {
            holder.packagesNum.setVisibility(View.GONE);
        }


        // Status codes per the branch comments: 1 waiting for payment, 2 completed, 3 cancelled, 4
        // cancelled by the countdown, 5 waiting for delivery, 6 cancellation requested.
        if (bean.getOrderStatus() == 1) {
            //待付款
            holder.tvTime.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            // Remaining time until getEndime, computed when the row is bound; updateItem rewrites
            // this text later for visible rows.
            String timeDiff = DateUtils.remainTime(DateUtils.getCurrentTimes(), bean.getEndime());
            holder.tvStatus.setText(YHDXUtils.getFormatResString(R.string.order_status_wait_pay, timeDiff));
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.btnLeft.setVisibility(View.VISIBLE);
            holder.btnRight.setVisibility(View.VISIBLE);
            holder.btnLeft.setText("取消订单");
            holder.btnRight.setText(YHDXUtils.getResString(R.string.order_gopay));
            // Restores the right button's original look, captured in the ViewHolder, because
            // setShare may have restyled this recycled view.
            holder.btnRight.setBackground(holder.btnRightBackground);
            holder.btnRight.setTextColor(holder.btnRightTextColors);
            holder.btnLeft.setBackgroundResource(R.drawable.common_order_pay_evaluate);
            holder.btnLeft.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_666666));
            //点击去付款
            holder.btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOrderPresenter != null) {
                        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_order_to_pay));
                        OrderDetailsActivity.gotoActivity((Activity) mContext, bean.getOrderId());
                    }
                }
            });
            // Stores this row's order id before showing the shared dialog. A tap while the dialog
            // is already showing still replaces mOrderId.
            holder.btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCancelOrderDialog == null) {
                        mCancelOrderDialog = new CancelOrderDialog(mContext);
                    }
                    mOrderId = bean.getOrderId();
                    if (!mCancelOrderDialog.isShowing()) {
                        mCancelOrderDialog.dialogShow(OrderStatusAdapter.this);
                    }
                }
            });
        } else if (bean.getOrderStatus() == 2) {
            //已完成
            holder.tvStatus.setText(YHDXUtils.getResString(R.string.order_status_complete));
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.btnLeft.setVisibility(View.GONE);
            holder.btnRight.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
        } else if (bean.getOrderStatus() == 3) {
            //已取消
            holder.tvStatus.setText(YHDXUtils.getResString(R.string.order_status_cancel));
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.btnLeft.setVisibility(View.GONE);
            holder.btnRight.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
        } else if (bean.getOrderStatus() == 4) {
            // Shows the cancelled text with no buttons and no time.
            holder.btnLeft.setVisibility(View.GONE);
            holder.btnRight.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
            //未付款倒计时取消
            holder.tvStatus.setText(YHDXUtils.getResString(R.string.order_status_cancel));
        } else if (bean.getOrderStatus() == 5) {
            //待收货
            holder.tvStatus.setText(YHDXUtils.getResString(R.string.order_status_pay));
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.btnLeft.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.GONE);
            // If the order can be confirmed, the right button confirms receipt and the left one
            // gets the logistics action from setShare. Otherwise a logistics button appears on the
            // right only when a share flag is 1.
            if (bean.getCanConFirm() == 1) {
                holder.btnRight.setVisibility(View.VISIBLE);
                // When goldNumber is positive, the button text includes the gold amount.
                if (bean.goldNumber <= 0) {
                    holder.btnRight.setText(YHDXUtils.getResString(R.string.order_goto_complete));
                } else {
                    holder.btnRight.setText(YHDXUtils.getFormatResString(R.string.order_goto_complete_gold, bean.goldNumber));
                }
                holder.btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOrderPresenter != null) {
                            // The confirm request is sent from onDialogNegativeClick;
                            // onDialogPositiveClick is empty.
                            startMessageDialog("", mContext.getString(R.string.order_affirm), mContext.getString(R.string.common_cancel), mContext.getString(R.string.logistics_confirm), "confirmgoods", false, new NoticeDialogFragment.NoticeDialogListener() {
                                @Override
                                public void onDialogPositiveClick(String tag) {

                                }

                                @Override
                                public void onDialogNegativeClick(String tag) {
                                    // Recorded before confirmgoods, so getIndexPayType reports
                                    // this order's type.
                                    mIndexPayType = bean.payOrderType;
                                    mOrderPresenter.confirmgoods(bean.getOrderId(), bean);
                                }
                            });
                        }
                    }
                });
                setShare(holder.btnLeft, bean);
                // Orders that pass checkisVipUserMerchandiseJob hide the left button even after
                // setShare made it visible.
                if (BusinessUtils.checkisVipUserMerchandiseJob(bean.payOrderType)) {
                    holder.btnLeft.setVisibility(View.GONE);
                }
            } else {
                if (bean.getShowMyShareOrder() == 1 || bean.getCanShare() == 1) {
                    holder.btnLeft.setVisibility(View.GONE);
                    holder.btnRight.setVisibility(View.VISIBLE);
                    setShare(holder.btnRight, bean);
                } else {
                    holder.btnLeft.setVisibility(View.GONE);
                    holder.btnRight.setVisibility(View.GONE);
                }

                // The same check hides the right logistics button in this case.
                if (BusinessUtils.checkisVipUserMerchandiseJob(bean.payOrderType)) {
                    holder.btnRight.setVisibility(View.GONE);
                }
            }
        } else if (bean.getOrderStatus() == 6) {
            //申请取消
            holder.tvStatus.setText(YHDXUtils.getResString(R.string.order_status_canceling));
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.btnLeft.setVisibility(View.GONE);
            holder.btnRight.setVisibility(View.GONE);
        }

        // payOrderType 4 overrides any status text set above with grey completed text and hides
        // the action row. Otherwise the holder's original status colour is restored, so a recycled
        // row loses the grey.
        if (bean.payOrderType == 4) {
            holder.tvStatus.setText("已完成");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_B4B4B4));
            holder.rlGotoAction.setVisibility(View.GONE);
        } else {
            holder.tvStatus.setTextColor(holder.tvStatusTextColors);
            holder.rlGotoAction.setVisibility(View.VISIBLE);
        }

        // Partners get a material button in place of the product description on completed orders.
        if (BusinessUtils.isPartner() && bean.getOrderStatus() == 2) {
            holder.llProductDesc.setVisibility(View.GONE);
            holder.btnMaterial.setVisibility(View.VISIBLE);
            holder.btnMaterial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remembers the tapped order for the dialog callbacks. With more than one
                    // merchandise item it opens the publish screen; otherwise it shows the upload
                    // dialog.
                    selectrData = bean;
                    if (selectrData.getMerchandiseList() != null && selectrData.getMerchandiseList().size() > 1) {
                        Intent intent = new Intent(mContext, PublishMaterialYsActivity.class);
                        intent.putExtra("orderId", selectrData.getOrderId());
                        intent.putExtra("isOrder", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else {
                        showUploadDialog();
                    }
                }
            });
        } else {
            holder.llProductDesc.setVisibility(View.VISIBLE);
            holder.btnMaterial.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * 设置物流按钮的文字、样式和点击跳转订单详情
     */
    public void setShare(TextView textView, final RespPayStatusEntity.DataBean entity) {
        // The values 1 and 0 give the same text and style; any other value leaves the view's
        // current text and style.
        if (entity.getShowMyShareOrder() == 1) {
            textView.setText(YHDXUtils.getResString(R.string.order_my_logistics));
            textView.setBackgroundResource(R.drawable.common_order_pay_evaluate);
            textView.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_666666));
        } else if (entity.getShowMyShareOrder() == 0) {
            textView.setText(YHDXUtils.getResString(R.string.order_my_logistics));
            textView.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_666666));
            textView.setBackgroundResource(R.drawable.common_order_pay_evaluate);
        }

        if (BusinessUtils.checkisVipUserMerchandiseJob(entity.payOrderType)) {
            textView.setVisibility(View.GONE);
        }

        // Every path that acts opens the order details. With an expressId that is neither empty
        // nor "0", it acts only if the merchandise list has items, so expressId "12" with an empty
        // list does nothing, while expressId "0" always opens.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(entity.getExpressId()) && !TextUtils.equals(entity.getExpressId(), "0")) {
                    if (entity.getShowMyShareOrder() == 1) {
                        if (entity.getMerchandiseList() != null && entity.getMerchandiseList().size() > 0) {
                            RespPayStatusEntity.MerchandiseListBean merchandiseListBean = entity.getMerchandiseList().get(0);
                            OrderDetailsActivity.gotoActivity((Activity) mContext, entity.getOrderId());
                        }
                    } else {
                        // 查看物流
                        if (entity.getMerchandiseList() != null && entity.getMerchandiseList().size() > 0) {
                            RespPayStatusEntity.MerchandiseListBean merchandiseListBean = entity.getMerchandiseList().get(0);
                            String showImageUrl = merchandiseListBean.getSquareCoverImage();
                            OrderDetailsActivity.gotoActivity((Activity) mContext, entity.getOrderId());
                        }
                    }
                } else {
                    OrderDetailsActivity.gotoActivity((Activity) mContext, entity.getOrderId());
                }
            }
        });
    }

    /**
     * Row views bound by ButterKnife, plus row state that survives recycling.
     */
    static class ViewHolder {
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.rvList)
        RecyclerView rvList;
        @BindView(R.id.tvProductCount)
        TextView tvProductCount;
        @BindView(R.id.tvTotal)
        TextView tvTotal;
        @BindView(R.id.viewLine)
        View viewLine;
        @BindView(R.id.btnLeft)
        TextView btnLeft;
        @BindView(R.id.btnRight)
        TextView btnRight;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.rlRight)
        RelativeLayout rlRight;
        @BindView(R.id.llLayout)
        LinearLayout llLayout;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.packagesNum)
        TextView packagesNum;
        @BindView(R.id.ll_product_describ)
        LinearLayout llProductDesc;
        @BindView(R.id.rl_go_to_action)
        RelativeLayout rlGotoAction;
        @BindView(R.id.btnMaterial)
        TextView btnMaterial;

        /**
         * Created on the first bind of this row and reused afterwards.
         */
        OrderMerchandiseAdapter merchandiseAdapter;
        Drawable btnRightBackground;
        ColorStateList btnRightTextColors;
        ColorStateList tvStatusTextColors;

        /**
         * Captures the right button's background and colours and the status colours right after
         * binding, so getView can restore them on reused rows.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            btnRightBackground = btnRight.getBackground();
            btnRightTextColors = btnRight.getTextColors();
            tvStatusTextColors = tvStatus.getTextColors();
        }

    }

    /**
     * True if any order is waiting for payment (status 1), so a countdown is needed; false for
     * empty data.
     */
    public boolean isCountTimer() {
        for (RespPayStatusEntity.DataBean dataBean : dataSetReference) {
            if (dataBean.getOrderStatus() == 1) {
                return true;
            }
        }

        return false;
    }

    /**
     * Refreshes rows in order and stops right after one of them starts a reload, since the data is
     * about to be replaced.
     */
    public void updateView() {
        mReloadRequested = false;
        for (int i = 0; i < dataSetReference.size() && !mReloadRequested; i++) {
            updateItem(i);
        }
    }

    /**
     * Only on-screen rows with status 1 are updated. The child index is the position minus the
     * first visible position, for example position 7 with first visible 5 gives child 2.
     */
    public void updateItem(int position) {
        RespPayStatusEntity.DataBean bean = getItem(position);
        if (bean.getOrderStatus() != 1) return;
        int firstVisiblePosition = mListView.getFirstVisiblePosition();
        int lastVisiblePosition = mListView.getLastVisiblePosition();
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            View view = mListView.getChildAt(position - firstVisiblePosition);
            if (bean.getOrderStatus() == 1) {
                TextView tvStatus = view.findViewById(R.id.tvStatus);
                String time = DateUtils.remainTime(DateUtils.getCurrentTimes(), bean.getEndime());
                tvStatus.setText(YHDXUtils.getFormatResString(R.string.order_status_wait_pay, time));
                // Once the remaining time is exactly "00:00:00", the timer is cancelled, the
                // preference is reset and the presenter reloads in the same mode; without a
                // presenter nothing happens.
                if (TextUtils.equals("00:00:00", time)) {
                    if (mOrderPresenter != null) {
                        if (mCountDownTimer != null)
                            mCountDownTimer.cancel();
                        SharedPreferencesUtils.setParam("weChatPayCancel", 0);
                        mReloadRequested = true;
                        mOrderPresenter.loadPayStatus(true, mPayOrder);
                    }
                }
            }
        }
    }

    /**
     * Cancel-dialog callback; the left choice does nothing.
     */
    @Override
    public void clickLeft() {

    }

    /**
     * The right choice records a click and then revokes the order stored in mOrderId, passing an
     * empty second argument.
     */
    @Override
    public void clickRight() {
        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_order_to_pay));
        if (mOrderPresenter != null) {
            mOrderPresenter.revokeorder(mOrderId, "");

        }
    }

    /**
     * The most recently built upload dialog; its item callback uses this field to dismiss itself.
     */
    private DialogProductController upLoadDialog;
    /**
     * The order whose material button was tapped last, read by the two skip methods.
     */
    private RespPayStatusEntity.DataBean selectrData;

    /**
     * Builds a new bottom dialog on the app's current activity each time. "GO_TO_IMAGES" and
     * "GO_TO_VIDEO" open the matching screen and then dismiss the dialog, while "CLOSE" only
     * dismisses it.
     */
    private void showUploadDialog() {
        upLoadDialog = new DialogProductController().construct(AppContext.getApp().getcurrentActivity(), new UploadMaterialDialog().isBottomShow(true).cancelAble(true).isFullScreen(false).setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String value, Object data, int position) {
                if (TextUtils.equals(value, "GO_TO_IMAGES")) {
                    skipToMaterialImage();
                    upLoadDialog.disMissDialog();
                }

                if (TextUtils.equals(value, "GO_TO_VIDEO")) {
                    skipToMaterialVideo();
                    upLoadDialog.disMissDialog();
                }

                if (TextUtils.equals(value, "CLOSE")) {
                    upLoadDialog.disMissDialog();
                }
            }
        }));
        if (upLoadDialog != null) {
            upLoadDialog.showBottom();
        }
    }

    /**
     * Uses the first merchandise item of selectrData; does nothing if no order is selected or it
     * has no items.
     */
    private void skipToMaterialImage() {
        if (selectrData != null && selectrData.getMerchandiseList() != null && !selectrData.getMerchandiseList().isEmpty()) {
            RespPayStatusEntity.MerchandiseListBean merchandiseListBean = selectrData.getMerchandiseList().get(0);
            CreateMaterialUploadActivity.gotoActivity((Activity) mContext, merchandiseListBean.getMerchandiseId(), merchandiseListBean.getCoverImage(), merchandiseListBean.getTitle(), true, null, false, true);
        }

    }

    /**
     * Works like skipToMaterialImage but opens the video preparation screen.
     */
    private void skipToMaterialVideo() {
        if (selectrData != null && selectrData.getMerchandiseList() != null && !selectrData.getMerchandiseList().isEmpty()) {
            RespPayStatusEntity.MerchandiseListBean merchandiseListBean = selectrData.getMerchandiseList().get(0);
            //跳转视频准备页面
            CreateMaterialVideoActivity.gotoActivity((Activity) mContext, merchandiseListBean.getMerchandiseId(), merchandiseListBean.getCoverImage(), merchandiseListBean.getTitle(), true, null, false, true);
        }
    }


}
