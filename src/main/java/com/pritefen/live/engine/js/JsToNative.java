/*
 * Exposes methods that page script can call to trigger app actions: publishing page data as an
 * event, sharing a page to WeChat, and opening the home or coupon screens. WebView calls these
 * methods on its background thread.
 */
package com.pritefen.live.engine.js;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.pritefen.live.AppContext;
import com.pritefen.live.common.event.msg.CommonWebViewMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.CommonWebViewEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.discount.DiscountManagerActivity;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.utils.WechatUtils;

/**
 * 类介绍：页面内调用原生能力
 */
public class JsToNative {



    @JavascriptInterface
    public void handleWebViewData(String respone){
        // The raw string is published unparsed inside a CommonWebViewMsg. Listeners decide what to
        // do with it.
        new CommonWebViewMsg(respone).publish();
    }

    @JavascriptInterface
    public void shareToWechat(String shareData){
        if(!TextUtils.isEmpty(shareData)){
            // A blank argument or JSON that parses to null is ignored silently. A missing link
            // shows a toast and nothing is shared.
            CommonWebViewEntity.ShareEntity mShareEntity = GsonUtils.fromJson(CommonWebViewEntity.ShareEntity.class,shareData);
            if(mShareEntity!=null){
                if(TextUtils.isEmpty(mShareEntity.link)){
                    ToastUtils.showToast("微信分享路径不能为空");
                }else{
                    WechatUtils.shareWeb(mShareEntity.title,mShareEntity.link,mShareEntity.imgUrl,mShareEntity.desc,false);
                }
            }
        }

    }
    @JavascriptInterface
    public void shareToWechatLine(String shareData){
        if(!TextUtils.isEmpty(shareData)){
            CommonWebViewEntity.ShareEntity mShareEntity = GsonUtils.fromJson(CommonWebViewEntity.ShareEntity.class,shareData);
            if(mShareEntity!=null){
                if(TextUtils.isEmpty(mShareEntity.link)){
                    ToastUtils.showToast("微信分享路径不能为空");
                }else{
                    // This method matches shareToWechat in every step except the final true
                    // argument passed to WechatUtils.shareWeb.
                    WechatUtils.shareWeb(mShareEntity.title,mShareEntity.link,mShareEntity.imgUrl,mShareEntity.desc,true);
                }
            }
        }
    }
    @JavascriptInterface
    public void gotoHome(){
        // Opens MainActivity with index 0, using the application context rather than an activity.
        MainActivity.gotoActivity(AppContext.getApp(),0);
    }
    @JavascriptInterface
    public void gotoCouponList(){
        // Opens the coupon list screen, also using the application context.
        DiscountManagerActivity.gotoActivity(AppContext.getApp());
    }
}
