/*
 * Declares, for one option-button layout, the four typed views plus two bindable values (a label
 * string and an icon drawable), and leaves both setters abstract for a concrete subclass to
 * implement. Every static inflate and bind overload ends in a data-binding library call that uses
 * this layout's resource id. The shorter overloads supply DataBindingUtil's default component. The
 * getters return whatever the last setter call stored in the protected fields.
 */
package com.alsavia.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.google.android.material.card.MaterialCardView;
import com.alsavia.R;

public abstract class SearchResultsMapOptionsPopupWindowOtherButtonBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout mapOptionButton;

  @NonNull
  public final MaterialCardView selectionFeedback;

  @NonNull
  public final TextView textView;

  @Bindable
  protected String mButtonText;

  @Bindable
  protected Drawable mButtonImage;

  /**
   * _localFieldCount tells the base class how many observed fields to track. The four views arrive
   * already located from the bound layout and are kept as final public fields.
   */
  protected SearchResultsMapOptionsPopupWindowOtherButtonBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView imageView, LinearLayout mapOptionButton,
      MaterialCardView selectionFeedback, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.mapOptionButton = mapOptionButton;
    this.selectionFeedback = selectionFeedback;
    this.textView = textView;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    // Returns the stored field directly; it is null until setButtonText has run or if null was
    // set.
    return mButtonText;
  }

  public abstract void setButtonImage(@Nullable Drawable buttonImage);

  @Nullable
  public Drawable getButtonImage() {
    return mButtonImage;
  }

  @NonNull
  public static SearchResultsMapOptionsPopupWindowOtherButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapOptionsPopupWindowOtherButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this button layout. When attachToRoot is false, root is used only
    // for layout parameters and the view is not added to it.
    return androidx.databinding.ViewDataBinding.<SearchResultsMapOptionsPopupWindowOtherButtonBinding>inflateInternal(inflater, R.layout.search_results_map_options_popup_window_other_button, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultsMapOptionsPopupWindowOtherButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapOptionsPopupWindowOtherButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return androidx.databinding.ViewDataBinding.<SearchResultsMapOptionsPopupWindowOtherButtonBinding>inflateInternal(inflater, R.layout.search_results_map_options_popup_window_other_button, null, false, component);
  }

  public static SearchResultsMapOptionsPopupWindowOtherButtonBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultsMapOptionsPopupWindowOtherButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout. The cast assumes the view really came
    // from the other-button layout.
    return (SearchResultsMapOptionsPopupWindowOtherButtonBinding)bind(component, view, R.layout.search_results_map_options_popup_window_other_button);
  }
}
