/*
 * Wires the blog operation panel by locating twenty-three id-bearing views plus the root in one
 * pass and handing them to BlogOperateBinding. It keeps one dirty bit that marks a pending rebind.
 * Because the class stores no variables and observes no fields, executeBindings only clears that
 * bit.
 */
package com.solvator.basiclib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

public class BlogOperateBindingImpl extends BlogOperateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 23 of the bindings array; slot 0 is the root, which has no entry
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_dismiss, 1);
        sViewsWithIds.put(R.id.share_view, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.share_edit, 4);
        sViewsWithIds.put(R.id.line_edit, 5);
        sViewsWithIds.put(R.id.share_collect, 6);
        sViewsWithIds.put(R.id.line_top, 7);
        sViewsWithIds.put(R.id.share_top, 8);
        sViewsWithIds.put(R.id.line_top_brand, 9);
        sViewsWithIds.put(R.id.share_top_brand, 10);
        sViewsWithIds.put(R.id.line_report, 11);
        sViewsWithIds.put(R.id.share_report, 12);
        // isolation_menban is cast to DividerLine below, like the line_ ids, while share_view in
        // slot 2 is cast to CommonShareWidget.
        sViewsWithIds.put(R.id.isolation_menban, 13);
        sViewsWithIds.put(R.id.share_isolation, 14);
        sViewsWithIds.put(R.id.line_delete, 15);
        sViewsWithIds.put(R.id.share_delete, 16);
        sViewsWithIds.put(R.id.line_banned_forever, 17);
        sViewsWithIds.put(R.id.share_banned_forever, 18);
        sViewsWithIds.put(R.id.line_banned_cancel, 19);
        sViewsWithIds.put(R.id.share_banned_cancel, 20);
        sViewsWithIds.put(R.id.line_banned_seven, 21);
        sViewsWithIds.put(R.id.share_banned_seven_days, 22);
        sViewsWithIds.put(R.id.cancel_share, 23);
    }

    public BlogOperateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 24 equals the 23 mapped ids plus the root. A new view needs an entry in the
        // map, a larger count and a cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private BlogOperateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, and the casts must
        // match that order. For example, share_delete is slot 16, so bindings[16] goes in as a
        // TextView, and line_delete, slot 15, goes in as a DividerLine. Swapping two slots of the
        // same type still compiles but fills the wrong fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[3]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[19]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[17]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[21]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[15]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[5]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[11]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[7]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.solvator.basiclib.widget.share.CommonShareWidget) bindings[2]
            );
        // Clears the tag of the backGround view before setRootTag stores this binding on the root.
        this.backGround.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with the single bit 0x1 under the lock and requests a rebind. The
     * constructor calls this, so a new binding starts with a rebind pending.
     */
    @Override
    public void invalidateAll() {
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

    /**
     * Clearing the bit under the lock is the whole rebind, after which hasPendingBindings returns
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
