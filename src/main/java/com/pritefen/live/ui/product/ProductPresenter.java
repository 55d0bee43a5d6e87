/*
 * Turns product-screen requests into server calls through RequestHandler and sends each result
 * back to a ProductContract.View. Each loader builds a request entity and sends it with an
 * HttpTaskListener, passing the view as the last argument. The callback checks transport success,
 * then compares the body code with Constants.COMPLETE, and either calls a view completion method
 * or shows a message and error view. Two page counters persist between calls for paging and are
 * rolled back on failure. Image saving counts finished downloads through addCompleteImageSize, and
 * detach cancels requests tagged with the view.
 */
package com.pritefen.live.ui.product;

import com.pritefen.live.AppConfig;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.EditgrouponMsg;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.RespProductDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqEditgrouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGoldAmount;
import com.pritefen.live.protocol.entity.reqeust.ReqListPCDEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqProductDetail;
import com.pritefen.live.protocol.entity.reqeust.ReqProductShareEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSellerStoryMaterialEntity;
import com.pritefen.live.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespEditgrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailPageEntity;
import com.pritefen.live.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryMaterialEntity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class ProductPresenter implements ProductContract.Presenter{

    /**
     * Receives every callback and is also the tag passed with each request, which detach later
     * uses to cancel them.
     */
    private ProductContract.View mProductView;
    /**
     * Current buyer-show page: set to 1 on refresh, incremented for load-more, and decremented on
     * failure so a retry asks for the same page again.
     */
    private int mProductSharePageIndex = 0;
    /**
     * Total from the last successful buyer-show response, compared with the page index to decide
     * whether more pages exist.
     */
    private int mProductShareTotalPage = 0;
    /**
     * Holds the material page number sent in the request, not a total; it follows the same
     * refresh, advance and rollback rules as the buyer-show index.
     */
    private int mProductMasterialTotalPage = 0;
    /**
     * Read once at construction; both the cache check and the download target use this directory.
     */
    private String mDirectory = AppConfig.getInstant().getShareImagePath();
    /**
     * Number of URLs finished in the current save batch; saveShareImage resets it and
     * addCompleteImageSize advances it.
     */
    private int mCompleteImageSize;

    public ProductPresenter(ProductContract.View productView) {
        mProductView = productView;
        // Links the view back to this presenter, so the pairing is complete as soon as the
        // constructor returns.
        mProductView.setPresenter(this);
    }

    /**
     * 获取买家秀
     * @param refresh
     */
    @Override
    public void loadProductShare(boolean refresh, String productId) {
        // After pages 1 and 2 have loaded, a non-refresh call requests page 3, while a refresh
        // always goes back to 1.
        if (refresh)
            mProductSharePageIndex = 1;
        else
            mProductSharePageIndex++;

        ReqProductShareEntity shareEntity = new ReqProductShareEntity(productId, mProductSharePageIndex);
        RequestHandler.shareorders(shareEntity, new HttpTaskListener<RespProductShareEntity>(RespProductShareEntity.class) {
            @Override
            public void onResponse(RespProductShareEntity obj, ResponseStatus responseStatus) {
                mProductView.hideLoadingView();
                if (ResponseStatus.isSucceed(responseStatus)){
                    if (obj != null && obj.code == Constants.COMPLETE && obj.data != null) {
                        // The total is treated as a page count.
                        mProductShareTotalPage = obj.data.total;

                        boolean haveMore = true;
                        // With total 3, index 2 leaves haveMore true and index 3 sets it false.
                        if (mProductSharePageIndex >= mProductShareTotalPage)
                            haveMore = false;

                        // The first flag is true only for page 1, telling the view the data starts
                        // a new list rather than extending one.
                        mProductView.completeProductShare(mProductSharePageIndex == 1 ? true : false, haveMore, obj.data);
                    }else {
                        // Undoes the increment; the guard keeps the index from going below zero.
                        if (mProductSharePageIndex > 0) mProductSharePageIndex--;
                        mProductView.showErrorView();
                        mProductView.showMessage(responseStatus.msg);
                    }
                }else {
                    if (mProductSharePageIndex > 0) mProductSharePageIndex--;
                    mProductView.showErrorView();
                    // This branch takes the message from the body, while the business-failure
                    // branch above uses responseStatus.msg.
                    mProductView.showMessage(obj.msg);
                }
            }
        }, mProductView);
    }

    /**
     * 保存分享图片到相册
     * @param picUrls
     */
    @Override
    public void saveShareImage(final List<String> picUrls) {
        // Reset per batch so counts from an earlier save do not finish this one early.
        mCompleteImageSize = 0;
        mProductView.showLoadingView();
        // Every URL must report once through addCompleteImageSize before the batch finishes.
        final int limit = picUrls.size();

        for (String url : picUrls) {
            try {
                // The name comes from the URL's hashCode, so saving the same URL again maps to the
                // same file and skips the download.
                final File mFile = new File(mDirectory, String.valueOf(url.hashCode()) + ".jpg");
                // An already saved file counts as done at once.
                if (!mFile.exists()) {
                    // Downloads the URL as transformed by
                    // ImageLoaderConfig.originalWatermarkUnification into the share directory
                    // under the computed name.
                    RequestHandler.donwloadFile(ImageLoaderConfig.originalWatermarkUnification(url), new FileCallBack(mDirectory, mFile.getName()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed download still counts toward the limit, so the loading view
                            // is still dismissed; addCompleteImageSize does not read the success
                            // flag.
                            addCompleteImageSize(false, limit);
                        }

                        @Override
                        public void onResponse(File file, int id) {
                            // Registers the saved file with the gallery, then rescans the
                            // directory so it shows up.
                            GalleryUtils.insertMedia(mDirectory + "/" + file.getName(), file.getName());
                            GalleryUtils.refreshGallery(mDirectory);
                            addCompleteImageSize(true, limit);
                        }
                    });
                }else {
                    addCompleteImageSize(true, limit);
                }

            }catch (Exception e) {
                Logger.exception(e);
            }
        }
    }

    /**
     * 修改拼团
     * @param grouponid
     * @param grouponname
     */
    @Override
    public void editgroupon(String grouponid, String grouponname) {
        ReqEditgrouponEntity reqEditgrouponEntity = new ReqEditgrouponEntity(grouponid, grouponname);
        RequestHandler.editgroupon(reqEditgrouponEntity, new HttpTaskListener<RespEditgrouponEntity>(RespEditgrouponEntity.class) {
            @Override
            public void onResponse(RespEditgrouponEntity obj, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)){
                    if (obj.code == Constants.COMPLETE){
                        // The result goes out as an EditgrouponMsg event rather than a view call:
                        // the no-argument form on success, the false form on both failure paths.
                        new EditgrouponMsg().publish();
                    }else {
                        new EditgrouponMsg(false).publish();
                        mProductView.showMessage(obj.msg);
                    }

                }else {
                    new EditgrouponMsg(false).publish();
                    mProductView.showMessage(obj.msg);
                }
            }
        }, mProductView);
    }

    /**
     * 获取素材
     */
    @Override
    public void loadProductMeaterial(final boolean refresh, String productId) {

        // Page 1 on refresh, otherwise the next page.
        if (refresh)
            mProductMasterialTotalPage = 1;
        else
            mProductMasterialTotalPage++;

        ReqSellerStoryMaterialEntity reqSellerStoryMaterialEntity = new ReqSellerStoryMaterialEntity(productId, mProductMasterialTotalPage);
        RequestHandler.userSellerStoryMaterial(reqSellerStoryMaterialEntity, new HttpTaskListener<RespSellerStoryMaterialEntity>(RespSellerStoryMaterialEntity.class) {
            @Override
            public void onResponse(RespSellerStoryMaterialEntity obj, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (obj != null && obj.code == Constants.COMPLETE) {
                        if (obj.data != null){
                            // The second flag is false in every call this callback makes.
                            mProductView.completeLoadProductMaterial(refresh, false, obj);
                        }else {
                            // A null entity tells the view there is nothing to show.
                            mProductView.completeLoadProductMaterial(refresh, false, null);
                        }
                    } else {
                        if (refresh){
                            // On refresh, this code is treated as an empty result rather than an
                            // error, and the page counter stays at 1.
                            if (obj.code == 210014){
                                mProductView.completeLoadProductMaterial(refresh, false, null);
                                return;
                            }
                            // Rolls the page back so the next attempt repeats it.
                            mProductMasterialTotalPage -= 1;
                            mProductView.showMessage(obj.msg);
                            mProductView.showErrorView();
                        }else {
                            // A failed load-more only shows the message, leaving the view without
                            // the error state.
                            mProductMasterialTotalPage -= 1;
                            mProductView.showMessage(obj.msg);
                        }
                    }
                }else {
                    // Transport failure rolls back and shows both message and error view, whether
                    // refreshing or not.
                    mProductMasterialTotalPage -= 1;
                    mProductView.showMessage(obj.msg);
                    mProductView.showErrorView();
                }
            }
        }, mProductView);

    }

    /**
     * 获取配送地址
     * @param pcdid
     */
    @Override
    public void loadDeliverRegion(String pcdid) {

        ReqListPCDEntity reqListAddressEntity = new ReqListPCDEntity(pcdid);
        // Loading is shown before the request; every callback path hides it again.
        mProductView.showLoadingView();

        RequestHandler.listPCD(reqListAddressEntity, new HttpTaskListener<RespPCDEntity>(RespPCDEntity.class) {
            @Override
            public void onResponse(RespPCDEntity obj, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)){
                    if (obj.code == Constants.COMPLETE){
                        mProductView.completeDeliverRegion(obj);
                    }else {
                        mProductView.showMessage(obj.msg);
                    }
                    mProductView.hideLoadingView();
                }else {
                    mProductView.showMessage(obj.msg);
                    mProductView.hideLoadingView();
                }
            }
        }, mProductView);
    }

    /**
     * Only a COMPLETE code with non-null data reaches completeloadProductDetailInfo; every other
     * outcome shows the message and error view.
     */
    @Override
    public void loadProductDetailInfo(String productId) {
        ReqProductDetail entity = new ReqProductDetail(productId);
        RequestHandler.getProductDetail(entity, new HttpTaskListener<RespProductDetailEntity>(RespProductDetailEntity.class) {
            @Override
            public void onResponse(RespProductDetailEntity obj, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)){
                    if (obj.code == Constants.COMPLETE){
                        if (obj.data != null){
                            mProductView.completeloadProductDetailInfo(obj);
                        }else {
                            mProductView.showMessage(obj.msg);
                            mProductView.showErrorView();
                        }
                    }else {
                        mProductView.showMessage(obj.msg);
                        mProductView.showErrorView();
                    }
                }else {
                    mProductView.showMessage(obj.msg);
                    mProductView.showErrorView();
                }
            }
        }, mProductView);
    }

    /**
     * Sends an empty ReqGoldAmount with the product id passed separately, and handles the response
     * the same way as the detail info call.
     */
    @Override
    public void loadProductDetailUrl(String productId) {
        ReqGoldAmount tagEntity = new ReqGoldAmount();
        RequestHandler.productDetailPage(productId, tagEntity, new HttpTaskListener<RespProductDetailPageEntity>(RespProductDetailPageEntity.class) {
            @Override
            public void onResponse(RespProductDetailPageEntity obj, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)){
                    if (obj.code == Constants.COMPLETE){
                        if (obj.data != null){
                            mProductView.loadProductDetailUrl(obj);
                        }else {
                            mProductView.showMessage(obj.msg);
                            mProductView.showErrorView();
                        }
                    }else {
                        mProductView.showMessage(obj.msg);
                        mProductView.showErrorView();
                    }
                }else {
                    mProductView.showMessage(obj.msg);
                    mProductView.showErrorView();
                }
            }
        }, mProductView);
    }

    /**
     * Synchronized so that completion calls from download callbacks cannot lose increments. For
     * example, with three URLs where one file already exists and two are downloaded, the count
     * goes 1, 2, 3, and only the third call ends the batch.
     */
    public synchronized void addCompleteImageSize(boolean isSave, int limit) {
        mCompleteImageSize++;
        if (mCompleteImageSize >= limit){
            mProductView.hideLoadingView();
            mProductView.completeSaveShareImage();
            mProductView.showMessage(YHDXUtils.getResString(R.string.product_save_succeed));

            // The tracking event, carrying the logged-in user's id, is sent only when
            // BusinessUtils.checkSelectIdentity returns true.
            if (BusinessUtils.checkSelectIdentity()){
                InformationStatisticsEngine.getInstante().goodsDetailsTrack(YHDXUtils.getResString(R.string.track_goodsdetails_saveimage_click_name), String.valueOf(LoginEngine.getUser().userid));
            }
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Cancels every request sent with this view as its tag, so no callback reaches a view that
        // is going away.
        RequestHandler.cancalTag(mProductView);
    }

    public void creategroupon(String shareurl, String grouponname, final String mid){
        // The callback hides this loading view first, whatever the outcome.
        mProductView.showLoadingView();
        ReqCreategrouponEntity messionEntity = new ReqCreategrouponEntity(grouponname, mid);
        RequestHandler.creategroupon(messionEntity, new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
            @Override
            public void onResponse(RespCreategrouponEntity obj, ResponseStatus responseStatus) {
                mProductView.hideLoadingView();
                if (ResponseStatus.isSucceed(responseStatus)){
                    if (obj.code == Constants.COMPLETE){
                        if (obj != null && obj.data != null){
                            // Passes the caller's mid back to the view along with the server's
                            // groupon id and copy URL.
                            mProductView.completeCreategroupon(obj.data.grouponid, mid, obj.data.copyurl);
                        }else {
                            BusinessUtils.optionFailToast(obj.msg);
                        }
                    }else {
                        // Failures here use BusinessUtils.optionFailToast instead of the view's
                        // showMessage.
                        BusinessUtils.optionFailToast(obj.msg);
                    }
                }else {
                    BusinessUtils.optionFailToast(obj.msg);
                }
            }
        }, mProductView);
    }
}
