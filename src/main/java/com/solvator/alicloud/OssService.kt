/*
 * Uploads one local file per call to the bucket given at construction. On success it hands the
 * caller an address built from that bucket, the token's endpoint host and the generated object
 * key; failures are passed through unchanged.
 */
package com.solvator.alicloud

import android.net.Uri
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import java.io.File
import java.util.UUID

/**
 * Puts local files into one bucket through the given client.
 */
class OssService(private val oss: OSS, private val bucketName: String) {

    /**
     * The object goes under the token's uploadPath with a random name that keeps the file's
     * extension; callbacks come on the client's worker thread.
     */
    fun asyncPutObject(
        localFile: String,
        tokenResponse: AliTokenResponse,
        callback: OSSCallback
    ): OSSAsyncTask<PutObjectResult?>? {
        // "photo.jpg" gives "jpg", "x.tar.gz" gives "gz", and a name without a dot gives "", so no
        // dot is appended.
        val extension = File(localFile).name.substringAfterLast('.', "")
        val name = UUID.randomUUID().toString().replace("-", "") + if (extension.isEmpty()) "" else ".$extension"
        // "/img/avatar/" becomes "img/avatar"; an empty path puts the object at the bucket root.
        val dir = tokenResponse.uploadPath.trim('/')
        val objectKey = if (dir.isEmpty()) name else "$dir/$name"
        val endpoint = tokenResponse.endpoint

        val request = PutObjectRequest(bucketName, objectKey, localFile)
        return oss.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                val host = Uri.parse(if (endpoint.startsWith("http")) endpoint else "https://$endpoint").host ?: endpoint
                // The bucket here is the constructor's, not the token's bucket field.
                callback.onSuccess(request, result, "https://$bucketName.$host/$objectKey")
            }

            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                callback.onFailure(request, clientException, serviceException)
            }
        })
    }
}
