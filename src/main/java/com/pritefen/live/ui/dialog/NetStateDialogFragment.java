/*
 * DialogFragment showing a data-usage notice. onCreateView inflates a title-less layout whose
 * button dismisses the dialog. onActivityCreated sizes the window to its content with a
 * transparent background. show swallows the exception that is thrown once the host's state has
 * been saved.
 */
package com.pritefen.live.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pritefen.live.R;

/**
 * 首次在移动网络下播放视频时的流量提示，只有一个"知道了"按钮。
 * 是否已提示过由调用方记录在 shared_key_net_state_dialog_fragment 中。
 */
public class NetStateDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window feature must be requested before the dialog's content is added, which is why
        // this happens here, before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_net_state_layout, container, false);
        view.findViewById(R.id.tv_net_state_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss keeps a tap that lands after the host has saved its state
                // from throwing.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    /**
     * 页面状态已保存时 show 会抛 IllegalStateException，此时不再弹出
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
        }
    }
}
