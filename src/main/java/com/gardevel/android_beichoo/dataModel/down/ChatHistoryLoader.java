package com.gardevel.android_beichoo.dataModel.down;

import android.os.Handler;
import android.os.Looper;

import com.gardevel.android_beichoo.view.MainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One conversation: its recent contact, the peer's user info (null until known) and the messages
 * held for it, oldest first. On creation it loads the newest history of the conversation itself,
 * then tells the main model's listeners.
 */
public class ChatHistoryLoader {
    public static final int HISTORY_SIZE = 10;

    /**
     * Stands for a user whose info is not known: empty account, name, avatar and extension, and
     * no gender.
     */
    public static NimUserInfo defaultUserInfo = new NimUserInfo() {
        @Override
        public String getAccount() {
            return "";
        }

        @Override
        public String getName() {
            return "";
        }

        @Override
        public String getAvatar() {
            return "";
        }

        @Override
        public GenderEnum getGenderEnum() {
            return null;
        }

        @Override
        public String getExtension() {
            return "";
        }
    };

    public String sessionId;
    public RecentContact recentContact;
    public NimUserInfo userInfo;
    public List<IMMessage> messages = new ArrayList<>();

    /**
     * firstMessage, when not null, is the message that opened the conversation; it is held until
     * the history arrives and kept once.
     */
    public ChatHistoryLoader(RecentContact contact, IMMessage firstMessage) {
        recentContact = contact;
        String contactId = contact.getContactId();
        userInfo = NIMClient.getService(UserService.class).getUserInfo(contactId);
        if (firstMessage != null) {
            messages.add(firstMessage);
        }
        IMMessage anchor = MessageBuilder.createEmptyMessage(contactId, SessionTypeEnum.P2P, System.currentTimeMillis());
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, HISTORY_SIZE, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(final List<IMMessage> history) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                addHistory(history);
                            }
                        });
                    }

                    @Override
                    public void onFailed(int code) {
                        onSuccess(new ArrayList<IMMessage>());
                    }

                    @Override
                    public void onException(Throwable exception) {
                        onSuccess(new ArrayList<IMMessage>());
                    }
                });
    }

    /**
     * Puts the history before the messages added meanwhile, dropping those the history already
     * holds. The list object stays the same, since adapters read it.
     */
    private void addHistory(List<IMMessage> history) {
        Set<String> uuids = new HashSet<>();
        for (IMMessage message : history) {
            uuids.add(message.getUuid());
        }
        List<IMMessage> merged = new ArrayList<>(history);
        for (IMMessage message : messages) {
            if (!uuids.contains(message.getUuid())) {
                merged.add(message);
            }
        }
        messages.clear();
        messages.addAll(merged);
        if (MainActivity.getModel() != null) {
            MainActivity.getModel().notifyChange();
        }
    }
}
