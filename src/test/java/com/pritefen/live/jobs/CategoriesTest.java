package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pritefen.live.ui.classification.ClassificationActivity;
import com.pritefen.live.ui.location.LocationActivity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;

import org.junit.Test;

/** Browse categories (from the home class icons), pick a city from the title bar and open the cart from it. */
public class CategoriesTest extends BrowseCase {

    @Test
    public void classIconOpensItsCategoryAndAPickedCityReloadsIt() throws Exception {
        launchToHome();
        tapText("生鲜水果");
        phone.waitIdle(20000);
        assertTop(ClassificationActivity.class);
        last("merchandise/getClassList");
        // the category list, with the tapped one (id 12) selected and its products loaded
        assertEquals("12", last("merchandise/category/v1.0").params.get("categoryId"));
        assertShows("为你推荐", "休闲零食", "生鲜水果", "美妆个护", "粮油米面", "母婴用品", "高山红富士苹果", "¥35.90", "海南金煌芒果");

        // another category from the list
        tapText("粮油米面");
        phone.waitIdle(10000);
        assertEquals("14", last("merchandise/category/v1.0").params.get("categoryId"));
        assertShows("五常稻花香大米");
        assertNotShown("海南金煌芒果");
        assertNotShown("每日坚果30袋");

        // the title bar's city leads to the city list; a picked city comes back and reloads the content
        int loads = sent("merchandise/category/v1.0").size();
        phone.steps("tap:tv_city;wait");
        assertTop(LocationActivity.class);
        last("location/district");
        assertShows("热门城市", "上海市", "杭州市");
        tapText("杭州市");
        phone.waitIdle(10000);
        assertTop(ClassificationActivity.class);
        assertShows("杭州市");
        assertEquals(loads + 1, sent("merchandise/category/v1.0").size());

        tapText("五常稻花香大米");
        phone.waitIdle(10000);
        assertTop(ProductDetailThirdActivity.class);
        assertEquals("1544", last("merchandiseDetail/getBasicDetail").params.get("merchandiseId"));

        // logged out, the bar's cart icon: a guest has no cart, the server's 401 leads to the login
        phone.steps("back;wait");
        phone.takeToasts();
        phone.steps("tap:rl_car;wait");
        last("api/cart/show");
        assertTop(com.pritefen.live.ui.verification.VerficationActivity.class);
        assertTrue(phone.takeToasts().contains("身份失效，请重新登录"));
        // logged in, the same icon opens the user's own cart
        phone.steps("type:verifytelephone=13700001111;tap:getverifycode;wait;type:verifycode=" + SMS_CODE + ";tap:login_btn;wait");
        tapText("生鲜水果");
        phone.steps("wait;tap:rl_car;wait");
        assertTop(com.pritefen.live.ui.shoppingcart.ShoppingCarActivity.class);
        assertShows("王晓明", "13700001111", "结算(3)");
    }
}
