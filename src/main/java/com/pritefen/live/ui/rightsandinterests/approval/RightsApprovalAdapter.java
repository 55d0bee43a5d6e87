/*
 * Backs a list of internship approval records, turning each record into a row with avatar,
 * nickname, purchase count, apply time and either approve/reject buttons or a status label.
 * getView reuses recycled rows through a ViewHolder kept as the view tag, fills the row from the
 * record at that position, and rewires both button clicks on every call. Clicks are forwarded to
 * listeners set from outside, which receive the record and its position; nothing happens while no
 * listener is set.
 */
package com.pritefen.live.ui.rightsandinterests.approval;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespInternshipApprovalListEntity;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class RightsApprovalAdapter extends AbstractAdapter<RespInternshipApprovalListEntity.RecordList> {

    private OnRejectClickListener onRejectClickListener;
    private OnApprovalClickListener onApprovalClickListener;

    public RightsApprovalAdapter(Context context, List<RespInternshipApprovalListEntity.RecordList> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated and its holder stored as the tag only when there is no recycled view;
        // otherwise the holder from that earlier inflate is read back, so the tag must always be a
        // ViewHolder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_rights_approval_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RespInternshipApprovalListEntity.RecordList entity = getItem(position);

        // The avatar is drawn as a circle sized 41dp by 41dp converted to pixels, with
        // default_icon as the fallback image.
        ImageLoader.loadCircleImageView(StringUtils.getString(entity.avatar), holder.ivAvatar, "!/fw/120", R.drawable.default_icon, YHDXUtils.dip2px(41.0F), YHDXUtils.dip2px(41.0F));
        // Empty text is set explicitly so a recycled row does not keep the previous record's
        // nickname or date.
        if (!TextUtils.isEmpty(entity.nickname)) {
            holder.tvNickname.setText(entity.nickname);
        } else {
            holder.tvNickname.setText("");
        }

        holder.tvAlreadyBuy.setText(YHDXUtils.getFormatResString(R.string.already_buy_num, entity.orderQuantity));
        if (!TextUtils.isEmpty(entity.applyTime)) {
            holder.tvApplyDate.setText(YHDXUtils.getFormatResString(R.string.apply_time, entity.applyTime));
        } else {
            holder.tvApplyDate.setText("");
        }
        // Status 0 shows the date and the approve/reject row and hides the label; statuses 1, 2
        // and 3 hide both and show a label meaning approved, rejected or approved automatically by
        // the system.
        if (entity.applyStatus == 0) {
            holder.tvApplyDate.setVisibility(View.VISIBLE);
            holder.llButton.setVisibility(View.VISIBLE);
            holder.tvStatus.setVisibility(View.GONE);
        } else if (entity.applyStatus == 1) {
            holder.tvApplyDate.setVisibility(View.GONE);
            holder.llButton.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("已通过");
        } else if (entity.applyStatus == 2) {
            holder.tvApplyDate.setVisibility(View.GONE);
            holder.llButton.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("已拒绝");
        } else if (entity.applyStatus == 3) {
            holder.tvApplyDate.setVisibility(View.GONE);
            holder.llButton.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("系统自动通过");
        } else {
            holder.tvApplyDate.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind so that a recycled row's buttons report this
        // position's record rather than the one it showed before.
        holder.tvApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onApprovalClickListener != null && entity != null) {
                    onApprovalClickListener.onApprovalClickListner(entity, position);
                }
            }
        });

        holder.tvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRejectClickListener != null && entity != null) {
                    onRejectClickListener.onRejectCLickListner(entity, position);
                }
            }
        });

        return convertView;
    }

    /**
     * ButterKnife fills the annotated fields from the row view in the constructor, so the views
     * are usable as soon as the holder exists.
     */
    public class ViewHolder {
        @BindView(R.id.ll_button)
        LinearLayout llButton;
        @BindView(R.id.iv_avatar)
        SimpleDraweeView ivAvatar;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_already_buy)
        TextView tvAlreadyBuy;
        @BindView(R.id.tv_apply_date)
        TextView tvApplyDate;
        @BindView(R.id.tv_approval)
        TextView tvApproval;
        @BindView(R.id.tv_reject)
        TextView tvReject;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the row's record and position when its reject text is tapped.
     */
    public interface OnRejectClickListener {
        void onRejectCLickListner(RespInternshipApprovalListEntity.RecordList entity, int position);
    }

    /**
     * Called with the row's record and position when its approve text is tapped.
     */
    public interface OnApprovalClickListener {
        void onApprovalClickListner(RespInternshipApprovalListEntity.RecordList entity, int position);
    }

    /**
     * Row click handlers read this field at click time, so replacing the listener also affects
     * rows already on screen.
     */
    public void setOnRejectClickListener(OnRejectClickListener onRejectClickListener) {
        this.onRejectClickListener = onRejectClickListener;
    }

    public void setOnApprovalClickListener(OnApprovalClickListener onApprovalClickListener) {
        this.onApprovalClickListener = onApprovalClickListener;
    }
}
