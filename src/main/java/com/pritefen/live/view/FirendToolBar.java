/*
 * Shows a friend header with an avatar, a name and a details text, inflated from view_friend_head.
 * The constructors store the context, inflate the layout into this view and let ButterKnife fill
 * the three fields. After that, refresh fills them with data.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;

public class FirendToolBar extends LinearLayout {
    private AttributeSet mAttrs;
    private Context mContext;
    @BindView(R.id.friend_head_image)
    SimpleDraweeView mHeadImage;
    @BindView(R.id.friend_name_tv)
    TextView mNameText;
    @BindView(R.id.friend_details_tv)
    TextView mDetailsText;

    /**
     * There is no single-argument constructor, so creating this view in code needs an AttributeSet
     * argument, which may be null.
     */
    public FirendToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttrs = attrs;
        mContext = context;
        initView();
    }
    public FirendToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext =  context;
        mAttrs = attrs;
        initView();
    }




    private void initView(){
        // Inflates with this view as root, so the children are attached directly and bind(this)
        // can find them by id.
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_friend_head, this);
        // This must run after inflation; before it, the three fields are null.
        ButterKnife.bind(this);
    }

    /**
     * Sets the name, the avatar and the details. The listener on mDetailsText does nothing, but setting it
     * makes the label clickable.
     */
    public  void refresh (String url, String name,String detail) {
        mNameText.setText(name);
        mDetailsText.setText(detail);
        ImageLoader.loadNetImage(url,mHeadImage);
        mDetailsText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

}
