/*
 * Turns OkHttp responses into BaseResp objects for an HttpTaskListener using plain Gson parsing,
 * then reports them with a ResponseStatus. parseNetworkResponse builds an outer BaseResp with the
 * HTTP code and message, and attaches the parsed listener-class object as its entity; onResponse
 * derives the status from the outer code and passes the entity on. Unlike ResponseCallback, every
 * failure reported through onError reaches the listener as a -500 PARSER_ERROR result, and none of
 * the error texts set here depends on network state.
 */
package com.pritefen.live.protocol;

import android.text.TextUtils;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.BaseResp;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.GsonUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ResponseUploadingCallback extends Callback<BaseResp> {
    private static final String TAG = ResponseUploadingCallback.class.getName();
    public HttpTaskListener mHttpTaskListener;

    public ResponseUploadingCallback(HttpTaskListener listener) {
        mHttpTaskListener = listener;
    }

    @Override
    public BaseResp parseNetworkResponse(Response response, int id) throws Exception {
        // The body can be read only once, so the text is kept and reused by the fallback parse in
        // finally.
        String string = response.body().string();
        Logger.d(TAG, "parseNetworkResponse=" + string);
        BaseResp baseResp = new BaseResp();
        baseResp.code = response.code();
        baseResp.msg = response.message();

        BaseResp entity = null;
        try {
            if (TextUtils.isEmpty(string)) {
                // Empty body: the outer object becomes a blank instance of the listener's class
                // and entity stays null.
                baseResp = (BaseResp) mHttpTaskListener.getCls().newInstance();
            } else {
                entity = (BaseResp) GsonUtils.fromJson(mHttpTaskListener.getCls(), string);
            }
        } catch (Exception e) {
            Logger.exception(e);
            // A parse failure gives the outer object code -500, which onResponse maps to
            // SERVER_ERROR; no error tracking is sent here.
            baseResp = (BaseResp) mHttpTaskListener.getCls().newInstance();
            if (baseResp != null) {
                baseResp.code = -500;
                baseResp.msg = AppContext.getApp().getString(R.string.server_error);
            }

        } finally {
            baseResp.entity = entity;

            if (baseResp.entity == null) {
                baseResp.entity = (BaseResp) mHttpTaskListener.getCls().newInstance();
                if (baseResp.entity != null) {
                    // Code and msg are copied as parsed from the raw text; when the text yields
                    // none, the outer code and msg are used.
                    BaseResp basic = GsonUtils.fromJson(BaseResp.class, string);
                    // Example: an empty body leaves basic null, so the entity copies the default
                    // code and msg of the blank outer instance.
                    if (basic == null) {
                        basic = baseResp;
                    }
                    baseResp.entity.code = basic.code;
                    baseResp.entity.msg = basic.msg;
                }
            }
            // The entity is always set by this point, so identity handling always gets a code and
            // message.
            BusinessUtils.handleIdentity(baseResp.entity.code, baseResp.entity.msg);
        }
        return baseResp;
    }

    /**
     * The exception's content is not inspected: every error produces the same -500 result with the
     * server error text.
     */
    public void onError(Call call, Exception e, int id) {
        ResponseStatus status = new ResponseStatus();
        status.code = -500;
        status.status = ResponseStatus.STATUS.PARSER_ERROR;
        status.msg = AppContext.getApp().getString(R.string.server_error);
        BaseResp entity = null;
        try {
            entity = (BaseResp) mHttpTaskListener.getCls().newInstance();
            if (entity != null) {
                entity.msg = status.msg;
                entity.code = status.code;
            }
        } catch (InstantiationException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        } finally {
            // In finally, so the listener is called even when instantiation fails, with a null
            // entity.
            mHttpTaskListener.onResponse(entity, status);
        }
    }

    /**
     * HTTP 200 on the outer object gives COMPLETION; the listener receives only the inner entity.
     */
    public void onResponse(BaseResp entity, int id) {
        ResponseStatus status = new ResponseStatus();
        ResponseStatus.STATUS m = ResponseStatus.handleStautsCode(entity);
        status.code = entity.code;
        status.status = m;
        status.msg = entity.msg;
        mHttpTaskListener.onResponse(entity.entity, status);
    }

    /**
     * Same fixed -500 PARSER_ERROR report as onError, but it also returns the status to the
     * caller.
     */
    public ResponseStatus baseResponError() {
        ResponseStatus status = new ResponseStatus();
        status.code = -500;
        status.status = ResponseStatus.STATUS.PARSER_ERROR;
        status.msg = AppContext.getApp().getString(R.string.server_error);
        BaseResp entity = null;
        try {
            entity = (BaseResp) mHttpTaskListener.getCls().newInstance();
            if (entity != null) {
                entity.msg = status.msg;
                entity.code = status.code;
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } finally {
            mHttpTaskListener.onResponse(entity, status);
        }
        return status;
    }
}
