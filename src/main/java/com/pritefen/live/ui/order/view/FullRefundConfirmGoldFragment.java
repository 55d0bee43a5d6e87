/*
 * Shows a non-cancelable confirmation dialog whose title reports a gold amount passed in the
 * GOLD_NUMBER argument, with buttons that go to the main screen, open the gold info screen, or
 * just close it. ButterKnife binds the title and the click handler when the view is created, and
 * the binding is released when the view is destroyed, so the bound views and handlers are live
 * only between those two callbacks. Window size, background and position are applied in
 * onActivityCreated, once the dialog window exists.
 */
package com.pritefen.live.ui.order.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.gold.GoldInfoActivity;
import com.pritefen.live.utils.YHDXUtils;

public class FullRefundConfirmGoldFragment extends DialogFragment {
    private Unbinder bind;
    @BindView(R.id.dialog_full_refund_gold_tv_title)
    TextView tvTitle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog gets its content view, so it
        // is done here rather than in onActivityCreated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_full_refund_confirm_receipt, null);
        bind = ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if(arguments != null){
            // Without the GOLD_NUMBER key the title keeps whatever text the layout defines.
            if(arguments.containsKey("GOLD_NUMBER")){
                String gold = arguments.getString("GOLD_NUMBER");
                tvTitle.setText(YHDXUtils.getFormatResString(R.string.dialog_fragment_full_refund,gold));
            }
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(false);
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // With top gravity, a vertical margin of 0.2 places the dialog about a fifth of the window
        // height below the top edge.
        params.verticalMargin = 0.2f;
        window.setGravity(Gravity.TOP|Gravity.CENTER);
        window.setAttributes(params);
    }

    /**
     * Each branch that leaves the dialog dismisses it after starting its screen, and an id not
     * listed in the switch is ignored.
     */
    @OnClick({R.id.dialog_full_refund_stroll, R.id.dialog_full_refund_gold_iv_close, R.id.dialog_full_refund_gold_tv_gold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_full_refund_stroll:
                MainActivity.gotoActivity(AppContext.getApp(), 0);
                dismiss();
                break;
            case R.id.dialog_full_refund_gold_iv_close:
                dismiss();
                break;
            case R.id.dialog_full_refund_gold_tv_gold:
                GoldInfoActivity.gotoActivity(getActivity());
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound title and the click listeners; a second call throws, so it
        // must run once per created view.
        bind.unbind();
        super.onDestroyView();
    }

}
