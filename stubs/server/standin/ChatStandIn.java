/*
 * Stand-in for the app's back-end, the chat part (IM token, groups with their join requests and invitations, contacts,
 * how a chat's two users follow or block each other, system notifications, the upload token and the object store
 * chat files go to): its routes and the state they keep, for runs and tests on this machine only. It registers its
 * routes on the StandInServer it belongs to and shares that server's users and tokens.
 *
 * It is also the IM server the IM client (stubs/wildfirechat) talks to, under /im/: a user connects with the IM
 * token that POST api/v1/cs-im/token/get handed out, sends messages, and pulls what reached their inbox. A message
 * is delivered into the inbox of every user of its conversation (both users of a single chat, every member of a
 * group), each copy seen from that user's side. IM users are "uid_<user id>"; groups are numbers.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class ChatStandIn {
    /** IM content types of the notices this server writes into conversations (the IM library's numbers). */
    static final int TYPE_CREATE_GROUP = 104, TYPE_ADD_MEMBER = 105, TYPE_KICKOFF_MEMBER = 106, TYPE_QUIT_GROUP = 107,
            TYPE_DISMISS_GROUP = 108, TYPE_CHANGE_NAME = 110, TYPE_CHANGE_PORTRAIT = 112, TYPE_MUTE_MEMBER = 118, TYPE_PRIVATE_CHAT = 115,
            TYPE_RECALL = 80;
    /** Send refusals, as the IM client reports them (ChatErrorHelper's codes). */
    static final int ERROR_NOT_IN_GROUP = 9, ERROR_BLOCKED = 104, ERROR_MUTED = 108;
    /** Group notices (category family 16): a user asks the owner to let them in (the notification page answers it with
     *  agree/reject users), and the owner invites a user (answered by joining or by reject_invitation). */
    static final int NOTICE_JOIN_REQUEST = 160006, NOTICE_INVITATION = 160002;

    private final StandInServer server;

    /** A group: its data and members (IM user id to role: 0 member, 2 owner, 3 muted). */
    public static final class Group {
        public final String id;
        public volatile String name;
        public volatile String icon = "";
        public volatile String introduction = "";
        public volatile String announcement = "";
        public volatile int announcementEditor;
        public volatile int ownerId;
        public final long createTime = System.currentTimeMillis();
        public final Map<String, Integer> members = new ConcurrentHashMap<>();
        /** The token of its QR code (see StandInServer.groupsByQrToken). */
        public final String qrToken;
        /** Users who asked to join and wait for the owner (a group that needs approval). */
        public volatile boolean audit;
        public volatile int privateChat;
        public final Set<Integer> applicants = ConcurrentHashMap.newKeySet();
        /** Users the owner invited who have not answered yet. */
        public final Set<Integer> invitations = ConcurrentHashMap.newKeySet();

        Group(String id, String name, int ownerId) {
            this.id = id;
            this.name = name;
            this.ownerId = ownerId;
            this.qrToken = "g" + id + Long.toHexString(Double.doubleToLongBits(Math.random()));
        }
    }

    /** IM tokens handed out, to the id of their user. */
    public final Map<String, Integer> imTokens = new ConcurrentHashMap<>();
    /** Each user's inbox: messages (and recall events) in the order they reached the user. */
    public final Map<Integer, List<JsonObject>> inboxes = new ConcurrentHashMap<>();
    /** Groups by id. */
    public final Map<String, Group> groups = new ConcurrentHashMap<>();
    /** Groups the recommended list offers (by id). */
    public final List<String> recommendedGroups = new CopyOnWriteArrayList<>();
    /** Each user's IM settings ("scope:key" to value), e.g. pinned or silenced conversations. */
    public final Map<Integer, Map<String, String>> imSettings = new ConcurrentHashMap<>();
    /** Each user's IM blacklist (IM user ids they refuse messages from). */
    public final Map<Integer, Set<String>> blacklists = new ConcurrentHashMap<>();
    /** Each user's system notifications (Id, Category, Title, Content, Customs, RedirectUrl, Status, SendTime), newest last. */
    public final Map<Integer, List<Map<String, Object>>> notifications = new ConcurrentHashMap<>();
    /** The object store the upload token points the app at (its OSS host, named as a custom domain of the bucket,
     *  so objects sit at "/<key>"): stored files by path. */
    public final Map<String, byte[]> storedObjects = new ConcurrentHashMap<>();
    /** Upload keys handed out with an upload token, to the id of their user. */
    private final Map<String, Integer> uploadKeys = new ConcurrentHashMap<>();
    private com.sun.net.httpserver.HttpServer objectStore;
    private final AtomicLong lastMessageUid = new AtomicLong(1000);
    private final AtomicInteger lastGroupId = new AtomicInteger(5000);
    private final AtomicInteger lastNotificationId = new AtomicInteger();

    ChatStandIn(StandInServer server) {
        this.server = server;
        // the app's API
        server.route("POST /api/v1/cs-im/token/get", this::imToken);
        server.route("GET /api/v1/cs-im/group/info/{id}", r -> teamInfo(group(last(r)), server.signedIn(r)));
        server.route("POST /api/v1/cs-im/group/edit", this::editGroup);
        server.route("POST /api/v4/im2/group/set/announcement", this::setAnnouncement);
        server.route("GET /api/v4/im2/group/share/{id}", r -> {
            server.signedIn(r);
            // the group's code: the app link its IM link handler opens (type 1: join a group by token)
            String data = "{\"token\":\"" + group(last(r)).qrToken + "\"}";
            return Map.of("value", "followmeapp://im_handler?type=1&data="
                    + java.net.URLEncoder.encode(java.util.Base64.getEncoder().encodeToString(
                    data.getBytes(java.nio.charset.StandardCharsets.UTF_8)), java.nio.charset.StandardCharsets.UTF_8));
        });
        server.route("GET /api/v4/im2/group/apply", this::applyGroup);
        server.route("GET /api/v4/im2/group/join", this::scanJoin);
        server.route("POST /api/v1/cs-im/group/leave/{id}", this::leaveGroup);
        server.route("POST /api/v1/cs-im/group/delete/{id}", this::deleteGroup);
        server.route("POST /api/v4/im2/group/invite/users", r -> changeMembers(r, true));
        server.route("POST /api/v4/im2/group/kick/users", r -> changeMembers(r, false));
        server.route("POST /api/v1/cs-im/group/member/mute", this::muteMembers);
        server.route("POST /api/v4/im2/group/agree/users", r -> answerUsers(r, true));
        server.route("POST /api/v4/im2/group/reject/users", r -> answerUsers(r, false));
        server.route("POST /api/v1/cs-im/group/reject_invitation/{groupId}", this::refuseInvitation);
        server.route("GET /api/v1-app/social2/relation", this::relation);
        server.route("GET /api/v4/im2/group/recommend/list", this::recommendGroups);
        server.route("GET /api/v4/im2/search", this::search);
        server.route("GET /api/v1/cs-im/chat/contacts", this::contacts);
        server.route("GET /api/v4/message/user/msg", this::systemMessages);
        server.route("GET /api/v4/message/user/unread/data", this::unread);
        server.route("GET /api/v4/account/user/setting", this::userSetting);
        // chat images and group pictures go to the object store with this token
        server.route("POST /api/v4/social/upload/video/token/v2", this::uploadToken);
        // the IM server
        server.route("POST /im/connect", r -> Map.of("userId", imId(imUser(r)), "serverTime", System.currentTimeMillis()));
        server.route("POST /im/send", this::send);
        server.route("GET /im/pull", this::pull);
        server.route("POST /im/recall", this::recall);
        server.route("GET /im/messages", this::history);
        server.route("GET /im/user", r -> {
            imUser(r);
            return imUserInfo(r.query.get("uid"));
        });
        server.route("GET /im/group", r -> {
            imUser(r);
            return imGroupInfo(group(r.query.get("groupId")));
        });
        server.route("GET /im/group/members", r -> {
            imUser(r);
            return imMembers(group(r.query.get("groupId")));
        });
        server.route("POST /im/group/modify", this::modifyGroup);
        server.route("GET /im/settings", r -> {
            int user = imUser(r);
            return Map.of("settings", settingsOf(user), "blacklist", blacklists.getOrDefault(user, Set.of()));
        });
        server.route("POST /im/setting", r -> {
            JsonObject b = body(r);
            settingsOf(imUser(r)).put(b.get("scope").getAsInt() + ":" + b.get("key").getAsString(), b.get("value").getAsString());
            return null;
        });
        server.route("POST /im/blacklist", r -> {
            JsonObject b = body(r);
            Set<String> list = blacklists.computeIfAbsent(imUser(r), k -> ConcurrentHashMap.newKeySet());
            if (b.get("black").getAsBoolean()) list.add(b.get("userId").getAsString());
            else list.remove(b.get("userId").getAsString());
            return null;
        });
    }

    // ---- what the back-end does on its own (a brand or the operators): groups and notifications ----

    /** Creates a group owned by ownerId with these members, as the back-end does, and tells its members. */
    public Group createGroup(int ownerId, String name, int... memberIds) {
        Group g = new Group(String.valueOf(lastGroupId.incrementAndGet()), name, ownerId);
        g.members.put(imId(ownerId), 2);
        for (int id : memberIds) g.members.putIfAbsent(imId(id), 0);
        groups.put(g.id, g);
        publishQr(g);
        JsonObject notice = new JsonObject();
        notice.addProperty("groupId", g.id);
        notice.addProperty("creator", imId(ownerId));
        notice.addProperty("groupName", name);
        groupNotice(g, ownerId, TYPE_CREATE_GROUP, notice);
        return g;
    }

    /** The owner invites the user into the group: the invitation waits for the user's answer and reaches them as a group notice. */
    public void invite(Group g, int userId) {
        if (g.invitations.add(userId)) groupNotification(userId, NOTICE_INVITATION, g, g.ownerId, " invites you to ");
    }

    /** Adds a system notification for the user, unread, and returns its id. */
    public int notify(int userId, int category, String title, String content, String customs, String redirectUrl) {
        Map<String, Object> m = new LinkedHashMap<>();
        int id = lastNotificationId.incrementAndGet();
        m.put("Id", id);
        m.put("Category", category);
        m.put("Title", title);
        m.put("Content", content);
        m.put("Customs", customs);
        m.put("RedirectUrl", redirectUrl);
        m.put("IsDynamic", false);
        m.put("Status", 0);
        List<Map<String, Object>> list = notifications.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
        // each one later than the one before, so the newest is the last added
        m.put("SendTime", Math.max(System.currentTimeMillis(), list.isEmpty() ? 0 : (Long) list.get(list.size() - 1).get("SendTime") + 1));
        list.add(m);
        return id;
    }

    /** Sends a message as the user (what their IM client does): delivers it and returns the delivered copy. */
    public JsonObject sendAs(int userId, int conversationType, String target, JsonObject payload) throws StandInServer.ApiError {
        return post(userId, conversationType, target, payload, true);
    }

    /** Delivers a message; checked: as a user's send (member of the group, not muted, not blocked). */
    private JsonObject post(int userId, int conversationType, String target, JsonObject payload, boolean checked)
            throws StandInServer.ApiError {
        String sender = imId(userId);
        List<Integer> to = new ArrayList<>();
        if (conversationType == 1) {
            Group g = groups.get(target);
            if (g == null || checked && !g.members.containsKey(sender)) throw new StandInServer.ApiError(ERROR_NOT_IN_GROUP, "not in this group");
            Integer role = g.members.get(sender);
            if (checked && role != null && role == 3) throw new StandInServer.ApiError(ERROR_MUTED, "muted in this group");
            for (String m : g.members.keySet()) to.add(userIdOf(m));
            if (!to.contains(userId)) to.add(userId);
        } else {
            int other = userIdOf(target);
            if (blacklists.getOrDefault(other, Set.of()).contains(sender)) throw new StandInServer.ApiError(ERROR_BLOCKED, "blocked");
            to.add(userId);
            if (other != userId) to.add(other);
        }
        long uid = lastMessageUid.incrementAndGet();
        long time = System.currentTimeMillis();
        JsonObject sent = null;
        for (int user : to) {
            JsonObject m = new JsonObject();
            m.addProperty("kind", "message");
            m.addProperty("messageUid", uid);
            m.addProperty("sender", sender);
            JsonObject conversation = new JsonObject();
            conversation.addProperty("type", conversationType);
            // a single chat is kept, on each side, under the other user
            conversation.addProperty("target", conversationType == 0 && user != userId ? sender : target);
            conversation.addProperty("line", 0);
            m.add("conversation", conversation);
            m.add("payload", payload.deepCopy());
            m.addProperty("serverTime", time);
            deliver(user, m);
            if (user == userId) sent = m;
        }
        return sent;
    }

    /** The message contents (payloads) the user's inbox holds, in order: what reached their client. */
    public List<JsonObject> received(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : inboxes.getOrDefault(userId, List.of())) {
            if (m.get("kind").getAsString().equals("message")) list.add(m);
        }
        return list;
    }

    public static String imId(int userId) {
        return "uid_" + userId;
    }

    static int userIdOf(String imId) throws StandInServer.ApiError {
        try {
            return Integer.parseInt(imId.substring(imId.indexOf("uid_") + 4));
        } catch (RuntimeException e) {
            throw new StandInServer.ApiError(404, "no such user");
        }
    }

    // ---- the app's API ----

    /** A short-lived upload key for the caller, and where to put files with it (the object store). */
    private Object uploadToken(StandInServer.Request r) throws StandInServer.ApiError {
        int user = server.signedIn(r);
        String key = "upload" + user + "x" + Long.toHexString(Double.doubleToLongBits(Math.random()));
        uploadKeys.put(key, user);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accessKeyId", key);
        m.put("accessKeySecret", "secret-" + key);
        m.put("securityToken", "sts-" + key);
        m.put("bucket", "chat-files");
        m.put("endpoint", "http://localhost:" + objectStore().getAddress().getPort());
        m.put("uploadPath", "im/" + user);
        return m;
    }

    /** The object store (started on first use): PUT keeps a file signed with a handed-out key, GET gives it back. */
    private synchronized com.sun.net.httpserver.HttpServer objectStore() throws StandInServer.ApiError {
        if (objectStore == null) {
            try {
                objectStore = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
            } catch (java.io.IOException e) {
                throw new StandInServer.ApiError(500, "object store: " + e.getMessage());
            }
            objectStore.createContext("/", this::storeObject);
            objectStore.start();
        }
        return objectStore;
    }

    private void storeObject(com.sun.net.httpserver.HttpExchange ex) throws java.io.IOException {
        byte[] in = ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath();
        // signed requests carry "OSS <key>:<signature>"
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String key = auth != null && auth.startsWith("OSS ") && auth.indexOf(':') > 4 ? auth.substring(4, auth.indexOf(':')) : "";
        byte[] out = new byte[0];
        int status;
        if (!uploadKeys.containsKey(key)) {
            status = 403;
            out = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>InvalidAccessKeyId</Code><Message>unknown key</Message></Error>"
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/xml");
        } else if (ex.getRequestMethod().equals("PUT")) {
            storedObjects.put(path, in);
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(in)) + "\"");
            status = 200;
        } else if (storedObjects.containsKey(path)) {
            out = storedObjects.get(path);
            status = 200;
        } else {
            status = 404;
        }
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private Object imToken(StandInServer.Request r) throws StandInServer.ApiError {
        int user = server.signedIn(r);
        String token = "im" + java.util.UUID.randomUUID().toString().replace("-", "");
        imTokens.put(token, user);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", imId(user));
        m.put("token", token);
        m.put("imageResizeParam", "");
        m.put("servers", List.of(server.baseUrl()));
        return m;
    }

    private Map<String, Object> teamInfo(Group g, int caller) {
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> owner = server.users.getOrDefault(g.ownerId, Map.of());
        Map<String, Object> editor = server.users.getOrDefault(g.announcementEditor, Map.of());
        m.put("id", Integer.parseInt(g.id));
        m.put("name", g.name);
        m.put("icon", g.icon);
        m.put("introduction", g.introduction);
        m.put("memberCount", g.members.size());
        m.put("ownerId", g.ownerId);
        m.put("ownerName", owner.getOrDefault("nickName", ""));
        m.put("ownerAvatar", owner.getOrDefault("avatar", ""));
        m.put("announcement", g.announcement);
        m.put("announcementEditorAvatar", editor.getOrDefault("avatar", ""));
        m.put("announcementEditorNickName", editor.getOrDefault("nickName", ""));
        m.put("announcementEditorUserId", g.announcementEditor);
        m.put("createTime", g.createTime);
        m.put("isInGroup", g.members.containsKey(imId(caller)));
        m.put("isCanDelete", g.ownerId == caller);
        return m;
    }

    /** Keeps the group's QR code answerable by the shared route (GET api/v1/cs-im/group/qrcode/{token}). */
    private void publishQr(Group g) {
        Map<String, Object> m = new LinkedHashMap<>(teamInfo(g, g.ownerId));
        m.put("isInGroup", false);
        m.put("isCanDelete", false);
        server.groupsByQrToken.put(g.qrToken, m);
    }

    private Object editGroup(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        JsonObject b = body(r);
        Group g = group(str(b, "groupId"));
        owner(g, caller);
        if (b.has("name")) {
            String name = b.get("name").getAsString().trim();
            if (name.isEmpty()) throw new StandInServer.ApiError(400, "name empty");
            g.name = name;
            JsonObject notice = new JsonObject();
            notice.addProperty("groupId", g.id);
            notice.addProperty("operateUser", imId(caller));
            notice.addProperty("name", name);
            groupNotice(g, caller, TYPE_CHANGE_NAME, notice);
        }
        if (b.has("icon")) {
            g.icon = b.get("icon").getAsString();
            JsonObject notice = new JsonObject();
            notice.addProperty("groupId", g.id);
            notice.addProperty("operateUser", imId(caller));
            groupNotice(g, caller, TYPE_CHANGE_PORTRAIT, notice);
        }
        if (b.has("introduction")) g.introduction = b.get("introduction").getAsString();
        if (b.has("announcement")) {
            g.announcement = b.get("announcement").getAsString();
            g.announcementEditor = caller;
        }
        publishQr(g);
        return null;
    }

    private Object setAnnouncement(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        JsonObject b = body(r);
        Group g = group(str(b, "GroupId"));
        owner(g, caller);
        g.announcement = str(b, "Announcement");
        g.announcementEditor = caller;
        publishQr(g);
        return null;
    }

    /** Joins a group at once ("3"; so does an invited user), or (audit) waits for the owner ("1": applied); a member already: "4". */
    private Object applyGroup(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        Group g = group(r.query.get("GroupId"));
        return Map.of("value", join(g, caller));
    }

    /** What the user's app does to join the group (see applyGroup). */
    public String join(Group g, int caller) {
        if (g.members.containsKey(imId(caller))) return "4";
        if (g.audit && !g.invitations.contains(caller)) {
            if (g.applicants.add(caller)) groupNotification(g.ownerId, NOTICE_JOIN_REQUEST, g, caller, " asks to join ");
            return "1";
        }
        admit(g, caller, caller);
        return "3";
    }

    /** Lets the user in (answering their invitation or request), and tells the members. */
    private void admit(Group g, int user, int operator) {
        if (g.invitations.remove(user)) answered(user, g, g.ownerId, true);
        if (g.applicants.remove(user)) answered(g.ownerId, g, user, true);
        g.members.put(imId(user), 0);
        JsonObject notice = new JsonObject();
        notice.addProperty("groupId", g.id);
        notice.addProperty("invitor", imId(operator));
        JsonArray invitees = new JsonArray();
        invitees.add(imId(user));
        notice.add("invitees", invitees);
        groupNotice(g, operator, TYPE_ADD_MEMBER, notice);
        publishQr(g);
    }

    /** The owner lets in (agree) or turns away the users who asked to join; an invited user may so answer for themself. */
    private Object answerUsers(StandInServer.Request r, boolean agree) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        JsonObject b = body(r);
        Group g = group(str(b, "groupId"));
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : b.has("operateUsers") ? b.getAsJsonArray("operateUsers") : new JsonArray()) {
            int id = userIdOf("uid_" + e.getAsString().replace("uid_", ""));
            if (!(caller == g.ownerId && g.applicants.contains(id) || caller == id && g.invitations.contains(id))) {
                throw new StandInServer.ApiError(404, "no request to join of this user");
            }
            ids.add(id);
        }
        if (ids.isEmpty()) throw new StandInServer.ApiError(400, "operateUsers empty");
        for (int id : ids) {
            if (agree) admit(g, id, caller);
            else {
                if (g.applicants.remove(id)) answered(g.ownerId, g, id, false);
                if (g.invitations.remove(id)) answered(id, g, g.ownerId, false);
            }
        }
        return null;
    }

    /** The caller refuses the owner's invitation to the group. */
    private Object refuseInvitation(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        Group g = group(last(r));
        if (!g.invitations.remove(caller)) throw new StandInServer.ApiError(404, "no invitation to this group");
        answered(caller, g, g.ownerId, false);
        return null;
    }

    /** A group notice to the user about another user of the group (who asks, or who invites), its Customs as the notification page reads them. */
    private void groupNotification(int to, int category, Group g, int about, String verb) {
        Map<String, Object> u = server.users.getOrDefault(about, Map.of());
        JsonObject c = new JsonObject();
        c.addProperty("GroupId", g.id);
        c.addProperty("UserId", String.valueOf(about));
        c.addProperty("NickName", String.valueOf(u.getOrDefault("nickName", "")));
        c.addProperty("AvatarUrl", String.valueOf(u.getOrDefault("avatar", "")));
        notify(to, category, c.get("NickName").getAsString() + verb + g.name, g.name, c.toString(), "");
    }

    /** The user's group notices about the group and the other user are answered: read, their text the answer. */
    private void answered(int to, Group g, int about, boolean agreed) {
        for (Map<String, Object> m : notifications.getOrDefault(to, List.of())) {
            if ((Integer) m.get("Category") / 10000 != 16) continue;
            JsonElement c = com.google.gson.JsonParser.parseString(String.valueOf(m.get("Customs")));
            if (c.isJsonObject() && new JsonPrimitive(g.id).equals(c.getAsJsonObject().get("GroupId"))
                    && new JsonPrimitive(String.valueOf(about)).equals(c.getAsJsonObject().get("UserId"))) {
                m.put("Status", 1);
                m.put("Content", agreed ? "Accepted" : "Refused");
            }
        }
    }

    /** How the caller and the other user of a 1:1 chat stand: who follows whom, and whether the caller blocked them. */
    private Object relation(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        int other = Integer.parseInt(r.query.getOrDefault("targetId", "0"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("attentionHe", server.follows.getOrDefault(caller, Set.of()).contains(other));
        m.put("attentionMe", server.follows.getOrDefault(other, Set.of()).contains(caller));
        m.put("fmBlockedHim", server.user.blocks.getOrDefault(caller, Set.of()).contains(other)
                || blacklists.getOrDefault(caller, Set.of()).contains(imId(other)));
        return m;
    }

    private Object scanJoin(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        String link = r.query.getOrDefault("Link", "");
        for (Group g : groups.values()) {
            if (link.endsWith(g.qrToken)) return Map.of("status", join(g, caller));
        }
        throw new StandInServer.ApiError(404, "this group code is no longer valid");
    }

    private Object leaveGroup(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        Group g = group(last(r));
        if (!g.members.containsKey(imId(caller))) throw new StandInServer.ApiError(ERROR_NOT_IN_GROUP, "not in this group");
        if (g.ownerId == caller) throw new StandInServer.ApiError(400, "the owner cannot leave the group");
        JsonObject notice = new JsonObject();
        notice.addProperty("groupId", g.id);
        notice.addProperty("operator", imId(caller));
        groupNotice(g, caller, TYPE_QUIT_GROUP, notice);
        g.members.remove(imId(caller));
        publishQr(g);
        return teamInfo(g, caller);
    }

    private Object deleteGroup(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        Group g = group(last(r));
        owner(g, caller);
        JsonObject notice = new JsonObject();
        notice.addProperty("groupId", g.id);
        notice.addProperty("operator", imId(caller));
        groupNotice(g, caller, TYPE_DISMISS_GROUP, notice);
        groups.remove(g.id);
        server.groupsByQrToken.remove(g.qrToken);
        return teamInfo(g, caller);
    }

    private Object changeMembers(StandInServer.Request r, boolean add) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        JsonObject b = body(r);
        Group g = group(str(b, "groupId"));
        if (!add) owner(g, caller);
        else if (!g.members.containsKey(imId(caller))) throw new StandInServer.ApiError(ERROR_NOT_IN_GROUP, "not in this group");
        JsonArray users = b.has("operateUsers") ? b.getAsJsonArray("operateUsers") : new JsonArray();
        if (users.size() == 0) throw new StandInServer.ApiError(400, "operateUsers empty");
        JsonArray ids = new JsonArray();
        for (JsonElement e : users) {
            String id = e.getAsString().startsWith("uid_") ? e.getAsString() : imId(Integer.parseInt(e.getAsString()));
            if (!server.users.containsKey(userIdOf(id))) throw new StandInServer.ApiError(404, "no such user");
            if (!add && userIdOf(id) == g.ownerId) throw new StandInServer.ApiError(400, "the owner cannot be removed");
            ids.add(id);
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("groupId", g.id);
        if (add) {
            for (JsonElement id : ids) g.members.putIfAbsent(id.getAsString(), 0);
            notice.addProperty("invitor", imId(caller));
            notice.add("invitees", ids);
            groupNotice(g, caller, TYPE_ADD_MEMBER, notice);
        } else {
            notice.addProperty("operator", imId(caller));
            notice.add("kickedMembers", ids);
            // the removed members hear of it too, then leave
            groupNotice(g, caller, TYPE_KICKOFF_MEMBER, notice);
            for (JsonElement id : ids) g.members.remove(id.getAsString());
        }
        publishQr(g);
        return null;
    }

    private Object muteMembers(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        JsonObject b = body(r);
        Group g = group(str(b, "groupId"));
        owner(g, caller);
        boolean mute = b.has("mute") && b.get("mute").getAsBoolean();
        JsonArray ids = new JsonArray();
        for (JsonElement e : b.has("targetUsers") ? b.getAsJsonArray("targetUsers") : new JsonArray()) {
            String id = imId(e.getAsInt());
            if (!g.members.containsKey(id)) throw new StandInServer.ApiError(ERROR_NOT_IN_GROUP, "not in this group");
            if (e.getAsInt() != g.ownerId) g.members.put(id, mute ? 3 : 0);
            ids.add(id);
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("groupId", g.id);
        notice.addProperty("operator", imId(caller));
        notice.addProperty("type", mute ? "1" : "0");
        notice.add("memberIds", ids);
        groupNotice(g, caller, TYPE_MUTE_MEMBER, notice);
        return null;
    }

    private Object recommendGroups(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : recommendedGroups) {
            Group g = groups.get(id);
            if (g == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("groupId", Long.parseLong(g.id));
            m.put("name", g.name);
            m.put("icon", g.icon);
            m.put("introduction", g.introduction);
            m.put("status", g.members.containsKey(imId(caller)) ? 3 : g.applicants.contains(caller) ? 4 : 1);
            m.put("isAudit", g.audit);
            m.put("memberCount", g.members.size());
            m.put("lastMessages", List.of());
            list.add(m);
        }
        return Map.of("items", list.isEmpty() ? List.of() : List.of(Map.of("name", "", "items", list)));
    }

    /** Users by nickname (type 0 or 1) and groups by name (type 0 or 2), one page of each. */
    private Object search(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        String key = r.query.getOrDefault("keyword", "").trim().toLowerCase();
        int type = Integer.parseInt(r.query.getOrDefault("type", "0"));
        int page = Math.max(1, Integer.parseInt(r.query.getOrDefault("PageIndex", "1")));
        int size = Math.max(1, Integer.parseInt(r.query.getOrDefault("PageSize", "10")));
        List<Object> users = new ArrayList<>();
        List<Object> found = new ArrayList<>();
        if (!key.isEmpty() && type != 2) {
            for (Map<String, Object> u : server.users.values()) {
                String nick = String.valueOf(u.getOrDefault("nickName", ""));
                if (!nick.toLowerCase().contains(key)) continue;
                Map<String, Object> base = new LinkedHashMap<>();
                base.put("UserId", String.valueOf(u.get("id")));
                base.put("NickName", nick);
                base.put("AvatarUrl", u.getOrDefault("avatar", ""));
                base.put("AccountRole", u.getOrDefault("accountRole", 0));
                found.add(Map.of("BaseInfo", base));
            }
        }
        users.addAll(page(found, page, size));
        found.clear();
        if (!key.isEmpty() && type != 1) {
            for (Group g : groups.values()) {
                if (!g.name.toLowerCase().contains(key)) continue;
                Map<String, Object> owner = server.users.getOrDefault(g.ownerId, Map.of());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("GroupId", g.id);
                m.put("GroupName", g.name);
                m.put("Icon", g.icon);
                m.put("Introduction", g.introduction);
                m.put("MemberCount", g.members.size());
                m.put("OwnerNickname", owner.getOrDefault("nickName", ""));
                m.put("OwnerAvatar", owner.getOrDefault("avatar", ""));
                m.put("Audit", g.audit);
                // 3: the caller is a member (the chat opens), 1: not yet (the join request opens)
                m.put("Status", g.members.containsKey(imId(caller)) ? 3 : 1);
                found.add(m);
            }
        }
        return Map.of("users", Map.of("items", users), "groups", Map.of("items", page(found, page, size)));
    }

    /** The users the caller follows and those they chat with one to one. */
    private Object contacts(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        Set<Integer> ids = new LinkedHashSet<>(server.follows.getOrDefault(caller, Set.of()));
        for (JsonObject m : received(caller)) {
            JsonObject c = m.getAsJsonObject("conversation");
            if (c.get("type").getAsInt() == 0) ids.add(userIdOf(c.get("target").getAsString()));
        }
        ids.remove(caller);
        List<Object> items = new ArrayList<>();
        for (int id : ids) {
            Map<String, Object> u = server.users.get(id);
            if (u == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", String.valueOf(id));
            m.put("nickname", u.getOrDefault("nickName", ""));
            m.put("avatar", u.getOrDefault("avatar", ""));
            m.put("flag", 0);
            items.add(m);
        }
        return pageOf(items, items.size());
    }

    /** The caller's notifications whose category family (its first two digits) is among Categories, newest first. */
    private Object systemMessages(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        Set<Integer> families = new LinkedHashSet<>();
        for (String c : r.query.getOrDefault("Categories", "").split(",")) {
            if (!c.isBlank()) families.add(Integer.parseInt(c.trim()) / 10000);
        }
        List<Map<String, Object>> all = notifications.getOrDefault(caller, List.of());
        List<Object> list = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> m = all.get(i);
            if (families.isEmpty() || families.contains((Integer) m.get("Category") / 10000)) list.add(m);
        }
        int page = Math.max(1, Integer.parseInt(r.query.getOrDefault("PageIndex", "1")));
        int size = Math.max(1, Integer.parseInt(r.query.getOrDefault("PageSize", "15")));
        List<Object> items = page(list, page, size);
        // what was listed has been read
        for (Object o : items) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) o;
            if (!families.contains(16)) m.put("Status", 1);
        }
        List<Object> answered = new ArrayList<>();
        for (Object o : items) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = new LinkedHashMap<>((Map<String, Object>) o);
            answered.add(m);
        }
        return pageOf(answered, list.size());
    }

    /** Per category family: its unread count and its latest notification. */
    private Object unread(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        Map<Integer, Map<String, Object>> byFamily = new LinkedHashMap<>();
        for (Map<String, Object> m : notifications.getOrDefault(caller, List.of())) {
            int family = (Integer) m.get("Category") / 10000 * 10000;
            Map<String, Object> entry = byFamily.computeIfAbsent(family, f -> new LinkedHashMap<>(Map.of("CategoryOrEntrance", f, "Unread", 0)));
            if ((Integer) m.get("Status") == 0) entry.put("Unread", (Integer) entry.get("Unread") + 1);
            entry.put("lastMsg", new LinkedHashMap<>(m));
        }
        List<Object> items = new ArrayList<>(byFamily.values());
        return pageOf(items, items.size());
    }

    /** One setting of the caller, from the same settings PUT /api/v4/account/user/setting stores. */
    private Object userSetting(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        String type = r.query.get("SettingType");
        if (type == null || type.isEmpty()) throw new StandInServer.ApiError(400, "SettingType missing");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("settingType", type);
        m.put("settingContent", server.userSettings.get(type));
        return m;
    }

    // ---- the IM server ----

    private int imUser(StandInServer.Request r) throws StandInServer.ApiError {
        String token = r.query.get("token");
        Integer user = token == null ? null : imTokens.get(token);
        if (user == null) throw new StandInServer.ApiError(401, "IM token not valid");
        return user;
    }

    private Object send(StandInServer.Request r) throws StandInServer.ApiError {
        int user = imUser(r);
        JsonObject b = body(r);
        JsonObject c = b.getAsJsonObject("conversation");
        JsonObject sent = sendAs(user, c.get("type").getAsInt(), c.get("target").getAsString(), b.getAsJsonObject("payload"));
        return Map.of("messageUid", sent.get("messageUid").getAsLong(), "timestamp", sent.get("serverTime").getAsLong());
    }

    /** The entries of the caller's inbox after the given position, and the new position. */
    private Object pull(StandInServer.Request r) throws StandInServer.ApiError {
        int user = imUser(r);
        int after = Integer.parseInt(r.query.getOrDefault("after", "0"));
        List<JsonObject> inbox = inboxes.getOrDefault(user, List.of());
        int size = inbox.size();
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, after); i < size; i++) list.add(inbox.get(i));
        JsonObject m = new JsonObject();
        m.add("messages", list);
        m.addProperty("position", size);
        return m;
    }

    /** The sender (or a group's owner) recalls a message: every copy becomes a recall notice. */
    private Object recall(StandInServer.Request r) throws StandInServer.ApiError {
        int user = imUser(r);
        long uid = body(r).get("messageUid").getAsLong();
        JsonObject original = null;
        for (JsonObject m : inboxes.getOrDefault(user, List.of())) {
            if (m.get("kind").getAsString().equals("message") && m.get("messageUid").getAsLong() == uid) original = m;
        }
        if (original == null) throw new StandInServer.ApiError(404, "no such message");
        JsonObject c = original.getAsJsonObject("conversation");
        boolean owner = c.get("type").getAsInt() == 1 && groups.containsKey(c.get("target").getAsString())
                && groups.get(c.get("target").getAsString()).ownerId == user;
        if (!original.get("sender").getAsString().equals(imId(user)) && !owner) {
            throw new StandInServer.ApiError(403, "only the sender can recall this message");
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("contentType", TYPE_RECALL);
        JsonObject content = new JsonObject();
        content.addProperty("operatorId", imId(user));
        content.addProperty("messageUid", uid);
        payload.addProperty("content", content.toString());
        for (Map.Entry<Integer, List<JsonObject>> e : inboxes.entrySet()) {
            boolean had = false;
            for (JsonObject m : e.getValue()) {
                if (m.get("kind").getAsString().equals("message") && m.get("messageUid").getAsLong() == uid) {
                    m.add("payload", payload.deepCopy());
                    had = true;
                }
            }
            if (had) {
                JsonObject event = new JsonObject();
                event.addProperty("kind", "recall");
                event.addProperty("messageUid", uid);
                event.addProperty("operator", imId(user));
                event.add("payload", payload.deepCopy());
                deliver(e.getKey(), event);
            }
        }
        return null;
    }

    /** The caller's messages of one conversation older than messageUid "before" (0: the newest), at most count. */
    private Object history(StandInServer.Request r) throws StandInServer.ApiError {
        int user = imUser(r);
        int type = Integer.parseInt(r.query.getOrDefault("type", "0"));
        String target = r.query.getOrDefault("target", "");
        long before = Long.parseLong(r.query.getOrDefault("before", "0"));
        int count = Integer.parseInt(r.query.getOrDefault("count", "20"));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject m : received(user)) {
            JsonObject c = m.getAsJsonObject("conversation");
            if (c.get("type").getAsInt() == type && c.get("target").getAsString().equals(target)
                    && (before == 0 || m.get("messageUid").getAsLong() < before)) {
                matching.add(m);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : matching.subList(Math.max(0, matching.size() - count), matching.size())) list.add(m);
        return list;
    }

    private Map<String, Object> imUserInfo(String imId) throws StandInServer.ApiError {
        int id = userIdOf(imId == null ? "" : imId);
        Map<String, Object> u = server.users.get(id);
        if (u == null) throw new StandInServer.ApiError(404, "no such user");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", imId(id));
        m.put("name", String.valueOf(id));
        m.put("displayName", u.getOrDefault("nickName", ""));
        m.put("portrait", u.getOrDefault("avatar", ""));
        m.put("extra", "{\"accountRole\":\"" + u.getOrDefault("accountRole", 0) + "\"}");
        m.put("updateDt", System.currentTimeMillis());
        return m;
    }

    private Map<String, Object> imGroupInfo(Group g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("target", g.id);
        m.put("name", g.name);
        m.put("portrait", g.icon);
        m.put("owner", imId(g.ownerId));
        m.put("memberCount", g.members.size());
        m.put("privateChat", g.privateChat);
        return m;
    }

    private List<Object> imMembers(Group g) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : g.members.entrySet()) {
            list.add(Map.of("groupId", g.id, "memberId", e.getKey(), "type", e.getValue()));
        }
        return list;
    }

    /** The IM client's group change (ModifyGroupInfoType Modify_Group_PrivateChat: value 1 forbids private chat between members), by the owner. */
    private Object modifyGroup(StandInServer.Request r) throws StandInServer.ApiError {
        int user = imUser(r);
        JsonObject b = body(r);
        Group g = group(str(b, "groupId"));
        owner(g, user);
        if (!"Modify_Group_PrivateChat".equals(str(b, "type"))) throw new StandInServer.ApiError(400, "unknown change");
        g.privateChat = Integer.parseInt(str(b, "value"));
        JsonObject notice = new JsonObject();
        notice.addProperty("groupId", g.id);
        notice.addProperty("operator", imId(user));
        notice.addProperty("type", String.valueOf(g.privateChat));
        groupNotice(g, user, TYPE_PRIVATE_CHAT, notice);
        return null;
    }

    private Map<String, String> settingsOf(int user) {
        return imSettings.computeIfAbsent(user, k -> new ConcurrentHashMap<>());
    }

    // ---- helpers ----

    private void deliver(int user, JsonObject entry) {
        inboxes.computeIfAbsent(user, k -> new CopyOnWriteArrayList<>()).add(entry);
    }

    /** A notice in the group's conversation, from the user who caused it, to every member. */
    private void groupNotice(Group g, int operator, int type, JsonObject content) {
        JsonObject payload = new JsonObject();
        payload.addProperty("contentType", type);
        payload.addProperty("content", content.toString());
        try {
            post(operator, 1, g.id, payload, false);
        } catch (StandInServer.ApiError e) {
            throw new IllegalStateException(e);
        }
    }

    private Group group(String id) throws StandInServer.ApiError {
        Group g = id == null ? null : groups.get(id);
        if (g == null) throw new StandInServer.ApiError(404, "no such group");
        return g;
    }

    private static void owner(Group g, int caller) throws StandInServer.ApiError {
        if (g.ownerId != caller) throw new StandInServer.ApiError(403, "only the group owner can do this");
    }

    private static String last(StandInServer.Request r) {
        return r.path.substring(r.path.lastIndexOf('/') + 1);
    }

    private static JsonObject body(StandInServer.Request r) throws StandInServer.ApiError {
        if (r.body == null || !r.body.isJsonObject()) throw new StandInServer.ApiError(400, "body missing");
        return r.body.getAsJsonObject();
    }

    private static String str(JsonObject b, String key) throws StandInServer.ApiError {
        if (!b.has(key) || b.get(key).isJsonNull()) throw new StandInServer.ApiError(400, key + " missing");
        return b.get(key).getAsString();
    }

    private static List<Object> page(List<Object> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, Object> pageOf(List<Object> items, int total) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("items", items);
        m.put("count", total);
        return m;
    }
}
