/*
 * Pairs a view and a presenter for creating material: the presenter commits text and media URLs,
 * and the view receives callbacks for image and video uploads, video progress, upload failure and
 * a finished commit.
 */
package com.pritefen.live.ui.material.youshi;

import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

import java.util.List;

public class CreateMaterialContract {
    public interface View extends BaseView<BasePresenter> {
        void completeUploadImgFile(String serverUrl);

        void completeUploadVideoFile(String url);

        void updateUploadVideoProgress(int progress);

        void updateUpLoadVideoProgress(int progress);

        void completeUpLoadVideoProgress();

        void upLoadVideoFailure();

        void completeCommitInfo();
    }

    public interface Presenter extends BasePresenter {
        /**
         * This overload takes a numeric media type and a story id; the other takes only a video
         * flag.
         */
        void commitInfo(String merchandiseId, String content, List<String> urlList, int mediaType, String storyId);

        void commitInfo(String merchandiseId, String content, List<String> urlList, boolean isVideo);
    }
}
