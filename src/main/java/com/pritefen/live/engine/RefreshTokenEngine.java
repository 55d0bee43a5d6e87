/*
 * Refreshes the login token with the server and spreads the new token through the login state,
 * request headers and a saved refresh time. isTokenValid calls request only when updateToken
 * reports that a refresh is needed. request sets isLoad until the response arrives. On success it
 * stores the token in the user, auth, header and user info, and saves the current time under KEY.
 * Every outcome triggers a location update and publishes RefreshTokenMsg, with the new token on
 * success and an empty string otherwise.
 */
package com.pritefen.live.engine;

import com.pritefen.live.common.event.msg.RefreshTokenMsg;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqRefreshTokenEntity;
import com.pritefen.live.protocol.entity.resp.ReseRefreshTokenEntity;
import com.pritefen.live.utils.HeaderUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RefreshTokenEngine {

    private static volatile RefreshTokenEngine mInstante;
    /**
     * Set true by request and cleared when its response arrives. isLoad() exposes it.
     */
    private boolean isLoad;
    /**
     * Preference key for the time of the last successful refresh.
     */
    public static final String KEY = "refreshtoken";

    public static RefreshTokenEngine getInstante() {
        if (mInstante == null) {
            synchronized (RefreshTokenEngine.class) {
                if (mInstante == null) {
                    mInstante = new RefreshTokenEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * Any exception from the check or the request is printed, not thrown.
     */
    public void isTokenValid() {
        try {
            boolean isRefresh = updateToken();
            if(isRefresh) {
                request();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isLoad() {
        return isLoad;
    }

    public void request () {
        isLoad = true;
        // Sends both the stored refresh token and the token currently in the request headers.
        RequestHandler.refreshToken(new ReqRefreshTokenEntity(LoginEngine.getRefreshToken(), HeaderUtils.getToken()), new HttpTaskListener<ReseRefreshTokenEntity>(ReseRefreshTokenEntity.class) {
            @Override
            public void onResponse(ReseRefreshTokenEntity data, ResponseStatus status) {
                isLoad = false;
                if(ResponseStatus.isSucceed(status)){
                    if(data.code == Constants.COMPLETE){
                        // The user object is updated before setUser and the header, so later
                        // requests and stored state carry the new token.
                        LoginEngine.getUser().token = data.data.token;
                        LoginEngine.setAuth(data.data.token);
                        LoginEngine.setUser(LoginEngine.getUser());
                        HeaderUtils.setToken(data.data.token);
                        LoginEngine.setUserInfo(LoginEngine.getUserInfo());
                        // Stores the local time as text in the pattern yyyy-MM-dd HH:mm:ss.
                        SharedPreferencesUtils.setParam(KEY, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        LocationEngine.getInstante().locationCoordinate();
                        new RefreshTokenMsg(data.data.token).publish();
                    }else {
                        LocationEngine.getInstante().locationCoordinate();
                        new RefreshTokenMsg("").publish();
                    }
                }else {
                    LocationEngine.getInstante().locationCoordinate();
                    new RefreshTokenMsg("").publish();
                }
            }
        }, null);
    }

    /**
     * A true result makes isTokenValid start a request.
     */
    public boolean updateToken() {
        return false;
    }
}
