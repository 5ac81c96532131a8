// Stand-in for the Alibaba Cloud OSS Android SDK's ServiceException: the object store answered with an error status.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {

    public ServiceException(int statusCode, String message) {
        super("HTTP " + statusCode + ": " + message);
    }
}
