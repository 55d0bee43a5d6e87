/*
 * Static entry points that each build a share dialog, show it, and then hand it data or start its
 * request. Most helpers first check LoginEngine.isLogin and return silently, showing nothing, when
 * the user is not logged in; the two showProductSpecialDialog overloads, showBCDialog,
 * showMinProcedureDialog and showCoudanDialog skip that check. The helpers keep no state and
 * return nothing, so a caller cannot tell whether a dialog appeared.
 */
package com.pritefen.live.ui.dialog.liveshare;

import android.content.Context;

import com.pritefen.live.dialog.ProductDetailPosterDialog;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.resp.RespShareDetailsEntity;
import com.pritefen.live.ui.dialog.ShareBInviteCDialog;
import com.pritefen.live.ui.dialog.ShareMinProcedureHomeDialog;

import java.util.List;

public class ShareDialogUtils {
    public static final int NORMAL_SHARE = 1000;
    public static final int WECHAT_SHARE = 1001;
    public static final int CIRCLE_SHARE = 1002;

    //1.视频分享
    public static final int VIDEO_TYPE = 1;
    //2.产品分享
    public static final int PRODUCT_TYPE = 2;
    //3.专题分享
    public static final int SUBJECT_TYPE = 3;
    //7.直播间分享
    public static final int ROOM_TYPE = 7;

    //10.素材
    public static final int STORY_TYPE = 10;

    /**
     * Shows ShareMiniImageDialog first, then passes the poster fields through fillData and the
     * merchandise through fillProductData.
     */
    public static void createMiniProgramDialog(Context context, String name, String title, String cover,String qrcodeUrl,
                                               String day, String price, int isOpenUrban,
                                               List<RespShareDetailsEntity.MerchandiseBean.TagsBean> tags,
                                               String roomId, RespShareDetailsEntity.MerchandiseBean entity){
        if(!LoginEngine.isLogin())return;
        ShareMiniImageDialog dialog = new ShareMiniImageDialog(context);
        dialog.dialogShow();
        dialog.fillData(name,  title,  cover, qrcodeUrl,
                day,  price,  isOpenUrban,
                tags,  roomId);
        dialog.fillProductData(entity);
    }

    /**
     * Same steps as the overload above, except that flag is forwarded to the fillData overload
     * that accepts it.
     */
    public static void createMiniProgramDialog(Context context, String name, String title, String cover,String qrcodeUrl,
                                               String day, String price, int isOpenUrban,
                                               List<RespShareDetailsEntity.MerchandiseBean.TagsBean> tags,
                                               String roomId, RespShareDetailsEntity.MerchandiseBean entity,
                                               boolean flag){
        if(!LoginEngine.isLogin())return;
        ShareMiniImageDialog dialog = new ShareMiniImageDialog(context);
        dialog.dialogShow();
        dialog.fillData(name,  title,  cover, qrcodeUrl,
                day,  price,  isOpenUrban,
                tags,  roomId, flag);
        dialog.fillProductData(entity);
    }

    /**
     * Like the first createMiniProgramDialog, but it stops after fillData, with no fillProductData
     * step.
     */
    public static void createMiniProductData(Context context, String name, String title, String cover,String qrcodeUrl,
            String day, String price, int isOpenUrban,
            List<RespShareDetailsEntity.MerchandiseBean.TagsBean> tags,
            String roomId, RespShareDetailsEntity.MerchandiseBean entity
           ){
        if(!LoginEngine.isLogin())return;
        ShareMiniImageDialog dialog = new ShareMiniImageDialog(context);
        dialog.dialogShow();
        dialog.fillData(name,  title,  cover, qrcodeUrl,
                day,  price,  isOpenUrban,
                tags,  roomId);

    }
    /**
     * Sends video posters through fillVideoData, which also receives createUserId and bgmUrl.
     */
    public static void createMiniVideoDialog(Context context, String name, String title, String cover,String qrcodeUrl,
            String day, String price, int isOpenUrban,
            List<RespShareDetailsEntity.MerchandiseBean.TagsBean> tags,
            int createUserId, String roomId, String bgmUrl
    ){
        if(!LoginEngine.isLogin())return;
        ShareMiniImageDialog dialog = new ShareMiniImageDialog(context);
        dialog.dialogShow();
        dialog.fillVideoData(name,  title,  cover, qrcodeUrl,
                day,  price,  isOpenUrban,
                tags,  createUserId, roomId, bgmUrl);

    }

    public static void createMiniLiveDialog(Context context, String name, String title, String cover,String qrcodeUrl,
                                               int liveId){
        if(!LoginEngine.isLogin())return;
        ShareMiniImageDialog dialog = new ShareMiniImageDialog(context);
        dialog.dialogShow();
        dialog.fillLiveData(name,  title,  cover, qrcodeUrl,liveId);
    }
    /**
     * currentIndex and isOpenMonthLive are passed straight through to fillShowCaseData.
     */
    public static void createMIniShowCaseDialog(Context context, String name, String title, String cover, String qrcodeUrl,
            int liveId, int currentIndex, boolean isOpenMonthLive){
        if(!LoginEngine.isLogin())return;
        ShareMiniImageDialog dialog = new ShareMiniImageDialog(context);
        dialog.dialogShow();
        dialog.fillShowCaseData(name,  title,  cover, qrcodeUrl,liveId, currentIndex, isOpenMonthLive);
    }

