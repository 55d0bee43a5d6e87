/*
 * Implements the after-sale presenter with images uploaded through UpyunUtils, and it submits even
 * when only some uploads succeed. commitInfo stores the form and uploads every listed file not
 * already in the map. Each completion, whether it succeeds or fails, is counted against the list
 * length. Results with code 200 are stored by file path. When the count reaches the length, the
 * stored urls, each prefixed with UPYUN_URL, are joined in list order and committed; if none were
 * stored, loading is hidden and nothing is sent. The map and counter are cleared when the commit
 * response arrives, and the counter is also cleared when nothing was stored.
 */
package com.pritefen.live.ui.aftersale;

import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.pritefen.live.common.upyun.UpyunUtils;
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
import com.pritefen.live.protocol.entity.resp.RespUpyunEntity;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

public class AfterSalePresenter_Y implements AfterSaleContract.Presenter {

    private AfterSaleContract.View mAfterSaleView;

    /**
     * File path to parsed upload result; entries last until a commit response, so a second
     * commitInfo before then skips files already stored.
     */
    private final LinkedHashMap<String, RespUpyunEntity.UpyunEntity> mUpyunEntitys;//存放url的Map

    /**
     * 上传完成的数量
     */
    private int mCompleteUploadSize = 0;

    private String count;
    private String desc;
    private String phone;
    private String reason;
    private String suborderId;
    private List<String> urlList;

    public AfterSalePresenter_Y(AfterSaleContract.View view) {
        this.mAfterSaleView = view;
        mAfterSaleView.setPresenter(this);
        mUpyunEntitys = new LinkedHashMap<>();
    }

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

        // Kept for getUpLoadUrl, which walks it to order the urls.
        urlList = list;

        //把图片Url转换成File并上传，拿到文件地址
        uploadPictures(list);
    }

    /**
     * 上传还没有上传过的图片
     * @param list
     */
    private void uploadPictures(List<String> list){
        // Completions are measured against the full list size, including files skipped here
        // because they are already stored.
        final int len = list.size();
        for (final String filePath : list) {
            RespUpyunEntity.UpyunEntity entity = mUpyunEntitys.get(filePath);
            if (entity == null) {
                uploadImage(filePath, len);
            }
        }
    }

    private void uploadImage(final String filePath, final int len){
        mAfterSaleView.showLoadingView();
        // The upload path comes from UpyunUtils and the sub-order id; the callback passes the file
        // path along so the result can be stored under it.
        UpyunUtils.uploadAfterSaleImage(suborderId, new File(filePath), progressListener, new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                dealUpImageComplete(isSuccess,result,filePath,len);
            }
        });
    }

    /**
     * One no-op progress listener shared by every upload.
     */
    private UpProgressListener progressListener = new UpProgressListener() {
        @Override
        public void onRequestProgress(long bytesWrite, long contentLength) {
        }
    };

    private void dealUpImageComplete(boolean isSuccess, String result, String filePath, int len){
        if(isSuccess){
            RespUpyunEntity.UpyunEntity entity;
            try{
                // If builder throws, the raw result string is kept as the url with code 200, so a
                // success that cannot be parsed is still stored.
                entity = RespUpyunEntity.builder(result);
            }catch (Exception e1){
                entity = new RespUpyunEntity().new UpyunEntity();
                entity.url = result;
                entity.code = 200;
            }
            // A parsed result whose code is not 200 is not stored, but still counts toward len.
            if (entity != null && entity.code == 200) {
                mUpyunEntitys.put(filePath, entity);
            }
            completeAlbumUpload(len);
        }else {
            // A failed upload still counts, so the batch can finish and submit whatever did
            // succeed.
            completeAlbumUpload(len);
        }
    }

    /**
     * 上传成功后，数量加1，并比较，满足条件后都调用commitInfoReq
     * @param len
     */
    private void completeAlbumUpload(int len) {
        mCompleteUploadSize++;
        // Example: with three images where the second fails, completions reach 3 and the map holds
        // two entries, so those two are committed.
        if (mCompleteUploadSize >= len || mUpyunEntitys.size() >= len) {
            if (mUpyunEntitys != null && mUpyunEntitys.size() > 0) {
                commitInfoReq(getUpLoadUrl());
            } else {
                // Nothing was stored, so the counter goes back to zero for the next attempt and
                // loading is hidden without a message.
                mCompleteUploadSize = 0;
                mAfterSaleView.hideLoadingView();
            }
        }
    }

    private void commitInfoReq(String url) {
        RequestHandler.commitAfterSaleInfo(new ReqAfterSaleApplyEntity(suborderId, count, phone, reason, desc, url), new HttpTaskListener<RespCommitAfterSaleEntity>(RespCommitAfterSaleEntity.class) {
            @Override
            public void onResponse(RespCommitAfterSaleEntity respone, ResponseStatus status) {
                // Clearing both the map and the counter makes the next commitInfo upload every
                // image again.
                clearMap();
                mCompleteUploadSize = 0;
                mAfterSaleView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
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
     * 按图片顺序拼接上传后的地址，以逗号分隔，跳过上传失败的图片
     * @return
     */
    private String getUpLoadUrl() {
        StringBuilder stringUrl = new StringBuilder();
        for (String key : urlList) {
            RespUpyunEntity.UpyunEntity value = mUpyunEntitys.get(key);
            // Files whose upload failed or returned a non-200 code have no entry and are left out
            // of the list.
            if (value == null) {
                continue;
            }
            stringUrl.append(Constants.UPYUN_URL);
            stringUrl.append(value.url);
            stringUrl.append(",");
        }
        String url = stringUrl.toString();
        // Removes the trailing comma, for example "U/a,U/c," becomes "U/a,U/c" where U is
        // UPYUN_URL.
        url = url.substring(0, url.length() - 1);
        return url;
    }

    /**
     * clear map
     */
    private void clearMap() {
        mUpyunEntitys.clear();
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
