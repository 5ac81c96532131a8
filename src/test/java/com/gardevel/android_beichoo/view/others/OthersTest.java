/*
 * Robolectric tests that drive the app as ME through the screens for viewing another user: the
 * card, the information page and a delivered resume. anotherUser seeds a second account only
 * through server calls. It must run before theirCard, because the visit it records is the single
 * row theirCard waits for on ME's recent-visitors list. It also fills the shared fields other and
 * otherResume, which the tests then use to check the server snapshot and the IM relay. Each test
 * then checks what the screens show, what the server stored, and which chat activity was started.
 */
package com.gardevel.android_beichoo.view.others;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.MainActivityBinding;
import com.gardevel.android_beichoo.binding.OthersWorkplaceActivityBinding;
import com.gardevel.android_beichoo.binding.PersonalFragmentBinding;
import com.gardevel.android_beichoo.binding.RecentVisitorBinding;
import com.gardevel.android_beichoo.binding.RecentVisitorItemBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.RecruiterTestBase;
import com.gardevel.android_beichoo.view.me.activity.P2PChatRoomActivity;
import com.gardevel.android_beichoo.view.me.activity.RecentVisitorActivity;
import com.gardevel.android_beichoo.view.others.activity.OtherResumeDetailActivity;
import com.gardevel.android_beichoo.view.others.activity.OthersInformationActivity;
import com.gardevel.android_beichoo.view.others.activity.OthersWorkPlaceActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OthersTest extends RecruiterTestBase {

    /**
     * Account keys. ME is the user the app runs as; OTHER is only ever driven through callAs.
     */
    private static final String ME = "13800000011";
    private static final String OTHER = "13800000012";
    /**
     * Server user id of OTHER, set by anotherUser. It keys OTHER's entry in the snapshot and forms
     * the IM account "app_im_" + other.
     */
    private String other;
    /**
     * Resume id returned by add_resume, needed by both mod_resume calls and by delivery_resume.
     */
    private String otherResume;

    /** Another user: a recruiter with three jobs and a filled-in resume, who has looked at my card. */
    private void anotherUser(boolean deliversToMyJob) {
        // ME is logged in before anything else; the optional job posted next is the one OTHER's
        // resume is delivered to.
        logIn(ME);
        // Null when no delivery is wanted, which skips the delivery_resume call at the end.
        String myJob = deliversToMyJob ? postJob("测试工程师") : null;
        otherResume = callAs(OTHER, "add_resume", "{}").getString("resume_id");
        other = server.userIdOf(OTHER);
        // These profile values are the texts theirBasicInformation later expects on the
        // information page.
        callAs(OTHER, "mod_user_info", "{\"name\":\"王经理\",\"sex\":\"男\",\"age\":\"1988.05  (30岁)\",\"hr_company\":\"北丘科技\","
                + "\"hr_job\":\"技术总监\",\"school\":\"浙江大学\",\"education\":\"硕士\",\"height\":\"175\","
                + "\"income\":\"20000以上\",\"location\":\"杭州\",\"major\":\"计算机科学\"}");
        // Sets the resume's scalar fields. The second mod_resume adds one experience, one project
        // and one education, each through an "add" object.
        callAs(OTHER, "mod_resume", "{\"resume_id\":\"" + otherResume + "\",\"name\":\"王经理\",\"degree\":\"硕士\","
                + "\"university\":\"浙江大学\",\"seniority\":\"5-10年\",\"phone\":\"" + OTHER + "\",\"email\":\"wang@beichoo.com\","
                + "\"evaluation\":\"十年研发经验\",\"competitive\":\"沟通能力 团队管理\",\"objective\":{\"status\":\"在职-考虑机会\"}}");
        callAs(OTHER, "mod_resume", "{\"resume_id\":\"" + otherResume + "\",\"experiences\":{\"add\":{\"company\":\"西湖软件\","
                + "\"period\":[\"2012.07\",\"2018.03\"],\"details\":\"负责客户端开发\"}},\"projects\":{\"add\":{\"project\":\"招聘助手\","
                + "\"period\":[\"2016.01\",\"2017.06\"],\"details\":\"主导安卓端\"}},\"educations\":{\"add\":{\"university\":\"浙江大学\","
                + "\"degree\":\"硕士\",\"major\":\"计算机科学\",\"period\":[\"2009.09\",\"2012.06\"]}}}");
        // Three jobs, so the card shows "更多(3)" while its job list holds only two rows.
        for (String name : new String[]{"职位一", "职位二", "职位三"}) {
            callAs(OTHER, "add_job", job(name));
        }
        // Gives OTHER an IM token before any message is sent to it. The resume-request test later
        // reads that account's messages from the relay.
        callAs(OTHER, "im_token", "{\"name\":\"王经理\",\"refresh\":0}");
        // OTHER visits ME's workplace. This is what puts OTHER as the single entry in ME's recent
        // visitors.
        callAs(OTHER, "workplace", "{\"owner\":\"" + server.userIdOf(ME) + "\"}");
        // With a delivery present, the card's button reads "查看简历" instead of offering to ask for
        // the resume.
        if (myJob != null) {
            callAs(OTHER, "delivery_resume", "{\"job_id\":\"" + myJob + "\",\"resume_id\":\"" + otherResume + "\"}");
        }
    }

    /** My recent visitors, and the other user's card from there. */
    private OthersWorkPlaceActivity theirCard(MainActivity main) {
        // Path taken: personal tab, then recent visitors, then the one visitor row, which opens
        // the other user's card.
        click(view((MainActivityBinding) binding(main), "personalLayout"));
        PersonalFragmentBinding me = bindingOf(main.getMain().getFragmentPersonal().getView());
        click(view(me, "recentVisitorLayout"));
        RecentVisitorActivity visitors = openNext(RecentVisitorActivity.class);
        RecyclerView list = ((RecentVisitorBinding) binding(visitors)).recentVisitorList.getRefreshableView();
        // Exactly one visitor is expected, namely the visit recorded by anotherUser.
        await("the visitors", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        passTime(20);
        click(((RecentVisitorItemBinding) bindingOf(list.findViewHolderForAdapterPosition(0).itemView)).layoutItem);
        OthersWorkPlaceActivity card = openNext(OthersWorkPlaceActivity.class);
        // The card loads asynchronously, so the test waits until OTHER's name appears before
        // returning it.
        await("their card", () -> texts(binding(card).getRoot()).contains("王经理"));
        return card;
    }

    private MainActivity main() {
        return open(MainActivity.class, new Intent(app(), MainActivity.class));
    }

    @Test
    public void theirCardShowsTheirProfileAndFirstTwoJobsAndRecordsTheVisit() {
        anotherUser(false);
        OthersWorkPlaceActivity card = theirCard(main());
        OthersWorkplaceActivityBinding b = binding(card);
        // Three posted jobs are counted in "更多(3)", yet the card's list holds two, as asserted
        // below.
        await("their jobs", () -> texts(b.getRoot()).contains("更多(3)"));
        assertTrue(texts(b.getRoot()).containsAll(Arrays.asList("北丘科技", "在职-考虑机会", "浙江大学/硕士", "他的竞争力",
                "沟通能力", "团队管理", "十年研发经验", "他的招聘", "索要简历")));
        RecyclerView jobs = view(b, "jobRecycler");
        assertEquals(2, jobs.getAdapter().getItemCount());
        // Opening the card records ME as a guest under OTHER's user entry in the server snapshot.
        JSONObject guests = server.snapshot().getJSONObject("users").getJSONObject(other).getJSONObject("guests");
        assertTrue(guests.containsKey(server.userIdOf(ME)));
    }

    @Test
    public void askingForTheirResumeSendsTheRequestCardAndOpensTheChat() throws Exception {
        anotherUser(false);
        MainActivity main = main();
        // Asking for a resume sends an IM message, so the IM login and the model load must finish
        // before the card is opened.
        await("the IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED && MainActivity.getModel().loaded);
        OthersWorkPlaceActivity card = theirCard(main);
        TextView ask = ((OthersWorkplaceActivityBinding) binding(card)).askResumeText;
        click(ask);
        await("the request", () -> !server.snapshot().getJSONObject("requests").isEmpty());
        JSONObject requests = server.snapshot().getJSONObject("requests");
        // Only one request exists at this point, so the first key is its id.
        String requestId = requests.keySet().iterator().next();
        assertEquals(other, requests.getJSONObject(requestId).getString("to"));

        // A one-slot array lets the lambda store the intent it polls for.
        Intent[] room = new Intent[1];
        await("the chat room", () -> (room[0] = nextStarted()) != null);
        assertEquals(P2PChatRoomActivity.class.getName(), room[0].getComponent().getClassName());
        assertEquals("app_im_" + other, room[0].getStringExtra("account"));
        // Fetches as OTHER's own client, using that account's token. The last message must be the
        // request card, carrying "request_resume" and the request id.
        JSONArray received = relayFetch("app_im_" + other, server.imToken("app_im_" + other));
        JSONObject card0 = received.getJSONObject(received.size() - 1);
        assertTrue(card0.toJSONString(), card0.toJSONString().contains("request_resume")
                && card0.toJSONString().contains(requestId));
    }

    @Test
    public void theirBasicInformation() {
        anotherUser(false);
        OthersWorkPlaceActivity card = theirCard(main());
        click(view(binding(card), "informationLayout"));
        OthersInformationActivity info = openNext(OthersInformationActivity.class);
        await("their information", () -> texts(binding(info).getRoot()).contains("王经理"));
        assertEquals("他的资料", ((TextView) info.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(texts(binding(info).getRoot()).containsAll(Arrays.asList("1988.05  (30岁)", "男", "硕士", "175", "20000以上", "杭州",
                "计算机科学", "浙江大学", "北丘科技", "技术总监")));
    }

    @Test
    public void aDeliveredResumeShowsItsListsAndIsForwardedByEmail() {
        anotherUser(true);
        OthersWorkPlaceActivity card = theirCard(main());
        TextView see = ((OthersWorkplaceActivityBinding) binding(card)).askResumeText;
        // OTHER delivered to ME's job, so the button reads "查看简历" and opens the resume itself.
        assertEquals("查看简历", see.getText().toString());
        click(see);
        OtherResumeDetailActivity resume = openNext(OtherResumeDetailActivity.class);
        View root = binding(resume).getRoot();
        await("the resume", () -> texts(root).contains("西湖软件"));
        assertEquals("他的简历", ((TextView) resume.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(texts(root).containsAll(Arrays.asList("王经理", "浙江大学", "硕士", "wang@beichoo.com", "十年研发经验",
                "负责客户端开发", "招聘助手", "主导安卓端", "计算机科学", "沟通能力")));

        // save opens the email dialog. An empty answer is rejected with a toast; the second answer
        // supplies the address that is then forwarded.
        click(resume.findViewById(R.id.save));
        answerDialog("");
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        answerDialog("hr@beichoo.com");
        await("the forward", () -> !server.snapshot().getJSONArray("forwards").isEmpty());
        // Only one forward exists, holding the target email and a copy of the resume.
        JSONObject mail = server.snapshot().getJSONArray("forwards").getJSONObject(0);
        assertEquals("hr@beichoo.com", mail.getString("email"));
        assertEquals("王经理", mail.getJSONObject("resume").getString("name"));
    }

    /** What the relay holds for that IM account, as its own client fetches it. */
    private JSONArray relayFetch(String accid, String token) throws Exception {
        // POSTs the JSON {accid, token, after: 0} to the test server's /nim/fetch endpoint and
        // returns the "msgs" array of the reply.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/nim/fetch").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().fluentPut("accid", accid).fluentPut("token", token).fluentPut("after", 0)
                    .toJSONString().getBytes("UTF-8"));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] chunk = new byte[4096];
            // Copies the body in 4096-byte chunks until read returns no more bytes.
            for (int n; (n = in.read(chunk)) > 0; ) {
                body.write(chunk, 0, n);
            }
        }
        return JSON.parseObject(body.toString("UTF-8")).getJSONArray("msgs");
    }
}
