package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;

import shopstub.ShopStub;

/**
 * A partner invites members and partners. Profile "邀请会员" opens the member-invite H5 page,
 * whose invite button asks the app for the share card; the partner banner opens the partner-invite
 * page, whose poster link asks for the poster pages. (Under Robolectric a page does not run: the
 * tests follow the links its buttons lead to.)
 */
public class InviteMembersTest extends WalletInviteCase {

    @Test
    public void memberInviteCardFromProfile() throws Exception {
        launchLoggedInAs(PARTNER);
        phone.steps("tap:tv_go_to_invite;wait");
        assertTop("ui.rights.InviteSelectorActivity");
        // the page gets the user's token and platform
        assertEquals(stub.baseUrl() + "h5/vip/invite?token=stub-token-100239&utm_source=app&token=stub-token-100239&platform=Android", pageUrl());
        stub.takeNew();

        pageFollows("yhdx://pritefen#/share/memberInvite");
        ShopStub.Request share = sent(stub.takeNew(), "share/getShareInfo");
        assertEquals("5", share.params.get("type"));
        assertShows("王晓明邀请您成为友市VIP", "微信好友", "朋友圈", "保存图片");
        phone.apply("tap:img_close");
        assertTrue(phone.dialog() == null);
    }

    @Test
    public void shopkeeperOpensHerOwnMemberInvitePage() throws Exception {
        launchLoggedInAs("13700006688");
        phone.steps("tap:tv_go_to_invite;wait");
        assertEquals(stub.baseUrl() + "h5/vip/invite?token=stub-token-100301&utm_source=app&token=stub-token-100301&platform=Android", pageUrl());
    }

    @Test
    public void partnerPosterFromTheBanner() throws Exception {
        launchLoggedInAs(PARTNER);
        phone.steps("tap:iv_invite_partner;wait");
        assertTop("ui.inviteselector.InviteSelectorWebActivity");
        assertTrue(pageUrl().startsWith(stub.baseUrl() + "h5/partner/invite?src=app&token=stub-token-100239"));
        stub.takeNew();

        // the poster needs the storage permission first; once granted the app asks for the poster
        pageFollows("yhdx://pritefen#/share/best");
        assertTrue(all(stub.takeNew(), "share/getShareInfo").isEmpty());
        phone.steps("allow;wait");
        assertEquals("4", sent(stub.takeNew(), "share/getShareInfo").params.get("type"));
        assertEquals("InviteSelectorPagerDialog", phone.dialog().getClass().getSimpleName());
        assertShows("王晓明", "微信好友", "朋友圈", "小程序链接", "保存图片");
        assertEquals("one dot per poster picture", 2, ((ViewGroup) phone.find("ll_dot")).getChildCount());
    }

    /** 王悦, a VIP who may invite, has no invite page address: the banner's screen opens all the same and gives the poster. */
    @Test
    public void vipBannerWithoutAPageAddressStillGivesThePoster() throws Exception {
        launchToHome();
        phone.apply("tap:main_my_linear");
        phone.steps("type:verifytelephone=13700005566;tap:getverifycode;wait;type:verifycode=" + SMS_CODE + ";tap:login_btn;wait");
        phone.steps("tap:main_my_linear;wait;tap:iv_invite_partner;wait");
        assertTop("ui.inviteselector.InviteSelectorWebActivity");
        phone.steps("tap:tv_invite;allow;wait");
        assertEquals("4", sent(stub.takeNew(), "share/getShareInfo").params.get("type"));
        assertEquals("InviteSelectorPagerDialog", phone.dialog().getClass().getSimpleName());
    }
}
