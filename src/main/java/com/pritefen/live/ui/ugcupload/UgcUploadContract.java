/*
 * Pairs the UGC upload presenter with its view: the presenter takes the final video metadata, and
 * the view receives progress, completion and failure events.
 */
package com.pritefen.live.ui.ugcupload;

import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class UgcUploadContract {

    //presenter具体的逻辑
    public interface Presenter extends BasePresenter {
        /**
         * Submits the uploaded video's metadata to the server.
         */
        void VideoInfo(String spuId,String spuName,String videoTitle,String videoUrl,String videoImageUrl,String taskCode,String fileId);
    }

    //controller交互的数据View
    public interface View extends BaseView<UgcUploadContract.Presenter> {
        /**
         * UgcUploadPresenter calls this with the uploaded cover image URL, not a video URL.
         */
        void completeVideoUpload(String url);
        void updateUpLoadVideoProgress(int progress);
        void completeUpLoadVideoProgress();
        void upLoadVideoFailure();

    }
}
