/*
 * Single-image header: the image starts hidden, and setData shows it and loads the given URL into
 * it.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;

public class HeaderViewHomeClass extends LinearLayout {
    private SimpleDraweeView imageView;
    public HeaderViewHomeClass(Context context) {
        this(context, null);
    }

    public HeaderViewHomeClass(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderViewHomeClass(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_view_home_class, this);
        imageView = (SimpleDraweeView) view.findViewById(R.id.imageView);
        imageView.setVisibility(View.GONE);
    }

    public void setData(String url) {
        // A null or empty URL returns early, so the image keeps its previous visibility and
        // content.
        if(TextUtils.isEmpty(url)) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        // Loads with the "!/fw/360" suffix, the home banner default drawable and a 360 by 135
        // size.
        ImageLoader.loadImageView(url,imageView, "!/fw/360", R.drawable.default_banner_home,360,135);
    }
}
