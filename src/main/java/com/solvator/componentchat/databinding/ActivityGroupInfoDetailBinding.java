/*
 * Holds typed references to the group info screen's views, from the root ConstraintLayout down to
 * its switches, member list and divider lines. It offers static inflate and bind entry points for
 * the activity_group_info_detail layout. Calls without a component argument look up
 * DataBindingUtil's default component and forward to the matching overload, which passes the
 * layout id to ViewDataBinding.inflateInternal or bind. Every field is final and set once in the
 * protected constructor, so the subclass must find all views before construction completes.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.switchbutton.SwitchButton;
import com.solvator.componentchat.R;

/**
 * 群聊信息
 * Provides direct references to all views that have an ID.
 * Use {@link DataBindingUtil} to create instances of this class.
 */
public abstract class ActivityGroupInfoDetailBinding extends ViewDataBinding {

    /**
     * The layout's own root view, exposed so callers can reach the top-level ConstraintLayout
     * without calling getRoot and casting.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView customTvLeft;

    @NonNull
    public final TextView customTvRight;

    @NonNull
    public final DividerLine dividerProhibit;

    /**
     * A ConstraintLayout Group, so setting its visibility once applies to every view the layout
     * lists in it.
     */
    @NonNull
    public final Group groupProhibit;

    @NonNull
    public final ImageView ivGroupImage;

    @NonNull
    public final DividerLine line1;

    @NonNull
    public final DividerLine line2;

    @NonNull
    public final DividerLine line3;

    @NonNull
    public final DividerLine line4;

    /**
     * The divider fields run from line1 to line4 and then from line6 to line9; there is no line5
     * field.
     */
    @NonNull
    public final DividerLine line6;

    @NonNull
    public final DividerLine line7;

    @NonNull
    public final DividerLine line8;

    @NonNull
    public final DividerLine line9;

    /**
     * Only the view is held here; its adapter and layout manager must be supplied by the caller.
     */
    @NonNull
    public final RecyclerView recyclerview;

    /**
     * sbMuteConversation, sbStickyProhibit and sbStickyToTop are basiclib SwitchButton widgets.
     * This class only holds them, so listeners and checked state are left to the caller.
     */
    @NonNull
    public final SwitchButton sbMuteConversation;

    @NonNull
    public final SwitchButton sbStickyProhibit;

    @NonNull
    public final SwitchButton sbStickyToTop;

    @NonNull
    public final TextView tvAnnouncement;

    @NonNull
    public final TextView tvAnnouncementDesc;

    @NonNull
    public final TextView tvEnterBrand;

    @NonNull
    public final TextView tvGroupDesc;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvLeaveGroup;

    @NonNull
    public final TextView tvMember;

    @NonNull
    public final TextView tvMemberNum;

    @NonNull
    public final TextView tvMuteConversation;

    /**
     * Typed as AppCompatTextView rather than TextView, so code reading this field gets the
     * AppCompat type without a cast.
     */
    @NonNull
    public final AppCompatTextView tvProhibitDesc;

    @NonNull
    public final AppCompatTextView tvProhibitTitle;

    @NonNull
    public final TextView tvQrCode;

    @NonNull
    public final TextView tvStickyToTop;

    /**
     * Thirty-one views follow _localFieldCount in a fixed order that must match the subclass's
     * argument list exactly; each one goes to the field of the same name.
     */
    protected ActivityGroupInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, TextView customTvLeft, TextView customTvRight,
        DividerLine dividerProhibit, Group groupProhibit, ImageView ivGroupImage,
        DividerLine line1, DividerLine line2, DividerLine line3, DividerLine line4,
        DividerLine line6, DividerLine line7, DividerLine line8, DividerLine line9,
        RecyclerView recyclerview, SwitchButton sbMuteConversation, SwitchButton sbStickyProhibit,
        SwitchButton sbStickyToTop, TextView tvAnnouncement, TextView tvAnnouncementDesc,
        TextView tvEnterBrand, TextView tvGroupDesc, TextView tvGroupName, TextView tvLeaveGroup,
        TextView tvMember, TextView tvMemberNum, TextView tvMuteConversation,
        AppCompatTextView tvProhibitDesc, AppCompatTextView tvProhibitTitle, TextView tvQrCode,
        TextView tvStickyToTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.customTvLeft = customTvLeft;
        this.customTvRight = customTvRight;
        this.dividerProhibit = dividerProhibit;
        this.groupProhibit = groupProhibit;
        this.ivGroupImage = ivGroupImage;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line6 = line6;
        this.line7 = line7;
        this.line8 = line8;
        this.line9 = line9;
        this.recyclerview = recyclerview;
        this.sbMuteConversation = sbMuteConversation;
        this.sbStickyProhibit = sbStickyProhibit;
        this.sbStickyToTop = sbStickyToTop;
        this.tvAnnouncement = tvAnnouncement;
        this.tvAnnouncementDesc = tvAnnouncementDesc;
        this.tvEnterBrand = tvEnterBrand;
        this.tvGroupDesc = tvGroupDesc;
        this.tvGroupName = tvGroupName;
        this.tvLeaveGroup = tvLeaveGroup;
        this.tvMember = tvMember;
        this.tvMemberNum = tvMemberNum;
        this.tvMuteConversation = tvMuteConversation;
        this.tvProhibitDesc = tvProhibitDesc;
        this.tvProhibitTitle = tvProhibitTitle;
        this.tvQrCode = tvQrCode;
        this.tvStickyToTop = tvStickyToTop;
    }

    @NonNull
    public static ActivityGroupInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form, which forwards with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; prefer the overload that uses DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static ActivityGroupInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view tree, which the caller
        // must place in a hierarchy, for example by passing getRoot() to setContentView.
        return (ActivityGroupInfoDetailBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_group_info_detail, null, false, component);
    }

    @NonNull
    public static ActivityGroupInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the same way as the one-argument overload, keeping root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; prefer the overload that uses DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static ActivityGroupInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null its layout parameters shape the inflated root, and attachToRoot
        // decides whether the view is also added to root.
        return (ActivityGroupInfoDetailBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_group_info_detail, root, attachToRoot, component);
    }

    public static ActivityGroupInfoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; prefer the overload that uses DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    public static ActivityGroupInfoDetailBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        // Builds the binding over an existing view; the layout id selects which binding
        // ViewDataBinding creates.
        return (ActivityGroupInfoDetailBinding)bind(component, view, R.layout.activity_group_info_detail);
    }
}
