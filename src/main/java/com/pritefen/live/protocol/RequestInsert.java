/*
 * Static helpers that build and send HTTP requests through OkHttpUtils. Most turn a request entity
 * into form parameters by reflection, attach headers from HeaderUtils, log the call and send it as
 * a form POST, a JSON POST or a GET, under a tag that cancel can later abort. When the network is
 * off or sending throws, exceptionResp builds an error response of the listener's class and hands
 * it straight to the listener, so callers still get an onResponse. The JSON variants first rewrite
 * the host for numbers on the deploy list, and insertSynchronizationTask blocks and returns the
 * raw body text.
 */
package com.pritefen.live.protocol;

import android.text.TextUtils;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LocationEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqProductDetail;
import com.pritefen.live.protocol.entity.reqeust.ReqProductDetails;
import com.pritefen.live.protocol.entity.reqeust.ReqProductSpecifyEntity;
import com.pritefen.live.protocol.entity.resp.BaseResp;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.utils.HeaderUtils;
import com.pritefen.live.utils.JPushUtils;
import com.pritefen.live.utils.NetworkUtils;
import com.pritefen.live.utils.ReflectUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Response;

public class RequestInsert {

    public static final String TAG = RequestInsert.class.getName();

    public static void log(String url,String json,boolean isPost){
        Logger.e(TAG,"insertTask="+url+",params=" + json+",isPost="+isPost);
    }

    public static void log(Map<String, String> keys) {
        Logger.e(TAG,"header="+ keys.toString());
    }

    public static void cancel(Object tag){
        if(tag!=null){
            OkHttpUtils.getInstance().cancelTag(tag);
        }
    }

    public static void donwloadFile(String url , FileCallBack callback){
        OkHttpUtils.get().url(url).build().execute(callback);
    }

    /**
     * Fills the common client parameters into the given map in place; a blank cityId falls back to
     * the located city id.
     */
    public static void addMapParams(Map<String, String> map,String cityId){
        map.put("jpushid", JPushUtils.getJPushID());
        map.put("mobileModel", YHDXUtils.mobile_model);
        map.put("mobileVersion", YHDXUtils.mobile_version);
        map.put("apiVer", Constants.API_VERSION);
        map.put("ver", YHDXUtils.app_version_info);
        if(TextUtils.isEmpty(cityId)){
            map.put("municAndCityId", LocationEngine.getInstante().getCityID());
        }else{
            map.put("municAndCityId", cityId);
        }
        map.put("platform", String.valueOf(YHDXUtils.platform));
        map.put("appclient", "app");
        map.put("clientType", "2");
    }
    
    public static void insertTask(String url,BaseRequestEntity entity,Callback callback,boolean isPost,Object tag){
        if(NetworkUtils.isOpenNetwork()){
            Map<String, String> map = null;
            // For a ReqProductDetail carrying a cityId, the parameters come from a
            // ReqProductDetails built from merchandiseId, with merchTypeIdList and roomId copied
            // over, rather than from the detail itself.
            if (entity instanceof ReqProductDetail) {
                ReqProductDetail detail = (ReqProductDetail) entity;
                if(!TextUtils.isEmpty(detail.cityId)){
                    ReqProductDetails details = new ReqProductDetails(detail.merchandiseId);
                    details.merchTypeIdList = detail.merchTypeIdList;
                    details.roomId = detail.roomId;
                    map = ReflectUtils.toMapParams(details);
                }else{
                    map = ReflectUtils.toMapParams(entity);
                }
            } else {
                map = ReflectUtils.toMapParams(entity);
            }
            // originalPhone is removed from every form request, whichever entity produced it.
            if(map.containsKey("originalPhone")){
                map.remove("originalPhone");
            }

            Map<String, String> keys = null;
            // Headers get a city id only for the merch-type list URL with a ReqProductDetail that
            // has one; other URLs and the other listed entity types pass an empty city id.
            if(!TextUtils.equals(ConstantsURL.PRODUCT_DETAIL_MERCHTYPE_LIST,url)){
                keys = HeaderUtils.builder(url,"");
            }else{
                if(entity instanceof ReqProductDetail){
                    ReqProductDetail detail = (ReqProductDetail) entity;
                    if(!TextUtils.isEmpty(detail.cityId)){
                        keys = HeaderUtils.builder(url,detail.cityId);
                    }else{
                        keys = HeaderUtils.builder(url,"");
                    }
                }else if(entity instanceof ReqProductSpecifyEntity){
                    keys = HeaderUtils.builder(url,"");
                }else if(entity instanceof ReqProductDetails){
                    keys = HeaderUtils.builder(url,"");
                }
            }
            log(url,map.toString(),isPost);
            try {
                if(isPost){
                    OkHttpUtils.post().url(url).tag(tag).headers(keys).params(map).build().execute(callback);
                }else{
                    OkHttpUtils.get().url(url).tag(tag).headers(keys).params(map).build().execute(callback);
                }
            } catch (Exception e) {
                Logger.exception(e);
                // A failure while building or sending is reported to the listener as a
                // network-error response instead of being thrown to the caller.
                exceptionResp(callback);
            }
        }else{
            // Offline: no request is sent and the listener gets the same network-error response.
            exceptionResp(callback);
        }
    }

