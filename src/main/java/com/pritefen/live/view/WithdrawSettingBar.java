/*
 * A compound input row that inflates view_setting_inputbar into this LinearLayout, binds its child
 * views, and styles the left label and the two divider lines from withdraw_input XML attributes.
 * Callers read the right-hand edit field through getInput and isEmpty. Both constructors store the
 * context and attributes before calling initView, because initView reads those fields.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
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

public class WithdrawSettingBar extends LinearLayout{

    @BindView(R.id.select_line_top)
    View mLineTopView;
    @BindView(R.id.select_left_tv)
    TextView mLeftText;
    @BindView(R.id.select_right_edit)
    EditText mRightEdit;
    @BindView(R.id.select_line_bottom)
    View mLineBottomView;
    @BindView(R.id.select_bar_bg)
    RelativeLayout mBarBg;

    /**
     * Null when the bar is created without XML attributes, in which case initView skips all
     * styling and the layout's defaults stay.
     */
    private AttributeSet mAttrs;
    private Context mContext;

    public WithdrawSettingBar(Context context, AttributeSet attrs){
        super(context, attrs);
        this.mAttrs = attrs;
        this.mContext = context;
        initView();
    }

    public WithdrawSettingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        this.mAttrs = attrs;
        initView();
    }

    private void initView(){
        LayoutInflater layoutInflater =  (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the children directly, so ButterKnife.bind(this)
        // can then find them by id.
        layoutInflater.inflate(R.layout.view_setting_inputbar, this);
        ButterKnife.bind(this);

        if(mAttrs != null){
            TypedArray typedArray = mContext.obtainStyledAttributes(mAttrs, R.styleable.withdraw_input);
            // Attributes are read by index into the withdraw_input array, and the defaults apply
            // when one is absent: top line shown, bottom line hidden, highlight on, text colour
            // color_333333.
            Boolean isShowTopLine = typedArray.getBoolean(3,true);
            Boolean isShowBottomLine = typedArray.getBoolean(0,false);
            Boolean isHighlight = typedArray.getBoolean(5,true);
            CharSequence leftText = typedArray.getText(1);
            int textColor = typedArray.getColor(4, ResourcesUtil.getResourcesColor(R.color.color_333333));

            // Styling runs only for a non-empty label, which also keeps the span range valid: a
            // label of length 4 gets the span from index 3 to 4, its last character.
            if(!TextUtils.isEmpty(leftText)){
                mLeftText.setText(leftText);
                mLeftText.setTextColor(textColor);
                if(isHighlight){
                    // highlight the last character of the label
                    SpannableString ss = new SpannableString(mLeftText.getText());
                    ForegroundColorSpan span = new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_850d4a));
                    ss.setSpan(span, leftText.length() - 1, leftText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mLeftText.setText(ss);
                }
            }

            if(isShowTopLine){
                mLineTopView.setVisibility(VISIBLE);
            }else{
                mLineTopView.setVisibility(GONE);
            }
            if(isShowBottomLine){
                mLineBottomView.setVisibility(VISIBLE);
            }else{
                mLineBottomView.setVisibility(GONE);
            }

            typedArray.recycle();
        }
    }

    /**
     * Returns an empty string when nothing has been typed.
     */
    public String getInput(){
        return mRightEdit.getText().toString();
    }

    public boolean isEmpty(){
        return TextUtils.isEmpty(getInput());
    }
}
