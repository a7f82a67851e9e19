// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): the
// client entry point. It talks to the IM server given to init() over HTTP (the back-end stand-in's
// /im/ routes: connect, send, pull, recall, history, users, groups, members, settings, blacklist)
// and keeps what a client keeps locally: the message content types it can decode (the built-in
// notices and those registered with their @ContentTag), the user and token given to connect(), the
// messages of this process (sent, received, inserted) and the conversations they form (list,
// drafts, unread counts, pinned and silenced state), and the users, groups and members it fetched.
// After connect() it pulls its inbox from the server a few times a second; what arrives is stored,
// counted as unread when its content counts, and told to the listeners on the main thread. A
// user, group or member not known yet is fetched from the server on the calling thread.
package cn.wildfirechat.remote;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import cn.wildfirechat.client.ConnectionStatus;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.message.core.PersistFlag;
import cn.wildfirechat.message.notification.AddGroupMemberNotificationContent;
import cn.wildfirechat.message.notification.ChangeGroupNameNotificationContent;
import cn.wildfirechat.message.notification.ChangeGroupPortraitNotificationContent;
import cn.wildfirechat.message.notification.CreateGroupNotificationContent;
import cn.wildfirechat.message.notification.DismissGroupNotificationContent;
import cn.wildfirechat.message.notification.FriendAddedMessageContent;
import cn.wildfirechat.message.notification.FriendGreetingMessageContent;
import cn.wildfirechat.message.notification.GroupAllowMemberNotificationContent;
import cn.wildfirechat.message.notification.GroupJoinTypeNotificationContent;
import cn.wildfirechat.message.notification.GroupMuteMemberNotificationContent;
import cn.wildfirechat.message.notification.GroupMuteNotificationContent;
import cn.wildfirechat.message.notification.GroupNotificationMessageContent;
import cn.wildfirechat.message.notification.GroupPrivateChatNotificationContent;
import cn.wildfirechat.message.notification.GroupSetManagerNotificationContent;
import cn.wildfirechat.message.notification.KickoffGroupMemberNotificationContent;
import cn.wildfirechat.message.notification.KickoffGroupMemberVisibleNotificationContent;
import cn.wildfirechat.message.notification.ModifyGroupAliasNotificationContent;
import cn.wildfirechat.message.notification.NotificationMessageContent;
import cn.wildfirechat.message.notification.QuitGroupNotificationContent;
import cn.wildfirechat.message.notification.QuitGroupVisibleNotificationContent;
import cn.wildfirechat.message.notification.TipNotificationContent;
import cn.wildfirechat.message.notification.TransferGroupOwnerNotificationContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.ConversationSearchResult;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.GroupSearchResult;
import cn.wildfirechat.model.ModifyGroupInfoType;
import cn.wildfirechat.model.UnreadCount;
import cn.wildfirechat.model.UserInfo;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK keeps a persistent connection to the IM server and stores messages, conversations and
 * profiles in a local database. This stub instead polls the server over HTTP and keeps all of that
 * in memory, so it is lost when the process ends or when init() runs again.
 */
public class ChatManager {

    /** Error code given to callbacks when the server cannot be reached or the client is not connected. */
    private static final int NOT_CONNECTED = -1;
    /** How often the inbox is pulled while connected. */
    private static final long PULL_MILLIS = 200;
    /** Setting scopes this client keeps its conversation states under (key: the conversation's key). */
    private static final int SCOPE_CONVERSATION_SILENT = 1, SCOPE_GLOBAL_SILENT = 2, SCOPE_CONVERSATION_TOP = 3;

    @SuppressWarnings("unchecked")
    private static final Class<? extends MessageContent>[] BUILT_IN = new Class[] {
            TipNotificationContent.class, FriendAddedMessageContent.class, FriendGreetingMessageContent.class,
            CreateGroupNotificationContent.class, AddGroupMemberNotificationContent.class,
            KickoffGroupMemberNotificationContent.class, QuitGroupNotificationContent.class,
            DismissGroupNotificationContent.class, TransferGroupOwnerNotificationContent.class,
            ChangeGroupNameNotificationContent.class, ModifyGroupAliasNotificationContent.class,
            ChangeGroupPortraitNotificationContent.class, GroupMuteNotificationContent.class,
            GroupJoinTypeNotificationContent.class, GroupPrivateChatNotificationContent.class,
            GroupSetManagerNotificationContent.class, GroupMuteMemberNotificationContent.class,
            GroupAllowMemberNotificationContent.class, KickoffGroupMemberVisibleNotificationContent.class,
            QuitGroupVisibleNotificationContent.class};

    private static volatile ChatManager instance;

