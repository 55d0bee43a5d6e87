/*
 * Shows a count of pending approvals next to a dot indicator in an inflated layout.
 * fillPendingNumTv controls both: it hides the count and dot for zero and shows "N个待审批" with the
 * dot otherwise.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritefen.live.R;

/**
 * 竞选 - 入驻审核
 */
public class PracticeSelectionApprovalView extends RelativeLayout {

    private TextView mPendingNumTv;
    private ImageView mDotView;

    public PracticeSelectionApprovalView(Context context) {
        this(context, null);
    }

    public PracticeSelectionApprovalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PracticeSelectionApprovalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View rootView = LayoutInflater.from(context).inflate(R.layout.practice_selection_approval, this);
        mPendingNumTv = rootView.findViewById(R.id.practice_selection_pendingTv);
        mDotView = rootView.findViewById(R.id.practice_selection_dot);
    }

    /**
     * Only exactly zero hides the count, so a negative number is shown as well; for example, -1
     * gives "-1个待审批".
     */
    public void fillPendingNumTv(int num){
        if(num == 0){
            setDotVisible(false);
            mPendingNumTv.setVisibility(GONE);
        }else{
            mPendingNumTv.setVisibility(VISIBLE);
            mPendingNumTv.setText(String.format("%s个待审批", num));

            setDotVisible(true);
        }
    }

    /**
     * The parameter is a boxed Boolean, so passing null throws a NullPointerException when it is
     * unboxed in the if.
     */
    public void setDotVisible(Boolean isVisible){
        if(isVisible){
            mDotView.setVisibility(VISIBLE);
        }else{
            mDotView.setVisibility(GONE);
        }
    }
}
