/*
 * Holds the views of a search layout that has no binding expressions, so binding reduces to
 * tracking whether a rebind is pending. The public constructor has mapBindings fill a 25-slot
 * array from the id table in the static block. The private constructor then casts each slot and
 * passes it to the base class, marks the binding dirty and requests a rebind. executeBindings only
 * clears that flag, because no view values are computed.
 */
package com.solvator.componentchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solvator.componentchat.R;

/**
 * chat_followme_activity_search_all has no variables, so mDirtyFlags is the only state. Slot 0 is the root; the views
 * with ids follow in the order of the base constructor.
 */
public class ChatFollowmeActivitySearchAllBindingImpl extends ChatFollowmeActivitySearchAllBinding {

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll sets just bit 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * Null because the layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array, and the slot must match the
        // index cast in the private constructor: search_edit_text goes to slot 5, which is read as
        // an EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_layout, 1);
        sViewsWithIds.put(R.id.second_layout, 2);
        sViewsWithIds.put(R.id.third_layout, 3);
        sViewsWithIds.put(R.id.fourth_layout, 4);
        sViewsWithIds.put(R.id.search_edit_text, 5);
        sViewsWithIds.put(R.id.first_text, 6);
        sViewsWithIds.put(R.id.leading_icon, 7);
        sViewsWithIds.put(R.id.trailing_icon, 8);
        sViewsWithIds.put(R.id.first_list, 9);
        sViewsWithIds.put(R.id.second_list, 10);
        sViewsWithIds.put(R.id.third_list, 11);
        sViewsWithIds.put(R.id.second_text, 12);
        sViewsWithIds.put(R.id.third_text, 13);
        sViewsWithIds.put(R.id.fourth_text, 14);
        sViewsWithIds.put(R.id.fifth_text, 15);
        sViewsWithIds.put(R.id.sixth_text, 16);
        sViewsWithIds.put(R.id.seventh_text, 17);
        sViewsWithIds.put(R.id.first_line, 18);
        sViewsWithIds.put(R.id.second_line, 19);
        sViewsWithIds.put(R.id.third_line, 20);
        sViewsWithIds.put(R.id.fourth_line, 21);
        sViewsWithIds.put(R.id.fifth_line, 22);
        sViewsWithIds.put(R.id.sixth_line, 23);
        sViewsWithIds.put(R.id.seventh_line, 24);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ChatFollowmeActivitySearchAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 25 is the root slot plus the 24 id slots, and 24 is the highest index read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ChatFollowmeActivitySearchAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked. Each cast throws
        // ClassCastException if the view with that id has a different type in the layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            );
        // Slot 0 is the root LinearLayout. Its plain tag is cleared, and setRootTag stores this
        // binding on the root so the binding can later be found from the view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, and requestRebind runs only after the lock is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so this is true from construction until executeBindings first
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so nothing is stored and every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared. No view is written, and hasPendingBindings then returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
