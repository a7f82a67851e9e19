/*
 * Gives typed access to the eleven views of the activity_create_change_group layout, and static
 * factories that inflate it or bind a tree already built from it. Every factory passes
 * R.layout.activity_create_change_group to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * and casts the result. That relies on the data binding library to resolve the id to a subclass
 * that fills these fields.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;

public abstract class ActivityCreateChangeGroupBinding extends ViewDataBinding {
    @NonNull
    public final DividerLine dividerLine;
    @NonNull
    public final AppCompatEditText etInputValue;
    /**
     * A ConstraintLayout Group; toggling its visibility shows or hides all the views it references
     * together.
     */
    @NonNull
    public final Group groupReset;
    @NonNull
    public final DividerLine lineReset;
    @NonNull
    public final DividerLine lineReset2;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvSetNameTip;
    @NonNull
    public final TextView tvShowResult;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final DividerLine viewLineTwo;

    /**
     * Order is rootLayout first, then the others alphabetically. Four parameters are DividerLine
     * (dividerLine, lineReset, lineReset2, viewLineTwo) and four are TextView, so swapping two of
     * the same type still compiles. A subclass must match this order exactly.
     */
    protected ActivityCreateChangeGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, DividerLine dividerLine, AppCompatEditText etInputValue, Group groupReset, DividerLine lineReset, DividerLine lineReset2, TextView tvDelete, TextView tvSetNameTip, TextView tvShowResult, TextView tvTitle, DividerLine viewLineTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dividerLine = dividerLine;
        this.etInputValue = etInputValue;
        this.groupReset = groupReset;
        this.lineReset = lineReset;
        this.lineReset2 = lineReset2;
        this.tvDelete = tvDelete;
        this.tvSetNameTip = tvSetNameTip;
        this.tvShowResult = tvShowResult;
        this.tvTitle = tvTitle;
        this.viewLineTwo = viewLineTwo;
    }

    @NonNull
    public static ActivityCreateChangeGroupBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates detached: no parent is attached to and no parent layout params are applied.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateChangeGroupBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroupRoot, boolean attachToRoot) {
        // When viewGroupRoot is non-null it supplies layout params for the root, whether or not
        // attachToRoot is true.
        return inflateLayoutAttached(inflater, viewGroupRoot, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreateChangeGroupBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast depends on activity_create_change_group resolving to a subclass of this type.
        return (ActivityCreateChangeGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_change_group, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityCreateChangeGroupBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroupRoot, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCreateChangeGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_change_group, viewGroupRoot, attachToRoot, bindingComponent);
    }

    public static ActivityCreateChangeGroupBinding bindView(@NonNull View view) {
        // For a tree already inflated from this layout; view must be its root.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateChangeGroupBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityCreateChangeGroupBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_create_change_group);
    }
}
