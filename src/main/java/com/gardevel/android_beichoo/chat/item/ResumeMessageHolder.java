/*
 * Renders a shared-resume message as a centered card labelled with the sender's name and opens the
 * matching resume screen when the card is tapped. bindContent clears the fields left by an earlier
 * message, then picks the delivery or request id, or else an attachment link, from the remote
 * extension. onClick uses whichever of these was found to choose between the built-in resume
 * detail, the attachment resume viewer, or an error toast.
 */
package com.gardevel.android_beichoo.chat.item;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.dataModel.IMDataModel;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.others.activity.OtherResumeDetailActivity;
import com.gardevel.android_beichoo.view.resume.activity.EnclosureResumeActivity;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;

public class ResumeMessageHolder extends MessageViewHolder implements View.OnClickListener {
    private String deliveryId;
    private String enclosureResume;
    private String resumeId;
    private String resumeName;
    private String userId;
    private TextView resumeView;

    public ResumeMessageHolder(View itemView, Activity activity, NimUserInfo userInfo) {
        super(itemView, activity, userInfo);
    }

    @Override
    protected View createContentView() {
        View inflate = View.inflate(activity, R.layout.chat_room_item_send, null);
        resumeView = (TextView) inflate.findViewById(R.id.resume);
        resumeView.setOnClickListener(this);
        return inflate;
    }

    @Override
    protected RelativeLayout.LayoutParams getLayoutParams(boolean isSend) {
        return centerLayoutParams;
    }

    @Override
    protected void bindContent(IMMessage message, boolean isSend) {
        // The holder is reused for different messages, so the optional fields are cleared first.
        // resumeId and userId are reassigned on every bind below.
        deliveryId = null; enclosureResume = null; resumeName = null;
        String nick;
        if (isSend) {
            nick = MainActivity.getModel().getSelfInfo().getName();
        } else {
            nick = userInfo.getName();
        }
        if (TextUtils.isEmpty(nick)) {
            nick = "未知用户";
        }
        resumeView.setText(nick + "的简历");

        Map<String, Object> remoteExtension = message.getRemoteExtension();
        String delivery_id = (String) remoteExtension.get("delivery_id");
        // Concatenation turns a missing request_id into "null", which the check below treats as
        // absent.
        String request_id = ""+ remoteExtension.get("request_id");
        resumeId = (String) remoteExtension.get("resume_id");
        // This local variable shadows the field, which is assigned only in the third branch below.
        String enclosureResume = (String) remoteExtension.get("enclosure_resume");


        // The keys are checked in order: delivery_id, then request_id, then enclosure_resume. A
        // message with an id is never treated as an attachment resume, even if it also carries an
        // attachment link.
        if (delivery_id != null) {
            deliveryId = delivery_id;
        }else if (request_id != null && !request_id.equals("null")) {
            deliveryId = request_id;
        }else if (enclosureResume != null) {
            this.enclosureResume = enclosureResume;
            resumeName = (String) remoteExtension.get("resume_name");
            if (TextUtils.isEmpty(resumeName)) {
                resumeName = "未认证的简历.doc";
            }
            resumeView.setText(resumeName);
        }

        // For a sent card the user id is the own account. For a received card it is the peer's IM
        // account with APP_IM_PREFIX removed.
        if (isSend) {
            userId = MyApplication.userAccount;
        } else {
            userId = userInfo.getAccount().replace(IMDataModel.APP_IM_PREFIX,"");
        }



    }

    @Override
    public void onClick(View v) {
        // Any delivery or request id opens the built-in resume detail. Only a card without an id
        // but with an attachment link opens the attachment viewer. A card with neither shows a
        // failure toast.
        boolean noDeliveryId = TextUtils.isEmpty(deliveryId);
        boolean noEnclosureResume = TextUtils.isEmpty(enclosureResume);
        if (noDeliveryId&& noEnclosureResume) {
            Toast.makeText(activity, "查看简历失败", Toast.LENGTH_SHORT).show();
        }else if (noEnclosureResume) {//如果是内置简历，跳转到简历详情页，传递delivery_id、resume_id、user_id
            Intent intent = new Intent(activity, OtherResumeDetailActivity.class);
            intent.putExtra("delivery_id", deliveryId);
            intent.putExtra("resume_id", resumeId);
            String account = userInfo.getAccount();
            intent.putExtra("user_id", account.replace(IMDataModel.APP_IM_PREFIX,""));
            activity.startActivity(intent);
        }else {//如果是附件简历，跳转到附件简历页，传递简历链接、resume_name、resume_id、user_id
            Intent intent = new Intent(activity, EnclosureResumeActivity.class);
            intent.putExtra("enclosure_resume", enclosureResume);
            intent.putExtra("resume_name", TextUtils.isEmpty(resumeName)?"未认证的简历":resumeName);
            intent.putExtra("resume_id", resumeId);
            intent.putExtra("resume_name", resumeName);
            intent.putExtra("user_id", userId);
            activity.startActivity(intent);
        }

    }
}
