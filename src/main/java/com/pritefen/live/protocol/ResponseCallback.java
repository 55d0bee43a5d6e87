/*
 * Turns OkHttp responses into BaseResp objects for an HttpTaskListener and reports them with a
 * ResponseStatus. parseNetworkResponse runs first: it reads the body, parses it into the
 * listener's response class and wraps that as the entity of an outer BaseResp carrying the HTTP
 * code and message. onResponse then maps the outer code to a status and passes only the inner
 * entity on. onError and baseResponError build a -500 PARSER_ERROR result themselves. Every path
 * instantiates getCls() reflectively and casts it, so that class must be a BaseResp subclass with
 * an accessible no-argument constructor.
 */
package com.pritefen.live.protocol;

import android.text.TextUtils;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.IdentityMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.TrackUMEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.entity.resp.BaseResp;
import com.pritefen.live.protocol.entity.resp.ReseShoppingCheckSubmitEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingShowEntity;
import com.pritefen.live.protocol.entity.resp.RespChatMessageEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderCarEntity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.utils.NetworkUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ResponseCallback<T> extends Callback<BaseResp> {
    private static final String TAG = ResponseCallback.class.getName();
    /**
     * Supplies the target class through getCls() and receives every result; every method here
     * dereferences it.
     */
    public HttpTaskListener mHttpTaskListener;

    public ResponseCallback(HttpTaskListener listener) {
        mHttpTaskListener = listener;
    }

    @Override
    public BaseResp parseNetworkResponse(Response response, int id) throws Exception {
        // An OkHttp body can be read only once, so the text is kept in string and reused by every
        // parse below, including the fallback in finally.
        String string = response.body().string();
        Logger.formatReqJson(RequestInsert.TAG, string);
        BaseResp baseResp = new BaseResp();
        baseResp.code = response.code();
        baseResp.msg = response.message();
        baseResp.dataStr = string;

        BaseResp entity = null;
        try {
            if (TextUtils.isEmpty(string)) {
                // Empty body: the outer object is swapped for a blank instance of the listener's
                // class, so the HTTP code and message set above no longer apply, and entity stays
                // null for the fallback in finally.
                baseResp = (BaseResp) mHttpTaskListener.getCls().newInstance();
            } else {
                // These four types are built by their own static builder or parser instead of
                // Gson; any other class goes through GsonUtils.fromJson.
                if (mHttpTaskListener.getCls() == RespChatMessageEntity.class || mHttpTaskListener.getCls() == ReseShoppingShowEntity.class
                        || mHttpTaskListener.getCls() == ReseShoppingCheckSubmitEntity.class
                        || mHttpTaskListener.getCls() == RespPayOrderCarEntity.class) {
                    if (RespChatMessageEntity.class == mHttpTaskListener.getCls()) {
                        entity = RespChatMessageEntity.builder(string);
                    } else if (ReseShoppingShowEntity.class == mHttpTaskListener.getCls()) {
                        entity = ReseShoppingShowEntity.parser(string);
                    } else if (ReseShoppingCheckSubmitEntity.class == mHttpTaskListener.getCls()) {
                        entity = ReseShoppingCheckSubmitEntity.builder(string);
                    } else if (RespPayOrderCarEntity.class == mHttpTaskListener.getCls()) {
                        entity = RespPayOrderCarEntity.builder(string);
                    }
                } else
                    entity = (BaseResp) GsonUtils.fromJson(mHttpTaskListener.getCls(), string);
            }
        } catch (Exception e) {
            //解析出错
            TrackUMEngine.getInstante().responseErrorTrack(e.getMessage(), response.request().url().url().getPath());
            Logger.exception(e);
            // On a parse failure the outer object becomes a fresh instance with code -500, which
            // onResponse maps to SERVER_ERROR; its message depends on whether the network is open.
            baseResp = (BaseResp) mHttpTaskListener.getCls().newInstance();
            if (baseResp != null) {
                baseResp.code = -500;
                if (NetworkUtils.isOpenNetwork())
                    baseResp.msg = AppContext.getApp().getString(R.string.server_error);
                else
                    baseResp.msg = AppContext.getApp().getString(R.string.error_network_page);
            }
        } finally {
            // Runs on every path. When no entity was built (empty body, parse error, or a builder
            // returning null), a blank one is filled from the raw text read as a plain BaseResp: a
            // missing code or a code of -1 becomes -500, and an empty message becomes the server
            // or network error text. Example: body {"code":-1,"msg":""} gives an entity with code
            // -500 and the server error text while the network is open.
            baseResp.entity = entity;
            if (baseResp.entity == null) {
                baseResp.entity = (BaseResp) mHttpTaskListener.getCls().newInstance();
                if (baseResp.entity != null) {
                    BaseResp basic = GsonUtils.fromJson(BaseResp.class, string);
                    if (basic != null && basic.code != -1)
                        baseResp.entity.code = basic.code;
                    else
                        baseResp.entity.code = -500;
                    if (basic != null && !TextUtils.isEmpty(basic.msg))
                        baseResp.entity.msg = basic.msg;
                    else if (NetworkUtils.isOpenNetwork())
                        baseResp.entity.msg = AppContext.getApp().getString(R.string.server_error);
                    else
                        baseResp.entity.msg = AppContext.getApp().getString(R.string.error_network_page);
                }
            }
            // Runs after the entity is set, so identity handling sees the server's code even when
            // the listener's class could not be parsed.
            BusinessUtils.handleIdentity(baseResp.entity.code, baseResp.entity.msg);
        }
        // The outer object is returned; onResponse reads its code for the status and hands its
        // entity to the listener.
        return baseResp;
    }

    /**
     * The code is the text after the first '=' in the exception message. Example: a message ending
     * in "code=401" yields "401", which publishes an AUTH_CHECK identity message. Code 500066 and
     * messages without '=' do not reach the listener; any other code sends it a -500 PARSER_ERROR
     * result.
     */
    public void onError(Call call, Exception e, int id) {
        try {
            Logger.exception(e);
            // A null exception or an empty message returns before the tracking call at the end.
            if (e == null) return;
            if (TextUtils.isEmpty(e.getMessage())) return;

            int position = TextUtils.indexOf(e.getMessage().toString(), "=");
            if (position == -1) {
                //不提示错误
            } else {
                String code = e.getMessage().toString().substring(position + 1);
                if (TextUtils.equals(String.valueOf(401), code)) {
                    new IdentityMsg(Constants.AUTH_CHECK).publish();
                } else if (TextUtils.equals(String.valueOf(500066), code)) {
                    //不提示错误
                } else {
                    ResponseStatus status = new ResponseStatus();
                    status.code = -500;
                    status.status = ResponseStatus.STATUS.PARSER_ERROR;
                    if (NetworkUtils.isOpenNetwork())
                        status.msg = AppContext.getApp().getString(R.string.server_error);
                    else
                        status.msg = AppContext.getApp().getString(R.string.error_network_page);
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
                        // Placed in finally so the listener is called even if instantiation fails,
                        // in which case it gets a null entity.
                        mHttpTaskListener.onResponse(entity, status);
                    }
                }
            }
        } catch (Exception e1) {
            // An exception anywhere above also skips the tracking call below.
            return;
        }
        try {
            // Reached on the 401, 500066, no-'=' and listener paths; its own failures are ignored.
            TrackUMEngine.getInstante().responseErrorTrack(e.getMessage(), call.request().url().url().getPath());
        } catch (Exception e1) {
        }
    }

    /**
     * The status comes from the outer code set in parseNetworkResponse: HTTP 200 gives COMPLETION,
     * -500 gives SERVER_ERROR, and 401 also publishes an identity check inside handleStautsCode.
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
     * Reports a fixed parse failure to the listener and also returns the status; unlike onError,
     * the message is always the server error text, whatever the network state.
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
