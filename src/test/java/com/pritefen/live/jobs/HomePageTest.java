package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;

import org.junit.Test;

/** The home page's shopping tab (banners, class slider, floors, promotions, live timeline, recommended). */
public class HomePageTest extends BrowseCase {

    @Test
    public void homeShowsItsBlocksAndARecommendedProductOpensItsDetail() throws Exception {
        launchToHome();
        // the page is built from its own requests
        for (String path : new String[]{"resource/resource-location", "resource/up-floor-resource", "resource/down-floor-resource",
                "indexRecommend/new/promotion-package", "live-broadcast/timeline"}) {
            last(path);
        }
        assertEquals("5", last("recommend/merchandise/v1.0").params.get("recommendType"));
        // class icons, the flash-sale rounds with their products, and the "more" entry
        assertShows("休闲零食", "母婴用品", "10:00", "20:00", "五常稻花香大米", "¥71.00", "更多");
        // the fourth class icon opens category 14, and is named as the category list names it
        assertEquals("粮油米面", phone.texts().get(phone.texts().indexOf("美妆个护") + 1));

        // further down: the live timeline (a running live with its countdown) and "recommended for you"
        phone.apply("scroll:text:直播中");
        assertShows("直播中");
        assertShowsPart("后结束");
        phone.steps("scroll:text:为你推荐;scroll:text:阿克苏冰糖心苹果");
        assertShows("为你推荐", "阿克苏冰糖心苹果", "¥62.00");

        tapText("阿克苏冰糖心苹果");
        phone.waitIdle(20000);
        assertTop(ProductDetailThirdActivity.class);
        assertEquals("1542", phone.top().getIntent().getStringExtra("key_productg_details_id"));
        assertEquals("1542", last("merchandiseDetail/getBasicDetail").params.get("merchandiseId"));
        assertShows("新疆阿克苏冰糖心苹果 10斤 产地直发");
    }

    @Test
    public void recommendedPriceIsDrawnInThePriceColour() throws Exception {
        launchToHome();
        phone.steps("scroll:text:为你推荐;scroll:text:阿克苏冰糖心苹果");
        // the price view's own dark grey (#121212), not a colour made of a resource id
        assertEquals(0xFF121212, ((TextView) phone.find("text:¥62.00")).getCurrentTextColor());
    }
}
