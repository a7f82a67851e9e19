/*
 * Holds typed references to the twelve views of the activity_group_qr_code layout and offers
 * static entry points that either inflate that layout or attach to a view already inflated from
 * it. Each entry point without a component argument fills in DataBindingUtil.getDefaultComponent()
 * and delegates to its deprecated twin. That twin calls the ViewDataBinding inflateInternal or
 * bind helper with this layout id and casts the result to this type. The fields are final and set
 * once by the protected constructor, which a subclass calls with the views it has located, so
 * callers read them directly after inflation.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.imageview.CircleImageView;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

/**
 * 群二维码
 */
public abstract class ActivityGroupQrCodeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final HeaderView headView;

    @NonNull
    public final CircleImageView ivGroupImage;

    @NonNull
    public final ImageView ivQrImage;

    @NonNull
    public final TextView tvGroupId;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final AppCompatTextView tvInvite;

    @NonNull
    public final AppCompatTextView tvInviteLink;

    @NonNull
    public final TextView tvSaveToPhone;

    @NonNull
    public final TextView tvShareQrCode;

    @NonNull
    public final AppCompatTextView tvTopTitle;

    /**
     * Passes the component, root view and number of observed fields on to ViewDataBinding, then
     * stores each view. ActivityGroupQrCodeBindingImpl passes 0 as the field count, so no
     * observable fields are tracked for this layout.
     */
    protected ActivityGroupQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clParent, LinearLayout rootLayout,
            HeaderView headView, CircleImageView ivGroupImage, ImageView ivQrImage, TextView tvGroupId, TextView tvGroupName,
            AppCompatTextView tvInvite, AppCompatTextView tvInviteLink, TextView tvSaveToPhone, TextView tvShareQrCode,
            AppCompatTextView tvTopTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clParent = clParent;
        this.rootLayout = rootLayout;
        this.headView = headView;
        this.ivGroupImage = ivGroupImage;
        this.ivQrImage = ivQrImage;
        this.tvGroupId = tvGroupId;
        this.tvGroupName = tvGroupName;
        this.tvInvite = tvInvite;
        this.tvInviteLink = tvInviteLink;
        this.tvSaveToPhone = tvSaveToPhone;
        this.tvShareQrCode = tvShareQrCode;
        this.tvTopTitle = tvTopTitle;
    }

    /**
     * For callers that have no binding component. The returned hierarchy is not attached to any
     * parent, so the caller must add binding.getRoot() to the screen itself.
     */
    @NonNull
    public static ActivityGroupQrCodeBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityGroupQrCodeBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, LayoutInflater applies no parent layout
        // parameters to the root view. The cast throws ClassCastException if the binding built for
        // this layout id is not of this type.
        return (ActivityGroupQrCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_qr_code, null, false, component);
    }


    /**
     * If root is given and attachToRoot is false, root only supplies layout parameters. If
     * attachToRoot is true, the inflated views are also added to root.
     */
    @NonNull
    public static ActivityGroupQrCodeBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateLayoutAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityGroupQrCodeBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ActivityGroupQrCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_qr_code, root, attachToRoot, component);
    }

    /**
     * Builds the binding over an existing hierarchy instead of inflating a new one. The view
     * passed in must be the root of an activity_group_qr_code layout.
     */
    public static ActivityGroupQrCodeBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityGroupQrCodeBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind creates the binding registered for the given layout id over this
        // view. The cast fails if that id maps to another binding class.
        return (ActivityGroupQrCodeBinding)bind(bindingComponent, view, R.layout.activity_group_qr_code);
    }
}
