// Stand-in for the NetEase NIM SDK (IM client), written from the app's calls.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public class FileAttachment implements Serializable {
    private final String path;
    private final String thumbPath;

    public FileAttachment(String path, String thumbPath) {
        this.path = path;
        this.thumbPath = thumbPath;
    }

    /** The local file, or null while it is not on this device. */
    public String getPath() {
        return path;
    }

    /** The downloaded preview, or null. */
    public String getThumbPath() {
        return thumbPath;
    }
}
