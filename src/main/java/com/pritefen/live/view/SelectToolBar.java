/*
 * Provides a row widget with a left label, right-hand text and icon, and optional divider lines
 * above and below. initView inflates view_selectbar into this layout, binds the child views with
 * ButterKnife, and applies the selectBar XML attributes when any are given. setRightText, isEmpty
 * and setRightOnClickListener then work on the right-hand side only.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;

public class SelectToolBar extends LinearLayout {
    @BindView(R.id.select_line_top)
    View mSelectLineTopView;
    @BindView(R.id.select_left_tv)
    TextView mSelectLeftText;
    @BindView(R.id.select_right_tv)
    TextView mSelectRightText;
    @BindView(R.id.select_right_iv)
    ImageView mSelectRightImage;
    @BindView(R.id.select_line_bottom)
    View mSelectLineBottomView;
    @BindView(R.id.select_bar_bg)
    RelativeLayout mSelectBarBgLayout;
    @BindView(R.id.select_right_layout)
    LinearLayout mSelectRightLayout;
    /**
     * Used to get the inflater and to read the styled attributes.
     */
    private Context mContext;

    /**
     * Passes null attributes, so the attribute block is skipped and the layout's own defaults
     * remain.
     */
    public SelectToolBar(Context context) {
        super(context);
        this.mContext = context;
        initView(null);
    }

    public SelectToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(attrs);
    }

    public SelectToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(attrs);
    }

    /**
     * 初始化视图
     */
    private void initView(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_selectbar, this);
        // Must follow the inflate call so the bound views exist inside this layout.
        ButterKnife.bind(this);
        if (attrs != null){
            TypedArray attributesArrry = mContext.obtainStyledAttributes(attrs, R.styleable.selectBar);
            // Attributes are read by index into the selectBar styleable. When an attribute is
            // absent, the top line is shown, the bottom line is hidden and highlighting is on.
            Boolean topLine = attributesArrry.getBoolean(4,true);
            Boolean bottomLine = attributesArrry.getBoolean(0,false);
            CharSequence left_text = attributesArrry.getText(1);
            CharSequence right_text = attributesArrry.getText(2);
            Boolean highlight = attributesArrry.getBoolean(3,true);
            if (!TextUtils.isEmpty(left_text)){
                mSelectLeftText.setText(left_text);
                if(highlight){
                    SpannableString spannableString = new SpannableString(mSelectLeftText.getText());
                    // Colors only the last character of the left text. For a five-character label,
                    // the span covers index 4 to 5.
                    spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_850d4a)), left_text.length() - 1, left_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSelectLeftText.setText(spannableString);
                }

            }
            if(!TextUtils.isEmpty(right_text)){
                mSelectRightText.setText(right_text);
            }
            if (topLine){
                mSelectLineTopView.setVisibility(View.VISIBLE);
            }else{
                mSelectLineTopView.setVisibility(View.GONE);
            }
            if (bottomLine){
                mSelectLineBottomView.setVisibility(View.VISIBLE);
            }else{
                mSelectLineBottomView.setVisibility(View.GONE);
            }
            // Returns the TypedArray for reuse once every value has been read.
            attributesArrry.recycle();
        }

    }

    /**
     * Also switches the text to the color_333333 color.
     */
    public void setRightText(String text){
        mSelectRightText.setText(text);
        mSelectRightText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
    }

    /**
     * Returns true while the right text still equals the common_select string; any other text
     * counts as filled.
     */
    public boolean isEmpty(){
        return TextUtils.equals(mSelectRightText.getText().toString(), YHDXUtils.getResString(R.string.common_select));
    }

    public void setRightOnClickListener(OnClickListener l){
        mSelectRightLayout.setOnClickListener(l);
    }
}
