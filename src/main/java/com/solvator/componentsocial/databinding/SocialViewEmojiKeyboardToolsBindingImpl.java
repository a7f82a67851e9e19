/*
 * Concrete binding for social_view_emoji_keyboard_tools. Its static table maps each view id to an
 * array slot, and the public constructor has mapBindings walk the inflated tree into a 12-slot
 * array. The private constructor casts slots 1 to 11 into the base fields and keeps slot 0 as the
 * LinearLayout root. The layout has no variables or observable fields, so the dirty flags only
 * record that a first binding pass is pending, and executeBindings clears them without setting any
 * view.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solvator.componentsocial.R;

/**
 * social_view_emoji_keyboard_tools has no variables, so mDirtyFlags is the only state. Slot 0 is the root; the views
 * with ids follow in the order of the base constructor.
 */
public class SocialViewEmojiKeyboardToolsBindingImpl extends SocialViewEmojiKeyboardToolsBinding {

    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 is the root. For example, the view with id
        // R.id.divider ends up in bindings[3] and is passed as the divider argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.at_person_image, 1);
        sViewsWithIds.put(R.id.at_topic_image, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.emoji_image, 4);
        sViewsWithIds.put(R.id.emoji_view, 5);
        sViewsWithIds.put(R.id.forward_image, 6);
        sViewsWithIds.put(R.id.letter_image, 7);
        sViewsWithIds.put(R.id.more_image, 8);
        sViewsWithIds.put(R.id.picture_image, 9);
        sViewsWithIds.put(R.id.send_blog_image, 10);
        sViewsWithIds.put(R.id.undo_image, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public SocialViewEmojiKeyboardToolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one root slot plus the 11 id entries in sViewsWithIds. A new id entry needs this
        // size raised too, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SocialViewEmojiKeyboardToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.solvator.widget.emoji.EmojiView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        // The layout's root must be a LinearLayout, or this cast throws.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are set under the instance lock, and requestRebind runs after the lock is
            // released.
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
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
