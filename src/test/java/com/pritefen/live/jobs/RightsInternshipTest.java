package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * The rights centre's intern-selector pages (legacy, nothing in the app reaches it). They
 * open as the rights views' links (ViewUtility) open them: the approval list with its title extra,
 * the intern status page with none.
 */
public class RightsInternshipTest extends WalletInviteCase {

    @Test
    public void approvingAndRejectingInternApplications() throws Exception {
        launchLoggedInAs(PARTNER);
        stub.takeNew();
        phone.steps("open:ui.rightsandinterests.PracticeSelectionActivity?key_title=实习甄选师审批;wait");
        List<ShopStub.Request> lists = all(stub.takeNew(), "internship/approval-list");
        assertEquals(2, lists.size());
        assertShows("实习甄选师审批", "王老师", "已购3单", "申请时间：2024-05-16 10:20", "张小凡", "林林", "已通过");

        // approved on a second approval screen opened over this one
        phone.steps("open:ui.rightsandinterests.PracticeSelectionActivity?key_title=实习甄选师审批;wait;tap:tv_approval#1;wait");
        ShopStub.Request approve = sent(stub.takeNew(), "internship/approval");
        assertEquals("1", approve.params.get("isApprove"));
        assertEquals("20041", approve.params.get("userId"));
        assertEquals("5101", approve.params.get("leaderApplyId"));
        assertShowsNot("王老师");
        // the first screen still shows it: approving it again, the server says it is handled, and the tab reloads
        phone.steps("back;wait");
        assertShows("王老师");
        phone.steps("tap:tv_approval#1;wait");
        assertEquals("5101", sent(stub.takeNew(), "internship/approval").params.get("leaderApplyId"));
        assertEquals("该申请已被处理，请刷新后查看", toast());
        assertShowsNot("王老师");

        phone.steps("tap:tv_reject#1;wait");
        ShopStub.Request reject = sent(stub.takeNew(), "internship/approval");
        assertEquals("0", reject.params.get("isApprove"));
        assertEquals("5102", reject.params.get("leaderApplyId"));
        assertShowsNot("张小凡");

        // both are listed under 已审批, the latest first
        phone.steps("tap:text:已审批;wait");
        List<String> t = phone.texts();
        assertEquals(t.toString(), List.of("张小凡", "已购5单", "已拒绝", "王老师", "已购3单", "已通过"), t.subList(t.indexOf("张小凡"), t.indexOf("张小凡") + 6));
    }

    @Test
    public void internStatusListsTheInvitedInterns() throws Exception {
        launchLoggedInAs(PARTNER);
        stub.takeNew();
        phone.steps("open:ui.rights.IntershipUserStatusActivity;wait");
        sent(stub.takeNew(), "internship/myInternUserInfo");
        assertShows("详情", "已获得40.00元优惠券", "已邀请2人", "林林", "邀请时间：2024-04-02", "王老师");
    }
}
