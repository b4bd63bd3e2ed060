/*
 * Abstract binding for search_flutter_fragment. It exposes one FrameLayout, flutterContainer,
 * which the concrete class takes from slot 0, so that view is the layout's root. Static inflate
 * factories build the layout and bind factories wrap an existing view, all returning the concrete
 * binding. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binding for search_flutter_fragment.
 */
public abstract class SearchFlutterFragmentBinding extends ViewDataBinding {
  /**
   * Holds the root view itself, set once when the binding is built.
   */
  @NonNull
  public final FrameLayout flutterContainer;

  /**
   * The subclass passes 0 watched fields and the view from slot 0.
   */
  protected SearchFlutterFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flutterContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flutterContainer = flutterContainer;
  }

  @NonNull
  public static SearchFlutterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. The view is attached to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFlutterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.search_flutter_fragment and returns the binding registered for that id.
    return ViewDataBinding.<SearchFlutterFragmentBinding>inflateInternal(inflater, R.layout.search_flutter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFlutterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller has to attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFlutterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attach set to false, no parent layout params are applied.
    return ViewDataBinding.<SearchFlutterFragmentBinding>inflateInternal(inflater, R.layout.search_flutter_fragment, null, false, component);
  }

  @NonNull
  public static SearchFlutterFragmentBinding bind(@NonNull View view) {
    // Uses the default component to bind a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFlutterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast relies on view matching this layout.
    return (SearchFlutterFragmentBinding)bind(component, view, R.layout.search_flutter_fragment);
  }
}
