/*
 * Asks the anchor to confirm closing the live; isTest switches the question between ending a trial
 * and ending the live. isTest is a plain field, not an argument, so it must be set before the view
 * is created, and it reverts to false if the fragment is recreated. Cancel only dismisses. Confirm
 * dismisses, then publishes LiveCloseMsg with CLOSE_BY_ANCHOR. The dialog is cancelable.
 */
package com.pritefen.live.ui.live.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.LiveCloseMsg;

/**
 * 主播点关闭时确认结束直播(试播)。确定后发出 LiveCloseMsg(1), 推流页关闭直播间并进入直播结束页。
 */
public class LiveCloseDialogFragment extends DialogFragment {

    /** 主播点关闭按钮结束直播 */
    public static final int CLOSE_BY_ANCHOR = 1;

    /** 试播时提示"结束试播" */
    public boolean isTest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_live_close, container, false);
        TextView tvTitle = view.findViewById(R.id.dialog_live_close_tv_title);
        // Read once, when the view is built, so changing isTest later does not change a dialog
        // already shown.
        tvTitle.setText(isTest ? "确定要结束试播吗？" : "确定要结束直播吗？");
        view.findViewById(R.id.dialog_live_close_tv_cancel).setOnClickListener(v -> dismissDialog());
        view.findViewById(R.id.dialog_live_close_tv_sure).setOnClickListener(v -> {
            dismissDialog();
            // Sent after dismissDialog, which is skipped when the activity is finishing; the
            // message goes out in either case.
            new LiveCloseMsg(CLOSE_BY_ANCHOR).publish();
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // An IllegalStateException from a host with saved state is caught, and the dialog just
            // does not appear.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
        }
    }

    private void dismissDialog() {
        // The guard skips dismissing for a finishing or detached host; allowingStateLoss avoids
        // the exception a plain dismiss throws after state is saved.
        if (getActivity() != null && !getActivity().isFinishing()) {
            dismissAllowingStateLoss();
        }
    }
}
