/*
 * Renders each withdraw history entry as one list row: payee name, card number, amount, time, an
 * optional bill line and a status line. getView reuses a row and the ViewHolder kept in its tag.
 * On every call it sets each status-dependent property again, because a recycled row may still
 * carry another entry's state. For a failed withdrawal, the tips area opens a notice dialog with
 * the entry's message, and this adapter is passed in as that dialog's listener.
 */
package com.pritefen.live.ui.withdrawdeposit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.protocol.entity.resp.RespWithdrawHistoryEntity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.NoticeDialogFragment;

import java.util.List;

public class WithdrawHistoryAdapter extends AbstractAdapter<RespWithdrawHistoryEntity.WithdrawEntity> implements NoticeDialogFragment.NoticeDialogListener {

    public WithdrawHistoryAdapter(Context context, List<RespWithdrawHistoryEntity.WithdrawEntity> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when the list has none to recycle. The holder is stored in the
        // tag so later calls skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_withdraw_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RespWithdrawHistoryEntity.WithdrawEntity entity = getItem(position);
        holder.nameText.setText(entity.idname);
        holder.moneyText.setText(BigDecimalUtils.toMinute(entity.money));
        holder.numberText.setText(entity.cardno);
        holder.withdrawWithdrawTimeText.setText(YHDXUtils.getFormatResString(R.string.withdraw_withdraw_time, entity.dateline));
        // The bill line with withdrawid shows only when cardno is non-empty. Otherwise it is
        // hidden, so a recycled row does not keep an earlier bill.
        if (!TextUtils.isEmpty(entity.cardno)) {//银行卡
            holder.withdrawWithdrawBillText.setText(YHDXUtils.getFormatResString(R.string.withdraw_withdraw_bill, entity.withdrawid));
            holder.withdrawWithdrawBillText.setVisibility(View.VISIBLE);
        } else {
            holder.withdrawWithdrawBillText.setVisibility(View.GONE);
        }
        // Any status other than "3" or "6", null included, falls into the failure branch below.
        if (TextUtils.equals(entity.withdrawstatus, "3")) {//提现成功
            holder.withdrawWithdrawStatusText.setText("已到账");
            holder.withdrawWithdrawStatusText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            holder.withdrawTipsLayout.setVisibility(View.GONE);
            // The top padding is 20dp here and 30dp in the other branches. The right padding grows
            // to 43dp only in the failure branch, where the tips layout is visible.
            holder.withdrawWithdrawStatusText.setPadding(0, YHDXUtils.dip2px(20), YHDXUtils.dip2px(15), 0);
        } else if (TextUtils.equals(entity.withdrawstatus, "6")) {//审核中
            holder.withdrawWithdrawStatusText.setText("审核中");
            holder.withdrawWithdrawStatusText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_991F5C));
            holder.withdrawTipsLayout.setVisibility(View.GONE);
            holder.withdrawWithdrawStatusText.setPadding(0, YHDXUtils.dip2px(30), YHDXUtils.dip2px(15), 0);
        } else {//提现失败
            holder.withdrawWithdrawStatusText.setText("提现失败\n金额退回");
            holder.withdrawWithdrawStatusText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_991F5C));
            holder.withdrawTipsLayout.setVisibility(View.VISIBLE);
            holder.withdrawWithdrawStatusText.setPadding(0, YHDXUtils.dip2px(30), YHDXUtils.dip2px(43), 0);
            // A new listener is set on each bind, so the dialog uses this row's final entity and
            // not the one a recycled row held before.
            holder.withdrawTipsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes this adapter as the NoticeDialogListener, with the tag "tips" that
                    // onDialogNegativeClick checks for.
                    startMessageDialog("", entity.wdmsg, "", YHDXUtils.getResString(R.string.common_dialog_ok), "tips", false, WithdrawHistoryAdapter.this);
                }
            });
        }
        return convertView;
    }

    @Override
    public void onDialogPositiveClick(String tag) {

    }

    @Override
    public void onDialogNegativeClick(String tag) {
        if (TextUtils.equals(tag, "tips")) {

        }
    }

    /**
     * Holds one row's views. The constructor binds them with ButterKnife, so this happens once per
     * inflated row, not once per getView call.
     */
    static class ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameText;
        @BindView(R.id.number_tv)
        TextView numberText;
        @BindView(R.id.money_tv)
        TextView moneyText;
        @BindView(R.id.withdraw_withdraw_bill_tv)
        TextView withdrawWithdrawBillText;
        @BindView(R.id.withdraw_withdraw_time_tv)
        TextView withdrawWithdrawTimeText;
        @BindView(R.id.withdraw_withdraw_status_tv)
        TextView withdrawWithdrawStatusText;
        @BindView(R.id.withdraw_tips_layout)
        LinearLayout withdrawTipsLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
