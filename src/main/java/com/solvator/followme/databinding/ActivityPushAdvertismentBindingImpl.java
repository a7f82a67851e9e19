/*
 * Concrete binding for activity_push_advertisment that forwards taps on its two image views to the
 * current ClickEvent. The constructor builds two OnClickListener objects with source ids 1 and 2,
 * and executeBindings attaches them after a full invalidation. Each tap calls
 * _internalCallbackOnClick with its source id, which then calls onCloseClick or
 * onAdvertisementClick. mDirtyFlags, guarded by the binding's monitor, records what needs
 * rebinding, while mClickEvent is shared between the setter and the tap callback.
 */
package com.solvator.followme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPushAdvertismentBindingImpl extends ActivityPushAdvertismentBinding implements com.solvator.followme.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so the three slots are filled from the layout's binding tags rather than from view
     * ids; slot 0 is the root FrameLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener adClickListener;

    public ActivityPushAdvertismentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPushAdvertismentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the mapping tags on the tagged views once they have been collected.
        this.adImageView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeImageView.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new com.solvator.followme.generated.callback.OnClickListener(this, 1);
        adClickListener = new com.solvator.followme.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and the only one that makes executeBindings attach
                // the listeners.
                mDirtyFlags = 0x2L;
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
        // Id 1 is the clickEvent variable, the same id setClickEvent passes to
        // notifyPropertyChanged; any other id returns false because this layout does not declare
        // it.
        if (1 == variableId) {
            setClickEvent((com.solvator.followme.ui.dialogActivity.PushAdvertisementActivity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickEvent(@Nullable com.solvator.followme.ui.dialogActivity.PushAdvertisementActivity.ClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // Sets only bit 0x1, which executeBindings does not test, so listeners are not
            // reattached; they pick up the new value because they read mClickEvent on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs meanwhile sets a
        // fresh bit for the next rebind instead of having it lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x2, so both listeners are attached; a
        // later setClickEvent leaves only 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.adImageView.setOnClickListener(adClickListener);
            this.closeImageView.setOnClickListener(closeClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickEvent
                com.solvator.followme.ui.dialogActivity.PushAdvertisementActivity.ClickEvent clickEvent = mClickEvent;
                // clickEvent != null
                boolean clickEventJavaLangObjectNull = (clickEvent) != (null);
                // Checking the local copy rather than the field means a concurrent
                // setClickEvent(null) cannot clear the value between the check and the call.
                if (clickEventJavaLangObjectNull) {
                    clickEvent.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickEvent
                com.solvator.followme.ui.dialogActivity.PushAdvertisementActivity.ClickEvent clickEvent = mClickEvent;
                // clickEvent != null
                boolean clickEventJavaLangObjectNull = (clickEvent) != (null);
                // Same pattern as case 1; a null clickEvent makes the tap a no-op.
                if (clickEventJavaLangObjectNull) {
                    clickEvent.onAdvertisementClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
