/*
 * Gives typed access to the eight views of the chat_followme_activity_contact_more layout: a
 * search field, a header, an image, a container ConstraintLayout, a LinearLayoutCompat, a
 * RecyclerView, an empty-state TextView and a plain divider View. Callers either inflate the
 * layout, detached or under a parent, or bind a tree already inflated from it. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and forward to deprecated
 * counterparts, which call ViewDataBinding with this layout id and cast the result. The final
 * fields are set once by the protected constructor that subclasses call.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

public abstract class ChatFollowmeActivityContactMoreBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final HeaderView headView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final LinearLayoutCompat llContainer;

    @NonNull
    public final RecyclerView rvContacts;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Typed only as View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vDivider;

    /**
     * Stores each passed view in the field of the same name after handing the component, root and
     * observed-field count to ViewDataBinding.
     */
    protected ChatFollowmeActivityContactMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText etSearch,
            HeaderView headView, ImageView ivImage, ConstraintLayout clParent, LinearLayoutCompat llContainer,
            RecyclerView rvContacts, TextView tvEmpty, View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.headView = headView;
        this.ivImage = ivImage;
        this.clParent = clParent;
        this.llContainer = llContainer;
        this.rvContacts = rvContacts;
        this.tvEmpty = tvEmpty;
        this.vDivider = vDivider;
    }

    /**
     * The inflated tree is not attached anywhere, so the caller must add binding.getRoot() itself.
     */
    @NonNull
    public static ChatFollowmeActivityContactMoreBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ChatFollowmeActivityContactMoreBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false means no parent layout parameters reach the root
        // view. The cast throws ClassCastException if this layout id yields another binding type.
        return (ChatFollowmeActivityContactMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chat_followme_activity_contact_more, null, false, component);
    }


    /**
     * root may be null. If attachToRoot is true and root is non-null, the inflated views are added
     * to root.
     */
    @NonNull
    public static ChatFollowmeActivityContactMoreBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateLayoutAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ChatFollowmeActivityContactMoreBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ChatFollowmeActivityContactMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chat_followme_activity_contact_more, root, attachToRoot, component);
    }

    /**
     * Wraps an existing tree; the view must be the root of chat_followme_activity_contact_more.
     */
    public static ChatFollowmeActivityContactMoreBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ChatFollowmeActivityContactMoreBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // bind builds the binding registered for this layout id over view, and the cast fails if
        // the id maps to a different class.
        return (ChatFollowmeActivityContactMoreBinding)bind(bindingComponent, view, R.layout.chat_followme_activity_contact_more);
    }
}
