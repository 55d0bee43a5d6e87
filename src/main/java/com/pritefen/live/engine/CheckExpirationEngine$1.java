/*
 * Response listener for the expiration check. It clears the owner's loading flag on every
 * response. On a succeeded status with a complete code, it stores the returned data on the engine,
 * logs it, and publishes a CheckExpirationMsg tagged with the caller's source code so subscribers
 * can tell which caller asked.
 */
package com.pritefen.live.engine;

import com.pritefen.live.common.event.msg.CheckExpirationMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespCheckExpirationEntity;

class CheckExpirationEngine$1 extends HttpTaskListener<RespCheckExpirationEntity> {
    final CheckExpirationEngine engine;
    /**
     * The source code given to checkTime, passed on unchanged in the published message.
     */
    final int form;

    CheckExpirationEngine$1(CheckExpirationEngine engine, Class clazz, int form) {
        super(clazz);
        this.engine = engine;
        this.form = form;
    }

    @Override
    public void onResponse(RespCheckExpirationEntity resp, ResponseStatus status) {
        // Cleared before any checks, so a failed request also ends the loading state.
        this.engine.mLoading = false;
        if (ResponseStatus.isSucceed(status) && resp.code == Constants.COMPLETE) {
            this.engine.mCheckExpiration = resp.data;
            Logger.e(CheckExpirationEngine.TAG, "left time" + this.engine.mCheckExpiration.leftTime);
            Logger.e(CheckExpirationEngine.TAG, "from:" + this.form + ",data:" + this.engine.mCheckExpiration.toString());
            new CheckExpirationMsg(resp.data, this.form).publish();
        }
    }
}
