/*
 * Shows a non-cancelable dialog that takes no arguments and offers two close controls, both of
 * which only dismiss it. ButterKnife binds the click handler in onCreateView and releases it in
 * onDestroyView. onActivityCreated sizes the window to its content, makes the background
 * transparent and places the dialog near the top centre.
 */
package com.pritefen.live.ui.order.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pritefen.live.R;

public class FullRefundNoGoldDialogFragment extends DialogFragment {

    private Unbinder bind;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The view is inflated without a parent, so the window size is set later in
        // onActivityCreated rather than taken from a container.
        View view = inflater.inflate(R.layout.dialog_fragment_full_refund_no_gold, null);
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back presses and outside taps do not dismiss the dialog, so the two close controls are
        // the only way out.
        setCancelable(false);
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.verticalMargin = 0.2f;
        window.setGravity(Gravity.TOP|Gravity.CENTER);
        window.setAttributes(params);
    }

    @OnClick({R.id.dialog_full_refund_iv_close, R.id.dialog_full_refund_gold_tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same branch; any other id reaching here is ignored.
            case R.id.dialog_full_refund_iv_close:
            case R.id.dialog_full_refund_gold_tv_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        bind.unbind();
        super.onDestroyView();
    }
}
