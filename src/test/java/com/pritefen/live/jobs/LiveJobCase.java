package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.entity.LocalMedia;

import com.pritefen.live.AppTestCase;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import shopstub.ShopStub;

/**
 * Shared steps of the live and video jobs' tests. A live room never stops animating (its ambient
 * likes float up every second), so the display's frames follow the phone's clock here: the driver's
 * waits move the clock, and the frames due on the way are drawn.
 */
public abstract class LiveJobCase extends AppTestCase {

    /** The stand-in's approved anchor (user 100320, 周雨晴): Profile offers live management. */
    protected static final String ANCHOR_PHONE = "13700004455";
    /** The stand-in's user who may apply to be an anchor (user 100321, 林小溪). */
    protected static final String APPLICANT_PHONE = "13700004466";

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

    /**
     * The user takes a moment before the next tap: the phone's clock moves on, and so does the wall
     * clock that library code reads directly (the image picker ignores a second call within 800 ms).
     */
    protected void pause(long ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        phone.idle();
    }

    /** A tap on a tab strip's n-th tab (0-based). */
    protected void selectTab(String tabLayoutId, int n) throws Exception {
        ((TabLayout) phone.find(tabLayoutId)).getTabAt(n).view.performClick();
        phone.steps("wait");
    }

    /** A finger on the shown label with this text (a dialog's first): list rows and menu items without ids. */
    protected void tapText(String label) throws Exception {
        List<View> roots = new ArrayList<>();
        if (phone.dialog() != null) roots.add(phone.dialog().getWindow().getDecorView());
        roots.add(phone.top().getWindow().getDecorView());
        for (View root : roots) {
            View v = findText(root, label);
            if (v == null) continue;
            int[] xy = new int[2];
            v.getLocationInWindow(xy);
            float x = xy[0] + v.getWidth() / 2f, y = xy[1] + v.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            boolean handled = false;
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
                handled |= root.dispatchTouchEvent(e);
                e.recycle();
            }
            if (!handled) v.performClick();
            phone.steps("wait");
            return;
        }
        fail("'" + label + "' is not shown: " + phone.texts());
    }

    private static View findText(View v, String label) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** In the image picker the app opened: picks one picture the phone holds and confirms. */
    protected File pickPicture() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_" + SystemClock.uptimeMillis() + ".png");
        Bitmap b = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(f, "image/png", 0);
        return f;
    }

    /** In the picker the app opened: picks one video the phone holds (this long) and confirms. */
    protected File pickVideo(long durationMs) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "VID_" + SystemClock.uptimeMillis() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[2048]);
        }
        pick(f, "video/mp4", durationMs);
        return f;
    }

    private void pick(File f, String mimeType, long durationMs) throws Exception {
        Activity picker = phone.top();
        assertEquals("the picker is open", "PictureSelectorActivity", picker.getClass().getSimpleName());
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setAndroidQToPath(f.getPath());
        m.setMimeType(mimeType);
        m.setDuration(durationMs);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(m);
        picker.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        picker.finish();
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
