/*
 * Inflates a header with a clickable container and an image. A click on the container opens
 * WebViewActivity on ConstantsURL.WEB_SHARE with the order share title, and showImage loads an
 * image URL into the image view. The click listener is set once during inflation, so it stays for
 * the view's lifetime.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.utils.YHDXUtils;

public class EvaluateImageView extends LinearLayout {

    @BindView(R.id.rlLayout)
    RelativeLayout rlLayout;
    @BindView(R.id.iv)
    SimpleDraweeView iv;

    private Context mContext;

    public EvaluateImageView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public EvaluateImageView(Context context, AttributeSet attrs) {
        super( context, attrs );
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater li;
        li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, li.inflate(R.layout.view_evaluate_header, this));
        rlLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casts the constructor's context to Activity, so this view must be created with
                // an Activity context or the click throws.
                WebViewActivity.gotoActivity((Activity) mContext, ConstantsURL.WEB_SHARE, YHDXUtils.getResString(R.string.order_share_title));

            }
        });
    }

    /**
     * Passes the URL straight to ImageLoader.loadBackground; this class does not check it.
     */
    public void showImage(String url){
        ImageLoader.loadBackground( url, iv );
    }
}
