package com.pritefen.live;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Scratch explorer (not committed): -Dsteps=... -Ddump=1 */

@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ScratchE extends com.pritefen.live.jobs.LiveJobCase {
    @org.junit.Before
    public void prelogin() throws Exception {
        if (System.getProperty("paused") != null) org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        if (System.getProperty("login") == null) return;
        java.nio.file.Path f = RuntimeEnvironment.getTempDirectory().createIfNotExists(AppDriver.PACKAGE + "-dataDir").resolve("shared_prefs").resolve(AppDriver.PREFS + ".xml");
        String xml = new String(java.nio.file.Files.readAllBytes(f), "UTF-8");
        String user = "{&quot;userid&quot;:100238,&quot;userType&quot;:" + System.getProperty("login") + ",&quot;mobile&quot;:&quot;13800001234&quot;,&quot;token&quot;:&quot;stub-token-100238&quot;,&quot;nickname&quot;:&quot;小王&quot;}";
        xml = xml.replace("</map>", "    <string name=\"isvalid\">1</string>\n    <string name=\"Authorization\">stub-token-100238</string>\n    <string name=\"user\">" + user + "</string>\n</map>\n");
        java.nio.file.Files.write(f, xml.getBytes("UTF-8"));
    }

    @Test
    public void run() throws Exception {
        phone.launch();
        String steps = System.getProperty("steps", "");
        int n = 0;
        for (String s : steps.split(";")) {
            if (s.trim().isEmpty()) continue;
            System.out.println("== step " + s);
            try {
                if (s.startsWith("dump")) { dump(); continue; }
                if (s.startsWith("text:")) { tapText(s.substring(5)); continue; }
                if (s.equals("pickvideo")) { pickVideo(45000); continue; }
                if (s.equals("pick")) {
                    android.app.Activity picker = phone.top();
                    System.out.println("picker: " + picker.getClass().getName());
                    java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + System.nanoTime() + ".png");
                    android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
                    try (java.io.FileOutputStream o = new java.io.FileOutputStream(f)) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
                    java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> l = new java.util.ArrayList<>();
                    com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
                    m.setPath(f.getPath()); m.setAndroidQToPath(f.getPath()); m.setMimeType("image/png"); l.add(m);
                    picker.setResult(android.app.Activity.RESULT_OK, new android.content.Intent().putParcelableArrayListExtra("extra_result_media", l));
                    picker.finish(); phone.idle(); 
                    System.out.println("activity: " + phone.top().getClass().getName());
                    continue;
                }
                if (s.startsWith("tab:")) { String[] a = s.substring(4).split("="); ((com.google.android.material.tabs.TabLayout) phone.find(a[0])).getTabAt(Integer.parseInt(a[1])).view.performClick(); phone.idle(); continue; }
                if (s.startsWith("scroll:")) { String[] a = s.substring(7).split("="); ((androidx.recyclerview.widget.RecyclerView) phone.find(a[0])).scrollToPosition(Integer.parseInt(a[1])); phone.idle(); continue; }
                phone.apply(s.trim());
            } catch (Throwable t) {
                System.out.println("!! " + s + ": " + t);
                Throwable r = t;
                while (r.getCause() != null && r.getCause() != r) r = r.getCause();
                if (r != t) System.out.println("   caused by " + r);
                StackTraceElement[] st = r.getStackTrace();
                for (int i = 0; i < Math.min(14, st.length); i++) System.out.println("     at " + st[i]);
            }
            Activity a = phone.top();
            System.out.println("activity: " + (a == null ? null : a.getClass().getName()));
            System.out.println("texts: " + phone.texts());
            Dialog d = phone.dialog();
            if (d != null) System.out.println("dialog: " + d.getClass().getName());
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            for (shopstub.ShopStub.Request r : stub.takeNew()) System.out.println("  req " + r);
            if (System.getProperty("png") != null && a != null) AppDriver.screenshot(a, d, new java.io.File(String.format("target/apphost/e%02d-%s.png", n++, s.replaceAll("[^\\w.=-]+", "_"))));
        }
        if (System.getProperty("dump") != null) dump();
    }

    private void dump() {
        Dialog d = phone.dialog();
        if (d != null) { System.out.println("--- dialog " + d.getClass().getName()); dump(d.getWindow().getDecorView(), 0); }
        if (phone.top() != null) { System.out.println("--- activity"); dump(phone.top().getWindow().getDecorView(), 0); }
    }

    private void dump(View v, int depth) {
        String id = "";
        try { if (v.getId() > 0) id = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(v.getId()); } catch (Exception e) { id = "#" + v.getId(); }
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName()).append(" ").append(id)
                .append(v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " GONE" : " INVIS")
                .append(" [").append(xy[0]).append(",").append(xy[1]).append(" ").append(v.getWidth()).append("x").append(v.getHeight()).append("]");
        if (v instanceof TextView) sb.append(" '").append(((TextView) v).getText()).append("'");
        System.out.println(sb);
        if (v.getVisibility() == View.GONE) return;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1);
    }
}
