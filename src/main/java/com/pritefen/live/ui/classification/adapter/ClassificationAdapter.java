/*
 * Drives a RecyclerView list of classification titles where one row at a time is highlighted.
 * Titles live in mDataList, and a parallel list of flags in mClickList marks the highlighted row;
 * binding reads both lists by position. Row clicks arrive through the shared onClick, which reads
 * the row's position from the tag set during binding, reports it to the listener and then rebuilds
 * the flags so the clicked row is highlighted. Callers fill the data with setData and then call
 * initClickList, because setData itself does not refresh the list.
 */
package com.pritefen.live.ui.classification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.ResClassificationEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassificationAdapter extends RecyclerView.Adapter<ClassificationAdapter.ViewHolder> implements View.OnClickListener{

    private Context mContext;
    private List<ResClassificationEntity.ClassificationBean> mDataList;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * One flag per row, true only for the highlighted row. It must hold at least as many entries
     * as mDataList before binding, because onBindViewHolder indexes it by position.
     */
    private List<Boolean> mClickList;
    private int mCurrentPosition = 0;

    public ClassificationAdapter(Context context){
        this.mContext = context;
        this.mDataList = new ArrayList<>();
        this.mClickList = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    public void setData(List<ResClassificationEntity.ClassificationBean> data){
        if (data == null){
            return;
        }
        // This replaces the previous rows rather than appending. There is no notify here, so the
        // display changes only on a later notifyDataSetChanged, such as the one in initClickList.
        mDataList.clear();

        mDataList.addAll(data);
    }

    public void initClickList(int size, int clickPosition){
        if(mClickList != null){
            mClickList.clear();
        }

        // For size 3 and clickPosition 1 this yields false, true, false. A clickPosition outside
        // 0..size-1 leaves every row unhighlighted.
        for(int i = 0; i < size; i++){
            if(i == clickPosition){
                mClickList.add(true);
            } else {
                mClickList.add(false);
            }
        }

        notifyDataSetChanged();
    }

    public void clearData(){
        if(mDataList != null){
            mDataList.clear();
        }
    }

    @Override
    public void onClick(View v) {
        if(mOnItemClickListener != null){
            // The tag is the position written in onBindViewHolder. The view is the inflated row
            // itself, because onCreateViewHolder registers this adapter as its click listener.
            int position = (int)v.getTag();

            mOnItemClickListener.onItemClickListener(v, position);

            // The highlight moves only when a listener is set. It moves after the listener has
            // been told, so during the callback the old row is still the one marked.
            if(mDataList != null){
                initClickList(mDataList.size(), position);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.classification_item_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        view.setOnClickListener(this);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(mDataList == null){
            return;
        }
        ResClassificationEntity.ClassificationBean bean = mDataList.get(position);
        if(bean == null){
            return;
        }

        holder.tvName.setText(bean.title);
        if(mClickList != null){
            // Both branches set text colour, background and indicator visibility, because a
            // recycled holder still carries the look of its previous row.
            if(mClickList.get(position)){
                holder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_ff0011));
                holder. tvName.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                holder.viewIndicator.setVisibility(View.VISIBLE);
            } else{
                holder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                holder.tvName.setBackgroundColor(mContext.getResources().getColor(R.color.color_FAFAFA));
                holder.viewIndicator.setVisibility(View.GONE);
            }
        }

        // The tag is rewritten on every bind so a recycled row reports its current position when
        // clicked.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return (mDataList == null ? 0 : mDataList.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        TextView viewIndicator;

        public ViewHolder(View itemView) {
            super(itemView);

            tvName = (TextView) itemView.findViewById(R.id.classification_item_tv_name);
            viewIndicator = (TextView) itemView.findViewById(R.id.view_indicator);
        }
    }

    public interface OnItemClickListener{
        void onItemClickListener(View view, int position);
    }
}
