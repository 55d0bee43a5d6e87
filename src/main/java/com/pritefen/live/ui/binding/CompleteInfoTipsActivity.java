/*
 * Shows a tips screen whose text gets two colored character ranges, and closes itself when the tip
 * layout is tapped. onCreate sets the layout and binds the views before calling super.onCreate.
 * initView then reads the bound TextView's text from the layout, colors the two ranges and puts
 * the styled text back.
 */
package com.pritefen.live.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.utils.ResourcesUtil;

public class CompleteInfoTipsActivity extends BaseActivity {
    @BindView(R.id.complete_tips_tv)
    TextView mTipsText;
    /**
     * Bound to the LinearLayout R.id.complete_info_layout; a tap on it finishes the activity.
     */
    @BindView(R.id.complete_info_layout)
    LinearLayout mTipsImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_complete_info_tips);
        // Views are bound before super.onCreate, so the fields are already set if the base setup
        // reaches initView.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mTipsImage.setOnClickListener(this);
        String txt = mTipsText.getText().toString();
        SpannableString spannableString = new SpannableString(txt);
        // End indices are exclusive, so this colors characters 7, 8 and 9.
        spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_850d4a)), 7, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colors characters 21 through 26; setSpan throws IndexOutOfBoundsException if the text is
        // shorter than 27 characters.
        spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_850d4a)), 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTipsText.setText(spannableString);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.complete_info_layout:
                CompleteInfoTipsActivity.this.finish();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Starts the screen with no extras.
     */
    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity, CompleteInfoTipsActivity.class);
        activity.startActivity(intent);
    }
}
