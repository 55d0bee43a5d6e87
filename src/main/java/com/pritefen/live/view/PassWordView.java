/*
 * Six-digit PIN entry. A single numeric-password EditText receives all typed input, while six
 * indicator views, one per position, are shown for each character present and hidden otherwise.
 * Cell size comes from styled attributes, with 40dp defaults. After every change the text watcher
 * redraws the indicators and then reports either a full-length entry through OnTextFinishListener
 * or any other length through NotCompleteListener. reset clears the text, which runs through that
 * same watcher path.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pritefen.live.R;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class PassWordView extends RelativeLayout {

    private EditText editText;
    /**
     * pwdlength must not exceed the size of list, which is six, because initDatas indexes list
     * from 0 to pwdlength - 1.
     */
    private int pwdlength = 6;
    /**
     * Holds the indicators in order from view_a to view_f; index i stands for whether character i
     * exists.
     */
    private List<View> list = new ArrayList<>();
    private OnTextFinishListener onTextFinishListener;
    /**
     * Default cell size in pixels, derived from 40dp; the styleable attributes read in the
     * constructor override it.
     */
    private int child_width = YHDXUtils.dip2px(40);
    private int child_height = YHDXUtils.dip2px(40);

    private NotCompleteListener notCompleteListener;

    public PassWordView(Context context) {
        this(context, null);
    }

    public PassWordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.passwordView);
        // Attributes are read by index within R.styleable.passwordView: index 1 gives the width
        // and index 0 the height. Each falls back to the 40dp default when absent and is truncated
        // to whole pixels.
        child_width = (int) mTypedArray.getDimension(1, child_width);
        child_height = (int) mTypedArray.getDimension(0, child_height);
        mTypedArray.recycle();
        View v = LayoutInflater.from(getContext()).inflate(R.layout.password_view, this);

        editText = (EditText) v.findViewById(R.id.editText);

        View view1 = v.findViewById(R.id.view_a);
        View view2 = v.findViewById(R.id.view_b);
        View view3 = v.findViewById(R.id.view_c);
        View view4 = v.findViewById(R.id.view_d);
        View view5 = v.findViewById(R.id.view_e);
        View view6 = v.findViewById(R.id.view_f);

        LinearLayout llA = (LinearLayout) v.findViewById(R.id.ll_a);
        LinearLayout llB = (LinearLayout) v.findViewById(R.id.ll_b);
        LinearLayout llC = (LinearLayout) v.findViewById(R.id.ll_c);
        LinearLayout llD = (LinearLayout) v.findViewById(R.id.ll_d);
        LinearLayout llE = (LinearLayout) v.findViewById(R.id.ll_e);
        LinearLayout llF = (LinearLayout) v.findViewById(R.id.ll_f);

        // One LayoutParams object, taken from ll_a and resized, is shared by all six cell
        // containers, so every cell gets the same size and a later change to it affects them all.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) llA.getLayoutParams();
        param.width = child_width;
        param.height = child_height;
        llA.setLayoutParams(param);
        llB.setLayoutParams(param);
        llC.setLayoutParams(param);
        llD.setLayoutParams(param);
        llE.setLayoutParams(param);
        llF.setLayoutParams(param);

        list.add(view1);
        list.add(view2);
        list.add(view3);
        list.add(view4);
        list.add(view5);
        list.add(view6);

        // Limits input to digits shown masked; PayPasswordDialog still checks isDigitsOnly on the
        // finished entry.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Editable edt = editText.getText();
                Selection.setSelection(edt, edt.length());
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The indicators are refreshed before the callbacks run, so listeners see them
                // already matching the text.
                initDatas(editable);
                // Only a length of exactly pwdlength fires onFinish, with trimmed text. Any other
                // length, including empty after reset, fires onNotComplete. For example, typing
                // the sixth digit calls onFinish, and deleting one afterwards calls onNotComplete.
                if (editable.length() == pwdlength) {
                    if (onTextFinishListener != null) {
                        onTextFinishListener.onFinish(editable.toString().trim());
                    }
                } else {
                    if (notCompleteListener != null) {
                        notCompleteListener.onNotComplete();
                    }
                }
            }
        });

    }

    /**
     * Shows indicator i for each i below the text length and hides the rest. With length 3,
     * indicators 0 to 2 are visible and 3 to 5 are gone; empty text hides all six.
     */
    private void initDatas(Editable editable) {
        if (editable.length() > 0) {
            int len = editable.length();
            for (int i = 0; i < pwdlength; i++) {
                if (i < len) {
                    for (int j = 0; j < len; j++)
                        list.get(i).setVisibility(View.VISIBLE);
                } else {
                    list.get(i).setVisibility(View.GONE);
                }
            }
        } else {
            for (int i = 0; i < pwdlength; i++) {

                list.get(i).setVisibility(View.GONE);

            }
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.onTextFinishListener = listener;
    }

    public void setOnNotCompleteListener(NotCompleteListener listener) {
        this.notCompleteListener = listener;
    }

    /**
     * Setting empty text triggers the watcher, which hides all indicators and calls the
     * not-complete listener.
     */
    public void reset() {
        if (editText != null) {
            editText.setText("");
        }
    }

    public void showKeyboard() {
        // Waits 300 ms before focusing the field and asking for the soft keyboard. The runnable
        // checks editText again because it executes later on the view's message queue.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (editText == null) {
                    return;
                }
                InputMethodManager inputMethodManager =
                        (InputMethodManager) editText.getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    editText.requestFocus();
                    inputMethodManager.showSoftInput(editText, 0);
                }
            }
        }, 300);
    }

    public void hideKeyboard() {
        if (editText == null) {
            return;
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) editText.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The EditText's window token identifies the window whose keyboard gets hidden.
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Receives the full-length entry, trimmed, after the indicators have been updated.
     */
    public interface OnTextFinishListener {
        void onFinish(String str);
    }

    /**
     * Called after any change whose resulting length differs from pwdlength.
     */
    public interface NotCompleteListener {
        void onNotComplete();
    }

}
