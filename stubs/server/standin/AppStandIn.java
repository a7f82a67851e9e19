/*
 * Stand-in for the app's back-end, the app module's part (main screen, its push hub and dialogs, feedback): its routes and the state they keep, for runs and tests on this machine
 * only. It registers its routes on the StandInServer it belongs to and shares that server's users and tokens.
 *
 * Beside the routes it runs the push hub the app's SignalR client (ActiveValueSocket) connects to, on a port of
 * its own (pushUrl()): a SignalR negotiate answered over HTTP, then a WebSocket speaking SignalR's JSON hub
 * protocol (records ending in 0x1E). The hub pushes each user the messages push(..) queues for them, to every
 * connection of that user, or at their next connection when none is open.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public final class AppStandIn {
    private static final char RECORD_END = '\u001e';

    private final StandInServer server;
    private final Gson gson = new Gson();

    // ---- state ----
    /** Brokers' brand labels the brand popup offers (brokerId, title, brokerName, logo, labelId). */
    public final List<Map<String, Object>> brandLabels = new CopyOnWriteArrayList<>();
    /** The brokers each user trades with (their accounts' broker ids): the popup's "my brokers". */
    public final Map<Integer, Set<Integer>> userBrokers = new ConcurrentHashMap<>();
    /** Every message the hub was given to push (userId, SignalRType, Content, delivered), oldest first. */
    public final List<Map<String, Object>> pushes = new CopyOnWriteArrayList<>();
    /** Ids of the users with an open hub connection (once per connection). */
    public final List<Integer> hubUsers = new CopyOnWriteArrayList<>();
    /** Every hub method the app invoked, as "userId target", oldest first. */
    public final List<String> hubInvocations = new CopyOnWriteArrayList<>();

    /** connection token handed out at negotiate, to the user it was given to */
    private final Map<String, Integer> connectionTokens = new ConcurrentHashMap<>();
    private Hub hub;
    private ServerSocket front;

    AppStandIn(StandInServer server) {
        this.server = server;
        // the H5 pages this part's screens open: the new-user notice, the invite page a screenshot's QR code links
        server.pages.put(410001, "/h5/410001");
        server.pages.put(430003, "/h5/430003");
        server.route("GET /api/v4/social/broker/user/labels", this::brandPop);
    }

    /** The brand labels to offer: all of them, or with isMineBroker=1 those of the caller's own brokers. */
    private Object brandPop(StandInServer.Request r) throws StandInServer.ApiError {
        boolean mine = "1".equals(r.query.get("isMineBroker"));
        Set<Integer> brokers = mine ? userBrokers.getOrDefault(server.signedIn(r), Set.of()) : null;
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> label : brandLabels) {
            if (brokers == null || brokers.contains((Integer) label.get("brokerId"))) items.add(label);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isShowPop", !items.isEmpty());
        m.put("items", items);
        return m;
    }

    // ---- the push hub ----

    /** The hub's URL (the app's push URL); starts the hub on first use. */
    public synchronized String pushUrl() {
        if (front == null) {
            try {
                CountDownLatch started = new CountDownLatch(1);
                hub = new Hub(started);
                hub.setDaemon(true);
                hub.setReuseAddr(true);
                hub.start();
                started.await();
                front = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
                Thread accept = new Thread(this::acceptLoop, "push-hub");
                accept.setDaemon(true);
                accept.start();
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("push hub did not start", e);
            }
        }
        return "http://127.0.0.1:" + front.getLocalPort() + "/signalr";
    }

    /**
     * Queues a message for the user: the hub invokes the client's "Send" with {SignalRType, Content} (Content the
     * JSON of content) on each open connection of that user, or on their next one.
     */
    public void push(int userId, int signalRType, Object content) {
        Map<String, Object> message = new ConcurrentHashMap<>();
        message.put("userId", userId);
        message.put("SignalRType", signalRType);
        message.put("Content", content instanceof String ? content : gson.toJson(content));
        message.put("delivered", false);
        pushes.add(message);
        if (hub != null) hub.deliver(userId);
    }

    /** The front door of the hub's port: negotiate is answered here, a WebSocket upgrade goes on to the hub. */
    private void acceptLoop() {
        while (true) {
            try {
                Socket client = front.accept();
                Thread t = new Thread(() -> serveFront(client), "push-hub-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serveFront(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            byte[] head = readHead(in);
            String text = new String(head, StandardCharsets.ISO_8859_1);
            String[] requestLine = text.substring(0, text.indexOf("\r\n")).split(" ");
            Map<String, String> headers = new LinkedHashMap<>();
            for (String line : text.split("\r\n")) {
                int i = line.indexOf(':');
                if (i > 0) headers.put(line.substring(0, i).trim().toLowerCase(), line.substring(i + 1).trim());
            }
            if (requestLine[0].equals("POST") && requestLine[1].contains("/negotiate")) {
                in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
                negotiate(client.getOutputStream(), headers.get("authorization"));
                return;
            }
            try (Socket ws = new Socket(InetAddress.getLoopbackAddress(), hub.getPort())) {
                ws.getOutputStream().write(head);
                Thread up = new Thread(() -> pipe(in, outputOf(ws)), "push-hub-up");
                up.setDaemon(true);
                up.start();
                pipe(ws.getInputStream(), client.getOutputStream());
            }
        } catch (IOException | RuntimeException e) {
            // the connection ended
        }
    }

    /** A signed-in caller gets a connection token for the WebSocket; anyone else is refused. */
    private void negotiate(OutputStream out, String authorization) throws IOException {
        Integer userId = authorization != null && authorization.startsWith("Bearer ")
                ? server.tokens.get(authorization.substring(7).trim()) : null;
        String body;
        String status;
        if (userId == null) {
            status = "401 Unauthorized";
            body = "";
        } else {
            String token = UUID.randomUUID().toString();
            connectionTokens.put(token, userId);
            JsonObject m = new JsonObject();
            m.addProperty("negotiateVersion", 1);
            m.addProperty("connectionId", UUID.randomUUID().toString());
            m.addProperty("connectionToken", token);
            m.add("availableTransports", JsonParser.parseString(
                    "[{\"transport\":\"WebSockets\",\"transferFormats\":[\"Text\",\"Binary\"]}]"));
            status = "200 OK";
            body = m.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
        out.flush();
    }

    /** The request line and headers, up to and with the blank line that ends them. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last = 0;
        int b;
        while (last != 0x0D0A0D0A && (b = in.read()) >= 0) {
            head.write(b);
            last = (last << 8) | b;
        }
        return head.toByteArray();
    }

    private static OutputStream outputOf(Socket s) {
        try {
            return s.getOutputStream();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void pipe(InputStream from, OutputStream to) {
        byte[] buf = new byte[8192];
        try {
            int n;
            while ((n = from.read(buf)) >= 0) {
                to.write(buf, 0, n);
                to.flush();
            }
        } catch (IOException e) {
            // one side closed
        } finally {
            try {
                to.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /** The WebSocket side of the hub: SignalR's JSON hub protocol. */
    private final class Hub extends WebSocketServer {
        private final CountDownLatch started;

        Hub(CountDownLatch started) {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            this.started = started;
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String descriptor = handshake.getResourceDescriptor();
            int i = descriptor.indexOf("id=");
            Integer userId = i < 0 ? null : connectionTokens.remove(descriptor.substring(i + 3).split("&")[0]);
            if (userId == null) {
                conn.close(1008, "no connection for this id");
                return;
            }
            conn.setAttachment(new int[] {userId, 0});
            hubUsers.add(userId);
        }

        /** The client sends its records as binary frames of UTF-8 text. */
        @Override
        public void onMessage(WebSocket conn, ByteBuffer message) {
            onMessage(conn, StandardCharsets.UTF_8.decode(message).toString());
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            int[] who = conn.getAttachment();
            if (who == null) return;
            for (String record : message.split(String.valueOf(RECORD_END))) {
                if (record.isBlank()) continue;
                JsonObject m = JsonParser.parseString(record).getAsJsonObject();
                if (!m.has("type")) {
                    // the handshake: {"protocol":"json","version":1}
                    if (!"json".equals(m.has("protocol") ? m.get("protocol").getAsString() : "")) {
                        conn.send("{\"error\":\"only the json protocol\"}" + RECORD_END);
                        conn.close();
                        return;
                    }
                    conn.send("{}" + RECORD_END);
                    who[1] = 1;
                    deliver(who[0]);
                    continue;
                }
                switch (m.get("type").getAsInt()) {
                    case 1:
                        hubInvocations.add(who[0] + " " + m.get("target").getAsString());
                        break;
                    case 6:
                        conn.send("{\"type\":6}" + RECORD_END);
                        break;
                    case 7:
                        conn.close();
                        break;
                    default:
                        break;
                }
            }
        }

        /** Sends the user's undelivered messages on each of their open, handshaken connections. */
        synchronized void deliver(int userId) {
            List<WebSocket> open = new ArrayList<>();
            for (WebSocket c : getConnections()) {
                int[] who = c.getAttachment();
                if (who != null && who[0] == userId && who[1] == 1 && c.isOpen()) open.add(c);
            }
            if (open.isEmpty()) return;
            for (Map<String, Object> message : pushes) {
                if (!message.get("userId").equals(userId) || Boolean.TRUE.equals(message.get("delivered"))) continue;
                JsonObject payload = new JsonObject();
                payload.addProperty("SignalRType", (Integer) message.get("SignalRType"));
                payload.addProperty("Content", (String) message.get("Content"));
                JsonObject invocation = new JsonObject();
                invocation.addProperty("type", 1);
                invocation.addProperty("target", "Send");
                invocation.add("arguments", gson.toJsonTree(List.of(payload.toString())));
                for (WebSocket c : open) c.send(invocation + String.valueOf(RECORD_END));
                message.put("delivered", true);
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            int[] who = conn.getAttachment();
            if (who != null) hubUsers.remove((Integer) who[0]);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) started.countDown();
        }
    }
}
