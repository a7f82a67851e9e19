/*
 * Gives typed, final references to four views of social_fragment_attention: a RecyclerView, an
 * UnloginStatusLayout, a FrameLayout and a SwipeRefreshLayout. The three plain factories fetch
 * DataBindingUtil's default component and call the deprecated variants. Those variants either
 * inflate the layout through ViewDataBinding.inflateInternal or attach a holder to an existing
 * root through bind, always with this layout id, and cast the result to this type.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.status.UnloginStatusLayout;
import com.solvator.componentsocial.R;

public abstract class SocialFragmentAttentionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UnloginStatusLayout unloginStatusLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Stores each view exactly as given, since a subclass supplies them; _localFieldCount is passed
   * to ViewDataBinding untouched.
   */
  protected SocialFragmentAttentionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, UnloginStatusLayout unloginStatusLayout,
      FrameLayout frameLayout, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.unloginStatusLayout = unloginStatusLayout;
    this.frameLayout = frameLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static SocialFragmentAttentionBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialFragmentAttentionBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component; parent and attachToParent reach inflateInternal unchanged.
    return inflateViewWithParentAndComponent(inflater,parent,attachToParent,DataBindingUtil.getDefaultComponent());
  }

  public static SocialFragmentAttentionBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentAttentionBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When the parent is non-null, the inflater builds the root's layout parameters from it; with
    // attachToParent true, the root is also added to that parent.
    return ((SocialFragmentAttentionBinding)(ViewDataBinding.<SocialFragmentAttentionBinding>inflateInternal(inflater, R.layout.social_fragment_attention, parent, attachToParent, component)));
  }

  @Deprecated
  @NonNull
  public static SocialFragmentAttentionBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root comes back detached from any view group.
    return ((SocialFragmentAttentionBinding)(ViewDataBinding.<SocialFragmentAttentionBinding>inflateInternal(inflater, R.layout.social_fragment_attention, null, false, component)));
  }

  @Deprecated
  public static SocialFragmentAttentionBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated social_fragment_attention root instead of inflating again; the
    // cast relies on the view belonging to that layout.
    return (SocialFragmentAttentionBinding)bind(component, view, R.layout.social_fragment_attention);
  }
}
