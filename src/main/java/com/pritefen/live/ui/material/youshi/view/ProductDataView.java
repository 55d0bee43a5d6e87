/*
 * Compound view that inflates its layout into itself and binds a cover image and a title. setData
 * then fills each of them from the given image URL and text.
 */
package com.pritefen.live.ui.material.youshi.view;

import android.content.Context;
import android.text.TextUtils;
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
import com.pritefen.live.utils.YHDXUtils;

public class ProductDataView extends RelativeLayout {
    private Context mContext;
    @BindView(R.id.iv_cover_img)
    SimpleDraweeView ivCoverImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public ProductDataView(Context context) {
        this(context,null);
    }

    public ProductDataView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors chain here, so every construction path inflates and binds the
     * layout exactly once.
     */
    public ProductDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView();
    }

    private void initView() {

        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's views directly as children of this
        // RelativeLayout.
        View convertView = mInflater.inflate(R.layout.view_upload_material_layout,this);
        ButterKnife.bind(this,convertView);
    }

    public void setData(String image, String content){
        // A null or empty value leaves the current title or image unchanged instead of clearing
        // it.
        if (!TextUtils.isEmpty(content))
            tvTitle.setText(content);
        if (!TextUtils.isEmpty(image))
            ImageLoader.loadRoundCircleWholeImageView(image,ivCoverImg, YHDXUtils.dip2px(2),"!/fw/120", R.drawable.default_banner_home,44,44);
    }
}
