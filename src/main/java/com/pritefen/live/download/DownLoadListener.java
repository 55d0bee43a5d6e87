/*
 * Download callbacks, which DownLoadManager posts through a main-thread Handler. A task's listener
 * is removed after the first onStop, onError or onSuccess, so none arrive after that.
 */
package com.pritefen.live.download;

import com.pritefen.live.download.dbcontrol.bean.SQLDownLoadInfo;

/**
 * 下载任务回调，均在主线程调用
 */
public interface DownLoadListener {

    void onStart(SQLDownLoadInfo sqlDownLoadInfo);

    /**
     * @param isSupportBreakpoint 是否支持断点续传（已下载部分会保留）
     */
    void onProgress(SQLDownLoadInfo sqlDownLoadInfo, boolean isSupportBreakpoint);

    void onStop(SQLDownLoadInfo sqlDownLoadInfo, boolean isSupportBreakpoint);

    void onError(SQLDownLoadInfo sqlDownLoadInfo);

    void onSuccess(SQLDownLoadInfo sqlDownLoadInfo);
}
