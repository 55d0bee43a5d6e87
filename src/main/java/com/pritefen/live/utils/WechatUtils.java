/*
 * Builds and sends WeChat share and login requests through the app-wide IWXAPI held by
 * AppContext's config, or opens WeChat screens directly with explicit intents. Each SDK share
 * method first checks that WeChat is installed, then builds a WXMediaMessage and sends a
 * SendMessageToWX.Req whose scene picks the timeline or a chat. Web and mini program shares attach
 * a thumbnail, taken either from a local resource or file and sent at once, or from
 * RequestHandler.donwloadImage, in which case the request is sent later from the download
 * callback. Every thumbnail goes through compressByQualtity, which shrinks the JPEG toward 32 KB
 * and recycles the bitmap it was given. String builders at the top format share titles and content
 * from string resources.
 */
package com.pritefen.live.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.TrackUMEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.ui.dialog.liveshare.ShareManager;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * 类描述：微信分享工具类
 */

public class WechatUtils {

    public static final int THUMB_SIZE = 120;

    public static final int MINI_SIZE = 350;

    /**
     * Edge length in pixels of the square thumbnail that getShareBitmap produces.
     */
    public static final int THUMB_SIZE_CLEAR = 150;

    /**
     * Converted from dp to pixels once, when the class is first loaded.
     */
    public static final int MINI_WIDTH = YHDXUtils.dip2px(100.0F);

    public static final int MINI_HEIGHT = YHDXUtils.dip2px(80.0F);

    /**
     * Formats the product share title resource with the product name and the supplier title as its
     * two arguments.
     */
    public static String builderProdutTitle(String name, String supplierTitle) {
        return AppContext.getApp().getString(R.string.product_share_title, name, supplierTitle);
    }

    public static String builderSelectTitle(String title) {
        // Appends the title straight after the select-title prefix string, with no separator
        // added.
        return AppContext.getApp().getString(R.string.product_share_select_title) + title;
    }

    public static String builderProduContent(String discount, String name) {
        String content;
        // Only a non-empty discount other than the exact strings "0", "1", "2" or "3" uses the
        // template that includes a discount. For example, "8" gives the discount wording, while
        // "3" or an empty value falls back to the name-only template. The test compares strings,
        // so "3.0" or " 3" still counts as a discount.
        if (!TextUtils.isEmpty(discount) && !TextUtils.equals("0", discount)
                && !TextUtils.equals("1", discount) && !TextUtils.equals("2", discount)
                && !TextUtils.equals("3", discount)) {
            content = AppContext.getApp().getString(R.string.product_share_content_count, discount, name);
        } else {
            content = AppContext.getApp().getString(R.string.product_share_content, name);
        }
        return content;
    }

    public static String builderCouponShare(String title, String num) {
        return AppContext.getApp().getString(R.string.share_coupon, title, num);
    }

    /**
     * 第三方登录
     */
    public static void login() {
        // The install check comes before any request is built, so nothing is sent to the SDK when
        // WeChat is absent.
        IWXAPI api = AppContext.getApp().getConfig().getWXAPI();
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(R.string.wechat_install);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for access to the user's profile; the state string is echoed back
        // in WeChat's auth response so that response can be matched to this request.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_xb_live_state";
        // sendReq only hands the request to WeChat; the login result arrives later through the
        // SDK's response callback, not from this method.
        api.sendReq(req);
    }
    /**
     * 分享文本
     *
     * @param timeLine true：分享至朋友圈， false：分享至好友
     */
    public static void shareText(String text, boolean timeLine) {

        boolean Install = AppContext.getApp().getConfig().getWXAPI().isWXAppInstalled();

        if (!Install) {
            ToastUtils.showToast("请先安装微信");
            return;
        }

        //初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        //用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The same text serves both as the text object body and as the message description.
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Transaction ids are the type tag plus the current millisecond time, so two shares of the
        // same type in the same millisecond get equal ids.
        req.transaction = buildTransaction("text/plain");
        req.message = msg;
        req.scene = timeLine ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        AppContext.getApp().getConfig().getWXAPI().sendReq(req);
    }

