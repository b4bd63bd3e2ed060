/*
 * Abstract data-binding holder for a saved-search list screen: an empty-state text, the ListView
 * and a swipe-refresh wrapper. The static inflate and bind methods all delegate to
 * ViewDataBinding, which creates the concrete subclass for this layout. The overloads without a
 * component use DataBindingUtil's default component. The deprecated overloads take a component
 * explicitly.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;
import com.alsavia.ui.common.component.AppSwipeRefreshLayout;

public abstract class SaveSearchListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyListTextView;

  @NonNull
  public final ListView savedSearchesList;

  @NonNull
  public final AppSwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass will track. The
   * three views are stored as given.
   */
  protected SaveSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyListTextView, ListView savedSearchesList,
      AppSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyListTextView = emptyListTextView;
    this.savedSearchesList = savedSearchesList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static SaveSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this behaves like the four-argument form with
    // getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaveSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates save_search_list into root, attaching it only if attachToRoot is
    // true, and returns the binding created for that layout.
    return ViewDataBinding.<SaveSearchListBinding>inflateInternal(inflater, R.layout.save_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static SaveSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaveSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attach, so the caller must add the returned root view.
    return ViewDataBinding.<SaveSearchListBinding>inflateInternal(inflater, R.layout.save_search_list, null, false, component);
  }

  @NonNull
  public static SaveSearchListBinding bind(@NonNull View view) {
    // Binds a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaveSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind looks up the binding class for save_search_list. The cast fits because
    // that binding extends this class.
    return (SaveSearchListBinding)bind(component, view, R.layout.save_search_list);
  }
}
