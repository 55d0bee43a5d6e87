/*
 * Turns each contract call into one RequestHandler request or a cloud-storage upload, and routes
 * the answer back to the view passed to the constructor. Most network handlers follow the same
 * order. They hide the loading view, then deliver the entity only when ResponseStatus.isSucceed
 * holds and the body's code equals Constants.COMPLETE. Otherwise they show the body's msg and, for
 * some calls, deliver null. Only mListLiveIndex (the live-list page number) and videoUrl outlive a
 * call. Upload listener callbacks are posted to a main-looper Handler before they reach the view.
 */
package com.pritefen.live.ui.authentication;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.qcloud.YHDXQCloudUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqAuthenticationEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCloseLiveEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqDeleteLiveManagerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqIntroduceEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveBannerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveCommodityEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveCreateanchorEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveFindanchorEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveManagerEntity;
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
import com.pritefen.live.protocol.entity.resp.ReseLiveBannerEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveCreateanchorEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveFindanchorEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveManagerEntity;
import com.pritefen.live.protocol.entity.resp.ReseNewLiveEntity;
import com.pritefen.live.protocol.entity.resp.ReseStartLiveManagerEntity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.StringUtils;

/**
 * @Description 认证与直播
 */
public class AuthLivePresenter implements AuthLiveManagerContract.Presenter {
    /**
     * Full class name, used as the log tag for the upload messages.
     */
    private static final String TAG = AuthLivePresenter.class.getName();
    /**
     * Page number of the last live-list request. It starts at 1, goes up before each next-page
     * request and goes back down when that request fails.
     */
    private int mListLiveIndex = 1;
    private AuthLiveManagerContract.View mContractView;
    /**
     * Bound to the main looper in the constructor; the upload listeners post through it so view
     * methods run on the main thread.
     */
    private Handler handler;

    /**
     * Holds the accessUrl of the last upload that YHDXQCloudUtils.upLoadSuccess accepted; it stays
     * empty until then.
     */
    private String videoUrl = "";

    /**
     * Registers itself through setPresenter, so the view and this presenter each hold a reference
     * to the other.
     */
    public AuthLivePresenter(AuthLiveManagerContract.View contractView) {
        this.mContractView = contractView;
        this.mContractView.setPresenter(this);
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * A server code other than COMPLETE shows msg and then delivers null. A failed status only
     * shows msg, so the view gets no completeCreateanchor call in that case.
     */
    @Override
    public void createanchor(final ReqLiveCreateanchorEntity reqCreateEntity) {
        RequestHandler.vendor_live_createanchor(reqCreateEntity, new HttpTaskListener<ReseLiveCreateanchorEntity>(ReseLiveCreateanchorEntity.class) {
            @Override
            public void onResponse(ReseLiveCreateanchorEntity resCreateEntity, ResponseStatus responseStatus) {
                mContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (resCreateEntity.code == Constants.COMPLETE) {
                        mContractView.completeCreateanchor(resCreateEntity);
                    } else {
                        mContractView.showMessage(resCreateEntity.msg);
                        mContractView.completeCreateanchor(null);
                    }
                } else {
                    mContractView.showMessage(resCreateEntity.msg);
                }
            }
        }, this.mContractView);
    }

