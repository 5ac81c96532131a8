// Stand-in for the NetEase NIM SDK (IM client), written from the app's calls.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.io.Serializable;
import java.util.Map;

public interface IMMessage extends Serializable {
    String getUuid();

    /** The peer's account. */
    String getSessionId();

    String getFromAccount();

    String getFromNick();

    MsgTypeEnum getMsgType();

    MsgDirectionEnum getDirect();

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    String getContent();

    /** Milliseconds. */
    long getTime();

    /** Sent with the message; null when none was set. */
    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> extension);

    /** Kept on this device only (saved by MsgService.updateIMMessage). */
    Map<String, Object> getLocalExtension();

    void setLocalExtension(Map<String, Object> extension);

    /** The image of an image message, else null. */
    FileAttachment getAttachment();

    AttachStatusEnum getAttachStatus();

    void setPushPayload(Map<String, Object> payload);
}
