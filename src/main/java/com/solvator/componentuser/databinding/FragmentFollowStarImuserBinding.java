/*
 * Declares typed references to the five views of the fragment_follow_star_imuser layout, along
 * with static factories that inflate that layout or bind an existing view of it. Every factory
 * passes the layout id to the base class, which builds the concrete subclass; that subclass's
 * constructor supplies the views to the protected constructor here. Overloads without a component
 * use the library's default one.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentuser.R;

public abstract class FragmentFollowStarImuserBinding extends ViewDataBinding {

    /**
     * Filled from et_search; backImage, clearImage and titleText come from iv_back, iv_clear and
     * tv_title.
     */
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView clearImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters are positional, so the subclass must pass views in this order; it passes 0 for
     * _localFieldCount.
     */
    protected FragmentFollowStarImuserBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText searchInput, ImageView backImage, ImageView clearImage, RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.backImage = backImage;
        this.clearImage = clearImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /**
     * Inflates without a parent and without attaching the view.
     */
    @NonNull
    public static FragmentFollowStarImuserBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFollowStarImuserBinding inflateLayout(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        return ViewDataBinding.<FragmentFollowStarImuserBinding>inflateInternal(inflater, R.layout.fragment_follow_star_imuser, null, false, component);
    }

    /**
     * Given a parent, the inflater applies the layout root's parameters; attachToRoot also adds
     * the view to that parent.
     */
    @NonNull
    public static FragmentFollowStarImuserBinding inflateLayout(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFollowStarImuserBinding inflateLayout(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFollowStarImuserBinding>inflateInternal(inflater, R.layout.fragment_follow_star_imuser, root, attachToRoot, component);
    }

    /**
     * view must be the root of fragment_follow_star_imuser.
     */
    public static FragmentFollowStarImuserBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFollowStarImuserBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding registered for this layout id is of this type.
        return (FragmentFollowStarImuserBinding)bind(component, view, R.layout.fragment_follow_star_imuser);
    }
}
