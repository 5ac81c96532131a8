package com.gardevel.android_beichoo.chat;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.view.me.activity.P2PChatRoomActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ChatRulesTest extends ChatTestBase {

    @Test
    public void theListWordsEachKindOfIncomingMessageAndTheRoomShowsEachKind() throws Exception {
        Peer li = new Peer("13900000001", "李四", true);
        P2PChatRoomActivity room = enterRoom(li, "你好");
        String[][] kinds = {
                {"request_resume", "李四向你索要了简历"},
                {"request_phone", "李四向你索要了联系方式"},
                {"post_intent", "李四对你发布的职位有意向"},
                {"send_resume", "李四向你发送了简历"},
        };
        for (String[] kind : kinds) {
            li.send(me(), "原文", new JSONObject().fluentPut("type", kind[0]), System.currentTimeMillis());
            waitFor(kind[0], () -> kind[1].equals(rows(messages).get(0).get(3)));
        }
        byte[] png = Files.readAllBytes(png(new File(app().getCacheDir(), "li.png"), 30, 20).toPath());
        li.send(me(), "image", png, 30, 20);
        waitFor("an image", () -> "[图片]".equals(rows(messages).get(0).get(3)));
        li.send(me(), "video", null, 0, 0);
        waitFor("a video", () -> chatList(room).getAdapter().getItemCount() == 7);
        assertEquals("", rows(messages).get(0).get(3));
        assertEquals("消息出错", String.join(" ", texts(container(room, 6))));
    }

    @Test
    public void aTimeLineShowsAboveTheFirstMessageAndAfterAGapOfMoreThanFiveMinutes() {
        Peer li = new Peer("13900000001", "李四", true);
        P2PChatRoomActivity room = enterRoom(li, "你好");
        long t = System.currentTimeMillis() + 3600000;
        li.send(me(), "一小时后", null, t);
        li.send(me(), "五分钟整", null, t + 300000);
        li.send(me(), "五分钟零一毫秒", null, t + 600001);
        waitFor("all four", () -> chatList(room).getAdapter().getItemCount() == 4);

        List<String> lines = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            View time = ((View) container(room, i).getParent().getParent()).findViewById(R.id.time);
            lines.add(time.getVisibility() == View.VISIBLE ? ((TextView) time).getText().toString() : "");
        }
        assertFalse(lines.get(0).isEmpty());
        assertEquals(Arrays.asList(line(t), "", line(t + 600001)), lines.subList(1, 4));
    }

    private static String line(long time) {
        return DateFormat.format("yyyy.MM.dd  kk:mm", time).toString();
    }

    @Test
    public void theTabBadgeSumsTheUnreadCountsAndMessagesToTheOpenRoomAreNotCounted() {
        Peer li = new Peer("13900000001", "李四", true);
        Peer wang = new Peer("13900000002", "王五", true);
        main = enterMain("13800000000");
        messages = openMessages(main);
        li.send(me(), "一");
        li.send(me(), "二");
        wang.send(me(), "三");
        wang.send(me(), "四");
        wang.send(me(), "五");
        waitFor("five unread", () -> "5".equals(tabBadge(main)));

        touchRow(messages, 1, 0);
        P2PChatRoomActivity room = nextRoom();
        waitFor("li's two read", () -> "3".equals(tabBadge(main)));
        li.send(me(), "六");
        waitFor("the message in the room", () -> bubbles(room).contains("六"));
        wang.send(me(), "七");
        waitFor("wang's new one", () -> "4".equals(tabBadge(main)));
    }
}
