/*
 * Exercises the one-to-one chat room through its screens: each test sets up a Peer, reaches the
 * room through ChatTestBase's helpers, acts through the binding's views and checks what the room,
 * the conversation list and the peer's received messages show. The private helpers read the room's
 * RecyclerView: the adapter's count, time-line visibility per position, image views, and the retry
 * icon on the last laid-out row. Conditions passed to waitFor are polled while the main looper
 * idles, so the assertions after each wait see the settled screen.
 */
package com.gardevel.android_beichoo.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.ChatRoomBinding;
import com.gardevel.android_beichoo.chat.item.MessageViewHolder;
import com.gardevel.android_beichoo.dataModel.down.CompanyInformationImgBean;
import com.gardevel.android_beichoo.view.me.activity.CompanyInformationImgInfoActivity;
import com.gardevel.android_beichoo.view.me.activity.P2PChatRoomActivity;
import com.gardevel.android_beichoo.view.others.activity.OthersWorkPlaceActivity;
import com.gardevel.android_beichoo.view.resume.ResumeTestBase;

import me.iwf.photopicker.PhotoPickerActivity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatRoomTest extends ChatTestBase {

    @Test
    public void theRoomShowsTheNewestHistoryWithTimeLinesPullingDownLoadsTenOlderAndTheHeaderOpensThePeersCard() {
        // The profile's extension is JSON text; the room's header joins its company and job as
        // "company / job".
        Peer li = new Peer("13900000001", "李四", true);
        li.profile(new JSONObject().fluentPut("extension", "{\"company\":\"贝壳科技\",\"job\":\"HR经理\"}"));
        enterMain("13800000000");
        // Message i is stamped at start plus i minutes, and from i = 20 ten more minutes are
        // added, so 消息19 at start+19 min and 消息20 at start+30 min lie eleven minutes apart.
        long start = System.currentTimeMillis() - 3600000;
        for (int i = 0; i < 25; i++) {
            li.send(me(), "消息" + i, null, start + i * 60000 + (i >= 20 ? 600000 : 0));
        }
        // The main screen is started again after the messages exist, and its list must then hold
        // exactly one conversation.
        main = relaunch();
        messages = openMessages(main);
        waitFor("the conversation", () -> rows(messages).size() == 1);
        touchRow(messages, 0, 0);
        P2PChatRoomActivity room = nextRoom();
        ChatRoomBinding b = binding(room);

        assertEquals("李四", ((TextView) room.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("李四", b.nameText.getText().toString());
        assertEquals("贝壳科技 / HR经理", b.extensionText.getText().toString());
        waitFor("the newest ten", () -> count(room) == 10);
        assertEquals("消息24", bubbles(room).get(bubbles(room).size() - 1));
        // Positions 0 to 6 hold 消息15 to 消息21: 消息15, first of the loaded ten, shows a time line,
        // 消息16 to 消息19 follow a minute apart without one, and 消息20 after the eleven-minute gap
        // shows one again.
        assertEquals(Arrays.asList(true, false, false, false, false, true, false), timeLines(room, 0, 7));
        // The row view two levels above position 0's container, which carries a time line, must be
        // exactly as wide as the one above position 1's.
        assertEquals("消息15 under a time line as wide as 消息16", ((View) container(room, 1).getParent().getParent()).getWidth(),
                ((View) container(room, 0).getParent().getParent()).getWidth());

        // Each pull loads at most ten older messages: 10 become 20, then only the five left
        // arrive, and 消息0 ends up first.
        pullDown(room);
        waitFor("ten older", () -> count(room) == 20);
        pullDown(room);
        waitFor("the last five", () -> count(room) == 25);
        assertEquals("消息0", bubbles(room).get(0));

        click(b.layoutItem);
        Intent card = nextStarted();
        assertEquals(OthersWorkPlaceActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(li.userId, card.getStringExtra("other_user_id"));
    }

    @Test
    public void aSentTextShowsInTheRoomAndAsTheListsLastMessageAndLongTextIsCut() {
        Peer li = new Peer("13900000001", "李四", true);
        P2PChatRoomActivity room = enterRoom(li, "你好");
        ChatRoomBinding b = binding(room);

        type(b.inputText, "明天下午三点面试可以吗");
        click(view(b, "sendButton"));
        assertEquals("", b.inputText.getText().toString());
        waitFor("the bubble", () -> bubbles(room).contains("明天下午三点面试可以吗"));
        // Six copies of ten characters give a 60-character text; the room, item 3 of the first
        // conversation row and the peer all get its first 49 characters plus an ellipsis.
        String text = "一二三四五六七八九十";
        text = text + text + text + text + text + text;
        type(b.inputText, text);
        click(view(b, "sendButton"));
        String cut = text.substring(0, 49) + "…";
        waitFor("the cut bubble", () -> bubbles(room).contains(cut));
        assertEquals(cut, rows(messages).get(0).get(3));
        waitFor("the peer to receive both", () -> contents(li.received()).equals(Arrays.asList("明天下午三点面试可以吗", cut)));

        // An empty input sends nothing: the next text follows the last one straight away.
        click(view(b, "sendButton"));
        type(b.inputText, "好的");
        click(view(b, "sendButton"));
        // Waiting for more than two and then asserting exactly three shows that the empty send
        // added nothing between the cut text and 好的.
        waitFor("the next text", () -> contents(li.received()).size() > 2);
        assertEquals(Arrays.asList("明天下午三点面试可以吗", cut, "好的"), contents(li.received()));
    }

    @Test
    public void aPictureFromTheGalleryAndAPhotoFromTheCameraAreSentShownAndOpenFullScreen() {
        Peer li = new Peer("13900000001", "李四", true);
        // A 64 by 48 PNG in the public pictures folder is what the picker lists as its first cell.
        png(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cat.png"), 64, 48);
        P2PChatRoomActivity room = enterRoom(li, "发张照片看看");
        ChatRoomBinding b = binding(room);

        click(view(b, "moreButton"));
        click(view(b, "sendPictureButton"));
        // The picker is started with the intent the room asked a result for, its first cell
        // selected and 完成 pressed; answer hands the picker's result code and intent back to the
        // room.
        Intent pick = shadowOf(room).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = start(PhotoPickerActivity.class, pick);
        GridView grid = findGrid(picker.getWindow().getDecorView());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        click(doneButton(picker));
        answer(room, pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Robolectric.setupContentProvider(ResumeTestBase.MediaStoreProvider.class, MediaStore.AUTHORITY);
        click(view(b, "moreButton"));
        click(view(b, "takePictureButton"));
        Intent camera = shadowOf(room).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The 40 by 80 photo is written to the path of the EXTRA_OUTPUT Uri, and the room gets
        // RESULT_OK with no data intent, as a camera answers after saving to that Uri.
        png(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 40, 80);
        answer(room, camera, Activity.RESULT_OK, null);

        waitFor("both pictures at the peer", () -> li.received().size() == 2);
        JSONArray got = li.received();
        assertEquals(Arrays.asList("image", "image"), Arrays.asList(got.getJSONObject(0).getString("type"), got.getJSONObject(1).getString("type")));
        // Width and height travel with each image message, in sending order: the gallery picture
        // first, the camera photo second.
        assertEquals(Arrays.asList(64, 48, 40, 80), Arrays.asList(got.getJSONObject(0).getIntValue("width"),
                got.getJSONObject(0).getIntValue("height"), got.getJSONObject(1).getIntValue("width"), got.getJSONObject(1).getIntValue("height")));
        waitFor("two pictures in the room", () -> images(room).size() == 2);
        assertEquals("[图片]", rows(messages).get(0).get(3));

        // The viewer receives the pictures as a parcelable list under imgs; starting it with that
        // intent checks that it opens.
        click(images(room).get(0));
        Intent viewer = nextStarted();
        assertEquals(CompanyInformationImgInfoActivity.class.getName(), viewer.getComponent().getClassName());
        ArrayList<CompanyInformationImgBean> imgs = viewer.getParcelableArrayListExtra("imgs");
        assertTrue(imgs.get(0).getImgUrl().endsWith("cat.png"));
        start(CompanyInformationImgInfoActivity.class, viewer);
    }

    @Test
    public void askingForThePeersResumeAndPhoneSendsTheRequestsAndTheSenderSeesTheirWording() {
        Peer li = new Peer("13900000001", "李四", true);
        P2PChatRoomActivity room = enterRoom(li, "你好");
        ChatRoomBinding b = binding(room);

        click(view(b, "moreButton"));
        click(view(b, "requestResumeButton"));
        waitFor("the resume request", () -> bubbles(room).contains("你向李四索要了简历"));
        click(view(b, "requestPhoneButton"));
        waitFor("the phone request", () -> bubbles(room).contains("你向李四索要了联系方式"));
        assertEquals("你向李四索要了联系方式", rows(messages).get(0).get(3));

        // The sender's own bubbles show wording that names the peer, while the peer receives a
        // question text plus an ext object whose type tells the two requests apart.
        waitFor("both at the peer", () -> li.received().size() == 2);
        JSONArray got = li.received();
        assertEquals("我想要一份你的简历，你是否同意？", got.getJSONObject(0).getString("content"));
        assertEquals("{\"type\":\"request_resume\"}", got.getJSONObject(0).getJSONObject("ext").toJSONString());
        assertEquals("我想要你的联系方式，你是否同意？", got.getJSONObject(1).getString("content"));
        assertEquals("{\"type\":\"request_phone\"}", got.getJSONObject(1).getJSONObject("ext").toJSONString());
    }

    @Test
    public void aMessageSentWhileTheImConnectionIsDownShowsFailedAndItsRetryIconResendsIt() throws Exception {
        Peer li = new Peer("13900000001", "李四", true);
        P2PChatRoomActivity room = enterRoom(li, "你好");
        ChatRoomBinding b = binding(room);
        type(b.inputText, "收到请回复");
        // The same account gets a new IM token elsewhere: the app's connection is refused and
        // stays down until the app, on its next turn, fetches a new token.
        new Peer(MyApplication.userAccount, MyApplication.userToken).api("im_token",
                new JSONObject().fluentPut("name", "张三").fluentPut("refresh", 1));
        // The IM token held before the refresh; the later wait needs the server to have handed out
        // a different one.
        String stale = server.imToken(me());
        // Polls up to 100 times at 50 ms, five seconds in all, for the SDK to report the refused
        // password, and goes on without failing if it never does.
        for (int i = 0; i < 100 && NIMClient.getStatus() != StatusCode.PWD_ERROR; i++) {
            Thread.sleep(50);
        }

        click(view(b, "sendButton"));
        // The send made while disconnected leaves the bubble in the room with its retry icon, and
        // the peer gets nothing until the app has logged in again with a new token.
        waitFor("the failed bubble with its retry icon", () -> bubbles(room).contains("收到请回复") && retry(room).isShown());
        waitFor("the IM login with a new token", () -> !stale.equals(server.imToken(me()))
                && NIMClient.getStatus() == StatusCode.LOGINED);
        assertEquals(0, li.received().size());
        // Retrying after the reconnect delivers the same text once, toasts 重发成功 and hides the
        // icon.
        click(retry(room));
        waitForToast("重发成功");
        assertFalse(retry(room).isShown());
        assertEquals(Arrays.asList("收到请回复"), contents(li.received()));
    }

    @Test
    public void aPhoneOrLandlineNumberInATextIsBlueAndATapCallsIt() throws Exception {
        Peer li = new Peer("13900000001", "李四", true);
        P2PChatRoomActivity room = enterRoom(li, "我的电话是13912345678，随时联系");
        // The first row's container holds the text view as its first child; its text is a Spanned
        // carrying the link spans.
        TextView text = (TextView) ((ViewGroup) chatList(room).getChildAt(0).findViewById(R.id.container)).getChildAt(0);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals("13912345678", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        // Only the first ForegroundColorSpan is checked; its colour is the opaque blue 0xFF1C9FFF.
        assertEquals(0xFF1C9FFF, spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class)[0].getForegroundColor());

        // Tapping the link starts ACTION_CALL with a tel: Uri, which needs CALL_PHONE, so the
        // manifest's requested permissions are checked for it.
        links[0].onClick(text);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912345678", call.getDataString());
        assertTrue(Arrays.asList(room.getPackageManager().getPackageInfo(room.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.CALL_PHONE));

        // A landline with area code and dash, arriving as the second message, is linked whole from
        // 0571 to its last digit.
        li.send(me(), "座机0571-88886666");
        waitFor("the landline", () -> bubbles(room).contains("座机0571-88886666"));
        Spanned landline = (Spanned) ((TextView) container(room, 1).getChildAt(0)).getText();
        ClickableSpan link = landline.getSpans(0, landline.length(), ClickableSpan.class)[0];
        assertEquals("0571-88886666", landline.subSequence(landline.getSpanStart(link), landline.getSpanEnd(link)).toString());
    }

    /**
     * The retry icon of the last laid-out row, which is the newest message only while the list
     * shows its end.
     */
    private View retry(P2PChatRoomActivity room) {
        RecyclerView list = chatList(room);
        return list.getChildAt(list.getChildCount() - 1).findViewById(R.id.retry);
    }

    /**
     * Counts the messages loaded into the adapter, not only the rows laid out on screen.
     */
    private int count(P2PChatRoomActivity room) {
        return chatList(room).getAdapter().getItemCount();
    }

    /** Whether the messages at positions from..to-1 show a time line above them. */
    private List<Boolean> timeLines(P2PChatRoomActivity room, int from, int to) {
        RecyclerView list = chatList(room);
        List<Boolean> shown = new ArrayList<>();
        // Scrolling to each position first gets its holder bound; findViewHolderForAdapterPosition
        // returns null for a position that is not laid out.
        for (int i = from; i < to; i++) {
            list.scrollToPosition(i);
            idle();
            MessageViewHolder holder = (MessageViewHolder) list.findViewHolderForAdapterPosition(i);
            shown.add(holder.timeView.getVisibility() == View.VISIBLE);
        }
        return shown;
    }

    /**
     * The content field of each message the peer received, in order.
     */
    private static List<String> contents(JSONArray msgs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < msgs.size(); i++) {
            out.add(msgs.getJSONObject(i).getString("content"));
        }
        return out;
    }

    /**
     * Only rows currently laid out are searched; a row counts when its container's first child is
     * an ImageView.
     */
    private List<ImageView> images(P2PChatRoomActivity room) {
        RecyclerView list = chatList(room);
        List<ImageView> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View content = ((ViewGroup) list.getChildAt(i).findViewById(R.id.container)).getChildAt(0);
            if (content instanceof ImageView) {
                out.add((ImageView) content);
            }
        }
        return out;
    }

    /**
     * Depth-first search that returns the first GridView in the tree, or null when there is none.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridView found = findGrid(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The first view whose text contains 完成, cast to Button; get(0) throws when the picker shows
     * no such view.
     */
    private static Button doneButton(Activity picker) {
        ArrayList<View> found = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(found, "完成", View.FIND_VIEWS_WITH_TEXT);
        return (Button) found.get(0);
    }
}
