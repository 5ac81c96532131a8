package com.gardevel.android_beichoo.chat;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.ChatRoomBinding;
import com.gardevel.android_beichoo.binding.ChatRoomItemSendResumeBinding;
import com.gardevel.android_beichoo.binding.DialogEditSingleBinding;
import com.gardevel.android_beichoo.view.me.activity.P2PChatRoomActivity;
import com.gardevel.android_beichoo.view.others.activity.OtherResumeDetailActivity;
import com.gardevel.android_beichoo.view.resume.activity.EnclosureResumeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ResumeCardTest extends ChatTestBase {

    @Test
    public void sendingMyResumeShowsItsCompletenessRefusesUnderHalfAndOtherwiseSendsTheCard() {
        Peer li = new Peer("13900000001", "李四", true);
        P2PChatRoomActivity room = enterRoom(li, "请发一份简历");
        ChatRoomBinding b = binding(room);

        click(view(b, "moreButton"));
        click(view(b, "sendResumeButton"));
        ChatRoomItemSendResumeBinding dialog = sendResumeDialog();
        waitFor("the completeness", () -> "3%".equals(dialog.percentText.getText().toString()));
        click(view(dialog, "sendText"));
        waitForToast("无法投递，简历完整度低于50%");
        click(view(dialog, "cancelText"));
        server.attachResume("13800000000", "王小明.doc", new byte[]{1, 2, 3});

        JSONObject period = new JSONObject().fluentPut("period", Arrays.asList("2015.07", "2018.06"));
        new Peer(MyApplication.userAccount, MyApplication.userToken).api("mod_resume", new JSONObject()
                .fluentPut("resume_id", MyApplication.resumeId).fluentPut("name", "王小明")
                .fluentPut("experiences", new JSONObject().fluentPut("add", period.clone()))
                .fluentPut("projects", new JSONObject().fluentPut("add", period.clone())));
        click(view(b, "sendResumeButton"));
        ChatRoomItemSendResumeBinding second = sendResumeDialog();
        waitFor("the new completeness", () -> "53%".equals(second.percentText.getText().toString()));
        assertEquals("王小明的诚信简历", second.onlineResumeButton.getText().toString());
        waitFor("the attachment", () -> "王小明.doc".equals(second.offlineResumeButton.getText().toString()));
        assertTrue(second.offlineResumeButton.isClickable());
        click(view(second, "sendText"));

        waitFor("the resume card", () -> bubbles(room).contains("简历 未知用户的简历"));
        waitFor("the card at the peer", () -> li.received().size() == 1);
        JSONObject ext = li.received().getJSONObject(0).getJSONObject("ext");
        assertEquals("send_resume", ext.getString("type"));
        assertEquals(MyApplication.resumeId, ext.getString("resume_id"));
        JSONObject delivery = server.snapshot().getJSONObject("deliveries").getJSONObject(ext.getString("delivery_id"));
        assertEquals(MyApplication.userAccount, delivery.getString("from"));
        assertEquals("王小明", delivery.getJSONObject("resume").getString("name"));
    }

    @Test
    public void incomingRequestsAreAnsweredFromTheirCardsWhichStayHandledAfterTheHistoryReloads() {
        Peer li = new Peer("13900000001", "李四", true);
        P2PChatRoomActivity room = enterRoom(li, "你好");
        String requestId = li.api("request_resume", new JSONObject().fluentPut("owner", MyApplication.userAccount)).getString("request_id");
        li.send(me(), "", new JSONObject().fluentPut("type", "request_resume").fluentPut("request_id", requestId), System.currentTimeMillis());
        li.send(me(), "我想要你的联系方式，你是否同意？", new JSONObject().fluentPut("type", "request_phone"), System.currentTimeMillis() + 1);
        li.send(me(), "我想要一份你的简历，你是否同意？", new JSONObject().fluentPut("type", "request_resume"), System.currentTimeMillis() + 2);
        waitFor("three cards", () -> chatList(room).getAdapter().getItemCount() == 4);

        assertEquals("李四向你索要了简历 拒绝 同意", String.join(" ", texts(container(room, 1))));
        assertEquals("李四向你索要了联系方式 拒绝 同意", String.join(" ", texts(container(room, 2))));
        click(withText(container(room, 1), "同意"));
        waitFor("the resume card", () -> li.received().size() == 1);
        click(withText(container(room, 2), "同意"));
        waitFor("the phone", () -> li.received().size() == 2);
        click(withText(container(room, 3), "拒绝"));
        waitFor("the refusal", () -> li.received().size() == 3);

        JSONArray got = li.received();
        JSONObject card = got.getJSONObject(0).getJSONObject("ext");
        assertEquals(Arrays.asList("send_resume", requestId, MyApplication.resumeId),
                Arrays.asList(card.getString("type"), card.getString("request_id"), card.getString("resume_id")));
        assertEquals("accepted", server.snapshot().getJSONObject("requests").getJSONObject(requestId).getString("status"));
        assertEquals("我的联系方式是13800000000", got.getJSONObject(1).getString("content"));
        assertEquals("我的简历暂时保密", got.getJSONObject(2).getString("content"));
        assertEquals(Arrays.asList(false, false, false), answerable(room));

        main = relaunch();
        messages = openMessages(main);
        waitFor("the conversation", () -> rows(messages).size() == 1);
        touchRow(messages, 0, 0);
        P2PChatRoomActivity again = nextRoom();
        waitFor("the history", () -> chatList(again).getAdapter().getItemCount() == 7);
        assertEquals(Arrays.asList(false, false, false), answerable(again));
    }

    @Test
    public void aReceivedResumeCardOpensTheDeliveredResumeOrTheAttachmentWhichIsForwardedByEmail() {
        Peer li = new Peer("13900000001", "李四", true);
        String resumeId = li.api("add_resume", new JSONObject()).getString("resume_id");
        li.api("mod_resume", new JSONObject().fluentPut("resume_id", resumeId).fluentPut("evaluation", "踏实肯干"));
        String deliveryId = li.api("copy_resume", new JSONObject().fluentPut("resume_id", resumeId)).getString("delivery_id");
        P2PChatRoomActivity room = enterRoom(li, "您好");
        li.send(me(), "", new JSONObject().fluentPut("type", "send_resume").fluentPut("resume_id", resumeId)
                .fluentPut("delivery_id", deliveryId), System.currentTimeMillis());
        server.attachResume("13900000001", "李四-Java.doc", new byte[]{1, 2, 3});
        String file = li.api("user_info", new JSONObject().fluentPut("param_list", Arrays.asList("enclosure_resume")))
                .getString("enclosure_resume");
        li.send(me(), "我的简历", new JSONObject().fluentPut("type", "send_resume").fluentPut("enclosure_resume", file)
                .fluentPut("resume_name", "李四-Java.doc").fluentPut("resume_id", resumeId), System.currentTimeMillis() + 1);
        waitFor("both cards", () -> chatList(room).getAdapter().getItemCount() == 3);

        click(withText(container(room, 1), "李四的简历"));
        Intent delivered = nextStarted();
        assertEquals(OtherResumeDetailActivity.class.getName(), delivered.getComponent().getClassName());
        assertEquals(Arrays.asList(deliveryId, li.userId), Arrays.asList(delivered.getStringExtra("delivery_id"), delivered.getStringExtra("user_id")));
        OtherResumeDetailActivity detail = start(OtherResumeDetailActivity.class, delivered);
        waitFor("the delivered resume", () -> "踏实肯干".equals(((TextView) view(binding(detail), "evaluationText")).getText().toString()));

        click(withText(container(room, 2), "李四-Java.doc"));
        Intent attachment = nextStarted();
        assertEquals(EnclosureResumeActivity.class.getName(), attachment.getComponent().getClassName());
        assertEquals(Arrays.asList(file, "李四-Java.doc", resumeId, li.userId), Arrays.asList(attachment.getStringExtra("enclosure_resume"),
                attachment.getStringExtra("resume_name"), attachment.getStringExtra("resume_id"), attachment.getStringExtra("user_id")));
        // The attachment card's view, recycled for the delivered card, opens the delivered resume.
        RecyclerView.ViewHolder recycled = chatList(room).findViewHolderForAdapterPosition(2);
        chatList(room).getAdapter().bindViewHolder(recycled, 1);
        click(withText(recycled.itemView, "李四的简历"));
        assertEquals(OtherResumeDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        EnclosureResumeActivity viewer = start(EnclosureResumeActivity.class, attachment);
        click(view(binding(viewer), "forwardButton"));
        Dialog email = ShadowDialog.getLatestDialog();
        type(((DialogEditSingleBinding) DataBindingUtil.getBinding(((ViewGroup) email.findViewById(android.R.id.content))
                .getChildAt(0))).editText, "hr@example.com");
        click(withText(email.getWindow().getDecorView(), "确定"));
        waitForToast(string(R.string.forward_success));
        JSONObject forward = server.snapshot().getJSONArray("forwards").getJSONObject(0);
        assertEquals(Arrays.asList("hr@example.com", "resume/李四-Java.doc", resumeId, li.userId), Arrays.asList(forward.getString("email"),
                forward.getString("file"), forward.getString("resume_id"), forward.getString("owner")));
    }

    @Test
    public void aJobIntentCardShowsTheJobSalaryDegreeYearsAreaAndWelfare() {
        Peer li = new Peer("13900000001", "李四", true);
        P2PChatRoomActivity room = enterRoom(li, "您好");
        li.send(me(), "您好，我对您发的Java工程师职位非常感兴趣，能深入了解下吗？", new JSONObject().fluentPut("type", "post_intent")
                .fluentPut("name", "Java工程师").fluentPut("salary_from", "15").fluentPut("salary_to", "25")
                .fluentPut("degree_from", "本科").fluentPut("work_year", "3-5年").fluentPut("company", "贝壳科技")
                .fluentPut("area", "海淀区").fluentPut("welfare", "五险一金 年终奖"), System.currentTimeMillis());
        waitFor("the card", () -> chatList(room).getAdapter().getItemCount() == 2);

        assertEquals("Java工程师 15-25 本科 3-5年 海淀区 五险一金 年终奖", String.join(" ", texts(container(room, 1))));
        assertEquals("李四对你发布的职位有意向", rows(messages).get(0).get(3));
    }

    /** Whether each of the three request cards still takes an answer. */
    private List<Boolean> answerable(P2PChatRoomActivity room) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            out.add(withText(container(room, i), "同意").isClickable());
        }
        return out;
    }

    private ChatRoomItemSendResumeBinding sendResumeDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return DataBindingUtil.getBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
    }
}
