/*
 * Exposes the views of the activity_group_qr_code layout's sibling screen,
 * activity_message_setting, as nineteen final fields: three RadioButtons, a HeaderView, six
 * DividerLines and nine TextViews. Static entry points either inflate that layout, detached or
 * under a parent, or bind a view already inflated from it. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to deprecated counterparts. Those counterparts call
 * ViewDataBinding with the layout id and cast the result to this class. The constructor's
 * parameter order is not the order in which views appear in the layout, so subclasses must pass
 * each view in the position of its matching field.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

/**
 * The root view has no field of its own here and is reached through getRoot(). A subclass may keep
 * its own reference to it.
 */
public abstract class ActivityMessageSettingBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton cbOne;

    @NonNull
    public final RadioButton cbThree;

    @NonNull
    public final RadioButton cbTwo;

    @NonNull
    public final HeaderView headerView;

    @NonNull
    public final DividerLine lienFive;

    @NonNull
    public final DividerLine lienFour;

    @NonNull
    public final DividerLine lienOne;

    @NonNull
    public final DividerLine lienSix;

    @NonNull
    public final DividerLine lienThree;

    @NonNull
    public final DividerLine lienTwo;

    @NonNull
    public final TextView tvAnyone;

    @NonNull
    public final TextView tvAnyoneSub;

    @NonNull
    public final TextView tvAttentionPeople;

    @NonNull
    public final TextView tvMsgTitle;

    @NonNull
    public final TextView tvNotAcceptAnyone;

    @NonNull
    public final TextView tvNotifications;

    @NonNull
    public final TextView tvNotificationsSub;

    @NonNull
    public final TextView tvPrivateMsg;

    @NonNull
    public final TextView tvPrivateMsgSub;

    /**
     * Each argument is assigned to the field of the same name. Swapping two arguments of the same
     * type, such as two DividerLines, would compile but point a field at the wrong view.
     */
    protected ActivityMessageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton cbOne,
            RadioButton cbThree, RadioButton cbTwo, HeaderView headerView, DividerLine lienFive, DividerLine lienFour,
            DividerLine lienOne, DividerLine lienSix, DividerLine lienThree, DividerLine lienTwo, TextView tvAnyone,
            TextView tvAnyoneSub, TextView tvAttentionPeople, TextView tvMsgTitle, TextView tvNotAcceptAnyone,
            TextView tvNotifications, TextView tvNotificationsSub, TextView tvPrivateMsg, TextView tvPrivateMsgSub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbOne = cbOne;
        this.cbThree = cbThree;
        this.cbTwo = cbTwo;
        this.headerView = headerView;
        this.lienFive = lienFive;
        this.lienFour = lienFour;
        this.lienOne = lienOne;
        this.lienSix = lienSix;
        this.lienThree = lienThree;
        this.lienTwo = lienTwo;
        this.tvAnyone = tvAnyone;
        this.tvAnyoneSub = tvAnyoneSub;
        this.tvAttentionPeople = tvAttentionPeople;
        this.tvMsgTitle = tvMsgTitle;
        this.tvNotAcceptAnyone = tvNotAcceptAnyone;
        this.tvNotifications = tvNotifications;
        this.tvNotificationsSub = tvNotificationsSub;
        this.tvPrivateMsg = tvPrivateMsg;
        this.tvPrivateMsgSub = tvPrivateMsgSub;
    }

    /**
     * The inflated tree has no parent, so the caller must place binding.getRoot() on screen.
     */
    @NonNull
    public static ActivityMessageSettingBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityMessageSettingBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false mean the root gets no parent layout parameters. The
        // cast throws ClassCastException if the binding built for activity_message_setting is of
        // another type.
        return (ActivityMessageSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_setting, null, false, component);
    }


    /**
     * A null root is allowed. With attachToRoot true and a non-null root, the new views become
     * children of root.
     */
    @NonNull
    public static ActivityMessageSettingBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateLayoutAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityMessageSettingBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ActivityMessageSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_setting, root, attachToRoot, component);
    }

    /**
     * Binds to an existing tree instead of inflating; the view must be the root of
     * activity_message_setting.
     */
    public static ActivityMessageSettingBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityMessageSettingBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // bind creates the binding registered for this layout id over view, and the cast fails if
        // that id maps to another class.
        return (ActivityMessageSettingBinding)bind(bindingComponent, view, R.layout.activity_message_setting);
    }
}
