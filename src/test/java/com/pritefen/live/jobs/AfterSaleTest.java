package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.ui.aftersale.AfterSaleActivity;
import com.pritefen.live.ui.aftersale.AfterSaleApplyActivity;
import com.pritefen.live.ui.order.DialogOrderRefundActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import shopstub.ShopStub;

/**
 * After-sale. From an order's detail, a line item's "申请售后" opens the form (count, phone,
 * reason, description, photos uploaded through the cloud-storage stand-in); a line item already in
 * after-sale opens its progress, whose refund schedule opens the refund notice.
 */
public class AfterSaleTest extends ShopJobCase {

    private void openOrderDetail(int productRow) throws Exception {
        startLoggedIn();
        phone.steps("tap:my_allOrderTv;wait;tap:ivMerchandise#" + productRow + ";wait");
        stub.takeNew();
    }

    /** The phone's photo picker: the user picks one picture and confirms. */
    private File pickPhoto() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_20260224_091502.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        phone.pick(photo);
        return photo;
    }

    @Test
    public void applyWithAPhotoThenSeeItPending() throws Exception {
        openOrderDetail(4);
        assertShows("申请售后");
        phone.steps("tap:btnStatus;wait");
        assertEquals(AfterSaleApplyActivity.class, phone.top().getClass());
        sent(stub.takeNew(), "saleSupport/get-sale-support-reason");
        assertShows("秦岭土蜂蜜 500g 玻璃瓶", "¥68.00", "x1", "添加图片");

        phone.steps("type:et_count=1;type:et_phone=13811112222;tap:ll_reason;tap:btnSelect");
        assertShows("商品破损");
        phone.steps("type:et_des=瓶盖开裂，蜂蜜渗到外箱;tap:tv_desc;wait:2");
        pickPhoto();
        assertEquals(AfterSaleApplyActivity.class, phone.top().getClass());

        // the cloud-storage stand-in keeps the bucket in this folder
        File bucketRoot = Files.createTempDirectory("cos").toFile();
        System.setProperty("cos.bucket.dir", bucketRoot.getPath());
        try {
            phone.steps("tap:btn_apply;wait:5");
        } finally {
            System.clearProperty("cos.bucket.dir");
        }
        List<ShopStub.Request> r = stub.takeNew();
        ShopStub.Request apply = sent(r, "saleSupport/apply-sale-support");
        assertEquals("8800111", apply.params.get("suborderId"));
        assertEquals("1", apply.params.get("damageCount"));
        assertEquals("13811112222", apply.params.get("mobile"));
        assertEquals("1", apply.params.get("serviceReason"));
        assertEquals("瓶盖开裂，蜂蜜渗到外箱", apply.params.get("reasonDesc"));
        // the photo's address in the bucket, under the sub-order's after-sale folder
        String image = apply.params.get("imageList");
        assertTrue(image, image.startsWith(Constants.qCloudHost + "/saleSupport/8800111/") && image.endsWith(".jpg"));
        assertFalse("one photo", image.contains(","));
        File stored = new File(bucketRoot, Constants.qCloudBucketName + image.substring(Constants.qCloudHost.length()));
        assertTrue("uploaded to the bucket: " + stored, stored.isFile());

        // the form closes and the progress opens: under review
        assertEquals(AfterSaleActivity.class, phone.top().getClass());
        assertEquals("8800111", sent(r, "saleSupport/check-sale-support").params.get("suborderId"));
        phone.steps("back");
        // the progress is the application just sent, with its photo
        assertShows("待审核", "13811112222", "瓶盖开裂，蜂蜜渗到外箱", "商品破损");
        assertEquals(1, ((android.widget.GridView) phone.find("gridView")).getAdapter().getCount());
        // the order's item is in after-sale now: no more 申请售后
        phone.steps("back;wait");
        assertShows("秦岭土蜂蜜 500g 玻璃瓶", "售后中");
        assertFalse(phone.texts().contains("申请售后"));

        // the 退款/售后 tab lists the orders with an item in after-sale: this one and the tea in after-sale before
        phone.steps("back;wait;tap:text:退款/售后;wait");
        assertEquals("5", sent(stub.takeNew(), "payorder/list").params.get("orderType"));
        List<String> tab = shownPage();
        assertTrue(tab.toString(), tab.contains("秦岭土蜂蜜") && tab.contains("白牡丹白茶"));
        assertFalse(tab.toString(), tab.contains("共2件商品")); // the unpaid order is in no after-sale
    }

    /** The texts of the order list's page of the tab chosen (the pager keeps its neighbours too). */
    private List<String> shownPage() {
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) phone.find("vp_scroll");
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin())) texts(pager.getChildAt(i), texts);
        }
        return texts;
    }

    private static void texts(android.view.View v, List<String> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The form's checks in order; with no photo it says so and sends nothing. */
    @Test
    public void formChecks() throws Exception {
        openOrderDetail(4);
        phone.steps("tap:btnStatus;wait;tap:btn_apply");
        assertEquals("请填写申请售后的商品数量", toast());
        phone.steps("type:et_count=1;type:et_phone=1380013800;tap:btn_apply");
        assertEquals("请填写正确的联系电话", toast());
        phone.steps("type:et_phone=13800138000;tap:btn_apply");
        assertEquals("请选择售后原因", toast());
        phone.steps("tap:ll_reason;tap:btnSelect;tap:btn_apply");
        assertEquals("请填写问题描述", toast());
        phone.steps("type:et_des=少发一瓶;tap:btn_apply;wait:3");
        assertEquals("请上传商品图片", toast());
        assertFalse(any(stub.takeNew(), "saleSupport/apply-sale-support"));
    }

    @Test
    public void progressOfACompensatedItemAndItsRefund() throws Exception {
        openOrderDetail(3);
        assertShows("售后中");
        phone.steps("tap:btnStatus;wait");
        assertEquals(AfterSaleActivity.class, phone.top().getClass());
        assertEquals("8800142", sent(stub.takeNew(), "saleSupport/check-sale-support").params.get("suborderId"));
        assertShows("已赔付", "质量问题", "茶饼受潮发霉", "售后原因", "问题描述");
        assertShowsPart("现金赔付：128.00元");

        phone.steps("tap:tv_schedule;wait");
        ShopStub.Request status = sent(stub.takeNew(), "revokeOrder/show-compensate-status");
        assertEquals("5200014", status.params.get("orderId"));
        assertEquals("8800142", status.params.get("suborderId"));
        assertEquals(DialogOrderRefundActivity.class, phone.top().getClass());
        assertShowsPart("128.00元");
        assertShowsPart("退款状态：退款成功");
        assertShowsPart("微信零钱");
    }
}
