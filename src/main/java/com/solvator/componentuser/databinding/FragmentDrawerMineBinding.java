/*
 * Declares typed references to the views of the fragment_drawer_mine layout, along with static
 * factories that produce a binding for it. The inflateLayout overloads inflate that layout through
 * the data binding base class, and the bindView overloads attach a binding to a view that is
 * already inflated. Both paths end in a concrete subclass whose constructor reads the views and
 * passes them to the protected constructor here, which fills every final field once. Overloads
 * without a component argument use the library's default component.
 */
package com.solvator.componentuser.databinding;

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

import com.solvator.basiclib.widget.imageview.AvatarViewPlus;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componentuser.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 我的
 */
public abstract class FragmentDrawerMineBinding extends ViewDataBinding {

    /**
     * The fields below are final and set only in the constructor. The concrete subclass fills each
     * one from its view map; avatar comes from the view with id avatar.
     */
    @NonNull
    public final AvatarViewPlus avatar;

    /**
     * Filled from the view with id btn.
     */
    @NonNull
    public final QMUIRoundButton button;

    /**
     * Filled from the view with id cl_drawer_ad.
     */
    @NonNull
    public final ConstraintLayout drawerAdLayout;

    @NonNull
    public final com.solvator.basiclib.widget.line.DividerLine divider1;

    @NonNull
    public final com.solvator.basiclib.widget.line.DividerLine divider2;

    @NonNull
    public final com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemBrand;

    @NonNull
    public final com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemCollect;

    @NonNull
    public final com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemFCoin;

    @NonNull
    public final com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemFeedback;

    @NonNull
    public final com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemInviteFriend;

    @NonNull
    public final com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemPartner;

    @NonNull
    public final com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemReport;

    @NonNull
    public final com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemSelfData;

    @NonNull
    public final com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemSetting;

    @NonNull
    public final com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemToBeTrader;

    @NonNull
    public final com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemToBeWriter;

    @NonNull
    public final com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemTools;

    /**
     * Filled from iv_close. scanImage below comes from iv_scan, and the two drawer ad images come
     * from iv_drawer_ad and iv_drawer_ad_close.
     */
    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView drawerAdImage;

    @NonNull
    public final ImageView drawerAdCloseImage;

    @NonNull
    public final ImageView scanImage;

    @NonNull
    public final ImageView mineAccountRole;

    @NonNull
    public final PriceTextView attentionText;

    @NonNull
    public final PriceTextView collectText;

    @NonNull
    public final PriceTextView fansText;

    /**
     * Filled from tv_nickname; unlike tagText, it is typed as the AppCompat text view.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nicknameText;

    @NonNull
    public final TextView tagText;

    /**
     * Arguments are positional, so the subclass must pass views in exactly this order.
     * _localFieldCount is the number of observed fields the base class tracks, and
     * FragmentDrawerMineBindingImpl passes 0.
     */
    protected FragmentDrawerMineBinding(Object _bindingComponent, View _root, int _localFieldCount, AvatarViewPlus avatar, QMUIRoundButton button, ConstraintLayout drawerAdLayout, com.solvator.basiclib.widget.line.DividerLine divider1, com.solvator.basiclib.widget.line.DividerLine divider2, com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemBrand, com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemCollect, com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemFCoin, com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemFeedback, com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemInviteFriend, com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemPartner, com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemReport, com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemSelfData, com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemSetting, com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemToBeTrader, com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemToBeWriter, com.solvator.basiclib.widget.itemview.DrawerSettingItemView itemTools, ImageView closeImage, ImageView drawerAdImage, ImageView drawerAdCloseImage, ImageView scanImage, ImageView mineAccountRole, PriceTextView attentionText, PriceTextView collectText, PriceTextView fansText, androidx.appcompat.widget.AppCompatTextView nicknameText, TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.button = button;
        this.drawerAdLayout = drawerAdLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.itemBrand = itemBrand;
        this.itemCollect = itemCollect;
        this.itemFCoin = itemFCoin;
        this.itemFeedback = itemFeedback;
        this.itemInviteFriend = itemInviteFriend;
        this.itemPartner = itemPartner;
        this.itemReport = itemReport;
        this.itemSelfData = itemSelfData;
        this.itemSetting = itemSetting;
        this.itemToBeTrader = itemToBeTrader;
        this.itemToBeWriter = itemToBeWriter;
        this.itemTools = itemTools;
        this.closeImage = closeImage;
        this.drawerAdImage = drawerAdImage;
        this.drawerAdCloseImage = drawerAdCloseImage;
        this.scanImage = scanImage;
        this.mineAccountRole = mineAccountRole;
        this.attentionText = attentionText;
        this.collectText = collectText;
        this.fansText = fansText;
        this.nicknameText = nicknameText;
        this.tagText = tagText;
    }

    /**
     * Inflates with the default component, no parent and no attachment, so layout parameters
     * declared on the layout's root element are not applied.
     */
    @NonNull
    public static FragmentDrawerMineBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDrawerMineBinding inflateLayout(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Inflation goes through the base class with the fixed layout id, and the generic call
        // casts the result to this type.
        return ViewDataBinding.<FragmentDrawerMineBinding>inflateInternal(inflater, R.layout.fragment_drawer_mine, null, false, component);
    }

    /**
     * Passing a parent lets the inflater apply the layout root's parameters; attachToRoot decides
     * whether the view is also added to that parent.
     */
    @NonNull
    public static FragmentDrawerMineBinding inflateLayout(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDrawerMineBinding inflateLayout(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDrawerMineBinding>inflateInternal(inflater, R.layout.fragment_drawer_mine, root, attachToRoot, component);
    }

    /**
     * Expects view to be the root of the fragment_drawer_mine layout, and uses the default
     * component.
     */
    public static FragmentDrawerMineBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDrawerMineBinding bindView(@NonNull View view, @Nullable Object component) {
        // The base class lookup is keyed by the layout id, and the cast assumes that the binding
        // found for that id is of this type.
        return (FragmentDrawerMineBinding)bind(component, view, R.layout.fragment_drawer_mine);
    }
}
