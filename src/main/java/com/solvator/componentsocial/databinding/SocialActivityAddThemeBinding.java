/*
 * Holds the twelve id-bearing views of social_activity_add_theme: a search row, a list, a tab wrap
 * view, a title, a vertical tab layout and a pager, among others. Callers either inflate the
 * layout or bind an existing tree. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which call
 * inflateInternal or bind with R.layout.social_activity_add_theme. The protected constructor only
 * stores the views it is handed, so the caller alone decides which view lands in which field.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.solvator.basiclib.widget.autowraptabview.AutoWrapTabView;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentsocial.R;
import q.rorbin.verticaltablayout.VerticalTabLayout;

/**
 * Views with ids in the social_activity_add_theme layout.
 */
public abstract class SocialActivityAddThemeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EditText etContent;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, which
   * lets the empty state be shown or hidden in one call.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView ivClear;

  /**
   * searchDividerLine and topDividerLine share a type, so only their position in the constructor
   * keeps them apart.
   */
  @NonNull
  public final DividerLine searchDividerLine;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AutoWrapTabView tabWrapView;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView title;

  @NonNull
  public final DividerLine topDividerLine;

  @NonNull
  public final VerticalTabLayout tabLayout;

  @NonNull
  public final ViewPager pager;

  /**
   * Parameters are positional. ivClose and ivClear are both ImageViews, and the two DividerLines
   * also share a type, so passing them in the wrong order compiles but wires the wrong views.
   */
  protected SocialActivityAddThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, EditText etContent, Group groupEmpty, ImageView ivClear, DividerLine searchDividerLine, RecyclerView rvList, AutoWrapTabView tabWrapView, TextView tvFirst, TextView title, DividerLine topDividerLine, VerticalTabLayout tabLayout, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.etContent = etContent;
    this.groupEmpty = groupEmpty;
    this.ivClear = ivClear;
    this.searchDividerLine = searchDividerLine;
    this.rvList = rvList;
    this.tabWrapView = tabWrapView;
    this.tvFirst = tvFirst;
    this.title = title;
    this.topDividerLine = topDividerLine;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @NonNull
  public static SocialActivityAddThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialActivityAddThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. With false, root only supplies the layout params of
    // the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialActivityAddThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialActivityAddThemeBinding>inflateInternal(inflater, R.layout.social_activity_add_theme, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SocialActivityAddThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached tree whose root gets no parent-made
    // layout params.
    return ViewDataBinding.<SocialActivityAddThemeBinding>inflateInternal(inflater, R.layout.social_activity_add_theme, null, false, component);
  }

  public static SocialActivityAddThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivityAddThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a social_activity_add_theme tree.
    return (SocialActivityAddThemeBinding)bind(component, view, R.layout.social_activity_add_theme);
  }
}
