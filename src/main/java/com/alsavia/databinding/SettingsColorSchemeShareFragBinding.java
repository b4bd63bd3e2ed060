/*
 * Declares the typed view references for settings_color_scheme_share_frag and the static entry
 * points that create or attach a binding for that layout. The constructor passes the component,
 * root and local field count to ViewDataBinding, then stores the views it is given in alphabetical
 * parameter order. Every inflate and bind overload ends in a ViewDataBinding call keyed by the
 * layout id, so the data binding library picks the concrete subclass, not this class.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.alsavia.R;

/**
 * Binding for settings_color_scheme_share_frag.
 */
public abstract class SettingsColorSchemeShareFragBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once in the constructor, so callers read views from these
   * fields instead of calling findViewById.
   */
  @NonNull
  public final TextView contactName1TextView;

  @NonNull
  public final TextView contactName2TextView;

  @NonNull
  public final TextView instructionsTextView;

  @NonNull
  public final MaterialButton shareByEmailButton;

  @NonNull
  public final MaterialButton shareBySmsButton;

  @NonNull
  public final LinearLayout shareContentLayout;

  @NonNull
  public final ImageView shareHeaderImageView;

  @NonNull
  public final TextView shareUrlTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass in this
   * package passes 0.
   */
  protected SettingsColorSchemeShareFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contactName1TextView, TextView contactName2TextView,
      TextView instructionsTextView, MaterialButton shareByEmailButton,
      MaterialButton shareBySmsButton, LinearLayout shareContentLayout,
      ImageView shareHeaderImageView, TextView shareUrlTextView, TextView subtitleTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactName1TextView = contactName1TextView;
    this.contactName2TextView = contactName2TextView;
    this.instructionsTextView = instructionsTextView;
    this.shareByEmailButton = shareByEmailButton;
    this.shareBySmsButton = shareBySmsButton;
    this.shareContentLayout = shareContentLayout;
    this.shareHeaderImageView = shareHeaderImageView;
    this.shareUrlTextView = shareUrlTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static SettingsColorSchemeShareFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsColorSchemeShareFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged; when it is true and root is non-null, the inflated
    // tree is added to root.
    return ViewDataBinding.<SettingsColorSchemeShareFragBinding>inflateInternal(inflater, R.layout.settings_color_scheme_share_frag, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsColorSchemeShareFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsColorSchemeShareFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout root's layout_ attributes are
    // not resolved against a container.
    return ViewDataBinding.<SettingsColorSchemeShareFragBinding>inflateInternal(inflater, R.layout.settings_color_scheme_share_frag, null, false, component);
  }

  @NonNull
  public static SettingsColorSchemeShareFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsColorSchemeShareFragBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a settings_color_scheme_share_frag layout, and the cast assumes the
    // library returns a binding for that layout id.
    return (SettingsColorSchemeShareFragBinding)bind(component, view, R.layout.settings_color_scheme_share_frag);
  }
}
