/*
 * Gives typed access to the views of the settings_color_scheme_cropping_activity layout: a crop
 * view, picture and rotation controls, a crop button and an included toolbar. The static factories
 * inflate the layout or attach to an existing view, and every one of them ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The concrete
 * subclass that comes back passes the located views into the constructor here, which stores them
 * in public final fields. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lyft.android.scissors.CropView;
import com.alsavia.R;

public abstract class SettingsColorSchemeCroppingActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cropPictureButton;

  @NonNull
  public final TextView instructionsTextView;

  /**
   * Typed as LinearLayout despite the name, so click handling on it goes through the layout
   * itself.
   */
  @NonNull
  public final LinearLayout pickPictureButton;

  @NonNull
  public final CropView pictureCropView;

  @NonNull
  public final LinearLayout rotateLeftButton;

  @NonNull
  public final LinearLayout rotateRightButton;

  /**
   * A nested binding for the included toolbar; it is null when
   * SettingsColorSchemeCroppingActivityBindingImpl finds no view in the toolbar slot, so callers
   * must check it first.
   */
  @Nullable
  public final CommonToolbarBinding toolbar;

  /**
   * SettingsColorSchemeCroppingActivityBindingImpl passes its arguments in exactly this order, so
   * a change to this parameter list has to be made in its super call as well.
   */
  protected SettingsColorSchemeCroppingActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton cropPictureButton, TextView instructionsTextView,
      LinearLayout pickPictureButton, CropView pictureCropView, LinearLayout rotateLeftButton,
      LinearLayout rotateRightButton, CommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropPictureButton = cropPictureButton;
    this.instructionsTextView = instructionsTextView;
    this.pickPictureButton = pickPictureButton;
    this.pictureCropView = pictureCropView;
    this.rotateLeftButton = rotateLeftButton;
    this.rotateRightButton = rotateRightButton;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static SettingsColorSchemeCroppingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsColorSchemeCroppingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsColorSchemeCroppingActivityBinding>inflateInternal(inflater, R.layout.settings_color_scheme_cropping_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment, the usual path when the activity then sets getRoot()
   * as its content view.
   */
  @NonNull
  public static SettingsColorSchemeCroppingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsColorSchemeCroppingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsColorSchemeCroppingActivityBinding>inflateInternal(inflater, R.layout.settings_color_scheme_cropping_activity, null, false, component);
  }

  /**
   * The view must be the root of an inflated settings_color_scheme_cropping_activity layout,
   * because that layout id is what the library uses to choose the binding class.
   */
  public static SettingsColorSchemeCroppingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsColorSchemeCroppingActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so its result is cast to this type; the layout id
    // passed in is what makes that cast match the returned type.
    return (SettingsColorSchemeCroppingActivityBinding)bind(component, view, R.layout.settings_color_scheme_cropping_activity);
  }
}
