package com.pritefen.live.ui.material.youshi;

import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

import java.util.List;

public class CreateMaterialContract {
    public interface View extends BaseView<BasePresenter> {
        void completeUploadImgFile(String filePath);

        void completeUploadVideoFile(String filePath);

        void updateUploadVideoProgress(int progress);

        /**
         * Differs from updateUploadVideoProgress only in letter case; both are separate methods
         * every View must implement.
         */
        void updateUpLoadVideoProgress(int progress);

        void completeUpLoadVideoProgress();

        void upLoadVideoFailure();

        void completeCommitInfo();
    }

    public interface Presenter extends BasePresenter {
        void commitInfo(String mVideoTxt, String mVideoLabelId, List<String> mImgFilePaths, int mMediaType, String mVideoId);

        /**
         * Overload taking a video flag instead of a media type and video id.
         */
        void commitInfo(String mVideoTxt, String mVideoLabelId, List<String> mImgFilePaths, boolean isVideo);
    }
}
