/*
 * Gives typed access to the views of search_results_listings_list_frag: an AppBarLayout, a sort-by
 * LinearLayout and TextView, a save-search button, a RecyclerView, a progress bar and a no-result
 * text view. The inflate and bind overloads all reach ViewDataBinding with
 * R.layout.search_results_listings_list_frag. The shorter forms use DataBindingUtil's default
 * component. The seven final fields are assigned only in the constructor.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.ui.common.component.AppProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import com.alsavia.R;

/**
 * Binding for search_results_listings_list_frag.
 */
public abstract class SearchResultsListingsListFragBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView noResultTextView;

  /**
   * AppProgressBar is held by its own type, so its methods need no cast.
   */
  @NonNull
  public final AppProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton saveSearchButton;

  @NonNull
  public final LinearLayout sortByLayout;

  @NonNull
  public final TextView sortByTextView;

  /**
   * Parameters run alphabetically by field name. A subclass must hand over the found views in
   * exactly this order, or a field receives the wrong widget.
   */
  protected SearchResultsListingsListFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView noResultTextView,
      AppProgressBar progressBar, RecyclerView recyclerView, MaterialButton saveSearchButton,
      LinearLayout sortByLayout, TextView sortByTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.noResultTextView = noResultTextView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.saveSearchButton = saveSearchButton;
    this.sortByLayout = sortByLayout;
    this.sortByTextView = sortByTextView;
  }

  /**
   * With attachToRoot true the tree is added to root. With false it is returned detached, and
   * root, which may be null, only supplies layout parameters.
   */
  @NonNull
  public static SearchResultsListingsListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated. The component, which may be null, goes to ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static SearchResultsListingsListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchResultsListingsListFragBinding>inflateInternal(inflater, R.layout.search_results_listings_list_frag, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null parent with attachToRoot false.
   */
  @NonNull
  public static SearchResultsListingsListFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsListingsListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchResultsListingsListFragBinding>inflateInternal(inflater, R.layout.search_results_listings_list_frag, null, false, component);
  }

  /**
   * The view must have been inflated from this layout. The result is cast to this type.
   */
  @NonNull
  public static SearchResultsListingsListFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsListingsListFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchResultsListingsListFragBinding)bind(component, view, R.layout.search_results_listings_list_frag);
  }
}
