/*
 * A small dialog with two actions: one opens WeChatIdCardActivity with the optional "WX_HELP"
 * argument as its help URL, and the other only closes. Both leave through dismissDialog.
 * onActivityCreated sizes the window to its content and makes its background transparent. show and
 * dismissDialog guard against lifecycle errors when opening or closing.
 */
package com.pritefen.live.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.R;
import com.pritefen.live.ui.uploadqrcode.WeChatIdCardActivity;

public class ZXSWXWriteDialogFragment extends DialogFragment {

    private Unbinder bind;
    /**
     * Null unless the arguments contain "WX_HELP"; it is passed on as is, so the activity may
     * receive null.
     */
    private String helpUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_fragment_zxs_wx_write_layout, container, false);
        bind = ButterKnife.bind(view);

        Bundle bundle = getArguments();
        if(null != bundle && bundle.containsKey("WX_HELP")){
            helpUrl = bundle.getString("WX_HELP");
        }

        view.findViewById(R.id.dialog_fragment_zxs_write_tv).setOnClickListener(view1->{
            // The activity is started before dismissing, while getActivity is still attached.
            WeChatIdCardActivity.gotoActivity(getActivity(),null,null,helpUrl);
            dismissDialog();
        });
        view.findViewById(R.id.dialog_fragment_zxs_write_iv_close).setOnClickListener(view12 -> {
            dismissDialog();
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);

        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);//设置对话框大小
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onDestroyView() {
        bind.unbind();
        super.onDestroyView();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
        }
    }

    public void dismissDialog() {
        if (getActivity() != null && !getActivity().isFinishing())
            super.dismissAllowingStateLoss();
    }

}
