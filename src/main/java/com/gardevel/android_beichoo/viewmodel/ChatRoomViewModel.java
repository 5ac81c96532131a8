/*
 * Drives a one-to-one chat screen. The constructor binds a pull-to-refresh RecyclerView to
 * ChatRoomAdapter over the session's messages, sizes the extras panel to the last stored
 * soft-keyboard height and loads the peer's avatar. register must be called with true to attach
 * the data listener, the message-status observer, the keyboard watcher and the touch-to-close
 * handler, and with false to detach them. Outgoing text goes through sendText to the shared
 * model's sendMessage, and status updates return through messageObserver to refresh the matching
 * row. The nested ResumeSender backs a dialog that sends either an online resume or an attachment
 * resume.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter.ChatRoomAdapter;
import com.gardevel.android_beichoo.base.AvatarModel;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.ChatRoomBinding;
import com.gardevel.android_beichoo.binding.ChatRoomItemSendResumeBinding;
import com.gardevel.android_beichoo.customview.PulltorefreshHeadView;
import com.gardevel.android_beichoo.dataModel.IMDataModel;
import com.gardevel.android_beichoo.dataModel.UserBean;
import com.gardevel.android_beichoo.dataModel.down.ChatHistoryLoader;
import com.gardevel.android_beichoo.dataModel.down.Resume;
import com.gardevel.android_beichoo.utils.DialogUtils;
import com.gardevel.android_beichoo.utils.ResumeUtils;
import com.gardevel.android_beichoo.utils.SoftKeyboardWatcher;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.P2PChatRoomActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Serves as the click, touch and soft-keyboard callback target for the screen: onClick handles the
 * send button and the extras toggle, and the keyboard callbacks keep the extras panel and the
 * keyboard from showing together.
 */
public class ChatRoomViewModel extends BaseObservable implements View.OnClickListener, View.OnTouchListener, SoftKeyboardWatcher.SoftKeyboardCallback {
    /**
     * The four type keys below are written under "type" in a message's remote extension, and
     * sendText picks the fixed message text by them.
     */
    public static final String REQUEST_RESUME_TYPE = "request_resume";
    public static final String REQUEST_PHONE_TYPE = "request_phone";
    public static final String SEND_RESUME_TYPE = "send_resume";
    public static final String POST_INTENT_TYPE = "post_intent";
    private static final String LOG_TAG = "IM_TEST";
    public LinearLayoutManager layoutManager;
    private Activity activity;
    private ChatRoomBinding binding;

    /**
     * Called by the shared model when messages change. It redraws the whole list. If a pull-down
     * refresh is running, it only ends the refresh so the list stays where it is; otherwise it
     * jumps to the last item so a new message is visible.
     */
    private IMDataModel.DataChangeListener dataListener = new IMDataModel.DataChangeListener() {
        @Override
        public void change() {
            adapter.notifyDataSetChanged();
            if (binding.chatList.isRefreshing()) {
                binding.chatList.onRefreshComplete();
            } else {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        }

        @Override
        public void userChange() {

        }
    };

    /**
     * Set when the extras button is pressed while the keyboard is up, so that keyBoardHide opens
     * the panel after the keyboard has gone instead of both showing at once.
     */
    private boolean menuPending;
    public static int pageIndex;
    public ChatHistoryLoader session;
    public NimUserInfo peerInfo;
    private ChatInput inputField;
    public ChatRoomAdapter adapter;
    private RecyclerView recyclerView;
    private SoftKeyboardWatcher keyboardHelper;
    /**
     * Tracks the keyboard state for onClick; keyBoardShow, keyBoardHide and close update it.
     */
    public boolean keyboardShown;


    /**
     * Holds the draft text of the input box. setContent notifies the binding with a fixed property
     * id so the bound view refreshes.
     */
    public class ChatInput {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
            notifyPropertyChanged(63);
        }
    }

