/*
 * Exposes fifteen views of user_activity_bind_account as public final fields: three
 * ConstraintLayouts, a LinearLayout, a HeaderView, six TextViews, two AppCompatTextViews and two
 * plain Views. It also offers static inflate and bind entry points for that layout. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. A
 * concrete subclass must supply the views through the constructor.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

/**
 * 绑定账户
 */
public abstract class UserActivityBindAccountBinding extends ViewDataBinding {

    /**
     * The numbered names carry no link to view ids; which view each field holds is set only by the
     * argument a subclass passes in that constructor position.
     */
    @NonNull
    public final ConstraintLayout layoutOne;

    @NonNull
    public final ConstraintLayout layoutTwo;

    @NonNull
    public final ConstraintLayout layoutThree;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull public final HeaderView header;
    @NonNull public final TextView textTwo;
    /**
     * Typed as AppCompatTextView, a TextView subclass, so every TextView call works on it as well.
     */
    @NonNull public final AppCompatTextView appTextOne;
    @NonNull public final TextView textThree;
    @NonNull public final TextView textFour;
    @NonNull public final AppCompatTextView appTextTwo;
    @NonNull public final TextView textFive;
    @NonNull public final TextView textSix;
    /**
     * Typed as a plain View, so only View methods are available without a cast, and any widget
     * type from the layout fits here.
     */
    @NonNull public final View viewOne;
    @NonNull public final View viewTwo;

    /**
     * The parameter order is the only link between arguments and fields. textOne to textSix are
     * all TextView, and layoutOne to layoutThree are all ConstraintLayout, so swapping two
     * arguments of the same type compiles but binds the wrong views. Each final field is assigned
     * exactly once here.
     */
    protected UserActivityBindAccountBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout layoutOne, ConstraintLayout layoutTwo,
        ConstraintLayout layoutThree, TextView textOne, LinearLayout linearContainer,
        HeaderView header, TextView textTwo, AppCompatTextView appTextOne, TextView textThree,
        TextView textFour, AppCompatTextView appTextTwo, TextView textFive, TextView textSix,
        View viewOne, View viewTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.textOne = textOne;
        this.linearContainer = linearContainer;
        this.header = header;
        this.textTwo = textTwo;
        this.appTextOne = appTextOne;
        this.textThree = textThree;
        this.textFour = textFour;
        this.appTextTwo = appTextTwo;
        this.textFive = textFive;
        this.textSix = textSix;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
    }

    @NonNull
    public static UserActivityBindAccountBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityBindAccountBinding inflateLayoutAttached(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityBindAccountBinding inflateLayout(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the returned root is detached.
        return (UserActivityBindAccountBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.user_activity_bind_account, null, false,
                bindingComponent);
    }

    @Deprecated
    @NonNull
    public static UserActivityBindAccountBinding inflateLayoutAttached(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.user_activity_bind_account, root, attachToRoot,
            bindingComponent);
    }

    /**
     * Binds a root already inflated from user_activity_bind_account instead of inflating a new
     * tree.
     */
    public static UserActivityBindAccountBinding bindRoot(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityBindAccountBinding bindWithComponent(@NonNull View root,
        @Nullable Object bindingComponent) {
        return (UserActivityBindAccountBinding)bind(bindingComponent, root, R.layout.user_activity_bind_account);
    }
}
