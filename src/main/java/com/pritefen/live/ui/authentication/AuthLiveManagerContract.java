/*
 * Pairs a view and a presenter for anchor setup, identity authentication and live-session
 * management. Each Presenter method starts one request or upload, and the matching View method
 * receives the outcome. AuthLivePresenter links the two by calling setPresenter on its view.
 * Several View callbacks can receive null when the server rejects a request, so implementations
 * must accept null.
 */
package com.pritefen.live.ui.authentication;

import com.pritefen.live.protocol.entity.reqeust.ReqAuthenticationEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCloseLiveEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqDeleteLiveManagerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqIntroduceEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveBannerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveCommodityEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveCreateanchorEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveFindanchorEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNewLiveManagerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStartLiveManagerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStartReMinderEntity;
import com.pritefen.live.protocol.entity.resp.ResCloseLive;
import com.pritefen.live.protocol.entity.resp.ResGetTralBroadcastEntity;
import com.pritefen.live.protocol.entity.resp.ResStartReminder;
import com.pritefen.live.protocol.entity.resp.ReseAuthenticationEntity;
import com.pritefen.live.protocol.entity.resp.ReseCommodityEntity;
import com.pritefen.live.protocol.entity.resp.ReseDeleteLiveEntity;
import com.pritefen.live.protocol.entity.resp.ReseIntrorduceEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveBannerEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveCreateanchorEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveFindanchorEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveManagerEntity;
import com.pritefen.live.protocol.entity.resp.ReseNewLiveEntity;
import com.pritefen.live.protocol.entity.resp.ReseStartLiveManagerEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

/**
 * @Description 认证与直播
 */

public interface AuthLiveManagerContract {

    /**
     * AuthLivePresenter calls these from its network response handlers, and calls the three upload
     * callbacks through a Handler bound to the main looper.
     */
    interface View extends BaseView<AuthLiveManagerContract.Presenter> {
        void completeCreateanchor(ReseLiveCreateanchorEntity entity);

        void completeFindanchor(ReseLiveFindanchorEntity entity);

        void completeAuthentication(ReseAuthenticationEntity reseAuthenticationEntity);

        /**
         * isFirstPage echoes the flag given to Presenter.liveManager. hasNextPage is true only
         * while the requested page number is below the server's totalPages. The entity is null
         * when the page is empty or the request failed.
         */
        void completeLiveManager(boolean isFirstPage, boolean hasNextPage, ReseLiveManagerEntity reseLiveManagerEntity);

        void completeStartLiveManager(ReseStartLiveManagerEntity reseStartLiveManagerEntity);

        void completeDeleteLiveManager(ReseDeleteLiveEntity reseStartLiveManagerEntity);

        void completeNewLiveManager(ReseNewLiveEntity reseNewLiveEntity);

        void completeLiveBannerManager(ReseLiveBannerEntity reseLiveBannerEntity);

        void completeIntroduce(ReseIntrorduceEntity reseIntrorduceEntity);

        void completeliveCommodityManager(ReseCommodityEntity reseCommodityEntity);

        /**
         * percent is complete*100/target truncated to an int, so it runs from 0 to 100 during a
         * normal upload.
         */
        void updateUpLoadVideoProgress(int percent);

        /**
         * Receives the accessUrl from the storage result, but only after
         * YHDXQCloudUtils.upLoadSuccess accepts it.
         */
        void completeUpLoadVideoProgress(String videoUrl);

        /**
         * Called both when the storage SDK reports a failure and when a finished upload's status
         * code and URL are rejected.
         */
        void upLoadVideoFailure();

        void completeliveClose(ResCloseLive resCloseLive);

        void completeReminder(ResStartReminder resStartReminder);

        void completeTrialBroadcastExistence(ResGetTralBroadcastEntity resGetTralBroadcastEntity);
    }

    interface Presenter extends BasePresenter {
        void createanchor(ReqLiveCreateanchorEntity reqLiveCreateanchorEntity);

        void findanchor(ReqLiveFindanchorEntity reqLiveFindanchorEntity);

        void authentication(ReqAuthenticationEntity reqAuthenticationEntity);

        /**
         * true restarts at page 1; false asks for the page after the last one requested, with 20
         * items per page.
         */
        void liveManager(boolean isFirstPage);

        void startLive(ReqStartLiveManagerEntity reqStartLiveManagerEntity);

        void deleteLive(ReqDeleteLiveManagerEntity reqStartLiveManagerEntity);

        void newLive(ReqNewLiveManagerEntity reqNewLiveManagerEntity);

        void liveBanner(ReqLiveBannerEntity reqLiveBannerEntity);

        void introduce(ReqIntroduceEntity reqIntroduceEntity);

        void liveCommodity(ReqLiveCommodityEntity reqLiveCommodityEntity);

        /**
         * filePath is a local file; its extension becomes the extension of the remote object name.
         */
        void uploadVideo(String filePath);

        void closeLive(ReqCloseLiveEntity reqCloseLiveEntity);

        void startReminder(ReqStartReMinderEntity reqStartReMinderEntity);

        void getTrialBroadcastExistence(ReqNullEntity reqGetTrialBroadcast);
    }
}
