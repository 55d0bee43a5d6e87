/*
 * Top-left overlay of a live room, showing the host's avatar, viewer count and name, plus a follow
 * button. initData fills these from the room info and wires the follow button. A click disables
 * the button and sends a subscribe request. On success the button is hidden, a dialog is shown, a
 * FocusOneMsg carrying true is published and an analytics event is sent. On failure a message
 * carrying false is published and an error toast is shown. setPersonNum and refreshFocusStatus
 * update the count and the button afterwards.
 */
package com.pritefen.live.ui.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.FocusOneMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqUserSubscribeEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveRoomInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;
import com.pritefen.live.ui.live.dialog.FollowLIvePartnerDialog;
import com.pritefen.live.utils.YHDXUtils;

import java.util.HashMap;

/**
 * 直播间左上角的展示图
 */
public class LivePlayLeftTopView extends RelativeLayout {
    private TextView tvPersonNum , tvName;
    TextView tvFocus;
    private SimpleDraweeView sdvPerson;
    /**
     * Room id used only in the follow analytics event; it stays null unless setLiveid is called
     * before the follow succeeds.
     */
    String liveId;
    Context mContext;

    public LivePlayLeftTopView(Context context) {
        super(context);
        this.mContext = context;
        initView(null);
    }

    public LivePlayLeftTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(attrs);
    }

    public LivePlayLeftTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView(attrs);
    }

    public void setLiveid(String liveId){
        this.liveId = liveId;
    }

    /**
     * attrs is not read; the method only inflates the layout and looks up the four child views.
     */
    private void initView(AttributeSet attrs) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_live_play_left_top, this);
        tvPersonNum = (TextView) findViewById(R.id.live_recording_down_time_tv);
        sdvPerson = (SimpleDraweeView) findViewById(R.id.live_recording_down_time_sdv);
        tvName = (TextView) findViewById(R.id.live_left_top_name);
        tvFocus = (TextView) findViewById(R.id.live_left_top_tv_focus);
    }

    /**
     * Requires resp and resp.data to be non-null; the same resp object is kept by the click
     * handler and changed by it.
     */
    public void initData(final RespLiveRoomInfoEntity resp) {

        ImageLoader.loadCircleImageView(resp.data.userAvatar, sdvPerson, "!/fw/120", R.drawable.default_icon, YHDXUtils.dip2px(44F), YHDXUtils.dipToPixels(44));

        // A zero or negative viewer count is written back into resp.data as 1, so other holders of
        // the same object also see 1.
        if(resp.data.onlineUser <= 0){
            resp.data.onlineUser = 1;
        }
        tvPersonNum.setText(YHDXUtils.getFormatResString(R.string.live_recording_person_num, resp.data.onlineUser + ""));
        tvName.setText(resp.data.userName);
        // The button is shown for every isAttention value except 1.
        if (resp.data.isAttention == 1) {
            tvFocus.setVisibility(GONE);
        } else {
            tvFocus.setVisibility(VISIBLE);
        }
        tvFocus.setOnClickListener(v ->{
            // The button stays unclickable while the request is in flight, so repeated taps cannot
            // send duplicate subscribe requests; it is re-enabled on every response.
            tvFocus.setClickable(false);
            RequestHandler.setUserSubscribe(new ReqUserSubscribeEntity(resp.data.videoUserId),
                    new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
                        @Override
                        public void onResponse(RespNullEntity result, ResponseStatus requestStatus) {
                            tvFocus.setClickable(true);
                            if (ResponseStatus.isSucceed(requestStatus)) {
                                // Marks the shared response as followed, so code reading resp.data
                                // afterwards does not offer follow again.
                                resp.data.isAttention = 1;
                                tvFocus.setVisibility(GONE);
                                FollowLIvePartnerDialog followLIvePartnerDialog = new FollowLIvePartnerDialog(mContext);
                                // Any exception from showing or filling the dialog is caught and
                                // dropped, so the event publish and tracking below still run.
                                try{
                                    followLIvePartnerDialog.dialogShow();
                                    followLIvePartnerDialog.fillData(resp.data.userName, resp.data.userAvatar);
                                }catch(Exception e){

                                }

                                // Other components learn of the result through this message, which
                                // carries the room info and a success flag.
                                FocusOneMsg button = new FocusOneMsg(resp,true);
                                button.publish();

                                HashMap<String,Object> map = new HashMap<>();
                                map.put("liveid_var",liveId);
                                map.put("anchorfoucs_var","livebar");
                                YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(),"anchorfoucs_event",map);
                            } else {
                                FocusOneMsg button = new FocusOneMsg(resp,false);
                                button.publish();
                                ToastUtils.showToast(mContext.getString(R.string.error_generic_error));
                            }
                        }
                    },null);
        });
    }
    /**
     * Hides the follow button without changing resp.data.isAttention.
     */
    public void refreshFocusStatus(){
        tvFocus.setVisibility(GONE);
    }
    public void setPersonNum(String personNum){
        // Empty text, zero or a negative count leaves the shown number unchanged; a non-numeric
        // string makes Integer.valueOf throw NumberFormatException.
        if(!TextUtils.isEmpty(personNum) && Integer.valueOf(personNum) > 0) {
            tvPersonNum.setText(YHDXUtils.getFormatResString(R.string.live_recording_person_num, personNum + ""));
        }
    }
}
