/*
 * Connects the app to the RongIM chat SDK through one object that is the info provider, the click,
 * send and receive listener, the connection listener and the push handler. init builds that
 * instance, and its constructor registers it with the SDK and with EventBus; initListeners adds
 * the receive and connection listeners and the input panels. onSend adds a JSON extra with
 * nickname and user type to outgoing texts, onReceived caches incoming extras per sender, and
 * getUserInfo and onUserPortraitClick read them to name other users and open trader pages.
 * startTime keeps the current user's avatar URL fixed until a ChangeAvatarEvent renews it.
 */
package com.solvator.followme.event;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.config.Config;
import com.solvator.followme.model.user.UserModel;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.widget.FollowMeToast;
import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.sea_monster.network.ApiCallback;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imkit.widget.provider.TextInputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.DiscussionNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.PublicServiceMultiRichContentMessage;
import io.rong.message.PublicServiceRichContentMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.notification.PushNotificationMessage;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 融云事件
 *
 */
public final class RongCloudEvent implements Handler.Callback,
        ApiCallback,
        RongIM.ConversationBehaviorListener,
        RongIM.ConversationListBehaviorListener,
        RongIM.GroupInfoProvider,
        RongIM.GroupUserInfoProvider,
        RongIM.LocationProvider,
        RongIM.OnSendMessageListener,
        RongIM.UserInfoProvider,
        RongIMClient.ConnectionStatusListener,
        RongIMClient.OnReceiveMessageListener,
        RongIMClient.OnReceivePushMessageListener {

    static final String TAG = RongCloudEvent.class.getSimpleName();
    /**
     * The single instance built by init; it stays null until then, and getInstance returns it as
     * it is.
     */
    private static RongCloudEvent instance;
    /**
     * The context passed to the first init call; toasts and trader-page navigation use it rather
     * than the context the SDK passes to each callback.
     */
    private Context context;
    /**
     * Wraps this object as a Handler.Callback; handleMessage acts on nothing, so any message sent
     * to it is ignored.
     */
    private Handler handler;

    /**
     * Holds the latest text-message extra per sender user id; onReceived writes it, and
     * getUserInfo and onUserPortraitClick read it. A newer text from the same sender overwrites
     * the entry, and entries are never removed.
     */
    private Map<String, String> senderExtras = new HashMap<>();
    /**
     * Set at construction and renewed when the avatar changes, so the current user's avatar URL
     * keeps the same t value until then.
     */
    private long startTime;//启动时获得系统时间

    /**
     * Registers this object as user, group and group-user info provider, as conversation and
     * conversation-list behavior listener and as send listener, then subscribes it to EventBus so
     * onEvent receives ChangeAvatarEvent. It calls RongIM.getInstance().setSendMessageListener
     * directly, so it relies on the SDK instance already existing.
     */
    private RongCloudEvent(Context mContext) {
        context = mContext;
        RongIM.setUserInfoProvider(this, true);
        RongIM.setGroupInfoProvider(this, true);
        RongIM.setConversationBehaviorListener(this);
        RongIM.setConversationListBehaviorListener(this);
        RongIM.getInstance().setSendMessageListener(this);
        RongIM.setGroupUserInfoProvider(this, true);
        handler = new Handler(this);
        startTime = System.currentTimeMillis();
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化 RongCloud.
     *
     * @param context 上下文。
     */
    public static void init(Context context) {
        // The outer test skips locking once the instance exists, and the inner test stops two
        // threads that both saw null from each building one; only the first caller's context is
        // kept.
        if (instance == null) {
            synchronized (RongCloudEvent.class) {
                if (instance == null) {

                    instance = new RongCloudEvent(context);
                }
            }
        }
    }

    /**
     * 获取RongCloud 实例。
     *
     * @return RongCloud。
     */
    public static RongCloudEvent getInstance() {
        return instance;
    }

    /**
     * Sets the receive and connection listeners, which the constructor does not set, and the text
     * and extension input panels. Private chats get their own image-and-camera array, while
     * discussion, group, customer-service and chat-room conversations share a second one.
     */
    public void initListeners() {
        RongIM.getInstance().getRongIMClient();
        RongIMClientWrapper.setOnReceiveMessageListener(this);
        RongIM.getInstance().getRongIMClient();
        RongIMClientWrapper.setConnectionStatusListener(this);
        TextInputProvider textInputProvider = new TextInputProvider(RongContext.getInstance());
        RongIM.setPrimaryInputProvider(textInputProvider);
        InputProvider.ExtendProvider[] provider = {
                new ImageInputProvider(RongContext.getInstance()),//图片
                new CameraInputProvider(RongContext.getInstance()),//相机
        };
        // 讨论组、群组、客服、聊天室共用一组扩展输入
        InputProvider.ExtendProvider[] sharedProvider = {
                new ImageInputProvider(RongContext.getInstance()),
                new CameraInputProvider(RongContext.getInstance()),
        };
        RongIM.resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.DISCUSSION, sharedProvider);
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.GROUP, sharedProvider);
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.CUSTOMER_SERVICE, sharedProvider);
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.CHATROOM, sharedProvider);
    }

    /**
     * For a tapped avatar, public-service conversations open the service profile by user id; other
     * conversations open the trader page by name, but only when both name and trader type are
     * known. For the logged-in user, name and type come from the current user model, and for
     * anyone else from UserInfo and the cached extra. Any exception is logged and swallowed, and
     * false is returned in every case.
     */
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user) {


        try {
            String name = "";
            int traderType = -1;
            // Compares the tapped id with the current user's numeric id as a string; for example,
            // id 42 matches "42".
            if (FollowMeApplication.isLoggedIn() &&
                    TextUtils.equals(user.getUserId(), "" + FollowMeApplication.currentUser.getId())) {
                name = FollowMeApplication.currentUser.getNickName();
                traderType = FollowMeApplication.currentUser.getAccountType();
            } else {
                // Null when no text from this user has been received; an empty object is then
                // parsed and no type is found.
                String content = senderExtras.get(user.getUserId());
                JSONObject jsonObject = new JSONObject(content != null ? content : "{}");
                name = user.getName();
                // onSend writes icon as a quoted number; optInt still parses it. For example,
                // {"name":"Ann","icon":"2"} gives traderType 2, and a missing icon gives -1. The
                // name itself comes from UserInfo, not from the JSON.
                traderType = jsonObject.optInt("icon", -1);
            }

            if (conversationType.equals(Conversation.ConversationType.PUBLIC_SERVICE)
                    || conversationType.equals(Conversation.ConversationType.APP_PUBLIC_SERVICE)) {

                RongIM.getInstance().startPublicServiceProfile(this.context, conversationType, user.getUserId());
            } else {
                // Navigation is skipped when the name is empty or no type was found, as for a
                // sender whose texts never reached this device.
                if (!TextUtils.isEmpty(name) && traderType != -1) {

                    // The trader page opened by nickname (ARouter adds NEW_TASK when this.context,
                    // the context given to init(), is not an Activity).
                    ActivityRouterHelper.openTraderDetailByNick(this.context, name);
                }
            }

        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

        return false;
    }

    /**
     * Only logs the long press and returns true.
     */
    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user) {
        Log.e(TAG, "----onUserPortraitLongClick");
        return true;
    }

    /**
     * Only logs, with a type check for a few content kinds, and returns false for every message.
     */
    @Override
    public boolean onMessageClick(Context context, View view, io.rong.imlib.model.Message message) {
        Log.e(TAG, "----onMessageClick");
        if (message.getContent() instanceof LocationMessage) {

        } else if (message.getContent() instanceof RichContentMessage) {
            Log.d("Begavior", "extra:" + ((RichContentMessage) message.getContent()).getExtra());

            Log.e(TAG, "----RichContentMessage-------");

        } else if (message.getContent() instanceof ImageMessage) {

        } else if (message.getContent() instanceof PublicServiceMultiRichContentMessage) {
            Log.e(TAG, "----PublicServiceMultiRichContentMessage-------");
        } else if (message.getContent() instanceof PublicServiceRichContentMessage) {
            Log.e(TAG, "----PublicServiceRichContentMessage-------");
        }
        Log.d("Begavior", message.getObjectName() + ":" + message.getMessageId());
        return false;
    }

    /**
     * Returns false for http and https links and true for any other scheme or a malformed link.
     */
    @Override
    public boolean onMessageLinkClick(Context context, String link) {
        Log.e(TAG, "click link ----> " + link);
        if (URLUtil.isHttpUrl(link) || URLUtil.isHttpsUrl(link)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, io.rong.imlib.model.Message message) {
        Log.e(TAG, "----onMessageLongClick");
        return false;
    }

    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        return false;
    }

    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        return false;
    }

    /**
     * Returns true only when the tapped conversation's latest message is a contact notification;
     * every other kind, text included, returns false.
     */
    @Override
    public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
        MessageContent messageContent = uiConversation.getMessageContent();
        Log.e(TAG, "--------onConversationClick-------");
        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            textMessage.getExtra();

        } else if (messageContent instanceof ContactNotificationMessage) {
            Log.e(TAG, "---onConversationClick--ContactNotificationMessage-");
            return true;
        }
        return false;
    }

    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
        return false;
    }

    /**
     * The handler built in the constructor delivers its messages here; none is acted on, so false
     * is returned.
     */
    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    /**
     * Shows a custom notification for each push, opening the conversation list when tapped, and
     * returns true. It works through the SDK's RongContext, not the stored context.
     */
    @Override
    public boolean onReceivePushMessage(PushNotificationMessage pushNotificationMessage) {
        String objectName = pushNotificationMessage.getObjectName();

        Log.d(TAG, "onReceived-onPushMessageArrive:" + pushNotificationMessage.getPushContent());

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        pushNotificationMessage.getConversationType();

        // Builds a rong-scheme URI whose host is the app's package name and whose single path
        // segment is conversationlist.
        Uri uri = Uri.parse("rong://" + RongContext.getInstance().getPackageName()).buildUpon()
                .appendPath("conversationlist").build();
        intent.setData(uri);
        Log.d(TAG, "onPushMessageArrive-url:" + uri.toString());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for all pushes and
        // replaces its intent each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(RongContext.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The large icon is the app icon as a bitmap, so the cast needs that icon to load as a
        // BitmapDrawable.
        Notification notification = new Notification.Builder(RongContext.getInstance())
                .setLargeIcon(((BitmapDrawable) RongContext.getInstance().getApplicationInfo().loadIcon(RongContext.getInstance().getPackageManager())).getBitmap())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("自定义 notification")
                .setContentTitle("自定义 title")
                .setContentText("这是 Content:" + objectName)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();
        NotificationManager notificationManager = (NotificationManager) RongContext.getInstance().getSystemService(RongContext
                .getInstance().NOTIFICATION_SERVICE);
        // Notification id 0 is reused, so each push replaces the previous notification instead of
        // adding another.
        notificationManager.notify(0, notification);

        return true;
    }

    /**
     * Caches text extras and refreshes the discussion cache for incoming messages; other kinds are
     * only logged. Returns false for every message, and left is not used.
     */
    @Override
    public boolean onReceived(io.rong.imlib.model.Message message, int left) {
        String userId = message.getSenderUserId();

        MessageContent content = message.getContent();
        if (content instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) content;
            // A null extra is stored as well and replaces any earlier entry for this sender.
            senderExtras.put(userId, textMessage.getExtra());
            LogUtils.d("onReceived-TextMessage:" + textMessage.getContent());
        } else if (content instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) content;
            LogUtils.d("onReceived-ImageMessage:" + imageMessage.getRemoteUri());
        } else if (content instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) content;
            LogUtils.d("onReceived-voiceMessage:" + voiceMessage.getUri().toString());
        } else if (content instanceof RichContentMessage) {
            RichContentMessage richContentMessage = (RichContentMessage) content;
            LogUtils.d("onReceived-RichContentMessage:" + richContentMessage.getContent());
        } else if (content instanceof InformationNotificationMessage) {
            InformationNotificationMessage notificationMessage = (InformationNotificationMessage) content;
            Log.e(TAG, "onReceived-informationNotificationMessage:" + notificationMessage.getMessage());
        } else if (content instanceof DiscussionNotificationMessage) {
            DiscussionNotificationMessage discussionNotificationMessage = (DiscussionNotificationMessage) content;
            LogUtils.d("onReceived-discussionNotificationMessage:getExtra;" + discussionNotificationMessage.getOperator());

            // On a discussion notification, the discussion is fetched again by target id and the
            // SDK's discussion cache is refreshed on success; errors are ignored.
            String targetId = message.getTargetId();
            if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                RongIM.getInstance().getRongIMClient().getDiscussion(targetId, new RongIMClient.ResultCallback<Discussion>() {
                    @Override
                    public void onSuccess(final Discussion discussion) {
                        RongIM.getInstance().refreshDiscussionCache(discussion);
                        Log.i(TAG, "------discussion.getName---" + discussion.getName());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
            }
        } else {
            LogUtils.d("onReceived-其他消息，自己来判断处理");
        }

        return false;
    }

    /**
     * Builds the name and avatar the SDK shows for a user id and puts it into the SDK cache. The
     * logged-in user gets the current nickname, and anyone else gets the name from their cached
     * text extra. A malformed extra, or one without name, throws, and the catch then returns null.
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo = null;
        try {

            UserModel currentUser = FollowMeApplication.currentUser;

            // The null check means a logged-out state goes to the extra lookup.
            if (currentUser != null && TextUtils.equals(userId, String.valueOf(currentUser.getId()))) {

                // The t parameter uses startTime, so this URL stays the same until onEvent renews
                // it; for example, user id 42 gives avatarUrl + "42/80/80?t=" + startTime.
                userInfo = new UserInfo(userId, currentUser.getNickName(),
                        Uri.parse(Config.getInstance().avatarUrl + userId + "/80/80?t=" + startTime));
                RongIM.getInstance().refreshUserInfoCache(userInfo);

            } else {
                String content = senderExtras.get(userId);
                JSONObject jsonObject = new JSONObject(content);
                String nickName = jsonObject.getString("name");
                // Other users get the current time in t, so each lookup gives a new avatar URL.
                userInfo = new UserInfo(userId, nickName,
                        Uri.parse(Config.getInstance().avatarUrl + userId + "/80/80?t=" + System.currentTimeMillis()));
                // The old cache entry is dropped before the refresh, so the new name and URL
                // replace it.
                RongContext.getInstance().getUserInfoCache().remove(userInfo.getUserId());
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }

        } catch (Exception e) {
            LogUtils.e(e.toString());
            userInfo = null;
        }

        return userInfo;
    }

    /**
     * The HTTP callbacks do nothing.
     */
    @Override
    public void onComplete(AbstractHttpRequest request, Object result) {
    }

    @Override
    public void onFailure(AbstractHttpRequest request, BaseException error) {
    }

    /**
     * Location picking does nothing, so the callback is never invoked from here.
     */
    @Override
    public void onStartLocation(Context context, RongIM.LocationProvider.LocationCallback locationCallback) {

    }

    /**
     * No group data is provided; both group lookups return null.
     */
    @Override
    public Group getGroupInfo(String s) {
        return null;
    }

    @Override
    public GroupUserInfo getGroupUserInfo(String s, String s1) {
        return null;
    }

    /**
     * Connection status changes are only logged.
     */
    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        Log.d(TAG, "onChanged:" + connectionStatus);
    }

    /**
     * Runs before each send. When nobody is logged in, it shows a toast and returns null instead
     * of the message. Otherwise a text message gets a JSON extra with the sender's nickname and
     * user type, which receivers cache in onReceived; other kinds pass through unchanged.
     */
    @Override
    public io.rong.imlib.model.Message onSend(io.rong.imlib.model.Message message) {
        MessageContent content = message.getContent();
        if (!FollowMeApplication.isLoggedIn()) {
            new FollowMeToast(context, R.string.visitor_can_not_send_msg);
            message = null;
        } else {
            if (content instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) content;
                int traderType = FollowMeApplication.currentUser.getUserType();

                String nickName = FollowMeApplication.currentUser.getNickName();
                // JSONObject.quote escapes the nickname and adds its quotes, and the type goes in
                // as a quoted number; for example, nickname Bo"b with type 0 gives
                // {"name":"Bo\"b","icon":"0"}.
                String extra = String.format(Locale.getDefault(), "{\"name\":%s,\"icon\":\"%d\"}",
                        JSONObject.quote(nickName),
                        traderType);
                textMessage.setExtra(extra);
                LogUtils.d("--onSend:" + textMessage.getContent() + ", extra=" + textMessage.getExtra());
            } else if (content instanceof InformationNotificationMessage) {
                InformationNotificationMessage notificationMessage = (InformationNotificationMessage) content;
                LogUtils.d("--onSend:" + notificationMessage.getMessage() + ", extra=" + notificationMessage.getExtra());
            }
        }

        return message;
    }

    /**
     * Shows a toast for four send failures: not in the chat room, not in the discussion, not in
     * the group, or blocked by the recipient. Other failure codes and every success are only
     * logged, and false is returned.
     */
    @Override
    public boolean onSent(io.rong.imlib.model.Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        Log.e("RongDebug", "onSent:" + message.getObjectName() + ", extra=" + message.getExtra());
        if (message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.FAILED) {
            if (sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_CHATROOM) {
                new FollowMeToast(context, "不在聊天室");
            } else if (sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_DISCUSSION) {
                new FollowMeToast(context, "不在讨论组");
            } else if (sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_GROUP) {
                new FollowMeToast(context, "不在群组");
            } else if (sentMessageErrorCode == RongIM.SentMessageErrorCode.REJECTED_BY_BLACKLIST) {
                new FollowMeToast(context, "你在对方的黑名单中");
            }
        }


        MessageContent content = message.getContent();
        if (content instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) content;
            Log.e(TAG, "onSent-TextMessage:" + textMessage.getContent());
        } else if (content instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) content;
            Log.d(TAG, "onSent-ImageMessage:" + imageMessage.getRemoteUri());
        } else if (content instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) content;
            Log.d(TAG, "onSent-voiceMessage:" + voiceMessage.getUri().toString());
        } else if (content instanceof RichContentMessage) {
            RichContentMessage richContentMessage = (RichContentMessage) content;
            Log.d(TAG, "onSent-RichContentMessage:" + richContentMessage.getContent());
        } else {
            Log.d(TAG, "onSent-其他消息，自己来判断处理");
        }
        return false;
    }

    /**
     * Runs on the main thread for each ChangeAvatarEvent. It renews startTime, so the current
     * user's avatar URL gets a new t value, and puts it into the SDK cache; later getUserInfo
     * calls reuse that value. Nothing changes when no user is logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ChangeAvatarEvent event) {
        UserModel currentUser = FollowMeApplication.currentUser;
        if (currentUser != null) {
            String userId = String.valueOf(currentUser.getId());
            startTime = System.currentTimeMillis();
            UserInfo userInfo = new UserInfo(userId, currentUser.getNickName(),
                    Uri.parse(Config.getInstance().avatarUrl + userId + "/80/80?t=" + startTime));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }
    }
}
