/*
 * Gives typed access to the two text views of search_place_suggestion_item: a label text view and
 * a details text view. Every inflate and bind overload goes through ViewDataBinding with
 * R.layout.search_place_suggestion_item, and the shorter forms use DataBindingUtil's default
 * component. The constructor sets both final fields once.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binding for search_place_suggestion_item.
 */
public abstract class SearchPlaceSuggestionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailsTextView;

  @NonNull
  public final TextView labelTextView;

  /**
   * The details view comes first because parameters are alphabetical by field name. Subclasses
   * must pass views in this order.
   */
  protected SearchPlaceSuggestionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView detailsTextView, TextView labelTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsTextView = detailsTextView;
    this.labelTextView = labelTextView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * view itself.
   */
  @NonNull
  public static SearchPlaceSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPlaceSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchPlaceSuggestionItemBinding>inflateInternal(inflater, R.layout.search_place_suggestion_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchPlaceSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPlaceSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchPlaceSuggestionItemBinding>inflateInternal(inflater, R.layout.search_place_suggestion_item, null, false, component);
  }

  /**
   * The view must come from this layout. The generic result is cast to this type.
   */
  @NonNull
  public static SearchPlaceSuggestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPlaceSuggestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchPlaceSuggestionItemBinding)bind(component, view, R.layout.search_place_suggestion_item);
  }
}
