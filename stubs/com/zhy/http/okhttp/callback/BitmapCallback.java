// Stand-in for okhttputils' callback.BitmapCallback (com.zhy:okhttputils is not served by the
// registry): decodes the response body into a Bitmap (null when it is not an image).
package com.zhy.http.okhttp.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Response;

public abstract class BitmapCallback extends Callback<Bitmap> {
    @Override
    public Bitmap parseNetworkResponse(Response response, int id) throws Exception {
        return BitmapFactory.decodeStream(response.body().byteStream());
    }
}
