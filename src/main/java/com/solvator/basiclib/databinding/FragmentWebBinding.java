/*
 * Declares the typed view handles for the web fragment layout, a header container and a
 * nested-scrolling web view, plus static factories that inflate R.layout.fragment_web or bind an
 * existing view to it. The short inflate and bind overloads fill in DataBindingUtil's default
 * component and pass through to the deprecated ones, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this type.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.webview.ScrollNestedWebView;

public abstract class FragmentWebBinding extends ViewDataBinding {

    /**
     * The header container, stored as passed by the subclass constructor.
     */
    @NonNull
    public final ConstraintLayout blogsHeader;
    /**
     * The web view, assigned once, so callers can keep this reference for the binding's lifetime.
     */
    @NonNull
    public final ScrollNestedWebView webView;

    protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout blogsHeader
            , ScrollNestedWebView webView
    ) {
        // The base class receives the local field count before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.blogsHeader = blogsHeader;
        this.webView = webView;
    }

    //binding creation method
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Falls through to the two-argument overload, which creates the view without a parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    //binding creation method with parent
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent's layout params are applied when root is non-null; attachToRoot decides
        // whether the view is added to it.
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater layoutInflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only when the runtime's binding for fragment_web is of this type.
        return (FragmentWebBinding) ViewDataBinding.inflateInternal(layoutInflater
                , R.layout.fragment_web, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // A null parent and false attach leave the inflated view detached.
        return (FragmentWebBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_web
                , null
                , false
                , bindingComponent);
    }

    //binding method for an existing view
    public static FragmentWebBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_web inflation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWebBinding bind(@NonNull View view
            , @Nullable Object bindingComponent) {
        // Fails with ClassCastException if view belongs to another layout.
        return (FragmentWebBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_web);
    }
}