    /**
     * Unlike createanchor, both failure branches deliver null before showing msg, so the view gets
     * exactly one completeFindanchor call per response.
     */
    @Override
    public void findanchor(final ReqLiveFindanchorEntity reqFindEntity) {
        RequestHandler.vendor_live_findanchor(reqFindEntity, new HttpTaskListener<ReseLiveFindanchorEntity>(ReseLiveFindanchorEntity.class) {
            @Override
            public void onResponse(ReseLiveFindanchorEntity reseFindEntity, ResponseStatus responseStatus) {
                mContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (reseFindEntity.code == Constants.COMPLETE) {
                        mContractView.completeFindanchor(reseFindEntity);
                    } else {
                        mContractView.completeFindanchor(null);
                        mContractView.showMessage(reseFindEntity.msg);
                    }
                } else {
                    mContractView.completeFindanchor(null);
                    mContractView.showMessage(reseFindEntity.msg);
                }
            }
        }, this.mContractView);
    }

    /**
     * Only a non-COMPLETE code delivers null to completeAuthentication; a failed status just shows
     * msg.
     */
    @Override
    public void authentication(final ReqAuthenticationEntity reqEntity) {
        RequestHandler.authentication(reqEntity, new HttpTaskListener<ReseAuthenticationEntity>(ReseAuthenticationEntity.class) {
            @Override
            public void onResponse(ReseAuthenticationEntity reseEntity, ResponseStatus responseStatus) {
                mContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (reseEntity.code == Constants.COMPLETE) {
                        mContractView.completeAuthentication(reseEntity);
                    } else {
                        mContractView.completeAuthentication(null);
                        mContractView.showMessage(reseEntity.msg);
                    }
                } else {
                    mContractView.showMessage(reseEntity.msg);
                }
            }
        }, this.mContractView);
    }

    /**
     * Neither shows nor hides the loading view.
     */
    @Override
    public void liveManager(final boolean isFirstPage) {
        // Example: after a first-page call, two calls with false ask for pages 2 and then 3; a
        // call with true resets to 1.
        mListLiveIndex = isFirstPage ? 1 : mListLiveIndex + 1;
        RequestHandler.live_manager(new ReqLiveManagerEntity(mListLiveIndex, 20), new HttpTaskListener<ReseLiveManagerEntity>(ReseLiveManagerEntity.class) {
            @Override
            public void onResponse(ReseLiveManagerEntity reseEntity, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (reseEntity.code == Constants.COMPLETE) {
                        // A successful but empty page reports hasNextPage false with null data.
                        // mListLiveIndex keeps that page's number, so the next non-first call asks
                        // for the page after it.
                        if (reseEntity.data != null && reseEntity.data.data != null && reseEntity.data.data.size() > 0) {
                            // Example: page 2 with totalPages 3 gives hasNextPage true; page 3 of
                            // 3 gives false.
                            mContractView.completeLiveManager(isFirstPage, mListLiveIndex < reseEntity.data.totalPages, reseEntity);
                        } else {
                            mContractView.completeLiveManager(isFirstPage, false, null);
                        }
                    } else {
                        // Undoes this call's increment so a retry asks for the same page. After a
                        // failed first page the index drops to 0, so the next non-first call asks
                        // for page 1.
                        mListLiveIndex--;
                        mContractView.showMessage(reseEntity.msg);
                        mContractView.completeLiveManager(isFirstPage, false, null);
                    }
                } else {
                    mListLiveIndex--;
                    mContractView.showMessage(reseEntity.msg);
                    mContractView.completeLiveManager(isFirstPage, false, null);
                }
            }
        }, this.mContractView);
    }

    /**
     * Shows the loading view before sending; every response path hides it before anything else.
     */
    @Override
    public void startLive(final ReqStartLiveManagerEntity reqEntity) {
        mContractView.showLoadingView();
        RequestHandler.live_start(reqEntity, new HttpTaskListener<ReseStartLiveManagerEntity>(ReseStartLiveManagerEntity.class) {
            @Override
            public void onResponse(ReseStartLiveManagerEntity reseEntity, ResponseStatus responseStatus) {
                mContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (reseEntity.code == Constants.COMPLETE) {
                        mContractView.completeStartLiveManager(reseEntity);
                    } else {
                        mContractView.showMessage(reseEntity.msg);
                    }
                } else {
                    mContractView.showMessage(reseEntity.msg);
                }
            }
        }, this.mContractView);
    }

    /**
     * completeDeleteLiveManager is reached only on success; both failure paths only show msg.
     */
    @Override
    public void deleteLive(final ReqDeleteLiveManagerEntity reqEntity) {
        mContractView.showLoadingView();
        RequestHandler.live_delete(reqEntity, new HttpTaskListener<ReseDeleteLiveEntity>(ReseDeleteLiveEntity.class) {
            @Override
            public void onResponse(ReseDeleteLiveEntity reseEntity, ResponseStatus responseStatus) {
                mContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (reseEntity.code == Constants.COMPLETE) {
                        mContractView.completeDeleteLiveManager(reseEntity);
                    } else {
                        mContractView.showMessage(reseEntity.msg);
                    }
                } else {
                    mContractView.showMessage(reseEntity.msg);
                }
            }
        }, this.mContractView);
    }

    /**
     * Shows the loading view, but only the two failure branches hide it and deliver null. On
     * success the view receives the entity while loading is still shown.
     */
    @Override
    public void newLive(final ReqNewLiveManagerEntity reqEntity) {
        mContractView.showLoadingView();
        RequestHandler.live_new(reqEntity, new HttpTaskListener<ReseNewLiveEntity>(ReseNewLiveEntity.class) {
            @Override
            public void onResponse(ReseNewLiveEntity reseEntity, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (reseEntity.code == Constants.COMPLETE) {
                        mContractView.completeNewLiveManager(reseEntity);
                    } else {
                        mContractView.hideLoadingView();
                        mContractView.showMessage(reseEntity.msg);
                        mContractView.completeNewLiveManager(null);
                    }
                } else {
                    mContractView.hideLoadingView();
                    mContractView.showMessage(reseEntity.msg);
                    mContractView.completeNewLiveManager(null);
                }
            }
        }, this.mContractView);
    }

    /**
     * Shows no loading view itself, yet hides it on every response; only a COMPLETE response
     * reaches completeLiveBannerManager.
     */
    @Override
    public void liveBanner(final ReqLiveBannerEntity reqNewLiveManagerEntity) {
        RequestHandler.live_banner(reqNewLiveManagerEntity, new HttpTaskListener<ReseLiveBannerEntity>(ReseLiveBannerEntity.class) {
            @Override
            public void onResponse(ReseLiveBannerEntity reseEntity, ResponseStatus responseStatus) {
                mContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (reseEntity.code == Constants.COMPLETE) {
                        mContractView.completeLiveBannerManager(reseEntity);
                    } else {
                        mContractView.showMessage(reseEntity.msg);
                    }
                } else {
                    mContractView.showMessage(reseEntity.msg);
                }
            }
        }, this.mContractView);
    }

    @Override
    public void introduce(final ReqIntroduceEntity reqNewLiveManagerEntity) {
    }

    /**
     * 直播商品列表
     *
     * @param reqLiveCommodityEntity
     */
    @Override
    public void liveCommodity(final ReqLiveCommodityEntity reqLiveCommodityEntity) {
        // A non-COMPLETE code shows the message and then delivers null; a failed status shows the
        // message and makes no completeliveCommodityManager call.
        RequestHandler.live_list_commodity(reqLiveCommodityEntity, new HttpTaskListener<ReseCommodityEntity>(ReseCommodityEntity.class) {
            @Override
            public void onResponse(ReseCommodityEntity reseCommodityEntity, ResponseStatus responseStatus) {
                mContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (reseCommodityEntity.code == Constants.COMPLETE) {
                        mContractView.completeliveCommodityManager(reseCommodityEntity);
                    } else {
                        mContractView.showMessage(reseCommodityEntity.msg);
                        mContractView.completeliveCommodityManager(null);
                    }
                } else {
                    mContractView.showMessage(reseCommodityEntity.msg);
                }
            }
        }, this.mContractView);
    }

    /**
     * Builds the remote object name with YHDXQCloudUtils.builderVideoPath from the logged-in
     * user's id and the local file's extension. The same name is handed to upLoadSuccess when the
     * SDK reports success.
     */
    @Override
    public void uploadVideo(String filePath) {
        String extName = StringUtils.getVideoLastName(filePath);
        String qCloudFilePath = YHDXQCloudUtils.builderVideoPath("" + LoginEngine.getUser().userid, extName);
        YHDXQCloudUtils.uploadVideo(qCloudFilePath, filePath, new CosXmlProgressListener() {

            @Override
            public void onProgress(final long complete, final long target) {
                // Each SDK progress report is posted to the main looper and converted to a
                // percentage there.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        upLoadProgress(complete, target);
                    }
                });
            }
        }, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, final CosXmlResult cosXmlResult) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // cosXmlRequest is passed along, but the outcome is decided from the
                        // result's httpCode and accessUrl.
                        upLoadSuccess(qCloudFilePath, cosXmlRequest, cosXmlResult);
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, final CosXmlClientException e, final CosXmlServiceException e1) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Both exceptions are logged. Log.getStackTraceString returns an empty
                        // string for a null throwable, so a null argument adds no trace.
                        Logger.e(TAG, Log.getStackTraceString(e));
                        Logger.e(TAG, Log.getStackTraceString(e1));
                        Logger.e(TAG, "上传视频失败");
                        mContractView.upLoadVideoFailure();
                    }
                });

            }
        });

    }

    /**
     * Runs on the main looper. The upload counts as finished only if YHDXQCloudUtils.upLoadSuccess
     * accepts the HTTP status and access URL. In that case the URL is stored in videoUrl and sent
     * to the view.
     */
    private void upLoadSuccess(String qCloudFilePath, CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
        int statusCode = cosXmlResult.httpCode;
        String location = cosXmlResult.accessUrl;
        String url = Constants.qCloudHost + qCloudFilePath;
        if (YHDXQCloudUtils.upLoadSuccess(statusCode, location)) {
            Logger.e(TAG, "上传视频成功");
            videoUrl = location;
            mContractView.completeUpLoadVideoProgress(videoUrl);
        } else {
            Logger.e(TAG, "上传视频失败");
            // Here the view is notified and a toast is shown, whereas onFail only notifies the
            // view.
            mContractView.upLoadVideoFailure();
            BusinessUtils.optionFailToast("上传失败");
        }
    }

    /**
     * Multiplying by 100.0f makes the division float, so a small fraction is not truncated to 0
     * before scaling. Example: 3145728 of 12582912 bytes gives 25, and 99.9 is cast down to 99. A
     * target of 0 gives Infinity, or NaN for 0/0, which the int cast turns into Integer.MAX_VALUE
     * or 0.
     */
    private void upLoadProgress(long complete, long target) {
        int curProgress = (int) (complete * 100.0f / target);
        Logger.e(TAG, "curProgress::" + curProgress);
        mContractView.updateUpLoadVideoProgress(curProgress);
    }

    /**
     * A non-COMPLETE code shows msg and then delivers null; a failed status shows msg without
     * calling completeliveClose.
     */
    @Override
    public void closeLive(final ReqCloseLiveEntity reqEntity) {
        RequestHandler.live_close(reqEntity, new HttpTaskListener<ResCloseLive>(ResCloseLive.class) {
            @Override
            public void onResponse(ResCloseLive resCloseLive, ResponseStatus responseStatus) {
                mContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (resCloseLive.code == Constants.COMPLETE) {
                        mContractView.completeliveClose(resCloseLive);
                    } else {
                        mContractView.showMessage(resCloseLive.msg);
                        mContractView.completeliveClose(null);
                    }
                } else {
                    mContractView.showMessage(resCloseLive.msg);
                }
            }
        }, this.mContractView);
    }

    /**
     * Follows the same pattern as closeLive: completeReminder gets the entity on success and null
     * on a non-COMPLETE code, and a failed status only shows msg.
     */
    @Override
    public void startReminder(final ReqStartReMinderEntity reqEntity) {
        RequestHandler.startReminder(reqEntity, new HttpTaskListener<ResStartReminder>(ResStartReminder.class) {
            @Override
            public void onResponse(ResStartReminder resStartReminder, ResponseStatus responseStatus) {
                mContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (resStartReminder.code == Constants.COMPLETE) {
                        mContractView.completeReminder(resStartReminder);
                    } else {
                        mContractView.showMessage(resStartReminder.msg);
                        mContractView.completeReminder(null);
                    }
                } else {
                    mContractView.showMessage(resStartReminder.msg);
                }
            }
        }, this.mContractView);
    }

    /**
     * completeTrialBroadcastExistence gets the entity on success and null on a non-COMPLETE code;
     * a failed status shows msg only. Every path hides the loading view first.
     */
    @Override
    public void getTrialBroadcastExistence(final ReqNullEntity reqGetTrialBroadcastEntity) {
        RequestHandler.getTrialBroadcastExistence(reqGetTrialBroadcastEntity, new HttpTaskListener<ResGetTralBroadcastEntity>(ResGetTralBroadcastEntity.class) {
            @Override
            public void onResponse(ResGetTralBroadcastEntity reseEntity, ResponseStatus responseStatus) {
                mContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (reseEntity.code == Constants.COMPLETE) {
                        mContractView.completeTrialBroadcastExistence(reseEntity);
                    } else {
                        mContractView.showMessage(reseEntity.msg);
                        mContractView.completeTrialBroadcastExistence(null);
                    }
                } else {
                    mContractView.showMessage(reseEntity.msg);
                }
            }
        }, this.mContractView);
    }

    @Override
    public void detach() {
    }

    @Override
    public void start() {
    }
}
