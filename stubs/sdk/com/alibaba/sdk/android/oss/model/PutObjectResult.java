// Stand-in for the Alibaba Cloud OSS Android SDK's PutObjectResult: the HTTP status of a finished upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {

    private final int statusCode;

    public PutObjectResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
