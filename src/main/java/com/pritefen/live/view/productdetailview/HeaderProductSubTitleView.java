/*
 * Compound RelativeLayout that inflates a row holding a text, a right-arrow image and a top view
 * into itself, binds those children to fields, and hands them out through getters so callers can
 * style them directly; setTopVisible only toggles the top view.
 */
package com.pritefen.live.view.productdetailview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;

public class HeaderProductSubTitleView extends RelativeLayout {


    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;

    @BindView(R.id.view_top)
    View viewTop;

    private Context mContext;

    /**
     * The one- and two-argument constructors both funnel into the three-argument one, so inflation
     * and binding happen exactly once whichever constructor is used.
     */
    public HeaderProductSubTitleView(Context context) {
        this(context, null);
    }

    public HeaderProductSubTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderProductSubTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflating with this as root attaches the layout's children under this view, and binding
        // right after fills the @BindView fields, which are null until then.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_product_sub_title, this);
        ButterKnife.bind(this, inflate);

    }

    public TextView getTvSubTitle() {
        return tvSubTitle;
    }

    public ImageView getIvRightArrow() {
        return ivRightArrow;
    }

    public View getViewTop() {
        return viewTop;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden top view takes no space in the layout.
     */
    public void setTopVisible(boolean visible){
        if(visible){
            viewTop.setVisibility(VISIBLE);
        }else{
            viewTop.setVisibility(GONE);
        }
    }
}
