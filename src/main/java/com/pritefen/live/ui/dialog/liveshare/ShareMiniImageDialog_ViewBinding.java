/*
 * Connects the view fields of a ShareMiniImageDialog to the views of its layout, and later
 * detaches them. A constructor looks up each id under a source view, casts the result to the class
 * given for it and stores it on the target. unbind then clears each of those fields and drops the
 * target. The two steps form a one-time pair on each instance: bind once, unbind once, and no
 * rebinding through the same object.
 */
package com.pritefen.live.ui.dialog.liveshare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;

/**
 * Implements the library's Unbinder contract, so the owner can keep this object and release every
 * view reference with a single unbind call.
 */
public class ShareMiniImageDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; unbind uses its null value to detect a second
     * call.
     */
    private ShareMiniImageDialog target;

    /**
     * Binds against the dialog's window decor view, so the whole window hierarchy is searched.
     * getWindow() must return a window whose content already holds the layout, or the lookups
     * below fail.
     */
    public ShareMiniImageDialog_ViewBinding(ShareMiniImageDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches source and its descendants for the id. findRequiredViewAsType throws
     * IllegalStateException, naming the field from the quoted description, when the view is absent
     * or is not of the given class. So a layout change that drops or retypes any of these ids
     * fails at bind time, not later as a null field.
     */
    public ShareMiniImageDialog_ViewBinding(ShareMiniImageDialog target, View source) {
        this.target = target;

        // The image, video, subject, live room and show case views are all bound in one pass.
        // Every id must exist in the layout, whichever views the dialog later uses.
        target.ivSquareImg = Utils.findRequiredViewAsType(source, R.id.iv_square_img, "field 'ivSquareImg'", SimpleDraweeView.class);
        target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
        target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
        target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
        target.tvSpecialOneSale = Utils.findRequiredViewAsType(source, R.id.tv_special_one_sale, "field 'tvSpecialOneSale'", TextView.class);
        target.tvSpecialTwoSale = Utils.findRequiredViewAsType(source, R.id.tv_special_two_sale, "field 'tvSpecialTwoSale'", TextView.class);
        target.tvSpecialThreeSale = Utils.findRequiredViewAsType(source, R.id.tv_special_three_sale, "field 'tvSpecialThreeSale'", TextView.class);
        target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.rlProductShareMain = Utils.findRequiredViewAsType(source, R.id.rl_product_share_main, "field 'rlProductShareMain'", RelativeLayout.class);
        target.ivSquareVideo = Utils.findRequiredViewAsType(source, R.id.iv_square_video, "field 'ivSquareVideo'", SimpleDraweeView.class);
        target.rlProductVideo = Utils.findRequiredViewAsType(source, R.id.rl_product_video, "field 'rlProductVideo'", RelativeLayout.class);
        target.tvVideoPromotionIcon = Utils.findRequiredViewAsType(source, R.id.tv_video_promotion_icon, "field 'tvVideoPromotionIcon'", TextView.class);
        target.tvVideoVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_vip_price, "field 'tvVideoVipPrice'", TextView.class);
        target.tvVideoNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_normal_price, "field 'tvVideoNormalPrice'", TextView.class);
        target.tvVideoSpecialOneSale = Utils.findRequiredViewAsType(source, R.id.tv_video_special_one_sale, "field 'tvVideoSpecialOneSale'", TextView.class);
        target.tvVideoSpecialTwoSale = Utils.findRequiredViewAsType(source, R.id.tv_video_special_two_sale, "field 'tvVideoSpecialTwoSale'", TextView.class);
        target.tvVideoSpecialThreeSale = Utils.findRequiredViewAsType(source, R.id.tv_video_special_three_sale, "field 'tvVideoSpecialThreeSale'", TextView.class);
        target.llVideoTags = Utils.findRequiredViewAsType(source, R.id.ll_video_tags, "field 'llVideoTags'", LinearLayout.class);
        target.rlVideoPrice = Utils.findRequiredViewAsType(source, R.id.rl_video_price, "field 'rlVideoPrice'", RelativeLayout.class);
        target.tvSubjectSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_subtitle, "field 'tvSubjectSubtitle'", TextView.class);
        target.rlSubjectSubtitle = Utils.findRequiredViewAsType(source, R.id.rl_subject_subtitle, "field 'rlSubjectSubtitle'", RelativeLayout.class);
        target.ivSquareSubject = Utils.findRequiredViewAsType(source, R.id.iv_square_subject, "field 'ivSquareSubject'", SimpleDraweeView.class);
        target.tvVideoSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_video_subtitle, "field 'tvVideoSubtitle'", TextView.class);
        target.rlVideoSubtitle = Utils.findRequiredViewAsType(source, R.id.rl_video_subtitle, "field 'rlVideoSubtitle'", RelativeLayout.class);
        target.tvLiveroomSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_liveroom_subtitle, "field 'tvLiveroomSubtitle'", TextView.class);
        target.rlLiveroomSubtitle = Utils.findRequiredViewAsType(source, R.id.rl_liveroom_subtitle, "field 'rlLiveroomSubtitle'", RelativeLayout.class);
        target.ivSquareLiveRoom = Utils.findRequiredViewAsType(source, R.id.iv_square_live_room, "field 'ivSquareLiveRoom'", SimpleDraweeView.class);
        target.tvLiveRoomStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_room_status, "field 'tvLiveRoomStatus'", TextView.class);
        target.rlLiveRoomView = Utils.findRequiredViewAsType(source, R.id.rl_live_room_view, "field 'rlLiveRoomView'", RelativeLayout.class);
        target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
        // The cast follows the class named here, not the field prefix. rlLiveRoomBottomView, like
        // rlMerchNum and rlMerchVideo, must be a LinearLayout in the layout, or binding throws.
        target.rlLiveRoomBottomView = Utils.findRequiredViewAsType(source, R.id.rl_live_room_bottom_view, "field 'rlLiveRoomBottomView'", LinearLayout.class);
        target.ivAvatarBg = Utils.findRequiredViewAsType(source, R.id.iv_avatar_bg, "field 'ivAvatarBg'", SimpleDraweeView.class);
        target.ivShowCaseAvatar = Utils.findRequiredViewAsType(source, R.id.iv_show_case_avatar, "field 'ivShowCaseAvatar'", SimpleDraweeView.class);
        target.tvShowCaseName = Utils.findRequiredViewAsType(source, R.id.tv_show_case_Name, "field 'tvShowCaseName'", TextView.class);
        target.tvMerchNum = Utils.findRequiredViewAsType(source, R.id.tv_merch_num, "field 'tvMerchNum'", TextView.class);
        target.tvMerchNumNote = Utils.findRequiredViewAsType(source, R.id.tv_merch_num_note, "field 'tvMerchNumNote'", TextView.class);
        target.rlMerchNum = Utils.findRequiredViewAsType(source, R.id.rl_merch_num, "field 'rlMerchNum'", LinearLayout.class);
        target.tvMerchVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_merch_video_num, "field 'tvMerchVideoNum'", TextView.class);
        target.tvMerchVideoNumNote = Utils.findRequiredViewAsType(source, R.id.tv_merch_video_num_note, "field 'tvMerchVideoNumNote'", TextView.class);
        target.rlMerchVideo = Utils.findRequiredViewAsType(source, R.id.rl_merch_video, "field 'rlMerchVideo'", LinearLayout.class);
        target.rlShowCaseView = Utils.findRequiredViewAsType(source, R.id.rl_show_case_view, "field 'rlShowCaseView'", RelativeLayout.class);
        // ivPortrait, tvVideo and tv_show_case_Name use id names in a different style from the
        // rest. The R constants must keep exactly these spellings, or this class no longer
        // compiles.
        target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", SimpleDraweeView.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'tvVideo'", TextView.class);
        target.ll_merch_layout = Utils.findRequiredViewAsType(source, R.id.ll_merch_layout, "field 'll_merch_layout'", LinearLayout.class);
        // viewline is fetched without a cast, so any View subclass at this id satisfies it; only a
        // missing view throws.
        target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
        target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
        target.tv_video_num = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tv_video_num'", TextView.class);
        target.productLabelBg = Utils.findRequiredViewAsType(source, R.id.product_label_bg, "field 'productLabelBg'", RelativeLayout.class);
        // The lookup casts to HomeTagsManagerView, so the layout must declare that custom class at
        // this id.
        target.homeProductManagerView = Utils.findRequiredViewAsType(source, R.id.home_product_manager_view, "field 'homeProductManagerView'", HomeTagsManagerView.class);
        target.rlProductCardBg = Utils.findRequiredViewAsType(source, R.id.rl_product_card_bg, "field 'rlProductCardBg'", RelativeLayout.class);
        target.ivVideoIcon = Utils.findRequiredViewAsType(source, R.id.iv_video_icon, "field 'ivVideoIcon'", ImageView.class);
    }

    /**
     * Must be called at most once; afterwards every field set by the constructor is null on the
     * dialog.
     */
    @Override
    public void unbind() {
        // Copying to a local first lets the instance field be cleared before the views are
        // released.
        ShareMiniImageDialog target = this.target;
        // A second call finds target null and throws, so unbinding twice shows up as an error
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer holds the dialog even if the caller
        // keeps it around.
        this.target = null;

        // Nulling each bound field drops the dialog's references to its views, so the view
        // hierarchy can be collected while the dialog object lives on. After this the dialog must
        // not use these fields.
        target.ivSquareImg = null;
        target.tvVipPrice = null;
        target.tvNormalPrice = null;
        target.rlPrice = null;
        target.tvSpecialOneSale = null;
        target.tvSpecialTwoSale = null;
        target.tvSpecialThreeSale = null;
        target.llTags = null;
        target.llPrice = null;
        target.rlProductShareMain = null;
        target.ivSquareVideo = null;
        target.rlProductVideo = null;
        target.tvVideoPromotionIcon = null;
        target.tvVideoVipPrice = null;
        target.tvVideoNormalPrice = null;
        target.tvVideoSpecialOneSale = null;
        target.tvVideoSpecialTwoSale = null;
        target.tvVideoSpecialThreeSale = null;
        target.llVideoTags = null;
        target.rlVideoPrice = null;
        target.tvSubjectSubtitle = null;
        target.rlSubjectSubtitle = null;
        target.ivSquareSubject = null;
        target.tvVideoSubtitle = null;
        target.rlVideoSubtitle = null;
        target.tvLiveroomSubtitle = null;
        target.rlLiveroomSubtitle = null;
        target.ivSquareLiveRoom = null;
        target.tvLiveRoomStatus = null;
        target.rlLiveRoomView = null;
        target.ivPoint = null;
        target.rlLiveRoomBottomView = null;
        target.ivAvatarBg = null;
        target.ivShowCaseAvatar = null;
        target.tvShowCaseName = null;
        target.tvMerchNum = null;
        target.tvMerchNumNote = null;
        target.rlMerchNum = null;
        target.tvMerchVideoNum = null;
        target.tvMerchVideoNumNote = null;
        target.rlMerchVideo = null;
        target.rlShowCaseView = null;
        target.ivPortrait = null;
        target.tvVideo = null;
        target.ll_merch_layout = null;
        target.viewline = null;
        target.ll_video = null;
        target.tv_video_num = null;
        target.productLabelBg = null;
        target.homeProductManagerView = null;
        target.rlProductCardBg = null;
        target.ivVideoIcon = null;
    }
}
