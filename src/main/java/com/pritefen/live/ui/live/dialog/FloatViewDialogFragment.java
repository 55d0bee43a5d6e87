/*
 * Shows a cancelable prompt with no title bar and two buttons. One button only closes the prompt;
 * the other publishes PermissionFloatViewMsg(2) and then closes it. Window sizing is applied in
 * onActivityCreated, once the dialog's window exists. Both showing and dismissing tolerate a host
 * that has already saved its state.
 */
package com.pritefen.live.ui.live.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.PermissionFloatViewMsg;

/**
 * 悬浮窗权限提示: 看商品时直播要以小窗继续播放, 需要悬浮窗权限。
 * "去开启"发出 PermissionFloatViewMsg(2), 由直播页申请权限; "取消"只关闭提示。
 */
public class FloatViewDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_float_view, container, false);
        view.findViewById(R.id.dialog_float_view_tv_cancel).setOnClickListener(v -> dismissDialog());
        view.findViewById(R.id.dialog_float_view_tv_open).setOnClickListener(v -> {
            // Published before the dismiss, so the message goes out even when the activity is
            // finishing and the dismiss is skipped.
            new PermissionFloatViewMsg(2).publish();
            dismissDialog();
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        Window window = getDialog().getWindow();
        // Wrapping content lets the inflated layout decide the dialog size, and the transparent
        // background leaves only that layout visible.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // 宿主已保存状态时不再显示
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
        }
    }

    private void dismissDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Skipped when the activity is gone or finishing; allowingStateLoss avoids the
            // exception a plain dismiss throws after state is saved.
            dismissAllowingStateLoss();
        }
    }
}
