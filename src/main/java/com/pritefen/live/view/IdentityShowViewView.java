/*
 * Shows one identity image slot with a label; the slot switches between an empty placeholder and a
 * loaded picture with a clear control. setText stores the label, a status code and an optional
 * ClearClick. showImag loads a picture and shows the clear control. Clicking the clear control
 * returns the slot to the empty state and passes the stored status back to the callback.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.ui.authentication.ClearClick;

public class IdentityShowViewView extends LinearLayout{
    private Context mContext;
    @BindView(R.id.tvNames)
    TextView tvName;
    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.rlClear)
    RelativeLayout rlClear;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Code supplied through setText and handed back unchanged through ClearClick.clear.
     */
    private int status;
    private ClearClick mClearClick;

    public IdentityShowViewView(Context context) {
        super(context);
        mContext = context;
        initView();

    }
    public IdentityShowViewView(Context context, AttributeSet attrs){
        super(context,attrs);
        mContext = context;
        initView();
    }
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_identity_layout,this);
        ButterKnife.bind(this,view);
        rlClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rlClear.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the image's space in the layout while it is hidden.
                image.setVisibility(INVISIBLE);
                if(mClearClick!=null){
                    mClearClick.clear(status);
                }
            }
        });
    }

    public void setText(String s, int status, ClearClick clearClick) {
        tvName.setText(s);
        this.status = status;
        mClearClick = clearClick;
    }

    /**
     * Loads path with the "!/fw/120" argument, a default placeholder and a size of 120 by 75, then
     * hides the empty placeholder and shows the clear control; calling it again replaces the
     * picture.
     */
    public void showImag(String path) {

        image.setVisibility(View.VISIBLE);
        ImageLoader.loadImageView(path,image,"!/fw/120", R.drawable.img_product_default1,120, 75);

        rlEmpty.setVisibility(INVISIBLE);
        rlClear.setVisibility(View.VISIBLE);
    }
}
