/*
 * Callback for one upload to Alibaba Cloud OSS, with separate paths for success with the file's
 * URL, a token or file problem before upload, an upload failure, and progress.
 */
package com.solvator.basiclib.callback;

import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * 上传到阿里云 OSS 的回调，都在主线程回调
 */
public interface AliCloudUploadCallback {

    /**
     * @param fullUrl 上传后文件的访问地址
     */
    void onSuccess(@Nullable PutObjectRequest request, @Nullable PutObjectResult result, @Nullable String fullUrl);

    /**
     * 取上传凭证失败，或文件不存在
     *
     * @param isFileExist 文件是否存在
     * @param message     错误信息，可能为空
     * @param code        AliCloudUploadUtils.CODE_*
     */
    void onGetTokenFailedOrFileError(boolean isFileExist, @Nullable String message, int code);

    /**
     * Both exceptions are nullable, so a handler checks each one before reading it.
     */
    void onFailure(@Nullable PutObjectRequest request, @Nullable ClientException clientException,
                   @Nullable ServiceException serviceException);

    /**
     * Guard against a totalSize of zero before dividing to get a fraction.
     */
    void onProgress(@Nullable PutObjectRequest request, long currentSize, long totalSize);
}
