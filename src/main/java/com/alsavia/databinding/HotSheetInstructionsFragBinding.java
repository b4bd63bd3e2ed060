/*
 * Declares the typed handle for hot_sheet_instructions_frag. It holds the configure button,
 * instructions text and progress bar as final fields, plus a bindable InstructionsViewModel that
 * subclasses store through setViewModel. The static inflate methods create the views from the
 * layout resource and bind them in one step, while bind attaches to views that already exist. The
 * shorter overloads fill in DataBindingUtil's default component and then delegate to the
 * deprecated forms that take a component explicitly.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.ui.common.component.AppProgressBar;
import com.alsavia.ui.hotSheet.instructions.InstructionsViewModel;
import com.google.android.material.button.MaterialButton;

import com.alsavia.R;

/**
 * Binding for hot_sheet_instructions_frag.
 */
public abstract class HotSheetInstructionsFragBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton configureButton;

  @NonNull
  public final TextView instructionsTextView;

  @NonNull
  public final AppProgressBar progressBar;

  @Bindable
  protected InstructionsViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout. The local field count tells the base class
   * how many observable fields it must track.
   */
  protected HotSheetInstructionsFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton configureButton, TextView instructionsTextView,
      AppProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configureButton = configureButton;
    this.instructionsTextView = instructionsTextView;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable InstructionsViewModel viewModel);

  @Nullable
  public InstructionsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new views are added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static HotSheetInstructionsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotSheetInstructionsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HotSheetInstructionsFragBinding>inflateInternal(inflater, R.layout.hot_sheet_instructions_frag, root, attachToRoot, component);
  }

  @NonNull
  public static HotSheetInstructionsFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotSheetInstructionsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the views are built detached and without parent layout parameters.
    return ViewDataBinding.<HotSheetInstructionsFragBinding>inflateInternal(inflater, R.layout.hot_sheet_instructions_frag, null, false, component);
  }

  @NonNull
  public static HotSheetInstructionsFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotSheetInstructionsFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for this view, and the result is
    // cast to this type.
    return (HotSheetInstructionsFragBinding)bind(component, view, R.layout.hot_sheet_instructions_frag);
  }
}
