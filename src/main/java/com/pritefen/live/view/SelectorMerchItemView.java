/*
 * Shows one merchandise row of a sub-order as a type name and a quantity. All constructors chain
 * into the three-argument one, which inflates the layout and binds the two text views. setData
 * then fills them.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespSelectorOrderDetailsEntity;
import com.pritefen.live.utils.YHDXUtils;

public class SelectorMerchItemView extends RelativeLayout {
    @BindView(R.id.tv_item_name)
    TextView tvItemName;
    @BindView(R.id.tv_item_quantity)
    TextView tvItemQuantity;
    private Context mContext;

    public SelectorMerchItemView(Context context) {
        this(context, null);
    }

    public SelectorMerchItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectorMerchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the parent attaches the layout and returns this view, which then serves
        // as the binding root.
        ButterKnife.bind(this,inflater.inflate(R.layout.item_selector_merchan_view, this));
    }

    public void setData(RespSelectorOrderDetailsEntity.SubOrder subOrder) {
        // Empty fields skip setText, so the view keeps any text it already showed.
        if (!TextUtils.isEmpty(subOrder.merchTypeContent)) {
            tvItemName.setText(subOrder.merchTypeContent);
        }
        if (!TextUtils.isEmpty(subOrder.quantity)) {
            // The quantity is inserted into the quantity_num format string.
            tvItemQuantity.setText(YHDXUtils.getFormatResString(R.string.quantity_num, subOrder.quantity));
        }
    }
}
