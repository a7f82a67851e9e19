/*
 * Maps the choose-language layout into an 8-slot array and passes the seven header and list views
 * to the superclass. It keeps the root RelativeLayout in its own private field, since the
 * superclass has none for it. With no variables or observables, rebinding only toggles
 * mDirtyFlags.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class UserActivityChooseLanguageBindingImpl extends UserActivityChooseLanguageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so ids begin at 1 and the array size is 8.
        sViewsWithIds.put(R.id.choose_headerView, 1);
        sViewsWithIds.put(R.id.back_container, 2);
        sViewsWithIds.put(R.id.view_header_image_back, 3);
        sViewsWithIds.put(R.id.view_header_text_maintitle, 4);
        sViewsWithIds.put(R.id.header_text_subtitle_container, 5);
        sViewsWithIds.put(R.id.view_header_text_subtitle, 6);
        sViewsWithIds.put(R.id.choose_language_rv, 7);
    }
    /**
     * Holds bindings[0]; because it is final, it must be assigned in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public UserActivityChooseLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserActivityChooseLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, backContainer comes first,
        // and R.id.back_container is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root tag is cleared, then setRootTag stores this binding on root; invalidateAll is
        // last, so the rebind request follows full setup.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Any id reports success, and the value is not kept, as no variables exist.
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
            // Clearing the flags is the whole binding step, which leaves hasPendingBindings false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
