/*
 * Turns the messages held by a ChatHistoryLoader into RecyclerView rows, one row per message in
 * list order. getItemViewType sorts each message into a view type using its IM message type and,
 * for text messages, the "type" value in its remote extension and its direction.
 * onCreateViewHolder picks the MessageViewHolder subclass for that type. onBindViewHolder decides
 * whether the row shows a timestamp and then passes the message to the holder's bindData. The
 * static imageViews map is shared by every instance of this adapter and is emptied each time a new
 * adapter is constructed.
 */
package com.gardevel.android_beichoo.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.chat.item.ImageMessageHolder;
import com.gardevel.android_beichoo.chat.item.MessageViewHolder;
import com.gardevel.android_beichoo.chat.item.RequestMessageHolder;
import com.gardevel.android_beichoo.chat.item.ResumeMessageHolder;
import com.gardevel.android_beichoo.chat.item.SalaryMessageHolder;
import com.gardevel.android_beichoo.chat.item.TextMessageViewHolder;
import com.gardevel.android_beichoo.dataModel.down.ChatHistoryLoader;
import com.gardevel.android_beichoo.view.MainActivity;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 薪水、代表简历、文字、图片
 */
public class ChatRoomAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder switches on. The value
     * 0, returned for non-text, non-image messages, matches none of them and falls to the text
     * holder in the default branch.
     */
    public static final int TYPE_TEXT= 1;//文字类型

    public static final int TYPE_REQUEST_IN = 2;

    public static final int TYPE_INTENT = 3;

    public static final int TYPE_RESUME_OUT = 4;

    public static final int TYPE_IMAGE = 5;


    /**
     * Its messages list is read by index in getItemCount, getItemViewType and onBindViewHolder, so
     * all three must see the same list contents between change notifications.
     */
    private ChatHistoryLoader chatData;//聊天记录的数据来源
    private Activity activity;
    private NimUserInfo selfInfo;

    /**
     * Static, so every adapter instance and any other code using this class share one map; the
     * constructor clears it, which discards entries left by earlier adapters.
     */
    public static HashMap<String,ImageView> imageViews = new HashMap<String,ImageView>();

    public ChatRoomAdapter(ChatHistoryLoader chatData, Activity activity) {
        this.activity = activity;
        this.chatData = chatData;
        this.selfInfo = MainActivity.getModel().getSelfInfo();
        this.imageViews.clear();
    }

    @Override
    public int getItemCount() {
        return chatData.messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        int result;
        IMMessage message = chatData.messages.get(position);
        // Only text and image messages get a non-zero type; every other message type yields 0,
        // which is shown as text.
        switch (message.getMsgType()){
            case text:
                // Intermediate code for the extension type: -1 means none was recognised, 0 is
                // request_resume, 1 is request_phone, 2 is post_intent and 3 is send_resume.
                int i = -1;
                Map<String, Object> remoteExtension = message.getRemoteExtension();
                if(remoteExtension != null){
                    String extType = (String) remoteExtension.get("type");
                    // A null "type" is swapped for "" because a switch on a null String throws
                    // NullPointerException; "" matches no case, so i stays -1 and the message is
                    // shown as text.
                    switch (extType == null ? "" : extType){
                        case "request_resume":
                            i = 0;
                            break;
                        case "send_resume":
                            i = 3;
                            break;
                        case "post_intent":
                            i = 2;
                            break;
                        case "request_phone":
                            i = 1;
                            break;
                    }
                    switch (i){
                        case -1:result = TYPE_TEXT;break;
                        // Resume and phone requests get the request card only when received
                        // (direction In); the sender's own copy of the same message is drawn as
                        // plain text.
                        case 0:
                        case 1:
                            result = message.getDirect() == MsgDirectionEnum.In ? TYPE_REQUEST_IN : TYPE_TEXT;break;
                        case 2:result = TYPE_INTENT;break;
                        case 3:result = TYPE_RESUME_OUT;break;
                        // i can only be -1 to 3 at this point, so this branch is a fallback that
                        // keeps result assigned.
                        default:result = TYPE_TEXT;break;
                    }
                }else {
                    result = TYPE_TEXT;
                }
                break;
            case image:
                result = TYPE_IMAGE;
                break;
            default:result = 0;break;
        }
        return result;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageViewHolder viewHolder = null;
        // Every view type inflates the same item layout; the holder subclasses differ only in how
        // they fill it.
        View view = LayoutInflater.from(activity).inflate(R.layout.chat_room_item, parent, false);
        switch (viewType){
            case TYPE_TEXT:viewHolder = new TextMessageViewHolder(view,activity,chatData.userInfo);break;
            case TYPE_REQUEST_IN:viewHolder = new RequestMessageHolder(view,activity,chatData.userInfo);break;
            case TYPE_INTENT: viewHolder = new SalaryMessageHolder(view,activity,chatData.userInfo);break;
            case TYPE_RESUME_OUT: viewHolder = new ResumeMessageHolder(view,activity,chatData.userInfo);break;
            case TYPE_IMAGE:viewHolder = new ImageMessageHolder(view,activity,chatData.userInfo);break;
            default:viewHolder = new TextMessageViewHolder(view,activity,chatData.userInfo);break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IMMessage message = chatData.messages.get(position);
        MessageViewHolder messageViewHolder = ((MessageViewHolder) holder);
        // Timestamp rule: the first row always shows its time, and a later row shows its time only
        // when more than 5 minutes (300000 ms) passed since the previous message. For example,
        // with the previous message at 10:00:00, a message at 10:04:59 (a gap of 299000 ms) hides
        // its time, and one at 10:05:01 (301000 ms) shows it. Each branch sets visibility
        // explicitly because recycled holders keep the state from their last bind.
        if(position != 0){
            IMMessage previousMessage =  chatData.messages.get(position-1);
            long timeSpan = message.getTime() - previousMessage.getTime();
            if(timeSpan > 5*60*1000){
                messageViewHolder.timeView.setVisibility(View.VISIBLE);
                messageViewHolder.timeView.setText(DateFormat.format("yyyy.MM.dd  kk:mm",message.getTime()));
            }else{
                messageViewHolder.timeView.setVisibility(View.GONE);
            }
        }else {
            messageViewHolder.timeView.setVisibility(View.VISIBLE);
            messageViewHolder.timeView.setText(DateFormat.format("yyyy.MM.dd  kk:mm",message.getTime()));
        }
        ((MessageViewHolder) holder).bindData(message);
    }

    /**
     * Delegates to the static helper on ImageMessageHolder, supplying this adapter's activity.
     */
    public void loadImageAttachment(IMMessage message,ImageView view){
        ImageMessageHolder.loadImageAttachment(message,view,activity);
    }
}
