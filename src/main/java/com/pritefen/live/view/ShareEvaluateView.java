/*
 * Custom LinearLayout that inflates a share panel and turns taps on three share targets into
 * published events plus tracking calls. Every constructor leads into the three-argument one. That
 * constructor inflates and binds the layout before it attaches the click listeners, because the
 * listeners go on fields that the binding fills in. fillData stores a title, link, icon and
 * description from a share response. The click handlers publish events and do not read those
 * stored values.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.ShareSaveImgMsg;
import com.pritefen.live.common.event.msg.ShareSaveImgWechatMsg;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.live.utils.YHDXUtils;

public class ShareEvaluateView extends LinearLayout{
    /**
     * Kept so initView can look up the layout inflater service.
     */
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
    /**
     * Holds the last response accepted by fillData; it is replaced only when the new response and
     * its data are both non-null.
     */
    private RespOderShareEntity mEntity;
    private String shareDesc;
    private String shareTitle;
    private String shareUrl;
    private String shareIcon;

    public ShareEvaluateView(Context context) {
        this(context, null);
    }

    public ShareEvaluateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareEvaluateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // initView must run before setListener: the layout fields stay null until ButterKnife.bind
        // assigns them, so reversing the order would throw a NullPointerException on the first
        // setOnClickListener.
        initView();
        setListener();
    }

    private void initView(){
        // Because this view is passed as root, the inflated children are attached to it and
        // inflate returns this same view, so the bind below works against this view.
        View view = ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_order_share_dialog, this);
        ButterKnife.bind(this, view);
    }

    private void setListener(){
        this.shareWechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WeChat and moments handlers publish the same event type and differ only in
                // the second flag (false here, true below). Each handler then logs the shared
                // click name with its own target label.
                new ShareSaveImgWechatMsg(true, false).publish();
                InformationStatisticsEngine.getInstante()
                        .selectSharePV(
                                YHDXUtils.getResString(R.string.track_share_aftersale_click_name),
                                YHDXUtils.getResString(R.string.track_share_wechat));
            }
        });
        this.shareCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareSaveImgWechatMsg(true, true).publish();
                InformationStatisticsEngine.getInstante()
                        .selectSharePV(
                                YHDXUtils.getResString(R.string.track_share_aftersale_click_name),
                                YHDXUtils.getResString(R.string.track_share_circle));
            }
        });
        this.shareQrcodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save-image target publishes a different event type, which takes a single
                // flag.
                new ShareSaveImgMsg(true).publish();
                InformationStatisticsEngine.getInstante()
                        .selectSharePV(
                                YHDXUtils.getResString(R.string.track_share_aftersale_click_name),
                                YHDXUtils.getResString(R.string.track_share_save_img));
            }
        });
    }

    public void fillData(RespOderShareEntity entity){
        // A null response or null data leaves every previously stored value untouched.
        if(entity == null || entity.data == null)return;
        mEntity = entity;
        shareTitle = mEntity.data.abbreviation;
        // shareUrl prefers shortUrl, and data.shareUrl is used only if shareUrl is still empty
        // afterwards. For example, an empty shortUrl with data.shareUrl "s" gives "s", but a value
        // kept from an earlier call also counts as already set.
        if(!TextUtils.isEmpty(mEntity.data.shortUrl)){
            shareUrl = mEntity.data.shortUrl;
        }
        if(TextUtils.isEmpty(shareUrl)){
            shareUrl = mEntity.data.shareUrl;
        }
        // Only the first image of a non-empty list becomes the icon; otherwise the earlier icon
        // stays.
        if(mEntity.data != null && mEntity.data.showImageList != null && !mEntity.data.showImageList.isEmpty())
            shareIcon = mEntity.data.showImageList.get(0);
        // An empty comment keeps the previous description.
        if(!TextUtils.isEmpty(mEntity.data.shareComment)){
            shareDesc = mEntity.data.shareComment;
        }
    }

}