    public static void insertJSONTask(String url,BaseRequestEntity entity,Callback callback,boolean isPost,Object tag){
        // numbers on the deploy list are routed to the deploy host
        if(!TextUtils.isEmpty(BusinessUtils.getMobileNumber()) && Constants.isMobileDeployList(BusinessUtils.getMobileNumber())){
            // Keeps everything after the last ".com", so a URL ending in ".com/user/info" becomes
            // DEPLOY_PHP + "/user/info"; with no ".com", the index is -1 + 4 = 3 and only the
            // first three characters are dropped.
            int index = url.lastIndexOf(".com") + 4;
            String params = url.substring(index);
            url = Constants.DEPLOY_PHP + params;
        }

        if(NetworkUtils.isOpenNetwork()){
            // The GET branch still sends the reflected parameters, while the POST branch sends
            // entity.json as the body.
            Map<String, String> map = ReflectUtils.toMapParams(entity);
            Map<String, String> keys = HeaderUtils.builder(url,"");
            log(url,map.toString(),isPost);

            // The caller must set entity.json beforehand; a null or empty value is sent as an
            // empty body.
            if(TextUtils.isEmpty(entity.json)){
                entity.json = "";
            }
            try {
                if(isPost){
                    OkHttpUtils.postString().url(url).tag(tag).headers(keys).content(entity.json).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(callback);
                }else{
                    OkHttpUtils.get().url(url).tag(tag).headers(keys).params(map).build().execute(callback);
                }
            } catch (Exception e) {
                Logger.exception(e);
                exceptionResp(callback);
            }
        }else{
            exceptionResp(callback);
        }
    }

    public static void insertPostBodyJSON(String url,BaseRequestEntity entity,Callback callback,boolean isPost,Object tag){
        if(!TextUtils.isEmpty(BusinessUtils.getMobileNumber()) && Constants.isMobileDeployList(BusinessUtils.getMobileNumber())){
            int index = url.lastIndexOf(".com") + 4;
            String params = url.substring(index);
            url = Constants.DEPLOY_PHP + params;
        }

        if(NetworkUtils.isOpenNetwork()){
            Map<String, String> map = ReflectUtils.toMapParams(entity);
            Map<String, String> keys = HeaderUtils.builder(url,"");
            log(url,map.toString(),isPost);
            // Unlike insertJSONTask, the body here is the whole entity serialized to JSON, which
            // overwrites any json value the caller set; the headers and the logged parameters were
            // built before this step.
            entity.json = GsonUtils.toJson(entity);
            if(TextUtils.isEmpty(entity.json)){
                entity.json = "";
            }
            try {
                if(isPost){
                    OkHttpUtils.postString().url(url).tag(tag).headers(keys).content(entity.json).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(callback);
                }else{
                    OkHttpUtils.get().url(url).tag(tag).headers(keys).params(map).build().execute(callback);
                }
            } catch (Exception e) {
                Logger.exception(e);
                exceptionResp(callback);
            }
        }else{
            exceptionResp(callback);
        }
    }

    /**
     * No network check and no error fallback: the map goes straight into a GET with the usual
     * headers.
     */
    public static void insertTaskGet(String url,HashMap<String,String> map,Callback callback,Object tag){
        Map<String, String> keys = HeaderUtils.builder(url,"");
        OkHttpUtils.get().url(url).tag(tag).headers(keys).params(map).build().execute(callback);
    }

