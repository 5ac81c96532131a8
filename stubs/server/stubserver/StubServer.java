// Stand-in for the app's backend (the /c/1.0/ JSON API and its object store), kept in memory and run in-process on 127.0.0.1.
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
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Endpoints: POST/GET <baseUrl>/c/1.0/<name>?<sorted query>[&sig=..]; replies [0, {..}] or [code, "message"].
 * Signed calls carry user_id and sig = sha1("/c/1.0/<name>?<query>" + ["&" + raw body] + "&" + token).
 * Object store: PUT and GET <baseUrl>/oss/<bucket>/<key>.
 */
public class StubServer {

    static final String API = "/c/1.0/";
    static final String BUCKET = "beichoo";
    static final String CHANNEL = "beichoo_app";
    private static final String OSS_KEY_ID = "stub-access-key";
    private static final String OSS_SECRET = "stub-access-secret";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Set<String> UNSIGNED = new HashSet<String>(Arrays.asList("login", "send_captcha"));
    private static final List<String> PROFILE_KEYS = Arrays.asList("name", "sex", "age", "location", "height", "education",
            "income", "school", "major", "hr_company", "hr_job", "portrait");
    private static final List<String> RESUME_KEYS = Arrays.asList("name", "gender", "age", "university", "major", "degree",
            "seniority", "phone", "email", "evaluation", "competitive", "resume_portrait", "residence");
    private static final List<String> RESUME_LISTS = Arrays.asList("experiences", "projects", "educations");
    private static final List<String> COMPANY_KEYS = Arrays.asList("name", "short_name", "logo", "industry", "nature", "scale",
            "introduce", "email", "welfare", "address", "company_province", "company_city", "company_area", "latitude",
            "longitude", "website");
    private static final List<String> JOB_KEYS = Arrays.asList("company_name", "function", "name", "industry", "salary_from",
            "salary_to", "degree_from", "work_year", "address", "info", "area", "latitude", "longitude", "company_email");
    private static final List<String> JOB_STATUS = Arrays.asList("published", "offline", "delete");

    /** A failed call: answered as [code, message]. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class User {
        String id, phone, token, imToken, imName;
        long ctime = System.currentTimeMillis();
        JSONObject profile = new JSONObject();
        JSONArray intentions = new JSONArray();
        List<String> resumes = new ArrayList<String>();
        List<String> collects = new ArrayList<String>();
        Map<String, Long> guests = new LinkedHashMap<String, Long>();
        int visits;
        String enclosure;
    }

    static final class Resume {
        String id, owner;
        JSONObject data = new JSONObject();
        long ctime = System.currentTimeMillis(), mtime = ctime, statusTime = ctime;
    }

    static final class Job {
        String id, owner, status = "published";
        JSONObject data = new JSONObject();
        long ctime = System.currentTimeMillis(), mtime = ctime, refresh = ctime;
    }

    static final class Delivery {
        String id, from, to, jobId;
        JSONObject resume;
        long time = System.currentTimeMillis();
    }

    private final HttpServer httpServer;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    private int nextId;
    private final Map<String, String> captchas = new HashMap<String, String>();
    private final Map<String, String> sentCaptchas = new HashMap<String, String>();
    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final Map<String, Resume> resumes = new LinkedHashMap<String, Resume>();
    private final Map<String, JSONObject> companies = new LinkedHashMap<String, JSONObject>();
    private final Map<String, Job> jobs = new LinkedHashMap<String, Job>();
    private final Map<String, Delivery> deliveries = new LinkedHashMap<String, Delivery>();
    private final Map<String, JSONObject> requests = new LinkedHashMap<String, JSONObject>();
    private final List<JSONObject> feedbacks = new ArrayList<JSONObject>();
    private final List<JSONObject> forwards = new ArrayList<JSONObject>();
    private final Map<String, byte[]> objects = new LinkedHashMap<String, byte[]>();

    private StubServer() throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        httpServer.setExecutor(executor);
        httpServer.createContext(API, new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                handleApi(ex);
            }
        });
        httpServer.createContext("/oss/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                handleObject(ex);
            }
        });
    }

    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        NimRelay.install(server.httpServer, server);
        server.httpServer.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort();
    }

    public void stop() {
        httpServer.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start();
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- helpers for tests and the other stand-ins ----

    /** The IM token issued to that IM account through im_token, or null. */
    public synchronized String imToken(String accid) {
        User u = accid == null ? null : users.get(accid.replace("app_im_", ""));
        return u == null ? null : u.imToken;
    }

    /** The name the app gave when it asked for that IM account's token, or null. */
    public synchronized String imName(String accid) {
        User u = accid == null ? null : users.get(accid.replace("app_im_", ""));
        return u == null ? null : u.imName;
    }

    /** Holds a file as that account's attachment resume (sent in from outside the app), served from the object store. */
    public synchronized void attachResume(String phone, String fileName, byte[] data) {
        User u = byPhone(phone);
        u.enclosure = fileName;
        objects.put(BUCKET + "/app_" + u.id + "/resume/" + fileName, data);
    }

    /** The last SMS code sent to the phone, or null. */
    public synchronized String lastCaptcha(String phone) {
        return sentCaptchas.get(phone);
    }

