/*
 * Concrete binding for the message setting screen. It maps nineteen view ids to slots in an array
 * filled by mapBindings, with slot 0 holding the root, and hands those views to the parent
 * constructor in the parent's own parameter order. It keeps the root in a private field because
 * the parent class exposes none. It tracks a single dirty flag under the instance lock. The layout
 * has no expressions, so a rebind only clears that flag.
 */
package com.solvator.componentchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

public class ActivityMessageSettingBindingImpl extends ActivityMessageSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 19 and must stay below the count of 20 passed to mapBindings. For
        // example, cb_three takes slot 14, so bindings[14] is cast to RadioButton and passed as
        // cbThree, which is the second view argument rather than the fourteenth.
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.lien_one, 2);
        sViewsWithIds.put(R.id.tv_msg_title, 3);
        sViewsWithIds.put(R.id.lien_two, 4);
        sViewsWithIds.put(R.id.tv_private_msg, 5);
        sViewsWithIds.put(R.id.tv_private_msg_sub, 6);
        sViewsWithIds.put(R.id.lien_three, 7);
        sViewsWithIds.put(R.id.tv_anyone, 8);
        sViewsWithIds.put(R.id.tv_anyone_sub, 9);
        sViewsWithIds.put(R.id.cb_one, 10);
        sViewsWithIds.put(R.id.tv_attention_people, 11);
        sViewsWithIds.put(R.id.cb_two, 12);
        sViewsWithIds.put(R.id.tv_not_accept_anyone, 13);
        sViewsWithIds.put(R.id.cb_three, 14);
        sViewsWithIds.put(R.id.lien_four, 15);
        sViewsWithIds.put(R.id.tv_notifications, 16);
        sViewsWithIds.put(R.id.lien_five, 17);
        sViewsWithIds.put(R.id.tv_notifications_sub, 18);
        sViewsWithIds.put(R.id.lien_six, 19);
    }
    /**
     * The root ConstraintLayout from slot 0, kept here because the parent class declares no field
     * for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, becomes 0x1 when the constructor calls invalidateAll, and returns
     * to 0 in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityMessageSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root in slot 0 plus the 19 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMessageSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's parameters, not slot numbers. For example,
        // lienFive comes fifth but reads slot 17.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[14]
            , (RadioButton) bindings[12]
            , (HeaderView) bindings[1]
            , (DividerLine) bindings[17]
            , (DividerLine) bindings[15]
            , (DividerLine) bindings[2]
            , (DividerLine) bindings[19]
            , (DividerLine) bindings[7]
            , (DividerLine) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on root so a later bind call
        // can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized so this write does not interleave with hasPendingBindings or
        // executeBindings running on other threads.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to evaluate, executing the bindings only resets the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
