/*
 * Builds a dialog with a notice text and two buttons for an exercise in progress. The left button
 * reports "exit_answer" to the builder's listener, and the right button only dismisses the dialog.
 * initData, initListener and setNotice all use views that initView finds, so they rely on it
 * having run first.
 */
package com.pritefen.live.ui.task.dialog;

import android.view.View;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.ui.dialog.builder.DialogBuilder;

public class TaskExerciseDialogBuilder extends DialogBuilder implements View.OnClickListener {

    private TextView tvNotice;
    private TextView tvLeft;
    private TextView tvRight;

    @Override
    public void buildContentView() {
        dialog.setMyContentView(R.layout.dialog_task_exercise);
    }

    @Override
    public void initView() {
        tvNotice = dialog.findViewById(R.id.tv_notice_content);
        tvLeft = dialog.findViewById(R.id.tv_dialog_left_task);
        tvRight = dialog.findViewById(R.id.tv_dialog_right_task);
    }

    @Override
    public void initData() {
        // Only a String payload is shown as the notice; any other data leaves the layout's own
        // text in place.
        if (data != null && data instanceof String) {
            tvNotice.setText(data.toString());
        }
    }

    @Override
    public void initListener() {
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    /**
     * tvNotice is null until initView has run, so this must be called after it.
     */
    public DialogBuilder setNotice(String notice) {
        tvNotice.setText(notice);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_left_task:
                if (mListener != null) {
                    // The listener decides what exiting means; this branch does not dismiss the
                    // dialog itself.
                    mListener.onItemClick("exit_answer", null, 0);
                }
                break;
            case R.id.tv_dialog_right_task:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
