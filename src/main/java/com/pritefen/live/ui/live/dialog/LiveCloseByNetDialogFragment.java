/*
 * Shows a prompt with no title bar that back and outside touches cannot cancel, so its single
 * confirm button is the only way out. The title comes from the KEY_TITLE argument when that is
 * present and non-empty, otherwise from a built-in message. Confirm dismisses the dialog only if
 * the activity is still alive, then publishes LiveCloseMsg with CLOSE_BY_NET in every case.
 */
package com.pritefen.live.ui.live.dialog;

import android.os.Bundle;
import android.text.TextUtils;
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
 * 推流因网络(或开播失败)中断时的提示, 不可取消。确定后发出 LiveCloseMsg(2): 推流页只退出,
 * 不结束直播间, 主播可以重新进入。标题可由参数 "live_close_dialog_title" 指定。
 */
public class LiveCloseByNetDialogFragment extends DialogFragment {

    /**
     * Argument key for an optional custom title; a missing or empty value falls back to the
     * built-in text.
     */
    public static final String KEY_TITLE = "live_close_dialog_title";
    /** 因网络中断退出直播间 */
    public static final int CLOSE_BY_NET = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_live_close_by_net, container, false);
        TextView tvTitle = view.findViewById(R.id.dialog_live_close_net_tv_title);
        Bundle arguments = getArguments();
        if (arguments != null && !TextUtils.isEmpty(arguments.getString(KEY_TITLE))) {
            tvTitle.setText(arguments.getString(KEY_TITLE));
        } else {
            tvTitle.setText("网络连接已断开，直播已中断，请检查网络后重新进入直播间");
        }
        view.findViewById(R.id.dialog_live_close_net_tv_sure).setOnClickListener(v -> {
            if (getActivity() != null && !getActivity().isFinishing()) {
                dismissAllowingStateLoss();
            }
            // Published even when the dismiss above was skipped, so the close request is sent
            // whether or not the dialog could be dismissed.
            new LiveCloseMsg(CLOSE_BY_NET).publish();
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(false);
        Window window = getDialog().getWindow();
        // Wrapping content lets the inflated layout decide the size, and the transparent
        // background leaves only that layout visible.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // An IllegalStateException from a host that has already saved its state is swallowed,
            // and the prompt is simply not shown.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
        }
    }
}
