/*
 * Shows one gift line with an image, a name, a specification, a count and a sold-out marker,
 * inflated from view_giftview_layout. Construction inflates the layout and binds the five fields.
 * setData then writes all of them in one call.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;

public class GiftView extends LinearLayout {
    private Context mContext;
    @BindView(R.id.ivImage)
    SimpleDraweeView ivImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSpecifications)
    TextView tvSpecifications;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.sold_outTv)
    TextView sold_outTv;

    /**
     * There is no three-argument constructor, so this view takes no default style attribute.
     */
    public GiftView(Context context) {
        super(context);
        mContext = context;
        initView();
    }


    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_giftview_layout, this);
        // bind(this) relies on the layout having just been inflated into this view.
        ButterKnife.bind(this);
    }


    public void setData(String image,String name,String norms,String num,String count){
        ImageLoader.loadNetImage(image, ivImage);
        tvName.setText(name);
        tvSpecifications.setText(norms);
        // The count gets an x prefix, so "3" shows as "x3".
        tvNum.setText("x" + num);
        // A remaining count of "0" or "-1" shows the sold-out marker; any other value, null
        // included, hides it, so each call resets the marker.
        if (TextUtils.equals("0", count) || TextUtils.equals("-1", count)) {
            sold_outTv.setVisibility(VISIBLE);
        }else{
            sold_outTv.setVisibility(GONE);
        }
    }
}
