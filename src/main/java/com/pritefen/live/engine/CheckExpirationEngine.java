/*
 * Keeps the last expiration-check result fetched from the server, and starts a new check whenever
 * isCheck finds nothing cached. checkTime marks a request as in flight and sends it with a
 * CheckExpirationEngine$1 listener. That listener writes mCheckExpiration and publishes the result
 * with the caller's source code. A separate per-user time value in SharedPreferences decides
 * whether a popup may be shown again after 24 hours.
 */
package com.pritefen.live.engine;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.entity.reqeust.ReqCheckExpirationEntity;
import com.pritefen.live.protocol.entity.resp.RespCheckExpirationEntity;

public class CheckExpirationEngine {

    public static final String TAG = CheckExpirationEngine.class.getName();
    private static volatile CheckExpirationEngine mInstante;

    private String KEY_LASTPOPTIME = "KEY_LASTPOPTIME";

    /**
     * Source codes passed as from to checkTime and carried in the published CheckExpirationMsg.
     */
    public int FORM_HOME=1001;//首页
    public int FOMR_PAGE=1002;// 小页面
    public int FOMR_OTHER=1003;// 其他地方

    public static CheckExpirationEngine getInstante() {
        if (CheckExpirationEngine.mInstante == null) {
            synchronized (CheckExpirationEngine.class) {
                if (CheckExpirationEngine.mInstante == null) {
                    CheckExpirationEngine.mInstante = new CheckExpirationEngine();
                }
            }
        }
        return CheckExpirationEngine.mInstante;
    }

    /**
     * Package-private so the response listener can write it; null means no result yet.
     */
    RespCheckExpirationEntity.CheckExpiration mCheckExpiration;

    /**
     * Returns false and starts a fetch when nothing is cached. The answer arrives later through
     * CheckExpirationMsg, not through this return value.
     */
    public boolean isCheck(int from){
        if(null==mCheckExpiration){
            Logger.e(TAG, "isCheck is null");
            checkTime(from);
            return false;
        }
        return  true;
    }

    /**
     * Never returns null: without cached data it stores and returns an empty CheckExpiration.
     * isCheck then returns true even though no request has succeeded.
     */
    public RespCheckExpirationEntity.CheckExpiration getCheckExpiration(){
        if(null==mCheckExpiration){
            RespCheckExpirationEntity respCheckExpirationEntity= new RespCheckExpirationEntity();
            mCheckExpiration=respCheckExpirationEntity.new CheckExpiration();
        }
        return mCheckExpiration;

    }

    public void setLastPop(){
        SharedPreferencesUtils.getParam(KEY_LASTPOPTIME+","+LoginEngine.getUser().userid,System.currentTimeMillis());
    }


    /**
     * Reads the per-user time value; zero, the default for a missing key, allows the popup.
     * Otherwise the elapsed milliseconds are divided by 3,600,000 to get whole hours. For example,
     * 90,000,000 ms gives 25 and allows it, while 86,399,999 ms gives 23 and does not.
     */
    public boolean isPopup(){

        int last=(int) SharedPreferencesUtils.getParam(KEY_LASTPOPTIME+","+LoginEngine.getUser().userid,0);
        if(0==last){
            return  true;
        }
        int result= (int)((System.currentTimeMillis()-last)/(1000*60*60));
        Logger.d(TAG, "isPopup: "+result);
        if(result>=24){
            return  true;
        }else {
            return false;
        }
    }


    /**
     * Dropping the cache makes the next isCheck send a new request.
     */
    public void clearData() {
        if (null != mCheckExpiration) {
            mCheckExpiration = null;
        }
    }

    boolean mLoading;
    /**
     * mLoading stays true until the listener receives the response.
     */
    public void checkTime(final int from) {
        mLoading = true;
        RequestHandler.checkExpiration(new ReqCheckExpirationEntity(), new CheckExpirationEngine$1(this, RespCheckExpirationEntity.class, from), TAG);
    }
}
