/*
 * handle merges query and form-body parameters, then routes by path: Index/Api to AnalysisStandIn,
 * download to a zip holding latestVersion, analyze/page to an HTML case view, and other /lp/ paths
 * to api under the server's lock, where a thrown Reply becomes its code and message with null
 * data, still with HTTP status 200. Accounts are keyed by phone; validating an SMS code marks
 * phone/scene, and register, resetPassword and wechatBind each use that mark up once. session
 * issues an accessToken that user() maps back to its User; cases belong to whoever saved them.
 */
package compass.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's own server (the /lp API), which cannot be had here, written from the
 * app's calls. Replies are {code, message, data}; code 200 is success. It keeps accounts, SMS codes
 * (written to its own log, since it cannot send one), tokens, cases per user and feedback in
 * memory; the scene catalogue comes from catalogue.json and the version check and audit switch
 * from server.properties, both beside this class. It also answers the outside analysis service's
 * Index/Api/&lt;name&gt; calls through {@link AnalysisStandIn}.
 * <p>
 * Run: {@code java compass.server.CompassServer [port]} (default: system property compass.port, else 8080).
 */
public final class CompassServer {

    private static final Logger LOG = Logger.getLogger("CompassServer");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Properties settings = new Properties();
    private final JsonObject catalogue;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Set<String> validated = new HashSet<>();
    private final Map<String, JsonObject> cases = new LinkedHashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private final Set<String> activeUsers = new HashSet<>();
    private int nextUserId = 1;
    private int nextCaseId = 1;

    private static final class User {
        String id;
        String username;
        String password;
        String nickName;
        String openid;
        String unionid;
    }

    private static final class Reply extends RuntimeException {
        final int code;

