// Stand-in for the NetEase NIM SDK (IM client), written from the app's calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /** No conversation is open: every received message counts as unread and is notified. */
    String MSG_CHATTING_ACCOUNT_NONE = null;

    /** Stores the message, updates its recent contact and sends it through the server. */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Stores the message at the given time without sending it; notify posts the recent-contact event. */
    InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time);

    /** Newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    /** Up to limit messages of the anchor's conversation older than the anchor, ascending when asc. */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    /** The open conversation: its unread count is zeroed and stays 0; "all" only silences notifications. */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    void deleteRecentContact2(String account, SessionTypeEnum sessionType);

    void clearChattingHistory(String account, SessionTypeEnum sessionType);

    /** Saves the message's local extension and status. */
    void updateIMMessage(IMMessage message);

    /** Fetches the image of a received message; a status event tells when it is there. */
    void downloadAttachment(IMMessage message, boolean thumb);
}
