package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.pritefen.live.AppTestCase;

import java.util.List;

import shopstub.ShopStub;

/**
 * Shared steps of the live and video jobs' tests. A live room never stops animating (its ambient
 * likes float up every second); the driver's waits end there all the same, as the display's frames
 * follow the phone's clock.
 */
public abstract class LiveJobCase extends AppTestCase {

    /** The stand-in's approved anchor (user 100320, 周雨晴): Profile offers live management. */
    protected static final String ANCHOR_PHONE = "13700004455";
    /** The stand-in's user who may apply to be an anchor (user 100321, 林小溪). */
    protected static final String APPLICANT_PHONE = "13700004466";

    /** From the main screen: the Home tab, then its "live" sub-tab. */
    protected void openLiveTab() throws Exception {
        phone.steps("tap:main_homepage_ll;wait;tap:tab_live_layout_tv#2;wait");
    }

    /** A tap on a tab strip's n-th tab (0-based). */
    protected void selectTab(String tabLayoutId, int n) throws Exception {
        ((TabLayout) phone.find(tabLayoutId)).getTabAt(n).view.performClick();
        phone.steps("wait");
    }

    /** A finger on the shown label with this text (a dialog's first): list rows and menu items without ids. */
    protected void tapText(String label) throws Exception {
        phone.steps("tap:text:" + label + ";wait");
    }

    /** In the image picker the app opened: picks one picture the phone holds and confirms. */
    protected void pickPicture() throws Exception {
        phone.steps("pick:image;wait");
    }

    /** In the picker the app opened: picks one video the phone holds (this long) and confirms. */
    protected void pickVideo(long durationMs) throws Exception {
        phone.steps("pick:video=" + durationMs / 1000 + ";wait");
    }

    /** The text of the shown view with this id ("id#n": the n-th). */
    protected String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    protected void expectTop(String simpleName) {
        String top = phone.top() == null ? "(none)" : phone.top().getClass().getSimpleName();
        assertEquals("foreground screen (texts " + phone.texts() + ")", simpleName, top);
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
