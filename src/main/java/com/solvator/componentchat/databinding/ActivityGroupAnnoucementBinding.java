/*
 * Holds typed references to every view with an id in the group announcement layout, and offers
 * static ways to get an instance, either by inflating that layout or by binding to a view already
 * inflated from it. The inflate overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the overload that takes one, which passes the layout id to
 * ViewDataBinding.inflateInternal. The bind overloads follow the same pattern through
 * ViewDataBinding.bind. The fields are final and set once in the constructor, so a concrete
 * subclass must find every view before calling it.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.imageview.AvatarViewPlus;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentchat.R;

/**
 * 群公告
 * Provides direct references to all views that have an ID.
 * Use {@link DataBindingUtil} to create instances of this class.
 */
public abstract class ActivityGroupAnnoucementBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clGroupOwner;

    @NonNull
    public final TextView customTvLeft;

    @NonNull
    public final EditText etInputAnnoucement;

    /**
     * A ConstraintLayout Group, so setting its visibility once shows or hides every view the
     * layout lists in it.
     */
    @NonNull
    public final Group groupOfEditor;

    @NonNull
    public final AvatarViewPlus ivLordImage;

    @NonNull
    public final DividerLine line1;

    @NonNull
    public final DividerLine line2;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvEditeAnnoucement;

    @NonNull
    public final TextView tvLordName;

    @NonNull
    public final TextView tvSaveAnnoucement;

    /**
     * Takes the views in a fixed positional order. The subclass casts each one out of its lookup
     * array, so passing them in another order would put a view into the wrong field.
     */
    protected ActivityGroupAnnoucementBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clGroupOwner, TextView customTvLeft, EditText etInputAnnoucement,
        Group groupOfEditor, AvatarViewPlus ivLordImage, DividerLine line1, DividerLine line2,
        TextView tvCreateTime, TextView tvEditeAnnoucement, TextView tvLordName,
        TextView tvSaveAnnoucement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGroupOwner = clGroupOwner;
        this.customTvLeft = customTvLeft;
        this.etInputAnnoucement = etInputAnnoucement;
        this.groupOfEditor = groupOfEditor;
        this.ivLordImage = ivLordImage;
        this.line1 = line1;
        this.line2 = line2;
        this.tvCreateTime = tvCreateTime;
        this.tvEditeAnnoucement = tvEditeAnnoucement;
        this.tvLordName = tvLordName;
        this.tvSaveAnnoucement = tvSaveAnnoucement;
    }

    @NonNull
    public static ActivityGroupAnnoucementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; prefer the overload that uses DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static ActivityGroupAnnoucementBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated tree comes back detached
        // and the caller must place it in a hierarchy.
        return (ActivityGroupAnnoucementBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_group_annoucement, null, false, component);
    }

    @NonNull
    public static ActivityGroupAnnoucementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; prefer the overload that uses DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static ActivityGroupAnnoucementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null its layout parameters are applied to the inflated view, and
        // attachToRoot decides whether the view is also added to root.
        return (ActivityGroupAnnoucementBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_group_annoucement, root, attachToRoot, component);
    }

    public static ActivityGroupAnnoucementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; prefer the overload that uses DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    public static ActivityGroupAnnoucementBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        // Binds to a view already inflated from activity_group_annoucement instead of inflating;
        // the layout id tells ViewDataBinding which binding to build.
        return (ActivityGroupAnnoucementBinding)bind(component, view, R.layout.activity_group_annoucement);
    }
}
