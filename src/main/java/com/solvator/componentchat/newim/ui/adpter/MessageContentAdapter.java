package com.solvator.componentchat.newim.ui.adpter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.solvator.componentchat.newim.model.datamodel.UiMessageDataModel;
import com.solvator.componentchat.newim.ui.fragment.ConversationFragment;
import com.solvator.componentchat.newim.ui.provider.message.AnnouncementMessageProvider;
import com.solvator.componentchat.newim.ui.provider.message.BlogMessageProvider;
import com.solvator.componentchat.newim.ui.provider.message.FMImageMessageProvider;
import com.solvator.componentchat.newim.ui.provider.message.FMSoundMessageProvider;
import com.solvator.componentchat.newim.ui.provider.message.NoneMessageProvider;
import com.solvator.componentchat.newim.ui.provider.message.OfficialNotificationMessageProvider;
import com.solvator.componentchat.newim.ui.provider.message.RecallMessageProvider;
import com.solvator.componentchat.newim.ui.provider.message.SimpleNotificationMessageProvider;
import com.solvator.componentchat.newim.ui.provider.message.TextMessageProvider;
import com.solvator.componentchat.newim.ui.provider.message.UserCardMessageProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.notification.NotificationMessageContent;

/**
 * The messages of a conversation. A row's view type is the message direction in the bits above
 * 23 and the content type below them, so a provider serves one content type and builds the send
 * or the receive layout from the direction. Content with no provider of its own shows as a
 * notification (type 100) or as an unknown message (type 0).
 */
public class MessageContentAdapter extends BaseProviderMultiAdapter<UiMessageDataModel> implements UpFetchModule {

    public static final int defaultMode = 0;
    private static final int CHECKABLE_MODE = 1;

    private static final int NOTIFICATION_TYPE = 100;
    private static final int CONTENT_TYPE_MASK = 0xFFFFFF;

    private final ConversationFragment fragment;
    private int mode = defaultMode;

    public MessageContentAdapter(ConversationFragment fragment) {
        super(new ArrayList<>());
        this.fragment = fragment;
        addItemProvider(new NoneMessageProvider());
        addItemProvider(new TextMessageProvider());
        addItemProvider(new FMImageMessageProvider());
        addItemProvider(new FMSoundMessageProvider());
        addItemProvider(new UserCardMessageProvider());
        addItemProvider(new BlogMessageProvider());
        addItemProvider(new OfficialNotificationMessageProvider());
        addItemProvider(new AnnouncementMessageProvider());
        addItemProvider(new RecallMessageProvider());
        addItemProvider(new SimpleNotificationMessageProvider());
    }

    /** The mode in which rows can be ticked. */
    public static int getCheckableMode() {
        return CHECKABLE_MODE;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public ConversationFragment getFragment() {
        return fragment;
    }

    public ConversationFragment getConversationFragment() {
        return fragment;
    }

    @Override
    protected int getItemType(@NonNull List<? extends UiMessageDataModel> data, int position) {
        Message message = data.get(position).getMessage();
        int type = message.content == null ? 0 : message.content.getMessageContentType();
        if (super.getItemProvider(type) == null) {
            type = message.content instanceof NotificationMessageContent ? NOTIFICATION_TYPE : 0;
        }
        return (message.direction.value() << 24) | type;
    }

    @Nullable
    @Override
    protected BaseItemProvider<UiMessageDataModel> getItemProvider(int itemViewType) {
        return super.getItemProvider(itemViewType & CONTENT_TYPE_MASK);
    }

    /** Replaces all rows; null empties the list. */
    public void setMessages(@Nullable List<UiMessageDataModel> messages) {
        getData().clear();
        if (messages != null) {
            getData().addAll(messages);
        }
        notifyDataSetChanged();
    }

    public List<UiMessageDataModel> getMessages() {
        return getData();
    }

    public void addMessage(@Nullable UiMessageDataModel message) {
        if (message == null) {
            return;
        }
        getData().add(message);
        notifyItemInserted(getHeaderLayoutCount() + getData().size() - 1);
    }

    /** Older messages, put before the first row. */
    public void addMessagesAtHead(@Nullable Collection<UiMessageDataModel> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        getData().addAll(0, messages);
        notifyItemRangeInserted(getHeaderLayoutCount(), messages.size());
    }

    /** Newer messages, put after the last row. */
    public void addMessagesAtTail(@Nullable Collection<UiMessageDataModel> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        int start = getData().size();
        getData().addAll(messages);
        notifyItemRangeInserted(getHeaderLayoutCount() + start, messages.size());
    }

    /**
     * Puts the new state of a message in its row, or adds it when it is not shown yet.
     */
    public void updateMessage(@Nullable UiMessageDataModel message) {
        if (message == null) {
            return;
        }
        int index = getMessagePosition(message.getMessage().messageId);
        if (index == -1) {
            addMessage(message);
            return;
        }
        getData().set(index, message);
        notifyItemChanged(getHeaderLayoutCount() + index);
    }

    /**
     * Removes the row of a message that was deleted.
     */
    public void notifyMessageChanged(@NonNull UiMessageDataModel message) {
        int index = getMessagePosition(message.getMessage().messageId);
        if (index == -1) {
            return;
        }
        getData().remove(index);
        notifyItemRemoved(getHeaderLayoutCount() + index);
    }

    /** Index of the message with this id, or -1. */
    public int getMessagePosition(long messageId) {
        List<UiMessageDataModel> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMessage().messageId == messageId) {
                return i;
            }
        }
        return -1;
    }
}
