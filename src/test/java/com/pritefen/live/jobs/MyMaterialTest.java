package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * My material: a selector opens "素材管理" on the Profile tab, picks a bought product to publish
 * material for, picks a picture, writes a text and submits; the picture goes up to the cloud store
 * (COS stand-in) and the material is posted with its address.
 */
public class MyMaterialTest extends ContentJobCase {

    private void openMyMaterial() throws Exception {
        launchToHome();
        logIn(SELECTOR_PHONE);
        tapText("素材管理");
        phone.waitIdle(20000);
        assertTop("MaterialYsActivity");
    }

    @Test
    public void publishesPictureMaterialForABoughtProduct() throws Exception {
        openMyMaterial();
        assertScreen("素材管理", "这套全棉四件套睡了一周，亲肤透气，洗了两次也不起球，家里老人也说舒服。", "审核中...", "发布素材");

        phone.steps("tap:rl_bottom;wait");
        assertTop("PublishMaterialYsActivity");
        assertScreen("全棉四件套", "每日坚果30袋");
        phone.steps("tap:mUploadMaterial#1;tap:ll_upload_image;wait");
        assertTop("CreateMaterialUploadActivity");
        assertScreen("图片素材", "全棉四件套 1.8m床 简约条纹");

        // two pictures go up at once
        phone.steps("tap:imageView;wait");
        pickInPicker(picture("IMG_2031.png"), picture("IMG_2033.png"));
        phone.steps("type:et_desc=睡了一周，亲肤不起球;tap:tv_commit;wait");

        List<ShopStub.Request> sent = stub.takeNew();
        ShopStub.Request upload = sent(sent, "material/upload-material");
        assertEquals("1547", upload.params.get("merchandiseId"));
        assertEquals("1", upload.params.get("fileType"));
        assertEquals("睡了一周，亲肤不起球", upload.params.get("storyBody"));
        String file = upload.params.get("file");
        assertTrue("picture address " + file, file.matches("\\[\\{\"imgUrl\":\"https://img-test\\.shop\\.example/shareOrder/android/1547/story/[^\"]+\".*"));
        assertEquals("both pictures", 2, file.split("imgUrl").length - 1);
        // the publish screens close and the list reloads: the new material is first, under review
        assertTop("MaterialYsActivity");
        assertTrue(count(sent, "material/paged-user-materials") >= 1);
        List<String> shown = screenTexts();
        assertEquals(shown.toString(), List.of("陈佳", "审核中...", "睡了一周，亲肤不起球", "全棉四件套"),
                List.of(shown.get(1), shown.get(3), shown.get(4), shown.get(5)));
    }

    @Test
    public void publishesVideoMaterialWithItsCoverStoredUnderTheProduct() throws Exception {
        openMyMaterial();
        phone.steps("tap:rl_bottom;wait;tap:mUploadMaterial#2;tap:ll_upload_video;wait");
        assertTop("CreateMaterialVideoActivity");
        assertScreen("每日坚果 30袋装 混合果仁");
        phone.steps("type:et_desc=坚果配酸奶很香;tap:item_upload_video;wait;pick:video=20;wait:5");
        assertFalse("no cover yet: no submit", phone.find("tv_commit").isEnabled());
        phone.steps("tap:item_upload_img;wait;pick:image;wait");
        stub.takeNew();
        phone.steps("tap:tv_commit;wait:5");
        List<ShopStub.Request> sent = stub.takeNew();
        ShopStub.Request upload = sent(sent, "material/upload-material");
        assertEquals("1545", upload.params.get("merchandiseId"));
        assertEquals("2", upload.params.get("fileType"));
        String file = upload.params.get("file");
        assertTrue("cover address " + file, file.matches("\\[\\{\"imgUrl\":\"https://img-test\\.shop\\.example/shareOrder/android/1545/story/[^\"]+\",\"videoUrl\":\"https://[^\"]+\\.mp4\"\\}\\]"));
        // the list reloads at once: the new video material is first, under review
        assertTop("MaterialYsActivity");
        assertTrue(count(sent, "material/paged-user-materials") >= 1);
        List<String> shown = screenTexts();
        assertEquals(shown.toString(), List.of("陈佳", "审核中...", "坚果配酸奶很香", "每日坚果30袋"),
                List.of(shown.get(1), shown.get(3), shown.get(4), shown.get(5)));
    }

    @Test
    public void submitWaitsForTextAndPictureAndDeleteAsksFirst() throws Exception {
        openMyMaterial();
        phone.steps("tap:rl_bottom;wait;tap:mUploadMaterial#2;tap:ll_upload_image;wait");
        assertFalse("nothing to submit yet", phone.find("tv_commit").isEnabled());
        phone.apply("type:et_desc=坚果配酸奶很香");
        assertFalse("a text alone is not enough", phone.find("tv_commit").isEnabled());
        phone.steps("tap:imageView;wait");
        pickInPicker(picture("IMG_2032.png"));
        assertTrue("text and picture: submit", phone.find("tv_commit").isEnabled());
        phone.steps("back;back;wait");

        // delete the second story: the app asks, then tells the server and drops the row
        assertTop("MaterialYsActivity");
        stub.takeNew();
        phone.steps("tap:mIvMore#2;tap:mTvHaveBuy");
        assertTrue(phone.texts().contains("确定删除这条素材吗？"));
        phone.steps("tap:mTvCancel");
        assertEquals(0, count(stub.takeNew(), "material/delete"));
        phone.steps("tap:mIvMore#2;tap:mTvHaveBuy;tap:mTvDelete;wait");
        assertEquals("7288", sent(stub.takeNew(), "material/delete").params.get("storyId"));
        assertFalse(screenTexts().contains("每日坚果到了，早餐配酸奶刚好。"));

        // the server refuses to delete the first: the app says so and keeps the row
        phone.steps("tap:mIvMore#1;tap:mTvHaveBuy;tap:mTvDelete;wait");
        assertEquals("7301", sent(stub.takeNew(), "material/delete").params.get("storyId"));
        assertTrue(screenTexts().contains("这套全棉四件套睡了一周，亲肤透气，洗了两次也不起球，家里老人也说舒服。"));
        assertEquals("素材已被分享，暂不能删除", toast());
    }
}