    public static void createMiniSubjectDialog(Context context, String name, String title, String coverUrl,String qrcodeUrl){
        if(!LoginEngine.isLogin())return;
        ShareMiniImageDialog dialog = new ShareMiniImageDialog(context);
        dialog.dialogShow();
        // fillSubjectData takes the title and cover first and the name third, so the arguments are
        // reordered here rather than passed in parameter order.
        dialog.fillSubjectData(title,coverUrl,name,qrcodeUrl);
    }


    /**
     * Passes an empty string in the slot where the roomId overload below passes roomId; the
     * literal 2 has the same value as PRODUCT_TYPE.
     */
    public static void showProductDialog(Context context, String productId, String reffer, boolean isOpenUrban){
        if(!LoginEngine.isLogin())return;
        ProductDetailPosterDialog dialog = new ProductDetailPosterDialog(context);
        dialog.dialogShow();
        dialog.requestData(productId, reffer, "", 2,isOpenUrban);
    }

    /**
     * Same request as the first showProductDialog, with shareCode inserted before the type value
     * 2.
     */
    public static void showProductVideoDialog(Context context, String productId, String reffer, String shareCode,boolean isOpenUrban){
        if(!LoginEngine.isLogin())return;
        ProductDetailPosterDialog dialog = new ProductDetailPosterDialog(context);
        dialog.dialogShow();
        dialog.requestData(productId, reffer, "", shareCode,2,isOpenUrban);
    }

    /**
     * Has no login check, so the poster dialog opens even for a logged-out user; requestData
     * receives only the product id and reffer.
     */
    public static void showProductSpecialDialog(Context context, String productId, String reffer) {
        ProductDetailPosterDialog dialog = new ProductDetailPosterDialog(context);
        dialog.dialogShow();
        dialog.requestData(productId, reffer);
    }
    public static void showProductSpecialDialog(Context context, String productId, String reffer,String roomId) {
        ProductDetailPosterDialog dialog = new ProductDetailPosterDialog(context);
        dialog.dialogShow();
        dialog.requestData(productId, reffer,roomId);
    }

    public static void showProductDialog(Context context, String productId, String reffer,String roomId, boolean isOpenUrban){
        if(!LoginEngine.isLogin())return;
        ProductDetailPosterDialog dialog = new ProductDetailPosterDialog(context);
        dialog.dialogShow();
        dialog.requestData(productId, reffer, roomId, 2,isOpenUrban);
    }

    public static void showSubjectDialog(Context context, String subjectId){
        if(!LoginEngine.isLogin())return;
        ShareLiveSubjectShare dialog = new ShareLiveSubjectShare(context);
        dialog.dialogShow();
        // Subject, video, story and room shares pass the class constants SUBJECT_TYPE (3),
        // VIDEO_TYPE (1), STORY_TYPE (10) and ROOM_TYPE (7) in place of literals.
        dialog.requestData(subjectId, SUBJECT_TYPE);
    }

    public static void showVideoDialog(Context context, String videoID){
        if(!LoginEngine.isLogin())return;
        ShareLiveVideoDialog dialog = new ShareLiveVideoDialog(context);
        dialog.dialogShow();
        dialog.requestData(videoID, "", VIDEO_TYPE);
    }
    public static void showStoryDialog(Context context, String videoID){
        if(!LoginEngine.isLogin())return;
        ShareMaterialVideoDialog dialog = new ShareMaterialVideoDialog(context);
        dialog.dialogShow();
        dialog.requestData(videoID, STORY_TYPE);
    }

    public static void showLiveRoomDialog(Context context, String roomId, int show_user_live_banner){
        if(!LoginEngine.isLogin())return;
        ShareLiveRoomShare dialog = new ShareLiveRoomShare(context);
        dialog.dialogShow();
        // show_user_live_banner is passed unchanged to request, together with ROOM_TYPE.
        dialog.request(roomId, ROOM_TYPE, show_user_live_banner);
    }

    /**
     * Has no login check; fillSubjectData receives the arguments in the order nickName, CouDanId,
     * name.
     */
    public static void showBCDialog(Context context, String CouDanId, String nickName, String name){
        ShareBInviteCDialog dialog = new ShareBInviteCDialog(context);
        dialog.dialogShow();
        dialog.fillSubjectData(nickName,CouDanId,name);
    }

    /**
     * Opens the home dialog filled with three empty strings, so it receives no content from the
     * caller; there is no login check.
     */
    public static void showMinProcedureDialog(Context context){
        ShareMinProcedureHomeDialog dialog = new ShareMinProcedureHomeDialog(context);
        dialog.dialogShow();
        dialog.fillSubjectData("","","");
    }

    /**
     * The order matters: dialogShow runs show(), whose onCreate binds the views that dealData
     * later writes to, before requestData starts the ShareManager request. reffer reaches
     * ShareManager.requestCouDanData as the shareType, and there is no login check.
     */
    public static void showCoudanDialog(Context context, String couDanId, String reffer){
        ShareCouDanDialog dialog = new ShareCouDanDialog(context);
        dialog.dialogShow();
        dialog.requestData(couDanId, reffer);
    }
}
