/*
 * Sets up Android WebViews so that pages can report load timing, resource timing and script errors
 * back to the app. setsetWebViewClient installs the caller's client and then registers a bridge
 * object. setProgressChanged registers that bridge again and runs the embedded script through
 * evaluateJavascript; the script calls back into the bridge with what it measures. Both paths
 * depend on AgentConfig switches, an API level of at least 19 and the WebView's own JavaScript
 * setting. One static counter, shared by all WebViews, limits script runs to ten until a page
 * finish or a progress of 100 clears it.
 */
package com.welvilio.agent.android.instrumentation;

import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvilio.agent.android.util.Reflector;
import com.welvilio.agent.android.webview.WelvilioJavaScriptBridge;
import com.welvilio.config.AgentConfig;

import java.lang.reflect.Method;

/**
 * Every member is static, so the class keeps no per-WebView state and is used only through its
 * static methods.
 */
public class WebViewInstrumentation {
    /**
     * Counts script evaluations since the last reset. It is a single static int, so progress
     * events from two different WebViews add to the same count and share one limit of ten.
     */
    private static int injectCount = 0;

    //替换WebviewClient
    public static void setsetWebViewClient(WebView webView, WebViewClient webViewClient) {
        // A null for either argument returns before anything is set, so the client is not replaced
        // and no bridge is registered.
        if (webView == null || webViewClient == null) {
            return;
        }
        // The caller's client is installed first so the WebView keeps its own page callbacks; the
        // bridge step after it does not depend on which client was given.
        webView.setWebViewClient(webViewClient);
        // injectBridge makes its own config and JavaScript checks, so this call can finish without
        // registering anything.
        injectBridge(webView);
    }

    //注入JS桥接对象
    private static void injectBridge(WebView webView) {
        // The bridge is registered when the JS bridge switch alone is on, or when the agent and
        // WebView switches are both on and the API level is at least 19. For example, with the
        // bridge switch off, agent on, WebView on and API 18, the method returns here with nothing
        // removed or added.
        if (!(AgentConfig.getInstance().isJsBridgeEnabled() || (AgentConfig.getInstance().isEnabled() && AgentConfig.getInstance().isWebViewEnabled() && Build.VERSION.SDK_INT >= 19))) {
            return;
        }
        // A null WebView returns here, after the config check, with no interface removed or added.
        if (webView == null) {
            return;
        }
        // These three names are removed on every call that passes the checks above, before the
        // JavaScript test, so they are also removed from WebViews where JavaScript is off and no
        // bridge is added.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // With JavaScript off the page could never call the bridge, so registration stops here
        // while the removals above still hold.
        if (!webView.getSettings().getJavaScriptEnabled()) {
            return;
        }
        try {
            //先通过mProvider反射注入，失败时直接调用WebView注入
            Object proclassic = new Reflector(webView).field("mProvider").declaredIn(WebView.class).get(Object.class);
            // The bridge singleton is exposed under the name welvilioJsBridge, which is the global
            // the embedded script tests for before it sets anything up and then calls for
            // thresholds, logging and data.
            new Reflector(proclassic).method("addJavascriptInterface", Object.class, String.class).call(Object.class, WelvilioJavaScriptBridge.getInstance(), "welvilioJsBridge");
        } catch (Throwable e1) {
            // Runs only when the reflective path threw. The public addJavascriptInterface
            // registers the same object under the same name, and any error here is swallowed, so
            // the caller never sees a failure and the page just has no bridge.
            try {
                webView.addJavascriptInterface(WelvilioJavaScriptBridge.getInstance(), "welvilioJsBridge");
            } catch (Throwable e) {
            }
        }
    }

    //页面加载完成，重置注入计数
    public static void webViewPageFinished(Object view, WebView webView) {
        // Both parameters are ignored. Only the shared counter is cleared, which lets the next
        // page in any WebView run the script up to ten more times.
        injectCount = 0;
    }

