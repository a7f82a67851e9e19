/*
 * Declares typed references to four views of the fragment_follow_star_setting layout, along with
 * static factories that inflate that layout or bind an existing view of it. The four views are an
 * icon, a switch, a text view from the shared widget library and a label. The protected
 * constructor stores the views once in final fields. The factories pass the layout id and a
 * component to the base class, using the default component when none is given.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.switchbutton.SwitchButton;
import com.solvator.basiclib.widget.textview.DefaultTextView;
import com.solvator.componentuser.R;

public abstract class FragmentFollowStarSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final SwitchButton switchButton;

    @NonNull
    public final DefaultTextView defaultText;

    @NonNull
    public final TextView label;

    /**
     * Views are positional and must be passed in this order.
     */
    protected FragmentFollowStarSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, SwitchButton switchButton, DefaultTextView defaultText, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.switchButton = switchButton;
        this.defaultText = defaultText;
        this.label = label;
    }

    /**
     * Inflates without a parent and without attaching the view.
     */
    @NonNull
    public static FragmentFollowStarSettingBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFollowStarSettingBinding inflateLayout(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object component) {
        return ViewDataBinding.<FragmentFollowStarSettingBinding>inflateInternal(inflater, R.layout.fragment_follow_star_setting, null, false, component);
    }

    /**
     * Given a parent, the inflater applies the layout root's parameters; attachToRoot controls
     * whether the view is added to that parent.
     */
    @NonNull
    public static FragmentFollowStarSettingBinding inflateLayout(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFollowStarSettingBinding inflateLayout(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFollowStarSettingBinding>inflateInternal(inflater, R.layout.fragment_follow_star_setting, root, attachToRoot, component);
    }

    /**
     * view must be the root of fragment_follow_star_setting.
     */
    public static FragmentFollowStarSettingBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFollowStarSettingBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding found for this layout id is of this type.
        return (FragmentFollowStarSettingBinding)bind(component, view, R.layout.fragment_follow_star_setting);
    }
}
