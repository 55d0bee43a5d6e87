/*
 * Chat row that inflates its layout into itself, binds its child views, then shows a purchase or
 * add-to-cart line through setData. Every constructor ends in the three-argument one, which stores
 * the context before initView so that inflation can use it.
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

public class ImMultTypeView extends RelativeLayout {
    @BindView(R.id.iv_item_shop)
    ImageView ivItemShop ;
    @BindView(R.id.tv_message)
    TextView tvMessage ;
    @BindView(R.id.ll_message)
    LinearLayout llMessage ;
    private Context mContext ;


    public ImMultTypeView(Context context) {
        this(context,null);
    }

    public ImMultTypeView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ImMultTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        mContext = context;
        initView();
    }


    private void initView() {


        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as root, the layout is attached to this view and inflate returns this view, so
        // binding searches the new children.
        View rowView = inflater.inflate(R.layout.view_im_mult_buyadd_layout, this);

        ButterKnife.bind(this, rowView);

    }

    public void setData(String name,String message,int type){

        // Type 2 shows the add-to-cart picture; any other value, including 0, shows the
        // buy-success picture.
        if(type == 2){
            ivItemShop.setImageResource(R.drawable.pic_add_cart);
        }else {
            ivItemShop.setImageResource(R.drawable.pic_buy_suc);
        }

        // If name or message is empty, the old text stays unchanged, which matters when the view
        // is reused.
        if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(message)){
            tvMessage.setText(YHDXUtils.getFormatResString(R.string.live_special_im_style, StringUtils.getImNames(name),message));
        }
    }
}
