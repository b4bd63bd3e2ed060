/*
 * Exposes the persistent bottom sheet layout through two handles, a nested binding for an included
 * container layout and a LinearLayout. It also provides static factories that inflate
 * persistent_bottom_sheet or bind a view already inflated from it. The concrete subclass supplies
 * both handles, and the container's own views are reached through that nested binding rather than
 * through this class.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

public abstract class PersistentBottomSheetBinding extends ViewDataBinding {
  /**
   * Binding of an included layout, so its views are reached through container.
   */
  @NonNull
  public final BottomSheetBinding container;

  @NonNull
  public final LinearLayout persistentBottomSheetLinearLayout;

  /**
   * The subclass supplies both handles; each final field is assigned once here.
   */
  protected PersistentBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomSheetBinding container,
      LinearLayout persistentBottomSheetLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.persistentBottomSheetLinearLayout = persistentBottomSheetLinearLayout;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static PersistentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; the other inflate overloads pass the
   * default component.
   */
  @NonNull
  @Deprecated
  public static PersistentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersistentBottomSheetBinding>inflateInternal(inflater, R.layout.persistent_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static PersistentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersistentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersistentBottomSheetBinding>inflateInternal(inflater, R.layout.persistent_bottom_sheet, null, false, component);
  }

  /**
   * Binds to a view already inflated from persistent_bottom_sheet, using the default component.
   */
  @NonNull
  public static PersistentBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on bind returning the binding class registered for persistent_bottom_sheet.
   */
  @NonNull
  @Deprecated
  public static PersistentBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (PersistentBottomSheetBinding)bind(component, view, R.layout.persistent_bottom_sheet);
  }
}
