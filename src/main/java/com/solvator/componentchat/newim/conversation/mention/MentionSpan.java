package com.solvator.componentchat.newim.conversation.mention;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Marks the "@name" text of a mention in the input box, so the mentioned user (or everyone) can
 * be read back when the message is sent or the draft is saved.
 */
public class MentionSpan extends ClickableSpan {
    private String uid;
    private boolean isAll;

    public MentionSpan(String uid) {
        this.uid = uid;
    }

    public MentionSpan(boolean isAll) {
        this.isAll = isAll;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAll() {
        return isAll;
    }

    @Override
    public void onClick(@NonNull View widget) {
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Drawn like the text around it.
    }
}
