package com.pritefen.live;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

import shopstub.ShopStub;

/**
 * Base of the tests that run the app from its start: one shop stand-in per Robolectric sandbox (the app
 * reads its server setting once per sandbox), the app pointed at it through its own setting, and a
 * driver doing the phone's part, on a phone that speaks Chinese (zh-CN), as the app's host does.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi", shadows = AppDriver.ShownToast.class)
public abstract class AppTestCase {

    /** The phone number and SMS code the login helpers type (the stand-in accepts any). */
    protected static final String PHONE = "13912345678";
    protected static final String SMS_CODE = "246810";
    /** Checks the user's cart out with WeChat, which never pays: the order waits first on 我的订单's 待付款 tab. */
    protected static final String UNPAID_CART_ORDER = "tap:main_car_linear;wait;tap:btnOperateAccount;wait;tap:tvWeachtPay;wait:5;back";

    protected static ShopStub stub;
    protected AppDriver phone;

    @Before
    public void pointAppAtStandIn() throws Exception {
        if (stub == null) stub = ShopStub.start(0, new File(ShopStub.DEFAULT_DATA));
        AppDriver.pointAppAt(stub.baseUrl());
        stub.reset();
        stub.takeNew();
        phone = new AppDriver(stub);
    }

    /** The test's activities leave, so they stop hearing the app's messages in the next test. */
    @After
    public void closeApp() throws Exception {
        if (phone != null) phone.close();
        // the next test is a new start of the app, as in a new process: the singletons that tests
        // change (the picked city, the phone's WeChat in the app's API, the checkout's coupons, cards and coins) go with this one
        forget(com.pritefen.live.engine.LocationEngine.class, "mInstante");
        forget(AppConfig.class, "mIWXAPI");
        forget(com.pritefen.live.engine.GiftDiscountGoldEngine.class, "mInstance");
    }

    private static void forget(Class<?> owner, String staticField) throws Exception {
        java.lang.reflect.Field f = owner.getDeclaredField(staticField);
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Starts the app as the phone does and lands on the Home tab: launch, allow the location
     * permission the splash asks for, wait for the splash to open MainActivity, and close the
     * first-start mobile-data notice if it shows.
     */
    protected void launchToHome() throws Exception {
        phone.launch();
        phone.steps("allow;wait");
        expectTop("ui.MainActivity", "the splash did not open the main screen");
        if (phone.dialog() != null && phone.texts().contains("知道了")) phone.apply("tap:tv_net_state_know");
    }

    /** Closes with this button each dialog on the screen that has it: the app may show one card twice over. */
    protected void closeDialogs(String closeId) throws Exception {
        int id = phone.top().getResources().getIdentifier(closeId, "id", phone.top().getPackageName());
        while (phone.dialog() != null && phone.dialog().findViewById(id) != null) phone.apply("tap:" + closeId);
    }

    /**
     * From the main screen while logged out: taps the Profile tab (the phone login opens), types the
     * phone number, asks for the SMS code, types it and confirms; then confirms the shop binding a
     * fan user of the stand-in meets (BindingRecommendActivity), and taps the Profile tab again.
     * Ends on the Profile tab of the logged-in user.
     */
    protected void logIn() throws Exception {
        logIn(PHONE);
    }

    /** {@link #logIn()} with another phone number: the stand-in's user of that number logs in. */
    protected void logIn(String phoneNumber) throws Exception {
        phone.apply("tap:main_my_linear");
        expectTop("ui.verification.VerficationActivity", "the Profile tab did not open the phone login");
        phone.steps("type:verifytelephone=" + phoneNumber + ";tap:getverifycode;wait;type:verifycode=" + SMS_CODE + ";tap:login_btn;wait");
        if (phone.top() != null && phone.top().getClass().getName().endsWith(".BindingRecommendActivity")) {
            phone.steps("tap:recommend_apply_btn;wait");
        }
        expectTop("ui.MainActivity", "the login did not return to the main screen");
        phone.steps("tap:main_my_linear;wait");
    }

    /** {@link #launchToHome()} then {@link #logIn()}: the app started and logged in, on the Profile tab. */
    protected void launchLoggedIn() throws Exception {
        launchLoggedIn(PHONE);
    }

    /** {@link #launchLoggedIn()} as the stand-in's user of this phone number. */
    protected void launchLoggedIn(String phoneNumber) throws Exception {
        launchToHome();
        logIn(phoneNumber);
    }

    /** The text of the latest toast (the app's toasts are views holding a TextView), or null. */
    protected static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (t.getView() != null) AppDriver.texts(t.getView(), texts);
        return texts.isEmpty() ? null : String.join(" ", texts);
    }

    private void expectTop(String cls, String what) {
        String top = phone.top() == null ? "(none)" : phone.top().getClass().getName();
        if (!top.equals(AppDriver.PACKAGE + "." + cls)) {
            throw new AssertionError(what + ": top is " + top + ", texts " + phone.texts());
        }
    }
}
