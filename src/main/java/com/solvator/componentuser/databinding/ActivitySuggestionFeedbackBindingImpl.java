/*
 * Fills ActivitySuggestionFeedbackBinding from an inflated tree: seven id-tagged views go into
 * slots 1 to 7 and the root into slot 0. Unlike the other Impl classes here, it keeps no root
 * field of its own, because the superclass's rootLayout already holds slot 0. With no variables
 * bound, the rebind cycle only marks and clears mDirtyFlags.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class ActivitySuggestionFeedbackBindingImpl extends ActivitySuggestionFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map; slot 0 is the root, so the 8 passed to mapBindings covers slots 0 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.suggest_textV, 2);
        sViewsWithIds.put(R.id.suggest_editT, 3);
        sViewsWithIds.put(R.id.add_image_textV, 4);
        sViewsWithIds.put(R.id.post_image_gridL, 5);
        sViewsWithIds.put(R.id.user_contact_information_editT, 6);
        sViewsWithIds.put(R.id.submit_button, 7);
    }

    public ActivitySuggestionFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySuggestionFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives bindings[0], the root LinearLayout, as rootLayout. Every other
        // cast uses the slot given above, for example submit_button at 7 as the Button.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
                , (com.solvator.basiclib.widget.photoselect.PhotoSelectorGridLayout) bindings[5]
                , (android.widget.Button) bindings[7]
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.EditText) bindings[6]
        );
        // rootLayout is usable here because super assigned it before this line. This clears the
        // mapping tag on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set until the scheduled executeBindings pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
        return variableSet;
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

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
