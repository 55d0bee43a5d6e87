package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.pritefen.live.engine.js.JsToNative;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.home.PromotionActivity;
import com.pritefen.live.ui.home.ShoppingSubjectActivity;
import com.pritefen.live.ui.web.CommonWebViewActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;

import wechatstub.WeChatStub;

/** Special topics (from a home banner), the promotion list, and the H5 topic page with its JS bridge. */
public class TopicsTest extends BrowseCase {

    @Test
    public void bannerOpensItsTopicAndMoreOpensThePromotionList() throws Exception {
        launchToHome();
        phone.apply("tap:viewPager");
        phone.waitIdle(20000);
        assertTop(ShoppingSubjectActivity.class);
        // the banner shown when the finger lands (the two banners take turns) opens its own topic
        String topic = last("home/specialtopicdetail").params.get("specialTopicId");
        assertEquals(topic, phone.top().getIntent().getStringExtra("specialTopicId"));
        assertShows("301".equals(topic) ? "春季上新 全场满199减30" : "产地直发 新鲜水果");
        assertShows("高山红富士苹果", "¥35.90", "阿克苏冰糖心苹果", "海南金煌芒果");
        // a normal topic (the banner says so) offers the share button in its title bar, not the cart bar
        assertTrue(phone.find("fl_right").isShown());
        assertTrue(!phone.top().findViewById(com.pritefen.live.R.id.view_product_detail_bottom_shopping_subject).isShown());

        phone.steps("back");
        phone.steps("tap:tv_more;wait");
        assertTop(PromotionActivity.class);
        last("indexRecommend/new/promotion-package");
        // every round of the day with its products: the running one and the next one
        assertShows("限时购", "10:00场", "已开抢", "五常稻花香大米", "20:00场", "即将开抢", "婴儿纸尿裤L码");
        // the earnings are a partner's: a guest's answer has none
        assertNotShown("赚¥4.70");
    }

    @Test
    public void h5TopicPageTalksToTheAppThroughItsBridge() throws Exception {
        launchToHome();
        logIn();
        phone.steps("tap:main_homepage_ll;wait");
        phone.apply("tap:viewPager");
        phone.waitIdle(20000);
        // the topic's H5 block (logged in only) opens the web topic with the user's token
        scrollList("recyclerView", 8);
        phone.steps("tap:imageView#5;wait");
        assertTop(CommonWebViewActivity.class);
        WebView web = (WebView) ((android.view.ViewGroup) phone.find("webveiw_lay")).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        String topic = last("home/specialtopicdetail").params.get("specialTopicId");
        assertTrue(url, url.startsWith(stub.baseUrl() + "h5/topic.html?id=" + topic + "&token=") && url.endsWith("&platform=Android"));

        // the page calls the app as its script would: window.Common.<method>(json)
        WeChatStub weChat = phone.weChat();
        JsToNative common = (JsToNative) shadowOf(web).getJavascriptInterface("Common");
        common.handleWebViewData("{\"title\":\"春季上新会场\"}");
        phone.idle();
        assertShows("春季上新会场");

        common.shareToWechat("{\"title\":\"春季上新 满199减30\",\"desc\":\"产地直发\",\"imgUrl\":\"\",\"link\":\"https://h5.shop.example/topic/301\"}");
        phone.waitIdle(5000);
        SendMessageToWX.Req req = (SendMessageToWX.Req) weChat.sent.get(weChat.sent.size() - 1);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("春季上新 满199减30", req.message.title);
        assertEquals("https://h5.shop.example/topic/301", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        // a share without a link is refused before WeChat is asked
        int before = weChat.sent.size();
        common.shareToWechatLine("{\"title\":\"春季上新\",\"link\":\"\"}");
        phone.idle();
        assertEquals(before, weChat.sent.size());
        assertEquals("微信分享路径不能为空", toast());

        common.gotoHome();
        phone.waitIdle(5000);
        assertTop(MainActivity.class);
    }
}
