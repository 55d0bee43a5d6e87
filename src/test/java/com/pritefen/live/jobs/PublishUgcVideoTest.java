package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import shopstub.ShopStub;

/**
 * Publishing a product review video. The server's "视频发布" page opens from the pop-up a
 * paid order shows: the partner (the one user with a balance) pays his unpaid order from it.
 */
public class PublishUgcVideoTest extends LiveJobCase {

    private static final String VIDEO_PUBLISH_PAGE = "ui.web.WebViewActivity?key_webview_title=视频发布&key_webview_url=https://h5.shop.example/ugc/course.html";

    @Test
    public void pickABoughtProductUploadVideoAndCoverAndPublish() throws Exception {
        launchLoggedIn("13700001111");
        closeDialogs("dialog_fragment_zxs_write_iv_close");
        phone.steps(UNPAID_CART_ORDER + ";tap:btnRight#1;wait;tap:tvWalletPay;type:editText=123456;wait");
        expectTop("OrderSucceedActivity");
        // the shopping guide's card may lie over the pop-up
        closeDialogs("rlClear");
        phone.steps("tap:iv_invite_award_image;wait");
        expectTop("WebViewActivity");
        assertTrue(any(stub.takeNew(), "video/get-task-statistics-money"));
        assertTrue(phone.texts().toString(), phone.texts().contains("累计获得奖励¥36.50"));

        phone.steps("tap:tv_publish;wait");
        expectTop("ProductChooseActivity");
        assertTrue(any(stub.takeNew(), "video/list-video-merchandises"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList(
                "3个商品", "云南高山红富士苹果 5斤装 脆甜多汁", "拍视频赚奖励", "审核中", "重新上传", "剩余2个名额", "推荐拍摄")));

        phone.steps("tap:item_product_choose_ll_tv_status;wait");
        expectTop("UploadForUgcActivity");
        // video, cover and title, in that order
        phone.steps("tap:tv_commit");
        assertEquals("请上传视频", toast());
        phone.steps("tap:item_upload_video;wait");
        pickVideo(45000);
        assertTrue(phone.texts().contains("00:45"));
        phone.steps("tap:tv_commit");
        assertEquals("请上传封面图片", toast());
        phone.steps("tap:item_upload_img;wait");
        pickPicture();
        phone.steps("tap:tv_commit");
        assertEquals("请填写视频标题", toast());
        assertFalse(any(stub.takeNew(), "video/release"));

        phone.steps("type:et_desc=红富士真的很脆;tap:tv_commit;wait");
        ShopStub.Request release = sent(stub.takeNew(), "video/release");
        assertEquals("1541", release.params.get("spuId"));
        assertEquals("红富士真的很脆", release.params.get("videoTitle"));
        assertEquals("TZ1541", release.params.get("taskCode"));
        assertTrue(release.params.get("videoUrl"), release.params.get("videoUrl").endsWith(".mp4"));
        assertFalse(release.params.get("videoImageUrl").isEmpty());
        expectTop("UgcPublishSuccessActivity");
        assertTrue(phone.texts().toString(), phone.texts().contains("审核通过后¥5奖励将发放至您的钱包"));
        // the product whose video went out now waits for review instead of offering a reward
        tapText("继续发布");
        expectTop("ProductChooseActivity");
        List<String> t = phone.texts();
        assertEquals(t.toString(), "审核中", t.get(t.indexOf("云南高山红富士苹果 5斤装 脆甜多汁") + 3));
    }

    @Test
    public void aNewUserMayShootOnlyHisBoughtProductsOneAtATime() throws Exception {
        // no route reaches the page for him: it opens from a paid order, and he has no balance
        launchLoggedIn(APPLICANT_PHONE);
        phone.steps("open:" + VIDEO_PUBLISH_PAGE + ";wait;tap:tv_publish;wait");
        assertTrue(phone.texts().toString(), phone.texts().contains("去拍摄"));
        // a video of his is under review: no second one yet
        tapText("去拍摄");
        assertEquals("当前已有审核中视频", toast());
        expectTop("ProductChooseActivity");
        // recommended products come after the newcomer task
        tapText("拍视频赚奖励");
        assertEquals("请通过新手任务后再来上传吧", toast());
        expectTop("ProductChooseActivity");
    }
}
