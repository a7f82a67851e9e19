/*
 * Concrete binding for the share QR code layout. It fills the eight view references of its parent
 * from the array that mapBindings builds from a static id-to-slot table, with slot 0 holding the
 * root. A dirty flag, guarded by the instance lock, records whether a rebind is pending. The
 * layout has no expressions to evaluate, so a rebind only clears that flag.
 */
package com.solvator.componentchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.imageview.CircleImageView;
import com.solvator.componentchat.R;

/**
 * 分享二维码
 */
public class ActivityGroupQrCodeShareBindingImpl extends ActivityGroupQrCodeShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 7 and must stay below the count of 8 passed to mapBindings. For
        // example, iv_logo takes slot 1, so bindings[1] is cast to ImageView and becomes ivLogo.
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.cl_group_parent, 2);
        sViewsWithIds.put(R.id.iv_group_image, 3);
        sViewsWithIds.put(R.id.tv_group_name, 4);
        sViewsWithIds.put(R.id.tv_group_id, 5);
        sViewsWithIds.put(R.id.iv_qr_image, 6);
        sViewsWithIds.put(R.id.tv_share_tips, 7);
    }
    /**
     * Starts with every bit set, is narrowed to 0x1 by invalidateAll in the constructor, and is
     * reset to 0 by executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityGroupQrCodeShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root in slot 0 plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGroupQrCodeShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (CircleImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        // Clears the root's tag, then setRootTag records this binding on root so a later bind call
        // on that view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized so this write does not interleave with reads in hasPendingBindings or the
        // reset in executeBindings on another thread.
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
        // No expressions are evaluated, so running the bindings only clears the flag, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
