/*
 * Exposes the six views of the brand ad banner item layout as public final fields: a root
 * ConstraintLayout, two ImageView fields, a LinearLayoutCompat and two text views. Every static
 * factory hands this layout's id to ViewDataBinding.bind or ViewDataBinding.inflateInternal. Those
 * calls build the concrete subclass, which is then cast back to this type. The overloads that take
 * no component forward to the deprecated ones with DataBindingUtil.getDefaultComponent(), which
 * may be null.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public abstract class SocialItemBannerBrandAdBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final LinearLayoutCompat llBrokerInfo;

    @NonNull
    public final AppCompatTextView tvBrokerName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Values come from the subclass's mapped view array; which slot feeds which parameter is fixed
     * there, not by the order of parameters here.
     */
    protected SocialItemBannerBrandAdBinding(Object obj, View view, int localFieldCount, ConstraintLayout rootLayout, ImageView ivAvatar, ImageView ivBanner, LinearLayoutCompat llBrokerInfo, AppCompatTextView tvBrokerName, TextView tvTitle) {
        super(obj, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.ivAvatar = ivAvatar;
        this.ivBanner = ivBanner;
        this.llBrokerInfo = llBrokerInfo;
        this.tvBrokerName = tvBrokerName;
        this.tvTitle = tvTitle;
    }

    @Deprecated
    public static SocialItemBannerBrandAdBinding bind(@NonNull View view, @Nullable Object obj) {
        // obj is passed on as the binding component, and view must be the root of this layout for
        // the cast to hold.
        return (SocialItemBannerBrandAdBinding) ViewDataBinding.bind(obj, view, R.layout.social_item_banner_brand_ad);
    }

    @Deprecated
    @NonNull
    public static SocialItemBannerBrandAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // attachToParent decides whether the root is added to viewGroup, or viewGroup only
        // supplies layout parameters.
        return (SocialItemBannerBrandAdBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.social_item_banner_brand_ad, viewGroup, attachToParent, obj);
    }

    public static SocialItemBannerBrandAdBinding bind(@NonNull View view) {
        // The non-deprecated way to bind an existing view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SocialItemBannerBrandAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Equivalent to the four-argument inflate with a null parent and attachToParent false.
        return (SocialItemBannerBrandAdBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.social_item_banner_brand_ad, null, false, obj);
    }

    @NonNull
    public static SocialItemBannerBrandAdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialItemBannerBrandAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Forwards to the deprecated overload with the default component, so the two calls behave
        // the same.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
