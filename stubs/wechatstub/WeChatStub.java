// Stand-in for the WeChat app on the phone (sign-in, payment and sharing): WeChat can't be installed
// here. It takes the place of the WeChat API the app's OpenSDK calls reach (AppConfig's IWXAPI), as
// an installed WeChat would answer it, and comes back to the app as WeChat does, through the app's
// wxapi.WXEntryActivity (sign-in, share) or wxapi.WXPayEntryActivity (payment):
// a sign-in comes back agreed with the authorization code AUTH_CODE (unless the user cancels);
// a payment always comes back unpaid (the user left the cashier: errCode -2), never paid;
// a share comes back done. Each request is kept, and described for the host's output. It is
// installed as the package com.tencent.mm, so the app's own share screens that it opens by intent
// (a picture or pictures to a chat or to Moments, WeChat itself) reach it too: a share is done.
package wechatstub;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.utils.ILog;

import java.util.ArrayList;
import java.util.List;

public final class WeChatStub implements IWXAPI {

    /** WeChat's package on the phone. */
    public static final String PACKAGE = "com.tencent.mm";

    /** The authorization code a sign-in comes back with (the shop stand-in accepts any code). */
    public static final String AUTH_CODE = "wx-auth-code-0a1b2c";
    /** The WeChat API level this WeChat reports (recent enough for every share the app makes). */
    private static final int SUPPORT_API = 0x27000D00;

    private final Context app;
    /** The requests the app handed to WeChat, in order. */
    public final List<BaseReq> sent = new ArrayList<>();
    /** What the user saw WeChat do, one line per request, in order. */
    public final List<String> log = new ArrayList<>();
    /** The user's choice on WeChat's sign-in page: agree (as a user who signs in does) or cancel. */
    public boolean signInAgrees = true;

    public WeChatStub(Context app) {
        this.app = app.getApplicationContext();
    }

    @Override
    public boolean sendReq(BaseReq req) {
        sent.add(req);
        if (req instanceof SendAuth.Req) {
            SendAuth.Resp r = new SendAuth.Resp();
            r.state = ((SendAuth.Req) req).state;
            r.errCode = signInAgrees ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
            r.code = signInAgrees ? AUTH_CODE : null;
            log.add("sign-in (" + ((SendAuth.Req) req).scope + "): " + (signInAgrees ? "agreed, code " + AUTH_CODE : "cancelled"));
            comeBack("WXEntryActivity", req, r);
        } else if (req instanceof PayReq) {
            PayReq pay = (PayReq) req;
            PayResp r = new PayResp();
            r.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            r.prepayId = pay.prepayId;
            r.extData = pay.extData;
            log.add("payment " + pay.prepayId + ": not paid (the user left the cashier)");
            comeBack("WXPayEntryActivity", req, r);
        } else if (req instanceof SendMessageToWX.Req) {
            SendMessageToWX.Req share = (SendMessageToWX.Req) req;
            String to = share.scene == SendMessageToWX.Req.WXSceneTimeline ? "moments" : share.scene == SendMessageToWX.Req.WXSceneFavorite ? "favourites" : "a chat";
            log.add("share to " + to + ": " + describe(share.message) + ": done");
            SendMessageToWX.Resp r = new SendMessageToWX.Resp();
            r.errCode = BaseResp.ErrCode.ERR_OK;
            comeBack("WXEntryActivity", req, r);
        } else {
            log.add(req.getClass().getSimpleName() + ": not handled");
        }
        return true;
    }

    /** What a shared message shows: its kind, title, and link or image. */
    private static String describe(WXMediaMessage m) {
        if (m == null) return "(nothing)";
        Object o = m.mediaObject;
        String what;
        if (o instanceof WXWebpageObject) what = "link " + ((WXWebpageObject) o).webpageUrl;
        else if (o instanceof WXMiniProgramObject) what = "mini-program " + ((WXMiniProgramObject) o).userName + " " + ((WXMiniProgramObject) o).path;
        else if (o instanceof WXImageObject) what = "image " + (((WXImageObject) o).imagePath != null ? ((WXImageObject) o).imagePath
                : (((WXImageObject) o).imageData == null ? 0 : ((WXImageObject) o).imageData.length) + " bytes");
        else if (o instanceof WXVideoObject) what = "video " + ((WXVideoObject) o).videoUrl;
        else if (o instanceof WXTextObject) what = "text \"" + ((WXTextObject) o).text + "\"";
        else what = o == null ? "(no content)" : o.getClass().getSimpleName();
        return what + (m.title != null ? " \"" + m.title + "\"" : "") + (m.description != null && !m.description.isEmpty() && !(o instanceof WXTextObject) ? " (" + m.description + ")" : "");
    }

    /** WeChat returns to the app, after the app's own call has finished, with the answer in its intent. */
    private void comeBack(String entry, BaseReq req, BaseResp resp) {
        resp.transaction = req.transaction;
        Bundle b = new Bundle();
        resp.toBundle(b);
        final Intent i = new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".wxapi." + entry)
                .putExtras(b).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new Handler(Looper.getMainLooper()).post(() -> app.startActivity(i));
    }

    /**
     * The app opened one of WeChat's screens by intent: a share of pictures (and text) to a chat or,
     * on the Moments screen, to Moments, done; any other screen opens WeChat.
     */
    public void open(Intent intent) {
        String screen = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
        String action = String.valueOf(intent.getAction());
        if (!Intent.ACTION_SEND.equals(action) && !Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            log.add("opened");
            return;
        }
        List<Uri> streams = new ArrayList<>();
        if (intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM) != null) streams.addAll(intent.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        else if (intent.getParcelableExtra(Intent.EXTRA_STREAM) != null) streams.add(intent.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
        List<String> pictures = new ArrayList<>();
        for (Uri u : streams) pictures.add(u.getLastPathSegment());
        String text = intent.getStringExtra("Kdescription") != null ? intent.getStringExtra("Kdescription") : intent.getStringExtra(Intent.EXTRA_TEXT);
        log.add("share to " + (screen.endsWith("ShareToTimeLineUI") ? "moments" : "a chat") + ": " + pictures.size() + " picture(s) " + pictures
                + (text == null || text.isEmpty() ? "" : " with text \"" + text + "\"") + ": done");
    }

    /** Reads WeChat's answer from the intent it came back with. */
    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle b = intent == null ? null : intent.getExtras();
        int type = b == null ? 0 : b.getInt("_wxapi_command_type", 0);
        BaseResp r;
        if (type == ConstantsAPI.COMMAND_SENDAUTH) r = new SendAuth.Resp(b);
        else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) r = new SendMessageToWX.Resp(b);
        else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) r = new PayResp(b);
        else return false;
        handler.onResp(r);
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public int getWXAppSupportAPI() {
        return SUPPORT_API;
    }

    @Override
    public boolean openWXApp() {
        log.add("opened");
        return true;
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean registerApp(String appId, long flags) {
        return true;
    }

    @Override
    public void unregisterApp() {
    }

    @Override
    public boolean sendResp(BaseResp resp) {
        return false;
    }

    @Override
    public void detach() {
    }

    @Override
    public void setLogImpl(ILog log) {
    }
}
