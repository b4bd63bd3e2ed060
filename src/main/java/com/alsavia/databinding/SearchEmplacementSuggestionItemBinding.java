/*
 * Exposes the views of the search_emplacement_suggestion_item layout as typed fields: two image
 * views and two text views. Static inflate builds the tree from
 * R.layout.search_emplacement_suggestion_item, and bind wraps a tree that already exists.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which call ViewDataBinding.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binding for search_emplacement_suggestion_item.
 */
public abstract class SearchEmplacementSuggestionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionImageView;

  @NonNull
  public final TextView detailsTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView labelTextView;

  /**
   * A subclass passes the four views it has found, in this parameter order. Each is stored once
   * and never reassigned.
   */
  protected SearchEmplacementSuggestionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionImageView, TextView detailsTextView,
      ImageView iconImageView, TextView labelTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImageView = actionImageView;
    this.detailsTextView = detailsTextView;
    this.iconImageView = iconImageView;
    this.labelTextView = labelTextView;
  }

  @NonNull
  public static SearchEmplacementSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEmplacementSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths with a component end in inflateInternal, keyed to
    // R.layout.search_emplacement_suggestion_item.
    return ViewDataBinding.<SearchEmplacementSuggestionItemBinding>inflateInternal(inflater, R.layout.search_emplacement_suggestion_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchEmplacementSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEmplacementSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the returned tree is detached until the
    // caller places it.
    return ViewDataBinding.<SearchEmplacementSuggestionItemBinding>inflateInternal(inflater, R.layout.search_emplacement_suggestion_item, null, false, component);
  }

  @NonNull
  public static SearchEmplacementSuggestionItemBinding bind(@NonNull View view) {
    // Forwards with the default component to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEmplacementSuggestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a search_emplacement_suggestion_item tree; the result of
    // ViewDataBinding.bind is cast to this type.
    return (SearchEmplacementSuggestionItemBinding)bind(component, view, R.layout.search_emplacement_suggestion_item);
  }
}
