/*
 * Gives typed access to the view_tour_full_screen_image layout: its ImageView as viewTourImageView
 * and a bindable imageUrl string that is loaded into it. The abstract setImageUrl is the write
 * side, implemented by ViewTourFullScreenImageBindingImpl, while getImageUrl reads the stored
 * field. The static inflate and bind overloads create or attach the binding and fill in
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

import com.alsavia.R;

/**
 * Binding for view_tour_full_screen_image.
 */
public abstract class ViewTourFullScreenImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView viewTourImageView;

  @Bindable
  protected String mImageUrl;

  protected ViewTourFullScreenImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView viewTourImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTourImageView = viewTourImageView;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  /**
   * Reads the field directly, so a newly set url is returned at once, even before a rebind has
   * loaded it.
   */
  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ViewTourFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTourFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is left
    // unattached.
    return ViewDataBinding.<ViewTourFullScreenImageBinding>inflateInternal(inflater, R.layout.view_tour_full_screen_image, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTourFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTourFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewTourFullScreenImageBinding>inflateInternal(inflater, R.layout.view_tour_full_screen_image, null, false, component);
  }

  @NonNull
  public static ViewTourFullScreenImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTourFullScreenImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTourFullScreenImageBinding)bind(component, view, R.layout.view_tour_full_screen_image);
  }
}
