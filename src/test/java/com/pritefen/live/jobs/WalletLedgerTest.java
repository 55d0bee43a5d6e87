package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * The wallet ledger. A user who is not a partner taps "余额" on Profile, a partner taps "我的钱包"
 * on his withdraw page: the ledger lists the user's account changes page by page, and each change type
 * opens its own detail screen.
 */
public class WalletLedgerTest extends WalletInviteCase {

    private void openLedger() throws Exception {
        launchLoggedInAs(PARTNER);
        stub.takeNew();
        phone.steps("tap:ll_deposit;wait;tap:balanceDetail;wait");
        assertTop("ui.wallet.WalletManagerActivity");
    }

    @Test
    public void aUserWithoutBalanceHasNoLedgerEntries() throws Exception {
        launchLoggedIn();
        assertEquals("0.00", ((android.widget.TextView) phone.find("tv_deposit")).getText().toString());
        stub.takeNew();
        phone.steps("tap:ll_deposit;wait");
        assertTop("ui.wallet.WalletManagerActivity");
        sent(stub.takeNew(), "accountlog/list");
        assertFalse(phone.texts().toString(), phone.texts().stream().anyMatch(t -> t.startsWith("余额：")));
        // the summary shows over the empty ledger, with its withdraw button
        assertEquals("0.00", text("tv_wallet_info"));
        assertShows("余额", "收入", "支出", "提现");
    }

    @Test
    public void ledgerPagesToTheLastPageAndAnEntryOpensItsDetail() throws Exception {
        // the partner first pays his unpaid order (151.70 less the coupon's 10.00 and the gift card's 20.00) from the balance of 468.50
        launchLoggedInAs(PARTNER);
        phone.steps(UNPAID_CART_ORDER + ";tap:btnRight#1;wait;tap:tvWalletPay;wait:3;type:editText=123456;wait:3;tap:text:返回首页;wait;tap:main_my_linear;wait");
        stub.takeNew();
        phone.steps("tap:ll_deposit;wait;tap:balanceDetail;wait");
        assertTop("ui.wallet.WalletManagerActivity");
        List<ShopStub.Request> r = stub.takeNew();
        sent(r, "accountlog/my-amount");
        // the summary over the ledger: balance, income and expenditure, the payment taken off
        assertEquals("346.80", text("tv_wallet_info"));
        assertEquals("1268.50", text("tv_income_number"));
        assertEquals("921.70", text("tv_outcome_number"));
        assertShows("余额", "收入", "支出", "甄选订单收益（蜂蜜柚子茶）", "+12.80", "甄选收益", "-300.00", "提现");
        // the payment is the latest row, and opens the order's goods
        assertShows("-121.70", "购买 高山红富士苹果、每日坚果30袋", "余额：346.80");
        phone.steps("tap:rl_wallet_bg#1;wait");
        assertTop("ui.wallet.ShopDetailActivity");
        assertShows("共3件商品", "¥151.70", "云南高山红富士苹果 5斤装 脆甜多汁", "余额：346.80");
        phone.steps("back;wait");
        r.addAll(stub.takeNew());

        phone.steps("tap:rl_wallet_bg#2;wait");
        assertTop("ui.wallet.RevenueDetailsActivity");
        assertEquals("90001", sent(stub.takeNew(), "accountlog/detail").params.get("accountLogId"));
        assertShows("甄选收益", "计算基数：64.00", "1kg 罐装 x 1", "到账时间：2024-05-18 14:22");

        // at the end of page 1 of 2 the list asks for page 2, and not for a page 3
        phone.steps("back;scroll:text:团队收益;wait");
        r.addAll(stub.takeNew());
        List<ShopStub.Request> pages = all(r, "accountlog/list");
        assertEquals(2, pages.size());
        assertEquals("1", pages.get(0).params.get("p"));
        assertEquals("2", pages.get(1).params.get("p"));
        assertShows("新人奖励", "+20.00", "团队收益");
    }

    private String text(String id) {
        return ((android.widget.TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void eachChangeTypeOpensItsOwnDetailScreen() throws Exception {
        openLedger();
        stub.takeNew();
        // 4 withdraw -> withdraw detail, 9 shopping -> shopping detail, 11 task reward -> task reward
        phone.steps("tap:rl_wallet_bg#2;wait");
        assertTop("ui.wallet.WalletWithdrawActivity");
        assertShows("提现到银行卡", "银行卡号：6222 **** **** 1234", "提现单号：W202405150001", "提现申请已提交，预计1-3个工作日到账");
        phone.steps("back;tap:rl_wallet_bg#3;wait");
        assertTop("ui.wallet.ShopDetailActivity");
        assertShows("新疆阿克苏冰糖心苹果 5斤装", "¥59.90", "¥10.00", "共1件商品", "交易时间：2024-05-12 20:31");
        phone.steps("back;tap:rl_wallet_bg#4;wait");
        assertTop("ui.wallet.TaskRewardActivity");
        assertShows("五月限时销售冲刺", "已结束", "+50.00", "2024/05/01-2024/05/09");
        List<ShopStub.Request> details = all(stub.takeNew(), "accountlog/detail");
        assertEquals(3, details.size());
        assertEquals("90004", details.get(2).params.get("accountLogId"));

        // the task's amount opens its orders within the task's period: the valid ones, then the revoked
        phone.steps("tap:tvMoney;wait");
        assertTop("ui.tasktimelimit.TaskOrderDetailsActivity");
        List<ShopStub.Request> r = stub.takeNew();
        ShopStub.Request orders = sent(r, "task/list-saler-payorders-fortask");
        assertEquals("1", orders.params.get("orderStatus"));
        assertEquals("1714564800", orders.params.get("startTime"));
        assertEquals("1715256000", orders.params.get("endTime"));
        assertEquals("1", sent(r, "task/count-saler-sale-limit-time").params.get("assessStatusType"));
        assertShows("有效订单销售额", "¥1280.00", "陈阿姨", "共5件商品", "¥995.00", "张小北", "¥285.00");
        phone.steps("tap:tab_right_rb;wait");
        r = stub.takeNew();
        assertEquals("2", sent(r, "task/list-saler-payorders-fortask").params.get("orderStatus"));
        assertShows("已撤销订单销售额", "¥69.00", "刘女士", "共1件商品");
    }
}
