/*
 * Maps the inflated blogs layout onto the fields of SocialFragmentBlogsBinding and keeps the
 * included ad layout's binding in step with this one. The public constructor collects fourteen
 * slots from the view tree, and the private one casts them into the parent's fields and registers
 * the included binding as observed field 0. From then on, invalidation, pending-binding checks,
 * the lifecycle owner and each binding pass are forwarded to layoutMainAd. This binding's own
 * dirty flags only record that something changed.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solvator.basiclib.R;
import com.solvator.componentsocial.BR;

public class SocialFragmentBlogsBindingImpl extends SocialFragmentBlogsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray idToIndexMap;

    static {
        // Fourteen matches the slot count given to mapBindings. The entry below says the root view
        // at slot 0 includes layout_main_ad, whose binding is stored at slot 1, which is why the
        // id map starts at 2.
        includes = new ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(0, new String[]{"layout_main_ad"}, new int[]{1},
                new int[]{R.layout.layout_main_ad});
        idToIndexMap = new android.util.SparseIntArray();
        // These ids resolve through the component's own R, while the included layout id above
        // comes from the imported library R.
        idToIndexMap.put(com.solvator.componentsocial.R.id.blogs_header, 2);
        idToIndexMap.put(com.solvator.componentsocial.R.id.cl_menu, 3);
        idToIndexMap.put(com.solvator.componentsocial.R.id.iv_menu, 4);
        idToIndexMap.put(com.solvator.componentsocial.R.id.iv_menu_tip, 5);
        idToIndexMap.put(com.solvator.componentsocial.R.id.blogs_search_layout, 6);
        idToIndexMap.put(com.solvator.componentsocial.R.id.blogs_search, 7);
        idToIndexMap.put(com.solvator.componentsocial.R.id.tv_blog_search, 8);
        idToIndexMap.put(com.solvator.componentsocial.R.id.iv_send_blog, 9);
        idToIndexMap.put(com.solvator.componentsocial.R.id.tab_magicIndicator, 10);
        idToIndexMap.put(com.solvator.componentsocial.R.id.tab_bottome_line, 11);
        idToIndexMap.put(com.solvator.componentsocial.R.id.blogs_viewpager, 12);
        idToIndexMap.put(com.solvator.componentsocial.R.id.dv_advertise, 13);
    }

    public SocialFragmentBlogsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14
                , includes, idToIndexMap));
    }

    private SocialFragmentBlogsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, which setContainedBinding uses for
        // layoutMainAd. Example: tv_blog_search maps to slot 8, so bindings[8] is cast to TextView
        // and becomes tvBlogSearch, the last argument.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.viewpager2.widget.ViewPager2) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.solvator.basiclib.widget.ad.DragAdvertiseView) bindings[13]
                , (com.solvator.basiclib.databinding.LayoutMainAdBinding) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[9]
                , (com.solvator.basiclib.widget.line.DividerLine) bindings[11]
                , (com.solvator.basiclib.widget.indicator.DrawerCompatMagicIndicator) bindings[10]
                , (android.widget.TextView) bindings[8]
        );
        this.rootLayout.setTag(null);
        // Registers the included binding as local field 0, so its changes reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.layoutMainAd);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 (0x2) marks a full invalidation. The included binding is invalidated as well,
            // so both rebind.
            mDirtyFlags = 0x2L;
        }
        layoutMainAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included binding counts as pending here, because executeBindings
        // runs it.
        if (layoutMainAd.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
       return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included layout observes with the same owner.
        layoutMainAd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutMainAd((com.solvator.basiclib.databinding.LayoutMainAdBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported for all of the included binding's fields (BR._all) sets flag 0 (0x1)
     * and returns true; any other field id is ignored.
     */
    private boolean onChangeLayoutMainAd(com.solvator.basiclib.databinding.LayoutMainAdBinding LayoutMainAd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the included binding's pending bindings run, so one pass
        // here also updates the ad layout.
        executeBindingsOn(layoutMainAd);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutMainAd
        flag 1 (0x2L): null
    flag mapping end*/
}
