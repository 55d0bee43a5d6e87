/*
 * Sends two server requests and reports each outcome through a toast and a published event
 * message. upgradeSaler posts an empty request and publishes GrowUpDialogMsg with true on success
 * and false otherwise. canVIPUpgrade sends an on/off flag. On success it saves the flag to shared
 * preferences and publishes SettingCheckGrowUpMsg with the new state. On failure it publishes the
 * opposite of the requested state.
 */
package com.pritefen.live.ui.mypage.util;

import com.pritefen.live.common.event.msg.GrowUpDialogMsg;
import com.pritefen.live.common.event.msg.SettingCheckGrowUpMsg;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqCanVIPUpgrade;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;

public class GrowUpUtil {

    public static void upgradeSaler() {

        RequestHandler.upgradeSaler(new ReqNullEntity(), new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
            @Override
            public void onResponse(RespNullEntity result, ResponseStatus status) {
                // Success needs both a succeeded status and result.code equal to 0, so any nonzero
                // code counts as failure; short-circuiting means result is read only when the
                // status succeeded.
                if (ResponseStatus.isSucceed(status) && result.code == 0) {
                    ToastUtils.showToast("恭喜您！成功升级为掌柜～");
                    new GrowUpDialogMsg(true).publish();
                } else {
                    ToastUtils.showToast("升级失败，请您稍后尝试～");
                    new GrowUpDialogMsg(false).publish();
                }
            }
        }, null);
    }

    public static void canVIPUpgrade(final int allowedVipUpgrade) {
        RequestHandler.canVIPUpgrade(new ReqCanVIPUpgrade(allowedVipUpgrade), new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
            @Override
            public void onResponse(RespNullEntity result, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && result.code == 0) {
                    // Only the value 1 means enable; any other value, such as 0 or 2, takes the
                    // disable branch.
                    if (allowedVipUpgrade == 1) {
                        ToastUtils.showToast("已开启");
                        new SettingCheckGrowUpMsg(true).publish();
                    } else {
                        new SettingCheckGrowUpMsg(false).publish();
                        ToastUtils.showToast("已关闭");
                    }
                    // The preference is written only on success, as true exactly when the flag is
                    // 1.
                    SharedPreferencesUtils.setParam("can_upgrade_to_shopkeeper", allowedVipUpgrade == 1);
                } else {
                    // On failure the inverse of the request is published: asking for 1 and failing
                    // publishes false, and asking for anything else and failing publishes true.
                    if (allowedVipUpgrade == 1) {
                        new SettingCheckGrowUpMsg(false).publish();
                        ToastUtils.showToast("开启失败，请稍后重试");
                    } else {
                        new SettingCheckGrowUpMsg(true).publish();
                        ToastUtils.showToast("关闭失败，请稍后重试");
                    }
                }
            }
        }, null);

    }
}
