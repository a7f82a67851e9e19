/*
 * Concrete binding for the open-account web layout. Eight view ids get slots 1 to 8, and
 * mapBindings fills a 9-slot array whose slot 0 is the root ConstraintLayout. The constructor
 * casts every slot into the superclass fields. There is no expression to evaluate, so mDirtyFlags
 * only tracks whether a pass is pending between invalidateAll and executeBindings.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class UserActivityOpenAccountWebBindingImpl extends UserActivityOpenAccountWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.open_account_web maps to slot 6, which the constructor casts to
        // WebView. Every slot must stay below the array size of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.open_account_title_bg, 1);
        sViewsWithIds.put(R.id.open_account_back, 2);
        sViewsWithIds.put(R.id.open_account_title, 3);
        sViewsWithIds.put(R.id.open_account_customer, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.open_account_web, 6);
        sViewsWithIds.put(R.id.open_account_guide, 7);
        sViewsWithIds.put(R.id.open_account_isFinish, 8);
    }

    public UserActivityOpenAccountWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserActivityOpenAccountWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and is passed as rootLayout, so the tag clearing below goes through
        // that inherited field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.solvator.basiclib.widget.imageview.CustomerIconView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.webkit.WebView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[5]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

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
        // Accepts any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
