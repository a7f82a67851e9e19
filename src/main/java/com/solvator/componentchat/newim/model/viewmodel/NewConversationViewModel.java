package com.solvator.componentchat.newim.model.viewmodel;

import androidx.lifecycle.ViewModel;

import cn.wildfirechat.message.MessageContent;

/**
 * State shared by the new conversation page and its fragments: what the page was opened for and
 * the content to forward or share. Type 1 opens the chat with the picked contact, 2 forwards at
 * once, 3 asks to confirm before sending.
 */
public class NewConversationViewModel extends ViewModel {
    private int type = 1;
    private MessageContent content;

    public int getType() {
        return type;
    }

    public void setConversationType(int type) {
        this.type = type;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setShareContent(MessageContent content) {
        this.content = content;
    }
}
