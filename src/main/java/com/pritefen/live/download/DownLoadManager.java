/*
 * Tracks tasks by id in mTasks and runs each one on a pool of three daemon threads. A task makes a
 * blocking OkHttp request and writes the body into the temp file with RandomAccessFile. On success
 * it renames the temp file to the target. Events are posted to the main thread, and the listener
 * is looked up only when the event is delivered. mTasks and mListeners are guarded by the
 * manager's own monitor. mSupportBreakpoint is one shared volatile flag that running tasks read at
 * several points, so changing it mid-download affects downloads already in progress.
 */
package com.pritefen.live.download;

import android.os.Handler;
import android.os.Looper;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.download.dbcontrol.bean.SQLDownLoadInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载管理：按任务id管理下载任务，文件先写到 “保存路径.tmp”，完成后改名为保存路径。
 * 支持断点续传时，未完成的 .tmp 在下次添加同一文件时从已下载处继续（Range 请求）。
 * 任务属于当前用户，切换用户时停止上一个用户的任务。
 */
public class DownLoadManager {

    private static final String TAG = DownLoadManager.class.getSimpleName();
    /**
     * No more than three downloads run at once. Further tasks wait in the pool's queue.
     */
    private static final int MAX_DOWNLOADING = 3;
    /**
     * Minimum gap in milliseconds between progress events for one task.
     */
    private static final long PROGRESS_INTERVAL = 300;
    private static final String TEMP_SUFFIX = ".tmp";

    private final OkHttpClient mClient;
    private final ExecutorService mPool;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** taskID -> 正在进行的任务 */
    private final Map<String, DownLoadTask> mTasks = new HashMap<>();
    /** taskID -> 监听 */
    private final Map<String, DownLoadListener> mListeners = new HashMap<>();

    /**
     * Empty means no user. New tasks are stamped with this value.
     */
    private String mUserID = "";
    private volatile boolean mSupportBreakpoint = false;

    public DownLoadManager() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        mPool = Executors.newFixedThreadPool(MAX_DOWNLOADING, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "DownLoadManager");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /**
     * 切换用户：停止不属于新用户的任务
     */
    public void changeUser(String userID) {
        List<DownLoadTask> stopped = new ArrayList<>();
        synchronized (this) {
            // A null user becomes the empty string, so the equals check below never sees null.
            mUserID = userID == null ? "" : userID;
            // Iterates over a copy because matching entries are removed from the map inside the
            // loop.
            for (DownLoadTask task : new ArrayList<>(mTasks.values())) {
                if (!mUserID.equals(task.info.getUserID())) {
                    mTasks.remove(task.info.getTaskID());
                    stopped.add(task);
                }
            }
        }
        // Stops tasks after releasing the lock. The tasks are already out of the map, so the same
        // task id can be added again straight away.
        for (DownLoadTask task : stopped) {
            task.stop();
        }
    }

    public void setSupportBreakpoint(boolean isSupportBreakpoint) {
        mSupportBreakpoint = isSupportBreakpoint;
    }

    /**
     * 添加下载任务
     *
     * @return 1 新任务已开始；0 该任务正在下载；-1 文件已存在
     */
    public int addTask(String taskID, String url, String fileName, String filePath) {
        // Checks the file outside the lock. Any existing file at the path returns -1, even if this
        // manager did not download it.
        if (new File(filePath).exists()) {
            return -1;
        }
        DownLoadTask task;
        synchronized (this) {
            // A duplicate id returns 0 and leaves the running task and its listener as they are.
            if (mTasks.containsKey(taskID)) {
                return 0;
            }
            SQLDownLoadInfo info = new SQLDownLoadInfo();
            info.setTaskID(taskID);
            info.setUrl(url);
            info.setFileName(fileName);
            info.setFilePath(filePath);
            info.setUserID(mUserID);
            task = new DownLoadTask(info);
            mTasks.put(taskID, task);
        }
        // Submitted after the lock is released. If all three threads are busy, the task waits in
        // the queue until one is free.
        mPool.execute(task);
        return 1;
    }

    /**
     * 设置某个任务的监听；任务结束后自动移除
     */
    public synchronized void setSingleTaskListener(String taskID, DownLoadListener listener) {
        // Replaces any earlier listener for this id. It may be set before or after addTask,
        // because lookup happens at delivery time.
        mListeners.put(taskID, listener);
    }

    private synchronized void finishTask(DownLoadTask task) {
        String taskID = task.info.getTaskID();
        // Removes the entry only if it still points to this task, so a task that finishes late
        // does not remove a newer task added under the same id.
        if (mTasks.get(taskID) == task) {
            mTasks.remove(taskID);
        }
    }

    private static final int EVENT_START = 0;
    private static final int EVENT_PROGRESS = 1;
    private static final int EVENT_STOP = 2;
    private static final int EVENT_ERROR = 3;
    private static final int EVENT_SUCCESS = 4;

