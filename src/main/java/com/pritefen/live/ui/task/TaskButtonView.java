/*
 * A button-like view whose background, text and icon follow a task state code. Construction
 * inflates layout_task_button into the view, binds its three children and starts in the award
 * state. setData first resets visibility through setGone and then applies one state. TYPE_AWARD
 * chooses between a gold look and a coupon look by task type. Only the go-complete state can show
 * the animated red dot.
 */
package com.pritefen.live.ui.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.TaskListBean;

public class TaskButtonView extends RelativeLayout {
    /**
     * These state codes match the TaskConfig.TASK_STATUS_* values (0, 1, -1, 2), so a task's
     * status can be passed to setData directly.
     */
    public static final int TYPE_GO_COMPLETE = 0;
    public static final int TYPE_AWARD = 1;
    public static final int TYPE_LOCK = -1;
    public static final int TYPE_COMPLETED = 2;

    private String RED_POINT_KEY = "red_point";
    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.redView)
    SimpleDraweeView redView;

    @BindView(R.id.imageView)
    ImageView imageView;


    /**
     * The one- and two-argument constructors chain into this one, so inflation and binding happen
     * exactly once. The initial setData uses task type 2, which is not TASK_TYPE_BROWSER (1), so a
     * new view shows the coupon look.
     */
    public TaskButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_task_button, this);
        ButterKnife.bind(this, inflate);
        ImageLoader.loadGifRes(getContext(), R.drawable.task_red,redView );

        setGone();
        setData(TYPE_AWARD, 2, true, null);

    }


    public TaskButtonView(Context context) {
        this(context, null);
    }

    public TaskButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Base layout before any state: text shown, dot and image hidden. Without this reset, a view
     * that was locked and is then set to completed would keep its text hidden.
     */
    private void setGone() {
        redView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
    }

    public void setData(int type, int taskType, boolean hasRedPoint, TaskListBean taskItem) {
        setGone();
        // An unknown type only applies the reset from setGone and keeps the previous background
        // and text.
        switch (type) {
            case TYPE_COMPLETED:
                completeStatus();
                break;
            case TYPE_AWARD:
                if (taskType == TaskConfig.TASK_TYPE_BROWSER) {
                    goldStatus();
                } else {
                    couponStatus();
                }
                break;
            case TYPE_GO_COMPLETE:
                goCompleteStatus(hasRedPoint, taskItem);
                break;
            case TYPE_LOCK:
                lockStatus();
                break;
        }
    }

    private void completeStatus() {
        setBackground(getResources().getDrawable(R.drawable.shape_task_item_completed));
        textView.setTextColor(getResources().getColor(R.color.color_999999));
        textView.setText(getResources().getString(R.string.task_completed));
    }

    private void couponStatus() {
        setBackground(getResources().getDrawable(R.drawable.shape_task_item_coupon));
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setText(getResources().getString(R.string.task_coupon));
    }

    private void goCompleteStatus(boolean hasRedPoint, TaskListBean taskItem) {
        setBackground(getResources().getDrawable(R.drawable.shape_task_item_go_complete));
        textView.setTextColor(getResources().getColor(R.color.color_32324b));
        // Test-type tasks get their own call-to-action text. A null taskItem falls back to the
        // generic text.
        if (taskItem != null && taskItem.type == TaskConfig.TASK_TYPE_TEST) {
            textView.setText(getResources().getString(R.string.task_go_test_task));
        } else {
            textView.setText(getResources().getString(R.string.task_go_complete));
        }
        //redView shoud show hide
        if (hasRedPoint) {
            ImageLoader.loadGifRes(getContext(), R.drawable.task_red,redView );
            redView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The lock state shows only the image; the text is hidden and its old value stays in place.
     */
    private void lockStatus() {
        setBackground(getResources().getDrawable(R.drawable.shape_task_item_lock));
        textView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
    }

    private void goldStatus() {
        setBackground(getResources().getDrawable(R.drawable.shape_task_item_glod));
        textView.setTextColor(getResources().getColor(R.color.color_333333));
        textView.setText(getResources().getString(R.string.task_gold));
    }
}
