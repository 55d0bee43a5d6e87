package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import shopstub.ShopStub;

/**
 * Filling in an invite code and sharing one's own (legacy, nothing in the app reaches it).
 * The screens open as their only caller, the old profile page, opens them (no extras).
 */
public class InviteCodeTest extends WalletInviteCase {

    @Test
    public void fillingInAnInviteCodeBindsTheInviter() throws Exception {
        launchLoggedIn();
        phone.steps("open:ui.invite.InviteCodeActivity");
        assertFalse("confirm without a code", phone.find("btn_invite_confirm").isEnabled());
        stub.takeNew();

        // a code the server does not know: its message, and the screen stays
        phone.steps("type:ed_invite_code=AB1234;tap:btn_invite_confirm;wait");
        assertEquals("AB1234", sent(stub.takeNew(), "inviteCode/check/invite-code").params.get("inviteCode"));
        assertEquals("邀请码不存在，请核对后重新输入", toast());
        assertTop("ui.invite.InviteCodeActivity");

        // a shop's recommender code (the one the shopkeeper change finds): that shop and its newcomer coupon
        phone.steps("type:ed_invite_code=YX2099;tap:btn_invite_confirm;wait");
        assertTop("ui.invite.InviteDialogActivity");
        assertShows("悦享生活馆送你一份甄选大礼包", "赠送15元优惠券", "输入邀请码即可领取新人礼包");
        stub.takeNew();

        phone.steps("tap:tv_accept_button;wait");
        ShopStub.Request bind = sent(stub.takeNew(), "inviteCode/bind/saler");
        assertEquals("YX2099", bind.params.get("inviteCode"));
        // the bound user: the dialog and the code screen both close
        assertTop("ui.MainActivity");
    }

    @Test
    public void sharingMyOwnCode() throws Exception {
        launchLoggedIn();
        stub.takeNew();
        phone.steps("open:ui.invite.InviteCodePageActivity;wait");
        sent(stub.takeNew(), "inviteCode/share");
        // the fan's own code, not her shop's
        assertShows("分享邀请码", "LXM238", "我在友市发现了好多实惠好物，填我的邀请码LXM238领20元新人券！",
                "1、好友注册友市时填写您的专属邀请码LXM238，即可成为您邀请的好友；");

        phone.apply("tap:share_copy_layout");
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = cm.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith("1、好友注册友市时填写您的专属邀请码LXM238") && copied.endsWith("发放至您的钱包。"));

        // the QR card needs the storage permissions, asked one at a time
        phone.steps("tap:share_qrcode_layout;allow;tap:share_qrcode_layout;allow;tap:share_qrcode_layout;wait");
        assertTop("ui.invite.InviteShareDialogActivity");
        assertShows("李晓梅", "LXM238", "微信好友", "朋友圈", "保存图片");
    }
}