        Reply(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public CompassServer(int port) throws IOException {
        try (InputStream in = CompassServer.class.getResourceAsStream("server.properties")) {
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        try (InputStream in = CompassServer.class.getResourceAsStream("catalogue.json")) {
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        CompassServer server = new CompassServer(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("compass.port", 8080));
        server.start();
        System.out.println("stand-in server at " + server.baseUrl());
    }

    public CompassServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address the app's setting points at, e.g. http://127.0.0.1:8080/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Whether the user's app has reported itself active. */
    public synchronized boolean isActive(String userId) {
        return activeUsers.contains(userId);
    }

    /** The feedback stored so far, as "userId: text". */
    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Settings can be changed while the server runs (version check, audit switch). */
    public void setSetting(String key, String value) {
        settings.setProperty(key, value);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>(parseForm(exchange.getRequestURI().getRawQuery()));
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            }
            if (path.startsWith("/Index/Api/")) {
                send(exchange, 200, "application/json", AnalysisStandIn.answer(path.substring("/Index/Api/".length()), params));
            } else if (path.startsWith("/download/")) {
                send(exchange, 200, "application/vnd.android.package-archive", apk());
            } else if (path.equals("/lp/analyze/page")) {
                send(exchange, 200, "text/html; charset=utf-8", casePage(params.get("id")).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/lp/")) {
                JsonObject reply = new JsonObject();
                try {
                    Object data;
                    synchronized (this) {
                        data = api(exchange, path, params, body);
                    }
                    reply.addProperty("code", 200);
                    reply.addProperty("message", "");
                    reply.add("data", GSON.toJsonTree(data));
                } catch (Reply r) {
                    reply.addProperty("code", r.code);
                    reply.addProperty("message", r.getMessage());
                    reply.add("data", null);
                }
                send(exchange, 200, "application/json", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            LOG.warning("request failed: " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object api(HttpExchange exchange, String path, Map<String, String> p, byte[] body) {
        switch (path) {
            case "/lp/app-version/version":
                return version(p.get("version"), host(exchange));
            case "/lp/app/audit-android":
                return List.of(settings.getProperty("auditVersions", "").split(",")).contains(p.get("version"));
            case "/lp/user/active":
                activeUsers.add(required(p, "userId"));
                return activeUsers.size(); // the app reads a non-null data field
            case "/lp/user/sms/send":
                return smsSend(required(p, "phone"), required(p, "scene"));
            case "/lp/user/sms/validate":
                return smsValidate(required(p, "phone"), required(p, "scene"), required(p, "smsCode"));
            case "/lp/user/register":
                return register(required(p, "username"), required(p, "password"));
            case "/lp/user/login":
                return login(required(p, "username"), required(p, "password"));
            case "/lp/user/reset/password":
                return resetPassword(required(p, "username"), required(p, "password"));
            case "/lp/user/reset/nickName":
                return nickName(required(p, "userId"), required(p, "nickName"));
            case "/lp/user/wechat/login":
                return wechatLogin(required(p, "openid"), required(p, "unionid"));
            case "/lp/user/wechat/bind":
                return wechatBind(required(p, "username"), required(p, "password"), required(p, "openid"), required(p, "unionid"));
            case "/lp/center/feedback/save":
                feedback.add(user(exchange).id + ": " + required(p, "advice"));
                LOG.info("feedback " + feedback.get(feedback.size() - 1));
                return feedback.size(); // the feedback's number
            case "/lp/thing/categoryList":
                return catalogueCategories();
            case "/lp/thing/thingList":
                return things(required(p, "categoryId"));
            case "/lp/thing/unitList":
                return units(required(p, "thingsId"));
            case "/lp/analyze/save":
                return saveCase(user(exchange), body, null, host(exchange));
            case "/lp/analyze/edit":
                return saveCase(user(exchange), body, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().get("id").getAsString(), host(exchange));
            case "/lp/analyze/list":
                return caseList(user(exchange), Integer.parseInt(required(p, "pageIndex")), Integer.parseInt(required(p, "pageSize")));
            case "/lp/analyze/info-details":
                return caseDetails(user(exchange), required(p, "id"), host(exchange));
            case "/lp/analyze/delete":
                ownCase(user(exchange), required(p, "id"));
                cases.remove(p.get("id"));
                return null;
            default:
                throw new Reply(404, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- version

    private JsonObject version(String clientVersion, String host) {
        String latest = settings.getProperty("latestVersion");
        boolean newer = clientVersion == null || compareVersions(clientVersion, latest) < 0;
        boolean force = clientVersion != null && compareVersions(clientVersion, settings.getProperty("minVersion")) < 0;
        JsonObject o = new JsonObject();
        o.addProperty("needRemind", newer ? 1 : 0);
        o.addProperty("upgrade", newer ? 1 : 0);
        o.addProperty("forceUpgrade", force ? 1 : 0);
        o.addProperty("version", latest);
        o.addProperty("url", host + "download/compass-" + latest + ".apk");
        o.addProperty("upgradeLog", settings.getProperty("upgradeLog", ""));
        return o;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** The update package: an archive that names the version it stands for. */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(settings.getProperty("latestVersion").getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    // ---------------------------------------------------------------- accounts

    private Object smsSend(String phone, String scene) {
        if (!phone.matches("[0-9]{11}")) throw new Reply(400, "手机号格式不正确");
        if (scene.equals("register") && users.containsKey(phone)) throw new Reply(400, "该手机号已注册");
        if (scene.equals("reset") && !users.containsKey(phone)) throw new Reply(400, "该手机号未注册");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        smsCodes.put(phone + "/" + scene, code);
        validated.remove(phone + "/" + scene);
        LOG.info("SMS to " + phone + " (" + scene + "): " + code);
        return null;
    }

    /** The last code issued, as the SMS would have shown it (for tests and runs of the app). */
    public synchronized String lastSmsCode(String phone, String scene) {
        return smsCodes.get(phone + "/" + scene);
    }

    private Object smsValidate(String phone, String scene, String code) {
        if (!code.equals(smsCodes.get(phone + "/" + scene))) throw new Reply(400, "验证码错误");
        smsCodes.remove(phone + "/" + scene);
        validated.add(phone + "/" + scene);
        return null;
    }

    private void checkPassword(String password) {
        if (!password.matches("\\S{6,18}")) throw new Reply(400, "密码须为6-18位");
    }

    private User newUser(String phone, String password) {
        checkPassword(password);
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.username = phone;
        u.password = password;
        u.nickName = "用户" + phone.substring(phone.length() - 4);
        users.put(phone, u);
        return u;
    }

    private Object register(String phone, String password) {
        if (users.containsKey(phone)) throw new Reply(400, "该手机号已注册");
        if (!validated.remove(phone + "/register")) throw new Reply(400, "请先验证手机号");
        return session(newUser(phone, password));
    }

    private Object login(String phone, String password) {
        User u = users.get(phone);
        if (u == null) throw new Reply(20000, "该账号未注册");
        if (!u.password.equals(password)) throw new Reply(20000, "密码错误");
        return session(u);
    }

    private Object resetPassword(String phone, String password) {
        User u = users.get(phone);
        if (u == null) throw new Reply(400, "该手机号未注册");
        if (!validated.remove(phone + "/reset")) throw new Reply(400, "请先验证手机号");
        checkPassword(password);
        u.password = password;
        tokens.values().removeIf(id -> id.equals(u.id));
        return null;
    }

    private Object nickName(String userId, String nickName) {
        for (User u : users.values()) {
            if (u.id.equals(userId)) {
                u.nickName = nickName;
                return null;
            }
        }
        throw new Reply(400, "用户不存在");
    }

    private Object wechatLogin(String openid, String unionid) {
        for (User u : users.values()) {
            if (openid.equals(u.openid) && unionid.equals(u.unionid)) return session(u);
        }
        throw new Reply(20000, "该微信未绑定账号");
    }

    private Object wechatBind(String phone, String password, String openid, String unionid) {
        if (!validated.remove(phone + "/register")) throw new Reply(400, "请先验证手机号");
        User u = users.get(phone);
        if (u == null) {
            u = newUser(phone, password);
        } else if (!u.password.equals(password)) {
            throw new Reply(400, "密码错误");
        }
        u.openid = openid;
        u.unionid = unionid;
        return session(u);
    }

    private JsonObject session(User u) {
        String access = UUID.randomUUID().toString();
        tokens.put(access, u.id);
        JsonObject vo = new JsonObject();
        vo.addProperty("id", u.id);
        vo.addProperty("nickName", u.nickName);
        vo.addProperty("username", u.username);
        JsonObject o = new JsonObject();
        o.add("userVO", vo);
        o.addProperty("accessToken", access);
        o.addProperty("refreshToken", UUID.randomUUID().toString());
        return o;
    }

    private User user(HttpExchange exchange) {
        String id = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("accessToken")));
        if (id != null) {
            for (User u : users.values()) if (u.id.equals(id)) return u;
        }
        throw new Reply(401, "请先登录");
    }

    // ---------------------------------------------------------------- catalogue

    private JsonArray catalogueCategories() {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("invalid", 0);
            c.addProperty("createTime", "2024-01-01 00:00:00");
            c.addProperty("updateTime", "2024-01-01 00:00:00");
            out.add(c);
        }
        return out;
    }

    private JsonObject thing(String id) {
        for (JsonElement e : catalogue.getAsJsonArray("things")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Reply(400, "事项不存在");
    }

    private JsonArray things(String categoryId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("things")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            if (!t.get("categoryId").getAsString().equals(categoryId)) continue;
            t.remove("units");
            t.addProperty("invalid", 0);
            t.addProperty("pictures", "");
            t.addProperty("createTime", "2024-01-01 00:00:00");
            t.addProperty("updateTime", "2024-01-01 00:00:00");
            out.add(t);
        }
        return out;
    }

    private JsonArray units(String thingsId) {
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonElement e : thing(thingsId).getAsJsonArray("units")) {
            JsonArray unit = e.getAsJsonArray();
            JsonObject u = new JsonObject();
            u.addProperty("id", Integer.parseInt(thingsId) * 10 + ++n);
            u.addProperty("name", unit.get(0).getAsString());
            u.addProperty("thingsId", Integer.parseInt(thingsId));
            u.addProperty("type", unit.get(1).getAsString());
            u.addProperty("customScene", "");
            out.add(u);
        }
        return out;
    }

    // ---------------------------------------------------------------- cases

    private String saveCase(User user, byte[] body, String editId, String host) {
        JsonObject bean = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        thing(bean.get("thingsId").getAsString());
        String id = editId;
        if (id == null || id.isEmpty()) {
            id = String.valueOf(nextCaseId++);
        } else {
            ownCase(user, id);
        }
        bean.addProperty("id", id);
        bean.addProperty("userId", user.id);
        cases.put(id, bean);
        return host + "lp/analyze/page?id=" + id;
    }

    private JsonObject ownCase(User user, String id) {
        JsonObject c = cases.get(id);
        if (c == null || !c.get("userId").getAsString().equals(user.id)) throw new Reply(400, "案例不存在");
        return c;
    }

    private static String time(JsonObject c) {
        long ms = Long.parseLong(c.get("measureTime").getAsString());
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(ms));
    }

    private JsonObject caseList(User user, int pageIndex, int pageSize) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : cases.values()) {
            if (c.get("userId").getAsString().equals(user.id) && "1".equals(c.get("saveFlag").getAsString())) mine.add(0, c);
        }
        JsonArray records = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(mine.size(), pageIndex * pageSize); i++) {
            JsonObject c = mine.get(i);
            JsonObject r = new JsonObject();
            r.addProperty("id", c.get("id").getAsString());
            r.addProperty("name", c.get("caseStudyName").getAsString());
            r.addProperty("measureTime", time(c));
            r.addProperty("thingsName", c.get("thingsName").getAsString());
            records.add(r);
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", mine.size());
        page.addProperty("current", pageIndex);
        page.addProperty("size", pageSize);
        page.addProperty("pages", (mine.size() + pageSize - 1) / pageSize);
        return page;
    }

    private JsonObject caseDetails(User user, String id, String host) {
        JsonObject c = ownCase(user, id);
        JsonObject thing = thing(c.get("thingsId").getAsString());
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("categoryId", thing.get("categoryId").getAsInt());
        d.addProperty("code", thing.get("code").getAsString());
        d.addProperty("deleted", "0");
        d.addProperty("thingType", thing.get("type").getAsString());
        d.addProperty("thingId", thing.get("id").getAsInt());
        d.addProperty("thingsName", c.get("thingsName").getAsString());
        d.addProperty("thingsPictures", "");
        d.addProperty("name", c.get("caseStudyName").getAsString());
        d.addProperty("measureTime", time(c));
        d.addProperty("saveFlag", c.get("saveFlag").getAsString());
        d.addProperty("userId", user.id);
        d.add("version", c.get("version"));
        d.addProperty("url", host + "lp/analyze/page?id=" + id);
        JsonArray list = new JsonArray();
        int n = 0;
        for (JsonElement e : c.getAsJsonArray("list")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("id", id + "-" + ++n);
            row.addProperty("caseStudyId", id);
            row.addProperty("thingsName", thing.get("name").getAsString());
            list.add(row);
        }
        d.add("list", list);
        d.add("resultList", c.get("resultList"));
        return d;
    }

    /** The page that a case's url and share link open. */
    private synchronized String casePage(String id) {
        JsonObject c = cases.get(id);
        if (c == null) return "<html><body><p>案例不存在</p></body></html>";
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(escape(c.get("caseStudyName").getAsString())).append("</title></head><body><h2>")
                .append(escape(c.get("thingsName").getAsString())).append("</h2><table>");
        for (JsonElement e : c.getAsJsonArray("list")) {
            JsonObject row = e.getAsJsonObject();
            html.append("<tr><td>").append(escape(row.get("unitName").getAsString())).append("</td><td>")
                    .append(escape(row.get("unitValue").getAsString())).append("</td></tr>");
        }
        html.append("</table>");
        for (JsonElement g : c.getAsJsonArray("resultList")) {
            JsonObject group = g.getAsJsonObject();
            html.append("<h3>").append(escape(group.get("unitName").getAsString())).append("</h3>");
            JsonElement details = group.get("detailList");
            if (details == null || details.isJsonNull()) continue;
            for (JsonElement t : details.getAsJsonArray()) {
                JsonObject two = t.getAsJsonObject();
                html.append("<h4>").append(escape(two.get("title").getAsString())).append("</h4><ul>");
                JsonElement contents = two.get("contentList");
                if (contents != null && !contents.isJsonNull()) {
                    for (JsonElement r : contents.getAsJsonArray()) {
                        JsonObject three = r.getAsJsonObject();
                        html.append("<li>").append(escape(three.get("kjmc").getAsString())).append(" | ")
                                .append(escape(three.get("mbjg").getAsString())).append(" | ")
                                .append(escape(three.get("mbjx").getAsString())).append("</li>");
                    }
                }
                html.append("</ul>");
            }
        }
        return html.append("</body></html>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- plumbing

    private static String required(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) throw new Reply(400, "缺少参数 " + key);
        return v;
    }

    private static String host(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
