/*
 * Drives an after-sale form: it uploads the chosen pictures to cloud storage, submits the
 * application with their public URLs, and also loads refund reasons, existing after-sale details
 * and compensation status for the view. commitInfo stores the form fields, calls reset and starts
 * one upload per picture. Each success is posted to the main thread, checked against the current
 * batch, recorded in mUpyunEntitys and counted; once the count reaches the picture count,
 * commitInfoReq sends the request. reset runs both before uploading and when the submit response
 * arrives. Every HTTP request is tagged with the view so detach can cancel it.
 */
package com.pritefen.live.ui.aftersale;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.qcloud.YHDXQCloudUtils;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqAfterSaleApplyEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCompensateStatusEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayReasonEntity;
import com.pritefen.live.protocol.entity.resp.RespAfterSaleInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespCommitAfterSaleEntity;
import com.pritefen.live.protocol.entity.resp.RespPayReasonEntity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.StringUtils;

import java.util.LinkedHashMap;
import java.util.List;

public class AfterSalePresenter_teng implements AfterSaleContract.Presenter {

    private AfterSaleContract.View mAfterSaleView;
    /**
     * Bound to the main looper; upload callbacks are posted through it so upload state and view
     * calls are handled on the main thread.
     */
    private Handler handler;
    /**
     * Maps each local picture path to the public URL of its uploaded copy for the current batch;
     * reset clears it. The order of the submitted URL string comes from urlList, not from this
     * map.
     */
    private final LinkedHashMap<String, String> mUpyunEntitys;
    /**
     * Counts successful uploads in the current batch; compared with urlList.size() to decide when
     * to submit.
     */
    private int mCompleteUploadSize = 0;
    /**
     * Changes on every reset, so upload results from an earlier attempt are ignored.
     */
    private int mUploadBatch = 0;
    private String TAG = AfterSalePresenter_teng.class.getSimpleName();
    /**
     * Form values saved by commitInfo and read later, after the uploads finish, to build the apply
     * request; suborderId also goes into each picture's object key.
     */
    private String suborderId;
    private String count;
    private String phone;
    private String reason;
    private String desc;
    /**
     * Local picture paths in display order; its size is the number of uploads that must succeed
     * before the request is sent.
     */
    private List<String> urlList;

    public AfterSalePresenter_teng(AfterSaleContract.View afterSaleView) {
        mAfterSaleView = afterSaleView;
        handler = new Handler(Looper.getMainLooper());
        mAfterSaleView.setPresenter(this);
        mUpyunEntitys = new LinkedHashMap<>();
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Cancels HTTP requests registered with the view as their tag; every request in this class
        // passes mAfterSaleView as that tag.
        RequestHandler.cancalTag(mAfterSaleView);
    }

    @Override
    public void commitInfo(String suborderId, String count, String phone, String reason, String desc,
                           List<String> urlList) {
        this.suborderId = suborderId;
        this.count = count;
        this.phone = phone;
        this.reason = reason;
        this.desc = desc;
        this.urlList = urlList;

        // reset must come before uploading: it empties the map, zeroes the counter and advances
        // the batch, so results from an earlier attempt can neither be counted in nor stored into
        // this one.
        reset();
        uploadPictures(urlList);
    }

    public void reset() {
        mUpyunEntitys.clear();
        mCompleteUploadSize = 0;
        mUploadBatch++;
    }

    private void uploadPictures(List<String> urlList) {
        // Because reset has just cleared the map, every path is uploaded here. With an empty list
        // nothing is uploaded and no request is sent.
        for (String filePath : urlList) {
            String s = mUpyunEntitys.get(filePath);
            if (TextUtils.isEmpty(s)) {
                // indexOf returns the first position of the path, so a path listed twice gets the
                // same index, and thus the same object key, both times.
                uploadImage(filePath, urlList.indexOf(filePath));
            }
        }
    }

