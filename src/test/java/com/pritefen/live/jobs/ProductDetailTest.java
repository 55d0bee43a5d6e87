package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pritefen.live.ui.dialog.DeliveryAreaDialog;
import com.pritefen.live.ui.dialog.ProductSelectRegionDialog;
import com.pritefen.live.ui.home.VideoListActivity;
import com.pritefen.live.ui.material.youshi.MaterialYsActivity;
import com.pritefen.live.ui.product.GalleryActivity;
import com.pritefen.live.ui.product.fourth.SelectorOrderDetailsActivity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.product.third.ProductDetailThirdCommentActivity;

import org.junit.Test;

/** A product's detail page, its notes and region dialogs, and its sub-screens. */
public class ProductDetailTest extends BrowseCase {

    private void openAppleFromHome() throws Exception {
        launchToHome();
        scrollList("recyclerView", 8);
        tapText("阿克苏冰糖心苹果");
        phone.waitIdle(20000);
        assertTop(ProductDetailThirdActivity.class);
    }

    @Test
    public void detailShowsTheProductItsNotesRegionsAndVideos() throws Exception {
        openAppleFromHome();
        for (String path : new String[]{"merchandiseDetail/getBasicDetail", "merchandiseDetail/cacheMerchTypeList", "merchandiseDetail/deliveryInfo",
                "merchandiseDetail/listCommends", "material/list-materials", "video/list-merchandise-video"}) {
            assertEquals(path, "1542", last(path).params.get("merchandiseId"));
        }
        assertEquals("4", last("recommend/merchandise/v1.0").params.get("recommendType"));
        // price, names, the default spec (10斤 of the two) and the delivery line
        assertShows("¥62.00", "阿克苏冰糖心苹果", "新疆阿克苏冰糖心苹果 10斤 产地直发", "已售1268件", "已选1件10斤装", "至 北京市 北京市", "预计3-5天送达");
        // its promotion (801) and its price before it
        assertShows("促销", "满减 满100减10", "¥69.00");
        // 1542 is on promotion: its header reads as the normal one, the price over the name and subtitle, 已售 at the right
        java.util.List<String> t = phone.texts();
        assertTrue(t.toString(), t.indexOf("¥62.00") < t.indexOf("阿克苏冰糖心苹果") && t.indexOf("阿克苏冰糖心苹果") < t.indexOf("已售1268件"));
        assertTrue(phone.find("text:已售1268件").getLeft() > 0);
        // the seller-orders row is a partner's alone
        assertTrue(sent("merchandiseDetail/salerOrderCount").isEmpty());
        // the banner starts with a video: its two tabs say which is which
        assertShows("视频", "图片");

        // the notes bar opens the delivery notes
        View list = phone.find("recyclerView");
        list.scrollBy(0, 700);
        phone.idle();
        phone.steps("tap:infobar_intro;wait:2");
        assertTrue(phone.dialog() instanceof DeliveryAreaDialog);
        assertShows("付款后48小时内发货");
        phone.apply("tap:btn_complete");

        // the delivery bar asks for the regions the product ships to; a picked city reloads the page
        int loads = sent("merchandiseDetail/getBasicDetail").size();
        phone.steps("tap:infobar_delivery;wait:5");
        assertEquals("1542", last("address/list-pcd").params.get("merchandiseId"));
        assertTrue(phone.dialog() instanceof ProductSelectRegionDialog);
        tapText("浙江省");
        phone.waitIdle(2000);
        tapText("杭州市");
        phone.waitIdle(10000);
        assertEquals(null, phone.dialog());
        assertEquals(loads + 1, sent("merchandiseDetail/getBasicDetail").size());

        // the "如市说" row leads to the product's videos
        scrollList("recyclerView", 2);
        phone.steps("tap:view_sub_title;wait");
        assertTop(VideoListActivity.class);
        assertEquals("1542", last("video/paged-merchandise-video").params.get("merchandiseId"));
        assertShows("如市说", "开箱试吃：产地直发到底有多新鲜", "买家秀：到手实拍");
    }

