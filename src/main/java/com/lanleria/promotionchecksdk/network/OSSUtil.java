/*
 * Uploads local files to an object-storage bucket with short-lived credentials. The constructor
 * builds the OSS client with a credential provider that, whenever the OSS SDK asks for a token,
 * makes a blocking PostSync call to this SDK's server and turns a code-0 STSTokenRsponse into an
 * OSSFederationToken. putObject then performs a synchronous upload, which can trigger that token
 * fetch.
 */
package com.lanleria.promotionchecksdk.network;

import android.content.Context;
import android.util.Log;

import com.lanleria.promotionchecksdk.StaticClass;
import com.lanleria.promotionchecksdk.network.entity.STSTokenRequest;
import com.lanleria.promotionchecksdk.network.entity.STSTokenRsponse;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class OSSUtil {

    private static final String TAG = "OSSUtil";

    private String bucketName;
    private OSS client;
    /**
     * A separate manager with 10-second timeouts pointed at StaticClass.getBaseUrl(), used only
     * for token requests.
     */
    private NetworkManager networkManager = NetworkManager.initWithTimeout(StaticClass.getBaseUrl(), 10);

    public OSSUtil(Context context, String endpoint, String bucket) {
        this.bucketName = bucket;
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                try {
                    STSTokenRequest stsTokenRequest = new STSTokenRequest(1, StaticClass.SECRET_KEY);
                    STSTokenRsponse rsponse = networkManager.PostSync(stsTokenRequest, STSTokenRsponse.class);
                    if (rsponse != null && rsponse.code == 0) {
                        OSSFederationToken federationToken = new OSSFederationToken(rsponse.AccessKeyId,
                                rsponse.AccessKeySecret, rsponse.SecurityToken, rsponse.Expiration);
                        return federationToken;
                    }

                    Log.e(TAG, "get sts token error.");
                    return null;
                } catch (Exception exp) {
                    exp.printStackTrace();
                    return null;
                }

            }
        };
        // 1. 初始化client
        ClientConfiguration conf = new ClientConfiguration();
        // With retries at 0 a failed request is not repeated; both timeouts below are in
        // milliseconds, so 10 * 1000 is 10 seconds.
        conf.setMaxErrorRetry(0);
        conf.setConnectionTimeout(10 * 1000); // 连接超时
        conf.setSocketTimeout(10 * 1000); // socket超时
        client = new OSSClient(context, endpoint, credentialProvider, conf);
    }

    /**
     * poolName becomes the object key inside bucketName; the upload blocks the caller, and any
     * failure propagates as an exception.
     */
    public PutObjectResult putObject(String poolName, String localPath) throws Exception {
        // 2.同步上传
        PutObjectRequest request = new PutObjectRequest(this.bucketName, poolName,
                localPath);

        return client.putObject(request);

    }

}
