/*
 * Concrete binding for the brand ad banner item, which only locates views and binds no data.
 * mapBindings fills a six-slot array from the slot table, with the root at slot 0. The private
 * constructor casts each slot into a base field, clears the root's layout tag, registers itself on
 * the root and triggers a first rebind. mDirtyFlags is shared by invalidateAll, executeBindings
 * and hasPendingBindings, and each of them locks on this to read or write it.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class SocialItemBannerBrandAdBindingImpl extends SocialItemBannerBrandAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Five ids take slots 1 to 5, which together with root slot 0 gives the 6 passed to
        // mapBindings; adding an id means raising that count.
        sparseIntArray.put(R.id.iv_banner, 1);
        sparseIntArray.put(R.id.tv_title, 2);
        sparseIntArray.put(R.id.ll_broker_info, 3);
        sparseIntArray.put(R.id.iv_avatar, 4);
        sparseIntArray.put(R.id.tv_broker_name, 5);
    }

    public SocialItemBannerBrandAdBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings returns the view array, which the private constructor below turns into
        // fields.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludedLayouts, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables or expressions, so a binding pass only clears the dirty
            // state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still pending, for example right after construction, before
            // executeBindings runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, changes never trigger a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id although nothing is stored.
        return true;
    }

    private SocialItemBannerBrandAdBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Each cast takes its slot from the table: ivAvatar gets views[4] and ivBanner views[1],
        // though ivAvatar comes first. If the table changes without these indexes, a field gets
        // the wrong view or the cast throws ClassCastException.
        super(dataBindingComponent, view, 0, (ConstraintLayout) views[0], (ImageView) views[4], (ImageView) views[1], (LinearLayoutCompat) views[3], (AppCompatTextView) views[5], (TextView) views[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(view);
        // The flags go from -1 to 1 and a rebind is requested; executeBindings later sets them to
        // 0.
        invalidateAll();
    }
}
