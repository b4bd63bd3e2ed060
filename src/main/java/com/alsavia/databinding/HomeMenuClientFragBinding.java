/*
 * Gives typed access to the views of the home_menu_client_frag layout and holds the
 * HomeMenuViewModel that drives it. inflate builds the layout and the binding in one step, and
 * bind wraps a view already built from that layout. The concrete subclass fills the fields and
 * keeps them updated. The shared list layout appears as its own binding,
 * menuRecyclerViewContainer, and its RecyclerView is reached through that object.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.ui.common.component.AppProgressBar;
import com.alsavia.ui.mainmenu.tabcontent.homemenu.HomeMenuViewModel;
import com.google.android.material.button.MaterialButton;

import com.alsavia.R;

/**
 * Binding for home_menu_client_frag.
 */
public abstract class HomeMenuClientFragBinding extends ViewDataBinding {
  /**
   * Its visibility follows the view model's logoVisible value in the subclass.
   */
  @NonNull
  public final ImageView boardImageView;

  @NonNull
  public final AppProgressBar clientInstaViewProgressBar;

  @NonNull
  public final TextView footerTextView;

  @NonNull
  public final MaterialButton instaViewButton;

  @NonNull
  public final HomeMenuRecyclerviewBinding menuRecyclerViewContainer;

  /**
   * Null until setViewModel runs. The subclass writes it and reads it again on every binding pass.
   */
  @Bindable
  protected HomeMenuViewModel mViewModel;

  protected HomeMenuClientFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView boardImageView, AppProgressBar clientInstaViewProgressBar, TextView footerTextView,
      MaterialButton instaViewButton, HomeMenuRecyclerviewBinding menuRecyclerViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardImageView = boardImageView;
    this.clientInstaViewProgressBar = clientInstaViewProgressBar;
    this.footerTextView = footerTextView;
    this.instaViewButton = instaViewButton;
    this.menuRecyclerViewContainer = menuRecyclerViewContainer;
  }

  public abstract void setViewModel(@Nullable HomeMenuViewModel viewModel);

  @Nullable
  public HomeMenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeMenuClientFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. root supplies layout parameters and receives the view
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMenuClientFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeMenuClientFragBinding>inflateInternal(inflater, R.layout.home_menu_client_frag, root, attachToRoot, component);
  }

  @NonNull
  public static HomeMenuClientFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMenuClientFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the root view to a hierarchy
    // itself.
    return ViewDataBinding.<HomeMenuClientFragBinding>inflateInternal(inflater, R.layout.home_menu_client_frag, null, false, component);
  }

  @NonNull
  public static HomeMenuClientFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMenuClientFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view built from home_menu_client_frag, since the cast relies on the binding found
    // for that layout id being this type.
    return (HomeMenuClientFragBinding)bind(component, view, R.layout.home_menu_client_frag);
  }
}