    /** The user id of the account with that phone, or null before its first login. */
    public synchronized String userIdOf(String phone) {
        User u = byPhone(phone);
        return u == null ? null : u.id;
    }

    /** A copy of everything the server holds (users, resumes, companies, jobs, deliveries, requests, feedback, forwards, objects). */
    public synchronized JSONObject snapshot() {
        JSONObject s = new JSONObject(true);
        JSONObject u = new JSONObject(true);
        for (User user : users.values()) {
            JSONObject j = userJson(user);
            j.put("phone", user.phone);
            j.put("collects", user.collects);
            j.put("guests", user.guests);
            u.put(user.id, j);
        }
        s.put("users", u);
        JSONObject r = new JSONObject(true);
        for (Resume resume : resumes.values()) {
            r.put(resume.id, resumeJson(resume));
        }
        s.put("resumes", r);
        JSONObject c = new JSONObject(true);
        for (String owner : companies.keySet()) {
            c.put(owner, companyJson(owner));
        }
        s.put("companies", c);
        JSONObject j = new JSONObject(true);
        for (Job job : jobs.values()) {
            j.put(job.id, jobJson(job, null));
        }
        s.put("jobs", j);
        JSONObject d = new JSONObject(true);
        for (Delivery delivery : deliveries.values()) {
            JSONObject o = new JSONObject(true);
            o.put("from", delivery.from);
            o.put("to", delivery.to);
            o.put("job_id", delivery.jobId);
            o.put("resume", delivery.resume);
            d.put(delivery.id, o);
        }
        s.put("deliveries", d);
        s.put("requests", requests);
        s.put("feedbacks", feedbacks);
        s.put("forwards", forwards);
        s.put("objects", new ArrayList<String>(objects.keySet()));
        return (JSONObject) JSON.parse(s.toJSONString());
    }

    // ---- HTTP ----

    private void handleApi(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getRawPath().substring(API.length());
        String rawQuery = ex.getRequestURI().getRawQuery();
        String body = new String(readAll(ex.getRequestBody()), UTF8);
        boolean post = "POST".equalsIgnoreCase(ex.getRequestMethod());
        Object reply;
        synchronized (this) {
            try {
                JSONObject b = body.trim().isEmpty() ? new JSONObject() : JSON.parseObject(body);
                JSONObject p = query(rawQuery);
                p.putAll(b);
                User me = null;
                if (!UNSIGNED.contains(name)) {
                    me = signer(name, rawQuery, post ? body : null, p.getString("user_id"));
                    if (me == null) {
                        throw new Fail(-3, "invalid sig");
                    }
                }
                reply = dispatch(name, p, b, me);
            } catch (Fail f) {
                reply = f;
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = new Fail(1, "bad request: " + e);
            }
        }
        if (reply == null) {
            send(ex, 404, ("no endpoint " + name).getBytes(UTF8), "text/plain; charset=utf-8");
            return;
        }
        JSONArray out = new JSONArray();
        if (reply instanceof Fail) {
            out.add(((Fail) reply).code);
            out.add(((Fail) reply).getMessage());
        } else {
            out.add(0);
            out.add(reply);
        }
        send(ex, 200, out.toJSONString().getBytes(UTF8), "application/json; charset=utf-8");
    }