    private final String serverUrl;
    private final Gson gson = new Gson();
    private final ScheduledExecutorService network = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "im-client");
        t.setDaemon(true);
        return t;
    });
    private final Map<Integer, Class<? extends MessageContent>> contentTypes = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Conversation, List<Message>> messages = new LinkedHashMap<>();
    private final Map<Conversation, ConversationInfo> conversations = new LinkedHashMap<>();
    private final Set<Long> knownUids = new HashSet<>();
    private final Map<String, UserInfo> users = new ConcurrentHashMap<>();
    private final Map<String, GroupInfo> groups = new ConcurrentHashMap<>();
    private final Map<String, List<GroupMember>> members = new ConcurrentHashMap<>();
    private final Map<String, String> settings = new ConcurrentHashMap<>();
    private final Set<String> blacklist = ConcurrentHashMap.newKeySet();
    private volatile String userId;
    private volatile String token;
    private volatile int connectionStatus = ConnectionStatus.ConnectionStatusUnconnected;
    private volatile boolean closed;
    private final AtomicBoolean pulling = new AtomicBoolean();
    private int inboxPosition;
    private long lastMessageId;

    private final List<OnReceiveMessageListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<OnSendMessageListener> sendListeners = new CopyOnWriteArrayList<>();
    private final List<OnRecallMessageListener> recallListeners = new CopyOnWriteArrayList<>();
    private final List<OnConversationInfoUpdateListener> conversationInfoListeners = new CopyOnWriteArrayList<>();
    private final List<OnRemoveConversationListener> removeConversationListeners = new CopyOnWriteArrayList<>();
    private final List<OnClearMessageListener> clearMessageListeners = new CopyOnWriteArrayList<>();
    private final List<OnConnectionStatusChangeListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final List<OnUserInfoUpdateListener> userInfoListeners = new CopyOnWriteArrayList<>();
    private final List<OnGroupInfoUpdateListener> groupInfoListeners = new CopyOnWriteArrayList<>();
    private final List<OnGroupMembersUpdateListener> groupMembersListeners = new CopyOnWriteArrayList<>();
    private final List<OnSettingUpdateListener> settingListeners = new CopyOnWriteArrayList<>();
    private final List<OnFriendUpdateListener> friendListeners = new CopyOnWriteArrayList<>();
    private final List<OnDeleteMessageListener> deleteListeners = new CopyOnWriteArrayList<>();
    private final List<OnMessageUpdateListener> updateListeners = new CopyOnWriteArrayList<>();

    private ChatManager(String imServerHost) {
        if (imServerHost == null || imServerHost.isEmpty()) {
            serverUrl = null;
        } else {
            String url = imServerHost.contains("://") ? imServerHost : "https://" + imServerHost;
            serverUrl = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        }
        for (Class<? extends MessageContent> type : BUILT_IN) {
            registerMessageContent(type);
        }
    }

    /**
     * Starts the client of this process for the IM server at imServerHost (a host name, or a URL
     * with its scheme). A client started before is closed: its state belongs to the earlier start.
     * No connection is made here, only by connect().
     */
    public static void init(Application context, String imServerHost) {
        synchronized (ChatManager.class) {
            if (instance != null) {
                instance.close();
            }
            instance = new ChatManager(imServerHost);
        }
    }

    /**
     * Before init() this stub quietly makes a client with no server, and every request of that
     * client fails with NOT_CONNECTED. The SDK throws when it was not initialized.
     */
    public static ChatManager Instance() {
        if (instance == null) {
            synchronized (ChatManager.class) {
                if (instance == null) {
                    instance = new ChatManager(null);
                }
            }
        }
        return instance;
    }

    /** Runs r on the main thread, unless this client was closed by then (a later start replaced it). */
    private void post(Runnable r) {
        if (!closed) {
            mainHandler.post(() -> {
                if (!closed) {
                    r.run();
                }
            });
        }
    }

    private void close() {
        closed = true;
        network.shutdownNow();
    }

    // Listeners: each heard on the main thread.

    public void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListeners.remove(listener);
    }

    public void addSendMessageListener(OnSendMessageListener listener) {
        if (listener != null && !sendListeners.contains(listener)) {
            sendListeners.add(listener);
        }
    }

    public void removeSendMessageListener(OnSendMessageListener listener) {
        sendListeners.remove(listener);
    }

    public void addRecallMessageListener(OnRecallMessageListener listener) {
        if (listener != null && !recallListeners.contains(listener)) {
            recallListeners.add(listener);
        }
    }

    public void removeRecallMessageListener(OnRecallMessageListener listener) {
        recallListeners.remove(listener);
    }

    public void addConversationInfoUpdateListener(OnConversationInfoUpdateListener listener) {
        if (listener != null && !conversationInfoListeners.contains(listener)) {
            conversationInfoListeners.add(listener);
        }
    }

    public void removeConversationInfoUpdateListener(OnConversationInfoUpdateListener listener) {
        conversationInfoListeners.remove(listener);
    }

    public void addRemoveConversationListener(OnRemoveConversationListener listener) {
        if (listener != null && !removeConversationListeners.contains(listener)) {
            removeConversationListeners.add(listener);
        }
    }

    public void removeRemoveConversationListener(OnRemoveConversationListener listener) {
        removeConversationListeners.remove(listener);
    }

    public void addClearMessageListener(OnClearMessageListener listener) {
        if (listener != null && !clearMessageListeners.contains(listener)) {
            clearMessageListeners.add(listener);
        }
    }

    public void removeClearMessageListener(OnClearMessageListener listener) {
        clearMessageListeners.remove(listener);
    }

    public void addConnectionChangeListener(OnConnectionStatusChangeListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionChangeListener(OnConnectionStatusChangeListener listener) {
        connectionListeners.remove(listener);
    }

    public void addUserInfoUpdateListener(OnUserInfoUpdateListener listener) {
        if (listener != null && !userInfoListeners.contains(listener)) {
            userInfoListeners.add(listener);
        }
    }

    public void removeUserInfoUpdateListener(OnUserInfoUpdateListener listener) {
        userInfoListeners.remove(listener);
    }

    public void addGroupInfoUpdateListener(OnGroupInfoUpdateListener listener) {
        if (listener != null && !groupInfoListeners.contains(listener)) {
            groupInfoListeners.add(listener);
        }
    }

    public void removeGroupInfoUpdateListener(OnGroupInfoUpdateListener listener) {
        groupInfoListeners.remove(listener);
    }

    public void addGroupMembersUpdateListener(OnGroupMembersUpdateListener listener) {
        if (listener != null && !groupMembersListeners.contains(listener)) {
            groupMembersListeners.add(listener);
        }
    }

    public void removeGroupMembersUpdateListener(OnGroupMembersUpdateListener listener) {
        groupMembersListeners.remove(listener);
    }

    public void addSettingUpdateListener(OnSettingUpdateListener listener) {
        if (listener != null && !settingListeners.contains(listener)) {
            settingListeners.add(listener);
        }
    }

    public void removeSettingUpdateListener(OnSettingUpdateListener listener) {
        settingListeners.remove(listener);
    }

    public void addFriendUpdateListener(OnFriendUpdateListener listener) {
        if (listener != null && !friendListeners.contains(listener)) {
            friendListeners.add(listener);
        }
    }

    public void removeFriendUpdateListener(OnFriendUpdateListener listener) {
        friendListeners.remove(listener);
    }

    public void addOnMessageDeleteListener(OnDeleteMessageListener listener) {
        if (listener != null && !deleteListeners.contains(listener)) {
            deleteListeners.add(listener);
        }
    }

    public void removeOnMessageDeleteListener(OnDeleteMessageListener listener) {
        deleteListeners.remove(listener);
    }

    public void addOnMessageUpdateListener(OnMessageUpdateListener listener) {
        if (listener != null && !updateListeners.contains(listener)) {
            updateListeners.add(listener);
        }
    }

    public void removeOnMessageUpdateListener(OnMessageUpdateListener listener) {
        updateListeners.remove(listener);
    }

    /**
     * Registers a content class under the type of its @ContentTag. The class needs the tag and a
     * public no-argument constructor, because incoming payloads are decoded into new instances of it.
     */
    public void registerMessageContent(Class<? extends MessageContent> contentClass) {
        ContentTag tag = contentClass.getAnnotation(ContentTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(contentClass.getName() + " has no @ContentTag");
        }
        try {
            contentClass.getConstructor();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(contentClass.getName() + " needs a public no-argument constructor", e);
        }
        contentTypes.put(tag.type(), contentClass);
    }

    // ---- connection ----

    /**
     * Connects as userId with the IM token the app's back-end gave: the status goes to connecting,
     * then to connected once the server takes the token (or unconnected when it refuses it), and
     * the inbox is pulled from then on.
     */
    public boolean connect(String userId, String token) {
        if (closed) {
            return false;
        }
        boolean sameUser = userId != null && userId.equals(this.userId);
        this.userId = userId;
        this.token = token;
        if (!sameUser) {
            synchronized (this) {
                inboxPosition = 0;
            }
        }
        setStatus(ConnectionStatus.ConnectionStatusConnecting);
        network.execute(this::doConnect);
        return true;
    }

    private void doConnect() {
        String connecting = token;
        try {
            call("POST", "/im/connect", null);
            JsonObject saved = call("GET", "/im/settings", null).getAsJsonObject();
            settings.clear();
            for (Map.Entry<String, JsonElement> e : saved.getAsJsonObject("settings").entrySet()) {
                settings.put(e.getKey(), e.getValue().getAsString());
            }
            blacklist.clear();
            for (JsonElement e : saved.getAsJsonArray("blacklist")) {
                blacklist.add(e.getAsString());
            }
            synchronized (this) {
                for (ConversationInfo info : conversations.values()) {
                    applySettings(info);
                }
            }
            if (!connecting.equals(token)) {
                return;
            }
            setStatus(ConnectionStatus.ConnectionStatusConnected);
            for (OnSettingUpdateListener listener : settingListeners) {
                post(listener::onSettingUpdate);
            }
            if (pulling.compareAndSet(false, true)) {
                network.schedule(this::pull, 0, TimeUnit.MILLISECONDS);
            }
        } catch (ServerError e) {
            // A refused token ends at unconnected here. The SDK reports separate statuses for that
            // case, such as an incorrect token.
            setStatus(ConnectionStatus.ConnectionStatusUnconnected);
            if (e.code == NOT_CONNECTED && !closed) {
                // the server could not be reached: try again
                network.schedule(this::doConnect, 2, TimeUnit.SECONDS);
            }
        }
    }

    private void setStatus(int status) {
        connectionStatus = status;
        for (OnConnectionStatusChangeListener listener : connectionListeners) {
            post(() -> listener.onConnectionStatusChange(status));
        }
    }

    /** The id of the user given to connect(); null before. */
    public String getUserId() {
        return userId;
    }

    /** -1 unconnected (before connect() or refused), 0 connecting, 1 connected. */
    public int getConnectionStatus() {
        return connectionStatus;
    }

    /** Difference between server and local time: both clocks are this machine's. */
    public long getServerDeltaTime() {
        // This stub always returns 0, while the SDK returns the offset it measured against the
        // server's clock.
        return 0;
    }

    // ---- receiving ----

    /** Takes what reached the inbox since the last pull, then pulls again a little later. */
    private void pull() {
        if (closed || connectionStatus != ConnectionStatus.ConnectionStatusConnected) {
            pulling.set(false);
            return;
        }
        try {
            int position;
            synchronized (this) {
                position = inboxPosition;
            }
            JsonObject answer = call("GET", "/im/pull", "after=" + position).getAsJsonObject();
            List<Message> received = new ArrayList<>();
            Set<String> changedGroups = new HashSet<>();
            synchronized (this) {
                for (JsonElement e : answer.getAsJsonArray("messages")) {
                    JsonObject entry = e.getAsJsonObject();
                    if ("recall".equals(entry.get("kind").getAsString())) {
                        recalled(entry.get("messageUid").getAsLong(), entry.getAsJsonObject("payload"));
                        continue;
                    }
                    long uid = entry.get("messageUid").getAsLong();
                    if (!knownUids.add(uid)) {
                        continue;
                    }
                    Message message = decode(entry);
                    if (message == null) {
                        continue;
                    }
                    if (message.content instanceof GroupNotificationMessageContent) {
                        changedGroups.add(message.conversation.target);
                    }
                    PersistFlag flag = flagOf(message.content);
                    if (flag == PersistFlag.Persist || flag == PersistFlag.Persist_And_Count) {
                        store(message, flag == PersistFlag.Persist_And_Count);
                    }
                    received.add(message);
                }
                inboxPosition = answer.get("position").getAsInt();
            }
            for (String groupId : changedGroups) {
                refreshGroup(groupId);
            }
            if (!received.isEmpty()) {
                for (OnReceiveMessageListener listener : receiveListeners) {
                    post(() -> listener.onReceiveMessage(received, false));
                }
            }
        } catch (ServerError e) {
            // not reachable this time: the next pull tries again
        } finally {
            if (!closed && connectionStatus == ConnectionStatus.ConnectionStatusConnected) {
                network.schedule(this::pull, PULL_MILLIS, TimeUnit.MILLISECONDS);
            } else {
                pulling.set(false);
            }
        }
    }

    /** A message as the server delivered it, or null when its content type is unknown here. */
    private Message decode(JsonObject entry) {
        MessageContent content = decodeContent(entry.getAsJsonObject("payload"), entry.get("sender").getAsString());
        if (content == null) {
            return null;
        }
        JsonObject c = entry.getAsJsonObject("conversation");
        Message message = new Message();
        message.conversation = new Conversation(Conversation.ConversationType.values()[c.get("type").getAsInt()],
                c.get("target").getAsString(), c.get("line").getAsInt());
        message.sender = entry.get("sender").getAsString();
        message.content = content;
        message.messageUid = entry.get("messageUid").getAsLong();
        message.serverTime = entry.get("serverTime").getAsLong();
        boolean mine = message.sender.equals(userId);
        message.direction = mine ? MessageDirection.Send : MessageDirection.Receive;
        message.status = mine ? MessageStatus.Sent : MessageStatus.Unread;
        return message;
    }

    private MessageContent decodeContent(JsonObject payloadJson, String sender) {
        MessagePayload payload = gson.fromJson(payloadJson, MessagePayload.class);
        Class<? extends MessageContent> type = contentTypes.get(payload.contentType);
        if (type == null) {
            return null;
        }
        try {
            MessageContent content = type.getConstructor().newInstance();
            content.decode(payload);
            if (content instanceof NotificationMessageContent) {
                ((NotificationMessageContent) content).fromSelf = sender != null && sender.equals(userId);
            }
            return content;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static PersistFlag flagOf(MessageContent content) {
        ContentTag tag = content.getClass().getAnnotation(ContentTag.class);
        return tag == null ? PersistFlag.Persist : tag.flag();
    }

    /** The stored message with this server id now carries the recall notice; the listeners hear of it once. */
    private void recalled(long messageUid, JsonObject payload) {
        for (List<Message> list : messages.values()) {
            for (Message message : list) {
                if (message.messageUid == messageUid && message.content != null
                        && message.content.getMessageContentType() != payload.get("contentType").getAsInt()) {
                    MessageContent content = decodeContent(payload, message.sender);
                    if (content == null) {
                        return;
                    }
                    message.content = content;
                    for (OnRecallMessageListener listener : recallListeners) {
                        post(() -> listener.onRecallMessage(message));
                    }
                    return;
                }
            }
        }
    }

    // ---- users, groups, members ----

    /**
     * The user's profile: the one known, else fetched from the server now. With refresh it is
     * fetched again in the background and the listeners hear of the change. An unknown user is a
     * profile with only the id (updateDt 0).
     */
    public UserInfo getUserInfo(String userId, boolean refresh) {
        if (userId == null) {
            return null;
        }
        UserInfo known = users.get(userId);
        if (known == null) {
            // An unknown user is fetched over HTTP on the calling thread, so this call can block
            // for up to the connect and read timeouts. The SDK answers from its local store
            // without waiting on the network.
            known = fetchUser(userId);
            if (known == null) {
                return new UserInfo(userId);
            }
        } else if (refresh && !closed) {
            network.execute(() -> {
                UserInfo fetched = fetchUser(userId);
                if (fetched != null) {
                    List<UserInfo> list = Collections.singletonList(fetched);
                    for (OnUserInfoUpdateListener listener : userInfoListeners) {
                        post(() -> listener.onUserInfoUpdate(list));
                    }
                }
            });
        }
        return known;
    }

    private UserInfo fetchUser(String userId) {
        try {
            UserInfo user = gson.fromJson(call("GET", "/im/user", "uid=" + encode(userId)), UserInfo.class);
            users.put(userId, user);
            return user;
        } catch (ServerError e) {
            return null;
        }
    }

    /** The user's profile with their nickname in the group (none is kept: the profile itself). */
    public UserInfo getUserInfo(String userId, String groupId, boolean refresh) {
        // groupId is ignored, so groupAlias is never filled. The SDK gives the member's nickname
        // in that group.
        return getUserInfo(userId, refresh);
    }

    /** Users by id, each as getUserInfo gives it. */
    public List<UserInfo> getUserInfos(List<String> userIds, String groupId) {
        List<UserInfo> list = new ArrayList<>();
        if (userIds != null) {
            for (String id : userIds) {
                list.add(getUserInfo(id, groupId, false));
            }
        }
        return list;
    }

    /** The name to show for a user: friend alias, else display name, else the user id. */
    public String getUserDisplayName(UserInfo userInfo) {
        if (userInfo == null) {
            return "";
        }
        if (userInfo.friendAlias != null && !userInfo.friendAlias.isEmpty()) {
            return userInfo.friendAlias;
        }
        if (userInfo.displayName != null && !userInfo.displayName.isEmpty()) {
            return userInfo.displayName;
        }
        return userInfo.uid;
    }

    /**
     * The group: the one known, else fetched now (null when the server has no such group). With
     * refresh it is fetched again in the background and the listeners hear of it.
     */
    public GroupInfo getGroupInfo(String groupId, boolean refresh) {
        if (groupId == null) {
            return null;
        }
        GroupInfo known = groups.get(groupId);
        if (known == null) {
            return fetchGroup(groupId);
        }
        if (refresh && !closed) {
            network.execute(() -> refreshGroup(groupId));
        }
        return known;
    }

    private GroupInfo fetchGroup(String groupId) {
        try {
            GroupInfo group = gson.fromJson(call("GET", "/im/group", "groupId=" + encode(groupId)), GroupInfo.class);
            groups.put(groupId, group);
            return group;
        } catch (ServerError e) {
            return null;
        }
    }

    private List<GroupMember> fetchMembers(String groupId) throws ServerError {
        List<GroupMember> list = new ArrayList<>();
        for (JsonElement e : call("GET", "/im/group/members", "groupId=" + encode(groupId)).getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            GroupMember member = new GroupMember();
            member.groupId = m.get("groupId").getAsString();
            member.memberId = m.get("memberId").getAsString();
            int type = m.get("type").getAsInt();
            for (GroupMember.GroupMemberType t : GroupMember.GroupMemberType.values()) {
                if (t.value() == type) {
                    member.type = t;
                }
            }
            list.add(member);
        }
        members.put(groupId, list);
        return list;
    }

    /** Fetches the group and its members again and tells the listeners. */
    private void refreshGroup(String groupId) {
        GroupInfo group = fetchGroup(groupId);
        if (group != null) {
            List<GroupInfo> list = Collections.singletonList(group);
            for (OnGroupInfoUpdateListener listener : groupInfoListeners) {
                post(() -> listener.onGroupInfoUpdate(list));
            }
        } else {
            groups.remove(groupId);
        }
        try {
            List<GroupMember> list = fetchMembers(groupId);
            for (OnGroupMembersUpdateListener listener : groupMembersListeners) {
                post(() -> listener.onGroupMembersUpdate(groupId, list));
            }
        } catch (ServerError e) {
            members.remove(groupId);
        }
    }

    /** A member of the group, from its members (fetched now when not known); null when not a member. */
    public GroupMember getGroupMember(String groupId, String memberId) {
        for (GroupMember member : getGroupMembers(groupId, false)) {
            if (member.memberId.equals(memberId)) {
                return member;
            }
        }
        return null;
    }

    /** The members of the group, fetched from the server (with refresh, or when not known yet). */
    public void getGroupMembers(String groupId, boolean refresh, GetGroupMembersCallback callback) {
        List<GroupMember> known = members.get(groupId);
        if (known != null && !refresh) {
            post(() -> callback.onSuccess(known));
            return;
        }
        if (closed) {
            fail(callback);
            return;
        }
        network.execute(() -> {
            try {
                List<GroupMember> list = fetchMembers(groupId);
                post(() -> callback.onSuccess(list));
            } catch (ServerError e) {
                post(() -> callback.onFail(e.code));
            }
        });
    }

    /** The known members of the group; fetched now when none are known or with refresh. */
    public List<GroupMember> getGroupMembers(String groupId, boolean refresh) {
        List<GroupMember> known = groupId == null ? null : members.get(groupId);
        if (groupId != null && (known == null || refresh)) {
            try {
                known = fetchMembers(groupId);
            } catch (ServerError e) {
                known = null;
            }
        }
        return known == null ? new ArrayList<>() : new ArrayList<>(known);
    }

    /** Changes the group on the server (the owner only); the group's notice follows by the inbox. */
    public void modifyGroupInfo(String groupId, ModifyGroupInfoType type, String newValue, List<Integer> lines,
            MessageContent notifyContent, GeneralCallback callback) {
        // lines and notifyContent are ignored, so no notice is sent from here. The SDK sends
        // notifyContent on the given lines together with the change.
        JsonObject body = new JsonObject();
        body.addProperty("groupId", groupId);
        body.addProperty("type", type.name());
        body.addProperty("value", newValue);
        request("POST", "/im/group/modify", body, callback, () -> refreshGroup(groupId));
    }

    /** The known groups whose name contains the keyword. */
    public List<GroupSearchResult> searchGroups(String keyword) {
        List<GroupSearchResult> found = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) {
            return found;
        }
        for (GroupInfo group : groups.values()) {
            if (group.name != null && group.name.contains(keyword)) {
                GroupSearchResult result = new GroupSearchResult();
                result.groupInfo = group;
                found.add(result);
            }
        }
        return found;
    }

    // ---- settings and blacklist, kept on the server ----

    /** Silences all notifications of this user (a setting kept on the server). */
    public void setGlobalSilent(boolean silent, GeneralCallback callback) {
        putSetting(SCOPE_GLOBAL_SILENT, "", silent ? "1" : "0", callback);
    }

    /** Refuses (or again takes) messages from the user; kept on the server. */
    public void setBlackList(String userId, boolean isBlacklist, GeneralCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("black", isBlacklist);
        request("POST", "/im/blacklist", body, callback, () -> {
            if (isBlacklist) {
                blacklist.add(userId);
            } else {
                blacklist.remove(userId);
            }
            for (OnSettingUpdateListener listener : settingListeners) {
                post(listener::onSettingUpdate);
            }
        });
    }

    public boolean isBlackListed(String userId) {
        return userId != null && blacklist.contains(userId);
    }

    /** A setting of this user as the server keeps it; "" when it was never set. */
    public String getUserSetting(int scope, String key) {
        String value = settings.get(scope + ":" + key);
        return value == null ? "" : value;
    }

    private void putSetting(int scope, String key, String value, GeneralCallback callback) {
        settings.put(scope + ":" + key, value);
        JsonObject body = new JsonObject();
        body.addProperty("scope", scope);
        body.addProperty("key", key);
        body.addProperty("value", value);
        request("POST", "/im/setting", body, callback, () -> {
            for (OnSettingUpdateListener listener : settingListeners) {
                post(listener::onSettingUpdate);
            }
        });
    }

    private static String key(Conversation conversation) {
        return conversation.type.getValue() + "-" + conversation.line + "-" + conversation.target;
    }

    private void applySettings(ConversationInfo info) {
        info.isTop = "1".equals(settings.get(SCOPE_CONVERSATION_TOP + ":" + key(info.conversation)));
        info.isSilent = "1".equals(settings.get(SCOPE_CONVERSATION_SILENT + ":" + key(info.conversation)));
    }

    /** Pins the conversation to the top of the list (kept on the server). */
    public void setConversationTop(Conversation conversation, boolean top) {
        ConversationInfo info;
        synchronized (this) {
            info = conversationInfo(conversation);
            info.isTop = top;
        }
        putSetting(SCOPE_CONVERSATION_TOP, key(conversation), top ? "1" : "0", null);
        for (OnConversationInfoUpdateListener listener : conversationInfoListeners) {
            post(() -> listener.onConversationTopUpdate(info, top));
        }
    }

    /** Silences the conversation's notifications (kept on the server). */
    public void setConversationSilent(Conversation conversation, boolean silent) {
        ConversationInfo info;
        synchronized (this) {
            info = conversationInfo(conversation);
            info.isSilent = silent;
        }
        putSetting(SCOPE_CONVERSATION_SILENT, key(conversation), silent ? "1" : "0", null);
        for (OnConversationInfoUpdateListener listener : conversationInfoListeners) {
            post(() -> listener.onConversationSilentUpdate(info, silent));
        }
    }

    // ---- sending ----

    /** Stores a message in the conversation, as sent by sender, and returns it (this device only). */
    public synchronized Message insertMessage(Conversation conversation, String sender, MessageContent content,
            MessageStatus status, boolean notify, long serverTime) {
        Message message = new Message();
        message.conversation = conversation;
        message.sender = sender;
        message.content = content;
        message.status = status;
        message.direction = sender != null && sender.equals(userId) ? MessageDirection.Send : MessageDirection.Receive;
        message.serverTime = serverTime;
        store(message, message.direction == MessageDirection.Receive && flagOf(content) == PersistFlag.Persist_And_Count);
        if (notify) {
            List<Message> stored = Collections.singletonList(message);
            for (OnReceiveMessageListener listener : receiveListeners) {
                post(() -> listener.onReceiveMessage(stored, false));
            }
        }
        return message;
    }

    /**
     * Stores the message as this user's, reports onPrepare, and sends it to the server: it becomes
     * Sent (onSuccess) or Send_Failure (onFail with the server's refusal code, e.g. not in the group).
     */
    public void sendMessage(Message message, SendMessageCallback callback) {
        long savedTime = System.currentTimeMillis();
        synchronized (this) {
            message.sender = userId;
            message.direction = MessageDirection.Send;
            message.status = MessageStatus.Sending;
            message.serverTime = savedTime;
            store(message, false);
        }
        long messageId = message.messageId;
        post(() -> {
            if (callback != null) {
                callback.onPrepare(messageId, savedTime);
            }
            for (OnSendMessageListener listener : sendListeners) {
                listener.onSendPrepare(message, savedTime);
            }
        });
        send(message, callback);
    }

    /** Sends a message stored before (e.g. after its media was uploaded). */
    public void sendSavedMessage(Message message, int expireDuration, SendMessageCallback callback) {
        // expireDuration is ignored here, so the message never expires. The SDK uses it to expire
        // the message.
        synchronized (this) {
            message.status = MessageStatus.Sending;
        }
        send(message, callback);
    }

    private void send(Message message, SendMessageCallback callback) {
        Runnable task = () -> {
            try {
                if (token == null) {
                    throw new ServerError(NOT_CONNECTED, "not connected");
                }
                JsonObject body = new JsonObject();
                JsonObject conversation = new JsonObject();
                conversation.addProperty("type", message.conversation.type.getValue());
                conversation.addProperty("target", message.conversation.target);
                conversation.addProperty("line", message.conversation.line);
                body.add("conversation", conversation);
                body.add("payload", gson.toJsonTree(message.content.encode()));
                JsonObject sent = call("POST", "/im/send", null, body).getAsJsonObject();
                long uid = sent.get("messageUid").getAsLong();
                long time = sent.get("timestamp").getAsLong();
                synchronized (this) {
                    knownUids.add(uid);
                    message.messageUid = uid;
                    message.serverTime = time;
                    message.status = MessageStatus.Sent;
                    ConversationInfo info = conversations.get(message.conversation);
                    if (info != null && info.lastMessage == message) {
                        info.timestamp = time;
                    }
                }
                post(() -> {
                    if (callback != null) {
                        callback.onSuccess(uid, time);
                    }
                    for (OnSendMessageListener listener : sendListeners) {
                        listener.onSendSuccess(message);
                    }
                });
            } catch (ServerError e) {
                synchronized (this) {
                    message.status = MessageStatus.Send_Failure;
                }
                post(() -> {
                    if (callback != null) {
                        callback.onFail(e.code);
                    }
                    for (OnSendMessageListener listener : sendListeners) {
                        listener.onSendFail(message, e.code);
                    }
                });
            }
        };
        if (closed) {
            task.run();
        } else {
            network.execute(task);
        }
    }

    /** Asks the server to recall the message; every copy, here and at the others, becomes a recall notice. */
    public void recallMessage(Message message, GeneralCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("messageUid", message.messageUid);
        request("POST", "/im/recall", body, callback, null);
    }

    // ---- the local store ----

    private void store(Message message, boolean countUnread) {
        message.messageId = ++lastMessageId;
        Conversation conversation = message.conversation;
        if (conversation == null) {
            return;
        }
        List<Message> list = messages.get(conversation);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(conversation, list);
        }
        list.add(message);
        ConversationInfo info = conversationInfo(conversation);
        info.lastMessage = message;
        info.timestamp = message.serverTime;
        if (countUnread) {
            info.unreadCount.unread++;
        }
    }

    private ConversationInfo conversationInfo(Conversation conversation) {
        ConversationInfo info = conversations.get(conversation);
        if (info == null) {
            info = new ConversationInfo();
            info.conversation = conversation;
            applySettings(info);
            conversations.put(conversation, info);
        }
        return info;
    }

    /** The conversations of the given types (all when null), pinned first, then latest first. */
    public synchronized List<ConversationInfo> getConversationList(List<Conversation.ConversationType> types,
            List<Integer> lines) {
        List<ConversationInfo> list = new ArrayList<>();
        for (ConversationInfo info : conversations.values()) {
            if ((types == null || types.contains(info.conversation.type))
                    && (lines == null || lines.contains(info.conversation.line))) {
                list.add(info);
            }
        }
        Collections.sort(list, (a, b) -> a.isTop != b.isTop ? (a.isTop ? -1 : 1) : Long.compare(b.timestamp, a.timestamp));
        return list;
    }

    /** The stored state of a conversation (empty for one with no messages). */
    public synchronized ConversationInfo getConversation(Conversation conversation) {
        ConversationInfo info = conversations.get(conversation);
        if (info != null) {
            return info;
        }
        ConversationInfo empty = new ConversationInfo();
        empty.conversation = conversation;
        applySettings(empty);
        return empty;
    }

    public synchronized void clearUnreadStatus(Conversation conversation) {
        ConversationInfo info = conversations.get(conversation);
        if (info != null) {
            info.unreadCount = new UnreadCount();
            for (OnConversationInfoUpdateListener listener : conversationInfoListeners) {
                post(() -> listener.onConversationUnreadStatusClear(info));
            }
        }
    }

    /** Removes the conversation from the list and, with clearMsg, its messages too. */
    public synchronized void removeConversation(Conversation conversation, boolean clearMsg) {
        conversations.remove(conversation);
        for (OnRemoveConversationListener listener : removeConversationListeners) {
            post(() -> listener.onConversationRemove(conversation));
        }
        if (clearMsg) {
            messages.remove(conversation);
            for (OnClearMessageListener listener : clearMessageListeners) {
                post(() -> listener.onClearMessage(conversation));
            }
        }
    }

    /** Keeps the draft of a conversation (a local setting). */
    public synchronized void setConversationDraft(Conversation conversation, String draft) {
        ConversationInfo info = conversationInfo(conversation);
        info.draft = draft;
        for (OnConversationInfoUpdateListener listener : conversationInfoListeners) {
            post(() -> listener.onConversationDraftUpdate(info, draft));
        }
    }

    /** Changes the status of a stored message. */
    public synchronized boolean updateMessage(long messageId, MessageStatus status) {
        Message message = getMessage(messageId);
        if (message == null) {
            return false;
        }
        message.status = status;
        notifyUpdate(message);
        return true;
    }

    /** Replaces the content of a stored message. */
    public synchronized boolean updateMessage(long messageId, MessageContent content) {
        Message message = getMessage(messageId);
        if (message == null) {
            return false;
        }
        message.content = content;
        notifyUpdate(message);
        return true;
    }

    private void notifyUpdate(Message message) {
        for (OnMessageUpdateListener listener : updateListeners) {
            post(() -> listener.onMessageUpdate(message));
        }
    }

    /** Deletes a stored message on this device. */
    public synchronized boolean deleteMessage(Message message) {
        List<Message> list = message.conversation == null ? null : messages.get(message.conversation);
        if (list == null || !list.remove(message)) {
            return false;
        }
        ConversationInfo info = conversations.get(message.conversation);
        if (info != null && info.lastMessage == message) {
            info.lastMessage = list.isEmpty() ? null : list.get(list.size() - 1);
        }
        for (OnDeleteMessageListener listener : deleteListeners) {
            post(() -> listener.onDeleteMessage(message));
        }
        return true;
    }

    /**
     * Stored messages of the conversation (only those from withUser when it is given), at most
     * count of them, oldest first: before=true gives those older than the message fromIndex (0: the
     * newest), before=false those newer. hasMore tells whether further ones are stored.
     */
    public void getMessages(Conversation conversation, long fromIndex, boolean before, int count, String withUser,
            GetMessageCallback callback) {
        List<Message> page = new ArrayList<>();
        boolean hasMore;
        synchronized (this) {
            List<Message> matching = new ArrayList<>();
            List<Message> list = messages.get(conversation);
            if (list != null) {
                for (Message message : list) {
                    boolean inRange = before ? (fromIndex == 0 || message.messageId < fromIndex) : message.messageId > fromIndex;
                    if (inRange && (withUser == null || withUser.equals(message.sender))) {
                        matching.add(message);
                    }
                }
            }
            int size = matching.size();
            if (before) {
                page.addAll(matching.subList(Math.max(0, size - count), size));
            } else {
                page.addAll(matching.subList(0, Math.min(count, size)));
            }
            hasMore = size > page.size();
        }
        if (callback != null) {
            boolean more = hasMore;
            post(() -> callback.onSuccess(page, more));
        }
    }

    /**
     * The server's messages of the conversation older than beforeMessageUid (0: the newest), at
     * most count, oldest first; they are not stored here.
     */
    public void getRemoteMessages(Conversation conversation, long beforeMessageUid, int count,
            GetRemoteMessageCallback callback) {
        if (conversation == null || closed) {
            fail(callback);
            return;
        }
        network.execute(() -> {
            try {
                JsonArray list = call("GET", "/im/messages", "type=" + conversation.type.getValue() + "&target="
                        + encode(conversation.target) + "&before=" + beforeMessageUid + "&count=" + count).getAsJsonArray();
                List<Message> found = new ArrayList<>();
                for (JsonElement e : list) {
                    Message message = decode(e.getAsJsonObject());
                    if (message != null) {
                        found.add(message);
                    }
                }
                if (found.isEmpty()) {
                    post(() -> callback.onFail(NOT_CONNECTED));
                } else {
                    post(() -> callback.onSuccess(found));
                }
            } catch (ServerError e) {
                post(() -> callback.onFail(e.code));
            }
        });
    }

    /** The stored message with this local id, or null. */
    public synchronized Message getMessage(long messageId) {
        for (List<Message> list : messages.values()) {
            for (Message message : list) {
                if (message.messageId == messageId) {
                    return message;
                }
            }
        }
        return null;
    }

    /** Messages of the conversation whose text contains the keyword. */
    public synchronized List<Message> searchMessage(Conversation conversation, String keyword, boolean desc,
            int limit, int offset) {
        List<Message> found = new ArrayList<>();
        List<Message> list = messages.get(conversation);
        if (list == null || keyword == null || keyword.isEmpty()) {
            return found;
        }
        for (Message message : list) {
            if (message.content == null) {
                continue;
            }
            String text = message.content.encode().searchableContent;
            if (text == null) {
                text = message.digest();
            }
            if (text != null && text.contains(keyword)) {
                found.add(message);
            }
        }
        if (desc) {
            Collections.reverse(found);
        }
        int from = Math.min(Math.max(0, offset), found.size());
        int to = limit > 0 ? Math.min(found.size(), from + limit) : found.size();
        return new ArrayList<>(found.subList(from, to));
    }

    /**
     * The stored conversations of the given types and lines (all when null) whose messages contain
     * the keyword, latest first: each with the number of matching messages and, when only one
     * matches, that message.
     */
    public synchronized List<ConversationSearchResult> searchConversation(String keyword,
            List<Conversation.ConversationType> conversationTypes, List<Integer> lines) {
        List<ConversationSearchResult> results = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) {
            return results;
        }
        for (ConversationInfo info : getConversationList(conversationTypes, lines)) {
            List<Message> found = searchMessage(info.conversation, keyword, true, 0, 0);
            if (found.isEmpty()) {
                continue;
            }
            ConversationSearchResult result = new ConversationSearchResult();
            result.conversation = info.conversation;
            result.marchedCount = found.size();
            if (found.size() == 1) {
                result.marchedMessage = found.get(0);
            }
            result.timestamp = found.get(0).serverTime;
            results.add(result);
        }
        return results;
    }

    // ---- talking to the server ----

    /** A refusal by the server (its code) or, with NOT_CONNECTED, no answer from it. */
    private static final class ServerError extends Exception {
        final int code;

        ServerError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void fail(Object callback) {
        if (callback instanceof GeneralCallback) {
            post(() -> ((GeneralCallback) callback).onFail(NOT_CONNECTED));
        } else if (callback instanceof GetGroupMembersCallback) {
            post(() -> ((GetGroupMembersCallback) callback).onFail(NOT_CONNECTED));
        } else if (callback instanceof GetRemoteMessageCallback) {
            post(() -> ((GetRemoteMessageCallback) callback).onFail(NOT_CONNECTED));
        }
    }

    /** A request in the background; then done (on the network thread) and callback (on the main thread). */
    private void request(String method, String path, JsonObject body, GeneralCallback callback, Runnable done) {
        if (closed) {
            fail(callback);
            return;
        }
        network.execute(() -> {
            try {
                call(method, path, null, body);
                if (done != null) {
                    done.run();
                }
                if (callback != null) {
                    post(callback::onSuccess);
                }
            } catch (ServerError e) {
                if (callback != null) {
                    post(() -> callback.onFail(e.code));
                }
            }
        });
    }

    private JsonElement call(String method, String path, String query) throws ServerError {
        return call(method, path, query, null);
    }

    /** One request to the IM server with this user's token; the data of its answer. */
    private JsonElement call(String method, String path, String query, JsonObject body) throws ServerError {
        String currentToken = token;
        if (serverUrl == null || currentToken == null) {
            throw new ServerError(NOT_CONNECTED, "not connected");
        }
        String url = serverUrl + path + "?token=" + encode(currentToken) + (query == null ? "" : "&" + query);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            String text;
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            connection.disconnect();
            JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
            int code = envelope.get("code").getAsInt();
            if (code != 0) {
                throw new ServerError(code, envelope.has("message") ? envelope.get("message").getAsString() : "");
            }
            return envelope.get("data");
        } catch (IOException | RuntimeException e) {
            throw new ServerError(NOT_CONNECTED, String.valueOf(e.getMessage()));
        }
    }

    private static String encode(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }
}
