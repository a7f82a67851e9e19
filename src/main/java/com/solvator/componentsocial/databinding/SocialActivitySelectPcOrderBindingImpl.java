/*
 * Binds an inflated social_activity_select_pc_order tree. mapBindings places the root and thirteen
 * id-bearing views into a fourteen-slot array, and the private constructor casts slots 1 to 13 to
 * the exact widget types the base constructor expects, in that order. No data is bound.
 * mDirtyFlags, shared by invalidateAll, hasPendingBindings and executeBindings under the instance
 * lock, records only whether a rebind is pending.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solvator.componentsocial.R;

/**
 * social_activity_select_pc_order has no variables, so mDirtyFlags is the only state. Slot 0 is the root; the views
 * with ids follow in the order of the base constructor.
 */
public class SocialActivitySelectPcOrderBindingImpl extends SocialActivitySelectPcOrderBinding {

    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The order here fixes the slot each id fills, and the constructor casts slot n to its
        // n-th view argument. For example, R.id.ll_container goes to slot 4 and becomes a
        // LinearLayout, and R.id.recycler goes to slot 8 and becomes a RecyclerView. If a view in
        // the layout changes type, its cast fails with ClassCastException.
        sViewsWithIds.put(R.id.iv_left, 1);
        sViewsWithIds.put(R.id.iv_right, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_container, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.rl_layout, 6);
        sViewsWithIds.put(R.id.iv_clear, 7);
        sViewsWithIds.put(R.id.recycler, 8);
        sViewsWithIds.put(R.id.tv_hint, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.tv_left, 11);
        sViewsWithIds.put(R.id.tv_center, 12);
        sViewsWithIds.put(R.id.tv_right, 13);
    }

    @NonNull
    private final View mboundView0;

    public SocialActivitySelectPcOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the thirteen ids. A new id needs both a map entry and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SocialActivitySelectPcOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of local observable fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the tag mapBindings used on the root, before setRootTag records this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, so the base fields are set before a rebind is requested. It moves the flag
        // from -1L to 1.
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
        // Any variable id is answered with true, and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only effect is resetting the flag, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
