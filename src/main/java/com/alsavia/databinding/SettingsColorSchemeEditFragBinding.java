/*
 * Gives typed access to the views of the color scheme settings screen. These are four floating
 * action buttons, apply and share MaterialButtons, four plain Buttons, an image view, a text view
 * and three panel LinearLayouts. The constructor only stores the fifteen views a subclass hands
 * in. The static methods inflate this layout or bind an existing view of it. Overloads without a
 * component argument fetch DataBindingUtil.getDefaultComponent() and call the deprecated ones,
 * which pass the layout id to ViewDataBinding.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.alsavia.R;

/**
 * Binding for settings_color_scheme_edit_frag.
 */
public abstract class SettingsColorSchemeEditFragBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton applyColorsButton;

  /**
   * The four floating action buttons share a type, so only the field name tells them apart.
   */
  @NonNull
  public final FloatingActionButton brandingColorAccentFloatingActionButton;

  @NonNull
  public final FloatingActionButton brandingColorVariantFloatingActionButton;

  @NonNull
  public final FloatingActionButton brandingPresetsFloatingActionButton;

  @NonNull
  public final FloatingActionButton brandingPrimaryColorFloatingActionButton;

  /**
   * These buttons are plain Button while apply and share are MaterialButton. Code that handles all
   * of them together has to use the Button supertype.
   */
  @NonNull
  public final Button deletePictureButton;

  @NonNull
  public final LinearLayout panelBottomLayout;

  @NonNull
  public final LinearLayout panelCenterLayout;

  @NonNull
  public final LinearLayout panelTopLayout;

  @NonNull
  public final Button previewColorsButton;

  @NonNull
  public final Button resetColorsButton;

  @NonNull
  public final TextView selectLogoTextView;

  @NonNull
  public final Button selectPictureButton;

  @NonNull
  public final ImageView selectPictureImg;

  @NonNull
  public final MaterialButton shareButton;

  /**
   * Takes fifteen views in alphabetical order of field name. Four FloatingActionButtons, four
   * Buttons and three LinearLayouts share types, so a subclass passing them out of order still
   * compiles but wires fields to the wrong views.
   */
  protected SettingsColorSchemeEditFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton applyColorsButton,
      FloatingActionButton brandingColorAccentFloatingActionButton,
      FloatingActionButton brandingColorVariantFloatingActionButton,
      FloatingActionButton brandingPresetsFloatingActionButton,
      FloatingActionButton brandingPrimaryColorFloatingActionButton, Button deletePictureButton,
      LinearLayout panelBottomLayout, LinearLayout panelCenterLayout, LinearLayout panelTopLayout,
      Button previewColorsButton, Button resetColorsButton, TextView selectLogoTextView,
      Button selectPictureButton, ImageView selectPictureImg, MaterialButton shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyColorsButton = applyColorsButton;
    this.brandingColorAccentFloatingActionButton = brandingColorAccentFloatingActionButton;
    this.brandingColorVariantFloatingActionButton = brandingColorVariantFloatingActionButton;
    this.brandingPresetsFloatingActionButton = brandingPresetsFloatingActionButton;
    this.brandingPrimaryColorFloatingActionButton = brandingPrimaryColorFloatingActionButton;
    this.deletePictureButton = deletePictureButton;
    this.panelBottomLayout = panelBottomLayout;
    this.panelCenterLayout = panelCenterLayout;
    this.panelTopLayout = panelTopLayout;
    this.previewColorsButton = previewColorsButton;
    this.resetColorsButton = resetColorsButton;
    this.selectLogoTextView = selectLogoTextView;
    this.selectPictureButton = selectPictureButton;
    this.selectPictureImg = selectPictureImg;
    this.shareButton = shareButton;
  }

  @NonNull
  public static SettingsColorSchemeEditFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsColorSchemeEditFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsColorSchemeEditFragBinding>inflateInternal(inflater, R.layout.settings_color_scheme_edit_frag, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsColorSchemeEditFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsColorSchemeEditFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with no attach, so the inflated root is returned detached and without
    // parent layout params.
    return ViewDataBinding.<SettingsColorSchemeEditFragBinding>inflateInternal(inflater, R.layout.settings_color_scheme_edit_frag, null, false, component);
  }

  @NonNull
  public static SettingsColorSchemeEditFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsColorSchemeEditFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (SettingsColorSchemeEditFragBinding)bind(component, view, R.layout.settings_color_scheme_edit_frag);
  }
}
