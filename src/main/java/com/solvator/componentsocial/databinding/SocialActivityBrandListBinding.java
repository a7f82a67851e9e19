/*
 * Gives typed access to the four id-tagged views of social_activity_brand_list: a HeaderView, a
 * DividerLine, a MagicIndicator and a ViewPager2. A concrete subclass supplies these views through
 * the protected constructor, which only stores them. The static fromInflater and fromView
 * overloads either inflate the layout through ViewDataBinding.inflateInternal or bind an existing
 * view through bind, filling in DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentsocial.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class SocialActivityBrandListBinding extends ViewDataBinding {

    @NonNull
    public final HeaderView settingHeader;

    /**
     * Filled from the view with id tab_bottome_line (slot 3 in the subclass's table).
     */
    @NonNull
    public final DividerLine tabBottomLine;

    @NonNull
    public final MagicIndicator tabIndicator;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments must match this order by position: header, line, indicator, pager. That order is
     * not the slot order the subclass uses.
     */
    protected SocialActivityBrandListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderView settingHeader
        , DividerLine tabBottomLine
        , MagicIndicator tabIndicator
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingHeader = settingHeader;
        this.tabBottomLine = tabBottomLine;
        this.tabIndicator = tabIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static SocialActivityBrandListBinding fromInflater(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the view is inflated with no parent and not
        // attached.
        return fromInflater(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialActivityBrandListBinding fromInflater(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return fromInflater(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SocialActivityBrandListBinding fromView(@NonNull View view) {
        return fromView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SocialActivityBrandListBinding fromView(@NonNull View view,
                                                          @Nullable Object bindingComponent) {
        // Binds an already inflated view; the cast narrows the ViewDataBinding that bind returns
        // for this layout id.
        return (SocialActivityBrandListBinding)bind(bindingComponent, view, R.layout.social_activity_brand_list);
    }

    @Deprecated
    @NonNull
    public static SocialActivityBrandListBinding fromInflater(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root,
                                                              boolean attachToRoot,
                                                              @Nullable Object bindingComponent) {
      // root and attachToRoot are passed through with the same meaning as for
      // LayoutInflater.inflate.
      return (SocialActivityBrandListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_brand_list, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SocialActivityBrandListBinding fromInflater(@NonNull LayoutInflater inflater,
                                                              @Nullable Object bindingComponent) {
      // A null parent and false attach give back a detached root for the caller to place.
      return (SocialActivityBrandListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_brand_list, null, false, bindingComponent);
    }
}
