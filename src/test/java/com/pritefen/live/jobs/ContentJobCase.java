package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pritefen.live.AppTestCase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import shopstub.ShopStub;

/**
 * Shared steps of the content jobs' tests (materials, stories, chat rooms, messages, web pages): a tap
 * on a label and a pick in the image picker (through the driver's steps), and reading what the app
 * shows and sends.
 */
public abstract class ContentJobCase extends AppTestCase {

    /** The stand-in's selector (userType 0): the material and selection services show for it. */
    protected static final String SELECTOR_PHONE = "13700006688";

    /**
     * Taps the shown label with this text, as a finger does (a list row or grid cell whose label is
     * all the user reads): scrolled into view first when it is below the fold.
     */
    protected void tapText(String text) throws Exception {
        settle();
        phone.apply("tap:text:" + text);
    }

    /**
     * Lets the screen draw, as the display does: scrolls that finish while drawing (a pager
     * moving to the tapped tab) come to rest.
     */
    protected void settle() {
        if (phone.top() == null) return;
        View root = phone.top().getWindow().getDecorView();
        if (root.getWidth() == 0) return;
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 3; i++) {
            root.draw(new android.graphics.Canvas(b));
            phone.idle();
        }
    }

    /** Swipes the list (a pull-to-refresh list by its id) until its row at this position shows. */
    protected void scrollList(String id, int position) {
        View v = phone.find(id);
        if (v instanceof com.handmark.pulltorefresh.library.PullToRefreshBase) {
            v = ((com.handmark.pulltorefresh.library.PullToRefreshBase<?>) v).getRefreshableView();
        }
        ((android.widget.AbsListView) v).setSelection(position);
        phone.idle();
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        phone.idle();
    }

    /** Closes the first-use guide pages (TipsManagerActivity) the screen put over itself. */
    protected void closeGuides() throws Exception {
        for (int i = 0; i < 5 && "TipsManagerActivity".equals(top()); i++) phone.steps("tap:tips_image;wait");
    }

    /** The texts of the foreground activity itself, under any dialog. */
    protected List<String> screenTexts() {
        List<String> out = new ArrayList<>();
        collect(phone.top().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    protected void assertScreen(String... texts) {
        List<String> shown = screenTexts();
        for (String t : texts) assertTrue("'" + t + "' not shown on " + top() + ": " + shown, shown.contains(t));
    }

    protected void assertTop(String simpleName) {
        assertEquals("foreground screen", simpleName, top());
    }

    protected String top() {
        Activity a = phone.top();
        return a == null ? "(none)" : a.getClass().getSimpleName();
    }

    /** The text of the latest toast (the app's own toasts carry a view), or "". */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return "";
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        if (t.getView() == null) return "";
        List<String> out = new ArrayList<>();
        collect(t.getView(), out);
        return String.join(" ", out);
    }

    /** The last request to this path among these; fails when there is none. */
    protected static ShopStub.Request sent(List<ShopStub.Request> requests, String path) {
        ShopStub.Request found = null;
        for (ShopStub.Request r : requests) if (r.path.equals(path)) found = r;
        if (found == null) fail("no request to /" + path + " in " + requests);
        return found;
    }

    protected static int count(List<ShopStub.Request> requests, String path) {
        int n = 0;
        for (ShopStub.Request r : requests) if (r.path.equals(path)) n++;
        return n;
    }

    /** A small picture in the phone's storage, as the camera or gallery would hold it. */
    protected static File picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF88AA66);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    /** In the image picker the app opened: picks these pictures and confirms (the picker's result). */
    protected void pickInPicker(File... pictures) throws Exception {
        phone.pick(pictures);
    }
}
