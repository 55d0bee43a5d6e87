/*
 * Dialog where the user types a code of up to ten characters; the change button sends that code to
 * ManagerChangeUtil.getShopInfoByCode. onCreateView binds the views, sets an optional subtitle
 * from the arguments, limits the input length and keeps the change button enabled only while the
 * field has text. onResume opens the keyboard after a short delay, and dismissDialog and
 * onDestroyView hide it again. The close button hides the keyboard and dismisses the dialog.
 */
package com.pritefen.live.ui.setting.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.ui.setting.util.ManagerChangeUtil;
import com.pritefen.live.utils.InputManager;

public class ManagerInfoChangeDialogFragment extends DialogFragment {
    /**
     * Optional argument key for the subtitle string. An absent or empty value keeps the layout's
     * own text.
     */
    public static final String MANAGER_CHANGE_SUB_TITLE = "manager_change_sub_title";
    private Unbinder bind;
    @BindView(R.id.dialog_manager_info_et)
    EditText etNumber;
    @BindView(R.id.dialog_manager_info_tv_change)
    TextView tvChange;
    @BindView(R.id.dialog_manager_info_tv)
    TextView tvSubTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_manager_info_change_layout, container, false);
        bind = ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments.containsKey(MANAGER_CHANGE_SUB_TITLE)) {
            String string = arguments.getString(MANAGER_CHANGE_SUB_TITLE);
            if (!TextUtils.isEmpty(string)) {
                tvSubTitle.setText(string);
            }
        }
        // LengthFilter(10) cuts input past ten characters, whether it is typed or pasted; an
        // eleven character paste keeps its first ten.
        etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    tvChange.setEnabled(false);
                } else {
                    tvChange.setEnabled(true);
                }
            }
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
        // Showing after the host has saved its state throws IllegalStateException. It is
        // swallowed, so the dialog just does not appear.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
        }
    }

    public void dismissDialog() {
        InputMethodManager imm = (InputMethodManager) AppContext.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        // etNumber is null once unbind has run, so the keyboard is hidden here only while the
        // views are still bound.
        if (etNumber != null) {
            imm.hideSoftInputFromWindow(etNumber.getWindowToken(), 0);
        }
        // dismissAllowingStateLoss runs only while the activity exists and is not finishing, and
        // it tolerates state that has already been saved.
        if (getActivity() != null && !getActivity().isFinishing()) {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        InputMethodManager imm = (InputMethodManager) AppContext.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before unbind, because unbind sets etNumber to null and the
        // window token could no longer be read.
        imm.hideSoftInputFromWindow(etNumber.getWindowToken(), 0);
        bind.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opening the keyboard is posted on etNumber with a 300 ms delay instead of being called
        // directly. Each resume posts it again.
        etNumber.postDelayed(() -> InputManager.openInput(etNumber), 300L);
    }

    @OnClick({R.id.dialog_manager_info_iv_close, R.id.dialog_manager_info_tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_manager_info_iv_close:
                InputManager.closeInputMethod(etNumber);
                dismissDialog();
                break;
            case R.id.dialog_manager_info_tv_change:
                String number = etNumber.getText().toString();
                // An empty field returns early without closing the keyboard or starting a lookup.
                if (TextUtils.isEmpty(number)) {
                    return;
                }
                InputManager.closeInputMethod(etNumber);
                // The keyboard is closed before the lookup starts. The dialog itself stays open
                // here.
                ManagerChangeUtil.getShopInfoByCode(number);

                break;
        }
    }

}
