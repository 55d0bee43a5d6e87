/*
 * Header bar inflated from common_home_head with a tappable left and right area, a title that
 * shows either as a logo image or as text, a dot image that starts hidden, and a location chip.
 * initView looks up every child once, and every setter then works on those cached references. If
 * the hosting Context implements View.OnClickListener, both tap areas report to it until
 * setOnLeftBtnClickListener or setOnRightBtnClickListener replaces that listener. locationMode and
 * setHeadTitleText switch which of the title elements is visible.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.utils.YHDXUtils;

public class CommonHomeHeadView extends LinearLayout {
    /**
     * Kept from construction for the inflater, for resource lookups in setBackgroundIds and as the
     * default click listener.
     */
    private Context mContext;
    protected FrameLayout mHeadLeftLay; //左边按钮区域
    protected FrameLayout mHeadRightLay; //右边按钮区域

    protected ImageView mHeadTitleText; //标题logo
    protected TextView mHeadTitleTv; //标题

    protected ImageView mLeftBtn; //左边按钮
    protected ImageView mRightBtn; //右边按钮

    protected ImageView mDotImage;
    protected LinearLayout mLoactionLayout;
    protected ImageView mLocationImage;
    protected TextView mLocationText;
    protected RelativeLayout rlLayout;

    public CommonHomeHeadView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CommonHomeHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }


    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's views to this view, which is why
        // the findViewById calls below find them.
        mInflater.inflate(R.layout.common_home_head, this);
        rlLayout = (RelativeLayout) findViewById(R.id.rlLayout);
        mHeadLeftLay = (FrameLayout) findViewById(R.id.common_head_left_lay);
        mHeadRightLay = (FrameLayout) findViewById(R.id.common_head_right_lay);

        mHeadTitleText = (ImageView) findViewById(R.id.common_head_title_text);
        mHeadTitleTv = (TextView) findViewById(R.id.common_head_title_tv);

        mLeftBtn = (ImageView) findViewById(R.id.common_head_left_btn);
        mRightBtn = (ImageView) findViewById(R.id.common_head_right_btn);
        mDotImage = (ImageView) findViewById(R.id.common_head_right_dot);
        mLoactionLayout = (LinearLayout) findViewById(R.id.common_head_loaction_layout);
        mLocationImage = (ImageView) findViewById(R.id.common_head_loaction_iv);
        mLocationText = (TextView) findViewById(R.id.common_head_loaction_tv);
        // The dot stays hidden until setDotVisibility shows it.
        mDotImage.setVisibility(View.GONE);

        // For example, an Activity implementing OnClickListener that creates this view receives
        // the clicks of both tap areas and can tell them apart by view id.
        if(mContext instanceof View.OnClickListener) {
            mHeadLeftLay.setOnClickListener((View.OnClickListener) mContext);
            mHeadRightLay.setOnClickListener((View.OnClickListener) mContext);
        }
    }

    /**
     * id must be a color resource id; it is resolved through the context's resources before being
     * applied to the outer layout.
     */
    public void setBackgroundIds(int id) {
        rlLayout.setBackgroundColor(mContext.getResources().getColor(id));
    }

    /**
     * Null or empty text shows the location_loding string instead, so the chip is never blank; any
     * exception is logged rather than thrown.
     */
    public void locationMode(String str) {
        try
        {
            if (TextUtils.isEmpty(str))
            {
                mLocationText.setText(YHDXUtils.getResString(R.string.location_loding));
            }
            else
            {
                mLocationText.setText(str);
            }
            mLocationText.setVisibility(View.VISIBLE);
            // The title image and text are hidden only when the chip first
            // becomes visible; later calls just change the text.
            if (mLoactionLayout.getVisibility() != View.VISIBLE)
            {
                mLoactionLayout.setVisibility(View.VISIBLE);
                mHeadTitleText.setVisibility(View.GONE);
                mHeadTitleTv.setVisibility(View.GONE);
            }
        }
        catch (Exception ex)
        {
            Logger.exception(ex);
        }
    }

    /**
     * A null listener is ignored, so this cannot be used to clear an existing listener.
     */
    public void setLocationListener(View.OnClickListener listener){
        if (mLoactionLayout != null && listener != null)
        {
            mLoactionLayout.setOnClickListener(listener);
        }
    }

    public void setDotVisibility(int visibility) {
        if (this.mDotImage != null) {
            this.mDotImage.setVisibility(visibility);
        }
    }

    /**
     * Switches the title from logo to text; the location chip is not hidden here, so after
     * locationMode both the chip and this text can be visible.
     */
    public void setHeadTitleText(String text) {
        mHeadTitleTv.setVisibility(View.VISIBLE);
        mHeadTitleText.setVisibility(View.GONE);
        mHeadTitleTv.setText(text);
    }

    public void setOnLeftBtnClickListener(View.OnClickListener onClickListener) {
        this.mHeadLeftLay.setOnClickListener(onClickListener);
    }

    public void setOnRightBtnClickListener(View.OnClickListener onClickListener) {
        this.mHeadRightLay.setOnClickListener(onClickListener);
    }

    public void setRightImage(int id) {
        this.mRightBtn.setImageResource(id);
    }

    public void setLeftImage(int id) {
        this.mLeftBtn.setImageResource(id);
    }

    /**
     * Returns the whole right tap area rather than the icon inside it.
     */
    public FrameLayout getRightBtn() {
        return mHeadRightLay;
    }

    public  void setRightBtnVisibility(int visibility) {
        this.mHeadRightLay.setVisibility(visibility);
    }

    public void setLeftBtnVisibility(int visibility) {
        this.mHeadLeftLay.setVisibility(visibility);
    }


}
