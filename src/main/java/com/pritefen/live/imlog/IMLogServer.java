/*
 * Uploads two local log directories to cloud storage from a started service, then stops the
 * service once every listed file in both has been reported. onStartCommand calls startTask, which
 * submits taskIM and taskLive to a cached thread pool. Each task lists its directory, sets a busy
 * flag, records the file count as its max and starts one upload per file. Each upload's success or
 * failure callback bumps the matching counter under the service's monitor and calls completeTask,
 * which stops the service when both counters equal their maxima.
 */
package com.pritefen.live.imlog;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.qcloud.YHDXQCloudUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.TrackUMEngine;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IMLogServer extends Service {

    public IMLogServer() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command resubmits both tasks; the isTask and isTaskLive flags make a
        // directory that is already uploading return without starting again.
        startTask();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Both log roots are built from the external storage directory once, when the class loads.
     */
    private final static String SDCard_Root = Environment.getExternalStorageDirectory().getAbsolutePath();
    private final static String LOG_PATH = SDCard_Root + "/tencent/imsdklogs/com/pritefen/live/";

    private ExecutorService executors = Executors.newCachedThreadPool();
    /**
     * task_max and task_num track the first directory: the number of files listed, and the number
     * whose upload has finished, whether it succeeded or failed.
     */
    private int task_max = 0;
    private int task_num = 0;

    private final static String LIVE_PATH = SDCard_Root + "/Android/data/com.pritefen.live/files/log/tencent/liteav/";
    /**
     * The same pair for the second directory; both start at 0, so a directory not yet listed
     * already compares as finished in completeTask.
     */
    private int task_max_live = 0;
    private int task_num_live = 0;

    private void startTask(){
        try {
            executors.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        taskIM();
                    } catch (Exception e) {
                        Logger.exception(e);
                    }
                }
            });
            executors.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        taskLive();
                    } catch (Exception e) {
                        Logger.exception(e);
                    }
                }
            });
        } catch (Exception e) {
            Logger.exception(e);
            // Reached only if submitting to the pool throws; no upload will then call
            // completeTask, so the service stops here.
            stopSelf();
        }
    }

    /**
     * Set when a directory's uploads begin and cleared only in completeTask, once both directories
     * are done.
     */
    private boolean isTask = false;
    private boolean isTaskLive = false;

    private void taskIM(){
        File logFile = new File(LOG_PATH);
        if(!logFile.exists()){
            // Setting the counter equal to the max lets completeTask treat this directory as
            // finished, e.g. 0 == 0 on a first run.
            task_num = task_max;
            completeTask();
            return;
        }

        File[] logs = logFile.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read; that is
        // handled like a missing directory.
        if(logs == null){
            task_num = task_max;
            completeTask();
            return;
        }

        if(isTask){
            return;
        }

        isTask = true;
        upload(logs);
    }

    private void taskLive(){
        File logFile = new File(LIVE_PATH);
        if(!logFile.exists()){
            task_num_live = task_max_live;
            completeTask();
            return;
        }

        File[] logs = logFile.listFiles();
        if(logs == null){
            task_num_live = task_max_live;
            completeTask();
            return;
        }

        if(isTaskLive){
            return;
        }

        isTaskLive = true;
        uploadLive(logs);
    }

    private void upload(File[] logs){
        // The max is set before any upload starts so a fast callback compares against the full
        // count; with 3 files, the service can stop only after the third callback makes task_num
        // 3.
        task_max = logs.length;
        for (File imLog : logs){
            uploadUpyun(imLog);
        }
        // An empty directory starts no upload, so no callback would ever call completeTask; it is
        // called here instead.
        if(logs.length == 0) completeTask();
    }

    private void uploadLive(File[] logs){
        task_max_live = logs.length;
        for (File imLog : logs){
            uploadUpyunLive(imLog);
        }
        if(logs.length == 0) completeTask();
    }

    public void uploadUpyun(final File file) {
        // The remote path combines the logged-in user's nickname and id with the file name, so
        // each user's logs are stored under their own key.
        String path = YHDXQCloudUtils.builderIMLogPath("name:" + LoginEngine.getUser().nickname + ",id:" + String.valueOf(LoginEngine.getUser().userid),file.getName());
        YHDXQCloudUtils.uploadIMLog(path, file.getAbsolutePath(), new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                Logger.d("onProgress", String.valueOf("complete=" + complete + ",target=" + target));
            }
        }, new CosXmlResultListener(){

            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                TrackUMEngine.getInstante().uploadLiveLog("uploadUpyun",true);
                // Incremented under the service's monitor because callbacks can run on other
                // threads; completeTask holds the same monitor when it compares the counters.
                synchronized (IMLogServer.this) { task_num++; }
                completeTask();
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // The tracked message is the client error text when a client exception is present,
                // else the service exception's string form.
                TrackUMEngine.getInstante().uploadLiveLog(clientException != null ? clientException.errorMessage : String.valueOf(serviceException),false);
                // A failure counts like a success, so one failed file does not keep the service
                // running.
                synchronized (IMLogServer.this) { task_num++; }
                completeTask();
            }
        });
    }

    public void uploadUpyunLive(final File file) {
        // Same flow as uploadUpyun, but with the live path builder and the second directory's
        // counter.
        String path = YHDXQCloudUtils.builderIMLivePath("name:" + LoginEngine.getUser().nickname + ",id:" + String.valueOf(LoginEngine.getUser().userid),file.getName());
        YHDXQCloudUtils.uploadIMLog(path, file.getAbsolutePath(), new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                Logger.d("onProgress", String.valueOf("complete=" + complete + ",target=" + target));
            }
        }, new CosXmlResultListener(){

            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                TrackUMEngine.getInstante().uploadLiveLog("uploadUpyunLive",true);
                synchronized (IMLogServer.this) { task_num_live++; }
                completeTask();
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                TrackUMEngine.getInstante().uploadLiveLog(clientException != null ? clientException.errorMessage : String.valueOf(serviceException),false);
                synchronized (IMLogServer.this) { task_num_live++; }
                completeTask();
            }
        });
    }

    private synchronized void completeTask(){
        // Both pairs must match; e.g. with 2 IM files and 4 live files, the service stops only
        // once task_num is 2 and task_num_live is 4.
        if(task_num == task_max && task_max_live == task_num_live){
            isTask = false;
            isTaskLive = false;
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static entry point; any exception from starting the service is swallowed, so the caller gets
     * no signal that it failed.
     */
    public static void start(Context context){
        try {
            Intent intent = new Intent(context,IMLogServer.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startService(intent);
        } catch (Exception e) {
            return;
        }
    }
}
