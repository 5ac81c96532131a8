// Stand-in for the Alibaba Cloud OSS Android SDK's client interface (only what utils/oss/OssUploader calls).
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public interface OSS {

    /** Uploads the request's bytes synchronously; call it off the main thread. */
    PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException;
}
