// Stand-in for the Alibaba Cloud OSS Android SDK's OSSClient: putObject is an HTTP PUT of the bytes to <endpoint>/<bucket>/<objectKey>.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class OSSClient implements OSS {

    private final String endpoint;
    private final OSSCustomSignerCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSCustomSignerCredentialProvider credentialProvider) {
        if (endpoint == null || endpoint.trim().isEmpty()) {
            throw new IllegalArgumentException("endpoint is empty");
        }
        String url = endpoint.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        this.endpoint = url;
        this.credentialProvider = credentialProvider;
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        String bucket = request.getBucketName();
        String key = request.getObjectKey();
        if (bucket == null || bucket.isEmpty() || key == null || key.isEmpty()) {
            throw new IllegalArgumentException("bucket name and object key are required");
        }
        byte[] data = request.getUploadData() == null ? new byte[0] : request.getUploadData();
        String contentType = URLConnection.guessContentTypeFromName(key);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        String signature = credentialProvider.signContent("PUT\n\n" + contentType + "\n" + date + "\n/" + bucket + "/" + key);
        if (signature == null) {
            throw new ClientException("the request could not be signed", null);
        }

        HttpURLConnection connection = null;
        try {
            // The bucket goes in the URL path here, whereas the real SDK puts the bucket in the
            // host name.
            connection = (HttpURLConnection) new URL(endpoint + "/" + bucket + "/" + key).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            // This stub uses fixed timeouts and makes a single attempt. The real client takes its
            // timeouts and retry count from its client configuration.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setFixedLengthStreamingMode(data.length);
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("Date", date);
            connection.setRequestProperty("Authorization", signature);
            OutputStream out = connection.getOutputStream();
            out.write(data);
            out.close();
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new ServiceException(status, readAll(connection.getErrorStream()));
            }
            readAll(connection.getInputStream());
            return new PutObjectResult(status);
        } catch (IOException e) {
            throw new ClientException("upload of " + key + " failed: " + e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return buffer.toString("UTF-8");
    }
}
