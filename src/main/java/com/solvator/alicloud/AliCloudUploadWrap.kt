/*
 * Uploads one file to Alibaba Cloud OSS using temporary STS credentials taken from an
 * AliTokenResponse. The shared instance is created lazily. Each upload call validates the token
 * fields first, then builds a fresh OSS client and hands the actual put to
 * OssService.asyncPutObject, which reports through the given callback.
 */
package com.solvator.alicloud

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectResult

class AliCloudUploadWrap {
    companion object {
        /**
         * Lazily created singleton that is built on first read under a class-level lock. The
         * setter is private, so outside code can only read the instance.
         */
        var instance: AliCloudUploadWrap? = null
            private set(value) {
                field = value
            }
            get() {
                if (field == null) {
                    synchronized(AliCloudUploadWrap::class.java) {
                        if (field == null) {
                            field = AliCloudUploadWrap()
                        }
                    }
                }
                return field
            }
    }

    /**
     * Seven fields are checked in order: key id, secret, bucket, security token, region, endpoint
     * and upload path. The first empty one calls onFailure with three nulls and returns null
     * before any network work begins, so the callback gets no detail about which field failed.
     */
    fun upload(
        context: Context?,
        tokenResponse: AliTokenResponse,
        dataModel: FileDataModel,
        callback: OSSCallback
    ): OSSAsyncTask<PutObjectResult?>? {
        val ak = tokenResponse.accessKeyId
        if (ak.isEmpty()) {
            callback.onFailure(null, null, null)
            return null
        }
        val sk = tokenResponse.accessKeySecret
        if (sk.isEmpty()) {
            callback.onFailure(null, null, null)
            return null
        }
        val bn = tokenResponse.bucket
        if (bn.isEmpty()) {
            callback.onFailure(null, null, null)
            return null
        }
        val st = tokenResponse.securityToken
        if (st.isEmpty()) {
            callback.onFailure(null, null, null)
            return null
        }
        val eg = tokenResponse.regionId
        if (eg.isEmpty()) {
            callback.onFailure(null, null, null)
            return null
        }
        val ep = tokenResponse.endpoint
        if (ep.isEmpty()) {
            callback.onFailure(null, null, null)
            return null
        }
        val path = tokenResponse.uploadPath
        if (path.isEmpty()) {
            callback.onFailure(null, null, null)
            return null
        }
        val credentialProvider = OSSStsTokenCredentialProvider(ak, sk, st)
        val conf = ClientConfiguration()
        // 60 * 1000 = 60000 ms, which gives one minute for both the connection timeout and the
        // socket timeout.
        conf.connectionTimeout = 60 * 1000 // 连接超时
        conf.socketTimeout = 60 * 1000 // socket超时
        conf.maxConcurrentRequest = 8 // 最大并发请求数
        conf.maxErrorRetry = 3 // 失败后最大重试次数
        // A new OSSClient is built on every call, so each upload uses the credentials from its own
        // token and nothing is cached between calls.
        val oss = OSSClient(context, ep, credentialProvider, conf)
        val apiClient = OssService(oss, bn)
        // The returned task is the caller's handle on the running upload; a null return means the
        // upload never started.
        return apiClient.asyncPutObject(dataModel.fileOriginUrl, tokenResponse, callback)
    }
}
