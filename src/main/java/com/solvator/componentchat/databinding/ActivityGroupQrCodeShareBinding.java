/*
 * Gives direct access to the eight views of the activity_group_qr_code_share layout, among them
 * the group image, logo, QR image, group name and id, and a tips label. The same binding can be
 * obtained in two ways: by inflating the layout, either detached or under a parent, or by binding
 * an existing view tree. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Only those counterparts
 * reach ViewDataBinding, each passing the layout id activity_group_qr_code_share and casting the
 * returned binding to this class.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.imageview.CircleImageView;
import com.solvator.componentchat.R;

/**
 * 分享二维码
 */
public abstract class ActivityGroupQrCodeShareBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clGroupParent;

    @NonNull
    public final CircleImageView ivGroupImage;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivQrImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvGroupId;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvShareTips;

    /**
     * Views arrive already cast by the subclass and are stored as final fields. Here rootLayout is
     * a ConstraintLayout, and ActivityGroupQrCodeShareBindingImpl passes the root slot,
     * bindings[0], as that argument.
     */
    protected ActivityGroupQrCodeShareBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clGroupParent,
            CircleImageView ivGroupImage, ImageView ivLogo, ImageView ivQrImage, ConstraintLayout rootLayout, TextView tvGroupId,
            TextView tvGroupName, TextView tvShareTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGroupParent = clGroupParent;
        this.ivGroupImage = ivGroupImage;
        this.ivLogo = ivLogo;
        this.ivQrImage = ivQrImage;
        this.rootLayout = rootLayout;
        this.tvGroupId = tvGroupId;
        this.tvGroupName = tvGroupName;
        this.tvShareTips = tvShareTips;
    }

    /**
     * The result is not attached to any parent, so the caller adds binding.getRoot() to the screen
     * itself.
     */
    @NonNull
    public static ActivityGroupQrCodeShareBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityGroupQrCodeShareBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false mean no parent layout parameters are applied to the
        // root. A ClassCastException follows if the layout id yields another binding type.
        return (ActivityGroupQrCodeShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_qr_code_share, null, false, component);
    }


    /**
     * root may be null. When attachToRoot is true and root is non-null, the inflated tree is added
     * as a child of root.
     */
    @NonNull
    public static ActivityGroupQrCodeShareBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateLayoutAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityGroupQrCodeShareBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ActivityGroupQrCodeShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_qr_code_share, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from activity_group_qr_code_share; the view must be that
     * layout's root.
     */
    public static ActivityGroupQrCodeShareBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityGroupQrCodeShareBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // bind builds the binding registered for this layout id over the given view, and the cast
        // to this class fails if that id maps to another type.
        return (ActivityGroupQrCodeShareBinding)bind(bindingComponent, view, R.layout.activity_group_qr_code_share);
    }
}
