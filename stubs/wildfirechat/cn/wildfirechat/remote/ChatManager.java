// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): the
// client entry point as an offline, in-memory client with no IM server. It keeps what a client
// keeps locally: the registered message content types (checked for their @ContentTag), the user
// and token given to connect(), the messages inserted or sent in this process (status and content
// updates, deletion, search, paging) and the conversations they form (list, drafts, unread state,
// removal), and tells its listeners about those changes on the main thread. Nothing reaches a
// server: connect() leaves the client "connecting", a sent message is stored and then fails, and
// every request that needs the server answers onFail(NOT_CONNECTED) on the main thread. With no
// server there is no user, group, member, setting or friend data: a user is known only by id,
// groups and members are not found, settings are unset and no one is blacklisted.
package cn.wildfirechat.remote;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import cn.wildfirechat.client.ConnectionStatus;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.ConversationSearchResult;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.GroupSearchResult;
import cn.wildfirechat.model.ModifyGroupInfoType;
import cn.wildfirechat.model.UnreadCount;
import cn.wildfirechat.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatManager {

    /** Error code given to callbacks: there is no connection to an IM server. */
    private static final int NOT_CONNECTED = -1;

    private static volatile ChatManager instance;

    private final Map<Integer, Class<? extends MessageContent>> contentTypes = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Conversation, List<Message>> messages = new LinkedHashMap<>();
    private final Map<Conversation, ConversationInfo> conversations = new LinkedHashMap<>();
    private volatile String userId;
    private volatile String token;
    private volatile int connectionStatus = ConnectionStatus.ConnectionStatusUnconnected;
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

    private ChatManager() {
    }

    /**
     * Starts the client for the app. The IM server host is not used: this client reaches no
     * server. No connection is made here, only by connect().
     */
    public static void init(Application context, String imServerHost) {
        Instance();
    }

    public static ChatManager Instance() {
        if (instance == null) {
            synchronized (ChatManager.class) {
                if (instance == null) {
                    instance = new ChatManager();
                }
            }
        }
        return instance;
    }

    // Listeners. Offline, only local changes are heard: stored, sent, changed and deleted messages,
    // conversation drafts, cleared unread counts and removals, and the connect() state. Recalls and
    // profile, group, member, setting and friend updates come from a server and never happen here.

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
     * Registers a custom content class under the type of its @ContentTag. The class needs the tag
     * and a public no-argument constructor, because incoming payloads are decoded into new
     * instances of it.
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

    /** Keeps the user and token; without a server the client stays connecting. */
    public boolean connect(String userId, String token) {
        this.userId = userId;
        this.token = token;
        connectionStatus = ConnectionStatus.ConnectionStatusConnecting;
        for (OnConnectionStatusChangeListener listener : connectionListeners) {
            mainHandler.post(() -> listener.onConnectionStatusChange(ConnectionStatus.ConnectionStatusConnecting));
        }
        return true;
    }

    /** The id of the user given to connect(); null before. */
    public String getUserId() {
        return userId;
    }

    /** -1 before connect(), then 0 (connecting) for good: there is no server to reach. */
    public int getConnectionStatus() {
        return connectionStatus;
    }

    /** Difference between server and local time; 0 while no server time was ever received. */
    public long getServerDeltaTime() {
        return 0;
    }

    private void fail(GeneralCallback callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onFail(NOT_CONNECTED));
        }
    }

    /** A user known only by id: no profile can be fetched without a server. */
    public UserInfo getUserInfo(String userId, boolean refresh) {
        return userId == null ? null : new UserInfo(userId);
    }

    public UserInfo getUserInfo(String userId, String groupId, boolean refresh) {
        return getUserInfo(userId, refresh);
    }

    /** Groups come from the server: none is known. */
    public GroupInfo getGroupInfo(String groupId, boolean refresh) {
        return null;
    }

    /** Group members come from the server: none is known. */
    public GroupMember getGroupMember(String groupId, String memberId) {
        return null;
    }

    /** Group members come from the server: the request fails with NOT_CONNECTED. */
    public void getGroupMembers(String groupId, boolean refresh, GetGroupMembersCallback callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onFail(NOT_CONNECTED));
        }
    }

    /** The locally known members of a group: none. */
    public List<GroupMember> getGroupMembers(String groupId, boolean refresh) {
        return new ArrayList<>();
    }

    /** Users known only by id, one per id. */
    public List<UserInfo> getUserInfos(List<String> userIds, String groupId) {
        List<UserInfo> users = new ArrayList<>();
        if (userIds != null) {
            for (String id : userIds) {
                users.add(getUserInfo(id, groupId, false));
            }
        }
        return users;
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

    /** Changing a group needs the server: fails with NOT_CONNECTED. */
    public void modifyGroupInfo(String groupId, ModifyGroupInfoType type, String newValue, List<Integer> lines,
            MessageContent notifyContent, GeneralCallback callback) {
        fail(callback);
    }

    public List<GroupSearchResult> searchGroups(String keyword) {
        return new ArrayList<>();
    }

    /** Changing the global silent setting needs the server: fails with NOT_CONNECTED. */
    public void setGlobalSilent(boolean silent, GeneralCallback callback) {
        fail(callback);
    }

    /** The blacklist lives on the server: fails with NOT_CONNECTED. */
    public void setBlackList(String userId, boolean isBlacklist, GeneralCallback callback) {
        fail(callback);
    }

    public boolean isBlackListed(String userId) {
        return false;
    }

    /** A user setting; settings come from the server, so none is set here: "". */
    public String getUserSetting(int scope, String key) {
        return "";
    }

    public void getRemoteMessages(Conversation conversation, long beforeMessageUid, int count,
            GetRemoteMessageCallback callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onFail(NOT_CONNECTED));
        }
    }

    /** Stores a message in the conversation, as sent by sender, and returns it. */
    public synchronized Message insertMessage(Conversation conversation, String sender, MessageContent content,
            MessageStatus status, boolean notify, long serverTime) {
        Message message = new Message();
        message.conversation = conversation;
        message.sender = sender;
        message.content = content;
        message.status = status;
        message.direction = sender != null && sender.equals(userId) ? MessageDirection.Send : MessageDirection.Receive;
        message.serverTime = serverTime;
        store(message);
        if (notify) {
            List<Message> stored = Collections.singletonList(message);
            for (OnReceiveMessageListener listener : receiveListeners) {
                mainHandler.post(() -> listener.onReceiveMessage(stored, false));
            }
        }
        return message;
    }

    /**
     * Stores the message as this user's and reports onPrepare; with no server it then fails: the
     * stored message becomes Send_Failure and onFail(NOT_CONNECTED) follows.
     */
    public void sendMessage(Message message, SendMessageCallback callback) {
        long messageId;
        long savedTime = System.currentTimeMillis();
        synchronized (this) {
            message.sender = userId;
            message.direction = MessageDirection.Send;
            message.status = MessageStatus.Sending;
            message.serverTime = savedTime;
            store(message);
            messageId = message.messageId;
        }
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onPrepare(messageId, savedTime);
            }
            for (OnSendMessageListener listener : sendListeners) {
                listener.onSendPrepare(message, savedTime);
            }
            message.status = MessageStatus.Send_Failure;
            if (callback != null) {
                callback.onFail(NOT_CONNECTED);
            }
            for (OnSendMessageListener listener : sendListeners) {
                listener.onSendFail(message, NOT_CONNECTED);
            }
        });
    }

    private void store(Message message) {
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
        if (message.direction == MessageDirection.Receive) {
            info.unreadCount.unread++;
        }
    }

    private ConversationInfo conversationInfo(Conversation conversation) {
        ConversationInfo info = conversations.get(conversation);
        if (info == null) {
            info = new ConversationInfo();
            info.conversation = conversation;
            conversations.put(conversation, info);
        }
        return info;
    }

    /** The conversations of the given types that hold messages, latest first. */
    public synchronized List<ConversationInfo> getConversationList(List<Conversation.ConversationType> types,
            List<Integer> lines) {
        List<ConversationInfo> list = new ArrayList<>();
        for (ConversationInfo info : conversations.values()) {
            if (types == null || types.contains(info.conversation.type)) {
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
        return empty;
    }

    public synchronized void clearUnreadStatus(Conversation conversation) {
        ConversationInfo info = conversations.get(conversation);
        if (info != null) {
            info.unreadCount = new UnreadCount();
            for (OnConversationInfoUpdateListener listener : conversationInfoListeners) {
                mainHandler.post(() -> listener.onConversationUnreadStatusClear(info));
            }
        }
    }

    /** Removes the conversation from the list and, with clearMsg, its messages too. */
    public synchronized void removeConversation(Conversation conversation, boolean clearMsg) {
        conversations.remove(conversation);
        for (OnRemoveConversationListener listener : removeConversationListeners) {
            mainHandler.post(() -> listener.onConversationRemove(conversation));
        }
        if (clearMsg) {
            messages.remove(conversation);
            for (OnClearMessageListener listener : clearMessageListeners) {
                mainHandler.post(() -> listener.onClearMessage(conversation));
            }
        }
    }

    /** Keeps the draft of a conversation (a local setting). */
    public synchronized void setConversationDraft(Conversation conversation, String draft) {
        ConversationInfo info = conversationInfo(conversation);
        info.draft = draft;
        for (OnConversationInfoUpdateListener listener : conversationInfoListeners) {
            mainHandler.post(() -> listener.onConversationDraftUpdate(info, draft));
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
            mainHandler.post(() -> listener.onMessageUpdate(message));
        }
    }

    /** Sends a message stored before (e.g. after its media was uploaded): it fails like any send. */
    public void sendSavedMessage(Message message, int expireDuration, SendMessageCallback callback) {
        mainHandler.post(() -> {
            message.status = MessageStatus.Send_Failure;
            notifyUpdate(message);
            if (callback != null) {
                callback.onFail(NOT_CONNECTED);
            }
            for (OnSendMessageListener listener : sendListeners) {
                listener.onSendFail(message, NOT_CONNECTED);
            }
        });
    }

    /** Recalling needs the server: fails with NOT_CONNECTED. */
    public void recallMessage(Message message, GeneralCallback callback) {
        fail(callback);
    }

    /** Deletes a stored message locally. */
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
            mainHandler.post(() -> listener.onDeleteMessage(message));
        }
        return true;
    }

    /** Pinning is a server-kept user setting: with no server it does not change. */
    public void setConversationTop(Conversation conversation, boolean top) {
    }

    /** Silencing is a server-kept user setting: with no server it does not change. */
    public void setConversationSilent(Conversation conversation, boolean silent) {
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
            mainHandler.post(() -> callback.onSuccess(page, more));
        }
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
            Conversation conversation = info.conversation;
            if (lines != null && !lines.contains(conversation.line)) {
                continue;
            }
            List<Message> found = searchMessage(conversation, keyword, true, 0, 0);
            if (found.isEmpty()) {
                continue;
            }
            ConversationSearchResult result = new ConversationSearchResult();
            result.conversation = conversation;
            result.marchedCount = found.size();
            if (found.size() == 1) {
                result.marchedMessage = found.get(0);
            }
            result.timestamp = found.get(0).serverTime;
            results.add(result);
        }
        return results;
    }
}