    /** Object store: PUT needs the Authorization that oss_token signs over the OSS V1 string; GET is public. */
    private void handleObject(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/oss/".length());
        byte[] data = readAll(ex.getRequestBody());
        // Every method but PUT is answered as a read in this stub, so DELETE leaves the object in
        // place, unlike OSS, which removes it.
        if ("PUT".equalsIgnoreCase(ex.getRequestMethod())) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String md5 = ex.getRequestHeaders().getFirst("Content-MD5");
            String date = ex.getRequestHeaders().getFirst("Date");
            // In this stub the string to sign ends with the Date line and the resource path. OSS
            // also puts canonicalized x-oss-* headers and subresources such as ?acl into its V1
            // string to sign. OSS compares Content-MD5 with the body and rejects a Date too far
            // from its clock; this stub signs both headers but checks neither.
            String toSign = "PUT\n" + (md5 == null ? "" : md5) + "\n" + (type == null ? "" : type) + "\n"
                    + (date == null ? "" : date) + "\n/" + path;
            if (!path.startsWith(BUCKET + "/") || !ossSignature(toSign).equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                // A refused PUT gets a plain-text body in this stub, while OSS answers 403 with an
                // XML error document (SignatureDoesNotMatch for a bad signature).
                send(ex, 403, "AccessDenied".getBytes(UTF8), "text/plain");
                return;
            }
            synchronized (this) {
                objects.put(path, data);
            }
            // The success reply here carries no ETag header, which OSS returns on a successful
            // PUT.
            send(ex, 200, new byte[0], "text/plain");
        } else {
            byte[] stored;
            synchronized (this) {
                stored = objects.get(path);
            }
            if (stored == null) {
                // The not-found reply is plain text in this stub, where OSS sends an XML error
                // document with the code NoSuchKey.
                send(ex, 404, "NoSuchKey".getBytes(UTF8), "text/plain");
            } else {
                // This stub guesses the Content-Type from the key's file name, whereas OSS serves
                // back the Content-Type given when the object was uploaded.
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, 200, stored, type == null ? "application/octet-stream" : type);
            }
        }
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return buffer.toByteArray();
    }

    /** Query pairs, percent-decoded, without sig. */
    private static JSONObject query(String rawQuery) {
        JSONObject p = new JSONObject();
        if (rawQuery == null) {
            return p;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!key.isEmpty() && !"sig".equals(key)) {
                p.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return p;
    }

    /** %XX as UTF-8 bytes; '+' stays '+', as the app signs it. */
    private static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                byte[] bytes = String.valueOf(c).getBytes(UTF8);
                out.write(bytes, 0, bytes.length);
            }
        }
        return new String(out.toByteArray(), UTF8);
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }

    /** The user whose current token signs this call, or null for a bad or stale signature. */
    private User signer(String name, String rawQuery, String body, String userId) {
        User u = userId == null ? null : users.get(userId);
        int at = rawQuery == null ? -1 : rawQuery.lastIndexOf("&sig=");
        if (u == null || u.token == null || at < 0) {
            return null;
        }
        String sig = rawQuery.substring(at + 5);
        String signed = rawQuery.substring(0, at);
        String tail = (body == null ? "" : "&" + body) + "&" + u.token;
        for (String q : new String[]{decode(signed), signed}) {
            String raw = API + name + "?" + q + tail;
            if (sig.equalsIgnoreCase(sha1(raw.getBytes(UTF8))) || sig.equalsIgnoreCase(sha1(raw.getBytes()))) {
                return u;
            }
        }
        return null;
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA1").digest(bytes)) {
                hex.append(String.format("%02x", x & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String ossSignature(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(OSS_SECRET.getBytes(UTF8), "HmacSHA1"));
            return "OSS " + OSS_KEY_ID + ":" + Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(UTF8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- endpoints ----

    /** p: query and body merged; b: the body alone; me: the signer (null for unsigned calls). */
    private Object dispatch(String name, JSONObject p, JSONObject b, User me) {
        switch (name) {
            case "send_captcha": return sendCaptcha(p);
            case "login": return login(p);
            case "add_resume": return addResume(p, me);
            case "user_info": return userInfo(p, me);
            case "mod_user_info": return modUserInfo(b, me);
            case "feedback": return feedback(b, me);
            case "im_token": return imToken(b, me);
            case "oss_env": return obj("bucket", BUCKET, "endpoint", baseUrl() + "/oss");
            case "oss_token": return obj("signature", ossSignature(need(b, "content")));
            case "get_resume_details": return select(resumeJson(ownResume(p, me)), p);
            case "mod_resume": return modResume(p, b, me);
            case "copy_resume": return obj("delivery_id", deliver(ownResume(p, me), me, null, null, null).id);
            case "open_delivery_resume_details": return openDelivery(p, me);
            case "request_resume": return requestResume(p, me);
            case "receive_resume_request": return receiveRequest(p, me);
            case "forward_resume": return forwardResume(p, me);
            case "workplace": return workplace(p, me);
            case "list_guest": return listGuest(p, me);
            case "company_info": return companyInfo(p, me);
            case "mod_company_info": return modCompanyInfo(b, me);
            case "add_job": return addJob(b, me);
            case "mod_job": return modJob(b, me);
            case "list_job": return listJob(p, me);
            case "get_job_details": return getJobDetails(p, me);
            case "search_job_details": return searchJobDetails(p, me);
            case "search_list_job": return searchListJob(p, me);
            case "collect_job": return collectJob(p, me);
            case "list_collect_job": return listCollectJob(p, me);
            case "delivery_resume": return deliveryResume(p, me);
            case "list_delivery_job": return listDeliveryJob(p, me);
            default: return null;
        }
    }

    private Object sendCaptcha(JSONObject p) {
        String phone = need(p, "phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(1, "手机号格式不正确");
        }
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(phone, code);
        sentCaptchas.put(phone, code);
        System.out.println("[StubServer] SMS to " + phone + ": 验证码 " + code);
        return new JSONObject();
    }

    private Object login(JSONObject p) {
        String phone = need(p, "account");
        String code = p.getString("captcha");
        if (code == null || !code.equals(captchas.get(phone))) {
            throw new Fail(1, "验证码错误");
        }
        captchas.remove(phone);
        User u = byPhone(phone);
        if (u == null) {
            u = new User();
            u.id = String.valueOf(10000 + ++nextId);
            u.phone = phone;
            users.put(u.id, u);
        }
        u.token = token();
        JSONArray list = new JSONArray();
        for (String id : u.resumes) {
            list.add(obj("resume_id", id));
        }
        boolean complete = !blank(u.profile.getString("name")) && !blank(u.profile.getString("location"));
        return obj("token", u.token, "user_id", u.id, "resume_list", list, "intentions", u.intentions.size(),
                "info_guide", complete ? 1 : 0);
    }

    private Object addResume(JSONObject p, User me) {
        Resume r = new Resume();
        r.id = String.valueOf(20000 + ++nextId);
        r.owner = me.id;
        r.data.put("phone", blank(p.getString("phone")) ? me.phone : p.getString("phone"));
        r.data.put("objective", p.getJSONObject("objective") == null ? new JSONObject() : p.getJSONObject("objective"));
        for (String list : RESUME_LISTS) {
            r.data.put(list, new JSONArray());
        }
        resumes.put(r.id, r);
        me.resumes.add(r.id);
        return obj("resume_id", r.id);
    }

    private Object userInfo(JSONObject p, User me) {
        return select(userJson(user(p.getString("owner"), me)), p);
    }

    private Object modUserInfo(JSONObject b, User me) {
        JSONArray intentions = (JSONArray) JSON.parse(me.intentions.toJSONString());
        JSONObject profile = (JSONObject) JSON.parse(me.profile.toJSONString());
        for (String key : b.keySet()) {
            if ("intentions".equals(key)) {
                listOps(intentions, b.getJSONObject(key), 3, "求职意向");
            } else if (PROFILE_KEYS.contains(key)) {
                profile.put(key, b.getString(key));
            } else {
                throw new Fail(1, "不支持的字段: " + key);
            }
        }
        me.intentions = intentions;
        me.profile = profile;
        return new JSONObject();
    }

    private Object feedback(JSONObject b, User me) {
        String content = need(b, "content");
        feedbacks.add(obj("user_id", me.id, "account", b.getString("account"), "content", content, "time", now() / 1000));
        System.out.println("[StubServer] feedback from " + me.id + ": " + content);
        return new JSONObject();
    }

    private Object imToken(JSONObject b, User me) {
        if (me.imToken == null || b.getIntValue("refresh") == 1) {
            me.imToken = token();
        }
        if (me.imName == null) {
            me.imName = blank(b.getString("name")) ? "未知" : b.getString("name");
            NimRelay.accountCreated(this, "app_im_" + me.id, me.imName);
        }
        return obj("accid", "app_im_" + me.id, "im_token", me.imToken);
    }

    private Object modResume(JSONObject p, JSONObject b, User me) {
        Resume r = ownResume(p, me);
        JSONObject data = (JSONObject) JSON.parse(r.data.toJSONString());
        boolean status = false;
        for (String key : b.keySet()) {
            if ("resume_id".equals(key)) {
                continue;
            } else if (RESUME_KEYS.contains(key)) {
                data.put(key, b.getString(key));
            } else if ("objective".equals(key)) {
                JSONObject objective = data.getJSONObject("objective") == null ? new JSONObject() : data.getJSONObject("objective");
                objective.putAll(b.getJSONObject(key));
                data.put("objective", objective);
                status = b.getJSONObject(key).containsKey("status");
            } else if (RESUME_LISTS.contains(key)) {
                JSONArray list = data.getJSONArray(key) == null ? new JSONArray() : data.getJSONArray(key);
                listOps(list, b.getJSONObject(key), 0, key);
                for (int i = 0; i < list.size(); i++) {
                    JSONArray period = list.getJSONObject(i).getJSONArray("period");
                    if (period == null || period.size() != 2) {
                        throw new Fail(1, key + " 的 period 需要起止两项");
                    }
                }
                data.put(key, list);
            } else {
                throw new Fail(1, "不支持的字段: " + key);
            }
        }
        r.data = data;
        r.mtime = now();
        if (status) {
            r.statusTime = r.mtime;
        }
        return new JSONObject();
    }

    /** {add: item}, {mod: {index, index_dict}} or {del: [i, ...]} on a list; max > 0 caps its size. */
    private static void listOps(JSONArray list, JSONObject ops, int max, String what) {
        if (ops == null) {
            throw new Fail(1, what + " 需要 add、mod 或 del");
        }
        for (String op : ops.keySet()) {
            if ("add".equals(op)) {
                if (max > 0 && list.size() >= max) {
                    throw new Fail(1, what + "最多" + max + "个");
                }
                list.add(ops.getJSONObject(op));
            } else if ("mod".equals(op)) {
                JSONObject mod = ops.getJSONObject(op);
                int index = mod.getIntValue("index");
                if (index < 0 || index >= list.size() || mod.getJSONObject("index_dict") == null) {
                    throw new Fail(2, what + " 第" + index + "项不存在");
                }
                list.set(index, mod.getJSONObject("index_dict"));
            } else if ("del".equals(op)) {
                TreeSet<Integer> indexes = new TreeSet<Integer>(Collections.<Integer>reverseOrder());
                for (Object i : ops.getJSONArray(op)) {
                    indexes.add(Integer.valueOf(String.valueOf(i)));
                }
                if (!indexes.isEmpty() && (indexes.first() >= list.size() || indexes.last() < 0)) {
                    throw new Fail(2, what + " 第" + (indexes.last() < 0 ? indexes.last() : indexes.first()) + "项不存在");
                }
                for (int i : indexes) {
                    list.remove(i);
                }
            } else {
                throw new Fail(1, what + " 不支持的操作: " + op);
            }
        }
    }

    private Delivery deliver(Resume r, User me, String to, String jobId, String id) {
        Delivery d = new Delivery();
        d.id = id != null ? id : "d" + ++nextId;
        d.from = me.id;
        d.to = to;
        d.jobId = jobId;
        d.resume = resumeJson(r);
        deliveries.put(d.id, d);
        return d;
    }

    private Object openDelivery(JSONObject p, User me) {
        Delivery d = deliveries.get(need(p, "delivery_id"));
        if (d == null) {
            throw new Fail(2, "简历不存在");
        }
        if (d.to != null && !d.to.equals(me.id) && !d.from.equals(me.id)) {
            throw new Fail(3, "无权查看该简历");
        }
        return (JSONObject) JSON.parse(d.resume.toJSONString());
    }

    private Object requestResume(JSONObject p, User me) {
        User owner = user(need(p, "owner"), me);
        if (owner == me) {
            throw new Fail(1, "不能向自己索要简历");
        }
        String id = "q" + ++nextId;
        requests.put(id, obj("from", me.id, "to", owner.id, "status", "pending", "time", now() / 1000));
        return obj("request_id", id);
    }

    private Object receiveRequest(JSONObject p, User me) {
        String id = need(p, "request_id");
        JSONObject q = requests.get(id);
        if (q == null || !me.id.equals(q.getString("to"))) {
            throw new Fail(2, "索要简历的请求不存在");
        }
        String from = p.getString("request_user_id");
        if (from != null && !from.equals(q.getString("from"))) {
            throw new Fail(1, "请求人不符");
        }
        Resume r = ownResume(p, me);
        q.put("status", "accepted");
        deliver(r, me, q.getString("from"), null, id);
        return obj("request_id", id, "delivery_id", id);
    }

    private Object forwardResume(JSONObject p, User me) {
        String email = need(p, "email");
        if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            throw new Fail(1, "邮箱格式不正确");
        }
        String deliveryId = p.getString("delivery_id");
        JSONObject resume;
        if (!blank(deliveryId)) {
            resume = (JSONObject) openDelivery(p, me);
        } else {
            Resume r = resumes.get(need(p, "resume_id"));
            if (r == null) {
                throw new Fail(2, "简历不存在");
            }
            resume = resumeJson(r);
        }
        JSONObject mail = obj("from", me.id, "email", email, "owner", p.getString("owner"), "delivery_id", deliveryId,
                "resume_id", p.getString("resume_id"), "file", p.getString("file"), "resume", resume, "time", now() / 1000);
        forwards.add(mail);
        System.out.println("[StubServer] resume forwarded by " + me.id + " to " + email);
        return new JSONObject();
    }

    private Object workplace(JSONObject p, User me) {
        User u = user(need(p, "owner"), me);
        if (u != me) {
            u.guests.remove(me.id);
            u.guests.put(me.id, now());
            u.visits++;
        }
        JSONObject profile = u.profile;
        Resume r = u.resumes.isEmpty() ? null : resumes.get(u.resumes.get(0));
        JSONObject rd = r == null ? new JSONObject() : r.data;
        String deliveryId = null; // absent until a resume was delivered: the card tests delivery_id == null
        for (Delivery d : deliveries.values()) {
            if (d.from.equals(u.id) && me.id.equals(d.to)) {
                deliveryId = d.id;
            }
        }
        return obj("user_id", u.id, "name", profile.getString("name"), "hr_name", profile.getString("name"),
                "hr_company", profile.getString("hr_company"), "hr_job", profile.getString("hr_job"),
                "portrait", fileUrl(u.id, profile.getString("portrait")),
                "sex", or(profile.getString("sex"), rd.getString("gender")), "age", or(profile.getString("age"), rd.getString("age")),
                "school", or(profile.getString("school"), rd.getString("university")),
                "education", or(profile.getString("education"), rd.getString("degree")),
                "competitive", rd.getString("competitive"), "evaluation", rd.getString("evaluation"),
                "objective", rd.getJSONObject("objective"), "start_time", (r == null ? u.ctime : r.statusTime) / 1000,
                "delivery_id", deliveryId);
    }

    private Object listGuest(JSONObject p, User me) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Map.Entry<String, Long> e : me.guests.entrySet()) {
            JSONObject g = users.get(e.getKey()).profile;
            String age = g.getString("age");
            list.add(0, obj("user_id", e.getKey(), "visit_time", e.getValue() / 1000, "name", g.getString("name"),
                    "sex", g.getString("sex"), "age", age != null && age.contains("(") ? age : "",
                    "hr_job", g.getString("hr_job"), "hr_company", g.getString("hr_company"),
                    "portrait", fileUrl(e.getKey(), g.getString("portrait"))));
        }
        return page(list, p, 10, "guest_list");
    }

    /** The whole company (param_list callers read only what they asked for; extra keys harm none of them). */
    private Object companyInfo(JSONObject p, User me) {
        String owner = p.getString("owner");
        if (blank(owner) && (!blank(p.getString("company_name")) || !blank(p.getString("company_url")))) {
            String url = p.getString("company_url");
            for (Map.Entry<String, JSONObject> e : companies.entrySet()) {
                String id = e.getKey();
                if (url != null && (url.equals(CHANNEL + "|" + id) || url.equals(CHANNEL + id))
                        || p.getString("company_name") != null && p.getString("company_name").equals(e.getValue().getString("name"))) {
                    return select(companyJson(id), p);
                }
            }
            throw new Fail(2, "公司不存在");
        }
        return select(companyJson(user(owner, me).id), p);
    }

    private Object modCompanyInfo(JSONObject b, User me) {
        JSONObject c = companies.get(me.id) == null ? obj("environment", new JSONArray(), "ctime", now() / 1000)
                : (JSONObject) JSON.parse(companies.get(me.id).toJSONString());
        for (String key : b.keySet()) {
            if ("environment".equals(key)) {
                environment(c.getJSONArray(key), b.getJSONObject(key));
            } else if ("latitude".equals(key) || "longitude".equals(key)) {
                String v = b.getString(key);
                if (blank(v)) {
                    c.remove(key);
                } else {
                    try {
                        c.put(key, String.valueOf(Double.parseDouble(v)));
                    } catch (NumberFormatException e) {
                        throw new Fail(1, key + " 不是数字");
                    }
                }
            } else if ("logo".equals(key)) {
                c.put(key, fileName(b.getString(key)));
            } else if (COMPANY_KEYS.contains(key)) {
                c.put(key, b.getString(key));
            } else {
                throw new Fail(1, "不支持的字段: " + key);
            }
        }
        c.put("mtime", now() / 1000);
        companies.put(me.id, c);
        return new JSONObject();
    }

    /** Environment photos as [file, description]: add [[file, desc]...], del [file...], mod [[file, desc]...]; at most 9. */
    private static void environment(JSONArray env, JSONObject ops) {
        if (ops == null) {
            throw new Fail(1, "environment 需要 add、mod 或 del");
        }
        for (String op : ops.keySet()) {
            JSONArray items = ops.getJSONArray(op);
            for (Object item : items) {
                String file = fileName(item instanceof JSONArray ? ((JSONArray) item).getString(0) : String.valueOf(item));
                String desc = item instanceof JSONArray && ((JSONArray) item).size() > 1 ? ((JSONArray) item).getString(1) : "";
                int at = -1;
                for (int i = 0; i < env.size(); i++) {
                    if (env.getJSONArray(i).getString(0).equals(file)) {
                        at = i;
                    }
                }
                if ("add".equals(op)) {
                    if (env.size() >= 9) {
                        throw new Fail(1, "环境照片最多9张");
                    }
                    env.add(new JSONArray(Arrays.<Object>asList(file, desc)));
                } else if (at < 0) {
                    throw new Fail(2, "环境照片不存在: " + file);
                } else if ("del".equals(op)) {
                    env.remove(at);
                } else if ("mod".equals(op)) {
                    env.getJSONArray(at).set(1, desc);
                } else {
                    throw new Fail(1, "environment 不支持的操作: " + op);
                }
            }
        }
    }

    private Object addJob(JSONObject b, User me) {
        Job job = new Job();
        job.id = String.valueOf(30000 + ++nextId);
        job.owner = me.id;
        setJobFields(job, b);
        if (blank(job.data.getString("name"))) {
            throw new Fail(1, "职位名称不能为空");
        }
        jobs.put(job.id, job);
        return obj("job_id", job.id);
    }

    private Object modJob(JSONObject b, User me) {
        Job job = job(need(b, "job_id"));
        if (!job.owner.equals(me.id)) {
            throw new Fail(3, "不是你发布的职位");
        }
        String status = b.getString("status");
        if (status != null) {
            if (!JOB_STATUS.contains(status)) {
                throw new Fail(1, "不支持的状态: " + status);
            }
            if ("published".equals(status) && !status.equals(job.status)) {
                job.refresh = now();
            }
            job.status = status;
        } else {
            JSONObject before = (JSONObject) job.data.clone();
            setJobFields(job, b);
            if (blank(job.data.getString("name"))) {
                job.data = before;
                throw new Fail(1, "职位名称不能为空");
            }
            job.refresh = now();
        }
        job.mtime = now();
        return obj("job_id", job.id, "status", job.status);
    }

    private static void setJobFields(Job job, JSONObject b) {
        for (String key : b.keySet()) {
            if (!JOB_KEYS.contains(key)) {
                continue;
            }
            String v = b.getString(key);
            if (key.startsWith("salary_") && !blank(v) && !v.matches("\\d+")) {
                throw new Fail(1, key + " 需要是数字");
            }
            job.data.put(key, v);
        }
    }

    private Object listJob(JSONObject p, User me) {
        User owner = user(p.getString("owner"), me);
        String status = blank(p.getString("status")) ? "published" : p.getString("status");
        if (!"published".equals(status) && !"offline".equals(status)) {
            throw new Fail(1, "不支持的状态: " + status);
        }
        if (owner != me && !"published".equals(status)) {
            throw new Fail(3, "只能查看别人发布中的职位");
        }
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Job job : jobsOf(owner.id, status)) {
            list.add(strip(jobJson(job, me)));
        }
        return page(list, p, 10, "job_list");
    }

    private Object getJobDetails(JSONObject p, User me) {
        Job job = job(need(p, "job_id"));
        String owner = p.getString("owner");
        if (!blank(owner) && !owner.equals(job.owner)) {
            throw new Fail(2, "职位不存在");
        }
        // The job as it was posted: its own welfare, not the company's that the lists carry.
        return strip(jobJson(job, me)).fluentPut("welfare", job.data.getString("welfare"));
    }

    private Object searchJobDetails(JSONObject p, User me) {
        Job job = job(need(p, "id"));
        List<Job> others = jobsOf(job.owner, "published");
        return obj("details", strip(jobJson(job, me)), "delivery_status", delivered(me, job) ? 1 : 0,
                "job_num", others.size(), "last_job", others.isEmpty() ? null : others.get(0).data.getString("name"));
    }

    private Object searchListJob(JSONObject p, User me) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Job job : jobs.values()) {
            if ("published".equals(job.status)) {
                JSONObject j = jobJson(job, me);
                if (JobSearch.matches(j, p)) {
                    list.add(j);
                }
            }
        }
        Collections.sort(list, JobSearch.order(p));
        for (JSONObject j : list) {
            strip(j);
        }
        return page(list, p, 30, "job_list");
    }

    private Object collectJob(JSONObject p, User me) {
        String action = need(p, "action");
        Job job = jobs.get(jobId(need(p, "id")));
        if ("add".equals(action)) {
            if (job == null || "delete".equals(job.status)) {
                throw new Fail(2, "职位不存在");
            }
            me.collects.remove(job.id);
            me.collects.add(0, job.id);
        } else if ("del".equals(action)) {
            if (job == null || !me.collects.remove(job.id)) {
                throw new Fail(2, "没有收藏这个职位");
            }
        } else {
            throw new Fail(1, "不支持的操作: " + action);
        }
        return new JSONObject();
    }

    private Object listCollectJob(JSONObject p, User me) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (String id : me.collects) {
            list.add(strip(jobJson(jobs.get(id), me)));
        }
        return page(list, p, 10, "collection_list");
    }

    private Object deliveryResume(JSONObject p, User me) {
        Job job = job(p.containsKey("id") ? need(p, "id") : need(p, "job_id"));
        if (!"published".equals(job.status)) {
            throw new Fail(1, "职位已下线");
        }
        if (job.owner.equals(me.id)) {
            throw new Fail(1, "不能投递自己发布的职位");
        }
        if (delivered(me, job)) {
            throw new Fail(1, "已经投递过这个职位");
        }
        return obj("delivery_id", deliver(ownResume(p, me), me, job.owner, job.id, null).id);
    }

    private Object listDeliveryJob(JSONObject p, User me) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Delivery d : deliveries.values()) {
            if (d.jobId != null && d.from.equals(me.id)) {
                JSONObject j = strip(jobJson(jobs.get(d.jobId), me));
                j.put("refresh_date", date(d.time));
                j.put("delivery_id", d.id);
                list.add(0, j);
            }
        }
        return page(list, p, 10, "job_list");
    }

    // ---- state to JSON ----

    private JSONObject userJson(User u) {
        JSONObject j = new JSONObject(true);
        for (String key : PROFILE_KEYS) {
            j.put(key, u.profile.getString(key));
        }
        j.put("user_id", u.id);
        j.put("portrait", fileUrl(u.id, u.profile.getString("portrait")));
        JSONArray list = new JSONArray();
        long modified = 0;
        for (String id : u.resumes) {
            list.add(obj("resume_id", id));
            modified = Math.max(modified, resumes.get(id).mtime);
        }
        j.put("resume_list", list);
        j.put("intentions", JSON.parse(u.intentions.toJSONString()));
        j.put("collect_num", String.valueOf(u.collects.size()));
        int delivered = 0;
        for (Delivery d : deliveries.values()) {
            if (d.jobId != null && d.from.equals(u.id)) {
                delivered++;
            }
        }
        j.put("delivery_num", String.valueOf(delivered));
        j.put("guest_num", String.valueOf(u.visits));
        List<Job> published = jobsOf(u.id, "published");
        j.put("job_num", published.size());
        j.put("last_job", published.isEmpty() ? null : published.get(0).data.getString("name"));
        if (modified > 0) {
            j.put("mod_resume_time", modified);
        }
        if (u.enclosure != null) {
            j.put("enclosure_resume", fileUrl(u.id, "resume/" + u.enclosure) + "?t=" + modified);
            j.put("resume_name", u.enclosure);
        }
        return j;
    }

    private JSONObject resumeJson(Resume r) {
        JSONObject j = (JSONObject) JSON.parse(r.data.toJSONString());
        j.put("resume_id", r.id);
        j.put("user_id", r.owner);
        j.put("resume_portrait", fileUrl(r.owner, r.data.getString("resume_portrait")));
        j.put("ctime", (int) (r.ctime / 1000));
        j.put("mtime", (int) (r.mtime / 1000));
        return j;
    }

    private JSONObject companyJson(String owner) {
        JSONObject c = companies.get(owner);
        JSONObject j = c == null ? obj("environment", new JSONArray()) : (JSONObject) JSON.parse(c.toJSONString());
        j.put("logo", fileUrl(owner, j.getString("logo")));
        for (Object item : j.getJSONArray("environment")) {
            ((JSONArray) item).set(0, fileUrl(owner, ((JSONArray) item).getString(0)));
        }
        j.put("team", new JSONArray());
        j.put("url", CHANNEL + "|" + owner);
        return j;
    }

    /** A job as the lists and detail pages read it, with "_" sort keys that strip() removes. */
    private JSONObject jobJson(Job job, User viewer) {
        JSONObject j = new JSONObject(true);
        j.putAll(job.data);
        JSONObject company = companies.get(job.owner) == null ? new JSONObject() : companies.get(job.owner);
        JSONObject hr = users.get(job.owner).profile;
        j.put("id", CHANNEL + "|" + job.owner + "|" + job.id);
        j.put("job_id", job.id);
        j.put("user_id", job.owner);
        j.put("channel", CHANNEL);
        j.put("status", job.status);
        j.put("company_name", or(company.getString("name"), job.data.getString("company_name")));
        j.put("company_url", CHANNEL + "|" + job.owner);
        j.put("industry", or(job.data.getString("industry"), company.getString("industry")));
        j.put("welfare", company.getString("welfare"));
        j.put("logo", fileUrl(job.owner, company.getString("logo")));
        j.put("hr_name", hr.getString("name"));
        j.put("hr_job", hr.getString("hr_job"));
        j.put("hr_company", hr.getString("hr_company"));
        j.put("portrait", fileUrl(job.owner, hr.getString("portrait")));
        for (String key : new String[]{"latitude", "longitude"}) {
            if (blank(j.getString(key))) {
                j.remove(key);
            }
        }
        j.put("mtime", date(job.mtime));
        j.put("refresh_date", date(job.refresh));
        j.put("collect", viewer != null && viewer.collects.contains(job.id) ? 1 : 0);
        j.put("delivery_status", delivered(viewer, job) ? 1 : 0);
        j.put("_refresh_date", job.refresh);
        j.put("_mtime", job.mtime);
        j.put("_ctime", job.ctime);
        return j;
    }

    private static JSONObject strip(JSONObject j) {
        j.remove("_refresh_date");
        j.remove("_mtime");
        j.remove("_ctime");
        return j;
    }

    // ---- lookups ----

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** The user with that id (or phone); the caller when id is blank. */
    private User user(String id, User me) {
        if (blank(id)) {
            return me;
        }
        User u = users.containsKey(id) ? users.get(id) : byPhone(id);
        if (u == null) {
            throw new Fail(2, "用户不存在");
        }
        return u;
    }

    private Resume ownResume(JSONObject p, User me) {
        Resume r = resumes.get(need(p, "resume_id"));
        if (r == null || !r.owner.equals(me.id)) {
            throw new Fail(2, "简历不存在");
        }
        return r;
    }

    /** Accepts a job id or a list id "beichoo_app|<owner>|<job id>". */
    private static String jobId(String id) {
        return id.substring(id.lastIndexOf('|') + 1);
    }

    private Job job(String id) {
        Job job = jobs.get(jobId(id));
        if (job == null || "delete".equals(job.status)) {
            throw new Fail(2, "职位不存在");
        }
        return job;
    }

    /** That owner's jobs with that status, most recently refreshed first. */
    private List<Job> jobsOf(String owner, String status) {
        List<Job> list = new ArrayList<Job>();
        for (Job job : jobs.values()) {
            if (job.owner.equals(owner) && job.status.equals(status)) {
                list.add(0, job);
            }
        }
        Collections.sort(list, new java.util.Comparator<Job>() {
            @Override
            public int compare(Job a, Job b) {
                return Long.compare(b.refresh, a.refresh);
            }
        });
        return list;
    }

    private boolean delivered(User me, Job job) {
        for (Delivery d : deliveries.values()) {
            if (me != null && d.from.equals(me.id) && job.id.equals(d.jobId)) {
                return true;
            }
        }
        return false;
    }

    // ---- small helpers ----

    /** {num, max_page, <key>: that page}; page counts from 1, max_page is at least 1. */
    private static JSONObject page(List<JSONObject> all, JSONObject p, int defaultSize, String key) {
        int size = p.getIntValue("pagesize") > 0 ? p.getIntValue("pagesize") : defaultSize;
        int page = Math.max(1, p.getIntValue("page"));
        int from = Math.min(all.size(), (page - 1) * size);
        return obj("num", all.size(), "max_page", Math.max(1, (all.size() + size - 1) / size),
                key, new ArrayList<JSONObject>(all.subList(from, Math.min(all.size(), from + size))));
    }

    /** Only the keys named in param_list, when one is given (as JSON or as its text in the query). */
    private static JSONObject select(JSONObject all, JSONObject p) {
        Object list = p.get("param_list");
        if (list instanceof String && ((String) list).trim().startsWith("[")) {
            list = JSON.parseArray((String) list);
        }
        if (!(list instanceof JSONArray) || ((JSONArray) list).isEmpty()) {
            return all;
        }
        JSONObject j = new JSONObject(true);
        for (Object key : (JSONArray) list) {
            if (all.get(String.valueOf(key)) != null) {
                j.put(String.valueOf(key), all.get(String.valueOf(key)));
            }
        }
        return j;
    }

    private String fileUrl(String owner, String file) {
        if (blank(file)) {
            return null;
        }
        return file.startsWith("http") ? file : baseUrl() + "/oss/" + BUCKET + "/app_" + owner + "/" + file;
    }

    /** The bare file name of a stored name or of a URL the server gave out. */
    private static String fileName(String ref) {
        String s = ref == null ? "" : ref.split("\\?")[0];
        return s.substring(s.lastIndexOf('/') + 1);
    }

    private static JSONObject obj(Object... pairs) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                j.put((String) pairs[i], pairs[i + 1]);
            }
        }
        return j;
    }

    private static String need(JSONObject p, String key) {
        String v = p.getString(key);
        if (blank(v)) {
            throw new Fail(1, "缺少参数 " + key);
        }
        return v;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String or(String a, String b) {
        return blank(a) ? b : a;
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return sha1(bytes).substring(0, 32);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }
}
