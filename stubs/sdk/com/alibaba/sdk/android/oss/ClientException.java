// Stand-in for the Alibaba Cloud OSS Android SDK's ClientException: the upload could not be made (no signature, I/O failure).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
