// Stand-in for the NetEase NIM IM server: relays messages and profiles between IM accounts for the NIM SDK stand-in.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * The IM relay of the backend stand-in, mounted under /nim/. Messages and profiles are kept in
 * memory. Every call but the file download is a POST of a JSON object that carries "accid" and
 * "token" (the IM token the backend issued to that account through im_token, checked with
 * StubServer.imToken); the answer is a JSON object whose "code" is 200, 302 for an unknown
 * account or a wrong or stale token, 414 for a bad request, 404 for an unknown path.
 *
 * <pre>
 * POST /nim/login        {accid, token}                                  -> {code}
 * POST /nim/send         {accid, token, msg: {to, type: "text" or "image", content, ext: {...},
 *                         uuid, time, nick, data: base64 image bytes, width, height}}
 *                        (only "to" is required; "data" for images)     -> {code, seq, uuid, time}
 * POST /nim/fetch        {accid, token, after: seq, uver: n}             -> {code, msgs, uver, users}
 *                        msgs: the messages sent to accid with seq > after, oldest first;
 *                        users: the profiles changed after version uver; uver: the newest version
 * POST /nim/history      {accid, token, peer, before: ms, limit: n}      -> {code, msgs}
 *                        the newest limit (100) messages between accid and peer older than before,
 *                        oldest first
 * POST /nim/user/update  {accid, token, user: {name, avatar, gender: "MALE" or "FEMALE", birthday,
 *                         extension}} (the fields given replace the stored ones) -> {code}
 * POST /nim/user/get     {accid, token, accounts: [accid, ...]}          -> {code, users}
 * GET  /nim/file/UUID    the image bytes of image message UUID
 * </pre>
 * A message as answered: {seq, uuid, from, to, nick (the sender's profile name), type, content,
 * time, ext, width, height, url: "/nim/file/UUID" for images}. A profile: {accid, name, avatar,
 * gender, birthday, extension}, only {accid} for an account that set none. The backend's im_token
 * may call accountCreated to give a new IM account the name it was asked for.
 */
public class NimRelay implements HttpHandler {
    private static final String[] PROFILE_FIELDS = {"name", "avatar", "gender", "birthday", "extension"};

    private static final Map<StubServer, NimRelay> RELAYS = Collections.synchronizedMap(new WeakHashMap<StubServer, NimRelay>());

    private final StubServer stub;
    private final List<JSONObject> messages = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JSONObject> profiles = new HashMap<>();
    private long userVersion;

    private NimRelay(StubServer stub) {
        this.stub = stub;
    }

    public static void install(HttpServer server, StubServer stub) {
        NimRelay relay = new NimRelay(stub);
        RELAYS.put(stub, relay);
        server.createContext("/nim/", relay);
    }

    /**
     * For the backend's im_token when it creates an IM account: the name the account's profile
     * starts with (as the app sends it there); a name the account set itself is kept.
     */
    public static void accountCreated(StubServer stub, String accid, String name) {
        NimRelay relay = RELAYS.get(stub);
        if (relay != null) {
            synchronized (relay) {
                JSONObject profile = relay.profiles.get(accid);
                if (profile == null || profile.getString("name") == null) {
                    relay.updateUser(accid, new JSONObject().fluentPut("name", name));
                }
            }
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/nim/".length());
        int status = 200;
        byte[] reply;
        String type = "application/json; charset=utf-8";
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body = readAll(in);
            if (path.startsWith("file/")) {
                synchronized (this) {
                    reply = files.get(path.substring("file/".length()));
                }
                type = "application/octet-stream";
                if (reply == null) {
                    status = 404;
                    reply = new byte[0];
                }
            } else {
                JSONObject request = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
                reply = answer(path, request == null ? new JSONObject() : request).toJSONString()
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            reply = code(414).fluentPut("desc", String.valueOf(e)).toJSONString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private JSONObject answer(String path, JSONObject request) {
        String accid = request.getString("accid");
        String token = request.getString("token");
        String issued = accid == null ? null : stub.imToken(accid);
        if (token == null || token.isEmpty() || !token.equals(issued)) {
            return code(302).fluentPut("desc", "account or token refused");
        }
        synchronized (this) {
            switch (path) {
                case "login":
                    return code(200);
                case "send":
                    return send(accid, request.getJSONObject("msg"));
                case "fetch":
                    return fetch(accid, request.getLongValue("after"), request.getLongValue("uver"));
                case "history":
                    return history(accid, request.getString("peer"),
                            request.containsKey("before") ? request.getLongValue("before") : Long.MAX_VALUE,
                            request.containsKey("limit") ? request.getIntValue("limit") : 100);
                case "user/update":
                    return updateUser(accid, request.getJSONObject("user"));
                case "user/get":
                    return getUsers(request.getJSONArray("accounts"));
                default:
                    return code(404);
            }
        }
    }

    private JSONObject send(String accid, JSONObject sent) {
        if (sent == null || sent.getString("to") == null) {
            return code(414).fluentPut("desc", "msg.to is missing");
        }
        String uuid = sent.getString("uuid") != null ? sent.getString("uuid") : UUID.randomUUID().toString().replace("-", "");
        for (JSONObject held : messages) {
            // a resend of a message that arrived already
            if (uuid.equals(held.getString("uuid")) && accid.equals(held.getString("from"))) {
                return code(200).fluentPut("seq", held.get("seq")).fluentPut("uuid", uuid).fluentPut("time", held.get("time"));
            }
        }
        String type = sent.getString("type") != null ? sent.getString("type") : "text";
        JSONObject msg = new JSONObject();
        msg.put("seq", messages.size() + 1);
        msg.put("uuid", uuid);
        msg.put("from", accid);
        msg.put("to", sent.getString("to"));
        JSONObject profile = profiles.get(accid);
        msg.put("nick", profile != null && profile.getString("name") != null ? profile.getString("name") : sent.getString("nick"));
        msg.put("type", type);
        msg.put("content", sent.getString("content"));
        msg.put("time", sent.containsKey("time") ? sent.getLongValue("time") : System.currentTimeMillis());
        msg.put("ext", sent.getJSONObject("ext"));
        if ("image".equals(type)) {
            if (sent.getString("data") == null) {
                return code(414).fluentPut("desc", "an image message needs data");
            }
            files.put(uuid, Base64.getDecoder().decode(sent.getString("data")));
            msg.put("width", sent.getIntValue("width"));
            msg.put("height", sent.getIntValue("height"));
            msg.put("url", "/nim/file/" + uuid);
        }
        messages.add(msg);
        return code(200).fluentPut("seq", msg.get("seq")).fluentPut("uuid", uuid).fluentPut("time", msg.get("time"));
    }

    private JSONObject fetch(String accid, long after, long uver) {
        JSONArray msgs = new JSONArray();
        for (JSONObject msg : messages) {
            if (msg.getLongValue("seq") > after && accid.equals(msg.getString("to"))) {
                msgs.add(msg);
            }
        }
        JSONArray users = new JSONArray();
        for (JSONObject profile : profiles.values()) {
            if (profile.getLongValue("version") > uver) {
                users.add(publicProfile(profile.getString("accid")));
            }
        }
        return code(200).fluentPut("msgs", msgs).fluentPut("uver", userVersion).fluentPut("users", users);
    }

    private JSONObject history(String accid, String peer, long before, int limit) {
        List<JSONObject> between = new ArrayList<>();
        for (JSONObject msg : messages) {
            String from = msg.getString("from");
            String to = msg.getString("to");
            boolean ours = accid.equals(from) && to.equals(peer) || accid.equals(to) && from.equals(peer);
            if (ours && msg.getLongValue("time") < before) {
                between.add(msg);
            }
        }
        between.sort((a, b) -> Long.compare(a.getLongValue("time"), b.getLongValue("time")));
        JSONArray msgs = new JSONArray();
        msgs.addAll(between.subList(Math.max(0, between.size() - limit), between.size()));
        return code(200).fluentPut("msgs", msgs);
    }

    private JSONObject updateUser(String accid, JSONObject user) {
        if (user == null) {
            return code(414).fluentPut("desc", "user is missing");
        }
        JSONObject profile = profiles.get(accid);
        if (profile == null) {
            profile = new JSONObject().fluentPut("accid", accid);
            profiles.put(accid, profile);
        }
        for (String field : PROFILE_FIELDS) {
            if (user.containsKey(field)) {
                profile.put(field, user.get(field));
            }
        }
        profile.put("version", ++userVersion);
        return code(200);
    }

    private JSONObject getUsers(JSONArray accounts) {
        JSONArray users = new JSONArray();
        for (int i = 0; accounts != null && i < accounts.size(); i++) {
            users.add(publicProfile(accounts.getString(i)));
        }
        return code(200).fluentPut("users", users);
    }

    private JSONObject publicProfile(String accid) {
        JSONObject profile = new JSONObject().fluentPut("accid", accid);
        JSONObject held = profiles.get(accid);
        for (String field : PROFILE_FIELDS) {
            if (held != null && held.get(field) != null) {
                profile.put(field, held.get(field));
            }
        }
        return profile;
    }

    private static JSONObject code(int code) {
        return new JSONObject().fluentPut("code", code);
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
}
