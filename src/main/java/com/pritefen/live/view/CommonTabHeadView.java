/*
 * Three-segment tab header whose left, middle and right buttons act as a single choice, plus a
 * tappable area on each side. The layout is inflated into this view, and ButterKnife binds the
 * fields and routes clicks to onClick. A segment tap goes through change(index), which gives
 * exactly one segment its pressed background and then reports the matching TAB_ constant to the
 * ClickCallback, so setClickCallback must be called before any tap or direct change call. Taps on
 * the side areas reach onClick too but do nothing there; they only act once
 * setOnLeftBtnClickListener or setOnRightBtnClickListener sets a listener, which replaces the
 * binding's listener.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.R;

public class CommonTabHeadView extends LinearLayout {
    private Context mContext;
    @BindView(R.id.tab_left_image)
    ImageView mLeftImage; //左边图标

    @BindView(R.id.tab_left_layout)
    RelativeLayout mLeftLayout; //左边按钮区域

    @BindView(R.id.tab_left_rb)
    Button mLeftBtn; //左边按钮


    @BindView(R.id.tab_middle_rb)
    Button mMiddleBtn; //中部按钮


    @BindView(R.id.tab_right_rb)
    Button mRightBtn; //右边按钮



    @BindView(R.id.tab_middle_layout)
    LinearLayout tabMiddleLayout;

    @BindView(R.id.tab_right_image)
    ImageView tabRightImage;

    @BindView(R.id.tab_right_layout)
    RelativeLayout tabRightLayout;


    /**
     * These values equal the index that change accepts, so a value received in the callback can be
     * passed back to change.
     */
    public static final int TAB_LEFT = 0;
    public static final int TAB_MIDDLE = 1;
    public static final int TAB_RIGHT = 2;
    private ClickCallback mClickCallback;

    public void setClickCallback(ClickCallback clickCallback) {
        this.mClickCallback = clickCallback;
    }

    public CommonTabHeadView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CommonTabHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }


    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_tab_header_layout, this);
        // Must run after inflating, since binding looks the views up among this view's children.
        ButterKnife.bind(this);
    }

    public void setOnLeftBtnClickListener(View.OnClickListener onClickListener) {
        this.mLeftLayout.setOnClickListener(onClickListener);
    }

    public void setOnRightBtnClickListener(View.OnClickListener onClickListener) {
        this.tabRightLayout.setOnClickListener(onClickListener);
    }

    public void setRightView(int state) {
        tabRightLayout.setVisibility(state);
    }

    /**
     * Index 1, for example, sets left and right to their common backgrounds and middle to its
     * pressed one, then calls back with TAB_MIDDLE; any index outside 0 to 2 changes nothing and
     * sends no callback.
     */
    public void change(int index) {
        switch (index) {
            case 0:
                mLeftBtn.setBackgroundResource(R.drawable.tab_left_press_bg);
                mMiddleBtn.setBackgroundResource(R.drawable.tab_middle_common_bg);
                mRightBtn.setBackgroundResource(R.drawable.tab_right_common_bg);
                mClickCallback.onClick(TAB_LEFT);
                break;

            case 1:
                mLeftBtn.setBackgroundResource(R.drawable.tab_left_common_bg);
                mMiddleBtn.setBackgroundResource(R.drawable.tab_middle_press_bg);
                mRightBtn.setBackgroundResource(R.drawable.tab_right_common_bg);
                mClickCallback.onClick(TAB_MIDDLE);
                break;
            case 2:
                mLeftBtn.setBackgroundResource(R.drawable.tab_left_common_bg);
                mMiddleBtn.setBackgroundResource(R.drawable.tab_middle_common_bg);
                mRightBtn.setBackgroundResource(R.drawable.tab_right_press_bg);
                mClickCallback.onClick(TAB_RIGHT);
                break;
        }
    }

    /**
     * Only the middle button is hidden; tabMiddleLayout stays as it is.
     */
    public void goneMiddle() {
        mMiddleBtn.setVisibility(View.GONE);
    }

    public void setLeftRightText(String left, String right) {
        mLeftBtn.setText(left);
        mRightBtn.setText(right);
    }

    @OnClick({R.id.tab_left_layout, R.id.tab_left_rb, R.id.tab_middle_rb, R.id.tab_right_rb, R.id.tab_right_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_left_rb:
                change(0);
                break;
            case R.id.tab_middle_rb:
                change(1);
                break;
            case R.id.tab_right_rb:
                change(2);
                break;
            // The two side areas land here and are ignored.
            default:

        }
    }

    public interface ClickCallback {
        void onClick(int tabId);

    }
}
