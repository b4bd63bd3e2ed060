/*
 * Declares typed fields for the contact list screen: the list view, empty and no-result texts, an
 * import button, a swipe-refresh wrapper, and a floating action menu with add and import buttons.
 * A subclass passes the mapped views through the protected constructor. The static inflate and
 * bind overloads go through the data binding library, using DataBindingUtil's default component
 * unless one is given.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alsavia.R;
import com.alsavia.ui.common.component.AppSwipeRefreshLayout;
import com.alsavia.ui.common.component.floatingActionMenu.FloatingActionButton;
import com.alsavia.ui.common.component.floatingActionMenu.FloatingActionsMenu;

public abstract class ContactListFragBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionsMenu actionsFloatingActionMenu;

  @NonNull
  public final FloatingActionButton addFloatingActionMenu;

  @NonNull
  public final ListView contactListView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final MaterialButton importContactsButton;

  @NonNull
  public final FloatingActionButton importFloatingActionMenu;

  @NonNull
  public final TextView noResultTextView;

  @NonNull
  public final AppSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Views arrive in the same order as the fields. _localFieldCount goes unchanged to
   * ViewDataBinding and tells it how many observable fields the subclass tracks.
   */
  protected ContactListFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionsMenu actionsFloatingActionMenu,
      FloatingActionButton addFloatingActionMenu, ListView contactListView,
      LinearLayout emptyLayout, TextView emptyTextView, MaterialButton importContactsButton,
      FloatingActionButton importFloatingActionMenu, TextView noResultTextView,
      AppSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsFloatingActionMenu = actionsFloatingActionMenu;
    this.addFloatingActionMenu = addFloatingActionMenu;
    this.contactListView = contactListView;
    this.emptyLayout = emptyLayout;
    this.emptyTextView = emptyTextView;
    this.importContactsButton = importContactsButton;
    this.importFloatingActionMenu = importFloatingActionMenu;
    this.noResultTextView = noResultTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ContactListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // layout is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.contact_list_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ContactListFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds getRoot() to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.contact_list_frag, null, false, component);
  }

  public static ContactListFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactListFragBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view inflated earlier from contact_list_frag. The layout id picks the binding
    // built for it, and the cast assumes it is this type.
    return (ContactListFragBinding)bind(component, view, R.layout.contact_list_frag);
  }
}
