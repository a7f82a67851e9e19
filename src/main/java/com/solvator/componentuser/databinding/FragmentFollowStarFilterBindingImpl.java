/*
 * Concrete binding for the follow star filter layout, with no data expressions. Its static map
 * gives 27 view ids the slots 1 to 27, mapBindings fills a 28-slot array from the inflated root,
 * and the private constructor passes those views to the parent in its parameter order. The dirty
 * flags only track whether a pass is pending: invalidateAll sets them to 1 and schedules a pass,
 * and executeBindings clears them.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class FragmentFollowStarFilterBindingImpl extends FragmentFollowStarFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slot 0 is reserved for the root ConstraintLayout; the highest slot, 27, gives the array
        // size of 28 used below.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_back, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.tv_title_order, 3);
        viewIdMap.put(R.id.et_content_order, 4);
        viewIdMap.put(R.id.view_line_01, 5);
        viewIdMap.put(R.id.tv_title_broker, 6);
        viewIdMap.put(R.id.et_content_broker, 7);
        viewIdMap.put(R.id.view_line_02, 8);
        viewIdMap.put(R.id.tv_title_account, 9);
        viewIdMap.put(R.id.et_content_account, 10);
        viewIdMap.put(R.id.view_line_03, 11);
        viewIdMap.put(R.id.tv_title_withdraw, 12);
        viewIdMap.put(R.id.item_withdraw_time, 13);
        viewIdMap.put(R.id.tv_today, 14);
        viewIdMap.put(R.id.tv_yesterday, 15);
        viewIdMap.put(R.id.tv_this_week, 16);
        viewIdMap.put(R.id.tv_this_last_week, 17);
        viewIdMap.put(R.id.tv_this_month, 18);
        viewIdMap.put(R.id.tv_this_last_month, 19);
        viewIdMap.put(R.id.tv_this_all, 20);
        viewIdMap.put(R.id.tv_title_zidingyi, 21);
        viewIdMap.put(R.id.tv_selector_start, 22);
        viewIdMap.put(R.id.tv_selector_end, 23);
        viewIdMap.put(R.id.ll_bottom, 24);
        viewIdMap.put(R.id.tv_reset, 25);
        viewIdMap.put(R.id.tv_confirm, 26);
        viewIdMap.put(R.id.view_line_04, 27);
    }

    /**
     * Non-zero means a pass is pending; the value -1 only lasts until the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentFollowStarFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includedLayouts, viewIdMap));
    }

    private FragmentFollowStarFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. The three EditTexts are slots 10, 7 and 4
        // (account, broker, order), the FlexboxLayout is slot 13, and the four plain Views are the
        // line slots 5, 8, 11 and 27. Changing either the map or this list without the other
        // misplaces views.
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[10], (android.widget.EditText) bindings[7], (android.widget.EditText) bindings[4], (com.google.android.flexbox.FlexboxLayout) bindings[13], (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[24], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[15], (android.view.View) bindings[5], (android.view.View) bindings[8], (android.view.View) bindings[11], (android.view.View) bindings[27]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so a later bind of the same root finds it.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass. The flag is set first, so hasPendingBindings
        // already reports true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id without storing a value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, since no view properties are bound here.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
