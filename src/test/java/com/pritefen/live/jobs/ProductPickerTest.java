package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * The product picker (legacy, reached from publishing a story): categories as tabs,
 * each with its products; a search for products; the picked product goes back to the story.
 */
public class ProductPickerTest extends ContentJobCase {

    @Test
    public void picksAProductByCategoryAndBySearch() throws Exception {
        launchToHome();
        logIn(SELECTOR_PHONE);
        phone.steps("open:ui.seek.SeekActivity;wait");
        closeGuides();
        phone.steps("tap:common_head_right_lay;wait");
        tapText("上传图片");
        phone.waitIdle(10000);
        pickInPicker(picture("IMG_3201.png"));
        phone.waitIdle(10000);
        stub.takeNew();

        phone.steps("tap:publish_product_layout;wait");
        assertTop("PublishProductActivity");
        assertScreen("选择商品", "水果", "家纺", "云南高山红富士苹果 5斤装 脆甜多汁", "海南金煌芒果 5斤 当季现摘");
        assertFalse(screenTexts().contains("全棉四件套 1.8m床 简约条纹"));
        List<ShopStub.Request> sent = stub.takeNew();
        assertTrue(count(sent, "merchandise/classlists") == 1);
        ShopStub.Request first = sent(sent, "merchandise/category");
        assertEquals("31", first.params.get("categoryid"));

        tapText("家纺");
        phone.waitIdle(10000);
        boolean bedding = false;
        for (ShopStub.Request r : stub.takeNew()) bedding |= r.path.equals("merchandise/category") && "32".equals(r.params.get("categoryid"));
        assertTrue("the bedding category's products are asked for", bedding);
        assertScreen("全棉四件套 1.8m床 简约条纹");

        // the search: nothing for one word, the two apples whose names hold another
        phone.steps("tap:common_head_right_lay;wait");
        assertTop("SearchActivity");
        phone.steps("type:search_edit=榴莲;wait");
        assertEquals("榴莲", sent(stub.takeNew(), "merchandise/search").params.get("key"));
        assertScreen("没有找到相关商品");
        // the bedding set is found under the name its tab gave it
        phone.steps("type:search_edit=四件套;wait");
        assertScreen("全棉四件套 1.8m床 简约条纹");
        phone.steps("type:search_edit=苹果;wait");
        ShopStub.Request search = sent(stub.takeNew(), "merchandise/search");
        assertEquals("苹果", search.params.get("key"));
        assertEquals("1", search.params.get("type"));
        assertScreen("云南高山红富士苹果 5斤装 脆甜多汁", "新疆阿克苏冰糖心苹果 10斤 产地直发");
        tapText("云南高山红富士苹果 5斤装 脆甜多汁");
        phone.waitIdle(10000);

        // picker and search close; the story carries the product
        assertTop("SeekPublishActivity");
        assertScreen("云南高山红富士苹果 5斤装 脆甜多汁");
        assertFalse(screenTexts().contains("选择关联商品"));
    }

    @Test
    public void aCategoryListGoesOnToItsNextPage() throws Exception {
        launchToHome();
        logIn(SELECTOR_PHONE);
        stub.takeNew();
        phone.steps("open:ui.seek.PublishProductActivity;wait");
        assertScreen("云南高山红富士苹果 5斤装 脆甜多汁", "海南金煌芒果 5斤 当季现摘");
        // a category's answer gives no page count: its list goes on to page 2 at the end of page 1
        boolean second = false;
        for (ShopStub.Request r : stub.takeNew()) second |= r.path.equals("merchandise/category") && "31".equals(r.params.get("categoryid")) && "2".equals(r.params.get("p"));
        assertTrue("the fruit category's second page is asked for", second);
    }
}
