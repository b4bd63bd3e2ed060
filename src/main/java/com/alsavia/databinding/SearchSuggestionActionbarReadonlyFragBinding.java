/*
 * Gives typed access to the views of the read-only search suggestion action bar layout: a back
 * button, a MaterialCardView, two text views, a filter button, an options menu button and a plain
 * View named customPopupMenuAnchor, under a root LinearLayout. The constructor stores the eight
 * views a subclass passes. The static methods either inflate this layout or bind an existing view
 * of it. Overloads without a component argument fetch DataBindingUtil.getDefaultComponent() first.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import com.alsavia.R;

/**
 * Binding for search_suggestion_actionbar_readonly_frag.
 */
public abstract class SearchSuggestionActionbarReadonlyFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoCompleteReadOnlyTextView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View customPopupMenuAnchor;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final ImageButton optionMenuButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageButton suggestionSearchBackButton;

  @NonNull
  public final MaterialCardView suggestionSearchLayout;

  @NonNull
  public final TextView xMoreTextView;

  /**
   * Takes eight views in alphabetical order of field name. The two TextViews and the two
   * ImageButtons can be swapped by mistake without a compile error, so the order must match what
   * the subclass passes.
   */
  protected SearchSuggestionActionbarReadonlyFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView autoCompleteReadOnlyTextView, View customPopupMenuAnchor,
      MaterialButton filterButton, ImageButton optionMenuButton, LinearLayout rootLayout,
      ImageButton suggestionSearchBackButton, MaterialCardView suggestionSearchLayout,
      TextView xMoreTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteReadOnlyTextView = autoCompleteReadOnlyTextView;
    this.customPopupMenuAnchor = customPopupMenuAnchor;
    this.filterButton = filterButton;
    this.optionMenuButton = optionMenuButton;
    this.rootLayout = rootLayout;
    this.suggestionSearchBackButton = suggestionSearchBackButton;
    this.suggestionSearchLayout = suggestionSearchLayout;
    this.xMoreTextView = xMoreTextView;
  }

  @NonNull
  public static SearchSuggestionActionbarReadonlyFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the overload with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSuggestionActionbarReadonlyFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchSuggestionActionbarReadonlyFragBinding>inflateInternal(inflater, R.layout.search_suggestion_actionbar_readonly_frag, root, attachToRoot, component);
  }

  @NonNull
  public static SearchSuggestionActionbarReadonlyFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSuggestionActionbarReadonlyFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attach, so the returned root is detached and keeps no parent layout
    // params.
    return ViewDataBinding.<SearchSuggestionActionbarReadonlyFragBinding>inflateInternal(inflater, R.layout.search_suggestion_actionbar_readonly_frag, null, false, component);
  }

  @NonNull
  public static SearchSuggestionActionbarReadonlyFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSuggestionActionbarReadonlyFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view instead of inflating; the result is cast to this type.
    return (SearchSuggestionActionbarReadonlyFragBinding)bind(component, view, R.layout.search_suggestion_actionbar_readonly_frag);
  }
}
