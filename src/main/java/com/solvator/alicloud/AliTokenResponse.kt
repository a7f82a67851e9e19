package com.solvator.alicloud

/**
 * STS upload credentials for Aliyun OSS as the server hands them out. An empty field means the
 * server sent none, and AliCloudUploadWrap.upload then reports a failure.
 */
class AliTokenResponse {
    var accessKeyId: String = ""
    var accessKeySecret: String = ""
    var securityToken: String = ""
    var bucket: String = ""
    var regionId: String = ""
    var endpoint: String = ""
    var uploadPath: String = ""
}
