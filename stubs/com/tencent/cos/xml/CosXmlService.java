// Stand-in for Tencent Cloud COS's com.tencent.cos.xml.CosXmlService: the COS Android SDK is not
// served by the registry and its buckets are out of reach here. A bucket is a local folder:
// <system property cos.bucket.dir>/<bucket>, or <app files dir>/cos/<bucket> when unset. An
// object's URL is <system property cos.base.url>/<key> when set (e.g. a local server over that
// folder), otherwise http://127.0.0.1:<port>/<bucket>/<key>: the buckets are served over HTTP on
// this machine, as COS serves its objects, so the app can load what it uploaded.
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.sun.net.httpserver.HttpServer;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Executors;

public class CosXmlService {
    private static final String TAG = "CosXmlService";

    private final Context context;
    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.context = context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public BasicLifecycleCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    public File getObjectFile(String bucket, String key) {
        String root = System.getProperty("cos.bucket.dir");
        File bucketDir = root != null ? new File(root, bucket) : new File(new File(context.getFilesDir(), "cos"), bucket);
        return new File(bucketDir, key);
    }

    public String getAccessUrl(String bucket, String key) {
        String base = System.getProperty("cos.base.url");
        if (base != null) {
            return (base.endsWith("/") ? base : base + "/") + key;
        }
        String served = serve(this);
        return served != null ? served + bucket + "/" + key : Uri.fromFile(getObjectFile(bucket, key)).toString();
    }

    /** The server of the buckets (one for the process) and the service whose folders it serves. */
    private static HttpServer objects;
    private static volatile CosXmlService serving;

    /** The address the buckets are served at, starting the server on first use; null if it can't start. */
    private static synchronized String serve(CosXmlService service) {
        serving = service;
        if (objects == null) {
            try {
                objects = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                return null;
            }
            objects.createContext("/", exchange -> {
                // /<bucket>/<key>; an image style after "!" (e.g. !/fw/330) asks for the object itself
                String[] path = exchange.getRequestURI().getPath().replaceFirst("!.*$", "").substring(1).split("/", 2);
                File file = path.length < 2 ? null : serving.getObjectFile(path[0], path[1]);
                byte[] body = file != null && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
                exchange.close();
            });
            objects.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "cos-objects");
                t.setDaemon(true);
                return t;
            }));
            objects.start();
        }
        return "http://127.0.0.1:" + objects.getAddress().getPort() + "/";
    }

    public void log(String msg) {
        if (config != null && config.isDebuggable()) {
            Log.d(TAG, msg);
        }
    }
}