    /**
     * 分享文本通过Intent---》微信好友
     */
    public static void shareTextIntentFried(String text) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);// 设置分享行为
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);// 分享内容
        shareIntent.setType("text/plain");// 分享发送的数据类型
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an Activity; no install check runs here, unlike the SDK paths.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // Targets WeChat's chat share screen by explicit class name, so the system chooser is
        // never shown.
        shareIntent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        AppContext.getApp().startActivity(shareIntent);
    }
    //分享文本通过 Intent---》微信朋友圈
    public static void shareTextIntenttimeLIne(String text){
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // For the timeline screen the text is put in a "Kdescription" extra rather than in
        // EXTRA_TEXT.
        intent.putExtra("Kdescription", text);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        AppContext.getApp().startActivity(intent);
    }
    /**
     * 分享图片
     *
     * @param timeLine true：分享至朋友圈， false：分享至好友
     */
    public static void shareImage(String photoPath, boolean timeLine) {

        boolean Install = AppContext.getApp().getConfig().getWXAPI().isWXAppInstalled();

        if (!Install) {
            ToastUtils.showToast("请先安装微信");
            return;
        }


        WXImageObject imageObj = new WXImageObject();
        // The image is passed by file path only; no thumbnail is set and no bitmap is loaded here.
        imageObj.imagePath = photoPath;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = timeLine ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        AppContext.getApp().getConfig().getWXAPI().sendReq(req);
    }

    /**
     * 分享web页面
     *
     * @param status  true：分享至朋友圈， false：分享至好友
     */
    public static void shareWeb(final String title, final String url, final String imagUrl, final String content,final boolean status) {
        // Delegates with image_share_defualt as the fallback thumbnail resource.
        shareWebs(title, url, imagUrl, content, status, R.drawable.image_share_defualt);
    }

    /**
     * 分享web页面
     *
     * @param status     true：分享至朋友圈， false：分享至好友
     * @param defaultres 无网络图片时使用的缩略图资源
     */
    public static void shareWebs(final String title, final String url, final String imagUrl, final String description, final boolean status, final int defaultres) {

        boolean Install = AppContext.getApp().getConfig().getWXAPI().isWXAppInstalled();

        if (!Install) {
            ToastUtils.showToast("请先安装微信");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        // msg is final because the download callbacks below fill in its thumbnail and send it
        // after this method has already returned.
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // indexOf looks for "http" anywhere in the string, not only as a prefix. An empty value,
        // or one without it, uses the defaultres resource at once, so a bare file path is never
        // decoded in this method.
        if(TextUtils.isEmpty(imagUrl)|| TextUtils.indexOf(imagUrl, "http") == -1){
            Bitmap thumb = BitmapFactory.decodeResource(AppContext.getApp().getResources(), defaultres);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // compressByQualtity recycles thumb after encoding it, so the bitmap must not be used
            // after this line.
            msg.thumbData = compressByQualtity(thumb);
            req.scene = status ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            AppContext.getApp().getConfig().getWXAPI().sendReq(req);
        }else {
            // The download finishes asynchronously, and the request is then built and sent from
            // whichever callback runs.
            RequestHandler.donwloadImage(imagUrl, new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    try {
                        // The failure path uses image_share_defualt, not the defaultres argument
                        // passed to shareWebs.
                        Bitmap thumb = BitmapFactory.decodeResource(AppContext.getApp().getResources(), R.drawable.image_share_defualt);
                        final SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        msg.thumbData = compressByQualtity(thumb);
                        req.scene = status ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                        AppContext.getApp().getConfig().getWXAPI().sendReq(req);
                    } catch (Exception e1) {
                        ToastUtils.showToast("分享失败");
                    }
                }

                @Override
                public void onResponse(Bitmap response, int id) {

                    // A download that completes with no bitmap is treated as a failure, and
                    // nothing is sent.
                    if (response == null) {
                        ToastUtils.showToast("分享失败");
                        return;
                    }
                    try {
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        msg.thumbData = compressByQualtity(response);
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = status ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                        AppContext.getApp().getConfig().getWXAPI().sendReq(req);
                    } catch (Exception e) {
                        ToastUtils.showToast("分享失败");
                    }
                }
            });
        }
    }

    /**
     * 分享小程序
     *
     * @param ispublish  true：分享至朋友圈， false：分享至好友（仅对网络图片生效）
     */
    public static void shareMiniProgramForProductDetails(final String title, final String url, final String content, final String imagUrl,final boolean ispublish) {

        boolean Install = AppContext.getApp().getConfig().getWXAPI().isWXAppInstalled();

        if (!Install) {
            ToastUtils.showToast("请先安装微信");
            return;
        }

        // webpageUrl is the link that WeChat versions without mini program support open instead;
        // here it and the page path both take the same url.
        WXMiniProgramObject webpage = new WXMiniProgramObject();
        webpage.webpageUrl = url;
        webpage.userName = Constants.WECHAT_MINI_PROGRAM_USERNAME;     // 小程序原始id
        webpage.path = url;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        // 正式环境用正式版小程序，否则用体验版
        if(Constants.PROTOCOL_TYPE == 1 && !Constants.IS_DEBUG){
            webpage.miniprogramType = 0;
        }else {
            webpage.miniprogramType = 2;
        }
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        // A value without "http" is treated as a local file path and decoded with decodeFile; an
        // empty or missing path gives null.
        if(TextUtils.isEmpty(imagUrl)|| TextUtils.indexOf(imagUrl, "http") == -1){
            Bitmap thumb = BitmapFactory.decodeFile(imagUrl);
            if(thumb == null) {
                // A failed local decode is reported to TrackUMEngine with the path, url and title
                // before falling back to the bitmap held by ShareManager.
                TrackUMEngine.getInstante().shareMiniprogramTrack(imagUrl, url, title);
                thumb = ShareManager.getInstance().getTempBitmap();
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // compressByQualtity recycles thumb, which here may be ShareManager's temp bitmap, so
            // that shared bitmap ends up recycled too, and the isRecycled check below then finds
            // it already recycled.
            msg.thumbData = compressByQualtity(thumb);
            req.scene = SendMessageToWX.Req.WXSceneSession;
            AppContext.getApp().getConfig().getWXAPI().sendReq(req);
            if(!thumb.isRecycled()){
                thumb.recycle();
            }
        }else {
            RequestHandler.donwloadImage(imagUrl, new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    try {
                        Bitmap thumb = BitmapFactory.decodeResource(AppContext.getApp().getResources(), R.drawable.image_share_defualt);
                        final SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        msg.thumbData = compressByQualtity(thumb);
                        req.scene = ispublish ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                        // msg.thumbData already holds the encoded bytes, so recycling the bitmap
                        // here does not change what is sent.
                        thumb.recycle();
                        AppContext.getApp().getConfig().getWXAPI().sendReq(req);
                    } catch (Exception e1) {
                        ToastUtils.showToast("分享失败");
                    }
                }

                @Override
                public void onResponse(Bitmap response, int id) {

                    if (response == null) {
                        ToastUtils.showToast("分享失败");
                        return;
                    }
                    try {
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        msg.thumbData = compressByQualtity(response);
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = ispublish ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                        response.recycle();
                        AppContext.getApp().getConfig().getWXAPI().sendReq(req);
                    } catch (Exception e) {
                        ToastUtils.showToast("分享失败");
                    }
                }
            });
        }
    }


    /**
     * 分享小程序到列表
     *
     * @param ispublish  true：分享至朋友圈， false：分享至好友（仅对网络图片生效）
     */
    public static void shareMiniProgram(final String title, final String url, final String content, final String imagUrl,final boolean ispublish) {

        boolean Install = AppContext.getApp().getConfig().getWXAPI().isWXAppInstalled();

        if (!Install) {
            ToastUtils.showToast("请先安装微信");
            return;
        }

        WXMiniProgramObject webpage = new WXMiniProgramObject();
        webpage.webpageUrl = url;
        webpage.userName = Constants.WECHAT_MINI_PROGRAM_USERNAME;     // 小程序原始id
        webpage.path = url;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        // 正式环境用正式版小程序，否则用体验版
        if(Constants.PROTOCOL_TYPE == 1 && !Constants.IS_DEBUG){
            webpage.miniprogramType = 0;
        }else {
            webpage.miniprogramType = 2;
        }
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        if(TextUtils.isEmpty(imagUrl)|| TextUtils.indexOf(imagUrl, "http") == -1){
            Bitmap thumb = BitmapFactory.decodeFile(imagUrl);
            if(thumb == null) {
                // Unlike the product-details variant, a failed local decode falls back to the
                // defaault_squ_bg resource and makes no tracking call.
                thumb = BitmapFactory.decodeResource(AppContext.getApp().getResources(), R.drawable.defaault_squ_bg);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            msg.thumbData = compressByQualtity(thumb);
            req.scene = SendMessageToWX.Req.WXSceneSession;
            AppContext.getApp().getConfig().getWXAPI().sendReq(req);
            if(!thumb.isRecycled()){
                thumb.recycle();
            }
        }else {
            RequestHandler.donwloadImage(imagUrl, new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    try {
                        // The download-failure fallback is also defaault_squ_bg, so both failure
                        // paths in this method show the same square placeholder.
                        Bitmap thumb = BitmapFactory.decodeResource(AppContext.getApp().getResources(), R.drawable.defaault_squ_bg);
                        final SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        msg.thumbData = compressByQualtity(thumb);
                        req.scene = ispublish ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                        thumb.recycle();
                        AppContext.getApp().getConfig().getWXAPI().sendReq(req);
                    } catch (Exception e1) {
                        ToastUtils.showToast("分享失败");
                    }
                }

                @Override
                public void onResponse(Bitmap response, int id) {

                    if (response == null) {
                        ToastUtils.showToast("分享失败");
                        return;
                    }
                    try {
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        msg.thumbData = compressByQualtity(response);
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = ispublish ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                        response.recycle();
                        AppContext.getApp().getConfig().getWXAPI().sendReq(req);
                    } catch (Exception e) {
                        ToastUtils.showToast("分享失败");
                    }
                }
            });
        }
    }

    /**
     * 分享多张图片到微信
     *
     * @param isToWeChatFrd true：分享至朋友圈， false：分享至好友
     */

    public static void shareImageList( boolean isToWeChatFrd, Activity activity, ArrayList<String> imgPaths){
        boolean Install = AppContext.getApp().getConfig().getWXAPI().isWXAppInstalled();
        if (!Install) {
            ToastUtils.showToast("请先安装微信");
            return;
        }
        Intent intent = new Intent();
        ComponentName comp;
        if (isToWeChatFrd) {
            comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        } else {
            comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        }
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putExtra("Kdescription", "分享多张图片" + "sampleuser");

        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        for (String imgPath : imgPaths) {
            imageUris.add(Uri.fromFile(new File(imgPath)));
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        // The activity is started from the caller's Activity, so no NEW_TASK flag is set here,
        // unlike the methods that use the application context.
        activity.startActivity(intent);
    }

    private static String buildTransaction(final String type) {
        // A null type gives only the millisecond time; "img" gives "img" followed by the digits of
        // System.currentTimeMillis().
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 文件的路径转化成uri
     */
    public static Uri getImageContentUri(Context context,File imageFile) {
        // The absolute path is the key matched against the MediaStore DATA column.
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // With no matching row, an existing file is registered by inserting its path, and the
            // Uri returned by insert is the result; a missing file returns null without touching
            // MediaStore.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }
    /*
     * 判断是否已安装微信，未安装时提示
     */
    public static boolean isnstall(){

        // Performs the same check the share methods do inline, but returns a boolean so callers
        // can stop early; the toast is shown only when the result is false.
        boolean Install = AppContext.getApp().getConfig().getWXAPI().isWXAppInstalled();

        if (!Install) {
            ToastUtils.showToast("请先安装微信");
            return false;
        }else {
            return true;
        }
    }
    /*
     * 直接启动微信
     */
    public static void getWechatApi() {
        // Opens WeChat's launcher screen as a home-screen tap would; if WeChat is absent,
        // startActivity throws ActivityNotFoundException, which becomes a toast.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            AppContext.getApp().startActivity(intent);
        } catch (ActivityNotFoundException e) {

            ToastUtils.showToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * Scales by the larger of the two ratios so the shorter side lands on THUMB_SIZE_CLEAR, then
     * centre-crops a square of that edge. For a 300x200 input, rateX is 0.5 and rateY is 0.75; a
     * rate of 0.75 gives 225x150, and the crop starts at x = (225-150)/2 = 37.
     */
    private static Bitmap getShareBitmap(Bitmap shareBitmap) {
        float widthBefore = shareBitmap.getWidth();
        float heightBefore = shareBitmap.getHeight();
        float widthAfter = THUMB_SIZE_CLEAR;
        float heightAfter = THUMB_SIZE_CLEAR;
        float rateX = widthAfter / widthBefore;
        float rateY = heightAfter / heightBefore;
        float rate = rateX > rateY ? rateX : rateY;
        Matrix matrix = new Matrix();
        matrix.postScale(rate, rate);
        Bitmap shareBitmapAfter = Bitmap.createBitmap(shareBitmap, 0, 0, (int) widthBefore, (int) heightBefore,
                matrix, true);
        int width = shareBitmapAfter.getWidth();
        int height = shareBitmapAfter.getHeight();

        Bitmap croppedBitmap;
        // Only the longer axis gets an offset, so the crop is centred on it; a square input is
        // scaled straight to 150x150 and cropped at 0,0.
        if (width > height) {
            croppedBitmap = Bitmap.createBitmap(shareBitmapAfter,(width - height)/2, 0, THUMB_SIZE_CLEAR, THUMB_SIZE_CLEAR);
        }
        else {
            croppedBitmap = Bitmap.createBitmap(shareBitmapAfter, 0, (height - width)/2, THUMB_SIZE_CLEAR,THUMB_SIZE_CLEAR);
        }
        return croppedBitmap;
    }
    /**
     * 压缩分享缩略图至32K以内，并回收传入的位图
     */
    private static byte[] compressByQualtity(Bitmap bitmap) {
        /** 32kb */
        int LIMITSIZE = 32 * 1024;
        // Encodes as JPEG and returns the bytes; quality 100 is tried first and kept when it fits
        // within LIMITSIZE, which is 32768 bytes.
        byte[] datas = null;
        byte[] compressDatas = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，100表示不压缩
        bitmap.compress(Bitmap.CompressFormat.JPEG,100, baos);
        //获得压缩后的图片数据
        datas = baos.toByteArray();
        if (datas.length <= LIMITSIZE) {
            compressDatas = datas;
        } else {
            //尽量不要再创建一张位图
            baos.reset();
            // Quality 0 gives the smallest output this method can produce; when even that is not
            // under the limit, those bytes are returned as they are, so the result can exceed 32
            // KB.
            bitmap.compress(Bitmap.CompressFormat.JPEG,0, baos);
            //如果压缩后小于32kb
            if (baos.size() < LIMITSIZE) {
                int leftQuality = 0;
                int rightQuality = 100;
                int currentQuality = 0;
                // Binary search over qualities 0 to 100 for the highest setting that fits. For
                // example, if quality 50 gives 40 KB, right becomes 49; if 24 then gives 28 KB,
                // left becomes 25. The loop ends when left meets right, or stops early on an exact
                // hit of 32768 bytes, keeping that output.
                while (leftQuality < rightQuality) {
                    currentQuality = (leftQuality + rightQuality) / 2;
                    baos.reset(); // 重置baos即清空baos
                    bitmap.compress(Bitmap.CompressFormat.JPEG, currentQuality, baos);
                    long byteSize = baos.size();
                    if (byteSize == LIMITSIZE) {
                        break;
                    } else if (byteSize > LIMITSIZE) {
                        rightQuality = currentQuality - 1;
                    } else {
                        leftQuality = currentQuality + 1;
                    }
                }
                // The last probe went over the limit, so baos holds oversized bytes; recompress at
                // leftQuality - 1, the last probe that fitted, or 0 when no probe fitted.
                if (rightQuality == currentQuality - 1) {
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG,Math.max(leftQuality - 1, 0), baos);
                }
                // When the last probe fitted, baos already holds its bytes, so they are used
                // without compressing again.
                compressDatas = baos.toByteArray();
            } else {
                compressDatas = baos.toByteArray();
            }
        }
        // The input bitmap is recycled on every path that reaches this point, so callers must
        // treat it as consumed.
        if(!bitmap.isRecycled()){
            bitmap.recycle();
        }
        return compressDatas;
    }

}