    //进度变化
    public static void setProgressChanged(WebView webView, int finishProgress) {
        // Unlike injectBridge, this check ignores the JS bridge switch. With only that switch on,
        // progress events neither register the bridge nor run the script.
        if (!AgentConfig.getInstance().isEnabled() || !AgentConfig.getInstance().isWebViewEnabled()) { //未开启则不注入
            return;
        }
        // A null WebView returns before the bridge step, so nothing is registered and the counter
        // is unchanged.
        if (webView == null) {
            return;
        }
        // This runs before the API-level and JavaScript checks below, so the bridge is refreshed
        // on every progress event that passes the config check, even when the script itself will
        // not run.
        injectBridge(webView); //每次进度变化都会重新注入
        //WebView对应的类名字
        final String thisWebName = webView.getClass().getSimpleName();

        // evaluateJavascript is reached by reflection below. Under API 19 the method returns here,
        // so the script never runs and the counter is left untouched, including the reset at
        // progress 100.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        // The same setting was checked inside injectBridge. With JavaScript off the method returns
        // before the counter step and before the reset at 100, so the count stays where it was.
        boolean enaleJavaScript = webView.getSettings().getJavaScriptEnabled();
        if (!enaleJavaScript) {         //判断js是否开启
            return;
        }
        // The counter is read once into a local and written back as that value plus one. Each run
        // that passes the limit check therefore adds exactly one, whether or not the evaluation
        // threw.
        int counter = injectCount;
        // Example: progress events at 10, 20 and so on up to 80 run the script eight times and
        // leave the count at 8. Events at 90 and 95 bring it to 10, and further events before a
        // reset skip the script. Inside one document the script sets itself up only once, because
        // it checks window._br_runtime first, so later runs there do nothing new.
        if (counter < 10) {   //最多注入10次
            // The bridge singleton receives the simple class name of this WebView before each run.
            // With several WebViews it holds the name of whichever one ran last.
            WelvilioJavaScriptBridge.getInstance().setWebViewName(thisWebName);
            try {
                // evaluateJavascript is looked up on WebView.class and called with a null
                // callback, so the script's return value is dropped. Results reach the app only
                // through the bridge methods the script calls, and any exception from the lookup
                // or the call is swallowed.
                Method method = WebView.class.getDeclaredMethod("evaluateJavascript", String.class, ValueCallback.class);
                method.setAccessible(true);  //需要通过这句代码免除安全检查
                // The script string, including its javascript: prefix, is passed as it is.
                method.invoke(webView, injectScript, null);
            } catch (Throwable e) {
            }
            // This is reached even when the invocation above threw, so failed runs still count
            // toward the limit of ten.
            injectCount = counter + 1;
        }
        // The reset comes after this event's own run. Example: at count 9, a progress of 100 runs
        // the script, sets the count to 10 and then clears it to 0. A page that reaches 100
        // therefore frees the limit for the next page even without webViewPageFinished.
        if (finishProgress >= 100) {
            //加载完成后重置注入计数
            injectCount = 0;
        }
    }

