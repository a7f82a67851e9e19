/*
 * Concrete binding for the chat input layout. It maps each view id to a fixed slot, casts the
 * filled slots into the base-class fields and keeps a one-bit dirty flag. The layout binds no
 * variables or observables, so the flag is its only state. The constructor and invalidateAll set
 * the flag and request a rebind, and executeBindings only clears it. hasPendingBindings is
 * therefore true only between those two steps.
 */
package com.solvator.componentchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentchat.R;

public class ChatFollowmeViewConversationInputBindingImpl extends ChatFollowmeViewConversationInputBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers index the array that mapBindings fills. Slot 0 is the root, so ids start at
        // 1; for example R.id.et_input goes to slot 10, which the constructor casts to EditText
        // for etInput.
        sViewsWithIds.put(R.id.cl_quote, 1);
        sViewsWithIds.put(R.id.view_divider_quote, 2);
        sViewsWithIds.put(R.id.tv_quote_user_name, 3);
        sViewsWithIds.put(R.id.tv_quote_content, 4);
        sViewsWithIds.put(R.id.view_clear_click, 5);
        sViewsWithIds.put(R.id.view_divider, 6);
        sViewsWithIds.put(R.id.cl_input, 7);
        sViewsWithIds.put(R.id.iv_audio, 8);
        sViewsWithIds.put(R.id.fl_input, 9);
        sViewsWithIds.put(R.id.et_input, 10);
        sViewsWithIds.put(R.id.tv_audio, 11);
        sViewsWithIds.put(R.id.iv_emoji, 12);
        sViewsWithIds.put(R.id.iv_send, 13);
        sViewsWithIds.put(R.id.view_audio_click, 14);
        sViewsWithIds.put(R.id.view_send_click, 15);
        sViewsWithIds.put(R.id.view_emoji_click, 16);
        sViewsWithIds.put(R.id.kl_emoji, 17);
        sViewsWithIds.put(R.id.emoji_view, 18);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to the single bit
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public ChatFollowmeViewConversationInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the 18 mapped ids plus the root slot. It must grow whenever an id is added to
        // sViewsWithIds, or the new slot index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ChatFollowmeViewConversationInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                                         Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: clInput is
        // slot 7, clQuote slot 1 and rootLayout slot 0. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.solvator.widget.emoji.EmojiView) bindings[18]
                , (android.widget.EditText) bindings[10], (android.widget.FrameLayout) bindings[9], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[13], (com.solvator.componentchat.newim.ui.widget.KeyboardHeightFrameLayout) bindings[17], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.view.View) bindings[14], (android.view.View) bindings[5]
                , (android.view.View) bindings[6], (android.view.View) bindings[2], (android.view.View) bindings[16], (android.view.View) bindings[15]);
        // Clears the root's plain tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this binding's own lock, so rebinds requested from
        // other threads see a consistent value.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no values to push into views, so the only work is clearing the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
