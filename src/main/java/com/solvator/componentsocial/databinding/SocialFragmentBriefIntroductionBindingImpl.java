/*
 * Concrete binding for the brief-introduction layout. It maps 28 view slots, including one
 * included layout, and wires that included binding in as its only observed field. The constructor
 * casts the mapped slots into the parent's fields, registers the nested binding, and marks
 * everything dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also act on the nested binding. A change to the nested binding's viewPerformance field sets a
 * flag and schedules a rebind. That rebind clears the flags and runs the nested binding's own
 * pending bindings.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.solvator.componentsocial.BR;
import com.solvator.componentsocial.R;

public class SocialFragmentBriefIntroductionBindingImpl extends SocialFragmentBriefIntroductionBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One include entry per slot. Slot 1 (llExtra) contains the layout social_view_home_brief,
        // whose binding is stored in slot 2.
        sIncludes = new IncludedLayouts(28);
        sIncludes.setIncludes(1, 
            new String[] {"social_view_home_brief"},
            new int[] {2},
            new int[] {R.layout.social_view_home_brief});
        // Slots 3 to 27 come from view ids. Slot 0, the root NestedScrollView, and slot 1, the
        // include's parent, are found by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_head_view, 3);
        sViewsWithIds.put(R.id.ll_history, 4);
        sViewsWithIds.put(R.id.tv_empty_hint, 5);
        sViewsWithIds.put(R.id.iv_brief_intro, 6);
        sViewsWithIds.put(R.id.tv_brief_intro_desc, 7);
        sViewsWithIds.put(R.id.divider_line, 8);
        sViewsWithIds.put(R.id.constraintLayout, 9);
        sViewsWithIds.put(R.id.divider_line_02, 10);
        sViewsWithIds.put(R.id.rl_more_title, 11);
        sViewsWithIds.put(R.id.ll_more_info, 12);
        sViewsWithIds.put(R.id.tv_company, 13);
        sViewsWithIds.put(R.id.tv_create_time, 14);
        sViewsWithIds.put(R.id.tv_company_count, 15);
        sViewsWithIds.put(R.id.tv_country_of_registration, 16);
        sViewsWithIds.put(R.id.ll_businnes, 17);
        sViewsWithIds.put(R.id.tv_maximum_leverage, 18);
        sViewsWithIds.put(R.id.tv_minimum_deposit, 19);
        sViewsWithIds.put(R.id.tv_platform_software, 20);
        sViewsWithIds.put(R.id.tv_management_model, 21);
        sViewsWithIds.put(R.id.ll_platform_server, 22);
        sViewsWithIds.put(R.id.tv_platform_server, 23);
        sViewsWithIds.put(R.id.tv_difference_type, 24);
        sViewsWithIds.put(R.id.tv_contact_email, 25);
        sViewsWithIds.put(R.id.tv_contact_phone, 26);
        sViewsWithIds.put(R.id.tv_contact_address, 27);
    }

    public SocialFragmentBriefIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 28 slots because the highest index used is 27. A new mapped view needs a fresh
        // index and a larger count here and in IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private SocialFragmentBriefIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is reserved for the included binding observed through
        // setContainedBinding.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[8]
            , (android.view.View) bindings[10]
            , (com.solvator.basiclib.widget.imageview.RoundRectImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.solvator.componentsocial.databinding.SocialViewHomeBriefBinding) bindings[2]
            );
        // These two views were located by tags rather than ids. Clearing the tags after mapping
        // stops them from being treated as unbound roots later.
        this.llExtra.setTag(null);
        this.scrollView.setTag(null);
        // Registers the nested binding as local field 0. This is what routes its property changes
        // into onFieldChange and lets its rebinds follow this binding's.
        setContainedBinding(this.socialViewHomeBrief);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 and leaves flag 0 clear, since flag 0 only records viewPerformance
                // changes after construction.
                mDirtyFlags = 0x2L;
        }
        // Invalidating only this binding would leave the nested layout's bindings stale, so it is
        // invalidated as well.
        socialViewHomeBrief.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while the nested binding still has work, even when its
        // own flags are zero.
        if (socialViewHomeBrief.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so that the nested binding observes lifecycle-aware data with the
        // same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        socialViewHomeBrief.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, so it is always the
                // SocialViewHomeBriefBinding from slot 2.
                return onBriefBindingChanged((com.solvator.componentsocial.databinding.SocialViewHomeBriefBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBriefBindingChanged(com.solvator.componentsocial.databinding.SocialViewHomeBriefBinding Brief, int fieldId) {
        // Only viewPerformance matters. For example, when the nested binding reports that field,
        // flag 0x1 is ORed in and true is returned, so ViewDataBinding schedules a rebind. Any
        // other field id returns false and schedules nothing.
        if (fieldId == BR.viewPerformance) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both flags are cleared before any work runs. No view in this layout reads them, so
            // the nested binding's pending work is all that follows.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings now, inside this binding's pass, instead of
        // waiting for a separate frame.
        executeBindingsOn(socialViewHomeBrief);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brief.viewPerformance
        flag 1 (0x2L): null
    flag mapping end*/
}
