package com.pritefen.live.jobs;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pritefen.live.AppTestCase;
import com.pritefen.live.engine.GiftDiscountGoldEngine;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.After;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopstub.ShopStub;

/**
 * Shared steps of the shop jobs' tests (cart, orders, after-sale, address, coupons, gift cards, VIP):
 * start from the launcher, answer the permission dialog, be logged in, and read what the app sent.
 */
public abstract class ShopJobCase extends AppTestCase {

    /**
     * The app started and logged in ({@link #launchLoggedIn()}), the start's requests taken. The
     * app's cache of coupons, gift cards and gold (a process-wide singleton) starts empty, as in a
     * new process, whatever an earlier test in this sandbox left in it.
     */
    protected void startLoggedIn() throws Exception {
        startLoggedIn(PHONE);
    }

    /** {@link #startLoggedIn()} as the stand-in's user of this phone number. */
    protected void startLoggedIn(String phoneNumber) throws Exception {
        java.lang.reflect.Field cache = GiftDiscountGoldEngine.class.getDeclaredField("mInstance");
        cache.setAccessible(true);
        cache.set(null, null);
        launchLoggedIn(phoneNumber);
        stub.takeNew();
    }

    /**
     * Closes what the test left open, top first, so the activities' and fragments' event
     * subscriptions (process-wide) end with them and do not act in the next test of this sandbox.
     */
    @After
    public void closeActivities() {
        for (int i = 0; i < 30 && phone != null && phone.top() != null; i++) {
            try {
                phone.top().finish();
                phone.idle();
            } catch (RuntimeException e) {
                // an activity failing in its onDestroy must not hide the test's own result
                System.out.println("  (closing after the test: " + e + ")");
            }
        }
    }

    /** The last payment the app handed to WeChat, or null. */
    protected PayReq lastPay() {
        List<BaseReq> sent = phone.weChat().sent;
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i) instanceof PayReq) return (PayReq) sent.get(i);
        }
        return null;
    }

    /** The one request to this path among those sent since the last take; fails when there is none. */
    protected static ShopStub.Request sent(List<ShopStub.Request> requests, String path) {
        ShopStub.Request found = null;
        for (ShopStub.Request r : requests) {
            if (r.path.equals(path)) found = r;
        }
        if (found == null) fail("no request to /" + path + " in " + requests);
        return found;
    }

    /** The first request to this path among those sent since the last take; fails when there is none. */
    protected static ShopStub.Request first(List<ShopStub.Request> requests, String path) {
        for (ShopStub.Request r : requests) {
            if (r.path.equals(path)) return r;
        }
        fail("no request to /" + path + " in " + requests);
        return null;
    }

    protected static boolean any(List<ShopStub.Request> requests, String path) {
        for (ShopStub.Request r : requests) {
            if (r.path.equals(path)) return true;
        }
        return false;
    }

    protected void assertShows(String... texts) {
        List<String> shown = phone.texts();
        for (String t : texts) {
            assertTrue("'" + t + "' not shown in " + shown, shown.contains(t));
        }
    }

    protected void assertShowsPart(String part) {
        List<String> shown = phone.texts();
        for (String s : shown) {
            if (s.contains(part)) return;
        }
        fail("nothing containing '" + part + "' shown in " + shown);
    }

    /** The text of the latest toast (the app's toasts carry their own view), or null. */
    protected static String toast() {
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        android.widget.Toast t = ShadowToast.getLatestToast();
        StringBuilder b = new StringBuilder();
        if (t != null && t.getView() != null) collect(t.getView(), b);
        return b.length() == 0 ? null : b.toString();
    }

    private static void collect(android.view.View v, StringBuilder b) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
            if (b.length() > 0) b.append(' ');
            b.append(((android.widget.TextView) v).getText());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), b);
        }
    }
}
