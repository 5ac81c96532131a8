package com.gardevel.android_beichoo.chat;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.AppTestBase;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.ChatRoomBinding;
import com.gardevel.android_beichoo.binding.FragmentMessageItemBinding;
import com.gardevel.android_beichoo.binding.MainActivityBinding;
import com.gardevel.android_beichoo.customview.TipView;
import com.gardevel.android_beichoo.view.LaunchActivity;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.P2PChatRoomActivity;
import com.gardevel.android_beichoo.view.recruitment.MessageFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat tests: the app's user logs in through the app, and the other account is played through
 * the backend stand-in as its own app and NIM client would (signed API calls, its IM token from
 * im_token, then the relay's /nim/ paths). The screen is a common phone's, so the chat room's
 * more panel leaves room for the messages.
 */
@Config(qualifiers = "w360dp-h640dp")
public abstract class ChatTestBase extends AppTestBase {

    protected MainActivity main;
    protected MessageFragment messages;
    private final List<ActivityController<P2PChatRoomActivity>> rooms = new ArrayList<>();

    /** An account driven over HTTP, as its own app and NIM client would. */
    protected class Peer {
        public final String userId;
        public final String accid;
        private final String apiToken;
        private String imToken;

        /** Logs in with the SMS code, completes the profile and, with an IM name, gets its IM token. */
        public Peer(String phone, String name, boolean im) {
            String[] session = logInAs(phone);
            userId = session[0];
            apiToken = session[1];
            accid = "app_im_" + userId;
            api("mod_user_info", new JSONObject().fluentPut("name", name).fluentPut("location", "北京"));
            if (im) {
                imToken = api("im_token", new JSONObject().fluentPut("name", name).fluentPut("refresh", 0)).getString("im_token");
            }
        }

        /** An account logged in already (the app's own, for what it does on another screen or device). */
        public Peer(String userId, String apiToken) {
            this.userId = userId;
            this.apiToken = apiToken;
            accid = "app_im_" + userId;
        }

        /** A signed call of the backend, as the app signs it; the payload of [0, payload]. */
        public JSONObject api(String name, JSONObject body) {
            return signedCall(userId, apiToken, name, body.toJSONString());
        }

        /** Sends through the relay; ext may be null. */
        public void send(String to, String content, JSONObject ext, long time) {
            JSONObject msg = new JSONObject().fluentPut("to", to).fluentPut("type", "text").fluentPut("content", content)
                    .fluentPut("ext", ext).fluentPut("time", time);
            assertEquals(200, relay("send", new JSONObject().fluentPut("msg", msg)).getIntValue("code"));
        }

        /** Sends a message of another type (an image with its bytes and size, or one this app never builds). */
        public void send(String to, String type, byte[] data, int width, int height) {
            JSONObject msg = new JSONObject().fluentPut("to", to).fluentPut("type", type).fluentPut("width", width)
                    .fluentPut("height", height).fluentPut("data", data == null ? null : Base64.getEncoder().encodeToString(data));
            assertEquals(200, relay("send", new JSONObject().fluentPut("msg", msg)).getIntValue("code"));
        }

        public void send(String to, String content) {
            send(to, content, null, System.currentTimeMillis());
        }

        /** Every message the relay holds for this account, oldest first. */
        public JSONArray received() {
            return relay("fetch", new JSONObject().fluentPut("after", 0)).getJSONArray("msgs");
        }

        /** Replaces the IM profile fields given. */
        public void profile(JSONObject user) {
            relay("user/update", new JSONObject().fluentPut("user", user));
        }

        private JSONObject relay(String path, JSONObject body) {
            body.put("accid", accid);
            body.put("token", imToken);
            return JSON.parseObject(postHttp(server.baseUrl() + "/nim/" + path, body.toJSONString()));
        }
    }

    /**
     * Logs the app's user in through the login screen, opens the main screen (as the profile
     * screen's "enter" does) and waits until the messages model has loaded after the IM login.
     */
    protected MainActivity enterMain(String phone) {
        logIn(phone);
        MainActivity main = start(MainActivity.class);
        waitFor("the IM login and the recent contacts", () -> MainActivity.getModel().loaded
                && !MyApplication.resumeId.isEmpty());
        return main;
    }

    /** The app started again (its splash screen, then the main screen), until the messages model has loaded. */
    protected MainActivity relaunch() {
        start(LaunchActivity.class);
        Intent[] next = new Intent[1];
        waitFor("the splash to move on", () -> (next[0] = nextStarted()) != null);
        MainActivity main = start(MainActivity.class, next[0]);
        waitFor("the IM login and the recent contacts", () -> MainActivity.getModel().loaded);
        return main;
    }

    /** The IM account of the app's user. */
    protected String me() {
        return "app_im_" + MyApplication.userAccount;
    }

    /** Taps the messages tab and returns its fragment. */
    protected MessageFragment openMessages(MainActivity main) {
        MainActivityBinding b = binding(main);
        click(view(b, "chatLayout"));
        return main.getMain().getFragmentMessage();
    }

    /** The chat room the app asked to start, started (its lifecycle kept here, see answer). */
    protected P2PChatRoomActivity nextRoom() {
        Intent intent = nextStarted();
        assertEquals(P2PChatRoomActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<P2PChatRoomActivity> room = Robolectric.buildActivity(P2PChatRoomActivity.class, intent).setup();
        rooms.add(room);
        idle();
        return room.get();
    }

    /** The screen the room started for a result covers it (the room pauses), then answers and leaves. */
    protected void answer(P2PChatRoomActivity room, Intent request, int code, Intent data) {
        for (ActivityController<P2PChatRoomActivity> c : rooms) {
            if (c.get() == room) {
                c.pause();
                idle();
                shadowOf(room).receiveResult(request, code, data);
                c.resume();
                idle();
            }
        }
    }

    @After
    public void closeRooms() {
        for (ActivityController<P2PChatRoomActivity> room : rooms) {
            try {
                room.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // finished by the app
            }
        }
    }

    /** The rows of the recent list as the screen shows them: name, "company / job", time, last message, unread. */
    protected List<List<String>> rows(MessageFragment fragment) {
        RecyclerView list = findRecycler(fragment.getView());
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            FragmentMessageItemBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            rows.add(Arrays.asList(this.<TextView>view(row, "nameText").getText().toString(),
                    this.<TextView>view(row, "summaryText").getText().toString(),
                    this.<TextView>view(row, "timeText").getText().toString(),
                    row.contentText.getText().toString(), badge(view(row, "unreadTip"))));
        }
        return rows;
    }

    protected FragmentMessageItemBinding row(MessageFragment fragment, int index) {
        return DataBindingUtil.getBinding(findRecycler(fragment.getView()).getChildAt(index));
    }

    /** The "no messages" placeholder of the messages tab. */
    protected View placeholder(MessageFragment fragment) {
        return view(DataBindingUtil.getBinding(fragment.getView()), "noMessageLayout");
    }

    /** The count an unread badge shows, "" while it is hidden. */
    protected static String badge(TipView tip) {
        try {
            Field text = TipView.class.getDeclaredField("text");
            text.setAccessible(true);
            return tip.getVisibility() == View.VISIBLE ? (String) text.get(tip) : "";
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The unread badge on the messages tab. */
    protected String tabBadge(MainActivity main) {
        return badge(((MainActivityBinding) binding(main)).chatUnread);
    }

    /** A finger down and up on the row at index, or dragged left by dx before it lifts. */
    protected void touchRow(MessageFragment fragment, int index, float dx) {
        RecyclerView list = findRecycler(fragment.getView());
        View row = list.getChildAt(index);
        float x = list.getWidth() * 0.8f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; dx != 0 && step <= 4; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x - dx * step / 4, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x - dx, y, 0));
        idle();
    }

    /**
     * Logs in, lets the peer write first, and opens that conversation from the messages tab (kept
     * in main and messages).
     */
    protected P2PChatRoomActivity enterRoom(Peer peer, String first) {
        main = enterMain("13800000000");
        messages = openMessages(main);
        peer.send(me(), first);
        waitFor("the conversation", () -> rows(messages).size() == 1);
        touchRow(messages, 0, 0);
        P2PChatRoomActivity room = nextRoom();
        waitFor("the first message", () -> bubbles(room).contains(first));
        return room;
    }

    /** Pulls the room's list down from its top, as a finger does. */
    protected void pullDown(P2PChatRoomActivity room) {
        chatList(room).scrollToPosition(0);
        idle();
        View pull = ((ChatRoomBinding) binding(room)).chatList;
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int step = 1; step <= 5; step++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, 100, 20 + step * 80, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 420, 0));
        idle();
    }

    /** Writes a PNG of that size, as a camera or the gallery would hold it. */
    protected static File png(File file, int width, int height) {
        try {
            file.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
            return file;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The list of the chat room. */
    protected RecyclerView chatList(P2PChatRoomActivity room) {
        return ((ChatRoomBinding) binding(room)).chatList.getRefreshableView();
    }

    /** The texts of each message shown in the room (its bubble or card), top to bottom. */
    protected List<String> bubbles(P2PChatRoomActivity room) {
        RecyclerView list = chatList(room);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(String.join(" ", texts(list.getChildAt(i).findViewById(R.id.container))));
        }
        return out;
    }

    /** The bubble or card of the message at that position in the room, scrolled into view. */
    protected ViewGroup container(P2PChatRoomActivity room, int position) {
        RecyclerView list = chatList(room);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.container);
    }

    /** The shown view under root whose text is text. */
    protected static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text) && view.isShown()) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** Every shown text under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
