package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * Job 33, my material: a selector opens "素材管理" on the Profile tab, picks a bought product to publish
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
        assertScreen("素材管理", "这款蚕丝被盖了一周，轻薄透气，晚上不闷热，家里老人也说舒服，推荐给怕热的朋友。", "审核中...", "发布素材");

        phone.steps("tap:rl_bottom;wait");
        assertTop("PublishMaterialYsActivity");
        assertScreen("桑蚕丝夏凉被", "陶土养生砂锅 3L");
        phone.steps("tap:mUploadMaterial#1;tap:ll_upload_image;wait");
        assertTop("CreateMaterialUploadActivity");
        assertScreen("图片素材", "桑蚕丝夏凉被 200x230cm 可机洗");

        phone.steps("tap:imageView;wait");
        pickInPicker(picture("IMG_2031.png"));
        phone.steps("type:et_desc=盖了一周，轻薄不闷热;tap:tv_commit;wait");

        List<ShopStub.Request> sent = stub.takeNew();
        ShopStub.Request upload = sent(sent, "material/upload-material");
        assertEquals("10086", upload.params.get("merchandiseId"));
        assertEquals("1", upload.params.get("fileType"));
        assertEquals("盖了一周，轻薄不闷热", upload.params.get("storyBody"));
        String file = upload.params.get("file");
        assertTrue("picture address " + file, file.matches("\\[\\{\"imgUrl\":\"https://img-test\\.shop\\.example/shareOrder/android/10086/story/[^\"]+\".*"));
        // the publish screens close and the list reloads
        assertTop("MaterialYsActivity");
        assertTrue(count(sent, "material/paged-user-materials") >= 1);
    }

    @Test
    public void submitWaitsForTextAndPictureAndDeleteAsksFirst() throws Exception {
        openMyMaterial();
        phone.steps("tap:rl_bottom;wait;tap:mUploadMaterial#2;tap:ll_upload_image;wait");
        assertFalse("nothing to submit yet", phone.find("tv_commit").isEnabled());
        phone.apply("type:et_desc=砂锅炖汤很香");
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
        assertFalse(screenTexts().contains("炖汤用的砂锅到了，试了一锅排骨汤。"));
    }
}
