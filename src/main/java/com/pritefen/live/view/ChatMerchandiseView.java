/*
 * Shows a merchandise card inside chat. The layout is inflated into this LinearLayout and its
 * views are bound with ButterKnife. setData fills in a circular image, a fixed label and the
 * item's abbreviation. Tapping the info panel opens the product detail screen for the last entity
 * set. The context must be an Activity for that navigation and a BaseActivity for the image
 * loading.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;

public class ChatMerchandiseView extends LinearLayout {
    private Context mContext;
    @BindView(R.id.chat_image_iv)
    SimpleDraweeView mImageImage;
    @BindView(R.id.chat_name_tv)
    TextView mNameText;
    @BindView(R.id.chat_info_tv)
    TextView mInfoText;
    @BindView(R.id.chat_info_layout)
    RelativeLayout mInfoLayout;

    /**
     * Last entity passed to setData. It is null until then, so taps before the first setData do
     * nothing.
     */
    private RespChatroomGoingEntity.Merchandise mEntity;

    public ChatMerchandiseView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public ChatMerchandiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing this as root attaches the inflated children to this view. Binding must happen
        // right after, because mInfoLayout is used just below.
        View v = inflater.inflate(R.layout.chat_merchandise_layout, this);
        ButterKnife.bind(this, v);

        mInfoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mEntity != null){
                    // Casts the stored context to Activity, builds the merchandise id from the
                    // entity, and passes 7 through unchanged.
                    ProductDetailThirdActivity.gotoActivity((Activity) mContext, ProductLine.builder(mEntity).merchandiseId, 7);
                }
            }
        });
        Drawable drawable = mInfoLayout.getBackground();
        if(drawable != null) {
            // 125 out of 255 leaves the background about 49% opaque.
            drawable.setAlpha(125); // 底板的透明度
        }
    }

    /**
     * 设置数据
     */
    public void setData(RespChatroomGoingEntity.Merchandise entity) {
        // A null entity keeps the previous entity and the current display unchanged.
        if(entity == null) return;

        mEntity = entity;

        // The view tag remembers the last itemimage, so the image is loaded again only when that
        // value changes.
        if(!TextUtils.equals(String.valueOf(mImageImage.getTag()), entity.itemimage)){
            mImageImage.setTag(entity.itemimage);
            ((BaseActivity)mContext).loadCircleImage(entity.itemimage, mImageImage);
        }
        // The label is fixed no matter which entity is shown.
        mNameText.setText("甄选链接");
        mInfoText.setText(entity.abbreviation);
    }
}
