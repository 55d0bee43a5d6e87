package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * Customer service and the shopping guide. Profile "售后服务" opens the help page the server
 * names. After an order is paid, the payment-success screen asks for the user's guide and offers
 * them: an unpaid order paid from the shop balance with the payment password reaches it.
 */
public class CounselorTest extends WalletInviteCase {

    /** The stand-in's user who pays from a shop balance: a payment password, an unpaid order. */
    private static final String BALANCE_PAYER = PARTNER;
    private static final String PAY_PASSWORD = "123456";

    @Test
    public void afterSalesServiceOpensTheHelpPage() throws Exception {
        launchLoggedIn();
        stub.takeNew();
        assertEquals("售后服务", ((android.widget.TextView) phone.find("item_service_name#2")).getText().toString());
        scrollAndTap("item_service_ll#2");
        phone.waitIdle(5000);
        assertEquals("1", sent(stub.takeNew(), "config/miscparamter").params.get("type"));
        assertTop("ui.web.WebViewActivity");
    }

    @Test
    public void choosingAGuideAfterPayingFromTheBalanceAndSavingTheirQrCode() throws Exception {
        launchLoggedInAs(BALANCE_PAYER);
        // the order left unpaid: its 去支付 opens its detail, which pays it from the balance
        phone.steps(UNPAID_CART_ORDER + ";tap:btnRight#1;wait");
        assertTop("ui.order.OrderDetailsActivity");
        phone.steps("tap:tvWalletPay;wait:3");
        stub.takeNew();
        phone.steps("type:editText=" + PAY_PASSWORD + ";wait");
        List<ShopStub.Request> paid = stub.takeNew();
        assertEquals("1", sent(paid, "payorder/to-pay").params.get("payType"));
        assertTop("ui.order.OrderSucceedActivity");
        sent(paid, "getGuideSaler");
        // the video-publish reward the paid order also offers may come on top of the guide
        closeDialogs("iv_invite_award_close");
        assertEquals("CounselorDialog", phone.dialog().getClass().getSimpleName());
        assertShows("你的专属甄选顾问", "甄选顾问·小满", "ID：300521");

        phone.steps("tap:ivtips");
        assertShows("甄选顾问会为你推荐当季好物、解答售后问题，添加微信后可随时咨询。");
        phone.steps("tap:tvDissms;tap:tvSelect;wait");
        assertEquals("300521", sent(stub.takeNew(), "bindGuideSaler").params.get("SalerId"));
        assertEquals("CounselorQrcodeDialog", phone.dialog().getClass().getSimpleName());

        // saving needs the storage permission; the grant goes on to download the QR code
        phone.steps("tap:tvSave;allow;wait");
        List<ShopStub.Request> r = stub.takeNew();
        sent(r, "img/guide-qrcode.png");
        assertEquals("已保存至相册", toast());
        // the guide's dialogs are gone
        assertFalse(phone.dialog() != null && phone.dialog().getClass().getSimpleName().startsWith("Counselor"));
    }

    @Test
    public void counselorPageShowsTheGuide() throws Exception {
        launchLoggedIn();
        stub.takeNew();
        phone.steps("open:ui.mypage.CounselorActivity;wait");
        sent(stub.takeNew(), "getGuideSaler");
        assertShows("甄选顾问·小满", "ID：300521", "甄选顾问会为你推荐当季好物、解答售后问题，添加微信后可随时咨询。", "保存图片");
    }
}
