/*
 * Uploads a local file to Alibaba Cloud OSS in two stages. First it asks the backend for an STS
 * credential, then it builds an OSSClient from that credential and puts the file under a random
 * object key. uploadVideoAndImageView checks the file and requests the token on an RxJava io
 * thread. upload validates the token, configures the client and starts the async put. Every
 * callback, including progress, failures and the final public URL, goes through runOnMain, so the
 * caller only sees the main thread. The single shared instance holds the main-thread Handler.
 */
package com.solvator.basiclib.utils

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.Utils
import com.solvator.basiclib.callback.AliCloudUploadCallback
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.newmodel.response.GetAliTokenResponse
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID

/**
 * 上传图片/视频/语音到阿里云 OSS：先向服务端取 STS 上传凭证，再上传文件，回调都切到主线程
 */
class AliCloudUploadUtils private constructor() {

    /**
     * These codes are the third argument of onGetTokenFailedOrFileError. The first argument is
     * true for token failures and false when the file is missing.
     */
    companion object {
        /** 取上传凭证失败 */
        const val CODE_TOKEN_FAILED = 0

        /** 文件不存在 */
        const val CODE_FILE_NOT_EXIST = 1

        @Volatile
        private var instance: AliCloudUploadUtils? = null

        @JvmStatic
        fun getInstance(): AliCloudUploadUtils? {
            if (instance == null) {
                synchronized(AliCloudUploadUtils::class.java) {
                    if (instance == null) {
                        instance = AliCloudUploadUtils()
                    }
                }
            }
            return instance
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 上传本地文件 path
     */
    @SuppressLint("CheckResult")
    fun uploadVideoAndImageView(path: String?, callback: AliCloudUploadCallback?) {
        // A null or empty path and a path to a missing file both stop here, before any network
        // call, and report CODE_FILE_NOT_EXIST.
        val file = if (path.isNullOrEmpty()) null else File(path)
        if (file == null || !file.exists()) {
            runOnMain { callback?.onGetTokenFailedOrFileError(false, null, CODE_FILE_NOT_EXIST) }
            return
        }
        // The request is subscribed on the io scheduler with no observeOn, so the lambdas and
        // upload run on that thread. The returned Disposable is not kept, which is why the method
        // suppresses CheckResult.
        HttpManager.getInstance().socialApi.getUploadVideoToken()
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                val token = response.data
                // A successful response that carries no data still counts as a token failure and
                // passes the server message on.
                if (response.isSuccess && token != null) {
                    upload(file, token, callback)
                } else {
                    runOnMain { callback?.onGetTokenFailedOrFileError(true, response.message, CODE_TOKEN_FAILED) }
                }
            }, {
                it.printStackTrace()
                runOnMain { callback?.onGetTokenFailedOrFileError(true, it.message, CODE_TOKEN_FAILED) }
            })
    }

    private fun upload(file: File, token: GetAliTokenResponse, callback: AliCloudUploadCallback?) {
        val endpoint = token.endpoint
        val bucket = token.bucket
        // All five token fields must be non-empty. If any is missing, no client is built and the
        // caller gets CODE_TOKEN_FAILED with a null message.
        if (endpoint.isNullOrEmpty() || bucket.isNullOrEmpty() || token.accessKeyId.isNullOrEmpty()
            || token.accessKeySecret.isNullOrEmpty() || token.securityToken.isNullOrEmpty()
        ) {
            runOnMain { callback?.onGetTokenFailedOrFileError(true, null, CODE_TOKEN_FAILED) }
            return
        }
        val credentialProvider = OSSStsTokenCredentialProvider(token.accessKeyId, token.accessKeySecret, token.securityToken)
        val conf = ClientConfiguration()
        // Both timeouts are in milliseconds, so they are 60 seconds each.
        conf.connectionTimeout = 60 * 1000
        conf.socketTimeout = 60 * 1000
        conf.maxConcurrentRequest = 8
        conf.maxErrorRetry = 3
        // Each upload builds its own client from the credentials, endpoint and configuration of
        // that call's token.
        val oss = OSSClient(Utils.getApp(), endpoint, credentialProvider, conf)

        // The object goes under uploadPath with a random name that keeps the file's extension.
        val extension = file.name.substringAfterLast('.', "")
        // Example: photo.jpg gives a 32-hex-character name plus .jpg. A name with no dot has an
        // empty extension, so no trailing dot is added.
        val name = UUID.randomUUID().toString().replace("-", "") + if (extension.isEmpty()) "" else ".$extension"
        // Slashes at either end are trimmed, so /img/ and img both give the key img/<name>. A null
        // or empty uploadPath puts the object at the bucket root.
        val dir = token.uploadPath.orEmpty().trim('/')
        val objectKey = if (dir.isEmpty()) name else "$dir/$name"

        val request = PutObjectRequest(bucket, objectKey, file.absolutePath)
        // Each progress report is reposted through runOnMain, so the callback can update views
        // directly.
        request.setProgressCallback { req, currentSize, totalSize ->
            runOnMain { callback?.onProgress(req, currentSize, totalSize) }
        }
        oss.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                val host = Uri.parse(if (endpoint.startsWith("http")) endpoint else "https://$endpoint").host ?: endpoint
                val fullUrl = "https://$bucket.$host/$objectKey"
                runOnMain { callback?.onSuccess(request, result, fullUrl) }
            }

            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                runOnMain { callback?.onFailure(request, clientException, serviceException) }
            }
        })
    }

    /**
     * Called on the main thread, the block runs synchronously before this returns. Called from any
     * other thread, it is queued on mainHandler and runs later.
     */
    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }
}
