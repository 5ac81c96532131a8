// Stand-in for the Alibaba Cloud OSS Android SDK's OSSCustomSignerCredentialProvider: the app signs each request's content itself.
package com.alibaba.sdk.android.oss.common.auth;

public abstract class OSSCustomSignerCredentialProvider {

    /** Returns the Authorization value for the given string to sign, or null when it cannot be signed. */
    public abstract String signContent(String content);
}
