/*
 * Renders an incoming request for a resume or a phone number as a centered data-bound card with
 * agree and refuse actions. Each bind creates a RequestActions object and sets it as a layout
 * variable. That object derives the card text and unread state from the message extensions and
 * handles the agree and refuse taps. Agreeing to a resume request goes through a backend call
 * before the reply message is sent. Every completed reply marks the message read by writing a
 * local extension back through the SDK and notifying the binding.
 */
package com.gardevel.android_beichoo.chat.item;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.ChatRoomItemRequestBinding;
import com.gardevel.android_beichoo.dataModel.IMDataModel;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.P2PChatRoomActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestMessageHolder extends MessageViewHolder {
    private ChatRoomItemRequestBinding binding;

    public RequestMessageHolder(View itemView, Activity activity, NimUserInfo userInfo) {
        super(itemView, activity, userInfo);
    }

    @Override
    protected View createContentView() {
        View view;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without a parent. The binding is kept in a field so bindContent can set its
        // variable on every bind.
        binding = DataBindingUtil.inflate(inflater, R.layout.chat_room_item_request, null,
                false);
        view = binding.getRoot();
        return view;
    }

    @Override
    protected RelativeLayout.LayoutParams getLayoutParams(boolean isSend) {
        // Request cards are centered whether they were sent or received.
        return centerLayoutParams;
    }


    @Override
    protected void bindContent(IMMessage message, boolean isSend) {
        // 142 为布局中该变量的绑定 id
        binding.setVariable(142, new RequestActions(message, binding));
    }

    /**
     * Holds the card's display state and the click handlers the layout calls. It also keeps the
     * binding so markRead can refresh the card.
     */
    public class RequestActions {

        private IMMessage message;
        private String requestType;
        /**
         * Blocks repeated agree or refuse taps while a resume request is in flight.
         */
        private boolean busy;
        private ViewDataBinding binding;
        public String text;
        public boolean unread;

        public RequestActions(IMMessage message, ViewDataBinding binding) {
            Map<String, Object> remoteExtension = message.getRemoteExtension();
            // The request type comes from the remote extension key "type", which must hold a
            // String for the cast to succeed.
            requestType = (String) remoteExtension.get("type");
            this.message = message;
            this.binding = binding;

            Map<String, Object> localExtension = message.getLocalExtension();
            // Only the presence of the "read" key counts, not its value. A message without local
            // extensions is unread.
            if (localExtension != null && localExtension.get("read") != null) {
                unread = false;
            } else {
                unread = true;
            }
            String senderName = message.getFromNick();
            if (TextUtils.isEmpty(senderName)) {
                senderName = "未知用户";
            }
            // Only the two known types produce card text. Any other type leaves text null.
            switch (requestType) {
                case "request_resume": {
                    text = senderName + "向你索要了简历";
                    break;
                }
                case "request_phone": {
                    text = senderName + "向你索要了联系方式";
                    break;
                }

            }

        }

        public void agree(View view) {
            if (busy) {
                return;
            }
            switch (requestType) {
                case "request_resume": {
                    // String concatenation turns an absent request_id into the literal "null",
                    // which selects the sendResume path below.
                    String request_id = "" + message.getRemoteExtension().get("request_id");
                    // busy is cleared only in the failure callbacks. After a successful reply,
                    // further taps on this card are ignored until the item is rebound.
                    busy = true;
                    if ("null".equals(request_id)) {//如果请求id为空，调用复制简历接口。
                        sendResume();
                    } else { //同意调用后端接口记录索要关联
                        agreeResume(request_id);
                    }
                    break;
                }

                case "request_phone": {
                    // The phone reply does not set busy and completes immediately, sending the
                    // stored phone number as plain text.
                    UserPrefs userPrefs = new UserPrefs();
                    String phone = userPrefs.getPHONE();
                    IMMessage imMessage = MessageBuilder.createTextMessage(userInfo.getAccount(),
                            SessionTypeEnum.P2P, "我的联系方式是" + phone);
                    MainActivity.getModel().sendMessage(imMessage, userInfo.getAccount());
                    markRead();
                    break;
                }
            }

        }

        /**
         * Posts the current resume_id to copy_resume. On success it sends an empty-text P2P
         * message whose remote extension marks it as send_resume with the returned delivery_id,
         * then marks the request read.
         */
        public void sendResume() {
            ApiClient apiClient = new ApiClient();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("resume_id", MyApplication.resumeId);
                Log.i("IM_TEST", "sendResume: "+jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The hosting activity must be a P2PChatRoomActivity, because this cast throws
            // otherwise. Its account field is captured as final for use inside the callback.
            P2PChatRoomActivity chatActivity= (P2PChatRoomActivity) activity;
            final String account = chatActivity.account;
            apiClient.doPost("copy_resume", null, jsonObject, new ResponseCallback() {

                @Override
                public void onResponseSuccess(okhttp3.Call request, com.alibaba.fastjson.JSONObject result) throws IOException {

                    // delivery_id must be a String in the response for this cast to succeed.
                    String deliveryId = (String) result.get("delivery_id");
                    IMMessage iMMessage = MessageBuilder.createTextMessage(account, SessionTypeEnum
                            .P2P, "");
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("type", "send_resume");
                    data.put("delivery_id", deliveryId);
                    data.put("resume_id", MyApplication.resumeId);
                    iMMessage.setRemoteExtension(data);
                    MainActivity.getModel().sendMessage(iMMessage, account);
                    markRead();
                }

                @Override
                public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                    Toast.makeText(activity, "获取简历信息出错，请重试", Toast.LENGTH_SHORT).show();
                    busy = false;

                }


            },true);
        }

        /**
         * Posts the request to receive_resume_request. On success it sends a send_resume message
         * carrying the same request_id, so the receiving side can match it, then marks the request
         * read.
         */
        private void agreeResume(final String requestId) {
            ApiClient apiClient = new ApiClient();
            JSONObject jsonObject = new JSONObject();
            String fromAccount = userInfo.getAccount();
            try {
                // The backend user id is the IM account with APP_IM_PREFIX removed.
                jsonObject.put("request_user_id", fromAccount.replace(IMDataModel.APP_IM_PREFIX, ""));
                jsonObject.put("request_id", requestId);
                jsonObject.put("resume_id", MyApplication.resumeId);
                Log.i("IM_TEST", "agreeCheckResume: " + jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            apiClient.doPost("receive_resume_request", null, jsonObject, new ResponseCallback() {

                @Override
                public void onResponseSuccess(okhttp3.Call request, com.alibaba.fastjson.JSONObject result) throws IOException {
                    Log.i("IM_TEST", "bindMsg:onResponseSuccess: "+result.toJSONString());
                    IMMessage imMessage = MessageBuilder.createTextMessage(userInfo.getAccount(),
                            SessionTypeEnum.P2P, "");
                    Map<String, Object> data = new HashMap<>();
                    data.put("type", "send_resume");
                    data.put("request_id", requestId);
                    data.put("resume_id", MyApplication.resumeId);
                    Log.i("IM_TEST", "onResponseSuccess: "+requestId);
                    imMessage.setRemoteExtension(data);
                    MainActivity.getModel().sendMessage(imMessage, userInfo.getAccount());
                    markRead();
                }

                @Override
                public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                    Log.i("IM_TEST", "bindMsg:onResponseFail: "+message);
                    Toast.makeText(activity, "网络请求不成功，请再次点击同意发送", Toast.LENGTH_SHORT).show();
                    busy = false;

                }


            },true);
        }

        /**
         * Replaces the whole local extension, stores the change through the SDK, and refreshes the
         * bound variable.
         */
        private void markRead() {
            Map<String, Object> data = new HashMap<>();
            // The value 0 is never read, since the constructor only checks that "read" is present.
            data.put("read", 0);
            message.setLocalExtension(data);
            NIMClient.getService(MsgService.class).updateIMMessage(message);
            unread = false;
            binding.notifyPropertyChanged(142);
        }

        /**
         * Sends a decline text for the two known types. Any other type sends nothing, but the card
         * is still marked read.
         */
        public void refuse(View view) {
            if (busy) {
                return;
            }

            IMMessage imMessage = null;
            switch (requestType) {
                case "request_resume": {
                    imMessage = MessageBuilder.createTextMessage(userInfo.getAccount(),
                            SessionTypeEnum.P2P, "我的简历暂时保密");
                    break;
                }
                case "request_phone": {
                    imMessage = MessageBuilder.createTextMessage(userInfo.getAccount(),
                            SessionTypeEnum.P2P, "我的联系方式暂时保密");
                    break;
                }

            }
            if (imMessage != null) {
                MainActivity.getModel().sendMessage(imMessage, userInfo.getAccount());
            }
            markRead();

        }
    }


}
