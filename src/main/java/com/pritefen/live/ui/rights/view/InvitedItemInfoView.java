/*
 * A list row that inflates its layout into itself, binds the child views with ButterKnife, and
 * fills them from one record entry in setData. Tapping the row opens the detail screen for that
 * entry's salerInternId and passes the entry along.
 */
package com.pritefen.live.ui.rights.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespSelectorInternshipRecordEntity;
import com.pritefen.live.ui.rights.InvitedSelectorDetailActivity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

public class InvitedItemInfoView extends RelativeLayout {

    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_invited_status)
    TextView tvInvitedStatus;
    @BindView(R.id.tv_invited_num)
    TextView tvInvitedNum;
    @BindView(R.id.rl_right)
    LinearLayout rlRight;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    private Context mContext;
    public InvitedItemInfoView(Context context) {
        this(context,null);
    }

    public InvitedItemInfoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public InvitedItemInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Inflating with this as the root attaches the layout as children of this view, and
        // ButterKnife then binds those children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_invited_selector_layout,this);
        ButterKnife.bind(this, view);
    }

    public void setData(final RespSelectorInternshipRecordEntity.RecordListBean entity){
        // Loads a circular avatar 41dp square, with default_icon as the placeholder. A missing
        // avatar goes through StringUtils.getString before the load.
        ImageLoader.loadCircleImageView(StringUtils.getString(entity.avatar),ivAvatar, "!/fw/120",R.drawable.default_icon, YHDXUtils.dip2px(41),YHDXUtils.dip2px(41));
        // Each text field is set from its value, and cleared when the value is empty, so a reused
        // row shows nothing of the entry it showed before.
        if (!TextUtils.isEmpty(entity.nickname)){
            tvNickname.setText(entity.nickname);
        } else {
            tvNickname.setText("");
        }
        if (!TextUtils.isEmpty(entity.date)){
            tvDate.setText(YHDXUtils.getFormatResString(R.string.invited_date,entity.date));
        } else {
            tvDate.setText("");
        }
        if (!TextUtils.isEmpty(entity.internNumber)){
            tvInvitedNum.setText(YHDXUtils.getFormatResString(R.string.already_invited_member_num,entity.internNumber));
        } else {
            tvInvitedNum.setText("");
        }
        if (!TextUtils.isEmpty(entity.internStatus)){
            // When the status is not empty, visibility is left to setInternShipStatus, which hides
            // the view for unknown codes and shows it for known ones.
            InternShipStatusUtils.setInternShipStatus(tvInvitedStatus,entity.internStatus);
        } else {
            tvInvitedStatus.setVisibility(GONE);
        }
        // A level equal to "-1" is treated as no level, so the icon and the text are both hidden.
        if (!TextUtils.isEmpty(entity.level) && BigDecimalUtils.compareTo(entity.level,"-1") !=0){
            ivLevel.setVisibility(VISIBLE);
            tvLevel.setVisibility(VISIBLE);
            tvLevel.setText(entity.level);
        }else{
            ivLevel.setVisibility(GONE);
            tvLevel.setVisibility(GONE);
        }
        // Each setData call sets a new listener in place of the previous one, so a reused row
        // opens the entry it shows now.
        rlRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row with no salerInternId does nothing when tapped. The detail screen opens
                // from the app's current activity.
                if (entity != null && !TextUtils.isEmpty(entity.salerInternId)){
                    InvitedSelectorDetailActivity.gotoActivity(AppContext.getApp().getcurrentActivity(),entity.salerInternId,entity);
                }
            }
        });
    }
}
