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
import java.util.concurrent.ConcurrentHashMap;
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
    /** Public config values, by key. */
    public final Map<String, String> pubConfig = new ConcurrentHashMap<>();
    /** Every app-log batch the app uploaded, oldest first. */
    public final List<JsonElement> appLogs = new CopyOnWriteArrayList<>();
    /** Every request seen, as "METHOD path", oldest first. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer server;

    public StandInServer() {
        for (int code : new int[] {47002001, 47002002, 47002005, 47002011, 47002012, 47002015, 48202001,
                48301001, 48302001, 48303001, 48404001, 48405001, 48406001, 48407001, 48501001, 48501002,
                48502001, 50002001, 50002006, 50002008, 50002009, 50002010}) {
            pages.put(code, "/h5/" + code);
        }
        route("GET /api/v1/business/contents/single", r -> null);
        route("GET /api/v1/hybrid/urls", this::jsUrls);
        route("GET /api/v1-app/common/app/config", r -> appConfig());
        route("GET /api/o/v1/appconfig/getValue", this::configValues);
        route("POST /api/v2/tools/app/log", r -> {
            if (r.body == null || !r.body.isJsonObject() || !r.body.getAsJsonObject().has("log")) {
                throw new ApiError(400, "log missing");
            }
            appLogs.add(r.body);
            return null;
        });
    }

    void route(String key, Handler handler) {
        routes.put(key, handler);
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
            }
        }
        return values;
    }

    private void serve(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath().replaceAll("/+", "/");
        requests.add(ex.getRequestMethod() + " " + path);
        byte[] in = ex.getRequestBody().readAllBytes();
        if (path.startsWith("/h5/")) {
            String title = path.substring(4);
            write(ex, 200, "text/html; charset=utf-8",
                    "<!doctype html><html><head><title>" + title + "</title></head><body><h1>" + title
                            + "</h1></body></html>");
            return;
        }
        Handler h = routes.get(ex.getRequestMethod() + " " + path);
        JsonObject envelope = new JsonObject();
        int status = 200;
        if (h == null) {
            status = 404;
            envelope.addProperty("code", 404);
            envelope.addProperty("message", "no such endpoint on the stand-in server: " + path);
        } else {
            try {
                JsonElement body = in.length == 0 ? null : JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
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
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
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
