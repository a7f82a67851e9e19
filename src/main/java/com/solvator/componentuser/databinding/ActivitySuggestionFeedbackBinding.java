/*
 * Declares typed references to the eight views of the suggestion-feedback layout, including the
 * root LinearLayout as rootLayout, and the static entry points to get them. The inflate overloads
 * reach inflateInternal with R.layout.activity_suggestion_feedback, and the bind overloads wrap an
 * already-inflated view. ActivitySuggestionFeedbackBindingImpl builds the actual instance and
 * fills the final fields once through the protected constructor.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.photoselect.PhotoSelectorGridLayout;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

public abstract class ActivitySuggestionFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView addImageText;

  /**
   * Holds the layout's root view itself; the Impl passes slot 0 here.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final HeaderView headerView;

  /**
   * The grid that holds the selected images, found by id post_image_gridL.
   */
  @NonNull
  public final PhotoSelectorGridLayout postImageGrid;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText suggestEdit;

  @NonNull
  public final TextView suggestText;

  @NonNull
  public final EditText userContactEdit;

  /**
   * Receives the views in parameter order. The Impl maps slots to parameters, for example slot 4,
   * add_image_textV, becomes addImageText.
   */
  protected ActivitySuggestionFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addImageText, LinearLayout rootLayout, HeaderView headerView,
      PhotoSelectorGridLayout postImageGrid, Button submitButton, EditText suggestEdit,
      TextView suggestText, EditText userContactEdit) {
    // The base class setup runs first, because fields of a final class can only be assigned after
    // super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.addImageText = addImageText;
    this.rootLayout = rootLayout;
    this.headerView = headerView;
    this.postImageGrid = postImageGrid;
    this.submitButton = submitButton;
    this.suggestEdit = suggestEdit;
    this.suggestText = suggestText;
    this.userContactEdit = userContactEdit;
  }

  @NonNull
  public static ActivitySuggestionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySuggestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are not applied
    // until the caller adds the view to a container.
    return ViewDataBinding.<ActivitySuggestionFeedbackBinding>inflateInternal(inflater, R.layout.activity_suggestion_feedback, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySuggestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying root lets its LayoutParams shape the inflated root even when it is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySuggestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySuggestionFeedbackBinding>inflateInternal(inflater, R.layout.activity_suggestion_feedback, root, attachToRoot, bindingComponent);
  }

  public static ActivitySuggestionFeedbackBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuggestionFeedbackBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects which binding class the base class creates; the cast relies on the
    // view coming from that layout.
    return (ActivitySuggestionFeedbackBinding)bind(bindingComponent, view, R.layout.activity_suggestion_feedback);
  }
}
