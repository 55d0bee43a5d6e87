/*
 * Provides a text input dialog for sending chat messages, with a barrage (danmu) switch. Tapping
 * the confirm button or the confirm area sends the trimmed text and the switch state through
 * OnTextSendListener, then clears the field while the dialog stays open. Tapping outside, tapping
 * the input bar, the Done or Send key, and hiding the soft keyboard all close the dialog and call
 * closeInputView. The listener is used without a null check, so setmOnTextSendListener must be
 * called before the user can interact or the dialog is dismissed.
 */
package com.pritefen.live.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.utils.InputManager;

public class TCInputTextMsgDialog extends Dialog {

    private static final String TAG = TCInputTextMsgDialog.class.getSimpleName();
    private Context mContext;
    private EditText messageTextView; 
    private TextView confirmBtn; 
    private OnTextSendListener mOnTextSendListener;
    private InputMethodManager imm;
    private LinearLayout mBarrageArea, mConfirmArea;
    /**
     * Barrage state sent along with every message; it starts off and is flipped by either the
     * button or its surrounding area.
     */
    private boolean mDanmuOpen = false;
    private RelativeLayout rlDlg;
    /**
     * Keyboard height from the last layout pass, used to detect the change from shown to hidden;
     * reset in dismiss.
     */
    private int mLastDiff = 0;


    public TCInputTextMsgDialog(final Context context, final int theme) {
        super(context, theme);
        mContext = context;
        setContentView(R.layout.dialog_input_text);
        messageTextView = (EditText) findViewById(R.id.et_input_message);
        messageTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        // Input is limited to 50 characters.
        messageTextView.setFilters(new InputFilter[]{
            new InputFilter.LengthFilter(50)
        });
        messageTextView.requestFocus();
        confirmBtn = (TextView) findViewById(R.id.confrim_btn);
        imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        confirmBtn.setOnClickListener((View v) -> {
            // Whitespace-only input is sent as an empty string; the listener receives it either
            // way.
            String s = messageTextView.getText().toString().trim();
            mOnTextSendListener.onTextSend(s, mDanmuOpen);
            messageTextView.setText("");
        });


        //弹幕开关事件
        final Button barrage_btn = (Button) findViewById(R.id.barrage_btn);
        barrage_btn.setOnClickListener((View v) -> {
            mDanmuOpen = !mDanmuOpen;
            if (mDanmuOpen) {
                barrage_btn.setBackgroundResource(R.drawable.barrage_slider_on);
            } else {
                barrage_btn.setBackgroundResource(R.drawable.barrage_slider_off);
            }
        });
        mBarrageArea = (LinearLayout) findViewById(R.id.barrage_area);
        // The whole area toggles the same state as the button, so the two controls never disagree.
        mBarrageArea.setOnClickListener((View v) -> {
            mDanmuOpen = !mDanmuOpen;
            if (mDanmuOpen) {
                barrage_btn.setBackgroundResource(R.drawable.barrage_slider_on);
            } else {
                barrage_btn.setBackgroundResource(R.drawable.barrage_slider_off);
            }

        });

        messageTextView.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Done closes the dialog and consumes the action; Send also closes it but returns
            // false; neither sends the typed text.
            switch (actionId) {
                case EditorInfo.IME_ACTION_DONE:
                case KeyEvent.KEYCODE_ENTER:
                    mOnTextSendListener.closeInputView();
                    dismiss();
                    return true;
            }

            if (actionId == EditorInfo.IME_ACTION_SEND) {
                mOnTextSendListener.closeInputView();
                dismiss();
            }
            return false;
        });

        mConfirmArea = (LinearLayout) findViewById(R.id.confirm_area);
        mConfirmArea.setOnClickListener((View v) -> {
            String s = messageTextView.getText().toString().trim();
            mOnTextSendListener.onTextSend(s, mDanmuOpen);
            messageTextView.setText("");
        });


        // Returning false leaves every key to the field's default handling.
        messageTextView.setOnKeyListener((View v, int keyCode, KeyEvent event) -> false);

        rlDlg = (RelativeLayout) findViewById(R.id.rl_outside_view);
        rlDlg.setOnClickListener((View v) -> {
            // Taps on the outer layout close the dialog.
            if (v.getId() != R.id.rl_inputdlg_view) {
                mOnTextSendListener.closeInputView();
                dismiss();
            }
        });

        LinearLayout ll = (LinearLayout) findViewById(R.id.rl_inputdlg_view);
        ll.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            Rect rect = new Rect();
            // Keyboard height is the root height minus the bottom of the visible frame, e.g. 2000
            // - 1200 = 800 while the keyboard is up. A drop to 0 or less after a positive value
            // means the keyboard was hidden, which closes the dialog.
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int screenHeight = getWindow().getDecorView().getRootView().getHeight();
            int keypadHeight = screenHeight - rect.bottom;

            if (keypadHeight <= 0 && mLastDiff > 0 ) {
                mOnTextSendListener.closeInputView();
                dismiss();
            }
            mLastDiff = keypadHeight;
        });

        ll.setOnClickListener((v) -> {

            mOnTextSendListener.closeInputView();
            dismiss();
        });

        // Opens the soft keyboard 300 ms after construction.
        messageTextView.postDelayed(() -> InputManager.openInput(messageTextView),300);
    }


    public void setmOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean danmuOpen);
        void closeInputView();
    }

    @Override
    public void dismiss() {
        // Resetting mLastDiff keeps a reshown dialog from reading its first layout pass as a
        // keyboard hide. Paths that call closeInputView before dismiss notify the listener twice.
        mLastDiff = 0;
        mOnTextSendListener.closeInputView();
        super.dismiss();
    }

    public void hideKeyboard() {
        if (imm != null) {
            // The keyboard is hidden through the text field's window token.
            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
        }
    } 

    @Override
    public void show() {
        super.show();
    }
}
