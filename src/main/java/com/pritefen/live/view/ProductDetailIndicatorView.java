/*
 * A two-tab indicator for video and pictures. Tapping a tab gives it the selected background,
 * gives the other tab the unselected one, and then passes the tap to an optional listener for that
 * tab. Hosts register listeners through the SetOn setters or the public fields, and can call
 * refreshIndicator to sync the highlight without firing any listener.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;

public class ProductDetailIndicatorView extends RelativeLayout {


    @BindView(R.id.tv_video_indicator)
    TextView tvVideoIndicator;
    @BindView(R.id.tv_pic_indicator)
    TextView tvPicIndicator;
    /**
     * A null listener means the tap only changes the highlight.
     */
    public OnVideoClickListener onVideoClickListener;
    public OnImageClickListener onImageClickListener;

    private Context mContext;

    public ProductDetailIndicatorView(Context context) {
        this(context,null);
    }

    public ProductDetailIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ProductDetailIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflate = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.view_product_detail_indicator, this);
        ButterKnife.bind(this, view);

        // Listeners are attached right after binding, because the tab fields are non-null only
        // from then on.
        setListener();
    }

    private void setListener() {
        tvPicIndicator.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight changes before the callback runs, so the callback already sees the
                // new selection.
                refreshIndicator(false);
                if (onImageClickListener != null) {
                    onImageClickListener.onClick(v);
                }
            }
        });

        tvVideoIndicator.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshIndicator(true);
                if (onVideoClickListener != null) {
                    onVideoClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * 刷新左右两边选项的显示状态
     */
    public void refreshIndicator(boolean isSelectVideo) {
        // Exactly one tab gets the selected background: true selects video, false selects
        // pictures.
        if (isSelectVideo) {
            tvVideoIndicator.setBackgroundResource(R.drawable.common_media_select_bg);
            tvPicIndicator.setBackgroundResource(R.drawable.common_video_unselelcted);
        } else {
            tvVideoIndicator.setBackgroundResource(R.drawable.common_video_unselelcted);
            tvPicIndicator.setBackgroundResource(R.drawable.common_media_select_bg);
        }
    }

    /**
     * Two interfaces of the same shape, so a host can handle video and picture taps separately.
     */
    public interface OnVideoClickListener {
        void onClick(View view);
    }
    public interface OnImageClickListener {
        void onClick(View view);
    }
    public void SetOnVideoClickListener(OnVideoClickListener onVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener;
    }
    public void SetOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

}
