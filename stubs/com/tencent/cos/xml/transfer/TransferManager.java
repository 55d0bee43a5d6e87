// Stand-in for Tencent Cloud COS's com.tencent.cos.xml.transfer.TransferManager: the COS Android
// SDK is not served by the registry. upload() starts the task at once on a background thread and
// returns it; the caller then sets its listeners.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {
    private final CosXmlService cosXmlService;
    private final TransferConfig transferConfig;

    public TransferManager(CosXmlService cosXmlService, TransferConfig transferConfig) {
        this.cosXmlService = cosXmlService;
        this.transferConfig = transferConfig;
    }

    /** uploadId names an earlier multipart upload to resume; every upload here starts anew. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(cosXmlService, transferConfig, bucket, cosPath, srcPath);
        task.start();
        return task;
    }
}
