/*
 * Gives typed access to the mls_search_main layout: ten numbered text inputs, the LinearLayout
 * that groups them, reset and search buttons, and an included toolbar. The static inflate and bind
 * methods use ViewDataBinding with R.layout.mls_search_main to build the concrete subclass. That
 * subclass passes each view into the protected constructor, which stores it in a final field. No
 * variables are declared, so callers only read or set the views.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import com.alsavia.R;

/**
 * Binding for mls_search_main.
 */
public abstract class MlsSearchMainBinding extends ViewDataBinding {
  /**
   * Listed first because the name mlsNumber10 sorts before mlsNumber1 as text. The layout holds
   * this input last.
   */
  @NonNull
  public final TextInputEditText mlsNumber10TextInputEditText;

  @NonNull
  public final TextInputEditText mlsNumber1TextInputEditText;

  @NonNull
  public final TextInputEditText mlsNumber2TextInputEditText;

  @NonNull
  public final TextInputEditText mlsNumber3TextInputEditText;

  @NonNull
  public final TextInputEditText mlsNumber4TextInputEditText;

  @NonNull
  public final TextInputEditText mlsNumber5TextInputEditText;

  @NonNull
  public final TextInputEditText mlsNumber6TextInputEditText;

  @NonNull
  public final TextInputEditText mlsNumber7TextInputEditText;

  @NonNull
  public final TextInputEditText mlsNumber8TextInputEditText;

  @NonNull
  public final TextInputEditText mlsNumber9TextInputEditText;

  /**
   * The container that holds the ten numbered inputs.
   */
  @NonNull
  public final LinearLayout mlsNumbers;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final MaterialButton searchButton;

  /**
   * A nested binding for the included toolbar, giving access to its own views.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  /**
   * Ten parameters share the TextInputEditText type, so their order is the only thing that ties
   * each view to its field. It runs 10, 1, 2 and so on to 9, and an argument out of place compiles
   * silently.
   */
  protected MlsSearchMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText mlsNumber10TextInputEditText,
      TextInputEditText mlsNumber1TextInputEditText, TextInputEditText mlsNumber2TextInputEditText,
      TextInputEditText mlsNumber3TextInputEditText, TextInputEditText mlsNumber4TextInputEditText,
      TextInputEditText mlsNumber5TextInputEditText, TextInputEditText mlsNumber6TextInputEditText,
      TextInputEditText mlsNumber7TextInputEditText, TextInputEditText mlsNumber8TextInputEditText,
      TextInputEditText mlsNumber9TextInputEditText, LinearLayout mlsNumbers, Button resetButton,
      MaterialButton searchButton, CommonToolbarBinding toolbar) {
    // The base class is initialised first, then the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.mlsNumber10TextInputEditText = mlsNumber10TextInputEditText;
    this.mlsNumber1TextInputEditText = mlsNumber1TextInputEditText;
    this.mlsNumber2TextInputEditText = mlsNumber2TextInputEditText;
    this.mlsNumber3TextInputEditText = mlsNumber3TextInputEditText;
    this.mlsNumber4TextInputEditText = mlsNumber4TextInputEditText;
    this.mlsNumber5TextInputEditText = mlsNumber5TextInputEditText;
    this.mlsNumber6TextInputEditText = mlsNumber6TextInputEditText;
    this.mlsNumber7TextInputEditText = mlsNumber7TextInputEditText;
    this.mlsNumber8TextInputEditText = mlsNumber8TextInputEditText;
    this.mlsNumber9TextInputEditText = mlsNumber9TextInputEditText;
    this.mlsNumbers = mlsNumbers;
    this.resetButton = resetButton;
    this.searchButton = searchButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MlsSearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default binding component and forwards the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MlsSearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.mls_search_main under root, attaching the result only when attachToRoot is
    // true.
    return ViewDataBinding.<MlsSearchMainBinding>inflateInternal(inflater, R.layout.mls_search_main, root, attachToRoot, component);
  }

  @NonNull
  public static MlsSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MlsSearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the caller gets a detached root to place itself.
    return ViewDataBinding.<MlsSearchMainBinding>inflateInternal(inflater, R.layout.mls_search_main, null, false, component);
  }

  @NonNull
  public static MlsSearchMainBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MlsSearchMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing tree under the mls_search_main layout id and casts the result to this
    // type.
    return (MlsSearchMainBinding)bind(component, view, R.layout.mls_search_main);
  }
}
