/*
 * Shows one row per month of a member's team bill: a month label, the order count, the formatted
 * total amount and an optional first-month note. Tapping a row opens TeamDetailsActivity for that
 * member and month. Rows are recycled through a ViewHolder stored as the view's tag, so every
 * field that changes per row is set again on each getView call.
 */
package com.pritefen.live.ui.team.adapter;

import android.app.Activity;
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
import com.pritefen.live.protocol.entity.resp.RespRecommendMonthiEntity;
import com.pritefen.live.ui.team.TeamDetailsActivity;
import com.pritefen.live.utils.DateUtils;
import com.pritefen.live.utils.StringUtils;

import java.util.List;

public class TeamBillAdapter extends AbstractAdapter<RespRecommendMonthiEntity.MonthEntity> {

    private Context mContext;
    /**
     * Id of the member whose months are listed; it is passed to the details screen together with
     * the tapped month.
     */
    private String userId;

    public TeamBillAdapter(Context context, List<RespRecommendMonthiEntity.MonthEntity> list, String userId) {
        super(context, list);
        this.userId = userId;
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and bound only when there is nothing to reuse; otherwise the
        // holder saved in the tag is taken back, which avoids looking views up by id on every
        // scroll.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_bill_team_layout,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final RespRecommendMonthiEntity.MonthEntity entity = getItem(position);
        // one element: current month; two elements: year and month
        List<String> dates = DateUtils.billDate(entity.ordermonth);
        // When billDate returns null or a list of another size, neither label is set, so a
        // recycled row keeps the text of its earlier month.
        if (dates != null && dates.size() == 1){
            viewHolder.mBillLeftText.setText("本月");
            viewHolder.billDateText.setVisibility(View.INVISIBLE);
        }else if (dates != null && dates.size() == 2){
            viewHolder.mBillLeftText.setText(dates.get(1)+"月");
            viewHolder.billDateText.setText(dates.get(0)+"年");
            viewHolder.billDateText.setVisibility(View.VISIBLE);
        }
        viewHolder.mBillDingdanText.setText(entity.ordernum);
        viewHolder.mBillZongliushuiText.setText(StringUtils.amountBill(entity.amount));
        if (!TextUtils.isEmpty(entity.firstmonth)){
            // A required count of "0" shows the note alone; any other count is appended, so "3"
            // gives the note followed by "，要求3单".
            if (TextUtils.equals("0",entity.monthordernum)){
                viewHolder.billBtnText.setText(entity.firstmonth);
            }else {
                viewHolder.billBtnText.setText(entity.firstmonth + "，要求"+entity.monthordernum+"单");
            }
            viewHolder.billBtnText.setVisibility(View.VISIBLE);
            viewHolder.mBillBtnLayout.setVisibility(View.VISIBLE);
        }else {
            // Hidden with GONE so the row collapses when there is no note.
            viewHolder.mBillBtnLayout.setVisibility(View.GONE);
            viewHolder.billBtnText.setVisibility(View.GONE);
        }
        // A new listener is set on each call so a recycled row opens the month it now shows; the
        // context must be an Activity, or the cast throws on tap.
        viewHolder.billLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamDetailsActivity.gotoActivity((Activity) mContext,userId,entity.ordermonth);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.bill_left_tv)
        TextView mBillLeftText;
        @BindView(R.id.bill_dingdan_tv)
        TextView mBillDingdanText;
        @BindView(R.id.bill_zongliushui_tv)
        TextView mBillZongliushuiText;
        @BindView(R.id.bill_btn_layout)
        LinearLayout mBillBtnLayout;
        @BindView(R.id.bill_date_tv)
        TextView billDateText;
        @BindView(R.id.bill_btn_tv)
        TextView billBtnText;
        @BindView(R.id.bill_layout)
        LinearLayout billLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
