/*
 * Provides a reusable info row for the product detail page. It inflates its own layout, binds its
 * children, and applies optional XML attributes for the left, main and sub texts and for showing a
 * bottom view. All other content is left for callers to fill through the getters: the second left
 * and main texts, the right info text, the action icon and the right container.
 */
package com.pritefen.live.view.productdetailview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;

public class ProductInforBar extends RelativeLayout {

    private Context mContext;
    @BindView(R.id.tv_detail_left_tv)
    TextView tvDetailLeftTv;
    @BindView(R.id.tv_detail_main_tv)
    TextView tvDetailMainTv;
    @BindView(R.id.tv_detail_sub_tv)
    TextView tvDetailSubTv;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.bootom_view)
    View bootomView;
    @BindView(R.id.tv_detail_left_tv_two)
    TextView tvDetailLeftTvTwo;
    @BindView(R.id.tv_detail_main_tv_two)
    TextView tvDetailMainTvTwo;
    @BindView(R.id.tv_right_info)
    TextView tvRightInfo;

    public ProductInforBar(Context context) {
        this(context, null);
    }

    public ProductInforBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductInforBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView(attrs);
    }

    /**
     * Runs from the constructor, so any attribute text is applied before callers can reach the
     * views through the getters.
     */
    private void initView(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_product_detail_info_bar, this);
        // Binding must follow the inflate, since the fields are looked up among the children it
        // adds.
        ButterKnife.bind(this);
        if (attrs != null) {
            // indexes into R.styleable.detailInfoBar
            TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.detailInfoBar);
            // Index 0 holds the bottom-view flag, and indexes 1 to 3 hold the left, main and sub
            // texts. These positions follow the order of the styleable's attributes, so they shift
            // if that order changes.
            CharSequence left = array.getText(1);
            CharSequence main = array.getText(2);
            CharSequence sub = array.getText(3);
            Boolean bottomView = array.getBoolean(0, false);
            // A missing or empty attribute keeps whatever text the layout already has.
            if (!TextUtils.isEmpty(left)) {
                tvDetailLeftTv.setText(left);
            }
            if (!TextUtils.isEmpty(main)) {
                tvDetailMainTv.setText(main);
            }
            if (!TextUtils.isEmpty(sub)) {
                tvDetailSubTv.setText(sub);
            }
            // The flag can only show the bottom view; when it is false or absent, the view's
            // visibility stays as the layout defines it.
            if (bottomView) {
                bootomView.setVisibility(VISIBLE);
            }
            // Returns the TypedArray for reuse; it must not be read after this.
            array.recycle();
        }

    }

    /**
     * The getters return the bound views directly so callers can set text, images and listeners.
     * They return null after the bindings are cleared.
     */
    public TextView getTvRightInfo() {
        return tvRightInfo;
    }

    public TextView getTvDetailMainTv() {
        return tvDetailMainTv;
    }

    public TextView getTvDetailLeftTv() {
        return tvDetailLeftTv;
    }

    public TextView getTvDetailSubTv() {
        return tvDetailSubTv;
    }

    public ImageView getIvAction() {
        return ivAction;
    }

    public RelativeLayout getRlRight() {
        return rlRight;
    }

    public TextView getTvDetailLeftTvTwo() {
        return tvDetailLeftTvTwo;
    }

    public TextView getTvDetailMainTvTwo() {
        return tvDetailMainTvTwo;
    }
}