    /**
     * The listener is looked up on the main thread when the event is delivered, so one set right
     * after addTask still gets onStart.
     */
    private void notifyListener(final SQLDownLoadInfo info, final int event) {
        // The breakpoint flag is captured when the event is posted, not when it is delivered.
        final boolean breakpoint = mSupportBreakpoint;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DownLoadListener listener;
                synchronized (DownLoadManager.this) {
                    listener = mListeners.get(info.getTaskID());
                    // Terminal events remove the listener, so any later event posted for the same
                    // id reaches nobody.
                    if (event == EVENT_STOP || event == EVENT_ERROR || event == EVENT_SUCCESS) {
                        mListeners.remove(info.getTaskID());
                    }
                }
                if (listener == null)
                    return;
                switch (event) {
                    case EVENT_START:
                        listener.onStart(info);
                        break;
                    case EVENT_PROGRESS:
                        listener.onProgress(info, breakpoint);
                        break;
                    case EVENT_STOP:
                        listener.onStop(info, breakpoint);
                        break;
                    case EVENT_ERROR:
                        listener.onError(info);
                        break;
                    case EVENT_SUCCESS:
                        listener.onSuccess(info);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 单个下载任务
     */
    private class DownLoadTask implements Runnable {

        final SQLDownLoadInfo info;
        /**
         * Volatile because stop() runs on another thread while run() polls this flag in the read
         * loop.
         */
        private volatile boolean mStopped = false;
        private volatile Call mCall;

        DownLoadTask(SQLDownLoadInfo info) {
            this.info = info;
        }

        void stop() {
            mStopped = true;
            // If the request has not been created yet, the mStopped checks in run() handle the
            // stop.
            Call call = mCall;
            if (call != null) {
                call.cancel();
            }
        }

        @Override
        public void run() {
            // stop() is called only from changeUser, which has already taken the task out of the
            // map. A task stopped while queued reports a stop and does nothing more.
            if (mStopped) {
                notifyListener(info, EVENT_STOP);
                return;
            }
            File target = new File(info.getFilePath());
            File temp = new File(info.getFilePath() + TEMP_SUFFIX);
            try {
                File dir = target.getParentFile();
                if (dir != null && !dir.exists() && !dir.mkdirs()) {
                    throw new IOException("can't create " + dir);
                }
                long start = 0;
                // Resumes only when breakpoints are on and a temp file exists. A temp file of 4096
                // bytes leads to a Range header of bytes=4096-. Otherwise any stale temp file is
                // deleted so the download starts from 0.
                if (mSupportBreakpoint && temp.exists()) {
                    start = temp.length();
                } else if (temp.exists() && !temp.delete()) {
                    throw new IOException("can't delete " + temp);
                }

                Request.Builder builder = new Request.Builder().url(info.getUrl());
                if (start > 0) {
                    builder.header("Range", "bytes=" + start + "-");
                }
                // Stored before execute so stop() can cancel the blocking call. The cancellation
                // then surfaces as an exception in the catch block below.
                mCall = mClient.newCall(builder.build());
                // START is posted before the server answers, so onStart does not mean the request
                // succeeded.
                notifyListener(info, EVENT_START);
                try (Response response = mCall.execute()) {
                    // A 416 reply means the range cannot be satisfied, so the kept partial file is
                    // deleted. The isSuccessful check below then fails the task with an error.
                    if (response.code() == 416) {
                        // The kept part no longer fits the file: start over next time.
                        temp.delete();
                    }
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    ResponseBody body = response.body();
                    if (body == null) {
                        throw new IOException("empty body");
                    }
                    // 206 continues the partial file; any other success restarts it.
                    if (response.code() != 206) {
                        start = 0;
                    }
                    long length = body.contentLength();
                    // An unknown length (-1) gives a size of 0, which skips the completeness check
                    // later. Resuming from 4096 with 10000 bytes remaining gives a size of 14096.
                    info.setFileSize(length < 0 ? 0 : start + length);
                    info.setDownloadSize(start);

                    try (InputStream in = body.byteStream();
                         RandomAccessFile out = new RandomAccessFile(temp, "rw")) {
                        // Cuts the file to start, which clears old content when a 200 reply
                        // restarts the download.
                        out.setLength(start);
                        out.seek(start);
                        byte[] buffer = new byte[8 * 1024];
                        long lastNotify = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            // Checks for a stop after each read, and the bytes just read are not
                            // written.
                            if (mStopped) {
                                break;
                            }
                            out.write(buffer, 0, read);
                            // The same info object is posted with each event, so a listener reads
                            // the counts as they are when the runnable runs.
                            info.setDownloadSize(info.getDownloadSize() + read);
                            long now = System.currentTimeMillis();
                            // lastNotify starts at 0, so the first chunk always posts a progress
                            // event.
                            if (now - lastNotify >= PROGRESS_INTERVAL) {
                                lastNotify = now;
                                notifyListener(info, EVENT_PROGRESS);
                            }
                        }
                    }
                }
                // On a stop, the partial file is kept only when breakpoints are on. The task is
                // then reported as stopped, not failed.
                if (mStopped) {
                    if (!mSupportBreakpoint) {
                        temp.delete();
                    }
                    finishTask(this);
                    notifyListener(info, EVENT_STOP);
                    return;
                }
                // A short body, such as 14000 of 14096 bytes, fails the task. With breakpoints on,
                // the temp file stays for the next addTask to resume.
                if (info.getFileSize() > 0 && info.getDownloadSize() != info.getFileSize()) {
                    throw new IOException("incomplete: " + info.getDownloadSize() + "/" + info.getFileSize());
                }
                if (!temp.renameTo(target)) {
                    throw new IOException("can't rename " + temp + " to " + target);
                }
                // Reads the size back from disk, which also fills it in when the server sent no
                // length.
                info.setFileSize(target.length());
                finishTask(this);
                // A final progress event comes before success, so the listener sees the completed
                // size first.
                notifyListener(info, EVENT_PROGRESS);
                notifyListener(info, EVENT_SUCCESS);
            } catch (Exception e) {
                // On any failure, the temp file is kept only when breakpoints are on.
                if (!mSupportBreakpoint) {
                    temp.delete();
                }
                finishTask(this);
                // A cancel from stop() also lands here as an exception, and it is reported as a
                // stop, not an error.
                if (mStopped) {
                    notifyListener(info, EVENT_STOP);
                } else {
                    Logger.e(TAG, "download failed " + info.getUrl() + ": " + e);
                    notifyListener(info, EVENT_ERROR);
                }
            }
        }
    }
}
