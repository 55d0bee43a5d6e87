/*
 * Renders wallet cash-flow entries in a list and reports row taps with the entry's change type and
 * log id. getView() reuses recycled rows through the view tag, then styles each row from its
 * entity: the first row gets a distinct background, the sign of the amount picks colours and the
 * amount text, change type 2 restyles the type label, and title, balance and date fall back to
 * empty text. The type label uses the entity's own name when present, otherwise a fixed table in
 * setChangeTypeInfo. Every branch sets both states of each property, because recycled rows keep
 * whatever the previous item left.
 */
package com.pritefen.live.ui.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespWalletDetailEntity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class WalletManagerAdapter extends AbstractAdapter<RespWalletDetailEntity
        .WalletDetailEntity> {

    /**
     * Called from every row click without a null check, so it must be set before the list can be
     * tapped.
     */
    private OnGetTypeClickListener onGetTypeClickListener;

    public WalletManagerAdapter(Context context, List<RespWalletDetailEntity.WalletDetailEntity> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_wallet_manager_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        final RespWalletDetailEntity.WalletDetailEntity entity = getItem(position);
        // Only position 0 gets the wallet_item_bg drawable; every other row is explicitly reset to
        // white so a recycled first row doesn't keep it.
        if (position == 0) {
            holder.rlWalletBg.setBackgroundResource(R.drawable.wallet_item_bg);
        } else {
            holder.rlWalletBg.setBackgroundResource(R.color.white);
        }
        // Negative amounts, e.g. "-3.50", are shown as-is in the consume colours since they carry
        // their own sign; zero and positive amounts, e.g. "12.00", go through the wallet_add
        // format in the income colours.
        if (BigDecimalUtils.compareTo(entity.amount,"0") == -1){
            //消费
            holder.tvWalletIncome.setTextColor(mContext.getResources().getColor(R.color.color_408a31));
            holder.tvWalletIncome.setText(entity.amount);
            holder.tvWalletTypeInfo.setBackgroundResource(R.drawable.wallet_consume_bg);
            holder.tvWalletTypeInfo.setTextColor(mContext.getResources().getColor(R.color.color_959595));
        } else {
            //收入
            holder.tvWalletIncome.setTextColor(mContext.getResources().getColor(R.color.color_ed5252));
            holder.tvWalletIncome.setText(YHDXUtils.getFormatResString(R.string.wallet_add,entity.amount));
            holder.tvWalletTypeInfo.setBackgroundResource(R.drawable.wallet_selector);
            holder.tvWalletTypeInfo.setTextColor(mContext.getResources().getColor(R.color.color_ed5252));
        }
        // Runs after the sign check so that for type 2 this background and colour replace
        // whichever the amount branch set.
        if (entity.changeType == 2) {
            holder.tvWalletTypeInfo.setBackgroundResource(R.drawable.wallet_team_income);
            holder.tvWalletTypeInfo.setTextColor(mContext.getResources().getColor(R.color.color_158AFF));
        }

        if (!TextUtils.isEmpty(entity.title)){
            holder.tvWalletDetailTitle.setText(entity.title);
        } else {
            holder.tvWalletDetailTitle.setText("");
        }

        //余额
        if (!TextUtils.isEmpty(entity.balance)){
            holder.tvWalletBalance.setText(YHDXUtils.getFormatResString(R.string.wallet_balance, entity.balance));
        } else {
            holder.tvWalletBalance.setText("");
        }

        //时间
        if (!TextUtils.isEmpty(entity.dateline)){
            if (entity.dateline.length() > 4){
                String substring = entity.dateline.substring(5);
            }
            // The full dateline string is what gets displayed.
            holder.tvWalletInfoDate.setText(entity.dateline);
        }else {
            holder.tvWalletInfoDate.setText("");
        }

        //现金流类型
        holder.tvWalletTypeInfo.setVisibility(View.VISIBLE);
        // A non-empty server-supplied name takes precedence; the numeric table is only the
        // fallback.
        if (!TextUtils.isEmpty(entity.changeTypeName)) {
            holder.tvWalletTypeInfo.setText(entity.changeTypeName);
        } else {
            setChangeTypeInfo(holder.tvWalletTypeInfo, entity.changeType);
        }

        holder.rlWalletBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entity is final so the listener reports the values of the item bound now,
                // replacing the listener from the row's earlier item.
                onGetTypeClickListener.OnGetTypeClickListener(entity.changeType, entity.accountLogId);
            }
        });

        // Loads the action avatar as a circle at 40 by 40, with menu_ic_store as the placeholder.
        ImageLoader.loadCircleImageView(entity.actionAvatar,holder.ivWalletAvatar,"!/fw/120", R.drawable.menu_ic_store, 40, 40);
        return convertView;
    }

    /**
     * Types 1 to 12 and 15 map to their own string resources; any other value, including 13 and
     * 14, clears the text and makes the label INVISIBLE, so it still keeps its space in the row.
     */
    private void setChangeTypeInfo(TextView tvWalletTypeInfo,int changeType) {
        switch (changeType) {
            case 1:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type1));
                break;
            case 2:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type2));
                break;
            case 3:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type3));
                break;
            case 4:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type4));
                break;
            case 5:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type5));
                break;
            case 6:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type6));
                break;
            case 7:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type7));
                break;
            case 8:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type8));
                break;
            case 9:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type9));
                break;
            case 10:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type10));
                break;
            case 11:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type11));
                break;
            case 12:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type12));
                break;
            case 15:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type15));
                break;
            default:
                tvWalletTypeInfo.setText("");
                tvWalletTypeInfo.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Its fields are assigned by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    public class ViewHolder {
        @BindView(R.id.rl_wallet_bg)
        RelativeLayout rlWalletBg;
        @BindView(R.id.iv_wallet_avatar)
        SimpleDraweeView ivWalletAvatar;
        @BindView(R.id.tv_wallet_detail_title)
        TextView tvWalletDetailTitle;
        @BindView(R.id.tv_wallet_type_info)
        TextView tvWalletTypeInfo;
        @BindView(R.id.tv_wallet_info_date)
        TextView tvWalletInfoDate;
        @BindView(R.id.tv_wallet_income)
        TextView tvWalletIncome;
        @BindView(R.id.tv_wallet_balance)
        TextView tvWalletBalance;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnGetTypeClickListener(OnGetTypeClickListener onGetTypeClickListener) {
        this.onGetTypeClickListener = onGetTypeClickListener;
    }

    /**
     * Receives the change type and account log id of the tapped row; this adapter calls it only
     * from the row background's click.
     */
    public interface OnGetTypeClickListener{
        void OnGetTypeClickListener(int changeType, String accountLogId);
    }
}
