/*
 * Horizontal row showing a purchase count and optionally a return-rate label. An XML attribute
 * picks which labels are visible at creation; setCountContent and showBoth later override that.
 * Counts are abbreviated into 万 or 亿 units and then placed into a formatted string resource.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.utils.YHDXUtils;

public class HomeAlreadyBuyAndReturnView extends LinearLayout {

    private TextView tv_count;
    private TextView tv_revenue;

    private int actionType;

    public HomeAlreadyBuyAndReturnView(Context context) {
        this(context, null);
    }

    public HomeAlreadyBuyAndReturnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeAlreadyBuyAndReturnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.homeAlreadyBuyAndReturn);
        // Reads the first attribute of the styleable, defaulting to 1 when it is not set in XML.
        actionType = typedArray.getInt(0, 1);
        typedArray.recycle();

        setOrientation(LinearLayout.HORIZONTAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_already_buy_and_return, this);
        tv_count = view.findViewById(R.id.tv_count);
        tv_revenue = view.findViewById(R.id.tv_revenue);
        init();
    }

    private void init() {
        // 1 shows the count only, 2 shows count and revenue, any other value hides both.
        if(actionType ==1){
            tv_count.setVisibility(VISIBLE);
            tv_revenue.setVisibility(GONE);
        }else if(actionType ==2){
            tv_count.setVisibility(VISIBLE);
            tv_revenue.setVisibility(VISIBLE);
        }else{
            tv_count.setVisibility(GONE);
            tv_revenue.setVisibility(GONE);
        }
    }

    /**
     * Shows the count and hides the revenue label whatever actionType was.
     */
    public void setCountContent(int count) {
        tv_count.setText(numConvert(count));
        tv_count.setVisibility(VISIBLE);
        tv_revenue.setVisibility(GONE);
    }

    public void showBoth(int count, String rate) {
        String returnMoneyString = YHDXUtils.getFormatResString(R.string.return_money, rate);
        tv_count.setText(numConvert(count));
        // The revenue label is the formatted rate with a percent sign appended, and it is hidden
        // when the rate is empty.
        tv_revenue.setText(String.valueOf(returnMoneyString + "%"));
        tv_count.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(rate)) {
            tv_revenue.setVisibility(GONE);
        } else {
            tv_revenue.setVisibility(VISIBLE);
        }
    }

    /**
     * Example: 9999 stays "9999"; 123456 becomes 123 after integer division, then 12.3 as float,
     * giving "12.3万"; 250000000 becomes 25 then 2.5, giving "2.5亿". Digits beyond one decimal are
     * dropped, not rounded, and negative counts are shown plainly.
     */
    public String numConvert(int count) {
        String text;
        if (count < 10000) {
            text = String.valueOf(count);
        } else if (count < 100000000) {
            // Dividing by 1000 as ints before the float cast truncates, so 129999 gives 12.9, and
            // 120000 prints as "12.0".
            float fCount = (float) (count / 1000) / 10;
            text = String.valueOf(fCount + "万");
        } else {
            count /= 10000000;
            float fCount = (float) count / 10;
            text = String.valueOf(fCount + "亿");
        }
        text = YHDXUtils.getFormatResString(R.string.select_purchase, text);
        return text;
    }
}
