/*
 * Binds task list rows: each row gets a background by its place among the data rows, an icon by
 * task type, a title, award and participation texts, and a TaskButtonView whose clicks are passed
 * with the row position to an OnTaskViewClickListener. convert sets the layout itself, then calls
 * changeStatus, which picks texts through changeAwardContent and changeStatusContent. Both of
 * those end in setSpannable, which colors the leading value. The adapter keeps two fields across
 * rows: the theme index given at construction and the registered listener.
 */
package com.pritefen.live.ui.task.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.TaskListBean;
import com.pritefen.live.ui.task.TaskButtonView;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

public class TaskAdapter extends BaseQuickAdapter<TaskListBean,BaseViewHolder> {

    /**
     * Read when a click happens, not when a row is bound, so a listener set after binding still
     * receives clicks; while it is null, clicks do nothing.
     */
    private OnTaskViewClickListener onTaskViewClickListener;

    /**
     * Used with row position 0 to decide the flag passed to TaskButtonView.setData; only theme 0
     * marks its first row.
     */
    private int taskThemeIndex;

    public TaskAdapter(int taskThemeIndex,int layoutResId) {
        super(layoutResId);
        this.taskThemeIndex=taskThemeIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean item, int pos) {
        if (item==null){
            return;
        }
        // Rows counted without header views, so pos is compared against data rows only. If
        // getItemCount reports 4 with 1 header, count is 3: pos 0 gets the first shape, pos 2 the
        // last shape and pos 1 plain white, while a single row gets the header shape instead.
        int count=getItemCount()-getHeaderLayoutCount();
        if (count>1) {
            if (pos == 0) {
                helper.setBackgroundRes(R.id.relativeLayout, R.drawable.shape_task_item_first);
            } else if (pos == count - 1) {
                helper.setBackgroundRes(R.id.relativeLayout, R.drawable.shape_task_item_last);
            } else {
                helper.setBackgroundRes(R.id.relativeLayout, R.color.white);
            }
        }else {
            helper.setBackgroundRes(R.id.relativeLayout, R.drawable.shape_task_header);
        }
        // The divider's setGone flag is false only on the last row and true on every other row.
        if((count-1)==pos){
            helper.setGone(R.id.line, false);
        }else {
            helper.setGone(R.id.line, true);
        }
        // Task type 3 gets its own icon; every other type shares the default one.
        if(item.type==3){
            helper.setImageResource(R.id.imageView, R.drawable.icon_task_test);
        }else{
            helper.setImageResource(R.id.imageView, R.drawable.task_item_image);
        }
        helper.setText(R.id.tv_title, StringUtils.getString(item.title));
        changeStatus(helper,item,pos);
        // A fresh listener is attached on each bind, replacing the one left on a recycled row, so
        // the captured position is this row's.
        setViewClick(helper,pos);
    }

    private void setViewClick(BaseViewHolder helper, final int pos) {
        final TaskButtonView taskButtonView=helper.getView(R.id.taskButtonView);
        taskButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onTaskViewClickListener!=null){
                    onTaskViewClickListener.onTaskViewClick(v,pos);
                }
            }
        });
    }

    private void changeStatus(BaseViewHolder helper, TaskListBean item, int pos) {
        String award=StringUtils.getString(item.award);
        String startContent=StringUtils.getString(item.userNum);
        int awardType =item.awardType;
        int status=item.status;
        TextView tvAward=helper.getView(R.id.tv_award);
        TextView tvStatus=helper.getView(R.id.tv_status);
        TaskButtonView taskButtonView=helper.getView(R.id.taskButtonView);
        // Status 2 shows the award uncolored and hides the status text; status -1 shows the start
        // text with no count; any other status shows the join text with userNum colored.
        if(status==2){
            changeAwardContent(tvAward,awardType,award,false);
            tvStatus.setVisibility(View.GONE);
        }else{
            changeAwardContent(tvAward,awardType,award,true);
            tvStatus.setVisibility(View.VISIBLE);
            if(status==-1){
                startContent="";
                changeStatusContent(tvStatus,startContent,false);
            }else{
                changeStatusContent(tvStatus,startContent,true);
            }
        }
        // The third argument is true only for the first row under theme index 0.
        taskButtonView.setData(status,awardType,(taskThemeIndex==0&&pos==0)?true:false,item);
    }

    private void changeAwardContent(TextView textView,int type,String content,boolean showColor){
        // Award type 1 formats the gold award string around the award value; any other type
        // formats the coupon string.
        String str=(type==1)
                ?YHDXUtils.getFormatResString(R.string.task_gold_award,content)
                :YHDXUtils.getFormatResString(R.string.task_coupon_award,content);
        setSpannable(textView,content,str,showColor);
    }

    private void changeStatusContent(TextView textView,String count,boolean showColor){
        // With color, the join string is formatted around the count; without it, the start string
        // is used as is, and count only decides whether a span is applied.
        String content=showColor
                ?YHDXUtils.getFormatResString(R.string.task_join,count)
                :YHDXUtils.getResString(R.string.task_start);
        setSpannable(textView,count,content,showColor);
    }

    /**
     * template is the raw value and content the formatted text; the span covers the first
     * template.length() characters, so the value must sit at the start of the formatted string.
     * For award "50", the first two characters get the fixed color. An empty value, or showColor
     * false, leaves the text plain.
     */
    private void setSpannable(TextView textView,String template,String content,boolean showColor){
        if(showColor){
            if(!TextUtils.isEmpty(template)) {
                SpannableString spn = new SpannableString(content);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#D81515"));
                spn.setSpan(colorSpan, 0, template.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(spn);
            }else{
                textView.setText(content);
            }
        }else{
            textView.setText(content);
        }
    }

    public interface OnTaskViewClickListener{
        void onTaskViewClick(View view,int pos);
    }

    public void setOnTaskViewClickListener(OnTaskViewClickListener onTaskViewClickListener){
        this.onTaskViewClickListener=onTaskViewClickListener;
    }

}
