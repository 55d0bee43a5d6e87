/*
 * Shows time-limited task entries in a ListView using two row layouts. Tasks with actionStatus 0
 * get a live countdown and a reward progress bar; every other status gets the status layout with a
 * grant icon. getView picks the layout through getItemViewType, then showEnitty fills the shared
 * views and click handlers. updateView and updateItem use the stored ListView to rewrite the
 * countdown text of on-screen rows in place, and mark a task ended once its countdown reads
 * 00:00:00.
 */
package com.pritefen.live.ui.tasktimelimit.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.protocol.entity.resp.RespTasklimitEntity;
import com.pritefen.live.ui.tasktimelimit.TaskOrderDetailsActivity;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.utils.DateUtils;
import com.pritefen.live.utils.MathUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.TaskMarketView;
import com.pritefen.live.view.UserScoreProgressBarView;

import java.util.List;

/**
 * 行动力限时任务市场
 */
public class TaskTimeLimitAdapter extends AbstractAdapter<RespTasklimitEntity.TaskEntity> {

    /**
     * updateItem uses this to map a data index to the child view currently on screen.
     */
    public ListView mListView;
    /**
     * These constants double as view type ids. ListView expects type ids in
     * 0..getViewTypeCount()-1, which is why the values are 0 and 1.
     */
    public static final int ITEM_PROGRESS = 0;
    public static final int ITEM_STATUS = 1;

    /**
     * 限时任务市场
     *
     */
    public TaskTimeLimitAdapter(Context context, ListView listView, List<RespTasklimitEntity.TaskEntity> list) {
        super(context, list);
        mListView = listView;
    }

    @Override
    public int getViewTypeCount() {
        // This count must cover every value getItemViewType can return, or ListView may hand back
        // a recycled row of the wrong layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        RespTasklimitEntity.TaskEntity taskEntity = getItem(position);
        // Only actionStatus 0 selects the progress layout. Any other value, including 1, falls
        // through to ITEM_STATUS; for example, actionStatus 2 gives type 1.
        if(taskEntity.actionStatus == 0){
            return ITEM_PROGRESS;
        }else if(taskEntity.actionStatus == 1){

        }
        return ITEM_STATUS;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {

        // ListView recycles rows by this same type, so a non-null contentView was inflated for
        // this layout and the tag cast in the helper methods matches.
        int type = getItemViewType(position);
        switch (type) {
            case ITEM_PROGRESS:
                contentView = itemProgress(contentView, position, parent);
                break;
            case ITEM_STATUS:
                contentView = itemStatus(contentView, position, parent);
                break;
            default:
                break;
        }

        return contentView;
    }

    public View itemProgress(View contentView,int position,ViewGroup parent){
        ViewHolderProgress holder = null;
        if (contentView == null) {
            // This is the countdown row. Its holder additionally binds the score bar and the
            // horizontal scroll view.
            contentView = inflater.inflate(R.layout.item_tasktimelimit_progress_layout, parent, false);
            holder = new ViewHolderProgress(contentView);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolderProgress)contentView.getTag();
        }
        RespTasklimitEntity.TaskEntity itemObj = getItem(position);
        showEnitty(position,itemObj, holder,ITEM_PROGRESS);

        return contentView;
    }

    public View itemStatus(View contentView,int position,ViewGroup parent){
        ViewHolderStatus holder = null;
        if (contentView == null) {
            // This is the ended-task row. Its holder binds only the shared views.
            contentView = inflater.inflate(R.layout.item_tasktimelimit_status_layout, parent, false);
            holder = new ViewHolderStatus(contentView);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolderStatus)contentView.getTag();
        }
        RespTasklimitEntity.TaskEntity itemObj = getItem(position);
        showEnitty(position,itemObj, holder,ITEM_STATUS);

