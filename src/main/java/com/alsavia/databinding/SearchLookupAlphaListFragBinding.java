/*
 * Abstract binding for search_lookup_alpha_list_frag. It exposes four views as final fields: a
 * search edit text, a ListView, a TextView for the empty case and an AppProgressBar. Static
 * inflate factories build the layout and bind factories wrap an existing tree. Both return the
 * concrete binding chosen by layout id. Overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads that do the work.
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

import com.alsavia.ui.common.component.AppProgressBar;
import com.google.android.material.textfield.TextInputEditText;

import com.alsavia.R;

/**
 * Binding for search_lookup_alpha_list_frag.
 */
public abstract class SearchLookupAlphaListFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyListTextView;

  /**
   * The concrete class maps this ListView from android.R.id.list, the platform id, rather than an
   * app id.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final AppProgressBar progressBarPreload;

  @NonNull
  public final TextInputEditText searchFieldTextInputEditText;

  /**
   * The parameters come from slots 3, 2, 4 and 1 in that order, so parameter order differs from
   * slot order. The watched-field count passed is 0.
   */
  protected SearchLookupAlphaListFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyListTextView, ListView list,
      AppProgressBar progressBarPreload, TextInputEditText searchFieldTextInputEditText) {
    // The four views are assigned after super, and each stays fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyListTextView = emptyListTextView;
    this.list = list;
    this.progressBarPreload = progressBarPreload;
    this.searchFieldTextInputEditText = searchFieldTextInputEditText;
  }

  @NonNull
  public static SearchLookupAlphaListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot false, root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLookupAlphaListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.search_lookup_alpha_list_frag and builds the binding registered for it.
    return ViewDataBinding.<SearchLookupAlphaListFragBinding>inflateInternal(inflater, R.layout.search_lookup_alpha_list_frag, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLookupAlphaListFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLookupAlphaListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach give a root with no parent and no parent layout params.
    return ViewDataBinding.<SearchLookupAlphaListFragBinding>inflateInternal(inflater, R.layout.search_lookup_alpha_list_frag, null, false, component);
  }

  @NonNull
  public static SearchLookupAlphaListFragBinding bind(@NonNull View view) {
    // Binds an already-inflated tree of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLookupAlphaListFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id picking this binding class for view.
    return (SearchLookupAlphaListFragBinding)bind(component, view, R.layout.search_lookup_alpha_list_frag);
  }
}
