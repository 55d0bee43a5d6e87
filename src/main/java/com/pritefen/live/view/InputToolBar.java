/*
 * Compound input row with a label on the left and an EditText on the right, inflated from
 * view_inputbar and styled from XML attributes. Each constructor stores the context and attributes
 * and then runs initView. initView inflates the layout, binds the fields through ButterKnife and
 * applies the inputBar attributes. Callers read the typed text back with getInput or isEmpty.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.utils.ResourcesUtil;

public class InputToolBar extends LinearLayout {
    /**
     * Read only by initView. It is null when the view is built without attributes, and then the
     * layout's own defaults stay in place.
     */
    private AttributeSet mAttrs;
    @BindView(R.id.select_bar_bg)
    RelativeLayout mBarBg;
    private Context mContext;
    @BindView(R.id.select_left_tv)
    TextView mLeftText;
    @BindView(R.id.select_line_bottom)
    View mLineBottomView;
    @BindView(R.id.select_line_top)
    View mLineTopView;
    @BindView(R.id.select_right_edit)
    EditText mRightEdit;

    public InputToolBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mAttrs = attributeSet;
        this.mContext = context;
        initView();
    }

    public InputToolBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.mContext = context;
        this.mAttrs = attributeSet;
        initView();
    }

    private void initView() {
        ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_inputbar, this);
        ButterKnife.bind(this);
        AttributeSet attributeSet = this.mAttrs;
        if (attributeSet != null) {
            TypedArray typedArray = this.mContext.obtainStyledAttributes(attributeSet, R.styleable.inputBar);
            // Attributes are read by index into the inputBar styleable. When unset, the top line
            // is shown, the bottom line is hidden, the last label character is marked and the
            // label colour is color_999999.
            Boolean showTopLine = Boolean.valueOf(typedArray.getBoolean(3, true));
            Boolean showBottomLine = Boolean.valueOf(typedArray.getBoolean(0, false));
            Boolean markLastChar = Boolean.valueOf(typedArray.getBoolean(5, true));
            CharSequence text = typedArray.getText(1);
            int color = typedArray.getColor(4, ResourcesUtil.getResourcesColor(R.color.color_999999));
            // With no label text the TextView keeps whatever the layout gives it, and the colour
            // attribute is ignored.
            if (!TextUtils.isEmpty(text)) {
                this.mLeftText.setText(text);
                // This colour applies to the whole label, and the span below overrides it for the
                // last character only.
                this.mLeftText.setTextColor(color);
                if (markLastChar.booleanValue()) {
                    SpannableString spannableString = new SpannableString(this.mLeftText.getText());
                    // Only the last character is recoloured. For example, label "Phone*" (length
                    // 6) gets the span 5..6.
                    spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_850d4a)), text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.mLeftText.setText(spannableString);
                }
            }
            if (showTopLine.booleanValue()) {
                // A hidden line is GONE, so it takes no space.
                this.mLineTopView.setVisibility(View.VISIBLE);
            } else {
                this.mLineTopView.setVisibility(View.GONE);
            }
            if (showBottomLine.booleanValue()) {
                this.mLineBottomView.setVisibility(View.VISIBLE);
            } else {
                this.mLineBottomView.setVisibility(View.GONE);
            }
            // Recycled once every value has been read, so the array must not be used after this.
            typedArray.recycle();
        }
    }

    public String getInput() {
        // Returns the EditText's current text, which is an empty string when nothing has been
        // typed.
        return this.mRightEdit.getText().toString();
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(getInput());
    }
}
