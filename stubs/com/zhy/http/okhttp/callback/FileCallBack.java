// Stand-in for okhttputils' callback.FileCallBack (com.zhy:okhttputils is not served by the
// registry). Written from its callers (new FileCallBack(dir, name), inProgress, onResponse(File)):
// streams the response body into dir/name, creating dir, and reports progress on the main thread
// each time the whole percent changes.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new java.io.IOException("Cannot create directory " + dir);
        }
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        InputStream is = response.body().byteStream();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            long sum = 0;
            int lastPercent = -1;
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                final float progress = total > 0 ? sum * 1.0f / total : 0f;
                int percent = (int) (progress * 100);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    OkHttpUtils.getInstance().runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            inProgress(progress, total, id);
                        }
                    });
                }
            }
            fos.flush();
        } finally {
            fos.close();
            is.close();
        }
        return file;
    }
}
