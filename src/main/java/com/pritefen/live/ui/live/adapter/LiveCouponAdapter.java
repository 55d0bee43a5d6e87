/*
 * Binds live-room coupon entries into a list and lets the viewer claim one with a tap. Each bind
 * shows or hides the amount, description and title views, then styles the claim button from
 * repeatReceive and receiveStatus. A tap sends a claim request carrying the coupon id. On success,
 * a one-time coupon's receiveStatus is updated in place so later binds keep the claimed style, and
 * an analytics event is sent using liveId and fromPage. The host sets those two fields through the
 * setters before any tap.
 */
package com.pritefen.live.ui.live.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveRoomInfoEntity;
import com.pritefen.live.protocol.entity.resp.ResLiveCouponEntity;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.HashMap;
import java.util.List;

public class LiveCouponAdapter extends BaseQuickAdapter<ResLiveCouponEntity.LiveCouponItemEntity, BaseViewHolder> {

    /**
     * Room id sent with the claim analytics event; stays null unless setLiveId is called.
     */
    String liveId;
    /**
     * Sent as the live-type property of the analytics event; stays null unless setFromPage is
     * called.
     */
    String fromPage;

    public LiveCouponAdapter(int layoutResId, List<ResLiveCouponEntity.LiveCouponItemEntity> data) {
        super(layoutResId, data);
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ResLiveCouponEntity.LiveCouponItemEntity item, int position) {
        TextView tv_label_price = helper.getView(R.id.live_coupon_item_price);
        if (TextUtils.isEmpty(item.money)) {
            tv_label_price.setVisibility(View.GONE);
        } else {
            tv_label_price.setVisibility(View.VISIBLE);
            SpannableString string = new SpannableString(YHDXUtils.getFormatResString(R.string.money_symbol, item.money));
            // Formats the amount into the money_symbol resource and shrinks only the first
            // character (index 0 to 1) to 10dp, leaving the rest at the layout's text size.
            AbsoluteSizeSpan sp5 = new AbsoluteSizeSpan(10, true);
            string.setSpan(sp5, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_label_price.setText(string);
        }

        TextView tv_price_title = ((TextView) helper.getView(R.id.live_coupon_item_title));
        if (TextUtils.isEmpty(item.description)) {
            tv_price_title.setVisibility(View.GONE);
        } else {
            tv_price_title.setVisibility(View.VISIBLE);
            tv_price_title.setText(item.description);
        }

        TextView tv_price_sub_title = helper.getView(R.id.live_coupon_item_sub_title);
        if (TextUtils.isEmpty(item.title)) {
            tv_price_sub_title.setVisibility(View.GONE);
        } else {
            tv_price_sub_title.setVisibility(View.VISIBLE);
            tv_price_sub_title.setText(item.title);
        }

        // Final so the response callback can restyle this same button after a successful claim.
        final TextView tv_get = helper.getView(R.id.live_coupon_item_get);
        // Setting a click listener marks the view clickable, so the setClickable calls below,
        // which run after it, decide the button's final clickable state.
        tv_get.setOnClickListener(v -> {
            ReqLiveRoomInfoEntity entity = new ReqLiveRoomInfoEntity();
            entity.couponId = item.couponId;
            // A one-time coupon (repeatReceive 2) that is already claimed (receiveStatus 1) sends
            // no request, even if the view still receives the tap.
            if (item.repeatReceive == 2 && item.receiveStatus == 1) {
                // 已经领取
                return;
            }
            RequestHandler.getLiveCouponItem(entity, new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
                @Override
                public void onResponse(RespNullEntity object, ResponseStatus status) {
                    // A transport failure, a null body or an empty msg all count as failure and
                    // show a generic toast, so a response with code 0 but no msg is still treated
                    // as failed.
                    if (!ResponseStatus.isSucceed(status) || object == null || TextUtils.isEmpty(object.msg)) {
                        ToastUtils.showToast("领取失败，请稍后重试");
                        return;
                    }
                    // Code 0 is success; any other code shows the server's msg as the toast.
                    if (object.code == 0) {
                        // Only one-time coupons switch to the claimed style; with repeatReceive 1
                        // the button stays claimable. Writing receiveStatus back to the item keeps
                        // the claimed style when this row is rebound.
                        if (item.repeatReceive == 2) {
                            item.receiveStatus = 1;
                            tv_get.setText("已领取");
                            tv_get.setTextColor(Color.parseColor("#FF4444"));
                            tv_get.setBackgroundResource(R.drawable.bg_live_coupon_get);
                            tv_get.setClickable(false);
                        }
                        ToastUtils.showToast("领取成功");

                        // Properties for couponlive_event: room id, coupon id and the host page,
                        // under the event's property keys.
                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("liveid_var", liveId);
                        properties.put("couponid_var", item.couponId);
                        properties.put("livetype_var", fromPage);
                        YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "couponlive_event", properties);
                    } else {
                        ToastUtils.showToast(object.msg);
                    }
                }
            }, item.couponId+"");
        });
        // && binds tighter than ||, so this reads repeatReceive == 1 || (repeatReceive == 2 &&
        // receiveStatus == 0): repeatable coupons always look claimable, one-time coupons only
        // until claimed. Other value pairs leave the button styled as it was.
        if (item.repeatReceive == 1 || item.repeatReceive == 2 && item.receiveStatus == 0) {
            tv_get.setText("领取");
            tv_get.setTextColor(Color.parseColor("#ffffff"));
            tv_get.setBackgroundResource(R.drawable.bg_live_coupon_un_get);
            tv_get.setClickable(true);
        } else if (item.repeatReceive == 2 && item.receiveStatus == 1) {
            tv_get.setText("已领取");
            tv_get.setTextColor(Color.parseColor("#FF4444"));
            tv_get.setBackgroundResource(R.drawable.bg_live_coupon_get);
            tv_get.setClickable(false);
        }
    }
}
