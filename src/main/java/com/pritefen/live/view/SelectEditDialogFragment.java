/*
 * Shows a centered, full-width dialog, 250 dp high, holding an edit field plus cancel and save
 * buttons bound by ButterKnife. newInstance puts the tag, default content and description into the
 * arguments Bundle; onCreateDialog reads the tag and description back into fields. onStart then
 * removes the dimming behind the window. Button clicks go through onClick, where cancel dismisses
 * the dialog.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pritefen.live.R;
import com.pritefen.live.utils.DisplayMetricsUtils;

public class SelectEditDialogFragment extends DialogFragment implements View.OnClickListener {
    SelectDialogListener mListener;
    private String mTag;
    private String mDescribe;
    private String mDefualt;
    /**
     * Assigned only by newInstance.
     */
    public Activity mActivity;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    private Unbinder bind;

    @BindView(R.id.select_eidt)
    EditText mSelectEidt;
    @BindView(R.id.select_cancal)
    Button mCancal;
    @BindView(R.id.select_save)
    Button mSave;

    /**
     * The listener goes into a field through the constructor, and the three strings go into the
     * arguments Bundle.
     */
    public static SelectEditDialogFragment newInstance(Activity activity, String title, String
            describe, String content,
                                                       SelectDialogListener listener) {
        SelectEditDialogFragment fragment = new SelectEditDialogFragment(listener);
        fragment.mActivity = activity;
        Bundle bundle = new Bundle();
        bundle.putString("tag", title);
        bundle.putString("defualt", content);
        bundle.putString("describe", describe);
        fragment.setArguments(bundle);
        return fragment;
    }

    public SelectEditDialogFragment(SelectDialogListener listener) {
        this.mListener = listener;
    }

    public SelectEditDialogFragment() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder throws IllegalStateException if its bindings were already cleared.
        bind.unbind();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the fields to whatever view the superclass returns, separately from the binding
        // made in onCreateDialog.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.select_save, R.id.select_cancal})
    @Override
    public void onClick(View view) {
        // Only the cancel id has a case; other ids, including save, reach the empty default
        // branch.
        switch (view.getId()) {
            case R.id.select_cancal:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface SelectDialogListener {
        public void onDialogSelectClick(CharSequence tag, CharSequence text, String value);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.0f;
        // Plain assignment replaces every other window flag with dim-behind alone, and the zero
        // dim amount leaves the content behind at full brightness.
        windowParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_eidt_update_select, null);
        // The Unbinder returned here is not kept, so only the onCreateView binding is released in
        // onDestroyView.
        ButterKnife.bind(this, rootView);
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);

        dialog.setContentView(rootView);
        Bundle bundle = getArguments();
        mTag = bundle.getString("tag");
        mDescribe = bundle.getString("describe");

        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = DisplayMetricsUtils.getWidthPixels();
        // Converts 250 dp to pixels for the fixed window height.
        lp.height = DisplayMetricsUtils.dip2px(250);
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.dialogAnim);
        win.setAttributes(lp);
        return dialog;
    }
}
