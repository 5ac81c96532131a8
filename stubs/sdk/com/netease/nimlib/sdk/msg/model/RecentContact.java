// Stand-in for the NetEase NIM SDK (IM client), written from the app's calls.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

/** One conversation: its newest message and how many received messages are unread. */
public interface RecentContact {
    String getContactId();

    int getUnreadCount();

    String getRecentMessageId();

    String getFromAccount();

    MsgTypeEnum getMsgType();

    String getFromNick();

    String getContent();

    long getTime();
}
