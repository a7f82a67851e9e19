/*
 * Gives typed access to four views of social_activity_brand_operation_management: an ImageView, a
 * TableViewItem, a RelativeLayout and a TextView. A concrete subclass supplies them through the
 * protected constructor, which only stores them. The fromInflater overloads inflate the layout
 * through ViewDataBinding.inflateInternal, and fromView binds an existing view through bind. The
 * overloads that take no component use DataBindingUtil.getDefaultComponent() and delegate to the
 * @Deprecated overloads that do the work.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.componentsocial.R;

public abstract class SocialActivityBrandOperationManagementBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TableViewItem tableViewItem;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView textView;

    /**
     * Arguments are taken by position in the order image, table item, relative layout, text; the
     * local field count goes straight to ViewDataBinding.
     */
    protected SocialActivityBrandOperationManagementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TableViewItem tableViewItem
        , RelativeLayout relativeLayout
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.tableViewItem = tableViewItem;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
    }

    @NonNull
    public static SocialActivityBrandOperationManagementBinding fromInflater(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent and no attach.
        return fromInflater(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialActivityBrandOperationManagementBinding fromInflater(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is passed through so its layout params apply; whether the view is attached
        // follows attachToRoot.
        return fromInflater(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SocialActivityBrandOperationManagementBinding fromView(@NonNull View view) {
        // Binds an already inflated view of this layout using the default component.
        return fromView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SocialActivityBrandOperationManagementBinding fromView(@NonNull View view,
                                                                         @Nullable Object bindingComponent) {
        // The cast narrows the ViewDataBinding that bind returns for this layout id.
        return (SocialActivityBrandOperationManagementBinding)bind(bindingComponent, view, R.layout.social_activity_brand_operation_management);
    }

    @Deprecated
    @NonNull
    public static SocialActivityBrandOperationManagementBinding fromInflater(@NonNull LayoutInflater inflater,
                                                                             @Nullable ViewGroup root,
                                                                             boolean attachToRoot,
                                                                             @Nullable Object bindingComponent) {
      // root and attachToRoot are passed through with the same meaning as for
      // LayoutInflater.inflate.
      return (SocialActivityBrandOperationManagementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_brand_operation_management, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SocialActivityBrandOperationManagementBinding fromInflater(@NonNull LayoutInflater inflater,
                                                                             @Nullable Object bindingComponent) {
      // A null parent and false attach return a detached root that the caller must place.
      return (SocialActivityBrandOperationManagementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_brand_operation_management, null, false, bindingComponent);
    }
}
