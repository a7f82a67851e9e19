/*
 * Concrete binding for the notification settings layout. The static table gives 21 view ids slots
 * 1 to 21, and mapBindings fills a 22-slot array with the root LinearLayout in slot 0. The
 * constructor casts each slot into the superclass fields and keeps the root in its own field. With
 * no expressions to evaluate, the dirty flag only marks that a binding pass is pending;
 * invalidateAll sets it and executeBindings clears it.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class UserActivityNotificationBindingImpl extends UserActivityNotificationBinding {

    /**
     * Null, so no included layouts are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a unique slot below 22. For example, R.id.switch_push goes to slot 3,
        // which the constructor casts to SwitchButton and passes as the superclass's switchPush
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_header, 1);
        sViewsWithIds.put(R.id.tv_setting_notification, 2);
        sViewsWithIds.put(R.id.switch_push, 3);
        sViewsWithIds.put(R.id.tv_setting_im, 4);
        sViewsWithIds.put(R.id.switch_im, 5);
        sViewsWithIds.put(R.id.ll_push_container, 6);
        sViewsWithIds.put(R.id.const_comment_reply, 7);
        sViewsWithIds.put(R.id.tv_comment_reply, 8);
        sViewsWithIds.put(R.id.tv_comment_reply_desc, 9);
        sViewsWithIds.put(R.id.const_mention_you, 10);
        sViewsWithIds.put(R.id.tv_mention_you, 11);
        sViewsWithIds.put(R.id.tv_at_me, 12);
        sViewsWithIds.put(R.id.const_like_you, 13);
        sViewsWithIds.put(R.id.tv_like_you, 14);
        sViewsWithIds.put(R.id.tv_like_you_desc, 15);
        sViewsWithIds.put(R.id.notification_new_fans, 16);
        sViewsWithIds.put(R.id.notification_popular_content, 17);
        sViewsWithIds.put(R.id.notification_dailyfx, 18);
        sViewsWithIds.put(R.id.notification_firewire_ourier, 19);
        sViewsWithIds.put(R.id.notification_transaction_reminder, 20);
        sViewsWithIds.put(R.id.notification_fcion, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public UserActivityNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once; an array length of 22 leaves room for slot 0 plus the highest slot, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private UserActivityNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot numbers jump around. The local
        // field count of 0 means no observables are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (com.solvator.basiclib.widget.itemview.TableViewSwitchItem) bindings[18]
            , (com.solvator.basiclib.widget.itemview.TableViewSwitchItem) bindings[21]
            , (com.solvator.basiclib.widget.itemview.TableViewSwitchItem) bindings[19]
            , (com.solvator.basiclib.widget.itemview.TableViewSwitchItem) bindings[16]
            , (com.solvator.basiclib.widget.itemview.TableViewSwitchItem) bindings[17]
            , (com.solvator.basiclib.widget.itemview.TableViewSwitchItem) bindings[20]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[5]
            , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Slot 0 is the root view, which the superclass has no field for, so it is kept here. Its
        // tag is cleared, and setRootTag records this binding on root before the first pass is
        // scheduled.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flag to 1 rather than 0 makes hasPendingBindings report true until
        // executeBindings runs.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the variable and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
