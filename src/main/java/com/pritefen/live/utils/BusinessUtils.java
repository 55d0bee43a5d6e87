/*
 * Static helpers that read the logged-in user from LoginEngine and UserInfoEngine and turn server
 * codes into booleans, labels, price tiers, toasts, dialogs and screen launches. Most identity
 * checks compare the user's userType (0, 1, 2 or 3) and svip flag, and most product and cart
 * checks compare a status string or int against a fixed code such as "1", 4 or 6. Some checks
 * first require LoginEngine.isValidUser() and some do not, so two similar-looking helpers can
 * disagree for a user who is not valid. The class keeps no state of its own; the only persisted
 * values are SharedPreferences entries under fixed keys, each read back by a matching getter.
 */
package com.pritefen.live.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.IdentityMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.LoginGotoEngine;
import com.pritefen.live.engine.ShoppingCarEngine;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.entity.HomeSkipEntity;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.PromoteEntity;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartPushEntity;
import com.pritefen.live.protocol.entity.resp.RespMySelectRecommentdEntity;
import com.pritefen.live.ui.BaseView;
import com.pritefen.live.ui.classification.ClassificationActivity;
import com.pritefen.live.ui.home.ShoppingSubjectActivity;
import com.pritefen.live.ui.live.util.LiveUtil;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;

import java.util.ArrayList;
import java.util.List;

public class BusinessUtils {

    /**
     * Badge drawables indexed directly by the numeric member level, so only levels 0 through 6
     * have an image; setLevel relies on this order.
     */
    public static final int[] LEVELS = {
            R.drawable.me_pic_yi,
            R.drawable.me_pic_yii,
            R.drawable.me_pic_er,
            R.drawable.me_pic_san,
            R.drawable.me_pic_si,
            R.drawable.me_pic_wu,
            R.drawable.me_pic_liu,
    };

