/*
 * Receives the outcome of OssUploader.uploadImage: the uploaded file names, or a bare failure.
 */
package com.gardevel.android_beichoo.utils.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.util.List;

public interface UploadCallback {
    void onSuccess(List<String> imgName);
    void onFailure();
    void onProgress(PutObjectRequest request,long currentSize,long totalSize);
}
