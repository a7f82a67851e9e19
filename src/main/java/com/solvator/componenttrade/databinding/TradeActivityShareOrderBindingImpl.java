/*
 * Builds the share-order binding by looking up its views by id. The static table gives eleven ids
 * slots 1 to 11, and mapBindings fills a 12-entry array from the root view. The constructor passes
 * those slots to the parent in its parameter order and keeps slot 0, the root LinearLayout, in a
 * private field. No variables or observed fields exist, so invalidateAll setting mDirtyFlags and
 * executeBindings clearing it make up all of its dirty tracking.
 */
package com.solvator.componenttrade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class TradeActivityShareOrderBindingImpl extends TradeActivityShareOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids and field names differ: account_textV sits in slot 7, and bindings[7] is the first
        // view argument, which feeds accountText. The table and the constructor's indices must
        // therefore change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.back_imageV, 2);
        sViewsWithIds.put(R.id.title_textV, 3);
        sViewsWithIds.put(R.id.send_textV, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.choose_account_layout, 6);
        sViewsWithIds.put(R.id.account_textV, 7);
        sViewsWithIds.put(R.id.dropdown_imageV, 8);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 9);
        sViewsWithIds.put(R.id.tv_utc, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }
    // dirty until the first executeBindings
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TradeActivityShareOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers the root in slot 0 and the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TradeActivityShareOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // The parent has no public field for the root LinearLayout, so it is held here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first binding pass.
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
        // Accepts any id and value by returning true, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag and binds nothing, so the binding stays settled until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