    /**
     * 获取用户手机号
     *
     * @return
     */
    public static String getMobileNumber() {
        // The sources are actually tried in this order: LoginEngine.mUserEntity, then the
        // UserInfoEngine page entity, then LoginEngine.myPageEntity. A source is skipped when it
        // is null or its mobile is empty, and any exception along the way yields "".
        try {
            //首先用户信息页面的手机号
            // 再是 userInfoEngine 里面的
            // 第三是 LoginEngine 里面的
            if (LoginEngine.mUserEntity != null && !TextUtils.isEmpty(LoginEngine.mUserEntity.mobile)) {
                // Appending "" turns the field into a String whatever its declared type.
                return LoginEngine.mUserEntity.mobile + "";
            } else if (!UserInfoEngine.getInstante().isEmpty() && !TextUtils.isEmpty(UserInfoEngine.getInstante().getMyPageEntity().mobile)) {
                return UserInfoEngine.getInstante().getMyPageEntity().mobile;
            } else if (LoginEngine.myPageEntity != null && !TextUtils.isEmpty(LoginEngine.myPageEntity.mobile)) {
                return LoginEngine.myPageEntity.mobile;
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Unlike getMobileNumber, the UserInfoEngine page entity is tried first, and a source wins as
     * soon as it is present, even if its userid is empty. So a non-empty UserInfoEngine hides a
     * filled LoginEngine user.
     */
    public static String getUserID() {
        try {
            if (!UserInfoEngine.getInstante().isEmpty()) {
                return UserInfoEngine.getInstante().getMyPageEntity().userid;
            } else if (LoginEngine.mUserEntity != null) {
                // String concatenation converts mUserEntity.userid to text, so a numeric id such
                // as 42 comes back as "42".
                return LoginEngine.mUserEntity.userid + "";
            } else if (LoginEngine.myPageEntity != null) {
                return LoginEngine.myPageEntity.userid;
            } else return "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 用户输入密码的md5的方法，这个是和后台沟通好之后的
     *
     * @param payPass
     * @return
     */
    public static String md5PayPassword(String payPass) {
        // The fixed prefix is joined to the raw password before hashing, so "123456" hashes the
        // text "PAY_PASSWORD_SALT123456". A null payPass becomes the text "null" under Java
        // concatenation, so it is hashed rather than rejected.
        return MD5Utils.getMd5("PAY_PASSWORD_SALT" + payPass);
    }

    /**
     * 通过这种方法验证是否是拼单
     *
     * @param homeProductEntity
     * @return
     */
    public static boolean checkGroup(RespMySelectRecommentdEntity.Merchandise homeProductEntity) {
        try {
            // A null entity or null groupon throws here, and the catch below logs it and returns
            // false. Any non-zero grouponid counts as a group-buy item.
            boolean valid = homeProductEntity.groupon.grouponid != 0;
            return valid;
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    /**
     * 通过这种方法设置会员等级
     *
     * @param view
     * @param level
     */
    public static void setLevel(ImageView view, String level) {
        try {
            // Integer.valueOf parses the level and uses it as an index into LEVELS. Non-numeric
            // text, null, or a value outside 0 to 6 throws, gets logged, and leaves the view's
            // current image unchanged.
            view.setImageResource(LEVELS[Integer.valueOf(level)]);
        } catch (Exception e) {
            Logger.exception(e);
        }

    }

    /**
     * Maps a payment-channel key to its display string. Both "app" and "ap" share one label. Any
     * unknown key or null gives "".
     */
    public static String getPayType(String key) {
        if (TextUtils.equals(key, "wx")) {
            return YHDXUtils.getResString(com.pritefen.live.R.string.order_wx_pays);
        } else if (TextUtils.equals(key, "ww")) {
            return YHDXUtils.getResString(com.pritefen.live.R.string.order_may_pay);
        } else if (TextUtils.equals(key, "app") || TextUtils.equals(key, "ap")) {
            return YHDXUtils.getResString(com.pritefen.live.R.string.order_apps_pay);
        } else if (TextUtils.equals(key, "wa")) {
            return YHDXUtils.getResString(com.pritefen.live.R.string.order_wa_pay);
        } else if (TextUtils.equals(key, "cc")) {
            return YHDXUtils.getResString(com.pritefen.live.R.string.order_zx_pay);
        } else if (TextUtils.equals(key, "bc")) {
            return YHDXUtils.getResString(com.pritefen.live.R.string.order_ye_pay);
        }
        return "";
    }


    /**
     * 通过这种方法验证是否是拼单
     *
     * @param homeProductEntity
     * @return
     */
    public static boolean checkGroup(Product homeProductEntity) {
        try {
            if (homeProductEntity.groupon == null) {
                return false;
            }
            boolean valid = false;
            valid = homeProductEntity.groupon.grouponid != 0;

            return valid;
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    /**
     * 判断是否有视频
     *
     * @param url
     * @return
     */
    public static boolean checkVideo(String url) {
        try {
            // TextUtils.isEmpty treats both null and "" as no video.
            boolean valid = !TextUtils.isEmpty(url);
            return valid;
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    /**
     * Only Constants.COMPLETE and codes outside the four handled states return true. Each of
     * RECOMMEND_CODE, APPLY_FAIL, APPLY_CHECK and AUTH_CHECK marks the login as not valid with "0"
     * and publishes an IdentityMsg carrying that code, so subscribers learn which step is pending.
     */
    public static boolean handleIdentity(int authenticate, String invitationCode) {
        if (authenticate == Constants.COMPLETE) {
            return true;
        } else if (authenticate == Constants.RECOMMEND_CODE) {
            LoginEngine.setValid("0");
            new IdentityMsg(authenticate).publish();
            return false;
        } else if (authenticate == Constants.APPLY_FAIL) {
            LoginEngine.setValid("0");
            new IdentityMsg(authenticate).publish();
            return false;
        } else if (authenticate == Constants.APPLY_CHECK) {
            LoginEngine.setValid("0");
            new IdentityMsg(authenticate).publish();
            return false;
        } else if (authenticate == Constants.AUTH_CHECK) {
            LoginEngine.setValid("0");
            new IdentityMsg(authenticate).publish();
            return false;
        }
        return true;
    }

    /**
     * 判断地址是否可选
     *
     * @param selected
     * @return
     */
    public static boolean addressSelectFlag(String selected) {
        // Only the exact string "0" is selectable. null and any other value return false.
        return TextUtils.equals(selected, "0");
    }

    /**
     * A view is usable only when the view and its contextView() are both non-null.
     */
    public static boolean checkContext(BaseView view) {
        if (view == null) return false;
        if (view.contextView() == null) return false;
        else return true;
    }

    /**
     * Only codes "11" and "12" have labels. Any other value gives "".
     */
    public static String checkIdentity(String authenticate) {
        if (TextUtils.equals(authenticate, "11")) {
            return YHDXUtils.getResString(R.string.identity_seek);
        } else if (TextUtils.equals(authenticate, "12")) {
            return YHDXUtils.getResString(R.string.identity_select);
        }
        return "";
    }

    /**
     * 是否能进行卖货活动
     *
     * @return
     */
    public static boolean isInternShipSelector() {
        // Reads getUserInfo() directly with no validity check or catch, so it uses whatever
        // LoginEngine holds at that moment.
        return LoginEngine.getUserInfo().whetherSaler == 1;
    }

    /**
     * 是否是卖货王
     *
     * @return
     */
    public static boolean isSelector() {
        // userType 0 is the same code that isPartner() and checkSelectIdentity() test, but this
        // version skips the isValidUser check.
        return LoginEngine.getUser().userType == 0;
    }

    /**
     * 非会员 类型
     *
     * @return
     */
    public static boolean isNoVipIdentity() {
        return LoginEngine.getUser().userType == 2;
    }

    /**
     * 会员 类型
     *
     * @return
     */
    public static boolean isUsertypeVip() {
        return LoginEngine.getUser().userType == 1;
    }

    /**
     * 超级 类型
     *
     * @return
     */
    public static boolean isSuperVip() {
        return LoginEngine.getUser().svip == 1;
    }

    /**
     * 根据用户身份获取价格类型
     *
     * @return
     */
    public static int getPriceType() {
        // Picks one of six tiers from userType and svip: userType 0 gives 5, or 6 with svip;
        // userType 1 gives 2, or 3 with svip; every other type gives 1, or 4 with svip. For
        // example, a member with userType 1 and svip 1 gets 3.
        int priceType = 1;
        if (isSelector()) {
            priceType = 5;
            if (isSuperVip()) priceType = 6;
        } else if (isUsertypeVip()) {
            priceType = 2;
            if (isSuperVip()) priceType = 3;
        } else {
            priceType = 1;
            if (isSuperVip()) priceType = 4;
        }
        return priceType;
    }

    /**
     * 是否已经像后台绑定过邀请码，邀请码看作推荐码
     *
     * @return
     */
    public static boolean isBindInviteCode() {
        return LoginEngine.getUser().isInvited == 1;
    }

    /**
     * 是否让列表加载邀请码的绑定的条目
     *
     * @return
     */
    public static boolean isShowBindCode() {
        // True only for a fan (userType 2) whose isInvited flag is not 1.
        return isNoVipIdentity() &&!isBindInviteCode();
    }

    /**
     * 是否是礼品卡业务员
     *
     * @param type
     * @return
     */
    public static boolean isPartner(int type) {
        // Tests only the passed code; the no-argument isPartner() reads the code from the
        // logged-in user instead.
        return type == 0;
    }

    /**
     * An invalid user is rejected before getUser() is read. After that, userType 0, 1 and 2 may
     * share, and 3 or any other value may not.
     */
    public static boolean isValidForShare() {
        if (!LoginEngine.isValidUser()) {
            return false;
        }
        try {
            /**
             * 卖货王,会员，粉丝
             */
            boolean selectValid = LoginEngine.getUser().userType == 0 ||
                    LoginEngine.getUser().userType == 1 ||
                    LoginEngine.getUser().userType == 2;
            return selectValid;
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    /**
     * 检查卖货王的身份
     *
     * @return
     */
    public static boolean checkSelectIdentity() {
        // Same userType 0 test as isSelector, but an invalid user returns false first and
        // exceptions are logged instead of thrown.
        if (!LoginEngine.isValidUser()) {
            return false;
        }
        try {
            boolean selectValid = LoginEngine.getUser().userType == 0;
            return selectValid;
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    /**
     * 返回是否存在有效的购物车
     *
     * @param productEntity
     * @return
     */
    public static boolean pushCar(Product productEntity) {
        // A null product returns true. The caller only gets false when the product was added to
        // the cart here.
        if (productEntity == null) return true;
        // Only a product with exactly one spec is pushed straight to the cart. A null list, an
        // empty list or several specs return true and leave the choice to the caller.
        if (productEntity.intgMerchTypeList != null && productEntity.intgMerchTypeList.size() == 1) {
            List<ReqShoppingCartPushEntity.ShoppingCarPush> list = new ArrayList<>();
            // The post-increment passes the spec's current editCount in the request and then
            // leaves the stored editCount one higher. The list always holds this single entry.
            list.add(new ReqShoppingCartPushEntity.ShoppingCarPush(productEntity.intgMerchTypeList.get(0).merchTypeId, productEntity.intgMerchTypeList.get(0).editCount++));
            ShoppingCarEngine.getInstante().shoppingCarPush(list);
            ToastUtils.showToast(R.string.shoppingcar_address_push_yes);
            return false;
        }
        return true;
    }

    /**
     * 求亲身份
     *
     * @return
     */
    public static boolean checkSeekIdentity(String myselfId) {
        if (!LoginEngine.isValidUser()) {
            return false;
        }
        try {
            String xklUserGroupID = LoginEngine.getUser().usergroupid;

            String myId = String.valueOf(LoginEngine.getUser().userid);

            // Needs userType 3 and the logged-in user's id, turned into a String, to equal
            // myselfId exactly. A null myselfId never matches.
            boolean seekValid = LoginEngine.getUser().userType == 3 && TextUtils.equals(myId, myselfId);
            return seekValid;
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }


    /**
     * 求亲身份
     *
     * @return
     */
    public static boolean checkSeekIdentity() {
        if (!LoginEngine.isValidUser()) {
            return false;
        }
        try {
            // Same userType 3 test without the id comparison, still gated by isValidUser.
            boolean seekValid = LoginEngine.getUser().userType == 3;
            return seekValid;
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    public static boolean checkSeekIdentityId(String userGroupId) {
        try {
            // Only the exact group id "1" matches. null returns false.
            boolean seekValid = TextUtils.equals(userGroupId, "1");
            return seekValid;
        } catch (Exception e) {
            Logger.exception(e);
        }

        return false;
    }

    /**
     * 是否把购物车颜色置灰
     *
     * @param merchtype
     * @return
     */
    public static boolean isShoppingCarNone(ShoppingCartOrderEntity.Merchtype merchtype) {
        try {
            // A missing promotion counts as selectable. A null merchtype throws, is logged, and
            // also returns false.
            if (merchtype.promotion_info == null) return false;
            //不能选择
            if (merchtype.promotion_info.status == 6) {
                return true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    /***
     * 处理购物车的时候检查是否是预加载
     */
    public static boolean isShoppingCarPrepare(ShoppingCartOrderEntity.Merchtype merchtype) {
        try {
            if (merchtype.promotion_info == null) return false;
            //预加载
            if (merchtype.promotion_info.status == 4) {
                return true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    public static boolean isShoppingCarPrepare(String status) {
        try {
            //预加载
            if (TextUtils.equals("4", status)) {
                return true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    /***
     * 处理购物车的时候检查商品选中的状态
     */
    public static boolean isShoppingCarSelected(String isSelected) {
        try {
            // Only "1" counts as selected. null, "0" or anything else is unselected.
            if (TextUtils.equals("1", isSelected)) {
                return true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    /***
     * 处理商品的时候检查商品是否售罄
     */
    public static boolean checkMerchandiseSoldOut(String merchandiseStatus) {
        try {
            // Only "1" marks the item sold out. A null or missing status means available.
            if (TextUtils.equals("1", merchandiseStatus)) {
                return true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }
    /***
     * 处理商品的时候检查商品的售卖状态
     */
    public static boolean checkMerchandiseSell(String isSell) {
        try {
            // A null or empty flag is treated like "0", so the item counts as sellable. Any other
            // value returns false.
            if(TextUtils.isEmpty(isSell)){
                return true;
            }
            if (TextUtils.equals("0", isSell)) {
                return true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    /***
     * 检查卖货王是不是会员
     */
    public static boolean checkSelectActivate(String isActivate) {
        // An invalid user is never reported as activated, whatever isActivate holds.
        if (!LoginEngine.isValidUser()) {
            return false;
        }
        try {
            if (TextUtils.equals("1", isActivate)) {
                return true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    /**
     * The String form accepts only "1". The int form checkisVipUserMerchandiseJob also accepts 4.
     */
    public static boolean checkisVipUserMerchandise(String isVipUserMerchandise) {
        try {
            if (TextUtils.equals("1", isVipUserMerchandise)) {
                return true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    /**
     * Only "1" returns true. null and other values return false.
     */
    public static boolean checkShouQin(String isInterShip) {
        try {
            if (TextUtils.equals("1", isInterShip)) {
                return true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    /**
     * Only "1" returns true. null and other values return false.
     */
    public static boolean checkLable(String tag) {
        try {
            if (TextUtils.equals("1", tag)) {
                return true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    /**
     * Only "1" means delivery is possible. null and any other value return false.
     */
    public static boolean checkCouldDelivery(String couldDelivery) {
        try {
            if (TextUtils.equals("1", couldDelivery)) {
                return true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    /**
     * 是否促销
     *
     * @param ispromotion
     * @return
     */
    public static boolean ispromotion(String ispromotion) {
        // Only "1" returns true. null and other values return false.
        if (TextUtils.equals("1", ispromotion)) return true;
        return false;
    }

    /**
     * 判断是否可以跟随播放
     *
     * @return
     */
    public static boolean isWifiAutoPlay() {
        return false;
    }


    /**
     * The app context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK to start an
     * activity from a non-Activity context.
     */
    public static void gotoNewTaskActivity(Class c) {
        Intent intent = new Intent(AppContext.getApp(), c);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }

    public static void gotoNewTaskActivity(Intent intent) {
        // setFlags replaces every flag already on the passed intent with NEW_TASK alone, so
        // callers cannot add their own flags before calling this.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }

    public static void closeSucceedToast() {
        ToastUtils.showToast(R.drawable.prompt_pic_success, YHDXUtils.getResString(R.string.select_close_group));
    }

    public static void closeFailToast() {
        ToastUtils.showToast(R.drawable.prompt_pic_fail, YHDXUtils.getResString(R.string.select_close_group_fail));
    }

    public static void createSucceedToast() {
        ToastUtils.showToast(R.drawable.prompt_pic_success, YHDXUtils.getResString(R.string.select_start_group));
    }

    public static void optionSucceedToast(String msg) {
        ToastUtils.showToast(R.drawable.prompt_pic_success, msg);
    }

    public static void optionFailToast(String msg) {
        ToastUtils.showToast(R.drawable.prompt_pic_fail, msg);
    }

    public static void createFailToast() {
        ToastUtils.showToast(R.drawable.prompt_pic_fail, YHDXUtils.getResString(R.string.select_start_group_fail));
    }

    /**
     * A null or empty message falls back to the default group-creation failure text.
     */
    public static void createFailToast(String msg) {
        if (TextUtils.isEmpty(msg))
            ToastUtils.showToast(R.drawable.prompt_pic_fail, YHDXUtils.getResString(R.string.select_start_group_fail));
        else {
            ToastUtils.showToast(R.drawable.prompt_pic_fail, msg);
        }
    }

    public static void salerstatusToast() {
        ToastUtils.showToast(R.drawable.prompt_pic_fail, YHDXUtils.getResString(R.string.seek_select_emptys));
    }

    public static void seekfavoToast() {
        ToastUtils.showToast(R.drawable.prompt_pic_fail, YHDXUtils.getResString(R.string.seek_select_favo));
    }

    public static void saveFailToast() {
        ToastUtils.showToast(R.drawable.prompt_pic_fail, YHDXUtils.getResString(R.string.save_me_fail));
    }

    /**
     * Shows the dialog only when the context is a BaseActivity. Any other context does nothing,
     * and exceptions are swallowed without logging. The last argument is the tag for this dialog.
     */
    public static void seekShareTips(Context context) {
        if (context == null) return;
        try {
            if (context instanceof BaseActivity)
                ((BaseActivity) context).startMessageDialog("", YHDXUtils.getResString(R.string.seek_close_group_fail), "", YHDXUtils.getObjectString(R.string.common_dialog_ok), "seeksharetips");
        } catch (Exception ex) {

        }
    }

    /**
     * Same pattern as seekShareTips with the purchase text and its own tag.
     */
    public static void seekBuyTips(Context context) {
        if (context == null) return;
        try {
            if (context instanceof BaseActivity)
                ((BaseActivity) context).startMessageDialog("", YHDXUtils.getResString(R.string.seek_close_buy_fail), "", YHDXUtils.getObjectString(R.string.common_dialog_ok), "seekbuytips");
        } catch (Exception ex) {

        }
    }

    /**
     * 是否能够绘制盘
     */
    public static boolean isCloseEnableZhuge(String status) {
        if (TextUtils.isEmpty(status)) return false;
        if (TextUtils.equals(status, "0")) {
            return false;
        }
        return false;
    }

    /**
     * Compares the two fragments by hashCode only. A null fragment throws, is logged, and returns
     * false.
     */
    public static boolean checkHashCode(Fragment f1, Fragment f2) {
        try {
            boolean valid = f1.hashCode() == f2.hashCode();
            return valid;
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    /**
     * A valid userType 0 user gets a link built from both productId and useId. A member (1) or fan
     * (2) gets a link built from useId alone. Any other user gets "".
     */
    public static String getShareURL(String productId, String useId) {
        try {
            //卖货王
            if (BusinessUtils.checkSelectIdentity()) {
                return ConstantsURL.builderShare(productId, useId);
            }
            //会员
            else if (BusinessUtils.isUsertypeVip() || BusinessUtils.isNoVipIdentity()) {
                return ConstantsURL.builderUserShare(useId);
            }
            return "";
        } catch (Exception e) {
            Logger.exception(e);
        }
        return "";
    }

    /**
     * Keeps the text before the first "|", so "Tea|500g" becomes "Tea". Text without "|" is
     * returned unchanged. A null name throws, is logged, and comes back as null.
     */
    public static String getAbbreviation(String productName) {
        try {
            int index = productName.indexOf("|");
            if (index != -1) {
                productName = productName.substring(0, index);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return productName;
    }

    public static void setUserRightsCenter(String userId, int state) {
        // The key is per user, so user "42" is stored under "42_show_rights_center".
        SharedPreferencesUtils.setParam(userId + "_show_rights_center", state);
    }

    public static int getUserRightsCenter(String userId) {
        try {
            // -1 means nothing was stored for this user. The same -1 is returned when the read
            // throws.
            int state = SharedPreferencesUtils.getParam(userId + "_show_rights_center", -1);
            return state;
        } catch (Exception ex) {
            Logger.exception(ex);
        }
        return -1;
    }

    /**
     * Returns whatever setEventType last stored under "merchan_eventType", or "" if it was never
     * set.
     */
    public static String getCurrentEventType(String eventType) {
        String key = "merchan_eventType";
        String type = SharedPreferencesUtils.getParam(key, "");
        return type;
    }

    public static void setEventType(String eventType) {
        String key = "merchan_eventType";
        SharedPreferencesUtils.setParam(key, eventType);
    }

    /**
     * Relies on getUserInfo() being non-null, since nothing here catches an exception.
     */
    public static boolean isPaySet() {
        //1:设置支付密码，0：尚未设置
        return LoginEngine.getUserInfo().payEncryptSet == 1;
    }

    /**
     * One global key, not per user, so the last stored avatar URL is returned for every account.
     */
    public static void setSalerAvatar(String imageURL) {
        String key = "salerAvatar";
        SharedPreferencesUtils.setParam(key, imageURL);
    }

    public static String getSalerAvatar() {
        String key = "salerAvatar";
        String imageURL = SharedPreferencesUtils.getParam(key, "");
        return imageURL;
    }

    /**
     * 首页跳过
     *
     * @param entity
     */
    public static void homeSkipUtils(HomeSkipEntity entity) {
        // contentType selects the target screen. Values other than 1, 2, 3 and 5 fall through and
        // do nothing.
        if (entity == null) return;
        switch (entity.contentType) {
            case 1://商品详情
                ProductDetailThirdActivity.gotoActivity(AppContext.getApp(), entity.contentId, 5);
                break;
            case 2://产品分类
                // Category jumps start from the current activity, not the app context. contentId
                // must be numeric, because Integer.valueOf throws on other text and nothing here
                // catches it.
                ClassificationActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), entity.position, Integer.valueOf(entity.contentId));
                break;
            case 3://专题
                Bundle mBundle = new Bundle();
                mBundle.putString("specialTopicId", entity.contentId);
                mBundle.putBoolean("isNormalSubject", true);
                ShoppingSubjectActivity.gotoActivity(AppContext.getApp(), mBundle);
                break;
            case 5://直播
                // When the user is logged out, the jump is queued with LoginGotoEngine instead of
                // being opened. An empty type is passed to LiveUtil as "".
                if (LoginEngine.isLogin()) {
                    LiveUtil.gotoOtherActivityByStatus(entity.contentId, AppContext.getApp(), TextUtils.isEmpty(entity.type) ? "" : entity.type);
                } else {
                    LoginGotoEngine.getInstante().addTask(entity.contentType, entity.contentId);
                }
                break;

        }
    }

    /**
     * 卖货王是否能上传素材
     *
     * @return
     */
    public static boolean isAllowUploadMaterial() {
        return LoginEngine.getUserInfo().allowUploadMaterial == 1;
    }

    /**
     * A null entity hides the view, and that branch tolerates a null view. For a non-null entity
     * the view is used without a null check.
     */
    public static void setPreheat(PromoteEntity promoteEntity, TextView view) {
        if (promoteEntity == null) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            return;
        }
        // Only pre-sale status 4 shows the date, for example "2025-01-01 10:00 开售". Every other
        // status hides the view.
        if (promoteEntity.status == 4) {
            view.setText(promoteEntity.start_date + " 开售");
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 是不是粉丝
     *
     * @return
     */
    public static boolean isUserFans() {
        try {
            // Any exception from getUser() is swallowed silently and reported as not a fan. No
            // isValidUser check runs first.
            return LoginEngine.getUser().userType == 2;
        } catch (Exception e) {
        }
        return false;
    }
    public static boolean isUserFans(int type) {
        return type == 2;
    }

    /**
     * 是不是VIP
     *
     * @return
     */
    public static boolean isVIP() {
        // Unlike isUsertypeVip, an invalid user returns false before userType is read.
        if (!LoginEngine.isValidUser()) {
            return false;
        }
        try {
            return LoginEngine.getUser().userType == 1;
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }
    public static boolean isVIP(int userType) {
        return userType == 1;
    }

    /**
     * 是不是礼品卡渠道
     */
    public static boolean isPartner() {
        // Uses userType 0, the same code as the seller checks, gated by isValidUser.
        if (!LoginEngine.isValidUser()) {
            return false;
        }
        try {
            return LoginEngine.getUser().userType == 0;
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    /**
     * 是不是拥有礼品卡和卖货王的身份
     */
    public static boolean isSalerAndSeller() {
        return false;
    }

    /**
     * Numbers below 10000, negatives included, are returned as plain text. Larger values are
     * divided by 10000 to one decimal and suffixed with "w", so 25000 becomes "2.5w". If the
     * division throws, the plain number is returned.
     */
    public static String fansNum(int number) {
        try {
            if (number < 10000) return number + "";
            String number2 = BigDecimalUtils.divss(String.valueOf(number), (10000 + ""), 1) + "w";
            return number2;
        } catch (Exception e) {
        }
        return number + "";
    }

    public static void setIncomePrice(TextView incomeNum, String s) {
        // Sets the colour before the text so the amount always shows in the income colour. "3.50"
        // displays as "赚¥3.50".
        incomeNum.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_f23030));
        incomeNum.setText("赚¥" + s);
    }

    /**
     * 是否有直播权限，返回true有直播权限
     *
     * @return
     */
    public static boolean isLiveJurisdiction(String jurisdiction) {
        // Only the exact code "5" grants live permission.
        return TextUtils.equals(jurisdiction, "5");
    }

    /**
     * Returns true only when there are no promotion tags and couponValue is null or empty. Any tag
     * returns false at the first one, as does a non-empty coupon with no tags.
     */
    public static boolean isEmptyTag(PromoteEntity promoteEntity, String couponValue) {
        if((promoteEntity != null && promoteEntity.tags != null && !promoteEntity.tags.isEmpty()) || TextUtils.isEmpty(couponValue)){
            if(promoteEntity != null && promoteEntity.tags != null && !promoteEntity.tags.isEmpty()){
                for(PromoteEntity.Tags tag:promoteEntity.tags){
                    return false;
                }
            }
            if(!TextUtils.isEmpty(couponValue)){
                return false;
            }
            return true;
        }
        return false;
    }
    public static boolean checkBuyVIPFrom(int source) {
        return (0 == source);
    }
    public static boolean checkGroup(long grouponid) {
        return (0 != grouponid);
    }
    /**
     * Only 1 marks an overseas item.
     */
    public static boolean checkOverSeasGoods(int i) {
        return i == 1;
    }

    public static boolean checkisVipUserMerchandiseJob(int isVipUserMerchandise) {
        // Accepts both 1 and 4, a wider test than the String version, which accepts only "1".
        return isVipUserMerchandise == 1 || isVipUserMerchandise == 4;
    }

    /**
     * Maps content types 1 to 3 to tracking names. Any other type gives "".
     */
    public static String getResourceType(int type) {
        String buriedPoint = "";
        switch (type) {
            case 1://商品
                buriedPoint = "productDetail";
                break;
            case 2://品类
                buriedPoint = "CategoryList";
                break;
            case 3://活动
                buriedPoint = "SpecialTopic";
                break;
        }
        return buriedPoint;
    }

    /**
     * Any positive count counts as promoted. 0 and negatives do not.
     */
    public static boolean isShoppingCarPromote(int promote) {
        return promote > 0;
    }

    public static boolean isAddressDefault(int defaultFlag) {
        return defaultFlag == 1;
    }

    /**
     * Status 6 matches the greyed-out code that isShoppingCarNone checks on a cart item.
     */
    public static boolean isCommodityNone(int status) {
        return status == 6;
    }

    /**
     * 是否缺货
     *
     * @param status
     * @return
     */
    public static boolean issellout(int status) {
        // Status 1 means out of stock, the same code checkMerchandiseSoldOut accepts as the string
        // "1".
        return status == 1;
    }

    public static boolean isSubscribe(int isSubscribe) {
        return isSubscribe == 1;
    }
}