    public static void inserTaskPost(String url, Map<String, String> map, Callback callback, Object tag){
        try {
            Map<String, String> keys = HeaderUtils.builder(url,"");
            // The map is sent as a JSON object body rather than as form fields.
            String json = GsonUtils.toJson(map);
            OkHttpUtils.postString().url(url).tag(tag).headers(keys).content(json).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(callback);
        } catch (Throwable e) {
            // Defaults for the log message, used when the throwable has an empty stack trace.
            String className = "RequestInsert";
            String methodName = "insertTaskPost()";
            int codeLine = 260;
            StackTraceElement[] callerMethods = e.getStackTrace();
            if (null != callerMethods && callerMethods.length > 0) {
                // Uses frame 1, one level above where the throwable was raised, to name the class,
                // line and method in the log.
                StackTraceElement caller = callerMethods[1];
                className = caller.getClassName();
                codeLine = caller.getLineNumber();
                methodName = caller.getMethodName();
            }

            StringBuilder errMsg = new StringBuilder();
            errMsg.append("(")
                    .append(className)
                    .append(":")
                    .append(codeLine)
                    .append(")")
                    .append(",method: ")
                    .append(methodName)
                    .append(",errorMsg: ")
                    .append(e.getMessage());
            Logger.exception(errMsg.toString());
            // After logging, the listener still gets the network-error response, so the caller is
            // not left waiting.
            exceptionResp(callback);
        }
    }

    /**
     * Works only when the callback is a ResponseCallback whose listener class is a BaseResp with a
     * no-argument constructor; otherwise the exception is only logged and the listener is never
     * called.
     */
    private static void exceptionResp(Callback callback){
        try {
            BaseResp resp = new BaseResp();
            ResponseStatus status = new ResponseStatus();
            ResponseCallback responseCallback = ((ResponseCallback) callback);
            // The placeholder BaseResp is replaced by a new instance of the listener's class, so
            // onResponse receives the type it expects.
            resp = (BaseResp) responseCallback.mHttpTaskListener.getCls().newInstance();
            if(resp != null){
                status.code = HttpStatus.SERVER_ERROR;
                status.status = ResponseStatus.STATUS.PARSER_ERROR;
                status.msg = AppContext.getApp().getString(R.string.error_network_page);

                resp.code = HttpStatus.SERVER_ERROR;
                resp.msg = AppContext.getApp().getString(R.string.error_network_page);
                // The status comes from handleStautsCode applied to SERVER_ERROR, replacing the
                // PARSER_ERROR set just above; the code and message keep the network-error values.
                ResponseStatus.STATUS taskStatus = ResponseStatus.handleStautsCode(resp);
                status.code = resp.code;
                status.status = taskStatus;
                status.msg = resp.msg;
            }
            responseCallback.mHttpTaskListener.onResponse(resp, status);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    public static void insertUploadingTask(String api_url, String name, File file, String fileName,Callback callback,Object tag){
        // Multipart upload of one file under the given field name, without headers, a network
        // check or an error fallback.
        OkHttpUtils.post().url(api_url).tag(tag).addFile(name,fileName,file).build().execute(callback);
    }

    /**
     * Shorthand that always sends a form POST.
     */
    public static void insertTask(String url,BaseRequestEntity entity,Callback callback,Object tag){
        insertTask(url,entity,callback,true,tag);
    }

    /**
     * Blocks the calling thread until the reply arrives, so it cannot run on the Android main
     * thread. It returns the body text, or an empty string when offline, after any exception or
     * when there is no body; offline also shows a toast.
     */
    public static String  insertSynchronizationTask(String url,BaseRequestEntity entity, boolean isPost,Object tag){
        if(NetworkUtils.isOpenNetwork()){
            Map<String, String> map = ReflectUtils.toMapParams(entity);
            Map<String, String> keys = HeaderUtils.builder(url,"");
            log(url,map.toString(),isPost);

            try {
                Response response;
                if(isPost){
                    // buildCall(null) gives a plain OkHttp call whose execute returns the Response
                    // directly instead of invoking a callback.
                    response = OkHttpUtils.post().url(url).tag(tag).headers(keys).params(map).build().buildCall(null).execute();
                }else{
                    response = OkHttpUtils.get().url(url).tag(tag).headers(keys).params(map).build().buildCall(null).execute();
                }
                if(response.body() != null){
                    return response.body().string();
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
        }else{
            ToastUtils.showToast(AppContext.getApp().getString(R.string.error_network_page));
        }
        return "";
    }

    /**
     * Sends the given map as it is, without headers or a reflected entity; offline and send
     * failures use the same error path as the other methods.
     */
    public static void insertAnalysisTask(String url, HashMap map, Callback callback, boolean isPost,Object tag){
        if(NetworkUtils.isOpenNetwork()){
            try {
                if(isPost){
                    OkHttpUtils.post().url(url).tag(tag).params(map).build().execute(callback);
                }else{
                    OkHttpUtils.get().url(url).tag(tag).params(map).build().execute(callback);
                }
            } catch (Exception e) {
                Logger.exception(e);
                exceptionResp(callback);
            }
        }else{
            exceptionResp(callback);
        }
    }
}
