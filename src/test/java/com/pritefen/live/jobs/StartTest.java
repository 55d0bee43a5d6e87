/*
 * Walks the app from a cold launch to a logged-in user's cart. The splash screen asks for location
 * permission; allowing it leads to the main screen, whose home texts come from the stub's answers.
 * After login, the test checks the login and register requests the stub recorded and the profile
 * texts, then opens the cart tab.
 */
package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pritefen.live.AppTestCase;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import shopstub.ShopStub;

/** The launcher chain: splash, main screen with the home page, phone login, the logged-in tabs. */
public class StartTest extends AppTestCase {

    @Test
    public void startShowsHomeThenLoginShowsTheUsersTabs() throws Exception {
        phone.launch();
        assertTrue(phone.top().getClass().getName().endsWith(".SplashScreenActivity"));
        assertNotNull("the splash asks for the location permission", phone.askedPermissions());

        phone.steps("allow;wait");
        assertTrue(phone.top().getClass().getName().endsWith(".ui.MainActivity"));
        // Any dialog already over the home page is closed through its tv_net_state_know button, so
        // the texts read next are the page's own.
        if (phone.dialog() != null) phone.apply("tap:tv_net_state_know");
        // the home page is built from the stand-in's answers: class icons, promotions, live timeline
        List<String> home = phone.texts();
        assertTrue(home.toString(), home.containsAll(Arrays.asList("休闲零食", "五常稻花香大米", "每日坚果30袋")));

        logIn();
        ShopStub.Request login = request("user-login/app/login");
        assertEquals(PHONE, login.params.get("originalPhone"));
        assertEquals(SMS_CODE, login.params.get("captcha"));
        assertEquals("200017", request("user-login/app/register").params.get("leaderId"));
        List<String> profile = phone.texts();
        assertTrue(profile.toString(), profile.containsAll(Arrays.asList("李晓梅", "ID：100238", "我的订单")));

        phone.steps("tap:main_car_linear;wait");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("购物车", "高山红富士苹果", "结算(3)")));
    }

    /**
     * Searches every request the stub recorded, not only new ones, and returns the first whose
     * path matches exactly; if none matches, the test fails.
     */
    private static ShopStub.Request request(String path) {
        for (ShopStub.Request r : stub.all()) if (r.path.equals(path)) return r;
        throw new AssertionError("no request to " + path);
    }
}
