/*
 * Bottom bar for the product selection screen, which inflates view_live_product_select_layout into
 * itself and binds six child views with ButterKnife. Callers use the getters to reach llSelect,
 * ivSelect, tvSelectnum and rlOperate, so they can attach listeners and update them. The one- and
 * two-argument constructors both chain to the three-argument one, so each instance inflates and
 * binds exactly once.
 */
package com.pritefen.live.ui.productlive.view;

import android.content.Context;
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

public class LiveProductBottomSubmitView extends RelativeLayout {

    private Context mContext;

    @BindView(R.id.ivSelect)
    ImageView ivSelect;

    @BindView(R.id.tvAll)
    TextView tvAll;

    @BindView(R.id.llSelect)
    LinearLayout llSelect;

    @BindView(R.id.btnOperate)
    TextView btnOperate;

    @BindView(R.id.rlOperate)
    RelativeLayout rlOperate;

    @BindView(R.id.tv_selectnum)
    TextView tvSelectnum;

    public LiveProductBottomSubmitView(Context context) {
        this(context, null);
    }

    public LiveProductBottomSubmitView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LiveProductBottomSubmitView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater from = null;
        from = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's children directly to this
        // RelativeLayout, and the returned view is this, so ButterKnife finds the ids among those
        // children.
        ButterKnife.bind(this, from.inflate(R.layout.view_live_product_select_layout, this));

    }


    /**
     * Returns the LinearLayout typed as a plain View; like the other getters it returns null once
     * the binding's unbind has cleared the field.
     */
    public View getSelectAllView() {
        return llSelect;
    }

    public ImageView getIvSelect() {
        return ivSelect;
    }

    public TextView getTvSelectnum() {
        return tvSelectnum;
    }

    public RelativeLayout getRlOperate() {
        return rlOperate;
    }
}
