/*
 * Shows a summary card for one followed live room. The layout is inflated into this view, which
 * stays hidden until setData receives an entry with a non-empty room id. setData then fills a
 * cover image, one of three status badges, the title, host name and avatar, and up to two
 * merchandise thumbnails. Image sizes come from two widths computed once during construction. A
 * click records a statistics attribute and then opens the room whose id the last accepted setData
 * call stored, so mRoomId is null until such a call.
 */
package com.pritefen.live.ui.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.ScreenUtils;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.protocol.entity.resp.RespLiveListEntity;
import com.pritefen.live.ui.live.util.LiveUtil;
import com.pritefen.live.ui.video.utils.DeviceInfoUtils;
import com.pritefen.live.utils.YHDXUtils;

public class AttentionFragmentHeaderView extends LinearLayout {

    private Context mContext;
    private String mRoomId;

    private View view;

    private SimpleDraweeView videoMainImage;
    private LinearLayout llLiving;
    private SimpleDraweeView livingSdv;
    private TextView tvNum;
    private LinearLayout llPreview;
    private LinearLayout llFinishing;
    private TextView tvFinishNum;
    private TextView tvTime;
    private SimpleDraweeView userAvatar;
    private TextView tvTitle;
    private TextView tvName;
    private LinearLayout llRightBottom;
    private SimpleDraweeView rightBottom1;
    private TextView tvMerchanseNum;
    private TextView tvMerchanseNumUnit;
    private RoundRelativeLayout roundRelativeLayout;
    private SimpleDraweeView rightBottom2;
    private ImageView ivShade;

    /**
     * bigWidth is half the screen width after taking off 20dp, and smallWidth is half of bigWidth
     * after taking off 10dp, both with integer division. For example, a 1080px screen at density 3
     * gives (1080 - 60) / 2 = 510 and (510 - 30) / 2 = 240.
     */
    private int bigWidth;
    private int smallWidth;

    public AttentionFragmentHeaderView(Context context) {
        super(context);
        init(context);
    }

    public AttentionFragmentHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AttentionFragmentHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this view passed as the root, the layout is attached to it and the returned view is
        // this container, so the lookups below search the inflated children.
        view = layoutInflater.inflate(R.layout.view_attention_header_layout, this);

