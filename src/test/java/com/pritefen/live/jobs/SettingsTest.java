/*
 * Tests that start the app logged in, open Settings from the Profile tab, and check four areas:
 * the nickname edit, the phone number change, logout, the shopkeeper's WeChat card check and the
 * VIP's change of inviting shopkeeper. Each test drives the screen through phone, then checks the
 * shown texts, the latest toast, the top activity and the requests recorded by stub. Every test
 * must call launchLoggedIn before its first step. The private last helper reads the newest
 * recorded request to a path from stub.all().
 */
package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.pritefen.live.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import shopstub.ShopStub;

/** Settings from the Profile tab: nickname, phone number change, logout. */
public class SettingsTest extends AppTestCase {

    @Test
    public void editNicknameChangePhoneThenLogOut() throws Exception {
        // Starts as PHONE, whose nickname 李晓梅 the Settings screen shows before the edit.
        launchLoggedIn();
        phone.steps("tap:my_setting_layout;wait");
        assertTrue(phone.texts().containsAll(List.of("李晓梅", PHONE, "版本号：V 3.3.0/4")));

        // The toast and the new text are checked only after the wait, once the editinfo answer has
        // been handled.
        phone.steps("tap:setting_nickname_select;type:select_eidt=晓梅的小店;tap:select_save;wait");
        assertEquals("晓梅的小店", last("user/saler/editinfo").params.get("nickname"));
        assertEquals("设置成功", toast());
        assertTrue(phone.texts().contains("晓梅的小店"));

        // the phone number: verify the current one, then give the new one, each with an SMS code
        phone.steps("tap:setting_mobile_select;tap:getverifycode;wait;type:verifycode=112233;tap:binding_mobile_btn;wait");
        // type "0" marks the first step, the check of the current number, after which the screen
        // asks for the new one.
        assertEquals("0", last("user/saler/editmobile").params.get("type"));
        assertTrue(phone.texts().contains("请输入新的手机号"));
        // the number goes encrypted; the stand-in reads it and refuses another user's number
        phone.steps("type:verifytelephone=13700004466;tap:getverifycode;wait;type:verifycode=445566;tap:binding_mobile_btn;wait");
        assertEquals("13700004466", last("user/saler/editmobile").params.get("mobile"));
        // A refused number leaves the edit screen open, so the next step only retypes the number
        // and taps again without asking for a new code.
        assertEquals("该手机号已被其他账号绑定", toast());
        assertTrue(phone.top().getClass().getName().endsWith("MyPageEditMobileActivity"));
        phone.steps("type:verifytelephone=13700003333;tap:binding_mobile_btn;wait");
        // last returns the newest editmobile request, so this is the accepted second try and not
        // the refused one.
        ShopStub.Request change = last("user/saler/editmobile");
        assertEquals("1", change.params.get("type"));
        assertEquals("13700003333", change.params.get("mobile"));
        // The captcha is the 445566 typed before the refusal, which the screen keeps for the
        // retry.
        assertEquals("445566", change.params.get("captcha"));
        assertTrue(phone.top().getClass().getName().endsWith("SettingActivity"));
        assertTrue(phone.texts().contains("13700003333"));
        // both are kept: Profile and Settings opened again show them
        phone.steps("back;wait");
        // The message argument prints every shown text when the check fails.
        assertTrue(phone.texts().toString(), phone.texts().contains("晓梅的小店"));
        // the other answers naming the user name the new nickname too: a product's poster
        phone.steps("open:ui.product.third.ProductDetailThirdActivity?key_productg_details_id=1542;wait;tap:iv_share_product;wait:3");
        // Both halves must hold: the new nickname is on the poster and the old one is gone.
        assertTrue(phone.texts().toString(), phone.texts().contains("晓梅的小店") && !phone.texts().contains("李晓梅"));
        phone.steps("back;back;wait;tap:my_setting_layout;wait");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("晓梅的小店", "13700003333")));

        // On this dialog negativeButton is the one that logs out, since the app then returns to
        // MainActivity.
        phone.steps("tap:setting_logout_btn;tap:negativeButton;wait");
        assertTrue(phone.top().getClass().getName().endsWith(".ui.MainActivity"));
        phone.apply("tap:main_my_linear");
        assertTrue("logged out: the Profile tab asks for the login again",
                phone.top().getClass().getName().endsWith("VerficationActivity"));
    }

    @Test
    public void anEmptyOrUnchangedNicknameIsNotSent() throws Exception {
        launchLoggedIn();
        // A nickname made only of spaces is rejected like an empty one: a toast, and the edit
        // screen stays open.
        phone.steps("tap:my_setting_layout;wait;tap:setting_nickname_select;type:select_eidt=   ;tap:select_save");
        assertEquals("请输入昵称", toast());
        assertTrue(phone.top().getClass().getName().endsWith("MyEditActivity"));
        // Saving the current nickname unchanged goes back to Settings without a request.
        phone.steps("type:select_eidt=李晓梅;tap:select_save;wait");
        assertTrue(phone.top().getClass().getName().endsWith("SettingActivity"));
        // takeNew gives the requests since the last take, so this covers both the blank save and
        // the unchanged save.
        for (ShopStub.Request r : stub.takeNew()) assertTrue(r.toString(), !r.path.equals("user/saler/editinfo"));
    }

    @Test
    public void aShopkeeperSavesAValidWechatCardOnly() throws Exception {
        // The shopkeeper account opens Profile with a dialog over it, which the next step closes
        // first.
        launchLoggedIn("13700006688");
        phone.steps("tap:dialog_fragment_zxs_write_iv_close;tap:my_setting_layout;wait;tap:setting_avatar_wx_info;wait");
        assertTrue(phone.top().getClass().getName().endsWith("WeChatIdCardActivity"));
        // an empty card: 保存 is off and sends nothing; typing an id turns it on
        assertFalse(phone.find("btn_save").isEnabled());
        // Empties the new-request list so the check after the disabled tap sees only what that tap
        // sent.
        stub.takeNew();
        phone.steps("tap:btn_save;wait");
        assertTrue(stub.takeNew().stream().noneMatch(r -> r.path.equals("user/saler/uploadWeChatCard")));
        // cj301 has five characters; each following id fails one rule in turn: length, then
        // Chinese, then other characters.
        phone.steps("type:et_wechat_code=cj301;tap:btn_save");
        assertEquals("微信号长度应为6-20个字符", toast());
        phone.steps("type:et_wechat_code=陈佳3016;tap:btn_save");
        assertEquals("微信号不能包含中文", toast());
        phone.steps("type:et_wechat_code=cj#3016;tap:btn_save");
        assertEquals("微信号只能包含字母、数字、下划线和减号", toast());
        phone.steps("type:et_wechat_code=chenjia_3016;tap:btn_save;wait");
        assertEquals("保存成功", toast());
        assertEquals("chenjia_3016", last("user/saler/uploadWeChatCard").params.get("weChatId"));
        assertTrue(phone.top().getClass().getName().endsWith("SettingActivity"));
        assertTrue("the row shows the new id", phone.texts().contains("chenjia_3016"));
    }

    @Test
    public void aVipChangesTheInvitingShopkeeperByCode() throws Exception {
        launchLoggedIn("13700005566");
        phone.steps("tap:dialog_zxs_wx_info_iv_close;tap:my_setting_layout;wait;tap:setting_zhanggui_nike_name;wait");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("小美优选店", "微信号：xiaomei_shop", "更换邀请掌柜")));
        phone.steps("tap:invite_manager_tv_change_manager;tap:dialog_manager_info_tv_change");
        // With an empty code the tap leaves the dialog's hint in place instead of showing a
        // confirmation.
        assertTrue("an empty code is not looked up", phone.texts().contains("每位会员每年可更换一次邀请掌柜"));
        phone.steps("type:dialog_manager_info_et=YX2099;tap:dialog_manager_info_tv_change;wait");
        assertTrue(phone.texts().containsAll(List.of("确认更换为以下掌柜吗？", "悦享生活馆")));
        phone.steps("tap:dialog_manager_info_tv_sure;wait");
        assertEquals("更换邀请掌柜成功", toast());
        // The request carries the found shop's leader id, not the typed code YX2099.
        assertEquals("200099", last("user/vip-modify-leader").params.get("leaderId"));
        // the new shop's card, no longer offering a change; Settings and Profile name the new shop
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("悦享生活馆", "微信号：yuexiang_life")));
        assertTrue(!phone.texts().contains("更换邀请掌柜"));
        phone.steps("tap:dialog_zxs_wx_info_iv_number_copy");
        // The clipboard is read through the application context that Robolectric provides.
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("the new shop's id is copied", "yuexiang_life", cm.getPrimaryClip().getItemAt(0).getText().toString());
        phone.steps("back;wait");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("我的店主", "悦享生活馆")));
        phone.steps("back;wait");
        // Profile: the new shop's WeChat card pops up, and the shop is named
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("添加店主微信", "悦享生活馆", "微信号：yuexiang_life")));
        // The popup is closed so the Profile texts under it can be checked.
        closeDialogs("dialog_zxs_wx_info_iv_close");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("我的店主：", "悦享生活馆")));
        assertTrue(!phone.texts().contains("小美优选店"));
    }

    /**
     * Walks the full list from its end, so it returns the newest request to the path. When there
     * is none it throws an AssertionError, so the test fails at this call instead of with a null.
     */
    private static ShopStub.Request last(String path) {
        List<ShopStub.Request> all = stub.all();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).path.equals(path)) return all.get(i);
        throw new AssertionError("no request to " + path);
    }
}
