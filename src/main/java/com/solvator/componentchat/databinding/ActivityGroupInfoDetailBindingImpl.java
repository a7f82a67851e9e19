/*
 * Concrete binding for the group info layout. The static table gives 30 views with ids the slots 1
 * to 30, mapBindings fills a 31-slot array with the root at slot 0, and the private constructor
 * casts each slot into the matching base field. No variables or observed fields exist, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty flag
 * and never change a view.
 */
package com.solvator.componentchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentchat.R;

public class ActivityGroupInfoDetailBindingImpl extends ActivityGroupInfoDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the ids here, not the order of the fields. Adding a
        // view needs a new slot here, a larger array size in mapBindings and a new cast in the
        // constructor.
        sViewsWithIds.put(R.id.custom_tv_left, 1);
        sViewsWithIds.put(R.id.custom_tv_right, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.iv_group_image, 4);
        sViewsWithIds.put(R.id.tv_group_name, 5);
        sViewsWithIds.put(R.id.tv_enter_brand, 6);
        sViewsWithIds.put(R.id.tv_group_desc, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.tv_qr_code, 9);
        sViewsWithIds.put(R.id.line3, 10);
        sViewsWithIds.put(R.id.tv_announcement, 11);
        sViewsWithIds.put(R.id.tv_announcement_desc, 12);
        sViewsWithIds.put(R.id.line4, 13);
        sViewsWithIds.put(R.id.tv_member, 14);
        sViewsWithIds.put(R.id.recyclerview, 15);
        sViewsWithIds.put(R.id.tv_member_num, 16);
        sViewsWithIds.put(R.id.line6, 17);
        sViewsWithIds.put(R.id.tv_prohibit_title, 18);
        sViewsWithIds.put(R.id.sb_sticky_prohibit, 19);
        sViewsWithIds.put(R.id.tv_prohibit_desc, 20);
        // divider_prohibit and group_prohibit take slots 21 and 22, even though their fields come
        // fourth and fifth in the base constructor.
        sViewsWithIds.put(R.id.divider_prohibit, 21);
        sViewsWithIds.put(R.id.group_prohibit, 22);
        sViewsWithIds.put(R.id.tv_sticky_to_top, 23);
        sViewsWithIds.put(R.id.sb_sticky_to_top, 24);
        sViewsWithIds.put(R.id.line7, 25);
        sViewsWithIds.put(R.id.tv_mute_conversation, 26);
        sViewsWithIds.put(R.id.sb_mute_conversation, 27);
        sViewsWithIds.put(R.id.line8, 28);
        sViewsWithIds.put(R.id.tv_leave_group, 29);
        // The last slot is 30, so the array size passed to mapBindings is 31.
        sViewsWithIds.put(R.id.line9, 30);
    }
    // pending-binding flags
    private long mDirtyFlags = -1L;

    public ActivityGroupInfoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root, putting the root at slot 0 and each view with a listed id at its
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityGroupInfoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable fields. The casts then reorder
        // slots into parameter order: for example, bindings[27] is passed as sbMuteConversation,
        // the first switch argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[3]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[8]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[10]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[13]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[17]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[25]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[28]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[27]
            , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[19]
            , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            );
        // rootLayout is bindings[0], set by the base constructor. Its layout tag is cleared, then
        // setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is only one flag bit; hasPendingBindings checks only for nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No binding variables are declared, yet every id is reported as set and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; the views keep whatever the caller set on
            // them.
            mDirtyFlags = 0;
        }
    }
}
