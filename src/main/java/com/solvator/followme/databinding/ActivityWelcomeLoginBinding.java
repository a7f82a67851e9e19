/*
 * Abstract binding for the welcome login layout that exposes its three text views as public final
 * fields, each set once by the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and bind wraps a view that is already
 * inflated. The overloads without a component argument supply DataBindingUtil's default component
 * and forward to the deprecated ones.
 */
package com.solvator.followme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.solvator.followme.R;

public abstract class ActivityWelcomeLoginBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvLogin;

    @NonNull
    public final AppCompatTextView tvRegister;

    @NonNull
    public final AppCompatTextView tvWelcomeDesc;

    /**
     * Called by the generated subclass with the views it found; the local field count goes
     * straight to ViewDataBinding.
     */
    protected ActivityWelcomeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView tvLogin
        , AppCompatTextView tvRegister
        , AppCompatTextView tvWelcomeDesc
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
        this.tvWelcomeDesc = tvWelcomeDesc;
    }

    @NonNull
    public static ActivityWelcomeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWelcomeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means the new root is left unattached and its
        // layout parameters are not resolved against any container.
        return (ActivityWelcomeLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome_login, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityWelcomeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWelcomeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is also added to root.
        return (ActivityWelcomeLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityWelcomeLoginBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWelcomeLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binding an existing view uses the same layout id as inflation, so both paths yield the
        // same binding type.
        return (ActivityWelcomeLoginBinding)bind(bindingComponent, view, R.layout.activity_welcome_login);
    }
}
