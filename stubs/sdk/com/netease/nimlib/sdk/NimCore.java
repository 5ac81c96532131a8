// Stand-in for the NetEase NIM SDK (IM client), written from the app's calls.
package com.netease.nimlib.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The client behind every NIM service. It logs in against the IM relay of the backend stand-in
 * (base URL = System property beichoo.api.host, paths under /nim/), keeps one account's messages,
 * recent contacts and profiles in a local store (files/nim/ACCOUNT.json), polls the relay for new
 * messages every half second while logged in, and delivers observer events and callbacks on the
 * main thread, always after the call that caused them has returned. Network work runs on one
 * background thread, in order.
 */
public final class NimCore implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve,
        UserService, UserServiceObserve {

    private static final NimCore INSTANCE = new NimCore();
    private static final long POLL_MS = 500;
    private static final int CODE_OK = 200;
    private static final int CODE_NOT_LOGGED_IN = 1000;
    private static final String STATUS = "status", SYNC = "sync", RECEIVE = "receive", RECENT = "recent",
            MSG_STATUS = "msgStatus", USER = "user";

    volatile StatusCode status = StatusCode.UNLOGIN;
    private Context context;
    private SDKOptions options;
    private Handler main;
    private ScheduledExecutorService worker;
    private ScheduledFuture<?> poller;
    private final Map<String, List<Observer>> observers = new HashMap<>();
    /** Bumped by init, login and logout; work started under an older value is dropped. */
    private int generation;
    private LoginInfo session;
    private List<Future<LoginInfo>> loginFutures;
    private String chatting;

    // The local store of one account.
    private String account;
    private long lastSeq;
    private long userVersion;
    private boolean selfDirty;
    private final Map<String, List<Msg>> history = new HashMap<>();
    private final Map<String, Contact> recents = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();

    public static NimCore get() {
        return INSTANCE;
    }

    synchronized void init(Context ctx, LoginInfo info, SDKOptions opts) {
        if (worker != null) {
            worker.shutdownNow();
        }
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        options = opts;
        main = new Handler(Looper.getMainLooper());
        worker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "nim-client");
            t.setDaemon(true);
            return t;
        });
        synchronized (observers) {
            observers.clear();
        }
        generation++;
        poller = null;
        session = null;
        loginFutures = null;
        chatting = null;
        status = StatusCode.UNLOGIN;
        account = null;
        open(info == null ? null : info.getAccount());
        if (info != null) {
            login(info);
        }
    }

    // ---- auth ----

    @Override
    public synchronized InvocationFuture<LoginInfo> login(final LoginInfo info) {
        Future<LoginInfo> future = new Future<>();
        if (status == StatusCode.LOGINING && loginFutures != null && session.getAccount().equals(info.getAccount())
                && String.valueOf(session.getToken()).equals(info.getToken())) {
            loginFutures.add(future);
            return future;
        }
        final int gen = ++generation;
        stopPolling();
        session = info;
        loginFutures = new ArrayList<>();
        loginFutures.add(future);
        open(info.getAccount());
        setStatus(StatusCode.LOGINING);
        worker.execute(() -> runLogin(gen, info));
        return future;
    }

    @Override
    public synchronized void logout() {
        generation++;
        stopPolling();
        session = null;
        loginFutures = null;
        status = StatusCode.UNLOGIN;
    }

    private void runLogin(final int gen, final LoginInfo info) {
        try {
            int code = relay("login", auth(info)).getIntValue("code");
            if (code != CODE_OK) {
                // Any non-200 code from the relay ends as PWD_ERROR here, while the real SDK keeps
                // other statuses, such as FORBIDDEN, for other kinds of refusal.
                endLogin(gen, StatusCode.PWD_ERROR, code, null);
                return;
            }
            Set<String> known;
            synchronized (this) {
                if (gen != generation) {
                    return;
                }
                known = new LinkedHashSet<>(users.keySet());
                known.addAll(recents.keySet());
                known.add(info.getAccount());
            }
            pushSelf(info);
            fetchUsers(info, new ArrayList<>(known));
            poll(gen, info);
            if (endLogin(gen, StatusCode.LOGINED, CODE_OK, null)) {
                fire(SYNC, LoginSyncStatus.BEGIN_SYNC);
                fire(SYNC, LoginSyncStatus.SYNC_COMPLETED);
                synchronized (this) {
                    if (gen == generation) {
                        poller = worker.scheduleWithFixedDelay(() -> {
                            try {
                                poll(gen, info);
                            } catch (IOException ignored) {
                                // the next round tries again
                            }
                        }, POLL_MS, POLL_MS, TimeUnit.MILLISECONDS);
                    }
                }
            }
        } catch (IOException e) {
            endLogin(gen, StatusCode.NET_BROKEN, 0, e);
        }
    }

    private synchronized boolean endLogin(int gen, StatusCode result, int code, Throwable error) {
        if (gen != generation) {
            return false;
        }
        setStatus(result);
        for (Future<LoginInfo> future : loginFutures) {
            future.finish(code, session, error);
        }
        loginFutures = null;
        return true;
    }

    private void setStatus(StatusCode code) {
        if (status != code) {
            status = code;
            fire(STATUS, code);
        }
    }

    private void stopPolling() {
        if (poller != null) {
            poller.cancel(false);
            poller = null;
        }
    }

    @Override
    public void observeOnlineStatus(final Observer<StatusCode> observer, boolean register) {
        observe(STATUS, observer, register);
        if (register && status == StatusCode.UNLOGIN) {
            post(() -> {
                if (status == StatusCode.UNLOGIN && listeners(STATUS).contains(observer)) {
                    observer.onEvent(StatusCode.UNLOGIN);
                }
            });
        }
    }

    @Override
    public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
        observe(SYNC, observer, register);
    }

    // ---- receiving ----

    /** Asks the relay for messages after the newest one held, and for changed profiles. */
    private void poll(int gen, LoginInfo info) throws IOException {
        JSONObject body = auth(info);
        synchronized (this) {
            body.put("after", lastSeq);
            body.put("uver", userVersion);
        }
        JSONObject reply = relay("fetch", body);
        if (reply.getIntValue("code") != CODE_OK) {
            synchronized (this) {
                if (gen == generation) {
                    stopPolling();
                    setStatus(StatusCode.PWD_ERROR);
                }
            }
            return;
        }
        profiles(reply.getJSONArray("users"), false);
        JSONArray msgs = reply.getJSONArray("msgs");
        List<String> strangers = new ArrayList<>();
        synchronized (this) {
            for (int i = 0; i < msgs.size(); i++) {
                String from = msgs.getJSONObject(i).getString("from");
                if (!users.containsKey(from) && !strangers.contains(from)) {
                    strangers.add(from);
                }
            }
        }
        // Senders' profiles come first, so getUserInfo knows them when the events arrive.
        if (!strangers.isEmpty()) {
            fetchUsers(info, strangers);
        }
        boolean preload = options != null && options.preloadAttach;
        for (int i = 0; i < msgs.size(); i++) {
            Msg msg = receive(gen, msgs.getJSONObject(i));
            if (msg != null && msg.type == MsgTypeEnum.image && preload) {
                download(msg, true);
            }
        }
        synchronized (this) {
            long version = reply.getLongValue("uver");
            if (gen == generation && (msgs.size() > 0 || version != userVersion)) {
                userVersion = version;
                save();
            }
        }
    }

    private synchronized Msg receive(int gen, JSONObject json) {
        if (gen != generation) {
            return null;
        }
        lastSeq = Math.max(lastSeq, json.getLongValue("seq"));
        if (find(json.getString("uuid")) != null) {
            return null;
        }
        Msg msg = Msg.fromJson(json);
        history(msg.sessionId).add(msg);
        Contact contact = touch(msg, !msg.sessionId.equals(chatting));
        fire(RECEIVE, Collections.<IMMessage>singletonList(msg));
        fire(RECENT, Collections.<RecentContact>singletonList(contact));
        notifyBar(msg);
        return msg;
    }

    /** A status-bar notification unless that conversation is open or the app asked for none ("all"). */
    private void notifyBar(final Msg msg) {
        final StatusBarNotificationConfig config = options == null ? null : options.statusBarNotificationConfig;
        if (config == null || config.notificationEntrance == null || "all".equals(chatting)
                || msg.sessionId.equals(chatting)) {
            return;
        }
        post(() -> {
            String title = msg.from;
            if (options.userInfoProvider != null) {
                String name = options.userInfoProvider.getDisplayNameForMessageNotifier(msg.from, msg.sessionId, SessionTypeEnum.P2P);
                title = name != null ? name : title;
            }
            ArrayList<IMMessage> list = new ArrayList<>();
            list.add(msg);
            Intent intent = new Intent(context, config.notificationEntrance)
                    .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", list)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pending = PendingIntent.getActivity(context, msg.sessionId.hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder = new Notification.Builder(context)
                    .setSmallIcon(config.notificationSmallIconId != 0 ? config.notificationSmallIconId : android.R.drawable.sym_action_chat)
                    .setContentTitle(title)
                    .setContentText(msg.type == MsgTypeEnum.image ? "[图片]" : msg.content)
                    .setLights(config.ledARGB, config.ledOnMs, config.ledOffMs)
                    .setContentIntent(pending)
                    .setAutoCancel(true);
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel("nim", "IM", NotificationManager.IMPORTANCE_DEFAULT));
                builder.setChannelId("nim");
            }
            manager.notify(msg.sessionId.hashCode(), builder.build());
        });
    }

    /** Fetches a received image into the storage folder, then reports it through observeMsgStatus. */
    private void download(Msg msg, boolean thumb) {
        String url;
        synchronized (this) {
            url = msg.url;
        }
        try {
            if (url == null) {
                throw new IOException("no image on the relay");
            }
            File dir = new File(options != null && options.sdkStorageRootPath != null ? options.sdkStorageRootPath : "");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                dir = context.getCacheDir();
            }
            // The thumbnail and the original come from the same relay URL into the same file here,
            // so a thumbnail download is the full image; the real SDK fetches a smaller thumbnail
            // separately.
            File file = new File(dir, msg.uuid + ".jpg");
            HttpURLConnection connection = (HttpURLConnection) new URL(host() + url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                out.write(readAll(in));
            } finally {
                connection.disconnect();
            }
            synchronized (this) {
                if (thumb) {
                    msg.thumbPath = file.getPath();
                } else {
                    msg.path = file.getPath();
                }
                msg.attachStatus = AttachStatusEnum.transferred;
                save();
            }
        } catch (IOException e) {
            synchronized (this) {
                msg.attachStatus = AttachStatusEnum.fail;
            }
        }
        fire(MSG_STATUS, msg);
    }

    @Override
    public void downloadAttachment(final IMMessage message, final boolean thumb) {
        worker.execute(() -> download((Msg) message, thumb));
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(RECEIVE, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(RECENT, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(MSG_STATUS, observer, register);
    }

    // ---- sending and the local store ----

    public synchronized IMMessage newMessage(String sessionId, MsgTypeEnum type, String content, File image, long time) {
        Msg msg = new Msg();
        msg.uuid = UUID.randomUUID().toString().replace("-", "");
        msg.sessionId = sessionId;
        msg.from = account;
        User self = account == null ? null : users.get(account);
        msg.fromNick = self == null ? null : self.name;
        msg.type = type;
        msg.content = content;
        msg.time = time;
        msg.direct = MsgDirectionEnum.Out;
        msg.status = MsgStatusEnum.sending;
        if (image != null) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(image.getPath(), bounds);
            msg.path = image.getPath();
            msg.width = Math.max(bounds.outWidth, 0);
            msg.height = Math.max(bounds.outHeight, 0);
            msg.attachStatus = AttachStatusEnum.transferred;
        }
        return msg;
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        // The resend flag is ignored, so a retry goes to the relay just like a first send, whereas
        // the real SDK takes the flag to mark a resend of a failed message.
        final Msg msg = (Msg) message;
        final Future<Void> future = new Future<>();
        final Contact contact;
        final LoginInfo info;
        synchronized (this) {
            msg.status = MsgStatusEnum.sending;
            store(msg);
            contact = touch(msg, false);
            save();
            info = session;
        }
        worker.execute(() -> {
            int code = CODE_NOT_LOGGED_IN;
            Throwable error = null;
            try {
                if (info != null && getUserInfo(msg.sessionId) == null) {
                    fetchUsers(info, Collections.singletonList(msg.sessionId));
                }
            } catch (IOException ignored) {
                // the conversation shows without the peer's profile
            }
            fire(RECENT, Collections.<RecentContact>singletonList(contact));
            if (info != null) {
                try {
                    JSONObject wire = msg.toJson(false);
                    if (msg.path != null) {
                        try (InputStream in = new FileInputStream(msg.path)) {
                            wire.put("data", Base64.encodeToString(readAll(in), Base64.NO_WRAP));
                        }
                    }
                    JSONObject body = auth(info);
                    body.put("msg", wire);
                    code = relay("send", body).getIntValue("code");
                } catch (IOException e) {
                    error = e;
                }
            }
            synchronized (NimCore.this) {
                msg.status = code == CODE_OK && error == null ? MsgStatusEnum.success : MsgStatusEnum.fail;
                save();
            }
            fire(MSG_STATUS, msg);
            future.finish(code, null, error);
        });
        return future;
    }

    @Override
    public synchronized InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        Msg msg = (Msg) message;
        msg.time = time;
        store(msg);
        Contact contact = touch(msg, false);
        save();
        if (notify) {
            fire(RECENT, Collections.<RecentContact>singletonList(contact));
        }
        Future<Void> future = new Future<>();
        future.finish(CODE_OK, null, null);
        return future;
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> list = new ArrayList<RecentContact>(recents.values());
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        Future<List<RecentContact>> future = new Future<>();
        future.finish(CODE_OK, list, null);
        return future;
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                             int limit, boolean asc) {
        // The direction argument is ignored: this always returns up to limit messages older than
        // the anchor, whereas the real SDK returns newer ones for QUERY_NEW.
        List<Msg> all = history(anchor.getSessionId());
        int end = all.indexOf(anchor);
        if (end < 0) {
            end = 0;
            while (end < all.size() && all.get(end).time < anchor.getTime()) {
                end++;
            }
        }
        List<IMMessage> list = new ArrayList<IMMessage>(all.subList(Math.max(0, end - limit), end));
        if (!asc) {
            Collections.reverse(list);
        }
        Future<List<IMMessage>> future = new Future<>();
        future.finish(CODE_OK, list, null);
        return future;
    }

    @Override
    public synchronized void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chatting = account;
        Contact contact = account == null ? null : recents.get(account);
        if (contact != null && contact.unread > 0) {
            contact.unread = 0;
            save();
            fire(RECENT, Collections.<RecentContact>singletonList(contact));
        }
    }

    @Override
    public synchronized void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        recents.remove(account);
        save();
    }

    @Override
    public synchronized void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        history.remove(account);
        save();
    }

    @Override
    public synchronized void updateIMMessage(IMMessage message) {
        Msg stored = find(message.getUuid());
        if (stored != null && stored != message) {
            stored.local = message.getLocalExtension();
            stored.status = message.getStatus();
        }
        save();
    }

    private List<Msg> history(String sessionId) {
        List<Msg> list = history.get(sessionId);
        if (list == null) {
            list = new ArrayList<>();
            history.put(sessionId, list);
        }
        return list;
    }

    private Msg find(String uuid) {
        for (List<Msg> list : history.values()) {
            for (Msg msg : list) {
                if (msg.uuid.equals(uuid)) {
                    return msg;
                }
            }
        }
        return null;
    }

    /** Adds a message in time order, once. */
    private void store(Msg msg) {
        if (find(msg.uuid) != null) {
            return;
        }
        List<Msg> list = history(msg.sessionId);
        int at = list.size();
        while (at > 0 && list.get(at - 1).time > msg.time) {
            at--;
        }
        list.add(at, msg);
    }

    /** Makes msg the conversation's newest message, counting it as unread when asked. */
    private Contact touch(Msg msg, boolean unread) {
        Contact contact = recents.get(msg.sessionId);
        if (contact == null) {
            contact = new Contact();
            contact.contactId = msg.sessionId;
            recents.put(msg.sessionId, contact);
        }
        if (msg.time >= contact.time) {
            contact.from = msg.from;
            contact.fromNick = msg.fromNick;
            contact.type = msg.type;
            contact.content = msg.content;
            contact.time = msg.time;
            contact.msgId = msg.uuid;
        }
        if (unread) {
            contact.unread++;
        }
        return contact;
    }

    /** Switches the store to another account, reading what was saved for it. */
    private void open(String acc) {
        if (acc == null || acc.equals(account)) {
            return;
        }
        account = acc;
        lastSeq = 0;
        userVersion = 0;
        selfDirty = false;
        history.clear();
        recents.clear();
        users.clear();
        File file = storeFile();
        if (!file.exists()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            JSONObject json = JSON.parseObject(new String(readAll(in), "UTF-8"));
            lastSeq = json.getLongValue("seq");
            userVersion = json.getLongValue("uver");
            selfDirty = json.getBooleanValue("dirty");
            JSONArray msgs = json.getJSONArray("msgs");
            for (int i = 0; i < msgs.size(); i++) {
                Msg msg = Msg.fromJson(msgs.getJSONObject(i));
                history(msg.sessionId).add(msg);
            }
            JSONArray contacts = json.getJSONArray("recents");
            for (int i = 0; i < contacts.size(); i++) {
                Contact contact = Contact.fromJson(contacts.getJSONObject(i));
                recents.put(contact.contactId, contact);
            }
            profiles(json.getJSONArray("users"), true);
        } catch (IOException | RuntimeException e) {
            // an unreadable store starts empty
        }
    }

    private void save() {
        if (account == null) {
            return;
        }
        JSONObject json = new JSONObject();
        json.put("seq", lastSeq);
        json.put("uver", userVersion);
        json.put("dirty", selfDirty);
        JSONArray msgs = new JSONArray();
        for (List<Msg> list : history.values()) {
            for (Msg msg : list) {
                msgs.add(msg.toJson(true));
            }
        }
        json.put("msgs", msgs);
        JSONArray contacts = new JSONArray();
        for (Contact contact : recents.values()) {
            contacts.add(contact.toJson());
        }
        json.put("recents", contacts);
        JSONArray profiles = new JSONArray();
        for (User user : users.values()) {
            profiles.add(user.toJson());
        }
        json.put("users", profiles);
        File file = storeFile();
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(json.toJSONString().getBytes("UTF-8"));
        } catch (IOException e) {
            // kept in memory only
        }
    }

    private File storeFile() {
        return new File(context.getFilesDir(), "nim/" + account + ".json");
    }

    // ---- user infos ----

    @Override
    public synchronized NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    @Override
    public void updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        final User self;
        final LoginInfo info;
        synchronized (this) {
            if (account == null) {
                return;
            }
            self = user(account);
            for (Map.Entry<UserInfoFieldEnum, Object> field : fields.entrySet()) {
                self.set(field.getKey(), field.getValue());
            }
            selfDirty = true;
            save();
            info = session;
        }
        fire(USER, Collections.<NimUserInfo>singletonList(self));
        if (info != null) {
            worker.execute(() -> {
                try {
                    pushSelf(info);
                } catch (IOException ignored) {
                    // sent at the next login
                }
            });
        }
    }

    @Override
    public void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
        observe(USER, observer, register);
    }

    private void pushSelf(LoginInfo info) throws IOException {
        JSONObject body = auth(info);
        final User self;
        synchronized (this) {
            self = users.get(info.getAccount());
            if (!selfDirty || self == null) {
                return;
            }
            body.put("user", self.toJson());
        }
        if (relay("user/update", body).getIntValue("code") == CODE_OK) {
            synchronized (this) {
                // a change made while this one was on its way is still to be sent
                selfDirty = !body.getJSONObject("user").equals(self.toJson());
                save();
            }
        }
    }

    private void fetchUsers(LoginInfo info, List<String> accounts) throws IOException {
        JSONObject body = auth(info);
        body.put("accounts", accounts);
        JSONObject reply = relay("user/get", body);
        if (reply.getIntValue("code") == CODE_OK) {
            synchronized (this) {
                profiles(reply.getJSONArray("users"), true);
                save();
            }
        }
    }

    /** Takes profiles from the relay; unless all, only those already held (not the own one). */
    private synchronized void profiles(JSONArray list, boolean all) {
        if (list == null) {
            return;
        }
        List<NimUserInfo> changed = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            JSONObject json = list.getJSONObject(i);
            String acc = json.getString("accid");
            if (!all && (!users.containsKey(acc) || acc.equals(account))) {
                continue;
            }
            User user = user(acc);
            user.name = json.getString("name");
            user.avatar = json.getString("avatar");
            user.birthday = json.getString("birthday");
            user.extension = json.getString("extension");
            String gender = json.getString("gender");
            user.gender = gender == null ? null : GenderEnum.valueOf(gender);
            changed.add(user);
        }
        if (!changed.isEmpty()) {
            fire(USER, changed);
        }
    }

    private User user(String acc) {
        User user = users.get(acc);
        if (user == null) {
            user = new User();
            user.account = acc;
            users.put(acc, user);
        }
        return user;
    }

    // ---- delivery and transport ----

    private void observe(String key, Observer observer, boolean register) {
        synchronized (observers) {
            List<Observer> list = observers.get(key);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                observers.put(key, list);
            }
            if (register) {
                list.add(observer);
            } else {
                list.remove(observer);
            }
        }
    }

    private List<Observer> listeners(String key) {
        synchronized (observers) {
            List<Observer> list = observers.get(key);
            return list == null ? Collections.<Observer>emptyList() : list;
        }
    }

    /** Posts the event; the observers registered when it is delivered get it. */
    @SuppressWarnings("unchecked")
    private void fire(final String key, final Object event) {
        post(() -> {
            for (Observer observer : listeners(key)) {
                observer.onEvent(event);
            }
        });
    }

    private void post(Runnable runnable) {
        main.post(runnable);
    }

    private static JSONObject auth(LoginInfo info) {
        JSONObject body = new JSONObject();
        body.put("accid", info.getAccount());
        body.put("token", info.getToken());
        return body;
    }

    private static String host() throws IOException {
        String host = System.getProperty("beichoo.api.host");
        if (host == null) {
            throw new IOException("beichoo.api.host is not set");
        }
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    private static JSONObject relay(String path, JSONObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(host() + "/nim/" + path).openConnection();
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toJSONString().getBytes("UTF-8"));
            }
            try (InputStream in = connection.getInputStream()) {
                JSONObject reply = JSON.parseObject(new String(readAll(in), "UTF-8"));
                if (reply == null) {
                    throw new IOException("empty reply from /nim/" + path);
                }
                return reply;
            }
        } catch (RuntimeException e) {
            throw new IOException("bad reply from /nim/" + path, e);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Completes once; the callback runs on the main thread, after setCallback has returned. */
    static final class Future<T> implements InvocationFuture<T> {
        private RequestCallback<T> callback;
        private boolean done;
        private int code;
        private T value;
        private Throwable error;

        @Override
        public synchronized void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            if (done) {
                deliver();
            }
        }

        synchronized void finish(int code, T value, Throwable error) {
            if (done) {
                return;
            }
            done = true;
            this.code = code;
            this.value = value;
            this.error = error;
            if (callback != null) {
                deliver();
            }
        }

        private void deliver() {
            final RequestCallback<T> target = callback;
            INSTANCE.post(() -> {
                if (error != null) {
                    target.onException(error);
                } else if (code == CODE_OK) {
                    target.onSuccess(value);
                } else {
                    target.onFailed(code);
                }
            });
        }
    }

    /** A message; its JSON form is what the relay carries (plus, for the store, the local fields). */
    static final class Msg implements IMMessage {
        String uuid;
        String sessionId;
        String from;
        String fromNick;
        MsgTypeEnum type;
        String content;
        long time;
        MsgDirectionEnum direct;
        MsgStatusEnum status;
        AttachStatusEnum attachStatus = AttachStatusEnum.def;
        Map<String, Object> remote;
        Map<String, Object> local;
        Map<String, Object> payload;
        String path;
        String thumbPath;
        String url;
        int width;
        int height;

        JSONObject toJson(boolean withLocal) {
            JSONObject json = new JSONObject();
            json.put("uuid", uuid);
            json.put("from", from);
            json.put("to", sessionId);
            json.put("nick", fromNick);
            json.put("type", type == null ? null : type.name());
            json.put("content", content);
            json.put("time", time);
            json.put("ext", remote);
            json.put("width", width);
            json.put("height", height);
            if (withLocal) {
                json.put("session", sessionId);
                json.put("direct", direct.name());
                json.put("status", status.name());
                json.put("attach", attachStatus.name());
                json.put("local", local);
                json.put("path", path);
                json.put("thumb", thumbPath);
                json.put("url", url);
            }
            return json;
        }

        /** From the store, or as received from the relay (then it is an incoming message). */
        static Msg fromJson(JSONObject json) {
            Msg msg = new Msg();
            msg.uuid = json.getString("uuid");
            msg.from = json.getString("from");
            msg.fromNick = json.getString("nick");
            String type = json.getString("type");
            msg.type = type == null ? null : MsgTypeEnum.valueOf(type);
            msg.content = json.getString("content");
            msg.time = json.getLongValue("time");
            msg.remote = json.getJSONObject("ext");
            msg.width = json.getIntValue("width");
            msg.height = json.getIntValue("height");
            msg.url = json.getString("url");
            boolean stored = json.containsKey("session");
            // A message from the relay is filed under its sender, so every session here is
            // one-to-one; the real SDK also has team sessions.
            msg.sessionId = stored ? json.getString("session") : msg.from;
            msg.direct = stored ? MsgDirectionEnum.valueOf(json.getString("direct")) : MsgDirectionEnum.In;
            msg.status = stored ? MsgStatusEnum.valueOf(json.getString("status")) : MsgStatusEnum.success;
            if (stored) {
                msg.attachStatus = AttachStatusEnum.valueOf(json.getString("attach"));
                msg.local = json.getJSONObject("local");
                msg.path = json.getString("path");
                msg.thumbPath = json.getString("thumb");
            }
            return msg;
        }

        @Override
        public String getUuid() {
            return uuid;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public String getFromAccount() {
            return from;
        }

        @Override
        public String getFromNick() {
            return fromNick;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return type;
        }

        @Override
        public MsgDirectionEnum getDirect() {
            return direct;
        }

        @Override
        public MsgStatusEnum getStatus() {
            return status;
        }

        @Override
        public void setStatus(MsgStatusEnum status) {
            this.status = status;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public Map<String, Object> getRemoteExtension() {
            return remote;
        }

        @Override
        public void setRemoteExtension(Map<String, Object> extension) {
            remote = extension;
        }

        @Override
        public Map<String, Object> getLocalExtension() {
            return local;
        }

        @Override
        public void setLocalExtension(Map<String, Object> extension) {
            local = extension;
        }

        @Override
        public FileAttachment getAttachment() {
            return type == MsgTypeEnum.image ? new ImageAttachment(path, thumbPath, width, height) : null;
        }

        @Override
        public AttachStatusEnum getAttachStatus() {
            return attachStatus;
        }

        @Override
        public void setPushPayload(Map<String, Object> payload) {
            // The payload is kept but never put into the JSON sent to the relay, unlike the real
            // SDK, which sends it with the message for offline push.
            this.payload = payload;
        }
    }

    /** A conversation: its newest message and how many received messages are unread. */
    static final class Contact implements RecentContact {
        String contactId;
        String from;
        String fromNick;
        MsgTypeEnum type;
        String content;
        long time;
        String msgId;
        int unread;

        JSONObject toJson() {
            JSONObject json = new JSONObject();
            json.put("id", contactId);
            json.put("from", from);
            json.put("nick", fromNick);
            json.put("type", type.name());
            json.put("content", content);
            json.put("time", time);
            json.put("msgId", msgId);
            json.put("unread", unread);
            return json;
        }

        static Contact fromJson(JSONObject json) {
            Contact contact = new Contact();
            contact.contactId = json.getString("id");
            contact.from = json.getString("from");
            contact.fromNick = json.getString("nick");
            contact.type = MsgTypeEnum.valueOf(json.getString("type"));
            contact.content = json.getString("content");
            contact.time = json.getLongValue("time");
            contact.msgId = json.getString("msgId");
            contact.unread = json.getIntValue("unread");
            return contact;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }

        @Override
        public String getRecentMessageId() {
            return msgId;
        }

        @Override
        public String getFromAccount() {
            return from;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return type;
        }

        @Override
        public String getFromNick() {
            return fromNick;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public long getTime() {
            return time;
        }
    }

    static final class User implements NimUserInfo {
        String account;
        String name;
        String avatar;
        GenderEnum gender;
        String birthday;
        String extension;

        void set(UserInfoFieldEnum field, Object value) {
            String text = value == null ? null : String.valueOf(value);
            switch (field) {
                case Name:
                    name = text;
                    break;
                case AVATAR:
                    avatar = text;
                    break;
                case GENDER:
                    gender = (GenderEnum) value;
                    break;
                case BIRTHDAY:
                    birthday = text;
                    break;
                case EXTEND:
                    extension = text;
                    break;
            }
        }

        JSONObject toJson() {
            JSONObject json = new JSONObject();
            json.put("accid", account);
            json.put("name", name);
            json.put("avatar", avatar);
            json.put("gender", gender == null ? null : gender.name());
            json.put("birthday", birthday);
            json.put("extension", extension);
            return json;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        @Override
        public GenderEnum getGenderEnum() {
            return gender;
        }

        @Override
        public String getExtension() {
            return extension;
        }
    }
}
