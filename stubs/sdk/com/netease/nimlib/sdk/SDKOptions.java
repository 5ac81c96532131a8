// Stand-in for the NetEase NIM SDK (IM client), written from the app's calls.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    /** Folder for downloaded attachments. */
    public String sdkStorageRootPath;
    /** Download received images at once. */
    public boolean preloadAttach;
    public int thumbnailSize;
    public UserInfoProvider userInfoProvider;
}