    private void uploadImage(final String filePath, int index) {
        // The loading view is shown once per picture; it is hidden on an upload failure or when
        // the submit response arrives.
        mAfterSaleView.showLoadingView();
        // The object key comes from suborderId, the picture's position and the file's last name. upLoadSuccess rebuilds
        // the public URL from this same key.
        final String cosPath=YHDXQCloudUtils.builderAfterSaleImagePath(suborderId, index + "_" + StringUtils.getLastName(filePath));
        // Captured at start: if an upload begins in batch 3 and a new commit moves mUploadBatch to
        // 4, its success is dropped on the main thread.
        final int batch = mUploadBatch;
        YHDXQCloudUtils.uploadAfterSaleImage(cosPath, filePath, new CosXmlProgressListener() {
            @Override
            public void onProgress(long l, long l1) {

            }
        }, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, final CosXmlResult result) {
                final String uploadUrl = filePath;
                Logger.e(TAG, "filePath：：：" + uploadUrl + "，，，accessUrl::" + result.accessUrl);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (batch == mUploadBatch) {
                            upLoadSuccess(cosPath, uploadUrl, result);
                        }
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest request, final CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // A failure is neither counted nor checked against the batch, so this attempt
                // cannot reach the submit step; the view only gets its loading view hidden and a
                // failure toast.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mAfterSaleView.hideLoadingView();
                        BusinessUtils.optionFailToast("上传失败");
                    }
                });
            }
        });
    }

    private void upLoadSuccess(String cosPath, String filePath, CosXmlResult httpTaskResult) {
        int httpCode = httpTaskResult.httpCode;
        String accessUrl = httpTaskResult.accessUrl;

        // The stored URL is built from Constants.qCloudHost and the same cosPath used for the
        // upload; result.accessUrl is only logged and passed to the success check.
        String url = Constants.qCloudHost + cosPath;
        Logger.e(TAG, "accessUrl::" + accessUrl);
        // Only when YHDXQCloudUtils.upLoadSuccess accepts the HTTP code and access URL is the
        // picture recorded and counted.
        if (YHDXQCloudUtils.upLoadSuccess(httpCode, accessUrl)) {
            mUpyunEntitys.put(filePath, url);
            completeAlbumUpload();
        } else {
            mAfterSaleView.hideLoadingView();
            BusinessUtils.optionFailToast("上传失败");
        }
    }

    /**
     * 完成图片上传
     */
    private void completeAlbumUpload() {
        mCompleteUploadSize++;
        int size = urlList.size();
        // Example: with three pictures the third success raises the count to 3, which equals
        // urlList.size(), so the joined URLs are submitted.
        if (mCompleteUploadSize >= size || mUpyunEntitys.size() >= size) {
            if (mUpyunEntitys != null && mUpyunEntitys.size() > 0) {
                String upLoadUrl = getUpLoadUrl();
                commitInfoReq(upLoadUrl);
            }
        }
    }

    /**
     * 提交售后申请
     */
    private void commitInfoReq(String url) {
        ReqAfterSaleApplyEntity reqAfterSaleApplyEntity = new ReqAfterSaleApplyEntity(suborderId, count,
                phone, reason, desc, url);
        RequestHandler.commitAfterSaleInfo(reqAfterSaleApplyEntity, new HttpTaskListener<RespCommitAfterSaleEntity>(
                RespCommitAfterSaleEntity.class) {
            @Override
            public void onResponse(RespCommitAfterSaleEntity entity, ResponseStatus status) {
                // reset on any response clears the recorded URLs and advances the batch, so late
                // upload results are ignored and the next commitInfo starts empty.
                reset();
                mAfterSaleView.hideLoadingView();
                // The result reaches completeCommitInfo only when the transport status succeeded
                // and the body code equals Constants.COMPLETE; otherwise entity.msg is shown as a
                // message.
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        mAfterSaleView.completeCommitInfo(entity);
                    } else {
                        mAfterSaleView.showMessage(entity.msg);
                    }
                } else {
                    mAfterSaleView.showMessage(entity.msg);
                }
            }
        }, mAfterSaleView);
    }

    /**
     * Joins the uploaded URLs in urlList order with commas, then drops the trailing comma: paths
     * a, b mapped to U1, U2 give "U1,U2," and then "U1,U2". Called only when the map is non-empty,
     * so urlList has an entry and the substring end is not negative.
     */
    private String getUpLoadUrl() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : urlList) {
            stringBuilder.append(mUpyunEntitys.get(s));
            stringBuilder.append(",");
        }
        String s = stringBuilder.toString();
        s = s.substring(0, s.length() - 1);
        return s;
    }

    @Override
    public void getPayReason() {
        mAfterSaleView.showLoadingView();

        ReqPayReasonEntity reqPayReasonEntity = new ReqPayReasonEntity();
        RequestHandler.getPayReason(reqPayReasonEntity, new HttpTaskListener<RespPayReasonEntity>(RespPayReasonEntity.class) {
            @Override
            public void onResponse(RespPayReasonEntity entity, ResponseStatus status) {
                // The loading view is hidden only on success; on a bad status or body code the
                // error view is shown instead.
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        mAfterSaleView.hideLoadingView();
                        mAfterSaleView.completePayReason(entity);
                    } else {
                        mAfterSaleView.showErrorView();
                        mAfterSaleView.showMessage(entity.msg);
                    }
                } else {
                    mAfterSaleView.showMessage(entity.msg);
                    mAfterSaleView.showErrorView();
                }
            }
        }, mAfterSaleView);
    }

    @Override
    public void getAfterSaleInfo(String orderCode) {
        mAfterSaleView.showLoadingView();
        ReqPayReasonEntity reqPayReasonEntity = new ReqPayReasonEntity(orderCode);
        // Reuses ReqPayReasonEntity, here built with the order code, as the request body.
        RequestHandler.getAfterSaleInfo(reqPayReasonEntity, new HttpTaskListener<RespAfterSaleInfoEntity>(RespAfterSaleInfoEntity.class) {
            @Override
            public void onResponse(RespAfterSaleInfoEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        mAfterSaleView.hideLoadingView();
                        mAfterSaleView.completeAfterSaleInfo(entity);
                    } else {
                        mAfterSaleView.showErrorView();
                        mAfterSaleView.showMessage(entity.msg);
                    }
                } else {
                    mAfterSaleView.showErrorView();
                    mAfterSaleView.showMessage(entity.msg);
                }
            }
        }, mAfterSaleView);
    }

    @Override
    public void getCompensateStatus(String suborderId, String orderId) {
        // Unlike the other loads, this shows neither a loading view nor an error view; failures
        // appear only as a message.
        ReqCompensateStatusEntity compensateStatusEntity = new ReqCompensateStatusEntity(suborderId, orderId);
        RequestHandler.getCompensateStatus(compensateStatusEntity, new HttpTaskListener<RespAfterSaleInfoEntity>(RespAfterSaleInfoEntity.class) {
            @Override
            public void onResponse(RespAfterSaleInfoEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        mAfterSaleView.completeCompensateStatus(entity);
                    } else {
                        mAfterSaleView.showMessage(entity.msg);
                    }
                } else {
                    mAfterSaleView.showMessage(entity.msg);
                }
            }
        }, mAfterSaleView);
    }
}
