/*
 * Shows a recording overlay with a time counter started from the room's live duration, the host's
 * round avatar and an online-viewer count. initView inflates the layout and binds the three child
 * views, so initData, stopTime and setPersonNum all rely on a constructor having run it first.
 * initData starts the counter and fills the avatar and count; setPersonNum later replaces only the
 * count text, and stopTime halts the counter.
 */
package com.pritefen.live.ui.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespLiveRoomInfoEntity;
import com.pritefen.live.utils.YHDXUtils;

public class LiveRecordingDownTime extends RelativeLayout {
    private SimpleDraweeView sdvPerson;
    private TextView tvPersonNum;
    private CountDownTimeView timeView;
    /**
     * Kept so initView can ask it for the layout inflater.
     */
    private Context mContext;

    public LiveRecordingDownTime(Context context) {
        super(context);
        this.mContext = context;
        initView(null);
    }

    public LiveRecordingDownTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(attrs);
    }

    public LiveRecordingDownTime(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {

        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children to this layout, which is why
        // findViewById below can find them.
        mInflater.inflate(R.layout.view_live_recording_down_time, this);

        tvPersonNum = (TextView) findViewById(R.id.live_recording_down_time_tv);
        sdvPerson = (SimpleDraweeView) findViewById(R.id.live_recording_down_time_sdv);
        timeView = (CountDownTimeView) findViewById(R.id.live_recording_down_time_cdt);

    }

    public void initData(RespLiveRoomInfoEntity entity) {
        // Both entity and entity.data must be non-null, or a NullPointerException is thrown here
        // before anything is shown.
        timeView.start(entity.data.liveDuration);

        ImageLoader.loadCircleImageView(entity.data.userAvatar, sdvPerson, "!/fw/120", R.drawable.default_icon, YHDXUtils.dip2px(44.0f), YHDXUtils.dipToPixels(44));

        // Counts of zero or below are written back into the caller's entity as 1, so -3 displays
        // as 1 and the entity itself now holds 1.
        if (entity.data.onlineUser <= 0) {
            entity.data.onlineUser = 1;
        }
        tvPersonNum.setText(YHDXUtils.getFormatResString(R.string.live_recording_person_num, "" + entity.data.onlineUser));
    }


    public void stopTime() {
        timeView.stop();
    }

    public void setPersonNum(String online_user) {
        if (!TextUtils.isEmpty(online_user)) {
            // A non-numeric string such as "12a" makes Integer.valueOf throw
            // NumberFormatException, which is not caught here.
            int onlineInt = Integer.valueOf(online_user).intValue();
            if (onlineInt > 0) {
                // The original string, not the parsed number, is shown, so "007" displays as 007;
                // zero or negative values leave the previous text in place.
                tvPersonNum.setText(YHDXUtils.getFormatResString(R.string.live_recording_person_num, "" + online_user));
            }
        }
    }
}