    @Test
    public void aLoggedInUsersPickedCityIsWhereTheProductShips() throws Exception {
        // (logged out, the app keeps sending its first city: HeaderUtils fills that header once)
        launchToHome();
        logInAs(PARTNER_PHONE);
        phone.steps("tap:main_homepage_ll;wait;tap:home_and_live_fragment_ll_search;wait;type:search_edit=苹果;enter:search_edit;wait");
        tapText("阿克苏冰糖心苹果");
        phone.waitIdle(20000);
        phone.steps("tap:infobar_delivery;wait:5");
        tapText("上海市");
        phone.waitIdle(2000);
        tapText("上海市");
        phone.waitIdle(10000);
        assertShows("至 上海市 上海市");
        // any city the dialog offers
        phone.steps("tap:infobar_delivery;wait:5;tap:text:江苏省;wait:2;tap:text:南京市;wait");
        assertShows("至 江苏省 南京市");
    }

    @Test
    public void detailShowsItsReviewsWhoseRowOpensTheReviewList() throws Exception {
        openAppleFromHome();
        // the 详情 tab scrolls the page to the details, under the product's reviews (王**'s is 1541's)
        phone.steps("tap:tv_tab_title#2;wait:2");
        assertShows("用户评价", "林**", "果子很新鲜，个头均匀，家里人都说甜。");
        assertFalse(phone.texts().contains("王**"));
        // a review's photo opens the gallery at that photo
        phone.steps("tap:iv_comment_pic2;wait:2");
        assertTop(GalleryActivity.class);
        assertShows("2/2");
        phone.steps("back");

        // the reviews' row opens all the product's reviews, whose photos open the gallery too
        tapText("用户评价");
        phone.waitIdle(10000);
        assertTop(ProductDetailThirdCommentActivity.class);
        assertEquals("1542", last("merchandiseDetail/pagedListCommends").params.get("merchandiseId"));
        assertShows("用户评价", "林**", "2024-03-18", "果子很新鲜，个头均匀，家里人都说甜。");
        assertFalse(phone.texts().contains("王**"));
        phone.steps("tap:item_product_image#2;wait:2");
        assertTop(GalleryActivity.class);
        assertShows("2/2");
    }

    @Test
    public void galleryPhotoIsSavedOnceStorageIsAllowed() throws Exception {
        openAppleFromHome();
        phone.steps("tap:tv_tab_title#2;wait:2;tap:iv_comment_pic2;wait:2");
        assertTop(GalleryActivity.class);
        // the first save asks for storage; allowing it saves the photo shown
        phone.steps("tap:save_layout;allow;wait:3");
        assertEquals("图片下载成功", toast());
    }

    @Test
    public void sellerOrdersAndMaterialsOpenWithTheExtrasTheirCallersPass() throws Exception {
        launchToHome();
        // a partner's detail has the row of his orders of the item, which opens them with their count
        logInAs(PARTNER_PHONE);
        closeDialogs("dialog_fragment_zxs_write_iv_close");
        phone.steps("tap:main_homepage_ll;wait:3");
        scrollList("recyclerView", 8);
        tapText("阿克苏冰糖心苹果");
        phone.waitIdle(20000);
        assertEquals("1542", last("merchandiseDetail/salerOrderCount").params.get("merchandiseId"));
        scrollList("recyclerView", 4);
        phone.apply("tap:tv_order_num");
        phone.waitIdle(10000);
        assertTop(SelectorOrderDetailsActivity.class);
        assertEquals("1542", last("merchandiseDetail/salerOrderList").params.get("merchandiseId"));
        assertShows("订单详情", "订单数", "2", "陈**", "已发货", "查看物流", "10斤装", "x1", "周**", "待发货");
        phone.apply("back");

        // the product's materials (the material row passes id, cover and title)
        phone.apply("open:ui.material.youshi.MaterialYsActivity?key_productg_details_id=1542&key_title=阿克苏冰糖心苹果");
        phone.waitIdle(10000);
        assertTop(MaterialYsActivity.class);
        assertEquals("1542", last("material/list-materials/page").params.get("merchandiseId"));
        assertShows("推广素材", "小美优选店", "产地直发，当天采摘当天发货，口感脆甜，推荐给家里有老人孩子的朋友。", "12次", "一键分享");
    }

    @Test
    public void parametersStillShowWhenTheirRowScrollsBackIntoView() throws Exception {
        openAppleFromHome();
        scrollList("recyclerView", 8);
        assertShows("产地", "新疆阿克苏");
        // down to the recommendations and back: the row is bound again with the same parameters
        for (int i = 9; i <= 15; i++) scrollList("recyclerView", i);
        for (int i = 14; i >= 7; i--) scrollList("recyclerView", i);
        assertShows("产地", "新疆阿克苏");
    }
}
