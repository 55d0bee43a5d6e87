package com.pritefen.live;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import shopstub.ShopStub;

/**
 * The app's host: runs the app in Robolectric against the shop stand-in and does the phone's part.
 * Not a test (surefire leaves it out); start it with -Dtest=AppHost -Dsteps='step;step;...' (the
 * steps are listed in the README, "The start", and in AppDriver.apply). The phone speaks Chinese
 * (zh-CN) and has WeChat (its stand-in, wechatstub.WeChatStub). The cloud storage's stand-in
 * (com.tencent.cos.xml) keeps its buckets in target/apphost/cloud unless -Dcos.bucket.dir names
 * another folder. After the launch and after each step it prints the foreground activity, its visible
 * texts, each toast shown, what the phone did around the app (services, pushes, notifications), what
 * the app handed to WeChat, what it stored in the cloud and the requests the app sent, and saves
 * target/apphost/NN-step.png. Without -Dsteps it does what a user does on the first start: allow,
 * wait (the splash opens the main screen with the home page).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi", shadows = AppDriver.ShownToast.class)
public class AppHost {

    private final File out = new File("target/apphost");
    private ShopStub stub;
    private AppDriver phone;
    private int errors;
    /** The cloud's buckets, and the objects in them with their sizes as last reported. */
    private File cloud;
    private final Map<String, Long> stored = new TreeMap<>();

    @Test
    public void run() throws Exception {
        stub = ShopStub.start();
        try {
            out.mkdirs();
            if (System.getProperty("cos.bucket.dir") == null) {
                cloud = new File(out, "cloud");
                deleteAll(cloud);
                System.setProperty("cos.bucket.dir", cloud.getPath());
            }
            cloud = new File(System.getProperty("cos.bucket.dir"));
            stored.putAll(objects());
            AppDriver.pointAppAt(stub.baseUrl());
            Application app = RuntimeEnvironment.getApplication(); // the manifest's Application
            System.out.println("shop stand-in: " + stub.baseUrl() + "  app server setting: "
                    + app.getSharedPreferences(AppDriver.PREFS, 0).getString("ips", "?") + "  Constants.PROTOCOL: " + protocol());
            phone = new AppDriver(stub);
            int n = 0;
            try {
                phone.launch();
            } catch (Throwable t) {
                fail("launch", t);
            }
            report(n++, "launch");
            for (String step : System.getProperty("steps", "allow;wait").split(";")) {
                if (step.trim().isEmpty()) continue;
                try {
                    phone.apply(step.trim());
                } catch (Throwable t) {
                    fail(step, t);
                }
                report(n++, step.trim());
            }
        } finally {
            stub.stop();
        }
        if (errors > 0) throw new AssertionError(errors + " step(s) failed; see the output above");
    }

    private void report(int n, String step) {
        try {
            phone.idle();
        } catch (Throwable t) {
            fail(step, t);
        }
        System.out.println("== " + n + " " + step);
        Activity a = phone.top();
        System.out.println("activity: " + (a == null ? "(none)" : a.getClass().getName()));
        List<String> t = new ArrayList<>();
        if (a != null) AppDriver.texts(a.getWindow().getDecorView(), t);
        System.out.println("texts: " + t);
        Dialog d = phone.dialog();
        if (d != null) {
            List<String> dt = new ArrayList<>();
            AppDriver.texts(d.getWindow().getDecorView(), dt);
            System.out.println("dialog: " + d.getClass().getName() + " " + dt);
        }
        if (phone.askedPermissions() != null) System.out.println("permission dialog (allow / deny): " + Arrays.toString(phone.askedPermissions()));
        if (phone.openSetting() != null) System.out.println("settings screen (allow / deny): " + phone.openSetting());
        for (String toast : phone.takeToasts()) System.out.println("toast: " + toast);
        for (String e : phone.takeEvents()) System.out.println(e);
        for (String w : phone.takeWeChat()) System.out.println("wechat: " + w);
        for (Map.Entry<String, Long> o : objects().entrySet()) {
            if (!o.getValue().equals(stored.put(o.getKey(), o.getValue()))) System.out.println("cloud: " + o.getKey() + " (" + o.getValue() + " bytes)");
        }
        System.out.println("requests:");
        for (ShopStub.Request r : stub.takeNew()) System.out.println("  " + r);
        if (a != null) {
            File png = new File(out, String.format("%02d-%s.png", n, step.replaceAll("[^\\w.=-]+", "_")));
            try {
                AppDriver.screenshot(a, d, png);
                System.out.println("screen: " + png.getPath());
            } catch (Throwable e) {
                System.out.println("screen: not saved (" + e + ")");
            }
        }
    }

    /** The objects in the cloud's buckets (bucket/key) and their sizes. */
    private Map<String, Long> objects() {
        Map<String, Long> found = new TreeMap<>();
        try (Stream<Path> files = Files.walk(cloud.toPath())) {
            files.filter(Files::isRegularFile).forEach(f -> found.put(cloud.toPath().relativize(f).toString(), f.toFile().length()));
        } catch (IOException | UncheckedIOException none) {
            // no bucket yet
        }
        return found;
    }

    private static void deleteAll(File f) {
        File[] in = f.listFiles();
        if (in != null) for (File c : in) deleteAll(c);
        f.delete();
    }

    private static String protocol() {
        try {
            return String.valueOf(Class.forName(AppDriver.PACKAGE + ".enviroment.Constants").getField("PROTOCOL").get(null));
        } catch (Throwable t) {
            return "(" + t + ")";
        }
    }

    private void fail(String step, Throwable t) {
        errors++;
        System.out.println("!! " + step + ": " + t);
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        if (root != t) System.out.println("   caused by " + root);
        StackTraceElement[] st = root.getStackTrace();
        for (int i = 0; i < Math.min(6, st.length); i++) System.out.println("     at " + st[i]);
    }
}
