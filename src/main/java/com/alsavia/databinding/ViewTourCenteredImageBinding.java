/*
 * Holds typed references to the title, instructions and image views of the
 * view_tour_centered_image layout, plus a bindable imageUrl variable. Static factories inflate or
 * bind the layout through the AndroidX data binding library. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the Object-taking overloads, which hand
 * R.layout.view_tour_centered_image to ViewDataBinding.inflateInternal or bind. Subclasses
 * implement setImageUrl, while getImageUrl returns the protected mImageUrl field.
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

import com.alsavia.R;

/**
 * Abstract because setImageUrl has no body here. A concrete subclass must store the value and
 * schedule the binding pass.
 */
public abstract class ViewTourCenteredImageBinding extends ViewDataBinding {

  @NonNull
  public final TextView instructionsTextView;

  @Bindable
  protected String mImageUrl;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView viewTourImageView;

  /**
   * View parameters arrive in field order (instructions, title, image), and each is assigned once.
   */
  protected ViewTourCenteredImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView instructionsTextView, TextView titleTextView,
      ImageView viewTourImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructionsTextView = instructionsTextView;
    this.titleTextView = titleTextView;
    this.viewTourImageView = viewTourImageView;
  }

  /**
   * The only way to change mImageUrl from outside, since the field is protected. The
   * implementation decides how a new URL reaches the views.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ViewTourCenteredImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null. attachToParent decides whether the inflated root is added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewTourCenteredImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by resource ID and returns the binding created for the
    // new root view.
    return ViewDataBinding.<ViewTourCenteredImageBinding>inflateInternal(inflater, R.layout.view_tour_centered_image, parent, attachToParent, component);
  }


  @NonNull
  public static ViewTourCenteredImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ViewTourCenteredImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTourCenteredImageBinding>inflateInternal(inflater, R.layout.view_tour_centered_image, null, false, component);
  }

  /**
   * view must be the root of an inflated view_tour_centered_image layout.
   */
  public static ViewTourCenteredImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewTourCenteredImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast narrows it to this type.
    return (ViewTourCenteredImageBinding)bind(component, view, R.layout.view_tour_centered_image);
  }
}
