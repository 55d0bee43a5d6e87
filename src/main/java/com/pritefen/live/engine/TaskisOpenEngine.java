/*
 * Tells a registered TaskIsOpen listener, as an int flag, whether the task feature is open for the
 * logged-in user. isOepn answers from the in-memory response entity first, then from a per-user
 * SharedPreferences value, and only otherwise calls request. On any failure the listener gets the
 * stored preference value, which is 0 when none exists. Every preference key is
 * KEY_USER_IS_TASK_OPEN followed by the current user's id, so each user has a separate cached
 * flag.
 */
package com.pritefen.live.engine;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqTaskIsOpenBarEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskIsOpenBarEntity;

/**
 * 任务是否已经开启
 */

public class TaskisOpenEngine {
    private static volatile TaskisOpenEngine mInstante;
    private static final String TAG = TaskisOpenEngine.class.getName();
    private final static String KEY_USER_IS_TASK_OPEN = "KEY_USER_IS_TASK_OPEN";

    /**
     * Last successful response data. clearData drops it but leaves the preference untouched.
     */
    private RespTaskIsOpenBarEntity.Entity mRespTaskIsOpenBarEntity;

    /**
     * Single listener; setTaskIsOpen replaces any earlier one.
     */
    private TaskIsOpen mTaskIsOpen;

    private TaskisOpenEngine() {
    }

    public static TaskisOpenEngine getInstante() {
        if (mInstante == null)
            synchronized (TaskisOpenEngine.class) {
                if (mInstante == null)
                    mInstante = new TaskisOpenEngine();
            }
        return mInstante;
    }

    /**
     * 设置监听
     */
    public void setTaskIsOpen(TaskIsOpen taskIsOpen) {
        mTaskIsOpen = taskIsOpen;
    }

    /**
     * 获取实体
     */
    public RespTaskIsOpenBarEntity.Entity getBalancepayEntity() {
        return mRespTaskIsOpenBarEntity;
    }


    /**
     * 请求数据
     */
    private void request() {
        ReqTaskIsOpenBarEntity entity = new ReqTaskIsOpenBarEntity();
        RequestHandler.taskIsOpenTaskBar(entity, new HttpTaskListener<RespTaskIsOpenBarEntity>(RespTaskIsOpenBarEntity.class) {

            @Override
            public void onResponse(RespTaskIsOpenBarEntity resp, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (resp.code == Constants.COMPLETE) {
                        mRespTaskIsOpenBarEntity = resp.data;
                        // The flag is written to preferences only when a listener is registered. A
                        // response that arrives with no listener updates memory but not the cache.
                        if (mRespTaskIsOpenBarEntity != null) {
                            Logger.d(TaskisOpenEngine.TAG, "是否开启任务:" + mRespTaskIsOpenBarEntity.isOpen);
                            if (mTaskIsOpen != null) {
                                setCacheIsOpen(mRespTaskIsOpenBarEntity.isOpen);
                                mTaskIsOpen.isOepn(mRespTaskIsOpenBarEntity.isOpen);
                            }
                        } else if (mTaskIsOpen != null) {
                            // Null data falls back to the cached flag, which reads 0 when nothing
                            // was stored.
                            int isTaskOpen = SharedPreferencesUtils.getParam(KEY_USER_IS_TASK_OPEN+LoginEngine.getUser().userid, 0);
                            mTaskIsOpen.isOepn(isTaskOpen);
                        }
                    } else {
                        int isTaskOpen = SharedPreferencesUtils.getParam(KEY_USER_IS_TASK_OPEN+LoginEngine.getUser().userid, 0);
                        if (mTaskIsOpen != null) {
                            mTaskIsOpen.isOepn(isTaskOpen);
                        }
                    }
                } else {
                    int isTaskOpen = SharedPreferencesUtils.getParam(KEY_USER_IS_TASK_OPEN+LoginEngine.getUser().userid, 0);
                    if (mTaskIsOpen != null) {
                        mTaskIsOpen.isOepn(isTaskOpen);
                    }
                }
            }
        }, mInstante);
    }

    public void isOepn() {
        // The in-memory answer needs both the entity and a listener. With the entity present but
        // no listener, the code falls through to the cache check and may request again.
        if (mRespTaskIsOpenBarEntity != null && mTaskIsOpen != null) {
            mTaskIsOpen.isOepn(mRespTaskIsOpenBarEntity.isOpen);
        } else {
            // Only a non-zero cached flag short-circuits, because a stored 0 looks the same as no
            // entry. So after clearData, a user whose flag is 0 causes a new request on every
            // call.
            if (isCacheIsOpen()) {
                int isTaskOpen = SharedPreferencesUtils.getParam(KEY_USER_IS_TASK_OPEN+LoginEngine.getUser().userid, 0);
                if (mTaskIsOpen != null) {
                    mTaskIsOpen.isOepn(isTaskOpen);
                }
            } else {
                request();
            }
        }
    }

    public void clearData() {
        mRespTaskIsOpenBarEntity = null;
    }

    /**
     * 是否有值
     */
    public boolean isCacheIsOpen() {
        // True for any non-zero stored value; both an absent key and a stored 0 give false.
        boolean isTaskOpen = SharedPreferencesUtils.getParam(KEY_USER_IS_TASK_OPEN+LoginEngine.getUser().userid, 0) != 0;
        return isTaskOpen;
    }

    /**
     * 缓存是否开启任务
     */
    public void setCacheIsOpen(int isTasOpen) {
        SharedPreferencesUtils.setParam(KEY_USER_IS_TASK_OPEN+LoginEngine.getUser().userid, isTasOpen);
    }


    public interface TaskIsOpen {
        /**
         * 是否开启
         */
        void isOepn(int isTaskOpen);
    }
}