    /**
     * The script sets itself up once per window. It stores its state on window._br_runtime, reads
     * four thresholds from the bridge, builds a random page id from hex groups of 8, 4, 4, 4 and
     * 12 digits, listens for load, unload and error events, and wraps requestAnimationFrame so
     * that each frame records the time as firstPaint. On load it sends, through pageData and only
     * for http or file: URLs, navigation timings measured from navigationStart, a flag adding 1,
     * 2, 4 or 8 for each threshold reached, resource timings when that flag is nonzero, and merged
     * errors. Later errors go through errorData every ten seconds.
     */
    private static String injectScript = "javascript:! function(o) {\n" +
            "        function a() {\n" +
            "            return Date.now ? Date.now() : (new Date).valueOf()\n" +
            "        }\n" +
            "\n" +
            "        function s() {\n" +
            "            var i = 0;\n" +
            "            if (m.firstPaint) i = m.firstPaint;\n" +
            "            else if (y) {\n" +
            "                var o = y.timing;\n" +
            "                i = o.domLoading,\n" +
            "                    y.getEntriesByName && f.each(h.querySelectorAll(\"head>link, head>script\"), function(e) {\n" +
            "                        var r;\n" +
            "                        if (\"LINK\" == e.tagName ? r = e.href : \"SCRIPT\" != e.tagName || e.defer || e.async || (r = e.src), r) {\n" +
            "                            var t = y.getEntriesByName(r);\n" +
            "                            if (1 == t.length) {\n" +
            "                                var n = t[0].responseEnd + o.navigationStart;\n" +
            "                                i < n && (i = n)\n" +
            "                            }\n" +
            "                        }\n" +
            "                    }), i -= o.navigationStart, m.firstPaint = Math.round(i)\n" +
            "            }\n" +
            "            return i\n" +
            "        }\n" +
            "\n" +
            "        function d(n) {\n" +
            "            if (m.fs) return m.fs;\n" +
            "            m.firstPaint || s();\n" +
            "            var i = m.firstPaint;\n" +
            "            if (!document.createElement(\"img\").getBoundingClientRect) return i;\n" +
            "            if (y && y.getEntriesByName) {\n" +
            "                var r = o.innerHeight,\n" +
            "                    t = [];\n" +
            "                f.each(h.querySelectorAll(\"img\"), function(e) {\n" +
            "                    ! function(e) {\n" +
            "                        var r = \"none\";\n" +
            "                        if (o.getComputedStyle) {\n" +
            "                            var t = e.ownerDocument.defaultView;\n" +
            "                            t && t.opener || (t = o), r = t.getComputedStyle(e).display\n" +
            "                        } else e.currentStyle && (r = e.currentStyle.display);\n" +
            "                        return r && \"none\" == r\n" +
            "                    }(e) && \"\" != e.src && function(e) {\n" +
            "                        var r;\n" +
            "                        if (void 0 !== e.getBoundingClientRect) {\n" +
            "                            r = e.getBoundingClientRect();\n" +
            "                            var t = o.pageYOffset;\n" +
            "                            return r.top + (0 === t ? 0 : t || h.scrollTop || 0) - (h.clientTop || 0)\n" +
            "                        }\n" +
            "                    }(e) < r && t.push(e.src)\n" +
            "                }), f.each(t, function(e) {\n" +
            "                    var r = y.getEntriesByName(e);\n" +
            "                    if (r.length) {\n" +
            "                        var t = r[0].responseEnd;\n" +
            "                        r[0].fetchStart <= n && i < t && (i = t)\n" +
            "                    }\n" +
            "                })\n" +
            "            }\n" +
            "            return m.fs = Math.round(i), i\n" +
            "        }\n" +
            "\n" +
            "        function u(e) {\n" +
            "            var r = [],\n" +
            "                t = {};\n" +
            "            for (var n in f.each(e, function(e) {\n" +
            "                    var r = c(e[1], e[2], e[3], e[6]);\n" +
            "                    t[r] ? t[r][4] += 1 : t[r] = [e[1], e[2], e[3], e[4] == h.URL ? \"#\" : e[4], 1, e[5], e[6], e[7], e[8], e[0]]\n" +
            "                }), t) r.push(t[n]);\n" +
            "            return r\n" +
            "        }\n" +
            "\n" +
            "        function l() {\n" +
            "            if (this.errors.length) {\n" +
            "                var e = u(this.errors);\n" +
            "                try {\n" +
            "                    welvilioJsBridge.log(\"after dom error:\" + (e ? f.stringify(e) : \"\")), f.each(e, function(e) {\n" +
            "                            var r = {\n" +
            "                                pvid: v,\n" +
            "                                url: h.URL,\n" +
            "                                msg: e[0],\n" +
            "                                line: e[1],\n" +
            "                                col: e[2],\n" +
            "                                file: e[3],\n" +
            "                                num: e[4],\n" +
            "                                stack: e[5],\n" +
            "                                flag: e[7],\n" +
            "                                name: e[8],\n" +
            "                                time: e[9]\n" +
            "                            };\n" +
            "                            welvilioJsBridge.errorData(f.stringify(r))\n" +
            "                        })\n" +
            "                } catch (e) {\n" +
            "                    welvilioJsBridge.log(e)\n" +
            "                }\n" +
            "                this.errors = []\n" +
            "            }\n" +
            "        }\n" +
            "\n" +
            "        function e(e) {\n" +
            "            return !! m.load_time || (g.initend(), m.load_time = a(), void(9 === e ? r() : setTimeout(r, 0)))\n" +
            "\n" +
            "            function r() {\n" +
            "                g.send()\n" +
            "            }\n" +
            "        }\n" +
            "\n" +
            "        function r() {\n" +
            "            t || (S = !0, e(9)), f.bind(l, g)(), t = 1\n" +
            "        }\n" +
            "\n" +
            "        function c(e, r, t, n) {\n" +
            "            return String(e) + String(r) + String(t) + String(n)\n" +
            "        }\n" +
            "        var f = {\n" +
            "            wrap: function(r, e, t, n, i) {\n" +
            "                try {\n" +
            "                    var o = e[t]\n" +
            "                } catch (e) {\n" +
            "                    if (welvilioJsBridge.log(e), !r) return !1\n" +
            "                }\n" +
            "                if (!o && !r) return !1;\n" +
            "                if (o && o._br_wrap) return !1;\n" +
            "                try {\n" +
            "                    e[t] = n(o, i)\n" +
            "                } catch (e) {\n" +
            "                    return welvilioJsBridge.log(e), !1\n" +
            "                }\n" +
            "                return e[t]._br_wrap = [o], !0\n" +
            "            },\n" +
            "            unwrap: function(e, r) {\n" +
            "                try {\n" +
            "                    var t = e[r]._br_wrap;\n" +
            "                    t && (e[r] = t[0])\n" +
            "                } catch (e) {\n" +
            "                    welvilioJsBridge.log(e)\n" +
            "                }\n" +
            "            },\n" +
            "            each: function(e, r) {\n" +
            "                var t;\n" +
            "                if (e)\n" +
            "                    for (t = 0; t < e.length && (!e[t] || !r(e[t], t, e)); t += 1);\n" +
            "            },\n" +
            "            sh: function(e, r, t, n) {\n" +
            "                return e.addEventListener ? e.addEventListener(r, t, n) : !!e.attachEvent && e.attachEvent(\"on\" + r, t)\n" +
            "            },\n" +
            "            stringify: function e(r) {\n" +
            "                switch (typeof r) {\n" +
            "                    case \"object\":\n" +
            "                        if (!r) return \"null\";\n" +
            "                        if (r instanceof Array) {\n" +
            "                            for (var t = \"[\", n = 0; n < r.length; n++) t += (0 < n ? \",\" : \"\") + e(r[n]);\n" +
            "                            return t + \"]\"\n" +
            "                        }\n" +
            "                        if (r instanceof Date) return r.getTime().toString();\n" +
            "                        for (var i in t = \"{\", n = 0, r)\n" +
            "                            if (\"function\" != typeof r[i]) {\n" +
            "                                var o = e(r[i]);\n" +
            "                                t += (0 < n ? \",\" : \"\") + e(i) + \":\" + o, n++\n" +
            "                            } return t + \"}\";\n" +
            "                    case \"string\":\n" +
            "                        return '\"' + r.replace(/([\\\"\\\\])/g, \"\\\\$1\").replace(/\\r/g, \"\\\\r\").replace(/\\n/g, \"\\\\n\") + '\"';\n" +
            "                    case \"number\":\n" +
            "                        return r.toString();\n" +
            "                    case \"boolean\":\n" +
            "                        return r ? \"true\" : \"false\";\n" +
            "                    case \"function\":\n" +
            "                        return e(r.toString());\n" +
            "                    case \"undefined\":\n" +
            "                    default:\n" +
            "                        return '\"undefined\"'\n" +
            "                }\n" +
            "            },\n" +
            "            trim: String.prototype.trim ? function(e) {\n" +
            "                    return null == e ? \"\" : String.prototype.trim.call(e)\n" +
            "                } : function(e) {\n" +
            "                    return null == e ? \"\" : e.toString().replace(/^\\\\s+/, \"\").replace(/\\\\s+$/, \"\")\n" +
            "                },\n" +
            "            extend: function(e, r) {\n" +
            "                if (e && r)\n" +
            "                    for (var t in r) r.hasOwnProperty(t) && (e[t] = r[t]);\n" +
            "                return e\n" +
            "            },\n" +
            "            bind: function(e, r) {\n" +
            "                return function() {\n" +
            "                    return e.apply(r, arguments)\n" +
            "                }\n" +
            "            }\n" +
            "        },\n" +
            "        g = {\n" +
            "            ready: function() {\n" +
            "                return m.load_time\n" +
            "            },\n" +
            "            initend: function() {\n" +
            "                m.end_time || (m.end_time = a())\n" +
            "            },\n" +
            "            send: function() {\n" +
            "                if (welvilioJsBridge.log(\"send begin\"), this.sended) return !1;\n" +
            "                if (!this.ready()) return !1;\n" +
            "                var c = m.st,\n" +
            "                    e = {};\n" +
            "                try {\n" +
            "                    var r = function() {\n" +
            "                        var r = {};\n" +
            "                        if (y && y.timing) {\n" +
            "                            var t = y.timing;\n" +
            "                            c = t.navigationStart;\n" +
            "                            var n = e(\"domainLookupStart\"),\n" +
            "                                i = e(\"domainLookupEnd\"),\n" +
            "                                o = e(\"redirectStart\"),\n" +
            "                                a = e(\"redirectEnd\"),\n" +
            "                                s = e(\"connectStart\"),\n" +
            "                                d = e(\"connectEnd\");\n" +
            "                            r = {\n" +
            "                                    ns: c,\n" +
            "                                    url: h.URL,\n" +
            "                                    pvid: v,\n" +
            "                                    fs: e(\"fetchStart\"),\n" +
            "                                    reqs: e(\"requestStart\"),\n" +
            "                                    rsps: e(\"responseStart\"),\n" +
            "                                    rspe: e(\"responseEnd\"),\n" +
            "                                    dcles: e(\"domContentLoadedEventStart\"),\n" +
            "                                    dclee: e(\"domContentLoadedEventEnd\"),\n" +
            "                                    di: e(\"domInteractive\"),\n" +
            "                                    dc: e(\"domComplete\"),\n" +
            "                                    dl: e(\"domLoading\"),\n" +
            "                                    les: e(\"loadEventStart\"),\n" +
            "                                    lee: e(\"loadEventEnd\"),\n" +
            "                                    ues: e(\"unloadEventStart\"),\n" +
            "                                    uee: e(\"unloadEventEnd\"),\n" +
            "                                    cs: -1,\n" +
            "                                    ce: -1,\n" +
            "                                    dls: -1,\n" +
            "                                    dle: -1,\n" +
            "                                    rds: -1,\n" +
            "                                    rde: -1,\n" +
            "                                    scs: -1,\n" +
            "                                    flag: 0\n" +
            "                                }, 0 <= d - s && (r.cs = s, r.ce = d), 0 <= i - n && (r.dls = n, r.dle = i),\n" +
            "                                (0 <= a - o || 0 < a) && (r.rds = o, r.rde = a), 0 == r.lee && (r.ue = m.load_time - c),\n" +
            "                                m.firstPaint && (m.firstPaint = m.firstPaint - c), t.secureConnectionStart && (r.scs = e(\"secureConnectionStart\"))\n" +
            "                        }\n" +
            "                        return g.ct && (r.ct = g.ct - c), r;\n" +
            "\n" +
            "                        function e(e) {\n" +
            "                            return welvilioJsBridge.log(e + \" 调试 \" + (0 < t[e] ? t[e] - c : -1)), 0 < t[e] ? t[e] - c : -1\n" +
            "                        }\n" +
            "                    }();\n" +
            "                    if (r.dc <= 0 || r.lee <= 0) return void welvilioJsBridge.log(\"value is invalid, return\");\n" +
            "                    var t = 0;\n" +
            "                    s() >= p.fp_threshold && (t += 2);\n" +
            "                    d(r.lee) >= p.fs_threshold && (t += 4);\n" +
            "                    r.dcles >= p.dcles_threshold && (t += 8);\n" +
            "                    r.lee >= p.lee_threshold && (t += 1);\n" +
            "                    0 < t && (e = function(e) {\n" +
            "                        var r = y;\n" +
            "                        if (r && r.getEntriesByType) {\n" +
            "                            var t = [],\n" +
            "                                n = m.ra,\n" +
            "                                i = r.getEntriesByType(\"resource\");\n" +
            "                            i && (n = n.concat(i), r.clearResourceTimings ? r.clearResourceTimings() : r.webkitClearResourceTimings && r.webkitClearResourceTimings());\n" +
            "                            for (var o = 0; o < n.length; o++) {\n" +
            "                                var a = n[o],\n" +
            "                                    s = {\n" +
            "                                        st: e(\"startTime\"),\n" +
            "                                        rt: a.initiatorType,\n" +
            "                                        name: a.name,\n" +
            "                                        dr: e(\"duration\"),\n" +
            "                                        fs: e(\"fetchStart\"),\n" +
            "                                        dls: e(\"domainLookupStart\"),\n" +
            "                                        dle: e(\"domainLookupEnd\"),\n" +
            "                                        cs: e(\"connectStart\"),\n" +
            "                                        ce: e(\"connectEnd\"),\n" +
            "                                        scs: e(\"secureConnectionStart\"),\n" +
            "                                        reqs: e(\"requestStart\"),\n" +
            "                                        rsps: e(\"responseStart\"),\n" +
            "                                        rspe: e(\"responseEnd\"),\n" +
            "                                        ts: a.transferSize || 0,\n" +
            "                                        ens: a.encodedBodySize || 0,\n" +
            "                                        des: a.decodedBodySize || 0\n" +
            "                                    };\n" +
            "                                t.push(s)\n" +
            "                            }\n" +
            "                            return t\n" +
            "                        }\n" +
            "                        return null;\n" +
            "\n" +
            "                        function e(e) {\n" +
            "                            return 0 < a[e] ? a[e] : 0\n" +
            "                        }\n" +
            "                    }(0 < r.les ? r.les : m.load_time), r.flag = t);\n" +
            "                    var n = {\n" +
            "                        firp: m.firstPaint,\n" +
            "                        firs: m.fs,\n" +
            "                        dr: r.lee\n" +
            "                    };\n" +
            "                    f.extend(r, n), welvilioJsBridge.log(\"page: \" + f.stringify(r))\n" +
            "                } catch (e) {\n" +
            "                    welvilioJsBridge.log(e)\n" +
            "                }\n" +
            "                var i = {};\n" +
            "                i.RD = e || \"\";\n" +
            "                var o = [];\n" +
            "                return r.jen = 0, S || !this.errors.length || (o = u(this.errors), r.jen = o.length, welvilioJsBridge.log(\"before dom error:\" + (o ? f.stringify(o) : \"\")), this.errors = []), i.ED = o || \"\", (r.url.startsWith(\"http\") || r.url.startsWith(\"file:\")) && (i.PD = r || \"\", welvilioJsBridge.pageData(i ? f.stringify(i) : \"\")), (a = f.bind(l, this))(), setInterval(a, 1e4), this.sended = !0, this.sa(1), !0\n" +
            "                var a\n" +
            "            },\n" +
            "            sa: function(e) {\n" +
            "                this.ready()\n" +
            "            },\n" +
            "            errors: []\n" +
            "        };\n" +
            "        if (!o._br_runtime && \"undefined\" != typeof welvilioJsBridge) {\n" +
            "            var h = document;\n" +
            "            if (\"\" == h.URL) return welvilioJsBridge.log(\"doc.URL is empty\");\n" +
            "            var m = o._br_runtime = {\n" +
            "                st: a(),\n" +
            "                ra: []\n" +
            "            };\n" +
            "            var p = {\n" +
            "                fp_threshold: welvilioJsBridge.fp(),\n" +
            "                fs_threshold: welvilioJsBridge.fs(),\n" +
            "                dcles_threshold: welvilioJsBridge.dcles(),\n" +
            "                lee_threshold:welvilioJsBridge.lee()\n" +
            "            };\n" +
            "            welvilioJsBridge.log(\"fp:\"+p.fp_threshold+\", fs:\"+p.fs_threshold+\", dcles:\"+p.dcles_threshold+\", lee:\"+p.lee_threshold);\n" +
            "            String.prototype.startsWith || (String.prototype.startsWith = function(e, r) {\n" +
            "                    return r = r || 0, this.indexOf(e, r) === r\n" +
            "                });\n" +
            "            var v = function() {\n" +
            "                function e(e) {\n" +
            "                    return e < 0 ? NaN : e <= 30 ? 0 | Math.random() * (1 << e) : e <= 53 ? (0 | Math.random() * (1 << 30)) + (0 | Math.random() * (1 << e - 30)) * (1 << 30) : NaN\n" +
            "                }\n" +
            "\n" +
            "                function r(e, r) {\n" +
            "                    for (var t = e.toString(16), n = r - t.length, i = \"0\"; 0 < n; n >>>= 1, i += i) 1 & n && (t = i + t);\n" +
            "                    return t\n" +
            "                }\n" +
            "                return r(e(32), 8) + \"-\" + r(e(16), 4) + \"-\" + r(16384 | e(12), 4) + \"-\" + r(32768 | e(14), 4) + \"-\" + r(e(48), 12)\n" +
            "            }(),\n" +
            "                y = o.performance ? o.performance : o.Performance;\n" +
            "            y && (f.sh(y, \"resourcetimingbufferfull\", function() {\n" +
            "                var e = y.getEntriesByType(\"resource\");\n" +
            "                e && (m.ra = m.ra.concat(e), y.clearResourceTimings())\n" +
            "            }, !1), f.sh(y, \"webkitresourcetimingbufferfull\", function() {\n" +
            "                var e = y.getEntriesByType(\"resource\");\n" +
            "                e && (m.ra = m.ra.concat(e), y.webkitClearResourceTimings())\n" +
            "            }, !1));\n" +
            "            for (var t = null, S = !1, b = {}, E = !1, n = [\n" +
            "                    [\"load\", e],\n" +
            "                    [\"beforeunload\", r],\n" +
            "                    [\"pagehide\", r],\n" +
            "                    [\"unload\", r]\n" +
            "                ], i = 0; i < n.length; i++) f.sh(o, n[i][0], n[i][1], !1);\n" +
            "            o.addEventListener ? (welvilioJsBridge.log(\"on error\"),f.sh(o, \"error\", function(e) {\n" +
            "                    welvilioJsBridge.log(\"js error:\"+e.message);\n" +
            "                    var r = arguments,\n" +
            "                        t = \"unknown\",\n" +
            "                        n = [a()];\n" +
            "                    if (0 != r.length) {\n" +
            "                        if (\"string\" == typeof e);\n" +
            "                        else if (e instanceof Event || o.ErrorEvent && e instanceof ErrorEvent) {\n" +
            "                            if (n[1] = e.message || (e.error && e.error.constructor.name) + (e.error && e.error.message) || \"\", n[2] = e.lineno ? e.lineno : 0, n[3] = e.colno ? e.colno : 0, n[4] = e.filename || e.error && e.error.fileName || e.target && e.target.baseURI || \"\", !n[4] && \"undefined\" != typeof ignoreError && ignoreError) return void welvilioJsBridge.log(\"on error: filename is empty and ignored\");\n" +
            "                            n[4] == h.URL && (n[4] = \"#\"), e.error ? (n[5] = e.error.stack, n[6] = e.error.moduleName) : (n[5] = null, n[6] = null);\n" +
            "                            var i = c(n[1], n[2], n[3], n[6]);\n" +
            "                            if (n[7] = 0, E || (n[7] = 1, E = !0), b[i] = !0, n[1] === t && n[4] === t) return;\n" +
            "                            e.error ? n[8] = e.error.name : n[8] = null, n[9] = a() - (y.timing && y.timing.navigationStart || m.st)\n" +
            "                        }\n" +
            "                        g.errors.push(n)\n" +
            "                    }\n" +
            "                }, !1)) : welvilioJsBridge.log(\"window.onerr\");\n" +
            "            for (var B = [\n" +
            "                    [\"DOMContentLoaded\", function() {\n" +
            "                            g.initend()\n" +
            "                        }],\n" +
            "                    [\"readystatechange\", function() {\n" +
            "                            \"complete\" === h.readyState && g.initend()\n" +
            "                        }]\n" +
            "                ], i = 0; i < B.length; i++) f.sh(h, B[i][0], B[i][1], !1);\n" +
            "            f.wrap(!1, o, \"requestAnimationFrame\", function(e) {\n" +
            "                return function() {\n" +
            "                    return m.firstPaint = a(), (o.requestAnimationFrame = e).apply(this, arguments)\n" +
            "                }\n" +
            "            })\n" +
            "        }\n" +
            "}(window);";
}
