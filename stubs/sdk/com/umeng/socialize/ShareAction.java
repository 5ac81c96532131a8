// Stand-in for Umeng social's ShareAction: the target is another app, so share() logs the share (tag "UMShare") and reports back.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {

    private final Activity activity;
    private String text;
    private String targetUrl;
    private String title;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The outcome reaches the listener on the main thread after share() returns: onResult, or onError when
     * PlatformConfig holds no key for the platform.
     */
    public void share() {
        final SHARE_MEDIA target = platform;
        final String appId = PlatformConfig.appId(target);
        if (appId != null) {
            Log.i("UMShare", "share to " + target + " from " + activity.getClass().getSimpleName()
                    + ": title=" + title + ", text=" + text + ", url=" + targetUrl);
        }
        final UMShareListener listener = callback;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (appId == null) {
                    listener.onError(target, new Throwable("no app key configured for " + target));
                } else {
                    listener.onResult(target);
                }
            }
        });
    }
}
