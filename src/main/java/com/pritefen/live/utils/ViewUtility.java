/*
 * Central place for screen navigation: each static method builds an explicit Intent for one target
 * Activity, attaches any arguments as extras under fixed keys, and starts it from the given
 * Context. The methods hold no state and do not depend on one another. Most call
 * context.startActivity directly. Two add FLAG_ACTIVITY_NEW_TASK only when the context is not an
 * Activity, and three hand the launch to a gotoActivity helper on the target class.
 */
package com.pritefen.live.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pritefen.live.ui.authentication.IntroduceWebViewActivity;
import com.pritefen.live.ui.fansfavorite.FansManagerActivity;
import com.pritefen.live.ui.fansfavorite.VideoManagerActivity;
import com.pritefen.live.ui.invite.InviteCodeActivity;
import com.pritefen.live.ui.invite.InviteCodePageActivity;
import com.pritefen.live.ui.inviteselector.InviteSelectorWebActivity;
import com.pritefen.live.ui.materiallibrary.MaterialLibraryActivity;
import com.pritefen.live.ui.practice.PracticeTaskActivity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.rights.IntershipUserStatusActivity;
import com.pritefen.live.ui.rights.InviteSelectorActivity;
import com.pritefen.live.ui.rights.InviteToSuperVipActivity;
import com.pritefen.live.ui.rights.MyTeamManagerActivity;
import com.pritefen.live.ui.rights.MyVipManagerActivity;
import com.pritefen.live.ui.rightsandinterests.PracticeSelectionActivity;
import com.pritefen.live.ui.rightsandinterests.SelectionLevelDetailActivity;
import com.pritefen.live.ui.seek.SeekActivity;
import com.pritefen.live.ui.task.TaskActivity;
import com.pritefen.live.ui.vip.SupreVIPBuyActivity;
import com.pritefen.live.ui.wallet.WalletManagerActivity;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.ui.withdrawdeposit.WithdrawManagerActivity;
import com.pritefen.live.view.UGCCourseActivity;

/***
 * 页面跳转统一入口
 */
public class ViewUtility {

    //==================会员权益 start================================================================
    /**
     * 跳转到 升级vip 购买界面
     */
    public static void skipToSupreVIPBuyActivity(Context context, int type) {

        Intent intent = new Intent(context, SupreVIPBuyActivity.class);
        // The type goes in the int extra key_type. The receiving screen must read that exact key,
        // so renaming it on one side alone breaks the hand-off.
        intent.putExtra("key_type", type);
        context.startActivity(intent);
    }

