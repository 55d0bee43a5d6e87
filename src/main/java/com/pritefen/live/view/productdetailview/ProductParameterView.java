/*
 * Lists a product's key–value parameters as rows, showing at most three until the user taps the
 * bottom bar to expand the full list, and again to collapse it. setData stores the list and
 * redraws in the current expand state. setStatus chooses between the short, long and plain forms
 * and updates the bar's label and arrow. The two show methods rebuild the rows from scratch on
 * every call. The expand flag and the held list are shared between setData, setStatus and the
 * click handler.
 */
package com.pritefen.live.view.productdetailview;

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
import com.pritefen.live.protocol.entity.resp.RespProductDetailBasicEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 参数View
 */

public class ProductParameterView extends RelativeLayout {

    private Context mContext;
    @BindView(R.id.rl_params)
    LinearLayout rlParams;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_expand)
    TextView tvExpand;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    /**
     * The list last passed to setData; the click handler redraws from it.
     */
    private List<RespProductDetailBasicEntity.ProductDetailBasicEntity.MerchParam> params;
    /**
     * Kept across setData calls, so new data arrives in the state the user last chose.
     */
    private boolean isExpand = false;

    public ProductParameterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();

    }

    public ProductParameterView(Context context) {
        this(context, null);
    }

    public ProductParameterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_product_param_layout, this);
        ButterKnife.bind(this, view);
        setListener();
    }

    /**
     * A tap does nothing while there are no parameters; with three or fewer parameters the bar is
     * hidden, so it cannot be tapped.
     */
    private void setListener() {
        rlBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (params != null && params.size() > 0) {
                    if (isExpand) {
                        setStatus(params, false);
                    } else {
                        setStatus(params, true);
                    }
                }
            }
        });
    }

    public void setData(List<RespProductDetailBasicEntity.ProductDetailBasicEntity.MerchParam> params) {
        // When a different list arrives, the previous one is cleared in place, so a caller that
        // still holds the old list sees it emptied.
        if (this.params != null && this.params != params) {
            this.params.clear();
            this.params = new ArrayList<>();
        }
        this.params = params;
        setStatus(this.params, isExpand);
    }

    /**
     * With more than three items the bar is shown. For example, five items collapsed show rows 1–3
     * with the label 展开 and a down arrow, and expanded they show all five with 收起 and an up arrow.
     * Three or fewer items, including an empty list, show every row and hide the bar. A null list
     * leaves the rows and the bar as they were.
     */
    private void setStatus(List<RespProductDetailBasicEntity.ProductDetailBasicEntity.MerchParam> params, boolean isExpand) {

        // Stored before drawing so the next tap flips from this state.
        this.isExpand = isExpand;
        if (params == null || params.size() > 3) {
            if (params != null) {
                rlBottom.setVisibility(VISIBLE);
                List<RespProductDetailBasicEntity.ProductDetailBasicEntity.MerchParam> showParams;
                if (isExpand) {
                    showItemViews(params);
                    tvExpand.setText("收起");
                    ivExpand.setImageResource(R.drawable.para_up);
                } else {
                    // subList is a view of the held list; it is read at once here to build the
                    // first three rows.
                    showParams = params.subList(0, 3);
                    showItemViews(showParams);
                    tvExpand.setText("展开");
                    ivExpand.setImageResource(R.drawable.para_down);
                }
            }
        } else {
            showItemNormalView(params);
            rlBottom.setVisibility(GONE);
        }
    }

    /**
     * Clears the existing rows first, so repeated calls never stack rows; a null or empty list
     * leaves the container empty.
     */
    public void showItemNormalView(List<RespProductDetailBasicEntity.ProductDetailBasicEntity.MerchParam> list) {
        rlParams.removeAllViews();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ParameterMerchView merchView = new ParameterMerchView(mContext);
                merchView.setData(list.get(i).key, list.get(i).value);
                rlParams.addView(merchView);
            }
        }

    }

    /**
     * Builds rows the same way as showItemNormalView: one ParameterMerchView per item, in list
     * order, each given that item's key and value.
     */
    public void showItemViews(List<RespProductDetailBasicEntity.ProductDetailBasicEntity.MerchParam> list) {
        rlParams.removeAllViews();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ParameterMerchView merchView = new ParameterMerchView(mContext);
                merchView.setData(list.get(i).key, list.get(i).value);
                rlParams.addView(merchView);
            }
        }
    }
}
