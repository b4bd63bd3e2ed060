/*
 * Declares the type-button variant of the option button. It exposes the same four views (icon
 * image, outer linear layout, selection card and label) and the same two bindable values, the
 * label string and the icon drawable. Both setters stay abstract, and the getters return the
 * protected fields as the last setter left them. The static inflate and bind overloads all resolve
 * through the data-binding library with this type-button layout id. The overloads without a
 * component argument pass DataBindingUtil's default component on to the deprecated versions.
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

public abstract class SearchResultsMapOptionsPopupWindowTypeButtonBinding extends androidx.databinding.ViewDataBinding {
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
   * The views are located by the subclass before this constructor runs. _localFieldCount is passed
   * straight to the base class.
   */
  protected SearchResultsMapOptionsPopupWindowTypeButtonBinding(Object _bindingComponent,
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
    return mButtonText;
  }

  public abstract void setButtonImage(@Nullable Drawable buttonImage);

  @Nullable
  public Drawable getButtonImage() {
    // Returns the stored drawable as is; it is null before the first setButtonImage call.
    return mButtonImage;
  }

  @NonNull
  public static SearchResultsMapOptionsPopupWindowTypeButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapOptionsPopupWindowTypeButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the type-button layout. root supplies layout parameters, and the view is attached
    // to it only when attachToRoot is true.
    return androidx.databinding.ViewDataBinding.<SearchResultsMapOptionsPopupWindowTypeButtonBinding>inflateInternal(inflater, R.layout.search_results_map_options_popup_window_type_button, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultsMapOptionsPopupWindowTypeButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapOptionsPopupWindowTypeButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller adds the root view itself.
    return androidx.databinding.ViewDataBinding.<SearchResultsMapOptionsPopupWindowTypeButtonBinding>inflateInternal(inflater, R.layout.search_results_map_options_popup_window_type_button, null, false, component);
  }

  public static SearchResultsMapOptionsPopupWindowTypeButtonBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultsMapOptionsPopupWindowTypeButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view. The cast holds only if the view was inflated from the
    // type-button layout.
    return (SearchResultsMapOptionsPopupWindowTypeButtonBinding)bind(component, view, R.layout.search_results_map_options_popup_window_type_button);
  }
}
