package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pritefen.live.protocol.entity.reqeust.ReqGetGuideSalerEntity;
import com.pritefen.live.ui.counselor.CounselorContract;
import com.pritefen.live.ui.counselor.CounselorPresenter;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * Job 51: customer service and the shopping guide. Profile "售后服务" opens the help page the server
 * names. The guide dialogs belong to the payment-success screen, which implements their callbacks
 * but never asks for the guide itself (its only asker was the old profile page's counselor screen):
 * the test asks through the app's presenter for that screen, as a caller would.
 */
public class CounselorTest extends WalletInviteCase {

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
    public void choosingAGuideAfterPaymentAndSavingTheirQrCode() throws Exception {
        launchLoggedIn();
        phone.steps("open:ui.order.OrderSucceedActivity?key_order_id=5120001&key_productg_details_id=3301;wait");
        stub.takeNew();
        new CounselorPresenter((CounselorContract.View) phone.top()).getGuideSaler(new ReqGetGuideSalerEntity());
        phone.waitIdle(5000);
        sent(stub.takeNew(), "getGuideSaler");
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
        assertNull(phone.dialog());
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
