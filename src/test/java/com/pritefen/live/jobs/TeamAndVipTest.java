package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * My team, my members, super-VIP invitations (legacy, nothing in the app reaches it). The
 * screens open as their callers (ViewUtility, the team adapters) open them.
 */
public class TeamAndVipTest extends WalletInviteCase {

    @Test
    public void teamBillAndItsMonthDetails() throws Exception {
        launchLoggedInAs(PARTNER);
        stub.takeNew();
        phone.steps("open:ui.team.TeamManagerActivity;wait");
        assertEquals("1", all(stub.takeNew(), "user/saler/myteam").get(0).params.get("p"));
        assertShows("阿杰", "订单18笔", "销售额¥3610.00", "收益¥180.50", "林林", "小周");

        phone.steps("tap:team_bg_layout#1;wait");
        assertTop("ui.team.TeamBillActivity");
        assertEquals("20033", sent(stub.takeNew(), "user/saler/recommendmonthlist").params.get("userid"));
        assertShows("团队账单", "阿杰", "138****1234", "2024-03，要求8单");
        List<String> t = phone.texts();
        assertEquals("8", t.get(t.indexOf("订单数：") + 1));
        assertEquals("1580.00", t.get(t.indexOf("流水（元）：") + 1));

        phone.steps("tap:bill_layout#1;wait");
        assertTop("ui.team.TeamDetailsActivity");
        ShopStub.Request month = sent(stub.takeNew(), "user/saler/team");
        assertEquals("20033", month.params.get("userid"));
        assertEquals("2024-05", month.params.get("date"));
        assertShows("收益明细", "蜂蜜柚子茶 1kg", "x2", "1kg 罐装", "¥128.00", "全棉四件套");
        t = phone.texts();
        assertEquals("¥6.40", t.get(t.indexOf("佣金：") + 1));
        assertEquals("10%", t.get(t.indexOf("团队奖励比例：") + 1));
        assertEquals("2024-05-16", t.get(t.indexOf("下单日期：") + 1));
        // scrolled, each row still shows its own items: the ¥78.00 apples are 5斤装 x2, the nuts 30袋装
        for (int s = 0; s < 4; s++) {
            phone.steps("scroll;wait");
            t = phone.texts();
            for (int i = 0; i < t.size(); i++) {
                if (t.get(i).equals("¥78.00")) assertEquals("5斤装 x2", t.get(i - 3) + " " + t.get(i - 2));
                if (t.get(i).equals("每日坚果30袋")) assertEquals("30袋装", t.get(i + 1));
            }
        }
        assertShows("2024-05-03");

        // another member's bill is that member's own
        phone.steps("back;wait;back;wait;tap:team_bg_layout#2;wait");
        assertEquals("20035", sent(stub.takeNew(), "user/saler/recommendmonthlist").params.get("userid"));
        assertShows("林林", "139****5678", "2024-01，要求8单");
        assertShowsNot("阿杰");
        // and her month's details are her orders of that month
        phone.steps("tap:bill_layout#1;wait");
        month = sent(stub.takeNew(), "user/saler/team");
        assertEquals("20035", month.params.get("userid"));
        assertEquals("2024-03", month.params.get("date"));
        assertShows("五常稻花香大米", "2024-03-30", "¥256.00");
        assertShowsNot("蜂蜜柚子茶 1kg");
    }

    @Test
    public void anotherPartnerSeesHisOwnTeamNotThePartnersTeam() throws Exception {
        launchLoggedIn(PARTNER_WITHOUT_CARD);
        phone.steps("open:ui.rights.MyTeamManagerActivity;wait");
        assertShows("我的团队", "¥0.00", "0单");
        assertShowsNot("阿杰");
    }

    @Test
    public void myTeamMyMembersAndSuperVipInvites() throws Exception {
        launchLoggedInAs(PARTNER);
        // the profile counts the members his member list shows
        closeDialogs("dialog_fragment_zxs_write_iv_close");
        assertShows("我的会员(3)");
        stub.takeNew();
        phone.steps("open:ui.rights.MyTeamManagerActivity;wait");
        sent(stub.takeNew(), "user/saler/myteamlist");
        assertShows("我的团队", "¥356.80", "42单", "阿杰", "团队流水¥3610.00", "团队收益¥180.50");
        // the ranking's period, a date range
        phone.steps("back;open:ui.team.TeamActivity;wait");
        assertShows("2024-05-01至2024-05-31期间，奖励比例15");

        phone.steps("back;open:ui.rights.MyVipManagerActivity;wait");
        sent(stub.takeNew(), "user/saler/myfanslist");
        assertShows("我的会员", "3", "陈阿姨", "累计消费¥268.00", "王老师", "张小凡");

        phone.steps("back;open:ui.rights.InviteToSuperVipActivity;wait");
        List<ShopStub.Request> r = stub.takeNew();
        sent(r, "svip/count-svip-invite-record");
        // the partner's own page: his name, and the two friends the count counts
        assertShows("王晓明", "已邀请2人", "小周", "陈阿姨", "60.00元优惠券", "每成功邀请1位好友开通超级会员，可获得30元奖励，奖励于好友开通后7天内发放至钱包。");
        // his name and the 邀请好友 button are on the screen, not below it
        for (String id : new String[] {"tv_name", "tv_invite"}) {
            assertTrue(id + " is on the screen", phone.find(id).getGlobalVisibleRect(new android.graphics.Rect()));
        }
    }

    @Test
    public void aShopkeeperSeesHerOwnEmptySuperVipInvites() throws Exception {
        launchLoggedInAs("13700006688");
        phone.steps("open:ui.rights.InviteToSuperVipActivity;wait");
        assertShows("陈佳", "0.00元优惠券", "已邀请0人");
        assertShowsNot("小周");
    }

    /** TeamActivity's tabs draw their own members: 阿杰 under 进行中, 林林 under 已结束(2) with its label. */
    @Test
    public void teamTabsShowTheirMembers() throws Exception {
        launchLoggedInAs(PARTNER);
        phone.steps("open:ui.team.TeamActivity;wait");
        assertTrue(phone.find("text:阿杰").getGlobalVisibleRect(new android.graphics.Rect()));
        // the bestir control says what it does and lists the ranking rows
        stub.takeNew();
        phone.steps("tap:text:按排名查看;wait");
        assertEquals("bestir", sent(stub.takeNew(), "user/saler/myteam").params.get("bestir"));
        assertShows("当前排名前10，已持续12天");
        phone.steps("tap:text:已结束(2);wait;scroll:text:林林");
        assertTrue(phone.find("text:林林").getGlobalVisibleRect(new android.graphics.Rect()));
        assertTrue(phone.find("text:已关闭的团队成员").getGlobalVisibleRect(new android.graphics.Rect()));
        // closed on the dates TeamManagerActivity's list shows
        assertShows("2024-03-20关闭", "2024-04-11关闭");
    }

    /** 按排名查看 after another order was picked: the ranking's next page is asked in the ranking's order (4) too. */
    @Test
    public void theRankingsNextPageKeepsItsOrder() throws Exception {
        launchLoggedInAs(PARTNER);
        phone.steps("open:ui.team.TeamActivity;wait;tap:team_status_layout;tap:text:收益从高到低;wait");
        stub.takeNew();
        phone.steps("tap:text:按排名查看;wait");
        ShopStub.Request next = sent(stub.takeNew(), "user/saler/myteam");
        assertEquals("2", next.params.get("p"));
        assertEquals("4", next.params.get("sort"));
    }
}