    /**
     * 跳转到 我的团队页面
     */
    public static void skipToMyTeamManagerActivity(Context context) {

        // No FLAG_ACTIVITY_NEW_TASK is set here or in most methods below. On Android, starting an
        // activity this way needs an Activity context, so callers should pass one.
        Intent intent = new Intent(context, MyTeamManagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到 我的推荐页面
     */
    public static void skipToMyVipManagerActivity(Context context) {

        Intent intent = new Intent(context, MyVipManagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到 我的钱包页面
     */
    public static void skipToWallet(Context context) {

        Intent intent = new Intent(context, WalletManagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到 我的提现页面
     */
    public static void skipToWithDrawActivity(Context context) {

        Intent intent = new Intent(context, WithdrawManagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到 全部线下活动页面
     */
    public static void skipToConference(Context context) {

        Intent intent = new Intent(context, SeekActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到 邀请码分享界面
     */
    public static void skipToShareInviteCodeActivity(Context context) {

        Intent intent = new Intent(context, InviteCodePageActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到 填写邀请码界面
     */
    public static void skipToFillInviteCodeActivity(Context context) {

        Intent intent = new Intent(context, InviteCodeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到 邀请分享界面
     */
    public static void skipToInviteSelectorActivity(Context context ,String url) {

        Intent intent = new Intent(context, InviteSelectorActivity.class);
        // The url goes under key_url. skipInviteMember opens the same InviteSelectorActivity but
        // puts its url under key_webview_url, so the screen is fed through two different keys.
        intent.putExtra("key_url", url);
        context.startActivity(intent);
    }

    /**
     * 跳转到 升级超级会员页
     */
    public static void skipToInviteToSuperVipActivity(Context context) {

        Intent intent = new Intent(context, InviteToSuperVipActivity.class);
        context.startActivity(intent);
    }
    //==================会员权益 end==================================================================



    /**
     * 跳转到 练习赚钱任务界面
     */
    public static void skipToPracticeTaskActivity(Context context) {

        Intent intent = new Intent(context, PracticeTaskActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到 商品详情页面
     */
    public static void skipToProductDetailActivity(Context context, String id) {

        Intent intent = new Intent(context, ProductDetailThirdActivity.class);
        intent.putExtra("key_productg_details_id", id);
        // A Context that is not an Activity has no task to launch into, so the new-task flag lets
        // this method be called from a service or the application context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * 跳转到 练习选品页面
     */
    public static void skipToPracticeSelectionActivity(Context context, String url) {

        Intent intent = new Intent(context, PracticeSelectionActivity.class);
        // The url argument is stored under key_title, not under a url key.
        intent.putExtra("key_title", url);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转到 我的学院页面
     */
    public static void skipToSelectionMyCollege(Context context, String url, String title) {

        // No emptiness check on url here, unlike skipToWebViewActivity, so an empty url still
        // opens the screen.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("key_webview_title", title);
        intent.putExtra("key_webview_url", url);
        context.startActivity(intent);
    }

    /**
     * 跳转到 WebView
     */
    public static void skipToWebViewActivity(Context context, String url, String title) {

        // A null or empty url returns silently: no screen opens and the caller gets no signal.
        if (TextUtils.isEmpty(url)){
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("key_webview_title", title);
        intent.putExtra("key_webview_url", url);
        context.startActivity(intent);
    }

    /**
     * 跳转到 WebView  只是ugc webview
     */
    public static void skipToWebViewUGC(Context context, String url, String title) {

        if (TextUtils.isEmpty(url)){
            return;
        }

        // Uses the same title and url keys as WebViewActivity but targets UGCCourseActivity.
        Intent intent = new Intent(context, UGCCourseActivity.class);
        intent.putExtra("key_webview_title", title);
        intent.putExtra("key_webview_url", url);
        context.startActivity(intent);
    }



    /**
     * 跳转到练习分销个人验证页面
     */
    public static void skipToPracticeSelectionPersonalInfo(
            Context context) {

        Intent intent = new Intent(context, IntershipUserStatusActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到练习分销 统一跳转界面
     */
    public static void skipToLicenseinfo(Context context, String url, String title) {
        // Same launch as skipToSelectionMyCollege and skipSchoolBusiness: WebViewActivity with
        // title and url and no url check.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("key_webview_title", title);
        intent.putExtra("key_webview_url", url);
        context.startActivity(intent);
    }

    public static void skipToSelectionTask(Context context) {

        Intent intent = new Intent(context, TaskActivity.class);
        context.startActivity(intent);

    }

    public static void skipToSelectionMaterial(Context context) {
        Intent intent = new Intent(context, MaterialLibraryActivity.class);
        context.startActivity(intent);

    }

    public static void skipToSelectionLevelDetail(Context context, String url) {
        Intent intent = new Intent(context, SelectionLevelDetailActivity.class);
        // This extra uses the bare key url rather than the key_-prefixed names used elsewhere.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void skipToFans(Context context, int tag){

        // The context is cast to Activity, so any other Context throws ClassCastException.
        FansManagerActivity.gotoActivity((Activity) context, tag);

    }
    public static void skipToMyVideo(Context context){

        // Same Activity cast as skipToFans; it throws for any other Context.
        VideoManagerActivity.gotoActivity((Activity) context);
    }


    /**
     * 跳转到选品学院
     */
    public static void skipSchoolBusiness(Context context, String url,String title){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("key_webview_title", title);
        intent.putExtra("key_webview_url", url);
        context.startActivity(intent);
    }
    /**
     * 跳转到介绍网页
     */
    public static void skipLivelBusiness(Context context, String url,String title){
        // Sends the same key_webview_title and key_webview_url extras as the WebView methods, to
        // IntroduceWebViewActivity.
        Intent intent = new Intent(context, IntroduceWebViewActivity.class);
        intent.putExtra("key_webview_title", title);
        intent.putExtra("key_webview_url", url);
        context.startActivity(intent);
    }

    public static void skipInviteMember(Context context ,String url){
        Intent intent = new Intent(context, InviteSelectorActivity.class);
        // The url travels as key_webview_url, not the key_url used by skipToInviteSelectorActivity
        // for this same screen.
        intent.putExtra("key_webview_url", url);
        context.startActivity(intent);

    }
    public static void skipInvitePartner(Context context ,String url){
        Intent intent = new Intent(context, InviteSelectorWebActivity.class);
        // InviteSelectorWebActivity.gotoActivity performs the launch with the plain Context,
        // without the Activity cast that skipToFans needs.
        InviteSelectorWebActivity.gotoActivity(context, url);
    }



}
