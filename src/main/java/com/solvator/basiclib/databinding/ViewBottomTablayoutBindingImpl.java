/*
 * Builds the bottom tab bar binding. mapBindings walks the root once and fills a ten-slot array
 * with the root at slot 0 and the nine registered ids at slots 1 to 9. The private constructor
 * routes each slot into the matching superclass field. The root is kept only through the inherited
 * rootLayout field, so this class has no root field of its own. With no variables or observed
 * fields, binding state is one dirty bit: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.solvator.basiclib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.imageview.TabIconView;
import com.solvator.basiclib.widget.textview.UnReadCountTextView;

public class ViewBottomTablayoutBindingImpl extends ViewBottomTablayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow registration order: for example tab_home is slot 1 and ends up in homeTab,
        // and tab_mine is slot 9 and ends up in mineTab.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_home, 1);
        sViewsWithIds.put(R.id.tab_follow, 2);
        sViewsWithIds.put(R.id.tab_trader, 3);
        sViewsWithIds.put(R.id.tab_competition, 4);
        sViewsWithIds.put(R.id.rl_chat_room, 5);
        sViewsWithIds.put(R.id.tab_chat_room, 6);
        sViewsWithIds.put(R.id.view_point, 7);
        sViewsWithIds.put(R.id.unread_number_tip, 8);
        sViewsWithIds.put(R.id.tab_mine, 9);
    }

    public ViewBottomTablayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids, which is enough to hold the highest index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewBottomTablayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view class in the layout; a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (TabIconView) bindings[6]
            , (TabIconView) bindings[4]
            , (LinearLayout) bindings[0]
            , (TabIconView) bindings[2]
            , (TabIconView) bindings[1]
            , (TabIconView) bindings[9]
            , (TabIconView) bindings[3]
            , (UnReadCountTextView) bindings[8]
            , (View) bindings[7]
            );
        // Reads the superclass field that the super call just set from slot 0, so this line has to
        // stay after that call.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass is scheduled.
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
         // There are no variables to store, so any id is accepted and the value is ignored.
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
            // Clearing the flag ends the pass; no view properties are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
