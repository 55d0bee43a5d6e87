package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritefen.live.AppTestCase;

import org.junit.Before;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopstub.ShopStub;

/**
 * Shared steps of the browse and share jobs' tests (home, topics, categories, search, product detail,
 * specs and cart, share): finding shown views by their text, scrolling a list as a finger would, and
 * reading what the app sent to the stand-in.
 */
public abstract class BrowseCase extends AppTestCase {

    /** Requests before this index were sent before the current test began. */
    private static int firstRequest;

    @Before
    public void markFirstRequest() {
        firstRequest = stub.all().size();
    }

    /** The stand-in's shop partner (userType 0), who sees the partner-only entries. */
    protected static final String PARTNER_PHONE = "13700006688";

    /**
     * From the main screen while logged out: the Profile tab opens the phone login, where this phone
     * number and the SMS code log in (as AppTestCase.logIn does for its fan user). Ends on the Profile tab.
     */
    protected void logInAs(String phoneNumber) throws Exception {
        phone.apply("tap:main_my_linear");
        phone.steps("type:verifytelephone=" + phoneNumber + ";tap:getverifycode;wait;type:verifycode=" + SMS_CODE + ";tap:login_btn;wait");
        if (phone.top() != null && phone.top().getClass().getName().endsWith(".BindingRecommendActivity")) {
            phone.steps("tap:recommend_apply_btn;wait");
        }
        assertEquals("the login did not return to the main screen", "MainActivity", phone.top().getClass().getSimpleName());
        phone.steps("tap:main_my_linear;wait");
    }

    /** A finger on the view showing this text. */
    protected void tapText(String text) throws Exception {
        tapText(text, 1);
    }

    /** A finger on the n-th view showing this text. */
    protected void tapText(String text, int nth) throws Exception {
        phone.apply("tap:text:" + text + "#" + nth);
    }

    /** Brings the list's item at this position on screen, as a fling would. */
    protected void scrollList(String listId, int position) {
        View list = phone.find(listId);
        if (list instanceof RecyclerView) ((RecyclerView) list).scrollToPosition(position);
        else ((AbsListView) list).setSelection(position);
        phone.idle();
    }

    protected void assertTop(Class<? extends Activity> cls) {
        assertEquals("foreground screen (texts " + phone.texts() + ")", cls, phone.top().getClass());
    }

    protected void assertShows(String... texts) {
        List<String> shown = phone.texts();
        for (String t : texts) assertTrue("'" + t + "' not shown in " + shown, shown.contains(t));
    }

    protected void assertShowsPart(String part) {
        for (String s : phone.texts()) if (s.contains(part)) return;
        fail("nothing containing '" + part + "' shown in " + phone.texts());
    }

    protected void assertNotShown(String text) {
        assertTrue("'" + text + "' shown", !phone.texts().contains(text));
    }

    /** The requests to this path since the start of the test, oldest first. */
    protected static List<ShopStub.Request> sent(String path) {
        List<ShopStub.Request> out = new ArrayList<>();
        List<ShopStub.Request> all = stub.all();
        for (ShopStub.Request r : all.subList(firstRequest, all.size())) if (r.path.equals(path)) out.add(r);
        return out;
    }

    /** The latest request to this path; fails when there is none. */
    protected static ShopStub.Request last(String path) {
        List<ShopStub.Request> all = sent(path);
        if (all.isEmpty()) fail("no request to /" + path);
        return all.get(all.size() - 1);
    }

    /** The text of the latest toast (the app's toasts carry their own view), or null. */
    protected static String toast() {
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return null;
        List<String> texts = new ArrayList<>();
        collect(t.getView(), texts);
        return String.join(" ", texts);
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
