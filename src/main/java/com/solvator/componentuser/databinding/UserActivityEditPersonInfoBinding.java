/*
 * Gives typed access to the views of the user_activity_edit_person_info layout and static ways to
 * obtain such a binding. Each public final field is set once by the protected constructor, which a
 * subclass calls with views it has already found in the inflated tree. The inflate overloads build
 * a new view tree from the layout, while bindPersonInfoView wraps a tree that already exists. The
 * overloads without a component argument forward to their siblings with DataBindingUtil's default
 * component.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.editText.KeyboardControlEditText;
import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentuser.R;

public abstract class UserActivityEditPersonInfoBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout backContainer;
    @NonNull
    public final KeyboardControlEditText etIntro;
    @NonNull
    public final AppCompatEditText etNickName;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final AppCompatImageView ivBg;
    @NonNull
    public final DividerLine line;
    @NonNull
    public final TableViewItem settingPrivacySecurity;
    @NonNull
    public final TextView textCount;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvCountry;
    @NonNull
    public final AppCompatTextView tvNameHint;
    @NonNull
    public final AppCompatTextView tvNickName;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final ImageView viewHeaderImageBack;
    @NonNull
    public final TextView viewHeaderTextMaintitle;
    @NonNull
    public final TextView viewHeaderTextSubtitle;

    /**
     * Several parameters share a type, such as the TextViews and the two ImageViews, so swapping
     * two of them still compiles but leaves fields pointing at the wrong views. Callers must keep
     * this exact order.
     */
    protected UserActivityEditPersonInfoBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, RelativeLayout backContainer, KeyboardControlEditText etIntro,
                                                AppCompatEditText etNickName, ImageView ivAvatar, AppCompatImageView ivBg, DividerLine line,
                                                TableViewItem settingPrivacySecurity, TextView textCount, TextView title, TextView tvBirthday,
                                                TextView tvCountry, AppCompatTextView tvNameHint, AppCompatTextView tvNickName, TextView tvSex,
                                                ImageView viewHeaderImageBack, TextView viewHeaderTextMaintitle,
                                                TextView viewHeaderTextSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backContainer = backContainer;
        this.etIntro = etIntro;
        this.etNickName = etNickName;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.line = line;
        this.settingPrivacySecurity = settingPrivacySecurity;
        this.textCount = textCount;
        this.title = title;
        this.tvBirthday = tvBirthday;
        this.tvCountry = tvCountry;
        this.tvNameHint = tvNameHint;
        this.tvNickName = tvNickName;
        this.tvSex = tvSex;
        this.viewHeaderImageBack = viewHeaderImageBack;
        this.viewHeaderTextMaintitle = viewHeaderTextMaintitle;
        this.viewHeaderTextSubtitle = viewHeaderTextSubtitle;
    }

    @NonNull
    public static UserActivityEditPersonInfoBinding inflatePersonInfo(@NonNull LayoutInflater inflater) {
        // The default component is whatever DataBindingUtil.setDefaultComponent last stored, and
        // null if it was never set.
        return inflatePersonInfo(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityEditPersonInfoBinding inflatePersonInfo(
        @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached tree. The root's layout
        // attributes are dropped because no parent builds layout parameters from them, so the
        // caller must attach the tree, for example through setContentView.
        return (UserActivityEditPersonInfoBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.user_activity_edit_person_info, null, false, bindingComponent);
    }

    @NonNull
    public static UserActivityEditPersonInfoBinding inflatePersonInfo(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflatePersonInfo(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityEditPersonInfoBinding inflatePersonInfo(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a non-null root and attachToRoot true the new tree is added to root. With
        // attachToRoot false, root only supplies layout parameters for the new root view.
        return (UserActivityEditPersonInfoBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.user_activity_edit_person_info, root, attachToRoot, bindingComponent);
    }

    public static UserActivityEditPersonInfoBinding bindPersonInfoView(@NonNull View view) {
        return bindPersonInfoView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityEditPersonInfoBinding bindPersonInfoView(@NonNull View view,
                                                                       @Nullable Object bindingComponent) {
        // bind looks up the binding class registered for this layout ID, so the view is expected
        // to be the root of a tree inflated from user_activity_edit_person_info. The cast assumes
        // that lookup yields this type.
        return (UserActivityEditPersonInfoBinding)bind(bindingComponent, view, R.layout.user_activity_edit_person_info);
    }
}
