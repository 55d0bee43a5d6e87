/*
 * Inflates a layout holding one image view and loads an image from a caller-supplied URL into it
 * through the app's ImageLoader.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.utils.YHDXUtils;

public class RightsConsultantView extends RelativeLayout {

    private SimpleDraweeView mQrCodeView;

    public RightsConsultantView(Context context) {
        this(context, null);
    }

    public RightsConsultantView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightsConsultantView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.rights_my_consultant, this);
        mQrCodeView = view.findViewById(R.id.rights_my_consultantQrCode);
    }

    public void setData(String url){
        // Loads a rounded image with a 2 dp corner radius, the fixed "!/fw/49" suffix argument, a
        // 49 by 49 size and the default avatar drawable. Each call reloads into the same view.
        ImageLoader.loadRoundImageView(url,mQrCodeView, YHDXUtils.dip2px(2), "!/fw/49", R.drawable.img_avatar_default, 49, 49);
    }
}
