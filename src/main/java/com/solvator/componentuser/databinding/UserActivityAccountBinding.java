/*
 * Declares typed references to the views of user_activity_account and the static entry points that
 * produce them. The inflate helpers pass the layout id to ViewDataBinding.inflateInternal, and the
 * bind helpers pass an existing root to ViewDataBinding.bind. Each overload without a component
 * argument forwards DataBindingUtil.getDefaultComponent() to its deprecated twin. Eleven
 * TableViewItem rows, a HeaderView and a TextView are public final fields, set once by the
 * constructor that a concrete subclass calls after it has located the views.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

public abstract class UserActivityAccountBinding extends ViewDataBinding {

    /**
     * Filled from the view with id R.id.account_email, slot 6 in the concrete binding; each other
     * row field is taken from the id that matches its name in the same way.
     */
    @NonNull
    public final TableViewItem accountEmail;

    @NonNull
    public final TableViewItem accountFacebook;

    @NonNull
    public final TableViewItem accountGoogle;

    @NonNull
    public final TableViewItem accountLogout;

    @NonNull
    public final TableViewItem accountPhone;

    @NonNull
    public final TableViewItem accountPwd;

    @NonNull
    public final TableViewItem accountQq;

    @NonNull
    public final TableViewItem accountUserName;

    @NonNull
    public final TableViewItem accountVerified;

    @NonNull
    public final TableViewItem accountWechat;

    @NonNull
    public final TableViewItem accountWeibo;

    @NonNull
    public final HeaderView settingHeader;

    @NonNull
    public final TextView tvUserName;

    /**
     * A concrete subclass fixes the order of the arguments when it calls this constructor. Eleven
     * of them share the TableViewItem type, so swapping two still compiles but wires the wrong
     * rows. _localFieldCount is the number of observable fields the binding tracks, and the
     * concrete subclass passes 0.
     */
    protected UserActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TableViewItem accountEmail, TableViewItem accountFacebook, TableViewItem accountGoogle,
        TableViewItem accountLogout, TableViewItem accountPhone, TableViewItem accountPwd,
        TableViewItem accountQq, TableViewItem accountUserName, TableViewItem accountVerified,
        TableViewItem accountWechat, TableViewItem accountWeibo, HeaderView settingHeader,
        TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountEmail = accountEmail;
        this.accountFacebook = accountFacebook;
        this.accountGoogle = accountGoogle;
        this.accountLogout = accountLogout;
        this.accountPhone = accountPhone;
        this.accountPwd = accountPwd;
        this.accountQq = accountQq;
        this.accountUserName = accountUserName;
        this.accountVerified = accountVerified;
        this.accountWechat = accountWechat;
        this.accountWeibo = accountWeibo;
        this.settingHeader = settingHeader;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static UserActivityAccountBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component, which is null if none has been set.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityAccountBinding inflateLayoutAttached(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityAccountBinding inflateLayout(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is detached, and the
        // inflater has no parent from which to build layout params out of the root's layout_
        // attributes.
        return (UserActivityAccountBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.user_activity_account, null, false,
                bindingComponent);
    }

    @Deprecated
    @NonNull
    public static UserActivityAccountBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params even when attachToRoot is false; when it is true, the
        // inflated tree is also added to root.
        return inflateInternal(inflater, R.layout.user_activity_account, root, attachToRoot,
            bindingComponent);
    }

    public static UserActivityAccountBinding bindRoot(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityAccountBinding bindWithComponent(@NonNull View root,
        @Nullable Object bindingComponent) {
        // Expects root to be the root view of a tree already inflated from user_activity_account,
        // and the layout id tells bind which binding to create for it.
        return (UserActivityAccountBinding)bind(bindingComponent, root, R.layout.user_activity_account);
    }
}
