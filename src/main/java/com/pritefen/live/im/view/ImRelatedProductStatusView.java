/*
 * Product badge that inflates its layout into itself, binds an icon and a label, and switches
 * between two display states through setStatuType. Construction must finish before setStatuType is
 * called, because that method writes to the bound views.
 */
package com.pritefen.live.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;

public class ImRelatedProductStatusView extends RelativeLayout {
    @BindView(R.id.iv_button)
    SimpleDraweeView ivButton ;
    @BindView(R.id.tv_info)
    TextView tvInfo ;
    private Context mContext ;

    /**
     * Status codes accepted by setStatuType; 101 and 102 are the only values it handles.
     */
    public static final int TOP_TYPE = 101 ;
    public static final int NORMAL_TYPE = 102 ;

    public ImRelatedProductStatusView(Context context) {
        this(context,null);
    }

    public ImRelatedProductStatusView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ImRelatedProductStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        mContext = context;
        initView();
    }


    private void initView() {


        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout here and makes rowView this view.
        View rowView = inflater.inflate(R.layout.view_related_product_status, this);

        ButterKnife.bind(this, rowView);

    }


    public void setStatuType(int status){
        // 101 shows the icon with an animated GIF and the label 讲解中; 102 hides the icon and shows
        // 置顶商品. Any other value leaves the view as it was.
        if(status == TOP_TYPE){
            ivButton.setVisibility(VISIBLE);
            ImageLoader.loadGifRes(mContext,R.drawable.live_animat_two, ivButton);
            tvInfo.setText("讲解中");
        }else if(status == NORMAL_TYPE){
            ivButton.setVisibility(GONE);
            tvInfo.setText("置顶商品");
        }
    }


}
