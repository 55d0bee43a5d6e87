/*
 * Drives the after-sale screen. It loads refund reasons, existing after-sale info and compensation
 * status through RequestHandler and hands each result to the view, and it submits an application
 * once its images are uploaded with the COS utilities. commitInfo stores the form fields, calls
 * reset, then starts one upload per image. Upload results are posted to the main thread and are
 * dropped unless they belong to the current batch. Each good upload stores its host-prefixed path
 * under its local file path; once as many uploads have succeeded as there are images, the paths
 * are joined in list order and sent with the form, and the commit response calls reset again.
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

public class AfterSalePresenter implements AfterSaleContract.Presenter {
    /**
     * Bound to the main looper; both upload callbacks post through it, so upload results update
     * the map, counter and view on the main thread.
     */
    private Handler handler;
    private AfterSaleContract.View mAfterSaleView;

    /**
     * Maps each local file path to its stored address (qCloudHost plus COS path); only
     * upLoadSuccess adds entries and only reset removes them.
     */
    private final LinkedHashMap<String,String> mUpyunEntitys;//存放url的Map

    /**
     * Counts successful uploads in the current batch only; failed uploads never add to it.
     */
    private int mCompleteUploadSize = 0;
    /**
     * Changes on every reset, so upload results from an earlier attempt are ignored.
     */
    private int mUploadBatch = 0;

    private String count;
    private String desc;
    private String phone;
    private String reason;
    private String suborderId;
    private List<String> urlList;

    private String TAG = AfterSalePresenter_teng.class.getSimpleName();

    public AfterSalePresenter(AfterSaleContract.View view) {
        this.mAfterSaleView = view;
        handler = new Handler(Looper.getMainLooper());
        mAfterSaleView.setPresenter(this);
        mUpyunEntitys = new LinkedHashMap<>();//初始化
    }

    /**
     * Every request here passes the view as its tag, so this cancels the requests made for that
     * view.
     */
    @Override
    public void detach() {
        //解除订阅
        RequestHandler.cancalTag(mAfterSaleView);
    }

    @Override
    public void commitInfo(String suborderId,String count,String phone,String reason,String desc,List<String> list) {
        this.suborderId = suborderId;
        this.count = count;
        this.phone = phone;
        this.reason = reason;
        this.desc = desc;

        // Kept so completeAlbumUpload knows how many images to wait for and getUpLoadUrl can order
        // the addresses.
        urlList = list;

        reset();//上传之前请空参数
        //上传图片，拿到文件地址
        uploadPictures(list);
    }

    /**
     * 把相应参数归0
     */
    public void reset(){
        // The map and counter are cleared together so the next count is compared against the new
        // list only.
        mUpyunEntitys.clear();
        mCompleteUploadSize = 0;
        mUploadBatch++;
    }

    /**
     * 上传还没有上传过的图片
     * @param list
     */
    private void uploadPictures(List<String> list){
        for (final String filePath : list) {
            // commitInfo empties the map just before calling this, so on that path every listed
            // file is uploaded; the check only skips paths that already have an address.
            if (TextUtils.isEmpty(mUpyunEntitys.get(filePath))) {
                // indexOf gives the first position of the path, so the index in the COS name
                // follows list order, and duplicate paths get the same index.
                uploadImage(filePath, list.indexOf(filePath));
            }
        }
    }

    private void uploadImage(final String filePath, int index){
        // Called once per image; it is hidden on a failed upload or when the commit response
        // arrives.
        mAfterSaleView.showLoadingView();
        //上传路径
        final String cosPath = YHDXQCloudUtils.builderAfterSaleImagePath(suborderId , index + "_" + StringUtils.getLastName(filePath));
        // Captured so the callback can tell whether a reset happened while this upload was in
        // flight.
        final int batch = mUploadBatch;
        YHDXQCloudUtils.uploadAfterSaleImage(cosPath,filePath, new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long max) {

            }
        }, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, final CosXmlResult result) {
                Logger.e(TAG,"filePath：：："+filePath+"，，，accessUrl::"+result.accessUrl);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A result from a batch that reset has since ended is dropped, so it is
                        // neither stored nor counted toward the current submission.
                        if (batch == mUploadBatch) {
                            upLoadSuccess(cosPath,filePath,result);
                        }
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // A failed upload hides loading and shows a failure toast. The counter is not
                // incremented, so this batch never reaches commitInfoReq.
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

    private void upLoadSuccess(String cosPath,String filePath,CosXmlResult result){
        int httpCode = result.httpCode;
        String accessUrl = result.accessUrl;
        // The stored address is qCloudHost plus the COS path, not result.accessUrl; the HTTP code
        // and access URL only decide success.
        String path =Constants.qCloudHost + cosPath;
        Logger.e(TAG,"accessUrl::"+accessUrl);
        if(YHDXQCloudUtils.upLoadSuccess(httpCode, accessUrl)){
            mUpyunEntitys.put(filePath,path);
            completeAlbumUpload();
        }else{
            // A result that fails the check is handled like onFail: loading is hidden, a toast is
            // shown, and the counter stays short, so this batch does not commit.
            mAfterSaleView.hideLoadingView();
            BusinessUtils.optionFailToast("上传失败");
        }
    }

    /**
     * 上传成功后，数量加1，并比较，满足条件后都调用commitInfoReq
     */
    private void completeAlbumUpload() {
        // Example: with three images, the third stored address makes the count 3 >= 3 and the
        // commit starts; if one upload failed, the count stops at 2 and nothing is sent.
        mCompleteUploadSize++;
        int size = urlList.size();
        if (mCompleteUploadSize >= size || mUpyunEntitys.size() >= size) {
            if (mUpyunEntitys != null && mUpyunEntitys.size() > 0) {
                commitInfoReq(getUpLoadUrl());
            }
        }
    }

    private void commitInfoReq(String url) {
        RequestHandler.commitAfterSaleInfo(new ReqAfterSaleApplyEntity(suborderId, count, phone, reason, desc, url), new HttpTaskListener<RespCommitAfterSaleEntity>(RespCommitAfterSaleEntity.class) {
            @Override
            public void onResponse(RespCommitAfterSaleEntity respone, ResponseStatus status) {
                // Resetting first clears the addresses and bumps the batch, so a new commitInfo
                // starts empty and any upload callback still pending is ignored.
                reset();//调接口结束后初始化一次参数
                mAfterSaleView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    // Constants.COMPLETE marks success at the business level; any other code only
                    // shows the server message.
                    if (respone.code == Constants.COMPLETE) {
                        mAfterSaleView.completeCommitInfo(respone);
                    } else {
                        mAfterSaleView.showMessage(respone.msg);
                    }
                } else {
                    mAfterSaleView.showMessage(respone.msg);
                }
            }
        } ,mAfterSaleView);
    }

    /**
     * 按图片顺序拼接上传后的地址，以逗号分隔
     * @return
     */
    private String getUpLoadUrl() {
        StringBuilder stringUrl = new StringBuilder();
        for (String key : urlList) {
            String url =  mUpyunEntitys.get(key);
            // Lookups follow urlList, so the order matches the images and not upload finish order;
            // for example, [a, b] gives "addrA,addrB,".
            stringUrl.append(url);
            stringUrl.append(",");
        }
        String url = stringUrl.toString();
        // Drops the trailing comma.
        url = url.substring(0, url.length() - 1);
        return url;
    }

    @Override
    public void start() {

    }

    @Override
    public void getPayReason() {
        // Loading is hidden only on success; otherwise the error view is shown along with the
        // message.
        mAfterSaleView.showLoadingView();
        RequestHandler.getPayReason(new ReqPayReasonEntity(), new HttpTaskListener<RespPayReasonEntity>(RespPayReasonEntity.class) {
            @Override
            public void onResponse(RespPayReasonEntity respone, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                    if (respone.code == Constants.COMPLETE){
                        mAfterSaleView.hideLoadingView();
                        mAfterSaleView.completePayReason(respone);
                    }else{
                        mAfterSaleView.showErrorView();
                        mAfterSaleView.showMessage(respone.msg);
                    }
                }else{
                    mAfterSaleView.showMessage(respone.msg);
                    mAfterSaleView.showErrorView();
                }
            }
        } ,mAfterSaleView);
    }

    @Override
    public void getAfterSaleInfo(String orderId) {
        mAfterSaleView.showLoadingView();
        // The order id is carried in a ReqPayReasonEntity for this request.
        RequestHandler.getAfterSaleInfo(new ReqPayReasonEntity(orderId), new HttpTaskListener<RespAfterSaleInfoEntity>(RespAfterSaleInfoEntity.class) {
            @Override
            public void onResponse(RespAfterSaleInfoEntity respone, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                    if(respone.code == Constants.COMPLETE){
                        mAfterSaleView.hideLoadingView();
                        mAfterSaleView.completeAfterSaleInfo(respone);
                    }else{
                        mAfterSaleView.showErrorView();
                        mAfterSaleView.showMessage(respone.msg);
                    }
                }else{
                    mAfterSaleView.showErrorView();
                    mAfterSaleView.showMessage(respone.msg);
                }
            }
        } ,mAfterSaleView);
    }

    @Override
    public void getCompensateStatus(String orderId, String itemId) {
        // Runs without a loading indicator; any failure only shows the message.
        RequestHandler.getCompensateStatus(new ReqCompensateStatusEntity(orderId, itemId), new HttpTaskListener<RespAfterSaleInfoEntity>(RespAfterSaleInfoEntity.class) {
            @Override
            public void onResponse(RespAfterSaleInfoEntity respone, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                    if(respone.code == Constants.COMPLETE){
                        mAfterSaleView.completeCompensateStatus(respone);
                    }else{
                        mAfterSaleView.showMessage(respone.msg);
                    }
                }else{
                    mAfterSaleView.showMessage(respone.msg);
                }
            }
        },mAfterSaleView);
    }

}
