/*
 * Compound view showing one name/value parameter pair: it inflates its row layout into itself on
 * construction, then setData fills the two text views.
 */
package com.pritefen.live.view.productdetailview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;

public class ParameterMerchView extends RelativeLayout {

    @BindView(R.id.tv_para_name)
    TextView tvParaName;
    @BindView(R.id.tv_para_value)
    TextView tvParaValue;

    private Context mContext;

    public ParameterMerchView(Context context) {
        this(context, null);
    }

    public ParameterMerchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParameterMerchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // All constructors end here, so the row is inflated and bound once per instance.
        initView();
    }

    private void initView(){
        // The inflater comes from the context's system service; inflating with this as root
        // attaches the row's children to this view before binding reads them.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.item_merch_parameter_view, this);
        ButterKnife.bind(this, rootView);
    }

    public void setData(String name, String value){
        // If either string is null or empty the call is ignored and the view keeps its previous
        // text; for example, setData("Color", "") leaves both labels unchanged.
        if(TextUtils.isEmpty(name) || TextUtils.isEmpty(value)){
            return;
        }
        tvParaName.setText(name);
        tvParaValue.setText(value);
    }
}
