package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import shopstub.ShopStub;

/**
 * The stories feed and publishing (legacy "seek"): a page reaches the seller pages only
 * through the sellerindex bridge (code 1001), which opens a seller the app knows (the feed loads the
 * sellers) and ignores others; nothing in the app opens the feed itself, so it is opened as
 * ViewUtility.skipToConference would. In the feed a story is liked; a selector publishes pictures with a linked product, then a video.
 */
public class StoriesTest extends ContentJobCase {

    private WebView webView(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The invite page's script calls sellerindex.jsCall(arg). */
    private void pageCallsSeller(String arg) throws Exception {
        Object bridge = Shadows.shadowOf(webView(phone.top().getWindow().getDecorView())).getJavascriptInterface("sellerindex");
        bridge.getClass().getMethod("jsCall", String.class).invoke(bridge, arg);
        phone.waitIdle(20000);
    }

    private void openFeed() throws Exception {
        phone.steps("open:ui.seek.SeekActivity;wait");
        closeGuides();
        assertTop("SeekActivity");
    }

    @Test
    public void aPageReachesAKnownSellerFromTheFeed() throws Exception {
        launchToHome();
        logIn(SELECTOR_PHONE);
        phone.steps("tap:iv_invite_partner;wait");
        assertTop("InviteSelectorWebActivity");
        // a seller the app does not know: nothing opens
        pageCallsSeller("userId=300099&code=1001");
        assertTop("InviteSelectorWebActivity");

        openFeed();
        List<ShopStub.Request> sent = stub.takeNew();
        assertEquals("all", sent(sent, "material/list-materials").params.get("type"));
        assertTrue(count(sent, "user/seller/lists") > 0);
        assertScreen("高山苹果品鉴发布会", "走遍云南找好果", "床品家纺的挑剔用户");

        // a seller's card opens that seller's own stories
        phone.steps("tap:item_seek_serve_layout#2;wait");
        assertTop("SeekFriendUserInfoActivity");
        assertEquals("300021", sent(stub.takeNew(), "material/list-materials").params.get("userid"));
        assertScreen("寻味师：家居选品师老周", "换季换上全棉四件套，简约条纹很耐看。");
        assertFalse(screenTexts().contains("今年的高山红富士脆甜多汁，咬一口满是果香，放一周依然爽脆。"));
        phone.steps("back;wait");

        // like the first story
        scrollList("selectionfragment_layout_pulltorefreshpaginglistview", 1);
        assertScreen("今年的高山红富士脆甜多汁，咬一口满是果香，放一周依然爽脆。", "36人收藏");
        phone.steps("tap:seek_option_favorite_layout#1;wait");
        assertEquals("8801", sent(stub.takeNew(), "story/createfavor").params.get("storyid"));
        assertScreen("37人收藏");
        assertEquals("收藏成功", toast());
        // a second tap takes the like back
        phone.steps("tap:seek_option_favorite_layout#1;wait");
        assertEquals("8801", sent(stub.takeNew(), "story/unfavor").params.get("storyid"));
        assertScreen("36人收藏");
        assertEquals("已取消收藏", toast());
        // 分享 on a story with no groupon opens one for its product, then shares
        phone.steps("tap:seek_option_share_layout#1;wait:2");
        assertEquals("1541", sent(stub.takeNew(), "merchandise/creategroupon").params.get("merchandiseid"));
        assertTop("ProductDetailsPosterActivity");
        phone.steps("back;wait");

        // back on the page, its seller link opens the seller
        phone.steps("back;wait");
        assertTop("InviteSelectorWebActivity");
        pageCallsSeller("userId=300017&code=1001");
        assertTop("SeekFriendUserInfoActivity");
        sent = stub.takeNew();
        assertEquals("300017", sent(sent, "user/seller/detail").params.get("sellerid"));
        assertEquals("300017", sent(sent, "material/list-materials").params.get("userid"));
        assertScreen("寻味师：寻味师阿敏", "十年果园走访经验，只推荐自己吃过的果。");
        // the seller's stories carry the groupon opened: 分享 goes straight to the share
        phone.steps("tap:seek_option_share_layout#1;wait:2");
        assertEquals(0, count(stub.takeNew(), "merchandise/creategroupon"));
        assertTop("ProductDetailsPosterActivity");
    }

    @Test
    public void aSelectorPublishesPicturesWithALinkedProduct() throws Exception {
        launchToHome();
        logIn(SELECTOR_PHONE);
        openFeed();
        phone.steps("tap:common_head_right_lay;wait");
        tapText("上传图片");
        phone.waitIdle(10000);
        pickInPicker(picture("IMG_3101.png"), picture("IMG_3102.png"));
        phone.waitIdle(10000);
        assertTop("SeekPublishActivity");
        assertScreen("甄选素材", "发布", "选择关联商品");

        // the rules before anything is sent: a text, then a product
        phone.steps("tap:common_head_right_lay");
        assertEquals("内容不能为空", toast());
        phone.apply("type:publish_content_edit=高山苹果到了，脆甜多汁");
        phone.steps("tap:common_head_right_lay");
        assertEquals("请选择一个商品", toast());
        assertEquals(0, count(stub.takeNew(), "story/create"));

        phone.steps("tap:publish_product_layout;wait");
        assertTop("PublishProductActivity");
        tapText("云南高山红富士苹果 5斤装 脆甜多汁");
        phone.waitIdle(10000);
        assertTop("SeekPublishActivity");
        assertScreen("云南高山红富士苹果 5斤装 脆甜多汁");

        stub.takeNew();
        phone.steps("tap:common_head_right_lay;wait");
        ShopStub.Request story = sent(stub.takeNew(), "story/create");
        assertEquals("1541", story.params.get("merchandiseid"));
        assertEquals("高山苹果到了，脆甜多汁", story.params.get("storybody"));
        String[] images = story.params.get("images").split(",");
        assertEquals(2, images.length);
        for (String image : images) assertTrue(image, image.matches("https://img-test\\.shop\\.example/story/images/\\d+/\\d+/IMG_310[12]\\.png"));
        assertEquals("创建成功", toast());
        assertTop("SeekActivity");
        // the feed reloads with the story at its head
        phone.steps("wait:6;wait");
        assertEquals("all", sent(stub.takeNew(), "material/list-materials").params.get("type"));
        scrollList("selectionfragment_layout_pulltorefreshpaginglistview", 1);
        assertScreen("陈佳", "高山苹果到了，脆甜多汁", "高山红富士苹果", "0人收藏");

        // a single video picked with 上传视频 is posted as a video
        phone.steps("tap:common_head_right_lay;wait");
        tapText("上传视频");
        phone.steps("wait;pick:video=30;wait;type:publish_content_edit=芒果一刀切开;tap:publish_product_layout;wait");
        tapText("云南高山红富士苹果 5斤装 脆甜多汁");
        phone.steps("wait;tap:common_head_right_lay;wait:3");
        story = sent(stub.takeNew(), "story/create");
        assertTrue(story.params.toString(), story.params.get("videopath").matches("https://img-test\\.shop\\.example/story/videos/\\d+/\\d+/VID_\\d+\\.mp4") && !story.params.containsKey("images"));
    }

    /** From the feed, the publish form with what the picker gave, a text and a product. */
    private void fillPost(String kind, File... media) throws Exception {
        openFeed();
        phone.steps("tap:common_head_right_lay;wait");
        tapText(kind);
        phone.waitIdle(10000);
        if (kind.equals("上传视频")) phone.pickVideo(media[0], 20000);
        else pickInPicker(media);
        phone.waitIdle(10000);
        phone.apply("type:publish_content_edit=高山苹果到了，脆甜多汁");
        phone.steps("tap:publish_product_layout;wait");
        tapText("云南高山红富士苹果 5斤装 脆甜多汁");
        phone.waitIdle(10000);
        stub.takeNew();
    }

    @Test
    public void aPictureThatFailsToUploadLeavesTheOthersToBePosted() throws Exception {
        launchToHome();
        logIn(SELECTOR_PHONE);
        File gone = picture("IMG_3302.png");
        fillPost("上传图片", picture("IMG_3301.png"), gone);
        // the second picture is deleted from the phone before the post goes out
        assertTrue(gone.delete());
        phone.steps("tap:common_head_right_lay;wait");
        String images = sent(stub.takeNew(), "story/create").params.get("images");
        assertTrue(images, images.matches("https://img-test\\.shop\\.example/story/images/\\d+/\\d+/IMG_3301\\.png"));
    }

    @Test
    public void aVideoThatFailedToUploadIsPostedOnTheNextTap() throws Exception {
        launchToHome();
        logIn(SELECTOR_PHONE);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "VID_3401.mp4");
        Files.write(video.toPath(), new byte[2048]);
        fillPost("上传视频", video);
        File away = new File(video.getPath() + ".moved");
        assertTrue(video.renameTo(away));
        phone.steps("tap:common_head_right_lay;wait");
        assertTrue(toast(), toast().contains("上传失败"));
        // the file is back: a second tap uploads and posts it
        assertTrue(away.renameTo(video));
        phone.steps("tap:common_head_right_lay;wait:3");
        assertTrue(sent(stub.takeNew(), "story/create").params.get("videopath").endsWith("/VID_3401.mp4"));
    }
}
