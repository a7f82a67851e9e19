/*
 * Holds six strings: an access key id, an access key secret, a security token, a bucket, an
 * endpoint and an upload path. Getters return the stored strings as they are, with no masking or
 * checks, and each value is null until its setter runs.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class GetAliTokenResponse {
    private String accessKeyId;
    private String accessKeySecret;
    /**
     * The three credential strings are read separately; nothing here checks that they were all set
     * together.
     */
    private String securityToken;
    private String bucket;
    private String endpoint;
    private String uploadPath;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }
}
