package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.pritefen.live.AppTestCase;

import org.junit.Before;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopstub.ShopStub;

/**
 * Shared steps of the live and video jobs' tests. A live room never stops animating (its ambient
 * likes float up every second), so the display's frames follow the phone's clock here: the driver's
 * waits move the clock, and the frames due on the way are drawn.
 */
public abstract class LiveJobCase extends AppTestCase {

    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /** From the main screen: the Home tab, then its "live" sub-tab. */
    protected void openLiveTab() throws Exception {
        phone.steps("tap:main_homepage_ll;wait;tap:tab_live_layout_tv#2;wait");
    }

    /** The user's swipe that brings a list's row on screen. */
    protected void scrollTo(String listId, int position) {
        ((RecyclerView) phone.find(listId)).scrollToPosition(position);
        phone.idle();
    }

    /** A tap on a tab strip's n-th tab (0-based). */
    protected void selectTab(String tabLayoutId, int n) throws Exception {
        ((TabLayout) phone.find(tabLayoutId)).getTabAt(n).view.performClick();
        phone.steps("wait");
    }

    /** The text of the shown view with this id ("id#n": the n-th). */
    protected String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    protected void expectTop(String simpleName) {
        String top = phone.top() == null ? "(none)" : phone.top().getClass().getSimpleName();
        assertEquals("foreground screen (texts " + phone.texts() + ")", simpleName, top);
    }

    /** The latest toast's text (the app's toasts carry their own text view). */
    protected static String toast() {
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        Toast t = ShadowToast.getLatestToast();
        return t == null || t.getView() == null ? null : text(t.getView());
    }

    private static String text(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = text(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The last request to this path among these; fails when there is none. */
    protected static ShopStub.Request sent(List<ShopStub.Request> requests, String path) {
        ShopStub.Request found = null;
        for (ShopStub.Request r : requests) {
            if (r.path.equals(path)) found = r;
        }
        if (found == null) fail("no request to /" + path + " in " + requests);
        return found;
    }

    protected static boolean any(List<ShopStub.Request> requests, String path) {
        for (ShopStub.Request r : requests) {
            if (r.path.equals(path)) return true;
        }
        return false;
    }
}
