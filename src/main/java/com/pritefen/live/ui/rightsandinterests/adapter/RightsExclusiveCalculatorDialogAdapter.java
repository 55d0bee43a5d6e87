/*
 * RecyclerView adapter for the calculator dialog list, where each row shows an entry's title, its
 * description and its amount formatted through StringUtils.getRMB. setData copies the given
 * entries into the adapter's own list and redraws, and binding reads by position from that list.
 */
package com.pritefen.live.ui.rightsandinterests.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespRightsCalculatorEntity;
import com.pritefen.live.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RightsExclusiveCalculatorDialogAdapter extends RecyclerView.Adapter<RightsExclusiveCalculatorDialogAdapter.ViewHolder> {
    private Context mContext;
    private List<RespRightsCalculatorEntity.RightsCalculatorBean.Calculator> mDataList;

    public RightsExclusiveCalculatorDialogAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the rows are replaced by a copy,
     * so later changes to the caller's list do not reach the adapter.
     */
    public void setData(List<RespRightsCalculatorEntity.RightsCalculatorBean.Calculator> list) {
        if (list == null) {
            return;
        }
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_rights_exclusive_calculator_dialog, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RespRightsCalculatorEntity.RightsCalculatorBean.Calculator calculatorBean = mDataList.get(position);
        // A null entry leaves the recycled row as it was, so it may still show the text of an
        // earlier entry.
        if (calculatorBean == null) {
            return;
        }
        //标题-略缩字
        holder.mTitle.setText(calculatorBean.title);
        //描述
        holder.mDes.setText(calculatorBean.description);
        //价格
        holder.mPrice.setText(StringUtils.getRMB(calculatorBean.amount));
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTitle;
        private final TextView mDes;
        private final TextView mPrice;

        /**
         * The three text views are looked up once per holder, so binding does not search the view
         * tree again.
         */
        public ViewHolder(View inflate) {
            super(inflate);
            mTitle = (TextView) inflate.findViewById(R.id.rights_exclusive_calculator_title);
            mDes = (TextView) inflate.findViewById(R.id.rights_exclusive_calculator_des);
            mPrice = (TextView) inflate.findViewById(R.id.rights_exclusive_calculator_price);
        }
    }
}
