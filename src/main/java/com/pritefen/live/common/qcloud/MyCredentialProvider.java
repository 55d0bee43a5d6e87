/*
 * Supplies temporary COS session credentials. It calls RequestHandler.getQCloudTemKey, parses the
 * returned string with GsonUtils into RespQCloudTemKeyEntity, and wraps the secret id, secret key,
 * session token and begin and expiry times in SessionQCloudCredentials.
 */
package com.pritefen.live.common.qcloud;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.resp.RespQCloudTemKeyEntity;
import com.pritefen.live.utils.GsonUtils;

public class MyCredentialProvider extends BasicLifecycleCredentialProvider {
    private String TAG = MyCredentialProvider.class.getSimpleName();

    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        RespQCloudTemKeyEntity keyEntity = getQCloudTemKey();
        QCloudLifecycleCredentials credentials = null;
        // If the parsed entity or its data is missing, the method logs that no temporary key was
        // obtained and returns null rather than throwing QCloudClientException.
        if (keyEntity != null && keyEntity.data != null) {
            String tmpSecretId = keyEntity.data.tmpSecretId;
            String tmpSecretKey = keyEntity.data.tmpSecretKey;
            String sessionToken = keyEntity.data.sessionToken;
            long expiredTime = keyEntity.data.expiredTime;
            long keyTime = keyEntity.data.beginTime;
            Logger.e(this.TAG, "成功了");
            // beginTime and expiredTime are passed as the start and the end of the credential's
            // validity window.
            credentials = new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, keyTime, expiredTime);
        } else {
            Logger.e(this.TAG, "没有获取临时秘钥");
        }
        return credentials;
    }

    private RespQCloudTemKeyEntity getQCloudTemKey() {
        String entityStr = RequestHandler.getQCloudTemKey(new ReqNullEntity(), null);
        RespQCloudTemKeyEntity entity = GsonUtils.fromJson(RespQCloudTemKeyEntity.class, entityStr);
        return entity;
    }
}
