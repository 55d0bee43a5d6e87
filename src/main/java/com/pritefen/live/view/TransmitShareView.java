/*
 * A LinearLayout that inflates the share layout into itself and binds its children. Taps on four
 * option layouts reach onViewClicked, which maps each one to a callback on the registered
 * TransmitShareViewClick. Until a listener is registered, or after null is registered, taps do
 * nothing. The QR code layout is bound but gets no click handling.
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
import butterknife.OnClick;

import com.pritefen.live.R;

public class TransmitShareView extends LinearLayout {
    private Context mContext;
    @BindView(R.id.select_banner_tv)
    TextView selectBannerTv;
    @BindView(R.id.share_qrcode_tv)
    TextView shareQrcodeTv;
    @BindView(R.id.share_qrcode_layout)
    LinearLayout shareQrcodeLayout;
    @BindView(R.id.share_circle_tv)
    TextView shareCircleTv;
    @BindView(R.id.share_circle_layout)
    LinearLayout shareCircleLayout;
    @BindView(R.id.share_wechat_tv)
    TextView shareWechatTv;
    @BindView(R.id.share_wechat_layout)
    LinearLayout shareWechatLayout;
    @BindView(R.id.share_copy_tv)
    TextView shareCopyTv;
    @BindView(R.id.share_copy_layout)
    LinearLayout shareCopyLayout;
    @BindView(R.id.share_note_tv)
    TextView shareNoteTv;
    @BindView(R.id.share_note_layout)
    LinearLayout shareNoteLayout;

    /**
     * Null until transmitShareViewClick is called, and checked before every callback.
     */
    private TransmitShareViewClick mTransmitShareViewClick;

    public TransmitShareView(Context context) {
        super(context);
        mContext=context;
        initView();
    }
    /**
     * Both constructors store the context before initView, because initView reads mContext to get
     * the inflater.
     */
    public TransmitShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();

    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children to this view, so the returned
        // view is this and the lookups below find those children.
        View view = mInflater.inflate(R.layout.transmit_share_layout, this);
        // The returned Unbinder is not kept, so these bindings last as long as the view.
        ButterKnife.bind(this,view);
    }

    public void transmitShareViewClick(TransmitShareViewClick transmitShareViewClick){
        mTransmitShareViewClick =transmitShareViewClick;
    }

    /**
     * The copy layout maps to imageClick and the note layout maps to storyShareClick. The circle
     * and WeChat layouts map to callbacks with matching names.
     */
    @OnClick({R.id.share_circle_layout, R.id.share_copy_layout, R.id.share_wechat_layout, R.id.share_note_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_circle_layout:
                if(mTransmitShareViewClick!=null)
                mTransmitShareViewClick.circleClick();
                break;
            case R.id.share_copy_layout:
                if(mTransmitShareViewClick!=null)
                mTransmitShareViewClick.imageClick();
                break;
            case R.id.share_wechat_layout:
                if(mTransmitShareViewClick!=null)
                mTransmitShareViewClick.wechatClick();
                break;

            case R.id.share_note_layout:
                if(mTransmitShareViewClick!=null)
                mTransmitShareViewClick.storyShareClick();
                break;

        }
    }

    public interface TransmitShareViewClick{
        void storyShareClick();
        void wechatClick();
        void circleClick();
        void imageClick();
    }
}
