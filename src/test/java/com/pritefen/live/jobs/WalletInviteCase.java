package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.pritefen.live.AppTestCase;
import com.pritefen.live.R;
import com.pritefen.live.ui.web.WebViewFragment;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopstub.ShopStub;

/**
 * Shared steps of the wallet, withdraw, showcase, invite, rights, team, task and counselor tests:
 * log in as the stand-in's fan (the start chain's login) or as one of its partners, scroll to a
 * row before tapping it, follow a link of an H5 page, and read what the app sent and showed.
 */
public abstract class WalletInviteCase extends AppTestCase {

    /** Partner 王晓明 (userType 0, pay password set, a bound bank card, a showcase). */
    protected static final String PARTNER = "13700001111";
    /** Partner 赵小雨 (userType 0, pay password set, no bank card yet). */
    protected static final String PARTNER_WITHOUT_CARD = "13700002222";

    /** Starts the app and logs in with this phone number as a partner (no shop binding); ends on Profile. */
    protected void launchLoggedInAs(String mobile) throws Exception {
        launchToHome();
        phone.apply("tap:main_my_linear");
        phone.steps("type:verifytelephone=" + mobile + ";tap:getverifycode;wait;type:verifycode=" + SMS_CODE + ";tap:login_btn;wait");
        phone.steps("tap:main_my_linear;wait");
        // a partner without a WeChat card is asked for one: close the prompt
        if (phone.dialog() != null) phone.apply("tap:dialog_fragment_zxs_write_iv_close");
        assertTop("ui.MainActivity");
    }

    /** Scrolls the view's scrolling parents until it is on the screen (the user's swipe), then taps it. */
    protected void scrollAndTap(String id) throws Exception {
        phone.steps("scroll:" + id + ";tap:" + id);
    }

    /** The user taps a link in the screen's page, as the start's link step does (the app's client decides what it opens). */
    protected void pageFollows(String url) throws Exception {
        phone.apply("link:" + url);
        phone.waitIdle(5000);
    }

    /** The URL the screen's web fragment loaded. */
    protected String pageUrl() {
        WebViewFragment f = (WebViewFragment) ((FragmentActivity) phone.top()).getSupportFragmentManager().findFragmentById(R.id.rl_root);
        return shadowOf(f.mWebView).getLastLoadedUrl();
    }

    protected void assertTop(String cls) {
        String top = phone.top() == null ? "(none)" : phone.top().getClass().getName();
        assertEquals("top activity (texts " + phone.texts() + ")", "com.pritefen.live." + cls, top);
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

    protected static List<ShopStub.Request> all(List<ShopStub.Request> requests, String path) {
        List<ShopStub.Request> out = new ArrayList<>();
        for (ShopStub.Request r : requests) {
            if (r.path.equals(path)) out.add(r);
        }
        return out;
    }

    protected void assertShows(String... texts) {
        List<String> shown = phone.texts();
        for (String t : texts) {
            assertTrue("'" + t + "' not shown in " + shown + (phone.dialog() != null ? " (dialog " + phone.dialog().getClass().getName() + ")" : ""), shown.contains(t));
        }
    }

    protected void assertShowsNot(String text) {
        List<String> shown = phone.texts();
        assertTrue("'" + text + "' shown in " + shown, !shown.contains(text));
    }

    /** The text of the latest toast (the app's toasts may carry their own view), or null. */
    protected static String toast() {
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        Toast t = ShadowToast.getLatestToast();
        StringBuilder b = new StringBuilder();
        if (t != null && t.getView() != null) collect(t.getView(), b);
        return b.length() == 0 ? null : b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            if (b.length() > 0) b.append(' ');
            b.append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }
}
