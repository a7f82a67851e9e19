package com.solvator.alicloud

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

/**
 * Outcome of one upload through AliCloudUploadWrap. onFailure gets all-null arguments when the
 * token response lacked a field and nothing was sent.
 */
interface OSSCallback {

    /**
     * @param fullUrl the address of the uploaded object
     */
    fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?, fullUrl: String?)

    fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?)
}