        return contentView;
    }

    public void showEnitty(final int position, final RespTasklimitEntity.TaskEntity itemObj, TaskBaseViewHolder holder,int type){


        // An empty title leaves the text view as it is. Titles longer than 14 characters are drawn
        // at 14dp to fit.
        if(!TextUtils.isEmpty(itemObj.title)) {
            if(itemObj.title.length() > 14){
                holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            }
            holder.tvTitle.setText(itemObj.title);
        }

        holder.tvDate.setText(DateUtils.longFormatDate(itemObj.startTime)
                + "-"+ DateUtils.longFormatDate(itemObj.endTime));
        // For running tasks the time view shows the time remaining from now until endTime, and the
        // status icon is hidden.
        if(itemObj.actionStatus == 0){
            holder.tvTime.setText(DateUtils.remainTimes(DateUtils.getCurrentTimesLong()+"",itemObj.endTime));
            holder.ivStatus.setVisibility(View.GONE);
        }else{
            // Tasks that are not running show the stopped text, and the icon is chosen from
            // grantStatus.
            holder.tvTime.setText(YHDXUtils.getResString(R.string.task_timelimit_money_stop));
            holder.ivStatus.setVisibility(View.VISIBLE);
            if(itemObj.actionStatus==0){
                holder.ivStatus.setVisibility(View.GONE);
            }else if(itemObj.prizeJson.type!=0&&itemObj.grantStatus==0){
                holder.ivStatus.setImageResource(R.drawable.daifafang_ic);
            }else if(itemObj.prizeJson.type!=0&&itemObj.grantStatus==1){
                holder.ivStatus.setImageResource(R.drawable.yifafang_ic);
            }else if(itemObj.grantStatus==2){
                holder.ivStatus.setVisibility(View.GONE);
            }else{
                holder.ivStatus.setVisibility(View.GONE);
            }

        }
        holder.taskmarket.setStatus(itemObj);
        // The listeners are replaced on every bind so that a recycled row opens the item it now
        // shows, not the one it was first built for.
        holder.tvRule.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens itemObj.remark in the web view under the rule title, then records a
                // click-tracking event.
                WebViewActivity.gotoActivity((Activity)mContext, itemObj.remark, YHDXUtils.getResString(R.string.task_timelimit_rule));
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.task_timelimit_rule_click));
            }
        });
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the order details for this task, passing salerId, 0, the start and end
                // times, and taskId.
                TaskOrderDetailsActivity.gotoActivity((Activity)mContext, itemObj.salerId, 0,itemObj.startTime,itemObj.endTime,itemObj.taskId);
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.task_timelimit_market_click));
            }
        });

        // Only progress rows have a score bar, and the cast holds because the type decided which
        // holder was built.
        if(type == ITEM_PROGRESS){
            ViewHolderProgress _holder = (ViewHolderProgress)holder;
            // The bar is shown only when awardJson has entries and amounts is non-empty. Otherwise
            // it is hidden so that a recycled row does not keep an old bar.
            if(itemObj.awardJson!=null&&itemObj.awardJson.size()>0&&!TextUtils.isEmpty(itemObj.amounts)) {
                _holder.myUserCenter.setVisibility(View.VISIBLE);
                _holder.myUserCenter.initScoreProgressBar(itemObj.awardJson, _holder.myHorizontal, MathUtils.getIntLower(itemObj.amounts),itemObj);
            }else{
                _holder.myUserCenter.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 判断是否有计时任务
     */
    public boolean isCountTimer(){
        // Stops at the first task with actionStatus 0. An empty list returns false.
        boolean isCountTimer = false;
        for(RespTasklimitEntity.TaskEntity entity : dataSetReference){
            if(entity.actionStatus == 0){
                isCountTimer = true;
                break;
            }
        }
        return  isCountTimer;
    }

    /**
     * 刷新界面 （倒计时刷新）
     */
    public void updateView(){
        // Every index is passed to updateItem, which skips tasks that are not running and rows
        // that are off screen.
        for (int i = 0; i<dataSetReference.size();i++) {
            updateItem(i);
        }
    }

    /**
     * 更新显示可见的item
     */
    public void updateItem(int index){
        RespTasklimitEntity.TaskEntity taskEntity = getItem(index);
        // Only running tasks have a countdown to refresh.
        if(taskEntity.actionStatus!=0){
            return;
        }

        int visibleFirstPosi = mListView.getFirstVisiblePosition();
        int visibleLastPosi = mListView.getLastVisiblePosition();
        if(index>=visibleFirstPosi&&index<=visibleLastPosi){
            // getChildAt counts from the first visible row. For example, if the first visible
            // position is 3, index 5 maps to child 2.
            int visibel = index-visibleFirstPosi;
            View view = mListView.getChildAt(visibel);
            TextView tvTime =  (TextView)view.findViewById(R.id.tvTime);
            if(taskEntity.actionStatus==0){
                String timer = DateUtils.remainTimes(DateUtils.getCurrentTimesLong()+"",taskEntity.endTime);
                tvTime.setText(timer);
                // When the countdown reaches zero, the task is marked 1, so later refreshes skip
                // it and the next getView gives it the status layout. The row is not rebound here.
                if(TextUtils.equals(timer,"00:00:00")){
                    taskEntity.actionStatus =1;
                }
            }
        }
    }

    /**
     * 找到需要选中的item
     */
    public int findSelectIndex(String taskId){
        // Linear scan that returns the position of the first matching taskId, or -1 if no task
        // matches. TextUtils.equals treats two null ids as equal.
        int index = 0;
        for(RespTasklimitEntity.TaskEntity entity : dataSetReference){
            if(TextUtils.equals(entity.taskId,taskId)){
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Holds the views common to both row layouts. It binds nothing itself, so each subclass
     * constructor calls ButterKnife.bind.
     */
    static class TaskBaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvRule)
        TextView tvRule;
        @BindView(R.id.taskmarket)
        TaskMarketView taskmarket;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.llLayout)
        RelativeLayout llLayout;
    }
    static class ViewHolderProgress extends TaskBaseViewHolder {

        @BindView(R.id.my_user_center)
        UserScoreProgressBarView myUserCenter;
        @BindView(R.id.my_horizontal)
        HorizontalScrollView myHorizontal;
        ViewHolderProgress(View view) {
            // ButterKnife finds the progress binding class, which also binds the base views.
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderStatus extends TaskBaseViewHolder {

        ViewHolderStatus(View view) {
            // This class declares no views of its own, so ButterKnife falls back to the base class
            // binding and fills only the shared fields.
            ButterKnife.bind(this, view);
        }
    }
}
