/*
 * Sends content to WeChat through the SDK's IWXAPI, which is always taken fresh from AppContext's
 * config. It covers an authorization login, plain text, a single local image, a web page with a
 * thumbnail, and a batch of images sent through an explicit Intent. Every entry point first checks
 * that WeChat is installed; if it is not, it shows a toast and returns. Each SDK request gets a
 * transaction tag from buildTransaction, and its scene comes from isFriend: true posts to the
 * timeline, false to a chat session. getImageContentUri stands apart and resolves a file to a
 * MediaStore content Uri.
 */
package com.pritefen.live.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.RequestHandler;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

public class WeichatShareUtils {

    /**
     * Edge length in pixels for web-share thumbnails; images are scaled to this square, so their
     * aspect ratio is not kept.
     */
    public static final int THUMB_SIZE = 120;

    /**
     * 微信登录，未安装微信时提示安装
     */
    public static void login() {

        IWXAPI api = AppContext.getApp().getConfig().getWXAPI();
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(R.string.wechat_install);
            return;
        }

        // Asks for the user-info scope with a fixed state string; sendReq only launches WeChat,
        // and the authorization result is never returned to this method.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo"; //应用授权作用域，如获取用户信息
        req.state = "wechat_sdk_xb_live_state";
        api.sendReq(req);  //拉起微信
    }

    //--------------文本信息分享
    public static void shareText(String textStr, boolean isFriend) {
        //00.判断是否有微信
        if (!AppContext.getApp().getConfig().getWXAPI().isWXAppInstalled()) {
            ToastUtils.showToast("请先安装微信");
            return;
        }
        //02.初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = textStr;

        //03.用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The same text goes into both the text object and the message description.
        msg.description = textStr;

        //04.构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is "text/plain" with the current milliseconds appended directly after it.
        req.transaction = buildTransaction("text/plain");
        req.message = msg;
        req.scene = isFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;//WXSceneTimeline 朋友圈 WXSceneSession 会话

        //05.调用api接口发送数据到微信
        AppContext.getApp().getConfig().getWXAPI().sendReq(req);
    }


    //--------------图片信息分享
    public static void shareImage(String path, boolean isFriend) {
        //00.判断是否有微信
        if (!AppContext.getApp().getConfig().getWXAPI().isWXAppInstalled()) {
            ToastUtils.showToast("请先安装微信");
            return;
        }
        //02.初始化一个WXImageObject对象，填写本地路径
        WXImageObject imageObj = new WXImageObject();
        // Only the local path goes into the request; this method never opens or reads the file.
        imageObj.imagePath = path;

        //03.用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;

        //04.构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = isFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;//WXSceneTimeline 朋友圈 WXSceneSession 会话

        //05.调用api接口发送数据到微信
        AppContext.getApp().getConfig().getWXAPI().sendReq(req);
    }

    /**
     * 分享链接
     */
    public static void shareWeb(String title, String url, String img, final String content, boolean isFriend) {
        //00.判断是否有微信
        if (!AppContext.getApp().getConfig().getWXAPI().isWXAppInstalled()) {
            ToastUtils.showToast("请先安装微信");
            return;
        }
        //02.初始化一个WXWebpageObject，填写url
        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        //03.用WXWebpageObject对象初始化一个WXMediaMessage对象
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;

        // A remote thumbnail is fetched only when img is non-empty and contains "http" anywhere in
        // it. Otherwise the else branch uses the launcher icon and sends synchronously.
        if (!TextUtils.isEmpty(img) && TextUtils.indexOf(img, "http") != -1) {
            // Both callbacks run later, so shareWeb returns before any request is sent. A download
            // error falls back to the launcher icon, while a null bitmap just shows a failure
            // toast.
            RequestHandler.donwloadImage(img, new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // 下载失败时用应用图标作缩略图
                    try {
                        Bitmap bmp = BitmapFactory.decodeResource(AppContext.getApp().getResources(), R.mipmap.ic_launcher);
                        // createScaledBitmap can return its input unchanged when the size already
                        // matches. The source is recycled only when a distinct copy came back,
                        // because recycling the bitmap still in use would break bmpToByte.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                        if (thumbBmp != bmp) {
                            bmp.recycle();
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        // thumbData is set after req.message = msg, which works because req holds
                        // the same msg object, not a copy.
                        msg.thumbData = BitmapToByteUtils.bmpToByte(thumbBmp);
                        req.scene = isFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;//WXSceneTimeline 朋友圈 WXSceneSession 会话
                        AppContext.getApp().getConfig().getWXAPI().sendReq(req);
                    } catch (Exception e1) {
                        ToastUtils.showToast("分享失败");
                    }
                }

                @Override
                public void onResponse(Bitmap response, int i) {
                    // A null bitmap gets no icon fallback; the share is abandoned with a toast.
                    if (response != null) {
                        try {
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(response, THUMB_SIZE, THUMB_SIZE, true);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();

                            if (thumbBmp != response) {
                                response.recycle();
                            }

                            msg.thumbData = BitmapToByteUtils.bmpToByte(thumbBmp);
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            req.scene = isFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;//WXSceneTimeline 朋友圈 WXSceneSession 会话
                            AppContext.getApp().getConfig().getWXAPI().sendReq(req);
                        } catch (Exception e) {
                            ToastUtils.showToast("分享失败");
                        }
                    } else {
                        ToastUtils.showToast("分享失败");
                    }
                }
            });
        } else {
            // The non-downloading branch has no try/catch, so an exception here reaches the
            // caller.
            Bitmap bmp = BitmapFactory.decodeResource(AppContext.getApp().getResources(), R.mipmap.ic_launcher);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            if (thumbBmp != bmp) {
                bmp.recycle();
            }
            //设置缩略图
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            msg.thumbData = BitmapToByteUtils.bmpToByte(thumbBmp);
            req.scene = isFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;//WXSceneTimeline 朋友圈 WXSceneSession 会话
            AppContext.getApp().getConfig().getWXAPI().sendReq(req);
        }
    }


    /**
     * 图片分享
     */
    public static void shareImageList(boolean isFriend, Activity context, ArrayList<String> list) {

        if (!AppContext.getApp().getConfig().getWXAPI().isWXAppInstalled()) {
            ToastUtils.showToast("请先安装微信");
            return;
        }
        Intent intent = new Intent();
        ComponentName cop;
        // Names the WeChat activity directly: the timeline share screen when isFriend is true, the
        // chat image share screen otherwise.
        if (isFriend) {
            cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        } else {
            cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        }
        intent.setComponent(cop);
        intent.setAction("android.intent.action.SEND_MULTIPLE");
        intent.setType("image/*");
        intent.putExtra("Kdescription", "分享多张图片demouser");
        //分享多张图片
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (String string : list
                ) {
            File file = new File(string);
            Uri uriForFile = Uri.fromFile(file);
            imageUris.add(uriForFile);

        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        context.startActivity(intent);
    }


    private static String buildTransaction(final String type) {
        // A null type gives only the millisecond count; otherwise the type is the prefix, as in
        // "img" followed by the millis.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Looks up the image's _ID in external MediaStore images by matching the DATA column to the
     * absolute path. If found, it returns the media Uri with that id appended (id 42 gives
     * .../images/media/42). If no row matches and the file exists, it inserts a row holding only
     * the path and returns the Uri from insert. A missing file gives null. The cursor is closed on
     * both paths before returning.
     */
    public static Uri getImageContentUri(Context act, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = act.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return act.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

}
