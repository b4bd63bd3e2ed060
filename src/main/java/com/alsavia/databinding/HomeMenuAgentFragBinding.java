/*
 * Gives typed access to the views of the home_menu_agent_frag layout and holds the
 * HomeMenuViewModel shown on it. Callers get an instance from inflate, which builds the layout and
 * the binding together, or from bind, which wraps a view already built from that layout. The
 * concrete subclass fills these fields and updates them. The included list layout is exposed as
 * its own binding, menuRecyclerViewContainer, so its RecyclerView is reached through that object.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
 * Binding for home_menu_agent_frag.
 */
public abstract class HomeMenuAgentFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final MaterialButton hotSheetButton;

  @NonNull
  public final MaterialButton instaViewButton;

  @NonNull
  public final AppProgressBar instaViewProgressBar;

  /**
   * Nested binding for the included list layout. The subclass passes rebinds, the lifecycle owner
   * and pending-binding checks on to it.
   */
  @NonNull
  public final HomeMenuRecyclerviewBinding menuRecyclerViewContainer;

  /**
   * Written only by the subclass's setViewModel. It stays null until a model is set, so
   * getViewModel returns null before then.
   */
  @Bindable
  protected HomeMenuViewModel mViewModel;

  protected HomeMenuAgentFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImageView, MaterialButton hotSheetButton, MaterialButton instaViewButton,
      AppProgressBar instaViewProgressBar, HomeMenuRecyclerviewBinding menuRecyclerViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImageView = headerImageView;
    this.hotSheetButton = hotSheetButton;
    this.instaViewButton = instaViewButton;
    this.instaViewProgressBar = instaViewProgressBar;
    this.menuRecyclerViewContainer = menuRecyclerViewContainer;
  }

  public abstract void setViewModel(@Nullable HomeMenuViewModel viewModel);

  @Nullable
  public HomeMenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeMenuAgentFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil. With attachToRoot true the new
    // view is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMenuAgentFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeMenuAgentFragBinding>inflateInternal(inflater, R.layout.home_menu_agent_frag, root, attachToRoot, component);
  }

  @NonNull
  public static HomeMenuAgentFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMenuAgentFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<HomeMenuAgentFragBinding>inflateInternal(inflater, R.layout.home_menu_agent_frag, null, false, component);
  }

  @NonNull
  public static HomeMenuAgentFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMenuAgentFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from home_menu_agent_frag, since the cast assumes the binding found for
    // that layout id is this type.
    return (HomeMenuAgentFragBinding)bind(component, view, R.layout.home_menu_agent_frag);
  }
}
