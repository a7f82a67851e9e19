/*
 * Stand-in for the app's back-end (mapi + hybrid hosts), for runs and tests on this machine only.
 * A small HTTP server on 127.0.0.1 that answers in the app's own envelope {code, message, data}
 * (basiclib.net.model.basemodel.Response: code 0 is success) from state it keeps in memory.
 * The app reaches it through its own environment setting: url_type=2 with url_personal_node and
 * url_personal_hybrid pointing here (see Config.BaseUrlManager and ChooseUrlActivity).
 * Ads are an outside service: this stand-in keeps no ads and answers "no ad" (data null).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInServer {

    /** One handler a route: gets the request, returns the data of a success envelope or throws ApiError. */
    interface Handler {
        Object handle(Request request) throws ApiError;
    }

    /** A failure answered in the envelope, with the app's HTTP status 200 and a non-zero code. */
    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final JsonElement body;
        final Map<String, List<String>> headers;

        Request(String method, String path, Map<String, String> query, JsonElement body,
                Map<String, List<String>> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }
    }

    // ---- who asks: the users, the tokens they were given, whom they follow (the parts below share these) ----
    /** The back-end's users by id, each the profile fields of the app's UserModel (e.g. "id", "nickName"); a route answers them under the names its own model reads. */
    public final Map<Integer, Map<String, Object>> users = new ConcurrentHashMap<>();
    /** Tokens handed out at login, to the id of their user. */
    public final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /** Whom each user follows: user id to the ids of the users they follow. */
    public final Map<Integer, Set<Integer>> follows = new ConcurrentHashMap<>();
    private final AtomicInteger lastUserId = new AtomicInteger(100000);

    // ---- state ----
    /** H5 pages this host serves, by the code the app looks them up with. */
    public final Map<Integer, String> pages = new ConcurrentHashMap<>();
    /** Host white list the web views may open. */
    public final List<String> webviewWhiteHosts = new CopyOnWriteArrayList<>(List.of(".webportal.example", "127.0.0.1"));
    /** Release channels of the app (name, value, online version, switch), as the app config lists them. */
    public final List<Map<String, Object>> channels = new CopyOnWriteArrayList<>();
    /** Feature switches of the app config (e.g. "partner": the partner programme entry). */
    public final Map<String, Object> appSwitch = new ConcurrentHashMap<>(Map.of("partner", false));
    /** Menu entries of the app config. */
    public final List<Map<String, Object>> menus = new CopyOnWriteArrayList<>();
    /** The trading competition's page on this host, which the app config names as contestUrl. */
    public volatile String contestPage = "/h5/competition";
    /** Public config values, by key. */
    public final Map<String, String> pubConfig = new ConcurrentHashMap<>();
    /** The Android app's module config ("pub.modules.android" unless pubConfig holds that key): its version and
     *  tabs; the web-view host white list goes with it. */
    public volatile String modulesVersion = "1";
    public final List<Map<String, Object>> modules = new CopyOnWriteArrayList<>();
    /** Every app-log batch the app uploaded, oldest first. */
    public final List<JsonElement> appLogs = new CopyOnWriteArrayList<>();
    /** While true the log host takes no uploads and answers them with an error (the app then keeps its lines). */
    public volatile boolean appLogsRefused;
    /** The newest release the update check offers (newVersion, apkUrl, updateDesc, forceUpdate); null: none. */
    public volatile Map<String, Object> latestRelease;
    /** Files this host serves for download (e.g. release packages), by path. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Short share links the app asked for (each request body: linkAction, linkType, name, ...), oldest first;
     *  the shareId of each is its place in this list, from 1. */
    public final List<JsonElement> qrLinks = new CopyOnWriteArrayList<>();
    /** IM groups that a scanned group code leads to, by the code's token (id, name, isInGroup, ...). */
    public final Map<String, Map<String, Object>> groupsByQrToken = new ConcurrentHashMap<>();
    /** Every push feedback the app sent (url, id, type), oldest first. */
    public final List<JsonElement> pushFeedbacks = new CopyOnWriteArrayList<>();
    /** The user's settings, by SettingType (e.g. "PushSwitch" -> "1"). */
    public final Map<String, String> userSettings = new ConcurrentHashMap<>();
    /** Paths that another server of this stand-in answers (its WebSocket endpoints), to the URL there. */
    public final Map<String, String> redirects = new ConcurrentHashMap<>();
    /** Every request seen, as "METHOD path", oldest first. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer server;

    // ---- the parts of the back-end, each with its own routes and state in a file beside this one ----
    public final UserStandIn user = new UserStandIn(this);
    public final AppStandIn app = new AppStandIn(this);
    public final SocialStandIn social = new SocialStandIn(this);
    public final SocialDirectoryStandIn socialDirectory = new SocialDirectoryStandIn(this);
    public final TradersStandIn traders = new TradersStandIn(this);
    public final TradeStandIn trade = new TradeStandIn(this);
    public final ChatStandIn chat = new ChatStandIn(this);
    public final OldApiStandIn oldApi = new OldApiStandIn(this);

    public StandInServer() {
        for (String tab : new String[] {"home", "Follow", "market", "Competition", "ChatRoom", "account"}) {
            modules.add(new LinkedHashMap<>(Map.of("key", "app-module/" + tab, "name", tab, "s", 1, "extra", Map.of())));
        }
        for (int code : new int[] {47002001, 47002002, 47002005, 47002011, 47002012, 47002015, 48202001,
                48301001, 48302001, 48303001, 48404001, 48405001, 48406001, 48407001, 48501001, 48501002,
                48502001, 50002001, 50002006, 50002008, 50002009, 50002010}) {
            pages.put(code, "/h5/" + code);
        }
        route("GET /api/v1/business/contents/single", r -> null);
        route("GET /api/v1/business/contents/feed", r -> List.of());
        route("GET /api/v1/business/contents/carousel", r -> null);
        route("GET /api/v1/hybrid/urls", this::jsUrls);
        route("GET /api/v1-app/common/app/config", r -> appConfig());
        route("GET /api/o/v1/appconfig/getValue", this::configValues);
        route("POST /api/v2/qrcode/link/new", this::newQrLink);
        route("GET /api/v1/cs-im/group/qrcode/{token}", this::groupByQrToken);
        route("POST /api/v1-app/other/messageFeedback", r -> {
            pushFeedbacks.add(r.body);
            return null;
        });
        route("PUT /api/v4/account/user/setting", this::putUserSetting);
        route("GET /api/v1-app/push/update/version", this::updateVersion);
        route("POST /api/v2/tools/app/log", r -> {
            if (r.body == null || !r.body.isJsonObject() || !r.body.getAsJsonObject().has("log")) {
                throw new ApiError(400, "log missing");
            }
            if (appLogsRefused) {
                throw new ApiError(503, "logs not taken");
            }
            appLogs.add(r.body);
            return null;
        });
    }

    void route(String key, Handler handler) {
        if (routes.putIfAbsent(key, handler) != null) throw new IllegalStateException("route registered twice: " + key);
    }

    /** Adds a user with these profile fields (its "id" is set here) and returns the new id. */
    public int addUser(Map<String, Object> profile) {
        int id = lastUserId.incrementAndGet();
        Map<String, Object> user = new ConcurrentHashMap<>(profile);
        user.put("id", id);
        users.put(id, user);
        return id;
    }

    /** Hands the user a new token, as a login does. */
    public String newToken(int userId) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** The id of the user a request comes from (its "Authorization: Bearer <token>" header or its USER_TOKEN
     *  cookie), or null when it carries no token this server gave. */
    Integer caller(Request r) {
        String token = null;
        List<String> auth = r.headers.get("Authorization");
        if (auth != null && !auth.isEmpty() && auth.get(0).startsWith("Bearer ")) {
            token = auth.get(0).substring(7).trim();
        }
        List<String> cookies = r.headers.get("Cookie");
        if (token == null && cookies != null) {
            for (String c : String.join(";", cookies).split(";")) {
                if (c.trim().startsWith("USER_TOKEN=")) token = c.trim().substring(11);
            }
        }
        return token == null ? null : tokens.get(token);
    }

    /** As caller(r), but a request that carries no token this server gave is refused. */
    int signedIn(Request r) throws ApiError {
        Integer id = caller(r);
        if (id == null) throw new ApiError(401, "not logged in");
        return id;
    }

    /** Starts on 127.0.0.1 at the given port (0: any free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private Object jsUrls(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Integer> codes = new ArrayList<>(pages.keySet());
        Collections.sort(codes);
        for (int code : codes) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", code);
            m.put("url", baseUrl() + pages.get(code) + "?lang=" + r.query.getOrDefault("lang", ""));
            m.put("showTitle", true);
            m.put("prefetch", false);
            list.add(m);
        }
        return list;
    }

    private Object appConfig() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("webviewWhiteHost", webviewWhiteHosts);
        m.put("channels", channels);
        m.put("menus", menus);
        m.put("appSwitch", appSwitch);
        m.put("contestUrl", baseUrl() + contestPage);
        return m;
    }

    private Object configValues(Request r) {
        Map<String, String> values = new LinkedHashMap<>();
        String keys = r.query.get("keys");
        if (keys == null) {
            values.putAll(pubConfig);
        } else {
            for (String k : keys.split(",")) {
                if (pubConfig.containsKey(k)) values.put(k, pubConfig.get(k));
                else if (k.equals("pub.modules.android")) values.put(k, gson.toJson(moduleConfig()));
            }
        }
        return values;
    }

    private Map<String, Object> moduleConfig() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("version", modulesVersion);
        m.put("defaultTabKey", modules.isEmpty() ? "" : modules.get(0).get("key"));
        m.put("m", modules);
        m.put("r", List.of());
        m.put("webviewWhiteHost", Map.of("enable", 1, "list", webviewWhiteHosts));
        return m;
    }

    /** isUpdate when latestRelease's newVersion is above the asking app's version (dotted numbers). */
    private Object updateVersion(Request r) {
        Map<String, Object> release = latestRelease;
        Map<String, Object> m = new LinkedHashMap<>();
        boolean newer = release != null
                && compareVersions(String.valueOf(release.get("newVersion")), r.query.getOrDefault("version", "")) > 0;
        if (newer) m.putAll(release);
        m.put("isUpdate", newer);
        return m;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private Object newQrLink(Request r) throws ApiError {
        if (r.body == null || !r.body.isJsonObject() || !r.body.getAsJsonObject().has("linkAction")) {
            throw new ApiError(400, "linkAction missing");
        }
        qrLinks.add(r.body);
        return Map.of("shareId", String.valueOf(qrLinks.size()));
    }

    private Object groupByQrToken(Request r) throws ApiError {
        Map<String, Object> group = groupsByQrToken.get(r.path.substring(r.path.lastIndexOf('/') + 1));
        if (group == null) {
            throw new ApiError(404, "no group for this code");
        }
        return group;
    }

    private Object putUserSetting(Request r) throws ApiError {
        if (r.body == null || !r.body.isJsonObject() || !r.body.getAsJsonObject().has("SettingType")) {
            throw new ApiError(400, "SettingType missing");
        }
        JsonObject form = r.body.getAsJsonObject();
        userSettings.put(form.get("SettingType").getAsString(),
                form.has("SettingContent") ? form.get("SettingContent").getAsString() : "");
        return null;
    }

    /** The route for "METHOD path"; a segment "{name}" of a route takes any one segment there. */
    private Handler find(String key) {
        Handler h = routes.get(key);
        if (h != null) return h;
        String[] parts = key.split("/", -1);
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String[] k = e.getKey().split("/", -1);
            boolean match = k.length == parts.length;
            for (int i = 0; match && i < k.length; i++) {
                match = k[i].equals(parts[i]) || (k[i].contains("{") && !parts[i].isEmpty());
            }
            if (match) return e.getValue();
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath().replaceAll("/+", "/");
        requests.add(ex.getRequestMethod() + " " + path);
        byte[] in = ex.getRequestBody().readAllBytes();
        byte[] file = files.get(path);
        if (file != null) {
            write(ex, 200, "application/octet-stream", file);
            return;
        }
        if (path.startsWith("/h5/")) {
            String title = path.substring(4);
            write(ex, 200, "text/html; charset=utf-8",
                    "<!doctype html><html><head><title>" + title + "</title></head><body><h1>" + title
                            + "</h1></body></html>");
            return;
        }
        String elsewhere = redirects.get(path);
        if (elsewhere != null) {
            // a path another server of this stand-in answers (a WebSocket endpoint): the client follows
            ex.getResponseHeaders().set("Location", elsewhere);
            ex.sendResponseHeaders(307, -1);
            ex.close();
            return;
        }
        Handler h = find(ex.getRequestMethod() + " " + path);
        JsonObject envelope = new JsonObject();
        int status = 200;
        if (h == null) {
            status = 404;
            envelope.addProperty("code", 404);
            envelope.addProperty("message", "no such endpoint on the stand-in server: " + path);
        } else {
            try {
                String text = new String(in, StandardCharsets.UTF_8);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                // a form (Retrofit @FormUrlEncoded) arrives as an object of its fields, like a JSON body
                JsonElement body = in.length == 0 ? null : type != null && type.startsWith("application/x-www-form-urlencoded")
                        ? gson.toJsonTree(query(text)) : type != null && type.startsWith("multipart/form-data")
                        ? multipart(in, type) : JsonParser.parseString(text);
                Object data = h.handle(new Request(ex.getRequestMethod(), path, query(uri.getRawQuery()), body,
                        ex.getRequestHeaders()));
                envelope.addProperty("code", 0);
                envelope.addProperty("message", "");
                envelope.add("data", gson.toJsonTree(data));
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("message", e.getMessage());
            } catch (RuntimeException e) {
                envelope.addProperty("code", 400);
                envelope.addProperty("message", "bad request: " + e.getMessage());
            }
        }
        write(ex, status, "application/json; charset=utf-8", gson.toJson(envelope));
    }

    /** A multipart form as an object of its parts: a text part as its text, a file part as
     *  {filename, contentType, base64} of its bytes. */
    private static JsonObject multipart(byte[] in, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(in, StandardCharsets.ISO_8859_1);
        JsonObject parts = new JsonObject();
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            String content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                JsonObject f = new JsonObject();
                f.addProperty("filename", file.group(1));
                java.util.regex.Matcher ct = java.util.regex.Pattern.compile("(?i)content-type: *(\\S+)").matcher(head);
                f.addProperty("contentType", ct.find() ? ct.group(1) : "");
                f.addProperty("base64", java.util.Base64.getEncoder().encodeToString(
                        content.getBytes(StandardCharsets.ISO_8859_1)));
                parts.add(name.group(1), f);
            } else {
                parts.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return parts;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            String k = i < 0 ? p : p.substring(0, i);
            String v = i < 0 ? "" : p.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void write(HttpExchange ex, int status, String type, String text) throws IOException {
        write(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Runs the stand-in on its own: java ... standin.StandInServer [port] */
    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer();
        int port = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
    }
}
