// Stand-in for okhttputils' PostFormBuilder (com.zhy:okhttputils is not served by the registry):
// a form POST of params; with addFile() it becomes multipart/form-data, and the upload progress
// goes to the callback's inProgress on the main thread.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private Map<String, String> params;
    private final List<Object[]> files = new ArrayList<>();

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    @Override
    public Request buildRequest(Callback callback) {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        form.add(e.getKey(), e.getValue());
                    }
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        multipart.addFormDataPart(e.getKey(), e.getValue());
                    }
                }
            }
            for (Object[] f : files) {
                String filename = (String) f[1];
                String type = URLConnection.guessContentTypeFromName(filename);
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                multipart.addFormDataPart((String) f[0], filename, RequestBody.create(mediaType, (File) f[2]));
            }
            body = multipart.build();
            if (callback != null) {
                body = new ProgressRequestBody(body, callback);
            }
        }
        return newRequestBuilder().url(url).post(body).build();
    }

    /** Counts the bytes written and reports them to the callback on the main thread. */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final Callback callback;

        ProgressRequestBody(RequestBody delegate, Callback callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                private long written;
                private int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final float progress = total > 0 ? written * 1.0f / total : 0f;
                    int percent = (int) (progress * 100);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        OkHttpUtils.getInstance().runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                // The id passed here is always 0 in this stub, while okhttputils
                                // passes the request's own id to inProgress. Progress is also sent
                                // only when the whole percent changes.
                                callback.inProgress(progress, total, 0);
                            }
                        });
                    }
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }
    }
}
