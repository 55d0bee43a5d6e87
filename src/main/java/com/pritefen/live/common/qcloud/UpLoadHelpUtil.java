/*
 * Holds one CosXmlService, built from the context and config of QServiceCfg with a
 * MyCredentialProvider for temporary keys, and starts uploads through a TransferManager to the
 * bucket named in Constants. upload keeps the newest task, which cancelUpLoad and pauseUpLoad then
 * act on; both do nothing before the first upload.
 */
package com.pritefen.live.common.qcloud;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.pritefen.live.enviroment.Constants;

public class UpLoadHelpUtil {
    private static UpLoadHelpUtil instance = null;
    private CosXmlService cosXmlService;
    private COSXMLUploadTask cosxmlUploadTask;
    /**
     * Field initializers run before the constructor body, so qServiceCfg is already set when
     * initSessionCredentialProvider reads it.
     */
    QServiceCfg qServiceCfg = QServiceCfg.getInstance();

    private UpLoadHelpUtil() {
        initSessionCredentialProvider();
    }

    public static UpLoadHelpUtil getInstance() {
        if (instance == null) {
            synchronized (UpLoadHelpUtil.class) {
                if (instance == null) {
                    instance = new UpLoadHelpUtil();
                }
            }
        }
        return instance;
    }

    private void initSessionCredentialProvider() {
        MyCredentialProvider cs = new MyCredentialProvider();
        this.cosXmlService = new CosXmlService(this.qServiceCfg.getContext(), this.qServiceCfg.getCosXmlServiceConfig(), cs);
    }

    public void upload(String cosPth, String srcPth, CosXmlProgressListener progressListener, CosXmlResultListener resultListener) {
        long copySliceSize = 5242880;
        // All sizes are in bytes: 5242880 (5 MiB) for both copy settings, 2097152 (2 MiB) for the
        // upload division setting and 1048576 (1 MiB) for the upload slice size.
        TransferConfig transferConfig = new TransferConfig.Builder().setDividsionForCopy(copySliceSize).setSliceSizeForCopy(copySliceSize).setDivisionForUpload(2097152L).setSliceSizeForUpload(1048576L).build();
        TransferManager transferManager = new TransferManager(this.cosXmlService, transferConfig);
        String bucket = Constants.qCloudBucketName;
        String cosPath = cosPth;
        String srcPath = srcPth;
        // Each call replaces cosxmlUploadTask, so starting a second upload leaves the first one
        // out of reach of cancel and pause.
        this.cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath, null);
        this.cosxmlUploadTask.setCosXmlProgressListener(progressListener);
        this.cosxmlUploadTask.setCosXmlResultListener(resultListener);
    }

    public void cancelUpLoad() {
        COSXMLUploadTask uploadTask = this.cosxmlUploadTask;
        if (uploadTask != null) {
            uploadTask.cancel();
        }
    }

    public void pauseUpLoad() {
        COSXMLUploadTask uploadTask = this.cosxmlUploadTask;
        if (uploadTask != null) {
            uploadTask.pause();
        }
    }
}
