/*
 * Concrete binding for the group QR code screen. It finds each view of the layout, hands them to
 * the parent constructor in that constructor's parameter order, and tracks whether a rebind is
 * pending. A static table gives each view id a slot in the array that mapBindings fills, and slot
 * 0 holds the root, so the cast indices in the private constructor must agree with that table. The
 * layout has no binding expressions, so a rebind only clears the dirty flag.
 */
package com.solvator.componentchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.imageview.CircleImageView;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

/**
 * 群二维码
 */
public class ActivityGroupQrCodeBindingImpl extends ActivityGroupQrCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must be unique and below the count of 12 passed to mapBindings. For
        // example, tv_group_id maps to slot 8, so bindings[8] is cast to TextView and passed on as
        // tvGroupId.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.tv_top_title, 2);
        sViewsWithIds.put(R.id.tv_invite_link, 3);
        sViewsWithIds.put(R.id.tv_invite, 4);
        sViewsWithIds.put(R.id.cl_parent, 5);
        sViewsWithIds.put(R.id.iv_group_image, 6);
        sViewsWithIds.put(R.id.tv_group_name, 7);
        sViewsWithIds.put(R.id.tv_group_id, 8);
        sViewsWithIds.put(R.id.iv_qr_image, 9);
        sViewsWithIds.put(R.id.tv_share_qr_code, 10);
        sViewsWithIds.put(R.id.tv_save_to_phone, 11);
    }
    /**
     * Starts with every bit set. The constructor's call to invalidateAll narrows it to 0x1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityGroupQrCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in slot 0 plus the 11 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityGroupQrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[0]
            , (HeaderView) bindings[1]
            , (CircleImageView) bindings[6]
            , (ImageView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tag that was set on the root. setRootTag then records this binding on root,
        // so a later bind call on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the reads in hasPendingBindings and the
        // reset in executeBindings when they run on other threads.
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
        // There are no expressions to evaluate, so running the bindings only marks the binding
        // clean, and hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