        // Neither width has an initializer, so both are still zero here and the widths are
        // computed in every constructor path.
        if (bigWidth == 0 || smallWidth == 0) {
            bigWidth = (DeviceInfoUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 20)) / 2;
            smallWidth = (bigWidth - ScreenUtils.dip2px(mContext, 10)) / 2;
        }

        videoMainImage = (SimpleDraweeView) view.findViewById(R.id.discover_live_item_sdv);
        llLiving = (LinearLayout) view.findViewById(R.id.discover_live_item_left_top_ll);
        livingSdv = (SimpleDraweeView) view.findViewById(R.id.discover_live_item_living_sdv);
        llPreview = (LinearLayout) view.findViewById(R.id.discover_live_item_left_top_ll_preview);
        llFinishing = (LinearLayout) view.findViewById(R.id.discover_live_item_left_top_ll_finishing);
        tvNum = (TextView) view.findViewById(R.id.discover_live_item_left_top_num);
        tvFinishNum = (TextView) view.findViewById(R.id.discover_live_item_left_top_num_finish);
        tvTime = (TextView) view.findViewById(R.id.discover_live_item_left_top_time);
        userAvatar = (SimpleDraweeView) view.findViewById(R.id.discover_live_item_right_sdv);
        tvTitle = (TextView) view.findViewById(R.id.discover_live_item_right_title);
        tvName = (TextView) view.findViewById(R.id.discover_live_item_right_name);
        llRightBottom = (LinearLayout) view.findViewById(R.id.discover_live_item_right_bottom_ll);
        rightBottom1 = (SimpleDraweeView) view.findViewById(R.id.discover_live_item_right_bottom_1);
        tvMerchanseNum = (TextView) view.findViewById(R.id.discover_live_item_right_bottom_num);
        tvMerchanseNumUnit = (TextView) view.findViewById(R.id.discover_live_item_right_bottom_num_unit);
        roundRelativeLayout = (RoundRelativeLayout) view.findViewById(R.id.discover_live_item_right_bottom_rrl);
        rightBottom2 = (SimpleDraweeView) view.findViewById(R.id.discover_live_item_right_bottom_2);
        ivShade = (ImageView) view.findViewById(R.id.discover_live_item_right_bottom_2_shade);

        // The card starts hidden and only setData makes it visible.
        setVisibility(View.GONE);

        // The lambda reads mRoomId at click time, so it follows the latest accepted entry. The
        // statistics call runs before navigation.
        setOnClickListener(view -> {
            //直播间统计：关注栏位点击(mRoomId)
            LiveUtilsEngine.getInstante().setLiveAttribute("live", mRoomId, "foucs");
            LiveUtil.gotoOtherActivityByStatus(mRoomId,mContext,"focuslive_event");
        });
    }

    public void setData(RespLiveListEntity.LiveListItemEntity data) {
        // A null entry or an empty room id hides the card and returns early. mRoomId and the child
        // views keep whatever the previous call set.
        if (data == null || TextUtils.isEmpty(data.roomId)) {
            setVisibility(View.GONE);
            return;
        } else {
            mRoomId = data.roomId;
        }
        setVisibility(View.VISIBLE);
        ImageLoader.loadRoundImageView(data.videoMainImages, videoMainImage, YHDXUtils.dip2px(4), "!/fw/280", R.drawable.default_product_home, bigWidth, bigWidth);

        // A status of 200 shows the live badge with the online count and an animated icon. A
        // status of 100 shows the preview badge with the date text. Any other value shows the
        // finished badge with the count. Each branch sets all three badge visibilities, so a
        // reused card never keeps a stale badge.
        if(data.roomStatus == 200){
            llLiving.setVisibility(View.VISIBLE);
            llPreview.setVisibility(View.GONE);
            llFinishing.setVisibility(View.GONE);
            tvNum.setText(YHDXUtils.getFormatResString(R.string.live_recording_person_num, data.onlineUser));
            ImageLoader.loadGifRes(AppContext.getApp(), R.drawable.icon_live_adapter, livingSdv);
        }
        else if(data.roomStatus == 100){
            llLiving.setVisibility(View.GONE);
            llFinishing.setVisibility(View.GONE);
            llPreview.setVisibility(View.VISIBLE);
            tvTime.setText(data.detailedDate);
        }
        else{
            llFinishing.setVisibility(View.VISIBLE);
            llLiving.setVisibility(View.GONE);
            llPreview.setVisibility(View.GONE);
            tvFinishNum.setText(YHDXUtils.getFormatResString(R.string.live_recording_person_num, data.onlineUser));
        }

        // An empty title or user name leaves the earlier text in place rather than clearing it.
        if (!TextUtils.isEmpty(data.videoTitle)) {
            tvTitle.setText(data.videoTitle);
        }

        if (!TextUtils.isEmpty(data.userName)) {
            tvName.setText(data.userName);
        }
        // The avatar is requested at 24dp in both dimensions, though two different conversion
        // helpers produce the width and the height.
        ImageLoader.loadCircleImageView(data.userAvatar, userAvatar, "!/fw/120", R.drawable.default_icon, YHDXUtils.dip2px(24), YHDXUtils.dipToPixels(24));
        // The merchandise block appears only when there is at least one image, and the first image
        // always goes into the first slot.
        if (data.merchandise != null && data.merchandise.images != null && data.merchandise.images.size() > 0) {
            llRightBottom.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundImageView(data.merchandise.images.get(0).pic, rightBottom1, YHDXUtils.dip2px(2), "!/fw/280", R.drawable.default_product_home, smallWidth, smallWidth);
            // Inside this branch the list is non-empty, so this case means exactly one image and
            // the second slot is hidden.
            if (data.merchandise.images.size() <= 1) {
                roundRelativeLayout.setVisibility(View.GONE);
            } else {
                roundRelativeLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadRoundImageView(data.merchandise.images.get(1).pic, rightBottom2, YHDXUtils.dip2px(2), "!/fw/280", R.drawable.default_product_home, smallWidth, smallWidth);
                // The shade and count overlay depend on totalCount, not on the list size. For
                // example, two images with totalCount 5 show "5" over the second thumbnail, while
                // totalCount 2 hides the overlay.
                if (data.merchandise.totalCount >= 3) {
                    ivShade.setVisibility(View.VISIBLE);
                    tvMerchanseNum.setVisibility(View.VISIBLE);
                    tvMerchanseNumUnit.setVisibility(View.VISIBLE);
                    tvMerchanseNum.setText(data.merchandise.totalCount + "");
                } else {
                    ivShade.setVisibility(View.GONE);
                    tvMerchanseNum.setVisibility(View.GONE);
                    tvMerchanseNumUnit.setVisibility(View.GONE);
                }
            }
        } else {
            // A missing merchandise object, a null image list or an empty image list hides the
            // whole block.
            llRightBottom.setVisibility(View.GONE);

        }
    }
}
