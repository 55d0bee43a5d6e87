/*
 * Builds a row of single-character EditText boxes and reports when every box holds a character.
 * The constructor reads box count, box size, padding and backgrounds from styled attributes, then
 * initViews creates the boxes, all sharing one TextWatcher and one key listener. Typing into a box
 * moves focus to the first empty box and runs checkAndCommit, which joins the box contents and
 * calls either the complete or the not-complete listener. The delete key moves focus back to the
 * last filled box, and onMeasure and onLayout place the boxes side by side using the first child's
 * measured size and the padding fields.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pritefen.live.R;

public class VerificationCodeInput extends ViewGroup {

    private static final String TYPE_TEXT = "text";
    private static final String TYPE_PASSWORD = "password";
    private static final String TYPE_NUMBER = "number";
    private static final String TYPE_PHONE = "phone";
    private static final String TAG = "VerificationCodeInput";

    private int box = 4;
    private int boxWidth = 120;
    private int boxHeight = 120;
    private int childHPadding = 14;
    private int childVPadding = 14;
    private String inputType = TYPE_PASSWORD;
    private Drawable boxBgFocus = null;
    private Drawable boxBgNormal = null;

    private Listener listener;
    private NotCompleteListener notCompleteListener;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by position in the styleable array, not by named constants, so these
        // indices depend on the attribute order generated for vericationCodeInput.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeInput);
        box = a.getInt(0, 4);
        // Padding falls back to 0 when the attribute is absent, replacing the field default of 14,
        // while width and height fall back to their field defaults of 120.
        childHPadding = (int) a.getDimension(3, 0);
        childVPadding = (int) a.getDimension(5, 0);
        boxBgFocus = a.getDrawable(1);
        boxBgNormal = a.getDrawable(2);
        inputType = a.getString(7);
        boxWidth = (int) a.getDimension(6, boxWidth);
        boxHeight = (int) a.getDimension(4, boxHeight);
        a.recycle();
        // Must run after the attributes are read, because the box count, sizes and backgrounds
        // used to build the children come from them.
        initViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initViews() {
        // A single watcher serves every box, so it cannot tell which box changed and instead
        // rescans all children.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting a character leaves the box empty, so neither the focus move nor the
                // completion check runs.
                if (s.length() != 0) {
                    focus();
                    checkAndCommit();
                }
            }
        };

        // Returning false lets the EditText still handle the key itself, so delete both removes
        // the character and moves focus. Both key-down and key-up events reach this listener, so
        // backFocus runs for each.
        OnKeyListener onKeyListener = new OnKeyListener() {
            @Override
            public synchronized boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    backFocus();
                }
                return false;
            }
        };
        for (int i = 0; i < box; i++) {
            EditText editText = new EditText(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boxWidth, boxHeight);
            params.topMargin = childVPadding;
            params.bottomMargin = childVPadding;
            params.leftMargin = childHPadding;
            params.rightMargin = childHPadding;
            params.gravity = Gravity.CENTER;
            editText.setOnKeyListener(onKeyListener);
            // Only the last box gets the focus background and the others get the normal one.
            if (i == box - 1) {
                setBg(editText, true);
            } else {
                setBg(editText, false);
            }
            editText.setTextColor(Color.BLACK);
            editText.setLayoutParams(params);
            editText.setGravity(Gravity.CENTER);
            // The one-character cap is what lets focus and backFocus treat a length of 1 as
            // filled.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // Ids run from 0 to box - 1 and match each box's child index.
            editText.setId(i);
            editText.setEms(1);
            editText.addTextChangedListener(textWatcher);
            addView(editText, i);
        }
    }

    /**
     * Scans from the last box backward to the last filled box and puts the cursor after its
     * character, so the next delete clears it. With boxes "1", "2", "", "", focus goes to the
     * second box.
     */
    private void backFocus() {
        int count = getChildCount();
        EditText edit;
        for (int i = count - 1; i >= 0; i--) {
            edit = (EditText) getChildAt(i);
            if (edit.getText().length() == 1) {
                edit.requestFocus();
                edit.setSelection(1);
                break;
            }
        }
    }

    /**
     * Focuses the leftmost empty box. If every box is filled, no box is focused here.
     */
    private void focus() {
        int count = getChildCount();
        EditText edit;
        for (int i = 0; i < count; i++) {
            edit = (EditText) getChildAt(i);
            if (edit.getText().length() < 1) {
                edit.requestFocus();
                break;
            }
        }
    }

    /**
     * A true flag picks the focus drawable, false picks the normal one. If the chosen drawable is
     * null, the EditText keeps its default background.
     */
    private void setBg(EditText et, boolean flag) {
        if (boxBgNormal != null && !flag) {
            et.setBackground(boxBgNormal);
        } else if (boxBgFocus != null && flag) {
            et.setBackground(boxBgFocus);
        }
    }

    /**
     * Iterates over the box count rather than the child count and stops at the first empty box.
     * Boxes "1", "2", "", "4" report not complete, while "1", "2", "3", "4" pass "1234" to
     * onComplete.
     */
    private void checkAndCommit() {
        StringBuilder stringBuilder = new StringBuilder();
        boolean commit = true;
        String value;
        EditText editText;
        for (int i = 0; i < box; i++) {
            editText = (EditText) getChildAt(i);
            value = editText.getText().toString();
            if (value.length() == 0) {
                commit = false;
                break;
            } else {
                stringBuilder.append(value);
            }
        }
        Log.d(TAG, "checkAndCommit:" + stringBuilder.length());
        if (commit) {
            if (listener != null) {
                listener.onComplete(stringBuilder.toString());
            }
        } else {
            if (notCompleteListener != null) {
                notCompleteListener.onNotComplete();
            }
        }

    }

    /**
     * Forwards the state to each box without calling super, so the enabled state of this view
     * itself stays unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {

        int count = getChildCount();
        EditText edit;
        for (int i = 0; i < count; i++) {
            edit = (EditText) getChildAt(i);
            edit.setEnabled(enabled);
        }

    }

    public interface Listener {
        void onComplete(String content);
    }

    public interface NotCompleteListener {
        void onNotComplete();
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    public void setOnNotCompleteListener(NotCompleteListener notCompleteListener) {
        this.notCompleteListener = notCompleteListener;
    }

    /**
     * Returns LinearLayout params so children added from XML carry margins and gravity like the
     * boxes created in initViews.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LinearLayout.LayoutParams(getContext(), attrs);
    }

    /**
     * measureChild measures each box against this view's own specs and ignores child margins. The
     * desired size comes from the first child: a 120-wide box with a padding of 14 and 4 boxes
     * gives (120 + 14) * 4 + 14 = 550, and a height of 120 + 28 = 148. resolveSize then fits these
     * into the specs. With no children, the size set by super stays.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d(getClass().getName(), "onMeasure");
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        if (count > 0) {
            //测量child
            View child = getChildAt(0);
            int childHeight = child.getMeasuredHeight();
            int childWidth = child.getMeasuredWidth();

            final int desiredHeight = childHeight + childVPadding * 2;
            final int desiredWidth = (childWidth + childHPadding) * box + childHPadding;

            int width = resolveSize(desiredWidth, widthMeasureSpec);
            int height = resolveSize(desiredHeight, heightMeasureSpec);
            setMeasuredDimension(width, height);
        }
    }

    /**
     * Boxes start at x = 0 with the horizontal padding only between them. A width of 120 and a
     * padding of 14 give left edges 0, 134, 268 and 402.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.d(getClass().getName(), "onLayout");
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Every layout pass forces each child to be visible.
            child.setVisibility(VISIBLE);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            int left = (childWidth + childHPadding) * i;
            int right = left + childWidth;
            int top = childVPadding;
            int bottom = top + childHeight;
            child.layout(left, top, right, bottom);
        }
    }

    /**
     * Clearing each box fires the watcher with empty text, so no completion check runs. Because
     * requestFocus is called in order, focus ends on the last box. setEnabled(true) re-enables all
     * the boxes on each pass.
     */
    public void reset(){
        int count = getChildCount();
        EditText edittext;
        for (int i = 0; i < count; i++) {
            edittext = (EditText) getChildAt(i);
            edittext.setText("");
            this.setEnabled(true);
            edittext.setFocusableInTouchMode(true);
            edittext.setFocusable(true);
            edittext.requestFocus();
        }
    }

}
