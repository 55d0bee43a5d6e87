/*
 * Holds at most one navigation action recorded before login and performs it when a login status
 * update is published. addTask replaces any earlier pending action; the subscriber passes it to
 * BusinessUtils.homeSkipUtils and then clears it, so the action runs once.
 */
package com.pritefen.live.engine;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.LoginGotoEntity;
import com.pritefen.live.common.event.msg.LoginStatusUpdate;
import com.pritefen.live.protocol.entity.HomeSkipEntity;
import com.pritefen.live.utils.BusinessUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoginGotoEngine {

    private static final String TAG = LoginGotoEngine.class.getName();
    private ExecutorService mCachedThreadPool = Executors.newCachedThreadPool();
    private LoginGotoEntity actionEntity;

    private LoginGotoEngine() {
    }


    private static volatile LoginGotoEngine mInstante;

    /**
     * Double-checked locking on the volatile field creates a single instance. The subscriber is
     * registered only when that instance is built, so updates published before the first call are
     * missed.
     */
    public static LoginGotoEngine getInstante() {
        if (mInstante == null) {
            synchronized (LoginGotoEngine.class) {
                if (mInstante == null) {
                    mInstante = new LoginGotoEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * Registered while the instance is constructed; every LoginStatusUpdate triggers execute,
     * regardless of the posted value.
     */
    private EventHub.Subscriber<LoginStatusUpdate> mLoginStatusUpdate = new EventHub.Subscriber<LoginStatusUpdate>() {
        @Override
        public void onPublish(LoginStatusUpdate posted) {
            execute();
        }
    }.subsribe();

    public void addTask(int action, String id) {
        actionEntity = new LoginGotoEntity(action, id);
    }

    private void execute() {
        if (actionEntity == null) {
            return;
        }
        BusinessUtils.homeSkipUtils(new HomeSkipEntity(actionEntity.action, actionEntity.id));
        // Cleared after dispatch, so a later update does nothing unless addTask is called again.
        actionEntity = null;
    }
}
