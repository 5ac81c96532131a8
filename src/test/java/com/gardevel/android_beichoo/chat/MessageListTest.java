package com.gardevel.android_beichoo.chat;

import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.P2PChatRoomActivity;
import com.gardevel.android_beichoo.view.recruitment.MessageFragment;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MessageListTest extends ChatTestBase {

    @Test
    public void theTabListsEachConversationNewestFirstWithPeerJobTimeUnreadAndLastMessage() {
        Peer li = new Peer("13900000001", "李四", true);
        li.profile(new JSONObject().fluentPut("extension", "{\"company\":\"贝壳科技\",\"job\":\"HR经理\"}"));
        Peer wang = new Peer("13900000002", "王五", true);
        enterMain("13800000000");
        long now = System.currentTimeMillis();
        li.send(me(), "你好", null, now - 60000);
        li.send(me(), "方便聊聊吗", null, now - 50000);
        wang.send(me(), "在吗", null, now - 40000);

        MainActivity main = relaunch();
        MessageFragment messages = openMessages(main);

        waitFor("two rows", () -> rows(messages).size() == 2);
        assertEquals(Arrays.asList("王五", "", hhmm(now - 40000), "在吗", "1"), rows(messages).get(0));
        assertEquals(Arrays.asList("李四", "贝壳科技 / HR经理", hhmm(now - 50000), "方便聊聊吗", "2"),
                rows(messages).get(1));
        assertEquals("3", tabBadge(main));
    }

    @Test
    public void openingAConversationClearsItsUnreadCountAndTheTabBadgeFollows() {
        Peer li = new Peer("13900000001", "李四", true);
        MainActivity main = enterMain("13800000000");
        MessageFragment messages = openMessages(main);
        li.send(me(), "你好");
        li.send(me(), "在吗");
        waitFor("two unread", () -> rows(messages).size() == 1 && "2".equals(rows(messages).get(0).get(4)));
        assertEquals("2", tabBadge(main));

        touchRow(messages, 0, 0);
        P2PChatRoomActivity room = nextRoom();
        waitFor("the history", () -> bubbles(room).equals(Arrays.asList("你好", "在吗")));
        waitFor("the count to clear", () -> "".equals(rows(messages).get(0).get(4)));
        assertEquals("", tabBadge(main));
    }

    @Test
    public void swipingARowLeftUncoversDeleteWhichRemovesTheConversationUntilThePlaceholderShows() {
        Peer li = new Peer("13900000001", "李四", true);
        Peer wang = new Peer("13900000002", "王五", true);
        MainActivity main = enterMain("13800000000");
        MessageFragment messages = openMessages(main);
        li.send(me(), "你好");
        waitFor("li's row", () -> rows(messages).size() == 1);
        wang.send(me(), "在吗");
        waitFor("wang's row on top", () -> rows(messages).size() == 2 && rows(messages).get(0).get(0).equals("王五"));

        touchRow(messages, 0, 300);
        assertTrue(row(messages, 0).itemLayout.getTranslationX() < 0);
        click(row(messages, 0).deleteText);
        assertEquals(1, rows(messages).size());
        assertEquals("李四", rows(messages).get(0).get(0));
        assertEquals("1", tabBadge(main));
        assertFalse(placeholder(messages).isShown());

        touchRow(messages, 0, 300);
        click(row(messages, 0).deleteText);
        assertEquals(0, rows(messages).size());
        assertEquals("", tabBadge(main));
        assertTrue(placeholder(messages).isShown());
    }

    @Test
    public void messagesArriveLiveInTheOpenRoomTheListAndTheBadgesAndANewContactOpensARow() {
        Peer li = new Peer("13900000001", "李四", true);
        Peer wang = new Peer("13900000002", "王五", true);
        MainActivity main = enterMain("13800000000");
        MessageFragment messages = openMessages(main);
        assertTrue(placeholder(messages).isShown());
        li.send(me(), "你好");
        waitFor("li's row", () -> rows(messages).size() == 1);
        assertFalse(placeholder(messages).isShown());
        touchRow(messages, 0, 0);
        P2PChatRoomActivity room = nextRoom();

        li.send(me(), "在吗");
        waitFor("the message in the room", () -> bubbles(room).equals(Arrays.asList("你好", "在吗")));
        wang.send(me(), "您好，我是王五");
        waitFor("wang's new row on top", () -> rows(messages).size() == 2 && rows(messages).get(0).get(0).equals("王五"));
        assertEquals(Arrays.asList("您好，我是王五", "1"), rows(messages).get(0).subList(3, 5));
        assertEquals(Arrays.asList("在吗", ""), rows(messages).get(1).subList(3, 5));
        assertEquals("1", tabBadge(main));
    }

    private static String hhmm(long time) {
        return new SimpleDateFormat("HH:mm").format(new Date(time));
    }
}