    /**
     * peerInfo comes from session.userInfo, or else from the model's userInfos map keyed by the
     * contact id, and may stay null. The Glide call and sendText both allow for a null peerInfo.
     */
    public ChatRoomViewModel(Activity activity, ChatRoomBinding binding, ChatHistoryLoader session) {
        this.activity = activity;
        this.binding = binding;
        this.session = session;
        UserPrefs userPrefs = new UserPrefs();
        // Giving the extras panel the stored keyboard height makes it take the same space the
        // keyboard would, so switching between the two does not resize the list.
        ViewGroup.LayoutParams layoutParams = binding.moreLayout.getLayoutParams();
        layoutParams.height = userPrefs.getSoftHeight();
        binding.moreLayout.setLayoutParams(layoutParams);

        if (session.userInfo == null) {
            peerInfo = MainActivity.getModel().userInfos.get(session.recentContact.getContactId());
        } else {
            peerInfo = session.userInfo;
        }
        inputField = new ChatInput();
        adapter = new ChatRoomAdapter(session, activity);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

        // Only pulling from the top is enabled. Pulling down asks the model to refresh this
        // session, and the refresh ends when dataListener.change runs.
        binding.chatList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        binding.chatList.setHeaderLayout(new PulltorefreshHeadView(activity));
        binding.chatList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                MainActivity.getModel().refreshMessage(ChatRoomViewModel.this.session.sessionId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }
        });
        recyclerView = binding.chatList.getRefreshableView();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setId(R.id.recycle_chat_room);
        keyboardHelper = new SoftKeyboardWatcher(activity);

        // With no peerInfo an empty avatar address is loaded with the male placeholder. The female
        // placeholder is used only when the peer's gender is FEMALE.
        Glide.with(activity)
                .from(AvatarModel.class).dontAnimate()
                .load(new AvatarModel(peerInfo == null ? "" : peerInfo.getAvatar()))
                .placeholder(peerInfo == null || peerInfo.getGenderEnum() != GenderEnum.FEMALE ? R.drawable.chat_portrait_male_small : R.drawable.chat_portrait_female_small)
                .into(binding.portrait);
    }


    /**
     * Each of the four hookups is added or removed with the same flag, so calls must come in
     * pairs: true on start and false on stop, or listeners remain attached.
     */
    public void register(boolean register) {
        MainActivity.getModel().registerListener(dataListener, register);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageObserver, register);
        keyboardHelper.setOnSoftKeyBoardChangeListener(this, register);
        if (register) {
            // Any finger-down on the list hides the keyboard and the extras panel. It returns
            // false so scrolling and item clicks still go through.
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        close();
                    }
                    return false;
                }
            });
        } else {
            recyclerView.setOnTouchListener(null);
        }
    }

    @Bindable
    public ChatInput getField() {
        return inputField;
    }

    /**
     * Ignores status events from other sessions. It finds the local message with the same uuid by
     * a linear scan, copies the new status into it, refreshes only that row and stops at the first
     * match.
     */
    private Observer<IMMessage> messageObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            if (!TextUtils.equals(message.getSessionId(), session.recentContact.getContactId())) {
                return;
            }
            int size = session.messages.size();
            for (int index = 0; index < size; index++) {
                IMMessage msg = session.messages.get(index);
                String uuid = msg.getUuid();
                if (uuid.equals(message.getUuid())) {
                    msg.setStatus(message.getStatus());
                    // reload an image whose view is still waiting for its attachment
                    if (msg.getMsgType() == MsgTypeEnum.image) {
                        ImageView imgView = ChatRoomAdapter.imageViews.get(uuid);
                        if (imgView != null) {
                            // A tag of "NO" marks an image view whose attachment has not loaded
                            // yet. The tag is cleared before the reload, and the view's map entry
                            // is removed whether or not a reload happened.
                            if ("NO".equals(imgView.getTag())) {
                                imgView.setTag(null);
                                adapter.loadImageAttachment(message, imgView);
                            }
                            ChatRoomAdapter.imageViews.remove(uuid);
                        }
                    }
                    adapter.notifyItemChanged(index);
                    break;
                }
            }
        }
    };

    /**
     * Showing the panel also calls scrollToBottom, so a conversation already at its end stays at
     * its end once the panel takes up space.
     */
    public void pupMenu(boolean show) {
        if (show) {
            binding.moreLayout.setVisibility(View.VISIBLE);
            scrollToBottom();
        } else {
            binding.moreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the keyboard and the extras panel together and resets keyboardShown, because the
     * keyboard-hide callback may not arrive before the next click.
     */
    public void close() {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(binding.inputText.getWindowToken(), 0);
        keyboardShown = false;
        pupMenu(false);
    }

    /**
     * Scrolls only when the last item is already visible, so a user reading older messages is not
     * moved. The 20 ms delay lets the layout resize first, and the item count is read again when
     * the delayed scroll runs.
     */
    private void scrollToBottom() {
        int lastPosition = adapter.getItemCount() - 1;
        if (lastPosition >= 0) {
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            if (lastVisiblePosition == lastPosition) {
                binding.inputText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    }
                }, 20);
            }
        }
    }

    // 将CodeAndJob码转为可读职位描述
    public static String convertCJ(String codeAndJob) {
        // Returns an empty string for empty input, for unparsable text and for JSON that is not an
        // object, since the failing cast sits inside the try. For example,
        // {"company":"A","job":"B"} gives "A / B".
        String rs = "";
        if (TextUtils.isEmpty(codeAndJob)) {
            return rs;
        }

        JSONObject jobJSON = null;
        try {
            jobJSON = (JSONObject) JSONObject.parse(codeAndJob);
        } catch (Exception e) {
            return rs;

        }
        // Prefixing with "" turns a missing key into the text "null", which is why the next check
        // compares against that string. A value that really is the string "null" is rejected as
        // well.
        String company = ("" + jobJSON.get("company"));
        String job = ("" + jobJSON.get("job"));
        if ("null".equals(company) || "null".equals(job)) {
            return rs;
        }
        rs = company + " / " + job;
        return rs;
    }

    /**
     * Binding handler for the send-resume dialog. The constructor starts two requests at once.
     * With a null onSendSuccess, send performs the send itself; otherwise it runs the runnable in
     * place of sending.
     */
    public static class ResumeSender {
        /**
         * doSend switches on this value, and the online resume is the starting choice.
         */
        public int selectedOption = R.id.online_resume;
        private final ChatRoomItemSendResumeBinding binding;
        private Context context;
        private Runnable onSendSuccess;
        private UserBean selfInfo;
        private String enclosureResume;

        public ResumeSender(ChatRoomItemSendResumeBinding binding, Context context, Runnable onSendSuccess) {
            this.binding = binding;
            this.context = context;
            this.onSendSuccess = onSendSuccess;
            getResume();
        }

        /**
         * With a callback present, the callback runs only when the shared resume level is at least
         * 50, and the dialog is dismissed in both cases. The level may already have been updated
         * by the resume-details response.
         */
        public void send(View view) {
            if (onSendSuccess == null) {
                doSend();
            } else {
                if (selfInfo.level >= 50) {
                    onSendSuccess.run();
                } else {
                    Toast.makeText(context, "无法投递，简历完整度低于50%", Toast.LENGTH_SHORT).show();
                }
                cancel(null);
            }
        }

        /**
         * The online branch needs a level of at least 50 and then calls the static sendResume. The
         * offline branch needs enclosureResume from the user_info response. Both branches cast
         * context to P2PChatRoomActivity, so the dialog must be hosted there. An early return
         * leaves the dialog open.
         */
        private void doSend() {
            switch (selectedOption) {
                case R.id.online_resume:
                    if (selfInfo.level < 50) {
                        Toast.makeText(context, "无法投递，简历完整度低于50%", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendResume(context);
                    break;
                case R.id.offline_resume:
                    // enclosureResume holds the attachment resume address set by the user_info
                    // response.
                    if (enclosureResume == null) {
                        Toast.makeText(context, "附件简历地址有问题，无法发送", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(context, "发送了离线简历", Toast.LENGTH_SHORT).show();
                    // The extension carries the attachment address and the resume name. getResume
                    // keeps that name in selfInfo.avatar.
                    IMMessage message = MessageBuilder.createTextMessage(((P2PChatRoomActivity) context).account, SessionTypeEnum.P2P, "我的简历");
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", "send_resume");
                    map.put("enclosure_resume", enclosureResume);
                    map.put("resume_name", selfInfo.avatar);
                    map.put("resume_id", MyApplication.resumeId);
                    message.setRemoteExtension(map);
                    MainActivity.getModel().sendMessage(message, ((P2PChatRoomActivity) context).account);
            }
            cancel(null);
        }

        public void cancel(View view) {
            DialogUtils.dialogDismiss();
        }

        /**
         * The two requests below run independently and their callbacks may arrive in either order.
         * Each one writes to different fields of the shared selfInfo and to different dialog
         * widgets.
         */
        public void getResume() {
            // selfInfo is the same object as the model's selfInfo, so the writes to level, nickname,
            // avatar and mobile below change that shared object.
            selfInfo = MainActivity.getModel().selfInfo;
            // The nickname is set to the attachment address by an earlier user_info response, so a
            // cached value enables the offline button before the new response arrives.
            if (selfInfo.nickname != null) {
                binding.offlineResumeButton.setClickable(true);
            }
            if (selfInfo.level > 0) {
                binding.percentText.setText(selfInfo.level + "%");
            }

            org.json.JSONObject dataJSON = new org.json.JSONObject();
            try {
                dataJSON.put("resume_id", MyApplication.resumeId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiClient resumeClient = new ApiClient();
            ResponseCallback resumeCallback = new ResponseCallback() {
                @Override
                public void onResponseSuccess(okhttp3.Call client, JSONObject json) throws IOException {
                    Resume resumeDetails = JSONObject.toJavaObject(json, Resume.class);
                    if (resumeDetails != null) {
                        // The completeness percent replaces selfInfo.level, which send and doSend
                        // check against 50. The name is cut to 6 characters; for example, an
                        // 8-character name keeps its first 6.
                        int level = ResumeUtils.calculateResumePercentage(resumeDetails);
                        selfInfo.level = level;

                        String dspNickName = resumeDetails.getName();
                        if (dspNickName != null && dspNickName.length() > 6) {
                            dspNickName = dspNickName.substring(0, 6);
                        }

                        // The cut name is kept in selfInfo.mobile, which sendResume(View) reads to
                        // label the offline button when the dialog next opens.
                        selfInfo.mobile = dspNickName;
                        if (!TextUtils.isEmpty(dspNickName)) {
                            binding.onlineResumeButton.setText(dspNickName + "的诚信简历");
                        }
                        binding.percentText.setText(level + "%");
                    }
                }

                @Override
                public void onResponseFail(okhttp3.Call client, String message) throws IOException {

                }
            };
            resumeClient.doGet("get_resume_details", dataJSON, resumeCallback, true, context);


            // Asks user_info for the enclosure_resume and resume_name parameters of the current
            // user account.
            org.json.JSONObject data = new org.json.JSONObject();
            JSONArray param_list = new JSONArray();
            param_list.put("enclosure_resume");
            param_list.put("resume_name");
            try {
                data.put("param_list", param_list);
                data.put("owner", MyApplication.userAccount);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiClient client = new ApiClient();
            ResponseCallback responseCallback = new ResponseCallback() {
                @Override
                public void onResponseSuccess(okhttp3.Call client, JSONObject json) throws IOException {
                    String enclosure_resume = (String) json.get("enclosure_resume");
                    String resume_name = (String) json.get("resume_name");
                    Log.i(LOG_TAG, "onResponseSuccess: " + resume_name);
                    // Only a non-empty attachment address updates anything. A missing resume name
                    // falls back to the user's name plus a suffix, or to a plain self-reference
                    // when that name is empty too.
                    if (!TextUtils.isEmpty(enclosure_resume)) {
                        if (TextUtils.isEmpty(resume_name)) {
                            String userName = MainActivity.getModel().getSelfInfo().getName();
                            if (TextUtils.isEmpty(userName)) {
                                resume_name = "我";
                            } else {
                                resume_name = userName + "的简历";
                            }
                        }
                        // The shared selfInfo keeps the address in nickname and the resume name in
                        // avatar. These are read back at the nickname check above and when the
                        // offline message is built.
                        selfInfo.nickname = enclosure_resume;
                        enclosureResume = enclosure_resume;
                        selfInfo.avatar = resume_name;
                        binding.offlineResumeButton.setClickable(true);
                        binding.offlineResumeButton.setText(resume_name);
                    }
                }

                @Override
                public void onResponseFail(okhttp3.Call client, String message) throws IOException {

                }
            };
            client.doPost("user_info", null, data, responseCallback, true);
        }
    }

    /**
     * Inflates the dialog and binds a ResumeSender with a null callback, so its send button goes
     * straight to doSend. The size is in dp scaled by screen density; at density 2, for example,
     * the dialog is 600 by 670 pixels.
     */
    public void sendResume(View view) {
        ChatRoomItemSendResumeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.chat_room_item_send_resume, null, false);
        binding.setVariable(23, new ResumeSender(binding, activity, null));
        String name = MainActivity.getModel().getSelfInfo().getName();
        if (TextUtils.isEmpty(name)) {
            name = "我";
        } else if (name.length() > 6) {
            name = name.substring(0, 6);
        }

        binding.onlineResumeButton.setText(name + "的诚信简历");
        String offName = MainActivity.getModel().selfInfo.mobile;
        // An empty stored name labels the button with the display name alone; otherwise the stored
        // name gets a document suffix.
        binding.offlineResumeButton.setText(TextUtils.isEmpty(offName) ? name : offName + "的简历.doc");
        float density = MyApplication.screenDensity;
        DialogUtils.createCenterDialog(activity, binding.getRoot(), (int)(300 * density), (int)(335 * density));
    }

    /**
     * Posts copy_resume first and sends the chat message only on success, since the message
     * carries the returned delivery_id. The context must be a P2PChatRoomActivity to supply the
     * recipient account.
     */
    public static void sendResume(final Context context) {
        ApiClient resumeCopyClient = new ApiClient();
        org.json.JSONObject dataJSON = new org.json.JSONObject();
        try {
            dataJSON.put("resume_id", MyApplication.resumeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String account = ((P2PChatRoomActivity)context).account;

        resumeCopyClient.doPost("copy_resume", null, dataJSON, new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call client, JSONObject json) throws IOException
            {
                String deliveryId = (String) json.get("delivery_id");


                // 自定义消息
                IMMessage message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, "");
                Map<String, Object> map = new HashMap<>();
                map.put("type", ChatRoomViewModel.SEND_RESUME_TYPE);
                map.put("resume_id", MyApplication.resumeId);
                map.put("delivery_id", deliveryId);
                message.setRemoteExtension(map);
                MainActivity.getModel().sendMessage(message, account);

            }

            @Override
            public void onResponseFail(okhttp3.Call client, String error) throws IOException
            {
                Toast.makeText(context, "简历发送失败", Toast.LENGTH_SHORT).show();
            }
        }, true);


    }

    /**
     * The result comes back to the activity with request code 233. Unlike the album handler in
     * PhotoPickHandler, no photo count limit is set.
     */
    public void sendPicture(View view) {
        PhotoPicker.builder()
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(activity, 233);
    }

    /**
     * Same capture flow as PhotoPickHandler.Camera, with request code 200 and the path kept in
     * MyApplication.cameraPhotoPath.
     */
    public void takePicture(View view) {
        File vFile = new File(Environment.getExternalStorageDirectory() + "/beichoo/");
        vFile.mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        DateFormat dateFormat = new DateFormat();
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        // HH gives hours 00 to 23; for example, a capture at 14:05:09 ends in _140509.jpg. Two
        // captures in the same second get the same name.
        String fileName = "beichoo_" + dateFormat.format("yyyyMMdd_HHmmss", cal) + ".jpg";
        // The path is stored before launch because the camera writes to the EXTRA_OUTPUT file and
        // the path is needed again when the result for request code 200 arrives.
        MyApplication.cameraPhotoPath = Environment.getExternalStorageDirectory() + "/beichoo/" + fileName;

        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(MyApplication.cameraPhotoPath)));
        activity.startActivityForResult(intent, 200);
    }

    public void requestResume(View view) {
        sendText(REQUEST_RESUME_TYPE);
    }

    public void requestPhone(View view) {
        sendText(REQUEST_PHONE_TYPE);
    }

    /**
     * A null type sends the draft and returns silently when the draft is empty. Any other type
     * sends a fixed text with a matching extension. An unrecognised type leaves both the text and
     * the map empty, and the message is still sent.
     */
    public void sendText(String type) {
        String msg = "";
        IMMessage message;
        Map<String, Object> map = null;
        if (type == null) {
            if (inputField.getContent() != null && inputField.getContent().length() > 0) {
                msg = inputField.getContent();
            } else {
                return;
            }

        } else {

            map = new HashMap<>();
            switch (type) {

                case SEND_RESUME_TYPE:
                    map.put("type", SEND_RESUME_TYPE);
                    msg = "我的简历";
                    break;
                case REQUEST_RESUME_TYPE:
                    map.put("type", REQUEST_RESUME_TYPE);
                    msg = "我想要一份你的简历，你是否同意？";
                    break;
                case REQUEST_PHONE_TYPE:
                    map.put("type", REQUEST_PHONE_TYPE);
                    msg = "我想要你的联系方式，你是否同意？";
                    break;
                case POST_INTENT_TYPE:
                    map.put("type", POST_INTENT_TYPE);
                    msg = "您好，我对您发的职位非常感兴趣，能深入了解下吗？";
                    break;
            }
        }
        // Text of 50 or more characters becomes its first 49 characters plus an ellipsis, so a
        // 60-character draft goes out as 50 characters.
        if (msg.length() >= 50) {
            msg = msg.substring(0, 49) + "…";
        }
        // Without peerInfo the contact id of the conversation is used as the account.
        String account = peerInfo != null ? peerInfo.getAccount() : session.recentContact.getContactId();
        message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, msg);

        if (map != null) {
            message.setRemoteExtension(map);
        }
        MainActivity.getModel().sendMessage(message, account);
        // Clearing the input box after handing the message to the model leaves the box ready for
        // the next draft.
        binding.inputText.setText("");
    }

    /**
     * A finger-down on the edit box forces the keyboard up. Every touch notifies the binding, and
     * the method returns false so the view still handles focus and the cursor itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v instanceof EditText) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(binding.inputText, InputMethodManager.SHOW_FORCED);
            }
        }
        notifyPropertyChanged(63);
        return false;
    }

    /**
     * A Button sends the draft. A FrameLayout toggles the extras panel; if the keyboard is up, it
     * hides the keyboard and defers the panel through menuPending. Other view types are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v instanceof Button) {
            sendText(null);
        } else if (v instanceof FrameLayout) {
            if (keyboardShown) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(binding.inputText.getWindowToken(), 0);
                menuPending = true;
            } else {
                if (binding.moreLayout.getVisibility() != View.GONE) {
                    pupMenu(false);
                } else {
                    pupMenu(true);
                }
            }
        }
    }

    /**
     * A new keyboard height is saved and applied to the extras panel so the next panel opening
     * matches it. A visible panel is hidden, because the keyboard now takes that space.
     */
    @Override
    public void keyBoardShow(int height) {
        UserPrefs userPrefs = new UserPrefs();
        if (userPrefs.getSoftHeight() != height) {
            userPrefs.setSoftHeight(height);
            ViewGroup.LayoutParams layoutParams = binding.moreLayout.getLayoutParams();
            layoutParams.height = height;
            binding.moreLayout.setLayoutParams(layoutParams);
        }
        scrollToBottom();
        if (binding.moreLayout.getVisibility() == View.VISIBLE) {
            pupMenu(false);
        }
        keyboardShown = true;
    }

    /**
     * Opens the panel requested while the keyboard was up, then clears the request so a later hide
     * does not reopen it.
     */
    @Override
    public void keyBoardHide(int height) {
        if (menuPending) {
            pupMenu(true);
            menuPending = false;
        }
        keyboardShown = false;
    }
}
