/*
 * Declares the typed view references for the location-modify layout and the static ways to obtain
 * them. The inflate overloads all lead to inflateInternal with R.layout.activity_location_modify,
 * and the bind overloads wrap an already-inflated view. The concrete instance these return is
 * built by ActivityLocationModifyBindingImpl, which passes the views found in the tree into the
 * protected constructor. The fields are final, so a binding keeps the same views for its whole
 * life.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

public abstract class ActivityLocationModifyBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout area1;

  @NonNull
  public final RelativeLayout area2;

  @NonNull
  public final ConstraintLayout constSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final HeaderView headView;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView locationValue;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Called by the Impl subclass after mapping the tree. _localFieldCount is the number of
   * observable fields the subclass tracks, and the Impl passes 0.
   */
  protected ActivityLocationModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout area1, RelativeLayout area2, ConstraintLayout constSearch, EditText etSearch,
      HeaderView headView, TextView location, TextView locationValue, RecyclerView recyclerView,
      TextView tvSearch) {
    // The base class has to be set up before the view fields, since it keeps the root and binding
    // component.
    super(_bindingComponent, _root, _localFieldCount);
    this.area1 = area1;
    this.area2 = area2;
    this.constSearch = constSearch;
    this.etSearch = etSearch;
    this.headView = headView;
    this.location = location;
    this.locationValue = locationValue;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityLocationModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes get no
    // parent to apply to. The caller adds the returned root to a container itself.
    return ViewDataBinding.<ActivityLocationModifyBinding>inflateInternal(inflater, R.layout.activity_location_modify, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityLocationModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass a parent so its layout params apply to the root even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityLocationModifyBinding>inflateInternal(inflater, R.layout.activity_location_modify, root, attachToRoot, bindingComponent);
  }

  /**
   * For a view already inflated from this layout, such as one from setContentView.
   */
  public static ActivityLocationModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationModifyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view came from activity_location_modify; the layout id tells the base
    // class which binding class to build.
    return (ActivityLocationModifyBinding)bind(bindingComponent, view, R.layout.activity_location_modify);
  }
}
