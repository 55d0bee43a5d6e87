package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * The task centre and the time-limited sales tasks (legacy, nothing in the app reaches it),
 * opened as ViewUtility and the wallet open them (no extras).
 */
public class TasksTest extends WalletInviteCase {

    @Test
    public void claimingTheRewardOfAFinishedTask() throws Exception {
        launchLoggedIn();
        stub.takeNew();
        phone.steps("open:ui.task.TaskActivity;wait");
        List<ShopStub.Request> r = stub.takeNew();
        sent(r, "api/user/task/topiclist");
        // a user who hasn't finished the newcomer topic lands on it; the next topic is a tap away
        assertEquals(r.toString(), "1", all(r, "api/user/task/tasklist").get(0).params.get("topicid"));
        phone.steps("tap:tv_title#2;wait");
        assertShows("新手任务", "进阶任务", "邀请一位好友注册", "完成进阶答题");
        // its coupon goal is what its two tasks give, in yuan
        assertShows("0/10元");
        phone.steps("tap:tv_title#1;wait");
        stub.takeNew();
        assertShows("浏览一次首页专题", "已完成", "分享一件好物给好友", "领取金币", "完成新人答题", "去测试");
        // the pager keeps the other topic's page beside this one: a task's button is the one in its row
        java.util.function.Function<String, android.view.View> button = title -> {
            for (int k = 1; ; k++) {
                android.view.View b = phone.find("taskButtonView#" + k);
                android.widget.TextView t = ((android.view.View) b.getParent()).findViewById(com.pritefen.live.R.id.tv_title);
                if (title.contentEquals(t.getText())) return b;
            }
        };

        // status 1: finished, reward not yet taken -> the button claims it and the list reloads
        phone.tap(button.apply("分享一件好物给好友"));
        phone.steps("wait");
        r = stub.takeNew();
        assertEquals("102", sent(r, "api/user/task/award").params.get("taskid"));
        sent(r, "api/user/task/tasklist");
        // the reloaded list shows it claimed, and the topic's gold counts it
        List<String> t = phone.texts();
        assertEquals("its button", "已完成", t.get(t.indexOf("分享一件好物给好友") - 1));
        assertShows("40/60个");
        // the award's picture went with its fly-up
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.pritefen.live.ui.task.TaskFragment) assertFalse(((android.view.View) org.robolectric.util.ReflectionHelpers.getField(f, "imageView")).isShown());
        }

        // status 2: finished and claimed -> its button opens the task's page, sending nothing
        phone.tap(button.apply("浏览一次首页专题"));
        phone.steps("wait");
        assertTop("ui.task.activity.NativeTaskDetailActivity");
        assertShows("浏览一次首页专题");
        assertTrue(all(stub.takeNew(), "api/user/task/award").isEmpty());

        // the quiz: a wrong answer shows 下一题, the right last answer reports the task done
        phone.steps("back;wait");
        phone.tap(button.apply("完成新人答题"));
        phone.steps("wait;tap:text:海外仓;tap:tv_answer_next_task;wait:2;tap:text:拍照申请售后，坏果包赔;wait:2;tap:text:20元新人券;wait");
        assertEquals("103", sent(stub.takeNew(), "api/user/task/complete").params.get("taskid"));
        phone.steps("tap:tv_go_task_home_task;wait");
        assertTop("ui.task.TaskActivity");
        // the finished quiz's reward can now be claimed
        t = phone.texts();
        assertEquals("its button", "领取金币", t.get(t.indexOf("完成新人答题") - 1));
        phone.tap(button.apply("完成新人答题"));
        phone.steps("wait");
        r = stub.takeNew();
        assertEquals("103", sent(r, "api/user/task/award").params.get("taskid"));
        // the second claim too reloads the list once its reward has flown up
        sent(r, "api/user/task/tasklist");
        // all its tasks claimed: the topic's completion dialog leads to the next topic, whose quiz is open now
        assertEquals("TaskProcessDialog", phone.dialog().getClass().getSimpleName());
        // each figure under its label: the topic's 60 gold and 0 yuan of coupons
        assertEquals(java.util.Arrays.asList("恭喜您", "新手任务", "已完成", "60", "金币奖励", "0", "优惠券奖励", "进阶任务"), phone.texts());
        phone.steps("tap:tv_goto_school;wait");
        t = phone.texts();
        assertEquals("its button", "已完成", t.get(t.indexOf("完成新人答题") - 1));
        assertShows("60/60个");
        assertEquals("its button", "去测试", t.get(t.indexOf("完成进阶答题") - 1));
        phone.tap(button.apply("完成进阶答题"));
        phone.steps("wait");
        assertEquals("202", sent(stub.takeNew(), "api/user/task/question").params.get("taskid"));
        assertShows("完成进阶答题", "1/3");
        // its coupon claimed: the app counts the award in the cents of the topic's goal
        phone.steps("tap:text:签收后48小时内申请售后;wait:2;tap:text:2到3天;wait:2;tap:text:按原支付方式退回;wait;tap:tv_go_task_home_task;wait");
        phone.tap(button.apply("完成进阶答题"));
        phone.steps("wait:3;wait");
        assertShows("5/10元");
        assertTrue(((androidx.fragment.app.FragmentActivity) phone.top()).getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.pritefen.live.ui.task.TaskFragment && (int) org.robolectric.util.ReflectionHelpers.getField(f, "curAwardAmount") == 500));
    }

    @Test
    public void timeLimitedSalesTasks() throws Exception {
        launchLoggedInAs(PARTNER);
        stub.takeNew();
        phone.steps("open:ui.tasktimelimit.TaskTimeLimitActivity;wait");
        ShopStub.Request list = all(stub.takeNew(), "task/list-saler-limit-task").get(0);
        assertEquals("1", list.params.get("p"));
        assertShows("限时任务", "六月限时销售冲刺", "销售满2000元奖励80元", "2024/06/01-2024/06/30",
                "五月限时销售冲刺", "已结束", "2024/05/01-2024/05/09");
        // both windows are over: each task reads 已结束, none counts down
        assertEquals(2, phone.texts().stream().filter("已结束"::equals).count());
        // a task push finds its own row: May's task is the second, an unknown task none
        com.pritefen.live.ui.tasktimelimit.adapter.TaskTimeLimitAdapter tasks = ((androidx.fragment.app.FragmentActivity) phone.top()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.pritefen.live.ui.tasktimelimit.TaskTimeLimitFrament).map(f -> (com.pritefen.live.ui.tasktimelimit.adapter.TaskTimeLimitAdapter) org.robolectric.util.ReflectionHelpers.getField(f, "mAdapter")).findFirst().get();
        assertEquals(1, tasks.findSelectIndex("71"));
        assertEquals(-1, tasks.findSelectIndex("99"));

        // each task's orders and sales are those of its own window
        phone.steps("tap:tvMoney#1;wait");
        assertEquals("the partner's own tasks", "100239", sent(stub.takeNew(), "task/list-saler-payorders-fortask").params.get("salerId"));
        assertShows("有效订单销售额", "¥860.00", "孙女士", "周先生");
        assertShowsNot("陈阿姨");
        phone.steps("back;wait;tap:tvMoney#2;wait");
        assertShows("有效订单销售额", "¥1280.00", "陈阿姨", "张小北");
        assertShowsNot("孙女士");
    }

    /** A running task's row, recycled from one without awards, shows the score bar of the task with them. */
    @Test
    public void aRecycledRunningTaskRowShowsItsScoreBar() throws Exception {
        launchLoggedInAs(PARTNER);
        phone.steps("open:ui.tasktimelimit.TaskTimeLimitActivity;wait");
        com.pritefen.live.ui.tasktimelimit.adapter.TaskTimeLimitAdapter tasks = ((androidx.fragment.app.FragmentActivity) phone.top()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.pritefen.live.ui.tasktimelimit.TaskTimeLimitFrament).map(f -> (com.pritefen.live.ui.tasktimelimit.adapter.TaskTimeLimitAdapter) org.robolectric.util.ReflectionHelpers.getField(f, "mAdapter")).findFirst().get();
        com.pritefen.live.protocol.entity.resp.RespTasklimitEntity.TaskEntity june = tasks.getItem(0), may = tasks.getItem(1);
        june.actionStatus = may.actionStatus = 0;
        june.endTime = may.endTime = "4102444800";
        june.awardJson = null;
        tasks.update(new java.util.ArrayList<>(java.util.Arrays.asList(june)));
        phone.idle();
        android.view.View bar = phone.top().findViewById(com.pritefen.live.R.id.my_user_center);
        assertFalse(bar.isShown());
        tasks.update(new java.util.ArrayList<>(java.util.Arrays.asList(may)));
        phone.idle();
        assertSame("the row is recycled", bar, phone.top().findViewById(com.pritefen.live.R.id.my_user_center));
        assertTrue(bar.isShown());
    }

    @Test
    public void aSellerSeesHerOwnTimeLimitedTasks() throws Exception {
        launchLoggedInAs("13700006688");
        phone.steps("open:ui.tasktimelimit.TaskTimeLimitActivity;wait");
        // 陈佳 has none: the partner's tasks and sales are his alone
        assertShows("暂无限时任务");
        assertShowsNot("六月限时销售冲刺");
    }

    /** A task's orders answered without their data: the orders page offers a reload instead of loading for ever. */
    @Test
    public void ordersAnsweredWithoutDataOfferAReload() throws Exception {
        launchLoggedInAs(PARTNER_WITHOUT_CARD);
        phone.steps("open:ui.tasktimelimit.TaskTimeLimitActivity;wait;tap:tvMoney;wait");
        assertShows("页面加载失败，请检查网络", "重新加载");
    }
}
