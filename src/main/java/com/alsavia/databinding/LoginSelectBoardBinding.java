/*
 * Gives typed access to the boards picker, the confirm button and the included toolbar of the
 * login_select_board layout, plus static factories. Overloads without a component fall back to
 * DataBindingUtil's default component. The component-taking ones let ViewDataBinding inflate or
 * bind the layout by its id and construct the concrete subclass, which supplies the three fields.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alsavia.R;
import com.alsavia.ui.login.LoginNumberPicker;

public abstract class LoginSelectBoardBinding extends ViewDataBinding {
  @NonNull
  public final LoginNumberPicker boardsPicker;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * Unlike the other fields, this is a nested binding for the included toolbar layout, not a view.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  protected LoginSelectBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginNumberPicker boardsPicker, MaterialButton confirmButton, CommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardsPicker = boardsPicker;
    this.confirmButton = confirmButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LoginSelectBoardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginSelectBoardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is left out of root but still gets root's layout
    // parameters.
    return ViewDataBinding.<LoginSelectBoardBinding>inflateInternal(inflater, R.layout.login_select_board, root, attachToRoot, component);
  }

  @NonNull
  public static LoginSelectBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginSelectBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, attaching the returned root view is left to the caller.
    return ViewDataBinding.<LoginSelectBoardBinding>inflateInternal(inflater, R.layout.login_select_board, null, false, component);
  }

  public static LoginSelectBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginSelectBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts ViewDataBinding's result for the login_select_board layout id to this type.
    return (LoginSelectBoardBinding)bind(component, view, R.layout.login_select_board);
  }
}
