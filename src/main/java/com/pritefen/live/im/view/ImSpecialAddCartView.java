/*
 * Chat row showing a formatted name-and-message line, inflating its layout into itself and binding
 * three child views. The constructors chain to the three-argument form, which stores the context
 * first because initView needs it to get the inflater.
 */
package com.pritefen.live.im.view;

import android.content.Context;
import android.text.TextUtils;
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
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

public class ImSpecialAddCartView extends RelativeLayout {
    @BindView(R.id.iv_item_shop)
    ImageView ivItemShop ;
    @BindView(R.id.tv_message)
    TextView tvMessage ;
    @BindView(R.id.ll_message)
    LinearLayout llMessage ;
    private Context mContext ;

    public ImSpecialAddCartView(Context context) {
        this(context,null);
    }

    public ImSpecialAddCartView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ImSpecialAddCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        mContext = context;
        initView();
    }


    private void initView() {


        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as root, the layout joins this view and inflate returns this view itself.
        View rowView = inflater.inflate(R.layout.view_im_special_addcar_layout, this);

        ButterKnife.bind(this, rowView);

    }

    public void setData(String name,String message){
        // Both strings must be non-empty; otherwise the earlier text stays. The format resource is
        // the same one ImMultTypeView uses.
        if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(message)){
            tvMessage.setText( YHDXUtils.getFormatResString(R.string.live_special_im_style, StringUtils.getImNames(name),message));
        }
    }
}
